package com.galrafen.rep.net;

import com.galrafen.iie.ui.IIEServerConfig;

import java.io.Serializable;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Holds login and report state in one shared instance. getInstance creates it on first use, and
 * setInstance can swap it, so any caller still holding the earlier object keeps seeing the old
 * values.
 */
public class ClientContext implements Serializable {
    private String sessionId;
    private String cookies;
    private static ClientContext instance;
    private String userName;
    private String userID;
    private String password;
    private boolean isValid;
    private String applicationXML;
    private String roleId;
    private String roleName;
    private String emailAddress;
    private String keyPWD;
    private String groupID;
    private String groupName;
    /**
     * Kept as text, not a number; any parsing is left to whoever reads it.
     */
    private String num_of_rows_to_fetch;
    private Vector databaseConnections;
    private boolean server;
    private IIEServerConfig IIEserverConfig;
    /**
     * The rows of the last report run in this process, kept for paging; not sent with the
     * context (a ResultSet is not serializable).
     */
    private transient ResultSet rsQryOutput;
    private ArrayList colList;
    private String reportType;
    private boolean loadObject;
    
    private ClientContext() {
    }

    /**
     * This class is a singleton
     * @return class instance
     */
    public static ClientContext getInstance() {
        // Only creates a context while none is set. After setInstance(null), the next call builds
        // a fresh one with every field at its default.
        if (instance == null) {
            instance = new ClientContext();
        }
        return instance;
    }
    /*
     * This is to set the singleton instance of clientContext
     */
    public static void setInstance(ClientContext CLinstance) {
    	// Replaces the object that every later getInstance call returns. Passing null makes the
    	// next getInstance build a new, empty context.
    	instance = CLinstance;
    }

	/**
	 * @return Returns the userName.
	 */
	public String getUserName() {
		return userName;
	}
	/**
	 * @param userName The userName to set.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * @return Returns the roleName.
	 */
	public String getRoleName() {
		return roleName;
	}
	/**
	 * @return Returns the sessionId.
	 */
	public String getSessionId() {
		return sessionId;
	}
	/**
	 * @param sessionId The sessionId to set.
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	/**
	 * @param cookies The cookies to set.
	 */
	public void setCookies(String cookies) {
		this.cookies = cookies;
	}
	/**
	 * @return Returns the cookies.
	 */
	public String getCookies() {
		return cookies;
	}
	/**
	 * @return Returns the isValid.
	 */
	public boolean isValid() {
		return isValid;
	}
	/**
	 * @param isValid The isValid to set.
	 */
	public void setIsValid(boolean isValid) {
		this.isValid = isValid;
	}
	/**
	 * @param roleName The roleName to set.
	 */
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	/**
	 * @param data The applicationXML to set.
	 */
	public void setApplicationXML(String data) {
		this.applicationXML = data;
	}
	/**
	 * @return Returns the applicationXML.
	 */
	public String getApplicationXML() {
		return applicationXML;
	}
	/**
	 * @return Returns the password.
	 */
	public String getPassword() {
		return password;
	}
	/**
	 * @param password The password to set.
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	/**
	 * @return Returns the emailAddress.
	 */
	public String getEmailAddress() {
		return emailAddress;
	}
	/**
	 * @param emailAddress The emailAddress to set.
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	/**
	 * @return Returns the keyPWD.
	 */
	public String getKeyPWD() {
		return keyPWD;
	}
	/**
	 * @param keyPWD The keyPWD to set.
	 */
	public void setKeyPWD(String keyPWD) {
		this.keyPWD = keyPWD;
	}
	/**
	 * @return Returns the groupID.
	 */
	public String getGroupID() {
		return groupID;
	}
	/**
	 * @param groupID The groupID to set.
	 */
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
	/**
	 * @return Returns the groupName.
	 */
	public String getGroupName() {
		return groupName;
	}
	/**
	 * @param groupName The groupName to set.
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	/**
	 * @return Returns the userID.
	 */
	public String getUserID() {
		return userID;
	}
	/**
	 * @param userID The userID to set.
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
	/**
	 * @return Returns the num_of_rows_to_fetch.
	 */
	public String getNum_of_rows_to_fetch() {
		return num_of_rows_to_fetch;
	}
	/**
	 * @param num_of_rows_to_fetch The num_of_rows_to_fetch to set.
	 */
	public void setNum_of_rows_to_fetch(String num_of_rows_to_fetch) {
		this.num_of_rows_to_fetch = num_of_rows_to_fetch;
	}
	/**
	 * @return Returns the roleId.
	 */
	public String getRoleId() {
		return roleId;
	}
	/**
	 * @param roleId The roleId to set.
	 */
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	/**
	 * @return Returns the databaseConnections.
	 */
	public Vector getDatabaseConnections() {
		// Returns the stored Vector itself, so changes made through it change this context too.
		return databaseConnections;
	}
	/**
	 * @param databaseConnections The databaseConnections to set.
	 */
	public void setDatabaseConnections(Vector databaseConnections) {
		this.databaseConnections = databaseConnections;
	}
	/**
	 * @return Returns the server.
	 */
	public boolean isServer() {
		return server;
	}
	/**
	 * @param server The server to set.
	 */
	public void setServer(boolean server) {
		this.server = server;
	}
	/**
	 * @return Returns the IIEserverConfig.
	 */
	public IIEServerConfig getIIEserverConfig() {
		return IIEserverConfig;
	}
	/**
	 * @param IIEserverConfig The IIEserverConfig to set.
	 */
	public void setIIEserverConfig(IIEServerConfig IIEserverConfig) {
		this.IIEserverConfig = IIEserverConfig;
	}
	
	/**
	 * The stored ResultSet stays tied to its JDBC statement and becomes unusable once that
	 * statement is closed.
	 */
	public ResultSet getRsQryOutput() {
		return rsQryOutput;
	}
	public void setRsQryOutput(ResultSet rsQryOutput) {
		this.rsQryOutput = rsQryOutput;
	}
	
	/**
	 * Raw list with no element type enforced; readers must know what it holds.
	 */
	public ArrayList getColList() {
		return colList;
	}
	public void setColList(ArrayList colList) {
		this.colList = colList;
	}
	
	public String getReportType() {
		return reportType;
	}
	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
	
	public boolean isLoadObject() {
		return loadObject;
	}
	public void setLoadObject(boolean loadObject) {
		this.loadObject = loadObject;
	}
	
}

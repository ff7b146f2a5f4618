package com.galrafen.rep.tomcat;

import com.galrafen.iie.security.IIEPrincipal;
import com.galrafen.iie.server.UserBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.security.Principal;
import java.security.cert.X509Certificate;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.catalina.LifecycleException;
import org.apache.catalina.realm.RealmBase;
import org.apache.log4j.Logger;

/*
 *  Realm implementation that reads the user information from the serialized file "IIEUsers".
 */
public class IIEDatabaseRealm extends RealmBase {
	private Connection con = null;
	private static Logger logger = Logger.getLogger(IIEDatabaseRealm.class.getName());
	/**
	 * The JNDI name of the <code>DataSource</code> for this Realm.
	 */
	private String jndiDataSourceName;

	/**
	 * Prepare for use as a component.
	 * 
	 * @exception LifecycleException
	 *                if this realm cannot be started
	 */
	public void start() throws LifecycleException {
		super.start();
	}

	/**
	 * Gracefully terminate the use of this component.
	 * 
	 * @exception LifecycleException
	 *                if this realm cannot be stopped
	 */
	public void stop() throws LifecycleException {
		super.stop();
		this.con = null;
	}
	
	/**
	 * A failure to close is swallowed so callers need no SQLException handling.
	 */
	protected void close(Connection dbConnection) {
		try {
			dbConnection.close();
		} catch (SQLException e) {
			// Do nothing
		}
	}

	protected String getName() {
		return "IIEDatabaseRealm";
	}

	protected String getPassword(String username) {
		return null;
	}

	protected Principal getPrincipal(String username) {
		return null;
	}

	/**
	 * Digest authentication is not supported and always throws.
	 */
	public Principal authenticate(String username, String clientDigest, String nOnce, String nc, String cnonce, String qop, String realm, String md5a2) {
		throw new UnsupportedOperationException("Method not implemented in " + getClass().getName());
	}

	/**
	 * Certificate authentication is not supported and always throws.
	 */
	public Principal authenticate(X509Certificate[] certs) {
		throw new UnsupportedOperationException("Method not implemented in " + getClass().getName());
	}

	/**
	 * Every call rereads the file, and only its first user is checked. Any failure while reading
	 * or comparing, such as a missing file, an empty Vector, a wrong element type or null
	 * credentials, is caught and yields a null principal.
	 */
	public Principal authenticate(String userName, String credentials) {

		IIEPrincipal returnPrincipal = null;
		try {
			// the user is read from a serialized file
			File f = new File("IIEUsers");
			java.io.FileInputStream fileIn = new java.io.FileInputStream(f);
			Vector v;
			try {
				java.io.ObjectInputStream oi = new java.io.ObjectInputStream(fileIn);
				v = (Vector) oi.readObject();
			} finally {
				fileIn.close();
			}
			System.out.println("File read in e:\\");
			UserBean ub = (UserBean) v.elementAt(0);
			System.out.println("User Id from file:" + ub.getUserId() + "  UserName :" + userName);
			String userId = ub.getUserId();
			String roleId = ub.getRoleId();
			String roleName = ub.getRoleName();
			String emailAddress = ub.getEmailAddress();
			String keyPWD = ub.getKeyPWD();
			// The user id is compared ignoring case, the password exactly. A null stored password never
			// matches.
			if (userId.equalsIgnoreCase(userName) && credentials.equals(keyPWD)) {
				returnPrincipal = new IIEPrincipal(this, userId, roleName, roleId);
				returnPrincipal.setEmailAddress(emailAddress);
				returnPrincipal.setKeyPWD(keyPWD);
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

		if (returnPrincipal != null) {
			System.out.println("Custom Return Principal : " + returnPrincipal.getName());
		} else System.out.println("Custom Principal is null");
		return returnPrincipal;
	}

	/**
	 * Return true if the specified Principal has the specified security role,
	 * within the context of this Realm; otherwise return false.
	 * 
	 * @param principal
	 *            Principal for whom the role is to be checked
	 * @param role
	 *            Security role to be checked
	 */
	public boolean hasRole(Principal principal, String role) {
		System.out.println("Instance of:" + (principal instanceof IIEPrincipal));
		if ((principal == null) || (role == null) || !(principal instanceof IIEPrincipal))
			return (false);
		IIEPrincipal almPrincipal = (IIEPrincipal) principal;
		// A principal issued by another realm instance is rejected, even one of this same class.
		if (almPrincipal.getRealm() != this)
			return false;
		return almPrincipal.hasRole(role);
	}

	/**
	 * Set the JNDI name of the <code>DataSource</code> for this Realm.
	 * 
	 * @param dataSourceName
	 *            Name of the JNDI DataSource
	 */
	public void setJNDIDataSourceName(String dataSourceName) {
		this.jndiDataSourceName = dataSourceName;
	}

	/**
	 * Return the JNDI name of the <code>DataSource</code> for this Realm.
	 */
	public String getJNDIDataSourceName() {
		return (this.jndiDataSourceName);
	}

	public static void main(String args[]) {
		try {
			IIEDatabaseRealm sd = new IIEDatabaseRealm();
			sd.start();
			IIEPrincipal p = (IIEPrincipal) sd.authenticate("almadmin2", "<password>");
			if (p != null)
				System.out.println(p.getEmailAddress());
		} catch (LifecycleException life) {
			System.out.println(life.getMessage());
		}
	}
}

/*
 * Authenticates Tomcat username and password logins by matching the pair against a user, role and
 * group join over a JDBC connection configured from a classpath properties file, returning an
 * IIEPrincipal on a match and null otherwise. authenticate opens its own connection through
 * getConnection and closes it before returning, while start and stop open and close a separate
 * connection held in a field. hasRole accepts only IIEPrincipal instances created by this same
 * realm object and leaves the role check to the principal. Digest and certificate logins throw
 * UnsupportedOperationException.
 */
package com.galrafen.iie.tomcat;

import com.galrafen.iie.security.IIEPrincipal;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.rep.util.Constants;

import java.io.InputStream;
import java.security.Principal;
import java.security.cert.X509Certificate;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.sql.DataSource;

import org.apache.catalina.LifecycleException;
import org.apache.catalina.realm.RealmBase;
import org.apache.log4j.Logger;

/**
 * Tomcat realm that authenticates users against the TT database.
 */
public class TTDatabaseRealm extends RealmBase {
    private Connection con = null;
    private Statement statement = null;
    private static DataSource dataSource = null;
    private static Logger logger = Logger.getLogger(TTDatabaseRealm.class.getName());
    private String jndiDataSourceName;
    private ResultSet resultset = null;
    /**
     * Shared by all instances and refilled on every getConnection call; load overwrites keys but
     * never clears old ones.
     */
    private static Properties serverProperties = new Properties();
    private static final String IIE_ROOT_VARIABLE = "IIE_HOME";
    private EnvironmentVariables env = new EnvironmentVariables();

    /**
     * RealmBase.start runs first, then the field connection opens; a failed open leaves con null
     * instead of throwing.
     */
    public void start() throws LifecycleException {

        super.start();
        con = getConnection();
    }

    /**
     * Nulling con after closing keeps a second stop from closing the same connection again.
     */
    public void stop() throws LifecycleException {
        super.stop();
        if (con != null) {
            close(con);
        }
        con = null;
    }

    /**
     * SQL errors are logged and swallowed so cleanup in stop and authenticate carries on.
     */
    protected void close(Connection dbConnection) {
        try {
            dbConnection.close();
        } catch (SQLException e) {
            logger.error(e.getMessage());
        }
    }

    protected String getName() {
        return this.getClass().getName();
    }

    protected String getPassword(String username) {
        //not implemented yet
        return null;
    }

    protected Principal getPrincipal(String username) {
        //not implemented yet
        return null;
    }

    public Principal authenticate(String username, String clientDigest, String nOnce, String nc, String cnonce, String qop, String realm, String md5a2) {
        throw new UnsupportedOperationException("Method not implemented in " + this.getClass().getName());
    }

    public Principal authenticate(X509Certificate[] certs) {
        throw new UnsupportedOperationException("Method not implemented in " + this.getClass().getName());
    }

    /**
     * The name and password are bound as query parameters, the last returned row is kept, and the
     * pair is re-checked in Java: user id case-insensitively, password exactly. Any exception,
     * including one from a null connection, is logged and produces null.
     */
    public Principal authenticate(String userName, String credentials) {
        IIEPrincipal returnPrincipal = null;
        // These locals shadow the same-named fields, so each call owns its connection, statement
        // and result set, and concurrent logins do not share them.
        Connection con = null;
        Statement statement = null;
        ResultSet resultset = null;
        PreparedStatement preparedStatement = null;
        try {
            con = getConnection();
            String query = "SELECT UM.USER_ID,RM.ROLE_ID,RM.ROLE_NAME,UM.EMAIL_ID,UM.PWD,"
                    + "GM.GROUP_ID,GM.GROUP_NAME FROM GROUP_MASTER GM,ROLE_MASTER RM,USER_MASTER UM "
                    + "WHERE GM.GROUP_ID = RM.GROUP_ID "
                    + "AND RM.GROUP_ID = UM.USER_GROUP "
                    + "AND RM.ROLE_ID = UM.USER_ROLE "
                    + "AND UM.USER_ID = ?"
                    + " AND UM.PWD = ?";
            preparedStatement = con.prepareStatement(query);
            preparedStatement.setString(1, userName);
            preparedStatement.setString(2, credentials);
            statement = preparedStatement;
           System.out.println(query);
            // Pacific time zone used to stamp the login time
            String[] ids = TimeZone.getAvailableIDs(-8 * 60 * 60 * 1000);
            SimpleTimeZone pdt = new SimpleTimeZone(-8 * 60 * 60 * 1000, ids[6]);
            // Daylight time starts on the first Sunday of April at 2 * 60 * 60 * 1000 = 7,200,000
            // ms (2:00), and the end rule's -1 picks the last Sunday of October; the resulting
            // calendar only feeds the login log line.
            pdt.setStartRule(Calendar.APRIL, 1, Calendar.SUNDAY, 2 * 60 * 60 * 1000);
            pdt.setEndRule(Calendar.OCTOBER, -1, Calendar.SUNDAY, 2 * 60 * 60 * 1000);

            GregorianCalendar calendar = new GregorianCalendar(pdt);
            logger.info(
                    "User Name :" + userName + " Login DateTime :" + calendar.getTime().toString());
            resultset = preparedStatement.executeQuery();

            String userId = "";
            String roleName = "";
            String roleId = "";
            String emailAddress = "";
            String keyPWD = "";

            String groupID="";
            String groupName="";

            // With several matching rows, later rows overwrite earlier ones; with none, every
            // value stays an empty string.
            while (resultset.next()) {
                userId = resultset.getString(1);
                roleId = resultset.getString(2);
                roleName = resultset.getString(3);
                emailAddress = resultset.getString(4);
                keyPWD = resultset.getString(5);
                groupID = resultset.getString(6);
                groupName = resultset.getString(7);          
               
            }

            if (logger.isDebugEnabled()) {
                logger.debug("User Id from table:" + userId);
            }

            // A NULL USER_ID column makes userId null, so this call throws and the catch yields
            // null.
            if (userId.equalsIgnoreCase(userName) && credentials.equals(keyPWD)) {
         
 
                returnPrincipal = new IIEPrincipal(this, userId, roleName, roleId);
                returnPrincipal.setEmailAddress(emailAddress);
                returnPrincipal.setKeyPWD(keyPWD);          
                returnPrincipal.setGroupID(groupID);
                returnPrincipal.setGroupName(groupName);
            }
          
        } catch (Exception e) {
            logger.error(e.getMessage());
        } finally {
            // The result set and statement close before the connection, each in its own try so one
            // failure does not skip the rest.
            if (resultset != null) {
                try {
                    resultset.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage());
                }
            }
            if (preparedStatement != null) {
                try {
                    preparedStatement.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage());
                }
            }
            if (con != null) {
                close(con);
            }
        }
        if (returnPrincipal != null) {
            System.out.println("Custom Return Principal : " + returnPrincipal.getName());
            logger.debug("Custom Return Principal : " + returnPrincipal.getName());
        } else {
            logger.debug("Custom Principal is null");
        }
        return returnPrincipal;
    }

    /**
     * False for a null principal or role, a principal of another type, or an IIEPrincipal whose
     * realm is a different object by identity; otherwise the principal's own hasRole decides.
     */
    public boolean hasRole(Principal principal, String role) {
        if (logger.isDebugEnabled()) {
            logger.debug("Instance of:" + (principal instanceof IIEPrincipal));
        }
        if ((principal != null) && (role != null) && (principal instanceof IIEPrincipal)) {
            IIEPrincipal almPrincipal = (IIEPrincipal) principal;
            if (almPrincipal.getRealm() != this) {
                System.out.println("Realm is " +almPrincipal.getRealm().getInfo());
                return false;
            }
            boolean result = almPrincipal.hasRole(role);
            System.out.println("result is "+result+"Role :"+role);
            System.out.println("Realm Info :"+almPrincipal.getRealm().getInfo());
            return result;
            
        } else {
            return false;
        }
        
    }
    
    /**
     * Loads the properties from the classpath root, registers the driver named by DATABASE_DRIVER
     * and opens a DriverManager connection from DATABASE_URL, DATABASE_USERNAME and
     * DATABASE_PASSWORD. Every failure, including a missing properties resource, is printed and
     * returns null.
     */
    private Connection getConnection(){
     Connection con = null;
     try{
      InputStream in = this.getClass().getResourceAsStream("/" 
					+ Constants.REPAPP_SERVER_PROPERTIES_FILE);
      try {
          serverProperties.load(in);
      } finally {
          if (in != null) {
              in.close();
          }
      }
    String dburl = serverProperties.getProperty("DATABASE_URL");

      Class.forName(serverProperties.getProperty("DATABASE_DRIVER"));
         System.out.println("Driver Loaded");
		         con=DriverManager.getConnection(dburl,serverProperties.getProperty("DATABASE_USERNAME"),serverProperties.getProperty("DATABASE_PASSWORD"));
			System.out.println("Connection opened..");
        
		
		}catch(Exception nex){nex.printStackTrace();}		
		return con;
    }

    public void setJNDIDataSourceName(String jndiDataSourceName) {
        this.jndiDataSourceName = jndiDataSourceName;
    }

    public String getJNDIDataSourceName() {
        return this.jndiDataSourceName;
    }

    /**
     * Runs the realm outside Tomcat: starts it, logs in with fixed credentials and prints each
     * principal field; only LifecycleException is caught.
     */
    public static void main(String[] args) {
        try {
            TTDatabaseRealm sd = new TTDatabaseRealm();
            sd.start();

            IIEPrincipal p = (IIEPrincipal) sd.authenticate("admin", "admin");
           System.out.println("userid"+p.getUserId());
           System.out.println("roleid"+p.getRoleId());
           System.out.println("getRoleName"+p.getRoleName());
           System.out.println("getEmailAddress"+p.getEmailAddress());
           System.out.println("pwd:"+p.getKeyPWD());
           System.out.println("getGroupID"+p.getGroupID());
           System.out.println("getGroupName"+p.getGroupName());
            logger.debug(p.getEmailAddress());
        } catch (LifecycleException life) {
            logger.error(life.getMessage());
        }
    }
}

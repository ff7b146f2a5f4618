/*
 * Authenticates Tomcat logins against a serialized Vector of UserBean records read from the file
 * IIEUsers on each call. A match is wrapped in an IIEPrincipal carrying the record's id, role
 * name, role id, e-mail and key, and hasRole answers only for principals made by this same realm
 * object. The digest and certificate forms of authenticate throw, so the user name and password
 * form is the only one that can produce a principal.
 */
package com.galrafen.iie.tomcat;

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

/**
 * Tomcat realm that authenticates against the serialized user file "IIEUsers".
 */
public class IIEDatabaseRealm extends RealmBase {
    private Connection con = null;
    private static Logger logger = Logger.getLogger(IIEDatabaseRealm.class.getName());
    private String jndiDataSourceName;

    public void start() throws LifecycleException {
        super.start();
    }

    public void stop() throws LifecycleException {
        super.stop();
        con = null;
    }

    /**
     * Logs rather than rethrows a failed close; a null connection throws NullPointerException.
     */
    protected void close(Connection dbConnection) {
        try {
            dbConnection.close();
        } catch (SQLException e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Uses the runtime class name, so a subclass reports its own name.
     */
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

    /**
     * Throws UnsupportedOperationException for digest logins rather than returning null.
     */
    public Principal authenticate(String username, String clientDigest, String nOnce, String nc, String cnonce, String qop, String realm, String md5a2) {
        throw new UnsupportedOperationException("Method not implemented in " + this.getClass().getName());
    }

    public Principal authenticate(X509Certificate[] certs) {
        throw new UnsupportedOperationException("Method not implemented in " + this.getClass().getName());
    }

    /**
     * Opens and reads the user file anew on every call. Any exception, such as a missing file,
     * content that is not a Vector of UserBean, or an empty Vector, is logged and yields null.
     */
    public Principal authenticate(String userName, String credentials) {
        IIEPrincipal returnPrincipal = null;
        FileInputStream fileIn = null;
        try {
            // A relative path, so the file is resolved against the process's current working
            // directory.
            File userFile = new File("IIEUsers");
            fileIn = new FileInputStream(userFile);

            ObjectInputStream oi = new ObjectInputStream(fileIn);
            Vector v = (Vector) oi.readObject();

            // only the first stored user is checked
            UserBean ub = (UserBean) v.elementAt(0);
            if (logger.isDebugEnabled()) {
                logger.debug("User Id from file:" + ub.getUserId() + "  UserName :" + userName);
            }
            String userId = ub.getUserId();
            String roleId = ub.getRoleId();
            String roleName = ub.getRoleName();
            String emailAddress = ub.getEmailAddress();
            String keyPWD = ub.getKeyPWD();

            // The id matches ignoring case, the key only exactly: stored id "Admin" with key
            // "Secret" accepts "admin" with "Secret" but not "Admin" with "secret".
            if (userId.equalsIgnoreCase(userName) && credentials.equals(keyPWD)) {
                returnPrincipal = new IIEPrincipal(this, userId, roleName, roleId);
                returnPrincipal.setEmailAddress(emailAddress);
                returnPrincipal.setKeyPWD(keyPWD);
            }

        } catch (Exception e) {
            logger.error(e.getMessage());
        } finally {
            // fileIn is still null when opening failed, so only an opened stream is closed.
            if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }
            }
        }
        if (returnPrincipal != null)
            logger.debug("Custom Return Principal : " + returnPrincipal.getName());
        else
            logger.debug("Custom Principal is null");

        return returnPrincipal;
    }

    /**
     * Returns false for a null principal or role, a principal of another class, or an IIEPrincipal
     * made by a different realm object; the check is by reference, so even an equally configured
     * realm is refused.
     */
    public boolean hasRole(Principal principal, String role) {
        if (logger.isDebugEnabled()) {
            logger.debug("Instance of:" + (principal instanceof IIEPrincipal));
        }
        if ((principal != null) && (role != null) && (principal instanceof IIEPrincipal)) {

            IIEPrincipal almPrincipal = (IIEPrincipal) principal;
            if (almPrincipal.getRealm() != this) {
                return false;
            }

            return almPrincipal.hasRole(role);
        } else {
            return false;
        }


    }

    public void setJNDIDataSourceName(String jndiDataSourceName) {
        this.jndiDataSourceName = jndiDataSourceName;
    }

    public String getJNDIDataSourceName() {
        return this.jndiDataSourceName;
    }

    /**
     * Runs one login against IIEUsers in the working directory and logs the principal's e-mail at
     * debug level.
     */
    public static void main(String[] args) {
        try {
            IIEDatabaseRealm sd = new IIEDatabaseRealm();
            sd.start();
            IIEPrincipal p = (IIEPrincipal) sd.authenticate("almadmin2", "almadmin1");
            if (p != null)
                logger.debug(p.getEmailAddress());

        } catch (LifecycleException life) {
            logger.error(life.getMessage());
        }
    }
}

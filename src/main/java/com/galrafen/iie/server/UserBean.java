/*
 * Holds one serializable user record: id, role id, role name, key and e-mail, each a plain getter
 * and setter pair with no checks. IIEDatabaseRealm reads a Vector of these from its user file and
 * copies the fields into the principal it returns.
 */
package com.galrafen.iie.server;

import java.io.Serializable;

/**
 * One user of the IIEUsers file that the file realms read.
 */
public class UserBean implements Serializable {

    /**
     * Fixed at 1, so stored files stay readable while the class stays compatible; changing it
     * makes files written earlier fail to deserialize.
     */
    static final long serialVersionUID = 1L;

    private String userId;
    private String roleId;
    private String roleName;
    /**
     * IIEDatabaseRealm compares this to the supplied credentials by exact, case-sensitive
     * equality.
     */
    private String keyPWD;
    private String emailAddress;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getKeyPWD() {
        return keyPWD;
    }

    public void setKeyPWD(String keyPWD) {
        this.keyPWD = keyPWD;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}

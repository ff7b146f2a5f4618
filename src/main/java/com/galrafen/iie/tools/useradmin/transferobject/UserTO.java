/*
 * Carries one user between the User Manager's layers as a serializable bean. Its seven string
 * fields hold the id, name, password, e-mail and the org, group and role ids, each read and
 * written through its own getter and setter with no checks, so any field may be null.
 */
package com.galrafen.iie.tools.useradmin.transferobject;

import java.io.Serializable;

/**
 * A user of the User Manager, with the company, group and role it belongs to.
 */
public class UserTO implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable while the class stays compatible; changing it
     * breaks reading streams written earlier.
     */
    static final long serialVersionUID = 1L;

    private String userId;
    private String userName;
    private String password;
    private String emailAddress;
    private String orgId;
    private String groupId;
    private String roleId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}

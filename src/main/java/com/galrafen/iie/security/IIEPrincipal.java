/*
 * Holds an authenticated user's identity for a Tomcat Realm: user id, one role id and one role
 * name fixed at construction, plus group, email and key values that can be filled in later through
 * setters.
 */
package com.galrafen.iie.security;

import java.security.Principal;

import org.apache.catalina.Realm;

public class IIEPrincipal implements Principal{
    
    private String RoleId,RoleName,UserId,keyPWD,emailAddress,groupID,groupName;
    private Realm realm;

    /**
     * Each of the three strings is trimmed, so none may be null.
     */
    public IIEPrincipal(Realm realm,String UserId,String RoleName,String RoleId){
        this.realm = realm;
        this.UserId = UserId.trim();
        this.RoleName = RoleName.trim();
        this.RoleId = RoleId.trim();
    }

    public Realm getRealm(){
        return realm;
    }
    
    /**
     * Returns the class's own name rather than the user id, so every instance reports the same
     * name.
     */
    public String getName(){
        return this.getClass().getName();
    }

    public String getRoleId(){
        return RoleId;
    }
    
    public String getRoleName(){
        return RoleName;
    }

    public String getKeyPWD() {
        return keyPWD;
    }

    public void setKeyPWD(String keyPWD) {
        this.keyPWD = keyPWD;
    }
    
    public String getUserId(){
        return UserId;
    }
    
    public String getEmailAddress(){
        return emailAddress;
    }
    
    public void setEmailAddress(String emailAddress){
        this.emailAddress = emailAddress;
    }
    
    /**
     * True only when the given text equals the single role name, ignoring case.
     */
    public boolean hasRole(String role){
        return RoleName.equalsIgnoreCase(role);
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}

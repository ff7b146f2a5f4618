package com.galrafen.iie.tools.workflow.transferobject;

import java.io.Serializable;

/**
 * One property of a field for a group and role, such as PROP01 (Visible) with the value YES or
 * NO; the type is R for a report and RC for a report column.
 */
public class PropertyDetailTO implements Serializable {

    static final long serialVersionUID = 1L;

    private String propertyId;
    private String propertyValue;
    private String fieldId;
    private String roleId;
    private String groupId;
    private String type;

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

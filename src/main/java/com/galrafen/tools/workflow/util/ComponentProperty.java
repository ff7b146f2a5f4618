package com.galrafen.tools.workflow.util;

/**
 * The settings of a screen's input component for one group and role. Group and role start empty;
 * a slot with an empty group or role is not saved. A new slot is optional, enabled and editable.
 */
public class ComponentProperty {

    private String group = "";
    private String role = "";
    private boolean mandatory = false;
    private boolean enabled = true;
    private boolean editable = true;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}

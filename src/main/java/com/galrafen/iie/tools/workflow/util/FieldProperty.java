package com.galrafen.iie.tools.workflow.util;

/**
 * The access setting of a report or report column for one group and role. Group, role and type
 * start empty; a slot with an empty group or role is not saved. A new slot is visible.
 */
public class FieldProperty {

    private String group = "";
    private String role = "";
    private String type = "";
    private boolean visible = true;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

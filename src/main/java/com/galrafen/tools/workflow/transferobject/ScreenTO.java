package com.galrafen.tools.workflow.transferobject;

import java.io.Serializable;

/**
 * A screen row of the Workflow Manager: its id and the class name of the screen.
 */
public class ScreenTO implements Serializable {

    static final long serialVersionUID = 1L;

    private String screenId;
    private String screenClass;

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public String getScreenClass() {
        return screenClass;
    }

    public void setScreenClass(String screenClass) {
        this.screenClass = screenClass;
    }
}

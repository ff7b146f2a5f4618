package com.galrafen.tools.workflow.transferobject;

/**
 * An input field of a screen: the field row of the Report Access Manager with the id of the
 * screen it belongs to.
 */
public class FieldTO extends com.galrafen.iie.tools.workflow.transferobject.FieldTO {

    static final long serialVersionUID = 1L;

    private String screenId;

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }
}

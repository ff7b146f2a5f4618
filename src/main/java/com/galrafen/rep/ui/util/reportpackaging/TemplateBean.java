/*
 * Holds a report template's name, file path and template object as a serializable bean. Because
 * templetObject is typed Object, serializing the bean works only when the object stored there is
 * itself serializable.
 */
package com.galrafen.rep.ui.util.reportpackaging;

import java.io.Serializable;

/**
 * A saved report template: its name, file and the template object read from it.
 */
public class TemplateBean implements Serializable {

    /**
     * Kept fixed so that serialized beans stay readable as long as the fields are unchanged.
     */
    static final long serialVersionUID = 1L;

    private String templateName;
    private String templetFilePath;
    private Object templetObject;

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTempletFilePath() {
        return templetFilePath;
    }

    public void setTempletFilePath(String templetFilePath) {
        this.templetFilePath = templetFilePath;
    }

    public Object getTempletObject() {
        return templetObject;
    }

    public void setTempletObject(Object templetObject) {
        this.templetObject = templetObject;
    }
}

package com.galrafen.iie.tools.workflow.transferobject;

import java.io.Serializable;

/**
 * A field row of the Report Access Manager: the report itself or one of its output columns, with
 * the id of the report it belongs to.
 */
public class FieldTO implements Serializable {

    static final long serialVersionUID = 1L;

    private String fieldId;
    private String fieldName;
    private String reportId;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}

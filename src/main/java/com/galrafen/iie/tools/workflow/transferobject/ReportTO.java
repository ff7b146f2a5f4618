package com.galrafen.iie.tools.workflow.transferobject;

import java.io.Serializable;

/**
 * A report row of the Report Access Manager: its id and name.
 */
public class ReportTO implements Serializable {

    static final long serialVersionUID = 1L;

    private String reportId;
    private String reportName;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
}

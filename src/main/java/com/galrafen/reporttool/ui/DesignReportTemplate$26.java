/*
 * Relays mouse enter and exit events to btnSaveRptServerMouseEntered and
 * btnSaveRptServerMouseExited on the held template; every other mouse event keeps MouseAdapter's
 * empty default, so nothing happens.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$26 extends java.awt.event.MouseAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$26(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mouseEntered(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnSaveRptServerMouseEntered(evt);
    }

    public void mouseExited(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnSaveRptServerMouseExited(evt);
    }
}

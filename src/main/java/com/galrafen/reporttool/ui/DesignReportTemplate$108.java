/*
 * Relays mouse enter and exit events to btnStrikethruMouseEntered and btnStrikethruMouseExited on
 * the held template; every other mouse event keeps MouseAdapter's empty default, so nothing
 * happens.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$108 extends java.awt.event.MouseAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$108(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mouseEntered(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnStrikethruMouseEntered(evt);
    }

    public void mouseExited(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnStrikethruMouseExited(evt);
    }
}

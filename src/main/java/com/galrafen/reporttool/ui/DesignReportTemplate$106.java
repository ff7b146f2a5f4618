/*
 * Relays mouse enter and exit events to btnUnderlineMouseEntered and btnUnderlineMouseExited on
 * the held template; every other mouse event keeps MouseAdapter's empty default.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$106 extends java.awt.event.MouseAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$106(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mouseEntered(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnUnderlineMouseEntered(evt);
    }

    public void mouseExited(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnUnderlineMouseExited(evt);
    }
}

/*
 * Relays mouse enter and exit events to btnLineColorMouseEntered and btnLineColorMouseExited on
 * the held template; every other mouse event keeps MouseAdapter's empty default.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$114 extends java.awt.event.MouseAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$114(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mouseEntered(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnLineColorMouseEntered(evt);
    }

    public void mouseExited(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnLineColorMouseExited(evt);
    }
}

/*
 * Relays mouse enter and exit events to btnFillColorMouseEntered and btnFillColorMouseExited on
 * the held template; every other mouse event keeps MouseAdapter's empty default.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$112 extends java.awt.event.MouseAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$112(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mouseEntered(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnFillColorMouseEntered(evt);
    }

    public void mouseExited(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnFillColorMouseExited(evt);
    }
}

/*
 * Relays mouse enter and exit events to btnTextColorMouseEntered and btnTextColorMouseExited on
 * the held template; every other mouse event keeps MouseAdapter's empty default.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$110 extends java.awt.event.MouseAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$110(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mouseEntered(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnTextColorMouseEntered(evt);
    }

    public void mouseExited(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnTextColorMouseExited(evt);
    }
}

/*
 * Relays mouse enter and exit events to btnItalicMouseEntered and btnItalicMouseExited on the held
 * template; every other mouse event keeps MouseAdapter's empty default.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$104 extends java.awt.event.MouseAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$104(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mouseEntered(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnItalicMouseEntered(evt);
    }

    public void mouseExited(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnItalicMouseExited(evt);
    }
}

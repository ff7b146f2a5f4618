/*
 * Relays mouse enter and exit events to btnBoldMouseEntered and btnBoldMouseExited on the held
 * template; clicks, presses and releases keep MouseAdapter's empty defaults.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$101 extends java.awt.event.MouseAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$101(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mouseEntered(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnBoldMouseEntered(evt);
    }

    public void mouseExited(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnBoldMouseExited(evt);
    }
}

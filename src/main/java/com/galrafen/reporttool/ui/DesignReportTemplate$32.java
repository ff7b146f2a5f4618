/*
 * Relays mouse exit and enter events to btnLinerChartMouseExited and btnLinerChartMouseEntered on
 * the held template; every other mouse event keeps MouseAdapter's empty default.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$32 extends java.awt.event.MouseAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$32(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mouseExited(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnLinerChartMouseExited(evt);
    }

    public void mouseEntered(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnLinerChartMouseEntered(evt);
    }
}

/*
 * Relays mouse exit and enter events to btnPieChartMouseExited and btnPieChartMouseEntered on the
 * held template; every other mouse event keeps MouseAdapter's empty default.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$30 extends java.awt.event.MouseAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$30(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mouseExited(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnPieChartMouseExited(evt);
    }

    public void mouseEntered(java.awt.event.MouseEvent evt) {
        designReportTemplate.btnPieChartMouseEntered(evt);
    }
}

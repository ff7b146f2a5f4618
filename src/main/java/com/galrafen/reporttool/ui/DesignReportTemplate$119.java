/*
 * Passes mouse presses to srpPreviewMousePressed on the held template; clicks, releases, enter and
 * exit events keep MouseAdapter's empty defaults.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$119 extends java.awt.event.MouseAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$119(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mousePressed(java.awt.event.MouseEvent evt) {
        designReportTemplate.srpPreviewMousePressed(evt);
    }
}

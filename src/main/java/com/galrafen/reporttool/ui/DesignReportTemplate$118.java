/*
 * Passes key presses to reportsTabKeyPressed on the held template; key releases and typed keys are
 * ignored through KeyAdapter's empty defaults.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$118 extends java.awt.event.KeyAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$118(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void keyPressed(java.awt.event.KeyEvent evt) {
        designReportTemplate.reportsTabKeyPressed(evt);
    }
}

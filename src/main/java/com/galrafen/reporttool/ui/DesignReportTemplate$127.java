/*
 * Passes key presses to jSearchBtnKeyPressed on the held template; key releases and typed keys are
 * ignored through KeyAdapter's empty defaults.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$127 extends java.awt.event.KeyAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$127(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void keyPressed(java.awt.event.KeyEvent evt) {
        designReportTemplate.jSearchBtnKeyPressed(evt);
    }
}

/*
 * Passes key presses to treeFrameKeyPressed on the held template; key releases and typed keys are
 * ignored through KeyAdapter's empty defaults.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$123 extends java.awt.event.KeyAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$123(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void keyPressed(java.awt.event.KeyEvent evt) {
        designReportTemplate.treeFrameKeyPressed(evt);
    }
}

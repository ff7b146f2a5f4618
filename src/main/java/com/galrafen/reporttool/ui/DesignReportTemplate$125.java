/*
 * Passes both key presses and key releases to the held template's jTreeSearchKeyPressed and
 * jTreeSearchKeyReleased methods, in the order the events arrive; typed keys are ignored.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$125 extends java.awt.event.KeyAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$125(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void keyPressed(java.awt.event.KeyEvent evt) {
        designReportTemplate.jTreeSearchKeyPressed(evt);
    }

    public void keyReleased(java.awt.event.KeyEvent evt) {
        designReportTemplate.jTreeSearchKeyReleased(evt);
    }
}

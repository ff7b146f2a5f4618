/*
 * Routes the window-closing request to exitForm on the held template; every other window event
 * keeps WindowAdapter's empty default.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$14 extends java.awt.event.WindowAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$14(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void windowClosing(java.awt.event.WindowEvent evt) {
        designReportTemplate.exitForm(evt);
    }
}

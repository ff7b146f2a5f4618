/*
 * Passes mouse drags to mainSplitterMouseDragged on the held template; plain mouse moves keep
 * MouseMotionAdapter's empty default and do nothing.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$120 extends java.awt.event.MouseMotionAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$120(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void mouseDragged(java.awt.event.MouseEvent evt) {
        designReportTemplate.mainSplitterMouseDragged(evt);
    }
}

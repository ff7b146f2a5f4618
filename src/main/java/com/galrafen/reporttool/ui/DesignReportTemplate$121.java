/*
 * Passes focus-gained events to designPreviewPanelFocusGained on the held template; focus-lost
 * events keep FocusAdapter's empty default and do nothing.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$121 extends java.awt.event.FocusAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$121(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    public void focusGained(java.awt.event.FocusEvent evt) {
        designReportTemplate.designPreviewPanelFocusGained(evt);
    }
}

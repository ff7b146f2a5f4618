/*
 * Forwards focus-gained events from whatever component registers it to btnBoldFocusGained on the
 * DesignReportTemplate passed at construction.
 */
package com.galrafen.reporttool.ui;

class DesignReportTemplate$100 extends java.awt.event.FocusAdapter {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$100(DesignReportTemplate designReportTemplate) {
        this.designReportTemplate = designReportTemplate;
    }

    /**
     * Focus-lost events are left to FocusAdapter's empty default and do nothing.
     */
    public void focusGained(java.awt.event.FocusEvent evt) {
        designReportTemplate.btnBoldFocusGained(evt);
    }
}

/*
 * Forwards the window-closing event of a DateDisplayFormatUI to its closeDialog method, which
 * hides and disposes the dialog without changing valid.
 */
package com.galrafen.reporttool.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DateDisplayFormatUIWindowListener
        extends WindowAdapter {

    private final DateDisplayFormatUI dialog;

    DateDisplayFormatUIWindowListener(DateDisplayFormatUI dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        dialog.closeDialog(evt);
    }
}

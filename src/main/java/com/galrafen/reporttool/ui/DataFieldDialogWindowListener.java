/*
 * Forwards the window-closing event of a DataFieldDialog to its closeDialog method, which hides
 * and disposes it without changing its result.
 */
package com.galrafen.reporttool.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DataFieldDialogWindowListener
        extends WindowAdapter {

    private final DataFieldDialog dialog;

    DataFieldDialogWindowListener(DataFieldDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        dialog.closeDialog(evt);
    }
}

/*
 * Forwards every mouse click on the data field list to DataFieldDialog.lstDataFieldMouseClicked,
 * which acts only on double-clicks.
 */
package com.galrafen.reporttool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DataFieldDialogMouseListener
        extends MouseAdapter {

    private final DataFieldDialog dialog;

    DataFieldDialogMouseListener(DataFieldDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        dialog.lstDataFieldMouseClicked(evt);
    }
}

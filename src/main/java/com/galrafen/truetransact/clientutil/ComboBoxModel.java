package com.galrafen.truetransact.clientutil;

import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;

/**
 * A combo box model over a list of items, shown in list order; the first item starts selected.
 */
public class ComboBoxModel extends DefaultComboBoxModel {

    public ComboBoxModel(ArrayList items) {
        super(items.toArray());
    }
}

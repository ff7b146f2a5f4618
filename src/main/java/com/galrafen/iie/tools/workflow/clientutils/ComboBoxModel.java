package com.galrafen.iie.tools.workflow.clientutils;

import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;

/**
 * A combo box model that shows names and keeps the key of each name: keys and names are parallel
 * lists, so the name at index i belongs to the key at index i.
 */
public class ComboBoxModel extends DefaultComboBoxModel {

    private ArrayList keys;

    public ComboBoxModel(ArrayList keys, ArrayList names) {
        super(names.toArray());
        this.keys = keys;
    }

    /**
     * Returns the key of the selected name, or null when nothing is selected.
     */
    public Object getKeyForSelected() {
        int index = getIndexOf(getSelectedItem());
        return index < 0 ? null : keys.get(index);
    }
}

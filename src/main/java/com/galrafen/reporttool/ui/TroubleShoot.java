/*
 * Modal dialog for editing a list of data field names, kept in step with two maps from name to
 * type. Depending on the constructor the list starts empty, uses a caller's list model, or is
 * filled from the keys of datafieldsMap. Add asks for a name and one of the types String, Number
 * or Date and puts the pair into both maps; Remove deletes the selected names from the list and
 * from both maps. OK only disposes the dialog, after which the caller reads the maps and isChanged
 * through the accessors.
 */
package com.galrafen.reporttool.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

public class TroubleShoot extends javax.swing.JDialog {

    /**
     * Only the list-model constructor creates this list and nothing in the class adds to it; the
     * other constructors leave it null until setNewDataFields is called.
     */
    private List newDataFields;
    /**
     * Start as empty maps so Add and Remove have something to write to in the first two
     * constructors; the map constructor replaces both with the caller's maps, which are then
     * edited in place.
     */
    private LinkedHashMap datafieldsMap = new LinkedHashMap();
    private LinkedHashMap extradatafieldsMap = new LinkedHashMap();
    /**
     * Names shown in lstDataFields; Remove touches the maps only for names it actually removed
     * from here.
     */
    private DefaultListModel listModel;
    /**
     * False at construction; set by Add or Remove even when nothing ends up changed.
     */
    private boolean changed;

    /**
     * Does not show the dialog; main calls show itself.
     */
    public TroubleShoot(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        listModel = new DefaultListModel();
        lstDataFields.setModel(listModel);
        setSize(400, 400);
    }

    /**
     * The caller's model is used directly, so Add and Remove change it in place. The maps start
     * empty here, so names already in the model are not in them. show() blocks for a modal dialog
     * until OK disposes it.
     */
    public TroubleShoot(java.awt.Frame parent, boolean modal, DefaultListModel listmodel) {
        super(parent, modal);
        initComponents();
        changed = false;
        listModel = new DefaultListModel();
        newDataFields = new ArrayList();
        listModel = listmodel;
        lstDataFields.setModel(listModel);
        setSize(400, 400);
        show();
    }

    /**
     * Leaves changed false and newDataFields null; setModel fills the list and shows the dialog,
     * which blocks here when modal.
     */
    public TroubleShoot(java.awt.Frame parent, boolean modal, LinkedHashMap dataFieldsMap, LinkedHashMap extraDataFieldsMap) {
        super(parent, modal);
        initComponents();
        listModel = new DefaultListModel();
        datafieldsMap = dataFieldsMap;
        extradatafieldsMap = extraDataFieldsMap;
        setModel();
    }

    /**
     * Adds each key of datafieldsMap at the next index, so the list keeps the map's insertion
     * order; keys a, b give rows a, b. Keys found only in extradatafieldsMap are not listed.
     */
    private void setModel() {
        int i = 0;
        Iterator iteratorKeys = datafieldsMap.keySet().iterator();
        while (iteratorKeys.hasNext()) {
            listModel.add(i, iteratorKeys.next());
            i++;
        }
        lstDataFields.setModel(listModel);
        setSize(400, 400);
        this.show();
    }

    /**
     * Builds the field list and the OK, Add and Remove buttons.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jScrollPane1 = new javax.swing.JScrollPane();

        lstDataFields = new javax.swing.JList();
        Remove = new javax.swing.JButton();
        btnAdd = new javax.swing.JButton();
        btnOk = new javax.swing.JButton();
        getContentPane().setLayout(new java.awt.GridBagLayout());

        setTitle("TroubleShoot");
        // The window's close button does nothing, so OK is the only way the dialog closes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(250, 138));
        lstDataFields.setBorder(new javax.swing.border.MatteBorder(null));
        lstDataFields.setForeground(new java.awt.Color(51, 51, 255));
        lstDataFields.setSelectionForeground(new java.awt.Color(255, 0, 51));
        lstDataFields.setSelectionBackground(new java.awt.Color(255, 255, 204));
        jScrollPane1.setViewportView(lstDataFields);

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        // The list spans all three columns of row 0; OK, Add and Remove sit below it in columns 0,
        // 1 and 2.
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        getContentPane().add(jScrollPane1, gridBagConstraints1);

        Remove.setText("Remove");
        Remove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                RemoveActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(25, 13, 25, 13);
        getContentPane().add(Remove, gridBagConstraints1);

        btnAdd.setText("Add ");
        btnAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAddActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(23, 13, 25, 13);
        getContentPane().add(btnAdd, gridBagConstraints1);

        btnOk.setText("OK");
        btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(23, 25, 26, 14);
        getContentPane().add(btnOk, gridBagConstraints1);

        pack();
    }//GEN-END:initComponents

    /**
     * changed is set even when either prompt is cancelled. An empty name is accepted. A name
     * already present is not listed again, while the maps only take the new type.
     */
    private void btnAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAddActionPerformed
        changed = true;
        String name = JOptionPane.showInputDialog(this, "Enter Element Name?");
        if (name != null) {
            Object[] obj = {"String", "Number", "Date"};
            Object type = JOptionPane.showInputDialog(this, "Enter Element Type?", "", JOptionPane.WARNING_MESSAGE, null, obj, obj[0]);
            if (type != null) {
                if (!listModel.contains(name)) {
                    listModel.addElement(name);
                }
                // Putting an existing key only overwrites its type; a LinkedHashMap keeps the key
                // at its first insertion position.
                datafieldsMap.put(name, type);
                extradatafieldsMap.put(name, type);
            }
        }

    }//GEN-LAST:event_btnAddActionPerformed

    private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOkActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnOkActionPerformed

    /**
     * Removes every selected name; the maps are changed only for names found in listModel. With
     * nothing selected the loop does nothing, but changed is still set.
     */
    private void RemoveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_RemoveActionPerformed
        changed = true;
        Object[] selected = lstDataFields.getSelectedValues();

        for (int i = 0; i < selected.length; i++) {
            Object obj = selected[i];
            if (listModel.removeElement(obj)) {
                datafieldsMap.remove(obj);
                extradatafieldsMap.remove(obj);
            }
        }
    }//GEN-LAST:event_RemoveActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // This constructor does not show the dialog, so main calls show, which blocks until OK
        // disposes it, and then disposes the owner frame.
        TroubleShoot dlg = new TroubleShoot(new javax.swing.JFrame(), true);
        dlg.show();
        dlg.getOwner().dispose();
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Remove;
    private javax.swing.JButton btnAdd;
    private javax.swing.JButton btnOk;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JList lstDataFields;

    // End of variables declaration//GEN-END:variables

    public List getNewDataFields() {
        return newDataFields;
    }

    /**
     * This method is to set newDataFields set.
     *
     */
    public void setNewDataFields(List newDataFields) {
        this.newDataFields = newDataFields;
    }

    public LinkedHashMap getDatafieldsMap() {
        // Returns the field itself, not a copy, so edits made by the dialog are visible through
        // it.
        return datafieldsMap;
    }

    /**
     * This method is to set datafieldsMap.
     *
     */
    public void setDatafieldsMap(LinkedHashMap datafieldsMap) {
        // Replacing a map after construction redirects later Add and Remove calls but does not
        // rebuild the listed names.
        this.datafieldsMap = datafieldsMap;
    }

    public LinkedHashMap getExtradatafieldsMap() {
        return extradatafieldsMap;
    }

    /**
     * This method is to set extradatafieldsMap.
     *
     */
    public void setExtradatafieldsMap(LinkedHashMap extradatafieldsMap) {
        this.extradatafieldsMap = extradatafieldsMap;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}

/*
 * Shows a list of data field names and lets the user pick one, either by double-clicking an entry
 * or by selecting it and pressing Ok. A pick stores the name in dataField, sets returnVal to true
 * and disposes the dialog, while Cancel sets returnVal to false. Each show method sets up its
 * state, calls show() (which blocks until dispose when the dialog is modal) and returns returnVal;
 * getDataField then gives the chosen name. Mouse clicks and window closing reach the package-level
 * handlers through the two small listener classes.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.reporttool.util.RTConstants;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Class: DataFieldDialog
 * Description: UI for Datafields
 */
public class DataFieldDialog extends JDialog {
    /**
     * Model behind the list; with the DefaultListModel constructor it is the caller's own model,
     * so later changes the caller makes show in the list.
     */
    DefaultListModel lmdDataField;
    String dataField, computeOn;
    /**
     * Set to true by a pick and back to false by Cancel; closing the window leaves it as it was,
     * so a reused dialog can still hold an earlier result.
     */
    boolean returnVal = false;
    /**
     * Compared with RTConstants.ELEMENT_BEAN_PERCENTAGE on a double-click; the Frame constructor
     * leaves it at 0 until showDataFieldDialog sets it.
     */
    int elementType;
    boolean NeworEdit;

    /** Creates new form DataFieldDialog */
    public DataFieldDialog(java.awt.Dialog parent, boolean modal, DefaultListModel lmd, int elementType) {
        super(parent, modal);
        this.initComponents();
        this.elementType = elementType;
        this.setList(lmd);
    }

    /**
     * Copies the elements of lst into a new model; elementType stays 0 here until
     * showDataFieldDialog supplies it.
     */
    public DataFieldDialog(Frame parent, boolean modal, List lst) {
        super(parent, modal);
        this.initComponents();
        this.setList(lst);
    }

    private void setList(DefaultListModel lmd) {
        lmdDataField = lmd;
        lstDataField.setModel(lmdDataField);
    }

    /**
     * A null list returns before setModel, which leaves lmdDataField empty and the JList on the
     * empty model it was created with.
     */
    private void setList(List lst) {
        lmdDataField = new DefaultListModel();
        if (lst == null) {
            return;
        }
        int size = lst.size();
        for (int i = 0; i < size; i++) {
            lmdDataField.addElement(lst.get(i));
        }
        lstDataField.setModel(lmdDataField);
    }

    public boolean showDataFieldDialog(int elementType) {
        this.elementType = elementType;
        this.show();
        return returnVal;
    }

    /**
     * setSelectedValue selects the given name and scrolls to it; a null name, or one not in the
     * list, clears the selection, so the user must pick a row before Ok succeeds.
     */
    public boolean showEditDataFieldDialog(String dataField) {
        this.lstDataField.setSelectedValue(dataField, true);
        this.show();
        return returnVal;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // The scrolled list goes in row 0 and the Ok/Cancel panel in row 1 of the content pane;
        // the mouse listener added to the list is what makes double-click selection work.
        srpDataField = new JScrollPane();
        lstDataField = new JList();
        panButton = new JPanel();
        btnOk = new JButton();
        btnCancel = new JButton();
        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints1;

        setTitle("DATAFIELDS");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLocationRelativeTo(null);
        addWindowListener(new DataFieldDialogWindowListener(this));

        srpDataField.setPreferredSize(new Dimension(250, 400));
        srpDataField.setMinimumSize(new Dimension(250, 400));
        lstDataField.addMouseListener(new DataFieldDialogMouseListener(this));
        srpDataField.setViewportView(lstDataField);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        getContentPane().add(srpDataField, gridBagConstraints1);

        panButton.setLayout(new GridBagLayout());
        btnOk.setText("Ok");
        btnOk.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
        panButton.add(btnOk, gridBagConstraints1);

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
        panButton.add(btnCancel, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        getContentPane().add(panButton, gridBagConstraints1);

        pack();
    }//GEN-END:initComponents

    /**
     * Acts only on a double-click with a row selected. For percentage elements the parent must be
     * a DesignReportTemplate whose computeOn() is non-null; when it is null a message is shown and
     * the dialog stays open. The value is cast to String, so this path expects String entries,
     * while Ok uses toString.
     */
    final void lstDataFieldMouseClicked(MouseEvent evt) {//GEN-FIRST:event_lstDataFieldMouseClicked
        if (evt.getClickCount() == 2) {
            if (lstDataField.getSelectedIndex() == -1) {
                return;
            }

            if (elementType == RTConstants.ELEMENT_BEAN_PERCENTAGE) {
                if ((computeOn = ((DesignReportTemplate) this.getParent()).computeOn()) == null) {
                    JOptionPane.showMessageDialog(this, "Inside MouseClick in DataFielddialog");
                    return;
                }
            }

            dataField = (String) lstDataField.getSelectedValue();

            setDataField(dataField);

            returnVal = true;

            this.dispose();
        }
    }//GEN-LAST:event_lstDataFieldMouseClicked

    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        returnVal = false;
        this.dispose();
    }//GEN-LAST:event_btnCancelActionPerformed

    /**
     * With nothing selected a message is shown and the dialog stays open; any exception is printed
     * and also leaves it open with returnVal unchanged.
     */
    private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOkActionPerformed
        try {
            int index = lstDataField.getSelectedIndex();

            if (index == -1) {
                JOptionPane.showMessageDialog(this, "No Field is Selected.");
                return;
            }

            setDataField(lmdDataField.getElementAt(index).toString());

            returnVal = true;

            this.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnOkActionPerformed

    /**
     * Reached from the window listener on close; it hides and disposes without touching returnVal
     * or dataField.
     */
    final void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
        this.setVisible(false);
        this.dispose();
    }//GEN-LAST:event_closeDialog

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    }
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnOk;
    private javax.swing.JList lstDataField;
    private javax.swing.JPanel panButton;
    private javax.swing.JScrollPane srpDataField;

    /**
     * Null until a pick is made; after that, whatever setDataField last stored.
     */
    public String getDataField() {
        return dataField;
    }

    public void setDataField(String dataField) {
        this.dataField = dataField;
    }
}

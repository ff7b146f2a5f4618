/*
 * Shows a list of parameter names and reports which one the user picked. A caller builds the
 * dialog with a java.util.List, whose elements are copied into a DefaultListModel. It then calls
 * showParameterDialog or showEditParameterDialog, which block while the dialog is modal and return
 * the flag that Ok or a double-click sets to true and Cancel sets to false. The picked entry is
 * kept in paramField and read with getParamField once the show call has returned.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.reporttool.util.RTConstants;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

public class ParameterDialog extends javax.swing.JDialog {

    /**
     * Backing model of lstParameter. Ok reads the picked element from it by index, so it must be
     * the model the JList actually shows.
     */
    DefaultListModel lmdParameter;

    int elementType = RTConstants.ELEMENT_BEAN_DATA_FIELD;

    /**
     * Result returned by both show methods. Only the Ok, double-click and Cancel handlers set it,
     * so closing the window with its close button keeps the previous value, which is false on
     * first use.
     */
    boolean returnVal = false;

    /**
     * Stays null until Ok or a double-click accepts an entry.
     */
    String paramField;

    public ParameterDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    public ParameterDialog(java.awt.Frame parent, boolean modal, java.util.List lst) {
        super(parent, modal);
        initComponents();
        setList(lst);
    }

    private void setList(DefaultListModel lmd) {
        lmdParameter = lmd;
        lstParameter.setModel(lmdParameter);
    }

    /**
     * Copies each element in order, so later changes to lst do not reach the dialog. On null it
     * returns before setModel, so lmdParameter is left as a new empty model that the JList never
     * shows.
     */
    private void setList(java.util.List lst) {
        lmdParameter = new DefaultListModel();
        if (lst == null) {
            return;
        }
        int size = lst.size();

        for (int i = 0; i < size; i++) {
            lmdParameter.addElement(lst.get(i));
        }
        lstParameter.setModel(lmdParameter);
    }

    /**
     * For a modal dialog, show() does not return until a handler or the close button disposes it,
     * so returnVal is read only after the user has acted.
     */
    public boolean showParameterDialog(int elementType) {
        this.elementType = elementType;
        show();
        return returnVal;
    }

    /**
     * Selects dataField and scrolls it into view (the true argument) before showing, so an edit
     * starts on the current value.
     */
    public boolean showEditParameterDialog(String dataField) {
        lstParameter.setSelectedValue(dataField, true);
        show();
        return returnVal;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        srpDataField = new javax.swing.JScrollPane();
        lstParameter = new javax.swing.JList();
        panButton = new javax.swing.JPanel();
        btnOk = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Parameter Dialog");
        srpDataField.setPreferredSize(new java.awt.Dimension(150, 175));
        lstParameter.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lstParameterMouseClicked(evt);
            }
        });

        srpDataField.setViewportView(lstParameter);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(srpDataField, gridBagConstraints);

        panButton.setLayout(new java.awt.GridBagLayout());

        btnOk.setText("Ok");
        btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panButton.add(btnOk, gridBagConstraints);

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panButton.add(btnCancel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        getContentPane().add(panButton, gridBagConstraints);

        pack();
    }//GEN-END:initComponents

    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        returnVal = false;
        dispose();
    }//GEN-LAST:event_btnCancelActionPerformed

    /**
     * Needs a selection: with index -1 it shows a message and the dialog stays open. Otherwise the
     * element's toString() becomes paramField and the dialog closes with returnVal true. Any
     * exception is only printed, and the dialog stays open.
     */
    private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOkActionPerformed
        try {
            int index = lstParameter.getSelectedIndex();
            if (index == -1) {
                JOptionPane.showMessageDialog(this, "No Field is Selected.");
                return;
            }
            setParamField(lmdParameter.getElementAt(index).toString());
            returnVal = true;
            dispose();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnOkActionPerformed

    final void lstParameterMouseClicked(MouseEvent evt) {//GEN-FIRST:event_lstParameterMouseClicked

        // The first click of a double-click selects the row, and the second click arrives here
        // with count 2 and accepts it as Ok does. The cast needs the list elements to be Strings.
        if (evt.getClickCount() == 2 && lstParameter.getSelectedIndex() != -1) {
            paramField = (String) lstParameter.getSelectedValue();
            returnVal = true;
            dispose();
        }

    }//GEN-LAST:event_lstParameterMouseClicked

    /**
     * A hidden JFrame serves as owner. show() blocks because the dialog is modal, and the owner is
     * disposed afterwards.
     */
    public static void main(String args[]) {
        ParameterDialog dlg = new ParameterDialog(new javax.swing.JFrame(), true);
        dlg.show();
        dlg.getOwner().dispose();
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnOk;
    private javax.swing.JList lstParameter;
    private javax.swing.JPanel panButton;
    private javax.swing.JScrollPane srpDataField;
    // End of variables declaration//GEN-END:variables
    
	 public String getParamField() {
		return paramField;
	}
	 
	 public void setParamField(String paramField) {
		this.paramField = paramField;
	}
}

/*
 * Asks which scope a percentage should be computed on: the whole report or one of the given group
 * names, picked from a combo box. The constructor builds the form and fills the combo box but does
 * not show it. showUI displays the dialog and, when it is modal, blocks until OK, Cancel or the
 * close box disposes it, then returns whether OK was pressed. getComputeOn then yields the
 * selected name, or null when the dialog was not confirmed.
 */
package com.galrafen.reporttool.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ComputePercentageUI extends JDialog{
    /**
     * Set to true only by OK with a selection; Cancel and window close leave it false.
     */
    private boolean valid=false;
    public ComputePercentageUI(Frame parent, boolean modal, List groupList) {
        super(parent, modal);
        initComponents();
        initCboComputeOn(groupList);
    }
    
    /**
     * "Report" is always the first entry, followed by the group names in list order. Each element
     * must be a String or the cast throws ClassCastException, and a null list yields just
     * "Report". Because DefaultComboBoxModel selects the first element added, "Report" starts out
     * selected.
     */
    private void initCboComputeOn(List groupList){
        DefaultComboBoxModel cbm=new DefaultComboBoxModel();
        cbm.addElement("Report");
        if (groupList!=null){
            int size=groupList.size();
            for(int i=0;i<size;i++){
                cbm.addElement((String)groupList.get(i));
            }
        }
        cboComputeOn.setModel(cbm);
    }
    
    /**
     * For a non-modal dialog show() returns at once, so the result is false unless OK has already
     * been pressed.
     */
    public boolean showUI(){
        show();
        return valid;
    }
    
    /**return the group name Compute Percent on*/
    public String getComputeOn(){
        // Stays null when valid is false, so callers can treat null as a cancelled dialog.
        String computeOn=null;
        if (valid){
            computeOn=(String)cboComputeOn.getSelectedItem();
        }
        return computeOn;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        GridBagConstraints gridBagConstraints;

        panMain = new JPanel();
        lblComputeOn = new JLabel();
        cboComputeOn = new JComboBox();
        panBtns = new JPanel();
        btnOk = new JButton();
        btnCancel = new JButton();

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        panMain.setLayout(new GridBagLayout());

        lblComputeOn.setText("Compute on");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panMain.add(lblComputeOn, gridBagConstraints);

        cboComputeOn.setMinimumSize(new Dimension(100, 21));
        cboComputeOn.setPreferredSize(new Dimension(100, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panMain.add(cboComputeOn, gridBagConstraints);

        getContentPane().add(panMain, java.awt.BorderLayout.CENTER);

        panBtns.setLayout(new GridBagLayout());

        btnOk.setText("Ok");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panBtns.add(btnOk, gridBagConstraints);

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panBtns.add(btnCancel, gridBagConstraints);

        getContentPane().add(panBtns, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void btnCancelActionPerformed(ActionEvent evt)
    {
        dispose();
    }

    private void btnOkActionPerformed(ActionEvent evt)
    {
       // The selection is normally non-null because "Report" is preselected; the check still keeps
       // valid false if the model has no selection.
       if (cboComputeOn.getSelectedItem()!=null){
          valid = true; 
       }
       dispose();
    }

    /** Closes the dialog */
    private void closeDialog(WindowEvent evt)
    {
        setVisible(false);
        dispose();
    }
    
    public static void main(String args[]) {
        // Passes a null group list, so the combo box offers only "Report".
        new ComputePercentageUI(new JFrame(), true, null).showUI();
    }

    private JButton btnCancel;
    private JButton btnOk;
    private JComboBox cboComputeOn;
    private JLabel lblComputeOn;
    private JPanel panBtns;
    private JPanel panMain;
    
}

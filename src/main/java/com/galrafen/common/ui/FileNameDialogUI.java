/*
 * A modal dialog that asks for a file name. setFileName can fill in a starting name before
 * showDialog shows the dialog and blocks until it closes. OK with a non-empty name stores it,
 * hands it to the IIEConfig when one was given, and makes showDialog return true. Cancel or
 * closing the window disposes the dialog and leaves the result false.
 */
package com.galrafen.common.ui;

import com.galrafen.iie.ui.IIEConfig;

import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FileNameDialogUI extends JDialog {
    
    
    /**
     * Set to true only by setReportName when a name is accepted. Cancel and the window's close box
     * leave it unchanged.
     */
    boolean returnVal = false;
    
    /**
     * Holds the name passed to setFileName or accepted with OK. Cancel keeps the earlier value, so
     * getFileName can still return the prefilled name after a cancel.
     */
    private String fileName;
    /**
     * Set only by the IIEConfig constructor. When it is null, an accepted name is kept only in
     * fileName.
     */
    private IIEConfig iieconfig;

    public FileNameDialogUI(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    public FileNameDialogUI() {
        initComponents();        
    }
    
    public void setFileName(String fileName){
        this.fileName = fileName;
        txtFileName.setText(fileName);
    }
    
     /**
      * Unlike the two-argument constructor, this one creates a dialog with no owner frame, and it
      * stays non-modal until showDialog is called.
      */
     public FileNameDialogUI(IIEConfig iieconfig) {
        initComponents();
        this.iieconfig = iieconfig;

    }
    
    public String getFileName(){
        return fileName;
    }

    public boolean showDialog() {
        // the answer is known only once the dialog is closed
        setModal(true);
        this.show();
        return returnVal;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // The label sits at column 0 and the text field at column 1 of row 0. The button panel
        // spans both columns on row 1.
        java.awt.GridBagConstraints gridBagConstraints;

        txtFileName = new JTextField();
        panBtn = new JPanel();
        btnOk = new JButton();
        btnCancel = new JButton();
        lblFileName = new JLabel();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Closing the window goes through closeDialog, which disposes the dialog like Cancel and
        // leaves returnVal untouched.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        txtFileName.setMinimumSize(new java.awt.Dimension(100, 20));
        txtFileName.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        getContentPane().add(txtFileName, gridBagConstraints);

        panBtn.setLayout(new java.awt.GridBagLayout());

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
        panBtn.add(btnOk, gridBagConstraints);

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
        panBtn.add(btnCancel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        getContentPane().add(panBtn, gridBagConstraints);

        lblFileName.setText("File Name");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        getContentPane().add(lblFileName, gridBagConstraints);

        pack();
    }

    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {
        setReportName();
    }


    public void setReportName() {
        String fileName = txtFileName.getText();
        // Empty text shows a message and keeps the dialog open. Text made only of spaces has a
        // length above zero and is accepted without trimming.
        if (fileName != null && fileName.length() > 0) {
            this.fileName = fileName;
            if (iieconfig != null) {
                iieconfig.setReportName(fileName);
            }
            // Set before dispose, because the blocked showDialog resumes once the dialog is
            // disposed and then reads this flag.
            returnVal = true;
            this.dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Enter Vaild Filename.");

        }

    }

    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Shows the form on its own, modal on a new frame, with nothing prefilled.
        new FileNameDialogUI(new javax.swing.JFrame(), true).show();
    }
    // Variables declaration
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnOk;
    private javax.swing.JLabel lblFileName;
    private javax.swing.JPanel panBtn;
    private javax.swing.JTextField txtFileName;
    // End of variables declaration
}

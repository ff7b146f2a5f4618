/*
 * Shows a dialog for viewing and editing one ReportInfo. Name and creation time are read-only;
 * display text and URL can be changed, the URL only for leaf reports. getUpdatedNode displays the
 * dialog and returns the same ReportInfo object, which Update changes in place after checking that
 * the display text is not blank. Cancel and closing the window hide and dispose the dialog without
 * touching the object. The creation time shown is the node id read as milliseconds since the
 * epoch.
 */
package com.galrafen.common.tools.treebuilder.ui;

import com.galrafen.common.tools.treebuilder.util.ReportInfo;

import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Tools-Tree builder Class
 */
public class NodePropertyDialog extends javax.swing.JDialog {

    /**
     * The object shown and edited in place; Update writes display text and URL back into it, and
     * getUpdatedNode returns it.
     */
    private ReportInfo reportInfo;

    /** Creates new form NodePropertyDialog - Default */
    public NodePropertyDialog(java.awt.Frame parent, boolean modal) {

        super(parent, modal);
        // reportInfo is still null here, so initComponents leaves the fields empty.
        initComponents();
    }

    /** Creates new form NodePropertyDialog */
    public NodePropertyDialog(java.awt.Frame parent, boolean modal, ReportInfo reportInfo) {

        super(parent, modal);
        // Must be set before initComponents, which reads reportInfo to fill the text fields.
        this.reportInfo = reportInfo;
        initComponents();

        // Runs after initComponents so it can replace the generic title set there and lock the URL
        // field created there; this constructor needs a non-null reportInfo.
        if (reportInfo.isLeaf()) {

            setTitle("Report Property Updation");
        } else {

            setTitle("Group Property Updation");
            txtUrl.setEditable(false);
        }

    }

    /**
     * For a modal dialog, show() blocks until Update, Cancel or closing the window hides it, so
     * the returned object then carries any edits. The same instance comes back whether or not
     * anything changed, and a non-modal dialog returns at once.
     */
    public ReportInfo getUpdatedNode() {
        show();
        return reportInfo;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        buttonGroup = new javax.swing.ButtonGroup();
        dataPanel = new javax.swing.JPanel();
        lblName = new javax.swing.JLabel();
        txtName = new javax.swing.JTextField();
        lblDisplyText = new javax.swing.JLabel();
        txtDisplayText = new javax.swing.JTextField();
        lblUrl = new javax.swing.JLabel();
        txtUrl = new javax.swing.JTextField();
        lblCreationTime = new javax.swing.JLabel();
        txtCreationTime = new javax.swing.JTextField();
        buttonPanel = new javax.swing.JPanel();
        updateButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // The three-argument constructor replaces this title once initComponents returns.
        setTitle("Node Proprty Editor");
        setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        setName("propDialog");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(java.awt.event.WindowEvent evt) {

                closeDialog(evt);
            }
        });

        // Labels sit in column 0, anchored EAST, with their fields in column 1, one row per
        // property for gridy 0 to 3.
        dataPanel.setLayout(new java.awt.GridBagLayout());

        lblName.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblName.setText("Name");

        java.awt.GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 10, 4, 4);
        dataPanel.add(lblName, gridBagConstraints1);

        // Name is display-only; Update never writes it back.
        txtName.setEditable(false);
        txtName.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        txtName.setText(reportInfo == null ? "" : reportInfo.getName());
        txtName.setToolTipText("Report/Group Name");

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 10);
        dataPanel.add(txtName, gridBagConstraints1);

        lblDisplyText.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblDisplyText.setText("Display Text");

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 10, 4, 4);
        dataPanel.add(lblDisplyText, gridBagConstraints1);

        txtDisplayText.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        txtDisplayText.setText(reportInfo == null ? "" : reportInfo.getDisplayText());
        txtDisplayText.setToolTipText("Text to be displayed for Report/Group");

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        // This is the only nonzero weightx, so column 1 takes any extra width, and the other
        // fields in that column fill HORIZONTAL and widen with it.
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 10);
        dataPanel.add(txtDisplayText, gridBagConstraints1);

        lblUrl.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblUrl.setText("URL");

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 10, 4, 4);
        dataPanel.add(lblUrl, gridBagConstraints1);

        // Editable by default; the three-argument constructor locks it for group nodes, and Update
        // copies its text back either way.
        txtUrl.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        txtUrl.setText(reportInfo == null ? "" : reportInfo.getUrl());
        txtUrl.setToolTipText("Report URL");

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 10);
        dataPanel.add(txtUrl, gridBagConstraints1);

        lblCreationTime.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblCreationTime.setText("Creation Time");

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        dataPanel.add(lblCreationTime, gridBagConstraints1);

        txtCreationTime.setEditable(false);
        txtCreationTime.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        // Date reads the id as milliseconds since the epoch, and toString formats it in the
        // default time zone; an id of 0 shows the epoch instant itself.
        txtCreationTime.setText(reportInfo == null ? "" : new Date(reportInfo.getId()).toString());
        txtCreationTime.setToolTipText("Report/Group Creation Time");

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 10);
        dataPanel.add(txtCreationTime, gridBagConstraints1);

        getContentPane().add(dataPanel, java.awt.BorderLayout.CENTER);

        updateButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        updateButton.setText("Update");
        updateButton.setToolTipText("Update the node properties");
        updateButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                updateButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(updateButton);

        cancelButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        cancelButton.setText("Cancel");
        cancelButton.setToolTipText("Cancel, go to tree");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                cancelButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(cancelButton);

        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        //Center the dialog

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // The fixed size is centred with integer division: on a 1280 by 800 screen, x = (1280 -
        // 350) / 2 = 465 and y = (800 - 165) / 2 = 317, with the half pixel dropped.
        int width = 350;
        int height = 165;
        setBounds((screenSize.width - width) / 2, (screenSize.height - height) / 2, width, height);

    }//GEN-END:initComponents

    /**
     * Blank or whitespace-only display text shows an error box and keeps the dialog open for
     * another try; otherwise display text and URL are copied into reportInfo before the dialog
     * closes.
     */
    private void updateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_updateButtonActionPerformed

        if (txtDisplayText.getText() == null || txtDisplayText.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(
                    this,
                    "Display Text can't be empty.",
                    "Updation Error",
                    JOptionPane.ERROR_MESSAGE);
        } else {
            reportInfo.setDisplayText(txtDisplayText.getText());
            reportInfo.setUrl(txtUrl.getText());

            // Hiding the dialog lets the show() call in getUpdatedNode return for a modal dialog;
            // dispose then releases its native window resources.
            setVisible(false);
            dispose();
        }
    }//GEN-LAST:event_updateButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed

        // Leaves reportInfo untouched, so getUpdatedNode returns it with the values it had before
        // the dialog opened.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_cancelButtonActionPerformed

    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog

        // Same effect as Cancel, run from the window-closing listener.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel dataPanel;
    private javax.swing.JLabel lblCreationTime;
    private javax.swing.JLabel lblDisplyText;
    private javax.swing.JLabel lblName;
    private javax.swing.JLabel lblUrl;
    private javax.swing.JTextField txtCreationTime;
    private javax.swing.JTextField txtDisplayText;
    private javax.swing.JTextField txtName;
    private javax.swing.JTextField txtUrl;
    private javax.swing.JButton updateButton;
    // End of variables declaration//GEN-END:variables
}

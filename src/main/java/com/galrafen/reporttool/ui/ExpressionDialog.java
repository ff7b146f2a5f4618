/*
 * A Swing dialog that collects three strings for a conditional expression: a flag name, a flag
 * value and a display column. The flag name and display column fields are read-only and are filled
 * from a DataFieldDialog, which is built from the same list model and element type this dialog was
 * given; the flag value is typed in. The constructors that take a list model size and show the
 * dialog themselves, so a caller constructs it and reads flagName, flagValue, dispName and
 * returnVal after show() returns. OK copies the three fields out only when none is empty, and EXIT
 * restores the values passed in at construction.
 */
package com.galrafen.reporttool.ui;

public class ExpressionDialog extends javax.swing.JDialog {

    /**
     * List model handed unchanged to every DataFieldDialog this dialog opens; it stays null when
     * the two-argument constructor is used.
     */
    private javax.swing.DefaultListModel data;
    /**
     * Passed together with data to each DataFieldDialog; it is 0 unless a constructor or
     * setElementType sets it.
     */
    public int elementType ;
    public String flagName;
    public String flagValue;
    public String dispName;
    /**
     * True only after OK with all three fields non-empty, and false after EXIT; if neither button
     * is used it keeps the default false.
     */
    public boolean returnVal;
    /**
     * The three temp fields hold the values given to the seven-argument constructor so that EXIT
     * can put them back; with the other constructors they stay null.
     */
    private String tempflagname;
    private String tempdispname;
    private String tempflagvalue;
    
    /** Creates new form ExpressionDialog
     * @param parent
     * @param modal */
    public ExpressionDialog(java.awt.Frame parent, boolean modal) {
        // This form sets no data, location or size and does not show the dialog, so the size comes
        // from pack() alone; main uses it.
        super(parent, modal);
        initComponents(); 
    }
    
    /** Creates new form ExpressionDialog
     * @param parent
     * @param modal */
    public ExpressionDialog(java.awt.Frame parent, boolean modal, javax.swing.DefaultListModel data, int elementType) {
        super(parent, modal);
        this.data = data;
        this.elementType = elementType;
        initComponents();
        // Location and size are set after initComponents because its pack() call would otherwise
        // decide the size; 250x200 replaces the packed size.
        this.setLocation(300, 200);
        this.setSize(250, 200);
        // Shown last, so every field is ready first; for a modal dialog this call blocks until OK
        // or EXIT disposes it, and the constructor returns with the results already set.
        this.show();
    }
    
    public ExpressionDialog(java.awt.Frame parent, boolean modal, javax.swing.DefaultListModel data, int elementType, String flagname, String flagvalue, String dispname) {
        super(parent, modal);
        this.data = data;
        this.elementType = elementType;
        initComponents();
        this.setLocation(300, 200);
        this.setSize(250, 200);
        tempflagname = flagname;
        tempdispname = dispname;
        tempflagvalue = flagvalue;
        // The text fields are filled only after initComponents, because the fields do not exist
        // before it runs.
        txtdispName.setText(dispname);
        txtflagName.setText(flagname);
        txtflagValue.setText(flagvalue);
        this.show();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
        jPanel2 = new javax.swing.JPanel();
        lblflagName = new javax.swing.JLabel();
        lblflagValue = new javax.swing.JLabel();
        txtflagName = new javax.swing.JTextField();
        lbldispName = new javax.swing.JLabel();
        txtflagValue = new javax.swing.JTextField();
        btnFlagName = new javax.swing.JButton();
        btnDispName = new javax.swing.JButton();
        btnOk = new javax.swing.JButton();
        txtdispName = new javax.swing.JTextField();
        btnCancel = new javax.swing.JButton();

        setTitle("Conditional Builder");
        // The window's close box does nothing, so OK and EXIT are the only ways to end the dialog,
        // and they are the only code that sets the result fields.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Rows of the grid: 0 flag name, 1 flag value, 2 display column, 3 OK and EXIT; column 1
        // holds the text fields and column 2 the picker buttons.
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel2.setEnabled(false);
        lblflagName.setText("Choose Flag Name");
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(lblflagName, gridBagConstraints1);

        lblflagValue.setText("Flag Value");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.ipadx = 4;
        gridBagConstraints1.ipady = 4;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(lblflagValue, gridBagConstraints1);

        // Read-only, so the flag name changes only through btnFlagName or the seven-argument
        // constructor.
        txtflagName.setEditable(false);
        txtflagName.setMinimumSize(new java.awt.Dimension(100, 21));
        txtflagName.setPreferredSize(new java.awt.Dimension(100, 21));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        jPanel2.add(txtflagName, gridBagConstraints1);

        lbldispName.setText("Display Column");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel2.add(lbldispName, gridBagConstraints1);

        txtflagValue.setMinimumSize(new java.awt.Dimension(100, 21));
        txtflagValue.setPreferredSize(new java.awt.Dimension(100, 21));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        jPanel2.add(txtflagValue, gridBagConstraints1);

        btnFlagName.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        btnFlagName.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/data_field.gif")));
        btnFlagName.setToolTipText("Add Data Field");
        btnFlagName.setBorder(null);
        btnFlagName.setMinimumSize(new java.awt.Dimension(25, 25));
        btnFlagName.setPreferredSize(new java.awt.Dimension(25, 25));
        btnFlagName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFlagNameActionPerformed(evt);
            }
        });

        // Added with default constraints, so its grid cell is not fixed here and depends on the
        // component added just before it.
        jPanel2.add(btnFlagName, new java.awt.GridBagConstraints());

        btnDispName.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        btnDispName.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/data_field.gif")));
        btnDispName.setToolTipText("Add Data Field");
        btnDispName.setBorder(null);
        btnDispName.setMinimumSize(new java.awt.Dimension(25, 25));
        btnDispName.setPreferredSize(new java.awt.Dimension(25, 25));
        btnDispName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDispNameActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        jPanel2.add(btnDispName, gridBagConstraints1);

        btnOk.setText("OK");
        btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.insets = new java.awt.Insets(5, 0, 0, 0);
        jPanel2.add(btnOk, gridBagConstraints1);

        txtdispName.setEditable(false);
        txtdispName.setMinimumSize(new java.awt.Dimension(100, 21));
        txtdispName.setPreferredSize(new java.awt.Dimension(100, 21));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        jPanel2.add(txtdispName, gridBagConstraints1);

        btnCancel.setText("EXIT");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.RELATIVE;
        gridBagConstraints1.insets = new java.awt.Insets(5, 0, 0, 0);
        jPanel2.add(btnCancel, gridBagConstraints1);

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        pack();
        
    }//GEN-END:initComponents
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private javax.swing.JButton btnDispName;
    private javax.swing.JButton btnFlagName;
    private javax.swing.JButton btnOk;
    private javax.swing.JButton btnCancel;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JLabel lbldispName;
    private javax.swing.JLabel lblflagName;
    private javax.swing.JLabel lblflagValue;
    private javax.swing.JTextField txtdispName;
    private javax.swing.JTextField txtflagName;
    private javax.swing.JTextField txtflagValue;
    // End of variables declaration//GEN-END:variables

    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        // Cancel puts back the constructor values; after the four-argument constructor these are
        // null, so the three results become null.
        flagName = tempflagname;
        flagValue = tempflagvalue;
        dispName = tempdispname;
        returnVal = false;
        this.dispose();
    }//GEN-LAST:event_btnCancelActionPerformed

    private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOkActionPerformed
        // The checks run in the order display name, flag name, flag value, and the first empty one
        // shows a message and leaves the dialog open. Only the exact empty string is rejected, so
        // a value made only of spaces passes.
        if(txtdispName.getText().equals(""))
        {
            javax.swing.JOptionPane.showMessageDialog(this,"Missing Display Name");
        }
        else
        {
            if(txtflagName.getText().equals(""))
            {
                javax.swing.JOptionPane.showMessageDialog(this,"Missing Flag Name");
            }
            else
            {
                if(txtflagValue.getText().equals(""))
                {
                    javax.swing.JOptionPane.showMessageDialog(this,"Missing Flag Value");
                }
                else
                {
                    // Reached only when all three fields are non-empty; the result flag is set
                    // before the values are copied and the dialog is disposed.
                    returnVal = true;
                    flagName = txtflagName.getText();
                    flagValue = txtflagValue.getText();
                    dispName = txtdispName.getText();
                    this.dispose();
                }
            }
        }
    }//GEN-LAST:event_btnOkActionPerformed

    private void btnDispNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDispNameActionPerformed
        // Opens the field picker and then overwrites the display column text with whatever
        // getDataField returns once the picker's show() returns.
        DataFieldDialog dfd = new DataFieldDialog(this, true, data, elementType);
        dfd.setLocation(0,0);
        dfd.setSize(175,275);
        dfd.show();
        txtdispName.setText(dfd.getDataField());
    }//GEN-LAST:event_btnDispNameActionPerformed

    private void btnFlagNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnFlagNameActionPerformed
        // Same picker flow as for the display column, but the result replaces the flag name text.
        DataFieldDialog dfd = new DataFieldDialog(this, true, data, elementType);
        dfd.setLocation(0,0);
        dfd.setSize(175,275);
        dfd.show();
        txtflagName.setText(dfd.getDataField());
    }//GEN-LAST:event_btnFlagNameActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // main uses the two-argument constructor, so any picker it opens receives a null list
        // model and element type 0.
        new ExpressionDialog(new javax.swing.JFrame(), true).show();
    }

    public String getFlagName() {
        return flagName;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public String getFlagValue() {
        return flagValue;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }

    public String getDispName() {
        return dispName;
    }

    public void setDispName(String dispName) {
        this.dispName = dispName;
    }

    public int getElementType() {
        return elementType;
    }

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }

    /**
     * The accessor is spelled isReturnval and reads the returnVal field.
     */
    public boolean isReturnval() {
        return returnVal;
    }

    public void setReturnval(boolean returnVal) {
        this.returnVal = returnVal;
    }
    
}

package com.galrafen.reporttool.test;

/**
 * Modal dialog whose layout is built inside the GEN markers.
 */
public class testtest extends javax.swing.JDialog {
    
    /** Creates new form testtest */
    public testtest(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jTextField1 = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();

        jTextField1.setText("jTextField1");
        jTextField1.addKeyListener(new KeyReleaseHandler(this));

        // Closing disposes only this dialog, not the parent frame created in main.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel2.setLayout(new java.awt.BorderLayout());

        jPanel2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        // Both scroll bars always show. The 300 by 100 preferred size sets the dialog's size after
        // pack.
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(300, 100));
        jScrollPane1.setAutoscrolls(true);
        // The text field is the scroll pane's view.
        jScrollPane1.setViewportView(jTextField1);
        jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanel2, java.awt.BorderLayout.NORTH);

        pack();
    }//GEN-END:initComponents

    // Key releases in the text field need no handling.
    void jTextField1KeyReleased(java.awt.event.KeyEvent evt) {
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        testtest dlg = new testtest(new javax.swing.JFrame(), true);
        // show() on a modal dialog blocks until the dialog is closed.
        dlg.show();
        dlg.getOwner().dispose();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration//GEN-END:variables
    
}

package com.galrafen.charttool.ui;

/**
 * The class contains methods declaration to create a user interface for entering,
 * editing, displaying data.
 *
 */

public class ChartUI extends javax.swing.JFrame {

    /** Creates new form ChartUI */
    public ChartUI() {
        initComponents ();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jList1 = new javax.swing.JList();

        // Closing the window ends the whole JVM through exitForm.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jButton1.setText("Back");
        // Default constraints use RELATIVE positions, so the buttons line up left to right in the
        // order they are added.
        jPanel1.add(jButton1, new java.awt.GridBagConstraints());

        jButton2.setText("Next");
        jPanel1.add(jButton2, new java.awt.GridBagConstraints());

        jButton3.setText("Finish");
        jPanel1.add(jButton3, new java.awt.GridBagConstraints());

        jButton4.setText("Cancel");
        jPanel1.add(jButton4, new java.awt.GridBagConstraints());

        // The buttons sit along the bottom, and jPanel2 in CENTER takes the remaining space.
        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jScrollPane1.setViewportView(jList1);

        // Default constraints have no fill and zero weight, so the scroll pane keeps its preferred
        // size, centred in jPanel2.
        jPanel2.add(jScrollPane1, new java.awt.GridBagConstraints());

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        // Must run after every component is added, because it sizes the frame from their preferred
        // sizes.
        pack();
    }//GEN-END:initComponents

    /** Exit the Application */
    final void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Exit status is always 0.
        System.exit (0);
    }//GEN-LAST:event_exitForm

    /**
    * @param args the command line arguments
    */
    public static void main (String args[]) {
        new ChartUI ().show ();
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JList jList1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    // End of declaration of variable

}

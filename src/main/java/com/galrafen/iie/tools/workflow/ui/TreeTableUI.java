package com.galrafen.iie.tools.workflow.ui;

import javax.swing.JFrame;

public class TreeTableUI extends JFrame {
    
    /** Creates new form TreeTableUI */
    public TreeTableUI() {
        initComponents ();
    }
    

    /**
     * pack() runs with no components added, so the frame is sized to little more than its
     * decorations.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        pack();
    }//GEN-END:initComponents
    
    /** Exit the Application */
    final void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Ends the whole JVM with status 0, not just this frame.
        System.exit (0);
    }//GEN-LAST:event_exitForm
    

    /** 
    * @param args the command line arguments 
    */
    public static void main (String args[]) {
        new TreeTableUI ().show ();
    }
    

}

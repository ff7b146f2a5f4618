/*
 * Shows a small frame with a fixed heading label at the top and an error message label in the
 * center, and ends the JVM when the window is closed. The message constructor builds and packs the
 * layout first and then sets the text. The no-argument constructor, also used by main, leaves the
 * message label empty.
 */
package com.galrafen.iie.ui;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class IIE_Error_Home extends JFrame {
    
    /** Creates new form IIE_Error_Home */
    public IIE_Error_Home() {
        initComponents();
    }
    
    public IIE_Error_Home(String msg) {
        initComponents();
        populateComponents(msg);
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });
        
        jLabel1.setText("Information Integration Engine");
        jLabel1.setToolTipText("null");
        jLabel1.setVerticalTextPosition(SwingConstants.BOTTOM);
        
        getContentPane().add(jLabel1, BorderLayout.NORTH);
        
        
        // Minimum and preferred size are fixed at 100 by 16, so pack gives the message area that
        // size whether or not text is present, and a longer message set afterwards does not widen
        // the frame.
        jLabel2.setMinimumSize(new java.awt.Dimension(100, 16));
        jLabel2.setName("errormsg");
        jLabel2.setPreferredSize(new java.awt.Dimension(100, 16));
        
        getContentPane().add(jLabel2, BorderLayout.CENTER);
        
        
        pack();
    }

    /** Exit the Application */
    final void exitForm(WindowEvent evt) {
        System.exit(0);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        new IIE_Error_Home().show();
    }
    
    private void populateComponents(String msg){
        jLabel2.setText(msg);
    }
    
    // Variables declaration
    private JLabel jLabel2;
    private JLabel jLabel1;
    // End of variables declaration
    
}

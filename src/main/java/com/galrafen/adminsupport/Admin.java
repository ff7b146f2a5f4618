/*
 * Shows a screen-sized main window whose single Admin menu opens one of two support frames or ends
 * the program. main sets the system look and feel and builds the frame. The constructor runs
 * initComponents, which creates the desktop pane and the menu and wires each item to its handler.
 * main then sizes the frame to the screen. Each click on a support item creates a new
 * DBBeanGenerator or GUISupportFrame and passes it to showScreen for placement. The Exit item and
 * the window-close event both end in exitForm.
 */
package com.galrafen.adminsupport;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Main screen for Admin Support Programs
 *
 */
public class Admin extends JFrame {
    
    /**
     * Fills the whole content area through the GridBag weights set in initComponents. The support
     * frames open as separate windows, not inside this pane.
     */
    private JDesktopPane jDesktopPane1;
    private JMenuBar jmbrAdmin;
    private JMenu mnuAdmin;
    private JMenuItem mitGUISupport;
    private JMenuItem mitDBSupport;
    private JSeparator sptLine;
    private JMenuItem mitExit;
    
    public Admin() {
        initComponents();
    }
  
    private void initComponents() {//GEN-BEGIN:initComponents
        jDesktopPane1 = new JDesktopPane();
        jmbrAdmin = new JMenuBar();
        mnuAdmin = new JMenu();
        mitGUISupport = new JMenuItem();
        mitDBSupport = new JMenuItem();
        sptLine = new JSeparator();
        mitExit = new JMenuItem();

        getContentPane().setLayout(new GridBagLayout());

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        // With fill BOTH and weights of 1.0, the desktop pane takes all extra space when main
        // resizes the frame. With zero weights, GridBag would keep the pane at its preferred size
        // in the middle.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jDesktopPane1, gridBagConstraints);

        mnuAdmin.setText("Admin");
        mitGUISupport.setText("GUI Support");
        mitGUISupport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mitGUISupportActionPerformed(evt);
            }
        });

        mnuAdmin.add(mitGUISupport);

        mitDBSupport.setText("DB Support");
        mitDBSupport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mitDBSupportActionPerformed(evt);
            }
        });

        mnuAdmin.add(mitDBSupport);

        // The separator sets Exit apart from the two support items above it.
        mnuAdmin.add(sptLine);

        mitExit.setText("Exit");
        mitExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mitExitActionPerformed(evt);
            }
        });

        mnuAdmin.add(mitExit);

        jmbrAdmin.add(mnuAdmin);

        setJMenuBar(jmbrAdmin);

        // pack gives the frame its preferred size, which main later replaces with a screen-based
        // size.
        pack();
    }//GEN-END:initComponents

    private void mitExitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mitExitActionPerformed
        // Passes null because exitForm never reads its event argument.
        exitForm(null);
    }//GEN-LAST:event_mitExitActionPerformed
    
    private void mitDBSupportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mitDBSupportActionPerformed
        DBBeanGenerator dbGen = new DBBeanGenerator();
        showScreen(dbGen);
    }//GEN-LAST:event_mitDBSupportActionPerformed

    private void mitGUISupportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mitGUISupportActionPerformed
        GUISupportFrame guiSupport = new GUISupportFrame();
        showScreen(guiSupport);
    }//GEN-LAST:event_mitGUISupportActionPerformed
    
    /**
     * Clamps the width and height to the screen only to work out the location. This method never
     * resizes the frame itself.
     */
    private void showScreen(JFrame frm) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frm.getSize();
        if (frameSize.height > screenSize.height)
            frameSize.height = screenSize.height;
        if (frameSize.width > screenSize.width)
            frameSize.width = screenSize.width;
        // On a 1024x768 screen, a 400x300 frame lands at x = (1024-400)/2+16 = 328 and y =
        // (768-300)/2 = 234. The +16 shifts it right of true centre.
        frm.setLocation((screenSize.width - frameSize.width) / 2 + 16, (screenSize.height - frameSize.height) / 2);
        frm.show();
    }
    
    /** Exit the Application */
    final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Ends the JVM with status 0, which also closes every support frame opened from this
        // window.
        System.exit(0);
    }//GEN-LAST:event_exitForm
    
    public static void main(String args[]) {
        try {
            // If the system look and feel cannot be set, the error is ignored and Swing keeps its
            // default.
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
        }
        
        Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
        
        Admin frm = new Admin();
        Dimension frameSize = frm.getSize();
        // Takes the full screen width and all but 30 pixels of the height, replacing the size pack
        // set in the constructor.
        frm.setSize(screenSize.width, screenSize.height - 30);
        frm.show();
    }
}

package com.galrafen.reporttool.ui;

import javax.swing.JInternalFrame;

/**
 * Top-level window that hosts an internal frame. Closing it ends the whole application.
 */
public class LoadServer extends javax.swing.JFrame
{
      public LoadServer()
      {
            initComponents();
      }

      /**
       * pack has already run in initComponents before frm is added, so the window is not resized
       * to fit frm.
       */
      public LoadServer(JInternalFrame frm)
      {
            initComponents();
            this.setTitle("Load From Server");
            frm.setVisible(true);
            frm.setSize(400,400);
            // frm cannot be closed on its own and goes away only with this window.
            frm.setClosable(false);
            getContentPane().add(frm,java.awt.BorderLayout.CENTER);
      }

      // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents

      private void initComponents()//GEN-BEGIN:initComponents
      {
            addWindowListener(new java.awt.event.WindowAdapter()
            {
                  public void windowClosing(java.awt.event.WindowEvent evt)
                  {
                        exitForm(evt);
                  }
            });

            pack();
      }//GEN-END:initComponents

      /** Exit the Application */
      final void exitForm(java.awt.event.WindowEvent evt)//GEN-FIRST:event_exitForm
      {
            // Ends the whole JVM, not just this window.
            System.exit(0);
      }//GEN-LAST:event_exitForm

      // </editor-fold>

      /**
       * @param args the command line arguments
       */
      public static void main(String args[])
      {
            new LoadServer().show();
      }

      // Variables declaration - do not modify//GEN-BEGIN:variables
      // End of variables declaration//GEN-END:variables

}

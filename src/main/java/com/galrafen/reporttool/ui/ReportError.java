/*
 * A dialog that shows an error text, read-only, under a title the caller gives, with OK to close
 * and a button that writes the text to a file. The four-argument constructor sets the title and
 * text after initComponents, replacing the defaults set there, and turns off editing. Saving asks
 * for a path with a file chooser, writes the text line by line, and reports success or the
 * exception message in a message box.
 */
package com.galrafen.reporttool.ui;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;

public class ReportError extends javax.swing.JDialog {
    
    /** Creates new form ReportError */
    public ReportError(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setSize(420,325);
    }
    
    /**
     * setSize after initComponents overrides the size that pack() computed, giving a fixed 420 by
     * 325 window.
     */
    public ReportError(java.awt.Frame parent, boolean modal,String Title, String error) {
        super(parent, modal);
        initComponents();
        setTitle(Title);
        txtAreaError.setText(error);
        txtAreaError.setEditable(false);
        setSize(420,325);        
    }
    private void initComponents() {//GEN-BEGIN:initComponents
        jScrollPane1 = new javax.swing.JScrollPane();
        txtAreaError = new javax.swing.JTextArea();
        jPanel1 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        setTitle("Error Dialog");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(400, 200));
        jScrollPane1.setMaximumSize(new java.awt.Dimension(400, 300));
        jScrollPane1.setMinimumSize(new java.awt.Dimension(400, 300));
        txtAreaError.setColumns(100);
        txtAreaError.setRows(100);
        // Default text, replaced by the four-argument constructor.
        txtAreaError.setText("alice\nbob\ncarol\ndave\neve\nfrank");
        txtAreaError.setBackground(new java.awt.Color(240, 242, 245));
        txtAreaError.setForeground(new java.awt.Color(0, 0, 255));
        // A JScrollPane sizes its view from the preferred size, so this fixed 840 by 6820 sets the
        // scrollable area whatever the length of the text.
        txtAreaError.setPreferredSize(new java.awt.Dimension(840, 6820));
        txtAreaError.setMinimumSize(new java.awt.Dimension(200, 200));
        jScrollPane1.setViewportView(txtAreaError);

        getContentPane().add(jScrollPane1, new java.awt.GridBagConstraints());

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jButton1.setPreferredSize(new java.awt.Dimension(60, 23));
        jButton1.setMaximumSize(new java.awt.Dimension(60, 23));
        jButton1.setLabel("OK");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 10);
        jPanel1.add(jButton1, gridBagConstraints1);

        jButton2.setText("Save To File");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(0, 8, 0, 8);
        jPanel1.add(jButton2, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(12, 0, 12, 0);
        getContentPane().add(jPanel1, gridBagConstraints1);

        pack();
    }//GEN-END:initComponents
    
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        JFileChooser jfc=null;
        try{
            jfc=new JFileChooser();
            // Only APPROVE_OPTION goes on; cancelling or closing the chooser writes nothing and
            // shows no message.
            if(jfc.showSaveDialog(null) == JFileChooser.APPROVE_OPTION){
                String pathName = jfc.getSelectedFile().getAbsolutePath();
                // The suffix is added only when ".txt" appears nowhere in the path: "log" becomes
                // "log.txt", while "a.txt.bak" is kept as it is.
                if(pathName.indexOf(".txt")==-1)    pathName += ".txt";
                BufferedWriter bw = null;
                try {
                    // false means an existing file is overwritten rather than appended to.
                    bw = new BufferedWriter(new FileWriter(pathName,false)); 
                    // StringTokenizer returns no empty tokens, so blank lines in the text are not
                    // written. Each remaining line ends with the platform line separator from
                    // newLine().
                    StringTokenizer st=new StringTokenizer(txtAreaError.getText(),"\n");
                    while(st.hasMoreTokens()){
                        bw.write(st.nextToken());
                        bw.newLine();
                    }
                }finally {
                    // Closing in finally releases the file even when a write throws. bw is still
                    // null if opening the file failed.
                    if(bw != null)  bw.close();
                }
                // Reached only when writing and closing succeeded. Any exception skips this
                // message and is reported instead.
                javax.swing.JOptionPane.showMessageDialog(null,"Saved Successfully");
            }
            
        }catch(Exception e){
            e.printStackTrace();
            // The failure message includes e.getMessage(), which may be null for some exceptions.
            javax.swing.JOptionPane.showMessageDialog(null,"Save failed: " + e.getMessage(),
                    "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        } finally{
            jfc=null;
        }
    }//GEN-LAST:event_jButton2ActionPerformed
    
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton1ActionPerformed
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // A hidden JFrame serves as owner. The modal show() blocks until OK or the close button
        // disposes the dialog, and then the owner is disposed too.
        ReportError dlg = new ReportError(new javax.swing.JFrame(), true);
        dlg.show();
        dlg.getOwner().dispose();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea txtAreaError;
    // End of variables declaration//GEN-END:variables
    
}

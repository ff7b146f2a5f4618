/*
 * Lets a user pick a folder, then rewrites the report templates in it whose path contains
 * "_ClientConfig". main asks for a directory and passes it to the three-argument constructor,
 * which stores it in filePath, shows it in a read-only field and opens the modal dialog. Pressing
 * Migrate sends filePath to migrateTemplates, which reads each matching template, sets the group
 * name of qualifying leaf elements to "Default" and writes the template back to the same file. It
 * then reports success and disposes the dialog.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.reporttool.util.RTConstants;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ReportBean;
import com.galrafen.reporttool.util.RnWReportTemplate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Migrates the existing "_ClientConfig" templates of a folder.
 */
public class TemplateMigrationUI extends JDialog {
    
    /**
     * Folder to migrate; set only by the three-argument constructor and read when Migrate is
     * pressed.
     */
    private File filePath;
    private JButton btnMigrate;
    private JPanel jPanel1;
    private JLabel pathLbl;
    private JTextField txtPath;
    
    
    /**
     * Builds the components only, without storing a folder or showing the dialog.
     */
    public TemplateMigrationUI(Frame parent, boolean modal){
        super(parent, modal);
        initComponents();
    }
    
    /**
     * initComponents must run first because txtPath is created there. For a modal dialog show()
     * blocks, so this constructor returns only after the dialog has been disposed.
     */
    public TemplateMigrationUI(Frame parent, boolean modal, File path) {
        super(parent, modal);
        initComponents();
        filePath=path;
        txtPath.setText(filePath.toString());
        this.show();
    }
    
    /**
     * Looks only at the direct entries of path, not inside subfolders. The marker is searched for
     * in the absolute path, so the folder part of the name counts as well.
     */
    private void migrateTemplates(File path) {
        
        ReportBean repBean = null;
        HierarchyNode root = null;
        HierarchyNode childNode = null;
        HierarchyNode leafNode = null;
        String fileName;
        File[] files = path.listFiles();
        File newFile;
        int n = files.length;
        
        for (int ii = 0; ii < n; ii++) {
            newFile = files[ii];
            fileName = newFile.getAbsolutePath();
            if (fileName.indexOf("_ClientConfig") != -1) {
                repBean = (ReportBean)RnWReportTemplate.read(fileName);
                root = (HierarchyNode)repBean.getTreeModel().getRoot();
                // Visits exactly two levels below the root: each child of the root and each child
                // of that child. The user object of every such grandchild is cast to ReportInfo,
                // so another type there throws ClassCastException and ends the whole run.
                for (int i=0;i<root.getChildCount();i++) {
                    childNode = (HierarchyNode)root.getChildAt(i);
                    for (int j=0;j<childNode.getChildCount();j++) {
                        leafNode = (HierarchyNode)childNode.getChildAt(j);
                        leafNode.getUserObject().toString();
                        ElementBean element = ((ReportInfo)leafNode.getUserObject()).getElement(); 
                        // elements of type 11 are put into the default group
                        if (element.getType()==RTConstants.ELEMENT_BEAN_ITEM_COUNT) {
                            element.setGroupName("Default");
                        }
                    }
                }
                // The template is written back to the same path whether or not any element was
                // changed.
                RnWReportTemplate.write(repBean, fileName);
            }
            else {
                // Entries without the marker, subfolders included, are left untouched and only
                // logged.
                System.out.println("Invalid File"+fileName);
            }
        }
        // Shown once after the loop whatever number of files matched, zero included; dispose then
        // ends the modal show() started in the constructor.
        JOptionPane.showMessageDialog(null, "Successfully Migrated");
        dispose();
    }
    
    /** Builds the components of the dialog.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        pathLbl = new JLabel();
        txtPath = new JTextField();
        btnMigrate = new JButton();
        
        setTitle("Template Migration");
        // Closing the window disposes the dialog without migrating anything.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new GridBagLayout());
        
        pathLbl.setText("Path");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(22, 0, 0, 11);
        jPanel1.add(pathLbl, gridBagConstraints1);
        
        txtPath.setEditable(false);
        txtPath.setText("jTextField1");
        txtPath.setPreferredSize(new Dimension(300, 20));
        txtPath.setMinimumSize(new Dimension(62, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(22, 0, 0, 0);
        jPanel1.add(txtPath, gridBagConstraints1);
        
        btnMigrate.setText("Migrate ");
        btnMigrate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnMigrateActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(23, 0, 0, 0);
        jPanel1.add(btnMigrate, gridBagConstraints1);
        
        getContentPane().add(jPanel1, BorderLayout.NORTH);
        
        pack();
    }//GEN-END:initComponents
    
    private void btnMigrateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnMigrateActionPerformed
        migrateTemplates(filePath);
    }//GEN-LAST:event_btnMigrateActionPerformed
    
    /**
     * @param args command line arguments
     */
    public static void main(String args[]) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            // The modal dialog blocks inside the constructor until it is disposed; only then is
            // the hidden owner frame disposed, so no window is left behind.
            new TemplateMigrationUI(new JFrame(), true, chooser.getSelectedFile()).getOwner().dispose();
        }
    }
    
}

/*
 * Shows a dialog with two lists of jar entries, those available and those marked for removal, and
 * arrow buttons that move selected entries between them. The list passed in is held and edited
 * directly, so entries marked here are removed from the caller's own list. Every move re-sorts
 * both lists with a JarFileComparator, rebuilds both list models and updates which buttons are
 * enabled. After the dialog closes, the caller reads isJarRemoved to learn whether Remove was
 * pressed and getMarkedFileList for the marked entries.
 */
package com.galrafen.tools.workflow.ui;

import com.galrafen.tools.workflow.util.JarFileComparator;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JDialog;
import javax.swing.JList;

public class JarRemoverDialog extends JDialog {
    
    /**
     * markedFileList must exist before showHideButtons runs, and initComponents must run first
     * because it creates the buttons that showHideButtons enables.
     */
    public JarRemoverDialog(Frame parent, boolean modal, ArrayList selectedFileList) {
        super(parent, modal);
        this.jarFileList = selectedFileList;
        markedFileList = new ArrayList();
        jarFileComparator = new JarFileComparator();
        initComponents();
        showHideButtons();
    }

    /**
     * Method to evaluate the button enable/disable
     */
    private void showHideButtons() {
        // Mark stays enabled while any entry is available, even with nothing selected; pressing it
        // then moves nothing but still re-sorts and redraws.
        btnMark.setEnabled(!jarFileList.isEmpty());
        btnRemove.setEnabled(!markedFileList.isEmpty());
        btnUnMark.setEnabled(!markedFileList.isEmpty());
    }
    
    private void initComponents() {
        panScreenSelection = new javax.swing.JPanel();
        panAvailable = new javax.swing.JPanel();
        spnAvailable = new javax.swing.JScrollPane();
        lstAvailable = new javax.swing.JList();
        panOperation = new javax.swing.JPanel();
        btnMark = new javax.swing.JButton();
        btnUnMark = new javax.swing.JButton();
        panRemoved = new javax.swing.JPanel();
        spnMarked = new javax.swing.JScrollPane();
        lstMarked = new javax.swing.JList();
        lblMessage = new javax.swing.JLabel();
        panAction = new javax.swing.JPanel();
        btnRemove = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();

        setTitle("Jar Remover");
        // Opening the window fills the available list, and the close box goes to closeDialog just
        // as Cancel does.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                windowOpenedHandler(evt);
            }

            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // The selection panel is a three-column grid: the message spans row 0, and row 1 holds the
        // available list, the arrow buttons and the marked list with horizontal weights 0.48, 0.04
        // and 0.48, which sum to 1.0, so extra width goes mostly to the two lists.
        panScreenSelection.setLayout(new java.awt.GridBagLayout());

        panScreenSelection.setBorder(new javax.swing.border.TitledBorder(null, "Select Jar File for Removal", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, 
        javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)));
        panAvailable.setLayout(new java.awt.GridBagLayout());

        panAvailable.setBorder(new javax.swing.border.TitledBorder(null, "Available Jar Files", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, 
        javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)));
        lstAvailable.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        spnAvailable.setViewportView(lstAvailable);

        java.awt.GridBagConstraints gridBagConstraints;
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panAvailable.add(spnAvailable, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.48;
        gridBagConstraints.weighty = 1.0;
        panScreenSelection.add(panAvailable, gridBagConstraints);

        panOperation.setLayout(new java.awt.GridBagLayout());

        btnMark.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        btnMark.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_RIGHTARR.jpg")));
        btnMark.setToolTipText("Mark for Removal");
        // Setting the same minimum, preferred and maximum size fixes each arrow button at 28 by
        // 28; the icon path has a leading slash, so it is read from the root of the class path.
        btnMark.setMaximumSize(new java.awt.Dimension(28, 28));
        btnMark.setMinimumSize(new java.awt.Dimension(28, 28));
        btnMark.setPreferredSize(new java.awt.Dimension(28, 28));
        btnMark.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnMarkActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panOperation.add(btnMark, gridBagConstraints);

        btnUnMark.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        btnUnMark.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_LEFTARR.jpg")));
        btnUnMark.setToolTipText("Remove from the Marked Jar list");
        btnUnMark.setMaximumSize(new java.awt.Dimension(28, 28));
        btnUnMark.setMinimumSize(new java.awt.Dimension(28, 28));
        btnUnMark.setPreferredSize(new java.awt.Dimension(28, 28));
        btnUnMark.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnUnMarkActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panOperation.add(btnUnMark, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 0.04;
        panScreenSelection.add(panOperation, gridBagConstraints);

        panRemoved.setLayout(new java.awt.GridBagLayout());

        panRemoved.setBorder(new javax.swing.border.TitledBorder(null, "Jars Marked for Removal", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, 
        javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)));
        lstMarked.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        spnMarked.setViewportView(lstMarked);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panRemoved.add(spnMarked, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.48;
        gridBagConstraints.weighty = 1.0;
        panScreenSelection.add(panRemoved, gridBagConstraints);

        lblMessage.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblMessage.setText("Select the screens from \"Available Jar Files\" and use arrow buttons to move them to \"Jars Marked for Removal\"");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(14, 4, 14, 4);
        panScreenSelection.add(lblMessage, gridBagConstraints);

        getContentPane().add(panScreenSelection, java.awt.BorderLayout.CENTER);

        btnRemove.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        btnRemove.setText("Remove");
        // Remove and Cancel get a preferred size of 80 by 24 inside panAction, which keeps the
        // JPanel default flow layout.
        btnRemove.setPreferredSize(new java.awt.Dimension(80, 24));
        btnRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRemoveActionPerformed(evt);
            }
        });

        panAction.add(btnRemove);

        btnCancel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        btnCancel.setText("Cancel");
        btnCancel.setPreferredSize(new java.awt.Dimension(80, 24));
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        panAction.add(btnCancel);

        getContentPane().add(panAction, java.awt.BorderLayout.SOUTH);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 589 by 384 dialog: on a 1024 by 768 screen x is (1024 - 589) / 2 = 217 after
        // integer division, and y is (768 - 384) / 2 = 192.
        setBounds((screenSize.width-589)/2, (screenSize.height-384)/2, 589, 384);
    }
    
    private void windowOpenedHandler(java.awt.event.WindowEvent evt) {
        // The available list is filled only when the window opens, not in the constructor, and in
        // the caller's order; it is first sorted on the first move. The temporary JList only
        // builds a model from the array copy that toArray returns, so that model does not follow
        // later changes to jarFileList.
        JList tempJList = new JList(jarFileList.toArray());
        lstAvailable.setModel(tempJList.getModel());
    }

    private void btnCancelActionPerformed (java.awt.event.ActionEvent evt) {
        closeDialog(null) ;
    }

    private void btnRemoveActionPerformed(java.awt.event.ActionEvent evt) {
        // Only this button sets jarRemoved; closing with Cancel or the close box leaves it false,
        // though entries already marked stay out of the caller's list.
        jarRemoved = true;
        closeDialog(null);
    }

    private void btnUnMarkActionPerformed(java.awt.event.ActionEvent evt) {
        addRemoveJarFile(false);
    }

    private void btnMarkActionPerformed(java.awt.event.ActionEvent evt) {
        addRemoveJarFile(true);
    }
    
    /** Closes the dialog */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        // Hiding before dispose lets a modal caller's setVisible(true) return, and dispose frees
        // the window's native resources.
        setVisible (false);
        dispose();
    }
    
    /**
     * Returns the arraylist of Marked Jar files
     *
     * @return ArrayList of jar files
     */
    public ArrayList getMarkedFileList() {
        // Returns the dialog's own list, not a copy.
        return markedFileList;
    }
    
    /**
     * Returns true if the dialog was closed with the Remove button
     *
     * @return boolean
     */
    public boolean isJarRemoved() {
        return jarRemoved;
    }
    
    /**
     * Method to add or remove the list items during mark or unmark events
     *
     * @param markedClicked True to add else false to remove
     */
    private void addRemoveJarFile(boolean markedClicked) {
        JList tempJList = null;
        // Mark reads the selection from the available list and Unmark from the marked list;
        // selected values come back in index order.
        Object[] selectedValues = markedClicked ? lstAvailable.getSelectedValues() : lstMarked.getSelectedValues();
        
        if (markedClicked) {
            for (int i = 0; i < selectedValues.length; i++) {
                // ArrayList.remove(Object) drops the first equal entry, so two equal selected
                // entries remove one each. For example, with a.jar, b.jar and c.jar available and
                // b.jar selected, available becomes a.jar, c.jar and marked becomes b.jar.
                jarFileList.remove(selectedValues[i]);
                markedFileList.add(selectedValues[i]);
            }
        } else {
            for (int i = 0; i < selectedValues.length; i++) {
                jarFileList.add(selectedValues[i]);
                markedFileList.remove(selectedValues[i]);
            }
        }
        
        // Both lists are sorted by JarFileComparator before their models are rebuilt, so both show
        // entries in that comparator's order.
        Collections.sort(jarFileList, jarFileComparator);
        Collections.sort(markedFileList, jarFileComparator);
        
        // Fresh models are needed because each model built from toArray is a snapshot that would
        // not show the moves above; setModel also clears the old selection.
        tempJList = new JList(jarFileList.toArray());
        lstAvailable.setModel(tempJList.getModel());
        tempJList = new JList(markedFileList.toArray());
        lstMarked.setModel(tempJList.getModel());
        // Buttons are re-evaluated last, after both lists reflect the move.
        showHideButtons();
    }
    
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnMark;
    private javax.swing.JButton btnRemove;
    private javax.swing.JButton btnUnMark;
    private ArrayList jarFileList;
    private JarFileComparator jarFileComparator;
    /**
     * Starts empty for each new dialog and gains entries only through Mark.
     */
    private ArrayList markedFileList;
    private javax.swing.JLabel lblMessage;
    private javax.swing.JList lstAvailable;
    private javax.swing.JList lstMarked;
    private javax.swing.JPanel panAction;
    private javax.swing.JPanel panAvailable;
    private javax.swing.JPanel panOperation;
    private javax.swing.JPanel panRemoved;
    private javax.swing.JPanel panScreenSelection;
    private javax.swing.JScrollPane spnAvailable;
    private javax.swing.JScrollPane spnMarked;
    /**
     * False until the Remove button is pressed; nothing sets it back to false afterwards.
     */
    private boolean jarRemoved = false;
}

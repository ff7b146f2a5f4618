/*
 * Builds a fixed 800 by 500 Swing window with a toolbar, a two-menu bar, a group selector above
 * two side-by-side tables, and a status line at the bottom. The constructor runs one layout method
 * that creates every component, sets its sizes and fonts, and connects each button and menu item
 * to its own private handler. That method then nests the panels into the frame's BorderLayout: the
 * toolbar at the north, the selector and tables in the center, and the status bar at the south.
 * Closing the window through its frame reaches exitForm through a window listener, which ends the
 * JVM. main creates the frame and shows it.
 */
package com.galrafen.tools.workflow.ui;

/**
 * The frame's only state is the private Swing component fields, and initComponents assigns all of
 * them.
 */
public class WorkflowUI1 extends javax.swing.JFrame {
    
    /** Creates new form WorkflowUI1 */
    public WorkflowUI1() {
        // The listeners registered in this call refer to the fields and handler methods, so the
        // frame is fully wired before the constructor returns.
        initComponents ();
    }
    
    /**
     * Every field is constructed at the top before any is configured, because later steps add
     * these fields into containers such as the toolbar, the panels and the menus, and adding a
     * field that is still null would fail. Sizing and centering come last, after the menu bar is
     * attached.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        // The toolbar shows, left to right: New, a spacer, Open and Delete, a spacer, Save and
        // Cancel, a spacer, then Close. The order of the add calls below is the on-screen order.
        tbrWorkflow = new javax.swing.JToolBar();
        btnNew = new javax.swing.JButton();
        lblSep01 = new javax.swing.JLabel();
        btnOpen = new javax.swing.JButton();
        btnDelete = new javax.swing.JButton();
        lblSep2 = new javax.swing.JLabel();
        btnSave = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();
        lblSep3 = new javax.swing.JLabel();
        btnExit = new javax.swing.JButton();
        panWorkflow = new javax.swing.JPanel();
        panGroup = new javax.swing.JPanel();
        lblGroup = new javax.swing.JLabel();
        cboGroup = new javax.swing.JComboBox();
        btnGroup = new javax.swing.JButton();
        panTreeTableProperty = new javax.swing.JPanel();
        panTreeTable = new javax.swing.JPanel();
        spnTreeTable = new javax.swing.JScrollPane();
        tblTreeTable = new javax.swing.JTable();
        panProperty = new javax.swing.JPanel();
        spnProperty = new javax.swing.JScrollPane();
        tblProperty = new javax.swing.JTable();
        panStatusbar = new javax.swing.JPanel();
        lblStatus = new javax.swing.JLabel();
        lblStatusText = new javax.swing.JLabel();
        mbrApp = new javax.swing.JMenuBar();
        mnuWorkflow = new javax.swing.JMenu();
        mntNewScreen = new javax.swing.JMenuItem();
        separator01 = new javax.swing.JSeparator();
        mntOpenScreen = new javax.swing.JMenuItem();
        mntDeleteScreen = new javax.swing.JMenuItem();
        separator02 = new javax.swing.JSeparator();
        mntSaveScreen = new javax.swing.JMenuItem();
        mntCancel = new javax.swing.JMenuItem();
        separator3 = new javax.swing.JSeparator();
        mntExit = new javax.swing.JMenuItem();
        mnuRepository = new javax.swing.JMenu();
        mntAddJar = new javax.swing.JMenuItem();
        mntRemoveJar = new javax.swing.JMenuItem();
        
        setTitle("TrueTransact Command Control Panel");
        // The same plain 11-point Tahoma is repeated on most components
        // below, and the combo uses 12-point.
        setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        // The logo is loaded from the resource URL
        setIconImage(new javax.swing.ImageIcon(WorkflowUI1.class.getResource("/images/TT_LOGO.gif")).getImage());
        // With the bounds set at the end, the window stays at 800 by 500, so the grid weights
        // below only divide that one area.
        setResizable(false);
        // Without this listener, a JFrame's default close only hides the window and the JVM keeps
        // running; here a close routes to exitForm instead.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });
        
        btnNew.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_NEW.gif")));
        btnNew.setToolTipText("New");
        // Equal minimum, maximum and preferred sizes pin the button at 28 by 28 pixels, so the
        // toolbar layout cannot stretch or shrink it. Every toolbar button repeats this triple.
        btnNew.setMaximumSize(new java.awt.Dimension(28, 28));
        btnNew.setMinimumSize(new java.awt.Dimension(28, 28));
        btnNew.setPreferredSize(new java.awt.Dimension(28, 28));
        // Each toolbar button forwards to its own handler, which is separate from the handler of
        // the matching menu item. An action offered in both places therefore needs handling code
        // in both methods.
        btnNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });
        
        tbrWorkflow.add(btnNew);
        
        // An empty label fixed at 15 by 15 pixels serves as a gap between toolbar groups; it has
        // no text and no listener.
        lblSep01.setMaximumSize(new java.awt.Dimension(15, 15));
        lblSep01.setMinimumSize(new java.awt.Dimension(15, 15));
        lblSep01.setPreferredSize(new java.awt.Dimension(15, 15));
        tbrWorkflow.add(lblSep01);
        
        btnOpen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_EDIT.gif")));
        btnOpen.setToolTipText("Open");
        btnOpen.setMaximumSize(new java.awt.Dimension(28, 28));
        btnOpen.setMinimumSize(new java.awt.Dimension(28, 28));
        btnOpen.setPreferredSize(new java.awt.Dimension(28, 28));
        btnOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOpenActionPerformed(evt);
            }
        });
        
        tbrWorkflow.add(btnOpen);
        
        btnDelete.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_DELETE.gif")));
        btnDelete.setToolTipText("Delete");
        btnDelete.setMaximumSize(new java.awt.Dimension(28, 28));
        btnDelete.setMinimumSize(new java.awt.Dimension(28, 28));
        btnDelete.setPreferredSize(new java.awt.Dimension(28, 28));
        btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });
        
        tbrWorkflow.add(btnDelete);
        
        lblSep2.setMaximumSize(new java.awt.Dimension(15, 15));
        lblSep2.setMinimumSize(new java.awt.Dimension(15, 15));
        lblSep2.setPreferredSize(new java.awt.Dimension(15, 15));
        tbrWorkflow.add(lblSep2);
        
        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_SAVE.gif")));
        btnSave.setToolTipText("Save");
        btnSave.setMaximumSize(new java.awt.Dimension(28, 28));
        btnSave.setMinimumSize(new java.awt.Dimension(28, 28));
        btnSave.setPreferredSize(new java.awt.Dimension(28, 28));
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        
        tbrWorkflow.add(btnSave);
        
        btnCancel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_CANCEL.gif")));
        btnCancel.setToolTipText("Cancel");
        btnCancel.setMaximumSize(new java.awt.Dimension(28, 28));
        btnCancel.setMinimumSize(new java.awt.Dimension(28, 28));
        btnCancel.setPreferredSize(new java.awt.Dimension(28, 28));
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });
        
        tbrWorkflow.add(btnCancel);
        
        lblSep3.setMaximumSize(new java.awt.Dimension(15, 15));
        lblSep3.setMinimumSize(new java.awt.Dimension(15, 15));
        lblSep3.setPreferredSize(new java.awt.Dimension(15, 15));
        tbrWorkflow.add(lblSep3);
        
        // The Close button has its own handler and does not go through exitForm, which only the
        // window listener calls.
        btnExit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_CLOSE.gif")));
        btnExit.setToolTipText("Close");
        btnExit.setMaximumSize(new java.awt.Dimension(28, 28));
        btnExit.setMinimumSize(new java.awt.Dimension(28, 28));
        btnExit.setPreferredSize(new java.awt.Dimension(28, 28));
        btnExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExitActionPerformed(evt);
            }
        });
        
        tbrWorkflow.add(btnExit);
        
        // In the BorderLayout, CENTER receives whatever height remains after the NORTH toolbar and
        // the SOUTH status bar take their preferred heights.
        getContentPane().add(tbrWorkflow, java.awt.BorderLayout.NORTH);
        
        panWorkflow.setLayout(new java.awt.GridBagLayout());
        
        panWorkflow.setBorder(new javax.swing.border.EtchedBorder());
        // panGroup keeps JPanel's default flow layout, so the label, the combo box and the GO
        // button sit in one row at their preferred sizes.
        panGroup.setBorder(new javax.swing.border.TitledBorder(null, "Group Selection", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)));
        lblGroup.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblGroup.setText("Select a Group");
        panGroup.add(lblGroup);
        
        // The combo box is editable, so a user can type a group name as well as pick one. No items
        // are added anywhere in this class, so the drop-down list starts empty.
        cboGroup.setEditable(true);
        cboGroup.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 12));
        // A minimum and preferred size of 150 by 24 keeps the combo box from collapsing to the
        // width of an empty list.
        cboGroup.setMinimumSize(new java.awt.Dimension(150, 24));
        cboGroup.setPreferredSize(new java.awt.Dimension(150, 24));
        cboGroup.setAutoscrolls(true);
        panGroup.add(cboGroup);
        
        btnGroup.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        btnGroup.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_REFRESH.gif")));
        btnGroup.setText("GO");
        btnGroup.setToolTipText("Update the Component/ Role View");
        // No listener is attached to cboGroup itself, so choosing or typing a group triggers no
        // handler. Only a click on GO reaches btnGroupActionPerformed.
        btnGroup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGroupActionPerformed(evt);
            }
        });
        
        panGroup.add(btnGroup);
        
        // The group panel takes row 0 with weighty 0.01, against 0.99 for the table row. Nearly
        // all spare height therefore goes to the tables: 100 spare pixels split about 1 and 99.
        // Anchoring WEST with vertical fill only keeps the panel at its preferred width on the
        // left.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weighty = 0.01;
        panWorkflow.add(panGroup, gridBagConstraints);
        
        panTreeTableProperty.setLayout(new java.awt.GridBagLayout());
        
        panTreeTable.setLayout(new java.awt.GridBagLayout());
        
        panTreeTable.setBorder(new javax.swing.border.TitledBorder(null, "Component/ Role Tree View", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)));
        spnTreeTable.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        tblTreeTable.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        // The model starts with four rows of null cells under four generic headings.
        // DefaultTableModel reports every cell as editable, so these cells accept typing until a
        // different model is set.
        tblTreeTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // The table is placed in the scroll pane's viewport rather than added directly, because
        // that is how its column header row is shown and the table can scroll.
        spnTreeTable.setViewportView(tblTreeTable);
        
        // A single child with fill BOTH and weight 1 in both directions makes the scroll pane fill
        // its titled panel completely. The property table repeats this pattern.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panTreeTable.add(spnTreeTable, gridBagConstraints);
        
        // Column 0 has weightx 0.7 and the property panel in column 1 has 0.3, so spare width is
        // split 70 to 30. For example, 200 spare pixels add 140 to the tree view and 60 to the
        // property view, on top of each panel's preferred width.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.weighty = 1.0;
        panTreeTableProperty.add(panTreeTable, gridBagConstraints);
        
        panProperty.setLayout(new java.awt.GridBagLayout());
        
        panProperty.setBorder(new javax.swing.border.TitledBorder(null, "Property View", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)));
        tblProperty.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        tblProperty.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        spnProperty.setViewportView(tblProperty);
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panProperty.add(spnProperty, gridBagConstraints);
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.3;
        gridBagConstraints.weighty = 1.0;
        panTreeTableProperty.add(panProperty, gridBagConstraints);
        
        // The tables' container sits in row 1, below the group panel. Its weightx of 1.0 lets it
        // take the full width of the main panel.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.99;
        panWorkflow.add(panTreeTableProperty, gridBagConstraints);
        
        getContentPane().add(panWorkflow, java.awt.BorderLayout.CENTER);
        
        // The status bar also keeps a flow layout, so the fixed "Status:" caption and the message
        // label sit side by side.
        panStatusbar.setBorder(new javax.swing.border.EtchedBorder());
        lblStatus.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblStatus.setText("Status:");
        lblStatus.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        panStatusbar.add(lblStatus);
        
        lblStatusText.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        // lblStatusText holds the changing message, while lblStatus is the fixed caption to its
        // left.
        lblStatusText.setText("All Ok, all well");
        lblStatusText.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        panStatusbar.add(lblStatusText);
        
        getContentPane().add(panStatusbar, java.awt.BorderLayout.SOUTH);
        
        mbrApp.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        // With mnemonic 'W', the menu can be opened from the keyboard, typically with Alt+W under
        // the standard look and feel.
        mnuWorkflow.setMnemonic('W');
        mnuWorkflow.setText("Workflow");
        mnuWorkflow.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntNewScreen.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntNewScreen.setMnemonic('N');
        mntNewScreen.setText("New...");
        // The menu items carry tooltips, and their toolbar counterparts show only short tooltips,
        // since those buttons have icons but no text.
        mntNewScreen.setToolTipText("Setup New Configuration for a Screen");
        mntNewScreen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntNewScreenActionPerformed(evt);
            }
        });
        
        mnuWorkflow.add(mntNewScreen);
        
        // The menu separators group the items the same way the toolbar spacers do: New, then Open
        // and Delete, then Save and Cancel, then Exit.
        mnuWorkflow.add(separator01);
        
        mntOpenScreen.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntOpenScreen.setMnemonic('O');
        mntOpenScreen.setText("Open Screen...");
        mntOpenScreen.setToolTipText("Open Screen for Configuraton");
        mntOpenScreen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntOpenScreenActionPerformed(evt);
            }
        });
        
        mnuWorkflow.add(mntOpenScreen);
        
        mntDeleteScreen.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntDeleteScreen.setMnemonic('D');
        mntDeleteScreen.setText("Delete Screen...");
        mntDeleteScreen.setToolTipText("Delete Screen Information");
        mntDeleteScreen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntDeleteScreenActionPerformed(evt);
            }
        });
        
        mnuWorkflow.add(mntDeleteScreen);
        
        mnuWorkflow.add(separator02);
        
        mntSaveScreen.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntSaveScreen.setMnemonic('S');
        mntSaveScreen.setText("Save Configuration");
        mntSaveScreen.setToolTipText("Save Screen Configuration");
        mntSaveScreen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntSaveScreenActionPerformed(evt);
            }
        });
        
        mnuWorkflow.add(mntSaveScreen);
        
        mntCancel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntCancel.setMnemonic('n');
        mntCancel.setText("Cancel");
        mntCancel.setToolTipText("Cancel the Process");
        mntCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntCancelActionPerformed(evt);
            }
        });
        
        mnuWorkflow.add(mntCancel);
        
        mnuWorkflow.add(separator3);
        
        mntExit.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntExit.setMnemonic('x');
        mntExit.setText("Exit");
        mntExit.setToolTipText("Exit");
        mntExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntExitActionPerformed(evt);
            }
        });
        
        mnuWorkflow.add(mntExit);
        
        mbrApp.add(mnuWorkflow);
        
        // The Repository menu has no toolbar counterpart; its two items are reachable only through
        // this menu.
        mnuRepository.setText("Repository");
        mnuRepository.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntAddJar.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntAddJar.setMnemonic('A');
        mntAddJar.setText("Add Jar File");
        mntAddJar.setToolTipText("Add Jar File");
        mntAddJar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntAddJarActionPerformed(evt);
            }
        });
        
        mnuRepository.add(mntAddJar);
        
        mntRemoveJar.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntRemoveJar.setMnemonic('R');
        mntRemoveJar.setText("Remove Jar File");
        mntRemoveJar.setToolTipText("Remove Jar File");
        mntRemoveJar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntRemoveJarActionPerformed(evt);
            }
        });
        
        mnuRepository.add(mntRemoveJar);
        
        mbrApp.add(mnuRepository);
        
        // setJMenuBar places the bar above the content pane, outside the BorderLayout regions used
        // for the toolbar, the center and the status bar.
        setJMenuBar(mbrApp);
        
        // This uses the screen size reported by the default toolkit to center the frame.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // On a 1366 by 768 screen, x is (1366-800)/2 = 283 and y is (768-500)/2 = 134. Integer
        // division drops any half pixel. A screen narrower than 800 gives a negative x, which
        // places the left edge off screen.
        setBounds((screenSize.width-800)/2, (screenSize.height-500)/2, 800, 500);
    }//GEN-END:initComponents

    /**
     * Only the Remove Jar File menu item's listener calls this method.
     */
    private void mntRemoveJarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mntRemoveJarActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntRemoveJarActionPerformed

    /**
     * Only the Add Jar File menu item's listener calls this method.
     */
    private void mntAddJarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mntAddJarActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntAddJarActionPerformed

    /**
     * Only the GO button beside the group combo box calls this method; the value typed or picked
     * there is read through cboGroup.
     */
    private void btnGroupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGroupActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnGroupActionPerformed

    /**
     * The Close toolbar button calls this method. A close through the window frame goes to
     * exitForm instead.
     */
    private void btnExitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExitActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnExitActionPerformed

    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnCancelActionPerformed

    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnSaveActionPerformed

    private void btnDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDeleteActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnDeleteActionPerformed

    private void btnOpenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOpenActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnOpenActionPerformed

    private void btnNewActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNewActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnNewActionPerformed

    /**
     * The Exit menu item calls this method. It is a separate path from exitForm, which only the
     * window listener calls.
     */
    private void mntExitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mntExitActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntExitActionPerformed

    private void mntCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mntCancelActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntCancelActionPerformed

    private void mntSaveScreenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mntSaveScreenActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntSaveScreenActionPerformed

    private void mntDeleteScreenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mntDeleteScreenActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntDeleteScreenActionPerformed

    private void mntOpenScreenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mntOpenScreenActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntOpenScreenActionPerformed

    private void mntNewScreenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mntNewScreenActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntNewScreenActionPerformed

    /** Exit the Application */
    final void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        // System.exit(0) ends the whole JVM with status 0, so any other windows or threads stop
        // too. The event argument is not read.
        System.exit (0);
    }//GEN-LAST:event_exitForm
    
    /**
    * @param args the command line arguments
    */
    public static void main (String args[]) {
        // show() displays the frame at the size and position set in initComponents. The
        // application then runs until exitForm calls System.exit.
        new WorkflowUI1 ().show ();
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel panGroup;
    private javax.swing.JButton btnCancel;
    private javax.swing.JPanel panWorkflow;
    private javax.swing.JMenuBar mbrApp;
    private javax.swing.JScrollPane spnTreeTable;
    private javax.swing.JMenuItem mntDeleteScreen;
    private javax.swing.JButton btnGroup;
    private javax.swing.JLabel lblSep2;
    private javax.swing.JMenuItem mntOpenScreen;
    /**
     * This label holds the text shown after the "Status:" caption in the bottom bar.
     */
    private javax.swing.JLabel lblStatusText;
    private javax.swing.JMenuItem mntSaveScreen;
    private javax.swing.JMenuItem mntCancel;
    private javax.swing.JLabel lblSep01;
    private javax.swing.JLabel lblStatus;
    private javax.swing.JButton btnSave;
    private javax.swing.JPanel panProperty;
    private javax.swing.JLabel lblGroup;
    private javax.swing.JMenuItem mntAddJar;
    private javax.swing.JButton btnOpen;
    private javax.swing.JMenuItem mntNewScreen;
    private javax.swing.JPanel panStatusbar;
    private javax.swing.JMenu mnuWorkflow;
    /**
     * The toolbar holds the seven icon buttons and the three spacer labels, added in display
     * order.
     */
    private javax.swing.JToolBar tbrWorkflow;
    private javax.swing.JSeparator separator01;
    private javax.swing.JSeparator separator02;
    private javax.swing.JMenuItem mntExit;
    /**
     * This table sits in the wider left column, which receives 70 percent of spare width, and
     * starts with the four-by-four empty model.
     */
    private javax.swing.JTable tblTreeTable;
    private javax.swing.JScrollPane spnProperty;
    private javax.swing.JButton btnExit;
    /**
     * The combo box uses the raw JComboBox type, so its items are plain Objects and are shown
     * through their toString text.
     */
    private javax.swing.JComboBox cboGroup;
    private javax.swing.JMenuItem mntRemoveJar;
    /**
     * This table sits in the narrower right column, which receives 30 percent of spare width, and
     * starts with the four-by-four empty model.
     */
    private javax.swing.JTable tblProperty;
    private javax.swing.JLabel lblSep3;
    private javax.swing.JSeparator separator3;
    private javax.swing.JButton btnDelete;
    private javax.swing.JPanel panTreeTable;
    private javax.swing.JPanel panTreeTableProperty;
    private javax.swing.JButton btnNew;
    private javax.swing.JMenu mnuRepository;
    // End of variables declaration//GEN-END:variables
    
    
}

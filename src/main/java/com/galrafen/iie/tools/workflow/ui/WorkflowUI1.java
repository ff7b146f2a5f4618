/*
 * Builds a fixed-size Swing window centred on the screen, with a toolbar of icon buttons on top, a
 * group selector above two side-by-side table panels in the middle, and a status line at the
 * bottom, plus one drop-down menu. The constructor runs initComponents, which first creates all
 * components, then configures and nests them region by region, registering anonymous action
 * listeners that forward clicks to private per-component handler methods. Closing the window goes
 * through exitForm, which ends the whole JVM. The static main creates the frame and shows it.
 */
package com.galrafen.iie.tools.workflow.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class WorkflowUI1 extends JFrame {
    
    /** Creates new form WorkflowUI1 */
    public WorkflowUI1() {
        // initComponents has to finish before the frame is shown, because it is where every child,
        // the menu bar and the window bounds are set; main calls show only after this constructor
        // returns.
        initComponents ();
    }
    

    /**
     * Works in three phases: instantiate every field, then configure and attach the toolbar,
     * workflow panel and status bar to the NORTH, CENTER and SOUTH regions of the content pane's
     * default BorderLayout, then install the menu bar and set the bounds.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // All fields are assigned here before any is configured, so the setup code below can refer
        // to any component without depending on the order in which they are built.
        tbrWorkflow = new JToolBar();
        btnNew = new JButton();
        lblSep01 = new JLabel();
        btnOpen = new JButton();
        btnDelete = new JButton();
        lblSep2 = new JLabel();
        btnSave = new JButton();
        btnCancel = new JButton();
        lblSep3 = new JLabel();
        btnExit = new JButton();
        panWorkflow = new JPanel();
        panGroup = new JPanel();
        lblGroup = new JLabel();
        cboGroup = new JComboBox();
        btnGroup = new JButton();
        panTreeTableProperty = new JPanel();
        panTreeTable = new JPanel();
        spnTreeTable = new JScrollPane();
        tblTreeTable = new JTable();
        panProperty = new JPanel();
        spnProperty = new JScrollPane();
        tblProperty = new JTable();
        panStatusbar = new JPanel();
        lblStatus = new JLabel();
        lblStatusText = new JLabel();
        mbrApp = new JMenuBar();
        mnuWorkflow = new JMenu();
        mntNewReport = new JMenuItem();
        separator01 = new JSeparator();
        mntOpenReport = new JMenuItem();
        mntDeleteReport = new JMenuItem();
        separator02 = new JSeparator();
        mntSelectReport = new JMenuItem();
        separator03 = new JSeparator();
        mntSaveReport = new JMenuItem();
        mntCancel = new JMenuItem();
        separator04 = new JSeparator();
        mntExit = new JMenuItem();

        setTitle("TrueTransact Command Control Panel");
        setFont(new Font("Tahoma", Font.PLAIN, 11));
        // getResource returns null when the image is not on the classpath, and the ImageIcon URL
        // constructor fails on null, so every GIF under /resources/wfmimages must be packaged or
        // construction of the frame throws.
        setIconImage(new ImageIcon(WorkflowUI1.class.getResource("/resources/wfmimages/IIE_LOGO.gif")).getImage());
        // With resizing off and the size fixed by setBounds at the end, the GridBag weights below
        // only decide how the fixed 800 by 500 area is shared, not how it changes when the window
        // is resized.
        setResizable(false);
        // The listener routes the close button to exitForm; without it a JFrame's default close
        // operation only hides the window and leaves the process running.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        // Setting minimum, preferred and maximum to the same 28 by 28 pins the button size so the
        // toolbar's box-style layout can neither stretch nor shrink it; the same three calls
        // repeat for each toolbar button.
        btnNew.setIcon(new ImageIcon(getClass().getResource("/resources/wfmimages/TT_NEW.gif")));
        btnNew.setToolTipText("New");
        btnNew.setMaximumSize(new Dimension(28, 28));
        btnNew.setMinimumSize(new Dimension(28, 28));
        btnNew.setPreferredSize(new Dimension(28, 28));
        btnNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });

        tbrWorkflow.add(btnNew);

        // A blank 15 by 15 label acts as a fixed gap, so the toolbar reads New, gap, Open and
        // Delete, gap, Save and Cancel, gap, Close.
        lblSep01.setMaximumSize(new Dimension(15, 15));
        lblSep01.setMinimumSize(new Dimension(15, 15));
        lblSep01.setPreferredSize(new Dimension(15, 15));
        tbrWorkflow.add(lblSep01);

        btnOpen.setIcon(new ImageIcon(getClass().getResource("/resources/wfmimages/TT_EDIT.gif")));
        btnOpen.setToolTipText("Open");
        btnOpen.setMaximumSize(new Dimension(28, 28));
        btnOpen.setMinimumSize(new Dimension(28, 28));
        btnOpen.setPreferredSize(new Dimension(28, 28));
        btnOpen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOpenActionPerformed(evt);
            }
        });

        tbrWorkflow.add(btnOpen);

        btnDelete.setIcon(new ImageIcon(getClass().getResource("/resources/wfmimages/TT_DELETE.gif")));
        btnDelete.setToolTipText("Delete");
        btnDelete.setMaximumSize(new Dimension(28, 28));
        btnDelete.setMinimumSize(new Dimension(28, 28));
        btnDelete.setPreferredSize(new Dimension(28, 28));
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        tbrWorkflow.add(btnDelete);

        lblSep2.setMaximumSize(new Dimension(15, 15));
        lblSep2.setMinimumSize(new Dimension(15, 15));
        lblSep2.setPreferredSize(new Dimension(15, 15));
        tbrWorkflow.add(lblSep2);

        btnSave.setIcon(new ImageIcon(getClass().getResource("/resources/wfmimages/TT_SAVE.gif")));
        btnSave.setToolTipText("Save");
        btnSave.setMaximumSize(new Dimension(28, 28));
        btnSave.setMinimumSize(new Dimension(28, 28));
        btnSave.setPreferredSize(new Dimension(28, 28));
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        tbrWorkflow.add(btnSave);

        btnCancel.setIcon(new ImageIcon(getClass().getResource("/resources/wfmimages/TT_CANCEL.gif")));
        btnCancel.setToolTipText("Cancel");
        btnCancel.setMaximumSize(new Dimension(28, 28));
        btnCancel.setMinimumSize(new Dimension(28, 28));
        btnCancel.setPreferredSize(new Dimension(28, 28));
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        tbrWorkflow.add(btnCancel);

        lblSep3.setMaximumSize(new Dimension(15, 15));
        lblSep3.setMinimumSize(new Dimension(15, 15));
        lblSep3.setPreferredSize(new Dimension(15, 15));
        tbrWorkflow.add(lblSep3);

        btnExit.setIcon(new ImageIcon(getClass().getResource("/resources/wfmimages/TT_CLOSE.gif")));
        btnExit.setToolTipText("Close");
        btnExit.setMaximumSize(new Dimension(28, 28));
        btnExit.setMinimumSize(new Dimension(28, 28));
        btnExit.setPreferredSize(new Dimension(28, 28));
        btnExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExitActionPerformed(evt);
            }
        });

        tbrWorkflow.add(btnExit);

        // The toolbar sits in the NORTH region, so it keeps its preferred height and takes the
        // full frame width.
        getContentPane().add(tbrWorkflow, BorderLayout.NORTH);

        // panWorkflow stacks two rows in one column: the group selector at gridy 0 and the
        // combined tree-table and property area at gridy 1.
        panWorkflow.setLayout(new GridBagLayout());

        panWorkflow.setBorder(new EtchedBorder());
        // panGroup keeps JPanel's default FlowLayout, so the label, combo box and GO button line
        // up left to right in the order they are added.
        panGroup.setBorder(new TitledBorder(null, "Group Selection", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        lblGroup.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblGroup.setText("Select a Group");
        panGroup.add(lblGroup);

        // Being editable, the combo box accepts typed text as well as list choices; no items are
        // added here, so its list starts empty.
        cboGroup.setEditable(true);
        cboGroup.setFont(new Font("Tahoma", Font.PLAIN, 12));
        cboGroup.setMinimumSize(new Dimension(150, 24));
        cboGroup.setPreferredSize(new Dimension(150, 24));
        cboGroup.setAutoscrolls(true);
        panGroup.add(cboGroup);

        btnGroup.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnGroup.setIcon(new ImageIcon(getClass().getResource("/resources/wfmimages/TT_REFRESH.gif")));
        btnGroup.setText("GO");
        btnGroup.setToolTipText("Update the Component/ Role View");
        btnGroup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGroupActionPerformed(evt);
            }
        });

        panGroup.add(btnGroup);

        // Row weights 0.01 here and 0.99 for the table row split spare vertical space roughly 1 to
        // 99; for example 200 spare pixels give the group row 2 and the table row 198. With
        // weightx left at 0, anchor WEST keeps the group panel at its preferred width against the
        // left edge while fill VERTICAL lets it grow in height.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weighty = 0.01;
        panWorkflow.add(panGroup, gridBagConstraints1);

        panTreeTableProperty.setLayout(new GridBagLayout());

        panTreeTable.setLayout(new GridBagLayout());

        panTreeTable.setBorder(new TitledBorder(null, "Component/ Role Tree View", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        spnTreeTable.setFont(new Font("Tahoma", Font.PLAIN, 11));
        tblTreeTable.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // The model holds four rows of nulls under four titled columns, so the table shows an
        // empty four-by-four grid until a different model is set.
        tblTreeTable.setModel(new DefaultTableModel(
            new Object [][] {
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null }
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));

        spnTreeTable.setViewportView(tblTreeTable);

        // As the only child of panTreeTable, the scroll pane with fill BOTH and both weights at
        // 1.0 takes all the space inside the titled border.
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        panTreeTable.add(spnTreeTable, gridBagConstraints2);

        // Weights 0.7 here and 0.3 for the property panel share spare width 70 to 30 between the
        // two columns; for example 100 spare pixels go 70 to the tree table and 30 to the property
        // view. This splits extra space beyond the preferred widths, not the total width.
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 0.7;
        gridBagConstraints3.weighty = 1.0;
        panTreeTableProperty.add(panTreeTable, gridBagConstraints3);

        panProperty.setLayout(new GridBagLayout());

        panProperty.setBorder(new TitledBorder(null, "Property View", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        tblProperty.setFont(new Font("Tahoma", Font.PLAIN, 11));
        tblProperty.setModel(new DefaultTableModel(
            new Object [][] {
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null }
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));

        spnProperty.setViewportView(tblProperty);

        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.fill = GridBagConstraints.BOTH;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.weighty = 1.0;
        panProperty.add(spnProperty, gridBagConstraints4);

        // gridx 1 on the same gridy 0 puts the property panel to the right of the tree table
        // panel.
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.fill = GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 0.3;
        gridBagConstraints5.weighty = 1.0;
        panTreeTableProperty.add(panProperty, gridBagConstraints5);

        // weightx 1.0 lets this row take the full width of panWorkflow, so the 70/30 split inside
        // it applies across the whole window.
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 1;
        gridBagConstraints6.fill = GridBagConstraints.BOTH;
        gridBagConstraints6.weightx = 1.0;
        gridBagConstraints6.weighty = 0.99;
        panWorkflow.add(panTreeTableProperty, gridBagConstraints6);

        getContentPane().add(panWorkflow, BorderLayout.CENTER);

        // The status bar keeps the default FlowLayout, so "Status:" and the message text sit side
        // by side, centred, in the SOUTH region at their preferred height.
        panStatusbar.setBorder(new EtchedBorder());
        lblStatus.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblStatus.setText("Status:");
        lblStatus.setHorizontalTextPosition(SwingConstants.LEFT);
        panStatusbar.add(lblStatus);

        lblStatusText.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // The status text starts with this fixed message.
        lblStatusText.setText("All Ok, all well");
        lblStatusText.setHorizontalTextPosition(SwingConstants.LEFT);
        panStatusbar.add(lblStatusText);

        getContentPane().add(panStatusbar, BorderLayout.SOUTH);

        mbrApp.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // Alt plus W opens the menu; each item below has its own mnemonic, active while the menu
        // is open.
        mnuWorkflow.setMnemonic('W');
        mnuWorkflow.setText("Workflow");
        mnuWorkflow.setFont(new Font("Tahoma", Font.PLAIN, 11));
        mntNewReport.setFont(new Font("Tahoma", Font.PLAIN, 11));
        mntNewReport.setMnemonic('N');
        mntNewReport.setText("New...");
        mntNewReport.setToolTipText("Setup New Configuration for a Report");
        mntNewReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mntNewReportActionPerformed(evt);
            }
        });

        mnuWorkflow.add(mntNewReport);

        mnuWorkflow.add(separator01);

        mntOpenReport.setFont(new Font("Tahoma", Font.PLAIN, 11));
        mntOpenReport.setMnemonic('O');
        mntOpenReport.setText("Open Screen...");
        mntOpenReport.setToolTipText("Open Report for Configuraton");
        mntOpenReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mntOpenReportActionPerformed(evt);
            }
        });

        mnuWorkflow.add(mntOpenReport);

        mntDeleteReport.setFont(new Font("Tahoma", Font.PLAIN, 11));
        mntDeleteReport.setMnemonic('D');
        mntDeleteReport.setText("Delete Screen...");
        mntDeleteReport.setToolTipText("Delete Report Information");
        mntDeleteReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mntDeleteReportActionPerformed(evt);
            }
        });

        mnuWorkflow.add(mntDeleteReport);

        mnuWorkflow.add(separator02);

        mntSelectReport.setFont(new Font("Tahoma", Font.PLAIN, 11));
        mntSelectReport.setMnemonic('R');
        mntSelectReport.setText("Select Report");
        mntSelectReport.setToolTipText("Select Report");
        mnuWorkflow.add(mntSelectReport);

        mnuWorkflow.add(separator03);

        mntSaveReport.setFont(new Font("Tahoma", Font.PLAIN, 11));
        mntSaveReport.setMnemonic('S');
        mntSaveReport.setText("Save Configuration");
        mntSaveReport.setToolTipText("Save Report Configuration");
        mntSaveReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mntSaveReportActionPerformed(evt);
            }
        });

        mnuWorkflow.add(mntSaveReport);

        mntCancel.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // setMnemonic with a lowercase letter maps it to the uppercase key code, so this is the N
        // key and the underline falls on the n in Cancel.
        mntCancel.setMnemonic('n');
        mntCancel.setText("Cancel");
        mntCancel.setToolTipText("Cancel the Process");
        mntCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mntCancelActionPerformed(evt);
            }
        });

        mnuWorkflow.add(mntCancel);

        mnuWorkflow.add(separator04);

        mntExit.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // As with Cancel, the lowercase x maps to the X key, underlining the x in Exit.
        mntExit.setMnemonic('x');
        mntExit.setText("Exit");
        mntExit.setToolTipText("Exit");
        mntExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mntExitActionPerformed(evt);
            }
        });

        mnuWorkflow.add(mntExit);

        mbrApp.add(mnuWorkflow);

        // The menu bar is placed by the frame's root pane above the content pane, outside the
        // BorderLayout regions used for the toolbar, panels and status bar.
        setJMenuBar(mbrApp);

        // The offsets centre an 800 by 500 window on the primary screen; on a 1280 by 1024 screen
        // x is (1280-800)/2 = 240 and y is (1024-500)/2 = 262. On a screen narrower than 800
        // pixels the offset goes negative and the window starts off the left edge. These bounds
        // replace any packing, so preferred sizes of the panels do not set the window size.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-500)/2, 800, 500);
    }//GEN-END:initComponents

    /**
     * Each handler below is reached only through the anonymous listener registered for its
     * component in initComponents; toolbar buttons and menu items with similar labels have
     * separate handlers, so behaviour given to one is not shared with the other.
     */
    private void btnGroupActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnGroupActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnGroupActionPerformed
    
    private void btnExitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnExitActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnExitActionPerformed
    
    private void btnCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnCancelActionPerformed
    
    private void btnSaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnSaveActionPerformed
    
    private void btnDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnDeleteActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnDeleteActionPerformed
    
    private void btnOpenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnOpenActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnOpenActionPerformed
    
    private void btnNewActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnNewActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_btnNewActionPerformed
    
    private void mntExitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mntExitActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntExitActionPerformed
    
    private void mntCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mntCancelActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntCancelActionPerformed
    
    private void mntSaveReportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mntSaveReportActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntSaveReportActionPerformed
    
    private void mntDeleteReportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mntDeleteReportActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntDeleteReportActionPerformed
    
    private void mntOpenReportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mntOpenReportActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntOpenReportActionPerformed
    
    private void mntNewReportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mntNewReportActionPerformed
        // Add your handling code here:
    }//GEN-LAST:event_mntNewReportActionPerformed
    
    /** Exit the Application */
    final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Exit status 0 ends the whole JVM, not just this window, so any other frames or work
        // still running in the process stop as well.
        System.exit (0);
    }//GEN-LAST:event_exitForm
    
    /**
    * @param args the command line arguments
    */
    public static void main (String args[]) {
        // The constructor builds, sizes and positions the frame, and show then makes it visible;
        // the process stays alive on the AWT event thread after main returns, until exitForm runs.
        new WorkflowUI1 ().show ();
    }
    
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnCancel;
    private JButton btnDelete;
    private JButton btnExit;
    private JButton btnGroup;
    private JButton btnNew;
    private JButton btnOpen;
    private JButton btnSave;
    /**
     * Holds the group typed or chosen by the user; the GO button next to it is wired to
     * btnGroupActionPerformed.
     */
    private JComboBox cboGroup;
    private JLabel lblGroup;
    /**
     * Together with lblSep2 and lblSep3 this label is a fixed-size blank spacer between toolbar
     * button groups and never shows text.
     */
    private JLabel lblSep01;
    private JLabel lblSep2;
    private JLabel lblSep3;
    private JLabel lblStatus;
    /**
     * The only status component whose text differs from its label; it starts with the message set
     * in initComponents.
     */
    private JLabel lblStatusText;
    private JMenuBar mbrApp;
    private JMenuItem mntCancel;
    private JMenuItem mntDeleteReport;
    private JMenuItem mntExit;
    private JMenuItem mntNewReport;
    private JMenuItem mntOpenReport;
    private JMenuItem mntSaveReport;
    private JMenuItem mntSelectReport;
    private JMenu mnuWorkflow;
    private JPanel panGroup;
    private JPanel panProperty;
    private JPanel panStatusbar;
    private JPanel panTreeTable;
    private JPanel panTreeTableProperty;
    private JPanel panWorkflow;
    /**
     * The four separators divide the Workflow menu into groups: New; Open and Delete; Select
     * Report; Save and Cancel; Exit.
     */
    private JSeparator separator01;
    private JSeparator separator02;
    private JSeparator separator03;
    private JSeparator separator04;
    private JScrollPane spnProperty;
    private JScrollPane spnTreeTable;
    /**
     * Each of the two tables sits in its own scroll pane, so headers and scrolling come from the
     * JScrollPane viewport rather than the table itself.
     */
    private JTable tblProperty;
    private JTable tblTreeTable;
    private JToolBar tbrWorkflow;
    // End of variables declaration//GEN-END:variables
}

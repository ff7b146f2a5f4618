/*
 * Runs a Swing editor that sets, for each group and role, whether each input component of a chosen
 * screen class is mandatory, enabled and editable, and writes those settings through WorkflowDAO.
 * Screen classes come from jars in the /resources/ directory, loaded into one URLClassLoader that
 * is rebuilt whenever a jar is added or removed. New, Open and Delete pick a screen and show a
 * tree table whose role columns come from the selected group. Clicking a cell fills the property
 * table, and Save or Cancel ends the operation. The operation field drives which menu items and
 * buttons are enabled and which status text is shown. Edits in the property table are held in the
 * window's fields and copied back to the component before the selection, the group or the save
 * moves on.
 */
package com.galrafen.tools.workflow.ui;

import com.galrafen.iie.tools.workflow.clientutils.ComboBoxModel;
import com.galrafen.iie.tools.workflow.clientutils.JTreeTable;
import com.galrafen.iie.tools.workflow.transferobject.PropertyDetailTO;
import com.galrafen.tools.workflow.clientutils.WorkflowModel;
import com.galrafen.tools.workflow.serverutils.WorkflowDAO;
import com.galrafen.tools.workflow.transferobject.FieldTO;
import com.galrafen.tools.workflow.transferobject.ScreenTO;
import com.galrafen.tools.workflow.util.ClassRetriever;
import com.galrafen.tools.workflow.util.ClientConstants;
import com.galrafen.tools.workflow.util.ClientUtil;
import com.galrafen.tools.workflow.util.Component;
import com.galrafen.tools.workflow.util.ComponentProperty;
import com.galrafen.tools.workflow.util.FileExtention;
import com.galrafen.tools.workflow.util.JarFile;
import com.galrafen.tools.workflow.util.JarFilter;
import com.galrafen.tools.workflow.util.Screen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreeModel;

public class WorkflowUI extends JFrame {

    /**
     * Class name of the screen chosen in the selection dialog; it is null between operations, and
     * createTreeTable returns null when this and its model argument are both null.
     */
    private String selectedScreen;
    /**
     * Screen built by the last createTreeTable call that had to make a fresh model.
     */
    private Screen screen;
    /**
     * Model of the tree table now on view; createTreeTable sets it to whatever model it registers.
     */
    private WorkflowModel workflowModel;
    /**
     * Set by every settled selection change in the property table, not only by value edits. While
     * it is true and a component is selected, the six property rows are read back into that
     * component before another cell, another group or a save takes over.
     */
    boolean hasPropertyUpdated;
    /**
     * Maps a group id to its WorkflowModel, with one entry per group shown or loaded during the
     * current operation. Save writes every entry, and the map is replaced after Save, after Cancel
     * and after a failed Open.
     */
    private HashMap treeTableModelMap = new HashMap();

    /**
     * Group display names, index-aligned with groupKeys; a name is found by taking indexOf of an
     * id in groupKeys and using that index here.
     */
    private ArrayList groups;
    private ArrayList groupKeys;
    /**
     * Role names and ids for the selected group, index-aligned. Tree table column c (c >= 1)
     * stands for role index c - 1, which is why selectedColumn - 1 appears wherever a role is
     * looked up.
     */
    private ArrayList selectedRoles;
    private ArrayList selectedRoleKeys;
    /**
     * Id (the combo model key) of the selected group, not its display name.
     */
    private String selectedGroup;

    /**
     * Last clicked tree table cell. Column 0 holds the tree itself, so only columns of 1 and above
     * refer to roles.
     */
    int selectedRow, selectedColumn;
    Component selectedComponent;

    /**
     * JarFile entries for the jars in the repository directory; loadJars fills it and the remove
     * dialog rebuilds it.
     */
    private ArrayList jarFileList = new ArrayList();
    /**
     * Single loader over every repository jar; a new one replaces it on each added jar, and it is
     * null while no jar has been loaded.
     */
    URLClassLoader classLoader;

    WorkflowDAO workflowDAO = new WorkflowDAO();

    /**
     * One of the ClientConstants action types; it also serves as the index into ACTION_STATUS and
     * RESULT_STATUS, so every value used must be a valid index in both arrays.
     */
    private int operation;

    /**
     *  Constructor
     */
    public WorkflowUI() {
        // Jars are loaded before the widgets are built, and operation is set to NOOP before
        // setupMenuToolBarStatus reads it. The call to setupMenuToolBarStatus comes after
        // ClientUtil.enableDisable, so the menu and toolbar states it sets are the ones left in
        // place.
        loadJars();
        initComponents();
        operation = ClientConstants.ACTIONTYPE_NOOP;
        ClientUtil.enableDisable(this, false);
        setupMenuToolBarStatus();
    }

    /**
     * Switches between two widget states. During NEW, EDIT or DELETE only Save, Cancel, Exit and
     * the group controls are usable. In FAILED or NOOP the operations that open a screen, and the
     * jar menu, are usable, and the group selection goes back to the first group. Any other
     * operation value leaves every widget unchanged.
     */
    private void setupMenuToolBarStatus() {
        if (operation == ClientConstants.ACTIONTYPE_EDIT
                || operation == ClientConstants.ACTIONTYPE_NEW
                || operation == ClientConstants.ACTIONTYPE_DELETE) {
            mntNewScreen.setEnabled(false);
            mntOpenScreen.setEnabled(false);
            mntDeleteScreen.setEnabled(false);
            mntSaveScreen.setEnabled(true);
            mntCancel.setEnabled(true);
            mntExit.setEnabled(true);
            mntAddJar.setEnabled(false);
            mntRemoveJar.setEnabled(false);

            btnNew.setEnabled(false);
            btnOpen.setEnabled(false);
            btnDelete.setEnabled(false);
            btnSave.setEnabled(true);
            btnCancel.setEnabled(true);
            btnExit.setEnabled(true);
            cboGroup.setEnabled(true);
            btnGroup.setEnabled(true);
        } else if (operation == ClientConstants.ACTIONTYPE_FAILED
                || operation == ClientConstants.ACTIONTYPE_NOOP) {
            mntNewScreen.setEnabled(true);
            mntOpenScreen.setEnabled(true);
            mntDeleteScreen.setEnabled(true);
            mntSaveScreen.setEnabled(false);
            mntCancel.setEnabled(false);
            mntExit.setEnabled(true);
            mntAddJar.setEnabled(true);
            mntRemoveJar.setEnabled(true);

            btnNew.setEnabled(true);
            btnOpen.setEnabled(true);
            btnDelete.setEnabled(true);
            btnSave.setEnabled(false);
            btnCancel.setEnabled(false);
            btnExit.setEnabled(true);

            // Needs at least one group in the combo; with an empty model, setSelectedIndex(0)
            // throws IllegalArgumentException.
            cboGroup.setSelectedIndex(0);
            // The key is read again after the reset so that the roles loaded next, and with them
            // the column layout for the next tree table, belong to the first group.
            selectedGroup = (String) ((ComboBoxModel) cboGroup.getModel()).getKeyForSelected();
            setRolesForSelectedGroup();
            cboGroup.setEnabled(false);
            btnGroup.setEnabled(false);
        }
    }

    /**
     * Builds and lays out every widget. The group combo is filled from the DAO here, and
     * selectedGroup and its roles are set at once, so both exist before any tree table is created.
     */
    private void initComponents() {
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
        // getGroupComboModel also fills groups and groupKeys as a side effect; the lookups that
        // translate an id into a name rely on those lists.
        cboGroup = new JComboBox(getGroupComboModel());
        selectedGroup = (String) ((ComboBoxModel) cboGroup.getModel()).getKeyForSelected();
        setRolesForSelectedGroup();
        btnGroup = new JButton();
        panTreeTableProperty = new JPanel();
        panTreeTable = new JPanel();
        spnTreeTable = new JScrollPane();
        panProperty = new JPanel();
        spnProperty = new JScrollPane();
        // The property table asks getPropertyTableCellEditor for each cell, so the editor type
        // depends on the row number rather than on the column class.
        tblProperty = new JTable() {

            public TableCellEditor getCellEditor(int row, int col) {
                return getPropertyTableCellEditor(row, col);
            }
        };
        panStatusbar = new JPanel();
        lblStatus = new JLabel();
        lblStatusText = new JLabel();
        mbrApp = new JMenuBar();
        mnuWorkflow = new JMenu();
        mntNewScreen = new JMenuItem();
        separator01 = new JSeparator();
        mntOpenScreen = new JMenuItem();
        mntDeleteScreen = new JMenuItem();
        separator02 = new JSeparator();
        mntSaveScreen = new JMenuItem();
        mntCancel = new JMenuItem();
        separator3 = new JSeparator();
        mntExit = new JMenuItem();
        mnuRepository = new JMenu();
        mntAddJar = new JMenuItem();
        mntRemoveJar = new JMenuItem();

        setTitle("Workflow Manager");
        setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        // The class is resolved once and kept in a static field; it serves only as the anchor for
        // the icon lookup.
        setIconImage(new javax.swing.ImageIcon((workflowUI1Class == null
                ? (workflowUI1Class = classForName("com.galrafen.tools.workflow.ui.WorkflowUI1"))
                : workflowUI1Class).getResource("/images/TT_LOGO.gif")).getImage());
        setResizable(false);
        // Closing the window by its frame control takes the same path as Exit: exitForm disposes
        // the frame.
        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        // Each icon must exist under /images on the classpath; for a missing one getResource
        // returns null and the ImageIcon constructor throws, which stops construction.
        btnNew.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_NEW.gif")));
        btnNew.setToolTipText("New Screen Configuration");
        btnNew.setMaximumSize(new java.awt.Dimension(28, 28));
        btnNew.setMinimumSize(new java.awt.Dimension(28, 28));
        btnNew.setPreferredSize(new java.awt.Dimension(28, 28));
        btnNew.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });

        tbrWorkflow.add(btnNew);

        lblSep01.setMaximumSize(new java.awt.Dimension(15, 15));
        lblSep01.setMinimumSize(new java.awt.Dimension(15, 15));
        lblSep01.setPreferredSize(new java.awt.Dimension(15, 15));
        tbrWorkflow.add(lblSep01);

        btnOpen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_EDIT.gif")));
        btnOpen.setToolTipText("Open Screen for Editing");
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
        btnDelete.setToolTipText("Delete Screen Information");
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
        btnSave.setToolTipText("Save Screen Configuration");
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
        btnCancel.setToolTipText("Cancel the Process");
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

        // The string constraints are BorderLayout positions, since a JFrame content pane uses
        // BorderLayout by default.
        getContentPane().add(tbrWorkflow, "North");

        panWorkflow.setLayout(new GridBagLayout());

        panWorkflow.setBorder(new EtchedBorder());
        panGroup.setBorder(new TitledBorder(null, "Group Selection", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)));
        lblGroup.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblGroup.setText("Select a Group");
        panGroup.add(lblGroup);

        cboGroup.setEditable(true);
        cboGroup.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        cboGroup.setMinimumSize(new java.awt.Dimension(150, 24));
        cboGroup.setPreferredSize(new java.awt.Dimension(150, 24));
        cboGroup.setAutoscrolls(true);
        panGroup.add(cboGroup);

        btnGroup.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        btnGroup.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/TT_REFRESH.gif")));
        btnGroup.setText("");
        btnGroup.setToolTipText("Update the Component/ Role View");
        btnGroup.setMaximumSize(new java.awt.Dimension(28, 28));
        btnGroup.setMinimumSize(new java.awt.Dimension(28, 28));
        btnGroup.setPreferredSize(new java.awt.Dimension(28, 28));
        btnGroup.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGroupActionPerformed(evt);
            }
        });

        panGroup.add(btnGroup);

        // The group panel takes weighty 0.01 and the tree/property row below it 0.99, so nearly
        // all extra height goes to the tables. Inside that row the tree table gets weightx 0.7 and
        // the property view 0.3.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weighty = 0.01;
        panWorkflow.add(panGroup, gridBagConstraints);

        panTreeTableProperty.setLayout(new GridBagLayout());

        panTreeTable.setLayout(new GridBagLayout());

        panTreeTable.setBorder(new TitledBorder(null, "Component/ Role Tree View", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)));
        spnTreeTable.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panTreeTable.add(spnTreeTable, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.weighty = 1.0;
        panTreeTableProperty.add(panTreeTable, gridBagConstraints);

        panProperty.setLayout(new GridBagLayout());

        panProperty.setBorder(new TitledBorder(null, "Property View", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)));
        tblProperty.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        tblProperty.setGridColor(new Color(200, 200, 200));
        tblProperty.setRowHeight(18);
        tblProperty.setRowSelectionAllowed(true);
        tblProperty.setColumnSelectionAllowed(true);
        tblProperty.getTableHeader().setReorderingAllowed(false);
        tblProperty.setModel(getPropertyTableModel(null));
        // Adjusting events are skipped, so a drag that changes the selection several times marks
        // the table as updated only once it settles.
        tblProperty.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {

            public void valueChanged(javax.swing.event.ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) {
                    return;
                }
                hasPropertyUpdated = true;
            }
        });

        spnProperty.setViewportView(tblProperty);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panProperty.add(spnProperty, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.3;
        gridBagConstraints.weighty = 1.0;
        panTreeTableProperty.add(panProperty, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.99;
        panWorkflow.add(panTreeTableProperty, gridBagConstraints);

        getContentPane().add(panWorkflow, "Center");

        panStatusbar.setLayout(new FlowLayout(FlowLayout.LEFT));

        panStatusbar.setBorder(new EtchedBorder());
        lblStatus.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblStatus.setText("Status:");
        lblStatus.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        panStatusbar.add(lblStatus);

        lblStatusText.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblStatusText.setText("All Ok, all well");
        lblStatusText.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        panStatusbar.add(lblStatusText);

        getContentPane().add(panStatusbar, "South");

        mbrApp.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mnuWorkflow.setMnemonic('W');
        mnuWorkflow.setText("Workflow");
        mnuWorkflow.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntNewScreen.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntNewScreen.setMnemonic('N');
        mntNewScreen.setText("New...");
        mntNewScreen.setToolTipText("Setup New Configuration for a Screen");
        mntNewScreen.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntNewScreenActionPerformed(evt);
            }
        });

        mnuWorkflow.add(mntNewScreen);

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
        mntExit.setToolTipText("Close");
        mntExit.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntExitActionPerformed(evt);
            }
        });

        mnuWorkflow.add(mntExit);

        mbrApp.add(mnuWorkflow);

        mnuRepository.setMnemonic('R');
        mnuRepository.setText("Repository");
        mnuRepository.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntAddJar.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntAddJar.setMnemonic('A');
        mntAddJar.setText("Add Jar File...");
        mntAddJar.setToolTipText("Add Jar File");
        mntAddJar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntAddJarActionPerformed(evt);
            }
        });

        mnuRepository.add(mntAddJar);

        mntRemoveJar.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        mntRemoveJar.setMnemonic('R');
        mntRemoveJar.setText("Remove Jar File...");
        mntRemoveJar.setToolTipText("Remove Jar File");
        mntRemoveJar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntRemoveJarActionPerformed(evt);
            }
        });

        mnuRepository.add(mntRemoveJar);

        mbrApp.add(mnuRepository);

        setJMenuBar(mbrApp);

        // Centers the fixed 800x500 frame; on a 1280x1024 screen x = (1280 - 800) / 2 = 240 and y
        // = (1024 - 500) / 2 = 262.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 500) / 2, 800, 500);
    }

    /**
     * A null result from the dialog leaves every field unchanged. Otherwise a fresh model is built
     * for the current group from the screen class. Any failure sets FAILED, which
     * setupMenuToolBarStatus handles the same way as NOOP.
     */
    private void mntNewScreenActionPerformed(ActionEvent evt) {
        selectedScreen = showScreenSelectionDialog(ClientConstants.ACTIONTYPE_NEW);
        if (selectedScreen == null) {
            return;
        }
        try {
            operation = ClientConstants.ACTIONTYPE_NEW;
            // A null model makes createTreeTable build one from selectedScreen through the current
            // class loader.
            tlrTreeTable = createTreeTable(null);
            // JViewport.add sets the viewport's single view, so the previous tree table, if any,
            // is replaced.
            spnTreeTable.getViewport().add(tlrTreeTable);
            spnTreeTable.validate();
        } catch (Throwable th) {
            th.printStackTrace();
            JOptionPane.showMessageDialog(this,
                    "Resource not found.");
            operation = ClientConstants.ACTIONTYPE_FAILED;
        }
        lblStatusText.setText(ClientConstants.ACTION_STATUS[operation]);
        setupMenuToolBarStatus();
    }

    private void btnNewActionPerformed(ActionEvent evt) {
        mntNewScreenActionPerformed(evt);
    }

    /**
     * loadModelData first fills treeTableModelMap for every group that has stored rows for the
     * screen. The current group's model is then taken from the map; if that group had no rows the
     * lookup yields null and a fresh model is built.
     */
    private void mntOpenScreenActionPerformed(ActionEvent evt) {
        selectedScreen = showScreenSelectionDialog(ClientConstants.ACTIONTYPE_EDIT);
        if (selectedScreen == null) {
            return;
        }
        try {
            loadModelData();
            // Operation is set only after loading succeeds, so a load failure leaves FAILED as the
            // state.
            operation = ClientConstants.ACTIONTYPE_EDIT;
            tlrTreeTable = createTreeTable((WorkflowModel) treeTableModelMap.get(selectedGroup));
            spnTreeTable.getViewport().add(tlrTreeTable);
            spnTreeTable.validate();
        } catch (Throwable th) {
            JOptionPane.showMessageDialog(this,
                    "Resource not found.");
            operation = ClientConstants.ACTIONTYPE_FAILED;
            // The map is discarded so that groups loaded before the failure are not carried into
            // the next operation.
            treeTableModelMap = new HashMap();
        }
        lblStatusText.setText(ClientConstants.ACTION_STATUS[operation]);
        setupMenuToolBarStatus();
    }

    private void btnOpenActionPerformed(ActionEvent evt) {
        mntOpenScreenActionPerformed(evt);
    }

    /**
     * Loads and shows the stored configuration just as Open does. Nothing is removed here:
     * deleteScreenDetails runs only when the user saves while operation is DELETE, and
     * updatePropertyTable disables the property table in the meantime.
     */
    private void mntDeleteScreenActionPerformed(ActionEvent evt) {
        selectedScreen = showScreenSelectionDialog(ClientConstants.ACTIONTYPE_DELETE);
        if (selectedScreen == null) {
            return;
        }
        try {
            loadModelData();
            operation = ClientConstants.ACTIONTYPE_DELETE;
            tlrTreeTable = createTreeTable((WorkflowModel) treeTableModelMap.get(selectedGroup));
            spnTreeTable.getViewport().add(tlrTreeTable);
            spnTreeTable.validate();
        } catch (Throwable th) {
            JOptionPane.showMessageDialog(this,
                    "Resource not found.");
            operation = ClientConstants.ACTIONTYPE_FAILED;
        }
        lblStatusText.setText(ClientConstants.ACTION_STATUS[operation]);
        setupMenuToolBarStatus();
    }

    private void btnDeleteActionPerformed(ActionEvent evt) {
        mntDeleteScreenActionPerformed(evt);
    }

    /**
     * NEW and EDIT both write every model in treeTableModelMap; DELETE removes the screen's stored
     * rows; any other operation does nothing. Whatever the outcome, the view, the property table,
     * the selected screen and the model map are reset afterwards.
     */
    private void mntSaveScreenActionPerformed(ActionEvent evt) {
        try {
            switch (operation) {
                case ClientConstants.ACTIONTYPE_NEW:
                    saveConfigInDatabase();
                    break;
                case ClientConstants.ACTIONTYPE_EDIT:
                    saveConfigInDatabase();
                    break;
                case ClientConstants.ACTIONTYPE_DELETE:
                    deleteScreenDetails();
                    break;
            }
        } catch (Throwable th) {
            JOptionPane.showMessageDialog(this,
                    "Error while Saving Configuration");
            th.printStackTrace();
            operation = ClientConstants.ACTIONTYPE_FAILED;
        }
        spnTreeTable.getViewport().remove(tlrTreeTable);
        spnTreeTable.validate();
        tblProperty.setModel(getPropertyTableModel(null));
        // The result text is read while operation still holds the finished or FAILED value; it has
        // to happen before the reset to NOOP on the next line.
        lblStatusText.setText(ClientConstants.RESULT_STATUS[operation]);
        operation = ClientConstants.ACTIONTYPE_NOOP;
        setupMenuToolBarStatus();
        selectedScreen = null;
        treeTableModelMap = new HashMap();
    }

    private void btnSaveActionPerformed(ActionEvent evt) {
        mntSaveScreenActionPerformed(evt);
    }

    /**
     * Operation becomes NOOP inside the try, so the status normally shows RESULT_STATUS[NOOP]. If
     * removing the view throws, operation keeps its earlier value and that value's result text is
     * shown before the reset.
     */
    private void mntCancelActionPerformed(ActionEvent evt) {
        try {
            spnTreeTable.getViewport().remove(tlrTreeTable);
            spnTreeTable.validate();
            tblProperty.setModel(getPropertyTableModel(null));
            operation = ClientConstants.ACTIONTYPE_NOOP;
        } catch (Throwable th) {
        }
        lblStatusText.setText(ClientConstants.RESULT_STATUS[operation]);
        operation = ClientConstants.ACTIONTYPE_NOOP;
        setupMenuToolBarStatus();
        selectedScreen = null;
        treeTableModelMap = new HashMap();
    }

    private void btnCancelActionPerformed(ActionEvent evt) {
        mntCancelActionPerformed(evt);
    }

    private void mntExitActionPerformed(ActionEvent evt) {
        exitForm(null);
    }

    private void btnExitActionPerformed(ActionEvent evt) {
        mntExitActionPerformed(evt);
    }

    /**
     * Copies the chosen jar into the resources directory, one byte per read, unless it is already
     * that same file; the comparison uses canonical paths. It then lists the jar and rebuilds the
     * class loader. Declining the dialog or choosing no file returns with nothing changed.
     */
    private void mntAddJarActionPerformed(ActionEvent evt) {
        try {
            JFileChooser fileChooser = new JFileChooser();
            fileChooser.addChoosableFileFilter(new JarFilter());
            fileChooser.setAcceptAllFileFilterUsed(false);
            if (fileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            File selectedJarFile = fileChooser.getSelectedFile();
            if (selectedJarFile == null) {
                return;
            }

            // URI.getPath decodes escaped characters in the resource URL, and the jar's file name
            // is appended directly to that directory path, for example "/app/resources/" +
            // "lib.jar".
            File jarFile = new File(URI.create(getClass().getResource("/resources/").toString()).getPath()
                    + selectedJarFile.getName());
            if (!jarFile.getCanonicalFile().equals(selectedJarFile.getCanonicalFile())) {
                // createNewFile does nothing if the file is already there, and FileOutputStream
                // then truncates it, so a same-named jar in the repository is overwritten with the
                // chosen one.
                jarFile.createNewFile();
                try (InputStream in = new FileInputStream(selectedJarFile);
                        FileOutputStream out = new FileOutputStream(jarFile)) {
                    int data;
                    while ((data = in.read()) != -1) {
                        out.write(data);
                    }
                }
            }

            // The copy above has already happened when this check runs, so a jar already listed is
            // still overwritten on disk, while the loader is not rebuilt.
            if (!jarFileList.contains(new JarFile(jarFile.getPath()))) {
                jarFileList.add(new JarFile(jarFile.getPath()));
                updateClassLoader(jarFile);
                JOptionPane.showMessageDialog(this,
                        "Jar file added in the repository and loaded.");
            } else {
                JOptionPane.showMessageDialog(this,
                        "Selected Jar file is already in the repository.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this,
                    "Unable to add jar file into the repository.");
        }
    }

    private void mntRemoveJarActionPerformed(ActionEvent evt) {
        showJarRemoveDialog();
    }

    /**
     * Copies pending edits back before the switch, because getUpdatedProperties reads the previous
     * group's role keys and those are replaced by setRolesForSelectedGroup below. Models already
     * in the map are reused, so edits made to each group survive switching back and forth. On
     * failure the previous group, its roles and the combo text are restored.
     */
    private void btnGroupActionPerformed(ActionEvent evt) {
        String previousGroup = selectedGroup;
        try {
            if (hasPropertyUpdated && selectedComponent != null) {
                selectedComponent.setComponentProperty(getUpdatedProperties(), selectedColumn - 1);
                hasPropertyUpdated = false;
                // Clearing the component keeps the next click or save from writing the new group's
                // values into a component of the previous group.
                selectedComponent = null;
            }
            selectedGroup = (String) ((ComboBoxModel) cboGroup.getModel()).getKeyForSelected();
            setRolesForSelectedGroup();
            spnTreeTable.getViewport().remove(tlrTreeTable);
            tlrTreeTable = createTreeTable((TreeModel) treeTableModelMap.get(selectedGroup));
            spnTreeTable.getViewport().add(tlrTreeTable);
            spnTreeTable.validate();
            tblProperty.setModel(getPropertyTableModel(null));
        } catch (Throwable th) {
            JOptionPane.showMessageDialog(this,
                    "Group Not Found.");
            selectedGroup = previousGroup;
            setRolesForSelectedGroup();
            // The combo shows names, so the restored id is turned back into its name through the
            // aligned lists.
            cboGroup.setSelectedItem((String) groups.get(groupKeys.indexOf(selectedGroup)));
        }
    }

    /** Exit the Application */
    final void exitForm(java.awt.event.WindowEvent evt) {
        dispose();
    }

    /**
     * With a null model and no selected screen it returns null. Otherwise the model, new or given,
     * is registered under selectedGroup and wrapped in a JTreeTable. A new model takes its columns
     * from selectedRoles, so selectedGroup and its roles must already be set.
     */
    private JTreeTable createTreeTable(TreeModel treeTableModel) throws Throwable {
        if (treeTableModel == null) {
            if (selectedScreen == null) {
                return null;
            }
            screen = new Screen(selectedScreen, classLoader);
            treeTableModel = new WorkflowModel(screen, selectedRoles);
        }
        // A model taken from the map is simply stored again under the same key.
        treeTableModelMap.put(selectedGroup, treeTableModel);
        workflowModel = (WorkflowModel) treeTableModel;
        final JTreeTable treeTable = new JTreeTable(workflowModel);
        treeTable.setGridColor(new Color(200, 200, 200));
        treeTable.setRowHeight(20);
        treeTable.setRowSelectionAllowed(false);
        treeTable.setColumnSelectionAllowed(false);
        treeTable.getTableHeader().setReorderingAllowed(false);
        treeTable.getTree().setFont(new Font("Tahoma", Font.PLAIN, 11));
        // The pending write-back uses selectedColumn and selectedComponent as they were before
        // this click; they are reassigned only after it. Clicks on row 0 or on the tree column 0
        // stop after the write-back and leave the property table as it was.
        treeTable.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                if (hasPropertyUpdated && selectedComponent != null) {
                    selectedComponent.setComponentProperty(getUpdatedProperties(), selectedColumn - 1);
                    hasPropertyUpdated = false;
                }
                selectedRow = treeTable.getSelectionModel().getMinSelectionIndex();
                if (selectedRow == 0) {
                    return;
                }
                selectedColumn = treeTable.getSelectedColumn();
                if (selectedColumn == 0) {
                    return;
                }
                selectedComponent = (Component) treeTable.getModel().getValueAt(selectedRow, 0);
                // A component with no properties gets blank ones, one for each role column; with 4
                // columns (the tree plus 3 roles) it gets 3.
                if (selectedComponent.getComponentPropertyCount() == 0) {
                    selectedComponent.addBlankComponentProperty(treeTable.getColumnCount() - 1);
                }
                updatePropertyTable();
            }
        });
        return treeTable;
    }

    /**
     * Asks the DAO for the "getGroupData" map and reads GROUP_ID and GROUP_NAME from each row into
     * the two aligned lists. The combo model shows the names and returns ids as keys. No rows give
     * an empty combo.
     */
    private ComboBoxModel getGroupComboModel() {
        HashMap param = new HashMap();
        param.put("MAPNAME", "getGroupData");
        ArrayList groupList = (ArrayList) workflowDAO.getData(param).get("GroupDetails");
        groups = new ArrayList();
        groupKeys = new ArrayList();
        for (int i = 0; i < groupList.size(); i++) {
            groupKeys.add(((HashMap) groupList.get(i)).get("GROUP_ID"));
            groups.add(((HashMap) groupList.get(i)).get("GROUP_NAME"));
        }
        return new ComboBoxModel(groupKeys, groups);
    }

    /**
     * Replaces both role lists with the "getRoleData" rows for selectedGroup. Because the lists
     * are new objects, a WorkflowModel built earlier keeps the list it was given.
     */
    private void setRolesForSelectedGroup() {
        HashMap param = new HashMap();
        param.put("MAPNAME", "getRoleData");
        param.put("WHERE", selectedGroup);
        ArrayList roleList = (ArrayList) workflowDAO.getData(param).get("RoleDetails");
        selectedRoleKeys = new ArrayList();
        selectedRoles = new ArrayList();
        for (int i = 0; i < roleList.size(); i++) {
            selectedRoleKeys.add((String) ((HashMap) roleList.get(i)).get("ROLE_ID"));
            selectedRoles.add((String) ((HashMap) roleList.get(i)).get("ROLE_NAME"));
        }
    }

    /**
     * Only column 1 can be edited. Rows 3 to 5, Mandatory, Enabled and Editable in
     * updatePropertyTable's row order, get a YES/NO combo, and other rows get a text field. Column
     * 0 returns null, which JTable treats as not editable.
     */
    final TableCellEditor getPropertyTableCellEditor(int row, int col) {
        if (col == 1) {
            switch (row) {
                case 3:
                case 4:
                case 5:
                    Object data[] = {"YES", "NO"};
                    return new DefaultCellEditor(new JComboBox(data));
                default:
                    return new DefaultCellEditor(new JTextField());
            }
        }
        return null;
    }

    /**
     * Rows 0 to 2 (Group, Role, Name) are read-only, and on later rows only the Value column can
     * be edited. A null data array gives an empty table with the two headers.
     */
    private DefaultTableModel getPropertyTableModel(Object data[][]) {
        return new DefaultTableModel(data,
                new String[]{"Property", "Value"}) {

            public boolean isCellEditable(int row, int column) {
                if (row >= 0 && row <= 2) {
                    return false;
                } else {
                    return column == 1 ? true : false;
                }
            }
        };
    }

    /**
     * Needs selectedComponent set and selectedColumn at 1 or above. For example, selectedColumn 2
     * shows the component's property at index 1 and the second role name. The six row positions
     * must stay in step with the editor choice above and with the reads in getUpdatedProperties.
     */
    final void updatePropertyTable() {
        Object data[][] = null;
        ComponentProperty componentProperty =
                selectedComponent.getComponentProperty(selectedColumn - 1);
        data = new Object[][]{
                    {"Group", (String) groups.get(groupKeys.indexOf(selectedGroup))},
                    {"Role", (String) selectedRoles.get(selectedColumn - 1)},
                    {"Name", selectedComponent.getName()},
                    {"Mandatory", componentProperty.isMandatory() ? "YES" : "NO"},
                    {"Enabled", componentProperty.isEnabled() ? "YES" : "NO"},
                    {"Editable", componentProperty.isEditable() ? "YES" : "NO"}
                };
        tblProperty.setModel(getPropertyTableModel(data));
        // During DELETE the values are shown but the table is disabled, so they cannot be edited.
        if (operation == ClientConstants.ACTIONTYPE_DELETE) {
            tblProperty.setEnabled(false);
        } else {
            tblProperty.setEnabled(true);
        }
    }

    /**
     * Builds a property for the current group, with the role key at selectedColumn - 1 and flags
     * from rows 3 to 5. Any value other than "YES" counts as false. If a read throws, for example
     * because the table holds fewer than six rows, filling stops and the object is returned with
     * what was set so far.
     */
    final ComponentProperty getUpdatedProperties() {
        ComponentProperty componentProperty = new ComponentProperty();
        try {
            componentProperty.setGroup(selectedGroup);
            componentProperty.setRole((String) selectedRoleKeys.get(selectedColumn - 1));
            String data = tblProperty.getModel().getValueAt(3, 1).toString();
            componentProperty.setMandatory(data.equals("YES"));
            data = tblProperty.getModel().getValueAt(4, 1).toString();
            componentProperty.setEnabled(data.equals("YES"));
            data = tblProperty.getModel().getValueAt(5, 1).toString();
            componentProperty.setEditable(data.equals("YES"));
        } catch (Exception e) {
            e.getMessage();
        }
        return componentProperty;
    }

    /**
     * ClassRetriever gets both the jar list and the current loader; which classes count as screens
     * is decided inside it.
     */
    private ArrayList getAvailableScreens() {
        ClassRetriever classRetriever = new ClassRetriever(jarFileList, classLoader);
        return classRetriever.getAvailableScreenList();
    }

    /**
     * Returns null when no screen is available, after telling the user; all callers treat null as
     * nothing chosen. The choice is read through getSelectedScreen only after show returns.
     */
    public String showScreenSelectionDialog(int op) {
        ScreenSelectionDialog ssd =
                new ScreenSelectionDialog(this, true, op, getAvailableScreens());
        if (ssd.isScreenComboEmpty()) {
            JOptionPane.showMessageDialog(this,
                    "No screen is available for selection.");
            return null;
        }
        ssd.show();
        return ssd.getSelectedScreen();
    }

    /**
     * Copies pending edits first, then writes every group model in treeTableModelMap, one DAO
     * insert per group, all under one screen id. Components with no properties produce no field.
     * The same param map is reused: Fields and PropDetailTOList are overwritten on each pass.
     */
    private void saveConfigInDatabase() {
        if (hasPropertyUpdated && selectedComponent != null) {
            selectedComponent.setComponentProperty(getUpdatedProperties(), selectedColumn - 1);
            hasPropertyUpdated = false;
        }
        Object keys[] = treeTableModelMap.keySet().toArray();
        WorkflowModel model = null;
        Object root = null;
        Object component = null;
        int mapSize = treeTableModelMap.size();
        int childCount = 0, propertyCount = 0;
        HashMap param = new HashMap();
        long timeStamp = System.currentTimeMillis();
        ScreenTO screenTO = new ScreenTO();
        // Ids come from one timestamp; with a timestamp of 5000 the screen id is "SCR5000".
        screenTO.setScreenId("SCR" + timeStamp);
        screenTO.setScreenClass(selectedScreen);
        param.put("ScreenTO", screenTO);
        // FirstTime is true only for the first insert. HashMap iteration order decides which group
        // comes first, and that order is not fixed.
        param.put("FirstTime", new Boolean(true));
        for (int i = 0; i < mapSize; i++) {
            model = (WorkflowModel) treeTableModelMap.get(keys[i]);
            root = model.getRoot();
            childCount = model.getChildCount(root);
            ArrayList fieldTOList = new ArrayList();
            ArrayList propertyDeatilTOBIGList = new ArrayList();
            for (int j = 0; j < childCount; j++) {
                component = model.getChild(root, j);
                propertyCount = ((Component) component).getComponentPropertyCount();
                if (propertyCount == 0) {
                    continue;
                }
                FieldTO fieldTO = new FieldTO();
                // The child index is added to the timestamp before concatenation: j = 3 with
                // timestamp 5000 gives "FLD5003". The same index yields the same field id in every
                // group, and a skipped child leaves a gap in the numbers.
                fieldTO.setFieldId("FLD" + (j + timeStamp));
                fieldTO.setFieldName(((Component) component).getName());
                fieldTO.setScreenId("SCR" + timeStamp);
                fieldTOList.add(fieldTO);
                propertyDeatilTOBIGList.add(getPropertyInfo(fieldTO.getFieldId(),
                        (Component) component));
            }
            param.put("Fields", fieldTOList);
            param.put("PropDetailTOList", propertyDeatilTOBIGList);
            workflowDAO.insertData(param);
            param.put("FirstTime", new Boolean(false));
        }
    }

    /**
     * Returns one inner list per property whose group and role are both non-empty. Each inner list
     * holds three entries: PROP01 mandatory, PROP02 enabled and PROP03 editable, each stored as
     * "YES" or "NO". A component with two properties, only one of them filled, gives a list with
     * one inner list of three entries.
     */
    private ArrayList getPropertyInfo(String fieldId, Component component) {
        ArrayList propertyDetailTOBIGList = new ArrayList();
        int propertyCount = component.getComponentPropertyCount();
        for (int i = 0; i < propertyCount; i++) {
            ArrayList propertyDetailTOList = new ArrayList();
            ComponentProperty componentProperty = component.getComponentProperty(i);
            if (componentProperty.getGroup().equals("") || componentProperty.getRole().equals("")) {
                continue;
            }
            PropertyDetailTO propertyDetailTO = new PropertyDetailTO();
            // loadModelData maps these same ids back to the flags, reading every value other than
            // "NO" as true.
            propertyDetailTO.setPropertyId("PROP01");
            propertyDetailTO.setPropertyValue(componentProperty.isMandatory() ? "YES" : "NO");
            propertyDetailTO.setFieldId(fieldId);
            propertyDetailTO.setRoleId(componentProperty.getRole());
            propertyDetailTO.setGroupId(componentProperty.getGroup());
            propertyDetailTOList.add(propertyDetailTO);
            propertyDetailTO = new PropertyDetailTO();
            propertyDetailTO.setPropertyId("PROP02");
            propertyDetailTO.setPropertyValue(componentProperty.isEnabled() ? "YES" : "NO");
            propertyDetailTO.setFieldId(fieldId);
            propertyDetailTO.setRoleId(componentProperty.getRole());
            propertyDetailTO.setGroupId(componentProperty.getGroup());
            propertyDetailTOList.add(propertyDetailTO);
            propertyDetailTO = new PropertyDetailTO();
            propertyDetailTO.setPropertyId("PROP03");
            propertyDetailTO.setPropertyValue(componentProperty.isEditable() ? "YES" : "NO");
            propertyDetailTO.setFieldId(fieldId);
            propertyDetailTO.setRoleId(componentProperty.getRole());
            propertyDetailTO.setGroupId(componentProperty.getGroup());
            propertyDetailTOList.add(propertyDetailTO);
            propertyDetailTOBIGList.add(propertyDetailTOList);
        }
        return propertyDetailTOBIGList;
    }

    /**
     * For each group with stored rows for the selected screen, builds a separate WorkflowModel
     * with that group's role names and fills its components' properties from the rows. Groups
     * without rows get no map entry. The loop runs over the combo's item count and indexes
     * groupKeys and groups with it, so all three must have the same size.
     */
    private void loadModelData() throws Throwable {
        int groupListSize = cboGroup.getItemCount();
        String groupId = "", groupName = "";
        for (int i = 0; i < groupListSize; i++) {
            groupId = (String) groupKeys.get(i);
            groupName = (String) groups.get(i);
            HashMap param = new HashMap();
            param.put("MAPNAME", "getModelData");
            param.put("WHERE", groupId);
            param.put("Screen", selectedScreen);
            ArrayList modelData = (ArrayList) workflowDAO.getData(param).get("ModelData");
            // A group with no stored rows gets no entry, so Open or a group switch later builds a
            // fresh model for it.
            if (modelData.size() == 0) {
                continue;
            }
            // Role rows are fetched without touching selectedRoles or selectedRoleKeys, so loading
            // other groups does not disturb the current column mapping.
            ArrayList roleList = getRolesForGroup(groupId);
            ArrayList roleKey = new ArrayList();
            ArrayList roleName = new ArrayList();
            for (int j = 0; j < roleList.size(); j++) {
                roleKey.add((String) ((HashMap) roleList.get(j)).get("ROLE_ID"));
                roleName.add((String) ((HashMap) roleList.get(j)).get("ROLE_NAME"));
            }
            // Each group gets its own Screen instance, so the component objects, and the
            // properties attached to them, are not shared between groups.
            WorkflowModel tempTreeTableModel = new WorkflowModel(new Screen(selectedScreen,
                    classLoader), roleName);

            Object componentArray[] = ((Screen) tempTreeTableModel.getRoot()).getInputComponents();
            for (int j = 0; j < componentArray.length; j++) {
                boolean componentPropertyUpdated = false;
                int rolesSize = roleKey.size();
                for (int k = 0; k < rolesSize; k++) {
                    ComponentProperty componentProperty = new ComponentProperty();
                    componentProperty.setGroup(groupId);
                    componentProperty.setRole((String) roleKey.get(k));

                    int modelDataSize = modelData.size();
                    for (int l = 0; l < modelDataSize; l++) {
                        if (((HashMap) modelData.get(l)).get("ROLE_ID").equals(roleKey.get(k))
                                && ((HashMap) modelData.get(l)).get("FIELD_NAME").equals(componentArray[j].toString())) {
                            // Blank properties, one per role, are allocated on the first matching
                            // row for a component.
                            if (!componentPropertyUpdated) {
                                ((Component) componentArray[j]).addBlankComponentProperty(rolesSize);
                                componentPropertyUpdated = true;
                            }
                            String propertyId = (String) ((HashMap) modelData.get(l)).get("PROPERTY_ID");
                            String propertyValue = (String) ((HashMap) modelData.get(l)).get("PROPERTY_VALUE");
                            if (propertyId.equals("PROP01")) {
                                componentProperty.setMandatory(!propertyValue.equals("NO"));
                            } else if (propertyId.equals("PROP02")) {
                                componentProperty.setEnabled(!propertyValue.equals("NO"));
                            } else if (propertyId.equals("PROP03")) {
                                componentProperty.setEditable(!propertyValue.equals("NO"));
                            }
                        }
                    }
                    // Once a component has properties, each later role stores its property even
                    // without matching rows. Roles before the first match keep their blank
                    // entries. With roles A, B and C and rows only for B: A is skipped, B
                    // allocates three blanks and fills slot 1, C fills slot 2 with the group and
                    // role set and the flags as the ComponentProperty constructor leaves them, and
                    // slot 0 stays blank.
                    if (((Component) componentArray[j]).getComponentPropertyCount() > 0) {
                        ((Component) componentArray[j]).setComponentProperty(componentProperty, k);
                    }
                }
            }
            // Keyed by group id, the same key selectedGroup uses, so Open finds the current
            // group's model with treeTableModelMap.get(selectedGroup).
            treeTableModelMap.put(groupId, tempTreeTableModel);
        }
    }

    /**
     * Same query as setRolesForSelectedGroup, but for any group, returning the raw rows without
     * storing them.
     */
    private ArrayList getRolesForGroup(String group) {
        HashMap param = new HashMap();
        param.put("MAPNAME", "getRoleData");
        param.put("WHERE", group);
        return (ArrayList) workflowDAO.getData(param).get("RoleDetails");
    }

    /**
     * The screen class name is the only criterion given to the DAO; no group or role is passed.
     */
    private void deleteScreenDetails() {
        HashMap param = new HashMap();
        param.put("Screen", selectedScreen);
        workflowDAO.deleteData(param);
    }

    private void loadJars() {
        // The resources location must resolve to a directory on the file system; listFiles returns
        // null for anything else. Only the .jar files found are added (it holds images too).
        File repository = new File(URI.create(getClass().getResource("/resources/").toString()));
        File jarFiles[] = repository.listFiles(file -> "jar".equals(FileExtention.getExtension(file)));
        // Each jar rebuilds the loader once, so a directory with n jars creates n loaders in turn,
        // each closing the one before. The order of the jars follows listFiles, which is not
        // specified.
        for (int i = 0; i < jarFiles.length; i++) {
            jarFileList.add(new JarFile(jarFiles[i].getPath()));
            updateClassLoader(jarFiles[i]);
        }
    }

    /** Rebuilds the class loader with the given jar appended to the existing URLs. */
    private void updateClassLoader(File jarFile) {
        try {
            if (classLoader != null) {
                // The old URLs keep their positions and the new jar goes last. URLClassLoader
                // searches in that order, so for a class name found in two jars, the one added
                // earlier wins.
                URL oldUrls[] = classLoader.getURLs();
                URL newUrls[] = new URL[oldUrls.length + 1];
                int i = 0;
                for (i = 0; i < oldUrls.length; i++) {
                    newUrls[i] = oldUrls[i];
                }
                newUrls[i] = jarFile.toURI().toURL();
                URLClassLoader oldClassLoader = classLoader;
                // The single-argument constructor uses the system class loader as parent. The old
                // loader is closed only after its replacement exists.
                classLoader = new URLClassLoader(newUrls);
                oldClassLoader.close();
            } else {
                classLoader = new URLClassLoader(new URL[]{jarFile.toURI().toURL()});
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this,
                    "Unable to load " + jarFile + ".");
        }
    }

    /**
     * The dialog works on a shallow copy of the list, so the real list is untouched unless the
     * user removes something. After a removal the list and the loader are dropped, the marked
     * files are deleted, and both are rebuilt from whatever jars remain in the directory.
     */
    public void showJarRemoveDialog() {
        if (jarFileList.size() == 0) {
            JOptionPane.showMessageDialog(this,
                    "Jar repository is empty.");
        } else {
            JarRemoverDialog jrd = new JarRemoverDialog(this, true,
                    (ArrayList) jarFileList.clone());
            jrd.show();
            if (jrd.isJarRemoved()) {
                jarFileList.clear();
                try {
                    if (classLoader != null) {
                        classLoader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                classLoader = null;
                
                ArrayList markedFileList = jrd.getMarkedFileList();
                int markedFileListSize = markedFileList.size();
                for (int i=0; i<markedFileListSize; i++) {
                    ((File)markedFileList.get(i)).delete();
                }
                loadJars();
            }
        }
    }

    /** Application Entry Point */
    public static void main(String args[]) {
        // The Windows look and feel is tried first; if it cannot be set, the exception is ignored
        // and the default look and feel stays.
        try {
            javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception e) {
        }
        new WorkflowUI().show();
    }

    // Variables declaration
    private JToolBar tbrWorkflow;
    private JButton btnNew;
    private JLabel lblSep01;
    private JButton btnOpen;
    private JButton btnDelete;
    private JLabel lblSep2;
    private JButton btnSave;
    private JButton btnCancel;
    private JLabel lblSep3;
    private JButton btnExit;
    private JPanel panWorkflow;
    private JPanel panGroup;
    private JLabel lblGroup;
    private JComboBox cboGroup;
    private JButton btnGroup;
    private JPanel panTreeTableProperty;
    private JPanel panTreeTable;
    private JScrollPane spnTreeTable;
    /**
     * Tree table currently in spnTreeTable's viewport; each createTreeTable call replaces it, and
     * it is null if that call returned null.
     */
    private JTreeTable tlrTreeTable;
    private JPanel panProperty;
    private JScrollPane spnProperty;
    private JTable tblProperty;
    private JPanel panStatusbar;
    private JLabel lblStatus;
    private JLabel lblStatusText;
    private JMenuBar mbrApp;
    private JMenu mnuWorkflow;
    private JMenuItem mntNewScreen;
    private JSeparator separator01;
    private JMenuItem mntOpenScreen;
    private JMenuItem mntDeleteScreen;
    private JSeparator separator02;
    private JMenuItem mntSaveScreen;
    private JMenuItem mntCancel;
    private JSeparator separator3;
    private JMenuItem mntExit;
    private JMenu mnuRepository;
    private JMenuItem mntAddJar;
    private JMenuItem mntRemoveJar;
    // End of variables declaration

    static Class workflowUI1Class;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so a failed lookup while the icon is
     * being set in initComponents surfaces as an Error rather than a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

/*
 * A Swing internal frame for creating, opening, editing, saving and deleting user records, with
 * every read and write going through a UserAdminDAO request map whose "MAPNAME" entry picks the
 * query and whose "WHERE" entry carries its argument. The constructor builds the widgets, replaces
 * their text from the UserManagerRB bundle, and loads the company and group combos. A change of
 * group reloads the role combo for that group's key. The int field operation drives
 * setToolbarAndStatus: the new and edit states unlock the form, and the other known states lock
 * and clear it. Most handlers set operation, call setToolbarAndStatus, then show
 * ClientConstants.ACTION_STATUS[operation] in the status bar.
 */
package com.galrafen.iie.tools.useradmin.ui;

import com.galrafen.iie.tools.useradmin.serverutils.UserAdminDAO;
import com.galrafen.iie.tools.useradmin.transferobject.UserTO;
import com.galrafen.iie.tools.useradmin.util.ClientConstants;
import com.galrafen.iie.tools.workflow.clientutils.ComboBoxModel;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/** * <p>Title: UserManager</p> * <p>Description: Manages all User related tasks like
 * adding a user, editing a user details and deleting a user </p>
 */
public class UserManager extends javax.swing.JInternalFrame {

    /** Variable to store the operation being performed on the ui.
     * Value can be 0 - Default, 1 - New, 2 - Edit, 3 - Delete, 5 - Save */
    private int operation;
    /**
     * Holds the group key from ComboBoxModel.getKeyForSelected, not the display name;
     * setRolesForSelectedGroup sends it as the WHERE value of the role query.
     */
    private String selectedGroup; //Key of the user selected group
    /**
     * One DAO instance serves every query, insert, update and delete this frame makes.
     */
    private UserAdminDAO useradminDAO = new UserAdminDAO();
    /**
     * Parallel lists: index i of a key list matches index i of its name list, and each pair goes
     * to a ComboBoxModel. selectedRoleKeys and selectedRoles are rebuilt by
     * setRolesForSelectedGroup, groups and groupKeys by getGroupComboModel, comps and compKeys by
     * getCompanyComboModel.
     */
    private ArrayList selectedRoleKeys,
            selectedRoles, groups, groupKeys, comps, compKeys;
    /**
     * A request map shared by the open, double-click and save handlers and never cleared, so
     * entries such as "WHERE" or "Users" from an earlier call are still present when a later call
     * reuses it.
     */
    private HashMap param = new HashMap();

    /** Creates new form UserManager */
    public UserManager() {
        // Must run first: the bundle step and the model setters below work on widgets that are
        // only created here, and would throw NullPointerException if they ran earlier.
        initComponents();
        System.out.println("Initialised components ..");
        
        // Runs after initComponents so the bundle strings replace the built-in texts such as
        // "Item" and "Use".
        initComponentRB();
        System.out.println("Initialised components RB..");

        //Setting company combo box model
        cboCompany.setModel(getCompanyComboModel());
        System.out.println("Company model done..");
        //Setting group combo box model
        cboGroup.setModel(getGroupComboModel());
        System.out.println("Group model done");

        // Index 0 is selected only when the model has entries, so an empty group list cannot cause
        // an out-of-range index. A selection change on cboGroup reaches both group listeners,
        // which fill cboRole with that group's roles.
        if (cboGroup.getModel().getSize() > 0) {
            cboGroup.setSelectedIndex(0); //Selecting first group
        }
    }

    /** Initializes the components of the main UI.  */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Creates every widget and places it in a GridBagLayout: the toolbar in row 0, the company
        // panel in row 1, the user panel in row 2 and the status bar in row 3. The edit fields,
        // the three combos and the Delete, Save and Cancel buttons start disabled until
        // setToolbarAndStatus enables them.
        java.awt.GridBagConstraints gridBagConstraints;

        jDialog1 = new javax.swing.JDialog();
        txtOpenUserId = new javax.swing.JLabel();
        cboOpenUserId = new com.galrafen.truetransact.uicomponent.CComboBox();
        userListDialog = new javax.swing.JDialog();
        userListScrollPane = new javax.swing.JScrollPane();
        userListTable = new javax.swing.JTable();
        companyPanel = new javax.swing.JPanel();
        lblCompany = new javax.swing.JLabel();
        cboCompany = new com.galrafen.truetransact.uicomponent.CComboBox();
        userPanel = new javax.swing.JPanel();
        authenticatePanel = new javax.swing.JPanel();
        lblUserid = new javax.swing.JLabel();
        txtUserid = new javax.swing.JTextField();
        lblPassword = new javax.swing.JLabel();
        txtPassword = new javax.swing.JPasswordField();
        lblGroup = new javax.swing.JLabel();
        lblRole = new javax.swing.JLabel();
        cboGroup = new com.galrafen.truetransact.uicomponent.CComboBox();
        cboRole = new com.galrafen.truetransact.uicomponent.CComboBox();
        otherInfoPanel = new javax.swing.JPanel();
        lblUserName = new javax.swing.JLabel();
        txtUsername = new javax.swing.JTextField();
        lblEmail = new javax.swing.JLabel();
        txtEmail = new javax.swing.JTextField();
        jToolBar1 = new javax.swing.JToolBar();
        btnNew = new javax.swing.JButton();
        lblSep01 = new javax.swing.JLabel();
        btnOpen = new javax.swing.JButton();
        btnDelete = new javax.swing.JButton();
        lblSep2 = new javax.swing.JLabel();
        btnSave = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();
        btnExit = new javax.swing.JButton();
        lblSep3 = new javax.swing.JLabel();
        panStatusBar = new javax.swing.JPanel();
        lblStatus = new javax.swing.JLabel();
        lblStatusVal = new javax.swing.JLabel();
        mbrApp = new javax.swing.JMenuBar();
        mnuUserManager = new javax.swing.JMenu();
        mntNewUser = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        mntEditUser = new javax.swing.JMenuItem();
        mntDeleteUser = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        mntSaveUser = new javax.swing.JMenuItem();
        mntCancel = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JSeparator();
        mntExit = new javax.swing.JMenuItem();

        jDialog1.getContentPane().setLayout(new java.awt.GridBagLayout());

        txtOpenUserId.setText("UserId");
        txtOpenUserId.setName("txtOpenUserId");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        jDialog1.getContentPane().add(txtOpenUserId, gridBagConstraints);

        cboOpenUserId.setName("cboOpenUserId");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        jDialog1.getContentPane().add(cboOpenUserId, gridBagConstraints);

        // The user picker is modal, so show() in btnOpenActionPerformed returns only after the
        // double-click handler hides the dialog or the user closes it.
        userListDialog.setModal(true);
        userListDialog.setName("userListDialog");
        userListScrollPane.setName("userListScrollPane");
        userListScrollPane.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                userListScrollPaneMouseClicked(evt);
            }
        });


        // btnOpenActionPerformed replaces this initial four-by-four model with the user list
        // before the dialog is shown.
        userListTable.setModel(new javax.swing.table.DefaultTableModel(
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

        userListTable.setName("userListTable");

        // A double-click on a row loads that user into the form via userListTableMouseClicked.
        userListTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                userListTableMouseClicked(evt);
            }
        });

        userListScrollPane.setViewportView(userListTable);

        userListDialog.getContentPane().add(userListScrollPane, java.awt.BorderLayout.CENTER);

        getContentPane().setLayout(new java.awt.GridBagLayout());

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("User Administration");
        // Frame and toolbar icons are loaded from the classpath. getResource returns null for a
        // missing path, and building an ImageIcon from null throws, so these resource paths must
        // exist.
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iieserver/userManager.JPG")));
        companyPanel.setLayout(new java.awt.GridBagLayout());

        companyPanel.setBorder(new javax.swing.border.TitledBorder(null, "Company Information ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.BOLD, 11)));
        companyPanel.setName("companyPanel");
        lblCompany.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
        lblCompany.setText("Company Name");
        lblCompany.setName("lblCompany");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        companyPanel.add(lblCompany, gridBagConstraints);

        cboCompany.setName("cboCompany");
        cboCompany.setPreferredSize(new java.awt.Dimension(250, 21));
        // The company combo starts disabled like the other inputs; only the new/edit branch of
        // setToolbarAndStatus enables it.
        cboCompany.setEnabled(false);
        companyPanel.add(cboCompany, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(companyPanel, gridBagConstraints);

        userPanel.setLayout(new java.awt.GridBagLayout());

        // initComponentRB casts this border to TitledBorder and replaces its title with the
        // bundle's userPanelTitle.
        userPanel.setBorder(new javax.swing.border.TitledBorder("Use"));
        userPanel.setName("userPanel");
        authenticatePanel.setLayout(new java.awt.GridBagLayout());

        authenticatePanel.setBorder(new javax.swing.border.TitledBorder(null, "Authentication", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.BOLD, 11)));
        authenticatePanel.setName("authenticatePanel");
        lblUserid.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
        lblUserid.setText("User Id");
        lblUserid.setName("lblUserid");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        authenticatePanel.add(lblUserid, gridBagConstraints);

        txtUserid.setName("txtUserid");
        txtUserid.setEnabled(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        authenticatePanel.add(txtUserid, gridBagConstraints);

        lblPassword.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
        lblPassword.setText("Password");
        lblPassword.setName("lblPassword");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        authenticatePanel.add(lblPassword, gridBagConstraints);

        txtPassword.setColumns(10);
        txtPassword.setName("txtPassword");
        txtPassword.setEnabled(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        authenticatePanel.add(txtPassword, gridBagConstraints);

        lblGroup.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
        lblGroup.setText("Group");
        lblGroup.setName("lblGroup");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        authenticatePanel.add(lblGroup, gridBagConstraints);

        lblRole.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
        lblRole.setText("Role");
        lblRole.setName("lblRole");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        authenticatePanel.add(lblRole, gridBagConstraints);

        cboGroup.setMinimumSize(new java.awt.Dimension(40, 25));
        cboGroup.setName("cboGroup");
        cboGroup.setPreferredSize(new java.awt.Dimension(160, 21));
        cboGroup.setEnabled(false);
        // The action and item listeners do the same work, so one selection change can trigger the
        // role query more than once.
        cboGroup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cboGroupActionPerformed(evt);
            }
        });

        cboGroup.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cboGroupItemStateChanged(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        authenticatePanel.add(cboGroup, gridBagConstraints);

        cboRole.setName("cboRole");
        cboRole.setEnabled(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        authenticatePanel.add(cboRole, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        userPanel.add(authenticatePanel, gridBagConstraints);

        otherInfoPanel.setLayout(new java.awt.GridBagLayout());

        otherInfoPanel.setBorder(new javax.swing.border.TitledBorder(null, "Other Info", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.BOLD, 11)));
        otherInfoPanel.setName("otherInfoPanel");
        lblUserName.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
        lblUserName.setText("User Name");
        lblUserName.setName("lblUserName");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        otherInfoPanel.add(lblUserName, gridBagConstraints);

        txtUsername.setColumns(15);
        txtUsername.setName("txtUsername");
        txtUsername.setEnabled(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        otherInfoPanel.add(txtUsername, gridBagConstraints);

        lblEmail.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
        lblEmail.setText("Email Address");
        lblEmail.setName("lblEmail");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        otherInfoPanel.add(lblEmail, gridBagConstraints);

        txtEmail.setColumns(15);
        txtEmail.setName("txtEmail");
        txtEmail.setEnabled(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        otherInfoPanel.add(txtEmail, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        userPanel.add(otherInfoPanel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(userPanel, gridBagConstraints);

        // Each toolbar button is fixed at 28 by 28 pixels. Blank 15-pixel labels between groups of
        // buttons act as spacers.
        btnNew.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/wfmimages/TT_NEW.gif")));
        btnNew.setToolTipText("New");
        btnNew.setMaximumSize(new java.awt.Dimension(28, 28));
        btnNew.setMinimumSize(new java.awt.Dimension(28, 28));
        btnNew.setPreferredSize(new java.awt.Dimension(28, 28));
        btnNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });

        jToolBar1.add(btnNew);

        lblSep01.setMaximumSize(new java.awt.Dimension(15, 15));
        lblSep01.setMinimumSize(new java.awt.Dimension(15, 15));
        lblSep01.setPreferredSize(new java.awt.Dimension(15, 15));
        jToolBar1.add(lblSep01);

        btnOpen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/wfmimages/TT_EDIT.gif")));
        btnOpen.setToolTipText("Open");
        btnOpen.setMaximumSize(new java.awt.Dimension(28, 28));
        btnOpen.setMinimumSize(new java.awt.Dimension(28, 28));
        btnOpen.setPreferredSize(new java.awt.Dimension(28, 28));
        btnOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOpenActionPerformed(evt);
            }
        });

        jToolBar1.add(btnOpen);

        btnDelete.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/wfmimages/TT_DELETE.gif")));
        btnDelete.setToolTipText("Delete");
        btnDelete.setMaximumSize(new java.awt.Dimension(28, 28));
        btnDelete.setMinimumSize(new java.awt.Dimension(28, 28));
        btnDelete.setPreferredSize(new java.awt.Dimension(28, 28));
        // Delete, Save and Cancel are enabled only while operation is new or edit.
        btnDelete.setEnabled(false);
        btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        jToolBar1.add(btnDelete);

        lblSep2.setMaximumSize(new java.awt.Dimension(15, 15));
        lblSep2.setMinimumSize(new java.awt.Dimension(15, 15));
        lblSep2.setPreferredSize(new java.awt.Dimension(15, 15));
        jToolBar1.add(lblSep2);

        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/wfmimages/TT_SAVE.gif")));
        btnSave.setToolTipText("Save");
        btnSave.setMaximumSize(new java.awt.Dimension(28, 28));
        btnSave.setMinimumSize(new java.awt.Dimension(28, 28));
        btnSave.setPreferredSize(new java.awt.Dimension(28, 28));
        btnSave.setEnabled(false);
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        jToolBar1.add(btnSave);

        btnCancel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/wfmimages/TT_CANCEL.gif")));
        btnCancel.setToolTipText("Cancel");
        btnCancel.setMaximumSize(new java.awt.Dimension(28, 28));
        btnCancel.setMinimumSize(new java.awt.Dimension(28, 28));
        btnCancel.setPreferredSize(new java.awt.Dimension(28, 28));
        btnCancel.setEnabled(false);
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        jToolBar1.add(btnCancel);

        btnExit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/wfmimages/TT_CLOSE.gif")));
        btnExit.setToolTipText("Close");
        btnExit.setMaximumSize(new java.awt.Dimension(28, 28));
        btnExit.setMinimumSize(new java.awt.Dimension(28, 28));
        btnExit.setPreferredSize(new java.awt.Dimension(28, 28));
        btnExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExitActionPerformed(evt);
            }
        });

        jToolBar1.add(btnExit);

        lblSep3.setMaximumSize(new java.awt.Dimension(15, 15));
        lblSep3.setMinimumSize(new java.awt.Dimension(15, 15));
        lblSep3.setPreferredSize(new java.awt.Dimension(15, 15));
        jToolBar1.add(lblSep3);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The toolbar gets both weights of 1.0, so it takes any extra space in the frame, and
        // NORTH keeps it at the top.
        getContentPane().add(jToolBar1, gridBagConstraints);

        panStatusBar.setLayout(new java.awt.GridBagLayout());

        panStatusBar.setName("panStatusBar");
        lblStatus.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        lblStatus.setText("Status :");
        lblStatus.setBorder(new javax.swing.border.EtchedBorder());
        lblStatus.setName("lblStatus");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panStatusBar.add(lblStatus, gridBagConstraints);

        lblStatusVal.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        lblStatusVal.setText("Ready");
        lblStatusVal.setName("lblStatusVal");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        // weightx lets the status value absorb the bar's extra width, while the "Status :" label
        // keeps its natural size.
        panStatusBar.add(lblStatusVal, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(panStatusBar, gridBagConstraints);

        mbrApp.setName("mbrApp");
        mnuUserManager.setText("UserManager");
        mnuUserManager.setName("mnuUserManager");
        // "Item" is the initial text of every menu item; initComponentRB replaces it with the
        // bundle text.
        mntNewUser.setText("Item");
        mntNewUser.setName("mntNewUser");
        mntNewUser.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mntNewUserActionPerformed(evt);
            }
        });

        mnuUserManager.add(mntNewUser);
        // The edit, delete, save, cancel and exit menu items call the same handlers as the toolbar
        // buttons. The new-user menu item has its own handler, which neither reloads groups nor
        // writes the status text.
        mntEditUser.addActionListener(evt -> btnOpenActionPerformed(evt));
        mntDeleteUser.addActionListener(evt -> btnDeleteActionPerformed(evt));
        mntSaveUser.addActionListener(evt -> btnSaveActionPerformed(evt));
        mntCancel.addActionListener(evt -> btnCancelActionPerformed(evt));
        mntExit.addActionListener(evt -> btnExitActionPerformed(evt));

        mnuUserManager.add(jSeparator1);

        mntEditUser.setText("Item");
        mntEditUser.setName("mntEditUser");
        mnuUserManager.add(mntEditUser);

        mntDeleteUser.setText("Item");
        mntDeleteUser.setName("mntDeleteUser");
        mnuUserManager.add(mntDeleteUser);

        mnuUserManager.add(jSeparator2);

        mntSaveUser.setText("Item");
        mntSaveUser.setName("mntSaveUser");
        mnuUserManager.add(mntSaveUser);

        mntCancel.setText("Item");
        mntCancel.setName("mntCancel");
        mnuUserManager.add(mntCancel);

        mnuUserManager.add(jSeparator3);

        mntExit.setText("Item");
        mntExit.setName("mntExit");
        mnuUserManager.add(mntExit);

        mbrApp.add(mnuUserManager);

        setJMenuBar(mbrApp);

        pack();
    }//GEN-END:initComponents

    /**
     * On a double-click, reads the user id from column 3 of the selected row and asks the DAO for
     * that user with getUserData. It fills the text fields from the first returned row, selects
     * the company, group and role by display name, and closes the picker. Column 3 holds the id
     * only if the key order from getColumnNamesVector places it there.
     */
    final void userListTableMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_userListTableMouseClicked

        if (evt.getClickCount() == 2) { //doubleclick
            String userid = (String) (userListTable.getModel().getValueAt(userListTable.getSelectedRow(), 3));
            // Writes into the shared param map, so a "Users" list left by an earlier save is still
            // in the request.
            param.put("MAPNAME", "getUserData");
            param.put("WHERE", userid);

            HashMap hash = useradminDAO.getData(param);

            // Only the first row of "UserDetail" is used. If the entry is absent, the form keeps
            // its current values and the dialog still closes.
            ArrayList data = (ArrayList) (hash.get("UserDetail"));
            HashMap userRow = null;
            if (data != null) {
                userRow = (HashMap) (data.get(0));
                txtPassword.setText((String) (userRow.get("Password")));
                txtEmail.setText((String) (userRow.get("EmailAddress")));
                txtUserid.setText((String) (userRow.get("UserId")));
                txtUsername.setText((String) (userRow.get("UserName")));
                // The combos are selected by display name (ORG_NAME, GROUP_NAME, ROLENAME), while
                // saving reads keys through getKeyForSelected, so each model must map the name
                // back to its key. The role is set last because a group change can rebuild
                // cboRole's model through cboGroup's listeners.
                cboCompany.getModel().setSelectedItem((String) (userRow.get("ORG_NAME")));
                cboGroup.getModel().setSelectedItem((String) (userRow.get("GROUP_NAME")));
                cboRole.getModel().setSelectedItem((String) (userRow.get("ROLENAME")));
            }
            // Hiding the modal dialog returns control to show() in btnOpenActionPerformed, which
            // then switches to the edit state.
            userListDialog.hide();
        }
    }//GEN-LAST:event_userListTableMouseClicked

    final void userListScrollPaneMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_userListScrollPaneMouseClicked
    }//GEN-LAST:event_userListScrollPaneMouseClicked

    /**
     * Swing sends item events for both the deselected and the newly selected entry, so this can
     * run twice per change. Each run reads the selected group key, rebuilds the role lists and
     * installs a new role model.
     */
    private void cboGroupItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cboGroupItemStateChanged

        selectedGroup = (String) (((ComboBoxModel) (cboGroup.getModel())).getKeyForSelected());
        setRolesForSelectedGroup();
        cboRole.setModel(new ComboBoxModel(selectedRoleKeys, selectedRoles));

    }//GEN-LAST:event_cboGroupItemStateChanged

    /**
     * Does the same reload as the item listener, using the selection current at the time of the
     * action event.
     */
    private void cboGroupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cboGroupActionPerformed

        selectedGroup = (String) (((ComboBoxModel) (cboGroup.getModel())).getKeyForSelected());
        setRolesForSelectedGroup();
        cboRole.setModel(new ComboBoxModel(selectedRoleKeys, selectedRoles));
    }//GEN-LAST:event_cboGroupActionPerformed

    /**
     * Returns to the no-op state. setToolbarAndStatus then clears the text fields, reselects the
     * first group and locks the form without saving anything.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        operation = ClientConstants.ACTIONTYPE_NOOP;//setting operation to default
        setToolbarAndStatus();
        lblStatusVal.setText(ClientConstants.ACTION_STATUS[operation]);
    }//GEN-LAST:event_btnCancelActionPerformed

    /**
     * Builds one UserTO from the form, taking keys rather than display names from the three
     * combos, and sends it as a one-element "Users" list. The mapping is updateUserTO when
     * operation is edit and insertUserTO otherwise, so a save from the new state inserts. Success
     * and failure both move to the reset branch of setToolbarAndStatus, which clears the form.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        UserTO userTo = new UserTO();
        userTo.setUserId(txtUserid.getText());
        userTo.setEmailAddress(txtEmail.getText());
        
        userTo.setGroupId((String) (((ComboBoxModel) (cboGroup.getModel())).getKeyForSelected()));
        userTo.setOrgId((String) (((ComboBoxModel) (cboCompany.getModel())).getKeyForSelected()));
        userTo.setRoleId((String) (((ComboBoxModel) (cboRole.getModel())).getKeyForSelected()));
        userTo.setUserName(txtUsername.getText());
        userTo.setPassword(txtPassword.getText());

        ArrayList userTOList = new ArrayList();
        userTOList.add(userTo);
        param.put("Users", userTOList);
        // Example: after Open and a double-click, operation is edit and "updateUserTO" is sent;
        // after New it is new and "insertUserTO" is sent.
        param.put("MAPNAME", operation == ClientConstants.ACTIONTYPE_EDIT ? "updateUserTO" : "insertUserTO");

        boolean saved = useradminDAO.insertData(param);

        // operation becomes the save or failed constant, and ACTION_STATUS is indexed with it, so
        // that array must have an entry at both values.
        operation = saved ? ClientConstants.ACTIONTYPE_SAVE : ClientConstants.ACTIONTYPE_FAILED;
        setToolbarAndStatus();

        // A null parent makes the message dialog appear without an owning frame. The call blocks
        // until the user dismisses it, so the status text below updates afterwards.
        JOptionPane.showMessageDialog(null, saved ? "User saved successfully" : "User could not be saved");

        lblStatusVal.setText(ClientConstants.ACTION_STATUS[operation]);
    }//GEN-LAST:event_btnSaveActionPerformed

    /**
     * Enters the new state and unlocks the form, but unlike btnNewActionPerformed it neither
     * reloads the group model nor updates the status label.
     */
    private void mntNewUserActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mntNewUserActionPerformed
        operation = ClientConstants.ACTIONTYPE_NEW; //changing operation to New
        setToolbarAndStatus(); //changing toolbar
    }//GEN-LAST:event_mntNewUserActionPerformed

    /**
     * Reads each visible string from UserManagerRB by key and applies it to the frame title, the
     * panel borders, the labels and the menu. The casts hold because initComponents gives each of
     * the four panels a TitledBorder. Tooltips and the status texts keep their built-in values.
     */
    private void initComponentRB() {
        //getting the bundle
        UserManagerRB userRB = new UserManagerRB();

        //Setting strings of the various components
        this.setTitle(userRB.getString("frameTitle"));
        ((TitledBorder) (companyPanel.getBorder())).setTitle(userRB.getString("companyPanelTitle"));
        ((TitledBorder) (authenticatePanel.getBorder())).setTitle(userRB.getString("authenticatePanelTitle"));
        ((TitledBorder) (userPanel.getBorder())).setTitle(userRB.getString("userPanelTitle"));
        ((TitledBorder) (otherInfoPanel.getBorder())).setTitle(userRB.getString("otherInfoPanelTitle"));

        lblCompany.setText(userRB.getString("lblCompany"));
        lblUserid.setText(userRB.getString("lblUserid"));
        lblPassword.setText(userRB.getString("lblPassword"));
        lblUserName.setText(userRB.getString("lblUserName"));
        lblEmail.setText(userRB.getString("lblEmail"));
        lblGroup.setText(userRB.getString("lblGroup"));
        lblRole.setText(userRB.getString("lblRole"));

        mnuUserManager.setText(userRB.getString("mnuUserManager"));
        mntNewUser.setText(userRB.getString("mntNewUser"));
        mntEditUser.setText(userRB.getString("mntEditUser"));
        mntSaveUser.setText(userRB.getString("mntSaveUser"));
        mntDeleteUser.setText(userRB.getString("mntDeleteUser"));
        mntCancel.setText(userRB.getString("mntCancel"));
        mntExit.setText(userRB.getString("mntExit"));
    }

    /**
     * Requests getGroupData and turns the "GroupDetails" row maps into parallel key and name
     * lists, replacing the groups and groupKeys fields. The result must contain that list, because
     * the loop calls size() without a null check. Example: rows {GROUP_ID=G1, GROUP_NAME=Admins}
     * and {GROUP_ID=G2, GROUP_NAME=Clerks} give keys [G1, G2] and names [Admins, Clerks].
     */
    private ComboBoxModel getGroupComboModel() {
        // A local map shadows the shared param field, so this query leaves the shared request
        // entries untouched.
        HashMap param = new HashMap();
        param.put("MAPNAME", "getGroupData");
        ArrayList groupList = (ArrayList) (useradminDAO.getData(param).get("GroupDetails"));
        groups = new ArrayList();
        groupKeys = new ArrayList();
        for (int i = 0; i < groupList.size(); i++) {
            //setting keys
            groupKeys.add(((HashMap) (groupList.get(i))).get("GROUP_ID"));
            //setting name
            groups.add(((HashMap) (groupList.get(i))).get("GROUP_NAME"));
        }

        return (new ComboBoxModel(groupKeys, groups));
    }
    //Gets the list of companies and returns a ComboBoxModel for the same

    private ComboBoxModel getCompanyComboModel() {
        // Works like getGroupComboModel, but reads "CompanyDetails" and uses ORG_ID as the key and
        // ORG_NAME as the name, replacing comps and compKeys. It uses its own local request map as
        // well.
        HashMap param = new HashMap();
        param.put("MAPNAME", "getCompanyData");
        //getting the companies set
        ArrayList companyList = (ArrayList) (useradminDAO.getData(param).get("CompanyDetails"));

        comps = new ArrayList();
        compKeys = new ArrayList();
        for (int i = 0; i < companyList.size(); i++) {
            //setting keys
            compKeys.add(((HashMap) (companyList.get(i))).get("ORG_ID"));
            //setting names
            comps.add(((HashMap) (companyList.get(i))).get("ORG_NAME"));
        }
        return (new ComboBoxModel(compKeys, comps));
    }

    /**
     * Returns the raw "RoleDetails" rows for the given group key, without building key and name
     * lists.
     */
    private ArrayList getRolesForGroup(String group) {
        HashMap param = new HashMap();
        param.put("MAPNAME", "getRoleData");
        param.put("WHERE", group);

        return (ArrayList) (useradminDAO.getData(param).get("RoleDetails"));
    }

    /**
     * Queries getRoleData with selectedGroup as WHERE and rebuilds selectedRoleKeys and
     * selectedRoles from ROLEID and ROLENAME. Both values are cast to String, so rows holding
     * other types throw ClassCastException. This only refreshes the lists: cboRole changes only
     * when a caller wraps them in a new ComboBoxModel.
     */
    private void setRolesForSelectedGroup() {
        HashMap param = new HashMap();
        param.put("MAPNAME", "getRoleData");
        param.put("WHERE", selectedGroup);
        ArrayList roleList = (ArrayList) (useradminDAO.getData(param).get("RoleDetails"));
        System.out.println("Rolelist " + roleList);
        selectedRoleKeys = new ArrayList();
        selectedRoles = new ArrayList();
        // A missing "RoleDetails" entry leaves roleList null, and this loop then throws at size().
        for (int i = 0; i < roleList.size(); i++) {
            selectedRoleKeys.add((String) (((HashMap) (roleList.get(i))).get("ROLEID")));
            selectedRoles.add((String) (((HashMap) (roleList.get(i))).get("ROLENAME")));
        }
    }

    /**
     * Deletes the user whose id is currently in txtUserid. The DAO result is not checked, and the
     * delete state then resets and clears the form.
     */
    private void btnDeleteActionPerformed(java.awt.event.ActionEvent evt) {

        //delete the user here
        useradminDAO.deleteUser(txtUserid.getText());

        operation = ClientConstants.ACTIONTYPE_DELETE; //changing operation to Delete
        setToolbarAndStatus();
        lblStatusVal.setText(ClientConstants.ACTION_STATUS[operation]);
    }

    /**
     * Loads every user with getUsers, shows them read-only in the modal picker, and waits for it
     * to close. The edit state is set only after show() returns, whether or not a row was chosen.
     * A null list leaves the state unchanged and reports that no data was found.
     */
    private void btnOpenActionPerformed(ActionEvent evt) {
        //get user data here
        param.put("MAPNAME", "getUsers");
        ArrayList userlist = (ArrayList) (useradminDAO.getData(param).get("UserDetails"));

        //Opening a child window to select the user
        if (userlist != null) {
            // The list must hold at least one row here, since getColumnNamesVector reads row 0 for
            // the headers.
            Vector colNames = getColumnNamesVector(userlist);
            System.out.println("ColNames:" + colNames);
            Vector data = getDataVector(userlist);
            System.out.println("Data" + data);

            userListDialog.setSize(700, 300);
            userListDialog.setLocation(300, 300);
            // Making cells non-editable means a double-click selects the row and reaches the mouse
            // listener instead of opening a cell editor.
            DefaultTableModel tableModel = new DefaultTableModel(data, colNames){
                public boolean isCellEditable(int row, int column) {
                        return false;
                }
            };
            userListTable.setModel(tableModel);
            userListDialog.show();

            operation = ClientConstants.ACTIONTYPE_EDIT; //changing operation to Edit
            setToolbarAndStatus();
            lblStatusVal.setText(ClientConstants.ACTION_STATUS[operation]);
        } else {
            lblStatusVal.setText("No relevant data found");
        }
    }

    /**
     * Uses the key-set order of the first row map as the column headers. Example: if row 0
     * iterates as UserName, Email, GroupId, UserId, the headers are in that order and column 3 is
     * UserId.
     */
    private Vector getColumnNamesVector(ArrayList list) {
        Vector colNames = new Vector();
        HashMap row = ((HashMap) (list.get(0)));
        Object[] cols = row.keySet().toArray();
        for (int i = 0; i < cols.length; i++) {
            colNames.add(cols[i].toString());
        }
        return colNames;
    }

    /**
     * Turns each row map into a Vector of its values in that map's own iteration order. The cells
     * line up with the headers only when every row iterates its keys in the same order as row 0.
     */
    private Vector getDataVector(ArrayList list) {
        Vector dataVect = new Vector();
        for (int row = 0; row < list.size(); row++) {
            HashMap map = (HashMap) (list.get(row));
            Collection rowvalues = map.values();
            Iterator values = rowvalues.iterator();
            Vector rowVector = new Vector();
            while (values.hasNext()) {
                rowVector.add(values.next());
            }
            dataVect.add(rowVector);
        }
        return dataVect;
    }

    /**
     * Enters the new state, then reloads the group model from the DAO, so groups added since the
     * frame opened appear before the user fills the form.
     */
    private void btnNewActionPerformed(ActionEvent evt) {
        operation = ClientConstants.ACTIONTYPE_NEW; //chanding operation to New
        setToolbarAndStatus(); //Changing toolbar to New's layout
        cboGroup.setModel(getGroupComboModel());
        lblStatusVal.setText(ClientConstants.ACTION_STATUS[operation]);
    }

    /**
     * Closes and releases this internal frame without saving; edits in progress are lost.
     */
    private void btnExitActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /** Function to modify the toolbar and status bar text depending on the operation being performed */
    private void setToolbarAndStatus() {

        // The new and edit states lock New and Open and unlock the form, Save, Cancel and the
        // Delete button; the Delete menu item stays disabled. The failed, no-op, save and delete
        // states restore the idle toolbar and menu and lock and clear the form. Any other
        // operation value leaves every widget unchanged.
        if (operation == ClientConstants.ACTIONTYPE_NEW || operation == ClientConstants.ACTIONTYPE_EDIT) {
            mntNewUser.setEnabled(false);
            mntEditUser.setEnabled(false);
            mntDeleteUser.setEnabled(false);
            mntSaveUser.setEnabled(true);
            mntCancel.setEnabled(true);
            mntExit.setEnabled(true);

            btnNew.setEnabled(false);
            btnOpen.setEnabled(false);
            btnDelete.setEnabled(true);
            btnSave.setEnabled(true);
            btnCancel.setEnabled(true);
            btnExit.setEnabled(true);

            cboGroup.setEnabled(true);
            cboRole.setEnabled(true);
            cboCompany.setEnabled(true);
            txtUserid.setEnabled(true);
            txtPassword.setEnabled(true);
            txtEmail.setEnabled(true);
            txtUsername.setEnabled(true);
        } else if (operation == ClientConstants.ACTIONTYPE_FAILED || operation == ClientConstants.ACTIONTYPE_NOOP || operation == ClientConstants.ACTIONTYPE_SAVE || operation == ClientConstants.ACTIONTYPE_DELETE) {
            //Changing operation to defaults
            
            mntNewUser.setEnabled(true);
            mntEditUser.setEnabled(true);
            mntDeleteUser.setEnabled(false);
            mntSaveUser.setEnabled(false);
            mntCancel.setEnabled(false);
            mntExit.setEnabled(true);

            btnNew.setEnabled(true);
            btnOpen.setEnabled(true);
            btnDelete.setEnabled(false);
            btnSave.setEnabled(false);
            btnCancel.setEnabled(false);
            btnExit.setEnabled(true);

            // Reselects the first group when one exists, then reads its key and rebuilds the role
            // lists, so the next edit starts from a known group.
            if (cboGroup.getModel().getSize() > 0) {
                cboGroup.setSelectedIndex(0); //Selecting first group
            }
            selectedGroup = (String) (((ComboBoxModel) (cboGroup.getModel())).getKeyForSelected());
            setRolesForSelectedGroup();
            cboGroup.setEnabled(false);
            cboRole.setEnabled(false);
            cboCompany.setEnabled(false);
            txtUserid.setEnabled(false);
            txtPassword.setEnabled(false);
            txtEmail.setEnabled(false);
            txtUsername.setEnabled(false);

            // Only the four text fields are cleared; the company, group and role combos keep the
            // selections just set.
            txtUserid.setText("");
            txtPassword.setText("");
            txtEmail.setText("");
            txtUsername.setText("");
        }
    }

    /** Function to disable all components */
    private void disableAllComponents() {
        // Disables the company, group and role combos and the id, password and email fields;
        // txtUsername keeps its current enabled state.
        cboCompany.setEnabled(false);
        txtUserid.setEnabled(false);
        txtPassword.setEnabled(false);
        txtEmail.setEnabled(false);
        cboGroup.setEnabled(false);
        cboRole.setEnabled(false);
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private com.galrafen.truetransact.uicomponent.CComboBox cboCompany;
    private com.galrafen.truetransact.uicomponent.CComboBox cboGroup;
    private com.galrafen.truetransact.uicomponent.CComboBox cboOpenUserId;
    private com.galrafen.truetransact.uicomponent.CComboBox cboRole;
    private javax.swing.JPanel companyPanel;
    private javax.swing.JDialog jDialog1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JLabel lblCompany;
    private javax.swing.JLabel lblEmail;
    private javax.swing.JLabel lblGroup;
    private javax.swing.JLabel lblPassword;
    private javax.swing.JLabel lblRole;
    private javax.swing.JLabel lblSep01;
    private javax.swing.JLabel lblSep2;
    private javax.swing.JLabel lblSep3;
    private javax.swing.JLabel lblStatus;
    private javax.swing.JLabel lblStatusVal;
    private javax.swing.JLabel lblUserName;
    private javax.swing.JLabel lblUserid;
    private javax.swing.JMenuBar mbrApp;
    private javax.swing.JMenuItem mntCancel;
    private javax.swing.JMenuItem mntDeleteUser;
    private javax.swing.JMenuItem mntEditUser;
    private javax.swing.JMenuItem mntExit;
    private javax.swing.JMenuItem mntNewUser;
    private javax.swing.JMenuItem mntSaveUser;
    private javax.swing.JMenu mnuUserManager;
    private javax.swing.JPanel otherInfoPanel;
    private javax.swing.JTextField txtEmail;
    private javax.swing.JLabel txtOpenUserId;
    private javax.swing.JPasswordField txtPassword;
    private javax.swing.JTextField txtUserid;
    private javax.swing.JTextField txtUsername;
    /**
     * The modal user picker: btnOpenActionPerformed fills and shows it, and
     * userListTableMouseClicked hides it after a double-click.
     */
    private javax.swing.JDialog userListDialog;
    private javax.swing.JScrollPane userListScrollPane;
    private javax.swing.JTable userListTable;
    private javax.swing.JPanel userPanel;
    private javax.swing.JButton btnNew;
    private javax.swing.JButton btnOpen;
    private javax.swing.JButton btnDelete;
    private javax.swing.JButton btnSave;
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnExit;
    private javax.swing.JPanel authenticatePanel;
    private javax.swing.JPanel panStatusBar;
// End of variables declaration//GEN-END:variables
}

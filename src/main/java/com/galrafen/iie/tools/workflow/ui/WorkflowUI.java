/*
 * Lets a user choose, per group and per role, whether each report and each report field is
 * visible, and stores those choices through WorkflowDAO. Opening reads the report tree from
 * reporttree.xml under IIE_HOME and builds a WorkflowModel for each group with stored rows. It
 * then shows the selected group's model in a JTreeTable whose columns after the first are that
 * group's roles. Clicking a cell fills the property table, and its values are copied into the
 * clicked Field's slot for that role before the next click, group refresh or save. Saving deletes
 * each report's stored rows and then inserts rows from every cached group model. The operation
 * field decides which menu items and buttons are enabled.
 */
package com.galrafen.iie.tools.workflow.ui;

import com.galrafen.common.report.ReportDocument;
import com.galrafen.common.report.ReportsDocument;
import com.galrafen.iie.tools.workflow.clientutils.ComboBoxModel;
import com.galrafen.iie.tools.workflow.clientutils.JTreeTable;
import com.galrafen.iie.tools.workflow.clientutils.WorkflowModel;
import com.galrafen.iie.tools.workflow.serverutils.WorkflowDAO;
import com.galrafen.iie.tools.workflow.transferobject.FieldTO;
import com.galrafen.iie.tools.workflow.transferobject.PropertyDetailTO;
import com.galrafen.iie.tools.workflow.transferobject.ReportTO;
import com.galrafen.iie.tools.workflow.util.ClientConstants;
import com.galrafen.iie.tools.workflow.util.ClientUtil;
import com.galrafen.iie.tools.workflow.util.Field;
import com.galrafen.iie.tools.workflow.util.FieldProperty;
import com.galrafen.iie.tools.workflow.util.Report;
import com.galrafen.iie.utils.EnvironmentVariables;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

/** This class is a UI for connecting roles to report. It allows to see report component/ role's views.
 */
public class WorkflowUI extends JFrame {

    /**
     * Used only for the debug output in getRolesForGroup.
     */
    private static Logger logger = Logger.getLogger(WorkflowUI.class.getName());
    /**
     * Report name passed to deleteData when a DELETE operation is saved; save and cancel set it
     * back to null.
     */
    private String selectedReport;
    private boolean blnIsTable = false;
    private Report report;
    private WorkflowModel workflowModel;
    /**
     * Set by any settled selection change in the property table. While it is true and
     * selectedField is non-null, the table's values are copied into selectedField's slot
     * selectedColumn - 1 before a tree click, a group refresh or a save moves on.
     */
    boolean hasPropertyUpdated;
    /**
     * Maps a group id to its WorkflowModel. It is filled by loadModelData and createAllTreeTable
     * and read by saveAllConfigInDatabase. Save and cancel replace it with an empty map, so the
     * next open reloads everything from the database.
     */
    private HashMap treeTableModelMap = new HashMap();
    /**
     * Parallel to groupKeys: groups.get(i) is the display name of groupKeys.get(i), and lookups go
     * from key to name through groupKeys.indexOf.
     */
    private ArrayList groups;
    private ArrayList groupKeys;
    /**
     * Parallel to selectedRoleKeys and kept in the order the DAO returned; tree table column c (c
     * at least 1) belongs to index c - 1 of both lists.
     */
    private ArrayList selectedRoles;
    private ArrayList selectedRoleKeys;
    /**
     * Group id, not display text, of the combo entry read at the last refresh; it keys
     * treeTableModelMap and the role query.
     */
    private String selectedGroup;
    /**
     * "R" when a report row was clicked, "RC" for a field row and "" for a folder row;
     * updatePropertyTable shows an empty table for "".
     */
    String selectedType;
    /**
     * Last clicked tree table cell; column 0 holds the tree, so the role slot and role index are
     * selectedColumn - 1.
     */
    int selectedRow;
    int selectedColumn;
    /**
     * Field whose properties the property table shows, or null when a folder row was clicked or
     * nothing has been picked yet.
     */
    Field selectedField;
    private String selectAll;
    /**
     * Every read goes through getData with a MAPNAME entry naming the query and an optional WHERE
     * value; the reply is a map whose named entry is a list of row maps.
     */
    WorkflowDAO workflowDAO = new WorkflowDAO();
    /**
     * Name of the environment variable whose value is the folder that holds reporttree.xml.
     */
    private static String IIE_ROOT_VARIABLE = "IIE_HOME";
    private EnvironmentVariables env = new EnvironmentVariables();
    /**
     * Current ClientConstants action type; setupMenuToolBarStatus and the save switch both branch
     * on it.
     */
    private int operation;
    /**
     * Root node "Reports" of the tree built by the last loadTree call; each call replaces it.
     */
    private DefaultMutableTreeNode rootNode;

    private boolean isAddedToRoot = false;
    /**
     * Id of the folder whose children formTree is collecting, shared across all of its recursive
     * calls.
     */
    private String strid = "";
    /**
     * Static, so shared by every instance; loadTree resets it to 1 before each build, and
     * formTree's parameter of the same name shadows it.
     */
    private static int counter = 1;
    /**
     * Number of entries in reparray; formTree's look-ahead stops at it, and repObject is sized to
     * it.
     */
    private int intTreeCount = 0;
    /**
     * Index of the last entry a formTree call reached. After a nested call returns, the caller
     * resumes from it, so entries read by the subfolder are not read again.
     */
    private static int tempCounter = 0;
    private boolean isAll = false;
    /**
     * Entries of reporttree.xml in file order, each with an id, a parent id (pid, "0" for top
     * level), display text and a report flag.
     */
    private ReportDocument.Report[] reparray;
    /**
     * Distinct Report nodes found by loadReportObject; only the first ObjArrayCounter slots are
     * filled.
     */
    private Object[] repObject;
    private static int ObjArrayCounter = 0;
    private boolean isTreeModelOver = false;
    /**
     * Text that SetLabel puts in the status bar when it runs.
     */
    private String strStatusMsg = "";
    /** Creates new form WorkflowUI */
    public WorkflowUI() {
        // initComponents already queries the database for groups and for the first group's roles,
        // so the frame cannot be built without a working WorkflowDAO.
        initComponents();
        operation = ClientConstants.ACTIONTYPE_NOOP;
        ClientUtil.enableDisable(this, false);
        // With operation at NOOP, this enables Open and Exit, disables Save and Cancel, resets the
        // group combo to its first entry and reloads that group's roles.
        setupMenuToolBarStatus();
    }

    /** Depending on the operation setup the toolbar's and menubar's status
     */
    private void setupMenuToolBarStatus() {
        // Editing states: Open is disabled, while Save, Cancel, the group combo and the refresh
        // button are enabled.
        if ((operation == ClientConstants.ACTIONTYPE_NEW) || (operation == ClientConstants.ACTIONTYPE_EDIT) || (operation == ClientConstants.ACTIONTYPE_DELETE)) {
            mntOpenReport.setEnabled(false);
            mntSaveReport.setEnabled(true);
            mntCancel.setEnabled(true);
            mntExit.setEnabled(true);

            btnOpen.setEnabled(false);
            btnSave.setEnabled(true);
            btnCancel.setEnabled(true);
            btnExit.setEnabled(true);
            cboGroup.setEnabled(true);
            btnGroup.setEnabled(true);
        } else if (operation == ClientConstants.ACTIONTYPE_FAILED || operation == ClientConstants.ACTIONTYPE_NOOP) {
            mntOpenReport.setEnabled(true);
            mntSaveReport.setEnabled(false);
            mntCancel.setEnabled(false);
            mntExit.setEnabled(true);

            btnOpen.setEnabled(true);
            btnSave.setEnabled(false);
            btnCancel.setEnabled(false);
            btnExit.setEnabled(true);
            cboGroup.setSelectedIndex(0);
            selectedGroup = (String) ((ComboBoxModel) cboGroup.getModel()).
                    getKeyForSelected();
            setRolesForSelectedGroup();
            cboGroup.setEnabled(false);
            btnGroup.setEnabled(false);
        }
    }

    /** This method initializes all the required UIs.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        tbrWorkflow = new JToolBar();
        btnOpen = new JButton();
        btnSave = new JButton();
        btnCancel = new JButton();
        lblSep3 = new JLabel();
        btnExit = new JButton();
        panWorkflow = new JPanel();
        panGroup = new JPanel();
        lblGroup = new JLabel();
        // The combo model is fetched from the DAO while building, which also fills groups and
        // groupKeys before any other code reads them.
        cboGroup = new JComboBox(getGroupComboModel());
        selectedGroup = (String) ((ComboBoxModel) cboGroup.getModel()).
                getKeyForSelected();
        // Loads the first group's roles now, so a tree table built before any refresh still has
        // role columns.
        setRolesForSelectedGroup();
        btnGroup = new JButton();
        panTreeTableProperty = new JPanel();
        panTreeTable = new JPanel();
        spnTreeTable = new JScrollPane();
        panProperty = new JPanel();
        spnProperty = new JScrollPane();
        // Overrides getCellEditor so each cell gets the editor chosen by
        // getPropertyTableCellEditor, which gives the Visible row a YES/NO combo.
        tblProperty = new JTable() {

            public TableCellEditor getCellEditor(int row, int col) {
                return getPropertyTableCellEditor(row, col);
            }
        };
        panStatusbar = new JPanel();
        lblStatus = new JLabel();
        lblStatusText = new JLabel();
        jpgrStatus = new JProgressBar();
        mbrApp = new JMenuBar();
        mnuWorkflow = new JMenu();
        separator01 = new JSeparator();
        mntOpenReport = new JMenuItem();
        separator02 = new JSeparator();
        mntOpenAllReport = new JMenuItem();
        mntSaveReport = new JMenuItem();
        mntCancel = new JMenuItem();
        separator03 = new JSeparator();
        mntExit = new JMenuItem();

        setTitle("Report Access Manager");
        setFont(new Font("Tahoma", Font.PLAIN, 11));
        // Icons are loaded from the classpath; if a resource is missing, getResource returns null,
        // the ImageIcon constructor fails and the frame cannot be built.
        setIconImage(new ImageIcon(WorkflowUI.class.getResource("/resources/iieserver/reportAccess.gif")).getImage());
        setResizable(false);
        // Closing the window only disposes this frame, the same as Exit.
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        btnOpen.setIcon(new ImageIcon(getClass().getResource("/resources/wfmimages/TT_EDIT.gif")));
        btnOpen.setToolTipText("Open Report for Editing");
        btnOpen.setMaximumSize(new Dimension(28, 28));
        btnOpen.setMinimumSize(new Dimension(28, 28));
        btnOpen.setPreferredSize(new Dimension(28, 28));
        btnOpen.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnOpenActionPerformed(evt);
            }
        });

        tbrWorkflow.add(btnOpen);

        btnSave.setIcon(new ImageIcon(getClass().getResource("/resources/wfmimages/TT_SAVE.gif")));
        btnSave.setToolTipText("Save Report Configuration");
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
        btnCancel.setToolTipText("Cancel the Process");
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

        getContentPane().add(tbrWorkflow, BorderLayout.NORTH);

        panWorkflow.setLayout(new GridBagLayout());

        panWorkflow.setBorder(new EtchedBorder());
        panGroup.setBorder(new TitledBorder(null, "Group Selection", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        lblGroup.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblGroup.setText("Select a Group");
        panGroup.add(lblGroup);

        // Editable, so typed text can reach btnGroupActionPerformed. If anything in that refresh
        // fails, its catch shows "Group Not Found." and puts back the name matching selectedGroup.
        cboGroup.setEditable(true);
        cboGroup.setFont(new Font("Tahoma", Font.PLAIN, 11));
        cboGroup.setMinimumSize(new Dimension(150, 24));
        cboGroup.setPreferredSize(new Dimension(150, 24));
        cboGroup.setAutoscrolls(true);
        panGroup.add(cboGroup);

        btnGroup.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnGroup.setIcon(new ImageIcon(getClass().getResource("/resources/wfmimages/TT_REFRESH.gif")));
        btnGroup.setText("");
        btnGroup.setToolTipText("Update the Component/ Role View");
        btnGroup.setMaximumSize(new Dimension(28, 28));
        btnGroup.setMinimumSize(new Dimension(28, 28));
        btnGroup.setPreferredSize(new Dimension(28, 28));
        btnGroup.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnGroupActionPerformed(evt);
            }
        });

        panGroup.add(btnGroup);

        // The group panel sits in row 0 with weighty 0.01 and the tree/property panel in row 1
        // with 0.99, so almost all extra height goes to the two views.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weighty = 0.01;
        panWorkflow.add(panGroup, gridBagConstraints);

        panTreeTableProperty.setLayout(new GridBagLayout());

        panTreeTable.setLayout(new GridBagLayout());
        panTreeTable.setBorder(new TitledBorder(null, "Component/ Role Tree View", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        spnTreeTable.setFont(new Font("Tahoma", Font.PLAIN, 11));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panTreeTable.add(spnTreeTable, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Horizontal share between the tree view (0.7) and the property view (0.3).
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.weighty = 1.0;
        panTreeTableProperty.add(panTreeTable, gridBagConstraints);

        panProperty.setLayout(new GridBagLayout());
        panProperty.setBorder(new TitledBorder(null, "Property View", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        tblProperty.setFont(new Font("Tahoma", Font.PLAIN, 11));
        tblProperty.setGridColor(new Color(200, 200, 200));
        tblProperty.setRowHeight(18);
        tblProperty.setRowSelectionAllowed(true);
        tblProperty.setColumnSelectionAllowed(true);
        tblProperty.getTableHeader().setReorderingAllowed(false);
        // Starts as an empty table with only the Property and Value headers.
        tblProperty.setModel(getPropertyTableModel(null));
        // Marks pending edits on any settled selection change, even without a value change, so a
        // click in the table is enough for the next tree click or save to copy its values back.
        tblProperty.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                // Skips the intermediate events sent while a selection is still changing.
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

        getContentPane().add(panWorkflow, BorderLayout.CENTER);

        panStatusbar.setLayout(new FlowLayout(FlowLayout.LEFT));
        panStatusbar.setBorder(new EtchedBorder());
        lblStatus.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblStatus.setText("Status:");
        lblStatus.setHorizontalTextPosition(SwingConstants.LEFT);
        panStatusbar.add(lblStatus);

        panStatusbar.add(jpgrStatus);

        lblStatusText.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblStatusText.setText(" ");
        lblStatusText.setHorizontalTextPosition(SwingConstants.LEFT);
        panStatusbar.add(lblStatusText);

        getContentPane().add(panStatusbar, BorderLayout.SOUTH);

        mbrApp.setFont(new Font("Tahoma", Font.PLAIN, 11));
        mnuWorkflow.setMnemonic('W');
        mnuWorkflow.setText("Workflow");
        mnuWorkflow.setFont(new Font("Tahoma", Font.PLAIN, 11));
        mnuWorkflow.add(separator01);

        mntOpenReport.setFont(new Font("Tahoma", Font.PLAIN, 11));
        mntOpenReport.setMnemonic('O');
        mntOpenReport.setText("Open Report...");
        mntOpenReport.setToolTipText("Open Report for Configuraton");
        mntOpenReport.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mntOpenReportActionPerformed(evt);
            }
        });

        mnuWorkflow.add(mntOpenReport);

        mnuWorkflow.add(separator02);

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
        mntCancel.setMnemonic('n');
        mntCancel.setText("Cancel");
        mntCancel.setToolTipText("Cancel the Process");
        mntCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mntCancelActionPerformed(evt);
            }
        });

        mnuWorkflow.add(mntCancel);

        mnuWorkflow.add(separator03);

        mntExit.setFont(new Font("Tahoma", Font.PLAIN, 11));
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

        setJMenuBar(mbrApp);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800 by 500 frame: on a 1280 by 800 screen, x = (1280 - 800) / 2 = 240 and y =
        // (800 - 500) / 2 = 150.
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 500) / 2, 800, 500);
    }//GEN-END:initComponents

    /** This function is called on clicking "Save" menu/ toolbar button
     * @param evt Action Event due to clicking "Save" button
     */
    private void mntSaveReportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mntSaveReportActionPerformed
        // Only NEW, EDIT and DELETE write anything; NOOP and FAILED fall through the switch and go
        // straight to the reset below.
        try {
            switch (operation) {
                case ClientConstants.ACTIONTYPE_NEW:
                case ClientConstants.ACTIONTYPE_EDIT:
                    saveAllConfigInDatabase();
                    break;
                case ClientConstants.ACTIONTYPE_DELETE:
                    deleteReportDetails();
                    break;
            }
        } catch (Throwable th) {
            JOptionPane.showMessageDialog(this, "Error while Saving Configuration");
            th.printStackTrace();
            operation = ClientConstants.ACTIONTYPE_FAILED;
        }
        // Runs whether or not the save worked. It clears the tree table and the property values,
        // returns the frame to the idle state and drops the cache, so the next open reads stored
        // data afresh.
        spnTreeTable.getViewport().remove(tlrTreeTable);
        spnTreeTable.validate();
        tblProperty.setModel(getPropertyTableModel(null));
        operation = ClientConstants.ACTIONTYPE_NOOP;
        setupMenuToolBarStatus();
        selectedReport = null;
        treeTableModelMap = new HashMap();
    }//GEN-LAST:event_mntSaveReportActionPerformed

    private void btnSaveActionPerformed(ActionEvent evt) {
        mntSaveReportActionPerformed(evt);
    }

    /** This function is called on clicking "Cancel" process menu/ toolbar button
     * @param evt Action Event due to clicking "Cancel" button
     */
    private void mntCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mntCancelActionPerformed
        // Same reset as after a save, but nothing is written; errors while removing the table are
        // swallowed so the reset still runs.
        try {
            spnTreeTable.getViewport().remove(tlrTreeTable);
            spnTreeTable.validate();
            tblProperty.setModel(getPropertyTableModel(null));
            operation = ClientConstants.ACTIONTYPE_NOOP;
        } catch (Throwable th) {
        }
        operation = ClientConstants.ACTIONTYPE_NOOP;
        setupMenuToolBarStatus();
        selectedReport = null;
        treeTableModelMap = new HashMap();

    }//GEN-LAST:event_mntCancelActionPerformed

    private void btnCancelActionPerformed(ActionEvent evt) {
        mntCancelActionPerformed(evt);
    }

    /** This function called on clicking "Exit" menu/ toolbar button
     * @param evt Action Event due to clicking "Exit" button
     */
    private void mntExitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mntExitActionPerformed
        // Passes null as the event; exitForm ignores its argument.
        exitForm(null);
    }//GEN-LAST:event_mntExitActionPerformed

    private void btnExitActionPerformed(ActionEvent evt) {
        mntExitActionPerformed(evt);
    }

    /** This function is called on changing the group from "Group" ComboBox
     * @param evt Action Event due to clicking the group refresh button
     */
    private void btnGroupActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnGroupActionPerformed
        try {

            // Copies pending edits into the old selection first, since selectedColumn and the
            // property table still describe the group being left.
            if (hasPropertyUpdated & selectedField != null) {
                selectedField.setFieldProperty(getUpdatedProperties(), selectedColumn - 1);
                hasPropertyUpdated = false;
                selectedField = null;
            }
            // Takes the key of the combo entry now selected, then loads that group's roles for any
            // new model.
            selectedGroup = (String) ((ComboBoxModel) cboGroup.getModel()).
                    getKeyForSelected();
            setRolesForSelectedGroup();
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            spnTreeTable.getViewport().remove(tlrTreeTable);
            System.out.println("treeTableModelMap.get(selectedGroup)    " + treeTableModelMap.get(selectedGroup));
            // A group seen before reuses its cached model along with all unsaved edits. Otherwise,
            // createAllTreeTable builds a fresh model from the roles loaded just above and caches
            // it.
            tlrTreeTable = createAllTreeTable((TreeModel) treeTableModelMap.get(selectedGroup));
            spnTreeTable.getViewport().add(tlrTreeTable);

            spnTreeTable.validate();
            // Clears the property table because its rows describe a cell of the old tree table.
            tblProperty.setModel(getPropertyTableModel(null));

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Throwable th) {
            // On failure, the combo text is set to the name that matches the current selectedGroup
            // key.
            JOptionPane.showMessageDialog(this, "Group Not Found.");
            cboGroup.setSelectedItem((String) groups.get(groupKeys.indexOf(
                    selectedGroup)));
        }
    }//GEN-LAST:event_btnGroupActionPerformed

    /**
     * Disposes only this frame; the event argument is not used.
     */
    final void exitForm(WindowEvent evt) {
        dispose();
    }

    /**
     * Recursive tree node forming Function
     */
    private void formTree(DefaultMutableTreeNode currentNode,
            ReportDocument.Report[] reparray, String strpid, int counter, boolean isSubTree) {
        // Consumes one reparray entry per call and then recurses for the next, so recursion depth
        // grows with the number of entries. With isSubTree true it works at top level: a folder
        // with pid "0" becomes currentNode, reports become leaves under it, and currentNode joins
        // rootNode once it has children and a new top-level entry or the end is reached. A
        // non-report entry with any other pid starts a nested call with isSubTree false.
        DefaultMutableTreeNode subTree;
        // Top-level report: the folder built so far is attached if it has children, and the report
        // itself becomes a node directly under the root and the new currentNode.
        if (reparray[counter].getPid().equals("0") && reparray[counter].getIsReport() && isSubTree) {
            if (currentNode.getChildCount() > 0) {
                // Adding a node that is already a child of rootNode only moves it to the end,
                // because DefaultMutableTreeNode.add first removes it from its parent; repeated
                // flushes therefore never duplicate a folder.
                rootNode.add(currentNode);
            }
            currentNode = new DefaultMutableTreeNode(new Report(
                    reparray[counter].getDisplayText()));
            rootNode.add(currentNode);
        } else if (reparray[counter].getIsReport()) {
            if (strpid.equals("0") && isSubTree) {
                rootNode.add(currentNode);
            } else {
                // A report inside the current folder or subfolder becomes a leaf holding a Report
                // built from its display text.
                currentNode.add(new DefaultMutableTreeNode(new Report(
                        reparray[counter].getDisplayText())));
            }

            // Looks ahead: the folder is attached when the next entry starts a new top-level item
            // or when this is the last entry. Example: entry 1 is folder Sales (pid 0), entries 2
            // and 3 are reports with Sales's id as pid, and entry 4 is folder Stock (pid 0). Entry
            // 3 then sees entry 4's pid "0" and adds Sales to the root.
            if ((counter + 1) < intTreeCount) {
                if (reparray[counter + 1].getPid().equals("0") && isSubTree) {
                    if (currentNode.getChildCount() > 0) {
                        rootNode.add(currentNode);
                    }
                }
            } else if (currentNode.getChildCount() > 0 && isSubTree) {
                rootNode.add(currentNode);

            }
        } else {
            if ((reparray[counter].getPid().equals("0")) && isSubTree) {
                if (currentNode.getChildCount() > 0) {
                    rootNode.add(currentNode);
                }
            }

            // Subfolder: a nested call starting at the next entry reads its children. counter is
            // then set to tempCounter, the last entry that call reached, so the step below moves
            // past them.
            if (!reparray[counter].getIsReport() && !reparray[counter].getPid().equals("0")) {
                subTree = new DefaultMutableTreeNode(reparray[counter].getDisplayText());
                strid = reparray[counter].getId();
                counter = counter + 1;
                tempCounter = counter;
                formTree(subTree, reparray, strid, counter, false);
                counter = tempCounter;
                currentNode.add(subTree);

            } else {
                // Top-level folder: it becomes the new currentNode, and its id becomes the parent
                // id its children must carry.
                strpid = reparray[counter].getId();
                currentNode = new DefaultMutableTreeNode(reparray[counter].getDisplayText());
                strid = strpid;
            }
        }

        // At top level every following entry is read; inside a subfolder, reading stops at the
        // first entry whose pid is not strid, and control returns to the caller.
        if ((counter + 1) < intTreeCount) {
            if (isSubTree) {
                counter = counter + 1;
                tempCounter = counter;
                formTree(currentNode, reparray, strid, counter, isSubTree);
            } else {
                if (reparray[counter + 1].getPid().equals(strid)) {
                    counter = counter + 1;
                    tempCounter = counter;
                    formTree(currentNode, reparray, strid, counter, isSubTree);
                }
            }
        }
    }

    /**
     *@param xmlFile name of the xml File, read from the IIE_HOME folder
     */
    public void readXMLFile(String xmlFile) {
        try {
            // The path is IIE_HOME, the separator, then xmlFile plus ".xml". Errors are printed and
            // not rethrown, so callers see only the unchanged reparray.
            String envStr = (String) env.get(IIE_ROOT_VARIABLE);
            File file = new File(envStr + File.separator + xmlFile + ".xml");
            ReportsDocument repdoc = ReportsDocument.Factory.parse(file);
            ReportsDocument.Reports reps = repdoc.getReports();
            reparray = reps.getReportArray();

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
    }

    /**
     * Function for read Tree again
     */
    public void loadTree() {
        // Reads the XML again on each call, so every group's model gets its own nodes.
        readXMLFile("reporttree");
        // If the file has never been read successfully, reparray is null and this throws; the
        // callers' catch blocks report it.
        intTreeCount = reparray.length;
        rootNode = new DefaultMutableTreeNode("Reports");
        DefaultMutableTreeNode currentNode = new DefaultMutableTreeNode();
        // Building starts at entry 1, so entry 0 is never placed in the tree, and the file needs
        // at least two entries.
        counter = 1;
        tempCounter = 0;
        strid = reparray[counter].getId();
        System.out.println("Tree is loading .............");
        formTree(currentNode, reparray, strid, counter, true);
    }

    /** This function called during form's initialization to load the comboBox with groups
     * @return GroupComboBoxModel for loading the groupComboBox
     */
    private ComboBoxModel getGroupComboModel() {
        // The getGroupData query returns rows under GroupDetails, each a map with GROUP_ID and
        // GROUP_NAME.
        HashMap param = new HashMap();
        param.put("MAPNAME", "getGroupData");
        final ArrayList groupList = ((ArrayList) workflowDAO.getData(param).get("GroupDetails"));
        groups = new ArrayList();
        groupKeys = new ArrayList();
        // Both lists are built in row order, so a key and its name share an index, and
        // ComboBoxModel receives them in that pairing.
        for (int i = 0; i < groupList.size(); i++) {
            groupKeys.add(((HashMap) groupList.get(i)).get("GROUP_ID"));
            groups.add(((HashMap) groupList.get(i)).get("GROUP_NAME"));
        }
        return new ComboBoxModel(groupKeys, groups);
    }

    /**
     * Replaces, rather than extends, the role lists for selectedGroup. Their order becomes the
     * column order of a new tree table and the slot order used by getUpdatedProperties.
     */
    private void setRolesForSelectedGroup() {
        HashMap param = new HashMap();
        param.put("MAPNAME", "getRoleData");
        param.put("WHERE", selectedGroup);
        final ArrayList roleList = (ArrayList) workflowDAO.getData(param).
                get("RoleDetails");
        selectedRoleKeys = new ArrayList();
        selectedRoles = new ArrayList();
        for (int i = 0; i < roleList.size(); i++) {
            selectedRoleKeys.add((String) ((HashMap) roleList.get(i)).get(
                    "ROLEID"));
            selectedRoles.add((String) ((HashMap) roleList.get(i)).get(
                    "ROLENAME"));
        }
    }

    /** This function is usually called to get the cell editor for respective RowIndex and ColumnIndex
     * @param row RowIndex for TableCellEditor
     * @param col ColumnIndex for TableCellEditor
     * @return TableCellEditor for the respective RowIndex, ColumnIndex
     */
    final TableCellEditor getPropertyTableCellEditor(int row, int col) {
        // Only the Value column gets an editor. Row 3 is the Visible row from updatePropertyTable,
        // so it offers YES and NO; rows 0 to 2 get a text editor that isCellEditable never lets
        // open.
        if (col == 1) {
            switch (row) {
                case 3:
                    Object[] data = {"YES", "NO"};
                    return new DefaultCellEditor(new JComboBox(data));
                default:
                    return new DefaultCellEditor(new JTextField());
            }
        }
        // Column 0 holds property names and has no editor.
        return null;
    }

    /** This function is called to loading with property-details Table with relevant data
     * @param data Data for loading the Table
     * @return DefaultTableModel with relevant data to model the propertyTable
     */
    private DefaultTableModel getPropertyTableModel(Object[][] data) {
        // A null data array gives an empty table with the two headers, which is how the property
        // view is cleared.
        return new DefaultTableModel(data, new String[]{
                    "Property", "Value"}) {

            // Group, Role and Name (rows 0 to 2) are read-only; from row 3 on, only the Value
            // column can be edited.
            public boolean isCellEditable(int row, int column) {
                if (row >= 0 & row <= 2) {
                    return false;
                }
                return column == 1;
            }
        };
    }

    /** This function is called to update the Property Table with relevant data
     */
    final void updatePropertyTable() {
        Object[][] data = null;
        // An empty type means a folder row was clicked, so the table is cleared instead.
        if (!selectedType.equals("")) {
            // The slot index is one less than the clicked column: clicking column 3 shows slot 2
            // and selectedRoles.get(2).
            FieldProperty fieldProperty =
                    selectedField.getFieldProperty(selectedColumn - 1);
            // Row order must stay Group, Role, Name, Visible, because the editor, isCellEditable
            // and getUpdatedProperties all expect Visible in row 3.
            data = new Object[][]{
                        {
                            "Group", (String) groups.get(groupKeys.indexOf(selectedGroup))}, {
                            "Role", (String) selectedRoles.get(
                            selectedColumn - 1)}, {
                            "Name", selectedField.getName()}, {
                            "Visible", fieldProperty.isVisible() ? "YES"
                            : "NO"
                        }
                    };
            tblProperty.setModel(getPropertyTableModel(data));
            // During a DELETE operation the values are shown, but the table cannot be edited.
            if (operation == ClientConstants.ACTIONTYPE_DELETE) {
                tblProperty.setEnabled(false);
            } else {
                tblProperty.setEnabled(true);
            }
        } else {
            tblProperty.setModel(getPropertyTableModel(null));
        }
    }

    /** This function return the modified-Property for updating the corresponding "selectedField"
     * @return FieldProperty type object with modified-Property
     */
    final FieldProperty getUpdatedProperties() {
        // Builds a new FieldProperty from the current selection and the table's Visible cell; the
        // caller stores it in selectedField's slot selectedColumn - 1.
        FieldProperty fieldProperty = new FieldProperty();
        try {
            fieldProperty.setGroup(selectedGroup);
            fieldProperty.setRole((String) selectedRoleKeys.get(
                    selectedColumn - 1));
            fieldProperty.setType(selectedType);
            // On an empty table, row 3 does not exist and the exception is caught. The returned
            // property then has its group, role and type set but keeps FieldProperty's initial
            // visibility.
            Object data = tblProperty.getModel().getValueAt(3, 1);
            // Any text other than "YES" means hidden.
            fieldProperty.setVisible(data.toString().equals(
                    "YES"));
        } catch (Exception e) {
            e.getMessage();
        }
        return fieldProperty;
    }

    public static void main(String args[]) {
        try {
            // The two literals join into the class name of the Windows look and feel; if it cannot
            // be set, the default look and feel stays.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookA" + "ndFeel");
        } catch (Exception e) {
        }

        // show() makes the frame visible.
        new WorkflowUI().show();
    }

    private void mntOpenReportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mntOpenReportActionPerformed
        try {
            // SetLabel only turns the progress bar indeterminate and shows whichever status text
            // is current when it runs.
            blnIsTable = false;
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            strStatusMsg = "Tree Loading is started";
            // run() is called directly, not through a Thread, so it runs at once on the calling
            // thread before loading starts.
            new SetLabel().run();
            strStatusMsg = "Tree Loading is over";
            // Failures in loadModelData or in building the table are reported by the dialog
            // below.
            loadModelData();
            strStatusMsg = "loadmodeldata call is over.";
            System.out.println("loadmodeldata call is over ");
            // Set to EDIT before the table is built, so updatePropertyTable keeps the property
            // table editable and the final status call switches to the editing state.
            operation = ClientConstants.ACTIONTYPE_EDIT;
            // The map holds a model for selectedGroup only if that group had stored rows;
            // otherwise it yields null and createAllTreeTable builds a blank model.
            tlrTreeTable = createAllTreeTable((WorkflowModel) treeTableModelMap.get(selectedGroup));
            spnTreeTable.getViewport().add(tlrTreeTable);
            spnTreeTable.validate();
            // Stops the indeterminate progress animation that SetLabel started.
            jpgrStatus.setIndeterminate(false);
            isTreeModelOver = true;
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Throwable th) {
            th.printStackTrace();
            JOptionPane.showMessageDialog(this, "Resource not found.");
            // FAILED makes setupMenuToolBarStatus below restore the idle menu and toolbar.
            operation = ClientConstants.ACTIONTYPE_FAILED;
        }
        setupMenuToolBarStatus();
    }//GEN-LAST:event_mntOpenReportActionPerformed

    private void btnOpenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnOpenActionPerformed
        mntOpenReportActionPerformed(evt);
    }//GEN-LAST:event_btnOpenActionPerformed

    /** For setting property of fields and Report (propertyCount, Type)
     */
    private void SetProperty(Object ObjField, ArrayList roleKey, String groupId, ArrayList modelData, boolean fieldPropertyUpdated, String strPCType) {
        // For each role k, fills a FieldProperty for slot k from stored rows that match the role,
        // the object's toString name and the type. A PROP01 row with value NO hides the object;
        // any other PROP01 value leaves it visible. Example with roles R1 and R2 and one NO row
        // for R2: at k = 0 nothing matches and the object has no slots, so nothing is stored. At k
        // = 1 the row matches, two blank slots are created and a hidden property goes into slot 1,
        // leaving slot 0 blank.
        int rolesSize = roleKey.size();
        for (int k = 0; k < rolesSize; k++) {
            final FieldProperty fieldProperty = new FieldProperty();

            fieldProperty.setGroup(groupId);
            fieldProperty.setRole((String) roleKey.get(k));
            fieldProperty.setType(strPCType);
            int modelDataSize = modelData.size();
            for (int l = 0; l < modelDataSize; l++) {
                if (((HashMap) modelData.get(l)).get("ROLE_ID").equals(roleKey.get(k))
                        && ((HashMap) modelData.get(l)).get("FIELD_NAME").equals(ObjField.toString())
                        && ((HashMap) modelData.get(l)).get("TYPE").equals(strPCType)) {
                    // The flag is a local copy, so slots are added at most once per call, on the
                    // first matching row.
                    if (!fieldPropertyUpdated) {
                        ((Field) ObjField).addBlankFieldProperty(rolesSize);
                        fieldPropertyUpdated = true;
                    }
                    String propertyId = (String) ((HashMap) modelData.get(l)).get("PROPERTY_ID");
                    String propertyValue = (String) ((HashMap) modelData.get(l)).get("PROPERTY_VALUE");
                    String strType = (String) ((HashMap) modelData.get(l)).get("TYPE");
                    fieldProperty.setType(strType);
                    if (propertyId.equals("PROP01")) {
                        fieldProperty.setVisible(!propertyValue.equals("NO"));
                    }
                }
            }
            // Objects with no matching rows get no slots and are left unchanged, which saving
            // later treats as nothing to store.
            if (((Field) ObjField).getFieldPropertyCount() > 0) {
                ((Field) ObjField).setFieldProperty(fieldProperty, k);
            }
        }
    }

    /** For getting roleIds and roleNames for corresponding group
     * @param group Trying to fetch data for the group from the DB
     * @return Role details of the group
     */
    private ArrayList getRolesForGroup(String group) {
        // Runs the same role query as setRolesForSelectedGroup but returns the raw rows and leaves
        // the selected lists alone, so other groups can be read during loading.
        HashMap param = new HashMap();
        param.put("MAPNAME", "getRoleData");
        param.put("WHERE", group);
        if (logger.isDebugEnabled()) {
            logger.debug("getRolesForGroup  param  " + param);
        }
        return (ArrayList) workflowDAO.getData(param).get("RoleDetails");
    }

    /**
     * Builds one WorkflowModel per group that has stored rows and caches it in treeTableModelMap
     * under the group id. Groups without rows get an empty model later from createAllTreeTable.
     * Exceptions are printed here and passed on to the caller.
     */
    private void loadModelData() throws Throwable {
        try {
            lblStatusText.setText("Loading the tree..");
            ArrayList modelData;
            String groupId = "";
            String groupName = "";
            // Walks the groups by combo position, relying on groupKeys and groups matching the
            // combo's items one for one.
            final int groupListSize = cboGroup.getItemCount();
            for (int i = 0; i < groupListSize; i++) {
                groupId = (String) groupKeys.get(i);
                groupName = (String) groups.get(i);
                HashMap param = new HashMap();
                param.put("MAPNAME", "getModelData");
                param.put("WHERE", groupId);
                // getModelData rows for the group carry ROLE_ID, FIELD_NAME, TYPE, PROPERTY_ID and
                // PROPERTY_VALUE, which SetProperty reads.
                modelData = (ArrayList) workflowDAO.getData(param).get("ModelData");
                if (modelData.size() != 0) {
                    // The order of these roles is both this model's column order and the slot
                    // index SetProperty uses.
                    final ArrayList roleList = getRolesForGroup(groupId);
                    ArrayList roleKey = new ArrayList();
                    ArrayList roleName = new ArrayList();
                    for (int j = 0; j < roleList.size(); j++) {
                        roleKey.add((String) ((HashMap) roleList.get(j)).get("ROLEID"));
                        roleName.add((String) ((HashMap) roleList.get(j)).get("ROLENAME"));
                    }
                    strStatusMsg = "Loading Tree for the group ..." + groupName;
                    // Each group reads a fresh tree, so no two groups share Report or Field
                    // objects.
                    this.loadTree();
                    strStatusMsg = "Loading Tree for the group ..." + groupName + " is over.";
                    WorkflowModel tempTreeTableModel = new WorkflowModel(this.rootNode, roleName);
                    boolean reportpropertyupdated;
                    boolean fieldPropertyUpdated;
                    this.repObject = new Object[this.intTreeCount];
                    this.ObjArrayCounter = 0;
                    // Collects the model's Report nodes; each report entry of the XML is then
                    // matched to its node by display text.
                    loadReportObject(tempTreeTableModel, (Object) (this.rootNode));
                    for (int inti = 0; inti < this.reparray.length; inti++) {
                        String strElement = this.reparray[inti].getDisplayText();
                        if (this.reparray[inti].getIsReport()) {
                            Object parent = getReportObject(strElement);
                            if (parent instanceof Report) {
                                reportpropertyupdated = false;
                                // The report itself is typed "R" and each of its fields "RC"; the
                                // flags are reset before each call.
                                SetProperty(parent, roleKey, groupId, modelData, reportpropertyupdated, "R");
                                Object[] fieldArray = ((Report) parent).getFields();
                                for (int j = 0; j < fieldArray.length; j++) {
                                    fieldPropertyUpdated = false;
                                    SetProperty(fieldArray[j], roleKey, groupId, modelData, fieldPropertyUpdated, "RC");
                                }
                                // Put again for each matched report with the same model, so a
                                // group is cached only when at least one of its report entries was
                                // found.
                                this.treeTableModelMap.put(groupId, tempTreeTableModel);
                            }
                        }
                    }

                }
            }
        } catch (Exception excep) {
            excep.printStackTrace();
            // Rethrown so the open handler shows its error dialog and marks the operation FAILED.
            throw excep;
        }
    }

    /**
     * Returns a tree table for the given model. With no cached model it builds one from a freshly
     * read tree and selectedRoles, so that no two groups share Report and Field objects (their
     * property slots). The model is cached under selectedGroup, so switching back to the group and
     * saving use the same edits. The cast below needs every cached model to be a WorkflowModel.
     */
    private JTreeTable createAllTreeTable(TreeModel treeTableModel) throws Throwable {
        if (treeTableModel == null) {
            System.out.println("treeTableModel     " + treeTableModel);
            System.out.println("intTreeCount " + intTreeCount);
            // loadTree also resets reparray, intTreeCount and rootNode, which the save code reads
            // later.
            loadTree();
            treeTableModel = new WorkflowModel(rootNode, selectedRoles);
        }
        System.out.println("Loading is Over");
        isAll = true;
        treeTableModelMap.put(selectedGroup, treeTableModel);
        // The model shown is also kept in workflowModel.
        workflowModel = (WorkflowModel) treeTableModel;
        final JTreeTable treeTable = new JTreeTable(workflowModel);
        treeTable.setGridColor(new Color(200, 200, 200));
        treeTable.setRowHeight(20);
        treeTable.setRowSelectionAllowed(false);
        treeTable.setColumnSelectionAllowed(false);
        treeTable.getTableHeader().setReorderingAllowed(false);
        treeTable.getTree().setFont(new Font("Tahoma", Font.PLAIN, 11));
        treeTable.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {

                // Writes pending edits back using the previous click's column, before
                // selectedColumn is overwritten below.
                if (hasPropertyUpdated && selectedField != null) {
                    selectedField.setFieldProperty(getUpdatedProperties(),
                            selectedColumn - 1);
                    hasPropertyUpdated = false;
                }

                selectedRow = treeTable.getSelectionModel().getMinSelectionIndex();
                if (selectedRow == 0) {
                    return;
                }
                selectedColumn = treeTable.getSelectedColumn();
                // Column 0 is the tree itself; only role columns carry properties.
                if (selectedColumn == 0) {
                    return;
                }
                // A DefaultMutableTreeNode value counts as a folder row. Anything else is treated
                // as a Field, and a Report instance gets the report type.
                Object treeNode = treeTable.getModel().getValueAt(selectedRow, 0);
                if (!(treeNode instanceof DefaultMutableTreeNode)) {
                    selectedField = (Field) treeTable.getModel().getValueAt(selectedRow, 0);
                    // A field without slots gets one blank slot per role column, that is, the
                    // column count minus the tree column.
                    if (selectedField.getFieldPropertyCount() == 0) {
                        selectedField.addBlankFieldProperty(treeTable.getColumnCount() - 1);
                    }
                    if (selectedField instanceof Report) {
                        selectedType = "R";
                    } else {
                        selectedType = "RC";
                    }
                } else {
                    // Clicking a folder row stores the table's values into the previous field once
                    // more and then clears the selection.
                    if (selectedField != null) {
                        selectedField.setFieldProperty(getUpdatedProperties(),
                                selectedColumn - 1);
                        updatePropertyTable();
                    }
                    selectedType = "";
                    selectedField = null;
                }
                // Shows the new cell's values, or an empty table when a folder was clicked.
                updatePropertyTable();
            }
        });
        return treeTable;
    }

    /**
     * Depth-first walk from root. It appends each Report child not already in repObject (compared
     * with equals) and recurses into DefaultMutableTreeNode children; children of a Report are not
     * visited.
     */
    private void loadReportObject(WorkflowModel model, Object root) {
        int intI, intParentCount = model.getChildCount(root);
        Object parent = null;
        boolean isExists = false;
        for (intI = 0; intI < intParentCount; intI++) {
            parent = model.getChild(root, intI);
            if (parent instanceof Report) {
                isExists = false;
                // The duplicate check scans every slot, so the walk is quadratic in the number of
                // reports.
                if (this.repObject.length > 0) {
                    for (int inti = 0; inti < this.repObject.length; inti++) {
                        if (this.repObject[inti] != null) {
                            if (parent.equals(this.repObject[inti])) {
                                isExists = true;
                            }
                        }
                    }
                }
                if (!isExists) {
                    // repObject must have room here; callers size it to intTreeCount and reset
                    // ObjArrayCounter before each walk.
                    this.repObject[ObjArrayCounter] = parent;
                    ObjArrayCounter++;
                }
            }
            if (parent instanceof DefaultMutableTreeNode) {
                loadReportObject(model, parent);
            }
        }
    }

    /**
     * Linear search of the filled slots by toString. It returns the first match or null, and the
     * callers' instanceof Report check rejects null.
     */
    private Object getReportObject(String strNode) {
        Object retObj = null;
        for (int inti = 0; inti < ObjArrayCounter; inti++) {
            if (strNode.equals(this.repObject[inti].toString())) {
                retObj = this.repObject[inti];
                break;
            }
        }
        return retObj;
    }

    private void saveAllConfigInDatabase() {
        // Pending edits of the current selection are stored before any model is read.
        if (hasPropertyUpdated && selectedField != null) {
            selectedField.setFieldProperty(getUpdatedProperties(),
                    selectedColumn - 1);
            hasPropertyUpdated = false;
        }
        Object[] keys = treeTableModelMap.keySet().toArray();
        WorkflowModel model = null;
        Object root = null, field = null, parent = null;
        int mapSize = treeTableModelMap.size(), parentCount = 0, propertyCount = 0, childCount = 0;
        boolean valueIsEdited = false;
        String strElement = "";
        // One timestamp per save. Report ids are "REP" followed by inti + timeStamp added as
        // numbers, so entry 4 with timeStamp 1000 gives "REP1004", and a report keeps the same id
        // in every group.
        long timeStamp = System.currentTimeMillis();
        ReportTO reportTO = new ReportTO();
        boolean isParentAdded = false;
        // Needs at least one cached model; with an empty map, keys[0] throws and the save handler
        // shows its error dialog.
        model = (WorkflowModel) treeTableModelMap.get(keys[0]);
        root = model.getRoot();
        this.repObject = new Object[this.intTreeCount];
        this.ObjArrayCounter = 0;
        loadReportObject(model, root);
        int inti;
        // Stored rows are deleted through deleteData once per report entry, keyed by display text,
        // before any group is written back.
        for (inti = 0; inti < this.reparray.length; inti++) {
            strElement = this.reparray[inti].getDisplayText();
            if (this.reparray[inti].getIsReport()) {
                final HashMap tmpparam = new HashMap();
                tmpparam.put("Report", strElement);
                workflowDAO.deleteData(tmpparam);
            }
        }
        for (int i = 0; i < mapSize; i++) {
            // Each cached group model is walked in turn, and its reports are found again by
            // display text, as in loadModelData.
            model = (WorkflowModel) treeTableModelMap.get(keys[i]);
            root = model.getRoot();
            this.repObject = new Object[this.intTreeCount];
            this.ObjArrayCounter = 0;
            System.out.println("Group " + keys[i]);
            loadReportObject(model, root);
            for (inti = 0; inti < this.reparray.length; inti++) {
                strElement = this.reparray[inti].getDisplayText();
                if (this.reparray[inti].getIsReport()) {
                    parent = getReportObject(strElement);
                    if (parent instanceof Report) {
                        HashMap param = new HashMap();
                        // One ReportTO is reused for every insert, with its id and name
                        // overwritten for each report.
                        reportTO.setReportId("REP" + (inti + timeStamp));
                        reportTO.setReportName(parent.toString());
                        param.put("ReportTO", reportTO);
                        // FirstTime is true for the report's own insert and false after it, so the
                        // child insert below gets true only when the report row was skipped.
                        isParentAdded = true;
                        param.put("FirstTime", new Boolean(isParentAdded));
                        ArrayList fieldTOList = new ArrayList();
                        ArrayList propertyDeatilTOBIGList = new ArrayList();
                        propertyCount = ((Field) parent).getFieldPropertyCount();
                        System.out.println("Parent propertycount: " + propertyCount);
                        // The report row is written only if the report has property slots.
                        if (propertyCount > 0) {
                            FieldTO fieldTO = new FieldTO();
                            fieldTO.setFieldId("REP" + (inti + timeStamp));
                            fieldTO.setFieldName(((Field) parent).getName());
                            fieldTO.setReportId("REP" + (inti + timeStamp));
                            fieldTOList.add(fieldTO);
                            propertyDeatilTOBIGList.add(getPropertyInfo(fieldTO.getFieldId(), (Field) parent));
                            param.put("Fields", fieldTOList);
                            param.put("PropDetailTOList", propertyDeatilTOBIGList);
                            System.out.println("inserting Parent: " + param);
                            workflowDAO.insertData(param);
                            isParentAdded = false;
                        }

                        param = new HashMap();
                        fieldTOList = new ArrayList();
                        propertyDeatilTOBIGList = new ArrayList();
                        param.put("ReportTO", reportTO);
                        param.put("FirstTime", new Boolean(isParentAdded));
                        // Each child of the report in the model is treated as a Field.
                        childCount = model.getChildCount(parent);
                        valueIsEdited = false;
                        int j = 0;
                        for (j = 0; j < childCount; j++) {
                            field = model.getChild(parent, j);
                            propertyCount = ((Field) field).getFieldPropertyCount();
                            // Fields without slots, neither matched by stored rows nor clicked,
                            // are skipped.
                            if (propertyCount != 0) {
                                valueIsEdited = true;
                                FieldTO fieldTO = new FieldTO();
                                // Child ids use the report and child positions: inti 4, j 2 and
                                // timeStamp 1000 give "FLD4_1002".
                                fieldTO.setFieldId("FLD" + inti + "_" + (j + timeStamp));
                                fieldTO.setFieldName(((Field) field).getName());
                                fieldTO.setReportId("REP" + (inti + timeStamp));
                                fieldTOList.add(fieldTO);
                                propertyDeatilTOBIGList.add(getPropertyInfo(fieldTO.getFieldId(), (Field) field));
                            }
                        }
                        // Insert only when at least one child field has properties
                        if (valueIsEdited) {
                            param.put("Fields", fieldTOList);
                            param.put("PropDetailTOList", propertyDeatilTOBIGList);
                            System.out.println("inserting child: " + param);
                            workflowDAO.insertData(param);
                            param.put("FirstTime", new Boolean(false));
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns one inner list per hidden property slot, each holding a single PROP01 detail with
     * the value NO: a row hides the field from the role (ReportColumnSelector reads any row as
     * hidden), and SetProperty reads a role without a row as visible. Slots with an empty group or
     * role are skipped, so the outer list can be shorter than the slot count.
     */
    private ArrayList getPropertyInfo(String fieldId, Field field) {
        ArrayList propertyDetailTOBIGList = new ArrayList();
        int propertyCount = field.getFieldPropertyCount();
        for (int i = 0; i < propertyCount; i++) {
            ArrayList propertyDetailTOList = new ArrayList();
            FieldProperty fieldProperty = field.getFieldProperty(i);
            if (!fieldProperty.getGroup().equals("") && !fieldProperty.getRole().equals("") && !fieldProperty.isVisible()) {
                PropertyDetailTO propertyDetailTO = new PropertyDetailTO();
                propertyDetailTO.setPropertyId("PROP01");
                propertyDetailTO.setPropertyValue(fieldProperty.isVisible() ? "YES" : "NO");
                propertyDetailTO.setFieldId(fieldId);
                propertyDetailTO.setRoleId(fieldProperty.getRole());
                propertyDetailTO.setGroupId(fieldProperty.getGroup());
                propertyDetailTO.setType(fieldProperty.getType());
                propertyDetailTOList.add(propertyDetailTO);
                propertyDetailTOBIGList.add(propertyDetailTOList);
            }
        }
        return propertyDetailTOBIGList;
    }

    private void deleteReportDetails() {
        HashMap param = new HashMap();
        // Deletes by selectedReport, the single report name held for a DELETE operation.
        param.put("Report", selectedReport);
        workflowDAO.deleteData(param);
    }

    /**
     * Status updater that mntOpenReportActionPerformed runs directly; the synchronized lock is on
     * the SetLabel instance, and each use creates a new one.
     */
    class SetLabel implements Runnable {

        public synchronized void run() {
            try {
                // Stays indeterminate until mntOpenReportActionPerformed finishes and turns it
                // off.
                jpgrStatus.setIndeterminate(true);
                System.out.println("calling in class strStatusMsg" + strStatusMsg);
                lblStatusText.setText(strStatusMsg);
            } catch (Throwable excep) {
                excep.printStackTrace();
            }
        }
    }

    /**
     * Builds and shows the tree table for selectedGroup's cached model, the same steps the open
     * handler takes, and sets isTreeModelOver; failures are only printed.
     */
    class CallCreateAllTable implements Runnable {

        public synchronized void run() {
            try {
                System.out.println("In Class   treeTableModelMap.get(selectedGroup)    " + treeTableModelMap.get(selectedGroup));
                tlrTreeTable = createAllTreeTable((WorkflowModel) treeTableModelMap.get(selectedGroup));
                spnTreeTable.getViewport().add(tlrTreeTable);
                spnTreeTable.validate();
                isTreeModelOver = true;
            } catch (Throwable excep) {
                excep.printStackTrace();
            }
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnCancel;
    private JButton btnExit;
    private JButton btnGroup;
    private JButton btnOpen;
    private JButton btnSave;
    /**
     * Shows group names; the group id of the selection comes from its ComboBoxModel.
     */
    private JComboBox cboGroup;
    private JLabel lblGroup;
    private JLabel lblSep3;
    private JLabel lblStatus;
    private JLabel lblStatusText;
    private JProgressBar jpgrStatus;
    private JMenuBar mbrApp;
    private JMenuItem mntCancel;
    private JMenuItem mntExit;
    private JMenuItem mntOpenReport;
    private JMenuItem mntOpenAllReport;
    private JMenuItem mntSaveReport;
    private JMenu mnuWorkflow;
    private JPanel panGroup;
    private JPanel panProperty;
    private JPanel panStatusbar;
    private JPanel panTreeTable;
    private JPanel panTreeTableProperty;
    private JPanel panWorkflow;
    private JSeparator separator01;
    private JSeparator separator02;
    private JSeparator separator03;
    private JScrollPane spnProperty;
    private JScrollPane spnTreeTable;
    private JTable tblProperty;
    /**
     * The tree table currently inside spnTreeTable; it is replaced on open and on group refresh,
     * and removed on save and cancel.
     */
    private JTreeTable tlrTreeTable;
    private JToolBar tbrWorkflow;

    // End of variables declaration//GEN-END:variables
}

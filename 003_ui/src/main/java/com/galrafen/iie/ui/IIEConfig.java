/*
 * Builds report configurations from a tree of database sources. Right-click actions copy dotted
 * node paths into the input, key and where lists, and double clicks combine input columns and
 * operators into named formulas; the whole set can be saved or reloaded as a template. Generating
 * turns these into elements, rules and menu XML files under the IIE_HOME directory, and Execute
 * then prompts for any "?" parameters and fills a preview dialog from a separate thread. An ad hoc
 * dialog runs typed SQL on the connection that owns the selected node, or stores it as a view,
 * procedure or workflow statement. All parsing relies on the order of tokens in those dotted
 * paths.
 */
package com.galrafen.iie.ui;

import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.common.ui.FileNameDialogUI;
import com.galrafen.common.utils.SaveReportTemplate;
import com.galrafen.iie.engine.IIE_Database_lookup;
import com.galrafen.iie.engine.dao.RulesExecutor;
import com.galrafen.iie.engine.metadata.SchemaTreeFactory;
import com.galrafen.iie.engine.metadata.SchemaTreeInterface;
import com.galrafen.iie.server.ServerContext;
import com.galrafen.iie.utils.DataConnect;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.iie.utils.XML_DIE;
import com.galrafen.iie.workflow.xsdclasses.MappedStatementType;
import com.galrafen.iie.workflow.xsdclasses.SqlMapDocument;
import com.galrafen.reporttool.ui.DesignReportTemplateUI;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * All screen state lives in fields. The list models of listInputs, listKey and listWhere and the
 * formula table model make up the configuration. Handlers reach them through casts to
 * DefaultListModel and DefaultTableModel, so any model installed on them, including one loaded
 * from a template, must be of those types.
 */
public class IIEConfig extends javax.swing.JInternalFrame {

    private static Logger logger = Logger.getLogger(IIEConfig.class.getName());
    /**
     * This is the initial root given to treeDatabases and the node that createNode attaches to.
     * populateComponents installs a new model with a "Data Sources" root, and after that this node
     * is no longer the root the tree shows.
     */
    private DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Root");
    // Variable declarations
    private java.util.Vector selectedNodes;
    /**
     * Holds connection strings of the form database#schema#user with an optional trailing
     * #password, the layout that populateComponents, adhocQuery and generateXML all split on '#'.
     * generateXML reloads it from ServerContext before use.
     */
    private Vector databaseArgs = new Vector();
    /**
     * Name of the configuration. It prefixes the generated elements and rules file names, is the
     * menu entry name passed to XML_DIE, and is the key under which SaveReportTemplate stores the
     * template.
     */
    private String configName = "";
    private String keyString = "";
    private int countList = 0;
    /**
     * Data type carried from one isFormulaValid call to the next while a formula is built. 100 is
     * the value restored when a formula is cleared or added.
     */
    private int lastDataType = 100;
    /**
     * True only until the first formula column is picked after construction: that first column
     * replaces Total instead of being appended to it. Clearing or adding a formula sets the flag
     * to false, not back to true.
     */
    private boolean boolTotalString = true;
    /**
     * Formula text built from double-clicked input columns and operators. It is copied into
     * txtOutput after each change and reset after a formula row is added.
     */
    private String Total = "";
    private Vector confgDatabase = null;
    /**
     * leftCol and rightCol hold dotted paths of tree selections that are five levels deep. While
     * the hand cursor is showing, the next such selection becomes rightCol and "left = right" is
     * added to joinModel.
     */
    private String leftCol = "";
    private String rightCol;
    private javax.swing.DefaultListModel joinModel = new javax.swing.DefaultListModel();
    /**
     * The list whose right-click last opened PopupMenuListitemremover. Remove Item acts on this
     * list, so a right-click on a list must come before that menu item fires.
     */
    private javax.swing.JList selectedListObject;
    /**
     * Name of the environment variable giving the base directory for workflow files and for the
     * generated XML files.
     */
    private static final String IIE_ROOT_VARIABLE = "IIE_HOME";
    /**
     * Screen size cached at construction. It places and sizes the parameter, preview, template and
     * file-name dialogs.
     */
    private Dimension screensize = new Dimension();
    /**
     * Template built by btnSaveTemplatActionPerformed. writeTemplateToFile saves this instance, so
     * it stays null until a save has been started.
     */
    private IIEServerConfig iieServerConfig;
    /**
     * Set by the Join with menu item. It is cleared after the next tree click adds the right-hand
     * join column to listKey.
     */
    private boolean isJoinWith = false;
    /**
     * Left join column path followed by "-" and the current time in milliseconds. The same suffix
     * is appended to the right-hand column, which lets generateXML tie the two key entries
     * together.
     */
    private String leftJoinKey;
    /**
     * Holds a menu item label only while setAggregateFunction runs. It is reset to empty there and
     * in listInputsMouseClicked.
     */
    private String functionName = "";
    private int functionPosition = 0;
    /**
     * These values are passed to adhocQueryToReport to choose between CREATE VIEW and CREATE OR
     * REPLACE PROCEDURE.
     */
    private int CREATE_AS_VIEW = 1;
    private int CREATE_AS_PROC = 2;

    /**
     * Creates new form IIEConfig
     */
    public IIEConfig() {
        // The components must exist before populateComponents fills the tree and the operator
        // list.
        initComponents();

        Toolkit tool = Toolkit.getDefaultToolkit();
        screensize = tool.getScreenSize();
        // Without stored connections the tree keeps its initial single Root node, and the operator
        // list stays empty.
        if (ServerContext.getInstance().getDatabaseConnections() != null) {
            populateComponents(ServerContext.getInstance().getDatabaseConnections());
        }
        // This assignment comes after the tree is built, so databaseArgs mirrors ServerContext
        // even when it holds null.
        databaseArgs = ServerContext.getInstance().getDatabaseConnections();
    }

    public IIEConfig(Vector argHome, String configName) {
        // configName and databaseArgs are set before initComponents runs. The configuration name
        // field is filled only after the components exist.
        this.configName = configName;
        this.databaseArgs = argHome;
        initComponents();
        if (logger.isDebugEnabled()) {
            logger.debug("argHome in IIEConfig Constructor" + argHome);
        }
        // argHome must not be null, because populateComponents calls size() on it.
        populateComponents(argHome);
        jTextFieldConfigName.setText(configName);
        Toolkit tool = Toolkit.getDefaultToolkit();
        screensize = tool.getScreenSize();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every component is created before any of them is configured, so the listeners and
        // layouts below can refer to any component.
        jPopupMenuDBTree = new javax.swing.JPopupMenu();
        mnuItemInputCol = new javax.swing.JMenuItem();
        jSeparator5 = new javax.swing.JSeparator();
        mnuItemNormalKeyRef = new javax.swing.JMenuItem();
        mnuItemCompositeKey = new javax.swing.JMenuItem();
        jSeparator6 = new javax.swing.JSeparator();
        jMenuItemWhereCondition = new javax.swing.JMenuItem();
        jMenuItemJoinCondition = new javax.swing.JMenuItem();
        jSeparator7 = new javax.swing.JSeparator();
        mnuItemAdhocQuery = new javax.swing.JMenuItem();
        mnuItemViewAllRows = new javax.swing.JMenuItem();
        jDialogSearch = new javax.swing.JDialog();
        jLabelName = new javax.swing.JLabel();
        jTextFieldWhereCol = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jTextFieldWhereData = new javax.swing.JTextField();
        jComboBoxWhereOpt = new javax.swing.JComboBox();
        jPanel2 = new javax.swing.JPanel();
        jButtonOk = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();
        jPanel6 = new javax.swing.JPanel();
        chkAddNull = new javax.swing.JCheckBox();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTextAreaSubQuery = new javax.swing.JTextArea();
        PopupMenuListitemremover = new javax.swing.JPopupMenu();
        MenuItemRemoveListItem = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JSeparator();
        mnuItemSum = new javax.swing.JMenuItem();
        mnuItemAverage = new javax.swing.JMenuItem();
        muItemRound = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JSeparator();
        mnuItemMin = new javax.swing.JMenuItem();
        mnuItemMax = new javax.swing.JMenuItem();
        mnuItemCount = new javax.swing.JMenuItem();
        selectReportDialog = new javax.swing.JDialog();
        lblSelectReport = new javax.swing.JLabel();
        cboSelectReport = new javax.swing.JComboBox();
        btnSelectReport = new javax.swing.JButton();
        adhocDialog = new javax.swing.JDialog();
        adhocQueryTabbedPane = new javax.swing.JTabbedPane();
        jSplitPane2 = new javax.swing.JSplitPane();
        jPanel7 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jPanel9 = new javax.swing.JPanel();
        btnExecuteQuery = new javax.swing.JButton();
        btnAddtoReport = new javax.swing.JButton();
        btnCloseWindow = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        txtReportName = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        lblWorkflowName = new javax.swing.JLabel();
        jPanel8 = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        tblAdhocResult = new javax.swing.JTable();
        popmnuTab = new javax.swing.JPopupMenu();
        mnuItemAddTab = new javax.swing.JMenuItem();
        previewDialog = new javax.swing.JDialog();
        tblScrollPane = new javax.swing.JScrollPane();
        previewTable = new javax.swing.JTable();
        jPanel10 = new javax.swing.JPanel();
        btnDesignReport = new javax.swing.JButton();
        btnClose = new javax.swing.JButton();
        jPanel11 = new javax.swing.JPanel();
        lblPreviewStatus = new javax.swing.JLabel();
        lblPreviewStatusTxt = new javax.swing.JLabel();
        pnlTitle = new javax.swing.JPanel();
        lblTitle = new javax.swing.JLabel();
        jTextFieldConfigName = new javax.swing.JTextField();
        pnlCentre = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        pnlTree = new javax.swing.JPanel();
        treeScrollPane = new javax.swing.JScrollPane();
        // The tree starts on the rootNode field; populateComponents later replaces its model.
        treeDatabases = new javax.swing.JTree(rootNode);
        pnlSelect = new javax.swing.JPanel();
        pnlList = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jScrollPaneOPt = new javax.swing.JScrollPane();
        listOperators = new javax.swing.JList();
        jScrollPaneInputs = new javax.swing.JScrollPane();
        listInputs = new javax.swing.JList();
        lblInput = new javax.swing.JLabel();
        lblOpt = new javax.swing.JLabel();
        jScrollPaneKey = new javax.swing.JScrollPane();
        listKey = new javax.swing.JList();
        lblJoin = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jScrollPaneWhere = new javax.swing.JScrollPane();
        listWhere = new javax.swing.JList();
        lblWhere = new javax.swing.JLabel();
        pnlTable = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tblFormula = new javax.swing.JTable();
        pnlText = new javax.swing.JPanel();
        txtOutput = new javax.swing.JTextField();
        txtFormula = new javax.swing.JTextField();
        lblOutput = new javax.swing.JLabel();
        lblFormula = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        btnAddFormula = new javax.swing.JButton();
        jButtonClearFormula = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        btnNext = new javax.swing.JButton();
        btnSaveTemplat = new javax.swing.JButton();
        btnLoadTemplate = new javax.swing.JButton();
        btnExecute = new javax.swing.JButton();
        pnlNext = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        mnuReport = new javax.swing.JMenu();
        mnuItemNewReport = new javax.swing.JMenuItem();
        mnuItemSaveReport = new javax.swing.JMenuItem();
        mnuItemOpenReport = new javax.swing.JMenuItem();
        mnuItemViewData = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        mnuItemGenerate = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        mnuItemClose = new javax.swing.JMenuItem();

        mnuItemInputCol.setText("Input Column");
        mnuItemInputCol.setName("mnuItemInputCol");
        mnuItemInputCol.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemInputColActionPerformed(evt);
            }
        });

        // This popup is the right-click menu of the database tree, shown by
        // treeDatabasesMouseReleased at the pointer position.
        jPopupMenuDBTree.add(mnuItemInputCol);

        jPopupMenuDBTree.add(jSeparator5);

        mnuItemNormalKeyRef.setText("Normal Key/ Reference");
        mnuItemNormalKeyRef.setName("mnuItemNormalKeyRef");
        mnuItemNormalKeyRef.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemNormalKeyRefActionPerformed(evt);
            }
        });

        jPopupMenuDBTree.add(mnuItemNormalKeyRef);

        mnuItemCompositeKey.setText("Composite Key/Reference");
        mnuItemCompositeKey.setName("mnuItemCompositeKey");
        mnuItemCompositeKey.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemCompositeKeyActionPerformed(evt);
            }
        });

        jPopupMenuDBTree.add(mnuItemCompositeKey);

        jPopupMenuDBTree.add(jSeparator6);

        jMenuItemWhereCondition.setText("Search Criteria");
        jMenuItemWhereCondition.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemWhereConditionActionPerformed(evt);
            }
        });

        jPopupMenuDBTree.add(jMenuItemWhereCondition);

        jMenuItemJoinCondition.setText("Join with");
        jMenuItemJoinCondition.setName("jMenuItemJoinCondition");
        jMenuItemJoinCondition.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemJoinConditionActionPerformed(evt);
            }
        });

        jPopupMenuDBTree.add(jMenuItemJoinCondition);

        jPopupMenuDBTree.add(jSeparator7);

        mnuItemAdhocQuery.setText("Adhoc Query/ Workflow");
        mnuItemAdhocQuery.setName("mnuItemAdhocQuery");
        mnuItemAdhocQuery.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemAdhocQueryActionPerformed(evt);
            }
        });

        jPopupMenuDBTree.add(mnuItemAdhocQuery);

        mnuItemViewAllRows.setText("View All Rows");
        mnuItemViewAllRows.setName("mnuItemViewAllRows");
        mnuItemViewAllRows.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemViewAllRowsActionPerformed(evt);
            }
        });

        jPopupMenuDBTree.add(mnuItemViewAllRows);

        // Modal search dialog that builds one where condition. jButtonOkActionPerformed reads its
        // fields.
        jDialogSearch.getContentPane().setLayout(new java.awt.GridBagLayout());

        jDialogSearch.setTitle("Search");
        jDialogSearch.setModal(true);
        jLabelName.setText("Column Name");
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHEAST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jLabelName, gridBagConstraints1);

        // The column path comes from the tree selection and cannot be edited.
        jTextFieldWhereCol.setEditable(false);
        jTextFieldWhereCol.setPreferredSize(new java.awt.Dimension(150, 21));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jTextFieldWhereCol, gridBagConstraints1);

        jLabel2.setText("Operator");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHEAST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jLabel2, gridBagConstraints1);

        jLabel3.setText("Value");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHEAST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jLabel3, gridBagConstraints1);

        jTextFieldWhereData.setPreferredSize(new java.awt.Dimension(150, 21));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jTextFieldWhereData, gridBagConstraints1);

        // The chosen operator is copied as it stands between brackets into the where entry.
        // generateXML later escapes < and > for XML. IN and NOT IN switch the dialog to the
        // sub-query area.
        jComboBoxWhereOpt.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"=", ">", "<", "<=", ">=", "<>", "IN", "NOT IN"}));
        jComboBoxWhereOpt.setPreferredSize(new java.awt.Dimension(150, 21));
        jComboBoxWhereOpt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxWhereOptActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jComboBoxWhereOpt, gridBagConstraints1);

        jButtonOk.setText("Ok");
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });

        jPanel2.add(jButtonOk);

        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        jPanel2.add(jButtonCancel);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 2;
        jDialogSearch.getContentPane().add(jPanel2, gridBagConstraints1);

        chkAddNull.setText(" Include Null values");
        chkAddNull.setName("chkAddNull");
        chkAddNull.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkAddNullActionPerformed(evt);
            }
        });

        jPanel6.add(chkAddNull);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jDialogSearch.getContentPane().add(jPanel6, gridBagConstraints1);

        // The sub-query area occupies the same grid cell (1,2) as jTextFieldWhereData.
        // jComboBoxWhereOptActionPerformed shows one and hides the other.
        jScrollPane4.setMinimumSize(new java.awt.Dimension(500, 100));
        jScrollPane4.setPreferredSize(new java.awt.Dimension(500, 100));
        jScrollPane4.setViewportView(jTextAreaSubQuery);
        jTextAreaSubQuery.getAccessibleContext().setAccessibleName("TxtSubquery");

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jScrollPane4, gridBagConstraints1);
        jScrollPane4.getAccessibleContext().setAccessibleName("jScrollPane4");

        // Right-click menu shared by the input, key and where lists. Remove Item removes from the
        // list that opened the menu, and the aggregate items wrap the selected entry of
        // listInputs.
        PopupMenuListitemremover.setName("PopupMenuListitemremover");
        MenuItemRemoveListItem.setText("Remove Item");
        MenuItemRemoveListItem.setName("MenuItemRemoveListItem");
        MenuItemRemoveListItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuItemRemoveListItemActionPerformed(evt);
            }
        });

        PopupMenuListitemremover.add(MenuItemRemoveListItem);

        PopupMenuListitemremover.add(jSeparator3);

        // The label text matters: setAggregateFunction keeps the label up to and including "(", so
        // "Sum()" yields the prefix "Sum(".
        mnuItemSum.setText("Sum()");
        mnuItemSum.setName("mnuItemSum");
        mnuItemSum.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemSumActionPerformed(evt);
            }
        });

        PopupMenuListitemremover.add(mnuItemSum);

        mnuItemAverage.setText("Avg()");
        mnuItemAverage.setName("mnuItemAverage");
        mnuItemAverage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemAverageActionPerformed(evt);
            }
        });

        PopupMenuListitemremover.add(mnuItemAverage);

        muItemRound.setText("Round()");
        muItemRound.setName("mnuItemRound");
        muItemRound.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                muItemRoundActionPerformed(evt);
            }
        });

        PopupMenuListitemremover.add(muItemRound);

        PopupMenuListitemremover.add(jSeparator4);

        mnuItemMin.setText("Min()");
        mnuItemMin.setName("mnuItemMin");
        mnuItemMin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemMinActionPerformed(evt);
            }
        });

        PopupMenuListitemremover.add(mnuItemMin);

        mnuItemMax.setText("Max()");
        mnuItemMax.setName("mnuItemMax");
        mnuItemMax.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemMaxActionPerformed(evt);
            }
        });

        PopupMenuListitemremover.add(mnuItemMax);

        mnuItemCount.setText("Count()");
        mnuItemCount.setName("mnuItemCount");
        mnuItemCount.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemCountActionPerformed(evt);
            }
        });

        PopupMenuListitemremover.add(mnuItemCount);

        // Modal chooser that btnLoadTemplateActionPerformed fills with the saved templates.
        selectReportDialog.getContentPane().setLayout(new java.awt.GridBagLayout());

        selectReportDialog.setTitle("Select Report Template");
        selectReportDialog.setModal(true);
        selectReportDialog.setName("selectReportDialog");
        selectReportDialog.setResizable(false);
        lblSelectReport.setText("Report Templates");
        lblSelectReport.setName("lblSelectReport");
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
        selectReportDialog.getContentPane().add(lblSelectReport, gridBagConstraints2);

        cboSelectReport.setName("cboSelectReport");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        selectReportDialog.getContentPane().add(cboSelectReport, gridBagConstraints1);

        btnSelectReport.setText("Load");
        btnSelectReport.setName("btnSelectReport");
        btnSelectReport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSelectReportActionPerformed(evt);
            }
        });

        selectReportDialog.getContentPane().add(btnSelectReport, new java.awt.GridBagConstraints());

        // Ad hoc query dialog. SQL text sits on top and the result table below, inside a tabbed
        // pane that can gain more tabs.
        adhocDialog.getContentPane().setLayout(new java.awt.GridBagLayout());

        adhocDialog.setTitle("Adhoc Query");
        adhocDialog.setName("adhocDialog");
        adhocQueryTabbedPane.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        adhocQueryTabbedPane.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                adhocQueryTabbedPaneMouseClicked(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                adhocQueryTabbedPaneMouseReleased(evt);
            }
        });

        jSplitPane2.setDividerLocation(180);
        jSplitPane2.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jPanel7.setLayout(new java.awt.GridBagLayout());

        jTextArea1.setColumns(50);
        jTextArea1.setRows(7);
        jScrollPane1.setViewportView(jTextArea1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel7.add(jScrollPane1, gridBagConstraints1);

        jPanel9.setLayout(new java.awt.GridBagLayout());

        btnExecuteQuery.setText("Execute");
        btnExecuteQuery.setName("btnExecuteQuery");
        btnExecuteQuery.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExecuteQueryActionPerformed(evt);
            }
        });

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel9.add(btnExecuteQuery, gridBagConstraints2);

        // The buttons in this row call adhocQueryToReport or jButton2ActionPerformed. All of them
        // take their name from txtReportName and their SQL from jTextArea1.
        btnAddtoReport.setText("Create as View");
        btnAddtoReport.setName("btnAddtoReport");
        btnAddtoReport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAddtoReportActionPerformed(evt);
            }
        });

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel9.add(btnAddtoReport, gridBagConstraints2);

        btnCloseWindow.setText("Close Window");
        btnCloseWindow.setName("btnCloseWindow");
        btnCloseWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCloseWindowActionPerformed(evt);
            }
        });

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel9.add(btnCloseWindow, gridBagConstraints2);

        jLabel4.setText("Name");
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 3;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel9.add(jLabel4, gridBagConstraints2);

        txtReportName.setColumns(10);
        txtReportName.setName("txtReportName");
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 4;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel9.add(txtReportName, gridBagConstraints2);

        jButton1.setText("Create as Procedure");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel9.add(jButton1, gridBagConstraints2);

        jButton2.setText("Add to Workflow");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel9.add(jButton2, gridBagConstraints2);

        lblWorkflowName.setName("lblWorkflowName");
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 3;
        gridBagConstraints2.gridy = 1;
        jPanel9.add(lblWorkflowName, gridBagConstraints2);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel7.add(jPanel9, gridBagConstraints1);

        jSplitPane2.setLeftComponent(jPanel7);

        jPanel8.setLayout(new java.awt.GridBagLayout());

        jScrollPane3.setAutoscrolls(true);
        // Placeholder four-by-four model. The query handlers replace it.
        tblAdhocResult.setModel(new javax.swing.table.DefaultTableModel(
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
        tblAdhocResult.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tblAdhocResult.setName("tblAdhocResult");
        jScrollPane3.setViewportView(tblAdhocResult);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel8.add(jScrollPane3, gridBagConstraints1);

        jSplitPane2.setRightComponent(jPanel8);

        adhocQueryTabbedPane.addTab("tab1", jSplitPane2);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        adhocDialog.getContentPane().add(adhocQueryTabbedPane, gridBagConstraints1);

        popmnuTab.setName("popmnuTab");
        mnuItemAddTab.setText("Add Tab");
        mnuItemAddTab.setName("mnuItemAddTab");
        mnuItemAddTab.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemAddTabActionPerformed(evt);
            }
        });

        popmnuTab.add(mnuItemAddTab);

        // Preview dialog shown by startServerReport. Its table receives the report rows and its
        // status label the row count.
        previewDialog.getContentPane().setLayout(new java.awt.GridBagLayout());

        previewDialog.setName("previewDialog");
        tblScrollPane.setName("tblScrollPane");
        previewTable.setModel(new javax.swing.table.DefaultTableModel(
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
        previewTable.setName("previewTable");
        tblScrollPane.setViewportView(previewTable);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        previewDialog.getContentPane().add(tblScrollPane, gridBagConstraints1);

        btnDesignReport.setText("Design Report");
        btnDesignReport.setName("btnDesignReport");
        btnDesignReport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDesignReportActionPerformed(evt);
            }
        });

        jPanel10.add(btnDesignReport);

        btnClose.setText("Close");
        btnClose.setName("btnClose");
        btnClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCloseActionPerformed(evt);
            }
        });

        jPanel10.add(btnClose);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        previewDialog.getContentPane().add(jPanel10, gridBagConstraints1);

        jPanel11.setLayout(new java.awt.GridBagLayout());

        lblPreviewStatus.setText("Status :");
        lblPreviewStatus.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        lblPreviewStatus.setName("lblPreviewStatus");
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel11.add(lblPreviewStatus, gridBagConstraints2);

        lblPreviewStatusTxt.setText(" ");
        lblPreviewStatusTxt.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        lblPreviewStatusTxt.setName("lblPreviewStatusTxt");
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel11.add(lblPreviewStatusTxt, gridBagConstraints2);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        previewDialog.getContentPane().add(jPanel11, gridBagConstraints1);

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("Information Integration Engine ");
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iieserver/ReportManager.JPG")));
        setPreferredSize(new java.awt.Dimension(800, 600));
        pnlTitle.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        pnlTitle.setToolTipText("Information Integration Engine");
        lblTitle.setText("Configuration Name : ");
        pnlTitle.add(lblTitle);

        jTextFieldConfigName.setEditable(false);
        jTextFieldConfigName.setFont(new java.awt.Font("Dialog", 1, 12));
        jTextFieldConfigName.setPreferredSize(new java.awt.Dimension(150, 21));
        pnlTitle.add(jTextFieldConfigName);

        getContentPane().add(pnlTitle, java.awt.BorderLayout.NORTH);

        pnlCentre.setLayout(new java.awt.GridBagLayout());

        jSplitPane1.setDividerLocation(200);
        pnlTree.setLayout(new java.awt.GridBagLayout());

        pnlTree.setMinimumSize(new java.awt.Dimension(200, 450));
        pnlTree.setPreferredSize(new java.awt.Dimension(200, 450));
        treeDatabases.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                treeDatabasesMouseReleased(evt);
            }
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                treeDatabasesMouseClicked(evt);
            }
        });
        treeDatabases.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {
                treeDatabasesValueChanged(evt);
            }
        });

        treeScrollPane.setViewportView(treeDatabases);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        pnlTree.add(treeScrollPane, gridBagConstraints1);

        jSplitPane1.setLeftComponent(pnlTree);

        pnlSelect.setLayout(new java.awt.GridBagLayout());

        pnlList.setLayout(new java.awt.GridBagLayout());

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jScrollPaneOPt.setPreferredSize(new java.awt.Dimension(300, 132));
        listOperators.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listOperatorsMouseClicked(evt);
            }
        });

        jScrollPaneOPt.setViewportView(listOperators);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(jScrollPaneOPt, gridBagConstraints1);

        // listInputs, listKey and listWhere are given a DefaultListModel here because every
        // handler casts their models to that type.
        listInputs.setModel(new javax.swing.DefaultListModel());
        listInputs.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listInputsMouseClicked(evt);
            }
        });

        jScrollPaneInputs.setViewportView(listInputs);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(jScrollPaneInputs, gridBagConstraints1);

        lblInput.setFont(new java.awt.Font("Arial", 1, 12));
        lblInput.setText("Input Columns");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(lblInput, gridBagConstraints1);

        lblOpt.setFont(new java.awt.Font("Arial", 1, 12));
        lblOpt.setText("Operators");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(lblOpt, gridBagConstraints1);

        listKey.setModel(new javax.swing.DefaultListModel());
        listKey.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listKeyMouseClicked(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                listKeyMouseReleased(evt);
            }
        });

        jScrollPaneKey.setViewportView(listKey);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(jScrollPaneKey, gridBagConstraints1);

        lblJoin.setFont(new java.awt.Font("Arial", 1, 12));
        lblJoin.setText("Key(s)");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(lblJoin, gridBagConstraints1);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        listWhere.setModel(new javax.swing.DefaultListModel());
        listWhere.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listWhereMouseClicked(evt);
            }
        });

        jScrollPaneWhere.setViewportView(listWhere);

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel4.add(jScrollPaneWhere, gridBagConstraints2);

        lblWhere.setFont(new java.awt.Font("Arial", 1, 12));
        lblWhere.setText(" Where Condition (s)");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel4.add(lblWhere, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add(jPanel4, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        pnlList.add(jPanel1, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(8, 8, 8, 8);
        pnlSelect.add(pnlList, gridBagConstraints1);

        pnlTable.setLayout(new java.awt.CardLayout());

        jScrollPane2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        // Formula table with the columns Formula name and Formula. Each row is an output name and
        // its formula text, and generateXML passes its data vector to the rules file.
        tblFormula.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Formula name", "Formula"
                }
        ));
        jScrollPane2.setViewportView(tblFormula);

        pnlTable.add(jScrollPane2, "card2");

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(8, 8, 8, 8);
        pnlSelect.add(pnlTable, gridBagConstraints1);

        pnlText.setLayout(new java.awt.GridBagLayout());

        // txtOutput sits in row 1 beside the Formula formed label and shows Total. txtFormula sits
        // in row 0 beside the Output Name label, so txtFormula holds the output name.
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        pnlText.add(txtOutput, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        pnlText.add(txtFormula, gridBagConstraints1);

        lblOutput.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblOutput.setText("Output Name");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        pnlText.add(lblOutput, gridBagConstraints1);

        lblFormula.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblFormula.setText("Formula formed");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        pnlText.add(lblFormula, gridBagConstraints1);

        btnAddFormula.setText("Add Formula");
        btnAddFormula.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAddFormulaActionPerformed(evt);
            }
        });

        jPanel3.add(btnAddFormula);

        jButtonClearFormula.setText("Clear Formula");
        jButtonClearFormula.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonClearFormulaActionPerformed(evt);
            }
        });

        jPanel3.add(jButtonClearFormula);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        pnlText.add(jPanel3, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(8, 8, 8, 8);
        pnlSelect.add(pnlText, gridBagConstraints1);

        btnNext.setText("Generate Rules / Elements");
        // Generate stays disabled until a template is saved or loaded.
        btnNext.setEnabled(false);
        btnNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNextActionPerformed(evt);
            }
        });

        jPanel5.add(btnNext);

        btnSaveTemplat.setText("Save Template");
        btnSaveTemplat.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveTemplatActionPerformed(evt);
            }
        });

        jPanel5.add(btnSaveTemplat);

        btnLoadTemplate.setText("Load Template");
        btnLoadTemplate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLoadTemplateActionPerformed(evt);
            }
        });

        jPanel5.add(btnLoadTemplate);

        btnExecute.setFont(new java.awt.Font("Arial", 1, 12));
        btnExecute.setText("Execute / View Data");
        btnExecute.setDefaultCapable(false);
        btnExecute.setName("btnExecute");
        btnExecute.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExecuteActionPerformed(evt);
            }
        });

        jPanel5.add(btnExecute);

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 3;
        pnlSelect.add(jPanel5, gridBagConstraints2);

        jSplitPane1.setRightComponent(pnlSelect);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        pnlCentre.add(jSplitPane1, gridBagConstraints1);

        getContentPane().add(pnlCentre, java.awt.BorderLayout.CENTER);

        pnlNext.setLayout(new java.awt.GridBagLayout());

        jLabel1.setText("Right Click after selecting a tree node");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        pnlNext.add(jLabel1, gridBagConstraints1);

        getContentPane().add(pnlNext, java.awt.BorderLayout.SOUTH);

        // The Report menu items mostly delegate to the button handlers for the same actions.
        mnuReport.setText("Report");
        mnuReport.setName("mnuReport");
        mnuItemNewReport.setText("New");
        mnuItemNewReport.setName("mnuItemNewReport");
        mnuItemNewReport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemNewReportActionPerformed(evt);
            }
        });

        mnuReport.add(mnuItemNewReport);

        mnuItemSaveReport.setText("Save Template");
        mnuItemSaveReport.setName("mnuItemSaveReport");
        mnuItemSaveReport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemSaveReportActionPerformed(evt);
            }
        });

        mnuReport.add(mnuItemSaveReport);

        mnuItemOpenReport.setText("Load Template");
        mnuItemOpenReport.setName("mnuItemOpenReport");
        mnuItemOpenReport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemOpenReportActionPerformed(evt);
            }
        });

        mnuReport.add(mnuItemOpenReport);

        mnuItemViewData.setText("Execute / View Data");
        mnuItemViewData.setName("mnuItemViewData");
        mnuReport.add(mnuItemViewData);

        mnuReport.add(jSeparator1);

        mnuItemGenerate.setText("Generate Rules/Elements");
        mnuItemGenerate.setName("mnuItemGenerate");
        mnuItemGenerate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemGenerateActionPerformed(evt);
            }
        });

        mnuReport.add(mnuItemGenerate);

        mnuReport.add(jSeparator2);

        mnuItemClose.setText("Close");
        mnuItemClose.setName("mnuItemClose");
        mnuItemClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuItemCloseActionPerformed(evt);
            }
        });

        mnuReport.add(mnuItemClose);

        jMenuBar1.add(mnuReport);

        setJMenuBar(jMenuBar1);

        pack();
    }//GEN-END:initComponents

    /**
     * Switches the value input. IN and NOT IN take a sub-query in the larger text area; other
     * operators take a single value. A null or empty selection, as set by
     * jMenuItemWhereConditionActionPerformed, changes nothing.
     */
    private void jComboBoxWhereOptActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBoxWhereOptActionPerformed
        String strChoosed = "";
        if (jComboBoxWhereOpt.getSelectedItem() != null && jComboBoxWhereOpt.getSelectedItem().toString().length() > 0) {
            strChoosed = jComboBoxWhereOpt.getSelectedItem().toString();
            if (strChoosed.equals("IN") || strChoosed.equals("NOT IN")) {
                // The larger size leaves room for the 500 by 100 sub-query area.
                jDialogSearch.setSize(600, 300);
                jTextFieldWhereData.setVisible(false);
                jScrollPane4.setVisible(true);

            } else {
                jDialogSearch.setSize(300, 200);

                jScrollPane4.setVisible(false);
                jTextFieldWhereData.setVisible(true);
            }
        }

    }//GEN-LAST:event_jComboBoxWhereOptActionPerformed

    private void chkAddNullActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkAddNullActionPerformed
    }//GEN-LAST:event_chkAddNullActionPerformed

    private void btnDesignReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDesignReportActionPerformed
        // Code for tracking resolution and loading the Design Report screen....
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        // The preview table's model and the configuration name go to DesignReportTemplateUI. The
        // window is three quarters of the screen width and four fifths of its height.
        DesignReportTemplateUI drtui = new DesignReportTemplateUI(previewTable.getModel(), jTextFieldConfigName.getText());
        // Set the height and the width for expanding the window.
        drtui.setSize((screensize.width) - (screensize.width / 4), (screensize.height - (screensize.height / 5)));
        // For example, on a 1280x1024 screen the window is 960x820 and placed at (162, 128).
        drtui.setLocation((screensize.width / 7) - 20, (screensize.height / 8));
        drtui.show();
    }//GEN-LAST:event_btnDesignReportActionPerformed

    /**
     * Appends the ad hoc SQL as a new mapped statement to a workflow XML file the user picks. The
     * statement is named from txtReportName and tied to the database of the selected tree node,
     * and the file is saved in place.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        try {
            EnvironmentVariables env = new EnvironmentVariables();
            String fileName = (String) env.get(IIE_ROOT_VARIABLE);
            // The chooser opens in the workflows folder under the IIE_HOME directory.
            JFileChooser filechooser = new JFileChooser(fileName + "/workflows/");
            File workflowFile = null;

            if (filechooser.showDialog(null, "Choose WorkFlow File") == JFileChooser.APPROVE_OPTION) {
                workflowFile = filechooser.getSelectedFile();
            }

            if (workflowFile != null) {
                // Saving keeps the outer element and pretty-prints. Loading trims text and strips
                // comments and whitespace, so comments in the workflow file are not written back
                // on save.
                XmlOptions xmloptions = new XmlOptions();
                xmloptions.setSaveOuter();
                xmloptions.setSavePrettyPrint();
                xmloptions.setLoadTrimTextBuffer();
                xmloptions.setLoadStripComments();
                xmloptions.setLoadStripWhitespace();

                SqlMapDocument doc;

                doc = SqlMapDocument.Factory.parse(workflowFile, xmloptions);

                SqlMapDocument.SqlMap sqlmap = doc.getSqlMap();
                // Existing statements are only printed to standard output.
                MappedStatementType[] maps = sqlmap.getMappedStatementArray();
                for (int i = 0; i < maps.length; i++) {
                    System.out.println(maps[i]);
                }

                // The statement is added before the name and SQL checks. The early returns below
                // skip doc.save, so a rejected attempt leaves the file unchanged.
                MappedStatementType maptype = sqlmap.addNewMappedStatement();
                //set the report name

                if (txtReportName.getText().length() > 0) {
                    maptype.setName(txtReportName.getText());
                } else {
                    JOptionPane.showMessageDialog(null, "Please type a name in Name box and try again...");
                    return;
                }

                //goto tree and get the database name

                String selectedConnection = getConnectionStringforSelectedNode();
                // The database name is the first dot token of the selected path, for example "db"
                // from "db.sch.emp.".
                StringTokenizer connTokens = new StringTokenizer(selectedConnection, ".");
                String selectedDb = "";
                selectedDb = connTokens.nextToken();

                //set the values
                maptype.setDbConnectionName(selectedDb);

                if (jTextArea1.getText().length() > 0) {
                    String sqlText = jTextArea1.getText();

                    sqlText.replaceAll("<", "&lt;");
                    sqlText.replaceAll(">", "&gt;");
                    sqlText.replaceAll("&", "&amp;");
                    sqlText.replaceAll("'", "&apos;");
                    sqlText.replaceAll("\" ", "&quot;");
                    maptype.set(sqlText);
                } else {
                    JOptionPane.showMessageDialog(null, "Please type a query in TextArea and try again...");
                    return;
                }
                // code to write to xml
                doc.save(workflowFile, xmloptions);

            } else {
                JOptionPane.showMessageDialog(null, "Select a valid Workflow XML File");
            }
        } catch (XmlException ex) {
            // XML parse errors go only to standard output; no dialog is shown.
            System.out.println(ex.getMessage());
        } catch (IOException ioex) {
            ioex.printStackTrace();
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Requires a name, then creates a stored procedure that wraps the ad hoc SQL.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if (txtReportName.getText().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter a Procedure name and Click 'Create as Procedure' ");
        } else {
            adhocQueryToReport(CREATE_AS_PROC);
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void btnCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCloseActionPerformed
        previewDialog.setVisible(false);
    }//GEN-LAST:event_btnCloseActionPerformed

    /**
     * Builds a new tab laid out like tab1: a vertical split with a SQL text area above and a
     * result table below. The new text area and table are local to this method, so Execute and the
     * create actions still read jTextArea1 and write tblAdhocResult.
     */
    private void mnuItemAddTabActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemAddTabActionPerformed
        JSplitPane pane = new JSplitPane();

        JPanel paneltop = new JPanel();
        JTextArea textArea = new JTextArea();
        textArea.setColumns(50);
        textArea.setRows(7);
        JScrollPane topScrollPane = new JScrollPane();
        topScrollPane.setViewportView(textArea);
        pane.setLeftComponent(topScrollPane);

        paneltop.setLayout(new java.awt.GridBagLayout());

        JTable resultTable = new JTable();
        resultTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                            {null, null, null, null},
                            {null, null, null, null},
                            {null, null, null, null},
                            {null, null, null, null}
                        },
                new String[]{
                            "Title 1", "Title 2", "Title 3", "Title 4"
                        }));
        resultTable.setName("resultTable");
        resultTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(resultTable);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;

        JPanel bottomPanel = new JPanel();
        bottomPanel.add(scrollPane, gridBagConstraints1);

        pane.setRightComponent(bottomPanel);
        pane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        adhocQueryTabbedPane.addTab("New Tab", null, pane, "New Tab");
    }//GEN-LAST:event_mnuItemAddTabActionPerformed

    /**
     * Releasing the right button shows the Add Tab menu. A release below y = 550 raises the menu
     * by a third of the tree popup's height.
     */
    private void adhocQueryTabbedPaneMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_adhocQueryTabbedPaneMouseReleased
        if ((evt.getModifiers() & evt.BUTTON3_MASK) != 0) {
            int x = evt.getX();
            int y = evt.getY();
            if (y > 550) {
                y = y - (jPopupMenuDBTree.getHeight() / 3);
            }
            popmnuTab.show((java.awt.Component) evt.getSource(), x, y);
        }
    }//GEN-LAST:event_adhocQueryTabbedPaneMouseReleased

    private void adhocQueryTabbedPaneMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_adhocQueryTabbedPaneMouseClicked
    }//GEN-LAST:event_adhocQueryTabbedPaneMouseClicked

    /**
     * Requires a name, then creates a database view from the ad hoc SQL.
     */
    private void btnAddtoReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAddtoReportActionPerformed
        if (txtReportName.getText().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter a report name and Click Add Report");
        } else {
            adhocQueryToReport(CREATE_AS_VIEW);
        }
    }//GEN-LAST:event_btnAddtoReportActionPerformed

    private void btnCloseWindowActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCloseWindowActionPerformed
        adhocDialog.setVisible(false);
    }//GEN-LAST:event_btnCloseWindowActionPerformed

    /**
     * Prefills the ad hoc dialog with a select of every row of the selected table and shows an
     * empty grid of three rows and six columns. Nothing runs until Execute is pressed. After
     * category nodes are removed, the selected path must still have three tokens, or nextToken
     * throws.
     */
    private void mnuItemViewAllRowsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemViewAllRowsActionPerformed
        String selectedConnection = getConnectionStringforSelectedNode();
        StringTokenizer connTokens = new StringTokenizer(selectedConnection, ".");
        String selectedDb = "";
        String selectedSchema = "";
        String selectedTableName = "";
        // For example, "db.sch.emp." splits into db, sch and emp.
        selectedDb = connTokens.nextToken();
        selectedSchema = connTokens.nextToken();
        selectedTableName = connTokens.nextToken();


        displayDialog(adhocDialog, 800, 600);
        jTextArea1.setText("select * from " + selectedTableName);

        DefaultTableModel dm = new DefaultTableModel();
        dm.setRowCount(3);
        dm.setColumnCount(6);

        tblAdhocResult.setModel(dm);
    }//GEN-LAST:event_mnuItemViewAllRowsActionPerformed

    private void btnExecuteQueryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExecuteQueryActionPerformed
        adhocQuery(false);
    }//GEN-LAST:event_btnExecuteQueryActionPerformed

    /**
     * Runs CREATE VIEW or CREATE OR REPLACE PROCEDURE, built from txtReportName and jTextArea1, on
     * every configured connection whose database and schema match the selected node, ignoring
     * case. Only the procedure branch commits and reports success. Any exception, including one
     * from a selection with fewer than three path tokens, is shown in an error dialog.
     */
    private void adhocQueryToReport(int createType) {
        try {

            String selectedConnection = getConnectionStringforSelectedNode();
            StringTokenizer connTokens = new StringTokenizer(selectedConnection, ".");
            String selectedDb = "";
            String selectedSchema = "";
            String selectedTableName = "";
            selectedDb = connTokens.nextToken();
            selectedSchema = connTokens.nextToken();
            selectedTableName = connTokens.nextToken();
            System.out.println("selectedTableName:" + selectedTableName);

            Vector dbConnections = ServerContext.getInstance().getDatabaseConnections();
            String connectionString = "";
            String schema = "";
            String db = "";
            String user = "";
            String pwd = "";
            Vector colNames = new Vector();
            Vector tableVect = new Vector();

            // Each entry is database#schema#user with an optional #password. A missing password
            // becomes an empty string.
            for (int i = 0; i < dbConnections.size(); i++) {
                connectionString = (String) dbConnections.get(i);
                StringTokenizer strtokens = new StringTokenizer(connectionString, "#");
                db = strtokens.nextToken();
                schema = strtokens.nextToken();
                user = strtokens.nextToken();
                if (strtokens.hasMoreTokens()) {
                    pwd = strtokens.nextToken();
                } else {
                    pwd = "";
                }

                if (selectedDb.equalsIgnoreCase(db) && selectedSchema.equalsIgnoreCase(schema)) {
                    DataConnect dataConnect = new DataConnect();
                    // A new connection is opened for each matching entry and closed in the finally
                    // block, even when the statement fails.
                    Connection conn = dataConnect.getConnection(db, schema, user, pwd);

                    try {
                        Statement st = conn.createStatement();
                        ResultSet rs = null;
                        if (createType == CREATE_AS_VIEW) {
                            st.execute("create view " + txtReportName.getText() + " as (" + jTextArea1.getText() + ")");
                        } else if (createType == CREATE_AS_PROC) {
                            // For example, name P and text "delete from t;" give "CREATE OR
                            // REPLACE PROCEDURE P IS BEGIN delete from t; END;".
                            String qry = "CREATE OR REPLACE PROCEDURE " + txtReportName.getText() + " IS " + "BEGIN " + jTextArea1.getText() + " END;";
                            System.out.println("String is :" + qry);
                            st.executeUpdate(qry);
                            conn.commit();
                            JOptionPane.showMessageDialog(null, "Report added Successfully", "Report Saved ", JOptionPane.INFORMATION_MESSAGE);
                        }
                    } finally {
                        conn.close();
                    }
                }
            }
            // colNames and tableVect are never filled in this method, so after a create the result
            // table is reset to an empty model.
            tblAdhocResult.setModel(new javax.swing.table.DefaultTableModel(tableVect, colNames));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), "Error in Adhoc Query", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Runs either the typed SQL or, when singleTable is true, a select of every row of the
     * selected table. It does this against each configured connection matching the selected
     * database and schema, and shows column names and string values in tblAdhocResult. Errors
     * appear in a dialog titled Error in Adhoc Query.
     */
    private void adhocQuery(boolean singleTable) {
        try {

            String selectedConnection = getConnectionStringforSelectedNode();
            StringTokenizer connTokens = new StringTokenizer(selectedConnection, ".");
            String selectedDb = "";
            String selectedSchema = "";
            String selectedTableName = "";
            selectedDb = connTokens.nextToken();
            selectedSchema = connTokens.nextToken();
            selectedTableName = connTokens.nextToken();
            System.out.println("selectedTableName:" + selectedTableName);

            Vector dbConnections = ServerContext.getInstance().getDatabaseConnections();
            String connectionString = "";
            String schema = "";
            String db = "";
            String user = "";
            String pwd = "";
            Vector colNames = new Vector();
            Vector tableVect = new Vector();

            for (int i = 0; i < dbConnections.size(); i++) {
                connectionString = (String) dbConnections.get(i);
                StringTokenizer strtokens = new StringTokenizer(connectionString, "#");
                db = strtokens.nextToken();
                schema = strtokens.nextToken();
                user = strtokens.nextToken();
                if (strtokens.hasMoreTokens()) {
                    pwd = strtokens.nextToken();
                } else {
                    pwd = "";
                }

                if (selectedDb.equalsIgnoreCase(db) && selectedSchema.equalsIgnoreCase(schema)) {
                    DataConnect dataConnect = new DataConnect();
                    Connection conn = dataConnect.getConnection(db, schema, user, pwd);

                    try {
                        Statement st = conn.createStatement();
                        ResultSet rs = null;
                        if (!singleTable) {
                            System.out.println("Query is :" + jTextArea1.getText());
                            rs = st.executeQuery(jTextArea1.getText());
                        } else {
                            rs = st.executeQuery("select * from " + selectedTableName);
                        }
                        ResultSetMetaData rsmd = rs.getMetaData();
                        // JDBC numbers columns from 1.
                        for (int j = 1; j <= rsmd.getColumnCount(); j++) {
                            colNames.add(rsmd.getColumnName(j));
                        }

                        while (rs.next()) {
                            Vector rowVect = new Vector();
                            for (int k = 1; k <= rsmd.getColumnCount(); k++) {
                                // Every value is read with getString, so the table shows text for
                                // all column types and null for SQL NULL.
                                rowVect.add(rs.getString(k));
                            }
                            tableVect.add(rowVect);
                        }
                    } finally {
                        conn.close();
                    }
                }
            }
            // The model is replaced after the loop, so a selection that matches no connection
            // leaves an empty table.
            tblAdhocResult.setModel(new javax.swing.table.DefaultTableModel(tableVect, colNames));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), "Error in Adhoc Query", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Opens the ad hoc dialog with a blank query and a placeholder grid of three rows and six
     * columns.
     */
    private void mnuItemAdhocQueryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemAdhocQueryActionPerformed
        displayDialog(adhocDialog, 800, 500);
        jTextArea1.setText("");
        DefaultTableModel dm = new DefaultTableModel();
        dm.setRowCount(3);
        dm.setColumnCount(6);
        tblAdhocResult.setModel(dm);
    }//GEN-LAST:event_mnuItemAdhocQueryActionPerformed

    /**
     * Builds a dialog with one labelled text field for each key in the report's parameter map. OK
     * copies each field's text back under its key, hides the dialog and calls startServerReport,
     * so the report runs only once the user confirms.
     */
    private void getParamValues(final ReportInfo repinfo) {
        repinfo.getParamlist();
        final JDialog dialog = new JDialog();
        dialog.setSize(300, 300);
        dialog.setTitle("Enter Parameter Values: ");
        dialog.setLocation((screensize.width / 4), screensize.height / 4);
        // The five rows are fixed. With more than four parameters GridLayout adds columns instead
        // of rows, because the OK panel also takes a cell.
        dialog.getContentPane().setLayout(new GridLayout(5, 1));
        final HashMap parammap = repinfo.getParamlist();
        Set keys = parammap.keySet();
        // Prompts follow the key order of the HashMap's key set, not the order in which keys were
        // inserted.
        Object[] obj = keys.toArray();
        final ReportInfo rep = repinfo;
        for (int i = 0; i < parammap.size(); i++) {
            JLabel lbl = new JLabel(obj[i].toString());
            JTextField txtfield = new JTextField(10);
            lbl.setName("lbl_" + obj[i].toString());
            // The "txt_" prefix is how the OK handler finds each field and recovers its key:
            // substring(4) strips exactly those four characters.
            txtfield.setName("txt_" + obj[i].toString());
            JPanel p1 = new JPanel();
            p1.setName(p1 + "_" + obj[i].toString());
            p1.add(lbl);
            p1.add(txtfield);
            dialog.getContentPane().add(p1);
        }
        JPanel buttonPanel = new JPanel();
        JButton okButton = new JButton("OK");
        buttonPanel.add(okButton);
        dialog.getContentPane().add(buttonPanel);
        okButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                // Walks the panels in the dialog. The button panel holds no component whose name
                // starts with "txt", so it adds nothing.
                Component[] comps = dialog.getContentPane().getComponents();
                for (int i = 0; i < comps.length; i++) {
                    if (comps[i] instanceof JPanel) {
                        JPanel panel = (JPanel) comps[i];
                        for (int j = 0; j < panel.getComponentCount(); j++) {
                            Component comp = panel.getComponent(j);
                            if (comp.getName() != null
                                    && comp.getName().startsWith("txt")) {
                                // For example, a field named "txt_emp.sal" holding 100 stores
                                // emp.sal -> "100".
                                parammap.put(
                                        comp.getName().substring(
                                        4,
                                        comp.getName().length()),
                                        ((JTextField) comp).getText());
                            }
                        }
                    }
                    if (comps[i].getName() != null
                            && comps[i].getName().startsWith("lbl")) {
                        parammap.put(comps[i].getName().substring(4,
                                comps[i].getName().length()), ((JTextField) comps[i]).getText());
                        ((JTextField) comps[i]).setText("");
                    }
                }
                rep.setParamlist(parammap);
                dialog.setVisible(false);
                startServerReport(rep);

            }
        });
        dialog.show();
    }

    /**
     * Collects the parameters the report needs: a num_of_rows_to_fetch entry, plus table.column
     * for each where condition whose operator or value part contains "?". Each is stored with a
     * null value, and the user is then prompted through getParamValues.
     */
    private void btnExecuteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExecuteActionPerformed
        try {
            ReportInfo repinfo = new ReportInfo();
            HashMap maptemp = repinfo.getParamlist();
            DefaultListModel listWhereModel = (DefaultListModel) listWhere.getModel();
            int whereSize = listWhereModel.getSize();
            int intIsParam = 0;
            String TableName = "";
            String ColumnName = "";
            maptemp.put("num_of_rows_to_fetch", null);
            for (int j = 0; j < whereSize; j++) {
                // Where entries look like path[op]value. The third dot token is skipped, so
                // TableName and ColumnName are the fourth and fifth tokens; for example
                // "db.sch.TABLES.emp.sal.t[=]?" gives emp.sal.
                String searchStr = (String) listWhereModel.getElementAt(j);
                StringTokenizer searchStringST = new StringTokenizer(searchStr, ".");
                String tmpDatabaseName = searchStringST.nextToken();
                String tmpSchemaName = searchStringST.nextToken();
                searchStringST.nextToken();
                TableName = searchStringST.nextToken();
                ColumnName = searchStringST.nextToken();
                // Splitting off the operator and value part
                StringTokenizer fullString = new StringTokenizer(searchStr, "[");
                String firstString = fullString.nextToken();
                String remainderString = fullString.nextToken();
                // Only the text after the first "[" is searched, so a "?" in the column path is
                // ignored.
                intIsParam = remainderString.indexOf("?");

                if (intIsParam != -1) {
                    maptemp.put(TableName + "." + ColumnName, null);
                }
            }
            repinfo.setParamlist(maptemp);
            getParamValues(repinfo);
        } catch (Exception e) {
            // Failures, such as an entry with too few tokens, are only printed.
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnExecuteActionPerformed
    /**
     * Shows the preview dialog and asks RulesExecutor for the report data, passing the entered
     * parameters plus the configuration name and fixed role, group and user values. It then
     * installs the column headers and hands the remaining rows to a RunPreview thread.
     */
    public void startServerReport(ReportInfo report) {
        try {
            previewDialog.setTitle("Data Preview - Retrieving please wait ....");
            // The dialog is 200 pixels smaller than the screen in each direction.
            previewDialog.setSize(screensize.width - 200, screensize.height - 200);
            previewDialog.setLocation(screensize.width / 6, screensize.height / 6);
            previewDialog.setVisible(true);
            DefaultTableModel model = new DefaultTableModel();

            RulesExecutor re = new RulesExecutor();

            // LinkedHashMap keeps the user parameters ahead of the four fixed entries in iteration
            // order.
            Map parameters = new LinkedHashMap();
            Map map = report.getParamlist();
            parameters.putAll(map);
            parameters.put("reportname", jTextFieldConfigName.getText());
            parameters.put("role", "ROL01");
            parameters.put("group", "GRP00001");
            parameters.put("user", "sysadmin");

            // StringTokenizer treats "%%" as a set of delimiter characters, so the data splits on
            // each '%' and empty fields between separators are dropped. The first field holds the
            // column names.
            StringTokenizer rowTokens = new StringTokenizer(re.getReportData(parameters, false), "%%");

            String colnames = rowTokens.nextToken();

            //code for adding columns
            if (colnames != null && colnames.length() > 0) {
                // Column names split on '&' in the same way; for example "ID&&NAME" gives ID and
                // NAME.
                StringTokenizer colTokens = new StringTokenizer(colnames, "&&");
                Vector colVector = new Vector();
                while (colTokens.hasMoreTokens()) {
                    colVector.add(colTokens.nextToken());
                }
                model.setColumnIdentifiers(colVector);
            }
            // The second field is discarded; rows begin at the third.
            rowTokens.nextToken();
            previewTable.setModel(model);
            previewTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

            // Rows are added by a separate thread while the dialog is already visible. The title
            // is reset right after the thread starts, not when loading ends.
            RunPreview runpreview = new RunPreview(rowTokens, model);
            runpreview.start();
            previewDialog.setTitle("Data Preview ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Thread that turns the remaining fields into preview rows: one row per '%'-separated field,
     * with cells separated by '&'. It then shows the row count.
     */
    class RunPreview extends Thread {

        private StringTokenizer rowTokens = null;
        private DefaultTableModel model = new DefaultTableModel();

        public RunPreview(StringTokenizer rowTokens, DefaultTableModel model) {
            this.rowTokens = rowTokens;
            this.model = model;
        }

        public void run() {
            int i = 0;
            //code for adding rows
                while (rowTokens.hasMoreTokens()) {
                    StringTokenizer colTokens = new StringTokenizer(rowTokens.nextToken(), "&&");
                    Vector rowVector = new Vector();

                    while (colTokens.hasMoreTokens()) {
                        rowVector.add(colTokens.nextToken());
                    }
                    model.addRow(rowVector);
                    i++;
                }
                // For example, three row fields give "3 Rows retrieved".
                lblPreviewStatusTxt.setText(i + " Rows retrieved");
        }
    }

    /**
     * All six aggregate items share setAggregateFunction, which reads the function name from the
     * clicked item's label.
     */
    private void mnuItemCountActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemCountActionPerformed
        setAggregateFunction(evt);
    }//GEN-LAST:event_mnuItemCountActionPerformed

    private void mnuItemMaxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemMaxActionPerformed
        setAggregateFunction(evt);
    }//GEN-LAST:event_mnuItemMaxActionPerformed

    private void mnuItemMinActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemMinActionPerformed
        setAggregateFunction(evt);
    }//GEN-LAST:event_mnuItemMinActionPerformed

    private void muItemRoundActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_muItemRoundActionPerformed
        setAggregateFunction(evt);
    }//GEN-LAST:event_muItemRoundActionPerformed

    private void mnuItemAverageActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemAverageActionPerformed
        setAggregateFunction(evt);
    }//GEN-LAST:event_mnuItemAverageActionPerformed

    private void mnuItemSumActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemSumActionPerformed
        setAggregateFunction(evt);
    }//GEN-LAST:event_mnuItemSumActionPerformed

    /**
     * Wraps the selected input column in the function named by the clicked menu item and writes it
     * back at the same index. For example, label "Avg()" and entry "a.b.c.d" give "Avg(a.b.c.d)".
     * A second function nests, as in "Max(Avg(a.b.c.d))". An input must be selected first.
     */
    private void setAggregateFunction(java.awt.event.ActionEvent evt) {
        String selectedVal = (String) listInputs.getSelectedValue();
        functionName = ((JMenuItem) evt.getSource()).getLabel();
        // Keeps the label up to and including "(" and closes the call with ")".
        selectedVal = functionName.substring(0, functionName.indexOf("(") + 1) + selectedVal + ")";
        ((DefaultListModel) listInputs.getModel()).setElementAt(selectedVal, listInputs.getSelectedIndex());
        functionName = "";
    }

    private void mnuItemGenerateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemGenerateActionPerformed
        // Generating from the menu does the same work as the Generate button.
        btnNextActionPerformed(evt);

    }//GEN-LAST:event_mnuItemGenerateActionPerformed

    /**
     * With no stored connections and no configuration name, opens a new IIE_new_home screen. With
     * connections but no name, it only offers to save the current settings. With a name, it saves
     * and then opens the new screen.
     */
    private void mnuItemNewReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemNewReportActionPerformed
        if (ServerContext.getInstance().getDatabaseConnections() == null && jTextFieldConfigName.getText().length() == 0) {
            setupScreen(new IIE_new_home(this));
        } else if (jTextFieldConfigName.getText().length() == 0) {
            if (JOptionPane.showConfirmDialog(null, "Do you want to Save existing settings..", "Question", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                btnSaveTemplatActionPerformed(evt);
            }
        } else {
            btnSaveTemplatActionPerformed(evt);
            setupScreen(new IIE_new_home(this));
        }
    }//GEN-LAST:event_mnuItemNewReportActionPerformed

    /**
     * Centres the frame 60 pixels above the middle of the screen, using a size clamped to the
     * screen, and adds it to this frame's parent container. This frame must therefore already sit
     * in a container such as a desktop pane.
     */
    private void setupScreen(JInternalFrame frm) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frm.getSize();

        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }

        // For example, a 600x400 frame on a 1280x1024 screen is placed at (340, 252).
        frm.setLocation((screenSize.width - frameSize.width) / 2,
                (screenSize.height - frameSize.height) / 2 - 60);
        // Closing the new frame disposes it.
        frm.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        this.getParent().add(frm);
        frm.show();
    }

    private void mnuItemOpenReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemOpenReportActionPerformed
        btnLoadTemplateActionPerformed(evt);
    }//GEN-LAST:event_mnuItemOpenReportActionPerformed

    private void mnuItemSaveReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemSaveReportActionPerformed
        btnSaveTemplatActionPerformed(evt);
    }//GEN-LAST:event_mnuItemSaveReportActionPerformed

    private void mnuItemCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemCloseActionPerformed
        dispose();
    }//GEN-LAST:event_mnuItemCloseActionPerformed

    /**
     * Lists the stored templates from SaveReportTemplate in the chooser and shows it modally.
     * btnSelectReportActionPerformed does the actual loading.
     */
    private void btnLoadTemplateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLoadTemplateActionPerformed
        Map params = new HashMap();
        // SaveReportTemplate receives the server context under the key "clcon".
        params.put("clcon", ServerContext.getInstance());
        System.out.println("passing value to SaveReportTemplate" + params);

        SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
        ArrayList templates = saveReportTemplate.getReportTemplates(true);

        DefaultComboBoxModel reportTemplateModel = new DefaultComboBoxModel(templates.toArray());
        cboSelectReport.setModel(reportTemplateModel);
        Toolkit.getDefaultToolkit();
        // The dialog is placed a third of the way across and halfway down the cached screen size,
        // and sized a third wide and a fifth high.
        selectReportDialog.setLocation(screensize.width / 3, screensize.height / 2);
        selectReportDialog.setSize(screensize.width / 3, screensize.height / 5);
        selectReportDialog.show();
    }//GEN-LAST:event_btnLoadTemplateActionPerformed

    /**
     * Restores a template. The chosen IIEServerConfig replaces the server context's connections,
     * the tree, the three list models, the formula model and the configuration name, and Generate
     * is then enabled. A null selection shows a mismatch message instead.
     */
    private void btnSelectReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSelectReportActionPerformed
        IIEServerConfig iieServerConfig = (IIEServerConfig) cboSelectReport.getSelectedItem();
        if (iieServerConfig != null) {
            configName = iieServerConfig.getServerConfigName();
            jTextFieldConfigName.setText(iieServerConfig.getServerConfigName());

            /**
             * Setting the selected XML Template entries to the
             * ServerContext.getInstance()
             */
            ServerContext.getInstance().setDatabaseConnections(iieServerConfig.getDatabaseConnections());
            // databaseArgs is kept in step with the connections just put into ServerContext.
            databaseArgs = iieServerConfig.getDatabaseConnections();
            /**
             * Populating Tree with loaded DatabaseConnections
             */
            populateComponents(iieServerConfig.getDatabaseConnections());
            // The template's models are installed directly, so later edits change those same model
            // objects.
            listInputs.setModel(iieServerConfig.getInputColModel());
            listKey.setModel(iieServerConfig.getKeyColModel());
            listWhere.setModel(iieServerConfig.getWhereModel());
            tblFormula.setModel(iieServerConfig.getFormulaModel());
            selectReportDialog.hide();
            btnNext.setEnabled(true);
        } else {
            JOptionPane pane = new JOptionPane();
            pane.showMessageDialog(this, "Data Mismatch : Can't Load Report Templet.");
        }
    }//GEN-LAST:event_btnSelectReportActionPerformed

    /**
     * Captures the current list and formula models and the server context's connections in a new
     * iieServerConfig. Without a configuration name it shows FileNameDialogUI to ask for one. With
     * a name it passes that name to the dialog, calls its setReportName without showing it, and
     * enables Generate.
     */
    private void btnSaveTemplatActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveTemplatActionPerformed
        /**
         * Instantiating the iieServerConfig that holds the Connections and
         * report.
         */
        iieServerConfig = new IIEServerConfig();
        iieServerConfig.setInputColModel((DefaultListModel) listInputs.getModel());
        iieServerConfig.setKeyColModel((DefaultListModel) listKey.getModel());
        iieServerConfig.setWhereModel((DefaultListModel) listWhere.getModel());
        iieServerConfig.setFormulaModel((DefaultTableModel) tblFormula.getModel());
        iieServerConfig.setDatabaseConnections(ServerContext.getInstance().getDatabaseConnections());
        System.out.println("Writing template to file");
        FileNameDialogUI fd = new FileNameDialogUI(this);
        if (jTextFieldConfigName.getText().trim().length() == 0) {
            fd.setSize(300, 200);
            // Set the location of the dialog box.
            fd.setLocation(screensize.width / 3, screensize.height / 3);
            fd.show();
        } else {
            fd.setFileName(jTextFieldConfigName.getText());
            fd.setReportName();
            btnNext.setEnabled(true);
        }
    }//GEN-LAST:event_btnSaveTemplatActionPerformed

    /**
     * Records the chosen name, writes iieServerConfig through writeTemplateToFile, and enables
     * Generate and Execute. btnSaveTemplatActionPerformed must have built iieServerConfig first.
     */
    public void setReportName(String reportName) {
        configName = reportName;
        jTextFieldConfigName.setText(reportName);
        writeTemplateToFile();
        btnNext.setEnabled(true);
        btnExecute.setEnabled(true);
    }

    /**
     * Saves iieServerConfig under configName through SaveReportTemplate and reports the outcome in
     * a dialog. Exceptions are printed and their message is shown.
     */
    public void writeTemplateToFile() {
        try {
            Map params = new HashMap();
            params.put("clcon", ServerContext.getInstance());
            params.put("serverConfigName", configName);
            params.put("serverConfig", iieServerConfig);
            System.out.println("passing value to SaveReportTemplate" + params);

            SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);

            if (saveReportTemplate.saveTemplate(true)) {
                JOptionPane.showMessageDialog(null, "Template Stored SuccessFully...");
            } else {
                JOptionPane.showMessageDialog(null, "Error while saving Template .Contact System Administrator...");
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * Adds the selected tree columns to listKey with "[c]" appended. generateXML turns that marker
     * into a composite-key marker on the column name.
     */
    private void mnuItemCompositeKeyActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemCompositeKeyActionPerformed
        DefaultListModel listModel = (DefaultListModel) listKey.getModel();
        populateList(listModel, true);
    }//GEN-LAST:event_mnuItemCompositeKeyActionPerformed

    /**
     * A right-click opens the list popup and records this list as the target of Remove Item. A
     * click below y = 550 raises the menu by a third of its height.
     */
    private void listWhereMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_listWhereMouseClicked
        if ((evt.getModifiers() & evt.BUTTON3_MASK) != 0) {
            selectedListObject = (javax.swing.JList) evt.getSource();
            int x = evt.getX();
            int y = evt.getY();
            if (y > 550) {
                y = y - (PopupMenuListitemremover.getHeight() / 3);
            }
            PopupMenuListitemremover.show((java.awt.Component) evt.getSource(), x, y);
        }
    }//GEN-LAST:event_listWhereMouseClicked

    private void listKeyMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_listKeyMouseReleased
    }//GEN-LAST:event_listKeyMouseReleased

    /**
     * Removes the selected row of the list that last opened the popup. A row must be selected,
     * because remove is called with getSelectedIndex.
     */
    private void MenuItemRemoveListItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuItemRemoveListItemActionPerformed
        DefaultListModel listmodel = (DefaultListModel) selectedListObject.getModel();
        listmodel.remove(selectedListObject.getSelectedIndex());
        selectedListObject.setModel(listmodel);

    }//GEN-LAST:event_MenuItemRemoveListItemActionPerformed

    /**
     * Only selections five levels deep, root included, are recorded. The path text becomes a
     * dotted string; for example "[Data Sources, db, sch, TABLES, emp]" becomes
     * "db.sch.TABLES.emp". While the hand cursor set by Join with is showing, this becomes the
     * right side of a join in joinModel and the default cursor returns; otherwise it becomes the
     * left side.
     */
    private void treeDatabasesValueChanged(javax.swing.event.TreeSelectionEvent evt) {//GEN-FIRST:event_treeDatabasesValueChanged
        if (evt.getPath().getPathCount() == 5) {
            String strPath = evt.getPath().toString();
            // Drops the root label and the closing bracket.
            strPath = strPath.substring(strPath.indexOf(",") + 1, strPath.length() - 1);
            StringTokenizer strTokens = new StringTokenizer(strPath, ",");
            StringBuffer sb = new StringBuffer();
            while (strTokens.hasMoreTokens()) {
                sb.append(strTokens.nextToken().trim() + ".");
            }
            // Removes the trailing dot.
            strPath = sb.toString().substring(0, sb.toString().length() - 1);
            if (getCursor().getType() == java.awt.Cursor.HAND_CURSOR) {
                rightCol = strPath;
                setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                joinModel.addElement(leftCol + " = " + rightCol);
            } else {
                leftCol = strPath;
            }
        }
    }//GEN-LAST:event_treeDatabasesValueChanged

    /**
     * After Join with, the next click adds the selected path to listKey with the same "-millis"
     * suffix as the left join key, then clears isJoinWith. Clicks at other times add nothing.
     */
    private void treeDatabasesMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_treeDatabasesMouseClicked
        TreePath[] paths = treeDatabases.getSelectionPaths();
        if (paths != null) {
            String selectedPath = "";
            TreePath path = null;
            for (int i = 0; i < paths.length; i++) {

                path = paths[i];
                int k = path.getPathCount();
                for (int j = 1; j < k; j++) {
                    // Path components after the root are joined with dots.
                    selectedPath = selectedPath + path.getPathComponent(j).toString() + ".";
                }

                if (selectedPath.endsWith(".")) {
                    selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
                }

                DefaultListModel listModel = (DefaultListModel) listKey.getModel();
                if (!listModel.contains(selectedPath) && isJoinWith) {
                    // The suffix starts at the first "-" of leftJoinKey; for example "a.b-123"
                    // adds "-123" to the new path.
                    listModel.addElement(selectedPath + leftJoinKey.substring(leftJoinKey.indexOf("-"),leftJoinKey.length()));
                    isJoinWith = false;
                }
            }
        }
    }//GEN-LAST:event_treeDatabasesMouseClicked

    /**
     * Starts a join. It switches to the hand cursor, sets isJoinWith, and adds the selected column
     * path plus "-" and the current time in milliseconds to listKey as leftJoinKey. The tree needs
     * a selection, because getSelectionPaths is iterated without a null check.
     */
    private void jMenuItemJoinConditionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItemJoinConditionActionPerformed
        setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        isJoinWith = true;
        TreePath[] paths = treeDatabases.getSelectionPaths();
        String selectedPath = "";
        TreePath path = null;
        for (int i = 0; i < paths.length; i++) {
            path = paths[i];
            int k = path.getPathCount();
            for (int j = 1; j < k; j++) {
                selectedPath = selectedPath + path.getPathComponent(j).toString() + ".";
            }
            if (selectedPath.endsWith(".")) {
                selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
            }

        }
        leftJoinKey = selectedPath + "-" + System.currentTimeMillis();
        ((DefaultListModel) listKey.getModel()).addElement(leftJoinKey);
    }//GEN-LAST:event_jMenuItemJoinConditionActionPerformed

    /**
     * Resets the formula builder. boolTotalString becomes false, so the next column is appended to
     * the now empty Total.
     */
    private void jButtonClearFormulaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonClearFormulaActionPerformed
        txtFormula.setText("");
        txtOutput.setText("");
        Total = "";
        lastDataType = 100;
        boolTotalString = false;
    }//GEN-LAST:event_jButtonClearFormulaActionPerformed

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonCancelActionPerformed
        jDialogSearch.dispose();
    }//GEN-LAST:event_jButtonCancelActionPerformed

    /**
     * Adds a where entry to listWhere when the column, the operator and either a value or a
     * sub-query are all present, then closes the dialog either way. Entries read path[op]value, or
     * path[op](sub-query) for IN and NOT IN; for example "a.b.c.d[>=]10".
     */
    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonOkActionPerformed
        DefaultListModel listModel = (DefaultListModel) listWhere.getModel();
        String strOprChoosed = "";
        if (jTextFieldWhereCol.getText().length() > 0 && jComboBoxWhereOpt.getSelectedIndex() >= 0 && (jTextFieldWhereData.getText().length() > 0 || jTextAreaSubQuery.getText().length() > 0)) {
            String addNull = "";
            String field = jTextFieldWhereCol.getText();
            if (chkAddNull.isSelected()) {
                // Include Null values marks the column by inserting "*" before the last dot; for
                // example "a.b.c.d" becomes "a.b.c*.d".
                addNull = "*";
                field = field.substring(0, field.lastIndexOf(".")) + addNull + field.substring(field.lastIndexOf("."), field.length());
            }
            strOprChoosed = (String) jComboBoxWhereOpt.getSelectedItem();
            if (strOprChoosed.equals("IN") || strOprChoosed.equals("NOT IN")) {
                // The sub-query is wrapped in parentheses. generateXML uses that leading "(" to
                // leave the value unquoted.
                listModel.addElement(field + "[" + (String) jComboBoxWhereOpt.getSelectedItem() + "](" + jTextAreaSubQuery.getText() + ")");
            } else {


                listModel.addElement(field + "[" + (String) jComboBoxWhereOpt.getSelectedItem() + "]" + jTextFieldWhereData.getText());
            }
        }
        jDialogSearch.dispose();
    }//GEN-LAST:event_jButtonOkActionPerformed

    /**
     * A right-click opens the list popup with this list as its target. A double click appends each
     * selected input column to Total after isFormulaValid has checked it against the previous data
     * type. An entry that returns error code 101 is skipped, and focus goes back to the list.
     */
    private void listInputsMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_listInputsMouseClicked
        int x;
        int firstIndex;
        int lastIndex;
        int errorCode = 0;
        if ((evt.getModifiers() & evt.BUTTON3_MASK) != 0) {

            selectedListObject = (javax.swing.JList) evt.getSource();
            x = evt.getX();
            int y = evt.getY();
            if (y > 550) {
                y = y - (PopupMenuListitemremover.getHeight() / 3);
            }
            PopupMenuListitemremover.show((java.awt.Component) evt.getSource(), x, y);
        } else {

            int clickCount = evt.getClickCount();
            if (clickCount == 2) {

                JList list = (JList) evt.getSource();
                Object[] obj = list.getSelectedValues();
                IIE_Database_lookup iieDatabase = new IIE_Database_lookup();
                for (int i = 0, length = obj.length; i < length; i++) {
                    String str = (String) obj[i];
                    // arr carries the data type in [0] and the error code in [1] into and out of
                    // isFormulaValid, so lastDataType links one pick to the next.
                    int[] arr = new int[2];
                    arr[0] = lastDataType;
                    arr[1] = errorCode;
                    arr = iieDatabase.isFormulaValid(str, arr);
                    lastDataType = arr[0];
                    errorCode = arr[1];
                    if (errorCode != 101) {
                        if (boolTotalString) {
                            Total = str;
                            // Cuts the entry just before the character that precedes its last "(";
                            // for example "a.b.c.d.(4)" becomes "a.b.c.d".
                            firstIndex = Total.lastIndexOf('(');
                            lastIndex = firstIndex - 1;
                            Total = Total.substring(0, lastIndex);
                            boolTotalString = false;
                        } else {
                            firstIndex = str.lastIndexOf('(');
                            lastIndex = firstIndex - 1;
                            str = str.substring(0, lastIndex);
                            Total = Total + str;
                            functionName = "";
                        }
                        // When the str being tested still contains "))", as an uncut
                        // "Sum(a.b.c.d.(4))" does, a ")" is appended to close the function that
                        // the cut left open.
                        if (str.indexOf("))") > 0) {
                            Total = Total + ")";
                        }
                    } else {
                        listInputs.requestFocus();
                    }

                }
                // The formula appears in txtOutput, beside the Formula formed label.
                txtOutput.setText(Total);
            }
        }
    }//GEN-LAST:event_listInputsMouseClicked

    /**
     * A double click appends the chosen operator to Total unless Total already ends in one of the
     * listed operators. While boolTotalString is still true, the click only clears that flag and
     * adds nothing.
     */
    private void listOperatorsMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_listOperatorsMouseClicked
        int clickCount = evt.getClickCount();
        String operator;
        if (clickCount == 2) {
            {
                JList list = (JList) evt.getSource();
                operator = (String) list.getSelectedValue();
                DefaultListModel listOptModel = (DefaultListModel) listOperators.getModel();

                // For example, a Total of "a.b.c.d+" refuses another operator.
                if ((Total.trim().length() > 0) && (listOptModel.contains(String.valueOf(Total.charAt(Total.trim().length() - 1))))) {
                    logger.debug("Already exist");
                    return;
                }
                if (boolTotalString) {
                    boolTotalString = false;
                } else {
                    Total = Total + operator;
                }
            }
            txtOutput.setText(Total);
        }
    }//GEN-LAST:event_listOperatorsMouseClicked

    private void listKeyMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_listKeyMouseClicked
        // A right-click opens the list popup with the key list as its target, so Remove Item
        // deletes a key.
        if ((evt.getModifiers() & evt.BUTTON3_MASK) != 0) {
            selectedListObject = (javax.swing.JList) evt.getSource();
            int x = evt.getX();
            int y = evt.getY();
            if (y > 550) {
                y = y - (PopupMenuListitemremover.getHeight() / 3);
            }
            PopupMenuListitemremover.show((java.awt.Component) evt.getSource(), x, y);
        }
    }//GEN-LAST:event_listKeyMouseClicked

    /**
     * Shows the tree's action menu on a right-button release. Releases below y = 550 raise the
     * menu by a third of its height.
     */
    private void treeDatabasesMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_treeDatabasesMouseReleased
        /**
         * This method shows the JPopupmenu after selecting a database
         * node from the treeDatabases
         */
        if ((evt.getModifiers() & evt.BUTTON3_MASK) != 0) {
            int x = evt.getX();
            int y = evt.getY();
            if (y > 550) {
                y = y - (jPopupMenuDBTree.getHeight() / 3);
            }
            jPopupMenuDBTree.show((java.awt.Component) evt.getSource(), x, y);
        }
    }//GEN-LAST:event_treeDatabasesMouseReleased

    /**
     * Prepares the search dialog for the selected tree path. It clears the fields, deselects the
     * operator so no operator-driven resize happens, hides the sub-query area, and shows the modal
     * dialog at 300 by 200. A multiple selection leaves the column field empty, and jButtonOk then
     * adds nothing.
     */
    private void jMenuItemWhereConditionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItemWhereConditionActionPerformed
        String selectedPath = getSelectedPathString();
        jTextFieldWhereCol.setText("");
        jTextFieldWhereData.setText("");
        jComboBoxWhereOpt.setSelectedIndex(-1);
        jTextFieldWhereCol.setText(selectedPath);
        jScrollPane4.setVisible(false);
        displayDialog(jDialogSearch, 300, 200);
    }//GEN-LAST:event_jMenuItemWhereConditionActionPerformed

    /**
     * Adds the selected tree columns to listKey as plain keys.
     */
    private void mnuItemNormalKeyRefActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemNormalKeyRefActionPerformed
        DefaultListModel listModel = (DefaultListModel) listKey.getModel();
        populateList(listModel, false);
        keyString = "";
    }//GEN-LAST:event_mnuItemNormalKeyRefActionPerformed

    /**
     * Adds the selected tree columns to listInputs.
     */
    private void mnuItemInputColActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuItemInputColActionPerformed
        DefaultListModel listModel = (DefaultListModel) listInputs.getModel();
        populateList(listModel, false);
    }//GEN-LAST:event_mnuItemInputColActionPerformed

    /**
     * Turns each selected tree path into a dotted string without the root, drops any TABLES, VIEWS
     * or PROCEDURES component, and adds the result to listModel unless that exact string is
     * already there. Composite entries get "[c]" appended. For example "db.sch.TABLES.emp.sal.t"
     * becomes "db.sch.emp.sal.t".
     */
    private void populateList(DefaultListModel listModel, boolean composite) {
        TreePath[] paths = treeDatabases.getSelectionPaths();
        String selectedPath = "";
        TreePath path = null;
        for (int i = 0; i < paths.length; i++) {
            path = paths[i];
            int k = path.getPathCount();
            for (int j = 1; j < k; j++) {
                selectedPath = selectedPath + path.getPathComponent(j).toString() + ".";
            }
            if (selectedPath.endsWith(".")) {
                selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
            }
            StringTokenizer strTokens = new StringTokenizer(selectedPath, ".");
            String newSelectedPath = "";
            String str = "";
            while (strTokens.hasMoreTokens()) {
                str = strTokens.nextToken();
                // Category nodes are filtered out ignoring case, which gives the
                // database.schema.table.column.type layout that generateXML parses from the input
                // and key lists.
                if (!str.equalsIgnoreCase("TABLES") && !str.equalsIgnoreCase("VIEWS") && !str.equalsIgnoreCase("PROCEDURES")) {
                    newSelectedPath = newSelectedPath + str + ".";
                }
            }
            selectedPath = newSelectedPath;
            if (selectedPath.endsWith(".")) {
                selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
            }
            if (!listModel.contains(selectedPath)) {
                if (composite) {
                    listModel.addElement(selectedPath + "[c]");
                } else {
                    listModel.addElement(selectedPath);
                }
            }
        }
    }

    /**
     * Sizes the dialog, centres it using its size clamped to the screen, and shows it. For a modal
     * dialog, show blocks until the dialog closes.
     */
    private void displayDialog(JDialog dialog, int width, int height) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        dialog.setSize(width, height);
        Dimension frameSize = dialog.getSize();

        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }

        // For example, a 300x200 dialog on a 1280x1024 screen is placed at (490, 412).
        dialog.setLocation((screenSize.width - frameSize.width) / 2,
                (screenSize.height - frameSize.height) / 2);
        dialog.show();
    }

    /**
     * Returns the selected path with the root and category nodes removed and a trailing dot; for
     * example "db.sch.emp.". Callers split it with StringTokenizer, which ignores that final dot.
     * The tree must have a selection.
     */
    private String getConnectionStringforSelectedNode() {
        TreePath[] paths = treeDatabases.getSelectionPaths();
        String selectedPath = "";
        TreePath path = null;
        for (int i = 0; i < paths.length; i++) {
            path = paths[i];
            int k = path.getPathCount();
            for (int j = 1; j < k; j++) {
                selectedPath = selectedPath + path.getPathComponent(j).toString() + ".";
            }
            if (selectedPath.endsWith(".")) {
                selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
            }
        }
        StringTokenizer strTokens = new StringTokenizer(selectedPath, ".");
        String newSelectedPath = "";
        String str = "";
        while (strTokens.hasMoreTokens()) {
            str = strTokens.nextToken();
            if (!str.equalsIgnoreCase("TABLES") && !str.equalsIgnoreCase("VIEWS") && !str.equalsIgnoreCase("PROCEDURES")) {
                newSelectedPath = newSelectedPath + str + ".";
            }
        }
        selectedPath = newSelectedPath;
        return selectedPath;
    }

    /**
     * Returns the single selected path without the root but with the category node kept; for
     * example "db.sch.TABLES.emp.sal.t". More than one selection shows a message and returns an
     * empty string.
     */
    public String getSelectedPathString() {
        String selectedPath = "";
        TreePath[] paths = treeDatabases.getSelectionPaths();
        if (paths.length > 1) {
            JOptionPane.showMessageDialog(null, "Please select one by one for Condition");
            return "";
        }
        TreePath path = null;
        for (int i = 0; i < paths.length; i++) {
            path = paths[i];
            int k = path.getPathCount();
            for (int j = 1; j < k; j++) {
                selectedPath = selectedPath + path.getPathComponent(j).toString() + ".";
            }
            if (selectedPath.endsWith(".")) {
                selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
            }
        }
        return selectedPath;
    }

    /**
     * Checks and stores a formula row. Both the output name (txtFormula) and the formula
     * (txtOutput) must be non-blank. Each unaggregated input column's database.schema.table must
     * match the first three tokens of some key, and the output name must be new. On success the
     * row is added and the builder state is reset.
     */
    private void btnAddFormulaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAddFormulaActionPerformed
        String str = txtFormula.getText();
        String str1 = txtOutput.getText();
        if (str.trim().length() == 0 || str1.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter valid Output name and Select Formula from Input Columns");
            return;
        } else {
            DefaultListModel listInputsModel = (DefaultListModel) listInputs.getModel();
            String colData = "";
            String keyData = "";
            DefaultListModel listKeyModel = (DefaultListModel) listKey.getModel();
            boolean isKeyExist = false;
            String firstString;
            for (int i = 0, j = listInputsModel.getSize(); i < j; i++) {
                StringTokenizer inputStr = new StringTokenizer((String) listInputsModel.get(i), ".");
                /* This Condition is used for checking the function name contain or not. If it contains that
                 * functionname could be eliminated ...
                 */
                System.out.println("Index of (" + colData.indexOf("("));
                firstString = inputStr.nextToken();

                // Entries whose first token has "(" at index 3, such as "Sum(db" from the
                // three-letter aggregate labels, skip the key check.
                if (firstString.indexOf("(") != 3) {
                    colData = firstString + "." + inputStr.nextToken() + "." + inputStr.nextToken();
                    int x = 0;
                    for (int y = listKeyModel.getSize(); x < y; x++) {
                        StringTokenizer keyStr = new StringTokenizer((String) listKeyModel.get(x), ".");
                        System.out.println("functionName" + functionName);
                        keyData = keyStr.nextToken() + "." + keyStr.nextToken() + "." + keyStr.nextToken();
                        System.out.println("Key Data is :" + keyData);
                        // A match on database.schema.table is enough; the key's column does not
                        // have to be the input's column.
                        if (colData.equals(keyData)) {
                            isKeyExist = true;
                            break;
                        } else {
                            isKeyExist = false;
                        }
                    }
                    if (!isKeyExist) {
                        // Stops at the first input without a key, so colData names that input in
                        // the message.
                        break;
                    }
                }
            }
            // isKeyExist also stays false when listInputs is empty or every entry was skipped, and
            // that rejects the formula too.
            if (!isKeyExist) {
                JOptionPane.showMessageDialog(null, "Please add Key/Reference for the Selected input column for "
                        + colData);
                return;
            } else {
                DefaultTableModel formulaModel = (DefaultTableModel) tblFormula.getModel();
                isKeyExist = false;
                for (int i = 0, j = formulaModel.getRowCount(); i < j; i++) {
                    // Output names are compared with column 0 of the formula table,
                    // case-sensitively.
                    if (((String) formulaModel.getValueAt(i, 0)).equals(str)) {
                        isKeyExist = true;
                        break;
                    }
                }
                if (isKeyExist) {
                    JOptionPane.showMessageDialog(null, "Output Column Name already Exist. Please change it.");
                    return;
                }
                String[] rowData = {str, str1};
                formulaModel.addRow(rowData);
                txtFormula.setText("");
                txtOutput.setText("");
                Total = "";
                lastDataType = 100;
                boolTotalString = false;
                // countList tracks how many formulas have been added in this frame.
                countList++;
            }
        }
    }//GEN-LAST:event_btnAddFormulaActionPerformed

    /**
     * For each input column, builds one element record holding database, schema, user, password,
     * table, column, type, key names and matching where conditions. The records go through XML_DIE
     * into the elements file, the formula rows into the rules file, and the configuration is then
     * added to reporttree.xml together with any "?" parameters. Each file is attempted only if the
     * previous one succeeded, and failures are reported in dialogs.
     */
    private void generateXML() {
        DefaultListModel listInputsModel = (DefaultListModel) listInputs.getModel();
        DefaultListModel listKeyModel = (DefaultListModel) listKey.getModel();
        DefaultListModel listWhereModel = (DefaultListModel) listWhere.getModel();
        int inputsSize = listInputsModel.getSize();
        int keySize = listKeyModel.getSize();
        int whereSize = listWhereModel.getSize();
        String databaseName = "";
        String schemaName = "";
        String userName = "";
        String password = "";
        String tableName = "";
        String columnName = "";
        String keyName = "";
        String searchColumnName = "";
        String dataTypeName = "";
        LinkedHashMap parameters = new LinkedHashMap();
        ArrayList fileData = new ArrayList();
        ArrayList elementData = new ArrayList();
        int intParamCount = 0;
        String inputColFuncName = "";
        for (int i = 0; i < inputsSize; i++) {
            elementData = new ArrayList();
            String str = (String) listInputsModel.getElementAt(i);
            StringTokenizer inputString = new StringTokenizer(str, ".");
            // Input entries are database.schema.table.column.type. An aggregate wraps the first
            // token, as in "Sum(db".
            databaseName = inputString.nextToken();

            int dbFunctionIndex = databaseName.indexOf("(");
            if (dbFunctionIndex >= 0) {
                // For example, "Sum(db" gives the function "Sum(" and the database "db", and the
                // column then becomes "Sum(emp.sal)".
                inputColFuncName = databaseName.substring(0, dbFunctionIndex + 1);
                databaseName = databaseName.substring(dbFunctionIndex + 1, databaseName.length());
            }


            schemaName = inputString.nextToken();
            tableName = inputString.nextToken();
            columnName = inputString.nextToken();

            if (dbFunctionIndex >= 0) {
                columnName = inputColFuncName + tableName + "." + columnName + ")";
            }

            // The type number is the text between the first "(" and ")" of the fifth token; for
            // example "(4)" gives "4".
            String tmpDataTypeName = inputString.nextToken();
            int first = tmpDataTypeName.indexOf('(');
            int last = tmpDataTypeName.indexOf(')');
            int k = first + 1;
            dataTypeName = tmpDataTypeName.substring(k, last);
            // Credentials come from the server context's connection list. The last entry whose
            // database and schema match exactly, case-sensitively, supplies the user and password.
            databaseArgs = ServerContext.getInstance().getDatabaseConnections();
            int dataSize = databaseArgs.size();
            //Here seperating the database name,username,password from the
            //connection strings using StringTokenizer class
            for (int z = 0; z < dataSize; z++) {
                String str1 = (String) databaseArgs.get(z);
                StringTokenizer totalString = new StringTokenizer(str1, "#");
                String argDatabaseName;
                String argSchemaName;
                String argUserName;
                String argPasswordName;
                // The while loop lets one connection string hold several
                // database#schema#user[#password] groups in a row, consuming three or four tokens
                // per group.
                while (totalString.hasMoreTokens()) {
                    argDatabaseName = totalString.nextToken();
                    argSchemaName = totalString.nextToken();
                    argUserName = totalString.nextToken();
                    argPasswordName = "";
                    if (totalString.hasMoreTokens()) {
                        argPasswordName = totalString.nextToken();
                    }
                    if (argDatabaseName.equals(databaseName) && argSchemaName.equals(schemaName)) {
                        userName = argUserName;
                        password = argPasswordName;
                    }
                }

            }//end of for loop:z

            keyName = "";
            String tmpDatabaseName, tmpSchemaName, tmpTableName, tmpColumnName, tmpDataColumn;
            // Collects the key columns that belong to this input's table, each followed by "*".
            for (int j = 0; j < keySize; j++) {
                String keyStr = (String) listKeyModel.getElementAt(j);
                StringTokenizer keyString = new StringTokenizer(keyStr, ".");
                tmpDatabaseName = keyString.nextToken();
                tmpSchemaName = keyString.nextToken();
                tmpTableName = keyString.nextToken();
                tmpColumnName = keyString.nextToken();
                tmpDataColumn = keyString.nextToken();
                //Composite key marker
                if (tmpDataColumn.indexOf("[") != -1) {
                    tmpColumnName = tmpColumnName + "[c]";
                    tmpDataColumn = tmpDataColumn.substring(0, tmpDataColumn.indexOf(")"));
                }
                //Join key suffix
                if (tmpDataColumn.indexOf("-") != -1) {
                    tmpColumnName = tmpColumnName + tmpDataColumn.substring(tmpDataColumn.indexOf("-"), tmpDataColumn.length());
                }
                if (tmpDatabaseName.equals(databaseName) && tmpSchemaName.equals(schemaName) && tmpTableName.equals(tableName)) {
                    keyName = keyName + tmpColumnName + "*";
                }
            }
            // When the first "*" is the last character, as with a single key "id*", it is removed
            // to give "id".
            if (keyName.indexOf("*") != -1) {
                if (keyName.indexOf("*") == (keyName.length() - 1)) {
                    keyName = keyName.substring(0, keyName.length() - 1);
                } else {
                    keyName = keyName.substring(0, keyName.length());
                }
            }
            // These eight fields in this order, followed by the search list, form the record
            // layout handed to createXML.
            elementData.add(databaseName);
            elementData.add(schemaName);
            elementData.add(userName);
            elementData.add(password);
            elementData.add(tableName);
            elementData.add(columnName);
            System.out.println("tableName " + tableName);
            elementData.add(dataTypeName);
            elementData.add(keyName);

            ArrayList searchArray = new ArrayList();
            String searchCondition;
            searchCondition = "";

            logger.debug("whereSize " + whereSize);
            String oprString, searchValue;
            oprString = "";
            searchValue = "";
            String firstString;
            int intIsParam = 0;
            String FieldName = "";

            // Where entries are database.schema.category.table.column.type followed by [op]value.
            // The third token is skipped.
            for (int j = 0; j < whereSize; j++) {
                String searchStr = (String) listWhereModel.getElementAt(j);

                logger.debug("searchStr " + searchStr);
                StringTokenizer searchStringST = new StringTokenizer(searchStr, ".");
                tmpDatabaseName = searchStringST.nextToken();
                tmpSchemaName = searchStringST.nextToken();
                //String table name before dot ... ignoring
                searchStringST.nextToken();
                //Actual table name
                tmpTableName = searchStringST.nextToken();

                //Getting the column Name
                tmpColumnName = searchStringST.nextToken();

                // Getting the operator and search value and populating the Element List
                //Here the searchStr contains ColumnName,datatype,operator,searchvalue
                //Parsing the String to get the operator and searchValue  by seperating the searchString into two portion
                //by using "["
                tmpDataColumn = searchStringST.nextToken();
                if (tmpDatabaseName.equals(databaseName) && tmpSchemaName.equals(schemaName) && tmpTableName.equals(tableName)) {
                    StringTokenizer fullString = new StringTokenizer(searchStr, "[");
                    firstString = fullString.nextToken();
                    String remainderString = fullString.nextToken();

                    // The operator is the text inside the brackets; searchValue is the text after
                    // "]".
                    StringTokenizer remString = new StringTokenizer(remainderString, "]");
                    oprString = remString.nextToken();
                    intIsParam = remainderString.indexOf("?");//Checking where "?" are defining as parameter in Query
                    // A "?" anywhere after the first "[" registers table.column as Parameter0,
                    // Parameter1 and so on, once per distinct column.
                    if ((intIsParam != -1) && (!(parameters.containsValue(tmpTableName + "." + tmpColumnName)))) {
                        //Adding the params tablename.columnname if(intIsParam != -1)
                        parameters.put("Parameter" + intParamCount, tmpTableName + "." + tmpColumnName);
                        intParamCount++;
                    }
                    // Comparison operators are written as XML entities because the condition ends
                    // up in the elements XML. =, IN and NOT IN pass through unchanged.
                    if (oprString.equals(">")) {
                        oprString = "&gt;";
                    } else if (oprString.equals("<")) {
                        oprString = "&lt;";
                    } else if (oprString.equals(">=")) {
                        oprString = "&gt;=";
                    } else if (oprString.equals("<=")) {
                        oprString = "&lt;=";
                    } else if (oprString.equals("<>")) {
                        oprString = "&lt;&gt;";
                    }
                    searchValue = remString.nextToken();
                    searchColumnName = tmpColumnName;


                    System.out.println("searchValue  " + searchValue);
                    first = tmpDataColumn.indexOf('(');
                    last = tmpDataColumn.indexOf(')');
                    k = first + 1;
                    String firstNum = tmpDataColumn.substring(k, last);
                    // Values for type codes 12 and 93 are quoted. Plain values go in single
                    // quotes. For 93 the value gets a date conversion: to_date with mm/dd/yyyy for
                    // database names with the prefix tested below, otherwise a cast with a
                    // midnight time. Values starting with "(" are sub-queries and stay unquoted.
                    if (Integer.parseInt(firstNum) == 12 || Integer.parseInt(firstNum) == 93) {
                        if (databaseName.startsWith("Oracle") && Integer.parseInt(firstNum) == 93 && !searchValue.startsWith("(")) {
                            searchValue = "to_date('" + searchValue + "'" + ",'mm/dd/yyyy')";
                        } else if (Integer.parseInt(firstNum) == 93 && !searchValue.startsWith("(")) {
                            searchValue = "cast ('" + searchValue + " 00:00:00'" + " as datetime)";
                        } else if (!searchValue.startsWith("(")) {
                            searchValue = "'" + searchValue + "'";
                        }
                    }
                    // Sub-query text gets its comparison signs escaped, with spaces around each
                    // replacement.
                    if (searchValue.startsWith("(")) {
                        searchValue = searchValue.replaceAll("<", " &lt; ");
                        searchValue = searchValue.replaceAll(">", " &gt; ");
                        searchValue = searchValue.replaceAll("<=", " &lt;= ");
                        searchValue = searchValue.replaceAll(">=", " &gt;= ");
                        searchValue = searchValue.replaceAll("<>", " &lt;&gt; ");
                    }
                    // Conditions are stored as column|operator|value; for example "sal|&gt;|100".
                    searchCondition = searchColumnName + "|" + oprString + "|" + searchValue;

                    searchArray.add(searchCondition);
                }
            }
            elementData.add(searchArray);
            fileData.add(elementData);
        }
        EnvironmentVariables env = new EnvironmentVariables();
        String envStr = (String) env.get(IIE_ROOT_VARIABLE);
        // File names are built from the IIE_HOME directory, a backslash, configName, and
        // "elements" or "rules".
        String FileName = envStr + "\\" + configName + "elements";
        XML_DIE xml = new XML_DIE();
        boolean isFileCreated = xml.createXML(FileName, fileData);

        logger.debug("Element Creation is over ::::" + isFileCreated);

        boolean isRuleXMLCreated = false;
        if (isFileCreated) {
            //To create rules element
            DefaultTableModel tableModel = (DefaultTableModel) tblFormula.getModel();
            int rowSize = tableModel.getRowCount();
            Vector v = new Vector();
            // The formula table's data vector, rows of output name and formula, goes to
            // createRuleXML.
            v = tableModel.getDataVector();
            String ruleFileName = envStr + "\\" + configName + "rules";
            isRuleXMLCreated = xml.createRuleXML(ruleFileName, v);
            if (isRuleXMLCreated) {
                boolean isMenuCreated = false;
                XML_DIE xmlMnu = new XML_DIE("reporttree.xml");
                // With parameters the menu entry carries them; otherwise the overload without
                // parameters is used.
                if (parameters.size() > 0) {
                    isMenuCreated = xmlMnu.createMenuXml(configName, parameters);
                } else {
                    isMenuCreated = xmlMnu.createMenuXml(configName);
                }
                if (isMenuCreated == false) {
                    JOptionPane.showMessageDialog(null, "The New Report is not added.");
                    return;
                } else {
                    JOptionPane.showMessageDialog(null, "Configuration XML Files are generated.");
                }
            } else {
                String str = envStr + "\\" + configName + "rules.xml  is not created.";
                JOptionPane.showMessageDialog(null, str);
            }

        } else {
            String str = envStr + "\\" + configName + "elements.xml  is not created.";
            JOptionPane.showMessageDialog(null, str);
        }
    }

    private void btnNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNextActionPerformed
        // Locks the formula table, generates the XML files, and enables Execute.
        tblFormula.setEnabled(false);
        generateXML();
        btnExecute.setEnabled(true);

    }//GEN-LAST:event_btnNextActionPerformed
    /**
     * Closes this frame
     */
    private void exitForm(java.awt.event.WindowEvent evt) {
        dispose();
    }

    /**
     * This method is used to populate the initial screen components
     */
    public void populateComponents(Vector confgDatabase) {

        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        String databaseName = "";
        String schemaName = "";
        String userName = "";
        String passwordName = "";
        DefaultMutableTreeNode parentNode = new DefaultMutableTreeNode("Data Sources");
        treeDatabases.setModel(new DefaultTreeModel(parentNode));
        selectedNodes = new Vector();
        // The operator list is rebuilt here, so building formulas depends on this method having
        // run.
        listOperators.setModel(new DefaultListModel());
        ((DefaultListModel) listOperators.getModel()).addElement("+");
        ((DefaultListModel) listOperators.getModel()).addElement("-");
        ((DefaultListModel) listOperators.getModel()).addElement("*");

        for (int k = 0, confgSize = confgDatabase.size(); k < confgSize; k++) {
            String str = (String) confgDatabase.get(k);
            StringTokenizer databaseTokens = new StringTokenizer(str, "#");
            while (databaseTokens.hasMoreElements()) {
                databaseName = databaseTokens.nextToken();
                schemaName = databaseTokens.nextToken();
                userName = databaseTokens.nextToken();
                if (databaseTokens.hasMoreTokens()) {
                    passwordName = databaseTokens.nextToken();
                }
                if (logger.isDebugEnabled()) {
                    logger.debug("databaseName  :::" + databaseName);
                    logger.debug("schemaName  :::" + schemaName);
                    logger.debug("userName  :::" + userName);
                    // Only a mask is logged, showing whether a password was given.
                    logger.debug("passwordName  :::" + (passwordName.length() > 0 ? "****" : ""));
                }
                SchemaTreeInterface schemaImplClass = SchemaTreeFactory.create(databaseName);
                // Schemas of the same database, compared ignoring case, share one database node.
                DefaultMutableTreeNode currentNode = getParentNode(databaseName);
                System.out.println(currentNode.toString());
                currentNode.add(schemaImplClass.createNodes(schemaName, userName, passwordName));
            }

        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // The renderer is set after the nodes exist. updateUI refreshes the tree for the new
        // model.
        treeDatabases.setCellRenderer(new DataSourceTreeCellRenderer());
        treeDatabases.setFocusable(true);
        treeDatabases.repaint();
        treeDatabases.updateUI();
    }

    //Returns the tree node for the given database, creating it if needed
    private DefaultMutableTreeNode getParentNode(String databaseName) {
        // Searches only the direct children of the current root, ignoring case. A new database
        // node is appended at the end.
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) treeDatabases.getModel().getRoot();
        int childCount = rootNode.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (rootNode.getChildAt(i).toString().equalsIgnoreCase(databaseName)) {
                return (DefaultMutableTreeNode) rootNode.getChildAt(i);
            }
        }
        DefaultMutableTreeNode newParentNode = new DefaultMutableTreeNode(databaseName);
        rootNode.add(newParentNode);
        return newParentNode;
    }

    /**
     * Builds database, schema, table and column nodes from IIE_Database_lookup.getTables under the
     * rootNode field. Each table string is #-separated, with the table name first and its columns
     * after it. argTree is returned unchanged, and lookup errors are logged.
     */
    public JTree createNode(JTree argTree, String argDatabase, String argSchema, String argUserName, String argPassword) {

        DefaultMutableTreeNode[] parentTables;
        DefaultMutableTreeNode[] parentColumns;
        DefaultMutableTreeNode t;
        DefaultMutableTreeNode dbNode = new DefaultMutableTreeNode(argDatabase);
        DefaultMutableTreeNode schemaNode = new DefaultMutableTreeNode(argSchema);
        IIE_Database_lookup lookup = new IIE_Database_lookup();
        ArrayList tableNames = new ArrayList();
        ArrayList dataNames = new ArrayList();
        try {
            tableNames = lookup.getTables(argDatabase, argSchema, argUserName, argPassword);
            // The database and schema nodes are attached only after getTables returns, so a failed
            // lookup adds nothing.
            rootNode.add(dbNode);
            dbNode.add(schemaNode);
            int tableDetailSize = tableNames.size();
            parentTables = new DefaultMutableTreeNode[tableDetailSize];
            parentColumns = new DefaultMutableTreeNode[200];
            for (int i = 0; i < tableDetailSize; i++) {
                String tableData = (String) tableNames.get(i);
                StringTokenizer databaseDetails = new StringTokenizer(tableData, "#");
                int total = databaseDetails.countTokens();
                dataNames = new ArrayList();
                int x = 0;
                //The first entry is the table name, the rest are its columns
                while (databaseDetails.hasMoreTokens()) {
                    String strDatabaseName = databaseDetails.nextToken();
                    if (logger.isDebugEnabled()) {
                        logger.debug("TableName :::" + strDatabaseName);
                    }
                    dataNames.add(strDatabaseName);

                }
                int length = dataNames.size();
                if (logger.isDebugEnabled()) {
                    logger.debug("dataNames Size :::" + length);
                }
                String str = (String) dataNames.get(0);
                parentTables[i] = new DefaultMutableTreeNode(str);
                t = new DefaultMutableTreeNode();
                DefaultMutableTreeNode returnNode = new DefaultMutableTreeNode();
                // addNode skips index 0, the table name, and adds the remaining tokens as column
                // children.
                returnNode = addNode(parentTables[i], dataNames);
                schemaNode.add(parentTables[i]);
            }
        } catch (Exception e) {
            logger.error("Error in Creating the Node " + e);


        }
        logger.error("Error in Creating the Node " + argTree);
         if (logger.isDebugEnabled()) {
            logger.debug("tree creating Node is Over");
        }
        return argTree;
    }

    //Adding child Node
    public DefaultMutableTreeNode addNode(DefaultMutableTreeNode argNode, ArrayList argColumnNames) {
        // Starts at 1 because entry 0 is the parent node's own name.
        for (int i = 1, columnNums = argColumnNames.size(); i < columnNums; i++) {
            String str = (String) argColumnNames.get(i);
            argNode.add(new DefaultMutableTreeNode(str));
        }
        return argNode;
    }

    public static void main(String[] args) {
        // Creates the frame from the server context's connections and calls show().
        new IIEConfig().show();
    }

    // Variables declaration - do not modify
    private javax.swing.JDialog adhocDialog;
    private javax.swing.JTabbedPane adhocQueryTabbedPane;
    private javax.swing.JButton btnAddFormula;
    private javax.swing.JButton btnAddtoReport;
    private javax.swing.JButton btnClose;
    private javax.swing.JButton btnCloseWindow;
    private javax.swing.JButton btnDesignReport;
    private javax.swing.JButton btnExecute;
    private javax.swing.JButton btnExecuteQuery;
    private javax.swing.JButton btnLoadTemplate;
    private javax.swing.JButton btnNext;
    private javax.swing.JButton btnSaveTemplat;
    private javax.swing.JButton btnSelectReport;
    private javax.swing.JComboBox cboSelectReport;
    private javax.swing.JCheckBox chkAddNull;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonClearFormula;
    private javax.swing.JButton jButtonOk;
    private javax.swing.JComboBox jComboBoxWhereOpt;
    private javax.swing.JDialog jDialogSearch;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabelName;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItemJoinCondition;
    private javax.swing.JMenuItem jMenuItemWhereCondition;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JPopupMenu jPopupMenuDBTree;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPaneInputs;
    private javax.swing.JScrollPane jScrollPaneKey;
    private javax.swing.JScrollPane jScrollPaneOPt;
    private javax.swing.JScrollPane jScrollPaneWhere;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JSplitPane jSplitPane2;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JTextArea jTextAreaSubQuery;
    private javax.swing.JTextField jTextFieldConfigName;
    private javax.swing.JTextField jTextFieldWhereCol;
    private javax.swing.JTextField jTextFieldWhereData;
    private javax.swing.JLabel lblFormula;
    private javax.swing.JLabel lblInput;
    private javax.swing.JLabel lblJoin;
    private javax.swing.JLabel lblOpt;
    private javax.swing.JLabel lblOutput;
    private javax.swing.JLabel lblPreviewStatus;
    private javax.swing.JLabel lblPreviewStatusTxt;
    private javax.swing.JLabel lblSelectReport;
    private javax.swing.JLabel lblTitle;
    private javax.swing.JLabel lblWhere;
    private javax.swing.JLabel lblWorkflowName;
    private javax.swing.JList listInputs;
    private javax.swing.JList listKey;
    private javax.swing.JList listOperators;
    private javax.swing.JList listWhere;
    private javax.swing.JMenuItem mnuItemAddTab;
    private javax.swing.JMenuItem mnuItemAdhocQuery;
    private javax.swing.JMenuItem mnuItemAverage;
    private javax.swing.JMenuItem mnuItemClose;
    private javax.swing.JMenuItem mnuItemCompositeKey;
    private javax.swing.JMenuItem mnuItemCount;
    private javax.swing.JMenuItem mnuItemGenerate;
    private javax.swing.JMenuItem mnuItemInputCol;
    private javax.swing.JMenuItem mnuItemMax;
    private javax.swing.JMenuItem mnuItemMin;
    private javax.swing.JMenuItem mnuItemNewReport;
    private javax.swing.JMenuItem mnuItemNormalKeyRef;
    private javax.swing.JMenuItem mnuItemOpenReport;
    private javax.swing.JMenuItem mnuItemSaveReport;
    private javax.swing.JMenuItem mnuItemSum;
    private javax.swing.JMenuItem mnuItemViewAllRows;
    private javax.swing.JMenuItem mnuItemViewData;
    private javax.swing.JMenu mnuReport;
    private javax.swing.JMenuItem muItemRound;
    private javax.swing.JPanel pnlCentre;
    private javax.swing.JPanel pnlList;
    private javax.swing.JPanel pnlNext;
    private javax.swing.JPanel pnlSelect;
    private javax.swing.JPanel pnlTable;
    private javax.swing.JPanel pnlText;
    private javax.swing.JPanel pnlTitle;
    private javax.swing.JPanel pnlTree;
    private javax.swing.JPopupMenu popmnuTab;
    private javax.swing.JDialog previewDialog;
    private javax.swing.JTable previewTable;
    private javax.swing.JDialog selectReportDialog;
    private javax.swing.JTable tblAdhocResult;
    private javax.swing.JTable tblFormula;
    private javax.swing.JScrollPane tblScrollPane;
    private javax.swing.JTree treeDatabases;
    private javax.swing.JScrollPane treeScrollPane;
    private javax.swing.JTextField txtFormula;
    private javax.swing.JTextField txtOutput;
    private javax.swing.JTextField txtReportName;
    // End of variables declaration//GEN-END:variables
    /**
     * This DataSource Tree Cell renderer is used to add the icons for the tree
     * to make it more visible
     */
    class DataSourceTreeCellRenderer extends DefaultTreeCellRenderer {

        /**
         * Leaves get the column icon. Nodes labelled TABLES, VIEWS or PROCEDURES get their own
         * icons, checked after the leaf test, so a category node with no children still shows its
         * category icon.
         */
        public Component getTreeCellRendererComponent(
                JTree tree,
                Object value,
                boolean sel,
                boolean expanded,
                boolean leaf,
                int row,
                boolean hasFocus) {
            // The default renderer sets the text and selection colours first; the icon is then
            // overridden.
            super.getTreeCellRendererComponent(tree, value, sel,
                    expanded, leaf, row, hasFocus);
            if (leaf) {
                setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/columns.GIF")));
            }
            if (value.toString().equalsIgnoreCase("TABLES")) {
                setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/columns.GIF")));
            }
            if (value.toString().equalsIgnoreCase("VIEWS")) {
                setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/views.GIF")));
            }
            if (value.toString().equalsIgnoreCase("PROCEDURES")) {
                setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/procedure.GIF")));
            }

            return this;
        }
    }

}

package com.galrafen.iie.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Observer;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Query builder window shown as an internal frame. It holds the database tree, the lists of input
 * columns, operators, keys and where conditions, the formula table, and a set of dialogs built
 * once in initComponents: search condition, subquery, adhoc query, data preview, replace, order by
 * and report template selection. As a java.util.Observer it can receive update calls from an
 * Observable it is registered with.
 */
public class IIEConfig extends JInternalFrame implements Observer { 
    /**
     * Root of the database tree. Being a field initializer, it exists before any constructor code
     * runs initComponents, which builds treeDatabases on this node. Children added directly to the
     * node are not redrawn until the tree's DefaultTreeModel is reloaded or told about the insert.
     */
    private DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Root");    
    private JButton CloseDB;
    private JMenuItem MenuItemRemoveListItem;
    private JPopupMenu PopupMenuListitemremover;
    private JDialog adhocDialog;
    private JTabbedPane adhocQueryTabbedPane;
    private JButton btnAddFormula;
    private JButton btnAddtoReport;
    private JButton btnAscending;
    private JButton btnClearSelection;
    private JButton btnClose;
    private JButton btnCloseWindow;
    private JButton btnCopy;
    private JButton btnCustomizeReport;
    private JButton btnDescending;
    private JButton btnDesignReport;
    private JButton btnExecuteQuery;
    private JButton btnExportasXML;
    private JButton btnExporttoExcel;
    private JButton btnFilter;
    private JButton btnLocDesign;
    private JButton btnLocLoad;
    private JButton btnLocSave;
    private JButton btnLocSaveAs;
    private JButton btnLocView;
    private JButton btnMailasExcel;
    private JButton btnMailasXML;
    private JButton btnOpeninExcel;
    private JButton btnPlotBarGraph;
    private JButton btnPlotLineGraph;
    private JButton btnPlotPieGraph;
    private JButton btnSelectAll;
    private JButton btnSelectReport;
    private JButton btnSerDesign;
    private JButton btnSerLoad;
    private JButton btnSerPublish;
    private JButton btnSerView;
    private JButton btnSum;
    private JButton btnTranspose;
    private JButton btnUnfilter;
    private JButton btnUpdateFormula;
    private JComboBox cboSelectReport;
    private JCheckBox chkAddNull;
    private JCheckBox chkOptional;
    private JButton jButFirst;
    private JButton jButLast;
    private JButton jButNext;
    private JButton jButPrevious;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButtonCancel;
    private JButton jButtonClearFormula;
    private JButton jButtonOk;
    private JComboBox jComboBoxFormat;
    private JComboBox jComboBoxWhereOpt;
    private JDialog jDialogSearch;
    private JDialog jDialogSubquery;
    private JDialog jDlgReplace;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabelName;
    private JLabel jLabelName1;
    private JPanel jLocalPanel;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItemEditCondtion;
    private JMenuItem jMenuItemEditSubquery;
    private JMenuItem jMenuItemJoinCondition;
    private JMenuItem jMenuItemWhereCondition;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel25;
    private JPanel jPanel26;
    private JPanel jPanel27;
    private JPanel jPanel28;
    private JPanel jPanel29;
    private JPanel jPanel3;
    private JPanel jPanel31;
    private JPanel jPanel32;
    private JPanel jPanel33;
    private JPanel jPanel34;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JPopupMenu jPopupMenuDBTree;
    private JProgressBar jProgressBar1;
    private JButton jSQButtonCancel;
    private JButton jSQButtonOk;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JScrollPane jScrollPaneInputs;
    private JScrollPane jScrollPaneKey;
    private JScrollPane jScrollPaneOPt;
    private JScrollPane jScrollPaneWhere;
    private JSeparator jSeparator1;
    private JSeparator jSeparator10;
    private JSeparator jSeparator11;
    private JSeparator jSeparator12;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JList listInputs;
    
    /**
     * Builds the whole frame. Every component is created first, then each is configured and
     * placed, and pack() comes last. Creating all objects up front lets a section use a component
     * created for another part, such as jTextAreaSubQuery, which is placed inside the search
     * dialog further down.
     */
    private void initComponents() {
        jPopupMenuDBTree = new JPopupMenu();
        mnuItemInputCol = new JMenuItem();
        mnuInputColumnSubquery = new JMenuItem();
        jSeparator5 = new JSeparator();
        mnuItemNormalKeyRef = new JMenuItem();
        mnuItemCompositeKey = new JMenuItem();
        jSeparator6 = new JSeparator();
        jMenuItemWhereCondition = new JMenuItem();
        jMenuItemJoinCondition = new JMenuItem();
        jSeparator7 = new JSeparator();
        mnuItemAdhocQuery = new JMenuItem();
        mnuItemViewAllRows = new JMenuItem();
        // Dialogs made with new JDialog() have no owner window, so they are not tied to this
        // internal frame. The pack() at the end of this method sizes only the frame, not them.
        // Each one needs pack or setSize and a location before it is shown, or it opens at almost
        // no size.
        jDialogSearch = new JDialog();
        jLabelName = new JLabel();
        jTextFieldWhereCol = new JTextField();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jTextFieldWhereData = new JTextField();
        jComboBoxWhereOpt = new JComboBox<>();
        jPanel2 = new JPanel();
        jButtonOk = new JButton();
        jButtonCancel = new JButton();
        jPanel6 = new JPanel();
        chkAddNull = new JCheckBox();
        chkOptional = new JCheckBox();
        jScrollPane4 = new JScrollPane();
        jTextAreaSubQuery = new JTextArea();
        jlblFormat = new JLabel();
        jComboBoxFormat = new JComboBox<>();
        PopupMenuListitemremover = new JPopupMenu();
        MenuItemRemoveListItem = new JMenuItem();
        jMenuItemEditCondtion = new JMenuItem();
        jMenuItemEditSubquery = new JMenuItem();
        jSeparator3 = new JSeparator();
        mnuItemSum = new JMenuItem();
        mnuItemAverage = new JMenuItem();
        muItemRound = new JMenuItem();
        jSeparator4 = new JSeparator();
        mnuItemMin = new JMenuItem();
        mnuItemMax = new JMenuItem();
        mnuItemCount = new JMenuItem();
        jmnuItemUpper = new JMenuItem();
        jmnuItemLower = new JMenuItem();
        jmnuEditRow = new JMenuItem();
        jSeparator12 = new JSeparator();
        jmnuitemOrderby = new JMenuItem();
        selectReportDialog = new JDialog();
        lblSelectReport = new JLabel();
        cboSelectReport = new JComboBox<>();
        btnSelectReport = new JButton();
        adhocDialog = new JDialog();
        adhocQueryTabbedPane = new JTabbedPane();
        jSplitPane2 = new JSplitPane();
        jPanel7 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jPanel9 = new JPanel();
        btnExecuteQuery = new JButton();
        btnCloseWindow = new JButton();
        jButton1 = new JButton();
        lblWorkflowName = new JLabel();
        jPanel18 = new JPanel();
        jLabel4 = new JLabel();
        txtReportName = new JTextField();
        btnAddtoReport = new JButton();
        jSeparator8 = new JSeparator();
        jSeparator9 = new JSeparator();
        jPanel8 = new JPanel();
        jScrollPane3 = new JScrollPane();
        tblAdhocResult = new JTable();
        jPanel22 = new JPanel();
        jlblStatus = new JLabel();
        jlblResult = new JLabel();
        popmnuTab = new JPopupMenu();
        mnuItemAddTab = new JMenuItem();
        previewDialog = new JDialog();
        jToolBar2 = new JToolBar();
        btnAscending = new JButton();
        btnDescending = new JButton();
        jSeparator11 = new JSeparator();
        jSeparator53 = new JSeparator();
        btnTranspose = new JButton();
        btnFilter = new JButton();
        btnUnfilter = new JButton();
        jSeparator531 = new JSeparator();
        jSeparator5311 = new JSeparator();
        btnOpeninExcel = new JButton();
        btnExporttoExcel = new JButton();
        btnMailasExcel = new JButton();
        btnExportasXML = new JButton();
        btnMailasXML = new JButton();
        btnPlotLineGraph = new JButton();
        btnPlotBarGraph = new JButton();
        btnPlotPieGraph = new JButton();
        btnCustomizeReport = new JButton();
        btnSum = new JButton();
        btnCopy = new JButton();
        btnSelectAll = new JButton();
        btnClearSelection = new JButton();
        jPanel31 = new JPanel();
        jProgressBar1 = new JProgressBar();
        jPanel32 = new JPanel();
        btnDesignReport = new JButton();
        btnClose = new JButton();
        jPanel34 = new JPanel();
        lblPreviewStatus = new JLabel();
        lblPreviewStatusTxt = new JLabel();
        jPanel1 = new JPanel();
        tblScrollPane = new JScrollPane();
        jPanel33 = new JPanel();
        lblRowsDisplayed = new JLabel();
        jPanel10 = new JPanel();
        jButFirst = new JButton();
        jButPrevious = new JButton();
        jButNext = new JButton();
        jButLast = new JButton();
        jPanel11 = new JPanel();
        jTxtNoOfRows = new JTextField();
        jLabel14 = new JLabel();
        jLabel13 = new JLabel();
        jDialogSubquery = new JDialog();
        jLabel6 = new JLabel();
        jPanel12 = new JPanel();
        jSQButtonOk = new JButton();
        jSQButtonCancel = new JButton();
        jScrollPane5 = new JScrollPane();
        jTextAreaInputSubQuery = new JTextArea();
        jDlgReplace = new JDialog();
        jPanel16 = new JPanel();
        jbutReplace = new JButton();
        jbutReplaceAll = new JButton();
        jButton2 = new JButton();
        jbutFind = new JButton();
        jPanel17 = new JPanel();
        jLabelName1 = new JLabel();
        jtxtFind = new JTextField();
        jtxtReplace = new JTextField();
        jLabel7 = new JLabel();
        jLabel11 = new JLabel();
        jcmbReplaceList = new JComboBox<>();
        jdlgOrderby = new JDialog();
        jPanel24 = new JPanel();
        jSplitPane7 = new JSplitPane();
        jPanel25 = new JPanel();
        jSplitPane8 = new JSplitPane();
        jScrollPane6 = new JScrollPane();
        jlstInputCols = new JList<>();
        jPanel5 = new JPanel();
        jbutAdd = new JButton();
        jLabel5 = new JLabel();
        jbutRemove = new JButton();
        jPanel27 = new JPanel();
        jSplitPane9 = new JSplitPane();
        jlistOrderBy = new JScrollPane();
        jlstOrderby = new JList<>();
        jPanel26 = new JPanel();
        jbutUP = new JButton();
        jLabel9 = new JLabel();
        jbutDown = new JButton();
        jPanel23 = new JPanel();
        jbutOk = new JButton();
        jLabel8 = new JLabel();
        jbutCancel = new JButton();
        pnlTitle = new JPanel();
        jToolBar1 = new JToolBar();
        jServerPanel = new JPanel();
        btnSerPublish = new JButton();
        btnSerLoad = new JButton();
        btnSerView = new JButton();
        btnSerDesign = new JButton();
        jSeparator2 = new JSeparator();
        jSeparator10 = new JSeparator();
        jLocalPanel = new JPanel();
        btnLocSave = new JButton();
        btnLocSaveAs = new JButton();
        btnLocLoad = new JButton();
        btnLocView = new JButton();
        btnLocDesign = new JButton();
        jButton3 = new JButton();
        pnlCentre = new JPanel();
        jSplitPane1 = new JSplitPane();
        pnlTree = new JPanel();
        treeScrollPane = new JScrollPane();
        // The tree is built on rootNode, so it shows that node, labelled Root, as its top entry.
        treeDatabases = new JTree(rootNode);
        jTBDataBase = new JToolBar();
        jPanel15 = new JPanel();
        CloseDB = new JButton();
        jlblDatabase = new JLabel();
        pnlSelect = new JPanel();
        jSplitPane3 = new JSplitPane();
        jPanel13 = new JPanel();
        pnlList = new JPanel();
        jSplitPane6 = new JSplitPane();
        jSplitPane4 = new JSplitPane();
        jPanel19 = new JPanel();
        jScrollPaneInputs = new JScrollPane();
        listInputs = new JList<>();
        lblInput = new JLabel();
        jPanel20 = new JPanel();
        jScrollPaneOPt = new JScrollPane();
        listOperators = new JList<>();
        lblOpt = new JLabel();
        jSplitPane5 = new JSplitPane();
        jPanel21 = new JPanel();
        jScrollPaneKey = new JScrollPane();
        listKey = new JList<>();
        lblJoin = new JLabel();
        jPanel4 = new JPanel();
        jScrollPaneWhere = new JScrollPane();
        listWhere = new JList<>();
        lblWhere = new JLabel();
        jPanel28 = new JPanel();
        jbutUp = new JButton();
        jbutDownArrow = new JButton();
        pnlText = new JPanel();
        txtOutput = new JTextField();
        txtFormula = new JTextField();
        lblOutput = new JLabel();
        lblFormula = new JLabel();
        jPanel3 = new JPanel();
        btnAddFormula = new JButton();
        jButtonClearFormula = new JButton();
        btnUpdateFormula = new JButton();
        jPanel14 = new JPanel();
        pnlTable = new JPanel();
        jScrollPane2 = new JScrollPane();
        tblFormula = new JTable();
        jPanel29 = new JPanel();
        jbutUpTable = new JButton();
        jbutDownArrowTable = new JButton();
        pnlNext = new JPanel();
        jLabel1 = new JLabel();
        jpgrLoading = new JProgressBar();
        jMenuBar1 = new JMenuBar();
        mnuReport = new JMenu();
        mnuItemNewReport = new JMenuItem();
        jSeparator1 = new JSeparator();
        jmnuDeleteReport = new JMenuItem();
        mnuItemClose = new JMenuItem();
        jmnuEdit = new JMenu();
        jmnuFindReplace = new JMenuItem();
        mnuServer = new JMenu();
        mnuItemPublishServer = new JMenuItem();
        mnuItemLoadServer = new JMenuItem();
        mnuItemViewServer = new JMenuItem();
        mnuLocal = new JMenu();
        mnuItemSaveLocal = new JMenuItem();
        jmnuSaveAs = new JMenuItem();
        mnuItemLoadLocal = new JMenuItem();
        mnuItemViewLocal = new JMenuItem();
        jmnuView = new JMenu();
        jmnuItemViewDB = new JMenuItem();

        mnuItemInputCol.setText("Input Column");
        mnuItemInputCol.setName("mnuItemInputCol");
        mnuItemInputCol.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemInputColActionPerformed(evt);
            }
        });
        // Tree popup entries appear in the order added: the two input column items, separator, the
        // two key items, separator, search and join, separator, adhoc query and view all rows.
        jPopupMenuDBTree.add(mnuItemInputCol);

        mnuInputColumnSubquery.setText("Input Column as Subquery");
        mnuInputColumnSubquery.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuInputColumnSubqueryActionPerformed(evt);
            }
        });
        jPopupMenuDBTree.add(mnuInputColumnSubquery);
        jPopupMenuDBTree.add(jSeparator5);

        mnuItemNormalKeyRef.setText("Normal Key/ Reference");
        mnuItemNormalKeyRef.setName("mnuItemNormalKeyRef");
        mnuItemNormalKeyRef.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemNormalKeyRefActionPerformed(evt);
            }
        });
        jPopupMenuDBTree.add(mnuItemNormalKeyRef);

        mnuItemCompositeKey.setText("Composite Key/Reference");
        mnuItemCompositeKey.setName("mnuItemCompositeKey");
        mnuItemCompositeKey.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemCompositeKeyActionPerformed(evt);
            }
        });
        jPopupMenuDBTree.add(mnuItemCompositeKey);
        jPopupMenuDBTree.add(jSeparator6);

        jMenuItemWhereCondition.setText("Search Criteria");
        jMenuItemWhereCondition.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemWhereConditionActionPerformed(evt);
            }
        });
        jPopupMenuDBTree.add(jMenuItemWhereCondition);

        jMenuItemJoinCondition.setText("Join with");
        jMenuItemJoinCondition.setName("jMenuItemJoinCondition");
        jMenuItemJoinCondition.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemJoinConditionActionPerformed(evt);
            }
        });
        jPopupMenuDBTree.add(jMenuItemJoinCondition);
        jPopupMenuDBTree.add(jSeparator7);

        mnuItemAdhocQuery.setText("Adhoc Query/ Workflow");
        mnuItemAdhocQuery.setName("mnuItemAdhocQuery");
        mnuItemAdhocQuery.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemAdhocQueryActionPerformed(evt);
            }
        });
        jPopupMenuDBTree.add(mnuItemAdhocQuery);

        mnuItemViewAllRows.setText("View All Rows");
        mnuItemViewAllRows.setName("mnuItemViewAllRows");
        mnuItemViewAllRows.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemViewAllRowsActionPerformed(evt);
            }
        });
        jPopupMenuDBTree.add(mnuItemViewAllRows);

        jDialogSearch.getContentPane().setLayout(new GridBagLayout());

        jDialogSearch.setTitle("Search");
        // Modal: setVisible(true) on this dialog blocks the calling code until the dialog is
        // hidden again. The same applies to selectReportDialog, jDialogSubquery and jDlgReplace.
        jDialogSearch.setModal(true);
        jLabelName.setText("Column Name");
        // A fresh GridBagConstraints is made before each add, so the anchor, insets, fill or grid
        // position of the previous component do not carry over. GridBagLayout copies the
        // constraints when a component is added, so later changes to this object do not move
        // components that are already placed.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        // No gridx or gridy is set, so both stay RELATIVE. As the first component, the label takes
        // column 0 of row 0, and the field added next takes column 1.
        jDialogSearch.getContentPane().add(jLabelName, gridBagConstraints);

        jTextFieldWhereCol.setColumns(20);
        // Read-only to the user, so any column name it shows has to be set by code.
        jTextFieldWhereCol.setEditable(false);
        jTextFieldWhereCol.setMinimumSize(new Dimension(160, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jTextFieldWhereCol, gridBagConstraints);

        jLabel2.setText("Operator");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jLabel2, gridBagConstraints);

        jLabel3.setText("Value");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jLabel3, gridBagConstraints);

        jTextFieldWhereData.setColumns(20);
        jTextFieldWhereData.setMinimumSize(new Dimension(160, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jTextFieldWhereData, gridBagConstraints);

        // Operator choices in display order. The model is set before the listener below is added,
        // so filling it does not call jComboBoxWhereOptActionPerformed. Later, a setSelectedItem
        // from code fires the listener just as a user choice does.
        jComboBoxWhereOpt.setModel(new DefaultComboBoxModel<String>(new String[] { "=", ">", "<", "<=", ">=", "<>", "IN", "NOT IN" }));
        jComboBoxWhereOpt.setPreferredSize(new Dimension(150, 21));
        jComboBoxWhereOpt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBoxWhereOptActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jComboBoxWhereOpt, gridBagConstraints);

        jButtonOk.setText("Ok");
        jButtonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonOk);

        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonCancel);

        // Row map of the search dialog: 0 column name, 1 operator, 2 value, 3 format, 4 check
        // boxes, 5 buttons. Rows 4 and 5 span both columns through gridwidth 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        jDialogSearch.getContentPane().add(jPanel2, gridBagConstraints);

        chkAddNull.setText(" Include Null values");
        chkAddNull.setName("chkAddNull");
        // An ActionListener on a check box fires for user clicks and doClick only. Calling
        // setSelected from code changes the state without running chkAddNullActionPerformed.
        chkAddNull.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkAddNullActionPerformed(evt);
            }
        });
        jPanel6.add(chkAddNull);

        // No listener is attached to this box, so ticking it runs no code at that moment. Its
        // state has to be read later with isSelected.
        chkOptional.setText("Optional");
        chkOptional.setToolTipText("Optional Parameter");
        chkOptional.setName("chkAddNull");
        jPanel6.add(chkOptional);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jDialogSearch.getContentPane().add(jPanel6, gridBagConstraints);

        jScrollPane4.setMinimumSize(new Dimension(500, 100));
        jScrollPane4.setPreferredSize(new Dimension(500, 100));
        jScrollPane4.setViewportView(jTextAreaSubQuery);
        jTextAreaSubQuery.getAccessibleContext().setAccessibleName("TxtSubquery");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        // This scroll pane is put in the same cell, column 1 row 2, as jTextFieldWhereData.
        // GridBagLayout gives both the one cell, sized for the larger 500 x 100 pane, so which of
        // the two the user sees depends on their visibility.
        jDialogSearch.getContentPane().add(jScrollPane4, gridBagConstraints);
        jScrollPane4.getAccessibleContext().setAccessibleName("jScrollPane4");

        jlblFormat.setText("Format");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jlblFormat, gridBagConstraints);

        // Editable combo with no model set here. It starts empty, and the user may type a format
        // that is not in the list. For a typed value getSelectedIndex returns -1, so the text has
        // to be read through getSelectedItem or the editor.
        jComboBoxFormat.setEditable(true);
        jComboBoxFormat.setPreferredSize(new Dimension(150, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jDialogSearch.getContentPane().add(jComboBoxFormat, gridBagConstraints);

        // Context menu for the condition lists: remove, edit condition, edit input columns, the
        // aggregate and string functions, edit row and Order By. Items appear in the order they
        // are added below, with separators between the groups.
        PopupMenuListitemremover.setName("PopupMenuListitemremover");

        MenuItemRemoveListItem.setText("Remove Item");
        MenuItemRemoveListItem.setName("MenuItemRemoveListItem");
        MenuItemRemoveListItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                MenuItemRemoveListItemActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(MenuItemRemoveListItem);

        jMenuItemEditCondtion.setText("Edit Search Condition");
        jMenuItemEditCondtion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemEditCondtionActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(jMenuItemEditCondtion);

        jMenuItemEditSubquery.setText("Edit Input Columns");
        jMenuItemEditSubquery.setName("EditSubquery");
        jMenuItemEditSubquery.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemEditSubqueryActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(jMenuItemEditSubquery);
        PopupMenuListitemremover.add(jSeparator3);

        mnuItemSum.setText("Sum()");
        mnuItemSum.setName("mnuItemSum");
        mnuItemSum.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemSumActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(mnuItemSum);

        mnuItemAverage.setText("Avg()");
        mnuItemAverage.setName("mnuItemAverage");
        mnuItemAverage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemAverageActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(mnuItemAverage);

        muItemRound.setText("Round()");
        muItemRound.setName("mnuItemRound");
        muItemRound.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                muItemRoundActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(muItemRound);
        PopupMenuListitemremover.add(jSeparator4);

        mnuItemMin.setText("Min()");
        mnuItemMin.setName("mnuItemMin");
        mnuItemMin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemMinActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(mnuItemMin);

        mnuItemMax.setText("Max()");
        mnuItemMax.setName("mnuItemMax");
        mnuItemMax.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemMaxActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(mnuItemMax);

        mnuItemCount.setText("Count()");
        mnuItemCount.setName("mnuItemCount");
        mnuItemCount.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemCountActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(mnuItemCount);

        jmnuItemUpper.setText("Upper()");
        jmnuItemUpper.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuItemUpperActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(jmnuItemUpper);

        jmnuItemLower.setText("Lower()");
        jmnuItemLower.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuItemLowerActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(jmnuItemLower);

        jmnuEditRow.setText("Edit Row");
        jmnuEditRow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuEditRowActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(jmnuEditRow);
        PopupMenuListitemremover.add(jSeparator12);

        jmnuitemOrderby.setText("Order By");
        jmnuitemOrderby.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuitemOrderbyActionPerformed(evt);
            }
        });
        PopupMenuListitemremover.add(jmnuitemOrderby);

        selectReportDialog.getContentPane().setLayout(new GridBagLayout());

        selectReportDialog.setTitle("Select Report Template");
        selectReportDialog.setModal(true);
        selectReportDialog.setName("selectReportDialog");
        selectReportDialog.setResizable(false);
        lblSelectReport.setText("Report Templates");
        lblSelectReport.setName("lblSelectReport");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        selectReportDialog.getContentPane().add(lblSelectReport, gridBagConstraints);

        // No model is set here, so the combo starts empty. Templates have to be put into it before
        // the dialog is of any use.
        cboSelectReport.setName("cboSelectReport");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        selectReportDialog.getContentPane().add(cboSelectReport, gridBagConstraints);

        btnSelectReport.setText("Load");
        btnSelectReport.setName("btnSelectReport");
        btnSelectReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSelectReportActionPerformed(evt);
            }
        });
        // Default constraints: the Load button takes the next free column of row 0, to the right
        // of the combo box.
        selectReportDialog.getContentPane().add(btnSelectReport, new GridBagConstraints());

        adhocDialog.getContentPane().setLayout(new GridBagLayout());

        // Not modal, unlike the search and subquery dialogs. Showing it returns at once and the
        // frame behind it stays usable while it is open.
        adhocDialog.setTitle("Adhoc Query");
        adhocDialog.setName("adhocDialog");

        adhocQueryTabbedPane.setBorder(new BevelBorder(BevelBorder.RAISED));
        adhocQueryTabbedPane.setPreferredSize(new Dimension(586, 538));
        // Both release and click are handled. Java reports the popup trigger on mousePressed on
        // some platforms and on mouseReleased on others, and no pressed handler is registered
        // here. popmnuTab is not installed with setComponentPopupMenu, so it appears only when
        // code calls show on it.
        adhocQueryTabbedPane.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                adhocQueryTabbedPaneMouseReleased(evt);
            }

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                adhocQueryTabbedPaneMouseClicked(evt);
            }
        });

        // Because the split is vertical, this 180-pixel offset is measured from the top. It leaves
        // about 180 pixels for the query area, whose panel prefers 140.
        jSplitPane2.setDividerLocation(180);
        jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);

        jPanel7.setLayout(new GridBagLayout());

        jPanel7.setPreferredSize(new Dimension(584, 140));
        jScrollPane1.setPreferredSize(new Dimension(354, 115));
        jTextArea1.setColumns(50);
        jTextArea1.setRows(7);
        jScrollPane1.setViewportView(jTextArea1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel7.add(jScrollPane1, gridBagConstraints);

        jPanel9.setLayout(new GridBagLayout());

        btnExecuteQuery.setText("Execute");
        btnExecuteQuery.setName("btnExecuteQuery");
        btnExecuteQuery.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExecuteQueryActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(4, 15, 4, 4);
        jPanel9.add(btnExecuteQuery, gridBagConstraints);

        btnCloseWindow.setText("Close Window");
        btnCloseWindow.setName("btnCloseWindow");
        btnCloseWindow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCloseWindowActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel9.add(btnCloseWindow, gridBagConstraints);

        jButton1.setText("Create as Procedure");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel9.add(jButton1, gridBagConstraints);

        lblWorkflowName.setName("lblWorkflowName");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        jPanel9.add(lblWorkflowName, gridBagConstraints);

        jPanel18.setLayout(new GridBagLayout());

        jLabel4.setText("Save as View");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 4, 0, 4);
        jPanel18.add(jLabel4, gridBagConstraints);

        txtReportName.setColumns(10);
        txtReportName.setName("txtReportName");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel18.add(txtReportName, gridBagConstraints);

        btnAddtoReport.setText("Save");
        btnAddtoReport.setName("btnAddtoReport");
        btnAddtoReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAddtoReportActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 4, 0, 4);
        jPanel18.add(btnAddtoReport, gridBagConstraints);

        jSeparator8.setOrientation(SwingConstants.VERTICAL);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        jPanel18.add(jSeparator8, gridBagConstraints);

        jSeparator9.setOrientation(SwingConstants.VERTICAL);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        jPanel18.add(jSeparator9, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 4, 0, 4);
        jPanel9.add(jPanel18, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel7.add(jPanel9, gridBagConstraints);

        // In a VERTICAL_SPLIT pane the left component is drawn on top and the right one below. The
        // query text and its buttons sit above, and the results table is set as the right
        // component under it.
        jSplitPane2.setLeftComponent(jPanel7);

        jPanel8.setLayout(new GridBagLayout());

        jPanel8.setPreferredSize(new Dimension(584, 350));
        jScrollPane3.setPreferredSize(new Dimension(584, 330));
        jScrollPane3.setAutoscrolls(true);
        // Placeholder model of four rows of nulls under generic titles. Showing real results means
        // giving tblAdhocResult a new model.
        tblAdhocResult.setModel(new DefaultTableModel(
                new Object[][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
                ));
        // With auto-resize off, columns keep their own widths. jScrollPane3 shows a horizontal
        // scroll bar when they are wider than the view, instead of squeezing every column into 584
        // pixels.
        tblAdhocResult.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tblAdhocResult.setName("tblAdhocResult");
        jScrollPane3.setViewportView(tblAdhocResult);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel8.add(jScrollPane3, gridBagConstraints);

        jPanel22.setLayout(new BoxLayout(jPanel22, BoxLayout.X_AXIS));

        jlblStatus.setText("Status: ");
        jPanel22.add(jlblStatus);

        jPanel22.add(jlblResult);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel8.add(jPanel22, gridBagConstraints);

        jSplitPane2.setRightComponent(jPanel8);

        adhocQueryTabbedPane.addTab("Adhoc Query", jSplitPane2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        adhocDialog.getContentPane().add(adhocQueryTabbedPane, gridBagConstraints);

        popmnuTab.setName("popmnuTab");

        mnuItemAddTab.setText("Add Tab");
        mnuItemAddTab.setName("mnuItemAddTab");
        mnuItemAddTab.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemAddTabActionPerformed(evt);
            }
        });
        popmnuTab.add(mnuItemAddTab);

        previewDialog.getContentPane().setLayout(new GridBagLayout());

        // Not modal either. Code that shows the preview carries on straight away instead of
        // waiting for the window to close.
        previewDialog.setTitle("DataPreview Window");
        previewDialog.setName("previewDialog");
        // Not floatable, so the toolbar cannot be dragged out of the preview dialog.
        jToolBar2.setFloatable(false);
        // Each icon path is absolute on the classpath. If the file is missing, getResource returns
        // null and the ImageIcon constructor throws a NullPointerException, so one absent image
        // stops initComponents and the frame is never built. The same holds for every getResource
        // call in this method, the frame icon and the menu icons included.
        btnAscending.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/ascending.gif")));
        btnAscending.setToolTipText("sort ascending ");
        // A null border leaves only the icon. These toolbar buttons have no visible edge, and the
        // tooltip is their only text.
        btnAscending.setBorder(null);
        btnAscending.setName("btnAscending");
        btnAscending.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAscendingActionPerformed(evt);
            }
        });
        jToolBar2.add(btnAscending);

        btnDescending.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/descending.gif")));
        btnDescending.setToolTipText("sort descending");
        btnDescending.setBorder(null);
        btnDescending.setName("btnDescending");
        btnDescending.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDescendingActionPerformed(evt);
            }
        });
        jToolBar2.add(btnDescending);

        jSeparator11.setOrientation(SwingConstants.VERTICAL);
        jSeparator11.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        // A vertical bar 3 pixels wide and at most 40 high. Minimum and preferred height 0 let the
        // toolbar decide the height.
        jSeparator11.setMaximumSize(new Dimension(3, 40));
        jSeparator11.setMinimumSize(new Dimension(3, 0));
        jSeparator11.setPreferredSize(new Dimension(3, 0));
        jToolBar2.add(jSeparator11);

        jSeparator53.setOrientation(SwingConstants.VERTICAL);
        jSeparator53.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jSeparator53.setMaximumSize(new Dimension(3, 40));
        jSeparator53.setMinimumSize(new Dimension(3, 0));
        jSeparator53.setPreferredSize(new Dimension(3, 0));
        jToolBar2.add(jSeparator53);

        btnTranspose.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/transpose.gif")));
        btnTranspose.setToolTipText("transpose table");
        btnTranspose.setBorder(null);
        btnTranspose.setName("btnTranspose");
        btnTranspose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnTransposeActionPerformed(evt);
            }
        });
        jToolBar2.add(btnTranspose);

        btnFilter.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/filter_column.gif")));
        btnFilter.setToolTipText("Filter values");
        btnFilter.setBorder(null);
        btnFilter.setName("btnFilter");
        btnFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnFilterActionPerformed(evt);
            }
        });
        jToolBar2.add(btnFilter);

        btnUnfilter.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/unfilter_column.gif")));
        btnUnfilter.setToolTipText("Unfilter");
        btnUnfilter.setBorder(null);
        btnUnfilter.setName("btnUnfilter");
        btnUnfilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnUnfilterActionPerformed(evt);
            }
        });
        jToolBar2.add(btnUnfilter);

        jSeparator531.setOrientation(SwingConstants.VERTICAL);
        jSeparator531.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jSeparator531.setMaximumSize(new Dimension(3, 40));
        jToolBar2.add(jSeparator531);

        jSeparator5311.setOrientation(SwingConstants.VERTICAL);
        jSeparator5311.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jSeparator5311.setMaximumSize(new Dimension(3, 40));
        jSeparator5311.setMinimumSize(new Dimension(3, 0));
        jSeparator5311.setPreferredSize(new Dimension(3, 0));
        jToolBar2.add(jSeparator5311);

        btnOpeninExcel.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/open_in_xl.gif")));
        btnOpeninExcel.setToolTipText("Open in Excel");
        btnOpeninExcel.setBorder(null);
        btnOpeninExcel.setName("btnOpeninExcel");
        btnOpeninExcel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOpeninExcelActionPerformed(evt);
            }
        });
        jToolBar2.add(btnOpeninExcel);

        btnExporttoExcel.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/export_to_XL.gif")));
        btnExporttoExcel.setToolTipText("Export to Excel");
        btnExporttoExcel.setBorder(null);
        btnExporttoExcel.setName("btnExporttoExcel");
        btnExporttoExcel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExporttoExcelActionPerformed(evt);
            }
        });
        jToolBar2.add(btnExporttoExcel);

        btnMailasExcel.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/mail_as_XL.gif")));
        btnMailasExcel.setToolTipText("Mail as Excel");
        btnMailasExcel.setBorder(null);
        btnMailasExcel.setName("btnMailasExcel");
        btnMailasExcel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnMailasExcelActionPerformed(evt);
            }
        });
        jToolBar2.add(btnMailasExcel);

        btnExportasXML.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/export_to_xml.gif")));
        btnExportasXML.setToolTipText("Export as XML");
        btnExportasXML.setBorder(null);
        btnExportasXML.setName("btnExportasXML");
        btnExportasXML.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExportasXMLActionPerformed(evt);
            }
        });
        jToolBar2.add(btnExportasXML);

        btnMailasXML.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/mail_as_xl_file.gif")));
        btnMailasXML.setToolTipText("Mail as XML");
        btnMailasXML.setBorder(null);
        btnMailasXML.setName("btnMailasXML");
        btnMailasXML.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnMailasXMLActionPerformed(evt);
            }
        });
        jToolBar2.add(btnMailasXML);

        btnPlotLineGraph.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/line_graph.gif")));
        btnPlotLineGraph.setToolTipText("Plot Line Graph");
        btnPlotLineGraph.setBorder(null);
        btnPlotLineGraph.setName("btnPlotLineGraph");
        btnPlotLineGraph.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPlotLineGraphActionPerformed(evt);
            }
        });
        jToolBar2.add(btnPlotLineGraph);

        btnPlotBarGraph.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/bar_graph.gif")));
        btnPlotBarGraph.setToolTipText("Plot Bar Graph");
        btnPlotBarGraph.setBorder(null);
        btnPlotBarGraph.setName("btnPlotBarGraph");
        btnPlotBarGraph.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPlotBarGraphActionPerformed(evt);
            }
        });
        jToolBar2.add(btnPlotBarGraph);

        btnPlotPieGraph.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/pie_graph.gif")));
        btnPlotPieGraph.setToolTipText("Plot Pie Graph");
        btnPlotPieGraph.setBorder(null);
        btnPlotPieGraph.setName("btnPlotPieGraph");
        btnPlotPieGraph.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPlotPieGraphActionPerformed(evt);
            }
        });
        jToolBar2.add(btnPlotPieGraph);

        btnCustomizeReport.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/print_report.gif")));
        btnCustomizeReport.setToolTipText("Customize Report");
        btnCustomizeReport.setBorder(null);
        btnCustomizeReport.setName("btnCustomizeReport");
        btnCustomizeReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCustomizeReportActionPerformed(evt);
            }
        });
        jToolBar2.add(btnCustomizeReport);

        btnSum.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/sum.gif")));
        btnSum.setToolTipText("Sum Selected Values");
        btnSum.setBorder(null);
        btnSum.setName("btnSum");
        btnSum.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSumActionPerformed(evt);
            }
        });
        jToolBar2.add(btnSum);

        btnCopy.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/copy.gif")));
        btnCopy.setToolTipText("Copy Selected Values");
        btnCopy.setBorder(null);
        btnCopy.setName("btnCopy");
        btnCopy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCopyActionPerformed(evt);
            }
        });
        jToolBar2.add(btnCopy);

        btnSelectAll.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/select_all.gif")));
        btnSelectAll.setToolTipText("Select All");
        btnSelectAll.setBorder(null);
        btnSelectAll.setName("btnSelectAll");
        btnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSelectAllActionPerformed(evt);
            }
        });
        jToolBar2.add(btnSelectAll);

        btnClearSelection.setIcon(new ImageIcon(getClass().getResource("/resources/newpics/deselect_all.gif")));
        btnClearSelection.setToolTipText("Clear Selection");
        btnClearSelection.setBorder(null);
        btnClearSelection.setName("btnClearSelection");
        btnClearSelection.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnClearSelectionActionPerformed(evt);
            }
        });
        jToolBar2.add(btnClearSelection);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The toolbar is row 0 of the preview dialog; the paging bar is row 1, the table panel row
        // 2 and the status row 3. Rows 0 and 2 both have weighty 1.0, so extra height is split
        // between them: 100 extra pixels give 50 to each. The toolbar fills only horizontally and
        // is anchored north-west, so its share stays as empty space below it.
        previewDialog.getContentPane().add(jToolBar2, gridBagConstraints);

        jPanel31.setLayout(new GridBagLayout());

        jProgressBar1.setMinimumSize(new Dimension(200, 16));
        jProgressBar1.setPreferredSize(new Dimension(200, 16));
        gridBagConstraints = new GridBagConstraints();
        // Column map of the status row: 0 status labels, 1 Design Report and Close, 3 progress
        // bar. Column 2 holds nothing, so it gets no width.
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel31.add(jProgressBar1, gridBagConstraints);

        btnDesignReport.setText("Design Report");
        btnDesignReport.setName("btnDesignReport");
        btnDesignReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDesignReportActionPerformed(evt);
            }
        });
        jPanel32.add(btnDesignReport);

        btnClose.setText("Close");
        btnClose.setName("btnClose");
        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCloseActionPerformed(evt);
            }
        });
        jPanel32.add(btnClose);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel31.add(jPanel32, gridBagConstraints);

        jPanel34.setLayout(new GridBagLayout());

        lblPreviewStatus.setText("Status :");
        lblPreviewStatus.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        lblPreviewStatus.setName("lblPreviewStatus");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel34.add(lblPreviewStatus, gridBagConstraints);

        // A single space rather than empty text. Width and height are pinned at 200 x 16 below, so
        // a longer status message is cut short with an ellipsis.
        lblPreviewStatusTxt.setText(" ");
        lblPreviewStatusTxt.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        lblPreviewStatusTxt.setMaximumSize(new Dimension(200, 16));
        lblPreviewStatusTxt.setMinimumSize(new Dimension(200, 16));
        lblPreviewStatusTxt.setName("lblPreviewStatusTxt");
        lblPreviewStatusTxt.setPreferredSize(new Dimension(200, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel34.add(lblPreviewStatusTxt, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel31.add(jPanel34, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        previewDialog.getContentPane().add(jPanel31, gridBagConstraints);

        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setMinimumSize(new Dimension(32, 302));
        tblScrollPane.setName("tblScrollPane");
        // A preferred width of 4 keeps this pane from asking for width. With fill BOTH and weight
        // 1.0 it takes whatever the dialog gives. No view is put into it in this method, so it
        // stays blank until code sets one.
        tblScrollPane.setPreferredSize(new Dimension(4, 400));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel1.add(tblScrollPane, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        previewDialog.getContentPane().add(jPanel1, gridBagConstraints);

        jPanel33.setLayout(new GridBagLayout());

        jPanel33.setMinimumSize(new Dimension(378, 30));
        jPanel33.setPreferredSize(new Dimension(378, 30));
        lblRowsDisplayed.setText(" Rows Displayed : ");
        lblRowsDisplayed.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        // The 30 x 10 sizes matter little. With fill BOTH and weightx 1.0, the label stretches
        // over the free width of the paging bar.
        lblRowsDisplayed.setMaximumSize(new Dimension(30, 10));
        lblRowsDisplayed.setMinimumSize(new Dimension(30, 10));
        lblRowsDisplayed.setName("lblPreviewStatusTxt");
        lblRowsDisplayed.setPreferredSize(new Dimension(30, 10));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel33.add(lblRowsDisplayed, gridBagConstraints);

        jButFirst.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/first.gif")));
        jButFirst.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButFirstActionPerformed(evt);
            }
        });
        jPanel10.add(jButFirst);

        jButPrevious.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/previous.gif")));
        jButPrevious.setMaximumSize(new Dimension(40, 25));
        jButPrevious.setMinimumSize(new Dimension(40, 25));
        jButPrevious.setPreferredSize(new Dimension(40, 25));
        jButPrevious.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButPreviousActionPerformed(evt);
            }
        });
        jPanel10.add(jButPrevious);

        jButNext.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/next.gif")));
        jButNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButNextActionPerformed(evt);
            }
        });
        jPanel10.add(jButNext);

        jButLast.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/last.gif")));
        jButLast.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButLastActionPerformed(evt);
            }
        });
        jPanel10.add(jButLast);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        jPanel33.add(jPanel10, gridBagConstraints);

        jPanel11.setLayout(new GridBagLayout());

        jTxtNoOfRows.setMinimumSize(new Dimension(40, 21));
        jTxtNoOfRows.setPreferredSize(new Dimension(40, 21));
        // The rows-per-page value is taken only when focus is lost. There is no action listener,
        // so pressing Enter alone does not apply it. Focus is also lost when the user switches to
        // another window.
        jTxtNoOfRows.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTxtNoOfRowsFocusLost(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        // REMAINDER makes the field the last cell of its row in jPanel11. The label sits in column
        // 3 and the blank spacer in column 2, and the empty columns 0 and 1 get no width.
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel11.add(jTxtNoOfRows, gridBagConstraints);

        jLabel14.setText("No Of Rows Per Page:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel11.add(jLabel14, gridBagConstraints);

        jLabel13.setText("   ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel11.add(jLabel13, gridBagConstraints);

        // Default constraints put this panel in the next free column of row 0, to the right of the
        // navigation buttons in column 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel33.add(jPanel11, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        previewDialog.getContentPane().add(jPanel33, gridBagConstraints);

        jDialogSubquery.getContentPane().setLayout(new GridBagLayout());

        jDialogSubquery.setTitle("SubQuery");
        jDialogSubquery.setModal(true);
        // componentShown runs each time the dialog is made visible, not only the first time.
        // jDialogSubqueryComponentShown therefore runs on every open.
        jDialogSubquery.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                jDialogSubqueryComponentShown(evt);
            }
        });
        jLabel6.setText("Value");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jDialogSubquery.getContentPane().add(jLabel6, gridBagConstraints);

        jSQButtonOk.setText("Ok");
        jSQButtonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jSQButtonOkActionPerformed(evt);
            }
        });
        jPanel12.add(jSQButtonOk);

        jSQButtonCancel.setText("Cancel");
        jSQButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jSQButtonCancelActionPerformed(evt);
            }
        });
        jPanel12.add(jSQButtonCancel);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        jDialogSubquery.getContentPane().add(jPanel12, gridBagConstraints);

        jScrollPane5.setMinimumSize(new Dimension(500, 100));
        jScrollPane5.setPreferredSize(new Dimension(500, 100));
        // Word wrapping keeps long subqueries inside the 500-pixel-wide pane, so it needs no
        // horizontal scroll bar.
        jTextAreaInputSubQuery.setLineWrap(true);
        jTextAreaInputSubQuery.setWrapStyleWord(true);
        jScrollPane5.setViewportView(jTextAreaInputSubQuery);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jDialogSubquery.getContentPane().add(jScrollPane5, gridBagConstraints);

        jDlgReplace.getContentPane().setLayout(new GridBagLayout());

        jDlgReplace.setTitle("Search");
        jDlgReplace.setModal(true);
        jPanel16.setLayout(new GridBagLayout());

        jbutReplace.setText("Replace");
        jbutReplace.setMaximumSize(new Dimension(89, 25));
        jbutReplace.setMinimumSize(new Dimension(89, 25));
        jbutReplace.setPreferredSize(new Dimension(89, 25));
        jbutReplace.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutReplaceActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel16.add(jbutReplace, gridBagConstraints);

        jbutReplaceAll.setText("Replace All");
        jbutReplaceAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutReplaceAllActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel16.add(jbutReplaceAll, gridBagConstraints);

        jButton2.setText("Cancel");
        jButton2.setMaximumSize(new Dimension(89, 25));
        jButton2.setMinimumSize(new Dimension(89, 25));
        jButton2.setPreferredSize(new Dimension(89, 25));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        jPanel16.add(jButton2, gridBagConstraints);

        jbutFind.setText("Find");
        jbutFind.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutFindActionPerformed(evt);
            }
        });
        // Find gets default constraints. GridBagLayout therefore puts it in column 1 rather than
        // in column 0 with Replace, Replace All and Cancel.
        jPanel16.add(jbutFind, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        // The button panel goes in column 1, to the right of the find and replace fields in column
        // 0.
        jDlgReplace.getContentPane().add(jPanel16, gridBagConstraints);

        jPanel17.setLayout(new GridBagLayout());

        jPanel17.setMaximumSize(new Dimension(233, 56));
        jPanel17.setMinimumSize(new Dimension(233, 56));
        jLabelName1.setText("Find What");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel17.add(jLabelName1, gridBagConstraints);

        jtxtFind.setPreferredSize(new Dimension(150, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        // jtxtFind keeps the default grid position and lands beside its label in row 0. Replace
        // With and Replace List use rows 2 and 3, so row 1 is empty and takes no height.
        jPanel17.add(jtxtFind, gridBagConstraints);

        jtxtReplace.setPreferredSize(new Dimension(150, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel17.add(jtxtReplace, gridBagConstraints);

        jLabel7.setText("Replace With");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel17.add(jLabel7, gridBagConstraints);

        jLabel11.setText("Replace List");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel17.add(jLabel11, gridBagConstraints);

        // The two scopes offered for Replace, in this order.
        jcmbReplaceList.setModel(new DefaultComboBoxModel<String>(new String[] { "DataBase", "Schema" }));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel17.add(jcmbReplaceList, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        jDlgReplace.getContentPane().add(jPanel17, gridBagConstraints);

        jdlgOrderby.getContentPane().setLayout(new GridBagLayout());

        // Not modal and not resizable. Showing it does not block, and it keeps the fixed sizes set
        // on its panels below: a 565 x 328 outer panel and a 270-pixel divider.
        jdlgOrderby.setTitle("Order By");
        jdlgOrderby.setResizable(false);
        jPanel24.setLayout(new GridBagLayout());

        jPanel24.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel24.setMinimumSize(new Dimension(565, 328));
        jPanel24.setPreferredSize(new Dimension(565, 328));
        jPanel24.setRequestFocusEnabled(false);
        jSplitPane7.setDividerLocation(270);
        jSplitPane7.setDividerSize(7);
        jSplitPane7.setMinimumSize(new Dimension(561, 323));
        jSplitPane7.setPreferredSize(new Dimension(561, 330));
        jPanel25.setLayout(new GridBagLayout());

        jPanel25.setMinimumSize(new Dimension(0, 0));
        jPanel25.setPreferredSize(new Dimension(50, 160));
        jSplitPane8.setDividerLocation(200);
        jSplitPane8.setMinimumSize(new Dimension(50, 158));
        jSplitPane8.setPreferredSize(new Dimension(269, 158));
        jScrollPane6.setBorder(new TitledBorder(null, "Input Columns", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));
        jScrollPane6.setMinimumSize(new Dimension(30, 158));
        jScrollPane6.setPreferredSize(new Dimension(210, 158));
        jlstInputCols.setName("jlistCols");
        jScrollPane6.setViewportView(jlstInputCols);

        jSplitPane8.setLeftComponent(jScrollPane6);
        jPanel5.setLayout(new GridBagLayout());

        jPanel5.setMinimumSize(new Dimension(10, 158));
        jPanel5.setPreferredSize(new Dimension(57, 158));
        // Style 1 is Font.BOLD and 11 is the point size. If no font of this name is installed,
        // Java substitutes its default logical font, so the button can look different on different
        // systems.
        jbutAdd.setFont(new Font("MS Sans Serif", 1, 11));
        jbutAdd.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/Add.gif")));
        jbutAdd.setToolTipText("Add");
        jbutAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutAddActionPerformed(evt);
            }
        });
        jPanel5.add(jbutAdd, new GridBagConstraints());

        // An empty label with preferred size 0 x 10 that acts as a 10-pixel gap between Add and
        // Remove. jLabel9 does the same between Move Up and Move Down.
        jLabel5.setPreferredSize(new Dimension(0, 10));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel5.add(jLabel5, gridBagConstraints);

        jbutRemove.setFont(new Font("MS Sans Serif", 1, 11));
        jbutRemove.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/Remove.gif")));
        jbutRemove.setToolTipText("Remove");
        jbutRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutRemoveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        jPanel5.add(jbutRemove, gridBagConstraints);

        jSplitPane8.setRightComponent(jPanel5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel25.add(jSplitPane8, gridBagConstraints);

        jSplitPane7.setLeftComponent(jPanel25);
        jPanel27.setLayout(new GridBagLayout());

        jPanel27.setMinimumSize(new Dimension(50, 160));
        jPanel27.setPreferredSize(new Dimension(269, 160));
        jSplitPane9.setDividerLocation(200);
        jSplitPane9.setMinimumSize(new Dimension(30, 158));
        jSplitPane9.setPreferredSize(new Dimension(269, 158));
        jlistOrderBy.setBorder(new TitledBorder(null, "Orderby Columns", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));
        jlistOrderBy.setMinimumSize(new Dimension(210, 158));
        jlistOrderBy.setPreferredSize(new Dimension(210, 158));
        jlstOrderby.setName("jlistCols");
        jlistOrderBy.setViewportView(jlstOrderby);

        jSplitPane9.setLeftComponent(jlistOrderBy);
        jPanel26.setLayout(new GridBagLayout());

        jPanel26.setMinimumSize(new Dimension(10, 158));
        jPanel26.setPreferredSize(new Dimension(60, 158));
        jbutUP.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/up_arrow.gif")));
        jbutUP.setToolTipText("Move Up");
        jbutUP.setMaximumSize(new Dimension(63, 25));
        jbutUP.setMinimumSize(new Dimension(63, 25));
        jbutUP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutUPActionPerformed(evt);
            }
        });
        jPanel26.add(jbutUP, new GridBagConstraints());

        jLabel9.setPreferredSize(new Dimension(0, 10));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel26.add(jLabel9, gridBagConstraints);

        jbutDown.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/down_arrow.gif")));
        jbutDown.setToolTipText("Move Down");
        jbutDown.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutDownActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        jPanel26.add(jbutDown, gridBagConstraints);

        jSplitPane9.setRightComponent(jPanel26);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel27.add(jSplitPane9, gridBagConstraints);

        jSplitPane7.setRightComponent(jPanel27);
        // Default constraints with no fill or weight, so the split pane keeps its own size inside
        // jPanel24 instead of stretching.
        jPanel24.add(jSplitPane7, new GridBagConstraints());

        jdlgOrderby.getContentPane().add(jPanel24, new GridBagConstraints());

        jPanel23.setLayout(new GridBagLayout());

        jbutOk.setText("OK");
        jbutOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutOkActionPerformed(evt);
            }
        });
        jPanel23.add(jbutOk, new GridBagConstraints());

        // Ten spaces make the gap between OK and Cancel. Cancel is set to column 4, but columns 2
        // and 3 are empty and take no width, so this label is the only spacing.
        jLabel8.setText("          ");
        jPanel23.add(jLabel8, new GridBagConstraints());

        jbutCancel.setText("Cancel");
        jbutCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutCancelActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        jPanel23.add(jbutCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(6, 0, 6, 0);
        jdlgOrderby.getContentPane().add(jPanel23, gridBagConstraints);

        // A JInternalFrame's default close operation, DISPOSE_ON_CLOSE, is not changed, so the
        // close box disposes this frame.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("Information Integration Engine ");
        setFrameIcon(new ImageIcon(getClass().getResource("/resources/iieserver/ReportManager.JPG")));
        // Preferred size of the whole internal frame. The pack() at the end uses it, so the frame
        // opens at 800 x 600 even though pnlSelect asks for more.
        setPreferredSize(new Dimension(800, 600));
        pnlTitle.setLayout(new GridBagLayout());

        pnlTitle.setToolTipText("Information Integration Engine");
        pnlTitle.setMinimumSize(new Dimension(444, 30));
        pnlTitle.setPreferredSize(new Dimension(498, 30));
        jToolBar1.setBorder(null);
        jToolBar1.setPreferredSize(new Dimension(498, 35));
        jServerPanel.setLayout(new GridBagLayout());

        jServerPanel.setMinimumSize(new Dimension(125, 26));
        jServerPanel.setPreferredSize(new Dimension(125, 26));
        btnSerPublish.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/save_server.gif")));
        btnSerPublish.setToolTipText("Publish to Server");
        btnSerPublish.setBorder(null);
        btnSerPublish.setMaximumSize(new Dimension(26, 26));
        btnSerPublish.setMinimumSize(new Dimension(26, 26));
        btnSerPublish.setPreferredSize(new Dimension(26, 26));
        btnSerPublish.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSerPublishActionPerformed(evt);
            }
        });
        btnSerPublish.addMouseListener(new MouseAdapter() {
            public void mouseExited(MouseEvent evt) {
                btnSerPublishMouseExited(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                btnSerPublishMouseEntered(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        jServerPanel.add(btnSerPublish, gridBagConstraints);

        btnSerLoad.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/open_server.gif")));
        btnSerLoad.setToolTipText("Load From Server");
        btnSerLoad.setBorder(null);
        btnSerLoad.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSerLoad.setMaximumSize(new Dimension(26, 26));
        btnSerLoad.setMinimumSize(new Dimension(26, 26));
        btnSerLoad.setPreferredSize(new Dimension(26, 26));
        btnSerLoad.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSerLoadActionPerformed(evt);
            }
        });
        btnSerLoad.addMouseListener(new MouseAdapter() {
            public void mouseExited(MouseEvent evt) {
                btnSerLoadMouseExited(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                btnSerLoadMouseEntered(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jServerPanel.add(btnSerLoad, gridBagConstraints);

        btnSerView.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/server_view.gif")));
        btnSerView.setToolTipText("View Data From Server");
        btnSerView.setBorder(null);
        btnSerView.setMaximumSize(new Dimension(26, 26));
        btnSerView.setMinimumSize(new Dimension(26, 26));
        btnSerView.setPreferredSize(new Dimension(26, 26));
        btnSerView.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSerViewActionPerformed(evt);
            }
        });
        btnSerView.addMouseListener(new MouseAdapter() {
            public void mouseExited(MouseEvent evt) {
                btnSerViewMouseExited(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                btnSerViewMouseEntered(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // An 8-pixel right inset separates the first three server buttons from Design Report in
        // Server.
        gridBagConstraints.insets = new Insets(0, 0, 0, 8);
        jServerPanel.add(btnSerView, gridBagConstraints);

        btnSerDesign.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/report_designer_server.gif")));
        btnSerDesign.setToolTipText("Design Report in Server");
        btnSerDesign.setBorder(null);
        btnSerDesign.setMaximumSize(new Dimension(26, 26));
        btnSerDesign.setMinimumSize(new Dimension(26, 26));
        btnSerDesign.setPreferredSize(new Dimension(26, 26));
        btnSerDesign.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSerDesignActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weighty = 1.0;
        jServerPanel.add(btnSerDesign, gridBagConstraints);

        jToolBar1.add(jServerPanel);

        jSeparator2.setOrientation(SwingConstants.VERTICAL);
        jSeparator2.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jSeparator2.setMinimumSize(new Dimension(2, 2));
        jSeparator2.setPreferredSize(new Dimension(2, 2));
        jToolBar1.add(jSeparator2);

        jSeparator10.setBackground(new Color(204, 204, 204));
        jSeparator10.setOrientation(SwingConstants.VERTICAL);
        jSeparator10.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jSeparator10.setMinimumSize(new Dimension(2, 2));
        jSeparator10.setPreferredSize(new Dimension(2, 2));
        jToolBar1.add(jSeparator10);

        jLocalPanel.setLayout(new GridBagLayout());

        jLocalPanel.setMinimumSize(new Dimension(150, 26));
        jLocalPanel.setPreferredSize(new Dimension(150, 26));
        btnLocSave.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/save.gif")));
        btnLocSave.setToolTipText("Save in Local");
        btnLocSave.setBorder(null);
        btnLocSave.setMaximumSize(new Dimension(26, 26));
        btnLocSave.setMinimumSize(new Dimension(26, 26));
        btnLocSave.setPreferredSize(new Dimension(26, 26));
        btnLocSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLocSaveActionPerformed(evt);
            }
        });
        btnLocSave.addMouseListener(new MouseAdapter() {
            public void mouseExited(MouseEvent evt) {
                btnLocSaveMouseExited(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                btnLocSaveMouseEntered(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weighty = 1.0;
        jLocalPanel.add(btnLocSave, gridBagConstraints);

        btnLocSaveAs.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/save_as.gif")));
        btnLocSaveAs.setToolTipText("Save As to Local");
        btnLocSaveAs.setBorder(null);
        btnLocSaveAs.setMaximumSize(new Dimension(26, 26));
        btnLocSaveAs.setMinimumSize(new Dimension(26, 26));
        btnLocSaveAs.setPreferredSize(new Dimension(26, 26));
        btnLocSaveAs.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLocSaveAsActionPerformed(evt);
            }
        });
        jLocalPanel.add(btnLocSaveAs, new GridBagConstraints());

        btnLocLoad.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/open.gif")));
        btnLocLoad.setToolTipText("Load From Local");
        btnLocLoad.setBorder(null);
        btnLocLoad.setMaximumSize(new Dimension(26, 26));
        btnLocLoad.setMinimumSize(new Dimension(26, 26));
        btnLocLoad.setPreferredSize(new Dimension(26, 26));
        btnLocLoad.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLocLoadActionPerformed(evt);
            }
        });
        btnLocLoad.addMouseListener(new MouseAdapter() {
            public void mouseExited(MouseEvent evt) {
                btnLocLoadMouseExited(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                btnLocLoadMouseEntered(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jLocalPanel.add(btnLocLoad, gridBagConstraints);

        btnLocView.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/view.gif")));
        btnLocView.setToolTipText("View Data From Local");
        btnLocView.setBorder(null);
        btnLocView.setMaximumSize(new Dimension(26, 26));
        btnLocView.setMinimumSize(new Dimension(26, 26));
        btnLocView.setPreferredSize(new Dimension(26, 26));
        btnLocView.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLocViewActionPerformed(evt);
            }
        });
        btnLocView.addMouseListener(new MouseAdapter() {
            public void mouseExited(MouseEvent evt) {
                btnLocViewMouseExited(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                btnLocViewMouseEntered(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jLocalPanel.add(btnLocView, gridBagConstraints);

        btnLocDesign.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/report_designer_local.gif")));
        btnLocDesign.setToolTipText("Design Report in Local");
        btnLocDesign.setBorder(null);
        btnLocDesign.setMaximumSize(new Dimension(26, 26));
        btnLocDesign.setMinimumSize(new Dimension(26, 26));
        btnLocDesign.setPreferredSize(new Dimension(26, 26));
        btnLocDesign.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLocDesignActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weighty = 1.0;
        jLocalPanel.add(btnLocDesign, gridBagConstraints);

        jButton3.setIcon(new ImageIcon(getClass().getResource("/resources/TT_logo_small.gif")));
        jButton3.setMaximumSize(new Dimension(30, 25));
        jButton3.setMinimumSize(new Dimension(30, 25));
        jButton3.setPreferredSize(new Dimension(30, 25));
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jLocalPanel.add(jButton3, new GridBagConstraints());

        jToolBar1.add(jLocalPanel);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        pnlTitle.add(jToolBar1, gridBagConstraints);

        // The content pane of a JInternalFrame uses BorderLayout. The title toolbar goes north,
        // the work area centre, and the hint with its progress bar south.
        getContentPane().add(pnlTitle, BorderLayout.NORTH);

        pnlCentre.setLayout(new GridBagLayout());

        // The divider is 200 pixels from the left, matching pnlTree's preferred width of 200.
        jSplitPane1.setDividerLocation(200);
        jSplitPane1.setDividerSize(7);
        // One-touch arrows on the divider let the user collapse the tree side or the query side
        // with a single click.
        jSplitPane1.setOneTouchExpandable(true);
        pnlTree.setLayout(new GridBagLayout());

        pnlTree.setMinimumSize(new Dimension(100, 100));
        pnlTree.setPreferredSize(new Dimension(200, 400));
        treeScrollPane.setMinimumSize(new Dimension(100, 100));
        treeScrollPane.setPreferredSize(new Dimension(78, 324));
        treeScrollPane.setAutoscrolls(true);
        // 32767 is Short.MAX_VALUE, the usual Swing value for no practical maximum. The same value
        // is used on jTBDataBase, CloseDB and jlblDatabase.
        treeDatabases.setMaximumSize(new Dimension(32767, 32767));
        treeDatabases.setMinimumSize(new Dimension(100, 100));
        treeDatabases.setName("treeDatabases");
        treeDatabases.setVisibleRowCount(10);
        treeDatabases.setAutoscrolls(true);
        treeDatabases.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                treeDatabasesKeyReleased(evt);
            }
        });
        // Release and click are handled and press is not, so popup triggers that a platform
        // reports on press do not reach these handlers. jPopupMenuDBTree is not installed on the
        // tree with setComponentPopupMenu; it appears only when code calls show on it.
        treeDatabases.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                treeDatabasesMouseReleased(evt);
            }

            public void mouseClicked(MouseEvent evt) {
                treeDatabasesMouseClicked(evt);
            }
        });
        // Selection events come from mouse and keyboard alike. When a node is chosen, this fires
        // in addition to the click and key handlers above, so the same choice can reach more than
        // one handler.
        treeDatabases.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent evt) {
                treeDatabasesValueChanged(evt);
            }
        });

        treeScrollPane.setViewportView(treeDatabases);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlTree.add(treeScrollPane, gridBagConstraints);

        jTBDataBase.setBorder(new BevelBorder(BevelBorder.RAISED));
        jTBDataBase.setMaximumSize(new Dimension(32767, 32767));
        jTBDataBase.setMinimumSize(new Dimension(190, 19));
        jTBDataBase.setName("Database");
        jTBDataBase.setPreferredSize(new Dimension(190, 19));
        jTBDataBase.setRequestFocusEnabled(false);
        // -1 is DebugGraphics.NONE_OPTION. It switches debug drawing off for this toolbar; it does
        // not turn on every debug option.
        jTBDataBase.setDebugGraphicsOptions(-1);
        jPanel15.setLayout(new GridBagLayout());

        jPanel15.setMinimumSize(new Dimension(78, 15));
        jPanel15.setPreferredSize(new Dimension(78, 15));
        CloseDB.setText("x");
        CloseDB.setBorder(new EmptyBorder(new Insets(1, 1, 1, 1)));
        CloseDB.setMaximumSize(new Dimension(32767, 32767));
        CloseDB.setMinimumSize(new Dimension(15, 20));
        CloseDB.setName("TBDatabaseClose");
        CloseDB.setPreferredSize(new Dimension(15, 20));
        CloseDB.setRolloverEnabled(true);
        CloseDB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CloseDBActionPerformed(evt);
            }
        });
        CloseDB.addMouseListener(new MouseAdapter() {
            public void mouseExited(MouseEvent evt) {
                CloseDBMouseExited(evt);
            }
        });
        CloseDB.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent evt) {
                CloseDBMouseMoved(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 0, 1);
        jPanel15.add(CloseDB, gridBagConstraints);

        jlblDatabase.setText("DataBases");
        jlblDatabase.setMaximumSize(new Dimension(32767, 32767));
        jlblDatabase.setMinimumSize(new Dimension(53, 19));
        jlblDatabase.setPreferredSize(new Dimension(53, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel15.add(jlblDatabase, gridBagConstraints);

        jTBDataBase.add(jPanel15);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        pnlTree.add(jTBDataBase, gridBagConstraints);

        jTBDataBase.getAccessibleContext().setAccessibleName("TBDataBase");
        jTBDataBase.getAccessibleContext().setAccessibleDescription("TBDataBase");
        jSplitPane1.setLeftComponent(pnlTree);

        pnlSelect.setLayout(new GridBagLayout());

        // The preferred 1000 x 600 is more than an 800 x 600 frame can give. The split pane sets
        // this panel's real size from the space right of the divider.
        pnlSelect.setPreferredSize(new Dimension(1000, 600));
        jSplitPane3.setDividerSize(7);
        jSplitPane3.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane3.setOneTouchExpandable(true);
        jPanel13.setLayout(new GridBagLayout());

        jPanel13.setMaximumSize(new Dimension(300, 290));
        jPanel13.setMinimumSize(new Dimension(300, 100));
        jPanel13.setPreferredSize(new Dimension(300, 290));
        pnlList.setLayout(new GridBagLayout());

        pnlList.setMinimumSize(new Dimension(202, 100));
        pnlList.setPreferredSize(new Dimension(888, 200));
        // Divider offsets in pixels: 350 between the inputs and operators pair and the keys and
        // where pair, 275 between inputs and operators, and 150 between keys and where.
        jSplitPane6.setDividerLocation(350);
        jSplitPane6.setDividerSize(7);
        jSplitPane4.setDividerLocation(275);
        jSplitPane4.setDividerSize(7);
        jSplitPane4.setMinimumSize(new Dimension(100, 57));
        jSplitPane4.setPreferredSize(new Dimension(300, 165));
        jPanel19.setLayout(new GridBagLayout());

        jPanel19.setMinimumSize(new Dimension(25, 55));
        jPanel19.setPreferredSize(new Dimension(250, 163));
        // Inputs, keys and where get a DefaultListModel so items can be added and removed through
        // the model. listOperators gets no model here and keeps JList's default empty, read-only
        // model, so it shows nothing until setModel or setListData is called.
        listInputs.setModel(new DefaultListModel<>());
        listInputs.setName("listInputs");
        listInputs.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                listInputsMouseClicked(evt);
            }
        });

        jScrollPaneInputs.setViewportView(listInputs);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel19.add(jScrollPaneInputs, gridBagConstraints);

        lblInput.setFont(new java.awt.Font("Arial", 1, 12));
        lblInput.setText("Input Columns");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel19.add(lblInput, gridBagConstraints);

        jSplitPane4.setLeftComponent(jPanel19);

        jPanel20.setLayout(new GridBagLayout());

        jPanel20.setMinimumSize(new Dimension(25, 55));
        jPanel20.setPreferredSize(new Dimension(50, 163));
        jScrollPaneOPt.setMinimumSize(new Dimension(50, 24));
        jScrollPaneOPt.setPreferredSize(new Dimension(50, 132));
        listOperators.setName("listOperators");
        listOperators.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                listOperatorsMouseClicked(evt);
            }
        });

        jScrollPaneOPt.setViewportView(listOperators);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel20.add(jScrollPaneOPt, gridBagConstraints);

        lblOpt.setFont(new java.awt.Font("Arial", 1, 12));
        lblOpt.setText("Operators");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel20.add(lblOpt, gridBagConstraints);

        jSplitPane4.setRightComponent(jPanel20);

        jSplitPane6.setLeftComponent(jSplitPane4);

        jSplitPane5.setDividerLocation(150);
        jSplitPane5.setDividerSize(7);
        jSplitPane5.setMinimumSize(new Dimension(100, 57));
        jSplitPane5.setPreferredSize(new Dimension(400, 165));
        jPanel21.setLayout(new GridBagLayout());

        jPanel21.setMinimumSize(new Dimension(25, 55));
        jPanel21.setPreferredSize(new Dimension(150, 163));
        listKey.setModel(new DefaultListModel<>());
        listKey.setName("listKey");
        // Release and click handlers, like the tree's. PopupMenuListitemremover is not attached to
        // this or any other list here, so it shows only when code calls show on it.
        listKey.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                listKeyMouseReleased(evt);
            }

            public void mouseClicked(MouseEvent evt) {
                listKeyMouseClicked(evt);
            }
        });

        jScrollPaneKey.setViewportView(listKey);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel21.add(jScrollPaneKey, gridBagConstraints);

        lblJoin.setFont(new java.awt.Font("Arial", 1, 12));
        lblJoin.setText("Key(s)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel21.add(lblJoin, gridBagConstraints);

        jSplitPane5.setLeftComponent(jPanel21);

        jPanel4.setLayout(new GridBagLayout());

        jPanel4.setMinimumSize(new Dimension(25, 55));
        jPanel4.setPreferredSize(new Dimension(250, 163));
        listWhere.setModel(new DefaultListModel<>());
        listWhere.setName("listWhere");
        listWhere.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                listWhereMouseClicked(evt);
            }
        });

        jScrollPaneWhere.setViewportView(listWhere);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel4.add(jScrollPaneWhere, gridBagConstraints);

        lblWhere.setFont(new java.awt.Font("Arial", 1, 12));
        lblWhere.setText(" Where Condition (s)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel4.add(lblWhere, gridBagConstraints);

        jPanel28.setLayout(new GridBagLayout());

        jbutUp.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/IIE_UP.gif")));
        jbutUp.setMaximumSize(new Dimension(30, 20));
        jbutUp.setMinimumSize(new Dimension(30, 20));
        jbutUp.setPreferredSize(new Dimension(30, 20));
        jbutUp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutUpActionPerformed(evt);
            }
        });
        jPanel28.add(jbutUp, new GridBagConstraints());

        jbutDownArrow.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/IIE_DOWN.gif")));
        jbutDownArrow.setMaximumSize(new Dimension(30, 20));
        jbutDownArrow.setMinimumSize(new Dimension(30, 20));
        jbutDownArrow.setPreferredSize(new Dimension(30, 20));
        jbutDownArrow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutDownArrowActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel28.add(jbutDownArrow, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        // The up and down buttons sit in column 1, beside the where list in column 0 of row 1.
        jPanel4.add(jPanel28, gridBagConstraints);

        jSplitPane5.setRightComponent(jPanel4);

        jSplitPane6.setRightComponent(jSplitPane5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlList.add(jSplitPane6, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // pnlList spans rows 0 to 2 of jPanel13 and takes all the spare height. pnlText below it
        // has no weighty, so it stays near its preferred height of 100 pixels.
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel13.add(pnlList, gridBagConstraints);

        pnlText.setLayout(new GridBagLayout());

        pnlText.setBorder(new BevelBorder(BevelBorder.LOWERED));
        pnlText.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        pnlText.setMinimumSize(new Dimension(180, 100));
        pnlText.setPreferredSize(new Dimension(180, 100));
        txtOutput.setName("txtOutput");
        // keyTyped runs before the typed character is inserted into the field. During
        // txtOutputKeyTyped, getText does not yet include that character, and consuming the event
        // keeps it out of the field.
        txtOutput.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtOutputFocusLost(evt);
            }
        });
        txtOutput.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtOutputKeyTyped(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        pnlText.add(txtOutput, gridBagConstraints);

        txtFormula.setName("txtFormula");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        pnlText.add(txtFormula, gridBagConstraints);

        lblOutput.setHorizontalAlignment(SwingConstants.LEFT);
        lblOutput.setText("Output Name");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        pnlText.add(lblOutput, gridBagConstraints);

        lblFormula.setHorizontalAlignment(SwingConstants.LEFT);
        lblFormula.setText("Formula formed");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        pnlText.add(lblFormula, gridBagConstraints);

        btnAddFormula.setText("Add Formula");
        btnAddFormula.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAddFormulaActionPerformed(evt);
            }
        });
        jPanel3.add(btnAddFormula);

        jButtonClearFormula.setText("Clear Formula");
        jButtonClearFormula.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonClearFormulaActionPerformed(evt);
            }
        });
        jPanel3.add(jButtonClearFormula);

        btnUpdateFormula.setText("Update Formula");
        // Update starts disabled, and nothing in this method enables it.
        btnUpdateFormula.setEnabled(false);
        btnUpdateFormula.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnUpdateFormulaActionPerformed(evt);
            }
        });
        jPanel3.add(btnUpdateFormula);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        pnlText.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridheight = GridBagConstraints.RELATIVE;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        jPanel13.add(pnlText, gridBagConstraints);

        jSplitPane3.setLeftComponent(jPanel13);

        jPanel14.setLayout(new GridBagLayout());

        jPanel14.setMaximumSize(new Dimension(550, 140));
        jPanel14.setMinimumSize(new Dimension(300, 100));
        jPanel14.setPreferredSize(new Dimension(550, 140));
        // CardLayout with a single card. The name "card2" given when adding is the key that
        // show(pnlTable, ...) must match exactly.
        pnlTable.setLayout(new CardLayout());

        pnlTable.setPreferredSize(new Dimension(510, 100));
        jScrollPane2.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jScrollPane2.setPreferredSize(new Dimension(500, 406));
        // Two columns, formula name and formula, and no rows at the start.
        tblFormula.setModel(new DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Formula name", "Formula"
                }
                ) {
            // One flag per column, read by column index in isCellEditable. Both are false, so
            // users cannot edit formula cells in place. Code can still change cells with
            // setValueAt, because DefaultTableModel does not check this array. If a third column
            // is added to the header list without a third flag here, isCellEditable throws
            // ArrayIndexOutOfBoundsException as soon as the table asks about that column.
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tblFormula.setName("tblFormula");
        tblFormula.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tblFormulaMouseClicked(evt);
            }
        });

        jScrollPane2.setViewportView(tblFormula);

        pnlTable.add(jScrollPane2, "card2");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel14.add(pnlTable, gridBagConstraints);

        jPanel29.setLayout(new GridBagLayout());

        jbutUpTable.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/IIE_UP.gif")));
        jbutUpTable.setMaximumSize(new Dimension(30, 20));
        jbutUpTable.setMinimumSize(new Dimension(30, 20));
        jbutUpTable.setPreferredSize(new Dimension(30, 20));
        jbutUpTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutUpTableActionPerformed(evt);
            }
        });
        jPanel29.add(jbutUpTable, new GridBagConstraints());

        jbutDownArrowTable.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/IIE_DOWN.gif")));
        jbutDownArrowTable.setMaximumSize(new Dimension(30, 20));
        jbutDownArrowTable.setMinimumSize(new Dimension(30, 20));
        jbutDownArrowTable.setPreferredSize(new Dimension(30, 20));
        jbutDownArrowTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbutDownArrowTableActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel29.add(jbutDownArrowTable, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(8, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        jPanel14.add(jPanel29, gridBagConstraints);

        jSplitPane3.setRightComponent(jPanel14);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlSelect.add(jSplitPane3, gridBagConstraints);

        jSplitPane1.setRightComponent(pnlSelect);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlCentre.add(jSplitPane1, gridBagConstraints);

        getContentPane().add(pnlCentre, BorderLayout.CENTER);

        pnlNext.setLayout(new GridBagLayout());

        // The hint refers to the tree popup built at the top of this method. That popup comes up
        // from a right click on a node.
        jLabel1.setText("Right Click after selecting a tree node");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        pnlNext.add(jLabel1, gridBagConstraints);

        jpgrLoading.setMaximumSize(new Dimension(32767, 216));
        jpgrLoading.setMinimumSize(new Dimension(350, 16));
        jpgrLoading.setPreferredSize(new Dimension(350, 16));
        pnlNext.add(jpgrLoading, new GridBagConstraints());

        getContentPane().add(pnlNext, BorderLayout.SOUTH);

        mnuReport.setText("Report");
        mnuReport.setName("mnuReport");
        mnuItemNewReport.setText("New...");
        mnuItemNewReport.setName("mnuItemNewReport");
        mnuItemNewReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemNewReportActionPerformed(evt);
            }
        });
        mnuReport.add(mnuItemNewReport);

        mnuReport.add(jSeparator1);

        jmnuDeleteReport.setText("Delete ");
        jmnuDeleteReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuDeleteReportActionPerformed(evt);
            }
        });
        mnuReport.add(jmnuDeleteReport);

        mnuItemClose.setText("Close");
        mnuItemClose.setName("mnuItemClose");
        mnuItemClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemCloseActionPerformed(evt);
            }
        });
        mnuReport.add(mnuItemClose);

        jMenuBar1.add(mnuReport);

        jmnuEdit.setText("Edit");
        jmnuFindReplace.setText("Replace");
        jmnuFindReplace.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuFindReplaceActionPerformed(evt);
            }
        });
        jmnuEdit.add(jmnuFindReplace);

        jMenuBar1.add(jmnuEdit);

        mnuServer.setText("Server");
        mnuItemPublishServer.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/save_server.gif")));
        mnuItemPublishServer.setText("Publish to Server");
        mnuItemPublishServer.setName("mnuItemSaveReport");
        mnuItemPublishServer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemPublishServerActionPerformed(evt);
            }
        });
        mnuServer.add(mnuItemPublishServer);

        mnuItemLoadServer.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/open_server.gif")));
        mnuItemLoadServer.setText("Load From Server");
        mnuItemLoadServer.setName("mnuItemOpenReport");
        mnuItemLoadServer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemLoadServerActionPerformed(evt);
            }
        });
        mnuServer.add(mnuItemLoadServer);

        mnuItemViewServer.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/server_view.gif")));
        mnuItemViewServer.setText("View Result From Server");
        mnuItemViewServer.setName("mnuItemViewData");
        mnuItemViewServer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemViewServerActionPerformed(evt);
            }
        });
        mnuServer.add(mnuItemViewServer);

        jMenuBar1.add(mnuServer);

        mnuLocal.setText("Local");
        mnuItemSaveLocal.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/save.gif")));
        mnuItemSaveLocal.setText("Save to Local");
        mnuItemSaveLocal.setName("mnuItemSaveReport");
        mnuItemSaveLocal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemSaveLocalActionPerformed(evt);
            }
        });
        mnuLocal.add(mnuItemSaveLocal);

        jmnuSaveAs.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/save_as.gif")));
        jmnuSaveAs.setText("Save As to Local");
        jmnuSaveAs.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuSaveAsActionPerformed(evt);
            }
        });
        mnuLocal.add(jmnuSaveAs);

        mnuItemLoadLocal.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/open.gif")));
        mnuItemLoadLocal.setText("Load From Local");
        mnuItemLoadLocal.setName("mnuItemOpenReport");
        mnuItemLoadLocal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemLoadLocalActionPerformed(evt);
            }
        });
        mnuLocal.add(mnuItemLoadLocal);

        mnuItemViewLocal.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/view.gif")));
        mnuItemViewLocal.setText("View Result From Local");
        mnuItemViewLocal.setName("mnuItemViewData");
        mnuItemViewLocal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuItemViewLocalActionPerformed(evt);
            }
        });
        mnuLocal.add(mnuItemViewLocal);

        jMenuBar1.add(mnuLocal);
        // setLabel on a menu sets the same text that setText would.
        jmnuView.setLabel("View");
        jmnuItemViewDB.setLabel("DataBases");
        jmnuItemViewDB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuItemViewDBActionPerformed(evt);
            }
        });
        jmnuView.add(jmnuItemViewDB);
        jMenuBar1.add(jmnuView);

        // On a JInternalFrame, setJMenuBar places the menu bar inside this frame, not on the
        // enclosing application window.
        setJMenuBar(jMenuBar1);

        // pack() has to come last. It sizes the frame from the preferred sizes of everything added
        // above, including the menu bar. It sizes only this frame, not the dialogs built here.
        pack();
    }
}

package com.galrafen.iie.ui;
import com.galrafen.common.tools.treebuilder.ui.TreeBuilderFrame;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.common.ui.FileNameDialogUI;
import com.galrafen.common.utils.ParamValidation;
import com.galrafen.common.utils.SaveReportTemplate;
import com.galrafen.common.utils.TTTextField;
import com.galrafen.iie.engine.IIE_Database_lookup;
import com.galrafen.iie.engine.dao.RulesExecutor;
import com.galrafen.iie.engine.metadata.SchemaTreeFactory;
import com.galrafen.iie.engine.metadata.SchemaTreeInterface;
import com.galrafen.iie.utils.DataConnect;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.iie.utils.ReadElements;
import com.galrafen.iie.utils.ReadIIEServerConfig;
import com.galrafen.iie.utils.ReadRules;
import com.galrafen.iie.utils.UNGStringTokenizer;
import com.galrafen.iie.utils.XML_DIE;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;
import com.galrafen.rep.ui.dataContainer.table.IIETable;
import com.galrafen.rep.ui.dataContainer.table.IIETableModel;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.Util;
import com.galrafen.reporttool.bean.ReportBean;
import com.galrafen.reporttool.ui.DesignReportTemplate;
import com.galrafen.reporttool.util.RnWReportTemplate;
import com.galrafen.truetransact.uicomponent.CDateField;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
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
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * This internal frame builds the configuration designer UI and registers as an Observer. Each
 * constructor builds the components, fills the aggregate map, records the screen size, and
 * populates the view from a Vector of database connections.
 *
 * Query builder window shown as an internal frame. It holds the database tree, the lists of input
 * columns, operators, keys and where conditions, the formula table, and a set of dialogs built
 * once in initComponents: search condition, subquery, adhoc query, data preview, replace, order by
 * and report template selection. As a java.util.Observer it can receive update calls from an
 * Observable it is registered with.
 *
 * Configuration window: event handlers, formula and table helpers,
 * and paging logic.
 *
 * Internal frame that edits the input, key, where and order-by lists and the formula table, and
 * passes result-table actions on to previewTable.
 *
 * Internal frame that runs ad hoc queries against the configured database connections, saves a
 * query as a view or a procedure, and starts server reports from saved templates.
 *
 * Description: This is IIE Report Generator itself which holds menubar,left panel components,
 * table,and a popup menu.This invokes internalframes UI like IIE_new_home
 */
public class IIEConfig extends JInternalFrame implements Observer {

    /**
     * One logger is shared by all instances of this frame.
     */
    private static Logger logger = Logger.getLogger(IIEConfig.class.getName());// Logger
    private static final String IIE_ROOT_VARIABLE = "IIE_HOME";
    private IIEServerConfig iieServerConfig;
    private Vector selectedNodes;
    private javax.swing.JList selectedListObject;
    private Vector confgDatabase = null;
    /**
     * The tree root is created per instance with the label "Root".
     * Root of the database tree. Being a field initializer, it exists before any constructor code
     * runs initComponents, which builds treeDatabases on this node. Children added directly to the
     * node are not redrawn until the tree's DefaultTreeModel is reloaded or told about the insert.
     */
    private DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Root");
    /**
     * This starts as an empty Vector, but either constructor overwrites it. The no-argument
     * constructor may leave it null.
     */
    private Vector databaseArgs = new Vector();
    private DefaultListModel joinModel = new DefaultListModel();
    /**
     * This holds a 0x0 size until a constructor replaces it with the screen size.
     */
    private Dimension screensize = new Dimension();
    /**
     * This separate frame is given the columns icon in the no-argument constructor.
     */
    private JFrame ImageFrame = new JFrame();
    private IIETable previewTable = new IIETable();
    private LinkedHashMap paramLinkedHashMap = new LinkedHashMap();
    private LinkedHashMap orderbyMap = new LinkedHashMap();
    /**
     * Field name of java.sql.Types to its value, in the order reflection returned them.
     */
    private LinkedHashMap sqlTypesMap = new LinkedHashMap();
    /**
     * This stays true until the first column or operator is placed in a new formula. It is set
     * back to true after each formula is added.
     */
    private boolean boolTotalString = true;
    private boolean isJoinWith = false;
    private boolean isEdited = false;
    private boolean isInputEdited = false;
    private boolean blnInputSubquery = false;
    private boolean isSubquery = false;
    private boolean isColumnNodeSelected = false;
    private boolean isTableNodeSelected = false;
    private boolean isServer = false;
    private boolean isAllUsers = false;
    private boolean isOkClicked = false;
    private boolean isDesignReport = false;
    private boolean blnRemoved = false;
    private boolean blnOrderBy = false;
    private String configName = "";
    private String keyString = "";
    private String Total = "";
    private String leftCol = "";
    private String rightCol;
    private String strSubquery;
    private String functionName = "";
    private String strkeyPressed = "";
    private String xmlString = "";
    /**
     * The row start is kept as text, beginning at "0", rather than as an int.
     */
    private String strRowStart = "0";
    private String strTitle = "";
    private String strCursorOp = "";
    /**
     * Keys are aggregate function names; values are the text searched for in checkForAggrFunc.
     */
    private LinkedHashMap aggrHashmap = new LinkedHashMap();
    private ParameterBean leftJoinKey;
    private ParameterBean paramBeanWhereListElement;
    private ParameterBean paramBeanInputListElement;
    private int no_of_rows_per_page;
    private int intRowValue = 0;
    private int intTotNumRows;
    private int intRowsRetrived;
    private int countList = 0;
    /**
     * 100 is the starting value passed to the formula check and restored after each formula is
     * added.
     */
    private int lastDataType = 100;    
    private int functionPosition = 0;
    /**
     * These two distinct values tell the view and procedure creation modes apart. They must stay
     * different from each other.
     * Codes for adhocQueryToReport: 1 creates a view and 2 creates a procedure.
     */
    private int CREATE_AS_VIEW = 1;
    private int CREATE_AS_PROC = 2;
    /**
     * -1 is outside every valid table row index, so this initial value cannot be mistaken for a
     * real row.
     * -1 means no formula row is being edited.
     */
    private int intTableRowClicked = -1;
    /**
     * This starts at -1 for the same reason as intTableRowClicked.
     * -1 means no formula row has been clicked.
     */
    private int intFormulaClicked = -1;
    private int intstatic = 0;
    private DefaultListModel inputListmodel = new DefaultListModel();
    private DefaultListModel outputListmodel = new DefaultListModel();
    private DefaultListModel listInputCols = new DefaultListModel();
    private DefaultListModel tmplistInputCols = new DefaultListModel();
    public ParamValidation paramValidation = new ParamValidation();

    private EnvironmentVariables env = new EnvironmentVariables();
    /**
     * Field initializers run before either constructor body, so this path is fixed once per
     * instance, before initComponents. It joins with a backslash: if IIE_HOME is C:\iie the result
     * is C:\iie\FileServer.
     */
    private String envStr = (String) env.get(IIE_ROOT_VARIABLE) + "\\FileServer";

    // <editor-fold defaultstate="collapsed" desc="Creates new form IIEConfig">
    /**
     * Creates new form IIEConfig
     */
    public IIEConfig() {
        initComponents();

        // The aggregate map is filled after initComponents, once per instance.
        setAggrHashMap();
        strTitle = getTitle();
        // The screen size is captured once at construction. Later display changes are not
        // reflected in screensize.
        screensize = Toolkit.getDefaultToolkit().getScreenSize();
        // getResource returns null when the GIF is not on the classpath, and ImageIcon then
        // throws. In that case construction fails here, after initComponents has already run.
        ImageFrame.setIconImage(new ImageIcon(getClass().getResource("/resources/iieserver/columns.GIF")).getImage());
        // The null check guards only populateComponents. The second constructor passes argHome
        // straight through with no such check.
        if (ClientContext.getInstance().getDatabaseConnections() != null) {
            populateComponents(ClientContext.getInstance().getDatabaseConnections());
        }
        // This is stored even when the client context has no connections, so databaseArgs can be
        // null here. Any later reader must allow for that.
        databaseArgs = ClientContext.getInstance().getDatabaseConnections();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Creates new form IIEConfig">
    /**
     * Creates new form IIEConfig
     */
    public IIEConfig(Vector argHome, String configName) {
        // The name is stored first so that it is available for the title suffix set at the end of
        // this constructor.
        this.configName = configName;
        this.databaseArgs = argHome;
        strTitle = getTitle();
        // strTitle is read before initComponents in this constructor, while the no-argument
        // constructor reads it after. Keep that order in mind if initComponents sets the title.
        initComponents();

        setAggrHashMap();
        // The guard skips building the concatenated string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("argHome in IIEConfig Constructor" + argHome);
        }
        // The caller's Vector is used as given. The same reference is kept in databaseArgs, so
        // later changes by either side are seen by both.
        populateComponents(argHome);
        // The title becomes "<base>-<configName>": a base of "Config" and a name of "Sales" give
        // "Config-Sales". A null configName shows up as the text "null".
        setTitle(strTitle + "-" + configName);
        screensize = Toolkit.getDefaultToolkit().getScreenSize();
    }
    // </editor-fold>

    private void AccessControl() {
        boolean isShow = false;
        LinkedHashMap UserMap = new LinkedHashMap();
        // The map passed in is replaced by the return value. From here on only the returned map is
        // read.
        UserMap = new Util().getClientContext(UserMap);
        // The "GroupId" entry must be present in the returned map, or toString throws a
        // NullPointerException. Only an exact match on this literal sets isShow.
        if (UserMap.get("GroupId").toString().equals("GRP00001")) {
            isShow = true;
        }
    }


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
        jScrollPaneOrderBy = new JScrollPane();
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
        // 11 is the point size. If no font of this name is installed,
        // Java substitutes its default logical font, so the button can look different on different
        // systems.
        jbutAdd.setFont(new Font("MS Sans Serif", Font.BOLD, 11));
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

        jbutRemove.setFont(new Font("MS Sans Serif", Font.BOLD, 11));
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
        jScrollPaneOrderBy.setBorder(new TitledBorder(null, "Orderby Columns", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));
        jScrollPaneOrderBy.setMinimumSize(new Dimension(210, 158));
        jScrollPaneOrderBy.setPreferredSize(new Dimension(210, 158));
        jlstOrderby.setName("jlistCols");
        jScrollPaneOrderBy.setViewportView(jlstOrderby);

        jSplitPane9.setLeftComponent(jScrollPaneOrderBy);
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
        // It switches debug drawing off for this toolbar.
        jTBDataBase.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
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

        lblInput.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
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

        lblOpt.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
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

        lblJoin.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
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

        lblWhere.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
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

    /**
     * Moves the selected formula row one place down. Values are read before removeRow discards the
     * row, and inserting at the raised index puts the row after its old neighbour: A,B,C with A
     * selected becomes B,A,C. The selection follows the moved row.
     */
    private void jbutDownArrowTableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbutDownArrowTableActionPerformed
        // Does nothing with no selection (-1) or on the last row.
        if (intFormulaClicked >= 0 && intFormulaClicked + 1 < tblFormula.getRowCount()) {
            DefaultTableModel tblModel = (DefaultTableModel) tblFormula.getModel();
            String strName = tblModel.getValueAt(intFormulaClicked, 0).toString();
            ParameterBean paramBean = (ParameterBean) tblModel.getValueAt(intFormulaClicked, 1);
            Object rowData[] = {strName, paramBean};
            ((DefaultTableModel) tblFormula.getModel()).removeRow(intFormulaClicked);
            intFormulaClicked++;
            ((DefaultTableModel) tblFormula.getModel()).insertRow(intFormulaClicked, rowData);
            tblFormula.setRowSelectionInterval(intFormulaClicked, intFormulaClicked);
        }
    }//GEN-LAST:event_jbutDownArrowTableActionPerformed
    
    /**
     * Moves the selected row one place up by the same remove-and-insert. The top row and no
     * selection are left alone.
     */
    private void jbutUpTableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbutUpTableActionPerformed
        if (intFormulaClicked > 0) {
            DefaultTableModel tblModel = (DefaultTableModel) tblFormula.getModel();
            String strName = tblModel.getValueAt(intFormulaClicked, 0).toString();
            ParameterBean paramBean = (ParameterBean) tblModel.getValueAt(intFormulaClicked, 1);
            Object rowData[] = {strName, paramBean};
            ((DefaultTableModel) tblFormula.getModel()).removeRow(intFormulaClicked);
            intFormulaClicked--;
            ((DefaultTableModel) tblFormula.getModel()).insertRow(intFormulaClicked, rowData);
            tblFormula.setRowSelectionInterval(intFormulaClicked, intFormulaClicked);
        }
    }//GEN-LAST:event_jbutUpTableActionPerformed
    
    /**
     * Empty text resets boolTotalString to true; any other text leaves it unchanged.
     */
    private void txtOutputFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtOutputFocusLost
        if (txtOutput.getText().length() == 0) {
            boolTotalString = true;
        }
        System.out.println("boolTotalString lost focus: " + boolTotalString);
    }//GEN-LAST:event_txtOutputFocusLost
    
    /**
     * Fills the map only once, since later calls see it non-empty and add nothing. Each value is
     * the function name followed by an opening parenthesis.
     */
    private void setAggrHashMap() {
        if (aggrHashmap.size() == 0) {
            aggrHashmap.put("SUM","SUM(");
            aggrHashmap.put("AVG","AVG(");
            aggrHashmap.put("ROUND","ROUND(");
            aggrHashmap.put("MIN","MIN(");
            aggrHashmap.put("MAX","MAX(");
            aggrHashmap.put("COUNT","COUNT(");
            aggrHashmap.put("UPPER","UPPER(");
            aggrHashmap.put("LOWER","LOWER(");
        }
    }
    
    /**
     * For every server template, loads it into this frame, converts it and saves it server side.
     * Then it writes its parameter map into the matching "<name>_ClientConfig" file under the
     * client template path, if that file reads back. An exception stops the loop at that template,
     * yet the frame is still cleared and the success message still shown.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
       
        try {
            
            LinkedHashMap tempMap = new LinkedHashMap();
            ArrayList serverArrayTmplates = new ArrayList();
          
            tempMap.put("clcon", ClientContext.getInstance());
            SaveReportTemplate sveRptTmp = new SaveReportTemplate(tempMap);

            serverArrayTmplates = sveRptTmp.getReportTemplates(true);
            String clientTemplatePath =  sveRptTmp.getTemplateFilePath(false, ClientContext.getInstance());
            int intCount = serverArrayTmplates.size();
            for(int inti=0;inti<intCount;inti++)
            {
                IIEServerConfig iieTmpConfig = new IIEServerConfig();
                iieTmpConfig = (IIEServerConfig)serverArrayTmplates.get(inti);
                String strTemplateName = iieTmpConfig.getServerConfigName();
                System.out.println("-----------");
                System.out.println("Template : "+inti+" =  "+strTemplateName);
                                                             
                RnWReportTemplate rnw  = new RnWReportTemplate();
                ReportBean rnwRepBean = (ReportBean) rnw.read(clientTemplatePath+File.separator+strTemplateName+"_ClientConfig");
                LinkedHashMap paramMap = new LinkedHashMap();

                this.assignToIIEConfigFrame(iieTmpConfig);
                this.changeToBean();
                LinkedHashMap params = new LinkedHashMap();
                params.put("clcon", ClientContext.getInstance());
                params.put("serverConfigName", strTemplateName);
                params.put("serverConfig", iieTmpConfig);
                params.put("isAllUsers", String.valueOf(false));
                SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
                if(saveReportTemplate.saveTemplate(true))
                    System.out.println("Serverside saved.");
                else
                    System.out.println("problem in saving Serverside.");
                
                paramMap = getParamList(paramMap, iieTmpConfig);
                if(rnwRepBean != null)
                {
                    rnwRepBean.getReportPropertyBean().setLinkedParamMap(paramMap);                    
                    rnw.write(rnwRepBean,clientTemplatePath+File.separator+strTemplateName+"_ClientConfig");
                    System.out.println("client side saved.");
                }
                else
                {
                    System.out.println("client side File Not Found:");
                }
                
                System.out.println("-----------");

            }
        }catch(Exception ex) {
            System.out.println("Error"+ex.getMessage());
        }
        ClearIIEConfig();
        JOptionPane.showMessageDialog(this, "Success..","Updating",JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_jButton3ActionPerformed
    
    
    /**
     * isAllUsers is set before the view opens; the local design button sets it back to false.
     */
    private void btnSerDesignActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnSerDesignActionPerformed
    {//GEN-HEADEREND:event_btnSerDesignActionPerformed
        isAllUsers = true;
        serverDataView(true,configName);
    }//GEN-LAST:event_btnSerDesignActionPerformed
    
    /**
     * True when the text holds any of + - * / ^ anywhere, so "A-B" counts and so does a leading
     * minus as in "-5". A null argument throws NullPointerException.
     */
    private boolean isFormula(String formula) {
        String operators = "+-*/^";
        for (int i = 0; i < operators.length(); i++) {
            if (formula.indexOf(operators.charAt(i)) != -1)
                return true;
        }
        return false;
    }
    
    /**
     * Splits query output into rows on "%%" and each row into columns on Constants.COL_DELIMITER.
     * Row 0 is skipped, row 1 holds the column types, and rows from 2 on become data rows, each
     * value converted by the type at the same column index. Three %%-separated parts give one data
     * row; four give two.
     */
    private Vector loadDataVector(String strQryOutput) {
        String rowTokens[] = strQryOutput.split("%%");
        Vector dataVector = new Vector();
        Vector colTypes = new Vector();
        int i = 0;
        int intCountRowTokens = rowTokens.length;
        String rowString = "";
        for(int row = 0; row < intCountRowTokens; row++)
        {
            rowString = rowTokens[row];
            UNGStringTokenizer colTokens = new UNGStringTokenizer(rowString,Constants.COL_DELIMITER);
            Vector rowVector = new Vector();
            String colStr = "";
            int intCountColTokens = colTokens.countTokens();
            for (int col = 0; col < intCountColTokens; col++)
            {
                colStr = colTokens.nextToken();
                if (row == 1) {
                    colTypes.add(colStr.trim());
                }else if (row > 1) {
                    if (colStr == null)
                        colStr = "";
                    // A data row with more columns than the type row makes colTypes.get throw
                    // ArrayIndexOutOfBoundsException.
                    rowVector.add(Util.createObjectForType(colStr.trim(), colTypes.get(col)));
                }
            }
            
            // Rows 0 and 1 add nothing, so input with two or fewer parts yields an empty vector.
            if (row > 1 )
                dataVector.add(rowVector);
            
        }
        
        return dataVector;
    }
    
    private void localDesignReport(String strQryOutput) {
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        
        paramLinkedHashMap = getParamList(paramLinkedHashMap, iieServerConfig);
        
        Vector dataVect = new Vector();
        Vector colNames = new Vector();
        Vector colTypes = new Vector();
        
        ClientContext.getInstance().setIIEserverConfig(iieServerConfig);
        ReadIIEServerConfig readIIEServerConfig = new ReadIIEServerConfig();
        LinkedHashMap xmlProperties = readIIEServerConfig.readOutputColumns();
        Object rulesKeys[] = xmlProperties.keySet().toArray();
        int intlength = rulesKeys.length;
        for (int i = 0; i < intlength; i++) {
            String strKey = (String) rulesKeys[i];
            colNames.add(strKey);
            String formula = ((ParameterBean) xmlProperties.get(strKey)).toString();
            // A column whose formula text contains an operator gets type Integer 8. Other columns
            // get the parameter's data type as a String, so colTypes holds mixed element types.
            if (isFormula(formula)) {
                colTypes.add(new Integer(Types.DOUBLE));
            }else {
                colTypes.add(String.valueOf(((ParameterBean) xmlProperties.get(strKey)).getDataType()));
            }
        }
        
        dataVect = loadDataVector(strQryOutput);
        
        System.out.println("********************");
        System.out.println("dataVect " + dataVect);
        System.out.println("colNames " + colNames);
        System.out.println("colTypes " + colTypes);
        System.out.println("********************");
        
        IIETableModel iieTableModel = new IIETableModel(dataVect, colNames, colTypes);
        TableModel tblModel = (TableModel) iieTableModel;
        DesignReportTemplate drtui = new DesignReportTemplate(tblModel, configName, paramLinkedHashMap);
        // The window takes three quarters of the screen width and four fifths of its height. On
        // 1920x1080 that is 1440x864, placed at (254, 135).
        drtui.setSize(screensize.width - screensize.width / 4, screensize.height - screensize.height / 5);
        drtui.setLocation((screensize.width / 7) - 20, screensize.height / 8);
        drtui.show();
    }
    
    private void btnLocDesignActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_btnLocDesignActionPerformed
        isAllUsers = false;
        localDataView(true);
    }//GEN-LAST:event_btnLocDesignActionPerformed
    
    /**
     * Non-numeric or empty text makes Integer.parseInt throw NumberFormatException out of the
     * handler. Zero or negative input restores the current page size in the field.
     */
    private void jTxtNoOfRowsFocusLost(FocusEvent evt) {//GEN-FIRST:event_jTxtNoOfRowsFocusLost
        int intNoOfRows = Integer.parseInt(jTxtNoOfRows.getText());
        if (intNoOfRows > 0)
            no_of_rows_per_page = intNoOfRows;
        else
            jTxtNoOfRows.setText(String.valueOf(no_of_rows_per_page));
        
        if (intNoOfRows > intTotNumRows) {
            JOptionPane.showMessageDialog(null,"Number of rows per page cannot be more than Total number of rows.","Pagination",JOptionPane.INFORMATION_MESSAGE);
            jTxtNoOfRows.setText(String.valueOf(no_of_rows_per_page));
        }
        System.out.println("txt no of rows per page " + no_of_rows_per_page);
    }//GEN-LAST:event_jTxtNoOfRowsFocusLost
    
    private void btnCloseActionPerformed(ActionEvent evt) {
        previewDialog.setVisible(false);
    }
    
    /**
     * Same window size and placement as localDesignReport, but built on previewTable's current
     * model.
     */
    private void btnDesignReportActionPerformed(ActionEvent evt) {
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        
        DesignReportTemplate drtui = new DesignReportTemplate(previewTable.getModel(), configName, paramLinkedHashMap);
        drtui.setSize(screensize.width - screensize.width / 4, screensize.height - screensize.height / 5);
        drtui.setLocation((screensize.width / 7) - 20, screensize.height / 8);
        drtui.show();
    }
    
    /**
     * Moves one page back. intRowValue holds the last row of the page after First, Next and Last,
     * but the first row after Previous, so the new start depends on strCursorOp. With 10 per page
     * and intRowValue 30 after Last, the start is 30 - 20 + 1 = 11, showing rows 11 to 20. A
     * second Previous gives 11 - 10 = 1.
     */
    private void jButPreviousActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButPreviousActionPerformed
        System.out.println("previous intRowValue " + intRowValue);
        int intCheck = 0;
        if (strCursorOp.equals("Prev"))
            intCheck = intRowValue - no_of_rows_per_page;
        else
            intCheck = intRowValue - no_of_rows_per_page * 2 + 1;
        
        // Blocked on the first page. After First or Next there, intRowValue equals the page size.
        // After Previous to row 1, the next start would be zero or below.
        if (( no_of_rows_per_page == intRowValue && intRowValue != 1) || intCheck <= 0) {
            jButPrevious.setEnabled(false);
            jButFirst.setEnabled(false);
            JOptionPane.showMessageDialog(null,"Cannot move backward.");
        }else {
            intRowValue = intCheck;
            strRowStart = String.valueOf(intRowValue);
            rowsDisplay(intRowValue, intRowValue + no_of_rows_per_page - 1, intTotNumRows);
            strCursorOp = "Prev";
            getPageWise(strCursorOp);
        }
        jButNext.setEnabled(true);
        jButLast.setEnabled(true);
    }//GEN-LAST:event_jButPreviousActionPerformed
    
    /**
     * Jumps to the last page. With 23 rows and 10 per page the remainder is 3, the start row is
     * 21, and intRowValue becomes 30, the end of a full page. Previous can then step back from it
     * as from any other page end.
     */
    private void jButLastActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButLastActionPerformed
        int intCheck = 0;
        // no_of_rows_per_page must be nonzero here, since integer % by zero throws
        // ArithmeticException.
        intCheck = intTotNumRows % no_of_rows_per_page;
        if (intTotNumRows <= no_of_rows_per_page)
            strRowStart = "1";
        else
            strRowStart = String.valueOf(intTotNumRows - intCheck + 1);
        
        rowsDisplay(Integer.parseInt(strRowStart), intTotNumRows, intTotNumRows);
        
        System.out.println("last  intCheck  " + intCheck);
        if (intCheck > 0)
            intRowValue = intTotNumRows - intCheck + no_of_rows_per_page;
        else
            intRowValue = intTotNumRows;
        
        System.out.println("intRowValue  " + intRowValue);
        strCursorOp = "Last";
        getPageWise(strCursorOp);
        jButNext.setEnabled(false);
        jButPrevious.setEnabled(true);
        jButFirst.setEnabled(true);
    }//GEN-LAST:event_jButLastActionPerformed
    
    private void rowsDisplay(int intFrom,int intTo,int intTotal) {
        lblRowsDisplayed.setText("Rows Displayed : "+intFrom+" to "+intTo+" of "+intTotal);
    }
    
    /**
     * Moves one page forward. After Previous, intRowValue is the page start, so a whole page is
     * added. Otherwise it is the page end, and the next page starts one row later.
     */
    private void jButNextActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButNextActionPerformed
        int intRowsToDislay = 0;
        int intDiff = intTotNumRows - intRowValue;
        if (intDiff > 0) {
            if (strCursorOp.equals("Prev"))
                intRowValue = intRowValue + no_of_rows_per_page;
            else
                intRowValue += 1;
            
            // Must be set before getPageWise, which sends it as the RowStart parameter.
            strRowStart = String.valueOf(intRowValue);
            int intCheck = intRowValue + no_of_rows_per_page - 1;
            System.out.println("intCheck   " + intCheck + "   intTotNumRows " + intTotNumRows);
            // When the page runs past the total, the shown end comes from the rows actually
            // retrieved and is then capped at the total. With 23 rows, start 21 and 10 per page,
            // 30 exceeds 23, so the label shows 21 to 23.
            if (intCheck > intTotNumRows)
                intRowsToDislay = intRowValue + intRowsRetrived - 1;
            else
                intRowsToDislay = intCheck;
            
            if (intRowsToDislay > intTotNumRows)
                intRowsToDislay = intTotNumRows;
            
            rowsDisplay(intRowValue, intRowsToDislay, intTotNumRows);
            strCursorOp = "Next";
            getPageWise(strCursorOp);
            // Stored as the end of a full page (30 above), so the next call finds no rows left and
            // refuses to move.
            intRowValue = intRowValue + no_of_rows_per_page - 1;
        } else {
            JOptionPane.showMessageDialog(null,"Cannot move forward.");
            jButNext.setEnabled(false);
            jButLast.setEnabled(false);
        }
        jButPrevious.setEnabled(true);
        jButFirst.setEnabled(true);
    }//GEN-LAST:event_jButNextActionPerformed
    
    /**
     * Shows the first page. If fewer rows were retrieved than the page size, that count becomes
     * the page end, and intRowValue keeps it for Previous and Next.
     */
    private void jButFirstActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButFirstActionPerformed
        strRowStart = "1";
        int intRowsToDisplay = no_of_rows_per_page;
        
        if (intRowsRetrived < no_of_rows_per_page)
            intRowsToDisplay = intRowsRetrived;
        
        intRowValue = intRowsToDisplay;
        rowsDisplay(1, intRowsToDisplay, intTotNumRows);
        strCursorOp = "First";
        getPageWise(strCursorOp);
        jButPrevious.setEnabled(false);
        jButNext.setEnabled(true);
    }//GEN-LAST:event_jButFirstActionPerformed
    
    
    /**
     * Builds the request for one page: scroll direction, start row and rows to fetch, plus the
     * shared ClientContext, kept in insertion order.
     */
    private void getPageWise(String strScrollType) {
        Map map = new LinkedHashMap();
        ParameterBean paramTmp = new ParameterBean();
        
        paramTmp.setParamName("ScrollType");
        paramTmp.setParamValue(strScrollType);
        map.put("ScrollType", paramTmp);
        
        paramTmp = new ParameterBean();
        paramTmp.setParamName("RowStart");
        paramTmp.setParamValue(strRowStart);
        map.put("RowStart", paramTmp);
        
        paramTmp = new ParameterBean();
        paramTmp.setParamName(Constants.NUM_OF_ROWS_TO_FETCH);
        // A page size of zero or less is replaced by 50 and kept in the field, so later paging
        // arithmetic uses 50 as well.
        if(no_of_rows_per_page <= 0)
            no_of_rows_per_page = 50;
        paramTmp.setParamValue(String.valueOf(no_of_rows_per_page));
        map.put(Constants.NUM_OF_ROWS_TO_FETCH, paramTmp);

        ClientContext.getInstance().setIIEserverConfig(iieServerConfig);
        map.put("ClientContext", ClientContext.getInstance());
        System.out.println("map   " + map);
        if (isServer) {
            readXMLFiles("ReadXML", configName,map);
        } else {
            // a local view pages through the rows this process fetched
            ReportInfo page = new ReportInfo();
            page.setParamlist((LinkedHashMap) map);
            startServerReport(page);
        }
    }

     /**
      * Turns every plain-text entry of the input, key, where and order-by lists into a
      * ParameterBean and puts it back at the same index. Entries that are already beans are
      * skipped, so calling this again only converts new text entries. Text with fewer tokens than
      * a format needs makes nextToken throw NoSuchElementException, and a non-numeric data type
      * makes parseInt throw NumberFormatException.
      */
     private void changeToBean() { // Beans created and placed into the list anyhow..
          DefaultListModel listInputsModel = (DefaultListModel) listInputs.getModel();
          int InSize = listInputsModel.getSize();
          String strTmp = "";
          for(int j = 0; j < InSize; j++) {
               if (! (listInputsModel.getElementAt(j) instanceof ParameterBean)){
                    String searchStr = (String) listInputsModel.getElementAt(j);
                    StringTokenizer searchStringST = new StringTokenizer(searchStr, ".");
                    int intCountToken = searchStringST.countTokens();
                    int intIncrement = 0;
                    strTmp = "";
                    ParameterBean paramBean = new ParameterBean();

                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamDataBase(strTmp);
                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamSchema(strTmp);
                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamTableName(strTmp);
                    String strColumn = searchStringST.nextToken();
                    intIncrement++;
                    // The column name may itself hold dots, so every token between the table and
                    // the last token is joined back into it. For "db.sch.tab.a.b.(12)" there are 6
                    // tokens: after four reads intIncrement is 4, one more token is joined, the
                    // column becomes "a.b" and "(12)" is left for the data type.
                    if (intCountToken > intIncrement+1) {
                         while (intCountToken > intIncrement+1) {
                              strColumn = strColumn +'.'+searchStringST.nextToken();
                              intIncrement++;
                         }
                    }
                    strTmp =  GetSubString(strColumn, searchStr);
                    paramBean.setParamColumnName(strTmp);
                         /*Use this for datatype*/
                    strTmp = searchStringST.nextToken();
                    // The last token is the data type in one pair of brackets, so the first and
                    // last characters are dropped: "(12)" gives 12.
                    strTmp = strTmp.substring(1, (strTmp.length()-1));
                    int intDatatype = Integer.parseInt(strTmp);
                    paramBean.setDataType(intDatatype);
                    /*end*/
                    listInputsModel.remove(j);
                    // Removing and inserting at j keeps the list size the same, so InSize is still
                    // a valid loop bound.
                    listInputsModel.add(j, paramBean);
               }
          }
          /*End InputLIst*/

          /*Start KeyList*/
          DefaultListModel listKeyModel = (DefaultListModel) listKey.getModel();
          int keySize = listKeyModel.getSize();
          String keyName = "";
          for(int j = 0; j < keySize; j++) {
               if (! (listKeyModel.getElementAt(j) instanceof ParameterBean)){
                    String keyStr = (String) listKeyModel.getElementAt(j);
                    StringTokenizer keyTokens = new StringTokenizer(keyStr, ".");
                    ParameterBean paramBean = new ParameterBean();
                    strTmp = keyTokens.nextToken();
                    paramBean.setParamDataBase(strTmp); // Method that sets the database name.

                    strTmp = keyTokens.nextToken();
                    paramBean.setParamSchema(strTmp); // Method that sets the Schemaname.

                    strTmp = keyTokens.nextToken();
                    paramBean.setParamTableName(strTmp); //Method that sets the tablename.

                    strTmp = keyTokens.nextToken();
                    paramBean.setParamColumnName(strTmp); //Method that sets the column name.

                    strTmp = keyTokens.nextToken();
                    String strDataType = "";
                    // a '[' marks a key reference, a long '-' suffix a join condition
                    if((strTmp.indexOf("[") > 0) || (strTmp.indexOf("-") > 0 && strTmp.substring(strTmp.lastIndexOf("-")).length() > 10)) {
                         if(strTmp.indexOf("[") != -1) {
                              paramBean.setKeyReference("c");
                              // The type is read from index 1 up to one character before the
                              // marker, so only the single ')' is dropped before it.
                              strDataType = strTmp.substring(1, strTmp.indexOf("[")-1);
                         } else if (strTmp.indexOf("-") != -1){
                              String strJoin = strTmp.substring(strTmp.lastIndexOf("-")+1);
                              paramBean.setJoinCondition(strJoin);
                              strDataType = strTmp.substring(1, strTmp.lastIndexOf("-")-1);
                         }
                    }else {
                         strDataType = strTmp.substring(1, strTmp.length()-1);
                    }
                         paramBean.setDataType(Integer.parseInt(strDataType)); //Method that sets the datatype of the columnname.
                    listKeyModel.remove(j);
                    listKeyModel.add(j, paramBean);
               }
          }
          /*End Key List*/

          /*Start WhereList*/
          DefaultListModel listWhereModel = (DefaultListModel) listWhere.getModel();
          int whereSize = listWhereModel.getSize();
          for(int j = 0; j < whereSize; j++) {
               if (! (listWhereModel.getElementAt(j) instanceof ParameterBean)){
      /*where list entry: dbName.schemaname.<skipped>.tablename.colname.(datatype)[condition]value-[M|O]*/
                    String searchStr = (String) listWhereModel.getElementAt(j);
                    StringTokenizer searchStringST = new StringTokenizer(searchStr, ".");
                    String strOptional = "M";
                    String strDataType = "";
                    int intCountToken = searchStringST.countTokens();
                    int intIncrement = 0;
                    // The flag is "O" only when "-[O]" is present. "-[M]" or no "-[" at all gives
                    // the default "M".
                    if((searchStr.indexOf("-[M]") > 0) || (searchStr.indexOf("-[") == -1)) { /*if the optiona is Mandatory*/
                         strOptional = "M";
                    } else if(searchStr.indexOf("-[O]") > 0) {/*if the optiona is Optional*/
                         strOptional = "O";
                    }
                    if(strOptional.length()>0) searchStr = searchStr.substring(0, searchStr.length()-4);//to remove -[]
                    ParameterBean paramBean = new ParameterBean();
                    strTmp = searchStringST.nextToken();
                    paramBean.setParamDataBase(strTmp); // Method that sets the database name.
                    paramBean.setParamType(strOptional); // Method that sets type of Column Mandatory/optional.
                    strTmp = searchStringST.nextToken();
                    paramBean.setParamSchema(strTmp); // Method that sets the Schemaname.
                    // The third token of a where entry is read and discarded; the table name is
                    // the fourth.
                    strTmp = searchStringST.nextToken();
                    strTmp = searchStringST.nextToken();
                    paramBean.setParamTableName(strTmp); //Method that sets the tablename.

                    strTmp = searchStringST.nextToken();
                    paramBean.setParamColumnName(strTmp); //Method that sets the column name.
                    strTmp = searchStringST.nextToken();
                    // The sixth token looks like "(12)[=]abc-[O]". The type is the text between
                    // the first character and the first ')', here 12.
                    strDataType = strTmp.substring(1);
                    strDataType = strDataType.substring(0, strDataType.indexOf(")"));

                    int intDatatype = Integer.parseInt(strDataType);
                    paramBean.setDataType(intDatatype); //Method that sets the datatype of the columnname.
                    // The 4-character "-[M]" or "-[O]" suffix is cut off so that it does not end
                    // up in the search value.
                    if(strTmp.indexOf("-[") > 0) {
                         strTmp = strTmp.substring(0, strTmp.length()-4);
                    }
                    StringTokenizer strWhereTokens = new StringTokenizer(strTmp, "[");
                    if(strWhereTokens.countTokens() > 0) {
                         String strColName = strWhereTokens.nextToken(); // toget the column name though not required just for assurance
                         String strTmpWhere = strWhereTokens.nextToken(); // is the next token.

                         // After splitting on '[', the second token "=]abc" holds the condition
                         // before ']' ("=") and the search value after it ("abc").
                         String strCondition = strTmpWhere.substring(0, strTmpWhere.indexOf("]"));
                         paramBean.setParamCondition(strCondition); //Method that sets the conditionality.

                         String strSearchValue = strTmpWhere.substring(strTmpWhere.indexOf("]")+1);
                         paramBean.setParamWhere(strSearchValue); //Method that sets the search value given.
                    }
                    listWhereModel.remove(j);
                    listWhereModel.add(j, paramBean);
               }
          }
          /*End Where list*/

          /*Start for Formula Table*/
          //Assume all parameter lists have been Beansd here.
          DefaultTableModel tblModel = (DefaultTableModel) tblFormula.getModel();
          int intFormula = tblModel.getRowCount();
          // This loop casts every input entry to ParameterBean, so it has to run after the input
          // list has been converted above. Moving it earlier would raise a ClassCastException on
          // text entries.
          for(int inti = 0;inti <  intFormula; inti++ ){
               String strName = tblModel.getValueAt(inti,0).toString();
               String strValue =   tblModel.getValueAt(inti,1).toString();
               InSize = listInputsModel.getSize();
               strTmp = "";
               String strOptrs = ((DefaultListModel)listOperators.getModel()).toString();
               for(int j = 0; j < InSize; j++) {
                    // A value is matched against the operators list through that list's text form,
                    // so any value that appears as a substring of it is treated as an operator and
                    // left alone.
                    if(strOptrs.indexOf(strValue) == -1){
                         ParameterBean paramBean = (ParameterBean) listInputsModel.getElementAt(j);
                         String strlistInputcol = paramBean.toString();
                         // A row whose value equals an input bean's text, ignoring case, is
                         // replaced at the same row index by one that holds the bean itself.
                         if(strlistInputcol.equalsIgnoreCase(strValue)){
                              Object[] rowData = {strName, paramBean};
                              tblModel.removeRow(inti);
                              tblModel.insertRow(inti, rowData);
                         }
                    }
               }
          }
          /*End for Formula Table*/

          /*Start OrderBy List*/
          if(jlstOrderby.getModel()!=null){
          if((jlstOrderby.getModel()).getSize()>0 ){
          DefaultListModel listOrderByModel = (DefaultListModel) jlstOrderby.getModel();
          int orderbySize = listOrderByModel.getSize();
          for(int j = 0; j < orderbySize; j++) {
               if (! (listOrderByModel.getElementAt(j) instanceof ParameterBean)){
                    String searchStr = (String) listOrderByModel.getElementAt(j);
                    StringTokenizer searchStringST = new StringTokenizer(searchStr, ".");
                    int intCountToken = searchStringST.countTokens();
                    int intIncrement = 0;
                    strTmp = "";
                    ParameterBean paramBean = new ParameterBean();

                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamDataBase(strTmp);
                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamSchema(strTmp);
                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamTableName(strTmp);
                    String strColumn = searchStringST.nextToken();
                    intIncrement++;
                    if (intCountToken > intIncrement+1) {
                         while (intCountToken > intIncrement+1) {
                              strColumn = strColumn +'.'+searchStringST.nextToken();
                              intIncrement++;
                         }
                    }
                    strTmp =  GetSubString(strColumn, searchStr);
                    paramBean.setParamColumnName(strTmp);
                         /*Use this for datatype*/
                    strTmp = searchStringST.nextToken();
                    strTmp = strTmp.substring(1, (strTmp.length()-1));
                    int intDatatype = Integer.parseInt(strTmp);
                    paramBean.setDataType(intDatatype);
                    /*end*/
                    listOrderByModel.remove(j);
                    listOrderByModel.add(j, paramBean);
               }
          }
          }
          }
          /*End OrderbyList*/

     }

     private void jbutFindActionPerformed(java.awt.event.ActionEvent evt) {
              jlstInputCols.setSelectedIndex(2);
    }

     /**
      * Moves the selected where entry one place down by removing it and inserting it one index
      * later, and the selection follows the entry. The last entry and the no-selection index -1
      * are left unchanged.
      */
     private void jbutDownArrowActionPerformed(java.awt.event.ActionEvent evt) {
          if(listWhere.getModel()!=null){
               DefaultListModel listModel = (DefaultListModel) listWhere.getModel();

               int selListIndex = listWhere.getSelectedIndex();
               if (selListIndex < listModel.getSize()-1 && selListIndex >= 0) {
                    Object obj = listModel.getElementAt(selListIndex);
                    listModel.removeElementAt(selListIndex);
                    listModel.add(selListIndex+1,obj);
                    // Maintain the selection
                    listWhere.setSelectedIndex(selListIndex+1);
               }
          }
    }

     private void jbutUpActionPerformed(java.awt.event.ActionEvent evt) {
          if(listWhere.getModel()!=null){
               DefaultListModel listModel = (DefaultListModel) listWhere.getModel();

               int selListIndex = listWhere.getSelectedIndex();
               // The check against 0 also excludes -1, so nothing moves when no entry is selected.
               if (selListIndex > 0) {
                    Object obj = listModel.getElementAt(selListIndex);
                    listModel.removeElementAt(selListIndex);
                    listModel.add(selListIndex-1,obj);
                    // Maintain the selection
                    listWhere.setSelectedIndex(selListIndex-1);
               }
          }
    }

     /**
      * The selection index comes from jlstOrderby while the move is done in outputListmodel, so
      * both must refer to the same model. The range check also rejects -1, which means no
      * selection.
      */
     private void jbutDownActionPerformed(java.awt.event.ActionEvent evt) {
               int selListIndex = jlstOrderby.getSelectedIndex();
               Object objElement;
               if(outputListmodel!= null){
                    if (selListIndex < outputListmodel.getSize()-1 && selListIndex >= 0) {
                         objElement = outputListmodel.get(jlstOrderby.getSelectedIndex());
                         outputListmodel.remove(selListIndex);
                         outputListmodel.add(selListIndex+1, objElement);
                    // Maintain the selection
                         jlstOrderby.setSelectedIndex(selListIndex+1);
                    }
               }
    }

     private void jbutCancelActionPerformed(java.awt.event.ActionEvent evt) {
          // The dialog edits the list models directly, so closing it keeps any moves already made,
          // exactly like OK.
          jdlgOrderby.dispose();
    }

     private void jbutUPActionPerformed(java.awt.event.ActionEvent evt) {
               int selListIndex = jlstOrderby.getSelectedIndex();
               if (selListIndex > 0) {
                    Object objElement = outputListmodel.get(jlstOrderby.getSelectedIndex());
                    outputListmodel.remove(selListIndex);
                    outputListmodel.add(selListIndex-1, objElement);
               // Maintain the selection
                    jlstOrderby.setSelectedIndex(selListIndex-1);
               }
    }

     private void jbutOkActionPerformed(java.awt.event.ActionEvent evt) {
          jdlgOrderby.dispose();
    }

     private void jbutRemoveActionPerformed(java.awt.event.ActionEvent evt) {
          if(outputListmodel.getSize()>0){
               if(jlstOrderby.getSelectedIndex()>=0){
                    // The item is added to the input columns before it is removed here. Adding
                    // does not change jlstOrderby's selection, so the same index is still valid
                    // for the remove.
                    Object objElement = outputListmodel.get(jlstOrderby.getSelectedIndex());
                    inputListmodel.addElement(objElement);
                    jlstInputCols.setModel(inputListmodel);
                    outputListmodel.remove(jlstOrderby.getSelectedIndex());
               }
               else
                    JOptionPane.showMessageDialog(null,"Please choose any one item from the Orderby list.","Order by",JOptionPane.INFORMATION_MESSAGE);
          }
          else
               JOptionPane.showMessageDialog(null,"Orderby List cannot be empty","Order by",JOptionPane.INFORMATION_MESSAGE);
    }

     private void jbutAddActionPerformed(java.awt.event.ActionEvent evt) {
          if(inputListmodel.getSize()>0){
               if(jlstInputCols.getSelectedIndex()>=0){
                    // The selected index is read again after the item has been added to the
                    // order-by list. Only the other list has changed, so the index still points at
                    // the same entry.
                    Object objElement = inputListmodel.get(jlstInputCols.getSelectedIndex());
                    if(outputListmodel== null){
                         outputListmodel = (DefaultListModel)jlstOrderby.getModel();
                    }
                    outputListmodel.addElement(objElement);
                    jlstOrderby.setModel(outputListmodel);
                    inputListmodel.remove(jlstInputCols.getSelectedIndex());
               }
               else
                    JOptionPane.showMessageDialog(null,"Please choose any one item from the Input column list.","Order by",JOptionPane.INFORMATION_MESSAGE);
          }
          else
               JOptionPane.showMessageDialog(null,"Input column List cannot be empty","Order by",JOptionPane.INFORMATION_MESSAGE);
    }

     private void jmnuitemOrderbyActionPerformed(java.awt.event.ActionEvent evt) {
          blnOrderBy = true;
          showOrderBy();
    }

    private void showOrderBy() {
         // An order-by list that already has entries is kept, so reopening the dialog keeps the
         // earlier choice.
         if(jlstOrderby.getModel().getSize()>0){
              outputListmodel = (DefaultListModel)jlstOrderby.getModel();
         }
        listInputCols = (DefaultListModel)listInputs.getModel();
         // copy of the input columns without the ones already in the order-by list
         tmplistInputCols = new DefaultListModel();
        for(int inti=0;inti<listInputCols.getSize();inti++){
          tmplistInputCols.add(inti,listInputCols.get(inti));
         }
         if(outputListmodel != null && outputListmodel.getSize()>0){
              for(int inti=0;inti<outputListmodel.getSize();inti++){
                    tmplistInputCols.removeElement(outputListmodel.get(inti));
              }
        }
       jlstInputCols.setModel(tmplistInputCols);
       // inputListmodel now refers to the copy shown in jlstInputCols, so Add and Remove act on
       // the list the user sees.
       inputListmodel = tmplistInputCols;
     displayDialog(jdlgOrderby,650,450);
    }

   private void clearAction(){
       DefaultListModel lstmodel = new DefaultListModel();
       jlstOrderby.setModel(lstmodel);
       // outputListmodel has to follow the model of jlstOrderby, because the up, down and remove
       // handlers take the index from jlstOrderby but edit outputListmodel.
       outputListmodel = lstmodel;
       jlstInputCols.setModel(tmplistInputCols);
   }

    private void btnLocSaveAsActionPerformed(ActionEvent evt) {
         isServer = false;
         isAllUsers = false;
         ClientContext.getInstance().setServer(isServer);
         // Saving needs at least one input column; otherwise only a message is shown.
         if(listInputs.getModel().getSize() > 0){
              SaveTemplate(JOptionPane.YES_OPTION, true);
         } else {
              JOptionPane.showMessageDialog(null, "InputColumns cannot be empty.", "Save As Template", JOptionPane.INFORMATION_MESSAGE);
         }
    }

    private void btnClearSelectionActionPerformed(ActionEvent evt) {
        previewTable.clearSelection();
    }

    private void btnSelectAllActionPerformed(ActionEvent evt) {
        previewTable.selectAll();
    }

    private void btnCopyActionPerformed(ActionEvent evt) {
        previewTable.copy();
    }

    private void btnSumActionPerformed(ActionEvent evt) {
         previewTable.calculateSelectedTotal();
    }

    private void btnCustomizeReportActionPerformed(ActionEvent evt) {
    	btnDesignReportActionPerformed(evt);
    }

    private void btnPlotPieGraphActionPerformed(ActionEvent evt) {
        previewTable.plotPieGraph();
    }

    private void btnPlotBarGraphActionPerformed(ActionEvent evt) {
        
       previewTable.plotBarGraph();

    }

    private void btnPlotLineGraphActionPerformed(ActionEvent evt) {
        previewTable.plotLineGraph();
    }

    private void btnMailasXMLActionPerformed(ActionEvent evt) {
         previewTable.mailTo(IIETable.XML_TYPE);
    }

    private void btnExportasXMLActionPerformed(ActionEvent evt) {
        previewTable.exportTo(IIETable.XML_TYPE);
    }

    private void btnMailasExcelActionPerformed(ActionEvent evt) {
         previewTable.mailTo(IIETable.CSV_TYPE);
    }

    private void btnExporttoExcelActionPerformed(ActionEvent evt) {
        previewTable.exportTo(IIETable.CSV_TYPE);
    }

    private void btnOpeninExcelActionPerformed(ActionEvent evt) {
         previewTable.openInExcel();
    }

    private void btnUnfilterActionPerformed(ActionEvent evt) {
        previewTable.unfilter();
    }

    private void btnFilterActionPerformed(ActionEvent evt) {
        previewTable.filter();
    }

    private void btnTransposeActionPerformed(ActionEvent evt) {
         previewTable.transpose();
    }

    private void btnDescendingActionPerformed(ActionEvent evt) {
        // true asks previewTable for descending order, false for ascending.
        previewTable.sort(true);
    }

    private void btnAscendingActionPerformed(ActionEvent evt) {
        previewTable.sort(false);
    }

     /*
      to show a raised border on enter and remove it on exit
      **/
     
     private void btnLocViewMouseExited(MouseEvent evt) {
         btnLocView.setBorder(null);
     }

     private void btnLocViewMouseEntered(MouseEvent evt) {
         btnLocView.setBorder(new BevelBorder(BevelBorder.RAISED));
     }

     private void btnLocLoadMouseExited(MouseEvent evt) {
         btnLocLoad.setBorder(null);
     }

     private void btnLocLoadMouseEntered(MouseEvent evt) {
         btnLocLoad.setBorder(new BevelBorder(BevelBorder.RAISED));
     }

     private void btnLocSaveMouseExited(MouseEvent evt) {
         btnLocSave.setBorder(null);
     }

     private void btnLocSaveMouseEntered(MouseEvent evt) {
         btnLocSave.setBorder(new BevelBorder(BevelBorder.RAISED));
     }

     private void btnSerViewMouseExited(MouseEvent evt) {
         btnSerView.setBorder(null);
     }

     private void btnSerViewMouseEntered(MouseEvent evt) {
         btnSerView.setBorder(new BevelBorder(BevelBorder.RAISED));
     }

     private void btnSerLoadMouseExited(MouseEvent evt) {
         btnSerLoad.setBorder(null);
     }

     private void btnSerLoadMouseEntered(MouseEvent evt) {
         btnSerLoad.setBorder(new BevelBorder(BevelBorder.RAISED));
     }

     private void btnSerPublishMouseExited(MouseEvent evt) {
         btnSerPublish.setBorder(null);
     }

  private void btnSerPublishMouseEntered(MouseEvent evt) {
      btnSerPublish.setBorder(new BevelBorder(BevelBorder.RAISED));
  }

     /*
      the same raised border for the buttons that IIEConfigHeaderMouseListener and
      IIEConfigFooterMouseListener are attached to
      **/

     void btnServerOpenHeaderMouseExited(MouseEvent evt) {
         ((JButton) evt.getSource()).setBorder(null);
     }

     void btnServerOpenHeaderMouseEntered(MouseEvent evt) {
         ((JButton) evt.getSource()).setBorder(new BevelBorder(BevelBorder.RAISED));
     }

     void btnServerOpenFooterMouseExited(MouseEvent evt) {
         ((JButton) evt.getSource()).setBorder(null);
     }

     void btnServerOpenFooterMouseEntered(MouseEvent evt) {
         ((JButton) evt.getSource()).setBorder(new BevelBorder(BevelBorder.RAISED));
     }
    private void jButton2ActionPerformed(ActionEvent evt) {
        jDlgReplace.setVisible(false);
    }

    private void mnuItemViewLocalActionPerformed(ActionEvent evt) {
        btnLocViewActionPerformed(evt);
    }

    private void mnuItemViewServerActionPerformed(ActionEvent evt) {
        btnSerViewActionPerformed(evt);
    }

    private void mnuItemLoadServerActionPerformed(ActionEvent evt) {
        btnSerLoadActionPerformed(evt);
    }

    private void mnuItemPublishServerActionPerformed(ActionEvent evt) {
        btnSerPublishActionPerformed(evt);
    }

    /**
     * To display the output, by passing a boolean if you need a screen design.
     * and the report name
     * @param blnDesignReport to indicate display screen design
     * @param strConfigName the report name from which the data shown as a output
     */
    public void serverDataView(boolean blnDesignReport, String strConfigName) {
        // The server flag is set here and pushed to ClientContext before the request, because the
        // shared context, not this frame, carries the mode for later calls. An empty name sends no
        // request.
        isDesignReport = blnDesignReport;
        configName = strConfigName;
        isServer = true;
        jpgrLoading.setIndeterminate(true);
        ClientContext.getInstance().setServer(isServer);
        if (configName.length() > 0) {
            LinkedHashMap map = new LinkedHashMap();
            jLabel1.setText("Reading Files from Server ...");
            readXMLFiles("loadReport", strConfigName, map);
        } else {
            JOptionPane.showMessageDialog(null, "Report Name can not be empty.", "View result from server", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void btnSerViewActionPerformed(java.awt.event.ActionEvent evt) {
        // Server view always runs for all users and uses the name already loaded.
        isAllUsers = true;
        serverDataView(false, configName);
    }

    private void btnSerLoadActionPerformed(java.awt.event.ActionEvent evt) {
        // change to Server
        isServer = true;
        ClientContext.getInstance().setServer(isServer);
        Map params = new LinkedHashMap();
        params.put("clcon", ClientContext.getInstance());
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        TreeBuilderFrame tbf = new TreeBuilderFrame(xmlString, this);
        if (!tbf.isErrorReadingXML() && tbf != null) {
            setupScreen(tbf);
        } else {
            JOptionPane.showMessageDialog(null, "Error loading treebuilder frame", "Error ", JOptionPane.ERROR_MESSAGE);
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnSerPublishActionPerformed(java.awt.event.ActionEvent evt) {
        isServer = true;
        isAllUsers = true;
        ClientContext.getInstance().setServer(isServer);
        if (listInputs.getModel().getSize() > 0) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Passing JOptionPane.YES_OPTION saves without asking, unlike the
            // local save, which passes the user's choice.
            SaveTemplate(JOptionPane.YES_OPTION, false);
        } else {
            JOptionPane.showMessageDialog(null, "InputColumns cannot be empty.", "Save Template", JOptionPane.INFORMATION_MESSAGE);
        }

    }

    /**
     * Input columns are converted to beans before the emptiness check. The progress bar is left
     * determinate on every path.
     */
    private void localDataView(boolean blnDesignReport) {
        isDesignReport = blnDesignReport;
        isServer = false;
        jpgrLoading.setIndeterminate(true);
        ClientContext.getInstance().setServer(isServer);
        changeToBean();
        if (listInputs.getModel().getSize() > 0) {
            jpgrLoading.setIndeterminate(false);
            jLabel1.setText("Loading data ...");
            viewResult();
            jLabel1.setText("Ready ");
        } else {
            JOptionPane.showMessageDialog(null, "InputColumns cannot be empty.", "Save Template", JOptionPane.INFORMATION_MESSAGE);
        }
        jpgrLoading.setIndeterminate(false);
    }

    private void btnLocViewActionPerformed(java.awt.event.ActionEvent evt) {
        // change to local machine and view
        isAllUsers = false;
        localDataView(false);
    }

    /**
     * A bean whose data type is 0 never replaces an entry already under the key; any other data
     * type overwrites it. The "M" type is then copied onto whichever bean is stored, so an entry
     * kept from an earlier call still takes the mandatory flag.
     */
    private LinkedHashMap addToMap(LinkedHashMap maptemp, String strKey, ParameterBean paramBean) {
        if (!maptemp.containsKey(strKey) || paramBean.getDataType() != 0) {
            maptemp.put(strKey, paramBean);
        }
        if (maptemp.containsKey(strKey) && paramBean.getParamType() == "M") {
            ParameterBean tmpBean = (ParameterBean) maptemp.get(strKey);
            tmpBean.setParamType(paramBean.getParamType());
            maptemp.put(strKey, tmpBean);
        }
        return maptemp;
    }

    /**
     * Builds the parameter map from the where conditions and input columns. The row-fetch limit is
     * added first as an optional parameter with data type 2. Where beans without "?" add nothing.
     */
    private LinkedHashMap getParamList(LinkedHashMap maptemp, IIEServerConfig iieServerConfig) {
        DefaultListModel listWhereModel = iieServerConfig.getWhereModel();
        int whereSize = listWhereModel.getSize();
        int intIsParam = 0;
        boolean tempbool = false;
        String TableName = "";
        String ColumnName = "";
        int intDatatype = 0;
        ParameterBean parameterBean;
        ParameterBean paramBean = new ParameterBean();
        paramBean.setParamName(Constants.NUM_OF_ROWS_TO_FETCH);
        paramBean.setDataType(2);
        paramBean.setParamType("O");
        maptemp = addToMap(maptemp, Constants.NUM_OF_ROWS_TO_FETCH, paramBean);
        for (int j = 0; j < whereSize; j++) {
            parameterBean = (ParameterBean) listWhereModel.getElementAt(j);
            TableName = parameterBean.getParamTableName();
            ColumnName = parameterBean.getParamColumnName();
            // The position of "?" decides the kind of condition: at the very end, after an opening
            // "(", or followed by literal text.
            intIsParam = parameterBean.getParamWhere().indexOf("?");
            // Only an exact "O" marks a condition optional; null or any other type is treated as
            // mandatory.
            String strOptional = "M";
            if (parameterBean.getParamType() != null && parameterBean.getParamType().equals("O")) {
                strOptional = "O";
            }
            // Every where bean has its value cleared here, whether or not it holds a "?".
            parameterBean.setParamValue("");
            if (intIsParam != -1) {
                if (intIsParam == parameterBean.getParamWhere().length() - 1) {
                    // This will check for column = ?
                    maptemp = addToMap(maptemp, TableName + "." + ColumnName, parameterBean);
                } else if (parameterBean.getParamWhere().startsWith("(")) {
                    // This will check for (ColumnName between ? and ?)  or (ColumnName like ? or ColumnName like ?)
                    tempbool = SetParamOnly(parameterBean.getParamWhere(), maptemp, 1, false, intDatatype, strOptional, parameterBean);
                } else {
                    // Check for Like TOM%
                    String strParamName = parameterBean.getParamWhere().substring(intIsParam + 1).toUpperCase();
                    strParamName = Util.GetOnlyString(strParamName);
                    parameterBean.setParamName(strParamName);
                    maptemp = addToMap(maptemp, strParamName, parameterBean);
                }
            }
        }
        DefaultListModel listInputsModel = iieServerConfig.getInputColModel();
        int InSize = listInputsModel.getSize();
        for (int j = 0; j < InSize; j++) {
            parameterBean = (ParameterBean) listInputsModel.getElementAt(j);
            ColumnName = parameterBean.getParamColumnName();
            intDatatype = parameterBean.getDataType();
            intIsParam = ColumnName.indexOf("?");
            paramBean = new ParameterBean();

            // Only input columns containing "?" add parameters, always as mandatory and on a fresh
            // bean rather than the list element.
            if (intIsParam != -1) {
                // This will check for (ColumnName > ? and Columnname < ?)  or (ColumnName LIKE ? or ColumnName LIKE ?)
                tempbool = SetParamOnly(ColumnName, maptemp, 1, false, intDatatype, "M", paramBean);
            }
        }
        return maptemp;
    }

    /**
     * Order matters: the server config is refreshed before its where and input models are read,
     * and it is stored in ClientContext before the parameter values are requested. Exceptions are
     * only printed.
     */
    private void viewResult() {
        try {
            ReportInfo repinfo = new ReportInfo();
            LinkedHashMap maptemp = repinfo.getLinkedParamlist();
            iieServerConfig = assignToIIEServerConfig(iieServerConfig);
            maptemp = getParamList(maptemp, iieServerConfig);
            repinfo.setParamlist(maptemp);
            jpgrLoading.setIndeterminate(false);
            ClientContext.getInstance().setIIEserverConfig(iieServerConfig);
            getParamValues(repinfo, isServer, configName, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnLocSaveActionPerformed(java.awt.event.ActionEvent evt) {
        isServer = false;
        isAllUsers = false;
        ClientContext.getInstance().setServer(isServer);
        if (listInputs.getModel().getSize() > 0) {
            int intOption = JOptionPane.showConfirmDialog(null,
                    "Do you want to save this template?", "Save Template", JOptionPane.YES_NO_CANCEL_OPTION);
            // The Yes/No/Cancel result is passed through unchanged for SaveTemplate to act on.
            SaveTemplate(intOption, false);
        } else {
            JOptionPane.showMessageDialog(null, "InputColumns cannot be empty.", "Save Template", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void btnLocLoadActionPerformed(java.awt.event.ActionEvent evt) {
        // local machine and load only templates.
        isServer = false;
        isAllUsers = false;
        ClientContext.getInstance().setServer(isServer);
        Map params = new LinkedHashMap();
        params.put("clcon", ClientContext.getInstance());
        params.put("isAllUsers", String.valueOf(false));
        SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
        // the templates themselves, not the names that the designer lists
        ClientContext.getInstance().setLoadObject(true);
        ArrayList templates = saveReportTemplate.getReportTemplates(true);
        ClientContext.getInstance().setLoadObject(false);
        DefaultComboBoxModel reportTemplateModel = new DefaultComboBoxModel(templates.toArray());
        cboSelectReport.setModel(reportTemplateModel);
        java.awt.Toolkit.getDefaultToolkit();
        selectReportDialog.setLocation(screensize.width / 3, screensize.height / 2);
        selectReportDialog.setSize(screensize.width / 3 + 100, screensize.height / 5);
        selectReportDialog.show();
    }

    /**
     * strServer tells the server where to store the file. isAllUsers is sent as the text "true" or
     * "false".
     */
    public void saveReportObject(String strType, Map params, String strServer) {

        IIEClient client = new IIEClient(false);
        ConfigurationManager config = client.getConfigurationManager();
        String resource = "";
        resource = config.getENV("BASE_URL") + config.getENV("MENU_RP");
        XMLRequestAction xmlRequestAction = IIEClient.getConfigurationManager().getXMLRequestAction();
        xmlRequestAction.addObserver(this);
        LinkedHashMap hp = new LinkedHashMap();


        hp.put("map", params);
        hp.put("action", strType);
        hp.put("isServer", strServer); // TO show where to save the file
        hp.put("isAllUsers", String.valueOf(isAllUsers));
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        xmlRequestAction.perform(resource, hp, strType);
    }

    public void saveXMLFiles(String strType, Map params) {

        IIEClient client = new IIEClient(false);
        ConfigurationManager config = client.getConfigurationManager();
        String resource = "";
        resource = config.getENV("BASE_URL") + config.getENV("MENU_RP");
        XMLRequestAction xmlRequestAction = IIEClient.getConfigurationManager().getXMLRequestAction();
        xmlRequestAction.addObserver(this);
        LinkedHashMap hp = new LinkedHashMap();

        hp.put("parameters", params.get("parameters"));
        hp.put("ReportName", params.get("ReportName"));
        hp.put("fileData", params.get("fileData"));
        hp.put("vector", params.get("vector"));
        hp.put("action", strType);
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        xmlRequestAction.perform(resource, hp, strType);
    }

    /**
     * A missing key leaves isAllUsers unchanged. Any value other than "true", ignoring case,
     * clears it.
     */
    public void setIIEConfigAttrib(LinkedHashMap hashAttributes) {
        if (hashAttributes.containsKey("isAllUsers")) {
            if (hashAttributes.get("isAllUsers").toString().equalsIgnoreCase("true")) {
                isAllUsers = true;
            } else {
                isAllUsers = false;
            }
        }
    }

    /**
     * The request runs through XMLRequestAction with this frame registered as observer, so results
     * arrive through the Observer callback, not as a return value. "loadReport" matches ignoring
     * case and sends the name wrapped in a ParameterBean under "repName". Any other type sends it
     * as plain "ReportName".
     */
    public void readXMLFiles(String strType, String strFileName, Map map) {
        IIEClient client = new IIEClient(false);
        ConfigurationManager config = client.getConfigurationManager();
        XMLRequestAction xmlRequestAction = IIEClient.getConfigurationManager().getXMLRequestAction();
        xmlRequestAction.addObserver(this);
        String resource = "";
        resource = config.getENV("BASE_URL") + config.getENV("MENU_RP");
        LinkedHashMap hp = new LinkedHashMap();
        if (strType.compareToIgnoreCase("loadReport") == 0) {
            ParameterBean paramBean = new ParameterBean();
            paramBean.setParamName("repName");
            paramBean.setParamValue(strFileName);
            hp.put("repName", paramBean);
            hp.put("isServer", "Server");  // To show where to save the file
            hp.put("clcon", ClientContext.getInstance());
        } else {
            hp.put("ReportName", strFileName);
        }
        hp.put("action", strType);
        hp.put("map", map);
        hp.put("isAllUsers", String.valueOf(isAllUsers));
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        xmlRequestAction.perform(resource, hp, strType);
        lblPreviewStatusTxt.setText("Loading data from Server.Please wait... ");
        jProgressBar1.setIndeterminate(true);

    }

    private void jmnuSaveAsActionPerformed(java.awt.event.ActionEvent evt) {
        btnLocSaveAsActionPerformed(evt);
    }

    /**
     * The template file is configName plus "_ServerConfig" in the local template folder. The
     * screen is cleared only when that file exists, and before it is deleted.
     */
    private void jmnuDeleteReportActionPerformed(java.awt.event.ActionEvent evt) {
        int intOption = JOptionPane.showConfirmDialog(null, "Do you want to Delete this Template?", "Confirmation", JOptionPane.YES_NO_OPTION);
        if (intOption == JOptionPane.YES_OPTION) {
            String strRepName = configName;
            if (strRepName.length() > 0) {
                LinkedHashMap params = new LinkedHashMap();
                params.put("clcon", ClientContext.getInstance());
                params.put("isAllUsers", String.valueOf(false));
                SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
                String path = saveReportTemplate.getTemplateFilePath(true, ClientContext.getInstance());
                strRepName += "_ServerConfig";
                path += File.separator + strRepName;
                File file = new File(path);
                if (file.exists()) {
                    ClearIIEConfig();
                    file.delete();
                } else {
                    JOptionPane.showMessageDialog(null, "File not found.", "Delete Template", JOptionPane.INFORMATION_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Configuration Name cannot be empty.", "Delete Template", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    /**
     * Each aggregate whose value text appears in strValue, ignoring case, is appended to the
     * bean's aggregate list in map order. The "KEY(" prefix is then removed; for example with key
     * SUM, "SUM(DB" becomes "DB". The key is used as a regular expression. The text comes back
     * upper-cased only when something matched.
     */
    private String checkForAggrFunc(String strValue, ParameterBean paramBean) {
        int intCount = aggrHashmap.size();
        Object[] strArr = aggrHashmap.keySet().toArray();
        if (intCount > 0) {
            for (int inti = 0; inti < intCount; inti++) {
                ArrayList arrlist = new ArrayList();
                String strCheck = strArr[inti].toString();
                String strTmp = aggrHashmap.get(strCheck).toString();
                strTmp = strTmp.toUpperCase();
                if (strValue.toUpperCase().indexOf(strTmp) >= 0) {
                    if (paramBean.getAggregateFunc() != null) {
                        arrlist = paramBean.getAggregateFunc();
                    }
                    arrlist.add(strCheck);
                    paramBean.setAggregateFunc(arrlist);
                    strValue = strValue.toUpperCase().replaceAll(strCheck + "[(]", "");
                }
            }
            return strValue;
        }
        return strValue;
    }

    /**
     * Splits dotted text into database, schema, table, column parts and a trailing data type. For
     * example "DB.SCH.TBL.COL.12" gives database DB, schema SCH, table TBL, column COL and data
     * type 12. The first three positions are checked first, so with three or fewer parts no data
     * type is read.
     */
    private void convertToBean(String strValue, ParameterBean paramBean) {

        if (paramBean == null) {
            paramBean = new ParameterBean();
        }
        String[] strArr = strValue.split("[.]");
        if (strArr.length > 0) {
            int intCount = strArr.length;
            String strTmp = "";
            for (int intj = 0; intj < intCount; intj++) {
                System.out.println("loop intj: " + intj + "  " + strArr[intj]);
                if (intj == 0) {
                    String strDbtype = checkForAggrFunc(strArr[intj], paramBean);
                    paramBean.setParamDataBase(strDbtype);
                } else if (intj == 1) {
                    paramBean.setParamSchema(strArr[intj]);
                } else if (intj == 2) {
                    paramBean.setParamTableName(strArr[intj]);
                } else if (intj >= 3 && intj < intCount - 1) {
                    if (strTmp.length() > 0) {
                        strTmp += "." + strArr[intj];
                    } else {
                        strTmp = strArr[intj];
                    }
                    paramBean.setParamColumnName(strTmp);
                } else if (intj == intCount - 1) {
                    String strDataType = "";
                    try {
                        strDataType = strArr[intj];
                        // A last part in parentheses is unwrapped before parsing. For example
                        // "(5)" is cut to "(5)" at the first ")" and then to "5", giving data type
                        // 5.
                        if (strDataType.indexOf(")") > 0) {
                            strDataType = strDataType.substring(0, strDataType.indexOf(")") + 1);
                            strDataType = strDataType.substring(1, (strDataType.length() - 1));
                            paramBean.setDataType((Integer.parseInt(strDataType)));
                        } else {
                            paramBean.setDataType((Integer.parseInt(strDataType)));
                        }
                    } catch (NumberFormatException ex) {
                        System.out.println("Number format exception");
                        strTmp += "." + strArr[intj];
                        paramBean.setParamColumnName(strTmp);
                    }
                }
            }
            System.out.println("paramBean " + paramBean);
        }
    }

    private ParameterBean getBeanFromInputCols(String strFormula) {
        DefaultListModel listModel = (DefaultListModel) listInputs.getModel();
        ParameterBean tmpParamBean = new ParameterBean();
        for (int inti = 0; inti < listModel.size(); inti++) {
            if (listModel.getElementAt(inti).toString().indexOf(strFormula) >= 0) {
                tmpParamBean = (ParameterBean) listModel.getElementAt(inti);
                return tmpParamBean;
            }
        }
        return null;
    }

    /**
     * The edited row is removed and reinserted at the same index so table order is kept. This
     * happens only after Edit Row set a row. The running formula state is reset either way.
     */
    private void btnUpdateFormulaActionPerformed(java.awt.event.ActionEvent evt) {
        String strName = txtFormula.getText();
        String strValue = txtOutput.getText();
        strValue = strValue.toUpperCase();
        ParameterBean paramBean = new ParameterBean();
        convertToBean(strValue, paramBean);
        Object[] rowData = {strName, paramBean};
        if (intTableRowClicked != -1) {
            ((DefaultTableModel) tblFormula.getModel()).removeRow(intTableRowClicked);
            ((DefaultTableModel) tblFormula.getModel()).insertRow(intTableRowClicked, rowData);
            intTableRowClicked = -1;
            btnUpdateFormula.setEnabled(false);
            txtFormula.setText("");
            txtOutput.setText("");
        }
        Total = "";
        lastDataType = 100;
        boolTotalString = true;
    }

    /**
     * Loads the selected row for editing; setting boolTotalString false marks that Total now holds
     * existing text.
     */
    private void jmnuEditRowActionPerformed(java.awt.event.ActionEvent evt) {
        int intRow = tblFormula.getSelectedRow();
        txtFormula.setText(tblFormula.getModel().getValueAt(intRow, 0).toString());
        txtOutput.setText(tblFormula.getModel().getValueAt(intRow, 1).toString());
        Total = txtOutput.getText();
        intTableRowClicked = intRow;
        btnUpdateFormula.setEnabled(true);
        boolTotalString = false;
    }

    private void treeDatabasesKeyReleased(java.awt.event.KeyEvent evt) {
        treeDatabases.scrollPathToVisible(treeDatabases.getSelectionPath());
    }

    /**
     * Returns true at the first leaf at any depth. A null node or one with no children gives
     * false.
     */
    private boolean findInNode(HierarchyNode node, String report) {
        boolean found = false;
        if (node == null) {
            return found;
        }
        for (int i = 0, children = node.getChildCount(); i < children && !found; i++) {
            if (node.getChildAt(i).isLeaf()) {
                found = true;
            } else {
                found = findInNode((HierarchyNode) node.getChildAt(i), report);
            }
        }
        return found;
    }

    private void jbutReplaceAllActionPerformed(java.awt.event.ActionEvent evt) {

        String strFind = jtxtFind.getText();
        String strReplace = jtxtReplace.getText();
        String strReplaceList = jcmbReplaceList.getSelectedItem().toString();

        // Both fields must be non-blank once trimmed, but the untrimmed text is what gets passed
        // on.
        if (strFind.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please enter value for Find What");
            return;
        }
        if (strReplace.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please enter value for Replace With");
            return;
        }
        boolean isAllOver = funcReplace(strFind, strReplace, strReplaceList, true, true);
        if (!isAllOver) {
            JOptionPane.showMessageDialog(null, "Not Found");
        }
    }

    private void jbutReplaceActionPerformed(ActionEvent evt) {
        String strFind = jtxtFind.getText();
        String strReplace = jtxtReplace.getText();
        String strReplaceList = jcmbReplaceList.getSelectedItem().toString();

        if (strFind.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please enter value for Find What");
            return;
        }

        if (strReplace.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please enter value for Replace With");
            return;
        }

        // Single-step mode, so a true result means no item in any of the four containers still
        // holds the find text.
        boolean isAllOver = funcReplace(strFind, strReplace, strReplaceList, false, true);
        if (isAllOver == true) {
            JOptionPane.showMessageDialog(null, "Not Found");
        }

    }//replace action

    /**
     * Searches input, key and where lists, then the formula table. Each later container is only
     * searched once the earlier one reports nothing left to change. The result is true only when
     * all four report that, so single-step calls walk through matches one per call.
     */
    public boolean funcReplace(String strFind, String strReplace, String strReplaceList, boolean isAll, boolean isReplace) {
        boolean lstInputOver = false;
        boolean lstKeyOver = false;
        boolean lstwhereOver = false;
        boolean lstFormulaOver = false;
        boolean AllOver = false;

        DefaultListModel listModel = (DefaultListModel) listInputs.getModel();
        lstInputOver = FindAndReplaceInList(strFind, strReplace, strReplaceList, listModel, isAll, isReplace);
        if (lstInputOver) {
            listModel = (DefaultListModel) listKey.getModel();
            lstKeyOver = FindAndReplaceInList(strFind, strReplace, strReplaceList, listModel, isAll, isReplace);
        }
        if (lstKeyOver) {
            listModel = (DefaultListModel) listWhere.getModel();
            lstwhereOver = FindAndReplaceInList(strFind, strReplace, strReplaceList, listModel, isAll, isReplace);
        }
        if (lstwhereOver) {
            lstFormulaOver = FindAndReplaceInTable(strFind, strReplace, strReplaceList, tblFormula, isAll, isReplace);
        }
        if (lstInputOver && lstKeyOver && lstwhereOver && lstFormulaOver) {
            AllOver = true;
        }
        System.out.println("AllOver  " + AllOver);
        return AllOver;
    }//end of funcReplace

    /**
     * Column 1 holds dotted values whose first token is the database and second the schema. A
     * value that contains strFind needs at least two tokens, or nextToken throws
     * NoSuchElementException.
     */
    public boolean FindAndReplaceInTable(String strFind, String strReplace, String strReplaceList, JTable tbl, boolean isAll, boolean isReplace) {
        int intRowcount = tbl.getRowCount();
        int intRowIndex = -1;
        boolean isOver = false;
        int inti = 0;
        String strFormulaName = "";
        String strFormulaValue = "";
        String strInputCol = strFind;
        for (inti = 0; inti < intRowcount; inti++) {
            intRowIndex = -1;
            strFormulaName = tbl.getModel().getValueAt(inti, 0).toString();
            strFormulaValue = tbl.getModel().getValueAt(inti, 1).toString();
            Vector v = new Vector();
            v.add(0, "Name");
            v.add(1, "Value"); // Header values
            v.set(0, strFormulaName);
            v.set(1, strFormulaValue);
            if (strFormulaValue.indexOf(strFind) != -1) {
                // Any row whose value contains strFind counts as a hit, even when neither token
                // equals it.
                intRowIndex = inti;
                StringTokenizer strTokens = new StringTokenizer(strFormulaValue, ".");
                String strDb = strTokens.nextToken();
                String strSch = strTokens.nextToken();
                if (strReplaceList.equalsIgnoreCase("DataBase") && strDb.equalsIgnoreCase(strFind)) {

                    strFormulaValue = strFormulaValue.replace(strFind, strReplace);
                }
                if (strReplaceList.equalsIgnoreCase("Schema") && strSch.equalsIgnoreCase(strFind)) {
                    strFormulaValue = strFormulaValue.replace(strFind, strReplace);
                }
                // the value column holds the formula's bean, made of its text as Add Formula makes it
                ParameterBean paramBean = new ParameterBean();
                convertToBean(strFormulaValue, paramBean);
                v.set(1, paramBean);
            }
            if (intRowIndex != -1) {
                ((DefaultTableModel) tblFormula.getModel()).removeRow(intRowIndex);
                ((DefaultTableModel) tblFormula.getModel()).insertRow(intRowIndex, v);
                if (isAll == false) {
                    break;
                }
            }
        }//for loop
        // In replace-all mode the hit index is cleared, so a completed scan always reports over.
        if (isAll == true) {
            intRowIndex = -1;
        }
        // Over only when the loop ran to the end with no hit left. An empty table reports over.
        if (inti == intRowcount && intRowIndex == -1) {
            isOver = true;
        }
        return isOver;
    }//end of FindAndReplaceInTable

    /**
     * Items are either ParameterBean, matched by their toString text and then by an exact
     * case-insensitive field compare, or plain dotted strings handled like formula values.
     */
    public boolean FindAndReplaceInList(String strFind, String strReplace, String strReplaceList, DefaultListModel listModel, boolean isAll, boolean isReplace) {
        int intlistSize = listModel.size();
        int intItemInd = -1;
        boolean isOver = false;

        //Replace the first instance and exit the loop
        int inti;
        for (inti = 0; inti < intlistSize; inti++) {
            String strlstItem = listModel.getElementAt(inti).toString();
            if (strlstItem.indexOf(strFind) != -1) {
                if (listModel.get(inti) instanceof ParameterBean) {
                    ParameterBean paramBean = (ParameterBean) listModel.getElementAt(inti);
                    intItemInd = inti;

                    if (strReplaceList.equalsIgnoreCase("DataBase") && paramBean.getParamDataBase().equalsIgnoreCase(strFind)) {
                        paramBean.setParamDataBase(strReplace);
                    }
                    if (strReplaceList.equalsIgnoreCase("Schema") && paramBean.getParamSchema().equalsIgnoreCase(strFind)) {
                        paramBean.setParamSchema(strReplace);
                    }

                    // The bean is changed in place. Removing and re-adding it at the same index
                    // makes the model fire events, so the list redraws the new text while keeping
                    // order.
                    listModel.removeElementAt(intItemInd);
                    listModel.add(intItemInd, paramBean);
                    if (isAll == false) {
                        break;
                    }
                } else {
                    intItemInd = inti;
                    StringTokenizer strTokens = new StringTokenizer(strlstItem, ".");
                    String strDb = strTokens.nextToken();
                    String strSch = strTokens.nextToken();
                    if (strReplaceList.equalsIgnoreCase("DataBase") && strDb.equalsIgnoreCase(strFind)) {

                        strlstItem = strlstItem.replace(strFind, strReplace);
                    }
                    if (strReplaceList.equalsIgnoreCase("Schema") && strSch.equalsIgnoreCase(strFind)) {
                        strlstItem = strlstItem.replace(strFind, strReplace);
                    }
                    listModel.removeElementAt(intItemInd);
                    listModel.add(intItemInd, strlstItem);
                    if (isAll == false) {
                        break;
                    }
                }
            }
        }//for loop
        if (isAll == true) {
            intItemInd = -1;
        }
        if (inti == intlistSize && intItemInd == -1) {
            isOver = true;
        }
        return isOver;
    }//end of FindAndReplaceInList

    private void jmnuFindReplaceActionPerformed(ActionEvent evt) {
        jDlgReplace.setTitle("Replace");
        JDialog tmpdialog = new JDialog(ImageFrame);
        tmpdialog = jDlgReplace;
        // large enough for the find and replace fields beside the buttons
        displayDialog(tmpdialog, 480, 170);
    }

    /**
     * Together with CloseDBMouseMoved this gives a hover effect: bevel while the mouse is over the
     * button, no border on exit.
     */
    private void CloseDBMouseExited(MouseEvent evt) {
        ((JButton) evt.getSource()).setBorder(new EmptyBorder(0, 0, 0, 0));

    }

    private void CloseDBMouseMoved(MouseEvent evt) {
        ((JButton) evt.getSource()).setBorder(new BevelBorder(BevelBorder.RAISED));
    }

    /**
     * The divider is reset to 200 pixels because the tree panel may have been hidden by CloseDB.
     */
    private void jmnuItemViewDBActionPerformed(ActionEvent evt) {
        pnlTree.setVisible(true);
        jSplitPane1.setDividerLocation(200);

    }

    private void CloseDBActionPerformed(ActionEvent evt) {
        pnlTree.setVisible(false);
    }

    private void txtOutputKeyTyped(KeyEvent evt) {
    }

    private void jmnuItemLowerActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }

    private void jmnuItemUpperActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }

    /**
     * The selected item must be a ParameterBean. A column name in parentheses is a subquery, so
     * the parentheses are stripped for editing, for example "(SELECT X FROM T)" becomes "SELECT X
     * FROM T". blnInputSubquery records that they must be added back. With no selection the dialog
     * opens empty.
     */
    private void jMenuItemEditSubqueryActionPerformed(ActionEvent evt) {
        DefaultListModel listmodel = (DefaultListModel) selectedListObject.getModel();
        int listIndex = 0;
        int SelCondtionIndex = 0;
        String strElement = "";
        String strSearchValue = "";

        listIndex = selectedListObject.getSelectedIndex();
        if (listIndex != -1) {
            paramBeanInputListElement = (ParameterBean) listmodel.get(listIndex);
            isInputEdited = true;

            strSearchValue = paramBeanInputListElement.getParamColumnName();
            blnInputSubquery = false;
            if (strSearchValue.startsWith("(")) {
                blnInputSubquery = true;
                strSearchValue = strSearchValue.substring(1, strSearchValue.length() - 1);
            }

            selectedListObject.setModel(listmodel);
        }//if
        jTextAreaInputSubQuery.setText(strSearchValue);
        displayDialog(jDialogSubquery, 600, 300);
    }

    /**
     * Maps each declared field name of java.sql.Types to its value, for example "VARCHAR" to 12.
     * The fields are static, so the argument to get is ignored. On an exception the map keeps
     * whatever was added before it.
     */
    private void loadSqlTypes() {
        try {
            Field[] f = java.sql.Types.class.getDeclaredFields();

            for (int i = 0; i < f.length; i++) {
                sqlTypesMap.put(f[i].getName(), f[i].get(f[i].getName()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jDialogSubqueryComponentShown(ComponentEvent evt) {
    }

    /**
     * replaceAll uses regex, so "." matches any character. For example, "DB.S.TABLES.EMP.C.(4)"
     * becomes "DB.S.EMP.C.(4)".
     */
    private String returnReplacedSelectPath(String selectedPath) {
        selectedPath = selectedPath.replaceAll("TABLES.", "");
        selectedPath = selectedPath.replaceAll("VIEWS.", "");
        selectedPath = selectedPath.replaceAll("PROCEDURES.", "");
        return selectedPath;
    }

    private void jSQButtonOkActionPerformed(ActionEvent evt) {
        int intRemInd = 0;
        String strInputColumn = "";

        if (jTextAreaInputSubQuery.getText().length() > 0) {
            DefaultListModel listModel = (DefaultListModel) listInputs.getModel();

            if (isInputEdited) {
                for (int inti = 0; inti < listModel.size(); inti++) {
                    // The edited bean must still be in listInputs. The last equal element gives
                    // the index that is removed and later refilled.
                    if (paramBeanInputListElement.equals(listModel.getElementAt(inti))) {
                        intRemInd = inti;
                        strInputColumn = paramBeanInputListElement.toString();
                    }
                }
                listModel.removeElementAt(intRemInd);

            } else {
                // Selects the string path from the tree
                String selectedPath = getSelectedPathString();
                //  Replaces unwanted strings from the selectPath
                selectedPath = returnReplacedSelectPath(selectedPath);
                // The tree path must be DB.SCH.TABLE.COLUMN.(type). The column token is skipped,
                // and "(4)" is stripped to 4 for the data type.
                StringTokenizer fullString = new StringTokenizer(selectedPath, ".");
                paramBeanInputListElement = new ParameterBean();

                String strInputcol = fullString.nextToken();
                paramBeanInputListElement.setParamDataBase(strInputcol);
                strInputcol = fullString.nextToken();
                paramBeanInputListElement.setParamSchema(strInputcol);
                strInputcol = fullString.nextToken();
                paramBeanInputListElement.setParamTableName(strInputcol);
                strInputcol = fullString.nextToken();
                strInputcol = fullString.nextToken();
                strInputcol = strInputcol.substring(1, strInputcol.length() - 1);
                paramBeanInputListElement.setDataType(Integer.parseInt(strInputcol));

            }//if (isInputEdited)

            String strColName = "";
            if (isInputEdited) {
                strColName = paramBeanInputListElement.getParamColumnName();
            } else {
                strColName = jTextAreaInputSubQuery.getText();
                strColName = strColName.toUpperCase();
                // New entries typed in this dialog are always stored as subqueries.
                blnInputSubquery = true;
            }

            String strQuery = jTextAreaInputSubQuery.getText();
            // Line breaks are removed, not turned into spaces, before the text is upper-cased.
            strQuery = strQuery.replaceAll("\n", "");
            strQuery = strQuery.toUpperCase();
            paramBeanInputListElement.setParamColumnName(strQuery);

            // Surrounding parentheses mark a subquery column. The edit handlers strip them again
            // before showing the text.
            if (blnInputSubquery) {
                paramBeanInputListElement.setParamColumnName("(" + strQuery + ")");
            }
            // Drops the part after the last dot of the old bean text, for example "DB.S.T.C" to
            // "DB.S.T", before it is matched against formula values.
            if (strInputColumn.indexOf(".") > 0) {
                strInputColumn = strInputColumn.substring(0, strInputColumn.lastIndexOf("."));
            }

            // Formula rows that point at the old column are rewritten before the new bean goes
            // back into the list.
            if (isInputEdited) {
                updateBoth(strInputColumn, paramBeanInputListElement, true);
            }
            listModel.add(intRemInd, paramBeanInputListElement);
        }
        // State is reset even when the text area was empty, so the next open starts as a new
        // entry.
        isInputEdited = false;
        paramBeanInputListElement = null;
        jDialogSubquery.dispose();

    }//end of jSQButtonOkActionPerformed

    private void assignBean(ParameterBean paramBeanSet, ParameterBean paramBeanGet) {
        paramBeanSet.setParamDataBase(paramBeanGet.getParamDataBase());
        paramBeanSet.setParamSchema(paramBeanGet.getParamSchema());
        paramBeanSet.setParamTableName(paramBeanGet.getParamTableName());
        paramBeanSet.setParamColumnName(paramBeanGet.getParamColumnName());
        paramBeanSet.setParamCondition(paramBeanGet.getParamCondition());
        paramBeanSet.setParamWhere(paramBeanGet.getParamWhere());
        paramBeanSet.setParamType(paramBeanGet.getParamType());
        paramBeanSet.setParamValue(paramBeanGet.getParamValue());
        paramBeanSet.setParamFormat(paramBeanGet.getParamFormat());
        paramBeanSet.setParamIsNull(paramBeanGet.getParamIsNull());
        paramBeanSet.setParamName(paramBeanGet.getParamName());
        paramBeanSet.setDataType(paramBeanGet.getDataType());
        paramBeanSet.setAggregateFunc(paramBeanGet.getAggregateFunc());
    }

    /**
     * The table gets its own copy of the bean with data type 0, so list and table never share one
     * object. Only the last matching row is rewritten.
     */
    private void updateBoth(String strInputColumn, ParameterBean paramBeanNew, boolean isInputColChanged) {

        if (isInputColChanged) {
            int intRowcount = tblFormula.getRowCount();
            int intRowIndex = -1;
            String strFormulaName = "";
            ParameterBean paramBeanListModelNew = null;
            paramBeanListModelNew = new ParameterBean();
            assignBean(paramBeanListModelNew, paramBeanNew);
            paramBeanListModelNew.setDataType(0);


            for (int inti = 0; inti < intRowcount; inti++) {
                if (strInputColumn.equalsIgnoreCase(tblFormula.getModel().getValueAt(inti, 1).toString())) {
                    strFormulaName = tblFormula.getModel().getValueAt(inti, 0).toString();
                    intRowIndex = inti;


                }
            }//for loop
            if (intRowIndex != -1) {
                Object[] rowData = new Object[]{strFormulaName, paramBeanListModelNew};
                DefaultTableModel tblModel = (DefaultTableModel) tblFormula.getModel();
                tblModel.removeRow(intRowIndex);
                tblModel.insertRow(intRowIndex, rowData);
            }
        }//if

    }//end of updateBoth

    /**
     * Only the subquery flags are cleared. isInputEdited and the edited bean stay as they were.
     */
    private void jSQButtonCancelActionPerformed(ActionEvent evt) {
        strSubquery = "";
        isSubquery = false;
        jDialogSubquery.dispose();
    }

    private void mnuInputColumnSubqueryActionPerformed(ActionEvent evt) {
        displayDialog(jDialogSubquery, 600, 300);
    }

    /**
     * Any click records the row, -1 when none. On a right click the popup is raised by a third of
     * its height below y 550 so it stays on screen.
     */
    private void tblFormulaMouseClicked(MouseEvent evt) {
        intFormulaClicked = tblFormula.getSelectedRow();
        if ((evt.getModifiers() & MouseEvent.BUTTON3_MASK) != 0) {
            int x = evt.getX();
            int y = evt.getY();
            if (y > 550) {
                y -= PopupMenuListitemremover.getHeight() / 3;
            }
            RemovePopupMenuItems(PopupMenuListitemremover, (Component) evt.getSource(), false);
            PopupMenuListitemremover.show((Component) evt.getSource(), x, y);
        }
    }

    /**
     * Entries without a bean use the form DB.SCH.TABLE.COL.(type)[COND]VALUE?[T] followed by one
     * trailing character. For example, "D.S.T.C.(12)[=]ABC [O]" gives condition "=", where "ABC"
     * and type "O". Values that contain "[" or "]" split into the wrong tokens.
     */
    private void jMenuItemEditCondtionActionPerformed(ActionEvent evt) {
        DefaultListModel listmodel = (DefaultListModel) selectedListObject.getModel();
        int listIndex = 0;
        int SelCondtionIndex = 0;
        String strElement = "";
        String searchString = "";
        String remainderString = "";
        String strCondition = "";
        String strSearchValue = "";

        listIndex = selectedListObject.getSelectedIndex();
        ParameterBean paramBean = new ParameterBean();
        String strTmp = "";
        if (listIndex != -1) {
            if (listmodel.get(listIndex) instanceof ParameterBean) {
                paramBean = (ParameterBean) listmodel.get(listIndex);
                loadFormats(paramBean.getDataType() + "", paramBean.getParamFormat());
            } else {

                strTmp = (String) listmodel.get(listIndex);
                //  Replaces unwanted strings from the selectPath
                strTmp = returnReplacedSelectPath(strTmp);

                StringTokenizer fullString = new StringTokenizer(strTmp, "[");

                searchString = fullString.nextToken();
                remainderString = fullString.nextToken();
                String strOptional = fullString.nextToken();

                StringTokenizer strColumn = new StringTokenizer(searchString, ".");
                String strDataType = "";
                if (strColumn.countTokens() > 0) {
                    paramBean.setParamDataBase(strColumn.nextToken());
                    paramBean.setParamSchema(strColumn.nextToken());
                    paramBean.setParamTableName(strColumn.nextToken());
                    paramBean.setParamColumnName(strColumn.nextToken());
                    strDataType = strColumn.nextToken();
                    strDataType = strDataType.substring(1, strDataType.length() - 1);
                    paramBean.setDataType(Integer.parseInt(strDataType));
                }
                loadFormats(strDataType, "");
                StringTokenizer remString = new StringTokenizer(remainderString, "]");
                paramBean.setParamType(strOptional.substring(0, strOptional.length() - 1));
                paramBean.setParamCondition(remString.nextToken());
                strTmp = remString.nextToken();
                strTmp = strTmp.substring(0, strTmp.length() - 1);
                paramBean.setParamWhere(strTmp);
            }

            paramBeanWhereListElement = paramBean;
            isEdited = true;
            selectedListObject.setModel(listmodel);
            boolean blncheck = false;
            // Type "O" marks the condition as optional.
            if (paramBeanWhereListElement.getParamType() != null && paramBeanWhereListElement.getParamType().equals("O")) {
                blncheck = true;
            }
            chkOptional.setSelected(blncheck);
            // Rebuilt in the dotted form with the data type in parentheses, whichever way the
            // entry was stored.
            searchString = paramBean.getParamDataBase() + "." + paramBean.getParamSchema() + "." + paramBean.getParamTableName() + "." + paramBean.getParamColumnName() + ".(" + paramBean.getDataType() + ")";
            strCondition = paramBean.getParamCondition();
            strSearchValue = paramBean.getParamWhere();


        }//if
        jTextFieldWhereCol.setText(searchString);

        // An unmatched or empty condition leaves index 0 selected.
        for (int inti = 0; inti < jComboBoxWhereOpt.getItemCount(); inti++) {
            if (strCondition.equals(jComboBoxWhereOpt.getItemAt(inti))) {
                SelCondtionIndex = inti;
            }
        }

        jComboBoxWhereOpt.setSelectedIndex(SelCondtionIndex);
        int intW, intH;
        // A parenthesized where value is a subquery and gets the larger text area, 600 by 300.
        // Plain values use the single field, 325 by 250.
        if (strSearchValue.startsWith("(")) {

            strSearchValue = strSearchValue.substring(1, strSearchValue.length() - 1);
            jScrollPane4.setVisible(true);
            jTextFieldWhereData.setVisible(false);
            jTextAreaSubQuery.setText(strSearchValue);
            intW = 600;
            intH = 300;

        } else {
            jScrollPane4.setVisible(false);
            jTextFieldWhereData.setVisible(true);
            jTextFieldWhereData.setText(strSearchValue);
            intW = 325;
            intH = 250;

        }

        displayDialog(jDialogSearch, intW, intH);
    }


    /**
     * IN and NOT IN take a list, so the dialog grows to 600x300 and shows the list pane. Other
     * operators use the single field at 325x250. A null or empty selection leaves the layout
     * unchanged.
     */
    private void jComboBoxWhereOptActionPerformed(ActionEvent evt) {
        String strChoosed = "";
        if (jComboBoxWhereOpt.getSelectedItem() != null
            && jComboBoxWhereOpt.getSelectedItem().toString().length() > 0) {
            strChoosed = jComboBoxWhereOpt.getSelectedItem().toString();
            if (strChoosed.equals("IN") || strChoosed.equals("NOT IN")) {
                jDialogSearch.setSize(600, 300);
                jTextFieldWhereData.setVisible(false);
                jScrollPane4.setVisible(true);
            } else {
                jDialogSearch.setSize(325, 250);
                jScrollPane4.setVisible(false);
                jTextFieldWhereData.setVisible(true);
            }
        }
    }

    private void chkAddNullActionPerformed(ActionEvent evt) {
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // The report name text doubles as the procedure name and must be non-empty.
        if (txtReportName.getText().length() == 0) {
            JOptionPane.showMessageDialog(null,
                                          "Please Enter a Procedure name and Click 'Create as Procedure' ");
        } else {
            adhocQueryToReport(CREATE_AS_PROC);
        }
    }

    /**
     * Each new tab is a vertical split with the query text on top and a 4x4 empty result table
     * below.
     */
    private void mnuItemAddTabActionPerformed(ActionEvent evt) {
        JSplitPane pane = new JSplitPane();
        JPanel paneltop = new JPanel();
        JTextArea textArea = new JTextArea();
        textArea.setColumns(50);
        textArea.setRows(7);
        JScrollPane topScrollPane = new JScrollPane();
        topScrollPane.setViewportView(textArea);
        pane.setLeftComponent(topScrollPane);

        paneltop.setLayout(new GridBagLayout());

        JTable resultTable = new JTable();
        resultTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][] { { null, null, null, null },
                { null, null, null, null }, { null, null, null, null },
                { null, null, null, null } },
                new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
        resultTable.setName("resultTable");
        // Columns keep their width and the table scrolls
        // sideways.
        resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(resultTable);

        GridBagConstraints gridBagConstraints =
            new GridBagConstraints();
        gridBagConstraints.fill =
            GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;

        JPanel bottomPanel = new JPanel();
        bottomPanel.add(scrollPane, gridBagConstraints);
        pane.setRightComponent(bottomPanel);
        pane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        adhocQueryTabbedPane.addTab("New Tab", null, pane, "New Tab");
    }

    private void adhocQueryTabbedPaneMouseReleased(MouseEvent evt) {
        // Only a right click (button 3) opens the tab menu.
        if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
            int x = evt.getX();
            int y = evt.getY();
            // Near the bottom of the pane the menu moves up by a third of jPopupMenuDBTree's
            // height. A height of 90 moves y from 600 to 570.
            if (y > 550) {
                y = y - (jPopupMenuDBTree.getHeight() / 3);
            }
            popmnuTab.show((Component) evt.getSource(), x, y);
        }

    }

    private void adhocQueryTabbedPaneMouseClicked(MouseEvent evt) {
    }

    private void btnAddtoReportActionPerformed(ActionEvent evt) {
        if (txtReportName.getText().length() == 0) {
            JOptionPane.showMessageDialog(null,
                                          "Please Enter a report name and Click Add Report");
        } else {
            adhocQueryToReport(CREATE_AS_VIEW);
        }
    }

    private void btnCloseWindowActionPerformed(ActionEvent evt) {
        adhocDialog.setVisible(false);
    }

    /** Starts a server report for every saved report template. */
    private void CreateIIETableModelForAllTemplates() {
        // The server flag is set on the shared context before it goes into the template
        // parameters.
        ClientContext.getInstance().setServer(isServer);
        Map params = new LinkedHashMap();
        params.put("clcon", ClientContext.getInstance());
        SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
        ArrayList templates = saveReportTemplate.getReportTemplates(true);
        int intCount = templates.size();
        for (int inti = 0; inti < intCount; inti++) {
            IIEServerConfig iieServer = (IIEServerConfig)templates.get(inti);
            configName = iieServer.getServerConfigName();
            // Each template overwrites the shared list and table models. changeToBean and
            // getParamList then read the current template's state, so this order must hold.
            listInputs.setModel(iieServer.getInputColModel());
            listKey.setModel(iieServer.getKeyColModel());
            listWhere.setModel(iieServer.getWhereModel());

            // Without an order-by model, the previous template's order-by list stays in place.
            if (iieServer.getOrderbyModel() != null) {
                jlstOrderby.setModel(iieServer.getOrderbyModel());
            }
            tblFormula.setModel(new javax.swing.table.DefaultTableModel(iieServer.getFormulaDataVector(),
                                                                        iieServer.getFormulaColVector()));
            changeToBean();
            ReportInfo repinfo = new ReportInfo();
            LinkedHashMap parameters = repinfo.getLinkedParamlist();
            parameters = getParamList(parameters, iieServer);
            Object[] paramArr = parameters.keySet().toArray();
            int intParamCount = paramArr.length;
            for (int intj = 0; intj < intParamCount; intj++) {
                ParameterBean parambean =
                    (ParameterBean)parameters.get(paramArr[intj]);
                // Every parameter is marked type "O" before the list goes back into the
                // ReportInfo.
                parambean.setParamType("O");
                parameters.put(paramArr[intj], parambean);
            }
            repinfo.setParamlist(parameters);

            startServerReport(repinfo);
        }
    }


    
    /**
     * The selected node's connection string must hold three dot-separated tokens, db.schema.table.
     * Fewer tokens make nextToken throw NoSuchElementException.
     */
    private void mnuItemViewAllRowsActionPerformed(ActionEvent evt) {
        String selectedConnection = getConnectionStringforSelectedNode();
        StringTokenizer connTokens =
            new StringTokenizer(selectedConnection, ".");
        String selectedDb = "";
        String selectedSchema = "";
        String selectedTableName = "";
        selectedDb = connTokens.nextToken();
        selectedSchema = connTokens.nextToken();
        selectedTableName = connTokens.nextToken();

        displayDialog(adhocDialog, 800, 600);
        jlblResult.setText("");
        jTextArea1.setText("select * from " + selectedTableName);
        // The query text is read-only in this mode. mnuItemAdhocQueryActionPerformed enables it
        // again.
        jTextArea1.disable();
        DefaultTableModel dm = new DefaultTableModel();
        dm.setRowCount(3);
        dm.setColumnCount(6);
        tblAdhocResult.setModel(dm);
    }

    private void btnExecuteQueryActionPerformed(ActionEvent evt) {
        adhocQuery(false);
    }

    /**
     * createType 1 runs CREATE VIEW and 2 runs CREATE OR REPLACE PROCEDURE. Any other value runs
     * no statement. Either statement runs once for each connection whose db and schema match,
     * ignoring case.
     */
    private void adhocQueryToReport(int createType) {
        try {

            String selectedConnection = getConnectionStringforSelectedNode();
            StringTokenizer connTokens =
                new StringTokenizer(selectedConnection, ".");
            String selectedDb = "";
            String selectedSchema = "";
            String selectedTableName = "";
            selectedDb = connTokens.nextToken();
            selectedSchema = connTokens.nextToken();
            selectedTableName = connTokens.nextToken();
            Vector dbConnections =
                ClientContext.getInstance().getDatabaseConnections();
            String connectionString = "";
            String schema = "";
            String db = "";
            String user = "";
            String pwd = "";

            Vector colNames = new Vector();
            Vector tableVect = new Vector();
            for (int i = 0; i < dbConnections.size(); i++) {
                connectionString = (String)dbConnections.get(i);
                StringTokenizer strtokens =
                    new StringTokenizer(connectionString, "#");
                db = strtokens.nextToken();
                schema = strtokens.nextToken();
                user = strtokens.nextToken();
                if (strtokens.hasMoreTokens())
                    pwd = strtokens.nextToken();
                else
                    pwd = "";
                if (selectedDb.equalsIgnoreCase(db) &&
                    selectedSchema.equalsIgnoreCase(schema)) {
                    // For ORACLE the row's schema names the user's schema; the database to open is
                    // the sixth entry (index 5) of the Database properties, as in adhocQuery.
                    if (selectedDb.equals("ORACLE"))
                        schema = (String)new XML_DIE().getDIEProperties("Database", selectedDb).get(5);
                    DataConnect dataConnect = new DataConnect();
                    Connection conn =
                        dataConnect.getConnection(db, schema, user, pwd);
                    try {
                        Statement st = conn.createStatement();
                        ResultSet rs = null;
                        if (createType == CREATE_AS_VIEW) {
                            st.execute("create view " +
                                       txtReportName.getText() + " as (" +
                                       jTextArea1.getText() + ")");
                        } else if (createType == CREATE_AS_PROC) {
                            // The query text becomes the procedure body between BEGIN and END. A
                            // commit and a success message follow only for the procedure.
                            String qry =
                                "CREATE OR REPLACE PROCEDURE " + txtReportName.getText() +
                                " IS " + "BEGIN " + jTextArea1.getText() +
                                " END;";
                            st.executeUpdate(qry);
                            conn.commit();
                            JOptionPane.showMessageDialog(null,
                                                          "Report added Successfully",
                                                          "Report Saved ",
                                                          JOptionPane.INFORMATION_MESSAGE);
                        }
                    } finally {
                        conn.close();
                    }

                }
            }

            // colNames and tableVect are never filled here, so the result table is reset to an
            // empty model.
            tblAdhocResult.setModel(new javax.swing.table.DefaultTableModel(tableVect,
                                                                            colNames));

        } catch (Exception e) {
            // e.g. a data source that does not take the CREATE statement
            JOptionPane.showMessageDialog(null, e.getMessage(), "Error in Adhoc Query",
                                          JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void adhocQuery(boolean singleTable) {
        try {
            String selectedConnection = getConnectionStringforSelectedNode();
            StringTokenizer connTokens =
                new StringTokenizer(selectedConnection, ".");
            String selectedDb = "";
            String selectedSchema = "";
            String selectedTableName = "";
            ArrayList arrStatements = new ArrayList();
            arrStatements.add("create ");
            arrStatements.add("alter ");
            arrStatements.add("Drop ");
            arrStatements.add("Truncate ");
            arrStatements.add("Insert ");
            arrStatements.add("Update ");
            arrStatements.add("Delete ");
            arrStatements.add("grant ");
            arrStatements.add("Revoke ");
            String strtemp = jTextArea1.getText();
            int intSize = arrStatements.size();
            boolean isExists = false;
            for (int inti = 0; inti < intSize; inti++) {
                // Matching is case-insensitive and looks anywhere in the text, and each keyword
                // needs its trailing space. "SELECT * FROM UPDATES" passes because "UPDATE" is
                // followed by "S". A quoted literal such as 'delete ' is rejected.
                if (strtemp.toUpperCase().indexOf(arrStatements.get(inti).toString().toUpperCase()) >=
                    0) {
                    isExists = true;
                    break;
                }
            }
            if (isExists == true) {
                // The catch block below looks for this "Only select" prefix, so the wording must
                // keep that start.
                throw new Exception("Only select statement is allowed.");
            }
            selectedDb = connTokens.nextToken();
            XML_DIE xmlProp = new XML_DIE();
            ArrayList databaseConfig =
                xmlProp.getDIEProperties("Database", selectedDb);
            // For ORACLE the schema comes from the sixth entry (index 5) of the Database
            // properties, and the second path token names the connection row. The path is then
            // read as ORACLE.name.table. The check is case-sensitive, while the connection match
            // below ignores case.
            String selectedDBName = "";
            if (selectedDb.equals("ORACLE")) {
                selectedSchema = (String)databaseConfig.get(5);
                selectedDBName = connTokens.nextToken();
            } else
                selectedSchema = connTokens.nextToken();
            selectedTableName = connTokens.nextToken();
            Vector dbConnections =
                ClientContext.getInstance().getDatabaseConnections();
            String connectionString = "";
            String schema = "";
            String db = "";
            String user = "";
            String pwd = "";

            Vector colNames = new Vector();
            Vector tableVect = new Vector();
            boolean bolExists = false;
            int intRowcount = 0;
            for (int i = 0; i < dbConnections.size(); i++) {
                connectionString = (String)dbConnections.get(i);
                // Connection strings have the form db#schema#user with an optional #password. A
                // missing password becomes the empty string.
                StringTokenizer strtokens =
                    new StringTokenizer(connectionString, "#");
                db = strtokens.nextToken();
                // For ORACLE the stored schema token picks the row of the node (its user and
                // password) and is replaced by the selected schema, the database to open.
                if (selectedDb.equals("ORACLE")) {
                    schema = selectedSchema;
                    String dbName = strtokens.nextToken();
                    if (!dbName.equalsIgnoreCase(selectedDBName))
                        continue;
                } else { // and if it is not ORACLE DB

                    schema = strtokens.nextToken();
                }

                user = strtokens.nextToken();
                if (strtokens.hasMoreTokens())
                    pwd = strtokens.nextToken();
                else
                    pwd = "";
                if (selectedDb.equalsIgnoreCase(db) &&
                    selectedSchema.equalsIgnoreCase(schema)) {
                    DataConnect dataConnect = new DataConnect();
                    Connection conn =
                        dataConnect.getConnection(db, schema, user, pwd);
                    // Closing the connection closes its statement and result set too.
                    try {
                        Statement st = conn.createStatement();
                        ResultSet rs = null;
                        if (!singleTable) {
                            System.out.println("Query is :" +
                                               jTextArea1.getText());
                            rs = st.executeQuery(jTextArea1.getText());
                        } else {
                            rs =
st.executeQuery("select * from " + selectedTableName);
                        }

                        ResultSetMetaData rsmd = rs.getMetaData();

                        // JDBC columns are 1-based. Column names and rows from every matching
                        // connection are added to the same vectors.
                        for (int j = 1; j <= rsmd.getColumnCount(); j++) {

                            colNames.add(rsmd.getColumnName(j));
                        }

                        while (rs.next()) {
                            Vector rowVect = new Vector();
                            for (int k = 1; k <= rsmd.getColumnCount(); k++) {
                                //start adding data into vector
                                rowVect.add(rs.getString(k));

                            }
                            bolExists = true;
                            tableVect.add(rowVect);
                            intRowcount++;
                        }
                    } finally {
                        conn.close();
                    }

                }
            }

            tblAdhocResult.setModel(new javax.swing.table.DefaultTableModel(tableVect,
                                                                            colNames));
            String strResult = "";
            if (intRowcount > 0) {
                strResult = intRowcount + " Rows retrived.";
            } else {
                strResult = "No data Found.";
            }
            jlblResult.setText(strResult);
            // This is false exactly when intRowcount is 0.
            if (bolExists == false) {
                JOptionPane.showMessageDialog(null, "No Data found.",
                                              "Result in Adhoc Query",
                                              JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception e) {
            String strMsg = e.getMessage();
            // getMessage can be null, so the exception's own text is used instead.
            if (strMsg == null) {
                strMsg = e.toString();
            }
            // Driver messages often carry bracketed prefixes, so only the text after the last "]"
            // is kept. For example, "[A][B] Table missing" becomes " Table missing". With no "]",
            // lastIndexOf gives -1 and the whole message stays. The own "Only select" message is
            // left whole.
            if (!strMsg.startsWith("Only select")) {
                strMsg =
                        strMsg.substring(strMsg.lastIndexOf("]") + 1, strMsg.length());
            }
            jlblResult.setText(strMsg);
            JOptionPane.showMessageDialog(null, strMsg,
                                          "Error in Adhoc Query",
                                          JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void mnuItemAdhocQueryActionPerformed(ActionEvent evt) {
        displayDialog(adhocDialog, 800, 500);
        // The text area is re-enabled because the view-all-rows action leaves it disabled.
        jTextArea1.enable();
        jTextArea1.setText("");
        jlblResult.setText("");
        DefaultTableModel dm = new DefaultTableModel();
        dm.setRowCount(3);
        dm.setColumnCount(6);
        tblAdhocResult.setModel(dm);

    }


    /** Gets the parameter values of the report as a server report, with the table shown. */
    public boolean getParamValues(ReportInfo repinfo, String reportname,
                                  String clientTemplatePath) {

        // Delegates to the four-argument overload with both flags true.
        return getParamValues(repinfo, true, reportname, true);
    }

    /**
     * Builds a modal dialog with one input per report parameter and writes the entered values back
     * into the parameter map. Returns true only if OK was pressed and validation passed.
     */
    public boolean getParamValues(ReportInfo repinfo, boolean isserver, String reportName, boolean showTable) {
        configName=reportName;
        isServer = isserver;
        
        // Cleared so that OK from an earlier call is not reported for this one.
        isOkClicked=false;
        jLabel1.setText("Building parameter window..");
        ClientContext.getInstance().setServer(isServer);
        repinfo.getLinkedParamlist();
        
        
        boolean blnOk = false;
        final JDialog jDlgParam = new JDialog(ImageFrame);
        // The dialog is modal, so show() below blocks until OK hides it or Cancel disposes it.
        jDlgParam.setModal(true);
        final LinkedHashMap parammap = repinfo.getLinkedParamlist();
        Set keys = parammap.keySet();
        keys.toArray();
        final ReportInfo repInfo = repinfo;
        
        int intNoOfParams = parammap.size();
        int intCols = 2;
        int intRows = 0;
        int intHeight = 0;
        boolean iiss = false;
        
        // Up to six parameters the dialog grows 40 px per row plus 50, so 3 parameters give 170
        // and 6 give 290. Beyond six it is fixed at 300 and the scroll pane scrolls.
        if (intNoOfParams > 6) {
            intHeight = 300;
        } else {
            intHeight = (intNoOfParams * 40) + 50;
        }
        
        jDlgParam.setResizable(false);
        jDlgParam.setSize(350, intHeight);
        jDlgParam.setTitle("Enter Parameter Values for : " + reportName);
        jDlgParam.setLocation(screensize.width / 4, screensize.height / 4);
        jDlgParam.getContentPane().setLayout(new GridBagLayout());
        Object[] dynamicParamMapKey = null;
        dynamicParamMapKey = parammap.keySet().toArray();
        
        JScrollPane srpReportParameter = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        srpReportParameter.setMinimumSize(new Dimension(300, 225));
        
        // Panel holding one label/input row per parameter
        JPanel jPanelParam = new JPanel(new GridBagLayout());
        jPanelParam.setBorder(new LineBorder(Color.LIGHT_GRAY, 0));
        
        // Parameter List
        JLabel[] lblParam = new JLabel[dynamicParamMapKey.length];
        JLabel[] lblFormat = new JLabel[dynamicParamMapKey.length];
        //TxtParam with JCheckBox
        TTTextField[] txtParam = new TTTextField[dynamicParamMapKey.length];
        JCheckBox[] chkParam = new JCheckBox[dynamicParamMapKey.length];
        CDateField[] cDatefield = new CDateField[dynamicParamMapKey.length];
        int dynamicParamMapKeyCount = dynamicParamMapKey.length;
        
        int intCount = 0;
        for (int i = 0; i < dynamicParamMapKeyCount; i++) {
            // The "reportname" key and nested LinkedHashMap values get no row. The arrays stay
            // indexed by key position, so their slots for skipped keys remain null.
            if (!dynamicParamMapKey[i].toString().equalsIgnoreCase("reportname") && !(parammap.get(dynamicParamMapKey[i].toString()) instanceof LinkedHashMap)) {
                String strOptional = "";
                String strFormat = "";
                String strText = "";
                boolean blnDate = false;
                if (parammap.get(dynamicParamMapKey[i].toString()) instanceof ParameterBean) {
                    ParameterBean paramBean = (ParameterBean) parammap.get(dynamicParamMapKey[i].toString());
                    
                    // DATE and TIMESTAMP parameters get a date picker. Every other type gets a
                    // text field.
                    if (paramBean.getDataType() ==  Types.DATE || paramBean.getDataType() ==  Types.TIMESTAMP) {
                        blnDate = true;
                        cDatefield[i] = new CDateField();
                    } else {
                        txtParam[i] = new TTTextField();
                        
                    }
                    // A preset value disables the text field, so the user cannot change it.
                    if (paramBean.getParamValue() != null && paramBean.getParamValue().length() > 0) {
                        strText = paramBean.getParamValue();
                        if (!blnDate) {
                            txtParam[i].setEnabled(false);
                        }
                        
                    }
                    paramBean.setParamName(dynamicParamMapKey[i].toString());
                    
                    // A null type or "M" marks the parameter as mandatory with a trailing "*".
                    if (paramBean.getParamType() == null || paramBean.getParamType().equals("M")) {
                        strOptional = "*";
                    }
                    if (paramBean.getParamFormat() != null && paramBean.getParamFormat().length() > 0) {
                        strFormat = paramBean.getParamFormat();
                    }
                } else {
                    blnDate = false;
                }
                lblParam[i] = new JLabel();
                String lblCaption = dynamicParamMapKey[i].toString();
                // Underscores become spaces, and only the text after the last dot is kept. For
                // example, "emp.start_date" becomes "start date". A dot in position 0 is left in
                // place.
                lblCaption = lblCaption.replaceAll("_", " ");
                if (lblCaption.indexOf(".") > 0) {
                    lblCaption = lblCaption.substring(lblCaption.lastIndexOf(".") + 1, lblCaption.length());
                }
                lblParam[i].setText(lblCaption + " " + strOptional);
                // The label and input names are a 4-character prefix plus the map key. The OK
                // handler recovers the key with substring(4), so both prefixes must stay 4
                // characters long.
                lblParam[i].setName("lbl_" + dynamicParamMapKey[i].toString());
                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                // Each row uses the key's index plus one. Rows left empty by skipped keys take no
                // height in GridBagLayout.
                gridBagConstraints.gridy = i + 1;
                gridBagConstraints.insets = new Insets(4, 3, 4, 3);
                gridBagConstraints.anchor = GridBagConstraints.EAST;
                jPanelParam.add(lblParam[i], gridBagConstraints);
                
                if (!blnDate) {
                    txtParam[i].setText(strText);
                    txtParam[i].setName("txt_" + dynamicParamMapKey[i].toString());
                    txtParam[i].setMinimumSize(new Dimension(100, 21));
                    txtParam[i].setPreferredSize(new Dimension(100, 21));
                } else {
                    cDatefield[i].setToolTipText("Please choose the date using this control.");
                    cDatefield[i].setName("txt_" + dynamicParamMapKey[i].toString());
                    cDatefield[i].setMinimumSize(new Dimension(100, 21));
                    cDatefield[i].setPreferredSize(new Dimension(100, 21));
                }
                
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = i + 1;
                gridBagConstraints.insets = new Insets(4, 3, 4, 3);
                
                if (!blnDate) {
                    jPanelParam.add(txtParam[i], gridBagConstraints);
                } else {
                    jPanelParam.add(cDatefield[i], gridBagConstraints);
                }
            }
            intCount = i;
        }
        
        srpReportParameter.setViewportView(jPanelParam);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // The scroll pane must be the content pane's first component, with the parameter panel as
        // its view. The OK handler finds the inputs by reading getComponent(0) and then
        // components[0].
        jDlgParam.getContentPane().add(srpReportParameter, gridBagConstraints);
        JPanel buttonPanel = new JPanel();
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("CANCEL");
        JLabel gaplbl = new JLabel();
        gaplbl.setText("    ");
        
        buttonPanel.setLayout(new GridBagLayout());
        buttonPanel.add(okButton);
        buttonPanel.add(gaplbl);
        buttonPanel.add(cancelButton);
        buttonPanel.setMinimumSize(new Dimension(200, 50));
        buttonPanel.setAlignmentX(0.5f);
        buttonPanel.setAlignmentY(0.5f);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        jDlgParam.getContentPane().add(buttonPanel, gridBagConstraints);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jDlgParam.dispose();
                jDlgParam.setTitle("C");
            }
        });
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                Component comps = jDlgParam.getContentPane().getComponent(0);
                if (comps instanceof JScrollPane) {
                    JScrollPane srPane = (JScrollPane) comps;
                    Component[] components = srPane.getViewport().getComponents();
                    if (components[0] instanceof JPanel) {
                        JPanel panel = (JPanel) components[0];
                        for (int j = 0; j < panel.getComponentCount(); j++) {
                            Component comp = panel.getComponent(j);
                            // Only inputs named "txt..." are read, so labels are skipped.
                            if (comp.getName() != null && comp.getName().startsWith("txt")) {
                                ParameterBean paramBean = (ParameterBean) parammap.get(comp.getName().substring(4, comp.getName().length()));
                                if (paramBean != null) {
                                    // Rows-to-fetch rules. Empty gives 1000. "ALL" gives 10000.
                                    // Non-numeric text is rewritten to "ALL" and gives 10000. Any
                                    // other integer is used as typed. The bean always ends up
                                    // holding the number, never "ALL".
                                    if (comp.getName().equals("txt_" + Constants.NUM_OF_ROWS_TO_FETCH)) {
                                        String strValue = ((JTextField) comp).getText();
                                            // empty means 1000 rows; ALL or a non-numeric value means 10000 rows
                                            if(strValue.length()==0)
                                            {
                                              paramBean.setParamValue("1000");
                                              no_of_rows_per_page=1000;
                                            }else
                                            { 
                                              if(strValue.equalsIgnoreCase("ALL"))
                                              {
                                               no_of_rows_per_page = 10000;
                                              }
                                              else{
                                                    boolean blnNumFormat=true;
                                                try
                                                {
                                                  no_of_rows_per_page = Integer.parseInt((((JTextField) comp).getText()));
                                                 }catch (Exception ex){
                                                     blnNumFormat=false;
                                                 }
                                                if(blnNumFormat==false)
                                                {
                                                  ((JTextField) comp).setText("ALL");
                                                  no_of_rows_per_page = 10000;
                                                }
                                               }  
                                              paramBean.setParamValue(String.valueOf(no_of_rows_per_page));
                                            } 
                                        // Putting back under the same key keeps the
                                        // LinkedHashMap's insertion order.
                                        parammap.put(comp.getName().substring(4, comp.getName().length()), paramBean);
                                    }else {
                                        String strCompName = comp.getName().substring(4, comp.getName().length());
                                        String strCompValue = "";
                                        // The cast depends on the data type matching the widget
                                        // chosen when the row was built.
                                        if (paramBean.getDataType() ==  Types.DATE || paramBean.getDataType() ==  Types.TIMESTAMP) {
                                            strCompValue = ((CDateField) comp).getDateValue();
                                        } else {
                                            strCompValue = ((JTextField) comp).getText();
                                        }
                                        paramBean.setParamValue(strCompValue);
                                        paramBean.setParamName(strCompName);
                                        parammap.put(strCompName, paramBean);
                                    }
                                } else {
                                    // An input whose key has no bean gets a new mandatory bean
                                    // holding its text.
                                    ParameterBean parambean = new ParameterBean();
                                    parambean.setParamName(comp.getName().substring(4, comp.getName().length()));
                                    parambean.setParamType("M");
                                    parambean.setParamValue(((JTextField) comp).getText());
                                    parammap.put(comp.getName().substring(4, comp.getName().length()), parambean);
                                }
                            }
                        }
                        // If no rows-to-fetch input was present, no_of_rows_per_page keeps its
                        // value from the previous use.
                        intRowValue = no_of_rows_per_page;
                        jTxtNoOfRows.setText(String.valueOf(intRowValue));
                    }
                }
                if (comps.getName() != null && comps.getName().startsWith("lbl")) {
                    ParameterBean paramBean = (ParameterBean) parammap.get(comps.getName().substring(4, comps.getName().length()));
                    paramBean.setParamValue(((JTextField) comps).getText());
                    parammap.put(comps.getName().substring(4, comps.getName().length()), paramBean);
                    ((JTextField) comps).setText("");
                    
                }
                // On failed validation, every error message is shown one per line and the dialog
                // stays open for correction. On success, the map is stored and the dialog is
                // hidden.
                if (getParamValidation() != null) {
                    if (paramValidation.validateField(parammap) == false) {
                        
                        LinkedHashMap errorMap = paramValidation.getErrorMap();
                        StringBuffer errorMsg = new StringBuffer();
                        errorMap.entrySet().toArray();
                        Object[] values = errorMap.values().toArray();
                        for (int i = 0; i < errorMap.size(); i++) {
                            errorMsg.append((String) values[i] + "\n");
                        }
                        JOptionPane.showMessageDialog(null, errorMsg.toString());
                    } else {
                        paramLinkedHashMap = parammap;
                        repInfo.setParamlist(parammap);
                        // Hiding the dialog ends the modal show() in getParamValues. That call
                        // returns only after this handler finishes, so isOkClicked set below is
                        // already true when it is read.
                        jDlgParam.setVisible(false);
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        jpgrLoading.setIndeterminate(true);
                        if (showTable) {
                            startServerReport(repInfo);
                        }
                        isOkClicked = true;
                    }
                }
            }
        });
        System.out.println("Title " + jDlgParam.getTitle());
        jDlgParam.show();
        // Read after the modal show() returns, so it reflects how the dialog was closed.
        blnOk = isOkClicked;
        jpgrLoading.setIndeterminate(false);
        jLabel1.setText("Enter parameter values.. Select Optional/Manual Check box if needed");
        System.out.println("isokclicked " + blnOk);
        return blnOk;
    }
    
    
    /**
     * Looks for configName plus "Elements.xml" and configName plus "Rules.xml". Returns false only
     * when both files are missing.
     */
    public boolean RulesElementsExists()
    {
        String strElementsFile = "";
        String strRulesFile = "";
        String strConfigName=configName;
        boolean bolExists=true;
        strElementsFile = strConfigName + "Elements.xml";
        strRulesFile = strConfigName + "Rules.xml";        
        ReadElements RE = new ReadElements(strElementsFile);
        boolean bolElementsExists=RE.ElementsFileExists(strElementsFile);    
        ReadRules RR = new ReadRules(strRulesFile);
        boolean bolRulesExists=RR.RulesFileExists(strRulesFile);        
       
        if (bolRulesExists==false && bolElementsExists==false){bolExists=false;}
        return bolExists;
    }
    
    
    /**
     * Server reports pass the parameters to readXMLFiles. Client reports run the rules here and
     * fill the preview. Any exception is printed and the method simply returns.
     */
    public void startServerReport(ReportInfo report) {
        try {
            // a page of a local view keeps its paging step
            if (!report.getLinkedParamlist().containsKey("ScrollType")) {
                strCursorOp = "";
            }
            if (!isDesignReport) {
                previewDialog.setTitle("Data Preview - Retrieving please wait ....");
                previewDialog.setSize(screensize.width - 200, screensize.height - 200);
                previewDialog.setLocation(screensize.width / 6, screensize.height / 6);
                
                previewDialog.setVisible(true);
                jLabel1.setText("Ready ");
                lblPreviewStatusTxt.setText("Loaded Report Data...");
                jLabel1.setText("Getting Report Data from Server. Please wait..");
            }
            Map map = report.getLinkedParamlist();
            // Server reports load their configuration XML from the server; client reports run the rules locally
            if (isServer) {
                if (!isDesignReport) {
                    previewDialog.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                }
                lblPreviewStatusTxt.setText("Loading Configuration XML Files from Server.. please wait..");
                
                map.put("ClientContext", ClientContext.getInstance());
                
                readXMLFiles("ReadXML", configName, map);
                
            } else {
                DefaultTableModel model = new DefaultTableModel();
                RulesExecutor re = new RulesExecutor();
                // The parameters are copied into a new map, so the entries added below do not go
                // into the report's own map. They replace any same-named keys copied from it.
                Map parameters = new LinkedHashMap();
                parameters.putAll(map);
                ParameterBean paramBean = new ParameterBean();
                paramBean.setParamName("reportname");               
                paramBean.setParamValue(configName);               
                parameters.put("reportname", paramBean);
                paramBean = new ParameterBean();
                paramBean.setParamName("role");
                paramBean.setParamValue(ClientContext.getInstance().getRoleId());
                parameters.put("role", paramBean);
                paramBean = new ParameterBean();
                paramBean.setParamName("group");
                paramBean.setParamValue(ClientContext.getInstance().getGroupID());
                parameters.put("group", paramBean);
                paramBean = new ParameterBean();
                paramBean.setParamName("user");
                paramBean.setParamValue(ClientContext.getInstance().getUserID());
                parameters.put("user", paramBean);
                // Without a preset server config, one is read from the template folder as
                // configName plus "_ServerConfig". An object of another type fails the cast and
                // ends in the catch below.
                if (iieServerConfig == null) {
                    String clientTemplatePath = Constants.REPORT_TEMPLATE ;
                    ReportInfo reportServerInfo = new ReportInfo();
                    LinkedHashMap dynamicParamMap = null;
                    System.out.println("Client template :" + clientTemplatePath+File.separator+configName+"_ServerConfig");
                    Object obj = RnWReportTemplate.read(clientTemplatePath+File.separator+configName+"_ServerConfig");
                    System.out.println("Client template read successfully..");
                    ClientContext.getInstance().setIIEserverConfig((IIEServerConfig) obj);
                } else {
                    ClientContext.getInstance().setIIEserverConfig(iieServerConfig);
                }
                parameters.put("ClientContext", ClientContext.getInstance());
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                String strQryOutput = re.getReportData(parameters, false);
                // A non-numeric total throws NumberFormatException, which ends in the catch below.
                intTotNumRows = Integer.parseInt(re.getStrTotRows());
                
                if (!isDesignReport) {
                    // The query output holds its rows separated by "%%".
                    String[] rowArr = strQryOutput.split("%%");
                    jLabel1.setText("Loading data into Preview window...");
                    // With zero rows the preview is closed and a "No data Found." message is
                    // shown.
                    if (intTotNumRows > 0) {
                        RunPreview runpreview = new RunPreview(rowArr, model);
                        previewTable = new IIETable();
                        previewTable.setName(configName); // the designer's report name for Print Custom Report
                        tblScrollPane.setViewportView(previewTable);
                        // started once the new table is in place, which it fills
                        runpreview.start();
                        
                        previewDialog.setTitle("Data Preview ");
                    } else {
                        previewDialog.dispose();
                        JOptionPane.showMessageDialog(null, "No data Found.", "Result", JOptionPane.INFORMATION_MESSAGE);
                    }
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } else {
                    // Design mode skips the preview and passes the raw output on.
                    localDesignReport(strQryOutput);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    
    /**
     * All six aggregate menu items share the same toggle.
     */
    private void mnuItemCountActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    private void mnuItemMaxActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    private void mnuItemMinActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    private void muItemRoundActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    private void mnuItemAverageActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    private void mnuItemSumActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    // Toggles the menu item's aggregate function (label text before "(") on the selected input
    private void setAggregateFunction(ActionEvent evt) {
        ParameterBean selectedVal = (ParameterBean) listInputs.getSelectedValue();
        JMenuItem mnu = (JMenuItem) evt.getSource();
        functionName = mnu.getLabel();
        functionName = functionName.substring(0, functionName.indexOf("("));
        ArrayList arrListAggr = new ArrayList();
        if (selectedVal.getAggregateFunc() != null) {
            arrListAggr = selectedVal.getAggregateFunc();
        }
        // Choosing the same function a second time removes it.
        if (arrListAggr.contains(functionName)) {
            arrListAggr.remove(functionName);
        } else {
                    arrListAggr.add(functionName);
        }
        selectedVal.setAggregateFunc(arrListAggr);
        ((DefaultListModel) listInputs.getModel()).setElementAt(selectedVal, listInputs.getSelectedIndex());
        functionName = "";
    }

    /**
     * With no connections and no name, the new-report screen opens at once. With no name, it opens
     * only if the user declines to save. With a name, the current settings are saved first and the
     * screen then opens.
     */
    private void mnuItemNewReportActionPerformed(java.awt.event.ActionEvent evt) {
        if(ClientContext.getInstance().getDatabaseConnections() == null && configName.length() == 0){
            setupScreen(new IIE_new_home(this));
        }else if(configName.length() == 0){
            if(JOptionPane.showConfirmDialog(this, "Do you want to Save existing settings..", "Question", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION){
                setupScreen(new IIE_new_home(this));
            }else{
                btnLocSaveActionPerformed(evt);
            }
        }else{    
            btnLocSaveActionPerformed(evt);
            setupScreen(new IIE_new_home(this));
        }        
    }
    
    /**
     * The frame is clamped to the screen, centred, and then lifted by 60 pixels. On a 1280x1024
     * screen a 600x400 frame lands at (340, 252). The parent container must already exist when
     * this runs.
     */
    private void setupScreen(javax.swing.JInternalFrame frm){
        Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frm.getSize();
        if(frameSize.height > screenSize.height){
            frameSize.height = screenSize.height;
        }if(frameSize.width > screenSize.width){
            frameSize.width = screenSize.width;
        }frm.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 - 60 );
        frm.setDefaultCloseOperation(javax.swing.JInternalFrame.DISPOSE_ON_CLOSE);
        getParent().add(frm);
        frm.show();
    }
    
    private void mnuItemLoadLocalActionPerformed(java.awt.event.ActionEvent evt) {
        btnLocLoadActionPerformed(evt);
    }

    private void mnuItemSaveLocalActionPerformed(java.awt.event.ActionEvent evt) {
        btnLocSaveActionPerformed(evt);
    }

    private void mnuItemCloseActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void assignToIIEConfigFrame(IIEServerConfig iieserverconfig) {
        ClearIIEConfig();       
        
        configName = iieserverconfig.getServerConfigName();
        setTitle(strTitle + "-" + iieserverconfig.getServerConfigName());
        databaseArgs = iieserverconfig.getDatabaseConnections();
        
        // The operator list is rebuilt with exactly four entries on every assignment, so repeated
        // calls do not add duplicates.
        listOperators.setModel(new javax.swing.DefaultListModel());
        ((javax.swing.DefaultListModel) listOperators.getModel()).addElement("+");
        ((javax.swing.DefaultListModel) listOperators.getModel()).addElement("-");
        ((javax.swing.DefaultListModel) listOperators.getModel()).addElement("*");
        ((javax.swing.DefaultListModel) listOperators.getModel()).addElement("/");        
        
        listInputs.setModel(iieserverconfig.getInputColModel());
        listKey.setModel(iieserverconfig.getKeyColModel());
        listWhere.setModel(iieserverconfig.getWhereModel());
        
        if (iieserverconfig.getOrderbyModel() != null) {
            jlstOrderby.setModel(iieserverconfig.getOrderbyModel());
        }
        
        tblFormula.setModel(new javax.swing.table.DefaultTableModel(iieserverconfig.getFormulaDataVector(),
                iieserverconfig.getFormulaColVector()));
    }
    
    private IIEServerConfig assignToIIEServerConfig(IIEServerConfig iieserverconfig) {
        // The object is built from the current UI models only on the first call. After that the
        // cached object comes back unchanged, whatever is passed in.
        if (iieServerConfig == null) {
            iieServerConfig = new IIEServerConfig();
            
            iieServerConfig.setInputColModel((javax.swing.DefaultListModel) listInputs.getModel());
            iieServerConfig.setKeyColModel((javax.swing.DefaultListModel) listKey.getModel());
            iieServerConfig.setWhereModel((javax.swing.DefaultListModel) listWhere.getModel());
            if (jlstOrderby.getModel().getSize() > 0) {
                iieServerConfig.setOrderbyModel((javax.swing.DefaultListModel) jlstOrderby.getModel());
            }
            
            iieServerConfig.setFormulaDataVector(((javax.swing.table.DefaultTableModel) tblFormula.getModel()).getDataVector());
            javax.swing.table.DefaultTableModel tempModel = (javax.swing.table.DefaultTableModel) tblFormula.getModel();
            java.util.Vector colvect = new java.util.Vector();
            for (int i = 0; i < tempModel.getColumnCount(); i++) {
                colvect.add(tempModel.getColumnName(i));
            }
            iieServerConfig.setFormulaColVector(colvect);
            iieServerConfig.setDatabaseConnections(ClientContext.getInstance().getDatabaseConnections());
        }
        return iieServerConfig;
    }
    
    /** Description: Loads all the values to their UI from sub screen*/
    public void loadReport(java.util.ArrayList objReport) {
        txtFormula.setText("");
        txtOutput.setText("");
        boolTotalString = true;
        
        // Element 0 must be an IIEServerConfig. A null entry shows the mismatch message and leaves
        // the form as it was.
        iieServerConfig = (IIEServerConfig)  objReport.get(0);
        if(iieServerConfig != null){
            configName = iieServerConfig.getServerConfigName();      
            setTitle(strTitle + "-" + iieServerConfig.getServerConfigName());
            ClientContext.getInstance().setDatabaseConnections(iieServerConfig.getDatabaseConnections());
            
            databaseArgs = iieServerConfig.getDatabaseConnections();
            populateComponents(iieServerConfig.getDatabaseConnections());
            
            listInputs.setModel(iieServerConfig.getInputColModel());
            listKey.setModel(iieServerConfig.getKeyColModel());
            listWhere.setModel(iieServerConfig.getWhereModel());
            
            if (iieServerConfig.getOrderbyModel() != null) {
                jlstOrderby.setModel(iieServerConfig.getOrderbyModel());
            }
            
            tblFormula.setModel(new javax.swing.table.DefaultTableModel(iieServerConfig.getFormulaDataVector(),
                    iieServerConfig.getFormulaColVector()));
            selectReportDialog.dispose();
            btnLocView.setEnabled(true);
        }else{
            JOptionPane.showMessageDialog(this, "Data Mismatch : Can't Load Report Template.");
        }
    }

    /** Description: Loads the selected IIEServerConfig object into report form*/
    private void btnSelectReportActionPerformed(java.awt.event.ActionEvent evt) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));   
        
        txtFormula.setText("");
        txtOutput.setText("");
        boolTotalString = true;
        
        jpgrLoading.setIndeterminate(true);
        
        iieServerConfig = (IIEServerConfig) cboSelectReport.getSelectedItem();
        
        if(iieServerConfig != null){        
            ClearIIEConfig();
            configName = iieServerConfig.getServerConfigName();           
            setTitle(strTitle + "-" + iieServerConfig.getServerConfigName());
            
            databaseArgs = iieServerConfig.getDatabaseConnections(); 
            ClientContext.getInstance().setDatabaseConnections(iieServerConfig.getDatabaseConnections());
            populateComponents(iieServerConfig.getDatabaseConnections());
                   
            listInputs.setModel(iieServerConfig.getInputColModel());
            listKey.setModel(iieServerConfig.getKeyColModel());
            listWhere.setModel(iieServerConfig.getWhereModel());        
                
            if (iieServerConfig.getOrderbyModel() != null) {
                jlstOrderby.setModel(iieServerConfig.getOrderbyModel());
            }
    
            tblFormula.setModel(new javax.swing.table.DefaultTableModel(iieServerConfig.getFormulaDataVector(),
                    iieServerConfig.getFormulaColVector()));

            selectReportDialog.dispose();
            btnLocView.setEnabled(true);        
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            jpgrLoading.setIndeterminate(false);
        }else{
            JOptionPane.showMessageDialog(this, "Data Mismatch : Can't Load Report Template.");
        }
    }
    
    /**
     * intOption YES_OPTION saves and NO_OPTION clears the form. Any other value does nothing.
     */
    private void SaveTemplate(int intOption, boolean isSaveAs){
       //Saving the Current IIEConfig object to Report Object
        if (intOption == JOptionPane.YES_OPTION) {
            iieServerConfig = new IIEServerConfig();
            
            iieServerConfig.setInputColModel((javax.swing.DefaultListModel) listInputs.getModel());
            iieServerConfig.setKeyColModel((javax.swing.DefaultListModel) listKey.getModel());
            iieServerConfig.setWhereModel((javax.swing.DefaultListModel) listWhere.getModel());
            // An empty order-by list is left unset on the saved object, which matches the null
            // check applied when loading.
            if (jlstOrderby.getModel().getSize() > 0) {
                iieServerConfig.setOrderbyModel((javax.swing.DefaultListModel) jlstOrderby.getModel());
            }
            
            iieServerConfig.setFormulaDataVector(((javax.swing.table.DefaultTableModel) tblFormula.getModel()).getDataVector());
            javax.swing.table.DefaultTableModel tempModel = (javax.swing.table.DefaultTableModel) tblFormula.getModel();
            java.util.Vector colvect = new java.util.Vector();
            for (int i = 0; i < tempModel.getColumnCount(); i++) {
                colvect.add(tempModel.getColumnName(i));
            }
            iieServerConfig.setFormulaColVector(colvect);
            iieServerConfig.setDatabaseConnections(ClientContext.getInstance().getDatabaseConnections());
           
            FileNameDialogUI fd = new FileNameDialogUI(this);
            // The name dialog opens for an unnamed report or for Save As. Otherwise the existing
            // configName is handed straight to the dialog.
            if (configName.trim().length() == 0 || isSaveAs) {  
                fd.setSize(300, 200);
                fd.setLocation(screensize.width / 3, screensize.height / 3);
                fd.show();
            }else{
                fd.setFileName(configName);
                fd.setReportName();
            }
            btnLocView.setEnabled(true);
        } else if (intOption == JOptionPane.NO_OPTION) {
            ClearIIEConfig();
            iieServerConfig = null; // the next view is made of the cleared form, not of the report viewed before
            btnLocView.setEnabled(false);
        }
    }
    
    public void setReportName(String reportName){
        configName = reportName;
        setTitle(strTitle + "-" + reportName);
        
        writeTemplateToFile();
    }
    
    public void writeTemplateToFile(){
        try {
            // LinkedHashMap keeps the parameters in insertion order.
            Map params = new LinkedHashMap();
            
            params.put("clcon", ClientContext.getInstance());            
            params.put("serverConfigName", configName);
            params.put("serverConfig", iieServerConfig);
            
            if(isServer){
                // the server stores the template under the name it carries
                iieServerConfig.setServerConfigName(configName);
                this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                this.saveReportObject("saveReport", params, "Server");
            }else{
                // The local path always saves with isAllUsers passed as the string "false".
                params.put("isAllUsers", String.valueOf(false));
                
                SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
                if (saveReportTemplate.saveTemplate(true)){
                    JOptionPane.showMessageDialog(null, "Template Stored SuccessFully...");
                } else {
                    JOptionPane.showMessageDialog(null, "Error while saving Template .Contact System Administrator...");
                }
            }
            // The cursor is restored after both the server and the local branch. An exception
            // skips this line.
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch(Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    private void mnuItemCompositeKeyActionPerformed(java.awt.event.ActionEvent evt) {
        javax.swing.DefaultListModel listModel = (javax.swing.DefaultListModel) listKey.getModel();
        populateList(listModel, true);
    }

    private void listWhereMouseClicked(java.awt.event.MouseEvent evt) {
        if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
            selectedListObject = (javax.swing.JList) evt.getSource();
            int x = evt.getX();
            int y = evt.getY();

            // Clicks low in the list lift the popup by a third of its height to keep more of it on
            // screen. A click at y 600 with a 300-pixel popup opens it at y 500.
            if (y > 550) {
                y -= PopupMenuListitemremover.getHeight()/3;
            }

            RemovePopupMenuItems(PopupMenuListitemremover, (java.awt.Component) evt.getSource(), false);
            PopupMenuListitemremover.show((java.awt.Component) evt.getSource(), x, y);
        }
    }
    
    /**
     * The popup is addressed by child position. The tree layout needs at least 11 items and the
     * list/table layout needs at least 16, so adding or reordering menu items shifts every index
     * used here. comp must have a name set.
     */
    private void RemovePopupMenuItems(javax.swing.JPopupMenu PopupMenu, java.awt.Component comp, boolean isVisible){
        String strComp = comp.getName();
        
        if (strComp.equals("treeDatabases")){
            for(int inti = 0; inti <= 10; inti++){
                PopupMenu.getComponent(0).setVisible(isVisible);
            }
            PopupMenu.getComponent(1).setVisible(isVisible);
            PopupMenu.getComponent(2).setVisible(isVisible);
            PopupMenu.getComponent(3).setVisible(isVisible);
            PopupMenu.getComponent(4).setVisible(isVisible);
            PopupMenu.getComponent(5).setVisible(isVisible);
            PopupMenu.getComponent(6).setVisible(isVisible);
            PopupMenu.getComponent(7).setVisible(isVisible);
            // Item 8 stays hidden for the tree whatever isVisible is, and items 9 and 10 take the
            // opposite value.
            PopupMenu.getComponent(8).setVisible(false);    
            PopupMenu.getComponent(9).setVisible(!isVisible);
            PopupMenu.getComponent(10).setVisible(!isVisible);
        }else{
            // Item 1 follows isVisible only for listKey and tblFormula and is inverted for the
            // other lists. With isVisible false, as listWhere passes, item 1 alone stays visible.
            if (strComp.equals("listKey") || strComp.equals("tblFormula")){
                PopupMenu.getComponent(1).setVisible(isVisible);
            }else{
                PopupMenu.getComponent(1).setVisible(!isVisible);
            }
            
            PopupMenu.getComponent(2).setVisible(isVisible);
            PopupMenu.getComponent(3).setVisible(isVisible);
            PopupMenu.getComponent(4).setVisible(isVisible);
            PopupMenu.getComponent(5).setVisible(isVisible);
            PopupMenu.getComponent(6).setVisible(isVisible);
            PopupMenu.getComponent(7).setVisible(isVisible);
            PopupMenu.getComponent(8).setVisible(isVisible);
            PopupMenu.getComponent(9).setVisible(isVisible);
            PopupMenu.getComponent(10).setVisible(isVisible);
            PopupMenu.getComponent(11).setVisible(isVisible);
            PopupMenu.getComponent(12).setVisible(isVisible);
            PopupMenu.getComponent(14).setVisible(isVisible);
            PopupMenu.getComponent(15).setVisible(isVisible);
            
            // Item 13 depends only on the component name and ignores isVisible.
            if (strComp.equals("tblFormula")){
                PopupMenu.getComponent(13).setVisible(true);
            }else{
                PopupMenu.getComponent(13).setVisible(false);
            }
        }
    }

    private void listKeyMouseReleased(java.awt.event.MouseEvent evt) {
    }

    private void MenuItemRemoveListItemActionPerformed(java.awt.event.ActionEvent evt) {
        // The table branch needs a selected row. The list branch below uses selectedListObject,
        // which the last right-click on a list sets.
        if(PopupMenuListitemremover.getInvoker() instanceof javax.swing.JTable){
            ((javax.swing.table.DefaultTableModel) tblFormula.getModel()).removeRow(tblFormula.getSelectedRow());
        }else{
            javax.swing.DefaultListModel listmodel = (javax.swing.DefaultListModel) selectedListObject.getModel();
            String strCompName = selectedListObject.getName();        
            
            if(strCompName.equals("listInputs")){
                int intRowcount = tblFormula.getRowCount();                
                int intRowIndex = -1; 
                String strInputCol = listmodel.elementAt(selectedListObject.getSelectedIndex()).toString();
                // Input entries carry a suffix after their last dot. Removing that suffix gives
                // the value matched, ignoring case, against column 1 of the formula table, so
                // "EMP.SAL" is compared as "EMP".
                strInputCol = strInputCol.substring(0, strInputCol.lastIndexOf("."));
                
                // The scan has no early exit, so when several rows match, the last one wins and
                // only that one row is removed.
                for(int inti =0; inti<intRowcount; inti++){
                    if(strInputCol.equalsIgnoreCase(tblFormula.getModel().getValueAt(inti, 1).toString())){
                        intRowIndex = inti;
                    }
                }                
                if(intRowIndex != -1){
                    ((javax.swing.table.DefaultTableModel) tblFormula.getModel()).removeRow(intRowIndex);
                }
            }                
            // The list needs a selected item here, because an index of -1 would throw.
            listmodel.remove(selectedListObject.getSelectedIndex());
            selectedListObject.setModel(listmodel);
        }
    }
        
    private void treeDatabasesValueChanged(javax.swing.event.TreeSelectionEvent evt) {
        // A path of six components is a column node (root, database, schema, a fourth level,
        // table, column) and a path of five is a table node. Any other depth clears both flags, so
        // treeDatabasesMouseClicked does nothing.
        if(evt.getPath().getPathCount() == 6){
            String strPath = evt.getPath().toString();
            // TreePath.toString gives "[root, a, b, ...]". Cutting from just after the first comma
            // to one before the end drops the root and the closing bracket. For example "[Root,
            // db1, sch, T, emp, ID.(4)]" becomes " db1, sch, T, emp, ID.(4)", and the tokens then
            // rejoin as "db1.sch.T.emp.ID.(4)".
            strPath = strPath.substring(strPath.indexOf(",")+1,strPath.length()-1);
            java.util.StringTokenizer strTokens = new java.util.StringTokenizer(strPath, ",");            
            StringBuffer sb = new StringBuffer();
            
            isColumnNodeSelected = true;
            isTableNodeSelected = false;
            
            while(strTokens.hasMoreTokens()){
                sb.append(strTokens.nextToken().trim() + ".");
            }
            
            strPath = sb.toString().substring(0, sb.toString().length()-1);
            // The hand cursor works as a mode flag set by jMenuItemJoinConditionActionPerformed.
            // While it is showing, the selected column is the right side of a join. Resetting the
            // cursor here ends that mode, so the next column selection becomes the left side
            // again.
            if(getCursor().getType() == Cursor.HAND_CURSOR){
                rightCol = strPath;                
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                joinModel.addElement(leftCol + " = " + rightCol);
            }else{
                leftCol = strPath;
            }
        }else if(evt.getPath().getPathCount() == 5){
            isColumnNodeSelected = false;
            isTableNodeSelected = true;
        }else{
            isColumnNodeSelected = false;
            isTableNodeSelected = false;
        }
    }

    private void treeDatabasesMouseClicked(java.awt.event.MouseEvent evt) {
        if(isColumnNodeSelected){
            strkeyPressed = "";

            TreePath[] paths = treeDatabases.getSelectionPaths();
            if(paths != null){
                String selectedPath = "";
                TreePath path = null;

                for (int i = 0; i < paths.length; i++) {
                    path = paths[i];
                    ParameterBean parambean = new ParameterBean();

                    // Index 0 is the tree root and index 3 is never copied, so only database,
                    // schema, table and column reach the bean. A shorter path simply leaves the
                    // later fields unset.
                    for (int j = 1, k = path.getPathCount(); j < k; j++) {
                        selectedPath = path.getPathComponent(j).toString();
                        if (j == 1) {
                            parambean.setParamDataBase(selectedPath);
                        } else if (j == 2) {
                            parambean.setParamSchema(selectedPath);
                        } else if (j == 4) {
                            parambean.setParamTableName(selectedPath);
                        } else if (j == 5) {
                            // Column nodes are expected to read "name.(N)". Splitting on the
                            // literal dot gives "(N)", and dropping its first and last characters
                            // leaves N for parseInt. "ID.(4)" gives column "ID" and data type 4. A
                            // column name with a dot in it, or text without the dot, breaks this
                            // parse.
                            String[] strArr = selectedPath.split("[.]");
                            parambean.setParamColumnName(strArr[0]);
                            parambean.setDataType(Integer.parseInt(strArr[1].substring(1, strArr[1].length() - 1)));
                        }
                    }
                    javax.swing.DefaultListModel listModel = (javax.swing.DefaultListModel) listKey.getModel();
                    System.out.println("Key Model : " + listModel.toString());
                    System.out.println("parambean : " + parambean.toString());
                    
                    // Second column of a join: shares the join id of the left key
                    if(isJoinWith){
                        parambean.setJoinCondition(leftJoinKey.getJoinCondition());
                        listModel.addElement(parambean);
                        // Clearing the flag straight away means only the first selected path
                        // becomes the right-hand key. Later paths in the same click are built but
                        // never added.
                        isJoinWith = false;
                    }
                }
            }
        }
    }

    private void jMenuItemJoinConditionActionPerformed(java.awt.event.ActionEvent evt) {
        setCursor(new Cursor(Cursor.HAND_CURSOR));        
        isJoinWith = true;
        
        TreePath[] paths = treeDatabases.getSelectionPaths();
        String selectedPath = "";
        TreePath path = null;
        
        ParameterBean parambean = new ParameterBean();
        
        // With several paths selected, each one overwrites the same bean, so the last path decides
        // the left key. This loop needs at least one selected path.
        for (int i = 0; i < paths.length; i++) {
            path = paths[i];
                
            for (int j = 1, k = path.getPathCount(); j < k; j++) {
                selectedPath = path.getPathComponent(j).toString();
                if (j == 1) {
                    parambean.setParamDataBase(selectedPath);
                } else if (j == 2) {
                    parambean.setParamSchema(selectedPath);
                } else if (j == 4) {
                    parambean.setParamTableName(selectedPath);
                } else if (j == 5) {
                    String[] strArr = selectedPath.split("[.]");
                    parambean.setParamColumnName(strArr[0]);
                    parambean.setDataType(Integer.parseInt(strArr[1].substring(1, strArr[1].length() - 1)));
                }
            }
        }
        
        // The current time in milliseconds is the join id. The right-hand key copies it from
        // leftJoinKey, and that shared id is what pairs the two entries in listKey.
        String strJoin = Long.toString(System.currentTimeMillis());
        
        parambean.setJoinCondition(strJoin);
        leftJoinKey = parambean;
        ((javax.swing.DefaultListModel) listKey.getModel()).addElement(parambean);
    }

    private void jButtonClearFormulaActionPerformed(java.awt.event.ActionEvent evt) {
        txtFormula.setText("");
        txtOutput.setText("");
        Total = "";
        // This restores the same starting value that the field declaration gives.
        lastDataType = 100;
        
        boolTotalString = true;
    }

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        isEdited = false;
        // Dropping the pending where-list element stops a later search from treating it as an
        // edit.
        paramBeanWhereListElement = null;
        jDialogSearch.dispose();
    }

    private void jButtonOkActionPerformed(ActionEvent evt) {
        DefaultListModel listModel = (DefaultListModel) listWhere.getModel();
        int intRemInd = 0;
        String strOprChoosed = "";
       
        if (isEdited) {
            for (int inti = 0; inti < listModel.size(); inti++) {
                // intRemInd ends as the index of the last matching entry. The new bean is
                // reinserted at that index below, so an edited condition keeps its place in the
                // list.
                if (paramBeanWhereListElement.equals(listModel.getElementAt(inti))) {
                    intRemInd = inti;
                }
            }
            listModel.removeElementAt(intRemInd);
        }
        
        if (jTextFieldWhereCol.getText().length() > 0 && jComboBoxWhereOpt.getSelectedIndex() >= 0 && 
                (jTextFieldWhereData.getText().length() > 0 || jTextAreaSubQuery.getText().length() > 0)) {
            ParameterBean paramBean = new ParameterBean();
            String addNull = "";
            
            String field = jTextFieldWhereCol.getText();
            field = returnReplacedSelectPath(field);
            StringTokenizer strColumn = new StringTokenizer(field, ".");
            
            
            // The column text is expected as database.schema.table.column.(type). With fewer than
            // five segments, nextToken throws NoSuchElementException.
            if (strColumn.countTokens() > 0) {
                paramBean.setParamDataBase(strColumn.nextToken());
                paramBean.setParamSchema(strColumn.nextToken());
                paramBean.setParamTableName(strColumn.nextToken());
                paramBean.setParamColumnName(strColumn.nextToken());
                String strDataType = strColumn.nextToken();
                // The brackets around the type code are stripped, so "(12)" parses as 12.
                strDataType = strDataType.substring(1, strDataType.length() - 1);
                paramBean.setDataType(Integer.parseInt(strDataType));
            }
            
            if (chkAddNull.isSelected()) {
                addNull = "*";
                paramBean.setParamIsNull(true);
                // A "*" is inserted before the last dot, so "DB.S.T.C.(12)" becomes
                // "DB.S.T.C*.(12)".
                field = field.substring(0, field.lastIndexOf("."))
                        + addNull + field.substring(field.lastIndexOf("."), field.length());
            } else {
                paramBean.setParamIsNull(false);
            }
            
            String strOptional = "M";
            if (chkOptional.isSelected()) {
                strOptional = "O";
            }
            
            paramBean.setParamType(strOptional);
          
            field = field.toUpperCase();
            
            strOprChoosed = (String) jComboBoxWhereOpt.getSelectedItem();
            paramBean.setParamCondition((String) jComboBoxWhereOpt.getSelectedItem());
            String strParamFormat = jComboBoxFormat.getSelectedItem().toString();
            // Types without formats load a single empty item, so no format is set for them.
            if(strParamFormat.length() > 0)
            {
                paramBean.setParamFormat(strParamFormat);
            }
            
            // For IN and NOT IN the subquery text is used, wrapped in parentheses. Every other
            // operator takes the data field. Both are upper-cased.
            if (strOprChoosed.equals("IN") || strOprChoosed.equals("NOT IN")) {
              paramBean.setParamWhere("("+jTextAreaSubQuery.getText().toUpperCase()+")");
            } else {
              paramBean.setParamWhere(jTextFieldWhereData.getText().toUpperCase());
            }
            
            // Add the where condition to listWhere
            if (isEdited) {
                listModel.add(intRemInd, paramBean);
                
            } else {
                listModel.addElement(paramBean);
            }
        } 
        
        // This resets the edit state so the next dialog opening adds a new condition.
        isEdited = false;
        paramBeanWhereListElement = null;
        jDialogSearch.dispose();
               
    }

    private void listInputsMouseClicked(MouseEvent evt) {
        int errorCode = 0;
        if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
            selectedListObject = (JList) evt.getSource();
            int x = evt.getX();
            int y = evt.getY();
            // Near the bottom of a scrolled list, the popup is raised by a third of its height.
            if (y > 550) { //for coming right click popup after scroll
                y = y - (PopupMenuListitemremover.getHeight() / 3);
            }
            RemovePopupMenuItems(PopupMenuListitemremover, (Component) evt.getSource(), true);
            PopupMenuListitemremover.show((Component) evt.getSource(), x, y);
        } else {
            int clickCount = evt.getClickCount();
            if (clickCount == 2) {
                JList list = (JList) evt.getSource();
                Object[] obj = list.getSelectedValues();
                IIE_Database_lookup iieDatabase = new IIE_Database_lookup();
                int length = obj.length;


                System.out.println("length " + length);
                for (int i = 0; i < length; i++) {
                    ParameterBean paramBean = (ParameterBean) obj[i];
                    int arr[] = new int[]{lastDataType, errorCode};
                    StringTokenizer strQuery = new StringTokenizer(paramBean.toString(), ".");
                    String strSqlQuery = "";
                    String strDataType = "";
                    int intAggrSize = 0;
                    if (paramBean.getAggregateFunc() != null) {
                        intAggrSize = paramBean.getAggregateFunc().size();
                    }

                    int intTokenCount = strQuery.countTokens();
                    // Segments 0 to 2 are skipped, segments 3 to n-2 are joined with leading dots,
                    // and the last segment is the data type. With six segments the result is
                    // ".s3.s4.type", and the leading dot is removed below.
                    for (int inti = 0; inti < intTokenCount; inti++) {
                        if (inti > 2 && inti < intTokenCount - 1) {
                            strSqlQuery = strSqlQuery + "." + strQuery.nextToken();
                        } else if (inti == intTokenCount - 1) {
                            strDataType = strQuery.nextToken();
                            if (intAggrSize > 0) {
                                // The aggregate count is taken as the number of trailing
                                // characters to trim from the data-type segment. For example,
                                // "(4))" with one aggregate becomes "(4)".
                                strDataType = strDataType.substring(0, strDataType.length() - intAggrSize);
                            }
                            strSqlQuery = strSqlQuery + "." + strDataType;
                        } else {
                            strQuery.nextToken();
                        }
                    }
                    strSqlQuery = strSqlQuery.substring(1);
                    if (strDataType.indexOf("(") != -1) {
                        strDataType = strDataType.substring(strDataType.indexOf("(") + 1, strDataType.length() - 1);
                    }
                    // Columns that start with "(" or carry aggregates take their type from the
                    // text and code 100. Others are checked through the database lookup, which
                    // receives the previous type and code in arr.
                    if (strSqlQuery.startsWith("(") || intAggrSize > 0) {
                        arr[0] = Integer.parseInt(strDataType);
                        arr[1] = 100;
                    } else {
                        arr = iieDatabase.isFormulaValid(paramBean.toString(), arr);
                    }
                    lastDataType = arr[0];
                    errorCode = arr[1];
                    // Only code 101 keeps the column out of the formula. Any other code lets it be
                    // appended.
                    if (errorCode != 101) {
                        // The first accepted column starts Total. blnRemoved marks it so its type
                        // segment is trimmed when the next column follows an operator.
                        if (boolTotalString) {    //FOR THE FIRST TIME TOTAL STRING IS BLANK
                            Total = paramBean.toString();
                            boolTotalString = false;
                            blnRemoved = true;
                        } else {
                            String strOptrs = ((DefaultListModel) listOperators.getModel()).toString();
                            String strLastChar = "";
                            //GET THE LENGTH OF THE FORMULA TEXT
                            int intTotLength = Total.length();
                            if (intTotLength > 0) {
                                strLastChar = Total.substring(Total.length() - 1, Total.length());
                            }
                            // TO REMOVE FUNCTION AND THE CORRESPONDING BRACKETS ONCE THE COLUMN IS BEING REMOVED
                            if (blnRemoved && strOptrs.indexOf(strLastChar) > 0) {
                                System.out.println("Total string in first time: " + Total);
                                // This runs once after the first column is placed. It drops the
                                // trailing operator, cuts the first column's data-type segment at
                                // its last dot, closes one bracket per aggregate function of the
                                // matching input bean, and then puts the operator back.
                                Total = Total.substring(0, Total.length() - 1);
                                ParameterBean tmpParambean = getBeanFromInputCols(Total);
                                System.out.println("tmpParambean " + tmpParambean);
                                int intAggSize = 0;
                                if (tmpParambean != null && tmpParambean.getAggregateFunc() != null) {
                                    intAggSize = tmpParambean.getAggregateFunc().size();
                                }
                                Total = Total.substring(0, Total.lastIndexOf("."));
                                String strAddBrakets = "";
                                for (int inti = 0; inti < intAggSize; inti++) {
                                    strAddBrakets = strAddBrakets + ")";
                                }
                                Total = Total + strAddBrakets;
                                if (strOptrs.indexOf(strLastChar) > 0) {
                                    Total = Total + strLastChar;
                                }
                                blnRemoved = false;
                            }
                            // A column is appended only to an empty formula or one ending in an
                            // operator. Its data-type segment is cut at the last dot and one ")"
                            // is added per aggregate function, e.g. two aggregates add "))".
                            if (intTotLength == 0 || strOptrs.indexOf(strLastChar) > 0) {
                                Total = Total + paramBean.toString();
                                Total = Total.substring(0, Total.lastIndexOf("."));
                                String strAddBrakets = "";
                                for (int inti = 0; inti < intAggrSize; inti++) {
                                    strAddBrakets = strAddBrakets + ")";
                                }
                                Total = Total + strAddBrakets;
                                functionName = "";
                            } else {
                                JOptionPane.showMessageDialog(null, "Operator should exists between columns.", "Add Formula", JOptionPane.INFORMATION_MESSAGE);
                            }
                        }
                    } else {
                        listInputs.requestFocus();

                    }


                }
                txtOutput.setText(Total);
            }



        }
    }

    private void listOperatorsMouseClicked(MouseEvent evt) {
        int clickCount = evt.getClickCount();
        if (clickCount == 2) {
            JList list = (JList) evt.getSource();
            String operator = (String) list.getSelectedValue();
            DefaultListModel listOptModel = (DefaultListModel) listOperators.getModel();
            // This refuses a second operator in a row, judged by the last non-blank character of
            // Total.
            if ((Total.trim().length() > 0) && listOptModel.contains(String.valueOf(Total.charAt(Total.trim().length() - 1)))) {
                logger.debug("Already exist");
                return;
            }
            // Before any column is placed, an operator click only clears the first-entry flag and
            // nothing is appended.
            if (boolTotalString) {
                boolTotalString = false;
            } else {
                Total = Total + operator;
            }
            txtOutput.setText(Total);
        }
    }

    private void listKeyMouseClicked(MouseEvent evt) {
        if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
            selectedListObject = (JList) evt.getSource();
            int x = evt.getX();
            int y = evt.getY();
            if (y > 550) { //for coming right click popup after scroll
                y = y - (PopupMenuListitemremover.getHeight() / 3);
            }
            RemovePopupMenuItems(PopupMenuListitemremover, (Component) evt.getSource(), false);

            PopupMenuListitemremover.show((Component) evt.getSource(), x, y);
        }
    }

    private void treeDatabasesMouseReleased(MouseEvent evt) {

        // A double-click adds the selected column node to the input list. A right-click on a
        // column or table node shows the tree menu, whose items depend on isColumnNodeSelected.
        if (evt.getClickCount() == 2) {
            if (isColumnNodeSelected == true) {
                DefaultListModel listModel = (DefaultListModel) listInputs.getModel();
                populateList(listModel, false);
            }
        }
        if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
            if (isColumnNodeSelected == true || isTableNodeSelected == true) {
                int x = evt.getX();
                int y = evt.getY();
                if (y > 550) { //for coming right click popup after scroll
                    y = y - (jPopupMenuDBTree.getHeight() / 3);
                }
                RemovePopupMenuItems(jPopupMenuDBTree, (Component) evt.getSource(), isColumnNodeSelected);
                jPopupMenuDBTree.show((Component) evt.getSource(), x, y);
            }
        }
    }

    private void jMenuItemWhereConditionActionPerformed(ActionEvent evt) {
        String selectedPath = getSelectedPathString();
        
        jTextFieldWhereCol.setText("");
        jTextFieldWhereData.setText("");
        jComboBoxWhereOpt.setSelectedIndex(-1);
        
        jTextFieldWhereCol.setText(selectedPath);
        // The last path segment holds the bracketed type code, which chooses the format list.
        String strDataType = selectedPath.substring(selectedPath.lastIndexOf(".") + 1);
        strDataType = strDataType.substring(1, strDataType.length() - 1);
        loadFormats(strDataType, "");
        jScrollPane4.setVisible(false);
        chkOptional.setSelected(false);
       
        displayDialog(jDialogSearch, 325, 250);
    }

    /**
     * This adds the selection as a plain key reference and clears keyString.
     */
    private void mnuItemNormalKeyRefActionPerformed(ActionEvent evt) {
        DefaultListModel listModel = (DefaultListModel) listKey.getModel();
        populateList(listModel, false);
        keyString = "";

    }

    private void mnuItemInputColActionPerformed(ActionEvent evt) {

        DefaultListModel listModel = (DefaultListModel) listInputs.getModel();
        populateList(listModel, false);
    }

    private void loadFormats(String strDataType, String strValue)
    {
         jComboBoxFormat.removeAllItems();
        // Type code "93" offers two date patterns. Every other type gets a single empty entry.
        if(strDataType.equals("93"))
        {
            jComboBoxFormat.addItem("mm/dd/yyyy");
            jComboBoxFormat.addItem("dd/mm/yyyy");
        }
        else
        {
            jComboBoxFormat.addItem("");
        }
    }
    
    /**
     * Each selected tree path is joined from component 1, skipping the root, and mapped by
     * position: 0 database, 1 schema, 3 table, 4 column, 5 "(type)". Segments past 5 are ignored.
     */
    private void populateList(DefaultListModel listModel, boolean composite) {
        TreePath paths[] = treeDatabases.getSelectionPaths();

        String selectedPath = "";
        TreePath path = null;

        for (int i = 0; i < paths.length; i++) {
            path = paths[i];
            int k = path.getPathCount();
            selectedPath = "";

            for (int j = 1; j < k; j++) {
                selectedPath = selectedPath + path.getPathComponent(j).toString() + ".";
            }
            if (selectedPath.endsWith(".")) {
                selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
            }

            StringTokenizer strTokens = new StringTokenizer(selectedPath, ".");
            String newSelectedPath = "";
            String token = "";
            String strDataType = "";
            int noOfTokens = 0;
            ParameterBean paramBean = new ParameterBean();

            while (strTokens.hasMoreTokens()) {
                token = strTokens.nextToken();
                // the third node (index 2) is skipped
                if (noOfTokens == 0) {
                    paramBean.setParamDataBase(token);
                } else if (noOfTokens == 1) {
                    paramBean.setParamSchema(token);
                } else if (noOfTokens == 3) {
                    paramBean.setParamTableName(token);
                } else if (noOfTokens == 4) {
                    paramBean.setParamColumnName(token);
                } else if (noOfTokens == 5) {
                    token = token.substring(1, token.length() - 1);
                    paramBean.setDataType(Integer.parseInt(token));
                }
                noOfTokens++;

            }
            // Duplicates are detected as a substring of the whole list's text, not by bean
            // equality.
            if (listModel.toString().indexOf(paramBean.toString()) == -1) {
                // Composite entries are marked with key reference "c".
                if (composite) {
                    paramBean.setKeyReference("c");
                }
                listModel.addElement(paramBean);
            } else {


                JOptionPane.showMessageDialog(null, "Already Exists.", "Adding the elements", JOptionPane.INFORMATION_MESSAGE);


            }

        }

    }

    private void ShowPathInTree(String strListElement) {
    }

    /**
     * This centres the dialog on the screen. The size is clamped to the screen only for computing
     * the position, and the dialog keeps the requested size.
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
        dialog.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        dialog.show();
    }

    /**
     * The grouping nodes TABLES, VIEWS and PROCEDURES are left out and the result keeps a trailing
     * dot, e.g. "DB.S.TABLES.T" gives "DB.S.T.".
     */
    private String getConnectionStringforSelectedNode() {
        String selectedPath = "";
        TreePath paths[] = treeDatabases.getSelectionPaths();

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
        String token = "";

        while (strTokens.hasMoreTokens()) {

            token = strTokens.nextToken();
            //IGNORING THE TABLES,VIEWS,PROCEDURES TAGS
            if (!(((token.equalsIgnoreCase("TABLES")) || (token.equalsIgnoreCase("VIEWS")))
                    || (token.equalsIgnoreCase("PROCEDURES")))) {
                newSelectedPath = newSelectedPath + token + ".";
            }
        }
        return newSelectedPath;
    }

    public String getSelectedPathString() {
        String selectedPath = "";
        TreePath paths[] = treeDatabases.getSelectionPaths();

        // A condition is built from a single path. With several selected, the method shows a
        // message and returns an empty string.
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

    private void btnAddFormulaActionPerformed(ActionEvent evt) {

        String formulaText = txtFormula.getText();
        String outputText = txtOutput.getText();

        // ADD THE FORMULA AND OUTPUT NAME TO THE LIST
        ParameterBean paramBean = new ParameterBean();
        // The output name is converted into the bean before the input checks run.
        convertToBean(outputText, paramBean);

        if (formulaText.trim().length() == 0 || outputText.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter valid Output name and Select Formula from Input Columns");
            return;
        } else {


            // TO CHECK THE KEY REFERENCE EXIST OR NOT FOR INPUT COLS AND KEY REFERENCE COLUMNS
            DefaultListModel listInputsModel = (DefaultListModel) listInputs.getModel();

            String colData = "";
            String keyData = "";
            DefaultListModel listKeyModel =  (DefaultListModel) listKey.getModel();
            boolean isKeyExist = false;



            for (int i = 0, j = listInputsModel.getSize(); i < j; i++) {
                StringTokenizer inputStr = new StringTokenizer(((ParameterBean) listInputsModel.get(i)).toString(), ".");
                String firstString = inputStr.nextToken();
                // Inputs wrapped in a function (Sum(, Upper( ...) are skipped. Others are matched
                // to key entries on their first three segments, database.schema.table.
                if (firstString.indexOf("(") == -1) {
                    colData = firstString + "." + inputStr.nextToken() + "." + inputStr.nextToken();

                    for (int x = 0, y = listKeyModel.getSize(); x < y; x++) {
                        StringTokenizer keyStr = new StringTokenizer(((ParameterBean) listKeyModel.get(x)).toString(), ".");
                        keyData = keyStr.nextToken() + "." + keyStr.nextToken() + "." + keyStr.nextToken();
                        if (colData.equals(keyData)) {
                            isKeyExist = true;
                            break;
                        } else {
                            isKeyExist = false;
                        }
                    }
                    if (!isKeyExist) {
                        break;
                    }
                }
            }

            if (!isKeyExist) {
                JOptionPane.showMessageDialog(null, "Please add Key/Reference for the Selected input column for " + colData);
                return;
            }

            DefaultTableModel formulaModel = (DefaultTableModel) tblFormula.getModel();

            isKeyExist = false;
            int rowCount = formulaModel.getRowCount();
            // Existing rows are compared by the formula field text held in column 0.
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                if(((String) formulaModel.getValueAt(rowIndex, 0)).equals(formulaText))
                {
                    isKeyExist = true;
                    break;
                }
                
            }

            if (isKeyExist) {
                JOptionPane.showMessageDialog(null, "Output Column Name already Exist. Please change it.");

                return;
            }
            Object[] rowData ={formulaText,paramBean};
            formulaModel.addRow(rowData);
            txtFormula.setText("");
            txtOutput.setText("");
            // This resets the builder so the next column click starts a new formula with the
            // initial type 100.
            Total = "";
            lastDataType = 100;
            boolTotalString = true;
            countList++;
        }
    }

    /**
     * Builds the order-by map from jlstOrderby in list order. The keys are the positions as
     * strings ("0", "1", ...), and LinkedHashMap keeps that order. An empty list gives an empty
     * map. A non-empty list also replaces the outputListmodel field.
     */
    private LinkedHashMap getOrdery() {
        DefaultListModel orderByModel = new DefaultListModel();
        if (jlstOrderby.getModel().getSize() > 0) {
            outputListmodel = (DefaultListModel) jlstOrderby.getModel();
        }
        if (outputListmodel.getSize() > 0) {
            orderByModel = (DefaultListModel) jlstOrderby.getModel();
        }

        int orderySize = orderByModel.getSize();
        orderbyMap = new LinkedHashMap();
        ParameterBean paramBean = null;
        if (outputListmodel.getSize() > 0) {
            for (int intk = 0; intk < orderySize; intk++) {
                paramBean = (ParameterBean) orderByModel.getElementAt(intk);
                orderbyMap.put(intk + "", paramBean);
            }
        }
        return orderbyMap;
    }

    private void generateXML() {

        LinkedHashMap parameters = new LinkedHashMap();
        iieServerConfig = assignToIIEServerConfig(iieServerConfig);
        parameters = getParamList(parameters, iieServerConfig);
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        parameters.put("ClientContext", ClientContext.getInstance());
        // In server mode the save goes out as an "XMLFileSave" request. Its reply arrives in
        // update, which also resets the cursor. The local branch writes reporttree.xml and resets
        // the cursor itself.
        if (isServer) {
            Map params = new LinkedHashMap();
            params.put("ReportName", configName);
            params.put("parameters", parameters);
            saveXMLFiles("XMLFileSave", params);
        } else {
            XML_DIE xmlMnu = new XML_DIE("reporttree.xml");
            boolean isMenuCreated;
            if (parameters.size() > 0) {
                isMenuCreated = xmlMnu.createMenuXml(configName, parameters);
            } else {
                isMenuCreated = xmlMnu.createMenuXml(configName);
            }
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // A failed local write stops here with a message. A successful one shows nothing.
            if (!isMenuCreated) {
                JOptionPane.showMessageDialog(null, "The New Report is not added.");
                return;
            }
        }
    }

    private void exitForm(java.awt.event.WindowEvent evt) {
        dispose();
    }

    public void populateComponents(Vector confgDatabase) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String databaseName = "";
        String schemaName = "";
        String userName = "";
        String passwordName = "";
        DefaultMutableTreeNode parentNode = new DefaultMutableTreeNode("Data Sources");
        treeDatabases.setModel(new DefaultTreeModel(parentNode));
        selectedNodes = new Vector();
        listOperators.setModel(new DefaultListModel());
        ((DefaultListModel) listOperators.getModel()).addElement("+");
        ((DefaultListModel) listOperators.getModel()).addElement("-");
        ((DefaultListModel) listOperators.getModel()).addElement("*");
        ((DefaultListModel) listOperators.getModel()).addElement("/");
        int confgSize = confgDatabase.size();
        for (int k = 0; k < confgSize; k++) {
            // The entry is upper-cased before splitting, but the password is taken from the entry as
            // given; an XML entry keeps its case, its schema naming a .xsd file.
            String entry = (String) confgDatabase.get(k);
            String str = entry.toUpperCase().startsWith("XML#") ? entry : entry.toUpperCase();
            logger.debug("str " + str);
            // Each entry is "DATABASE#SCHEMA#USER" with an optional fourth part for the password,
            // the rest of the entry, which may itself contain '#'. For example, "db1#sales#u1"
            // yields DB1, SALES and U1. An entry with fewer than three tokens makes nextToken throw
            // NoSuchElementException.
            StringTokenizer databaseTokens = new StringTokenizer(str, "#");
            while (databaseTokens.hasMoreElements()) {
                databaseName = databaseTokens.nextToken();
                schemaName = databaseTokens.nextToken();
                userName = databaseTokens.nextToken();
                if (databaseTokens.hasMoreTokens()) {
                    passwordName = entry.substring(str.length() - databaseTokens.nextToken("").length() + 1);
                }
                if (logger.isDebugEnabled()) {
                    logger.debug("databaseName  :::" + databaseName);
                    logger.debug("schemaName  :::" + schemaName);
                    logger.debug("userName  :::" + userName);
                    // Only a mask is logged, never the password itself.
                    logger.debug("passwordName  :::" + (passwordName.length() > 0 ? "****" : ""));
                }
                SchemaTreeInterface schemaImplClass = SchemaTreeFactory.create(databaseName);
                // Schemas of the same database go under one node, matched case-insensitively, so
                // the tree shows each database once.
                DefaultMutableTreeNode currentNode = getParentNode(databaseName);
                currentNode.add(schemaImplClass.createNodes(schemaName, userName, passwordName));
            }
        }

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        treeDatabases.setCellRenderer(new DataSourceTreeCellRenderer());
        treeDatabases.setFocusable(true);
        treeDatabases.repaint();
        treeDatabases.updateUI();
    }

    /**
     * Finds or creates a direct child of the tree root whose label matches strNode, ignoring case.
     */
    private DefaultMutableTreeNode getNode(String strNode) {
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) treeDatabases.getModel().getRoot();
        int childCount = rootNode.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (rootNode.getChildAt(i).toString().equalsIgnoreCase(strNode)) {
                return (DefaultMutableTreeNode) rootNode.getChildAt(i);
            }
        }
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(strNode);
        rootNode.add(newNode);
        return newNode;
    }
    
    private DefaultMutableTreeNode getParentNode(String databaseName) {
        DefaultMutableTreeNode rootNode =
                (DefaultMutableTreeNode) treeDatabases.getModel().getRoot();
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
     * Nodes are added under the rootNode field, while argTree is returned as passed in. Each table
     * string is "TABLE#COL1#COL2...": the first token names the table node, and the rest become
     * its children. Any exception is logged, and the nodes built before it stay in place.
     */
    public javax.swing.JTree createNode(javax.swing.JTree argTree, String argDatabase, String argSchema,
            String argUserName, String argPassword) {
        DefaultMutableTreeNode tmpNode = new DefaultMutableTreeNode();
        DefaultMutableTreeNode dbNode = new DefaultMutableTreeNode(argDatabase);
        DefaultMutableTreeNode schemaNode = new DefaultMutableTreeNode(argSchema);
        IIE_Database_lookup lookup = new IIE_Database_lookup();
        ArrayList tableNames = new ArrayList();
        ArrayList tableDetailArrayList = new ArrayList();
        try {
            tableNames = lookup.getTables(argDatabase, argSchema, argUserName, argPassword);
            rootNode.add(dbNode);
            dbNode.add(schemaNode);
            int tableDetailSize = tableNames.size();
            DefaultMutableTreeNode parentTable[] = new DefaultMutableTreeNode[tableDetailSize];
            DefaultMutableTreeNode parentColumns[] = new DefaultMutableTreeNode[200];

            for (int i = 0; i < tableDetailSize; i++) {
                String tableData = (String) tableNames.get(i);
                StringTokenizer databaseDetails = new StringTokenizer(tableData, "#");

                int countTokens = databaseDetails.countTokens();
                ArrayList dataNames = new ArrayList();
                int x = 0;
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

                // An empty table string leaves dataNames empty. get(0) then throws, and the catch
                // below handles it.
                String str = (String) dataNames.get(0);
                parentTable[i] = new DefaultMutableTreeNode(str);
                tmpNode = new DefaultMutableTreeNode();
                DefaultMutableTreeNode returnNode = new DefaultMutableTreeNode();
                returnNode = addNode(parentTable[i], dataNames);
                schemaNode.add(parentTable[i]);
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

    public DefaultMutableTreeNode addNode(DefaultMutableTreeNode argNode, ArrayList argColumnNames) {

        int columnNums = argColumnNames.size();
        java.lang.String str;
        // Starts at 1 because index 0 is the table name, which is already the node's label.
        for (int i = 1; i < columnNums; i++) {
            str = (java.lang.String) argColumnNames.get(i);
            argNode.add(new DefaultMutableTreeNode(str));
        }
        return argNode;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        new IIEConfig().show();
    }

    /**
     * When columnName starts with "(", the name is rebuilt from the dot-separated tokens of str,
     * keeping those from index 3 up to the one before last. For example, "a.b.c.d.e.f" gives
     * ".d.e", and then "d.e". With fewer than five tokens nothing is kept, and substring(1) on the
     * empty result throws. Any other columnName is returned unchanged.
     */
    private String GetSubString(String columnName, String str) {
        String inputStr = "";
        if (columnName.startsWith("(")) {
            columnName = "";
            StringTokenizer inputString = new StringTokenizer(str, ".");
            int intTokenCount = inputString.countTokens();
            for (int inti = 0; inti < intTokenCount; inti++) {
                if (inti > 2 && inti < intTokenCount - 1) {
                    columnName = columnName + "." + inputString.nextToken();
                } else {
                    inputStr = inputString.nextToken();
                }
            }
            columnName = columnName.substring(1);
            columnName = Util.convertToValidXML(columnName);
        }
        return columnName;
    }

    /**
     * Splits strParam on "?". Each token after the first is the text that follows a placeholder. A
     * string without "?" is used whole. For example, "x = ?id' and" gives the token "id' and",
     * which becomes the parameter "ID". Returns true only in count mode, when at least one
     * parameter was added.
     */
    private boolean SetParamOnly(String strParam, LinkedHashMap maptemp, int intParameterCount, boolean isCount, int dataType, String paramType, ParameterBean paramBean) {
        StringTokenizer placeholderTokens = new StringTokenizer(strParam, "?");
        String strParams = "";
        boolean blnCountIncrease = false;
        int intInputCountTokens = placeholderTokens.countTokens();
        for (int intj = 0; intj < intInputCountTokens; intj++) {
            strParams = placeholderTokens.nextToken();
            if (intj > 0 || intInputCountTokens == 1) {
                // The cut happens only when a quote appears after position 0. A token that starts
                // with a quote is kept whole here.
                if (strParams.indexOf("'") > 0) {
                    strParams = strParams.substring(0, strParams.indexOf("'"));
                }
                strParams = Util.GetOnlyString(strParams);
                if (paramBean == null) {
                    paramBean = new ParameterBean();
                }
                paramBean.setParamName(strParams.toUpperCase());
                if(!isCount) {
                    paramBean.setParamType(paramType);
                    paramBean.setParamName(strParams.toUpperCase());
                    maptemp = addToMap(maptemp, strParams.toUpperCase(), paramBean);                  
                }else if (!maptemp.containsValue(strParams.toUpperCase())) {
                    paramBean.setDataType(dataType);
                    paramBean.setParamType(paramType);
                    paramBean.setParamName(strParams.toUpperCase());
                    maptemp = addToMap(maptemp, strParams.toUpperCase(), paramBean);
                    blnCountIncrease = true;
                }
            }
        }
        return blnCountIncrease;
    }

    public void ClearList(JList lst) {
        DefaultListModel lstModel;
        // The cast happens only when the list has elements, so an empty list is left alone
        // whatever its model type.
        if (lst.getModel().getSize() > 0) {
            lstModel = (DefaultListModel) lst.getModel();
            lstModel.removeAllElements();
        }
    }

    public void ClearTable(JTable tbl) {
        DefaultTableModel tblModel = (DefaultTableModel) tbl.getModel();
        // The index is never advanced, because removeRow shifts the remaining rows down. The row
        // count is re-read on each pass until it reaches zero.
        for (int inti = 0; inti < tblModel.getRowCount();) {
            tblModel.removeRow(inti);
        }
    }

    /**
     * Empties every input list and the formula table. Then restores the base title and clears
     * configName, so the next save needs a new name.
     */
    public void ClearIIEConfig() {
        ClearList(listInputs);
        ClearList(listKey);
        ClearList(listWhere);
        ClearList(jlstOrderby);
        ClearTable(tblFormula);
        this.setTitle(strTitle);
        configName = "";

    }

    public void update(Observable observable, Object obj) {
        if (observable instanceof XMLRequestAction) {
            if (((XMLRequestEvent) obj).getIdentifier().equals("loadReport")) {
                try {

                    // The first element must be an IIEServerConfig. It is also stored in
                    // ClientContext so that other parts of the client can read it.
                    ArrayList arrRepName = (ArrayList) ((XMLRequestEvent) obj).getArraylistObject();
                    if (arrRepName.size() > 0) {
                        ReportInfo repinfo = new ReportInfo();
                        LinkedHashMap maptemp = repinfo.getLinkedParamlist();
                        iieServerConfig = (IIEServerConfig) arrRepName.get(0);
                        maptemp = getParamList(maptemp, iieServerConfig);
                        repinfo.setParamlist(maptemp);
                        ClientContext.getInstance().setIIEserverConfig(iieServerConfig);
                        getParamValues(repinfo, true, configName, true);
                    } else {
                        JOptionPane.showMessageDialog(null, "Report doesnot exist.", "Load", JOptionPane.INFORMATION_MESSAGE);
                    }
                    jpgrLoading.setIndeterminate(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (((XMLRequestEvent) obj).getIdentifier().equals("ReadXML")) {
                try {
                    lblPreviewStatusTxt.setText("XML Files Loaded from Server successfully..");
                    ArrayList arrRepName = (ArrayList) ((XMLRequestEvent) obj).getArraylistObject();
                    String strQryOutput = "";
                    // The reply list carries the total row count first and the query output
                    // second. A one-element list makes get(1) throw, which is caught below. An
                    // empty list leaves the output empty and keeps the earlier row total.
                    if (arrRepName.size() > 0) {
                        strQryOutput = arrRepName.get(1).toString();
                        intTotNumRows = Integer.parseInt(arrRepName.get(0) + "");
                    }
                    if (strQryOutput.indexOf("No data") >= 0) {
                        JOptionPane.showMessageDialog(null, strQryOutput, "Reading the files from the Server.", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        if (!isDesignReport) {  //If it is not for the design report.Just show the table
                            // Rows in the output are separated by "%%". Columns are split later by
                            // Constants.COL_DELIMITER.
                            String[] rowArr = strQryOutput.split("%%");
                            if (intTotNumRows > 0) {
                                DefaultTableModel model = new DefaultTableModel();
                                // Parsing and filling the table run on a separate thread. That
                                // thread clears the progress bars and sets the row labels when it
                                // finishes.
                                RunPreview runpreview = new RunPreview(rowArr, model);
                                previewTable = new IIETable();
                                previewTable.setName(configName); // the designer's report name for Print Custom Report
                                tblScrollPane.setViewportView(previewTable);
                                // started once the new table is in place, which it fills
                                runpreview.start();
                                previewDialog.setTitle("Data Preview ");
                            } else {
                                previewDialog.dispose();
                                JOptionPane.showMessageDialog(null, "No data Found.", "Result", JOptionPane.INFORMATION_MESSAGE);
                            }
                        } else {
                            localDesignReport(strQryOutput);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (((XMLRequestEvent) obj).getIdentifier().equals("saveReport")) {

                try {
                    String strQryOutPut = ((XMLRequestEvent) obj).getXML();
                    // Saving rebuilds the parameters and, in server mode, sends another request
                    // whose reply comes back as "XMLFileSave".
                    generateXML();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (((XMLRequestEvent) obj).getIdentifier().equals("XMLFileSave")) {

                try {                            
                    String strQryOutput = ((XMLRequestEvent) obj).getXML();                    
                    JOptionPane.showMessageDialog(null, strQryOutput, "Saving the files in Server", JOptionPane.INFORMATION_MESSAGE);
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs for every event, including the unrecognised ones, so the wait cursor set before a
        // request is always cleared.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }
    // End of variables declaration

    public ParamValidation getParamValidation() {
        return paramValidation;
    }

    public void setParamValidation(ParamValidation paramValidation) {
        this.paramValidation = paramValidation;
    }

    class DataSourceTreeCellRenderer extends DefaultTreeCellRenderer {

        @Override
        public Component getTreeCellRendererComponent(
                JTree tree,
                Object value,
                boolean sel,
                boolean expanded,
                boolean leaf,
                int row,
                boolean hasFocus) {

            super.getTreeCellRendererComponent(tree,
                    value, sel, expanded, leaf, row, hasFocus);

            // Later checks override earlier ones. A leaf gets the columns icon unless its label is
            // VIEWS or PROCEDURES. A TABLES node gets the same columns icon.
            if (leaf) {
                setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iieserver/columns.GIF")));
            }
            if (value.toString().equalsIgnoreCase("TABLES")) {
                setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iieserver/columns.GIF")));
            }
            if (value.toString().equalsIgnoreCase("VIEWS")) {
                setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iieserver/views.GIF")));
            }
            if (value.toString().equalsIgnoreCase("PROCEDURES")) {
                setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iieserver/procedure.GIF")));
            }

            return this;
        }
    }

    /**
     * The first row holds column names and the second holds column types. Every later row is a
     * data row, converted by the type at the same column index. A data row with more columns than
     * the type row runs past colTypes and throws.
     */
    class RunPreview extends Thread {

        private String rowArr[] = null;
        private DefaultTableModel model = new DefaultTableModel();

        public RunPreview(String rowArr[], DefaultTableModel model) {
            this.rowArr = rowArr;
            this.model = model;
        }

        public void run() {
            int i = 0;
            UNGStringTokenizer colTokens;
            Vector colNames = new Vector();
            Vector colTypes = new Vector();

            Vector dataVector = new Vector();
            String rowString = "";
            int intCountRowTokens = rowArr.length;
            int intCountColTokens=0;
            for (int row = 0; row < intCountRowTokens; row++) {
                rowString = rowArr[row];
                colTokens = new UNGStringTokenizer(rowString, Constants.COL_DELIMITER);
                Vector rowVector = new Vector();
                intCountColTokens = colTokens.countTokens();
                for (int col = 0; col < intCountColTokens; col++) {
                    String colStr = colTokens.nextToken();
                    if (row == 0) {
                        colNames.add(colStr);
                    } else if (row == 1) {
                        colTypes.add(colStr.trim());
                    } else {
                        // A null token becomes an empty string, so trim and the type conversion
                        // get a value.
                        if (colStr == null) {
                            colStr = "";
                        }
                        rowVector.add(Util.createObjectForType(colStr.trim(), colTypes.get(col)));
                    }
                }
                // Only data rows are counted. Five rows in rowArr give i = 3.
                if (row > 1) {
                    dataVector.add(rowVector);
                    i++;
                    previewTable.addRowToTableWOUTTP(rowVector, colNames, colTypes);
                }
            }

            intRowsRetrived = i;

            model.setDataVector(dataVector, colNames);


            jpgrLoading.setIndeterminate(false);
            jProgressBar1.setIndeterminate(false);
            previewDialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            lblPreviewStatusTxt.setText(i + " Rows retrieved");
            // Runs only when no cursor operation is pending. If fewer rows came back than fit on a
            // page, the label shows the real count. For example, 12 rows with 50 per page shows "1
            // to 12". Otherwise intRowValue keeps its earlier value.
            if (strCursorOp.length() == 0) {
                if (intRowsRetrived < no_of_rows_per_page) {
                    intRowValue = intRowsRetrived;
                }
                lblRowsDisplayed.setText("Rows Displayed : 1 to " + intRowValue + " of " + intTotNumRows);

            }
        }
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton CloseDB;
    private javax.swing.JMenuItem MenuItemRemoveListItem;
    private javax.swing.JPopupMenu PopupMenuListitemremover;
    private javax.swing.JDialog adhocDialog;
    private javax.swing.JTabbedPane adhocQueryTabbedPane;
    private javax.swing.JButton btnAddFormula;
    private javax.swing.JButton btnAddtoReport;
    private javax.swing.JButton btnAscending;
    private javax.swing.JButton btnClearSelection;
    private javax.swing.JButton btnClose;
    private javax.swing.JButton btnCloseWindow;
    private javax.swing.JButton btnCopy;
    private javax.swing.JButton btnCustomizeReport;
    private javax.swing.JButton btnDescending;
    private javax.swing.JButton btnDesignReport;
    private javax.swing.JButton btnExecuteQuery;
    private javax.swing.JButton btnExportasXML;
    private javax.swing.JButton btnExporttoExcel;
    private javax.swing.JButton btnFilter;
    private javax.swing.JButton btnLocDesign;
    private javax.swing.JButton btnLocLoad;
    private javax.swing.JButton btnLocSave;
    private javax.swing.JButton btnLocSaveAs;
    private javax.swing.JButton btnLocView;
    private javax.swing.JButton btnMailasExcel;
    private javax.swing.JButton btnMailasXML;
    private javax.swing.JButton btnOpeninExcel;
    private javax.swing.JButton btnPlotBarGraph;
    private javax.swing.JButton btnPlotLineGraph;
    private javax.swing.JButton btnPlotPieGraph;
    private javax.swing.JButton btnSelectAll;
    private javax.swing.JButton btnSelectReport;
    private javax.swing.JButton btnSerDesign;
    private javax.swing.JButton btnSerLoad;
    private javax.swing.JButton btnSerPublish;
    private javax.swing.JButton btnSerView;
    private javax.swing.JButton btnSum;
    private javax.swing.JButton btnTranspose;
    private javax.swing.JButton btnUnfilter;
    private javax.swing.JButton btnUpdateFormula;
    private javax.swing.JComboBox cboSelectReport;
    private javax.swing.JCheckBox chkAddNull;
    private javax.swing.JCheckBox chkOptional;
    private javax.swing.JButton jButFirst;
    private javax.swing.JButton jButLast;
    private javax.swing.JButton jButNext;
    private javax.swing.JButton jButPrevious;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonClearFormula;
    private javax.swing.JButton jButtonOk;
    private javax.swing.JComboBox jComboBoxFormat;
    private javax.swing.JComboBox jComboBoxWhereOpt;
    private javax.swing.JDialog jDialogSearch;
    private javax.swing.JDialog jDialogSubquery;
    private javax.swing.JDialog jDlgReplace;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelName;
    private javax.swing.JLabel jLabelName1;
    private javax.swing.JPanel jLocalPanel;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItemEditCondtion;
    private javax.swing.JMenuItem jMenuItemEditSubquery;
    private javax.swing.JMenuItem jMenuItemJoinCondition;
    private javax.swing.JMenuItem jMenuItemWhereCondition;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel16;
    private javax.swing.JPanel jPanel17;
    private javax.swing.JPanel jPanel18;
    private javax.swing.JPanel jPanel19;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel23;
    private javax.swing.JPanel jPanel24;
    private javax.swing.JPanel jPanel25;
    private javax.swing.JPanel jPanel26;
    private javax.swing.JPanel jPanel27;
    private javax.swing.JPanel jPanel28;
    private javax.swing.JPanel jPanel29;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel31;
    private javax.swing.JPanel jPanel32;
    private javax.swing.JPanel jPanel33;
    private javax.swing.JPanel jPanel34;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JPopupMenu jPopupMenuDBTree;
    private javax.swing.JProgressBar jProgressBar1;
    private javax.swing.JButton jSQButtonCancel;
    private javax.swing.JButton jSQButtonOk;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPaneInputs;
    private javax.swing.JScrollPane jScrollPaneKey;
    private javax.swing.JScrollPane jScrollPaneOPt;
    private javax.swing.JScrollPane jScrollPaneWhere;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator10;
    private javax.swing.JSeparator jSeparator11;
    private javax.swing.JSeparator jSeparator12;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator53;
    private javax.swing.JSeparator jSeparator531;
    private javax.swing.JSeparator jSeparator5311;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JSeparator jSeparator8;
    private javax.swing.JSeparator jSeparator9;
    private javax.swing.JPanel jServerPanel;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JSplitPane jSplitPane2;
    private javax.swing.JSplitPane jSplitPane3;
    private javax.swing.JSplitPane jSplitPane4;
    private javax.swing.JSplitPane jSplitPane5;
    private javax.swing.JSplitPane jSplitPane6;
    private javax.swing.JSplitPane jSplitPane7;
    private javax.swing.JSplitPane jSplitPane8;
    private javax.swing.JSplitPane jSplitPane9;
    private javax.swing.JToolBar jTBDataBase;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JTextArea jTextAreaInputSubQuery;
    private javax.swing.JTextArea jTextAreaSubQuery;
    private javax.swing.JTextField jTextFieldWhereCol;
    private javax.swing.JTextField jTextFieldWhereData;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JToolBar jToolBar2;
    private javax.swing.JTextField jTxtNoOfRows;
    private javax.swing.JButton jbutAdd;
    private javax.swing.JButton jbutCancel;
    private javax.swing.JButton jbutDown;
    private javax.swing.JButton jbutDownArrow;
    private javax.swing.JButton jbutDownArrowTable;
    private javax.swing.JButton jbutFind;
    private javax.swing.JButton jbutOk;
    private javax.swing.JButton jbutRemove;
    private javax.swing.JButton jbutReplace;
    private javax.swing.JButton jbutReplaceAll;
    private javax.swing.JButton jbutUP;
    private javax.swing.JButton jbutUp;
    private javax.swing.JButton jbutUpTable;
    private javax.swing.JComboBox jcmbReplaceList;
    private javax.swing.JDialog jdlgOrderby;
    private javax.swing.JLabel jlblDatabase;
    private javax.swing.JLabel jlblFormat;
    private javax.swing.JLabel jlblResult;
    private javax.swing.JLabel jlblStatus;
    private javax.swing.JScrollPane jScrollPaneOrderBy;
    private javax.swing.JList jlstInputCols;
    private javax.swing.JList jlstOrderby;
    private javax.swing.JMenuItem jmnuDeleteReport;
    private javax.swing.JMenu jmnuEdit;
    private javax.swing.JMenuItem jmnuEditRow;
    private javax.swing.JMenuItem jmnuFindReplace;
    private javax.swing.JMenuItem jmnuItemLower;
    private javax.swing.JMenuItem jmnuItemUpper;
    private javax.swing.JMenuItem jmnuItemViewDB;
    private javax.swing.JMenuItem jmnuSaveAs;
    private javax.swing.JMenu jmnuView;
    private javax.swing.JMenuItem jmnuitemOrderby;
    private javax.swing.JProgressBar jpgrLoading;
    private javax.swing.JTextField jtxtFind;
    private javax.swing.JTextField jtxtReplace;
    private javax.swing.JLabel lblFormula;
    private javax.swing.JLabel lblInput;
    private javax.swing.JLabel lblJoin;
    private javax.swing.JLabel lblOpt;
    private javax.swing.JLabel lblOutput;
    private javax.swing.JLabel lblPreviewStatus;
    private javax.swing.JLabel lblPreviewStatusTxt;
    private javax.swing.JLabel lblRowsDisplayed;
    private javax.swing.JLabel lblSelectReport;
    private javax.swing.JLabel lblWhere;
    private javax.swing.JLabel lblWorkflowName;
    private javax.swing.JList listInputs;
    private javax.swing.JList listKey;
    private javax.swing.JList listOperators;
    private javax.swing.JList listWhere;
    private javax.swing.JMenuItem mnuInputColumnSubquery;
    private javax.swing.JMenuItem mnuItemAddTab;
    private javax.swing.JMenuItem mnuItemAdhocQuery;
    private javax.swing.JMenuItem mnuItemAverage;
    private javax.swing.JMenuItem mnuItemClose;
    private javax.swing.JMenuItem mnuItemCompositeKey;
    private javax.swing.JMenuItem mnuItemCount;
    private javax.swing.JMenuItem mnuItemInputCol;
    private javax.swing.JMenuItem mnuItemLoadLocal;
    private javax.swing.JMenuItem mnuItemLoadServer;
    private javax.swing.JMenuItem mnuItemMax;
    private javax.swing.JMenuItem mnuItemMin;
    private javax.swing.JMenuItem mnuItemNewReport;
    private javax.swing.JMenuItem mnuItemNormalKeyRef;
    private javax.swing.JMenuItem mnuItemPublishServer;
    private javax.swing.JMenuItem mnuItemSaveLocal;
    private javax.swing.JMenuItem mnuItemSum;
    private javax.swing.JMenuItem mnuItemViewAllRows;
    private javax.swing.JMenuItem mnuItemViewLocal;
    private javax.swing.JMenuItem mnuItemViewServer;
    private javax.swing.JMenu mnuLocal;
    private javax.swing.JMenu mnuReport;
    private javax.swing.JMenu mnuServer;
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
    private javax.swing.JDialog selectReportDialog;
    private javax.swing.JTable tblAdhocResult;
    private javax.swing.JTable tblFormula;
    private javax.swing.JScrollPane tblScrollPane;
    private javax.swing.JTree treeDatabases;
    private javax.swing.JScrollPane treeScrollPane;
    private javax.swing.JTextField txtFormula;
    private javax.swing.JTextField txtOutput;
    private javax.swing.JTextField txtReportName;
    // End of variables declaration                   
    
}

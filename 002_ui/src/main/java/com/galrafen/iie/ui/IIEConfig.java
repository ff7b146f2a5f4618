package com.galrafen.iie.ui;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.utils.ParamValidation;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.dataContainer.table.IIETable;
import com.galrafen.rep.util.Util;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.LinkedHashMap;
import java.util.Observer;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;

/**
 * This internal frame builds the configuration designer UI and registers as an Observer. Each
 * constructor builds the components, fills the aggregate map, records the screen size, and
 * populates the view from a Vector of database connections.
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
    private IIETable IIETable_2 = new IIETable();
    private LinkedHashMap paramLinkedHashMap = new LinkedHashMap();
    private LinkedHashMap orderbyMap = new LinkedHashMap();
    private LinkedHashMap sqlTypesMap = new LinkedHashMap();
    private boolean boolTotalString = true;
    private boolean isJoinWith = false;
    private boolean isEdited = false;
    private boolean isInputEdited = false;
    private boolean blnInputSubquery = false;
    private boolean isSubquery = false;
    private boolean bolNode = false;
    private boolean bolTable = false;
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
    private LinkedHashMap aggrHashmap = new LinkedHashMap();
    private ParameterBean leftJoinKey;
    private ParameterBean strwhereListElement;
    private ParameterBean paramBeanInputListElement;
    private int no_of_rows_per_page;
    private int intRowValue = 0;
    private int intTotNumRows;
    private int intRowsRetrived;
    private int countList = 0;
    private int lastDataType = 100;    
    private int functionPosition = 0;
    /**
     * These two distinct values tell the view and procedure creation modes apart. They must stay
     * different from each other.
     */
    private int CREATE_AS_VIEW = 1;
    private int CREATE_AS_PROC = 2;
    /**
     * -1 is outside every valid table row index, so this initial value cannot be mistaken for a
     * real row.
     */
    private int intTableRowClicked = -1;
    /**
     * This starts at -1 for the same reason as intTableRowClicked.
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
        Toolkit tool = Toolkit.getDefaultToolkit();
        screensize = tool.getScreenSize();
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
        Toolkit tool = Toolkit.getDefaultToolkit();
        screensize = tool.getScreenSize();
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
    private javax.swing.JScrollPane jlistOrderBy;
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

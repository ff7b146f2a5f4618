package com.galrafen.reporttool.ui;

/**
 * As a DropTargetListener this frame receives drag-and-drop callbacks once it is registered with a
 * java.awt.dnd.DropTarget.
 */
public class DesignReportTemplate extends javax.swing.JFrame
        implements java.awt.dnd.DropTargetListener {

    private javax.swing.JInternalFrame ControlsFrame;
    private javax.swing.JPanel DesignerView;
    private javax.swing.JButton LetterEditor;
    private javax.swing.JToolBar TextToolBar;
    private javax.swing.JButton btnAlignment;
    private javax.swing.JButton btnBarChart;
    /**
     * Unlike most fields here, the text-style buttons and both font boxes are package-private.
     * Other classes in com.galrafen.reporttool.ui can read and change them directly.
     */
    javax.swing.JButton btnBold;
    private javax.swing.JButton btnControlAvg;
    private javax.swing.JButton btnControlBeanShell;
    private javax.swing.JButton btnControlCount;
    private javax.swing.JButton btnControlDF;
    private javax.swing.JButton btnControlDate;
    private javax.swing.JButton btnControlExpr;
    private javax.swing.JButton btnControlGroupCount;
    private javax.swing.JButton btnControlImage;
    private javax.swing.JButton btnControlLabel;
    private javax.swing.JButton btnControlLineH;
    private javax.swing.JButton btnControlLineV;
    private javax.swing.JButton btnControlMax;
    private javax.swing.JButton btnControlMin;
    private javax.swing.JButton btnControlPageNo;
    private javax.swing.JButton btnControlPageTotal;
    private javax.swing.JButton btnControlPercentage;
    private javax.swing.JButton btnControlRect;
    private javax.swing.JButton btnControlSum;
    private javax.swing.JButton btnControlTotalGroupCount;
    private javax.swing.JButton btnControlTotal_ItemCount;
    private javax.swing.JButton btnFillColor;
    private javax.swing.JButton btnFunction;
    private javax.swing.JButton btnGenerateHTML;
    private javax.swing.JButton btnGeneratePDF;
    javax.swing.JButton btnItalic;
    private javax.swing.JButton btnLineColor;
    private javax.swing.JButton btnLinerChart;
    private javax.swing.JButton btnLoad;
    private javax.swing.JButton btnLoadServer;
    private javax.swing.JButton btnNew;
    private javax.swing.JButton btnPageSetting;
    private javax.swing.JButton btnPieChart;
    private javax.swing.JButton btnPreviewRpt;
    private javax.swing.JButton btnPreviewRpt_HTML;
    private javax.swing.JButton btnPrintReport;
    private javax.swing.JButton btnSaveAs;
    private javax.swing.JButton btnSaveRpt;
    private javax.swing.JButton btnSaveRptServer;
    private javax.swing.JButton btnSetGp;
    private javax.swing.JButton btnSetProperty;
    javax.swing.JButton btnStrikethru;
    private javax.swing.JButton btnTextColor;
    javax.swing.JButton btnUnderline;
    /**
     * Declared as a raw JComboBox although it is built as JComboBox<String>. Adding items or
     * reading the selection through this field is unchecked.
     */
    javax.swing.JComboBox cboFontName;
    javax.swing.JComboBox cboFontSize;
    private javax.swing.JPanel controlPanel;
    private javax.swing.JPanel designPreviewPanel;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton jSearchBtn;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator10;
    private javax.swing.JSeparator jSeparator11;
    private javax.swing.JSeparator jSeparator12;
    private javax.swing.JSeparator jSeparator13;
    private javax.swing.JSeparator jSeparator14;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JSeparator jSeparator8;
    private javax.swing.JSeparator jSeparator9;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    private javax.swing.JTextField jTreeSearch;
    private javax.swing.JSplitPane mainSplitter;
    private javax.swing.JMenuBar mbrReport;
    private javax.swing.JMenu menuGenerate;
    private javax.swing.JMenu menuReport;
    private javax.swing.JMenu menuSupport;
    private javax.swing.JMenu menuWindow;
    private javax.swing.JMenuItem mitControlsWindow;
    private javax.swing.JMenuItem mitExit;
    private javax.swing.JMenuItem mitHTML;
    private javax.swing.JMenuItem mitLoad;
    private javax.swing.JMenuItem mitLoadServer;
    private javax.swing.JMenuItem mitNew;
    private javax.swing.JMenuItem mitPDF;
    private javax.swing.JMenuItem mitPageSetting;
    private javax.swing.JMenuItem mitPreview;
    private javax.swing.JMenuItem mitPreviewHTML;
    private javax.swing.JMenuItem mitProperties;
    private javax.swing.JMenuItem mitPropertyWindow;
    private javax.swing.JMenuItem mitRepositoryWindow;
    private javax.swing.JMenuItem mitSaveAsDetails;
    private javax.swing.JMenuItem mitSaveDetails;
    private javax.swing.JMenuItem mitSaveDetailsServer;
    private javax.swing.JMenuItem mitTemplateMigration;
    private javax.swing.JMenuItem mitTreeWindow;
    private javax.swing.JMenuItem mitTroubleShoot;
    private javax.swing.JScrollPane previewScrollPane;
    private javax.swing.JInternalFrame propertyFrame;
    private javax.swing.JTabbedPane reportsTab;
    private javax.swing.JInternalFrame repositoryFrame;
    private javax.swing.JSeparator sptFour;
    private javax.swing.JSeparator sptOne;
    private javax.swing.JSeparator sptThree;
    private javax.swing.JScrollPane srpBandsTree;
    private javax.swing.JScrollPane srpDimensions;
    private javax.swing.JScrollPane srpPreview;
    private javax.swing.JSplitPane stpHorizontal;
    private javax.swing.JSplitPane stpHorizontalMainScreen;
    private javax.swing.JSplitPane stpVerticalConrols;
    private javax.swing.JToolBar tbrMain;
    private javax.swing.JInternalFrame treeFrame;

    /**
     * Builds the designer window: the main toolbar, the controls and property frames,
     * the text toolbar, the designer and preview tabs, the tree and repository frames and the menus.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // NetBeans' form editor rewrites the text between the GEN-BEGIN and GEN-END markers from
        // its form file. Edits typed directly into this method are lost the next time the form is
        // saved in the editor, so layout changes belong in the form file.
        tbrMain = new javax.swing.JToolBar();
        btnNew = new javax.swing.JButton();
        btnLoad = new javax.swing.JButton();
        btnSaveRpt = new javax.swing.JButton();
        btnSaveAs = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        btnLoadServer = new javax.swing.JButton();
        btnSaveRptServer = new javax.swing.JButton();
        jSeparator3 = new javax.swing.JSeparator();
        jSeparator4 = new javax.swing.JSeparator();
        btnFunction = new javax.swing.JButton();
        jSeparator5 = new javax.swing.JSeparator();
        jSeparator6 = new javax.swing.JSeparator();
        btnPieChart = new javax.swing.JButton();
        btnLinerChart = new javax.swing.JButton();
        btnBarChart = new javax.swing.JButton();
        jSeparator7 = new javax.swing.JSeparator();
        jSeparator10 = new javax.swing.JSeparator();
        btnSetGp = new javax.swing.JButton();
        btnPageSetting = new javax.swing.JButton();
        btnSetProperty = new javax.swing.JButton();
        jSeparator8 = new javax.swing.JSeparator();
        jSeparator9 = new javax.swing.JSeparator();
        btnGenerateHTML = new javax.swing.JButton();
        btnGeneratePDF = new javax.swing.JButton();
        jSeparator11 = new javax.swing.JSeparator();
        jSeparator12 = new javax.swing.JSeparator();
        btnPreviewRpt = new javax.swing.JButton();
        btnPreviewRpt_HTML = new javax.swing.JButton();
        jSeparator13 = new javax.swing.JSeparator();
        jSeparator14 = new javax.swing.JSeparator();
        btnPrintReport = new javax.swing.JButton();
        stpHorizontal = new javax.swing.JSplitPane();
        jPanel2 = new javax.swing.JPanel();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        stpVerticalConrols = new javax.swing.JSplitPane();
        ControlsFrame = new javax.swing.JInternalFrame();
        controlPanel = new javax.swing.JPanel();
        btnControlLabel = new javax.swing.JButton();
        LetterEditor = new javax.swing.JButton();
        btnControlDF = new javax.swing.JButton();
        btnControlBeanShell = new javax.swing.JButton();
        btnControlExpr = new javax.swing.JButton();
        btnControlSum = new javax.swing.JButton();
        btnControlGroupCount = new javax.swing.JButton();
        btnControlMax = new javax.swing.JButton();
        btnControlMin = new javax.swing.JButton();
        btnControlCount = new javax.swing.JButton();
        btnControlPercentage = new javax.swing.JButton();
        btnControlAvg = new javax.swing.JButton();
        btnControlPageNo = new javax.swing.JButton();
        btnControlDate = new javax.swing.JButton();
        btnControlImage = new javax.swing.JButton();
        btnControlRect = new javax.swing.JButton();
        btnControlLineH = new javax.swing.JButton();
        btnControlLineV = new javax.swing.JButton();
        btnControlTotalGroupCount = new javax.swing.JButton();
        btnControlTotal_ItemCount = new javax.swing.JButton();
        btnControlPageTotal = new javax.swing.JButton();
        propertyFrame = new javax.swing.JInternalFrame();
        jPanel5 = new javax.swing.JPanel();
        srpDimensions = new javax.swing.JScrollPane();
        jPanel6 = new javax.swing.JPanel();
        stpHorizontalMainScreen = new javax.swing.JSplitPane();
        jPanel1 = new javax.swing.JPanel();
        TextToolBar = new javax.swing.JToolBar();
        // cboFontName and cboFontSize are declared as raw JComboBox while built as
        // JComboBox<String>. Calls on them raise unchecked warnings, which the annotation on this
        // method suppresses.
        cboFontName = new javax.swing.JComboBox<String>();
        cboFontSize = new javax.swing.JComboBox<String>();
        btnBold = new javax.swing.JButton();
        btnItalic = new javax.swing.JButton();
        btnUnderline = new javax.swing.JButton();
        btnStrikethru = new javax.swing.JButton();
        btnTextColor = new javax.swing.JButton();
        btnFillColor = new javax.swing.JButton();
        btnLineColor = new javax.swing.JButton();
        btnAlignment = new javax.swing.JButton();
        reportsTab = new javax.swing.JTabbedPane();
        srpPreview = new javax.swing.JScrollPane();
        DesignerView = new javax.swing.JPanel();
        mainSplitter = new javax.swing.JSplitPane();
        previewScrollPane = new javax.swing.JScrollPane();
        designPreviewPanel = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        treeFrame = new javax.swing.JInternalFrame();
        jPanel3 = new javax.swing.JPanel();
        srpBandsTree = new javax.swing.JScrollPane();
        jPanel4 = new javax.swing.JPanel();
        jTreeSearch = new javax.swing.JTextField();
        jSearchBtn = new javax.swing.JButton();
        repositoryFrame = new javax.swing.JInternalFrame();
        jScrollPane1 = new javax.swing.JScrollPane();
        mbrReport = new javax.swing.JMenuBar();
        menuReport = new javax.swing.JMenu();
        mitNew = new javax.swing.JMenuItem();
        mitLoad = new javax.swing.JMenuItem();
        mitLoadServer = new javax.swing.JMenuItem();
        sptOne = new javax.swing.JSeparator();
        mitSaveDetails = new javax.swing.JMenuItem();
        mitSaveDetailsServer = new javax.swing.JMenuItem();
        mitSaveAsDetails = new javax.swing.JMenuItem();
        sptThree = new javax.swing.JSeparator();
        mitPageSetting = new javax.swing.JMenuItem();
        mitPreview = new javax.swing.JMenuItem();
        mitPreviewHTML = new javax.swing.JMenuItem();
        sptFour = new javax.swing.JSeparator();
        mitProperties = new javax.swing.JMenuItem();
        mitExit = new javax.swing.JMenuItem();
        menuGenerate = new javax.swing.JMenu();
        mitPDF = new javax.swing.JMenuItem();
        mitHTML = new javax.swing.JMenuItem();
        menuWindow = new javax.swing.JMenu();
        mitTreeWindow = new javax.swing.JMenuItem();
        mitPropertyWindow = new javax.swing.JMenuItem();
        mitControlsWindow = new javax.swing.JMenuItem();
        mitRepositoryWindow = new javax.swing.JMenuItem();
        menuSupport = new javax.swing.JMenu();
        mitTemplateMigration = new javax.swing.JMenuItem();
        mitTroubleShoot = new javax.swing.JMenuItem();

        setTitle("TT Designer 0.1 - ");
        // DISPOSE_ON_CLOSE releases only this frame when it is closed. The JVM keeps running while
        // other windows or non-daemon threads remain. formWindowClosing is called before the
        // dispose happens.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The component name "frame" is what getName returns. Code that looks the window up by
        // name depends on this exact string.
        setName("frame"); // NOI18N
        // A key listener on the frame only receives keys while the frame itself holds focus. Keys
        // typed into a child such as the font boxes or the tree search field go to that child
        // instead.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // windowClosing runs when the user asks to close the window, before the DISPOSE_ON_CLOSE
        // default operation. It is not called when dispose() is invoked directly.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        tbrMain.setRollover(true);
        tbrMain.setForeground(new java.awt.Color(153, 153, 153));
        // In the NORTH of the content pane, BorderLayout stretches the toolbar to the full frame
        // width and uses only the preferred height of 27. The 650 width limits take effect only
        // where a layout honours them.
        tbrMain.setPreferredSize(new java.awt.Dimension(650, 27));
        tbrMain.setMaximumSize(new java.awt.Dimension(650, 27));
        // A minimum width of 0 means the toolbar never forces the frame to stay wide. A minimum
        // height of 27 keeps room for the 25 px buttons.
        tbrMain.setMinimumSize(new java.awt.Dimension(0, 27));
        tbrMain.setOpaque(false);

        // Font style 0 is Font.PLAIN, and the size is in points. The NOI18N marker tells NetBeans
        // not to offer the string for localisation.
        btnNew.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        // getResource returns null when the path is missing from the classpath. new ImageIcon(URL)
        // then throws NullPointerException, so one missing icon file aborts the whole constructor.
        // The leading slash makes every path absolute from the classpath root, not relative to
        // this class's package.
        btnNew.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/new_report.gif"))); // NOI18N
        btnNew.setToolTipText("New");
        // An icon-text gap of 0 removes space between the icon and any text, so a label set later
        // sits right against the icon.
        btnNew.setIconTextGap(0);
        btnNew.setAlignmentX(0.5F);
        btnNew.setPreferredSize(new java.awt.Dimension(25, 25));
        btnNew.setMaximumSize(new java.awt.Dimension(25, 25));
        btnNew.setMinimumSize(new java.awt.Dimension(25, 25));
        // Zero margins let the icon use the whole 25 px button without the look-and-feel's default
        // inset around it.
        btnNew.setMargin(new java.awt.Insets(0, 0, 0, 0));
        btnNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });
        btnNew.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnNewMouseEntered(evt);
            }
        });
        tbrMain.add(btnNew);

        btnLoad.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnLoad.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/open_report.gif"))); // NOI18N
        btnLoad.setToolTipText("Load From Local");
        btnLoad.setMaximumSize(new java.awt.Dimension(25, 25));
        btnLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLoadActionPerformed(evt);
            }
        });
        btnLoad.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnLoadMouseEntered(evt);
            }
        });
        tbrMain.add(btnLoad);

        btnSaveRpt.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnSaveRpt.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/save.gif"))); // NOI18N
        btnSaveRpt.setToolTipText("Save To Local");
        btnSaveRpt.setPreferredSize(new java.awt.Dimension(25, 25));
        btnSaveRpt.setMaximumSize(new java.awt.Dimension(25, 25));
        btnSaveRpt.setMinimumSize(new java.awt.Dimension(25, 25));
        btnSaveRpt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveRptActionPerformed(evt);
            }
        });
        btnSaveRpt.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnSaveRptMouseEntered(evt);
            }
        });
        tbrMain.add(btnSaveRpt);

        btnSaveAs.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnSaveAs.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/save_report_as.gif"))); // NOI18N
        btnSaveAs.setToolTipText("Save As");
        btnSaveAs.setPreferredSize(new java.awt.Dimension(25, 25));
        // The toolbar buttons are fixed at 25 by 25 through equal preferred, minimum and maximum
        // sizes. This keeps the box layout from stretching them when the toolbar has spare width.
        btnSaveAs.setMaximumSize(new java.awt.Dimension(25, 25));
        btnSaveAs.setMinimumSize(new java.awt.Dimension(25, 25));
        btnSaveAs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveAsActionPerformed(evt);
            }
        });
        btnSaveAs.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnSaveAsMouseEntered(evt);
            }
        });
        tbrMain.add(btnSaveAs);

        // Each group of toolbar buttons is divided by a 2 px separator followed by a 5 px one. The
        // toolbar's box layout respects the maximum size, so the separators keep these widths
        // instead of spreading. A separator paints its line in the foreground colour and its
        // shadow in the background colour.
        jSeparator1.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator1.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator1.setMaximumSize(new java.awt.Dimension(2, 27));
        jSeparator1.setMinimumSize(new java.awt.Dimension(2, 27));
        jSeparator1.setPreferredSize(new java.awt.Dimension(2, 27));
        tbrMain.add(jSeparator1);

        jSeparator2.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator2.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator2.setMaximumSize(new java.awt.Dimension(5, 27));
        jSeparator2.setMinimumSize(new java.awt.Dimension(5, 27));
        jSeparator2.setPreferredSize(new java.awt.Dimension(5, 27));
        tbrMain.add(jSeparator2);

        btnLoadServer.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnLoadServer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/open_server.gif"))); // NOI18N
        btnLoadServer.setToolTipText("Load From Server");
        btnLoadServer.setPreferredSize(new java.awt.Dimension(25, 25));
        btnLoadServer.setMaximumSize(new java.awt.Dimension(25, 25));
        btnLoadServer.setMinimumSize(new java.awt.Dimension(25, 25));
        btnLoadServer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLoadServerActionPerformed(evt);
            }
        });
        btnLoadServer.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnLoadServerMouseEntered(evt);
            }
        });
        tbrMain.add(btnLoadServer);

        btnSaveRptServer.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnSaveRptServer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/save_server.gif"))); // NOI18N
        btnSaveRptServer.setToolTipText("Save To Server");
        btnSaveRptServer.setPreferredSize(new java.awt.Dimension(25, 25));
        btnSaveRptServer.setMaximumSize(new java.awt.Dimension(25, 25));
        btnSaveRptServer.setMinimumSize(new java.awt.Dimension(25, 25));
        btnSaveRptServer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveRptServerActionPerformed(evt);
            }
        });
        btnSaveRptServer.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnSaveRptServerMouseEntered(evt);
            }
        });
        tbrMain.add(btnSaveRptServer);

        jSeparator3.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator3.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setMaximumSize(new java.awt.Dimension(2, 27));
        jSeparator3.setMinimumSize(new java.awt.Dimension(2, 27));
        jSeparator3.setPreferredSize(new java.awt.Dimension(2, 27));
        tbrMain.add(jSeparator3);

        jSeparator4.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator4.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator4.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator4.setMaximumSize(new java.awt.Dimension(5, 27));
        jSeparator4.setMinimumSize(new java.awt.Dimension(5, 27));
        jSeparator4.setPreferredSize(new java.awt.Dimension(5, 27));
        tbrMain.add(jSeparator4);

        btnFunction.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnFunction.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/function.gif"))); // NOI18N
        btnFunction.setToolTipText("Functions1");
        btnFunction.setPreferredSize(new java.awt.Dimension(25, 25));
        btnFunction.setMaximumSize(new java.awt.Dimension(25, 25));
        btnFunction.setMinimumSize(new java.awt.Dimension(25, 25));
        btnFunction.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFunctionActionPerformed(evt);
            }
        });
        btnFunction.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnFunctionMouseEntered(evt);
            }
        });
        tbrMain.add(btnFunction);

        jSeparator5.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator5.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator5.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator5.setMaximumSize(new java.awt.Dimension(2, 27));
        jSeparator5.setMinimumSize(new java.awt.Dimension(2, 27));
        jSeparator5.setPreferredSize(new java.awt.Dimension(2, 27));
        tbrMain.add(jSeparator5);

        jSeparator6.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator6.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator6.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator6.setMaximumSize(new java.awt.Dimension(5, 27));
        jSeparator6.setMinimumSize(new java.awt.Dimension(5, 27));
        jSeparator6.setPreferredSize(new java.awt.Dimension(5, 27));
        tbrMain.add(jSeparator6);

        btnPieChart.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnPieChart.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/pie_chart.gif"))); // NOI18N
        btnPieChart.setToolTipText("Pie Chart ");
        btnPieChart.setMaximumSize(new java.awt.Dimension(25, 25));
        btnPieChart.setMinimumSize(new java.awt.Dimension(25, 25));
        btnPieChart.setPreferredSize(new java.awt.Dimension(25, 25));
        btnPieChart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPieChartActionPerformed(evt);
            }
        });
        btnPieChart.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnPieChartMouseEntered(evt);
            }
        });
        tbrMain.add(btnPieChart);

        btnLinerChart.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnLinerChart.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/line_chart.gif"))); // NOI18N
        btnLinerChart.setToolTipText("Line Chart");
        btnLinerChart.setMaximumSize(new java.awt.Dimension(25, 25));
        btnLinerChart.setMinimumSize(new java.awt.Dimension(25, 25));
        btnLinerChart.setPreferredSize(new java.awt.Dimension(25, 25));
        btnLinerChart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLinerChartActionPerformed(evt);
            }
        });
        btnLinerChart.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnLinerChartMouseEntered(evt);
            }
        });
        tbrMain.add(btnLinerChart);

        btnBarChart.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnBarChart.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/bar_chart.gif"))); // NOI18N
        btnBarChart.setToolTipText("Bar Chart");
        btnBarChart.setMaximumSize(new java.awt.Dimension(25, 25));
        btnBarChart.setMinimumSize(new java.awt.Dimension(25, 25));
        btnBarChart.setPreferredSize(new java.awt.Dimension(25, 25));
        btnBarChart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBarChartActionPerformed(evt);
            }
        });
        btnBarChart.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnBarChartMouseEntered(evt);
            }
        });
        tbrMain.add(btnBarChart);

        jSeparator7.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator7.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator7.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator7.setMaximumSize(new java.awt.Dimension(2, 27));
        jSeparator7.setMinimumSize(new java.awt.Dimension(2, 27));
        jSeparator7.setPreferredSize(new java.awt.Dimension(2, 27));
        tbrMain.add(jSeparator7);

        jSeparator10.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator10.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator10.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator10.setMaximumSize(new java.awt.Dimension(5, 27));
        jSeparator10.setMinimumSize(new java.awt.Dimension(5, 27));
        jSeparator10.setPreferredSize(new java.awt.Dimension(5, 27));
        tbrMain.add(jSeparator10);

        btnSetGp.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnSetGp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/set_group.gif"))); // NOI18N
        btnSetGp.setToolTipText("Groups and Sub-Groups ");
        btnSetGp.setPreferredSize(new java.awt.Dimension(25, 25));
        btnSetGp.setMaximumSize(new java.awt.Dimension(25, 25));
        btnSetGp.setMinimumSize(new java.awt.Dimension(25, 25));
        btnSetGp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSetGpActionPerformed(evt);
            }
        });
        btnSetGp.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnSetGpMouseEntered(evt);
            }
        });
        tbrMain.add(btnSetGp);

        btnPageSetting.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnPageSetting.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/page_setup.gif"))); // NOI18N
        btnPageSetting.setToolTipText("Page Settings ");
        btnPageSetting.setMaximumSize(new java.awt.Dimension(25, 25));
        btnPageSetting.setMinimumSize(new java.awt.Dimension(25, 25));
        btnPageSetting.setPreferredSize(new java.awt.Dimension(25, 25));
        btnPageSetting.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPageSettingActionPerformed(evt);
            }
        });
        btnPageSetting.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnPageSettingMouseEntered(evt);
            }
        });
        tbrMain.add(btnPageSetting);

        btnSetProperty.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnSetProperty.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/report_setup.gif"))); // NOI18N
        btnSetProperty.setToolTipText("Report Properties");
        btnSetProperty.setPreferredSize(new java.awt.Dimension(25, 25));
        btnSetProperty.setMaximumSize(new java.awt.Dimension(25, 25));
        btnSetProperty.setMinimumSize(new java.awt.Dimension(25, 25));
        btnSetProperty.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSetPropertyActionPerformed(evt);
            }
        });
        btnSetProperty.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnSetPropertyMouseEntered(evt);
            }
        });
        tbrMain.add(btnSetProperty);

        jSeparator8.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator8.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator8.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator8.setMaximumSize(new java.awt.Dimension(2, 27));
        jSeparator8.setMinimumSize(new java.awt.Dimension(2, 27));
        jSeparator8.setPreferredSize(new java.awt.Dimension(2, 27));
        tbrMain.add(jSeparator8);

        jSeparator9.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator9.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator9.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator9.setMaximumSize(new java.awt.Dimension(5, 27));
        jSeparator9.setMinimumSize(new java.awt.Dimension(5, 27));
        jSeparator9.setPreferredSize(new java.awt.Dimension(5, 27));
        tbrMain.add(jSeparator9);

        btnGenerateHTML.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnGenerateHTML.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/generate_html.gif"))); // NOI18N
        btnGenerateHTML.setToolTipText("Generate HTML");
        btnGenerateHTML.setPreferredSize(new java.awt.Dimension(25, 25));
        btnGenerateHTML.setMaximumSize(new java.awt.Dimension(25, 25));
        btnGenerateHTML.setMinimumSize(new java.awt.Dimension(25, 25));
        btnGenerateHTML.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGenerateHTMLActionPerformed(evt);
            }
        });
        btnGenerateHTML.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnGenerateHTMLMouseEntered(evt);
            }
        });
        tbrMain.add(btnGenerateHTML);

        btnGeneratePDF.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnGeneratePDF.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/generate_pdf.gif"))); // NOI18N
        btnGeneratePDF.setToolTipText("Generate PDF");
        btnGeneratePDF.setPreferredSize(new java.awt.Dimension(25, 25));
        btnGeneratePDF.setMaximumSize(new java.awt.Dimension(25, 25));
        btnGeneratePDF.setMinimumSize(new java.awt.Dimension(25, 25));
        btnGeneratePDF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGeneratePDFActionPerformed(evt);
            }
        });
        btnGeneratePDF.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnGeneratePDFMouseEntered(evt);
            }
        });
        tbrMain.add(btnGeneratePDF);

        jSeparator11.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator11.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator11.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator11.setMaximumSize(new java.awt.Dimension(2, 27));
        jSeparator11.setMinimumSize(new java.awt.Dimension(2, 27));
        jSeparator11.setPreferredSize(new java.awt.Dimension(2, 27));
        tbrMain.add(jSeparator11);

        jSeparator12.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator12.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator12.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator12.setMaximumSize(new java.awt.Dimension(5, 27));
        jSeparator12.setMinimumSize(new java.awt.Dimension(5, 27));
        jSeparator12.setPreferredSize(new java.awt.Dimension(5, 27));
        tbrMain.add(jSeparator12);

        btnPreviewRpt.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnPreviewRpt.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/report_preview.gif"))); // NOI18N
        btnPreviewRpt.setToolTipText("Preview Report");
        btnPreviewRpt.setPreferredSize(new java.awt.Dimension(25, 25));
        btnPreviewRpt.setMaximumSize(new java.awt.Dimension(25, 25));
        btnPreviewRpt.setMinimumSize(new java.awt.Dimension(25, 25));
        btnPreviewRpt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPreviewRptActionPerformed(evt);
            }
        });
        btnPreviewRpt.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnPreviewRptMouseEntered(evt);
            }
        });
        tbrMain.add(btnPreviewRpt);

        btnPreviewRpt_HTML.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnPreviewRpt_HTML.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/preview_html.gif"))); // NOI18N
        btnPreviewRpt_HTML.setToolTipText("Preview HTML");
        btnPreviewRpt_HTML.setForeground(new java.awt.Color(212, 208, 200));
        btnPreviewRpt_HTML.setPreferredSize(new java.awt.Dimension(25, 25));
        btnPreviewRpt_HTML.setMaximumSize(new java.awt.Dimension(25, 25));
        btnPreviewRpt_HTML.setMinimumSize(new java.awt.Dimension(25, 25));
        btnPreviewRpt_HTML.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPreviewRpt_HTMLActionPerformed(evt);
            }
        });
        btnPreviewRpt_HTML.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnPreviewRpt_HTMLMouseEntered(evt);
            }
        });
        tbrMain.add(btnPreviewRpt_HTML);

        jSeparator13.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator13.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator13.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator13.setMaximumSize(new java.awt.Dimension(2, 27));
        jSeparator13.setMinimumSize(new java.awt.Dimension(2, 27));
        jSeparator13.setPreferredSize(new java.awt.Dimension(2, 27));
        tbrMain.add(jSeparator13);

        jSeparator14.setBackground(new java.awt.Color(153, 153, 153));
        jSeparator14.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator14.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator14.setMaximumSize(new java.awt.Dimension(5, 27));
        jSeparator14.setMinimumSize(new java.awt.Dimension(5, 27));
        jSeparator14.setPreferredSize(new java.awt.Dimension(5, 27));
        tbrMain.add(jSeparator14);

        btnPrintReport.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnPrintReport.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/print.gif"))); // NOI18N
        btnPrintReport.setToolTipText("Print Report");
        btnPrintReport.setForeground(new java.awt.Color(212, 208, 200));
        btnPrintReport.setPreferredSize(new java.awt.Dimension(25, 25));
        btnPrintReport.setMaximumSize(new java.awt.Dimension(25, 25));
        btnPrintReport.setMinimumSize(new java.awt.Dimension(25, 25));
        btnPrintReport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPrintReportActionPerformed(evt);
            }
        });
        btnPrintReport.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnPrintReportMouseEntered(evt);
            }
        });
        tbrMain.add(btnPrintReport);

        // A JFrame content pane uses BorderLayout by default. The main toolbar goes to NORTH and
        // the outer split pane later takes CENTER.
        getContentPane().add(tbrMain, java.awt.BorderLayout.NORTH);

        // The left property column starts 175 px wide. The divider can only go as far left as the
        // minimum sizes of the two children allow.
        stpHorizontal.setDividerLocation(175);
        stpHorizontal.setForeground(new java.awt.Color(212, 208, 200));
        stpHorizontal.setAlignmentX(0.5F);
        stpHorizontal.setAlignmentY(0.5F);
        // Preferred and minimum size are both 2052 by 802. pack() uses the preferred value, and
        // the minimum also limits how small the centre region can be made.
        stpHorizontal.setPreferredSize(new java.awt.Dimension(2052, 802));
        stpHorizontal.setMinimumSize(new java.awt.Dimension(2052, 802));
        // ancestorMoved and ancestorResized fire when a containing component, up to the frame
        // itself, is moved or resized. They do not fire when the split pane's own divider moves.
        stpHorizontal.addHierarchyBoundsListener(new java.awt.event.HierarchyBoundsListener() {
            public void ancestorMoved(java.awt.event.HierarchyEvent evt) {
                stpHorizontalAncestorMoved(evt);
            }
            public void ancestorResized(java.awt.event.HierarchyEvent evt) {
                stpHorizontalAncestorResized(evt);
            }
        });

        jPanel2.setLayout(new java.awt.BorderLayout());

        jPanel2.setBackground(new java.awt.Color(246, 249, 247));
        jPanel2.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(1, 1, 1, 1)));
        jPanel2.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        jPanel2.setMinimumSize(new java.awt.Dimension(2147483647, 2147483647));

        jTabbedPane2.setPreferredSize(new java.awt.Dimension(555, 660));
        jTabbedPane2.setMinimumSize(new java.awt.Dimension(555, 700));

        // Resize weight 0.2 gives the top component, the controls frame, 20% of any extra height
        // and the property frame 80%. If the split pane grows by 100 px, the controls frame gains
        // 20 px and the property frame 80 px.
        stpVerticalConrols.setResizeWeight(0.2);
        stpVerticalConrols.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        stpVerticalConrols.setBackground(new java.awt.Color(246, 249, 247));
        // The divider starts 200 px from the top. Later resizes then move it according to the 0.2
        // weight.
        stpVerticalConrols.setDividerLocation(200);
        // With continuous layout the controls and property frames are laid out again on every drag
        // step, not only when the divider is released.
        stpVerticalConrols.setContinuousLayout(true);
        stpVerticalConrols.setPreferredSize(new java.awt.Dimension(550, 490));
        stpVerticalConrols.setMinimumSize(new java.awt.Dimension(550, 490));

        // Closable internal frames show a close box. Closing one fires internalFrameClosed, which
        // is routed to ControlsFrameInternalFrameClosed; the other callbacks are empty only
        // because the interface requires them.
        ControlsFrame.setClosable(true);
        ControlsFrame.setTitle("Contorls");
        ControlsFrame.setBackground(new java.awt.Color(246, 249, 247));
        ControlsFrame.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        ControlsFrame.setToolTipText("Total Group Count");
        ControlsFrame.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        ControlsFrame.setPreferredSize(new java.awt.Dimension(137, 149));
        ControlsFrame.setMaximumSize(new java.awt.Dimension(137, 149));
        ControlsFrame.setMinimumSize(new java.awt.Dimension(137, 149));
        ControlsFrame.setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/TT_logo_small.gif"))); // NOI18N
        // A JInternalFrame starts hidden. Of the four internal frames built here, this method
        // makes only ControlsFrame visible.
        ControlsFrame.setVisible(true);
        ControlsFrame.addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
                ControlsFrameInternalFrameClosed(evt);
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        controlPanel.setLayout(new java.awt.GridBagLayout());

        controlPanel.setBackground(new java.awt.Color(246, 249, 247));

        btnControlLabel.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/lable.gif"))); // NOI18N
        btnControlLabel.setBackground(new java.awt.Color(246, 249, 247));
        btnControlLabel.setToolTipText("Label");
        btnControlLabel.setPreferredSize(new java.awt.Dimension(25, 25));
        // A null border draws the control button as just its icon, with no look-and-feel frame.
        // The 25 by 25 size then comes only from the preferred and minimum sizes set here.
        btnControlLabel.setBorder(null);
        btnControlLabel.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlLabel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlLabelActionPerformed(evt);
            }
        });
        btnControlLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlLabelMouseEntered(evt);
            }
        });
        // Each control button gets a new GridBagConstraints instead of reusing the old one. That
        // resets fill, anchor and insets to defaults, so a setting made for one button never
        // carries over to the next. The panel is a five-column grid: row 0 holds Label, RichText,
        // Data Field, Script and Conditional; row 1 holds Sum, Average, Percentage, Maximum and
        // Minimum.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // Insets of 3 on every side give each 25 by 25 button a 31 by 31 cell, so adjacent buttons
        // are 6 px apart. A full row of five needs 155 px.
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        // A button's cell comes only from gridx and gridy, not from the order of the add calls.
        // Buttons are added out of grid order, so moving a button means changing its gridx and
        // gridy, not moving its block.
        controlPanel.add(btnControlLabel, gridBagConstraints);

        LetterEditor.setBackground(new java.awt.Color(246, 249, 247));
        LetterEditor.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        LetterEditor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/rich_text.gif"))); // NOI18N
        LetterEditor.setToolTipText("RichText Label");
        LetterEditor.setBorder(null);
        LetterEditor.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        LetterEditor.setMinimumSize(new java.awt.Dimension(25, 25));
        LetterEditor.setPreferredSize(new java.awt.Dimension(25, 25));
        LetterEditor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LetterEditorActionPerformed(evt);
            }
        });
        LetterEditor.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                LetterEditorMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(LetterEditor, gridBagConstraints);

        btnControlDF.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlDF.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/data_field.gif"))); // NOI18N
        btnControlDF.setBackground(new java.awt.Color(246, 249, 247));
        btnControlDF.setToolTipText("Data Field");
        btnControlDF.setForeground(new java.awt.Color(255, 255, 255));
        btnControlDF.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlDF.setBorder(null);
        btnControlDF.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlDF.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnControlDF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlDFActionPerformed(evt);
            }
        });
        btnControlDF.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlDFMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlDF, gridBagConstraints);

        btnControlBeanShell.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlBeanShell.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/expression_builder.gif"))); // NOI18N
        btnControlBeanShell.setBackground(new java.awt.Color(246, 249, 247));
        btnControlBeanShell.setToolTipText("Script Builder");
        btnControlBeanShell.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlBeanShell.setBorder(null);
        btnControlBeanShell.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlBeanShell.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlBeanShell.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlBeanShellActionPerformed(evt);
            }
        });
        btnControlBeanShell.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlBeanShellMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlBeanShell, gridBagConstraints);

        btnControlExpr.setBackground(new java.awt.Color(246, 249, 247));
        btnControlExpr.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlExpr.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/conditional_display.gif"))); // NOI18N
        btnControlExpr.setToolTipText("Conditional Builder");
        btnControlExpr.setBorder(null);
        btnControlExpr.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlExpr.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlExpr.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlExpr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlExprActionPerformed(evt);
            }
        });
        btnControlExpr.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlExprMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlExpr, gridBagConstraints);

        btnControlSum.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlSum.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/sum.gif"))); // NOI18N
        btnControlSum.setBackground(new java.awt.Color(246, 249, 247));
        btnControlSum.setToolTipText("Sum");
        btnControlSum.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlSum.setBorder(null);
        btnControlSum.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlSum.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlSum.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlSumActionPerformed(evt);
            }
        });
        btnControlSum.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlSumMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlSum, gridBagConstraints);

        btnControlGroupCount.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlGroupCount.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/group_count.gif"))); // NOI18N
        btnControlGroupCount.setBackground(new java.awt.Color(246, 249, 247));
        btnControlGroupCount.setToolTipText("Group Index");
        btnControlGroupCount.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlGroupCount.setBorder(null);
        btnControlGroupCount.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlGroupCount.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlGroupCount.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlGroupCountActionPerformed(evt);
            }
        });
        btnControlGroupCount.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlGroupCountMouseEntered(evt);
            }
        });
        // Row 3 holds Image, Item Count, Total Item Count, Group Index and Total Group Count in
        // columns 0 to 4. Row 2 holds PageNo, PageTotal, Date, vertical line and horizontal line.
        // Rectangle sits alone in row 4, column 0.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlGroupCount, gridBagConstraints);

        btnControlMax.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlMax.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/maximum_Fun.gif"))); // NOI18N
        btnControlMax.setBackground(new java.awt.Color(246, 249, 247));
        btnControlMax.setToolTipText("Maximum");
        btnControlMax.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlMax.setBorder(null);
        btnControlMax.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlMax.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlMax.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlMaxActionPerformed(evt);
            }
        });
        btnControlMax.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlMaxMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlMax, gridBagConstraints);

        btnControlMin.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlMin.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/minimum_Fun.gif"))); // NOI18N
        btnControlMin.setBackground(new java.awt.Color(246, 249, 247));
        btnControlMin.setToolTipText("Minimum");
        btnControlMin.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlMin.setBorder(null);
        btnControlMin.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlMin.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlMin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlMinActionPerformed(evt);
            }
        });
        btnControlMin.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlMinMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlMin, gridBagConstraints);

        btnControlCount.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlCount.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/count_Fun.gif"))); // NOI18N
        btnControlCount.setBackground(new java.awt.Color(246, 249, 247));
        btnControlCount.setToolTipText("Item Count");
        btnControlCount.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlCount.setBorder(null);
        btnControlCount.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlCount.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlCount.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlCountActionPerformed(evt);
            }
        });
        btnControlCount.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlCountMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlCount, gridBagConstraints);

        btnControlPercentage.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlPercentage.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/percentage_Fun.gif"))); // NOI18N
        btnControlPercentage.setBackground(new java.awt.Color(246, 249, 247));
        btnControlPercentage.setToolTipText("Percentage");
        btnControlPercentage.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlPercentage.setBorder(null);
        btnControlPercentage.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlPercentage.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlPercentage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlPercentageActionPerformed(evt);
            }
        });
        btnControlPercentage.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlPercentageMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlPercentage, gridBagConstraints);

        btnControlAvg.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlAvg.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/average_Fun.gif"))); // NOI18N
        btnControlAvg.setBackground(new java.awt.Color(246, 249, 247));
        btnControlAvg.setToolTipText("Average");
        btnControlAvg.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlAvg.setBorder(null);
        btnControlAvg.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlAvg.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlAvg.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlAvgActionPerformed(evt);
            }
        });
        btnControlAvg.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlAvgMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlAvg, gridBagConstraints);

        btnControlPageNo.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlPageNo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/page_number.gif"))); // NOI18N
        btnControlPageNo.setBackground(new java.awt.Color(246, 249, 247));
        btnControlPageNo.setToolTipText("PageNo");
        btnControlPageNo.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlPageNo.setBorder(null);
        btnControlPageNo.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlPageNo.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlPageNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlPageNoActionPerformed(evt);
            }
        });
        btnControlPageNo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlPageNoMouseEntered(evt);
            }
        });
        // PageNo and PageTotal use fill BOTH and anchor WEST, unlike the other control buttons.
        // They stretch to the full size of their cell inside the insets rather than keeping their
        // preferred size at the cell's top-left.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlPageNo, gridBagConstraints);

        btnControlDate.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlDate.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/date.gif"))); // NOI18N
        btnControlDate.setBackground(new java.awt.Color(246, 249, 247));
        btnControlDate.setToolTipText("Date ");
        btnControlDate.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlDate.setBorder(null);
        btnControlDate.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlDate.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlDate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlDateActionPerformed(evt);
            }
        });
        btnControlDate.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlDateMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlDate, gridBagConstraints);

        btnControlImage.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlImage.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/image.gif"))); // NOI18N
        btnControlImage.setBackground(new java.awt.Color(246, 249, 247));
        btnControlImage.setToolTipText("Image");
        btnControlImage.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlImage.setBorder(null);
        btnControlImage.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlImage.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlImage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlImageActionPerformed(evt);
            }
        });
        btnControlImage.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlImageMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlImage, gridBagConstraints);

        btnControlRect.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlRect.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/rectangle.gif"))); // NOI18N
        btnControlRect.setBackground(new java.awt.Color(246, 249, 247));
        btnControlRect.setToolTipText("Rectangle");
        btnControlRect.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlRect.setBorder(null);
        btnControlRect.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlRect.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlRect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlRectActionPerformed(evt);
            }
        });
        btnControlRect.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlRectMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlRect, gridBagConstraints);

        btnControlLineH.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlLineH.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/horizontal_line.gif"))); // NOI18N
        btnControlLineH.setBackground(new java.awt.Color(246, 249, 247));
        btnControlLineH.setToolTipText("Draw Horizontal Line");
        btnControlLineH.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlLineH.setBorder(null);
        btnControlLineH.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlLineH.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlLineH.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlLineHActionPerformed(evt);
            }
        });
        btnControlLineH.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlLineHMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlLineH, gridBagConstraints);

        btnControlLineV.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlLineV.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/verticle_line.gif"))); // NOI18N
        btnControlLineV.setBackground(new java.awt.Color(246, 249, 247));
        btnControlLineV.setToolTipText("Draw Vertical Line");
        btnControlLineV.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlLineV.setBorder(null);
        btnControlLineV.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlLineV.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlLineV.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlLineVActionPerformed(evt);
            }
        });
        btnControlLineV.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlLineVMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlLineV, gridBagConstraints);

        btnControlTotalGroupCount.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlTotalGroupCount.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/total_group_count.gif"))); // NOI18N
        btnControlTotalGroupCount.setBackground(new java.awt.Color(246, 249, 247));
        btnControlTotalGroupCount.setToolTipText("Total Group Count");
        btnControlTotalGroupCount.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlTotalGroupCount.setBorder(null);
        btnControlTotalGroupCount.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlTotalGroupCount.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlTotalGroupCount.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlTotalGroupCountActionPerformed(evt);
            }
        });
        btnControlTotalGroupCount.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlTotalGroupCountMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlTotalGroupCount, gridBagConstraints);

        btnControlTotal_ItemCount.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlTotal_ItemCount.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/total_item_count.gif"))); // NOI18N
        btnControlTotal_ItemCount.setBackground(new java.awt.Color(246, 249, 247));
        btnControlTotal_ItemCount.setToolTipText("Total Item Count");
        btnControlTotal_ItemCount.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlTotal_ItemCount.setBorder(null);
        btnControlTotal_ItemCount.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlTotal_ItemCount.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlTotal_ItemCount.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlTotal_ItemCountActionPerformed(evt);
            }
        });
        btnControlTotal_ItemCount.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlTotal_ItemCountMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlTotal_ItemCount, gridBagConstraints);

        btnControlPageTotal.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        btnControlPageTotal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/page_number.gif"))); // NOI18N
        btnControlPageTotal.setBackground(new java.awt.Color(246, 249, 247));
        btnControlPageTotal.setToolTipText("PageTotal");
        btnControlPageTotal.setPreferredSize(new java.awt.Dimension(25, 25));
        btnControlPageTotal.setBorder(null);
        btnControlPageTotal.setMinimumSize(new java.awt.Dimension(25, 25));
        btnControlPageTotal.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        btnControlPageTotal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnControlPageTotalActionPerformed(evt);
            }
        });
        btnControlPageTotal.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnControlPageTotalMouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        controlPanel.add(btnControlPageTotal, gridBagConstraints);

        // In the NORTH of the internal frame the control grid keeps its preferred height. Extra
        // frame height is left empty below the buttons rather than spreading them apart.
        ControlsFrame.getContentPane().add(controlPanel, java.awt.BorderLayout.NORTH);

        // The controls frame is the top half of the vertical split, and the property frame becomes
        // the bottom half further down.
        stpVerticalConrols.setTopComponent(ControlsFrame);

        propertyFrame.setClosable(true);
        propertyFrame.setTitle("Property View");
        propertyFrame.setBackground(new java.awt.Color(246, 249, 247));
        propertyFrame.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        propertyFrame.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        propertyFrame.setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/TT_logo_small.gif"))); // NOI18N
        propertyFrame.setFocusable(false);
        propertyFrame.setOpaque(true);
        propertyFrame.setAutoscrolls(true);
        propertyFrame.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        // Only the closed event reaches propertyFrameInternalFrameClosed. Its remaining callbacks
        // are empty.
        propertyFrame.addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
                propertyFrameInternalFrameClosed(evt);
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        jPanel5.setLayout(new java.awt.BorderLayout());

        jPanel5.setBackground(new java.awt.Color(246, 249, 247));
        jPanel5.setPreferredSize(new java.awt.Dimension(122, 330));
        jPanel5.setMinimumSize(new java.awt.Dimension(122, 300));

        srpDimensions.setBackground(new java.awt.Color(246, 249, 247));
        srpDimensions.setBorder(null);
        srpDimensions.setPreferredSize(new java.awt.Dimension(400, 500));
        srpDimensions.setMinimumSize(new java.awt.Dimension(400, 500));
        srpDimensions.setRequestFocusEnabled(false);
        srpDimensions.setOpaque(false);
        srpDimensions.setAutoscrolls(true);
        // In the CENTER of jPanel5 the dimensions scroll pane gets every pixel the property frame
        // has left.
        jPanel5.add(srpDimensions, java.awt.BorderLayout.CENTER);

        propertyFrame.getContentPane().add(jPanel5, java.awt.BorderLayout.CENTER);

        // The property frame fills the bottom of the vertical split, and srpDimensions inside it
        // takes all remaining space.
        stpVerticalConrols.setBottomComponent(propertyFrame);

        // The whole controls-and-properties split sits in a single tab titled "Property".
        jTabbedPane2.addTab("Property", stpVerticalConrols);

        // In the NORTH of jPanel2 the tab pane keeps its preferred height and does not grow with
        // the column. Space below it inside jPanel2 stays empty.
        jPanel2.add(jTabbedPane2, java.awt.BorderLayout.NORTH);

        // The left side of the outer split is the property column. jPanel6, holding the designer
        // and the tool tabs, becomes the right side.
        stpHorizontal.setLeftComponent(jPanel2);

        jPanel6.setLayout(new java.awt.BorderLayout());

        // With weight 0.2 the left side, the designer with its text toolbar, takes 20% of extra
        // width and the Report Tree and Repository tabs take 80%. A 100 px wider window gives the
        // designer 20 px and the tabs 80 px.
        stpHorizontalMainScreen.setResizeWeight(0.2);

        jPanel1.setLayout(new java.awt.BorderLayout());

        // The text toolbar buttons carry icons and no text, so they set no font. Their 25 px sizes
        // and zero right margin keep them packed tightly after the two font boxes.
        TextToolBar.setBorder(new javax.swing.border.EtchedBorder());
        TextToolBar.setForeground(new java.awt.Color(153, 153, 153));
        TextToolBar.setPreferredSize(new java.awt.Dimension(650, 27));
        TextToolBar.setMaximumSize(new java.awt.Dimension(650, 27));
        TextToolBar.setMinimumSize(new java.awt.Dimension(0, 27));
        TextToolBar.setOpaque(false);

        cboFontName.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        // The font name box is 100 px wide by default and may grow to 150 px inside the toolbar's
        // box layout. The size box stays between 40 and 50 px.
        cboFontName.setPreferredSize(new java.awt.Dimension(100, 21));
        cboFontName.setMaximumSize(new java.awt.Dimension(150, 21));
        cboFontName.setMinimumSize(new java.awt.Dimension(100, 21));
        // JComboBox sends two item events for one user change: DESELECTED for the old item, then
        // SELECTED for the new one. cboFontNameItemStateChanged therefore runs twice per change
        // unless it checks the state change.
        cboFontName.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cboFontNameItemStateChanged(evt);
            }
        });
        TextToolBar.add(cboFontName);

        cboFontSize.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        cboFontSize.setMaximumSize(new java.awt.Dimension(50, 21));
        cboFontSize.setMinimumSize(new java.awt.Dimension(40, 21));
        cboFontSize.setPreferredSize(new java.awt.Dimension(40, 21));
        // As with the font name box, each size change produces a DESELECTED and a SELECTED event
        // for the handler.
        cboFontSize.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cboFontSizeItemStateChanged(evt);
            }
        });
        TextToolBar.add(cboFontSize);

        btnBold.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/Bold.gif"))); // NOI18N
        btnBold.setToolTipText("Bold");
        btnBold.setPreferredSize(new java.awt.Dimension(20, 25));
        btnBold.setMaximumSize(new java.awt.Dimension(25, 25));
        btnBold.setBorder(null);
        btnBold.setMinimumSize(new java.awt.Dimension(25, 25));
        btnBold.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        // A button ignores presses that arrive within the threshold, in milliseconds, of the
        // previous press. At 1 ms every realistic click produces its own actionPerformed, so
        // toggling bold quickly fires once per click.
        btnBold.setMultiClickThreshhold(1L);
        btnBold.setMargin(new java.awt.Insets(2, 5, 2, 0));
        btnBold.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBoldActionPerformed(evt);
            }
        });
        // Bold reacts to more mouse and focus events than the other style buttons: moved, exited,
        // wheel and focus lost each call their own handler besides actionPerformed.
        btnBold.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                btnBoldMouseMoved(evt);
            }
        });
        btnBold.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                btnBoldFocusLost(evt);
            }
        });
        btnBold.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btnBoldMouseExited(evt);
            }
        });
        btnBold.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                btnBoldMouseWheelMoved(evt);
            }
        });
        TextToolBar.add(btnBold);

        btnItalic.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/Italics.gif"))); // NOI18N
        btnItalic.setToolTipText("Italic");
        btnItalic.setPreferredSize(new java.awt.Dimension(25, 25));
        btnItalic.setMaximumSize(new java.awt.Dimension(25, 25));
        btnItalic.setBorder(null);
        btnItalic.setMinimumSize(new java.awt.Dimension(25, 25));
        btnItalic.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btnItalic.setMargin(new java.awt.Insets(2, 5, 2, 0));
        btnItalic.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnItalicActionPerformed(evt);
            }
        });
        btnItalic.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnItalicMouseEntered(evt);
            }
        });
        TextToolBar.add(btnItalic);

        btnUnderline.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/strike_thru.gif"))); // NOI18N
        btnUnderline.setToolTipText("Underline");
        btnUnderline.setPreferredSize(new java.awt.Dimension(25, 25));
        btnUnderline.setMaximumSize(new java.awt.Dimension(25, 25));
        btnUnderline.setBorder(null);
        btnUnderline.setMinimumSize(new java.awt.Dimension(25, 25));
        btnUnderline.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btnUnderline.setMargin(new java.awt.Insets(2, 5, 2, 0));
        btnUnderline.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnUnderlineActionPerformed(evt);
            }
        });
        btnUnderline.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnUnderlineMouseEntered(evt);
            }
        });
        TextToolBar.add(btnUnderline);

        btnStrikethru.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/Underline.gif"))); // NOI18N
        btnStrikethru.setToolTipText("Strikethru");
        btnStrikethru.setPreferredSize(new java.awt.Dimension(25, 25));
        btnStrikethru.setMaximumSize(new java.awt.Dimension(25, 25));
        btnStrikethru.setBorder(null);
        btnStrikethru.setMinimumSize(new java.awt.Dimension(25, 25));
        btnStrikethru.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btnStrikethru.setMargin(new java.awt.Insets(2, 5, 2, 0));
        btnStrikethru.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnStrikethruActionPerformed(evt);
            }
        });
        btnStrikethru.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnStrikethruMouseEntered(evt);
            }
        });
        TextToolBar.add(btnStrikethru);

        btnTextColor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/Font_color.gif"))); // NOI18N
        btnTextColor.setToolTipText("Text Color");
        btnTextColor.setIconTextGap(0);
        btnTextColor.setPreferredSize(new java.awt.Dimension(25, 25));
        btnTextColor.setMaximumSize(new java.awt.Dimension(25, 25));
        btnTextColor.setBorder(null);
        btnTextColor.setMinimumSize(new java.awt.Dimension(25, 25));
        btnTextColor.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btnTextColor.setMargin(new java.awt.Insets(2, 5, 2, 0));
        btnTextColor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnTextColorActionPerformed(evt);
            }
        });
        btnTextColor.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnTextColorMouseEntered(evt);
            }
        });
        TextToolBar.add(btnTextColor);

        btnFillColor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/fill_color.gif"))); // NOI18N
        btnFillColor.setToolTipText("Fill Background Color");
        btnFillColor.setPreferredSize(new java.awt.Dimension(25, 25));
        btnFillColor.setMaximumSize(new java.awt.Dimension(25, 25));
        btnFillColor.setBorder(null);
        btnFillColor.setMinimumSize(new java.awt.Dimension(25, 25));
        btnFillColor.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btnFillColor.setMargin(new java.awt.Insets(2, 5, 2, 0));
        btnFillColor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFillColorActionPerformed(evt);
            }
        });
        btnFillColor.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnFillColorMouseEntered(evt);
            }
        });
        TextToolBar.add(btnFillColor);

        btnLineColor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/line_color.gif"))); // NOI18N
        btnLineColor.setToolTipText("Line Color");
        btnLineColor.setPreferredSize(new java.awt.Dimension(25, 25));
        btnLineColor.setMaximumSize(new java.awt.Dimension(25, 25));
        btnLineColor.setBorder(null);
        btnLineColor.setMinimumSize(new java.awt.Dimension(25, 25));
        btnLineColor.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btnLineColor.setMargin(new java.awt.Insets(2, 5, 2, 0));
        btnLineColor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLineColorActionPerformed(evt);
            }
        });
        btnLineColor.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnLineColorMouseEntered(evt);
            }
        });
        TextToolBar.add(btnLineColor);

        btnAlignment.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/align.gif"))); // NOI18N
        btnAlignment.setToolTipText("Alignment");
        btnAlignment.setPreferredSize(new java.awt.Dimension(25, 25));
        btnAlignment.setMaximumSize(new java.awt.Dimension(25, 25));
        btnAlignment.setBorder(null);
        btnAlignment.setMinimumSize(new java.awt.Dimension(25, 25));
        btnAlignment.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btnAlignment.setMargin(new java.awt.Insets(2, 5, 2, 0));
        btnAlignment.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAlignmentActionPerformed(evt);
            }
        });
        btnAlignment.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnAlignmentMouseEntered(evt);
            }
        });
        TextToolBar.add(btnAlignment);

        // The text-format toolbar sits above the report tabs and keeps its 27 px height.
        // reportsTab takes the CENTER below it.
        jPanel1.add(TextToolBar, java.awt.BorderLayout.NORTH);

        reportsTab.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        // BorderLayout ignores maximum size. In the CENTER of jPanel1 the tab pane still stretches
        // to fill the space left below the text toolbar, despite the 600 by 800 maximum.
        reportsTab.setPreferredSize(new java.awt.Dimension(600, 800));
        reportsTab.setMaximumSize(new java.awt.Dimension(600, 800));
        reportsTab.setMinimumSize(new java.awt.Dimension(600, 800));
        reportsTab.setOpaque(true);
        // The listener is attached before the "Designer" and "Preview" tabs are added. The first
        // addTab moves the selection from -1 to 0 and fires stateChanged, so
        // reportsTabStateChanged runs while this method is still building the window. At that
        // point designPreviewPanel exists but is not yet inside a tab, and the right-hand tool
        // tabs and the menu bar do not exist yet.
        reportsTab.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                reportsTabStateChanged(evt);
            }
        });
        reportsTab.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                reportsTabKeyPressed(evt);
            }
        });

        // A 1 px empty border stands in for the scroll pane's default border.
        srpPreview.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(1, 1, 1, 1)));
        // The Designer scroll pane asks for 2000 by 2000 through equal preferred, minimum and
        // maximum sizes. The tab pane still shrinks it to the visible area, and the scroll bars
        // cover the rest.
        srpPreview.setPreferredSize(new java.awt.Dimension(2000, 2000));
        srpPreview.setMaximumSize(new java.awt.Dimension(2000, 2000));
        srpPreview.setMinimumSize(new java.awt.Dimension(2000, 2000));
        srpPreview.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                srpPreviewMousePressedBnd(evt);
            }
        });

        // AbsoluteLayout positions each child at fixed pixel coordinates taken from its
        // AbsoluteConstraints, with no flow or stretching. The panel's own preferred size comes
        // from the furthest child edge, which decides how far srpPreview can scroll.
        DesignerView.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        DesignerView.setBackground(new java.awt.Color(246, 249, 247));
        // A non-opaque panel does not fill its own background. Whatever the scroll pane's viewport
        // paints shows through around the designer contents.
        DesignerView.setOpaque(false);
        DesignerView.setDebugGraphicsOptions(javax.swing.DebugGraphics.BUFFERED_OPTION);

        // This split stacks its two components vertically. The divider starts 150 px from the top
        // and is 12 px thick.
        mainSplitter.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        mainSplitter.setBorder(null);
        mainSplitter.setDividerLocation(150);
        mainSplitter.setDividerSize(12);
        mainSplitter.setPreferredSize(new java.awt.Dimension(0, 0));
        mainSplitter.setMaximumSize(new java.awt.Dimension(0, 0));
        mainSplitter.setMinimumSize(new java.awt.Dimension(0, 0));
        mainSplitter.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                mainSplitterMouseDragged(evt);
            }
        });
        // AbsoluteConstraints(x, y, width, height) places mainSplitter 10 px from the left and 5
        // px from the top of DesignerView. A width or height of -1 means the component's own
        // preferred size is used in that direction.
        DesignerView.add(mainSplitter, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, -1, -1));

        // DesignerView becomes the scrollable content of the Designer tab. The scroll bars follow
        // its preferred size.
        srpPreview.setViewportView(DesignerView);

        // Tab indices follow add order: Designer is 0 and Preview is 1. Code that reads the
        // selected index of reportsTab depends on this order.
        reportsTab.addTab("Designer", srpPreview);

        previewScrollPane.setMinimumSize(new java.awt.Dimension(600, 800));
        previewScrollPane.setPreferredSize(new java.awt.Dimension(600, 800));

        // Focus gain on the preview panel calls designPreviewPanelFocusGained. A JPanel receives
        // focus only if it is focusable and something requests focus for it.
        designPreviewPanel.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                designPreviewPanelFocusGained(evt);
            }
        });

        // designPreviewPanel is the viewport view of previewScrollPane. Its preferred size decides
        // how far the preview scrolls.
        previewScrollPane.setViewportView(designPreviewPanel);

        // Preview is the second tab, index 1, with designPreviewPanel as its scrollable content.
        reportsTab.addTab("Preview", previewScrollPane);

        jPanel1.add(reportsTab, java.awt.BorderLayout.CENTER);

        // The accessible name is set after addTab so it is attached to the tab pane as finally
        // assembled. Screen readers announce "Report Designer" instead of a tab title.
        reportsTab.getAccessibleContext().setAccessibleName("Report Designer");

        // Left of the inner split is jPanel1, which holds the text toolbar and the Designer and
        // Preview tabs. The Report Tree and Repository tabs go on the right.
        stpHorizontalMainScreen.setLeftComponent(jPanel1);

        // This listener is also registered before any tab is added. Adding "Report Tree" selects
        // index 0 and calls jTabbedPane1StateChanged during construction, before the "Repository"
        // tab exists and before the split panes and menus are finished.
        jTabbedPane1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jTabbedPane1StateChanged(evt);
            }
        });

        treeFrame.setClosable(true);
        treeFrame.setTitle("Tree View");
        treeFrame.setBackground(new java.awt.Color(246, 249, 247));
        treeFrame.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        treeFrame.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        treeFrame.setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/TT_logo_small.gif"))); // NOI18N
        treeFrame.setFocusable(false);
        treeFrame.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        treeFrame.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                treeFrameKeyPressed(evt);
            }
        });
        // The tree frame routes both closing and closed. treeFrameInternalFrameClosing runs before
        // the frame is gone, and treeFrameInternalFrameClosed runs afterwards.
        treeFrame.addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
                treeFrameInternalFrameClosed(evt);
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                treeFrameInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        jPanel3.setLayout(new java.awt.BorderLayout());

        jPanel3.setPreferredSize(new java.awt.Dimension(122, 100));
        jPanel3.setMinimumSize(new java.awt.Dimension(122, 100));

        srpBandsTree.setBackground(new java.awt.Color(246, 249, 247));
        srpBandsTree.setMinimumSize(new java.awt.Dimension(50, 50));
        // In the CENTER of jPanel3 the bands tree scroll pane gets all height not used by the
        // search row.
        jPanel3.add(srpBandsTree, java.awt.BorderLayout.CENTER);

        treeFrame.getContentPane().add(jPanel3, java.awt.BorderLayout.CENTER);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        jTreeSearch.setBackground(new java.awt.Color(246, 249, 247));
        jTreeSearch.setToolTipText("");
        jTreeSearch.setPreferredSize(new java.awt.Dimension(130, 20));
        jTreeSearch.setMinimumSize(new java.awt.Dimension(130, 25));
        // keyTyped fires only for keys that produce a character. Arrows, function keys and a bare
        // Shift or Ctrl never reach jTreeSearchKeyTyped.
        jTreeSearch.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTreeSearchKeyTyped(evt);
            }
        });
        // A 3 px right inset puts a gap between the search field and the search button.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 3);
        jPanel4.add(jTreeSearch, gridBagConstraints);

        jSearchBtn.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/find.gif"))); // NOI18N
        jSearchBtn.setToolTipText("Search Element");
        jSearchBtn.setPreferredSize(new java.awt.Dimension(30, 20));
        jSearchBtn.setMinimumSize(new java.awt.Dimension(30, 25));
        // The search button starts disabled, and a disabled button fires no actionPerformed.
        // jSearchBtnActionPerformed can only run after something enables the button.
        jSearchBtn.setEnabled(false);
        jSearchBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jSearchBtnActionPerformed(evt);
            }
        });
        jSearchBtn.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jSearchBtnKeyPressed(evt);
            }
        });
        // Default constraints have gridx RELATIVE, so the button lands in the next cell to the
        // right of the search field on the same row.
        jPanel4.add(jSearchBtn, new java.awt.GridBagConstraints());

        // The search row sits below the tree, and the tree's scroll pane takes the CENTER above
        // it.
        treeFrame.getContentPane().add(jPanel4, java.awt.BorderLayout.SOUTH);

        // Report Tree is tab 0 of jTabbedPane1 and Repository is tab 1.
        jTabbedPane1.addTab("Report Tree", treeFrame);

        repositoryFrame.setClosable(true);
        repositoryFrame.setTitle("Repositry");
        repositoryFrame.setBackground(new java.awt.Color(246, 249, 247));
        repositoryFrame.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        repositoryFrame.setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/new_report.gif"))); // NOI18N
        // Only the closed event reaches repositoryFrameInternalFrameClosed. Opening, activation
        // and iconify events are ignored.
        repositoryFrame.addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
                repositoryFrameInternalFrameClosed(evt);
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // jScrollPane1 fills the whole repository frame.
        repositoryFrame.getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        // The repository frame becomes tab index 1, after Report Tree.
        jTabbedPane1.addTab("Repository", repositoryFrame);

        // Screen readers name this internal frame "Repository", whatever the title bar text says.
        repositoryFrame.getAccessibleContext().setAccessibleName("Repository");

        // The tree and repository tabs form the right side of the inner split.
        stpHorizontalMainScreen.setRightComponent(jTabbedPane1);

        jPanel6.add(stpHorizontalMainScreen, java.awt.BorderLayout.CENTER);

        // jPanel6 holds the inner split in its CENTER, so the designer and tool tabs fill the
        // whole right side of the outer split.
        stpHorizontal.setRightComponent(jPanel6);

        // The outer split takes the CENTER and receives all height left under the main toolbar.
        getContentPane().add(stpHorizontal, java.awt.BorderLayout.CENTER);

        mbrReport.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N

        menuReport.setText("Report");
        menuReport.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N

        mitNew.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitNew.setText("New");
        mitNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitNewActionPerformed(evt);
            }
        });
        menuReport.add(mitNew);

        mitLoad.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitLoad.setText("Load");
        mitLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitLoadActionPerformed(evt);
            }
        });
        menuReport.add(mitLoad);

        mitLoadServer.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitLoadServer.setText("Load Server");
        menuReport.add(mitLoadServer);
        // A JSeparator added to a JMenu draws a dividing line between groups of items in the
        // drop-down.
        menuReport.add(sptOne);

        mitSaveDetails.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitSaveDetails.setText("Save Report Template");
        mitSaveDetails.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitSaveDetailsActionPerformed(evt);
            }
        });
        menuReport.add(mitSaveDetails);

        mitSaveDetailsServer.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitSaveDetailsServer.setText("Save Report Template(Server)");
        mitSaveDetailsServer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitSaveDetailsServerActionPerformed(evt);
            }
        });
        menuReport.add(mitSaveDetailsServer);

        mitSaveAsDetails.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitSaveAsDetails.setText("SaveAs Report Template");
        mitSaveAsDetails.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitSaveAsDetailsActionPerformed(evt);
            }
        });
        menuReport.add(mitSaveAsDetails);
        menuReport.add(sptThree);

        mitPageSetting.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitPageSetting.setText("Page Settings");
        mitPageSetting.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPageSettingActionPerformed(evt);
            }
        });
        menuReport.add(mitPageSetting);

        mitPreview.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitPreview.setText("Preview");
        mitPreview.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPreviewActionPerformed(evt);
            }
        });
        menuReport.add(mitPreview);

        mitPreviewHTML.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitPreviewHTML.setText("HTML Preview");
        mitPreviewHTML.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPreviewHTMLActionPerformed(evt);
            }
        });
        menuReport.add(mitPreviewHTML);
        menuReport.add(sptFour);

        mitProperties.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitProperties.setText("Properties");
        mitProperties.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPropertiesActionPerformed(evt);
            }
        });
        menuReport.add(mitProperties);

        mitExit.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitExit.setText("Exit");
        mitExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitExitActionPerformed(evt);
            }
        });
        menuReport.add(mitExit);

        // Menus appear left to right in add order: Report, Generate, View, Support.
        mbrReport.add(menuReport);

        menuGenerate.setText("Generate");
        menuGenerate.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N

        mitPDF.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitPDF.setText("PDF");
        mitPDF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPDFActionPerformed(evt);
            }
        });
        menuGenerate.add(mitPDF);

        mitHTML.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitHTML.setText("HTML");
        mitHTML.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitHTMLActionPerformed(evt);
            }
        });
        menuGenerate.add(mitHTML);

        mbrReport.add(menuGenerate);

        menuWindow.setText("View");
        menuWindow.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N

        mitTreeWindow.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitTreeWindow.setText("Tree Window");
        mitTreeWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitTreeWindowActionPerformed(evt);
            }
        });
        menuWindow.add(mitTreeWindow);

        mitPropertyWindow.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitPropertyWindow.setText("Property Window");
        mitPropertyWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPropertyWindowActionPerformed(evt);
            }
        });
        menuWindow.add(mitPropertyWindow);

        mitControlsWindow.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitControlsWindow.setText("Controls Window");
        mitControlsWindow.setToolTipText("Control Window");
        mitControlsWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitControlsWindowActionPerformed(evt);
            }
        });
        menuWindow.add(mitControlsWindow);

        mitRepositoryWindow.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitRepositoryWindow.setText("Repository Frame");
        mitRepositoryWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitRepositoryWindowActionPerformed(evt);
            }
        });
        menuWindow.add(mitRepositoryWindow);

        mbrReport.add(menuWindow);

        menuSupport.setText("Support");
        menuSupport.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N

        mitTemplateMigration.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitTemplateMigration.setText("Template Migration");
        mitTemplateMigration.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitTemplateMigrationActionPerformed(evt);
            }
        });
        menuSupport.add(mitTemplateMigration);

        mitTroubleShoot.setFont(new java.awt.Font("Times New Roman", 0, 12)); // NOI18N
        mitTroubleShoot.setText("Repair ");
        mitTroubleShoot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitTroubleShootActionPerformed(evt);
            }
        });
        menuSupport.add(mitTroubleShoot);

        mbrReport.add(menuSupport);

        // The menu bar is installed before pack() so its height counts toward the packed frame
        // height. Setting it after pack() would leave the content area shorter than its preferred
        // size.
        setJMenuBar(mbrReport);

        // pack() sizes the window from the preferred sizes set above, including the menu bar.
        // Changing any preferred size here changes the size the designer opens at. With
        // stpHorizontal preferring 2052 by 802, the packed frame is at least that large plus
        // toolbar, menu and borders.
        pack();
    }// </editor-fold>//GEN-END:initComponents
}

package com.galrafen.reporttool.ui;

import com.galrafen.reporttool.util.RTConstants;
import com.galrafen.common.tools.treebuilder.ui.TreeBuilderFrame;
import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.reporttool.Report;
import com.galrafen.reporttool.bean.ChartElementBean;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ElementFormatBean;
import com.galrafen.reporttool.bean.ReportBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.galrafen.reporttool.test.TestRT;
import com.galrafen.reporttool.util.ButtonEditor;
import com.galrafen.reporttool.util.ColumnTreeRenderer;
import com.galrafen.reporttool.util.DashBoardThread;
import com.galrafen.reporttool.util.DnDTree;
import com.galrafen.reporttool.util.DrawObject;
import com.galrafen.reporttool.util.DrawObjectLayout;
import com.galrafen.reporttool.util.ElementProperties;
import com.galrafen.reporttool.util.ImageIconLocator;
import com.galrafen.reporttool.util.JTableX;
import com.galrafen.reporttool.util.RTColors;
import com.galrafen.reporttool.util.RnWReportTemplate;
import com.galrafen.reporttool.util.RowEditorModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.print.Paper;
import java.io.File;
import java.io.InputStream;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import org.jfree.report.ElementAlignment;
import org.jfree.report.JFreeReport;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.gui.base.PreviewProxyBase;
import org.jfree.report.util.PageFormatFactory;

/**
 * Design window for a report template. Every band panel registers this frame as its drop target.
 *
 * The report bands are shown as panels on split panes; elements are added to the bands through
 * drag and drop. Elements dropped onto the design panel are mirrored as leaves under band nodes in
 * bandsTree, and each leaf's element ID matches its DrawObject. The frame handles the interactions
 * with the report: the tool nodes of the bands, groups, data fields, report properties, load and
 * save. It holds the current selection and the cut, copy and paste flags that its menu listener
 * reads and updates.
 *
 * The control buttons record a numeric code in selectedControl. The codes 10 to 14 fall in the 8
 * to 14 range that mitTroubleShootActionPerformed treats as function elements, and 5 and 25 match
 * the types it treats as text format elements, so renumbering a button should be checked against
 * those ranges.
 * @see HierarchyNode
 */
public class DesignReportTemplate extends JFrame implements DropTargetListener{

    final Color SPLITTER_BORDER_COLOR = new Color(117, 117, 117);

    HierarchyNode sourceNode; // the DND source node

    DnDJTree bandsTree; // Tree of the report bands

    private int bandIndex = 1;

    private JPanel panItemBand;
    private JPanel panPageHeader;
    private JPanel panPageFooter;
    private JPanel panReportHeader;
    private JPanel panReportFooter;
    private JPanel[] panGroupHeader; // holds the gropu header tabs

    private List dataFields;
    private List paramFields;
    private LinkedHashMap dataFieldsMap; // holds the datafield with dataformats
    private List groupList; // holds the groups
    private List oldgroupList;
    private LinkedHashMap paramsMap;
    private LinkedHashMap filteredParamsMap;
    private List bandList;
    private ReportPropertyBean reportProperties; // the report properties bean

    /**
     * Directory that holds the copied elements as SelectedElementN.clp files, in the user's home
     * directory. The files are deleted when the window closes, so cut or copied content does not
     * outlive the window.
     */
    private final String clipboard = System.getProperty("user.home") + File.separator + "RTClipboard"; /* For cut & paste */

    /**
     * A value of 1 means set; any other value clears the style. The same applies to italicstate,
     * underlinestate and strikestate.
     */
    int boldstate; // BOLD= 1,no bold=0,
    int italicstate;
    int underlinestate;
    int strikestate;

    private JSplitPane[] split;
    private JFrame dummy;
    private JTableX tblDimensions;

    private MouseHandler mouseHandler = new MouseHandler(this);

    private KeyHandler keyHandler = new KeyHandler(this);
    private JButton LetterEditor ;
    /**
     * Declared as a raw JComboBox although it is built as JComboBox<String>. Adding items or
     * reading the selection through this field is unchecked.
     */
    JComboBox cboFontName; // name combobox
    JComboBox cboFontSize; // size combobox

    private JSplitPane mainSplitter;
    private JInternalFrame propertyFrame;
    private JScrollPane srpBandsTree;
    private JScrollPane srpDimensions;
    private JScrollPane srpPreview;
    private JInternalFrame treeFrame;

    /**
     * Opens the designer on an empty report. tableData is the item band's TableModel, or a
     * LinkedHashMap holding the TableModels under "Header", "ItemBand" and "Footer"; name is the
     * report name shown in the title and the name of its server template; params maps the
     * parameter names to their ParameterBeans.
     */
    public DesignReportTemplate(Object tableData, String name, LinkedHashMap params) {
        if (tableData instanceof LinkedHashMap) {
            LinkedHashMap tables = (LinkedHashMap) tableData;
            headerTableModel = (TableModel) tables.get("Header");
            tableModel = (TableModel) tables.get("ItemBand");
            footerTableModel = (TableModel) tables.get("Footer");
        } else {
            tableModel = (TableModel) tableData;
        }
        paramsMap = params;
        serverreportName = name;
        initializeProperties();
        initComponents();
        dummy = new JFrame();
        fd = new FileNameDialogUI(this, true);
        default_Title = getTitle();
        createClipboard();
        initSettings();
        initRT();
        // initTable only rebuilds an existing table, so the first one is made here.
        tblDimensions = new ElementTable().getTableProperties(new ElementBean());
        srpDimensions.setViewportView(tblDimensions);
        propertyFrame.show();
        setTitle(default_Title + name);
    }

    public DesignReportTemplate(String name, TableModel tableModel) {
        this(tableModel, name, new LinkedHashMap());
    }

    /**
     * A designer without data; DashBoard gives it its template and data.
     */
    public DesignReportTemplate() {
        this(new DefaultTableModel(), "Untitled", new LinkedHashMap());
    }

    /**
     * Starts an empty report on the current data: default report properties, data and parameter
     * fields, the bands tree, the columns tree and the band panels.
     */
    private void initRT() {
        reportProperties = ReportPropertyBean.getDefaultProperties();
        elementList = new ArrayList();
        extraDataFieldsMap = new LinkedHashMap();
        initDataField();
        setParamFields();
        initBandTree();
        setColumnNameTree(dataFields, paramFields);
        showReport();
    }

    /**
     * Registers the columns of the header, item band and footer models as data fields; header
     * and footer columns carry the prefixes "HEADER." and "FOOTER.".
     */
    private void initDataField() {
        dataFields = new ArrayList();
        dataFieldsMap = new LinkedHashMap();
        if (headerTableModel != null) {
            addDataField(headerTableModel, "HEADER.");
        }
        addDataField(tableModel, "");
        if (footerTableModel != null) {
            addDataField(footerTableModel, "FOOTER.");
        }
    }

    private void putDataFields(String key, String dataType) {
        dataFieldsMap.put(key, dataType);
    }

    /**
     * Fields the report adds itself (functions, expressions, scripts); they are saved with the
     * template.
     */
    private void putExtraDataFields(String key, String dataType) {
        extraDataFieldsMap.put(key, dataType);
    }

    /**
     * Checks that every element finds its data: data fields, conditional expressions and
     * aggregates need their columns among the data fields, pictures need their file. The elements
     * that fail are listed in dataNotFound.
     */
    private boolean check4DataExists() {
        boolean isExist = true;
        dataNotFound = new StringBuffer();
        Enumeration enume = ((HierarchyNode) bandsTree.getModel().getRoot()).preorderEnumeration();
        while (enume.hasMoreElements()) {
            HierarchyNode node = (HierarchyNode) enume.nextElement();
            if (!node.isLeaf()) {
                continue;
            }
            ElementBean element = ((ReportInfo) node.getUserObject()).getElement();
            int type = element.getType();
            if (type == RTConstants.ELEMENT_BEAN_DATA_FIELD) {
                if (!dataFieldsMap.containsKey(element.getData())) {
                    dataNotFound.append("\n " + element.getElementName() + " : Contains Wrong Column Data: ").append(element.getData());
                    isExist = false;
                }
            } else if (type == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD) {
                // both the displayed and the flag column must exist
                String column = !dataFieldsMap.containsKey(element.getDispName()) ? element.getDispName()
                        : !dataFieldsMap.containsKey(element.getFlagName()) ? element.getFlagName() : null;
                if (column != null) {
                    dataNotFound.append("\n Conditional Expression " + element.getElementName() + " : Contains Wrong Column Data: ").append(column);
                    isExist = false;
                }
            } else if (type == RTConstants.ELEMENT_BEAN_SUM || type == RTConstants.ELEMENT_BEAN_AVERAGE || type == RTConstants.ELEMENT_BEAN_MAX || type == RTConstants.ELEMENT_BEAN_MIN || type == RTConstants.ELEMENT_BEAN_PERCENTAGE) {
                if (!dataFieldsMap.containsKey(element.getData())) {
                    dataNotFound.append("\n Sum " + element.getElementName() + " : Contains Wrong Column Data: ").append(element.getData());
                    isExist = false;
                }
            } else if (type == RTConstants.ELEMENT_BEAN_PICTURE && !new File(element.getFilename()).exists()) {
                dataNotFound.append("\n Image " + element.getElementName() + " Path Incorrect ").append(element.getFilename());
                isExist = false;
            }
        }
        return isExist;
    }

    /**
     * Puts new data under the report: the data fields are read again from it, so elements whose
     * column it lacks fail check4DataExists.
     */
    public void setTableModel(TableModel tableModel) {
        this.tableModel = tableModel;
        initDataField();
        copyToDataFieldsMap();
    }

    /**
     * Opens the template at templatePath on the given data and returns the thread, not yet
     * started, that shows it as a full-screen dashboard refreshed from its table model.
     */
    public DashBoardThread DashBoard(String templatePath, TableModel tableModel) {
        this.tableModel = tableModel;
        loadReport(false, RnWReportTemplate.read(templatePath));
        return new DashBoardThread(this, tableModel);
    }

    /**
     * Registers every column of the model under prefix + column name. Classes are compared by
     * identity, so only the listed classes count as numbers and only java.util.Date as a date.
     * Subclasses and types such as BigDecimal fall to "String". For example, prefix "T1." with a
     * Double column "AMOUNT" gives "T1.AMOUNT" mapped to "Number".
     */
    private void addDataField(TableModel tableModel, String prefix)
    {
        int cols = tableModel.getColumnCount();
        for(int i = 0; i < cols; i++)
        {
            String key = tableModel.getColumnName(i);
            Class classType = tableModel.getColumnClass(i);
            dataFields.add(prefix + key);
            String dataType;
            if(classType == Integer.class || classType == Short.class || classType == Long.class
                    || classType == Double.class || classType == Number.class || classType == Float.class)
            {
                dataType = "Number";
            }
            else if(classType == Date.class)
            {
                dataType = "Date";
            }
            else
            {
                dataType = "String";
            }
            putDataFields(prefix + key, dataType);
        }
    }

    /**
     * Returns a copy of paramsMap in key order holding only ParameterBean entries. Each copy keeps
     * name, type and data type, and its value is cleared to "". Slots in newParamBean for non-bean
     * keys stay null.
     */
    private LinkedHashMap filteredParameters()
    {
        LinkedHashMap newParamMap = new LinkedHashMap<>();
        ParameterBean[] newParamBean = new ParameterBean[paramsMap.size()];
        int index = 0;
        Iterator iterator = paramsMap.keySet().iterator();
        while(iterator.hasNext())
        {
            String param = (String)iterator.next();
            if(paramsMap.get(param) instanceof ParameterBean)
            {
                newParamBean[index] = new ParameterBean();
                ParameterBean paramBean = (ParameterBean)paramsMap.get(param);
                newParamBean[index].setParamName(paramBean.getParamName());
                newParamBean[index].setParamType(paramBean.getParamType());
                newParamBean[index].setParamValue("");
                newParamBean[index].setDataType(paramBean.getDataType());
                newParamMap.put(param, newParamBean[index]);
            }
            // the slot index follows the key position, parameter bean or not
            index++;
        }
        return newParamMap;
    }

    private void initBandTree()
    {
        HierarchyNode root = new HierarchyNode(new ReportInfo(0L, "Report Tree", false));
        root.add(new HierarchyNode(new ReportInfo(1L, "Page Header", false)));
        root.add(new HierarchyNode(new ReportInfo(2L, "Report Header", false)));
        root.add(new HierarchyNode(new ReportInfo(4L, "Item Band", false)));
        root.add(new HierarchyNode(new ReportInfo(6L, "Report Footer", false)));
        root.add(new HierarchyNode(new ReportInfo(7L, "Page Footer", false)));
        addGroupNodes(root);
        bandsTree = new DnDJTree(root)
        {
            public boolean isPathEditable(TreePath path)
            {
                // only element nodes below a band can be renamed
                return path.getPathCount() > 2;
            }

            /**
             * Routes by node kind: root shows the preview, a non-leaf band focuses its panel, a leaf shows
             * its element's properties.
             */
            public void valueChanged(TreeSelectionEvent evt) {
                selectedTreePath = evt.getNewLeadSelectionPath();
                // A cleared selection leaves no lead path; the node is reset and nothing else runs, so no
                // later step reads a stale node.
                if (selectedTreePath == null) {
                    selectedNode = null;
                    return;
                } else {
                    selectedNode = (HierarchyNode) selectedTreePath.getLastPathComponent();
                }
                // Every node's user object must be a ReportInfo, or this cast throws.
                String bandName = ((ReportInfo) selectedNode.getUserObject()).getName();
                javax.swing.JPanel temp = null;
                if (!selectedNode.isLeaf()) {
                    if (selectedNode.isRoot()) {
                        // The current panel's border must be a TitledBorder; its title is kept while the
                        // border is redrawn in the splitter colour.
                        if (currentPanel != null) {
                            String newtitle = ((javax.swing.border.TitledBorder) currentPanel.getBorder()).getTitle();
                            currentPanel.setBorder(
                                    new javax.swing.border.TitledBorder(
                                    new javax.swing.border.LineBorder(SPLITTER_BORDER_COLOR, 1, true),
                                    newtitle,
                                    javax.swing.border.TitledBorder.LEADING,
                                    javax.swing.border.TitledBorder.ABOVE_BOTTOM,
                                    new java.awt.Font("Verdena", java.awt.Font.BOLD, 12),
                                    SPLITTER_BORDER_COLOR));
                        }
                        // The return skips the band and element handling below.
                        showReport();
                        showPath(selectedNode);
                        return;
                    } else {
                        resetDestinationBorders();
                        // getPanel may return null, so focus is switched only when a panel is found.
                        temp = getPanel(selectedNode.getUserObject().toString());
                        setDestination(bandName);
                        resetFontStyle();
                        resetDimensionAndText();
                        if (temp != null) {
                            focusOnOff(temp);
                        }
                        showDestination(selectedNode);
                    }

                } else {
                    // A leaf is an element; its parent is the band that holds it, and the selection
                    // becomes just this one node.
                    HierarchyNode parent = (HierarchyNode) selectedNode.getParent();
                    selectedElements = new ArrayList<HierarchyNode>();
                    selectedElements.add(selectedNode);
                    HierarchyNode node = selectedNode;
                    ElementBean element = ((ReportInfo) node.getUserObject()).getElement();
                    source = getDrawObject(element);
                    initTable(element);
                    // The drawn object's geometry is copied back into the element: row from y, col from x,
                    // plus width and height.
                    element.setRow(source.getY());
                    element.setCol(source.getX());
                    element.setWidth(source.getWidth());
                    element.setHeight(source.getHeight());
                    temp = getPanel(parent.getUserObject().toString());
                    focusOnOff(temp);
                    setDestination(((ReportInfo) parent.getUserObject()).getName());
                    cboFontName.setSelectedItem(element.getFormat().getFontFace());
                    cboFontSize.setSelectedItem(new Integer(element.getFormat().getFontSize()));

                    // Each style sets its state flag to 1 with a blue border, or to 0 with no border, so
                    // the toolbar matches the element's format.
                    if (element.getFormat().isBold()) {
                        boldstate = 1;
                        btnBold.setBorder(new javax.swing.border.LineBorder(
                                java.awt.Color.BLUE, 1));
                    } else {
                        boldstate = 0;
                        btnBold.setBorder(null);
                    }
                    if (element.getFormat().isItalic()) {
                        italicstate = 1;
                        btnItalic.setBorder(new javax.swing.border.LineBorder(
                                java.awt.Color.BLUE, 1));
                    } else {
                        italicstate = 0;
                        btnItalic.setBorder(null);
                    }
                    if (element.getFormat().isStrikeThrough()) {
                        strikestate = 1;
                        btnStrikethru.setBorder(new javax.swing.border.LineBorder(
                                java.awt.Color.BLUE, 1));
                    } else {
                        strikestate = 0;
                        btnStrikethru.setBorder(null);
                    }
                    if (element.getFormat().isUnderlined()) {
                        underlinestate = 1;
                        btnUnderline.setBorder(new javax.swing.border.LineBorder(
                                java.awt.Color.BLUE, 1));
                    } else {
                        underlinestate = 0;
                        btnUnderline.setBorder(null);
                    }
                    requestFocusSE();
                    setDimensionAndText();
                    // The parent band's path is shown, not the element's own.
                    showDestination(parent);
                }

            }
        };
        DefaultTreeSelectionModel dtsm = new DefaultTreeSelectionModel();
        dtsm.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
        bandsTree.setSelectionModel(dtsm);
        bandsTree.addKeyListener(keyHandler);
        bandsTree.setOpaque(true);
        srpBandsTree.setViewportView(bandsTree);
        treeFrame.show();
        DefaultCellEditor cellEditor = new DefaultCellEditor(new JTextField())
        {
            // Writes the edited text into the selected node's ReportInfo and returns that object,
            // so the tree keeps a ReportInfo as the user object rather than a String. This relies
            // on the selected node being the edited one, which the single selection mode above
            // supports.
            public Object getCellEditorValue()
            {
                ReportInfo ri = (ReportInfo)bandsTree.getSelectedNode().getUserObject();
                ri.setName((String)super.getCellEditorValue());
                return ri;
            }
        };
        cellEditor.addCellEditorListener(new CellEditorListener()
        {
            // Commits the new name to the element. Cancel restores the node name from the element,
            // undoing any name already set by getCellEditorValue.
            public void editingStopped(ChangeEvent e)
            {
                ReportInfo ri = (ReportInfo)bandsTree.getSelectedNode().getUserObject();
                ri.getElement().setElementName(ri.getName());
            }

            public void editingCanceled(ChangeEvent e)
            {
                ReportInfo ri = (ReportInfo)bandsTree.getSelectedNode().getUserObject();
                ri.setName(ri.getElement().getElementName());
            }
        });
        bandsTree.setCellEditor(cellEditor);
        bandsTree.setCellRenderer(new ColumnTreeRenderer());
        bandsTree.addMouseMotionListener(new MouseMotionAdapter()
        {
            public void mouseDragged(MouseEvent e)
            {
                // Dragging records the drag source for drops onto the band panels.
                sourceNode = bandsTree.getSelectedNode();
            }
        });
        bandsTree.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                HierarchyNode node = bandsTree.getSelectedNode();
                // Nodes without an element are ignored, so sourceNode keeps the last element node
                // that was clicked.
                if(node != null && node.getUserObject() instanceof ReportInfo
                        && ((ReportInfo)node.getUserObject()).getElement() != null)
                {
                    sourceNode = node;
                    initTable(((ReportInfo)node.getUserObject()).getElement());
                    // the rebuilt table is filled again with the selected element's values
                    setDimensionAndText();
                }
            }
        });
    }

    /**
     * Fills the font names first, then the sizes, then resets the style flags to 0.
     */
    private void initSettings()
    {
        cboFontName.setBackground(new Color(255, 255, 255));
        cboFontSize.setBackground(new Color(255, 255, 255));
        initFontList();
        InitFontSize();
        initStyle();
    }

    private void setParamFields()
    {
        // With a null paramsMap, paramFields ends up empty and filteredParamsMap keeps its earlier
        // value.
        paramFields = null;
        paramFields = new ArrayList<>();
        if(paramsMap != null)
        {
            int i = 0;
            Iterator iterator = paramsMap.keySet().iterator();
            while(iterator.hasNext())
            {
                String param = (String)iterator.next();
                if(paramsMap.get(param) instanceof ParameterBean)
                {
                    paramFields.add(i++, param);
                    System.out.print("Name is:" + ((ParameterBean)paramsMap.get(param)).getParamName());
                    System.out.println("\tValue is:" + ((ParameterBean)paramsMap.get(param)).getParamValue());
                }
            }
            filteredParamsMap = filteredParameters();
        }
    }

    private void initStyle()
    {
        boldstate = 0;
        italicstate = 0;
        strikestate = 0;
        underlinestate = 0;
    }

    private void InitFontSize()
    {
        int step = 1;
        // Steps by one up to 12, then by two, giving 8, 9, 10, 11, 12, 14, 16, 18 and 20.
        for(int i = 8; i < 21; i += step)
        {
            cboFontSize.addItem(Integer.valueOf(i));
            if(i > 11)
            {
                step = 2;
            }
        }
        cboFontSize.setSelectedItem(Integer.valueOf(10));
    }

    private void initFontList()
    {
        try
        {
            GraphicsEnvironment gEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
            String[] envfonts = gEnv.getAvailableFontFamilyNames();
            for(int i = 0; i < envfonts.length; i++)
            {
                cboFontName.addItem(envfonts[i]);
            }
            // On a non-editable combo box, an item that is not in the list leaves the selection
            // unchanged.
            cboFontName.setSelectedItem("Times New Roman");
        }
        catch(Exception e)
        {
            // keep whatever fonts were added so far
        }
    }

    final void initTable(ElementBean element)
    {
        // The table is rebuilt only when one already exists. The property frame is shown either
        // way.
        if(tblDimensions != null)
        {
            tblDimensions = null;
            tblDimensions = new ElementTable().getTableProperties(element);
        }
        srpDimensions.setViewportView(tblDimensions);
        propertyFrame.show();
    }

    private LinkedHashMap getNumberDataFields(ElementBean element)
    {
        int elementType = element.getType();
        boolean maxmin = false;
        if(elementType == RTConstants.ELEMENT_BEAN_MAX || elementType == RTConstants.ELEMENT_BEAN_MIN)
        {
            maxmin = true;
        }
        // Works on a copy, so removing entries through the values iterator leaves dataFieldsMap
        // intact.
        LinkedHashMap tempDataFieldsMap = new LinkedHashMap<>(dataFieldsMap);
        Iterator valueIterator = tempDataFieldsMap.values().iterator();
        while(valueIterator.hasNext())
        {
            String dataType = (String)valueIterator.next();
            // keep numbers, and dates too for max/min elements
            if(!dataType.equals("Number") && (!dataType.equals("Date") || !maxmin))
            {
                valueIterator.remove();
            }
        }
        // The element's own function field is never offered.
        tempDataFieldsMap.remove(element.getElementName() + "_FUNCTION");
        return tempDataFieldsMap;
    }

    private LinkedHashMap getHashMap(ElementBean element)
    {
        // Copies all data fields except the element's own condition-expression and function keys.
        // dataFieldsMap itself is not changed.
        LinkedHashMap map = new LinkedHashMap<>(dataFieldsMap);
        map.remove(element.getData() + "Condition_Expression");
        map.remove(element.getElementName() + "_FUNCTION");
        return map;
    }

    private void showConditionColorDialog()
    {
        try
        {
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("FONTCOLOR");
            dummy.setIconImage(icon.getImage());
            // sourceNode must be set from the tree first. A null node is caught and printed like
            // any other failure here.
            ElementBean element = ((ReportInfo)sourceNode.getUserObject()).getElement();
            new ConditionalColorDialog(dummy, true, getHashMap(element), element);
            // The table and dimensions are refreshed after the dialog returns, so its edits show
            // at once.
            initTable(element);
            setDimensionAndText();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void showRichTextElement()
    {
        // Unlike in the other dialogs, this lookup is outside the try, so a null sourceNode throws
        // to the caller.
        ElementBean element = ((ReportInfo)sourceNode.getUserObject()).getElement();
        int elementType = element.getType();
        // The editor gets a copy of the field names, not the map itself.
        List tempdataFields = new ArrayList<>(dataFieldsMap.keySet());
        try
        {
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("RICHTEXT_EDITOR");
            dummy.setIconImage(icon.getImage());
            LetterEditor editor = new LetterEditor(dummy, true, tempdataFields, paramFields, elementType,
                    element.getRichTextEditor());
            // On accept, the rich text is stored, and the element text is replaced only when that
            // text is not empty. On cancel, the element text is reset to the stored rich text.
            if(editor.isReturnVal())
            {
                element.setRichTextEditor(editor.getLetter());
                if(!"".equals(editor.getLetter()))
                {
                    element.setElementText(editor.getLetter());
                }
            }
            else
            {
                element.setElementText(element.getRichTextEditor());
            }
        }
        catch(Exception e)
        {
            // editor failures leave the element unchanged
        }
    }

    private void showConditionExpressionDialog()
    {
        try
        {
            ElementBean element = ((ReportInfo)sourceNode.getUserObject()).getElement();
            LinkedHashMap tempdataFieldsMap = getHashMap(element);
            // The key is built before the dialog runs, so it uses the data value the element had
            // when the dialog opened.
            String key = element.getData() + "Condition_Expression";
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("EXPRESSION");
            dummy.setIconImage(icon.getImage());
            ConditionalExpressionDialog exprDialog = new ConditionalExpressionDialog(dummy, true, tempdataFieldsMap, element);
            if(exprDialog.returnVal)
            {
                // On accept, the data type is looked up by display name. The key then goes into
                // both the extra and the main field maps before linked elements are refreshed.
                element.setDataType((String)dataFieldsMap.get(element.getDispName()));
                putExtraDataFields(key, element.getDataType());
                putDataFields(key, element.getDataType());
                updateLinkedElementsDataType();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Walks only the root's bands and their direct children; deeper nodes are not visited. Each
     * visited child must hold a ReportInfo with a non-null element, or this throws.
     */
    private void updateLinkedElementsDataType()
    {
        HierarchyNode root = (HierarchyNode)bandsTree.getModel().getRoot();
        for(int i = 0; i < root.getChildCount(); i++)
        {
            HierarchyNode childNode = (HierarchyNode)root.getChildAt(i);
            for(int j = 0; j < childNode.getChildCount(); j++)
            {
                HierarchyNode leafNode = (HierarchyNode)childNode.getChildAt(j);
                String nodeName = leafNode.getUserObject().toString();
                ElementBean element = ((ReportInfo)leafNode.getUserObject()).getElement();
                String name = null;
                String dataType = "String";
                if(element.getType() == RTConstants.ELEMENT_BEAN_SHELL)
                {
                    name = nodeName + "Condition_Expression";
                    element.setDataType(getDataType(element.getBeanShellDataType()));
                    dataType = element.getDataType();
                    putDataFields(name, dataType);
                    putExtraDataFields(name, dataType);
                }
                else if(element.getType() == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD)
                {
                    name = nodeName + "Condition_Expression";
                    element.setDataType((String)dataFieldsMap.get(element.getDispName()));
                    dataType = element.getDataType();
                    putDataFields(name, dataType);
                    putExtraDataFields(name, dataType);
                }
                else if(element.getType() == RTConstants.ELEMENT_BEAN_DATA_FIELD)
                {
                    element.setDataType((String)dataFieldsMap.get(element.getData()));
                }
            }
        }
    }

    private void showConditionVisibleDialog()
    {
        try
        {
            ElementBean element = ((ReportInfo)sourceNode.getUserObject()).getElement();
            LinkedHashMap tempdataFieldsMap = getHashMap(element);
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("EXPRESSION");
            dummy.setIconImage(icon.getImage());
            new ConditionalVisibleDialog(dummy, true, tempdataFieldsMap, element);
            initTable(element);
            setDimensionAndText();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initSplit()
    {
        int TotalSplit;
        // one splitter per group header and footer plus the five fixed bands
        if(groupList != null)
        {
            // For example, two groups give 2 * 2 + 5 = 9 splitters, or 10 with a watermark.
            TotalSplit = groupList.size() * 2 + 5;
        }
        else
        {
            TotalSplit = 5;
        }
        // The watermark adds one more, matching the extra "Watermark" entry that initPanels puts
        // in bandList.
        if(reportProperties.isWatermark())
        {
            TotalSplit++;
        }
        split = new JSplitPane[TotalSplit];
        for(int index = 0; index < TotalSplit; index++)
        {
            split[index] = new JSplitPane();
            split[index].setOrientation(JSplitPane.VERTICAL_SPLIT);
        }
        mainSplitter.updateUI();
        srpPreview.updateUI();
    }

    private void initPanels()
    {
        // Starts at -1 so the first ++bandIndex stores Page Header at index 0. bandList order is
        // page header, report header, group headers, item band, group footers, report footer, page
        // footer, then watermark.
        bandIndex = -1;
        bandList = new ArrayList<>();
        panPageHeader = new JPanel(null);
        panPageHeader.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Page Header", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Verdena", Font.PLAIN, 12), SPLITTER_BORDER_COLOR));
        panPageHeader.setBackground(new Color(246, 249, 247));
        panPageHeader.addKeyListener(keyHandler);
        panPageHeader.addMouseListener(mouseHandler);
        bandList.add(++bandIndex, "Page Header");
        // This frame receives the drop events. The DropTarget attaches itself to the panel, so no
        // reference is kept.
        new DropTarget(panPageHeader, DnDConstants.ACTION_COPY_OR_MOVE, this);
        panReportHeader = new JPanel(null);
        panReportHeader.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Report Header", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Verdena", Font.PLAIN, 12), SPLITTER_BORDER_COLOR));
        panReportHeader.setBackground(new Color(246, 249, 247));
        panReportHeader.addKeyListener(keyHandler);
        panReportHeader.addMouseListener(mouseHandler);
        bandList.add(++bandIndex, "Report Header");
        new DropTarget(panReportHeader, DnDConstants.ACTION_COPY_OR_MOVE, this);
        if(groupList != null && groupList.size() > 0)
        {
            // oldgroupList is a view over groupList, not a copy.
            oldgroupList = groupList.subList(0, groupList.size());
            setGroupHeaderPanels();
        }
        panItemBand = new JPanel(null);
        panItemBand.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Item Band", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Verdena", Font.PLAIN, 12), SPLITTER_BORDER_COLOR));
        panItemBand.setBackground(new Color(246, 249, 247));
        panItemBand.addKeyListener(keyHandler);
        panItemBand.addMouseListener(mouseHandler);
        bandList.add(++bandIndex, "Item Band");
        new DropTarget(panItemBand, DnDConstants.ACTION_COPY_OR_MOVE, this);
        if(groupList != null)
        {
            oldgroupList = groupList.subList(0, groupList.size());
            setGroupFooterPanels();
        }
        panReportFooter = new JPanel(null);
        panReportFooter.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Report Footer", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Verdena", Font.PLAIN, 12), SPLITTER_BORDER_COLOR));
        panReportFooter.setBackground(new Color(246, 249, 247));
        panReportFooter.addKeyListener(keyHandler);
        panReportFooter.addMouseListener(mouseHandler);
        bandList.add(++bandIndex, "Report Footer");
        new DropTarget(panReportFooter, DnDConstants.ACTION_COPY_OR_MOVE, this);
        panPageFooter = new JPanel(null);
        panPageFooter.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Page Footer", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Verdena", Font.PLAIN, 12), SPLITTER_BORDER_COLOR));
        panPageFooter.setBackground(new Color(246, 249, 247));
        panPageFooter.addKeyListener(keyHandler);
        panPageFooter.addMouseListener(mouseHandler);
        bandList.add(++bandIndex, "Page Footer");
        new DropTarget(panPageFooter, DnDConstants.ACTION_COPY_OR_MOVE, this);
        if(reportProperties.isWatermark())
        {
            bandList.add(++bandIndex, "Watermark");
        }
    }

    private void createClipboard()
    {
        // mkdir creates only the last folder; its parent is user.home.
        File file = new File(clipboard);
        if(!file.exists())
        {
            file.mkdir();
        }
    }

    private void setGroupHeaderPanels()
    {
        try
        {
            if(groupList != null)
            {
                int size = groupList.size();
                if(size > 0)
                {
                    panGroupHeader = new JPanel[size];
                    for(int i = 0; i < size; i++)
                    {
                        // the first group is the main group, the rest are sub groups
                        if(i == 0)
                        {
                            panGroupHeader[i] = new JPanel(null);
                            panGroupHeader[i].setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true),
                                    "Group Header_" + (String)groupList.get(i), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                    new Font("Verdena", Font.PLAIN, 12), SPLITTER_BORDER_COLOR));
                            panGroupHeader[i].setBackground(new Color(246, 249, 247));
                            panGroupHeader[i].addKeyListener(keyHandler);
                            panGroupHeader[i].addMouseListener(mouseHandler);
                            bandList.add(++bandIndex, "Group Header_" + (String)groupList.get(i));
                            new DropTarget(panGroupHeader[i], DnDConstants.ACTION_COPY_OR_MOVE, this);
                        }
                        else
                        {
                            panGroupHeader[i] = new JPanel(null);
                            panGroupHeader[i].setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true),
                                    "Sub Group Header_" + (String)groupList.get(i), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                    new Font("Verdena", Font.PLAIN, 12), SPLITTER_BORDER_COLOR));
                            panGroupHeader[i].setBackground(new Color(246, 249, 247));
                            panGroupHeader[i].addKeyListener(keyHandler);
                            panGroupHeader[i].addMouseListener(mouseHandler);
                            bandList.add(++bandIndex, "Sub Group Header_" + (String)groupList.get(i));
                            new DropTarget(panGroupHeader[i], DnDConstants.ACTION_COPY_OR_MOVE, this);
                        }
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private LinkedHashMap groupStatusMap;
    private JPanel destination; // holds the destination composite panel
    DrawObject source;
    private JPanel panWatermark;
    private JPanel[] panGroupFooter; // holds the group footer tabs
    private int pageWidth = 600, pageHeight = 800;
    List selectedElements;
    private Properties errorProperty;
    private List elementList;

    private void setGroupFooterPanels() {
        try {
            if (groupList != null) {
                int size = groupList.size();
                if (size > 0) {
                    panGroupFooter = new JPanel[size];
                    for (int i = 0; i < size; i++) {
                        if (i == 0) {
                            // Null layout, so elements keep the absolute positions stored in their
                            // beans.
                            panGroupFooter[i] = new JPanel(null);
                            panGroupFooter[i].setBorder(
                                    new TitledBorder(
                                    new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Group Footer_" + (String) groupList.get(i), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Verdena", Font.PLAIN, 12), SPLITTER_BORDER_COLOR));

                            panGroupFooter[i].setBackground(new Color(246, 249, 247));
                            // Listeners of JPanel drawing area
                            panGroupFooter[i].addKeyListener(keyHandler);
                            panGroupFooter[i].addMouseListener(mouseHandler);
                            // The footer is inserted at a running position in bandList rather than
                            // appended, so the band order shown follows bandIndex. An index past
                            // the list end throws and ends the loop through the catch.
                            bandList.add(++bandIndex, "Group Footer_" + (String) groupList.get(i));
                            // New Drop Target for panel
                            new DropTarget(panGroupFooter[i], DnDConstants.ACTION_COPY_OR_MOVE, this);
                        } else {
                            panGroupFooter[i] = new JPanel(null);
                            panGroupFooter[i].setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Sub Group Footer_" + (String) groupList.get(i), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Verdena", Font.PLAIN, 12), SPLITTER_BORDER_COLOR));
                            panGroupFooter[i].setBackground(new Color(246, 249, 247));
                            // Listeners of JPanel drawing area
                            panGroupFooter[i].addKeyListener(keyHandler);
                            panGroupFooter[i].addMouseListener(mouseHandler);
                            bandList.add(++bandIndex, "Sub Group Footer_" + (String) groupList.get(i));
                            // New Drop Target for panel
                            new DropTarget(panGroupFooter[i], DnDConstants.ACTION_COPY_OR_MOVE, this);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches only the direct children of the root and returns the first band whose name matches,
     * or null if none does. It also resets the tree background on every call.
     */
    private HierarchyNode getNode4(String bandName) {
        // root is root of Bands Tree
        HierarchyNode root = (HierarchyNode) bandsTree.getModel().getRoot();
        bandsTree.setBackground(new Color(246, 249, 247));
        HierarchyNode node = null;
        // Number of child nodes
        int children = root.getChildCount();
        for (int i = 0; i < children; i++) {
            // Get node names one by one and compare with band name given
            // bandName is a band like 'Title', 'Item Band' etc
            String name = ((ReportInfo) ((HierarchyNode) root.getChildAt(i)).getUserObject()).getName();
            if (bandName.equals(name)) {
                node = (HierarchyNode) root.getChildAt(i);
                break;
            }
        }
        return node;
    }

    private void transferNodes(HierarchyNode from, HierarchyNode to) {
        int size = from.getChildCount();
        for (int j = 0; j < size; j++) {

            ElementBean element = ((ReportInfo) (((HierarchyNode) from.getChildAt(j)).getUserObject())).getElement();
            ReportInfo ri = new ReportInfo(element.getElementID(), element.getElementName(), true);
            ri.setElement(element);
            to.add(new HierarchyNode(ri));
        }
    }

    private void addGroupNodes(HierarchyNode root) {
        try {
            if (groupList != null) {
                int size = groupList.size();
                HierarchyNode newnode = null;
                HierarchyNode oldHeader = null, oldFooter = null;

                for (int i = 0; i < size; i++) {
                    String key = groupList.get(i).toString();
                    String value = groupStatusMap.get(key).toString();
                    if ("NEW".equals(value)) {
                        if (i == 0) {
                            // Tree band names must match the panel titles and bandList entries
                            // exactly ("Group Header_" + key for the first group), because
                            // getNode4 and setDestination look bands up by this text.
                            root.add(new HierarchyNode(new ReportInfo(7, "Group Header_" + key, false)));
                            root.add(new HierarchyNode(new ReportInfo(7, "Group Footer_" + (String) groupList.get(i), false)));
                        } else {
                            root.add(new HierarchyNode(new ReportInfo(7, "Sub Group Header_" + key, false)));
                            root.add(new HierarchyNode(new ReportInfo(7, "Sub Group Footer_" + key, false)));
                        }

                    } else if ("UPDATE".equals(value)) {
                        // An UPDATE key has to be present in oldgroupList: indexOf would give -1
                        // and get(-1) throws, which ends the whole loop through the catch below.
                        // Because indexOf matched on equals, oldkey is the same text as key.
                        int oldpos = oldgroupList.indexOf(key);
                        String oldkey = oldgroupList.get(oldpos).toString();

                        HierarchyNode myHeaderNode = null, myFooterNode = null;
                        // Only position 0 is named "Group"; every later position is "Sub Group".
                        // When a group moves into or out of position 0, the old band nodes are
                        // looked up with the prefix of the old position and the new nodes get the
                        // prefix of the new one.
                        if (i == 0 && oldpos != 0) {
                            // Old nodes are looked up before the new ones are appended. getNode4
                            // returns the first match and root.add appends at the end, so the old
                            // node is found even when the old and new names are identical.
                            oldHeader = getNode4("Sub Group Header_" + oldkey);
                            myHeaderNode = new HierarchyNode(new ReportInfo(7, "Group Header_" + key, false));
                            root.add(myHeaderNode);
                            oldFooter = getNode4("Sub Group Footer_" + oldkey);
                            myFooterNode = new HierarchyNode(new ReportInfo(7, "Group Footer_" + key, false));
                            root.add(myFooterNode);
                        } else if (i != 0 && oldpos == 0) {
                            oldHeader = getNode4("Group Header_" + oldkey);
                            myHeaderNode = new HierarchyNode(new ReportInfo(7, "Sub Group Header_" + key, false));
                            root.add(myHeaderNode);
                            oldFooter = getNode4("Group Footer_" + oldkey);
                            myFooterNode = new HierarchyNode(new ReportInfo(7, "Sub Group Footer_" + key, false));
                            root.add(myFooterNode);
                        } else {
                            oldHeader = getNode4("Sub Group Header_" + oldkey);
                            myHeaderNode = new HierarchyNode(new ReportInfo(7, "Sub Group Header_" + key, false));
                            root.add(myHeaderNode);
                            oldFooter = getNode4("Sub Group Footer_" + oldkey);
                            myFooterNode = new HierarchyNode(new ReportInfo(7, "Sub Group Footer_" + key, false));
                            root.add(myFooterNode);
                        }
                        // The moved elements are rebuilt as new ReportInfo nodes that share the
                        // same ElementBean, so element settings carry over. Only after that is the
                        // old band node dropped from the root.
                        transferNodes(oldHeader, myHeaderNode);
                        root.remove(oldHeader);
                        transferNodes(oldFooter, myFooterNode);
                        root.remove(oldFooter);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeGroupNodes(HierarchyNode root) {
        HierarchyNode node = null;
        if (oldgroupList != null) {
            int size = oldgroupList.size();
            int status = groupStatusMap.size();
            for (int i = 0; i < size; i++) {
                String key = (String) oldgroupList.get(i);
                // Every old group key needs a status entry; a missing one makes get return null
                // and throws out of this method, since there is no catch here.
                String value = groupStatusMap.get(key).toString();
                if ("DELETED".equals(value)) {
                    // The prefix follows the group's old position, because the tree still holds
                    // the nodes named for that position.
                    if (i == 0) {
                        node = getNode4("Group Header_" + key);
                        if (node != null) {
                            root.remove(node);
                        }
                        node = getNode4("Group Footer_" + key);
                        if (node != null) {
                            root.remove(node);
                        }
                    } else {
                        node = getNode4("Sub Group Header_" + key);
                        if (node != null) {
                            root.remove(node);
                        }
                        node = getNode4("Sub Group Footer_" + key);
                        if (node != null) {
                            root.remove(node);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reset the borders of all draw objects in the destination band.
     */
    final void resetDestinationBorders() {
        // Requires every DrawObject id to have a node in the bands tree. Borders go back to width
        // 1 (or an empty titled border), which removes the width-2 selection highlight set in
        // showDestination.
        if (destination != null && destination.getComponents() != null) {
            Component[] comps = destination.getComponents();
            int size = comps.length;
            for (int i = 0; i < size; i++) {
                if (comps[i] instanceof DrawObject) {
                    DrawObject drawObj = (DrawObject) comps[i];
                    HierarchyNode node = getBandsTreeNode(drawObj.getId());
                    ElementBean element = ((ReportInfo) (node.getUserObject())).getElement();

                    if (element.getFormat().isOutlined()) {
                        // If element is outlined use same border color
                        drawObj.setBorder(new LineBorder(element.getFormat().getBorderColor(), 1));
                    } else {
                        drawObj.setBorder(new TitledBorder(""));
                    }
                }
            }
        }
    }

    /**
     * Request focus on the first selected element.
     */
    final void requestFocusSE() {
        // Only the first selected element gets focus, matched by element id. destination must
        // already be set.
        if (selectedElements != null && selectedElements.size() != 0) {
            Component[] comps = destination.getComponents();
            int size = comps.length;
            for (int i = 0; i < size; i++) {
                if (comps[i] instanceof DrawObject) {
                    if (((DrawObject) comps[i]).getId() == ((ReportInfo) ((HierarchyNode) selectedElements.get(0)).getUserObject()).getElement().getElementID()) {
                        ((DrawObject) comps[i]).requestFocus();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Height needed to show all elements of the given band node.
     */
    private int getHeight4Node(HierarchyNode node) {
        // The height is the lowest element bottom (row + height) plus 25. For elements at row 10
        // with height 20 and at row 40 with height 30, it gives 70 + 25 = 95. A null or empty band
        // gets 100.
        HierarchyNode temp = null;
        int height = 0;
        int compHeight = 0;
        if (node != null) {
            int children = node.getChildCount();
            for (int i = 0; i < children; i++) {
                temp = (HierarchyNode) node.getChildAt(i);
                compHeight = (int) ((ReportInfo) (temp.getUserObject())).getElement().getRow() + (int) ((ReportInfo) (temp.getUserObject())).getElement().getHeight();
                if (height < compHeight) {
                    height = compHeight;
                }
            }
        }
        if (height != 0) {
            height += 25;
        } else {
            height = 100;
        }
        return height;
    }

    /**
     * Set Panels to the top and bottom in split given.
     *
     * @param height Divider location of split
     * @param source SplitPane
     * @param top    Top panel
     * @param bottom Bottom panel
     */
    private void setTopBottomComponents(
            int height, JSplitPane source, JComponent top, JComponent bottom) {
        source.setDividerSize(12);
        source.setDividerLocation(height);
        source.setTopComponent(top);
        source.setBottomComponent(bottom);
    }

    private void setTopBottomComponents(
            String bandName, JSplitPane source, JPanel top, JComponent bottom) {
        // setPanel4Node throws on a band name with no tree node. The catch leaves this split pane
        // without its divider or components.
        try {
            HierarchyNode node = getNode4(bandName);
            int height = getHeight4Node(node);
            setPanel4Node(top, node);
            source.setDividerSize(12);
            source.setDividerLocation(height);
            source.setTopComponent(top);
            source.setBottomComponent(bottom);
        } catch (Exception e) {
        }
    }

    /**
     * Show Bands on Split panes
     */
    final void showReport() {
        initPanels();
        setPageDimension();
        HierarchyNode root = null;
        HierarchyNode node = null;
        try {
            int row = 0;
            int height = 0;
            int splitIndex = 0;
            root = (HierarchyNode) bandsTree.getModel().getRoot();
            // The bands are chained through nested split panes. With three bands, mainSplitter
            // holds band 0 over split[0], split[0] holds band 1 over split[1], and split[1] holds
            // band 2 with no bottom. split therefore needs at least bandList.size() - 1 entries,
            // which initPanels and setPageDimension (via initSplit) must create first.
            for (int i = 0; i < bandList.size(); i++) {
                if (i == 0) {
                    setTopBottomComponents(bandList.get(i).toString(), mainSplitter, getPanel(bandList.get(i).toString()), split[splitIndex]);
                } else if (i == (bandList.size() - 1)) {
                    setTopBottomComponents(bandList.get(i).toString(), split[splitIndex], getPanel(bandList.get(i).toString()), null);
                } else {
                    setTopBottomComponents(bandList.get(i).toString(), split[splitIndex], getPanel(bandList.get(i).toString()), split[++splitIndex]);
                }
            }
            root = null;
            node = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            root = null;
            node = null;
        }
    }

    private void setPanel4Node(JPanel pan, HierarchyNode parentNode) {
        // The panel is cleared first so that showing the band again does not stack duplicate draw
        // objects.
        pan.removeAll();
        int children = parentNode.getChildCount();
        DrawObject obj = null;
        int elementType = 0;
        for (int i = 0; i < children; i++) {
            ElementBean element = ((ReportInfo) (((HierarchyNode) parentNode.getChildAt(i)).getUserObject())).getElement();
            elementType = element.getType();
            elementList.add(element.getElementName());
            obj = getDrawObject(element);
            obj.removeMouseListener(mouseHandler);
            obj.removeMouseMotionListener(mouseHandler);
            pan.add(obj);
        }
        pan.updateUI();
    }

    /**
     * Set where elements should be added
     */
    final void setDestination(String bandName) {
        if (bandName.equals("Report Footer")) {
            destination = panReportFooter;
        } else if (bandName.equals("Report Header")) {
            destination = panReportHeader;
        } else if (bandName.equals("Page Footer")) {
            destination = panPageFooter;
        } else if (bandName.equals("Page Header")) {
            destination = panPageHeader;
        } else if (bandName.equals("Item Band")) {
            destination = panItemBand;
        } else if (bandName.equals("Watermark")) {
            destination = panWatermark;
        } else if (groupList != null) {
            int size = groupList.size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    if (bandName.equals("Group Header_" + (String) groupList.get(i))) {
                        destination = panGroupHeader[i];
                    } else if (bandName.equals("Group Footer_" + (String) groupList.get(i))) {
                        destination = panGroupFooter[i];
                    }
                } else {
                    if (bandName.equals("Sub Group Header_" + (String) groupList.get(i))) {
                        destination = panGroupHeader[i];
                    } else if (bandName.equals("Sub Group Footer_" + (String) groupList.get(i))) {
                        destination = panGroupFooter[i];
                    }
                }
            }
        }
    }

    /*
     * Show the elements of the given band node on the destination panel
     */
    final void showDestination(HierarchyNode node) {
        try {
            destination.removeAll();
            DrawObject doObj = null;
            ElementBean element = null;
            int children = node.getChildCount();
            for (int i = 0; i < children; i++) {
                element = ((ReportInfo) (((HierarchyNode) node.getChildAt(i)).getUserObject())).getElement();
                doObj = getDrawObject(element);
                destination.add(doObj);
                // Selected elements get a width-2 border. If several are selected, source ends up
                // built from the last of them.
                if (selectedElementIndex(element.getElementID()) != -1) {
                    source = getDrawObject(element);
                    if (element.getFormat().isOutlined()) {
                        // If element is outlined use same border color
                        doObj.setBorder(new LineBorder(element.getFormat().getBorderColor(), 2));
                    } else {
                        doObj.setBorder(new LineBorder(Color.BLACK, 2));
                    }
                }
            }
            setPageDimension();
            srpPreview.updateUI();

            // Focus the selected element in the Preview Area.
            requestFocusSE();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set Split Dimension
     */
    private void setSplitDimension() {
        Dimension dim = new Dimension(pageWidth, pageHeight);
        if (split != null) {
            int size = split.length;
            // The minimum is one page; the preferred height is three pages. For 600 x 800 that is
            // 600 x 2400.
            mainSplitter.setMinimumSize(dim);
            mainSplitter.setPreferredSize(new Dimension(pageWidth, pageHeight * 3));
            for (int i = 0; i < size; i++) {
                split[i].setMinimumSize(dim);
                split[i].setPreferredSize(new Dimension(pageWidth, pageHeight * 3));
            }
        }
    }

    /**
     * Set Page Dimension
     */
    private void setPageDimension() {
        PageFormatFactory pfFactory = PageFormatFactory.getInstance();
        Paper paper = null;
        // Page size from the report properties
        if (reportProperties.getPaper().equals("Custom Page")) {
            paper = pfFactory.createPaper(reportProperties.getPageWidth(), reportProperties.getPageHeight());
        } else {
            paper = pfFactory.createPaper(reportProperties.getPaper());
        }
        // Landscape swaps the paper sides. Paper 500 wide and 700 high gives pageWidth 700 and
        // pageHeight 500. The int casts drop fractional points.
        if (reportProperties.getOrientation() == java.awt.print.PageFormat.LANDSCAPE) {
            pageWidth = (int) paper.getHeight();
            pageHeight = (int) paper.getWidth();
        } else {
            pageHeight = (int) paper.getHeight();
            pageWidth = (int) paper.getWidth();
        }
        // initSplit has to run before setSplitDimension, which sizes whatever split array exists.
        initSplit();
        setSplitDimension();
    }

    /**
     * Enable/Disable dimension values
     *
     * @param yesNo When true enabled table
     */
    private void enableDisableDim(boolean yesNo) {
        tblDimensions.setEnabled(yesNo);
    }

    /**
     * Add an ElementBean to specified band
     *
     * @param elementType Type of ElementBean
     */
    private void addElement2Band(int elementType) {
        try {
            String data = "";
            String fileName = null;
            String computePercentageOn = "Default";

            // Get current selection
            HierarchyNode hn = bandsTree.getSelectedNode();

            // Elements cannot be added to the Report Tree itself
            if (hn != null && "Report Tree".equals(((ReportInfo) hn.getUserObject()).getName())) {
                JOptionPane.showMessageDialog(this, errorProperty.getProperty("ERROR2"));
                //Display error message and return
                return;
            }

            // Types 4, 22 and 8 to 14 skip the file branch; of these only 14 needs extra input.
            if (elementType != RTConstants.ELEMENT_BEAN_DATA_FIELD && elementType != RTConstants.ELEMENT_BEAN_GROUP_COUNT && (elementType < RTConstants.ELEMENT_BEAN_SUM || elementType > RTConstants.ELEMENT_BEAN_PERCENTAGE)) {
                // element is an image
                if (elementType == RTConstants.ELEMENT_BEAN_PICTURE) {
                    JFileChooser jfc = null;
                    try {
                        // Get image from JFileChooser dialog
                        ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("OPEN");
                        dummy.setIconImage(icon.getImage());
                        jfc = new JFileChooser(getClass().getResource(
                                "/resources").getPath());
                        // Cancelling the chooser adds no element. An exception inside this block
                        // is swallowed, and the element is then added with a null file name.
                        if (jfc.showOpenDialog(dummy)
                                != JFileChooser.APPROVE_OPTION) {
                            jfc = null;
                            return;
                        }
                        fileName = jfc.getSelectedFile().getAbsolutePath();
                    } catch (Exception e) {
                    } finally {
                        jfc = null;
                    }
                }
            } else if (elementType == RTConstants.ELEMENT_BEAN_PERCENTAGE) {
                // Percentage element, so Compute On should be set.
                computePercentageOn = computeOn();
                // A null answer means the Compute On choice was cancelled, so no element is added.
                if (computePercentageOn == null) {
                    return;
                }
            }
            // Add element to tree and to band panel
            HashMap map = new HashMap();
            // initAndAddElement reads these keys, so the names must stay in step with it.
            map.put("BAND", hn);
            map.put("TYPE", new Integer(elementType));
            map.put("DATA", data);
            map.put("FILENAME", fileName);
            map.put("COMPUTEON", computePercentageOn);
            initAndAddElement(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String reportName = "Untitled"; /*Name given in save and save as*/
    private String serverreportName = "Untitled";
    /**
     * Last ID handed out. It is incremented before use, so the first pasted copy gets 1.
     */
    private long doID = 0;
    private TableModel tableModel; // the report's table model
    private TableModel headerTableModel;
    private TableModel footerTableModel;
    private ChartElementBean chartElementBean;
    private boolean modified = false;
    private String saveloadFileName; /*Name given in filechooser for loading and saving*/
    private FileNameDialogUI fd;
    private TreeBuilderFrame tbf;
    private int mouseXX;
    private int mouseYY;
    /**
     * Preview state. It is built when the preview tab is selected and set back to null when
     * another tab is chosen.
     */
    private JFreeReport report;
    private PreviewFrame frame;
    private PreviewProxyBase base;
    private String default_Title;

    private EnvironmentVariables env = new EnvironmentVariables();

    /**
     * Read once, when the frame is constructed. If it is null, StringBuffer.append writes the text
     * "null" at the start of the migration path.
     */
    private String envStr = (String) env.get("IIE_HOME");
    private StringBuffer dataNotFound;
    private JPanel designPreviewPanel;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane reportsTab;

    /**
     * Builds an element from the drop map (DATA, COMPUTEON, FILENAME, TYPE) at the last mouse
     * position and adds it to both the design panel and the selected band. A null map does
     * nothing, and exceptions are printed and swallowed.
     */
    final void initAndAddElement(HashMap map) {
        HierarchyNode hn = null;
        ReportInfo ri = null;

        try {
            if (map != null) {
                hn = bandsTree.getSelectedNode();
                // A selected leaf is an element, so the new element goes into its parent band.
                if (hn.isLeaf()) {
                    hn = (HierarchyNode) hn.getParent();
                }

                String data = (String) map.get("DATA");
                String computePercentageOn = (String) map.get("COMPUTEON");
                String fileName = (String) map.get("FILENAME");
                int elementType = ((Integer) map.get("TYPE")).intValue();

                Point point = new Point(mouseXX, mouseYY);

                // Shift the drop point until it no longer lands on an existing element
                while ((destination.getComponentAt(point) != null) && (!(destination.getComponentAt(point) instanceof JPanel))) {
                    point.setLocation(point.getX() + 10, point.getY() + 10);
                }


                ElementBean element = new ElementBean();

                // Pre-increment keeps IDs unique within the template, because setID leaves doID at
                // the highest ID in use.
                element.setElementID(++doID);
                element.setType(elementType);
                element.setElementName(element.toString() + element.getElementID());

                element.setCol(point.getX());
                element.setRow(point.getY());


                element.setComputeOn(computePercentageOn);
                element.setFilename(fileName);

                element.setLocked(false);
                element.setDataType("String"); // Default Data Type is set to String

                if ((elementType == RTConstants.ELEMENT_BEAN_DATE) || (elementType == RTConstants.ELEMENT_BEAN_PAGE_NO) || (elementType == RTConstants.ELEMENT_BEAN_PAGE_TOTAL)
                        || (elementType == RTConstants.ELEMENT_BEAN_DATA_FIELD) || (elementType == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) || (elementType == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT)
                        || (elementType == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT) || (elementType == RTConstants.ELEMENT_BEAN_GROUP_COUNT) || ((elementType >= RTConstants.ELEMENT_BEAN_SUM) && (elementType <= RTConstants.ELEMENT_BEAN_PERCENTAGE))) {
                    element.setElementText(element.toString() + doID);
                } else if (elementType == RTConstants.ELEMENT_BEAN_LABEL) {
                    element.setElementText(element.toString() + doID);
                    element.setMultiLine(false);
                } else if (elementType == RTConstants.ELEMENT_BEAN_BAR_CHART || elementType == RTConstants.ELEMENT_BEAN_LINE_CHART || elementType == RTConstants.ELEMENT_BEAN_PIE_CHART) {
                    element.setChart(chartElementBean);
                }

                if (element.getType() == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT || element.getType() == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT || element.getType() == RTConstants.ELEMENT_BEAN_ITEM_COUNT || element.getType() == RTConstants.ELEMENT_BEAN_GROUP_COUNT) {
                    element.setGroupName("Default");
                }
                // Types 11 and 22 default to Number here; data bound below may override this, and
                // the function block further down sets Number again.
                if ((elementType == RTConstants.ELEMENT_BEAN_ITEM_COUNT) || (elementType == RTConstants.ELEMENT_BEAN_GROUP_COUNT)) {
                    element.setDataType("Number");
                }


                // An empty DATA means no field is bound, so data falls back to the element's own
                // name. A non-empty value is looked up as a parameter for type 3 and as a
                // dataFieldsMap key for the rest.
                if (!data.equals("")) {
                    element.setData(data);
                    element.setElementText(data);
                    if (elementType == RTConstants.ELEMENT_BEAN_LABEL)
                    {
                        element.setDataType(getDataType(Integer.parseInt(getKeyDataType(data))));
                    } else {
                        element.setDataType(dataFieldsMap.get(data).toString());
                    }
                } else {
                    element.setData(element.toString());
                }


                ElementFormatBean efb = new ElementFormatBean();

                // Font defaults come from the toolbar combos; the size entry must parse as an int.
                efb.setFontFace(this.cboFontName.getSelectedItem().toString());
                efb.setFontSize(Integer.parseInt(this.cboFontSize.getSelectedItem().toString()));

                // Type 18 is outlined on black and later drawn non-opaque; other types start with
                // no outline and no fill.
                if (elementType == RTConstants.ELEMENT_BEAN_RECTANGLE) {
                    efb.setOutlined(true);
                    efb.setBackground(Color.BLACK);
                } else {
                    efb.setOutlined(false);
                    efb.setFilledin(false);
                }

                element.setFormat(efb);

//Additional data fields

                String key = null;
                // Registers the extra data field under the key element.toString() + doID + a type
                // suffix. This runs after all data-type assignments above, so
                // putDataFields/putExtraDataFields get the final type.
                if (elementType == RTConstants.ELEMENT_BEAN_ITEM_COUNT || (elementType >= RTConstants.ELEMENT_BEAN_GROUP_COUNT && elementType <= RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT) || (elementType >= RTConstants.ELEMENT_BEAN_SUM && elementType <= RTConstants.ELEMENT_BEAN_PERCENTAGE)) {
                    element.setDataType("Number"); // Default data type for a number function is Number

                    key = element.toString() + doID + "_FUNCTION";
                } else if (elementType == RTConstants.ELEMENT_BEAN_DATE)
                {
                    key = element.toString() + doID + "Date_Function";
                    element.setDataType("Date");
                } else if (elementType == RTConstants.ELEMENT_BEAN_PAGE_NO || elementType == RTConstants.ELEMENT_BEAN_PAGE_TOTAL) {
                    key = element.toString() + doID + "_TextFormatExpression";
                } else if (elementType == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD) {
                    element.setElementText(element.toString() + doID);
                    element.setData(element.toString() + doID);
                    element.setFlagType("String");
                    key = element.toString() + doID + "Condition_Expression";
                } else if (elementType == RTConstants.ELEMENT_BEAN_SHELL) {
                    element.setElementText(element.toString() + doID);
                    element.setData(element.toString() + doID);
                    element.setBeanShellDataType(1);
                    key = element.toString() + doID + "Condition_Expression";
                } else if (elementType == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
                    element.setData(element.toString() + doID);
                }

                if (key != null) {
                    putDataFields(key, element.getDataType());
                    putExtraDataFields(key, element.getDataType());
                }


                // getDrawObject may resize the element (images, types 6 and 7), so the bounds are
                // taken from the element after that call.
                DrawObject drawObject = getDrawObject(element);
                drawObject.setBounds((int) element.getCol(), (int) element.getRow(), (int) element.getWidth(), (int) element.getHeight());
                destination.add(drawObject);

                // The tree node carries the same doID as the DrawObject, which is how setID and
                // selection highlighting find it again.
                ri = new ReportInfo(doID, element.getElementName(), true);
                ri.setElement(element);
                hn.add(new HierarchyNode(ri));
                modified = true;
                bandsTree.updateUI();
                mainSplitter.updateUI();

                initStyle();
                initTable(element);
                elementList.add(element.getElementName());
                
                 hn = null;ri = null;
            }
        } catch (Exception e) 
                {
            	e.printStackTrace();
            	
            	hn = null;ri = null;
            } finally {
                hn = null;
                ri = null;
            }
    }

    /**
     * Returns "Report" when there are no groups or the dialog throws, null when the user cancels,
     * and otherwise the chosen group.
     */
    public String computeOn() {
        String computeOn = new String("Report");
       ComputePercentageUI cpui;
        try {


            if (groupList != null) {
                cpui = new ComputePercentageUI(this, true, groupList);
                Dimension framesize = getCenteredLocation(cpui);
                cpui.setLocation(framesize.width, framesize.height);

                if (cpui.showUI()) {
                    computeOn = cpui.getComputeOn();
                } else {
                    return null;
                }
            }




        } catch (Exception e) {
 		   cpui = null;
        }finally{
        	cpui = null;
        }
        return computeOn;
    }


 /**
  * Renders an element as an HTML label. Text is used first, then data, then "Field Not Set".
  * Exceptions leave the object partly formatted.
  */
 private void setFormatDrawObject(DrawObject obj, ElementBean element) {
        ElementFormatBean efb;
        try {


            efb = element.getFormat();
            String label = "Field Not Set";
            source = obj;


            if (element.getElementText() != null) {
                // Newlines become <BR> because the label is shown as HTML, where raw newlines
                // would collapse.
                label = element.getElementText().replaceAll("\n", "<BR>");
            } else if (element.getData() != null) {
                label = element.getData().replaceAll("\n", "<BR>");
            }

            int elementType = element.getType();



//Set Icon for the Report Element
            obj.setIcon(ImageIconLocator.getImageIconLocatorInstance().getImageIcon(elementType));

            // With both flags set, strike wraps the underline.
            if (efb.isStrikeThrough() && efb.isUnderlined()) {
                label = "<u>" + label + "</u>";
                label = "<strike>" + label + "</strike>";
            } else if (efb.isStrikeThrough()) {
                label = "<strike>" + label + "</strike>";
            } else if (efb.isUnderlined()) {
                label = "<u>" + label + "</u>";
            }



            obj.setText("<HTML>" + label + "</HTML>");

            obj.setFont(new Font(efb.getFontFace(), efb.getFontStyle(), efb.getFontSize()));

            if (efb.getAlignedH().equals(ElementAlignment.LEFT)) {
                obj.setHorizontalAlignment(SwingConstants.LEFT);
            } else if (efb.getAlignedH().equals(ElementAlignment.RIGHT)) {
                obj.setHorizontalAlignment(SwingConstants.RIGHT);
            } else if (efb.getAlignedH().equals(ElementAlignment.CENTER)) {
                obj.setHorizontalAlignment(SwingConstants.CENTER);
            }

            if (efb.getAlignedV().equals(ElementAlignment.TOP)) {
                obj.setVerticalAlignment(SwingConstants.TOP);
            } else if (efb.getAlignedV().equals(ElementAlignment.BOTTOM)) {
                obj.setVerticalAlignment(SwingConstants.BOTTOM);
            } else if (efb.getAlignedV().equals(ElementAlignment.MIDDLE)) {
                obj.setVerticalAlignment(SwingConstants.CENTER);
            }

            obj.setBackground(new Color(246, 249, 247));
            obj.setForeground(efb.getTextColor());
            // Type 18 stays transparent so only its outline shows; other types paint the default
            // light background unless filled in.
            if (element.getType() != RTConstants.ELEMENT_BEAN_RECTANGLE) {
                obj.setOpaque(true);
            } else {
                obj.setOpaque(false);
            }
            if (efb.isFilledin()) {
                obj.setBackground(efb.getBackground());
            }

            if (efb.isOutlined()) {
                obj.setBorder(new LineBorder(efb.getBorderColor(), 1));
            }
        } catch (Exception e) {
             efb = null;
        } finally {
            efb = null;
        }
    }

    /**
     * Creates the panel view of an element with key and mouse handlers attached. The selected leaf
     * whose ID matches gets a highlight border: its own outline colour if outlined, else 2 px
     * black. All others get an empty titled border.
     */
    final DrawObject getDrawObject(ElementBean element) {
        DrawObject obj = new DrawObject(element.getElementID());
        HierarchyNode node = bandsTree.getSelectedNode();
        obj.addKeyListener(keyHandler);
        obj.addMouseListener(mouseHandler);
        obj.addMouseMotionListener(mouseHandler);
        if ((node != null) && (node.isLeaf()) && ((((ReportInfo) node.getUserObject()).getElement().getElementID()) == element.getElementID())) {
            if (element.getFormat().isOutlined()) {
                obj.setBorder(new LineBorder(element.getFormat().getBorderColor(), 1));
            } else {
                obj.setBorder(new LineBorder(Color.BLACK, 2));
            }
        } else {
            obj.setBorder(new TitledBorder(""));
        }

        // Image elements take their size from the image file. Types 7 and 6 are forced to 2 px
        // wide or tall, and only other types get text formatting.
        if (element.getType() == RTConstants.ELEMENT_BEAN_PICTURE) // Image element
        {
            Icon icon = new ImageIcon(element.getFilename());
            obj.setIcon(icon);
            element.setWidth(icon.getIconWidth());
            element.setHeight(icon.getIconHeight());
        } else if (element.getType() == RTConstants.ELEMENT_BEAN_VERTICAL_LINE) {
            element.setWidth(2);
        } else if (element.getType() == RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE) {
            element.setHeight(2);
        } else {
            setFormatDrawObject(obj, element);
        }

        obj.setBounds((int) element.getCol(), (int) element.getRow(), (int) element.getWidth(), (int) element.getHeight());

        return obj;

    }

    /**
     * Delegates fetching the template named serverreportName to a TreeBuilderFrame; firstSave is
     * false here, while local loads set it true.
     */
    public void loadReportFromServer() {
        String xmlString = "";
        Map params = new HashMap();
        ClientContext.getInstance().setServer(false);
        params.put("clcon", ClientContext.getInstance());

        System.out.println("Server Template Name:" + serverreportName);
        tbf = new TreeBuilderFrame(xmlString, this);
        tbf.getMenuTree("loadReport", serverreportName);
        fd.firstSave = false;
    }

    /**
     * Loads a template either from the local Clientside folder under
     * IIE_HOME/FileServer/<group><role><user>/ReportTemplates or from the object a server fetch
     * supplies. Cancelling the chooser or a null server template returns with the design
     * unchanged.
     */
    public void loadReport(boolean isServer, Object rptTemplate) {
        Object obj = null;
        JFileChooser jfc = null;
        try {

            if (!isServer) {
                ClientContext context = ClientContext.getInstance();
                InputStream in = getClass().getResourceAsStream("/repAppServer.properties");
                Properties property = new Properties();
                property.load(in);
                String path = this.envStr + File.separatorChar + "FileServer" + File.separatorChar + context.getGroupID() + context.getRoleName() + context.getUserID() + File.separatorChar + "ReportTemplates" + File.separatorChar + "Clientside";


                if (rptTemplate == null) {
                    jfc = new JFileChooser(path);
                    ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("OPEN");
                    dummy.setIconImage(icon.getImage());
                    if (jfc.showOpenDialog(dummy) != JFileChooser.APPROVE_OPTION) {
                        jfc = null;
                        obj = null;

                        return;
                    }
                    obj = RnWReportTemplate.read(jfc.getSelectedFile().getAbsolutePath());
                    jfc.getSelectedFile().getName();
                    // The "_ClientConfig" suffix is stripped so the title and reportName show the
                    // bare template name.
                    saveloadFileName = (jfc.getName(jfc.getSelectedFile())).replaceAll("_ClientConfig", "");
                } else {
                    obj = rptTemplate;
                    saveloadFileName = reportName.replaceAll("_ClientConfig", "");
                }
                this.setTitle(default_Title + saveloadFileName + "(Local Template)");

                this.reportName = saveloadFileName;
                fd.firstSave = true;

            } else {
                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                tbf = null;
                if (rptTemplate == null) {
                    System.out.println("Template Not Available");
                    jfc = null;
                    obj = null;
                    return;
                }
                this.setTitle(default_Title + serverreportName + "(Server Template)");
                obj = rptTemplate;

            }

            // Anything other than a ReportBean is rejected with ERROR3 and the current design is
            // kept.
            if (obj instanceof ReportBean) {
                resetRT();
                setDesignReportTemplateUI((ReportBean) obj);

                jTabbedPane1.setSelectedComponent(treeFrame);
                reportsTab.setSelectedComponent(srpPreview);

                // Must run after the tree is rebuilt so new elements continue numbering above the
                // loaded IDs.
                setID();
                HierarchyNode root = (HierarchyNode) bandsTree.getModel().getRoot();
                bandsTree.setSelectionPath(new TreePath(root.getPath()));
                reportsTab.updateUI();
            } else {
                JOptionPane.showMessageDialog(null, errorProperty.getProperty("ERROR3"));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            jfc = null;
            obj = null;
        } 
        finally {
        	jfc = null;
        	obj = null;
        }
    }

    public TableModel getTableModel() {
        return tableModel;
    }

    /**
     * Returns null when check4DataExists fails; callers then show dataNotFound. The Report gets
     * this frame's tree, models and maps directly.
     */
    private Report setReport(boolean isDesignTimePreview) {
        if (check4DataExists()) {
            Report rpt = new Report();
            rpt.setBandsTree(bandsTree);
            rpt.setGroupList(groupList);
            rpt.setTableModel(tableModel);
            rpt.setHeaderTableModel(headerTableModel);
            rpt.setFooterTableModel(footerTableModel);
            rpt.setReportProperties(reportProperties);
            rpt.setDataFields(dataFieldsMap);
            rpt.setParameters(paramsMap);
            rpt.showDesignReport(isDesignTimePreview);
            return rpt;
        } else {
            return null;
        }
    }

    /**
     * Replaces the table model, then embeds the preview in a new panel with a floatable toolbar.
     * Returns null after an error dialog when data is missing.
     */
    public JPanel digitalDashBoard(TableModel newTableModel) {
        JPanel previewPanel = new JPanel(new BorderLayout());
        setTableModel(newTableModel);

        Report rpt = setReport(true);

        if (rpt != null) {


            try {
                previewPanel.removeAll();

                report = rpt.getReport();
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                frame = new PreviewFrame(report);
                base = frame.getBase();
                base.setProgressBarEnabled(true);
                base.setProgressDialogEnabled(true);
                base.setToolbarFloatable(true);
                previewPanel.add(base);
                previewPanel.updateUI();
                this.setCursor(Cursor.getDefaultCursor());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return previewPanel;
        } else {

            showError(dataNotFound.toString());
            return null;
        }

    }

    /**
     * A lazily created hidden frame owns the dialog so it can carry the error icon.
     */
    private void showError(String error) {
        if (dummy == null) {
            dummy = new JFrame();
        }

        ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("ERROR");

        dummy.setIconImage(icon.getImage());

        ReportError errorDialog = new ReportError(dummy, true, "Error", error.toString());
        Dimension dim = getCenteredLocation(errorDialog);
        errorDialog.setLocation(dim.width, dim.height);
        errorDialog.show();
    }

    /**
     * On missing data the message is shown in a read-only 75x75 text area inside the preview panel
     * instead of a dialog.
     */
    public void designPreviewReport() {


        Report rpt = setReport(true);

        if (rpt != null) {
            try {
                designPreviewPanel.removeAll();

                report = rpt.getReport();
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                frame = new PreviewFrame(report);
                base = frame.getBase();
                base.setProgressBarEnabled(true);
                base.setProgressDialogEnabled(true);
                base.setToolbarFloatable(false);
                designPreviewPanel.add(base);
                designPreviewPanel.updateUI();
                this.setCursor(Cursor.getDefaultCursor());
            } catch (Exception e) {
            } finally {
                frame = null;
                base = null;
                rpt = null;
            }
        } else {
            designPreviewPanel.removeAll();
            JTextArea errorLabel = new JTextArea(dataNotFound.toString());
            errorLabel.setRows(75);
            errorLabel.setColumns(75);
            errorLabel.setAutoscrolls(true);
            errorLabel.setEditable(false);

            designPreviewPanel.add(errorLabel);
        }
    }

    /**
     * setReport(false) shows the report itself; only the missing-data case is handled here.
     */
    private void previewReport() {
        Report rpt = setReport(false);
        
        if (rpt == null) {
             showError(dataNotFound.toString());
        }
    }

    /**
     * Returns the top-left point that centres UI on screen, raised by 60 px. A
     * 400x300 dialog on a 1280x1024 screen gives (440, 302). An oversized UI is clamped first,
     * giving (0, -60).
     */
    private Dimension getCenteredLocation(Component UI) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = UI.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        frameSize.width = (screenSize.width - frameSize.width) / 2;
        frameSize.height = (screenSize.height - frameSize.height) / 2 - 60;
        return frameSize;
    }

    /**
     * Maps a parameter's JDBC type to "3" for date/time/timestamp and "2" for INTEGER, DOUBLE,
     * FLOAT, NUMERIC or REAL. Everything else, including missing or non-ParameterBean entries,
     * yields "1".
     */
    private String getKeyDataType(String key) {
        String type_Default = "1";
        if ((paramsMap.get(key) == null) || !(paramsMap.get(key) instanceof ParameterBean)) {
            return type_Default;
        }
        ParameterBean paramBean = (ParameterBean) paramsMap.get(key);
        if (paramBean == null) {
            return type_Default;
        }

        int type = paramBean.getDataType();



        if (type == Types.DATE || type == Types.TIME || type == Types.TIMESTAMP) {
            return "3"; //Date Data Type
        } else if ((type == Types.INTEGER) || (type == Types.DOUBLE) || (type == Types.FLOAT) || (type == Types.NUMERIC) || (type == Types.REAL)) {
            return "2"; //Numeric Data Type
        }

        return type_Default;
    }

    /**
     * Recomputes doID as the largest element ID found two levels deep (band nodes and their
     * children). IDs 3, 9 and 4 give 9, so the next new element gets 10. An empty tree leaves 1,
     * so the next ID is 2.
     */
    private void setID() {
        doID = 1;
        HierarchyNode root = (HierarchyNode) bandsTree.getModel().getRoot();
        HierarchyNode node = null;
        int children = 0;
        int nodeChildren = 0;
        long id = 0;
        if (root != null) {
            children = root.getChildCount();
            for (int i = 0; i < children; i++) {
                node = (HierarchyNode) root.getChildAt(i);
                if (node != null) {
                    nodeChildren = node.getChildCount();
                    for (int j = 0; j < nodeChildren; j++) {

                        id = ((ReportInfo) ((HierarchyNode) node.getChildAt(j)).getUserObject()).getElement().getElementID();
                        if (id > doID) {
                            doID = id;
                        }
                    }
                }
            }
        }

    }

    DnDTree columnNameTree;
    
    private boolean resetYesNo;

    private JPopupMenu csPopup = null; // right click report operations

    private JPopupMenu columnTreePopup = null;

    private HashMap groupsMap;

    private LinkedHashMap extraDataFieldsMap; // holds extra datafield added by the
                                                    // user with dataformats

    private Color textcolor;

    private Color linecolor;

    private Color fillcolor;

    private ElementAlignment alignH;

    private ElementAlignment alignV;

     private boolean cutcopy = true;

     private boolean paste = false;

    private JInternalFrame ControlsFrame;

    private Color getSelectedColor(String title) {
        ColorDialog colorDialog = null;
        Color newColor = null;
        try {
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon(
            "FONTCOLOR"); // get vib icon
            dummy.setIconImage(icon.getImage()); // set vib icon to frame
            colorDialog = new ColorDialog(dummy, true, title);
            colorDialog.setSize(431, 380);
            // Cancel and reset both return null. Callers tell them apart through resetYesNo, which
            // an exception leaves unchanged.
            if (colorDialog.getSuccess() == 0) // user clicked cancel
            {
                resetYesNo = false;
                newColor = null;
            } else if (colorDialog.getSuccess() == -1) // reset clicked
            {
                resetYesNo = true;
                newColor = null;
            } else // user clicked valid color(number of items)
            {
                newColor = colorDialog.getSelectcolor();
            }
        } catch (Exception e) {
            newColor = null;
        } finally {
            colorDialog = null;
        }
        return newColor;
    }

    private void Editor(String sourceName)
    {
        ElementBean element = null;
        ElementFormatBean elementFormat = null;
        HierarchyNode node = null;
        try {
            if (selectedElements == null) {
                return;
            }
            int size = selectedElements.size();
            for (int i = 0; i < size; i++) {
                node = (HierarchyNode) selectedElements.get(i);
                element = ((ReportInfo) node.getUserObject()).getElement();
                elementFormat = element.getFormat();
                if (sourceName.equals("Font Size")) {
                    // The combo text must parse as an int. A NumberFormatException is swallowed by
                    // the outer catch and stops the loop for the remaining elements.
                    int fontSize = Integer.parseInt(cboFontSize.getSelectedItem().toString()); // combo box fontsize string
                    // Height only grows to fit the font and is never reduced. For example, height
                    // 10 with size 14 becomes 14, while height 20 with size 14 stays 20.
                    if (fontSize > element.getHeight()) {
                        element.setHeight(fontSize); // dynamic resizing
                    }
                    elementFormat.setFontSize(fontSize);
                    setDimensionAndText();
                } else if (sourceName.equals("Font Name")) {
                    elementFormat.setFontFace(cboFontName.getSelectedItem().toString()); // combo box font name string
                } else if (sourceName.equals("ForeColor")) {
                    // A null text color falls back to black. Fill and line colors are applied as
                    // they are, even when null.
                    if (textcolor == null)
                    {
                        elementFormat.setTextColor(Color.BLACK);
                    } else {
                        elementFormat.setTextColor(textcolor);
                    }
                } else if (sourceName.equals("BackGround"))
                {
                    elementFormat.setFilledin(true);

                    elementFormat.setBackground(fillcolor);
                } else if (sourceName.equals("LineColor")) {
                    elementFormat.setOutlined(true);
                    elementFormat.setBorderColor(linecolor);
                } else if (sourceName.equals("ALIGNMENT")) {
                    elementFormat.setAlignedH(alignH);
                    elementFormat.setAlignedV(alignV);
                } else if (sourceName.equals("Bold")) {
                    // Any state other than 1 clears the flag. The same rule applies to italic,
                    // strike and underline.
                    if (boldstate == 1) {
                        elementFormat.setBold(true);
                    } else {
                        elementFormat.setBold(false);
                    }

                } else if (sourceName.equals("Italic")) {
                    if (italicstate == 1) {
                        elementFormat.setItalic(true);
                    } else {
                        elementFormat.setItalic(false);
                    }
                } else if (sourceName.equals("StrikeThru")) {
                    if (strikestate == 1) {
                        elementFormat.setStrikeThrough(true);
                    } else {
                        elementFormat.setStrikeThrough(false);
                    }
                } else if (sourceName.equals("UnderLine")) {
                    if (underlinestate == 1) {
                        elementFormat.setUnderlined(true);
                    } else {
                        elementFormat.setUnderlined(false);
                    }
                }
                // The style is recomputed after every edit kind, not only Bold and Italic.
                if (elementFormat.isBold() && elementFormat.isItalic()) {
                    elementFormat.setFontStyle(Font.BOLD | Font.ITALIC);
                } else if (!elementFormat.isBold() && elementFormat.isItalic()) {
                    elementFormat.setFontStyle(Font.ITALIC);
                } else if (elementFormat.isBold() && !elementFormat.isItalic()) {
                    elementFormat.setFontStyle(Font.BOLD);
                } else {
                    elementFormat.setFontStyle(Font.PLAIN);
                }
                element.setFormat(elementFormat);
            } // for
            // node is the last selected element, so only that element's band is refreshed. With an
            // empty selection node stays null, and the resulting exception is swallowed, so
            // nothing refreshes.
            if ((HierarchyNode) node.getParent() != null) {
                initTable(element); // refresh the properties table
                setDimensionAndText();

                showDestination((HierarchyNode) node.getParent());
            }
        } catch (Exception e) {
        } finally {
            node = null;
            element = null;
            elementFormat = null;
        }
    }

    private void resetRT() {
        try {
            ((HierarchyNode) bandsTree.getModel().getRoot()).removeAllChildren();
            HierarchyNode root = (HierarchyNode) bandsTree.getModel().getRoot();
            root = null;
            destination = null;
            resetPanels();
            // Order matters: resetGroupPanels needs groupList, which is cleared two lines later.
            resetGroupPanels();
            resetdataFields();
            groupList = null;
            reportProperties = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetdataFields() {
        dataFieldsMap = null;
        extraDataFieldsMap = null;
    }

    private void resetPanels() {
        panItemBand = null;
        panPageFooter = null;
        panPageHeader = null;
        panReportFooter = null;
        panReportHeader = null;
        panWatermark = null;
    }

    /**
     * This reads groupList.size(), so it must run before resetRT sets groupList to null. Otherwise
     * the group panel slots would never be cleared.
     */
    private void resetGroupPanels() {
        if (groupList != null) {
            int size = groupList.size();
            for (int i = 0; i < size; i++) {
                panGroupFooter[i] = null;
                panGroupHeader[i] = null;
            }
        }
    }

    /**
     * This methode used to add the ReportPropertyBean,GorupList,DatafieldsMap into the
     * DesignReportTemplate class. Then Performs the following: <br>
     * 1. populate param fields. <br>
     * 2. create Panels. <br>
     * 3. sets page dimesion.
     * @param reportBean
     */
    private void setDesignReportTemplateUI(ReportBean reportBean) {
        bandsTree.setModel(reportBean.getTreeModel());
        reportProperties = reportBean.getReportPropertyBean();
        reportProperties.setLinkedParamMap(paramsMap); // set linked params map to
        // reportproperties
        reportBean.setLinkedParameters(paramsMap); // set linked params map to reportbean

        extraDataFieldsMap = new LinkedHashMap();
        // dataFieldsMap is created only when null. It survives loads unless resetRT cleared it,
        // whereas extraDataFieldsMap is always rebuilt.
        if (dataFieldsMap == null) // for first time
        {
            dataFieldsMap = new LinkedHashMap(); // holds the datafield with dataformats
        }
        groupList = reportBean.getGroupList();
        System.out.println(new StringBuffer().append("List").append(groupList).toString());
        // Base fields are added before the extra fields, so the insertion order of the
        // LinkedHashMap lists the extra fields last.
        initDataField();
        if (reportBean.getExtraDataFieldsMap() != null)
        {
            // This replaces the fresh empty map with the bean's own map. Without extra fields the
            // empty map remains, and getReportBean later stores it.
            extraDataFieldsMap = reportBean.getExtraDataFieldsMap();
            copyToDataFieldsMap();
            System.out.println(new StringBuffer().append("Extar Map").append(extraDataFieldsMap).toString());
        } else {
            System.out.println("Extra Field is Null");
        }
        groupsMap = new HashMap();
        setParamFields();
        initPanels();

        setPageDimension();
    }

    // Copies the extra data fields entered by the user into dataFieldsMap, which holds both
    // the data fields and the extra data fields.
    private void copyToDataFieldsMap() {
        String key;
        String dataType;
        // Values of extraDataFieldsMap are data type strings such as "Number" or "Date".
        Iterator keysIterator = extraDataFieldsMap.keySet().iterator();
        while (keysIterator.hasNext()) {
            key = (String) keysIterator.next();
            dataType = (String) extraDataFieldsMap.get(key);
            putDataFields(key, dataType);
        }
    }

    private JFreeReport getReportObject() {
        Report rpt; // use to set band values
        JFreeReport rptTemplate = null;
        try {
            rpt = setReport(true);
            rptTemplate = rpt.getReport();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rptTemplate;
    }

    /**
     * Selects each child of the specified node in the bands tree, last child first.
     */
    final void showPath(HierarchyNode root) {
        int n = root.getChildCount();
        // Children are visited from last to first.
        for (int i = n - 1; i >= 0; i--) {
            HierarchyNode node = (HierarchyNode) root.getChildAt(i);
            bandsTree.setSelectionPath(new TreePath(node.getPath()));
        }
    }

    /**
     * get the Report Bean
     * @return ReportBean
     */
    public ReportBean getReportBean(String source) {
        ReportBean reportBean = new ReportBean();
        reportBean.setTreeModel(bandsTree.getModel()); // set tree node to reportbean
        reportBean.setReportPropertyBean(reportProperties); // set reportproperties to reportbean
        reportBean.setGroupList(groupList);
        reportBean.setExtraDataFieldsMap(extraDataFieldsMap);
        // Comparing interned strings by identity gives the same result as equals here. A null
        // source throws before anything is chosen. Only "SAVE" uses the filtered parameter map;
        // every other source uses the full paramsMap.
        if (source.intern() == "SAVE".intern()) {
            reportBean.setLinkedParameters(filteredParamsMap); // set necessary linked params map
            // to reportbean
            reportProperties.setLinkedParamMap(filteredParamsMap); // set necessary linked params
            // map to reportbean
        } else {
            reportBean.setLinkedParameters(paramsMap); // set necessary linked params map to
            // reportbean
            reportProperties.setLinkedParamMap(paramsMap); // set necessary linked params map to
            // reportbean
        }
        return reportBean;
    }

    private void saveAsReport(Object reportTemplet) {
        JFileChooser fileChooser = null;
        try {
            fileChooser = new JFileChooser();
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("SAVEAS");
            dummy.setIconImage(icon.getImage());
            if (fileChooser.showSaveDialog(dummy) == JFileChooser.APPROVE_OPTION) {
                if (!RnWReportTemplate.write(reportTemplet, fileChooser.getSelectedFile().getAbsolutePath()))// write
                // report to that file.
                {
                    System.out.println("Report can't be saved.");
                } else {
                    // modified is cleared only when the write reports success.
                    modified = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            fileChooser = null;
        }
    }

    /**
     * This method is use to fire the event for saving a report.
     * @param reportTemplet the report template to save.
     * @param isServer true if event from server side
     *        <p>
     *        1.If server save required, the template is saved as a server template.
     *        </P>
     *        <p>
     *        2.Otherwise it is saved as a local template.
     *        </p>
     */
    public void saveReport(Object reportTemplet, boolean isServer) {

        try {
            // A server save returns early, so the local file name and firstSave flag are left
            // untouched.
            if (isServer) // fire the server save.
            {
                reportProperties.setReportName(serverreportName);
                fd.setReportTemplate(reportTemplet, serverreportName, isServer);
                setTitle(new StringBuffer().append(default_Title).append(serverreportName)
                .append("(Server Template)").toString());

                return;
            }
            // Local Save
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("SAVE");
            ((JFrame) fd.getParent()).setIconImage(icon.getImage());
            fd.setReportTemplate(reportTemplet, isServer);
            // firstSave true means a local file name is already known. Later saves then reuse
            // saveloadFileName without showing the dialog.
            if (!fd.firstSave) {
                Dimension frameSize = null;
                fd.setSize(300, 200);
                frameSize = getCenteredLocation(fd);
                fd.setLocation(frameSize.width, frameSize.height);
                fd.show();
                // Cancelling keeps firstSave false, so the next save asks for a name again.
                if (!fd.returnVal) // sets the first save flag to false.
                {
                    fd.firstSave = false;

                    return; // If user cancels the dialog return.
                } else {
                    fd.firstSave = true; // set the flag to true
                    saveloadFileName = fd.getFileName(); // store the name into the
                    // variable.
                }
            } else {
                fd.setFileName(saveloadFileName); // passes the stored filename to the
                // dialog.
                fd.successiveSave();
            }
            reportProperties.setReportName(fd.getFileName());
            setTitle(new StringBuffer().append(default_Title).append(fd.getFileName())
            .append("(Local Template)").toString());

        } catch (Exception e) {
        }
    }

    /**
     * get the panel by panel name.
     * @param titleName name of panel to get.
     * @return JPanel
     */
    final JPanel getPanel(String titleName) {
        if (titleName.equals("Page Header")) {
            return panPageHeader;
        } else if (titleName.equals("Page Footer")) {
            return panPageFooter;
        } else if (titleName.equals("Report Header")) {
            return panReportHeader;
        } else if (titleName.equals("Report Footer")) {
            return panReportFooter;
        } else if (titleName.equals("Item Band")) {
            return panItemBand;
        } else if (titleName.equals("Watermark"))
        {
            // The fixed band names are checked first. Other names are matched against the titles
            // of the group header and footer borders. Both arrays must hold at least
            // groupList.size() panels with TitledBorder borders.
            return panWatermark;
        } else
            // group panels
            for (int i = 0; i < groupList.size(); i++) {
                if (((TitledBorder) panGroupHeader[i].getBorder()).getTitle().equals(titleName)) {
                    return panGroupHeader[i];
                }
                if (((TitledBorder) panGroupFooter[i].getBorder()).getTitle().equals(titleName)) {
                    return panGroupFooter[i];
                }
            }
        // This returns null when no band or group title matches.
        return null;
    }

    /**
     * get the band node by name.
     * @see HierarchyNode
     * @param bandName name of band to get.
     * @return HierarchyNode
     */
    private HierarchyNode getBand(String bandName) {
        HierarchyNode root = null;
        HierarchyNode node = null;
        int children;
        boolean exist = false;

        // An empty name returns null without searching. Only direct children of the root are
        // searched, and the first match wins.
        if (!"".equals(bandName)) {

            root = (HierarchyNode) bandsTree.getModel().getRoot(); // get the tree model's root.
            children = root.getChildCount(); // get the root's children.

            for (int i = 0; i < children; i++) // search for the given band as a child to root.
            {
                node = (HierarchyNode) root.getChildAt(i);
                if (bandName.equals(((ReportInfo) node.getUserObject()).getName())) {
                    exist = true;
                    break;
                }
            }
        }
        if (!exist) {
            node = null;
        }
        return node;
    }

    /**
     * Used to invoke the chart designer UI.
     * @param chartType - expects the chart type which indicates the type of chart to be drawn.
     */
    private void showChartDesigner(int chartType) {
        ChartDrawerUI chartDrawer = null;
        Dimension framesize;
        try {
            // The chart designer receives the field names in dataFieldsMap insertion order, extra
            // fields included.
            List fields = new ArrayList(dataFieldsMap.keySet()); // passing datafields to chartdrawerUI
            chartDrawer = new ChartDrawerUI(this, true, fields);
            framesize = getCenteredLocation(chartDrawer);
            chartDrawer.setLocation(framesize.width, framesize.height);
            chartDrawer.setTableModel(tableModel);
            chartDrawer.setChartType(chartType);
            if (chartDrawer.showUI() == true) // drawer saved the chart
            {
                // chartElementBean is set before addElement2Band runs. If the designer is
                // cancelled, the previous bean stays in place.
                chartElementBean = chartDrawer.getChart();

                addElement2Band(chartType); // call addelement method to actually add the chart.
            }
        } catch (Exception e) {
        } finally {
            chartDrawer = null;
        }
    }

    private boolean isFormatable() {

        boolean result = true;
        if (selectedElements == null) {
            result = true;
        } else {
            int size = selectedElements.size();
            int type = 0;
            for (int i = 0; i < size; i++) {
                type = ((ReportInfo) ((HierarchyNode) selectedElements.get(i)).getUserObject())
                .getElement().getType();
                // A null selection counts as formatable. A single element with a listed type makes
                // the whole selection unformatable.
                if (type == RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE || type == RTConstants.ELEMENT_BEAN_VERTICAL_LINE || type == RTConstants.ELEMENT_BEAN_PICTURE
                || type == RTConstants.ELEMENT_BEAN_PIE_CHART || type == RTConstants.ELEMENT_BEAN_BAR_CHART || type == RTConstants.ELEMENT_BEAN_LINE_CHART) {
                    result = false;
                    break;
                }

            }
        }
        return result;
    }

    private boolean isErrorScript() {
        boolean result = false;
        if (selectedElements == null) {
            return result;
        }
        // This holds only for a single selected element of type 20 whose error text is present and
        // differs from "No Errors".
        if (selectedElements.size() == 1) {
            ElementBean element = null;
            try {
                element = ((ReportInfo) ((HierarchyNode) selectedElements.get(0)).getUserObject())
                .getElement();
                if (element.getType() == RTConstants.ELEMENT_BEAN_SHELL) {
                    if (element.getBeanScriptShowErrors() != null
                    && !element.getBeanScriptShowErrors().equals("No Errors")) {
                        result = true;
                    }
                }
            } finally {
                element = null;
            }
        }

        return result;
    }

    private boolean isNumberFormatable() {
        boolean result = false;

        if (selectedElements == null) {
            return result;
        }
        int size = selectedElements.size();

        ElementBean element = null;
        for (int i = 0; i < size; i++) {
            element = ((ReportInfo) ((HierarchyNode) selectedElements.get(i)).getUserObject())
            .getElement();
            // The check is case sensitive, unlike the date check, which ignores case.
            if ("Number".equals(element.getDataType())) {
                result = true;
            }
        }
        return result;
    }

    private boolean isDateFormatable() {
        boolean result = false;
        if (selectedElements == null) {
            return result;
        }
        int size = selectedElements.size();
        int type = 0;
        ElementBean element = null;
        for (int i = 0; i < size; i++) {
            element = ((ReportInfo) ((HierarchyNode) selectedElements.get(i)).getUserObject())
            .getElement();
            type = element.getType();
            // Type 1 counts as date formatable regardless of its data type.
            if (type == RTConstants.ELEMENT_BEAN_DATE) {
                result = true;
            }
            if ("Date".equalsIgnoreCase(element.getDataType())) {
                result = true;
            }
        }
        return result;
    }

    private boolean isPageFormatable() {
        boolean result = false;
        if (selectedElements == null) {
            return result;
        }
        int size;

        ElementBean element = null;
        size = selectedElements.size();
        for (int i = 0; i < size; i++) {
            element = ((ReportInfo) ((HierarchyNode) selectedElements.get(i)).getUserObject())
            .getElement();
            int type = element.getType();
            // Any type 5 element in the selection enables page number formatting.
            if (type == RTConstants.ELEMENT_BEAN_PAGE_NO) {
                result = true;
            }
        }
        return result;
    }

    private boolean isEditable() {
        boolean result = false;
        if (selectedElements == null) {
            return result;
        }
        ElementBean element = null;
        int size = selectedElements.size();
        for (int i = 0; i < size; i++) {
            element = ((ReportInfo) ((HierarchyNode) selectedElements.get(i)).getUserObject())
            .getElement();
            int type = element.getType();
            // One element outside the listed types is enough to make a mixed selection editable.
            if (!(type == RTConstants.ELEMENT_BEAN_RECTANGLE || type == RTConstants.ELEMENT_BEAN_VERTICAL_LINE || type == RTConstants.ELEMENT_BEAN_PAGE_NO
            || type == RTConstants.ELEMENT_BEAN_PAGE_TOTAL || type == RTConstants.ELEMENT_BEAN_DATE || type == RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Shows the "Add To" popup menu when a leaf of the column name tree is selected.
     * @param e the mouse event.
     */
    final void showColumnTreePopUpMenu(MouseEvent e) {
        HierarchyNode selNode = columnNameTree.getSelectedNode();

        // The "Add To" menu appears only for a selected leaf, and a fresh popup is created each
        // time.
        if (selNode != null && selNode.isLeaf()) {
            columnTreePopup = new JPopupMenu();
            addMenu("Add To");
            columnTreePopup.show(e.getComponent(), e.getX(), e.getY());
        }

    }

    /**
     * Shows the popup menu of the bands tree: the element items for a leaf node and the edit and
     * window items for any node but the root.
     * @param e the mouse event.
     */
    final void showPopUpMenu(MouseEvent e) {
        // The new popup is assigned before the null check because addMenuItem always appends to
        // the current csPopup.
        csPopup = new JPopupMenu();
        if (sourceNode == null) {
            return;
        }
        String level = ((ReportInfo) sourceNode.getUserObject()).getName();

        if (sourceNode.isLeaf()) {
            int type = -1;
            if (sourceNode != null) {
                type = ((ReportInfo) sourceNode.getUserObject()).getElement().getType();
            }
            // Items are always added and then hidden when not applicable, so the menu order stays
            // fixed.
            addMenuItem("Edit", null, isEditable());
            addMenuItem("PageNo Format", null, isPageFormatable());
            addMenuItem("Number Format", null, isNumberFormatable());
            addMenuItem("Date Format", null, isDateFormatable());
            csPopup.add(new JSeparator());
            addMenuItem("Show Error", null, isErrorScript());
            // Lock and UnLock take opposite values, so exactly one of them is visible.
            addMenuItem("Lock", null, isUnlocked());
            addMenuItem("UnLock", null, !isUnlocked());
            csPopup.add(new JSeparator());
        }

        // The root gets no edit or window items. For the root this shows only the leaf items, if
        // any.
        if (!sourceNode.isRoot()) {
            addMenu("Add Controls");
            csPopup.add(new JSeparator());
            addMenuItem("Cut", null, isCutCopy());
            addMenuItem("Copy", null, isCutCopy());
            addMenuItem("Paste", null, isPaste());
            addMenuItem("Delete", null, true);
            addMenuItem("SelectAll", null, true);
            csPopup.add(new JSeparator());
            // This is shown only when the element's derived key is missing from dataFieldsMap.
            addMenuItem("INSERTNAME2LIST", null, !isAvailable());
            addMenuItem("Property Window", null, isProperties());
            // The window items are visible only while their frame is closed, so they serve to
            // reopen it.
            addMenuItem("Tree Window", null, isTree());
            addMenuItem("Control Window", null, isControls());
        }
        csPopup.show(e.getComponent(), e.getX(), e.getY());

    }

    /**
     * The "INSERTNAME2LIST" item is shown only when this returns false. That happens for a leaf
     * whose derived key is not yet in dataFieldsMap. For example, element "Total" of type 9 gives
     * "Total_FUNCTION". Types 19 and 20 append "Condition_Expression" with no leading underscore.
     */
    private boolean isAvailable() {
        boolean available = false;
        if (sourceNode != null && sourceNode.isLeaf()) {
            ElementBean element = ((ReportInfo) sourceNode.getUserObject()).getElement();
            String key = null;
            if (element.getType() == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD
                    || element.getType() == RTConstants.ELEMENT_BEAN_SHELL) {
                key = new StringBuffer().append(element.getElementName()).append("Condition_Expression").toString();
            } else if (element.getType() >= RTConstants.ELEMENT_BEAN_SUM
                    && element.getType() <= RTConstants.ELEMENT_BEAN_PERCENTAGE) {
                key = new StringBuffer().append(element.getElementName()).append("_FUNCTION").toString();
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_PAGE_NO) {
                key = new StringBuffer().append(element.getElementName()).append("_TextFormatExpression").toString();
            } else {
                available = true;
            }
            if (key != null && dataFieldsMap.containsKey(key)) {

                available = true;
            }
        } else {
            available = true;
        }
        return available;
    }

    private void showFunctionPopUpMenu(ActionEvent e) {
        csPopup = new JPopupMenu();

        addMenuItem("Sum", null, true);
        addMenuItem("Average", null, true);
        addMenuItem("Percentage", null, true);
        csPopup.add(new JSeparator());
        addMenuItem("Item Count", null, true);
        csPopup.add(new JSeparator());
        addMenuItem("Maximum", null, true);
        addMenuItem("Minimum", null, true);
        Component comp = (Component) e.getSource();
        csPopup.show(comp, comp.getX(), comp.getY());

    }

    private boolean isCutCopy() {
        boolean result = false;
        if (cutcopy) {
            result = true;
        }
        return result;
    }

    private boolean isPaste() {
        boolean result = false;
        if (paste) {
            result = true;
        }
        return result;
    }

   /**
    * True means the element is not locked. So "Lock" is shown for unlocked
    * elements and "UnLock" for locked ones. sourceNode must be non-null.
    */
   private boolean isUnlocked(){
		  boolean unlocked = true;
		  ElementBean element = ((ReportInfo) sourceNode.getUserObject()).getElement();
		  
		  if(element.isLocked()){
			 unlocked =false;
		  }
		  return unlocked;
	  }

    private boolean isControls() {
        boolean controls = false;
        // This returns true only when the controls frame is closed. The same rule is used by
        // isTree and isProperties.
        if (ControlsFrame.isClosed()) {
            controls = true;
        }
        return controls;
    }

    private boolean isTree() {
        boolean tree = false;
        if (treeFrame.isClosed()) {
            tree = true;
        }
        return tree;
    }

    private boolean isProperties() {
        boolean properties = false;
        if (propertyFrame.isClosed()) {
            properties = true;
        }
        return properties;
    }

    private boolean is4NumberFormat(ElementBean element) {
        boolean result = false;
        String dataType = (String) dataFieldsMap.get(element.getData());

        // element.getData() must be a key in dataFieldsMap. This returns true for type 4 elements
        // of data type "Number" and for any type from 8 to 14.
        if ((dataType.equals("Number") && element.getType() == RTConstants.ELEMENT_BEAN_DATA_FIELD) || (element.getType() >=
                8 && element.getType() <= RTConstants.ELEMENT_BEAN_PERCENTAGE)) {
            result = true;
        }
        return result;
    }

    /**
     * Each item gets its own MenuListener and goes into whatever popup csPopup holds when this is
     * called.
     */
    private void addMenuItem(String name, ImageIcon icon, boolean visible) {
        JMenuItem item = new JMenuItem(name, icon);
        item.addActionListener(new MenuListener());
        csPopup.add(item);
        item.setVisible(visible);
    }

    private BeanShellDialog beanShell;

    /**
     * Code of the last control button pressed: Date 1, Image 2, PageNo 5, LineH 6, LineV 7, Avg
     * 10, Count 11, Max 12, Min 13, Percentage 14, Rect 18, LetterEditor 21, Total_ItemCount 23,
     * TotalGroupCount 24, PageTotal 25.
     */
    private int selectedControl;

    private ActionEvent controlsActionEvent;

    private Properties controlsProperty;

    /**
     * Builds the attribute map for a new element from a column-tree leaf. The leaf's parent
     * decides the type: "Default" gives 4 and "Parameters" gives 3, both carrying the leaf name as
     * DATA. Any other parent is treated as a function, keyed by the leaf name. selNode must have a
     * parent.
     */
    final HashMap getElementMap(HierarchyNode selNode) {
        HashMap map = new HashMap();

        map.put("FILENAME", "");
        map.put("COMPUTEON", "");

        // These category names and type codes must match the ones setColumnNameTree builds, or
        // dropped leaves get the wrong type.
        if (((HierarchyNode) selNode.getParent()).getUserObject().toString().equals("Default")) {
            map.put("TYPE", new Integer(RTConstants.ELEMENT_BEAN_DATA_FIELD));
            map.put("DATA", selNode.getUserObject().toString());
        } else if (((HierarchyNode) selNode.getParent()).getUserObject().toString().equals("Parameters")) {
            map.put("TYPE", new Integer(RTConstants.ELEMENT_BEAN_LABEL));
            map.put("DATA", selNode.getUserObject().toString());
        } else {
            // Function names are matched ignoring case, so the tree's "Total_ItemCount" still
            // matches "Total_Itemcount". A name that matches none of these leaves TYPE unset.
            if (selNode.getUserObject().toString().equalsIgnoreCase("Date")) {
                map.put("TYPE", new Integer(RTConstants.ELEMENT_BEAN_DATE));
            } else if (selNode.getUserObject().toString().equalsIgnoreCase("Page No")) {
                map.put("TYPE", new Integer(RTConstants.ELEMENT_BEAN_PAGE_NO));
            } else if(selNode.getUserObject().toString().equalsIgnoreCase("Page Total")){
                map.put("TYPE",new Integer(25));
            } else if (selNode.getUserObject().toString().equalsIgnoreCase("Item_Count")) {
                map.put("TYPE", new Integer(RTConstants.ELEMENT_BEAN_ITEM_COUNT));
            }else if(selNode.getUserObject().toString().equalsIgnoreCase("Total_Itemcount")){
                map.put("TYPE", new Integer(RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT));
            }else if (selNode.getUserObject().toString().equalsIgnoreCase("Group_Count")) {
                map.put("TYPE", new Integer(RTConstants.ELEMENT_BEAN_GROUP_COUNT));
            } else if (selNode.getUserObject().toString().equalsIgnoreCase("Total_Groupcount")) {
                map.put("TYPE", new Integer(RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT));
            }
            // Functions take no data, so DATA is always empty here.
            map.put("DATA", "") ;
        }
        return map;
    }
    /**
     * Fills one of two popups depending on title. Any other title builds a menu that is attached
     * nowhere. csPopup or columnTreePopup must already exist for the matching title.
     */
    private void addMenu(String title) {
        JMenu popup = new JMenu(title, true);

        if (title.equalsIgnoreCase("Add Controls")) {
            csPopup.add(popup);

            String keyItem = "";
            String keyValue = "";
            Icon icon = new ImageIcon();

            Iterator iterator = controlsProperty.keySet().iterator();
            while (iterator.hasNext()) {
                keyItem = (String) iterator.next();
                keyValue = (String) controlsProperty.get(keyItem);
                // Each property value is a resource path for the item's icon, resolved relative to
                // this class.
                icon = new ImageIcon(getClass().getResource(keyValue));
                JMenuItem item = new JMenuItem(keyItem, icon);
                item.addActionListener(new MenuListener());
                popup.add(item);
            } //end while
        } else if(title.equalsIgnoreCase("Add To")){

            columnTreePopup.add(popup);

            JMenuItem item = null;
            // The band list is read once, when the menu is built, so bands added later do not show
            // up in this menu.
            HierarchyNode root = (HierarchyNode) bandsTree.getModel().getRoot();

            int children = root.getChildCount();

            for (int i = 0; i < children; i++) {
                HierarchyNode node = (HierarchyNode) root.getChildAt(i);
                String nodeName = node.getUserObject().toString();
                item = new JMenuItem(nodeName);
                popup.add(item);
                item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        // Selection rows are read on click, so every column selected at that
                        // moment goes into the chosen band.
                        int[] selectedRows = columnNameTree.getSelectionRows();
                        // The action command defaults to the item text, so this looks the band up
                        // by its displayed name.
                        HierarchyNode node = getBand(ae.getActionCommand());
                        bandsTree.setSelectionPath(new javax.swing.tree.TreePath(node.getPath()));

                        for (int i = 0; i < selectedRows.length; i++) {
                            HierarchyNode selNode = (HierarchyNode) columnNameTree.getPathForRow(selectedRows[i]).getLastPathComponent();
                            // Only leaves become elements; category nodes are skipped.
                            if (selNode.isLeaf()) {
                                initAndAddElement(getElementMap(selNode));
                            } else {
                                System.out.println("Parent");
                            }
                        }
                    }
                });
            } //end for
        } //end else if
    } //end addMenu()

    /**
     * Returns the edited bean only if the dialog is confirmed. On cancel or any exception the bean
     * passed in comes back as it was.
     */
    private ElementFormatBean getElementFormatBean(ElementFormatBean efb) {
        IFBDialogUI ifbUI = null;
        ImageIcon icon;
        try {
            icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("FONTCOLOR");
            dummy.setIconImage(icon.getImage());

            ifbUI = new IFBDialogUI(dummy, true, efb);
            if (ifbUI.showFormatDialog() == true) {
                efb = ifbUI.getEFB();
            }
        } catch (Exception e) {
        } finally {
            ifbUI = null;
            icon = null;
        }
        return efb;
    }


    /**
     * Returns null when the dialog is cancelled; callers must handle that.
     */
    private String getNumberDisplayFormat(final String format) {
        String returnVal = null;

        ImageIcon icon  = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("PAGENO");
        dummy.setIconImage(icon.getImage());

        NumberDisplayFormatUI ndfUI = new NumberDisplayFormatUI(dummy, true);
        if(ndfUI.showUI(format)){
           returnVal = ndfUI.getNumberDisplayFormat();
        }
        return returnVal;
    }


    /**
     * Returns null on cancel. The report locale is passed so the dialog can preview formats in
     * that locale.
     */
    private String getDateDisplayFormat(final String format) {
        String returnVal = null;

        ImageIcon icon  = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("DATE");
        dummy.setIconImage(icon.getImage());

        DateDisplayFormatUI ddfUI = new DateDisplayFormatUI(dummy, true);
        if(ddfUI.showUI(format, reportProperties.getLocale())){
           returnVal =  ddfUI.getDateDisplayFormat();
        }
        return returnVal;
    }

    private JScrollPane jScrollPane1 ;
    /**
     * Rebuilds the column tree with three fixed categories: Default (data fields), Parameters and
     * Functions. datafields must not be null; params may be null. jScrollPane1 must exist before
     * this is called.
     */
    private void setColumnNameTree(List datafields, List params) {
        long index = 0;
        // index only numbers the four category nodes 0 to 3. Leaves get -1 in addColumnTreeNode.
        HierarchyNode root = new HierarchyNode(new ReportInfo(index++, "Columns Repository", false));
        HierarchyNode child1 = new HierarchyNode(new ReportInfo(index++, "Default", false));
        root.add(child1);
        HierarchyNode child2 = new HierarchyNode(new ReportInfo(index++, "Parameters", false));
        root.add(child2);
        HierarchyNode child3 = new HierarchyNode(new ReportInfo(index++, "Functions", false));
        root.add(child3);

        columnNameTree = new DnDTree(root);
        columnNameTree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // The popup opens only for a meta-down click, and only while something is
                // selected.
                boolean isMetaKeySet = e.isMetaDown();
                if(columnNameTree.getSelectionCount()<1)
                    isMetaKeySet = false;


                int x = e.getX();
                int y = e.getY();
                javax.swing.tree.TreePath path = columnNameTree.getPathForLocation(x, y);

                if (isMetaKeySet == true) {
                  showColumnTreePopUpMenu(e);
                }
                //selected node
                if (path != null) {
                    sourceNode = (HierarchyNode) path.getLastPathComponent();
                }
            }
        });

        columnNameTree.setCellRenderer(new ColumnTreeRenderer());
        columnNameTree.setDragEnabled(true);
        columnNameTree.setOpaque(true);

        jScrollPane1.setViewportView(columnNameTree);

        int size = datafields.size();
        String columnName = "";
        for (int i = 0; i < size; i++) {
            columnName = datafields.get(i).toString();
            child1.add(addColumnTreeNode(columnName, RTConstants.ELEMENT_BEAN_DATA_FIELD, columnName));
        }

        if (params != null) {
            size = params.size();
            for (int i = 0; i < size; i++) {
                columnName = params.get(i).toString();
                child2.add(addColumnTreeNode(columnName, RTConstants.ELEMENT_BEAN_LABEL, columnName));
            }
        }

        // These type codes must stay in step with the function branch of getElementMap.
        child3.add(addColumnTreeNode("Date", RTConstants.ELEMENT_BEAN_DATE, ""));
        child3.add(addColumnTreeNode("Page No", RTConstants.ELEMENT_BEAN_PAGE_NO, ""));
        child3.add(addColumnTreeNode("Page Total",25,""));
        child3.add(addColumnTreeNode("Item_Count", RTConstants.ELEMENT_BEAN_ITEM_COUNT, ""));
        child3.add(addColumnTreeNode("Group_Count", RTConstants.ELEMENT_BEAN_GROUP_COUNT, ""));
        child3.add(addColumnTreeNode("Total_ItemCount",23,""));
        child3.add(addColumnTreeNode("Total_GroupCount",24,""));
    } //end setColumnNameTree()

    /**
     * Makes a leaf holding a template ElementBean. Its type and data are set, but it has no
     * element id.
     */
    private HierarchyNode addColumnTreeNode(String columnName, int elementType, String data){
        ReportInfo ri = new ReportInfo(-1L, columnName, true);
        ElementBean element = new ElementBean();
        element.setType(elementType);
        element.setData(data);
        ri.setElement(element);
        return new HierarchyNode(ri);
    }

     /**
      * Opens the editor that suits the clicked element's type. Types 15 to 17 open the chart
      * editor, 19 and 20 the condition dialogs, 21 rich text. Cancelling a dialog returns from the
      * whole method, so the table refresh at the end is skipped. Exceptions inside each branch are
      * swallowed.
      */
     private void editReportElement() {
        try {


            if(sourceNode == null)
                return;
            ElementBean element = ((ReportInfo) sourceNode.getUserObject()).getElement();
            int elementType = element.getType();
            if (elementType == RTConstants.ELEMENT_BEAN_LABEL) {
                ParameterDialog pd = null;

                try {
                    pd = new ParameterDialog(this, true, this.paramFields);
                    if(!pd.showParameterDialog(elementType)){
                        return;
                    }
                    final String paramName=pd.getParamField();
                    element.setData(paramName);
                    element.setElementText(paramName);
                    // getKeyDataType yields a numeric code as text, which getDataType maps to a
                    // name.
                    int type = Integer.parseInt(getKeyDataType(paramName));
                    final String dataType =
                    getDataType(type);

                    element.setDataType(dataType);
                    setDimensionAndText();
                    pd = null;
                } catch (Exception e) {
                } finally {
                    pd = null;
                }

            } else if (elementType == RTConstants.ELEMENT_BEAN_PICTURE) {
                HierarchyNode node  = null;
                HierarchyNode parent    = null;
                JFileChooser jfc        = null;

                try{

                     // The chooser opens at the element's current file.
                     jfc = new JFileChooser(element.getFilename());

                     ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("OPEN");
                     dummy.setIconImage(icon.getImage());


                    if (jfc.showOpenDialog(dummy) != JFileChooser.APPROVE_OPTION) {
                        return;
                    }
                    final String value =  jfc.getSelectedFile().getAbsolutePath();


                    if (value == null || "".equals(value)) {
                        return;
                    }
                    element.setFilename(value);
                    getDrawObject(element);
                    node = bandsTree.getSelectedNode();
                    parent = (HierarchyNode) node.getParent();
                    showDestination(parent);
                }catch(Exception e){
                }finally{
                    jfc     = null;
                    node    = null;
                    parent  = null;
                }
            } else if (elementType == RTConstants.ELEMENT_BEAN_DATA_FIELD) {
                DataFieldDialog dfd = null;

                try{
                    // The choice list is the data field names. The map's value for a name is its
                    // data type.
                    final List temp = new ArrayList(dataFieldsMap.keySet());
                    dfd = new DataFieldDialog(this, true, temp);
                    if(!dfd.showEditDataFieldDialog(element.getData())){
                        jTabbedPane2.remove(dfd);
                        return ;
                    }
                    final String value = dfd.getDataField();
                    final String dataType =(String) dataFieldsMap.get(value);
                    element.setData(value);
                    element.setElementText(value);
                    element.setDataType(dataType);
                }catch(Exception e){
                }finally{
                    dfd = null;
                }
            } else if (elementType >= RTConstants.ELEMENT_BEAN_SUM && elementType <= RTConstants.ELEMENT_BEAN_PERCENTAGE) {
                // Types 8 to 14 may only reference the fields getNumberDataFields returns for this
                // element.
                final LinkedHashMap map        = getNumberDataFields(element);
                DataFieldDialog dfd            = null;
                List temp                      = null;
                try{
                     temp = new ArrayList(map.keySet());
                     dfd  = new DataFieldDialog(this, true, temp);
                    if(!dfd.showEditDataFieldDialog(element.getData()) ){
                        return;
                    }
                    final String value = dfd.getDataField();

                    element.setData(value);
                    element.setElementText(value);
                }catch(Exception e){
                }finally{
                    dfd = null;
                    temp = null;
                }
            } else if (elementType == RTConstants.ELEMENT_BEAN_BAR_CHART ||
                    elementType == RTConstants.ELEMENT_BEAN_PIE_CHART  ||
                    elementType == RTConstants.ELEMENT_BEAN_LINE_CHART) {

                ChartDrawerUI cdui      = null;
                try{
                    final List temp = new ArrayList(dataFieldsMap.keySet());
                    cdui = new ChartDrawerUI(this, true, temp);
                    cdui.setTableModel(tableModel);
                    cdui.setChartType(elementType);
                     if(cdui.showEditUI(element.getChart())){
                         element.setChart(cdui.getChart());
                     }
                }catch(Exception e){
                }finally {
                    cdui = null;
                }
            } else if (elementType == RTConstants.ELEMENT_BEAN_SHELL) {

                String key = "";
                LinkedHashMap parametersMap     = null;
                LinkedHashMap tempDataFieldsMap = null;

                try{

                    // The condition's result is stored as an extra data field named by the element
                    // data plus "Condition_Expression". For example, data "Total" gives
                    // "TotalCondition_Expression".
                    key = new StringBuffer().append(element.getData()).append("Condition_Expression").toString();
                    tempDataFieldsMap = getHashMap(element);

                    final int size = paramFields.size();
                    parametersMap  = new LinkedHashMap(size);

                    for(int i=0; i<size ;i++){
                        final Object param = paramFields.get(i);
                        // Every name in paramFields needs a ParameterBean in paramsMap; the
                        // parameter's type goes to the dialog as text.
                        final ParameterBean paramBean = (ParameterBean) paramsMap.get(param);
                        final int type               = paramBean.getDataType();
                        parametersMap.put(param, String.valueOf(type));
                    }

                    ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("SCRIPT");
                    dummy.setIconImage(icon.getImage());

                    beanShell = new BeanShellDialog(dummy, true, tempDataFieldsMap, parametersMap, element);

                    if(beanShell.returnVal){
                        // Only a confirmed dialog registers the expression field and updates the
                        // data type of linked elements.
                        putExtraDataFields(key, element.getDataType());
                        putDataFields(key, element.getDataType());
                        updateLinkedElementsDataType();
                    }

                }catch (NullPointerException npe) {
                    putExtraDataFields(key, element.getDataType());
                    putDataFields(key, element.getDataType());
                    updateLinkedElementsDataType();
                    element.setDataType("String");
                    beanShell = new BeanShellDialog(dummy, true, tempDataFieldsMap, parametersMap, element);
                }catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    beanShell = null;
                }
            } else if(elementType == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD ){
                showConditionExpressionDialog();
            }
            else if (elementType == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
                showRichTextElement();
                showDestination((HierarchyNode) sourceNode.getParent());
            }

            // Refreshes the property table after an edit that was not cancelled.
            setDimensionAndText();

        } catch (Exception e) {
            e.printStackTrace();
        }
    } //end editReportElement()




    /**
     * Only one control button shows as pressed. If one was selected, its border is cleared first.
     * selectedControl is reset before the recursive call, so the recursion stops after one level.
     * The event source must be a JButton.
     */
    private void buttonPressed(ActionEvent evt, boolean pressed){
        if(selectedControl>0){
            selectedControl = -1;
            buttonPressed(controlsActionEvent, false);
        }

        controlsActionEvent = evt;
        if(pressed){
            ((javax.swing.JButton)controlsActionEvent.getSource()).setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        }else {
            ((javax.swing.JButton)controlsActionEvent.getSource()).setBorder(null);
        }
        selectedControl = -1;
    }

    //Searches every band of the bands tree and returns the HierarchyNode of the element with the id passed
    final HierarchyNode getBandsTreeNode(long id) {
        HierarchyNode root = (HierarchyNode) bandsTree.getModel().getRoot();
        int children = root.getChildCount();

        for (int i = 0; i < children; i++) {
            HierarchyNode node = getNode((HierarchyNode) root.getChildAt(i), id);
            if (node != null)
                return node;
        }
        return null;
    }

    /**
     * Only leaves are compared by id; ids on inner nodes are never checked. Each leaf must hold a
     * ReportInfo with an element.
     */
    private HierarchyNode getNode(HierarchyNode parent, long id) {
        HierarchyNode node = null;
        HierarchyNode result = null;
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            node = (HierarchyNode) parent.getChildAt(i);
            if (!node.isLeaf()) {
                result = getNode(node, id);
                if (result != null)
                    return result;
            } else if (((ReportInfo) node.getUserObject()).getElement().getElementID() == id) {
                result = (HierarchyNode) parent.getChildAt(i);
                return result;
            }
        }
        return result;
    }

    /**
     * 1 maps to String and 2 to Number. Any other code, 0 included, maps to Date.
     */
    private String getDataType(final int type){
        String dataType = null;
        if(type==1 ){
           dataType = "String";
        }else if(type==2 ){
           dataType = "Number";
        }else{
           dataType = "Date";
        }
        return dataType;
    }

    /**
     * Shows only the first selected element. Rows 0 to 16 of column 1 have fixed meanings. On an
     * exception the rows filled so far stay as they are.
     */
    final void setDimensionAndText() {
        // Clears every row first, so rows that do not apply to this element never show the
        // previous selection's values.
        resetDimensionAndText();
        if (selectedElements == null || selectedElements.size() == 0) {
            return;
        }

        ElementBean element = null;
        Boolean b = null;
        try {
            element = ((ReportInfo) ((HierarchyNode)selectedElements.get(0)).getUserObject()).getElement();

            tblDimensions.setEnabled(true);

            tblDimensions.setValueAt(element.getElementName(), 0, 1);
            tblDimensions.setValueAt(element.getElementText(), 1, 1);
            tblDimensions.setValueAt(new Integer((int) element.getRow()), 2, 1);
            tblDimensions.setValueAt(new Integer((int) element.getCol()), 3, 1);
            tblDimensions.setValueAt(new Integer((int) element.getWidth()), 4, 1);
            tblDimensions.setValueAt(new Integer((int) element.getHeight()), 5, 1);
            tblDimensions.setValueAt(Boolean.toString(element.isLocked()), 6, 1);
            tblDimensions.setValueAt(Boolean.toString(element.isVisible()), 7, 1);
            tblDimensions.setValueAt(Boolean.toString(element.isRepeated()), 8, 1);

            // Writes "NOTSET" back into the element, not only into the table.
            if (element.getConditionAction() == null || element.getConditionAction().equals("")) {
                element.setConditionAction("NOTSET");
            }

            tblDimensions.setValueAt(element.getConditionAction(), 9, 1);

            if (element.getColorAction() == null || element.getColorAction().equals("")) {
                element.setColorAction("NOTSET");
            }

            tblDimensions.setValueAt(element.getColorAction(), 10, 1);
            // Strips the class name from Color.toString(). For example,
            // "java.awt.Color[r=255,g=0,b=0]" shows as "[r=255,g=0,b=0]".
            tblDimensions.setValueAt(element.getFormat().getTextColor().toString()
                    .replaceAll("java.awt.Color", ""), 11, 1);

            if (element.getFormat().getBackground() != null) {
                // A background that is set but not filled in leaves row 12 empty.
                if (element.getFormat().isFilledin()) {
                    tblDimensions.setValueAt(element.getFormat().getBackground().toString()
                            .replaceAll("java.awt.Color", ""), 12, 1);
                }
            } else {
                tblDimensions.setValueAt("NOTSET", 12, 1);
            }

            if (element.getFormat().getBorderColor() != null) {
                if (element.getFormat().isOutlined()) {
                    tblDimensions.setValueAt(element.getFormat().getBorderColor().toString()
                            .replaceAll("java.awt.Color", ""), 13, 1);
                }
            } else {
                tblDimensions.setValueAt("NOTSET", 13, 1);
            }


            // Row 15 (data type) is skipped for these types, so it stays empty for them.
            if (element.getType() != RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE
                    && element.getType() != RTConstants.ELEMENT_BEAN_VERTICAL_LINE
                    && element.getType() != RTConstants.ELEMENT_BEAN_PICTURE
                    && element.getType() != RTConstants.ELEMENT_BEAN_RECTANGLE
                    && element.getType() != RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR
                    && element.getType()!=RTConstants.ELEMENT_BEAN_PAGE_NO
                    && element.getType()!=RTConstants.ELEMENT_BEAN_PAGE_TOTAL
                    && element.getType()!=RTConstants.ELEMENT_BEAN_DATE) {

                tblDimensions.setValueAt(element.getDataType(), 15, 1);
            }

            // Row 14 shows data for type 4 and for types 8 to 14 except 11. Type 11 shows its
            // group name below, like 22, 23 and 24.
            if (element.getType() == RTConstants.ELEMENT_BEAN_DATA_FIELD
                    || (element.getType() != RTConstants.ELEMENT_BEAN_ITEM_COUNT
                    && (element.getType() >= RTConstants.ELEMENT_BEAN_SUM
                    && element.getType() <= RTConstants.ELEMENT_BEAN_PERCENTAGE ))) {
                tblDimensions.setValueAt(element.getData(), 14, 1);
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_LABEL) {
                tblDimensions.setValueAt(element.getData(), 14, 1);
                // Row 16 (multi-line) is filled only for parameters.
                tblDimensions.setValueAt(Boolean.toString(element.isMultiLine()), 16, 1);


            }else if (element.getType() == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT ||
                     element.getType() == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT ||
                     element.getType() == RTConstants.ELEMENT_BEAN_ITEM_COUNT       ||
                     element.getType() == RTConstants.ELEMENT_BEAN_GROUP_COUNT) {
                    tblDimensions.setValueAt(element.getGroupName(), 14, 1);
            }


       } catch (Exception e) {
            System.out.println("Exception Occured in SetDimensionAndText"+e);

        } finally {
            element = null;
            b       = null;

        }
    } //end setDimensionAndText()


    /**
     * Empties column 1 and disables the table until an element is shown again.
     */
    final void resetDimensionAndText() {

        for (int i = 0; i < tblDimensions.getRowCount(); i++) {
            tblDimensions.setValueAt(null, i, 1);
        }

        tblDimensions.setEnabled(false);
    }



    private javax.swing.JTabbedPane jTabbedPane2;

    final Color SPLITTER_BORDER_COLOR_SELECTED = new Color(0, 0, 153);
    private boolean controlDown;
    private boolean cut = true;
    JPanel currentPanel;        // Current selected panel
    private JPanel PrevPanel;        // Previous selected panel

    private List searchNode;
    /**
     * Static, so every open DesignReportTemplate shares one F3 position.
     */
    private static int search_index; /*Global variable for searching the node in the templatetree when we press F3*/
    private Properties toolbarImageProperty;

    // Names of the elements that still reference an element about to be deleted
    private String referencingNames;
    /**
     * Unlike most fields here, the text-style buttons and both font boxes are package-private.
     * Other classes in com.galrafen.reporttool.ui can read and change them directly.
     */
    JButton btnBold;
    JButton btnItalic;
    JButton btnStrikethru;
    JButton btnUnderline;
    private JTextField jTreeSearch;
    private JInternalFrame repositoryFrame;
    private JSplitPane stpHorizontal;
    private JSplitPane stpHorizontalMainScreen;
    private JSplitPane stpVerticalConrols;

    /**
     * The previous panel gets back the thin gray border, and the new one gets a thick blue border
     * with its title kept. Every panel passed here must carry a TitledBorder, whose title is then
     * used as the destination name. On the first call no previous panel is restyled.
     */
    final void focusOnOff(JPanel temp) {
        try {
            if (temp != null) {
                if (currentPanel == null) {
                    currentPanel = temp;
                } else {     // For Changing focus

                    PrevPanel = currentPanel;
                    currentPanel = temp;

                    String oldtitle = ((TitledBorder) PrevPanel.getBorder()).getTitle();
                    PrevPanel.setBorder(new TitledBorder(
                            new LineBorder(SPLITTER_BORDER_COLOR, 1, true), oldtitle,
                            TitledBorder.DEFAULT_JUSTIFICATION,
                            TitledBorder.DEFAULT_POSITION,
                            new Font("Verdena", Font.PLAIN, 12), SPLITTER_BORDER_COLOR));
                    resetDestinationBorders();
                }
                String newtitle = ((TitledBorder) temp.getBorder()).getTitle();

                currentPanel.setBorder(new TitledBorder(
                        new LineBorder(SPLITTER_BORDER_COLOR_SELECTED, 3, true), newtitle,
                        TitledBorder.LEADING, TitledBorder.ABOVE_BOTTOM,
                        new Font("Verdena", Font.BOLD, 12), SPLITTER_BORDER_COLOR_SELECTED));

                setDestination(newtitle);
                mainSplitter.updateUI();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the position of the first selected node with this element ID. It returns -1 when
     * nothing is selected or there is no match.
     */
    private int selectedElementIndex(long elementID) {
        int index = -1;
        if (selectedElements == null) {
            return index;
        }
        int size = selectedElements.size();
        for (int i = 0; i < size; i++) {
            if (((ReportInfo) ((HierarchyNode) selectedElements.get(i)).getUserObject()).getElement().getElementID() == elementID) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Only the direct children of parent are scanned. This is a plain substring test, so any text
     * containing name counts as a reference. Type 19 is matched on its flag and display names,
     * type 21 on rich text, type 20 on bean script, and all others on data. Each match appends the
     * child's name and a comma.
     */
    private void checkNode(HierarchyNode parent, HierarchyNode selnode, String name) {
        ElementBean element = null;
        HierarchyNode node = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            node = (HierarchyNode) parent.getChildAt(i);
            element = ((ReportInfo) (node.getUserObject())).getElement();
            String childName = parent.getChildAt(i).toString() + ",";
            if (selnode != node) {
                int elementType = element.getType();
                if (elementType != RTConstants.ELEMENT_EXPRESSION_DATA_FIELD) {
                    String compareString;
                    if (elementType == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
                        compareString = element.getRichTextEditor();
                    } else if (elementType == RTConstants.ELEMENT_BEAN_SHELL) {
                        compareString = element.getBeanScript();
                    } else {
                        compareString = element.getData();
                    }
                    if (compareString.indexOf(name) != -1) {
                        referencingNames += childName;
                    }
                } else {
                    if ((element.getFlagName().indexOf(name) != -1) || (element.getDispName().indexOf(name) != -1)) {
                        referencingNames += childName;
                    }
                }
            }
        }
    }

    /**
     * Returns true when any element in any band, other than selNode, mentions name.
     * referencingNames is rebuilt from empty on every call and holds the matching names.
     */
    private boolean isDeleteChain(HierarchyNode selNode, String name) {
        HierarchyNode node = null;
        boolean result = false;
        referencingNames = "";
        node = getBand("Page Header");
        checkNode(node, selNode, name);
        node = getBand("Report Header");
        checkNode(node, selNode, name);
        node = getBand("Item Band");
        checkNode(node, selNode, name);
        if (groupList != null) {
            int size = groupList.size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    // The first group's bands are titled "Group Header_" and "Group Footer_".
                    // Every later group uses the "Sub Group" prefix. The band titles must match
                    // these strings exactly.
                    node = getBand("Group Header_" + groupList.get(i));
                    checkNode(node, selNode, name);
                    node = getBand("Group Footer_" + groupList.get(i));
                    checkNode(node, selNode, name);
                } else {
                    node = getBand("Sub Group Header_" + groupList.get(i));
                    checkNode(node, selNode, name);
                    node = getBand("Sub Group Footer_" + groupList.get(i));
                    checkNode(node, selNode, name);
                }
            }
        }
        node = getBand("Report Footer");
        checkNode(node, selNode, name);
        node = getBand("Page Footer");
        checkNode(node, selNode, name);
        // The watermark band is scanned only when the report has a watermark.
        if (reportProperties.isWatermark()) {
            node = getBand("Watermark");
            checkNode(node, selNode, name);
        }
        if (referencingNames == "") {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Removes the element's _FUNCTION, Condition_Expression and _TextFormatExpression keys from
     * both field maps.
     */
    private void deletefromCut(Object object) {
        ElementBean element = (ElementBean) object;
        DrawObject obj = getDrawObject(element);
        HierarchyNode node = getBandsTreeNode(obj.getId());
        String name = element.getElementName();
        Iterator iteratorKeys = dataFieldsMap.keySet().iterator();
        while (iteratorKeys.hasNext()) {
            String key = (String) iteratorKeys.next();
            if (key.equals(name + "Condition_Expression") || key.equals(name + "_FUNCTION") || key.equals(name + "_TextFormatExpression")) {
                iteratorKeys.remove();
                extraDataFieldsMap.remove(key);
            }
        }
    }

    /**
     * Selects every element of the band named by the destination panel's title, replacing any
     * earlier selection.
     */
    private void selectAll() {
        HierarchyNode parent = null, node = null;
        parent = getNode4(((TitledBorder) destination.getBorder()).getTitle());
        selectedElements = new ArrayList();
        for (int i = 0; i < parent.getChildCount(); i++) {
            selectedElements.add((HierarchyNode) parent.getChildAt(i));
        }
        controlDown = false;
        showDestination(parent);
    }

    private void delete(Object obj) {
        HierarchyNode parent = null, node = null, mainnode = null;
        if (selectedElements != null) {
            if (obj instanceof DrawObject || selectedElements != null) {
                int size = selectedElements.size();
                String name = "", data = "";
                mainnode = bandsTree.getSelectedNode();
                parent = (HierarchyNode) mainnode.getParent();
                ElementBean element = null;
                // The loop walks backwards, from the last selected element to the first.
                for (int i = size - 1; i >= 0; i--) {
                    element = ((ReportInfo) ((HierarchyNode) selectedElements.get(i)).getUserObject()).getElement();
                    name = element.getElementName();
                    data = element.getData();
                    node = (HierarchyNode) selectedElements.get(i);
                    // The name is turned into the derived expression key for this element type,
                    // and a suffix already present is not added twice. Types 22 and 8 to 14 use
                    // _FUNCTION. Types 19, 20 and 21 use Condition_Expression. Types 5 and 25
                    // use _TextFormatExpression. Any other type keeps its bare name.
                    if ((element.getType() == RTConstants.ELEMENT_BEAN_GROUP_COUNT) || (element.getType() >= RTConstants.ELEMENT_BEAN_SUM) && (element.getType() <= RTConstants.ELEMENT_BEAN_PERCENTAGE)) {
                        if (name.indexOf("_FUNCTION") == -1) {
                            name += "_FUNCTION";
                        }
                    } else if (element.getType() == RTConstants.ELEMENT_BEAN_SHELL || element.getType() == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD || element.getType() == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
                        if (name.indexOf("Condition_Expression") == -1) {
                            name += "Condition_Expression";
                        }
                    } else if (element.getType() == RTConstants.ELEMENT_BEAN_PAGE_NO || element.getType() == RTConstants.ELEMENT_BEAN_PAGE_TOTAL) {
                        if (name.indexOf("_TextFormatExpression") == -1) {
                            name += "_TextFormatExpression";
                        }
                    }
                    // A node is removed only when no other element in any band mentions its key.
                    // Otherwise the ERROR8 message lists the referencing element names and the
                    // node stays.
                    if (!isDeleteChain(node, name)) {
                        node.removeFromParent();
                        Iterator iteratorKeys = dataFieldsMap.keySet().iterator();
                        while (iteratorKeys.hasNext()) {
                            String key = (String) iteratorKeys.next();
                            if (key.equals(name)) {
                                iteratorKeys.remove();
                                extraDataFieldsMap.remove(key);
                            }
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, errorProperty.getProperty("ERROR8") + referencingNames);
                    }
                }
                // When the selected tree node is a leaf, selection moves to its parent's path
                // after the redraw.
                if (mainnode.isLeaf()) {
                    showDestination(mainnode);
                    bandsTree.setSelectionPath(new TreePath(parent.getPath()));
                } else {
                    showDestination(mainnode);
                }
            } else if (obj instanceof DnDJTree) {
                node = ((DnDJTree) obj).getSelectedNode();
                if (!node.isLeaf()) {
                    return;
                }
                parent = (HierarchyNode) node.getParent();
                node.removeFromParent();

            } else {
                return;
            }
        }
        resetFontStyle();
        bandsTree.updateUI();
        resetDimensionAndText();
    }

    private void copy(Object obj) {
        HierarchyNode node = null;
        ElementBean element = null;
        HierarchyNode parent = null;
        try {
            // The clipboard is emptied first, so it holds only the current selection. File numbers
            // start at 1 to match what paste reads.
            resetClipboard();
            if (selectedElements != null) {
                paste = true;
                cutcopy = false;
                for (int i = 0; i < selectedElements.size(); i++) {

                    node = (HierarchyNode) selectedElements.get(i);
                    element = ((ReportInfo) node.getUserObject()).getElement();
                    obj = getDrawObject(element);
                    if (obj instanceof DnDJTree || obj instanceof DrawObject) {
                        node = (HierarchyNode) selectedElements.get(i);
                        if (!RnWReportTemplate.write(((ReportInfo) node.getUserObject()).getElement(), clipboard + File.separator + "SelectedElement" + (i + 1) + ".clp")) {
                            try {
                                new File(clipboard).delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // For a cut, the element's derived keys are dropped and its node is
                        // removed, but only after the element has been written to the clipboard.
                        if (cut) {
                            deletefromCut(element);
                            parent = (HierarchyNode) node.getParent();
                            node.removeFromParent();
                            bandsTree.updateUI();
                            showDestination(parent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The target band comes from the destination panel's title, or from the tree selection. A
     * selected leaf resolves to its band, and the root accepts nothing.
     */
    private void paste(Object obj) {
        HierarchyNode node = null, parent = null;
        ElementBean element = null;
        HierarchyNode pnode = null;
        try {
            if ((obj instanceof JPanel || obj instanceof DrawObject) && destination != null) {
                parent = getNode4(((TitledBorder) destination.getBorder()).getTitle());
            } else if (obj instanceof DnDJTree) {
                parent = ((DnDJTree) obj).getSelectedNode();
                if (parent.isLeaf()) {
                    parent = (HierarchyNode) parent.getParent();
                } else if (parent.isRoot()) {
                    return;
                }
            } else {
                return;
            }
            File clip = new File(clipboard);
            File[] files = clip.listFiles();
            Object objElement = null;
            for (int i = 0; i < files.length; i++) {
                // Files are read back as SelectedElement1.clp up to SelectedElementN.clp, where N
                // is the number of files in the clipboard directory. The first unreadable or
                // non-ElementBean file ends the paste at once, so the tree refresh, the selection
                // reset and the cut reset below are skipped. If the directory is missing,
                // listFiles gives null and the exception is caught and printed.
                objElement = RnWReportTemplate.read(clipboard + File.separator + "SelectedElement" + (i + 1) + ".clp");
                if (objElement == null || !(objElement instanceof ElementBean)) {
                    return;
                }
                element = (ElementBean) objElement;
                long elementID;
                // A cut element keeps its ID. A copy gets the next doID, so with doID at 7 two
                // pasted copies become IDs 8 and 9.
                if (cut) {
                    elementID = element.getElementID();
                } else {
                    elementID = ++doID;
                }
                int type = element.getType();
                String name = element.getElementName();
                element.setElementID(elementID);
                element.setElementText(element.toString() + element.getElementID());

                String key = null;
                // Each element is renamed to toString() plus its ID, which keeps pasted names
                // distinct, and its derived key is registered in both field maps. Types 19 and 20
                // also rename their data and use the Condition_Expression suffix. Type 21 renames
                // only its data and registers no key. Types 5 and 25 use _TextFormatExpression.
                if (type == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD || type == RTConstants.ELEMENT_BEAN_SHELL) { // Master
                    element.setElementName(element.toString() + elementID);
                    element.setData(element.toString() + elementID);
                    key = element.getElementName() + "Condition_Expression";
                } else if (type == RTConstants.ELEMENT_BEAN_SUM || type == RTConstants.ELEMENT_BEAN_SUM_SUBGROUPS || type == RTConstants.ELEMENT_BEAN_AVERAGE || type == RTConstants.ELEMENT_BEAN_PERCENTAGE || type == RTConstants.ELEMENT_BEAN_ITEM_COUNT || type == RTConstants.ELEMENT_BEAN_GROUP_COUNT || type == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT || type == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT) {
                    element.setElementName(element.toString() + elementID);
                    key = element.getElementName() + "_FUNCTION";
                } else if (type == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
                    element.setData(element.toString() + elementID);
                } else if (type == RTConstants.ELEMENT_BEAN_PAGE_NO || type == RTConstants.ELEMENT_BEAN_PAGE_TOTAL) {
                    element.setElementName(element.toString() + elementID);
                    key = element.getElementName() + "_TextFormatExpression";
                } else {
                    element.setElementName(element.toString() + elementID);
                }
                if (key != null) {
                    putDataFields(key, element.getDataType());
                    putExtraDataFields(key, element.getDataType());
                }
                DrawObject drawObject = getDrawObject(element);
                // Bounds are taken from the element's stored position and size, truncated to int.
                drawObject.setBounds((int) element.getCol(), (int) element.getRow(),
                        (int) element.getWidth(), (int) element.getHeight());
                destination.add(drawObject);
                ReportInfo ri = new ReportInfo(elementID, element.toString() +
                        element.getElementID(), true);
                ri.setElement(element);
                parent.add(new HierarchyNode(ri));
            }
            bandsTree.updateUI();
            selectedElements = null;
            showDestination(parent);
            // After the first paste cut is false, so every later paste of the same clipboard
            // produces new IDs and names.
            cut = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void resetClipboard() {
        File clip = new File(clipboard);
        File[] files = clip.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                try {
                    files[i].delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final void resetFontStyle() {
        btnBold.setBorder(null);
        btnItalic.setBorder(null);
        btnUnderline.setBorder(null);
        btnStrikethru.setBorder(null);
    }

    private void elementTextEdit() {
        HierarchyNode node = getBandsTreeNode(source.getId());
        ElementBean element = ((ReportInfo) node.getUserObject()).getElement();

        int elementType = element.getType();
        if (elementType == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
            showRichTextElement();
            showDestination((HierarchyNode) node.getParent());
        } else if (elementType == RTConstants.ELEMENT_BEAN_PICTURE) {
            editReportElement();
        } else if ((elementType == RTConstants.ELEMENT_BEAN_DATA_FIELD) || (elementType == RTConstants.ELEMENT_BEAN_GROUP_COUNT) || (elementType == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT) || (elementType == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT) || (elementType == RTConstants.ELEMENT_BEAN_DATE) || (elementType == RTConstants.ELEMENT_BEAN_PAGE_NO) || (elementType == RTConstants.ELEMENT_BEAN_PAGE_TOTAL) || (elementType >= RTConstants.ELEMENT_BEAN_SUM) && (elementType <= RTConstants.ELEMENT_BEAN_PERCENTAGE) || (elementType == RTConstants.ELEMENT_BEAN_SHELL) || (elementType == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD)) {
            createTextField(new JTextField());
        } else if (elementType == RTConstants.ELEMENT_BEAN_LABEL) {
            if (element.isMultiLine()) {
                createTextField(new JTextArea(element.getRichTextEditor()));
            } else {
                createTextField(new JTextField(element.getElementText()));
            }
        }
    }

    /**
     * The editor replaces the DrawObject's contents and fills its bounds. The key listener casts
     * it to JTextComponent, so only text components may be passed.
     */
    private void createTextField(JComponent editor) {
        source.removeAll();
        source.setLayout(null);
        editor.setOpaque(true);
        editor.setBorder(new BevelBorder(BevelBorder.LOWERED));
        editor.setSize(source.getWidth(), source.getHeight());
        source.add(editor);
        source.updateUI();
        editor.requestFocus();
        editor.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent e) {
                // Enter commits the edit. Type 21 stores the text as rich text and all others as
                // element text. Any other key only restores the layout, and the editor stays in
                // place.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    source.removeAll();
                    source.setLayout(new DrawObjectLayout());
                    source.setText(((JTextComponent) editor).getText());
                    HierarchyNode node = getBandsTreeNode(source.getId());
                    ElementBean element = ((ReportInfo) node.getUserObject()).getElement();
                    if (element.getType() == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
                        element.setRichTextEditor(((JTextComponent) editor).getText());
                    } else {
                        element.setElementText(((JTextComponent) editor).getText());
                        // a label prints its data, which row 1 of the property table sets too
                        if (element.getType() == RTConstants.ELEMENT_BEAN_LABEL) {
                            element.setData(element.getElementText());
                            element.setDataType("String");
                        }
                    }
                    // Type 4 text is replaced with the current time, using the 24-hour hour and
                    // unpadded fields. At 14:05:09 it becomes "14:5:9 PM", and hours up to 12 get
                    // AM.
                    if (element.getType() == RTConstants.ELEMENT_BEAN_DATA_FIELD) {
                        Calendar calendar = Calendar.getInstance();
                        Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
                        Integer minute = calendar.get(Calendar.MINUTE);
                        Integer sec = calendar.get(Calendar.SECOND);
                        String amPm = "";
                        String time = "";
                        if (hour > 12) {
                            amPm = "PM";
                        } else {
                            amPm = "AM";
                        }
                        time = hour.toString() + ":" + minute.toString() + ":" + sec.toString();
                        element.setElementText(time + " " + amPm);
                    }
                    element.setElementModified(true);
                } else {
                    source.setLayout(new DrawObjectLayout());
                }
            }
        });
    }

    /**
     * Key 0 moves left, 1 up, 2 right and 3 down, by one unit. Elements are kept inside the
     * destination panel and locked elements are skipped. selectedElements must be non-empty,
     * because the last node is used after the loop.
     */
    private void moveElement(int key) {
        HierarchyNode parent = null;
        HierarchyNode node = null;
        ElementBean element = null;
        for (int i = 0; i < selectedElements.size(); i++) {
            node = (HierarchyNode) selectedElements.get(i);
            element = ((ReportInfo) node.getUserObject()).getElement();
            if (i == 0) {
                parent = (HierarchyNode) node.getParent();
            }
            if (!element.isLocked()) {
                if (key == 0) { // Arrow.key Left
                    if (element.getCol() > 0) {
                        element.setCol(element.getCol() - 1);
                    }
                } else if (key == 1) { // Arrow.key Up
                    if (element.getRow() > 0) {
                        element.setRow(element.getRow() - 1);
                    }
                } else if (key == 2) { // Arrow.key Right
                    if (element.getCol() < destination.getWidth() -
                            element.getWidth()) {
                        element.setCol(element.getCol() + 1);
                    }
                } else if (key == 3) { // Arrow.key Down
                    if (element.getRow() < destination.getHeight() -
                            element.getHeight()) {
                        element.setRow(element.getRow() + 1);
                    }
                }
            }
        }
        parent = (HierarchyNode) node.getParent();
        setDimensionAndText();
        showDestination(parent);
    }

    private void createControlsFrame() {
        stpVerticalConrols.setTopComponent(ControlsFrame);
        try {
            // setClosed can veto by exception, and any failure here is ignored.
            ControlsFrame.setClosed(false);
        } catch (Exception e) {
        }
    }

    private void createPropertyFrame() {
        stpVerticalConrols.setBottomComponent(propertyFrame);
        try {
            propertyFrame.setClosed(false);
        } catch (Exception e) {
        }
    }

    private void createTreeFrame() {
        // The tree frame is inserted at tab 0 so it stays first, while the repository frame is
        // appended.
        jTabbedPane1.add(treeFrame, "Report Tree", 0);
        try {
            treeFrame.setClosed(false);
        } catch (Exception e) {
        }

    }

    private void createrepositoryFrame() {
        jTabbedPane1.add(repositoryFrame, "Repsitory");
        try {
            repositoryFrame.setClosed(false);
        } catch (Exception e) {
        }
    }

    /**
     * A side is collapsed only when both of its frames are closed. The left divider goes to 0 and
     * the right one to the full width.
     */
    private void chkClose() {
        if (propertyFrame.isClosed() && ControlsFrame.isClosed()) {
            stpHorizontal.setDividerLocation(0);
        }

        if (treeFrame.isClosed() && repositoryFrame.isClosed()) {
            stpHorizontalMainScreen.setDividerLocation(1.0);
        }
    }

    private void toolBarFontStyleMouseEntered(JButton source) {

        // A LineBorder in Color.BLUE marks an active font style and is left as it is. Any other
        // border gets the hover outline.
        if (source.getBorder() instanceof LineBorder) {
            Color color = ((LineBorder) source.getBorder()).getLineColor();
            if (color != Color.BLUE) {
                source.setBorder(new LineBorder(
                        RTColors.toolBarButton_MouseEntered_Border_Color, 1));
            }
        } else {
            source.setBorder(new LineBorder(
                    RTColors.toolBarButton_MouseEntered_Border_Color, 1));
        }
        source.setBackground(RTColors.toolBarButton_MouseEntered_Bg_Color);
    }

    private void toolBarFontStyleMouseExited(JButton source) {

        // The hover outline is removed unless it is the blue active-style border. A border that is
        // not a LineBorder is left in place.
        if (source.getBorder() instanceof LineBorder) {
            Color color = ((LineBorder) source.getBorder()).getLineColor();
            if (color != Color.BLUE) {
                source.setBorder(null);
            }
        }

        source.setBackground(RTColors.toolBarButton_MouseExited_Border_Color);
    }

    private void toolBarButtonMouseExited(JButton source) {
        source.setBackground(RTColors.toolBarButton_MouseExited_Border_Color);
        source.setBorder(null);
    }

    private void toolBarButtonMouseEntered(JButton source) {
        source.setBackground(RTColors.toolBarButton_MouseEntered_Bg_Color);
        source.setBorder(new LineBorder(RTColors.toolBarButton_MouseEntered_Border_Color, 1));
    }

    private void controlButtonMouseEntered(JButton source) {
        source.setBorder(new LineBorder(new Color(86, 88, 167), 1, true));
    }

    private void controlButtonMouseExited(JButton source) {
        // Only a LineBorder, the hover outline, is cleared.
        if (source.getBorder() instanceof LineBorder) {
            source.setBorder(null);
        }
    }

    // Functionality for Find
    private void searchTreeElement() {
        // Case-insensitive substring search over the whole tree in preorder, root and bands
        // included. The first match is selected, and search_index is left at 1 for stepping to the
        // next one.
        String searchStr = jTreeSearch.getText();
        if (searchStr.trim().equals("")) {
            return;
        }
        HierarchyNode root = (HierarchyNode) bandsTree.getModel().getRoot();
        Enumeration enume = root.preorderEnumeration();
        HierarchyNode node;
        searchNode = new ArrayList();
        int i = 0;
        while (enume.hasMoreElements()) {
            Object obj = enume.nextElement();
            String nodeName = obj.toString().toLowerCase();
            searchStr = searchStr.toLowerCase();
            if (nodeName.indexOf(searchStr) != -1) {
                searchNode.add(i++, obj);
            }
        }
        if (searchNode.size() == 0) {
            JOptionPane.showMessageDialog(this, errorProperty.getProperty("ERROR9"), "Find Result", JOptionPane.INFORMATION_MESSAGE);
        } else {
            search_index = 0;
            node = (HierarchyNode) searchNode.get(search_index++);
            bandsTree.setSelectionPath(new TreePath(node.getPath()));
        }
    }

    /**
     * The three bundles load in order from the classpath. A failure in one, including a missing
     * resource, skips the rest and is only printed.
     */
    private void initializeProperties() {
        errorProperty = new Properties();
        controlsProperty = new Properties();
        toolbarImageProperty = new Properties();

        try {
            try (java.io.InputStream propStream = getClass().getResourceAsStream
                    ("/Properties/ControlsProperties.properties")) { controlsProperty.load(propStream); }

            try (java.io.InputStream propStream = getClass().getResourceAsStream
                    ("/Properties/ToolBarImageProperties.properties")) { toolbarImageProperty.load(propStream); }

            try (java.io.InputStream propStream = getClass().getResourceAsStream
                    ("/Properties/ErrorProperties.properties")) { errorProperty.load(propStream); }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private javax.swing.JPanel DesignerView;
    private javax.swing.JToolBar TextToolBar;
    private javax.swing.JButton btnAlignment;
    private javax.swing.JButton btnBarChart;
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
    private javax.swing.JButton btnTextColor;
    private javax.swing.JPanel controlPanel;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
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
    private javax.swing.JSeparator sptFour;
    private javax.swing.JSeparator sptOne;
    private javax.swing.JSeparator sptThree;
    private javax.swing.JToolBar tbrMain;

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
        // other windows or non-daemon threads remain. exitForm is called before the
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
                exitForm(evt);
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

        // The size is in points. The NOI18N marker tells NetBeans
        // not to offer the string for localisation.
        btnNew.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnLoad.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnSaveRpt.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnSaveAs.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnLoadServer.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnSaveRptServer.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnFunction.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnPieChart.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnLinerChart.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnBarChart.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnSetGp.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnPageSetting.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnSetProperty.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnGenerateHTML.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnGeneratePDF.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnPreviewRpt.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnPreviewRpt_HTML.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnPrintReport.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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
        jPanel2.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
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
        ControlsFrame.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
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

        btnControlLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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
        LetterEditor.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlDF.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlBeanShell.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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
        btnControlExpr.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlSum.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlGroupCount.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlMax.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlMin.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlCount.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlPercentage.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlAvg.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlPageNo.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlDate.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlImage.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlRect.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlLineH.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlLineV.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlTotalGroupCount.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlTotal_ItemCount.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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

        btnControlPageTotal.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10)); // NOI18N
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
        propertyFrame.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)); // NOI18N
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

        cboFontName.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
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

        cboFontSize.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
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
        // wheel and focus gained each call their own handler besides actionPerformed.
        btnBold.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                btnBoldMouseMoved(evt);
            }
        });
        btnBold.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                btnBoldFocusGained(evt);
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

        reportsTab.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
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
                srpPreviewMousePressed(evt);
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
        treeFrame.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)); // NOI18N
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
        // Enter searches on key press; the release, after the text has changed, enables the
        // search button only when the field is not empty.
        jTreeSearch.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTreeSearchKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTreeSearchKeyReleased(evt);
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

        mbrReport.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N

        menuReport.setText("Report");
        menuReport.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N

        mitNew.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitNew.setText("New");
        mitNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitNewActionPerformed(evt);
            }
        });
        menuReport.add(mitNew);

        mitLoad.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitLoad.setText("Load");
        mitLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitLoadActionPerformed(evt);
            }
        });
        menuReport.add(mitLoad);

        mitLoadServer.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitLoadServer.setText("Load Server");
        mitLoadServer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitLoadServerActionPerformed(evt);
            }
        });
        menuReport.add(mitLoadServer);
        // A JSeparator added to a JMenu draws a dividing line between groups of items in the
        // drop-down.
        menuReport.add(sptOne);

        mitSaveDetails.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitSaveDetails.setText("Save Report Template");
        mitSaveDetails.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitSaveDetailsActionPerformed(evt);
            }
        });
        menuReport.add(mitSaveDetails);

        mitSaveDetailsServer.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitSaveDetailsServer.setText("Save Report Template(Server)");
        mitSaveDetailsServer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitSaveDetailsServerActionPerformed(evt);
            }
        });
        menuReport.add(mitSaveDetailsServer);

        mitSaveAsDetails.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitSaveAsDetails.setText("SaveAs Report Template");
        mitSaveAsDetails.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitSaveAsDetailsActionPerformed(evt);
            }
        });
        menuReport.add(mitSaveAsDetails);
        menuReport.add(sptThree);

        mitPageSetting.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitPageSetting.setText("Page Settings");
        mitPageSetting.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPageSettingActionPerformed(evt);
            }
        });
        menuReport.add(mitPageSetting);

        mitPreview.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitPreview.setText("Preview");
        mitPreview.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPreviewActionPerformed(evt);
            }
        });
        menuReport.add(mitPreview);

        mitPreviewHTML.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitPreviewHTML.setText("HTML Preview");
        mitPreviewHTML.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPreviewHTMLActionPerformed(evt);
            }
        });
        menuReport.add(mitPreviewHTML);
        menuReport.add(sptFour);

        mitProperties.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitProperties.setText("Properties");
        mitProperties.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPropertiesActionPerformed(evt);
            }
        });
        menuReport.add(mitProperties);

        mitExit.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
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
        menuGenerate.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N

        mitPDF.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitPDF.setText("PDF");
        mitPDF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPDFActionPerformed(evt);
            }
        });
        menuGenerate.add(mitPDF);

        mitHTML.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitHTML.setText("HTML");
        mitHTML.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitHTMLActionPerformed(evt);
            }
        });
        menuGenerate.add(mitHTML);

        mbrReport.add(menuGenerate);

        menuWindow.setText("View");
        menuWindow.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N

        mitTreeWindow.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitTreeWindow.setText("Tree Window");
        mitTreeWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitTreeWindowActionPerformed(evt);
            }
        });
        menuWindow.add(mitTreeWindow);

        mitPropertyWindow.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitPropertyWindow.setText("Property Window");
        mitPropertyWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPropertyWindowActionPerformed(evt);
            }
        });
        menuWindow.add(mitPropertyWindow);

        mitControlsWindow.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitControlsWindow.setText("Controls Window");
        mitControlsWindow.setToolTipText("Control Window");
        mitControlsWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitControlsWindowActionPerformed(evt);
            }
        });
        menuWindow.add(mitControlsWindow);

        mitRepositoryWindow.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitRepositoryWindow.setText("Repository Frame");
        mitRepositoryWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitRepositoryWindowActionPerformed(evt);
            }
        });
        menuWindow.add(mitRepositoryWindow);

        mbrReport.add(menuWindow);

        menuSupport.setText("Support");
        menuSupport.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N

        mitTemplateMigration.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
        mitTemplateMigration.setText("Template Migration");
        mitTemplateMigration.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitTemplateMigrationActionPerformed(evt);
            }
        });
        menuSupport.add(mitTemplateMigration);

        mitTroubleShoot.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 12)); // NOI18N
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
    
    //Handles Template Migration
    private void mitTemplateMigrationActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        ClientContext clientcontext = ClientContext.getInstance();
        // Group ID, role name and user ID are joined with no separator into a single directory
        // name. For example, group "G1", role "Admin" and user "u7" give
        // envStr/FileServer/G1Adminu7/ReportTemplates/Clientside.
        String str = new StringBuffer().append(envStr).append(File.separatorChar).append("FileServer").append(File.separatorChar).append(clientcontext.getGroupID()).append(clientcontext.getRoleName()).append(clientcontext.getUserID()).append(File.separatorChar).append("ReportTemplates").append(File.separatorChar).append("Clientside").toString();
        new TemplateMigrationUI(this, true, new File(str));
    }                                                    

    /**
     * All mouse enter and exit handlers cast the event source to JButton, so they must only be
     * registered on JButtons. Any other component throws ClassCastException.
     */
    final void btnControlPageTotalMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlPageTotalMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnControlPageTotalActionPerformed(ActionEvent evt) {
        // buttonPressed runs before selectedControl is updated, so it still sees the previously
        // selected code. Every control handler keeps this order.
        buttonPressed(evt, true);
        selectedControl = 25;
    }
    final void btnControlTotalGroupCountMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlTotalGroupCountMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }
    final void btnControlTotal_ItemCountMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlTotal_ItemCountMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnControlTotalGroupCountActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 24;
    }

    private void btnControlTotal_ItemCountActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 23;
    }

    final void mainSplitterMouseDragged(java.awt.event.MouseEvent evt) {
    }

    final void srpPreviewMousePressed(java.awt.event.MouseEvent evt) {
    }

    private void repositoryFrameInternalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
        chkClose();
    }

    private void mitRepositoryWindowActionPerformed(java.awt.event.ActionEvent evt) {
        // Only a closed repository frame is rebuilt. If it is already open, this menu item does
        // nothing.
        if (repositoryFrame.isClosed()) {
            // Proportional location: 75% of the split pane goes to its first component.
            stpHorizontalMainScreen.setDividerLocation(0.75);
            createrepositoryFrame();
            repositoryFrame.show();
        }
    }

    private void jTabbedPane1StateChanged(javax.swing.event.ChangeEvent evt) {
    }

    /**
     * Handles Trouble Shooting Action Of the Designer
     *
     *
     */
    private void mitTroubleShootActionPerformed(java.awt.event.ActionEvent evt) {
        DefaultListModel list = new DefaultListModel();
        // Assumes the root is a HierarchyNode and every leaf's user object is a ReportInfo with a
        // non-null element. Otherwise the casts or getType calls below throw.
        HierarchyNode root = ((HierarchyNode) bandsTree.getModel().getRoot());
        Object obj;
        int i = 0;
        HierarchyNode node;
        // Preorder traversal combined with a LinkedHashMap lists the missing fields to Repair in
        // the order they appear in the tree.
        Enumeration enume = root.preorderEnumeration();
        LinkedHashMap missingFields = new LinkedHashMap();
        while (enume.hasMoreElements()) {
            obj = enume.nextElement();
            node = (HierarchyNode) obj;
            // Only leaves are elements. Inner nodes are not inspected.
            if (node.isLeaf()) {

                ElementBean bean = null;
                bean = ((ReportInfo) node.getUserObject()).getElement();
                // Types 19 and 20 need a condition expression field named after the element with
                // no underscore. For example, element "Total" gives "TotalCondition_Expression".
                if (bean.getType() == RTConstants.ELEMENT_BEAN_SHELL || bean.getType() == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD) {
                    String fieldName = new StringBuffer().append(bean.getElementName()).append("Condition_Expression").toString();
                    // The default is written back into the bean, so the tree element itself is
                    // changed, not just the map entry.
                    if (bean.getDataType() == null) {
                        bean.setDataType("String");
                    }
                    // Only fields not already in dataFieldsMap are collected. If two elements
                    // share a name, the later put replaces the data type but the key keeps its
                    // first position.
                    if (!dataFieldsMap.containsKey(fieldName)) {
                        missingFields.put(fieldName, bean.getDataType());
                    }

                } else if (bean.getType() >= RTConstants.ELEMENT_BEAN_SUM && bean.getType() <= RTConstants.ELEMENT_BEAN_PERCENTAGE) {
                    String fieldName = new StringBuffer().append(bean.getElementName()).append("_FUNCTION").toString();
                    bean.setDataType("Number");
                    if (!dataFieldsMap.containsKey(fieldName)) {
                        missingFields.put(fieldName, bean.getDataType());
                    }
                } else if (bean.getType() == RTConstants.ELEMENT_BEAN_PAGE_NO || bean.getType() == RTConstants.ELEMENT_BEAN_PAGE_TOTAL) {
                    String fieldName = new StringBuffer().append(bean.getElementName()).append("_TextFormatExpression").toString();
                    if (bean.getDataType() == null) {
                        bean.setDataType("String");
                    }
                    if (!dataFieldsMap.containsKey(fieldName)) {
                        missingFields.put(fieldName, bean.getDataType());
                    }
                }


            }
        }
        // Repair receives both current maps plus the missing fields found above.
        Repair repair = new Repair(this, true, dataFieldsMap, extraDataFieldsMap, missingFields);
        // The field maps are replaced only when Repair reports a change. Otherwise both maps stay
        // as they were and are only written to standard output.
        if (repair.isChanged()) {
            extraDataFieldsMap = repair.getExtradatafieldsMap();
            dataFieldsMap = repair.getDatafieldsMap();
        } else {
            System.out.println(new StringBuffer().append("null").append(extraDataFieldsMap).toString());
            System.out.println(new StringBuffer().append("nll").append(dataFieldsMap).toString());
        }
    }

    /**
     * Toolbar buttons use the toolBarButton hover handlers, while element controls use the
     * controlButton ones. Keep new buttons in the matching group.
     */
    final void btnPrintReportMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnPrintReportMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void designPreviewPanelFocusGained(java.awt.event.FocusEvent evt) {
    }

    final void jTreeSearchKeyReleased(java.awt.event.KeyEvent evt) {
        // Only the empty string disables search. Whitespace-only text still enables the button.
        // The state updates on key release, so text changed without a key press does not update
        // it.
        if (jTreeSearch.getText().length() <= 0) {
            jSearchBtn.setEnabled(false);
        } else {
            jSearchBtn.setEnabled(true);
        }
    }

    private void btnPrintReportActionPerformed(java.awt.event.ActionEvent evt) {
        // Printing requires the data check to pass. On failure, dataNotFound is shown, so it must
        // be non-null by then.
        if (check4DataExists()) {
            // "PRINT" is the mode string passed to getReportBean. The save path passes "SAVE".
            RnWReportTemplate.printReport(getReportBean("PRINT"), getTableModel(), true);
        } else {
            showError(dataNotFound.toString());
        }
    }

    final void btnLoadServerMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnLoadServerMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void jSearchBtnKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the search button searches, the same as clicking it.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            searchTreeElement();
        }
    }

    private void jSearchBtnActionPerformed(java.awt.event.ActionEvent evt) {
        searchTreeElement();
    }

    final void reportsTabKeyPressed(java.awt.event.KeyEvent evt) {

    }

    final void treeFrameKeyPressed(java.awt.event.KeyEvent evt) {

    }

    final void formKeyPressed(java.awt.event.KeyEvent evt) {
    }

    final void jTreeSearchKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter in the search field searches directly, even though the button may be disabled for
        // empty text.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            searchTreeElement();
        }
    }

    final void btnControlAvgMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlAvgMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnControlAvgActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 10;
    }

    final void btnControlPercentageMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlPercentageMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnControlPercentageActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 14;
    }

    private void btnControlCountActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 11;
    }

    final void btnControlCountMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlCountMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnFunctionActionPerformed(java.awt.event.ActionEvent evt) {
        showFunctionPopUpMenu(evt);
    }

    final void btnFunctionMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnFunctionMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnControlMinActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 13;
    }

    private void btnControlMaxActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 12;
    }

    final void btnControlMinMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlMinMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlMaxMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlMaxMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnLoadServerActionPerformed(java.awt.event.ActionEvent evt) {
        loadReportFromServer();
    }

    private void mitLoadServerActionPerformed(java.awt.event.ActionEvent evt) {
        btnLoadServerActionPerformed(evt);
    }

    private void mitSaveDetailsServerActionPerformed(java.awt.event.ActionEvent evt) {
        // The menu item delegates to the toolbar handler, so both save to the server in the same
        // way.
        btnSaveRptServerActionPerformed(evt);
    }

    final void btnSaveRptServerMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnSaveRptServerMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnSaveRptServerActionPerformed(java.awt.event.ActionEvent evt) {
        saveReport(getReportBean("SAVE"), true);
    }

    final void LetterEditorMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void LetterEditorMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void stpHorizontalAncestorMoved(java.awt.event.HierarchyEvent evt) {
    }

    private void stpHorizontalAncestorResized(java.awt.event.HierarchyEvent evt) {
    }

    private void LetterEditorActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);

        selectedControl = 21;
    }

    /**
     * Font style buttons use a separate pair of hover handlers from the other toolbar buttons.
     */
    final void btnStrikethruMouseExited(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnStrikethruMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnUnderlineMouseExited(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnUnderlineMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnItalicMouseExited(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnItalicMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnBoldMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnTextColorMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnTextColorMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnFillColorMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnFillColorMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnLineColorMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnLineColorMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnAlignmentMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnAlignmentMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnPreviewRpt_HTMLMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnPreviewRpt_HTMLMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnPreviewRptMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnPreviewRptMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnGeneratePDFMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnGeneratePDFMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnGenerateHTMLMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnGenerateHTMLMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnSetPropertyMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnSetPropertyMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnPageSettingMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnPageSettingMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnSetGpMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnSetGpMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnBarChartMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnBarChartMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnLinerChartMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnLinerChartMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnPieChartMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnPieChartMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnSaveAsMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnSaveAsMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnSaveRptMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnSaveRptMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnLoadMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnLoadMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnNewMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnNewMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlPageNoMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlPageNoMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlDateMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlDateMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlImageMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlImageMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlRectMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlRectMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLineHMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLineHMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLineVMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLineVMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlBeanShellMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlBeanShellMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlExprMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlExprMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlGroupCountMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlGroupCountMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlSumMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlSumMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLabelMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLabelMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlDFMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlDFMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void reportsTabStateChanged(javax.swing.event.ChangeEvent evt) {
        int selectedTab = ((javax.swing.JTabbedPane) evt.getSource()).getSelectedIndex();
        // Index 1 is the preview tab and rebuilds the preview each time it is selected.
        if (selectedTab == 1) {
            designPreviewReport();
        } else {
            // Leaving the preview tab empties the panel and drops this frame's references to the
            // preview objects, so the next visit starts from a fresh report.
            designPreviewPanel.removeAll();
            frame = null;
            base = null;
            report = null;
        }
    }

    private void btnControlPageNoActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 5;
    }

    private void btnControlDateActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 1;
    }

    private void btnControlImageActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 2;
    }

    private void btnControlRectActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 18;
    }

    private void btnControlLineHActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 6;
    }

    private void btnControlLineVActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 7;
    }
    
    
    private void btnGenerateHTMLActionPerformed(ActionEvent evt) {
        // Export runs only when report data exists; otherwise the collected dataNotFound message
        // is shown.
        if(check4DataExists()){
            JFileChooser jfc =null;
            try{
                
                ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("SAVE");
                // The shared dummy frame is the dialog owner, so setting its icon gives the file
                // chooser that icon.
                dummy.setIconImage(icon.getImage());
                
                jfc = new JFileChooser(new File(envStr + File.separator + "FileServer" + File.separator + "htmls"));
                
                if(jfc.showSaveDialog(dummy)== JFileChooser.APPROVE_OPTION){
                    
                    RnWReportTemplate.generateHtmlOutput(getReportObject(),jfc.getSelectedFile().getAbsolutePath(),getTableModel());
                    
                }
            }catch(Exception e){
                
            }finally{
                jfc = null;
            }
        }else{
            showError(dataNotFound.toString());
        }
        
    }
    
   private void btnPreviewRptActionPerformed(ActionEvent evt) {
        previewReport();
    }
    
    private void btnPreviewRpt_HTMLActionPerformed(ActionEvent evt) {
        if(check4DataExists()){
            try {
                // The timestamp gives each preview its own file name.
                String fileName = System.getProperty("java.io.tmpdir") + File.separator + "HTML_Report" + System.currentTimeMillis();
                
                RnWReportTemplate.generateHtmlOutput(getReportObject(),  fileName,getTableModel());
                
                // The desktop opens the file in the program registered for its type. The opened
                // path is the generated name plus ".html", so it must match the name
                // generateHtmlOutput writes.
                try {
                    java.awt.Desktop.getDesktop().open(new File(fileName + ".html"));
                } catch (Exception eExec) {
                    // no program to open it with: the file's path is shown instead
                    showError(fileName + ".html");
                }
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            showError(dataNotFound.toString());
        }
    }
    
    
    
    
    private void btnGeneratePDFActionPerformed(ActionEvent evt) {
        if(check4DataExists()){
            JFileChooser jfc =null;
            try{
                jfc = new JFileChooser(new File(envStr + File.separator + "FileServer" + File.separator + "pdfs"));
                ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("SAVE");
                dummy.setIconImage(icon.getImage());
                if(jfc.showSaveDialog(dummy)== JFileChooser.APPROVE_OPTION){
                    // The final false argument is passed on to executeWithSameData unchanged.
                    RnWReportTemplate.executeWithSameData(getReportObject(),
                            jfc.getSelectedFile().getAbsolutePath(),getTableModel(), false);
                }
            }catch(Exception e){
                
            }finally{
                jfc = null;
            }
        }else{
            showError(dataNotFound.toString());
        }
    }
    
    private void btnSetPropertyActionPerformed(ActionEvent evt) {
        ReportPropertyUI rpui = null;
        try{
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("REPORTSETTINGS");
            dummy.setIconImage(icon.getImage());
            rpui = new ReportPropertyUI(dummy,true,reportProperties);
            
            // Properties are copied only when the modal dialog reports a valid result; otherwise
            // the bean is left as it was.
            if(rpui.isValid()){
                reportProperties.setDashBoard(rpui.isDashBoard());
                reportProperties.setReportName(rpui.getReportName());
                reportProperties.setLocale(rpui.getLocale());
                reportProperties.setNumberDisplayFormat(rpui.getNumberDisplayFormat());
                reportProperties.setDateDisplayFormat(rpui.getDateDisplayFormat());
                reportProperties.setPageNoFormat(rpui.getPageNoFormat());
                
                reportProperties.setPageFooterOnLastPage(rpui.isPageFooterOnLastPage());
                reportProperties.setPageHeaderOnFirstPage(rpui.isPageHeaderOnFirstPage());
                reportProperties.setPageFooterOnFirstPage(rpui.isPageFooterOnFirstPage());
                reportProperties.setPageHeaderOnLastPage(rpui.isPageHeaderOnLastPage());
                
                reportProperties.setPageBreakBeforeGroupStarts(rpui.isPageBreakBeforeGroupStarts());
                reportProperties.setPageBreakAfterGroupStarts(rpui.isPageBreakAfterGroupStarts());
                reportProperties.setPageBreakBeforeSubGroupStarts(rpui.isPageBreakBeforeSubGroupStarts());
                reportProperties.setPageBreakAfterSubGroupStarts(rpui.isPageBreakAfterSubGroupStarts());
                
                reportProperties.setPageBreakBeforeGroupFooterStarts(rpui.isPageBreakBeforeGroupFooterStarts());
                reportProperties.setPageBreakAfterGroupFooterStarts(rpui.isPageBreakAfterGroupFooterStarts());
                reportProperties.setPageBreakBeforeSubGroupFooterStarts(rpui.isPageBreakBeforeSubGroupFooterStarts());
                reportProperties.setPageBreakAfterSubGroupFooterStarts(rpui.isPageBreakAfterSubGroupFooterStarts());
                
                reportProperties.setGroupRepeated(rpui.isGroupRepeated());
                reportProperties.setSubGroupRepeated(rpui.isSubGroupRepeated());
                
                
                reportProperties.setWatermark(rpui.isWatermark());
                
                HierarchyNode node = getBand("Watermark");
                
                // A node is added only when none exists and removed only when one does, so saving
                // the dialog repeatedly never duplicates or drops the band twice.
                if(rpui.isWatermark()){
                    if(node == null){
                        // The watermark node takes the current doID, which the New action resets
                        // to 0.
                        node = new HierarchyNode(new ReportInfo(doID,"Watermark",false));
                        ((HierarchyNode)bandsTree.getModel().getRoot()).add(node);
                        panWatermark = new JPanel(null);
                        
                        panWatermark.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR,1,true),
                                "Watermark",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Verdena",Font.PLAIN,12),SPLITTER_BORDER_COLOR));
                        panWatermark.setBackground(new Color(246,249,247));
                        panWatermark.addKeyListener(keyHandler);
                        
                        
                        panWatermark.addMouseListener(mouseHandler);
                        
                        bandsTree.updateUI();
                        // The split layout is rebuilt after the tree changes so it picks up the
                        // added or removed band.
                        initSplit();
                    }
                }else{
                    if(node != null){
                        node.removeFromParent();
                        // The panel is cleared together with its tree node so the two stay in
                        // step.
                        panWatermark = null;
                        bandsTree.updateUI();
                        initSplit();
                    }
                }
                // Any accepted dialog marks the report modified, even if no value changed.
                modified = true;
                
                showReport();
                
                showPath((HierarchyNode)bandsTree.getModel().getRoot());
                
            }
            
            
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            rpui = null;
        }
    }
    
    private void btnPageSettingActionPerformed(ActionEvent evt) {
        PageSettingDialog psd = null;
        try{
            
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("PAGESETTINGS");
            dummy.setIconImage(icon.getImage());
            psd = new PageSettingDialog(dummy,true);
            Dimension framesize = getCenteredLocation(psd);
            psd.setLocation(framesize.width,framesize.height);
            
            // Page values are stored only when the dialog is accepted.
            if(psd.showUI(reportProperties)){
                reportProperties.setPaper(psd.getPaper());
                reportProperties.setOrientation(psd.getOrientation());
                reportProperties.setLeftMargin(psd.getLeftMargin());
                reportProperties.setRightMargin(psd.getRightMargin());
                reportProperties.setTopMargin(psd.getTopMargin());
                reportProperties.setBottomMargin(psd.getBottomMargin());
                
                reportProperties.setPageHeight(psd.getH());
                reportProperties.setPageWidth(psd.getW());
                
                
                modified = true;
                
                
                // Runs after all page values are stored so the layout uses the new paper, margins
                // and size.
                setPageDimension();
            }
            
            
            
            
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            psd = null;
        }
    }
    
    private void btnSetGpActionPerformed(ActionEvent evt) {
        GroupListDialog gld = null;
        try{
            if(groupList!=null){
                // subList returns a view backed by groupList, not a copy. The SAME/UPDATE/NEW
                // comparison below holds only because groupList is reassigned from
                // gld.getGroupList() rather than changed in place.
                oldgroupList = groupList.subList(0,groupList.size());
            }
            
            
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("GROUPSETTINGS");
            dummy.setIconImage(icon.getImage());
            
            gld = new GroupListDialog(dummy,true);
            Dimension framesize = getCenteredLocation(gld);
            gld.setLocation(framesize.width,framesize.height);
            
            if(gld.showUI(dataFields,groupList)){
                groupList = gld.getGroupList();
                // Example: old [A, B, C] and new [B, A, D] give B and A as UPDATE (moved), D as
                // NEW, and C as DELETED from the second loop. An unmoved entry at the same index
                // is SAME.
                groupStatusMap = new LinkedHashMap(); //status of each group: SAME, UPDATE, NEW or DELETED
                for(int i=0;i<groupList.size();i++){
                    // The index check keeps get(i) inside the old list when the new list is
                    // longer.
                    if(oldgroupList!=null && i<=oldgroupList.size()-1 && groupList.get(i).equals(oldgroupList.get(i))){
                        groupStatusMap.put(groupList.get(i),"SAME");
                    }else if(oldgroupList!=null && oldgroupList.indexOf(groupList.get(i))!=-1){
                        groupStatusMap.put(groupList.get(i),"UPDATE");
                    }else{
                        groupStatusMap.put(groupList.get(i),"NEW");
                    }
                }
                // With no earlier list, the old list becomes the new one, so the loop below finds
                // every key already mapped and marks nothing DELETED.
                if(oldgroupList==null){
                    oldgroupList = groupList.subList(0,groupList.size());
                }
                for(int i=0;i<oldgroupList.size();i++){
                    // The lookup uses the old entry's toString(), while put stores the entry
                    // itself.
                    String key = oldgroupList.get(i).toString();
                    if(groupStatusMap.get(key)==null){
                        groupStatusMap.put(oldgroupList.get(i),"DELETED");
                    }
                }
                
                // Group nodes are removed before the new set is added, so only one set of group
                // nodes is left under the root.
                removeGroupNodes((HierarchyNode)bandsTree.getModel().getRoot());
                addGroupNodes((HierarchyNode)bandsTree.getModel().getRoot());
                modified = true;
                setPageDimension();
                bandsTree.updateUI();
                
                showReport();
                
                showPath((HierarchyNode)bandsTree.getModel().getRoot());
            }
            
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            gld = null;
        }
        
    }
    
    private void btnBarChartActionPerformed(ActionEvent evt) {
        showChartDesigner(15);
    }
    
    private void btnLinerChartActionPerformed(ActionEvent evt) {
        showChartDesigner(16);
    }
    
    private void btnPieChartActionPerformed(ActionEvent evt) {
        
        showChartDesigner(17);
    }
    
   private void btnSaveRptActionPerformed(ActionEvent evt) {
        saveReport(getReportBean("SAVE"),false);
    }
   
private void btnLoadActionPerformed(ActionEvent evt) {
        loadReport(false,null);
    }

/**
 * Menu items reuse the toolbar handlers so both paths behave the same.
 */
private void mitNewActionPerformed(ActionEvent evt) {
        btnNewActionPerformed(evt);
    }
    
/**
 * Order matters: the report is reset before it is initialised, and the dimension and text fields
 * are reset after.
 */
private void btnNewActionPerformed(ActionEvent evt) {
        doID =0;
        // -1 means no control is selected.
        selectedControl = -1;
        resetRT();
        initRT();
    resetDimensionAndText();
    // Clearing the old group list makes the next group dialog treat every group as NEW.
    oldgroupList = null;
    // The next save goes through the first-save path again.
    fd.firstSave = false;
    reportName = "Untitled";
    setTitle(default_Title+reportName);
        reportProperties.setReportName(reportName);
    jTabbedPane1.setSelectedComponent(treeFrame);
    reportsTab.setSelectedComponent(srpPreview);
}
    
    
private void btnSaveAsActionPerformed(ActionEvent evt) {
        saveAsReport(getReportBean("SAVE"));
    }

    
    
    private void cboFontNameItemStateChanged(ItemEvent evt) {
        Editor("Font Name");
       

        
    }
    
    
    private void cboFontSizeItemStateChanged(ItemEvent evt) {
        Editor("Font Size");
       
    }
    
    
    private void btnBoldActionPerformed(ActionEvent evt) {
  
        // Style toggles act only with a non-empty selection. The state flag flips between 0 and 1,
        // and the blue border shows 1.
        if(selectedElements!=null && selectedElements.size() > 0){
            if (boldstate == 0) {
                boldstate = 1;
                btnBold.setBorder(new LineBorder(Color.BLUE,1));
            } else {
                boldstate = 0;
                btnBold.setBorder(null);
            }
            Editor("Bold");
        }
        
    }
    
    
    
    
    private void btnItalicActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            if (italicstate == 0) {
                italicstate = 1;
                btnItalic.setBorder(new LineBorder(Color.BLUE,1));
            } else {
                italicstate = 0;
                btnItalic.setBorder(null);
            }
            Editor("Italic");
        }
    }
    
    
    
    private void btnUnderlineActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            if (underlinestate == 0) {
                underlinestate = 1;
                btnUnderline.setBorder(new LineBorder(Color.BLUE,1));
            } else {
                underlinestate = 0;
                btnUnderline.setBorder(null);
            }
            Editor("UnderLine");
        }
    }
    
    
    
    
    private void btnStrikethruActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            if (strikestate == 0) {
                strikestate = 1;
                btnStrikethru.setBorder(new LineBorder(Color.BLUE,1));
            } else {
                strikestate = 0;
                btnStrikethru.setBorder(null);
            }
            Editor("StrikeThru");
        }
    }
    
    
    
    
    private void btnTextColorActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            
            textcolor = getSelectedColor("ForeColor");
            // A null colour is passed to Editor only when resetYesNo is true; otherwise null means
            // the choice is dropped.
            if(textcolor!=null || (textcolor==null &&resetYesNo==true)){
                Editor("ForeColor");
            }
        }else{
            // Without a selection, the ERROR10 message from errorProperty is shown instead.
            JOptionPane.showMessageDialog(this,errorProperty.getProperty("ERROR10"));
        }
    }
    
    
    
    
    private void btnFillColorActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            fillcolor = getSelectedColor("BackGround");
            if(fillcolor!=null || (fillcolor==null &&resetYesNo==true)){
                Editor("BackGround");
            }
            
        }else{
            JOptionPane.showMessageDialog(this,errorProperty.getProperty("ERROR10"));
        }
    }
    
    
    
    
    private void btnAlignmentActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            
            Alignment align = null;
           
            try{
                // A new owner frame is made each time the alignment dialog opens.
                dummy = new JFrame();
                
                ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("ALIGNMENT");
                dummy.setIconImage(icon.getImage());
                
                align = new Alignment(dummy,true);
                
                // Editor runs if either direction was chosen. Both fields are then overwritten, so
                // an unset direction is stored as null.
                if(align.getAlignH()!=null || align.getAlignV()!=null){
                    alignH = align.getAlignH();
                    alignV = align.getAlignV();
                    Editor("ALIGNMENT");
                }
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                
                align = null;
            }
            
        }else{
            JOptionPane.showMessageDialog(this,errorProperty.getProperty("ERROR10"));
        }
    }
    
    
    
    
    private void btnLineColorActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            linecolor = getSelectedColor("LineColor");
            if(linecolor!=null || (linecolor==null &&resetYesNo==true)){
                Editor("LineColor");
            }
        }else{
            JOptionPane.showMessageDialog(this,errorProperty.getProperty("ERROR10"));
        }
    }
    
    
    private void btnControlBeanShellActionPerformed(ActionEvent evt) {
        // buttonPressed runs before selectedControl is set to this control's code.
        buttonPressed(evt,true);
    selectedControl =20;
}
    
    
    
    private void btnControlExprActionPerformed(ActionEvent evt) {
       buttonPressed(evt,true);
    selectedControl =19;
}
    
    
    
    private void btnControlGroupCountActionPerformed(ActionEvent evt) {
        buttonPressed(evt,true);
        selectedControl =22;
    }
    
    private void btnControlSumActionPerformed(ActionEvent evt) {
        buttonPressed(evt,true);
    selectedControl =8;
}
    
    
    
    
    private void btnControlLabelActionPerformed(ActionEvent evt) {
        
        buttonPressed(evt,true);
    selectedControl =3;
}
    
    
    
    
    private void btnControlDFActionPerformed(ActionEvent evt) {
        buttonPressed(evt,true);
        selectedControl =4;
        
    }
    
    /**
     * The controls, property and tree frames all call chkClose when closed.
     */
    private void ControlsFrameInternalFrameClosed(InternalFrameEvent evt) {
        chkClose();
    }
    
    private void mitControlsWindowActionPerformed(ActionEvent evt) {
        // The controls frame is rebuilt only when closed. The dividers are set to fractions of the
        // pane size before it is shown again.
        if(ControlsFrame.isClosed()){
            stpHorizontal.setDividerLocation(0.2);
            stpVerticalConrols.setDividerLocation(0.4);
            createControlsFrame();
            ControlsFrame.show();
        }
    }
    
    final void btnBoldMouseExited(MouseEvent evt) {

        toolBarFontStyleMouseExited((JButton)evt.getSource());
    }
    
    
    final void btnBoldMouseDragged(MouseEvent evt) {

    }

    private void btnBoldMouseWheelMoved(MouseWheelEvent evt) {
   
    }
    
    
    final void btnBoldMouseMoved(MouseEvent evt) {

    }
    
    
    final void btnBoldFocusGained(FocusEvent evt) {

    }
    
    
    private void treeFrameInternalFrameClosing(InternalFrameEvent evt) {
  
    }
    
    private void mitPropertyWindowActionPerformed(ActionEvent evt) {
        // The property frame is rebuilt only when closed, after the left divider is moved to 0.2
        // of the width.
        if(propertyFrame.isClosed()){
            stpHorizontal.setDividerLocation(0.2);
            createPropertyFrame();
            propertyFrame.show();
    }
}
    
    private void mitTreeWindowActionPerformed(ActionEvent evt) {
        // The tree frame is rebuilt only when closed, after the main divider is moved to 0.75 of
        // the width.
        if(treeFrame.isClosed()){
            stpHorizontalMainScreen.setDividerLocation(0.75);
            createTreeFrame();
            treeFrame.show();
            }
    }
    
    private void propertyFrameInternalFrameClosed(InternalFrameEvent evt) {
        chkClose();
    }
    
    private void treeFrameInternalFrameClosed(InternalFrameEvent evt) {
        chkClose();
    }
    
    private void mitHTMLActionPerformed(ActionEvent evt) {
        btnGenerateHTMLActionPerformed(evt);
    }
    
    private void mitPDFActionPerformed(ActionEvent evt) {
        btnGeneratePDFActionPerformed(evt);
    }
    
    private void mitExitActionPerformed(ActionEvent evt) {
        // exitForm is given null, as no window event exists here.
        exitForm(null);
    }
    
    private void mitPropertiesActionPerformed(ActionEvent evt) {
        btnSetPropertyActionPerformed(evt);
    }
    
    private void mitPreviewHTMLActionPerformed(ActionEvent evt) {
        btnPreviewRpt_HTMLActionPerformed(evt);
    }
    
    private void mitPreviewActionPerformed(ActionEvent evt) {
        btnPreviewRptActionPerformed(evt);
    }
    
    private void mitPageSettingActionPerformed(ActionEvent evt) {
        btnPageSettingActionPerformed(evt);
    }
    
    private void mitSaveAsDetailsActionPerformed(ActionEvent evt) {
        btnSaveAsActionPerformed(evt);
    }
    
    private void mitSaveDetailsActionPerformed(ActionEvent evt) {
        btnSaveRptActionPerformed(evt);
    }
    
    private void mitLoadActionPerformed(ActionEvent evt) {
        btnLoadActionPerformed(evt);
    }

    private javax.swing.JPanel[] temppanGroupFooter;
    private com.galrafen.reporttool.ui.ExpressionDialog expr;
    private java.awt.dnd.DropTarget dropTarget;
    private javax.swing.border.TitledBorder currentFocus, PrevFocus;
    private com.galrafen.reporttool.util.RowEditorModel rowEditor;
    private javax.swing.DefaultCellEditor editor;
    private javax.swing.table.DefaultTableModel model;
    private Object[] propertyNames;
    private String[] colNames = {"Name", "Value"};


    /**
     * The prompt appears only when modified is set. The cleanup runs in finally, so the window is
     * released and disposed even if saving or deleting the clipboard file throws.
     */
    final void exitForm(java.awt.event.WindowEvent evt) {
        try {
            if (modified) {
                // No or closing the dialog skips the save.
                if (javax.swing.JOptionPane.showConfirmDialog(this, errorProperty.getProperty("ERROR11"), "Save Report", javax.swing.JOptionPane.YES_NO_OPTION) == javax.swing.JOptionPane.YES_OPTION) {
                    this.btnSaveRptActionPerformed(null);
                }
            }
            new java.io.File(clipboard).delete();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            resetPanels();
            resetGroupPanels();
            csPopup = null;
            destination = null;
            source = null;
            sourceNode = null;
            bandsTree = null;
            temppanGroupFooter = null;
            dataFields = null;
            paramFields = null;
            groupList = null;
            paramsMap = null;
            reportProperties = null;
            tableModel = null;
            chartElementBean = null;
            reportName = null;
            serverreportName = null;
            modified = false;
            selectedElements = null;
            saveloadFileName = null;
            fd = null;
            textcolor = null;
            linecolor = null;
            fillcolor = null;
            alignH = null;
            alignV = null;
            expr = null;
            beanShell = null;
            dropTarget = null;
            dummy = null;
            referencingNames = null;
            tblDimensions = null;
            rowEditor = null;
            editor = null;
            model = null;
            propertyNames = null;
            colNames = null;
            report = null;
            frame = null;
            base = null;
            mouseHandler = null;
            keyHandler = null;
            split = null;
            controlsActionEvent = null;
            currentFocus = null;
            PrevFocus = null;
            default_Title = null;
            env = null;
            envStr = null;
            dispose();
        }
    }

    public static void main(String[] args) {
        
        // LinkedHashMap keeps parameters in insertion order. The "Extra" entry holds a String, not
        // a ParameterBean, so the map mixes value types.
        java.util.LinkedHashMap map=new java.util.LinkedHashMap();
        ParameterBean ParamBean= new ParameterBean();
        ParamBean.setParamName("DFat");
        ParamBean.setDataType(Types.DATE);
        ParamBean.setParamValue("8/09/2004 10:20:43");
        map.put(ParamBean.getParamName(), ParamBean);
        
        ParameterBean ParamBean1= new ParameterBean();
        ParamBean1.setParamName("Number");
        ParamBean1.setDataType(Types.DOUBLE);
        ParamBean1.setParamValue("12000");
        map.put(ParamBean1.getParamName(), ParamBean1);
        
        ParameterBean ParamBean2= new ParameterBean();
        ParamBean2.setParamName("Name");
        ParamBean2.setDataType(Types.VARCHAR);
        ParamBean2.setParamValue("R.Sample");
        map.put(ParamBean2.getParamName(), ParamBean2);
        
        map.put("Extra",new String("Order By"));
        DefaultTableModel header=TestRT.getHeader();
        DefaultTableModel itemband=TestRT.getItemBand();
        DefaultTableModel footer=TestRT.getFooter();
        java.util.LinkedHashMap tableData=new java.util.LinkedHashMap();
        tableData.put("Header",header);
        tableData.put("ItemBand",itemband);
        tableData.put("Footer",footer);
        String fileName="color";
        DesignReportTemplate drtui = new DesignReportTemplate(tableData,fileName,map);
        drtui.show();
    }
    
    
    public void dragEnter(DropTargetDragEvent dtde) {
    }

    public void dragExit(DropTargetEvent dte) {
    }

    /**
     * Keeps the latest drag point in mouseXX/mouseYY, the same fields a click on a band sets, so
     * whichever happened last wins.
     */
    public void dragOver(DropTargetDragEvent dtde) {
        mouseXX=dtde.getLocation().x;
        mouseYY=dtde.getLocation().y;
    }

    public void drop(DropTargetDropEvent dtde) {
        try {
            Transferable tr = dtde.getTransferable();
            if (dtde.isDataFlavorSupported(ReportInfo.INFO_FLAVOR)) {
                ReportInfo info = (ReportInfo) tr.getTransferData(ReportInfo.INFO_FLAVOR);
                // Only transfers with a negative id are accepted; any other id is rejected.
                if (info.getId() < 0) {
                    dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                    // Get the selected Node
                    JPanel selectedPanel= (JPanel)dtde.getDropTargetContext().getDropTarget().getComponent();
                    // The drop target must be a band panel with a TitledBorder; its title is what
                    // locates the band's tree node.
                    String bandName=((TitledBorder)selectedPanel.getBorder()).getTitle();
                    HierarchyNode node = getBand(bandName);
                    // The band is selected in the tree before the element is added, the same order
                    // a band click uses before addElement2Band.
                    bandsTree.setSelectionPath(new TreePath(node.getPath()));
                    // Get the element bean
                    ElementBean element = info.getElement();
                    if (element != null) {
                            // Dropped elements get an empty FILENAME and COMPUTEON; only TYPE and
                            // DATA come from the dragged bean.
                            java.util.HashMap map=new java.util.HashMap();
                            map.put("TYPE", new Integer(element.getType()));
                            map.put("DATA", element.getData());
                            map.put("FILENAME", "");
                            map.put("COMPUTEON", "");
                            initAndAddElement(map);
                    }
                    dtde.dropComplete(true);
                } else {
                    dtde.rejectDrop();
                }
            } else {
                System.out.println("rejected");
                dtde.rejectDrop();
            }
        } catch (java.io.IOException ioe) {
            ioe.printStackTrace();
        } catch (UnsupportedFlavorException ufe) {
            ufe.printStackTrace();
        }
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
    }  

/* Keyboard shortcuts for elements, bands and the bands tree */
    static class KeyHandler extends KeyAdapter {

        private final DesignReportTemplate owner;

        KeyHandler(DesignReportTemplate owner) {
            this.owner = owner;
        }

        public void keyPressed(KeyEvent e) {
            Object obj =null;
            HierarchyNode node =null;
            obj = e.getSource();
            // controlDown follows the latest key press and is cleared on any key release
            // (keyReleased), so Ctrl-click multi-select only works while Ctrl is held.
            owner.controlDown=e.isControlDown();
            // Delete is ignored while Ctrl is held.
            if (e.getKeyCode() == KeyEvent.VK_DELETE && !e.isControlDown()) { //delete
                if (obj instanceof DrawObject || obj instanceof DnDJTree) {
                    owner.delete(obj);
                }
            } else if (e.getKeyCode() == KeyEvent.VK_C && e.isControlDown()) { //Ctrl+C copy
                if (obj instanceof DrawObject || obj instanceof DnDJTree) {
                   // Copy and cut both go through copy(); the cut flag tells it which one applies.
                   // Copy accepts elements and the tree, cut only elements.
                   owner. cut = false;
                   owner. controlDown=false;
                    owner.copy(obj);
                }
            } else if (e.getKeyCode() == KeyEvent.VK_V && e.isControlDown()) {//Ctrl+V paste
                if (obj instanceof DrawObject || obj instanceof DnDJTree || obj instanceof JPanel) {
                    owner.paste(obj);
                    // Set after paste() so it only affects later cut, copy and paste actions.
                    owner.cutcopy=true;
                    owner. controlDown=false;
                }
            } else if (e.getKeyCode() == KeyEvent.VK_X && e.isControlDown()) {// ctrl+X cut
                if (obj instanceof DrawObject) {
                   owner. cut = true;
                   owner. controlDown=false;
                   owner. copy(obj);
                }
            } else if (e.getKeyCode() == KeyEvent.VK_A && e.isControlDown()) {  // Ctrl+A select all
                       owner.selectAll();
            } else if (e.getKeyCode() == KeyEvent.VK_LEFT) {  // Move element left
                       // Direction codes for moveElement: 0 left, 1 up, 2 right, 3 down.
                       owner.moveElement(0);
            } else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {  // Move element right
                       owner.moveElement(2);  
            } else if (e.getKeyCode() == KeyEvent.VK_UP) {  // Move element up
                       owner.moveElement(1);
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {  // Move element down
                       owner.moveElement(3);                
            } else if (e.getKeyCode() == KeyEvent.VK_F2) {
                    owner.elementTextEdit();
            } else if (e.getKeyCode() == KeyEvent.VK_F3) {// select the next search result, wrapping around
                // Wraps to the first result after the last one. With three results, presses select
                // 0, 1, 2, then 0 again.
                if(owner.search_index<owner.searchNode.size()){
                  node =(HierarchyNode)owner.searchNode.get(owner.search_index++);
                }else{
                  owner.search_index=0;
                  node =(HierarchyNode)owner.searchNode.get(owner.search_index++);
                }
                owner.bandsTree.setSelectionPath(new TreePath(node.getPath()));
            } else if (e.getKeyCode() == KeyEvent.VK_ALT) {// select the next node of the bands tree
                // Steps through the tree one node at a time and returns to the root after the last
                // node.
                node = owner.bandsTree.getSelectedNode();
                if(node.getNextNode()!=null){
                  owner.bandsTree.setSelectionPath(new TreePath(node.getNextNode().getPath()));
                }else{
                  owner.bandsTree.setSelectionPath(new TreePath(owner.bandsTree.getModel().getRoot()));
                }
            } else {
                return;
            }
        }

        public void keyReleased(KeyEvent e) {
            owner.controlDown=false;
        }
    }
// Mouse events
    static class MouseHandler extends MouseAdapter implements MouseMotionListener {

        /**
         * mouseX/mouseY hold the pointer offset inside the element from the last mouseMoved.
         * resize is 0 to move, 1 for the right edge, 2 for the bottom edge, 3 for the corner.
         */
        int mouseX, mouseY, resize;
        private final DesignReportTemplate owner;

        public MouseHandler(DesignReportTemplate owner) {
            this.owner = owner;
        }

        public MouseHandler(DesignReportTemplate owner, JPanel destin) {
            this.owner = owner;
            this.owner.destination=destin;
        }

        public void mouseClicked(java.awt.event.MouseEvent e) {
            if (e.getSource() instanceof DrawObject) {
                if (e.getClickCount() == 2) {
                    owner.elementTextEdit();
                }
            }
        }

        public void mouseDragged(MouseEvent e) {
            owner.source=(DrawObject)e.getSource();
            owner.source.requestFocus();
            // The lock state comes from the dragged element's own node. elementType comes from
            // sourceNode, which mousePressed sets.
            HierarchyNode node=owner.getBandsTreeNode(owner.source.getId());
            ElementBean element = ((ReportInfo) node.getUserObject()).getElement();
            int elementType=((ReportInfo) owner.sourceNode.getUserObject()).getElement().getType();
            if (!element.isLocked()) {
                owner.modified = true;
                // Converts to the band panel's coordinates so sizes and positions are relative to
                // the band.
                MouseEvent event = SwingUtilities.convertMouseEvent(owner.source, e, owner.destination);
                if (resize == 3) {
                     if(elementType==RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE){ // horizontal line
                        // A horizontal line keeps a height of 2 and a vertical line a width of 2.
                        owner.source.setSize(event.getX() - owner.source.getX(),2);
                     }else if(elementType==RTConstants.ELEMENT_BEAN_VERTICAL_LINE){ // vertical line
                        owner.source.setSize(2,event.getY() - owner.source.getY());
                     }else{
                        owner.source.setSize(event.getX() - owner.source.getX(), event.getY() - owner.source.getY());
                     }
                } else if (resize == 1) { // right edge
                    if(elementType!=RTConstants.ELEMENT_BEAN_VERTICAL_LINE){
                       owner.source.setSize(event.getX() - owner.source.getX(), owner.source.getHeight());
                    }
                } else if (resize == 2) { // Bottom
                    // The bottom edge only moves while the current height is at least the selected
                    // font size.
                    if(elementType!=RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE && owner.source.getHeight()>= Integer.parseInt(owner.cboFontSize.getSelectedItem().toString()))	{
                       owner.source.setSize(owner.source.getWidth(), event.getY() - owner.source.getY());
                    }
                } else if (event.getX() - mouseX > 0 && event.getY() - mouseY > 0 // Others
                        && event.getX() + owner.source.getWidth() - mouseX < owner.destination.getWidth()
                        && event.getY() + owner.source.getHeight() - mouseY < owner.destination.getHeight()) {
                    owner.source.setLocation(event.getX() - mouseX, event.getY() - mouseY);
                }
            }
            // After any drag, a height below the font size is raised to the font size (not for
            // horizontal lines), and a zero or negative size is restored from the bean.
            if(owner.source.getHeight()>=1 && owner.source.getWidth()>=1){
                if(owner.source.getHeight()<Integer.parseInt(owner.cboFontSize.getSelectedItem().toString()) && (elementType!=RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE || elementType==RTConstants.ELEMENT_BEAN_VERTICAL_LINE)){
                   owner.source.setSize((int)element.getWidth(),Integer.parseInt(owner.cboFontSize.getSelectedItem().toString()));
                }
            }else{
                owner.source.setSize((int)element.getWidth(),(int)element.getHeight());
            }
        }

        public void mouseMoved(java.awt.event.MouseEvent e) {
            if(e.getSource() instanceof DrawObject){
                DrawObject sourceDO=(DrawObject)e.getSource();
                if(sourceDO!=null){
                    HierarchyNode sourceNodeDO=owner.getBandsTreeNode(sourceDO.getId());
                    mouseX = e.getX();
                    mouseY = e.getY();
                    int doWidth = sourceDO.getWidth();
                    int doHeight = sourceDO.getHeight();
            
                    // The hot zones are the last 5 pixels. For an element 80 wide, x of 76 to 79
                    // is the right edge.
                    if (mouseX > doWidth - 5 && mouseY > doHeight - 5) { // Bottom-right corner
                        sourceDO.setCursor(new java.awt.Cursor(java.awt.Cursor.NW_RESIZE_CURSOR));
                        resize = 3;
                    } else if (mouseX > doWidth - 5 && ((ReportInfo) sourceNodeDO.getUserObject()).getElement().getType()!=RTConstants.ELEMENT_BEAN_VERTICAL_LINE) { // Right edge
                        sourceDO.setCursor(new java.awt.Cursor(java.awt.Cursor.E_RESIZE_CURSOR));
                        resize = 1;
                    } else if (mouseY > doHeight - 5 && ((ReportInfo) sourceNodeDO.getUserObject()).getElement().getType()!=RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE) { // bottom edge
                        sourceDO.setCursor(new java.awt.Cursor(java.awt.Cursor.N_RESIZE_CURSOR));
                        resize = 2;
                    } else if (mouseY > doHeight - 5 && ((ReportInfo) sourceNodeDO.getUserObject()).getElement().getType()!=RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE) { // bottom edge
                        sourceDO.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                        resize = 0;
                    } else {
                        sourceDO.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                        resize = 0;
                    }
                }
            }
        }

        public void mousePressed(java.awt.event.MouseEvent e) {
            JPanel temp=null;
            String title="";
            if(e.getSource() instanceof JPanel){
                owner.mouseXX=e.getX();
                owner.mouseYY=e.getY();
                owner.selectedElements=null;
                temp=(JPanel)e.getSource();
                title=((TitledBorder)temp.getBorder()).getTitle();
                owner.focusOnOff(temp);
                HierarchyNode node = owner.getBand(title);
                temp.requestFocus();
                owner.bandsTree.setSelectionPath(new TreePath(node.getPath()));
                // When a toolbar control is armed (selectedControl > 0), clicking a band places
                // that element there and ends the click.
                if(owner.selectedControl>0){
                    owner.addElement2Band(owner.selectedControl);
                    owner.buttonPressed(owner.controlsActionEvent,false);
                    return;
                }
                owner.initTable(new ElementBean());
                owner.enableDisableDim(false);
                // The exact comparison means a right click with Shift
                // or Ctrl does not open the popup.
                if(e.getModifiers() == java.awt.event.InputEvent.BUTTON3_MASK){
                    owner.sourceNode = owner.bandsTree.getSelectedNode();
                    owner. selectedElements=null;
                    try{
                       owner.showPopUpMenu(e);
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                    return;
                }
            }
            if(e.getSource() instanceof DrawObject){
                if((DrawObject)e.getSource()!=null){
                    owner.source=(DrawObject)e.getSource();
                    owner.source.requestFocus();
                    owner.sourceNode=owner.getBandsTreeNode(owner.source.getId());
                    if(e.getModifiers() == java.awt.event.InputEvent.BUTTON3_MASK){
                        try{
                           owner.showPopUpMenu(e);
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                        return;
                    }
                    // Multiple selection with the Ctrl key
                    
                    if(!owner.controlDown || owner.selectedElements==null){
                        owner.selectedElements=new ArrayList();
                    }
                    int index=-1;
                    
                    if(owner.controlDown && (index=owner.selectedElementIndex(owner.source.getId()))!=-1){
                        owner.selectedElements.remove(index);
                    }else{
                        owner.selectedElements.add(owner.sourceNode);
                    }
                    // Without Ctrl, every element in the band drops back to its 1-pixel outline or
                    // empty border before the clicked one is highlighted.
                    if(!owner.controlDown){
                        owner.focusOnOff((JPanel)owner.source.getParent());
                        Component[] components=owner.source.getParent().getComponents();
                        for(int i=0;i<components.length;i++){
                            if(components[i]instanceof DrawObject){
                                DrawObject drawObj=(DrawObject)components[i];
                                HierarchyNode node=owner.getBandsTreeNode(drawObj.getId());
                                ElementBean element = ((ReportInfo) node.getUserObject()).getElement();
                                if(element.getFormat().isOutlined()){
                                  ((javax.swing.JLabel)components[i]).setBorder(new LineBorder(element.getFormat().getBorderColor(),1));
                                }else{
                                  ((javax.swing.JLabel)components[i]).setBorder(new TitledBorder(""));
                                }
                                
                            }
                        }
                    }
                    // index stays -1 when the element was added, which gets a 2-pixel border. A
                    // removed element gets a plain border.
                    if(index==-1){
                        ElementBean element = ((ReportInfo) owner.sourceNode.getUserObject()).getElement();
                        if(element.getFormat().isOutlined()){
                          owner.source.setBorder(new LineBorder(element.getFormat().getBorderColor(),2));
                        }else{
                          owner.source.setBorder(new LineBorder(Color.BLACK,2));
                        }
                        
                    }else{
                        owner.source.setBorder(new TitledBorder(""));
                    }
                }
            }
        }

        public void mouseReleased(java.awt.event.MouseEvent e) {
            HierarchyNode node=null;
            if(e.getSource() instanceof DrawObject){
                if((DrawObject)e.getSource()!=null){
                    owner.source=(DrawObject)e.getSource();
                    node=owner.getBandsTreeNode(owner.source.getId());
                    ElementBean element = ((ReportInfo) node.getUserObject()).getElement();
                    // The bean stores the final bounds: row is y and col is x in band coordinates.
                    element.setRow(owner.source.getY());
                    element.setCol(owner.source.getX());
                    element.setWidth(owner.source.getWidth());
                    element.setHeight(owner.source.getHeight());
                    // The tree follows the element only for a single selection, so a Ctrl
                    // multi-selection is not replaced by one tree node.
                    if(!owner.controlDown || owner.selectedElements.size()==1){
                        owner.bandsTree.setSelectionPath(new TreePath(owner.sourceNode.getPath()));
                    }
                    owner.setDimensionAndText();
                    owner.source.requestFocus();
                }
            }else{
                // Anything other than a DrawObject is assumed to be a band panel with a
                // TitledBorder.
                JPanel temp=(JPanel)e.getSource();
                String title=((TitledBorder)temp.getBorder()).getTitle();
                node = owner.getBand(title);
                owner.resetDestinationBorders();
                owner.bandsTree.setSelectionPath(new TreePath(node.getPath()));
            }
        }
    }

    /**
     * Dispatches menu commands by action-command string. Matching is exact and case-sensitive, so
     * "SUM" and "Sum" take different paths.
     */
    class MenuListener implements ActionListener {

        public MenuListener () {
        }

        @Override
        public void actionPerformed(ActionEvent ae) {

            ElementBean element = null;
            Object obj = null;
            // The drag source, as it was when the command fired, is handed to copy, paste and
            // delete.
            obj = source;
            ElementFormatBean efb = null;
            String displayFormat = null;

            // element type codes passed to addElement2Band
            if (ae.getActionCommand().equals("LABEL")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_LABEL);

            } else if(ae.getActionCommand().equals("H_LINE")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE);

            } else if(ae.getActionCommand().equals("RECTANGLE")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_RECTANGLE);

            } else if(ae.getActionCommand().equals("V_LINE")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_VERTICAL_LINE);

            } else if(ae.getActionCommand().equals("DATE")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_DATE);

            } else if(ae.getActionCommand().equals("PAGENO")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_PAGE_NO);

            } else if(ae.getActionCommand().equals("PAGETOTAL")) {
                // PAGETOTAL and PAGE_TOTAL both add type 25.
                addElement2Band(RTConstants.ELEMENT_BEAN_PAGE_TOTAL);

            } else if(ae.getActionCommand().equals("AVERAGE")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_AVERAGE);

            } else if(ae.getActionCommand().equals("PERCENTAGE")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_PERCENTAGE);

            } else if(ae.getActionCommand().equals("ITEM_COUNT")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_ITEM_COUNT); 

            } else if(ae.getActionCommand().equals("GROUP_COUNT")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_GROUP_COUNT);  

            } else if(ae.getActionCommand().equals("TOTAL_GROUP_COUNT")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT); 

            } else if(ae.getActionCommand().equals("TOTAL_ITEM_COUNT")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT); 

            } else if(ae.getActionCommand().equals("PAGE_TOTAL")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_PAGE_TOTAL); 
            
            }else if(ae.getActionCommand().equals("MAX")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_MAX);

            } else if(ae.getActionCommand().equals("MIN")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_MIN);

            } else if(ae.getActionCommand().equals("SUM")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_SUM);

            } else if(ae.getActionCommand().equals("GROUP_SUM")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_SUM_SUBGROUPS);

            } else if(ae.getActionCommand().equals("EXPRESSION")) {
                addElement2Band(RTConstants.ELEMENT_EXPRESSION_DATA_FIELD);

            } else if(ae.getActionCommand().equals("SCRIPT")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_SHELL);

            } else if(ae.getActionCommand().equals("DATAFIELD")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_DATA_FIELD);

            } else if(ae.getActionCommand().equals("RICHTEXT_EDITOR")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR);

            } else if(ae.getActionCommand().equals("PICTURE")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_PICTURE);
            }

            // These names repeat some add commands from the first chain, but they return at once
            // and also skip the refresh.
            if (ae.getActionCommand().equals("Sum")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_SUM);
                return;

            } else if(ae.getActionCommand().equals("Average")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_AVERAGE);
                return;

            } else if(ae.getActionCommand().equals("Percentage")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_PERCENTAGE);
                return;

            } else if(ae.getActionCommand().equals("Item Count")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_ITEM_COUNT);
                return;

            } else if(ae.getActionCommand().equals("Maximum")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_MAX);
                return;

            } else if(ae.getActionCommand().equals("Minimum")) {
                addElement2Band(RTConstants.ELEMENT_BEAN_MIN);
                return;

            } else if (ae.getActionCommand().equals("Format")) {
                // A null selection ends the command. An empty one leaves efb null, and the loop
                // below then does nothing.
                if (selectedElements == null) return;
                int size = selectedElements.size();
                // The first selected element's format seeds the dialog, and the result is then
                // applied to every selected element, including that first one.
                if (size > 0) {
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(0)).
                            getUserObject()).getElement();
                    efb = getElementFormatBean(element.getFormat());
                }
                
                for (int i=0; i<size; i++){
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(i)).
                            getUserObject()).getElement();
                    element.setFormat(efb);
                }
            } else if (ae.getActionCommand().equals("Number Format")) {
                if (selectedElements == null) return;
                int size = selectedElements.size();
                if (size > 0) {
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(0)).
                            getUserObject()).getElement();
                    // The number format is taken from the first selected element and copied to all
                    // selected elements.
                    displayFormat = getNumberDisplayFormat(element.getDisplayFormat());
                    if (displayFormat == null) return;
                }
                
                for (int i=0; i<size; i++){
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(i)).
                            getUserObject()).getElement();
                    element.setDisplayFormat(displayFormat);
                }
            }
            else if (ae.getActionCommand().equals("Date Format")) {
                if (selectedElements == null) return;
                int size = selectedElements.size();
                if (size > 0) {
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(0)).
                            getUserObject()).getElement();
                    // The date format is handled the same way: it is read from the first element
                    // and written to every selected element.
                    displayFormat = getDateDisplayFormat(element.getDisplayFormat());
                    if (displayFormat == null) return;
                    element.setDisplayFormat(displayFormat);  
                }                
                for (int i=0; i<size; i++){
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(i)).
                            getUserObject()).getElement();
                    element.setDisplayFormat(displayFormat);
                }                
            }
            else if (ae.getActionCommand().equals("PageNo Format")) {
                ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance()
                    .getImageIcon("PAGENO");
                // dummy must be set before this point. It owns the dialog and shows the PAGENO
                // icon.
                dummy.setIconImage(icon.getImage());

                PageNoDisplayDialog pageNoDialog = new 
                    PageNoDisplayDialog(dummy, true, 
                        reportProperties.getPageNoFormat());
                // The page-number format changes only when the dialog reports a positive return.
                // Otherwise it is left as it was.
                if (pageNoDialog.isReturnval()) {
                    reportProperties.setPageNoFormat(
                        pageNoDialog.getPageNoFormat());
                }
                pageNoDialog = null;
            }
            else if (ae.getActionCommand().equals("Edit")) {
                // The element is read before editing so the draw object can be reformatted from it
                // afterwards.
                element = 
                    ((ReportInfo)sourceNode.getUserObject()).getElement();
                editReportElement();
                setFormatDrawObject(source, element);

            } else if (ae.getActionCommand().equals("Show Error")) {
                element = 
                    ((ReportInfo)sourceNode.getUserObject()).getElement();
                
                JOptionPane.showMessageDialog( null,
                    element.getBeanScriptShowErrors(), "ScriptError",
                        JOptionPane.INFORMATION_MESSAGE);

            } else if (ae.getActionCommand().equals("Copy")) {
                // cut is set before copy runs, so the operation is recorded as either a copy or a
                // cut.
                cut = false;
                controlDown = false;
                if (selectedElements == null) return;
                copy(obj);
                return;

            } else if (ae.getActionCommand().equals("Cut")) {
                // Unlike Copy, Cut does not stop on a null selection.
                cut = true; 
                controlDown = false;
                copy(obj);
                return;

            } else if (ae.getActionCommand().equals("Paste")) {
                paste(obj);
                // cutcopy is set back to true only after the paste has run.
                cutcopy = true;
                controlDown = false;
                return;

            } else if (ae.getActionCommand().equals("SelectAll")) {
                System.out.println("Source"+ae.getSource());
                // The old selection is cleared before selectAll runs.
                selectedElements = null;
                selectAll();
                return;

            } else if (ae.getActionCommand().equals("Delete")) {
                delete(obj);
                return;
            }
            
            else if (ae.getActionCommand().equals("Lock")) {
                // With a null selection, Lock and UnLock return before the refresh. With an empty
                // one, they change nothing but still refresh.
                if (selectedElements == null) return;
                int size = selectedElements.size();
                for (int i=0; i<size; i++){
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(i)).
                            getUserObject()).getElement();
                    element.setLocked(true);
                }
            } else if (ae.getActionCommand().equals("UnLock")) {
                if (selectedElements == null) return;
                int size = selectedElements.size();
                for (int i=0; i<size; i++){
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(i)).
                            getUserObject()).getElement();
                    element.setLocked(false);
                }
            }
            
            else if (ae.getActionCommand().equals("INSERTNAME2LIST")) {
                element = 
                    ((ReportInfo)sourceNode.getUserObject()).getElement();
                    
                String name = null;
                // 20/19: script or expression, 5/25: page number or page total, 8-14: aggregate functions
                if ( (element.getType() == RTConstants.ELEMENT_BEAN_SHELL) || 
                    (element.getType() == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD) ) {

                    name=element.getElementName()+"Condition_Expression";
                    // Scripts and expressions are forced to String, and aggregates to Number. Page
                    // number and page total keep their existing data type.
                    element.setDataType("String");
                    
                } else if ( (element.getType() == RTConstants.ELEMENT_BEAN_PAGE_NO) || 
                    (element.getType() == RTConstants.ELEMENT_BEAN_PAGE_TOTAL) ) {

                    name=element.getElementName()+"_TextFormatExpression";
                    
                } else if ( (element.getType() >= RTConstants.ELEMENT_BEAN_SUM) && 
                    (element.getType() <= RTConstants.ELEMENT_BEAN_PERCENTAGE) ) {
                    
                    name=element.getElementName()+"_FUNCTION";
                    element.setDataType("Number");
                } else {
                    // For any other type, name stays null, so no data fields are added.
                    JOptionPane.showMessageDialog(null, 
                        errorProperty.getProperty("ERROR7")); 
                }
                
                if ( name != null) {
                    
                    putDataFields(name, element.getDataType());
                    putExtraDataFields(name, element.getDataType());
                }
                // Returns before the refresh, because the element's display is unchanged.
                return;
            } 
            else if (ae.getActionCommand().equals("Property Window")) {
                mitPropertyWindowActionPerformed(ae);
                return;
            } 
            else if (ae.getActionCommand().equals("Tree Window")) {
                mitTreeWindowActionPerformed(ae);
                return;
            } 
            else if (ae.getActionCommand().equals("Control Window")) {
                mitControlsWindowActionPerformed(ae);
                return;
            }
            else {
                return;
            }
            
            // only commands that change element state reach the refresh of table and view
            HierarchyNode node = bandsTree.getSelectedNode();
            if (node != null) {
                initTable(((ReportInfo)
                    node.getUserObject()).getElement());
                // A leaf selection shows its parent node, so the whole band is redrawn rather than
                // just the single element.
                if (node.isLeaf()) node = (HierarchyNode)node.getParent();
                showDestination(node);
            } else initTable(new ElementBean());
            setDimensionAndText();
        }
    }

    class ElementTable {

        public ElementTable() {
        }

        public JTableX getTableProperties(ElementBean element) {
            tblDimensions = new JTableX();
            // The row editor model must exist before getColumnNames, which registers every row's
            // editor into it.
            rowEditor = new RowEditorModel();
            model = null;
            Object[] columnNames = getColumnNames(element);
            // The row count is the number of property names. Names go in column 0 and values in
            // column 1.
            model = new DefaultTableModel(colNames, columnNames.length) {
                {
                    // the first column lists the property names
                    for (int i = 0; i < columnNames.length; i++) {
                        setValueAt(columnNames[i], i, 0);
                    }
                }

                @Override
                public boolean isCellEditable(int row, int column) {
                    Boolean editable = new Boolean(true);
                    // Column 0 holds the property names and is never editable.
                    if (column == 0) {
                        editable = new Boolean(false);
                    } else {
                        editable = new Boolean(true);
                    }
                    return editable.booleanValue();
                }
            };
            tblDimensions.setModel(model);
            tblDimensions.setRowEditorModel(rowEditor);
            tblDimensions.setRowSelectionAllowed(false);
            tblDimensions.setColumnSelectionAllowed(false);
            tblDimensions.setMinimumSize(new Dimension(30, 100));
            // This runs after setRowEditorModel because the listener reads its rows from the
            // table's row editor model.
            addTableListener();
            return tblDimensions;
        }

        /**
         * Returns the property names for the element's type and registers the
         * row editors that belong to them.
         * @param element the element whose properties are shown
         * @return the property names
         */
        private Object[] getColumnNames(ElementBean element) {
            Object[] columnNames = null;
            int elementType = element.getType();
            // Rows 0–13 are registered first. The branches below add row 14, and the block at the
            // end adds row 15, so each row number means the same property for every element type.
            setDefaultProperties(element);
            if (elementType == RTConstants.ELEMENT_BEAN_LABEL) {
                columnNames = ElementProperties.label_Properties;
                addComboBoxForTable(14, paramFields.toArray());
                // Only labels get the row 16 checkbox. It is read as the multi-line flag.
                addCheckBoxForTable(elementType, 16);

            } else if (elementType == RTConstants.ELEMENT_BEAN_DATA_FIELD) {
                columnNames = ElementProperties.dataField_Properties;
                Object[] data = dataFieldsMap.keySet().toArray();
                addComboBoxForTable(14, data);
            } else if (elementType == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT
                    || elementType == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT
                    || element.getType() == RTConstants.ELEMENT_BEAN_ITEM_COUNT
                    || element.getType() == RTConstants.ELEMENT_BEAN_GROUP_COUNT) {
                int groupSize;
                columnNames = ElementProperties.Count_Properties;
                if (groupList != null) {
                    // "Default" takes index 0 and the groups follow. For example, two groups give
                    // three entries; with no group list there is only "Default".
                    groupSize = groupList.size() + 1;
                } else {
                    groupSize = 1;
                }
                Object[] data = new Object[groupSize];
                data[0] = "Default";
                for (int i = 1; i < groupSize; i++) {
                    data[i] = groupList.get(i - 1);
                }
                addComboBoxForTable(14, data);

            } else if (elementType >= RTConstants.ELEMENT_BEAN_SUM
                    && elementType <= RTConstants.ELEMENT_BEAN_PERCENTAGE) {
                LinkedHashMap map = getNumberDataFields(element);
                Object[] data = map.keySet().toArray();
                columnNames = ElementProperties.dataField_Properties;
                addComboBoxForTable(14, data);
            } else if (elementType == RTConstants.ELEMENT_BEAN_SHELL) {
                columnNames = ElementProperties.shell_Properties;
                triggerButton4Table(20, 14);
            } else if (elementType == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD) {
                columnNames = ElementProperties.condition_Properties;
                triggerButton4Table(19, 14);
            } else if (elementType == RTConstants.ELEMENT_BEAN_PICTURE) {
                columnNames = ElementProperties.image_properties;
                triggerButton4Table(2, 14);
            } else if (elementType == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
                columnNames = ElementProperties.richText_Properties;
                triggerButton4Table(21, 14);
            } else {
                columnNames = ElementProperties.default_Properties;
            }
            //add additional parameter for particular elements...
            if (elementType == RTConstants.ELEMENT_BEAN_LABEL
                    || elementType == RTConstants.ELEMENT_BEAN_DATA_FIELD
                    || elementType == RTConstants.ELEMENT_BEAN_SHELL
                    || elementType == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD
                    || elementType == RTConstants.ELEMENT_BEAN_GROUP_COUNT
                    || elementType == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT
                    || elementType == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT
                    || elementType == RTConstants.ELEMENT_BEAN_ITEM_COUNT
                    || elementType == RTConstants.ELEMENT_BEAN_GROUP_COUNT
                    || (elementType >= RTConstants.ELEMENT_BEAN_SUM
                    && elementType <= RTConstants.ELEMENT_BEAN_PERCENTAGE)) {
                addTextForTable(element, 15);
            }
            return columnNames;
        }

        /*add Cell change Listner to the selected table*/
        private void addTableListener() {
            int size;
            List cells = new ArrayList(tblDimensions.getRowEditorModel().getAllTRowEditor().keySet());
            size = cells.size();
            for (int i = 0; i < size; i++) {
                cells.get(i);
                // The map keys are the registered row numbers, so every row with its own editor
                // gets this listener, including rows 0–13 from setDefaultProperties.
                int row = Integer.parseInt(cells.get(i).toString());
                tblDimensions.getCellEditor(row, 1).addCellEditorListener(new CellEditorListener() {

                    public void editingStopped(ChangeEvent ce) {
                        String newValue;
                        Boolean newCheckValue;
                        // The selected row, not the loop's row, decides the handler. Rows 6, 7, 8
                        // and 16 hold checkbox editors and yield a Boolean; every other row is
                        // read as a String.
                        int selectedRow = tblDimensions.getSelectedRow();
                        modified = true;
                        if (selectedRow == 6 || selectedRow == 7 || selectedRow == 8
                                || selectedRow == 16) {
                            newCheckValue = (Boolean) ((DefaultCellEditor) tblDimensions.getCellEditor(selectedRow, 1)).getCellEditorValue();
                            tableBooleanPropertyChanged(selectedRow, newCheckValue);
                        } else {
                            newValue = (String) ((DefaultCellEditor) tblDimensions.getCellEditor(selectedRow, 1)).getCellEditorValue();
                            tableTextPropertyChanged(selectedRow, newValue);
                        }
                    }

                    public void editingCanceled(ChangeEvent ce) {
                    }
                });
            }
        }

        private void tableBooleanPropertyChanged(int selectedRow, boolean newValue) {
            ElementBean element;
            HierarchyNode node = null;
            // Each change is applied to every selected element in turn.
            if (selectedElements == null) {
                return;
            }
            int size = selectedElements.size();
            for (int i = 0; i < size; i++) {
                node = (HierarchyNode) selectedElements.get(i);
                ReportInfo reportInfo = (ReportInfo) node.getUserObject();
                element = reportInfo.getElement();
                switch (selectedRow) {
                    case 6:
                        element.setLocked(newValue);
                        // Locking changes which text editors are enabled (addTextForTable disables
                        // all of them for a locked element), so the table is rebuilt.
                        initTable(element);
                        break;
                    case 7:
                        element.setVisible(newValue);
                        break;
                    case 8:
                        // Repeating is allowed only under the "Item Band" node, and only when the
                        // element has no border colour and no background.
                        if ("Item Band".equals(((HierarchyNode) node.getParent()).getUserObject().toString())) {
                            if (element.getFormat().getBorderColor() != null || element.getFormat().getBackground() != null) {
                                JOptionPane.showMessageDialog(null, errorProperty.getProperty("ERROR4"));
                                // Returning here leaves the elements after this one unchanged and
                                // skips the refresh below.
                                return;
                            }
                            element.setRepeated(newValue);
                        } else {
                            JOptionPane.showMessageDialog(null, errorProperty.getProperty("ERROR4"));
                            return;
                        }
                        break;
                    case 16:
                        element.setMultiLine(newValue);
                        break;
                }
            }
            setDimensionAndText();
            // The destination shown is the parent of the last node in the selection.
            showDestination((HierarchyNode) node.getParent());
        }

        private void tableTextPropertyChanged(int selectedRow, String newValue) {
            ElementBean element;
            double value;
            HierarchyNode node = null;
            if (selectedElements == null) {
                return;
            }
            int size = selectedElements.size();
            for (int i = 0; i < size; i++) {
                node = (HierarchyNode) selectedElements.get(i);
                ReportInfo reportInfo = (ReportInfo) node.getUserObject();
                element = reportInfo.getElement();
                switch (selectedRow) {
                    case 1:
                        element.setElementText(newValue);
                        // For a label, the text is also its data, typed as String.
                        if (element.getType() == RTConstants.ELEMENT_BEAN_LABEL) {
                            element.setData(newValue);
                            element.setDataType("String");
                        }
                        break;
                    case 2:
                        // Rows 2–5 get the numeric key check registered in addTextForTable.
                        value = Double.parseDouble(newValue);
                        // The top position must leave the element's height plus a 10-unit margin
                        // on the page. For example, with pageHeight 800 and height 50, the largest
                        // allowed row is 740; a larger value is rejected and left unchanged.
                        if (value <= (pageHeight - element.getHeight() - 10.0)) {
                            element.setRow(value);
                        } else {
                            JOptionPane.showMessageDialog(null,
                                    errorProperty.getProperty("ERROR5") + (pageHeight - element.getHeight() - 10.0));
                        }
                        break;
                    case 3:
                        value = Double.parseDouble(newValue);
                        // Same rule across the page: with pageWidth 600 and width 100, the largest
                        // allowed col is 490.
                        if (value <= (pageWidth - element.getWidth() - 10.0)) {
                            element.setCol(value);
                        } else {
                            JOptionPane.showMessageDialog(null,
                                    errorProperty.getProperty("ERROR6") + (pageWidth - element.getWidth() - 10.0));
                        }
                        break;
                    case 4:
                        // Width and height are stored without the page bounds that rows 2 and 3
                        // apply.
                        value = Double.parseDouble(newValue);
                        element.setWidth(value);
                        break;
                    case 5:
                        value = Double.parseDouble(newValue);
                        element.setHeight(value);
                        break;
                    case 14:
                        // Type 11 is excluded here because it is handled as a group type below,
                        // matching getColumnNames.
                        if (element.getType() == RTConstants.ELEMENT_BEAN_DATA_FIELD
                                || (element.getType() >= RTConstants.ELEMENT_BEAN_SUM
                                && element.getType() <= RTConstants.ELEMENT_BEAN_PERCENTAGE
                                && element.getType() != RTConstants.ELEMENT_BEAN_ITEM_COUNT)) {
                            element.setData(newValue);
                            //for datafield the table contains the columnName and data
                            element.setElementText(newValue);
                            // Types 8, 9, 12 and 13 are always Number. Types 4, 10 and 14 take the
                            // type stored in dataFieldsMap under the chosen field name.
                            if (element.getType() == RTConstants.ELEMENT_BEAN_SUM
                                    || element.getType() == RTConstants.ELEMENT_BEAN_SUM_SUBGROUPS
                                    || element.getType() == RTConstants.ELEMENT_BEAN_MAX
                                    || element.getType() == RTConstants.ELEMENT_BEAN_MIN) {
                                element.setDataType("Number");
                            } else {
                                String tableDataType = (String) dataFieldsMap.get(element.getData());
                                element.setDataType(tableDataType);
                            }
                        } else if (element.getType() == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT
                                || element.getType() == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT
                                || element.getType() == RTConstants.ELEMENT_BEAN_ITEM_COUNT
                                || element.getType() == RTConstants.ELEMENT_BEAN_GROUP_COUNT) {
                            element.setGroupName(newValue);
                        } else if (element.getType() == RTConstants.ELEMENT_BEAN_LABEL) {
                            // For a label, the chosen parameter's key type is a numeric code that
                            // getDataType maps to the type name.
                            int datatype = Integer.parseInt(getKeyDataType(newValue));
                            String type = getDataType(datatype);
                            element.setDataType(type);
                            element.setData(newValue);
                            element.setElementText(newValue);
                        }
                        break;
                }
            }
            setDimensionAndText();
            showDestination((HierarchyNode) node.getParent());
        }

        private void addComboBoxForTable(int index, Object[] data) {
            JComboBox jcb = new JComboBox(data);
            // The shared editor field is overwritten on every registration and holds only the last
            // editor created.
            editor = new DefaultCellEditor(jcb);
            rowEditor.addEditorForRow(index, editor);
        }

        private void addTextForTable(ElementBean element, int index) {
            boolean edit = true;
            JTextField jtf;
            if (element.isLocked()) {
                edit = false;
            }
            // Row 0 and row 15 are always read-only, whatever the element.
            if (index == 15 || index == 0) {
                edit = false;
            }
            // These types keep one specific row fixed: type 18 its text, type 6 row 5 and type 7
            // row 4. Type 2 keeps every text row read-only.
            if (element.getType() == RTConstants.ELEMENT_BEAN_RECTANGLE && index == 1) {
                edit = false;
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE && index == 5) {
                edit = false;
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_VERTICAL_LINE && index == 4) {
                edit = false;
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_PICTURE) {
                edit = false;
            }
            jtf = new JTextField();
            Boolean falseFlag = new Boolean(false);
            jtf.setBackground(new Color(246, 249, 247));
            jtf.setForeground(Color.RED);
            editor = new DefaultCellEditor(jtf);
            rowEditor.addEditorForRow(index, editor);
            jtf.setEnabled(edit);
            // Rows 2–5 are the position and size rows and are checked as numeric input on each key
            // release.
            if (index > 1 && index < 6) {
                jtf.addKeyListener(new KeyAdapter() {

                    UIValidations vl = new UIValidations();

                    @Override
                    public void keyReleased(KeyEvent ke) {
                        LEDF.setTextArea(jtf, "NUMERIC_EXPRESSION_FORMAT", "###", "");
                        vl.checkTextField(jtf, ke);
                    }
                });
            }
        }

        private void addCheckBoxForTable(int elementType, int index) {
            JCheckBox jcb = new JCheckBox();
            jcb.setBackground(new Color(246, 249, 247));
            jcb.setForeground(Color.RED);
            jcb.setHorizontalAlignment(SwingConstants.RIGHT);
            editor = new DefaultCellEditor(jcb);
            rowEditor.addEditorForRow(index, editor);
            // Only row 8 (repeat) is gated by element type. Checkboxes in other rows always stay
            // enabled.
            if (index == 8) {
                if (elementType == RTConstants.ELEMENT_BEAN_SHELL || elementType == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD
                        || elementType == RTConstants.ELEMENT_BEAN_DATA_FIELD || elementType == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
                    jcb.setEnabled(true);
                } else {
                    jcb.setEnabled(false);
                }

            }
        }

        private void setDefaultProperties(ElementBean element) {
            int type = element.getType();
            addTextForTable(element, 0);
            addTextForTable(element, 1);
            addTextForTable(element, 2);
            addTextForTable(element, 3);
            addTextForTable(element, 4);
            addTextForTable(element, 5);
            addCheckBoxForTable(type, 6);
            addCheckBoxForTable(type, 7);
            addCheckBoxForTable(type, 8);
            triggerButton4Table(type, 9);
            triggerButton4Table(type, 10);
            triggerButton4Table(type, 11);
            triggerButton4Table(type, 12);
            triggerButton4Table(type, 13);
        }

        /**
         * @Description: This Function is used to initiate a button on table
         * cell.
         * @Parameters: elementType(int): type of the element tableIndex(int): index of
         * the table cell.
         */
        private void triggerButton4Table(int elementType, final int tableIndex) {
            ButtonEditor be = new ButtonEditor(elementType);
            rowEditor.addEditorForRow(tableIndex, be);
            // The button is the editor component for column 1 of this row, so the listener and
            // enabled state below apply to the button shown there.
            JButton btn = (JButton) be.getTableCellEditorComponent(tblDimensions, "Edit", true, tableIndex, 1);
            btn.setBackground(new Color(246, 249, 247));
            btn.setForeground(Color.RED);
            btn.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    if (tableIndex == 9) {
                        showConditionVisibleDialog();
                    } else if (tableIndex == 10) {
                        showConditionColorDialog();
                    } else if (tableIndex == 11) {
                        textcolor = getSelectedColor("ForeColor");
                        // The colour editor runs when a colour was picked, or when none was picked
                        // but resetYesNo is set, so that the colour can be cleared.
                        if ((textcolor != null)
                                || (textcolor == null && resetYesNo)) {
                            Editor("ForeColor");
                        }
                    } else if (tableIndex == 12) {
                        fillcolor = getSelectedColor("BackGround");
                        if ((fillcolor != null)
                                || (fillcolor == null && resetYesNo)) {
                            Editor("BackGround");
                        }
                    } else if (tableIndex == 13) {
                        linecolor = getSelectedColor("LineColor");
                        if ((linecolor != null)
                                || (linecolor == null && resetYesNo)) {
                            Editor("LineColor");

                        }
                    } else if (tableIndex == 14) {
                        // Row 14 is the edit button for types 20, 19, 2 and 21, which have no
                        // combo box in that row.
                        editReportElement();
                    }
                }
            });
            boolean enable = true;
            // Types 5 and 25 cannot use the visibility or colour conditions. Type 2 cannot change
            // its colours, and types 6, 7 and 18 cannot change the foreground.
            if (tableIndex == 9 && (elementType == RTConstants.ELEMENT_BEAN_PAGE_NO
                    || elementType == RTConstants.ELEMENT_BEAN_PAGE_TOTAL)) {
                enable = false;
            } else if (tableIndex == 10 && (elementType == RTConstants.ELEMENT_BEAN_PAGE_NO
                    || elementType == RTConstants.ELEMENT_BEAN_PAGE_TOTAL
                    || elementType == RTConstants.ELEMENT_BEAN_PICTURE)) {
                enable = false;
            } else if (tableIndex == 11 && (elementType == RTConstants.ELEMENT_BEAN_RECTANGLE
                    || elementType == RTConstants.ELEMENT_BEAN_PICTURE
                    || elementType == RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE
                    || elementType == RTConstants.ELEMENT_BEAN_VERTICAL_LINE)) {
                enable = false;
            } else if (tableIndex == 12 && (elementType == RTConstants.ELEMENT_BEAN_PICTURE
                    || elementType == RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE
                    || elementType == RTConstants.ELEMENT_BEAN_VERTICAL_LINE)) {
                enable = false;
            } else if (tableIndex == 13 && elementType == RTConstants.ELEMENT_BEAN_PICTURE) {
                enable = false;
            }
            btn.setEnabled(enable);
        }
    }
}

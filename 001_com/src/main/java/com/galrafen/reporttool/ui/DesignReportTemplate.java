package com.galrafen.reporttool.ui;

import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.galrafen.reporttool.util.ColumnTreeRenderer;
import com.galrafen.reporttool.util.ImageIconLocator;
import com.galrafen.reporttool.util.JTableX;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Design window for a report template. Every band panel registers this frame as its drop target.
 */
public class DesignReportTemplate extends JFrame implements DropTargetListener{

    final Color SPLITTER_BORDER_COLOR = new Color(117, 117, 117);

    HierarchyNode sourceNode;

    DnDJTree bandsTree;

    private int bandIndex = 1;

    private JPanel panItemBand;
    private JPanel panPageHeader;
    private JPanel panPageFooter;
    private JPanel panReportHeader;
    private JPanel panReportFooter;
    private JPanel[] panGroupHeader;

    private List dataFields;
    private List paramFields;
    private LinkedHashMap dataFieldsMap;
    private List groupList;
    private List oldgroupList;
    private LinkedHashMap paramsMap;
    private LinkedHashMap filteredParamsMap;
    private List bandList;
    private ReportPropertyBean reportProperties;

    /**
     * The path uses Windows separators under the user's home directory.
     */
    private final String clipboard = System.getProperty("user.home") + "\\Local Settings\\Temp\\RTClipboard";

    int boldstate;
    int italicstate;
    int underlinestate;
    int strikestate;

    private JSplitPane[] split;
    private JFrame dummy;
    private JTableX tblDimensions;

    private MouseHandler mouseHandler = new MouseHandler(this);

    private KeyHandler keyHandler = new KeyHandler(this);
    private JButton LetterEditor ;
    JComboBox cboFontName;
    JComboBox cboFontSize;

    private JSplitPane mainSplitter;
    private JInternalFrame propertyFrame;
    private JScrollPane srpBandsTree;
    private JScrollPane srpDimensions;
    private JScrollPane srpPreview;
    private JInternalFrame treeFrame;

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
        ColumnTreeRenderer mtr = new ColumnTreeRenderer();
        bandsTree.setCellRenderer(mtr);
        bandsTree.addMouseMotionListener(new MouseMotionAdapter()
        {
            public void mouseDragged(MouseEvent e)
            {
                // Dragging records the drag source for drops onto the band panels.
                sourceNode = (HierarchyNode)bandsTree.getSelectedNode();
            }
        });
        bandsTree.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                HierarchyNode node = (HierarchyNode)bandsTree.getSelectedNode();
                // Nodes without an element are ignored, so sourceNode keeps the last element node
                // that was clicked.
                if(node != null && node.getUserObject() instanceof ReportInfo
                        && ((ReportInfo)node.getUserObject()).getElement() != null)
                {
                    sourceNode = node;
                    initTable(((ReportInfo)node.getUserObject()).getElement());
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
                    paramFields.add(i, param);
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
            for(int i = 1; i < envfonts.length; i++)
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
        if(elementType == 12 || elementType == 13)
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
            LinkedHashMap tempdataFieldsMap = getHashMap(element);
            new ConditionalColorDialog(dummy, true, tempdataFieldsMap, element);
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
                if(element.getType() == 20)
                {
                    name = nodeName + "Condition_Expression";
                    element.setDataType(getDataType(element.getBeanShellDataType()));
                    dataType = element.getDataType();
                    putDataFields(name, dataType);
                    putExtraDataFields(name, dataType);
                }
                else if(element.getType() == 19)
                {
                    name = nodeName + "Condition_Expression";
                    element.setDataType((String)dataFieldsMap.get(element.getDispName()));
                    dataType = element.getDataType();
                    putDataFields(name, dataType);
                    putExtraDataFields(name, dataType);
                }
                else if(element.getType() == 4)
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
        // Font style 0 is plain, and the two zeros before the font are the default title
        // justification and position.
        panPageHeader.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Page Header", 0, 0,
                new Font("Verdena", 0, 12), SPLITTER_BORDER_COLOR));
        panPageHeader.setBackground(new Color(246, 249, 247));
        panPageHeader.addKeyListener(keyHandler);
        panPageHeader.addMouseListener(mouseHandler);
        bandList.add(++bandIndex, "Page Header");
        // Action 3 is DnDConstants.ACTION_COPY_OR_MOVE, and this frame receives the drop events.
        // The DropTarget attaches itself to the panel, so no reference is kept.
        new DropTarget(panPageHeader, 3, this);
        panReportHeader = new JPanel(null);
        panReportHeader.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Report Header", 0,
                0, new Font("Verdena", 0, 12), SPLITTER_BORDER_COLOR));
        panReportHeader.setBackground(new Color(246, 249, 247));
        panReportHeader.addKeyListener(keyHandler);
        panReportHeader.addMouseListener(mouseHandler);
        bandList.add(++bandIndex, "Report Header");
        new DropTarget(panReportHeader, 3, this);
        if(groupList != null && groupList.size() > 0)
        {
            // oldgroupList is a view over groupList, not a copy.
            oldgroupList = groupList.subList(0, groupList.size());
            setGroupHeaderPanels();
        }
        panItemBand = new JPanel(null);
        panItemBand.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Item Band", 0, 0,
                new Font("Verdena", 0, 12), SPLITTER_BORDER_COLOR));
        panItemBand.setBackground(new Color(246, 249, 247));
        panItemBand.addKeyListener(keyHandler);
        panItemBand.addMouseListener(mouseHandler);
        bandList.add(++bandIndex, "Item Band");
        new DropTarget(panItemBand, 3, this);
        if(groupList != null)
        {
            oldgroupList = groupList.subList(0, groupList.size());
            setGroupFooterPanels();
        }
        panReportFooter = new JPanel(null);
        panReportFooter.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Report Footer", 0,
                0, new Font("Verdena", 0, 12), SPLITTER_BORDER_COLOR));
        panReportFooter.setBackground(new Color(246, 249, 247));
        panReportFooter.addKeyListener(keyHandler);
        panReportFooter.addMouseListener(mouseHandler);
        bandList.add(++bandIndex, "Report Footer");
        new DropTarget(panReportFooter, 3, this);
        panPageFooter = new JPanel(null);
        panPageFooter.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true), "Page Footer", 0, 0,
                new Font("Verdena", 0, 12), SPLITTER_BORDER_COLOR));
        panPageFooter.setBackground(new Color(246, 249, 247));
        panPageFooter.addKeyListener(keyHandler);
        panPageFooter.addMouseListener(mouseHandler);
        bandList.add(++bandIndex, "Page Footer");
        new DropTarget(panPageFooter, 3, this);
        if(reportProperties.isWatermark())
        {
            bandList.add(++bandIndex, "Watermark");
        }
    }

    private void createClipboard()
    {
        // mkdir creates only the last folder, so the Temp folder under user.home must already
        // exist.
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
                    int currentIndex = 0;
                    panGroupHeader = new JPanel[size];
                    for(int i = currentIndex; i < size; i++)
                    {
                        // the first group is the main group, the rest are sub groups
                        if(i == 0)
                        {
                            panGroupHeader[i] = new JPanel(null);
                            panGroupHeader[i].setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true),
                                    "Group Header_" + (String)groupList.get(i), 0, 0,
                                    new Font("Verdena", 0, 12), SPLITTER_BORDER_COLOR));
                            panGroupHeader[i].setBackground(new Color(246, 249, 247));
                            panGroupHeader[i].addKeyListener(keyHandler);
                            panGroupHeader[i].addMouseListener(mouseHandler);
                            bandList.add(++bandIndex, "Group Header_" + (String)groupList.get(i));
                            new DropTarget(panGroupHeader[i], 3, this);
                        }
                        else
                        {
                            panGroupHeader[i] = new JPanel(null);
                            panGroupHeader[i].setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR, 1, true),
                                    "Sub Group Header_" + (String)groupList.get(i), 0, 0,
                                    new Font("Verdena", 0, 12), SPLITTER_BORDER_COLOR));
                            panGroupHeader[i].setBackground(new Color(246, 249, 247));
                            panGroupHeader[i].addKeyListener(keyHandler);
                            panGroupHeader[i].addMouseListener(mouseHandler);
                            bandList.add(++bandIndex, "Sub Group Header_" + (String)groupList.get(i));
                            new DropTarget(panGroupHeader[i], 3, this);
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
}

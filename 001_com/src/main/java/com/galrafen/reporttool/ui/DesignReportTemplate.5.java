package com.galrafen.reporttool.ui;

import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ElementFormatBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.galrafen.reporttool.util.ColumnTreeRenderer;
import com.galrafen.reporttool.util.DnDTree;
import com.galrafen.reporttool.util.ImageIconLocator;
import com.galrafen.reporttool.util.JTableX;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

public class DesignReportTemplate extends JFrame implements DropTargetListener {

    private LinkedHashMap dataFieldsMap;
    private ReportPropertyBean reportProperties;
    private TableModel tableModel;
    List selectedElements;
    private BeanShellDialog beanShell;

    private int selectedControl;

    private ActionEvent controlsActionEvent;

    private JFrame dummy;

    private JTableX tblDimensions;

    private Properties controlsProperty;

    private JPopupMenu columnTreePopup = null;

    DnDJTree bandsTree;

    DnDTree columnNameTree;

    HierarchyNode sourceNode;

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
            map.put("TYPE", new Integer(4));
            map.put("DATA", selNode.getUserObject().toString());
        } else if (((HierarchyNode) selNode.getParent()).getUserObject().toString().equals("Parameters")) {
            map.put("TYPE", new Integer(3));
            map.put("DATA", selNode.getUserObject().toString());
        } else {
            // Function names are matched ignoring case, so the tree's "Total_ItemCount" still
            // matches "Total_Itemcount". A name that matches none of these leaves TYPE unset.
            if (selNode.getUserObject().toString().equalsIgnoreCase("Date")) {
                map.put("TYPE", new Integer(1));
            } else if (selNode.getUserObject().toString().equalsIgnoreCase("Page No")) {
                map.put("TYPE", new Integer(5));
            } else if(selNode.getUserObject().toString().equalsIgnoreCase("Page Total")){
                map.put("TYPE",new Integer(25));
            } else if (selNode.getUserObject().toString().equalsIgnoreCase("Item_Count")) {
                map.put("TYPE", new Integer(11));
            }else if(selNode.getUserObject().toString().equalsIgnoreCase("Total_Itemcount")){
                map.put("TYPE", new Integer(23));
            }else if (selNode.getUserObject().toString().equalsIgnoreCase("Group_Count")) {
                map.put("TYPE", new Integer(22));
            } else if (selNode.getUserObject().toString().equalsIgnoreCase("Total_Groupcount")) {
                map.put("TYPE", new Integer(24));
            }
            // Functions take no data, so DATA is always empty here.
            map.put("DATA", "") ;
        }
        return map;
    }

    private JPopupMenu csPopup = null;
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
                        int[] selNodes = columnNameTree.getSelectionRows();
                        // The action command defaults to the item text, so this looks the band up
                        // by its displayed name.
                        HierarchyNode node = getBand(ae.getActionCommand());
                        bandsTree.setSelectionPath(new javax.swing.tree.TreePath(node.getPath()));

                        for (int i = 0; i < selNodes.length; i++) {
                            HierarchyNode selNode = (HierarchyNode) columnNameTree.getPathForRow(selNodes[i]).getLastPathComponent();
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
                  columnTreePopup.show(columnNameTree, x, y);
                }
                //selected node
                if (path != null) {
                    sourceNode = (HierarchyNode) path.getLastPathComponent();
                }
            }
        });

        ColumnTreeRenderer mtr = new ColumnTreeRenderer();
        columnNameTree.setCellRenderer(mtr);
        columnNameTree.setDragEnabled(true);
        columnNameTree.setOpaque(true);

        jScrollPane1.setViewportView(columnNameTree);

        int size = datafields.size();
        String columnName = "";
        for (int i = 0; i < size; i++) {
            columnName = datafields.get(i).toString();
            child1.add(addColumnTreeNode(columnName, 4, columnName));
        }

        if (params != null) {
            size = params.size();
            for (int i = 0; i < size; i++) {
                columnName = params.get(i).toString();
                child2.add(addColumnTreeNode(columnName, 3, columnName));
            }
        }

        // These type codes must stay in step with the function branch of getElementMap.
        child3.add(addColumnTreeNode("Date", 1, ""));
        child3.add(addColumnTreeNode("Page No", 5, ""));
        child3.add(addColumnTreeNode("Page Total",25,""));
        child3.add(addColumnTreeNode("Item_Count", 11, ""));
        child3.add(addColumnTreeNode("Group_Count", 22, ""));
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
        HierarchyNode subChild = new HierarchyNode(ri);
        return subChild;
    }

    private List paramFields;
    private LinkedHashMap  paramsMap;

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
            if (elementType == 3) {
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

            } else if (elementType == 2) {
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
            } else if (elementType == 4) {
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
            } else if (elementType >= 8 && elementType <= 14) {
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
            } else if (elementType == 15 ||
                    elementType == 17  ||
                    elementType == 16) {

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
            } else if (elementType == 20) {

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
            } else if(elementType == 19 ){
                showConditionExpressionDialog();
            }
            else if (elementType == 21) {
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
    private void buttonPressed(ActionEvent evt, boolean isMouseEntered){
        if(selectedControl>0){
            selectedControl = -1;
            buttonPressed(controlsActionEvent, false);
        }

        controlsActionEvent = evt;
        if(isMouseEntered){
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
        int size = selectedElements.size();
        if (selectedElements == null || size == 0) {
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
            if (element.getType() != 6
                    && element.getType() != 7
                    && element.getType() != 2
                    && element.getType() != 18
                    && element.getType() != 21
                    && element.getType()!=5
                    && element.getType()!=25
                    && element.getType()!=1) {

                tblDimensions.setValueAt(element.getDataType(), 15, 1);
            }

            // Row 14 shows data for type 4 and for types 8 to 14 except 11. Type 11 shows its
            // group name below, like 22, 23 and 24.
            if (element.getType() == 4
                    || (element.getType() != 11
                    && (element.getType() >= 8
                    && element.getType() <= 14 ))) {
                tblDimensions.setValueAt(element.getData(), 14, 1);
            } else if (element.getType() == 3) {
                tblDimensions.setValueAt(element.getData(), 14, 1);
                // Row 16 (multi-line) is filled only for parameters.
                tblDimensions.setValueAt(Boolean.toString(element.isMultiLine()), 16, 1);


            }else if (element.getType() == 23 ||
                     element.getType() == 24 ||
                     element.getType() == 11       ||
                     element.getType() == 22) {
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
} //end class DesignReportTemplate

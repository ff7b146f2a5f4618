package com.galrafen.reporttool.ui;
import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.Report;
import com.galrafen.reporttool.bean.ChartElementBean;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ElementFormatBean;
import com.galrafen.reporttool.bean.ReportBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.galrafen.reporttool.util.DnDTree;
import com.galrafen.reporttool.util.ImageIconLocator;
import com.galrafen.reporttool.util.RnWReportTemplate;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableModel;
import javax.swing.tree.TreePath;

import org.jfree.report.ElementAlignment;
import org.jfree.report.JFreeReport;

/**
 * This class handles the interactions with the Report, which includes the tool nodes of the
 * bands, groups, data fields, report properties, load and save.
 * @see HierarchyNode
 */
public class DesignReportTemplate extends JFrame implements DropTargetListener {

    private String serverreportName = "Untitled";

    DnDTree columnNameTree;
    
    private boolean resetYesNo;

    private JPopupMenu csPopup = null; // right click report operations

    private JPopupMenu columnTreePopup = null;

    private JPanel destination; // holds the destination composite panel

    HierarchyNode sourceNode; // the DND source node

    DnDJTree bandsTree; // the report tree

    private JPanel panItemBand;

    private JPanel panPageHeader;

    private JPanel panPageFooter;

    private JPanel panReportHeader;

    private JPanel panReportFooter;

    private JPanel panWatermark;

    private JPanel[] panGroupHeader; // holds the gropu header tabs

    private JPanel[] panGroupFooter; // holds the group footer tabs

    private HashMap groupsMap;

    private LinkedHashMap dataFieldsMap; // holds the datafield with dataformats

    private LinkedHashMap extraDataFieldsMap; // holds extra datafield added by the
    // user with dataformats

    private List groupList; // holds the groups

    private LinkedHashMap paramsMap;

    private LinkedHashMap filteredParamsMap;

    private ReportPropertyBean reportProperties; // the report properties bean

    private TableModel tableModel; // the report's table model

    private ChartElementBean chartElementBean;

    private boolean modified = false;

    List selectedElements;

    private String saveloadFileName;

    private FileNameDialogUI fd;

    /**
     * A value of 1 means set; any other value clears the style. The same applies to italicstate,
     * underlinestate and strikestate.
     */
    int boldstate; // BOLD= 1,no bold=0,

    int italicstate;

    int underlinestate;

    int strikestate;

    private Color textcolor;

    private Color linecolor;

    private Color fillcolor;

    private ElementAlignment alignH;

    private ElementAlignment alignV;

     private boolean cutcopy = true;

     private boolean paste = false;

    private JFrame dummy;

    private String default_Title;

    private JInternalFrame ControlsFrame;

    JComboBox cboFontName; // name combobox

    JComboBox cboFontSize; // size combobox

    private JInternalFrame propertyFrame;

    private JInternalFrame treeFrame;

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
                // The style is a bit sum, 1 for bold plus 2 for italic, so bold italic is 3 and
                // plain is 0. It is recomputed after every edit kind, not only Bold and Italic.
                if (elementFormat.isBold() && elementFormat.isItalic()) {
                    elementFormat.setFontStyle(3);
                } else if (!elementFormat.isBold() && elementFormat.isItalic()) {
                    elementFormat.setFontStyle(2);
                } else if (elementFormat.isBold() && !elementFormat.isItalic()) {
                    elementFormat.setFontStyle(1);
                } else {
                    elementFormat.setFontStyle(0);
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
                frameSize = getScreenSize(fd);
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
            framesize = getScreenSize(chartDrawer);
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
                if (type == 6 || type == 7 || type == 2
                || type == 17 || type == 15 || type == 16) {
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
                if (element.getType() == 20) {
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
            if (type == 1) {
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
            if (type == 5) {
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
            if (!(type == 18 || type == 7 || type == 5
            || type == 25 || type == 1 || type == 6)) {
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
            addMenuItem("Lock", null, isLock());
            addMenuItem("UnLock", null, !isLock());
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
            if (element.getType() == 19
                    || element.getType() == 20) {
                key = new StringBuffer().append(element.getElementName()).append("Condition_Expression").toString();
            } else if (element.getType() >= 8
                    && element.getType() <= 14) {
                key = new StringBuffer().append(element.getElementName()).append("_FUNCTION").toString();
            } else if (element.getType() == 5) {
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
    * The result is inverted: true means the element is not locked. So "Lock" is shown for unlocked
    * elements and "UnLock" for locked ones. sourceNode must be non-null.
    */
   private boolean isLock(){
		  boolean locked = true;
		  ElementBean element = ((ReportInfo) sourceNode.getUserObject()).getElement();
		  
		  if(element.isLocked()){
			 locked =false;
		  }
		  return locked;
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
        if ((dataType.equals("Number") && element.getType() == 4) || (element.getType() >=
                8 && element.getType() <= 14)) {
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
}

package com.galrafen.reporttool.ui;

import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.galrafen.reporttool.util.DrawObject;
import com.galrafen.reporttool.util.DrawObjectLayout;
import com.galrafen.reporttool.util.RTColors;
import com.galrafen.reporttool.util.RnWReportTemplate;
import java.awt.Color;
import java.awt.Font;
import java.awt.dnd.DropTargetListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;

public class DesignReportTemplate extends JFrame implements DropTargetListener {

    final Color SPLITTER_BORDER_COLOR = new Color(117, 117, 117);
    final Color SPLITTER_BORDER_COLOR_SELECTED = new Color(0, 0, 153);
    private JPanel destination;
    DrawObject source;
    DnDJTree bandsTree;
    /**
     * Last ID handed out. It is incremented before use, so the first pasted copy gets 1.
     */
    private long doID = 0;
    private LinkedHashMap dataFieldsMap; // Selected fields
    private LinkedHashMap extraDataFieldsMap;
    private List groupList; // Groups added to the report
    private ReportPropertyBean reportProperties;
    /**
     * Directory that holds the copied elements as SelectedElementN.clp files. The path is built
     * with backslash separators under the user's home.
     */
    private final String clipboard = System.getProperty("user.home") + "\\Local Settings\\Temp\\RTClipboard";
    List selectedElements;
    private boolean controlDown;
    private boolean cutcopy = true;
    private boolean paste = false;
    private boolean cut = true;
    JPanel currentPanel;        // Current selected panel
    private JPanel PrevPanel;        // Previous selected panel

    // Search element start
    private List searchNode;
    /**
     * Static, so the find position is shared by every instance of the frame.
     */
    private static int search_index;
    // Search element end
    // Properties starts
    private Properties controlsProperty;
    private Properties toolbarImageProperty;
    private Properties errorProperty;

    // Properties ends

    // Names of the elements that still reference an element about to be deleted
    private String RefString;

    // Component Declarations
    private JInternalFrame ControlsFrame;
    JButton btnBold;
    JButton btnItalic;
    JButton btnStrikethru;
    JButton btnUnderline;
    private JTabbedPane jTabbedPane1;
    private JTextField jTreeSearch;
    private JSplitPane mainSplitter;
    private JInternalFrame propertyFrame;
    private JInternalFrame repositoryFrame;
    private JSplitPane stpHorizontal;
    private JSplitPane stpHorizontalMainScreen;
    private JSplitPane stpVerticalConrols;
    private JInternalFrame treeFrame;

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
                            new Font("Verdena", 0, 12), SPLITTER_BORDER_COLOR));
                    requestFocusSD();
                }
                String newtitle = ((TitledBorder) temp.getBorder()).getTitle();

                currentPanel.setBorder(new TitledBorder(
                        new LineBorder(SPLITTER_BORDER_COLOR_SELECTED, 3, true), newtitle,
                        TitledBorder.LEADING, TitledBorder.ABOVE_BOTTOM,
                        new Font("Verdena", 1, 12), SPLITTER_BORDER_COLOR_SELECTED));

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
                if (elementType != 19) {
                    String compareString;
                    if (elementType == 21) {
                        compareString = element.getRichTextEditor();
                    } else if (elementType == 20) {
                        compareString = element.getBeanScript();
                    } else {
                        compareString = element.getData();
                    }
                    if (compareString.indexOf(name) != -1) {
                        RefString += childName;
                    }
                } else {
                    if ((element.getFlagName().indexOf(name) != -1) || (element.getDispName().indexOf(name) != -1)) {
                        RefString += childName;
                    }
                }
            }
        }
    }

    /**
     * Returns true when any element in any band, other than selNode, mentions name. RefString is
     * rebuilt from empty on every call and holds the matching names.
     */
    private boolean isDeleteChain(HierarchyNode selNode, String name) {
        HierarchyNode node = null;
        boolean result = false;
        RefString = "";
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
        if (RefString == "") {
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
                    // _FUNCTION. Types 19, 20 and 21 use Condition_Expression. Type 5 uses
                    // _TextFormatExpression. Any other type keeps its bare name.
                    if ((element.getType() == 22) || (element.getType() >= 8) && (element.getType() <= 14)) {
                        if (name.indexOf("_FUNCTION") == -1) {
                            name += "_FUNCTION";
                        }
                    } else if (element.getType() == 20 || element.getType() == 19 || element.getType() == 21) {
                        if (name.indexOf("Condition_Expression") == -1) {
                            name += "Condition_Expression";
                        }
                    } else if (element.getType() == 5 || element.getType() == 5) {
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
                        JOptionPane.showMessageDialog(null, errorProperty.getProperty("ERROR8") + RefString);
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
                        if (!RnWReportTemplate.write(((ReportInfo) node.getUserObject()).getElement(), clipboard + "\\SelectedElement" + (i + 1) + ".clp")) {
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
                objElement = RnWReportTemplate.read(clipboard + "\\SelectedElement" + (i + 1) + ".clp");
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
                if (type == 19 || type == 20) { // Master
                    element.setElementName(element.toString() + elementID);
                    element.setData(element.toString() + elementID);
                    key = element.getElementName() + "Condition_Expression";
                } else if (type == 8 || type == 9 || type == 10 || type == 14 || type == 11 || type == 22 || type == 24 || type == 23) {
                    element.setElementName(element.toString() + elementID);
                    key = element.getElementName() + "_FUNCTION";
                } else if (type == 21) {
                    element.setData(element.toString() + elementID);
                } else if (type == 5 || type == 25) {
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
        HierarchyNode nodee = getBandsTreeNode(source.getId());
        ElementBean element = ((ReportInfo) nodee.getUserObject()).getElement();

        int elementType = element.getType();
        if (elementType == 21) {
            showRichTextElement();
            showDestination((HierarchyNode) nodee.getParent());
        } else if (elementType == 2) {
            editReportElement();
        } else if ((elementType == 4) || (elementType == 22) || (elementType == 24) || (elementType == 23) || (elementType == 1) || (elementType == 5) || (elementType == 25) || (elementType >= 8) && (elementType <= 14) || (elementType == 20) || (elementType == 19)) {
            createTextField(new JTextField());
        } else if (elementType == 3) {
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
        ((JComponent) editor).setOpaque(true);
        ((JComponent) editor).setBorder(new BevelBorder(BevelBorder.LOWERED));
        ((JComponent) editor).setSize(source.getWidth(), source.getHeight());
        source.add(editor);
        source.updateUI();
        ((JComponent) editor).requestFocus();
        ((JComponent) editor).addKeyListener(new KeyAdapter() {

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
                    if (element.getType() == 21) {
                        element.setRichTextEditor(((JTextComponent) editor).getText());
                    } else {
                        element.setElementText(((JTextComponent) editor).getText());
                    }
                    // Type 4 text is replaced with the current time, using the 24-hour hour and
                    // unpadded fields. At 14:05:09 it becomes "14:5:9 PM", and hours up to 12 get
                    // AM.
                    if (element.getType() == 4) {
                        Calendar calendar = Calendar.getInstance();
                        Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
                        Integer minute = calendar.get(Calendar.MINUTE);
                        Integer sec = calendar.get(Calendar.SECOND);
                        String date23 = "";
                        String date24 = "";
                        if (hour > 12) {
                            date23 = "PM";
                        } else {
                            date23 = "AM";
                        }
                        date24 = hour.toString() + ":" + minute.toString() + ":" + sec.toString();
                        element.setElementText(date24 + " " + date23);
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
            controlsProperty.load(getClass().getResourceAsStream
                    ("/Properties/ControlsProperties.properties"));

            toolbarImageProperty.load(getClass().getResourceAsStream
                    ("/Properties/ToolBarImageProperties.properties"));

            errorProperty.load(getClass().getResourceAsStream
                    ("/Properties/ErrorProperties.properties"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.galrafen.reporttool.ui;

import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.galrafen.reporttool.util.DrawObject;
import com.galrafen.reporttool.util.ImageIconLocator;
import com.galrafen.reporttool.util.JTableX;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.print.Paper;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import org.jfree.report.util.PageFormatFactory;

/**
 * Frame used to design a report.
 *
 * The report bands are shown as panels on split panes; elements are added to the
 * bands through drag and drop.
 */
public class DesignReportTemplate extends JFrame implements DropTargetListener {

    final Color SPLITTER_BORDER_COLOR = new Color(117, 117, 117);
    private LinkedHashMap groupStatusMap;
    private JPanel destination;
    DrawObject source;
    DnDJTree bandsTree;       // Tree of the report bands
    private int bandIndex = 1;
    private JPanel panItemBand, panPageHeader, panPageFooter, panReportHeader, panReportFooter, panWatermark;
    private JPanel[] panGroupHeader;
    private JPanel[] panGroupFooter;
    private List groupList;
    private List oldgroupList;
    private List bandList;
    private ReportPropertyBean reportProperties;
    private int pageWidth = 600, pageHeight = 800;
    List selectedElements;
    private javax.swing.JSplitPane[] split;
    private JFrame dummy;
    private JTableX tblDimensions;
    private MouseHandler mouseHandler = new MouseHandler(this);
    private KeyHandler keyHandler = new KeyHandler(this);
    private Properties errorProperty;
    private List elementList;
    private JSplitPane mainSplitter;
    private javax.swing.JScrollPane srpPreview;

    private void setGroupFooterPanels() {
        try {
            if (groupList != null) {
                int size = groupList.size();
                if (size > 0) {
                    int currentIndex = 0;
                    panGroupFooter = new JPanel[size];
                    for (int i = currentIndex; i < size; i++) {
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
    final void requestFocusSD() {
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
        // Orientation 0 swaps the paper sides. Paper 500 wide and 700 high gives pageWidth 700 and
        // pageHeight 500. The int casts drop fractional points.
        if (reportProperties.getOrientation() == 0) {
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
                JOptionPane jop = new JOptionPane();
                jop.showMessageDialog(this, errorProperty.getProperty("ERROR2"));
                //Display error message and return
                return;
            }

            // Types 4, 22 and 8 to 14 skip the file branch; of these only 14 needs extra input.
            if (elementType != 4 && elementType != 22 && (elementType < 8 || elementType > 14)) {
                // element is an image
                if (elementType == 2) {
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
            } else if (elementType == 14) {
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
}

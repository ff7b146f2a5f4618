package com.galrafen.reporttool.ui;

import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ElementBean;

import java.util.ArrayList;

import javax.swing.event.TreeSelectionEvent;

/**This is the JTree object. Whenever a new node in the JTree is selected, the valueChanged() method
   gets executed. Based on the type of node selected, different methods are called. If root node(Report)
   is selected then a preview is shown. If a band node is selected, it invokes the method for focus.
   If a field node in selected then it shows the property of the element corresponding to that node*/
class DesignReportTemplate$1 extends DnDJTree {
    /**
     * Owning frame; every selection change reads and updates its fields, panels and toolbar state.
     */
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$1(DesignReportTemplate designReportTemplate, HierarchyNode root) {
        super(root);
        this.designReportTemplate = designReportTemplate;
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
                if (designReportTemplate.currentPanel != null) {
                    String newtitle = ((javax.swing.border.TitledBorder) designReportTemplate.currentPanel.getBorder()).getTitle();
                    designReportTemplate.currentPanel.setBorder(
                            new javax.swing.border.TitledBorder(
                            new javax.swing.border.LineBorder(designReportTemplate.SPLITTER_BORDER_COLOR, 1, true),
                            newtitle,
                            javax.swing.border.TitledBorder.LEADING,
                            javax.swing.border.TitledBorder.ABOVE_BOTTOM,
                            new java.awt.Font("Verdena", 1, 12),
                            designReportTemplate.SPLITTER_BORDER_COLOR));
                }
                // The return skips the band and element handling below.
                designReportTemplate.showReport();
                designReportTemplate.showPath(selectedNode);
                return;
            } else {
                designReportTemplate.requestFocusSD();
                // getPanel may return null, so focus is switched only when a panel is found.
                temp = designReportTemplate.getPanel(selectedNode.getUserObject().toString());
                designReportTemplate.setDestination(bandName);
                designReportTemplate.resetFontStyle();
                designReportTemplate.resetDimensionAndText();
                if (temp != null) {
                    designReportTemplate.focusOnOff(temp);
                }
                designReportTemplate.showDestination(selectedNode);
            }

        } else {
            // A leaf is an element; its parent is the band that holds it, and the selection
            // becomes just this one node.
            HierarchyNode parent = (HierarchyNode) selectedNode.getParent();
            designReportTemplate.selectedElements = new ArrayList<HierarchyNode>();
            designReportTemplate.selectedElements.add(selectedNode);
            HierarchyNode node = selectedNode;
            ElementBean element = ((ReportInfo) node.getUserObject()).getElement();
            designReportTemplate.source = designReportTemplate.getDrawObject(element);
            designReportTemplate.initTable(element);
            // The drawn object's geometry is copied back into the element: row from y, col from x,
            // plus width and height.
            element.setRow(designReportTemplate.source.getY());
            element.setCol(designReportTemplate.source.getX());
            element.setWidth(designReportTemplate.source.getWidth());
            element.setHeight(designReportTemplate.source.getHeight());
            temp = designReportTemplate.getPanel(parent.getUserObject().toString());
            designReportTemplate.focusOnOff(temp);
            designReportTemplate.setDestination(((ReportInfo) parent.getUserObject()).getName());
            designReportTemplate.cboFontName.setSelectedItem(element.getFormat().getFontFace());
            designReportTemplate.cboFontSize.setSelectedItem(new Integer(element.getFormat().getFontSize()));

            // Each style sets its state flag to 1 with a blue border, or to 0 with no border, so
            // the toolbar matches the element's format.
            if (element.getFormat().isBold()) {
                designReportTemplate.boldstate = 1;
                designReportTemplate.btnBold.setBorder(new javax.swing.border.LineBorder(
                        java.awt.Color.BLUE, 1));
            } else {
                designReportTemplate.boldstate = 0;
                designReportTemplate.btnBold.setBorder(null);
            }
            if (element.getFormat().isItalic()) {
                designReportTemplate.italicstate = 1;
                designReportTemplate.btnItalic.setBorder(new javax.swing.border.LineBorder(
                        java.awt.Color.BLUE, 1));
            } else {
                designReportTemplate.italicstate = 0;
                designReportTemplate.btnItalic.setBorder(null);
            }
            if (element.getFormat().isStrikeThrough()) {
                designReportTemplate.strikestate = 1;
                designReportTemplate.btnStrikethru.setBorder(new javax.swing.border.LineBorder(
                        java.awt.Color.BLUE, 1));
            } else {
                designReportTemplate.strikestate = 0;
                designReportTemplate.btnStrikethru.setBorder(null);
            }
            if (element.getFormat().isUnderlined()) {
                designReportTemplate.underlinestate = 1;
                designReportTemplate.btnUnderline.setBorder(new javax.swing.border.LineBorder(
                        java.awt.Color.BLUE, 1));
            } else {
                designReportTemplate.underlinestate = 0;
                designReportTemplate.btnUnderline.setBorder(null);
            }
            designReportTemplate.requestFocusSE();
            designReportTemplate.setDimensionAndText();
            // The parent band's path is shown, not the element's own.
            designReportTemplate.showDestination(parent);
        }

    }
}

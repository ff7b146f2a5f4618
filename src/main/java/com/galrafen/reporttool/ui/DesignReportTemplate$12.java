/*
 * Commits or cancels an in-place edit of a report element when a key is pressed in its text
 * editor. The constructor resolves the bands tree node for the template's current source id once,
 * so the node and its element stay fixed for this listener's life even if source later changes. On
 * a commit key, the editor's text is copied into source, then into the element, the editor is
 * removed, sizes and text are recomputed and the parent node is shown again. Escape discards the
 * edit.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ElementBean;

/**KeyAdapter for TextField or TextArea editor components*/
class DesignReportTemplate$12 extends java.awt.event.KeyAdapter {
    HierarchyNode nodee;
    ElementBean element;
    private final javax.swing.JComponent editor;
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$12(DesignReportTemplate designReportTemplate, javax.swing.JComponent editor) {
        this.designReportTemplate = designReportTemplate;
        this.editor = editor;
        // Requires source to be set and its id to map to a tree node whose user object is a
        // ReportInfo, or construction fails.
        nodee = this.designReportTemplate.getBandsTreeNode(designReportTemplate.source.getId());
        element = ((ReportInfo) nodee.getUserObject()).getElement();
    }

    public void keyPressed(java.awt.event.KeyEvent ke) {
        // Enter commits single-line type-3 elements; the editor must be a JTextField here, and the
        // text is stored both as data and element text with data type String.
        if (ke.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && element.getType() == 3 && !element.isMultiLine()) {
            designReportTemplate.source.setText(((javax.swing.JTextField) editor).getText());
            element.setData(designReportTemplate.source.getText());
            designReportTemplate.source.remove(editor);
            element.setElementText(designReportTemplate.source.getText());
            element.setDataType("String");
            designReportTemplate.setDimensionAndText();
            designReportTemplate.showDestination((HierarchyNode) nodee.getParent());
        } else if (ke.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && element.getType() != 3) {
            designReportTemplate.source.setText(((javax.swing.JTextField) editor).getText());
            designReportTemplate.source.remove(editor);
            element.setElementText(designReportTemplate.source.getText());
            designReportTemplate.setDimensionAndText();
            designReportTemplate.showDestination((HierarchyNode) nodee.getParent());
        } else if (ke.getKeyCode() == 155 && element.getType() == 3 && element.isMultiLine()) {
            designReportTemplate.source.setText(((javax.swing.JTextArea) editor).getText());
            element.setData(designReportTemplate.source.getText());
            designReportTemplate.source.remove(editor);
            element.setElementText(designReportTemplate.source.getText());
            element.setDataType("String");
            designReportTemplate.setDimensionAndText();
            designReportTemplate.showDestination((HierarchyNode) nodee.getParent());
        } else if (ke.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
            designReportTemplate.source.remove(editor);
            designReportTemplate.source.updateUI();
        }

    }
}

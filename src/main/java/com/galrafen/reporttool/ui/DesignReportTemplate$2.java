/*
 * Edits a tree cell with a text field and, on commit, renames the ReportInfo held by the bands
 * tree's selected node.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.common.tools.treebuilder.util.ReportInfo;

import javax.swing.JTextField;

class DesignReportTemplate$2 extends javax.swing.DefaultCellEditor {
    private final DesignReportTemplate designReportTemplate;

    DesignReportTemplate$2(DesignReportTemplate designReportTemplate, JTextField textField) {
        super(textField);
        this.designReportTemplate = designReportTemplate;
    }

    /**
     * Needs a selected node; writes the typed string into that node's ReportInfo and returns the
     * same object instead of the string.
     */
    public Object getCellEditorValue() {
        ReportInfo ri = (ReportInfo) designReportTemplate.bandsTree.getSelectedNode().getUserObject();
        ri.setName((String) delegate.getCellEditorValue());
        return ri;
    }
}

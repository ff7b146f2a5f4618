package com.galrafen.reporttool.util;

import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.NodeInfo;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

/**
 * Tree of the columns, parameters and functions that can be placed on a report. It is a drag
 * source: dragging a leaf exports the leaf's NodeInfo under NodeInfo.INFO_FLAVOR, which the band
 * panels of the designer accept as a drop (once setDragEnabled(true) is called).
 */
public class DnDTree extends JTree {

    public DnDTree(HierarchyNode root) {
        super(root);
        setTransferHandler(new TransferHandler() {
            public int getSourceActions(JComponent c) {
                return COPY;
            }

            protected Transferable createTransferable(JComponent c) {
                // Only leaves are dragged; a folder gives nothing to drag.
                HierarchyNode node = getSelectedNode();
                if (node == null || !node.isLeaf()) {
                    return null;
                }
                return (NodeInfo) node.getUserObject();
            }
        });
    }

    /**
     * The last node of the lead selection path, or null when nothing is selected.
     */
    public HierarchyNode getSelectedNode() {
        TreePath path = getSelectionPath();
        return (path == null) ? null : (HierarchyNode) path.getLastPathComponent();
    }
}

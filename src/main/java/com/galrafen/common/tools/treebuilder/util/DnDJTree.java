package com.galrafen.common.tools.treebuilder.util;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * A JTree over HierarchyNode objects that keeps track of its selected node. The tree listens to
 * its own selection; subclasses that override valueChanged set selectedTreePath and selectedNode
 * themselves. The tree is editable, but no path may be edited unless a subclass allows it through
 * isPathEditable.
 *
 */
public class DnDJTree extends JTree implements TreeSelectionListener {

    /** Lead path of the last selection change, null when the selection was cleared. */
    protected TreePath selectedTreePath = null;

    /** Last node of selectedTreePath, null when the selection was cleared. */
    protected HierarchyNode selectedNode = null;

    public DnDJTree(HierarchyNode root) {
        super(root);
        setEditable(true);
        // Registered on the tree rather than on the selection model, so it still hears the
        // selection after setSelectionModel replaces the model.
        addTreeSelectionListener(this);
    }

    public HierarchyNode getSelectedNode() {
        return selectedNode;
    }

    public void valueChanged(TreeSelectionEvent e) {
        selectedTreePath = e.getNewLeadSelectionPath();
        selectedNode = (selectedTreePath == null) ? null : (HierarchyNode) selectedTreePath.getLastPathComponent();
    }

    public boolean isPathEditable(TreePath path) {
        return false;
    }
}

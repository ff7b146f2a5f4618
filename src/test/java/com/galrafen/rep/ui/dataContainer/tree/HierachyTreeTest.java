/*
 * Checks that HierachyTree.createNodes groups rows by their first "&&" field with exact matching:
 * "EA" gets its own top node, while both EAST rows share one node with two children.
 */
package com.galrafen.rep.ui.dataContainer.tree;

import static org.junit.Assert.assertEquals;

import javax.swing.tree.TreeNode;

import org.junit.Test;

/** The viewer's drill tree built from the rows of a report reply. */
public class HierachyTreeTest {

    @Test
    public void aValueGetsItsOwnNodeBesideOneThatContainsIt() {
        HierachyTree tree = new HierachyTree(null);
        tree.createNodes("EAST&&S1");
        tree.createNodes("EA&&S2");
        tree.createNodes("EAST&&S3");
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        assertEquals(2, root.getChildCount());
        assertEquals(2, root.getChildAt(0).getChildCount());
    }
}

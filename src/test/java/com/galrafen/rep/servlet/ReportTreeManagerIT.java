/*
 * Drives the Swing Report Tree Manager (TreeBuilderFrame) against the live server and checks the
 * effect on reporttree.xml and the report's files in IIE_HOME. Private widgets are fetched by name
 * through ClientWindows.field and clicked directly. Because saving and deleting finish
 * asynchronously, each effect is polled with waitFor rather than asserted at once. The order is
 * fixed: load the tree, add and save a node, then select that same node and delete it.
 */
package com.galrafen.rep.servlet;

import static com.galrafen.rep.servlet.ClientWindows.field;
import static com.galrafen.rep.servlet.ClientWindows.waitFor;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

import com.galrafen.common.tools.treebuilder.ui.TreeBuilderFrame;
import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;

/** The Report Tree Manager on the server's menu tree (reporttree.xml under IIE_HOME). */
public class ReportTreeManagerIT {

    private final File home = new File(System.getenv("IIE_HOME"));

    private String tree() throws Exception {
        // Files.readString decodes as UTF-8 and rereads the file on every poll.
        return Files.readString(new File(home, "reporttree.xml").toPath());
    }

    @Test
    public void reportIsAddedSavedAndDeletedWithItsFiles() throws Exception {
        ClientWindows.signIn("admin", "admin");
        TreeBuilderFrame frame = new TreeBuilderFrame("LOGIN");
        DnDJTree tree = (DnDJTree) field(frame, "reportTree");
        // The frame loads the tree from the server after construction, so the test waits until the
        // root has children before editing it.
        waitFor(() -> ((HierarchyNode) tree.getModel().getRoot()).getChildCount() > 0);
        // what Node > New Report adds under the root once the name is typed
        HierarchyNode root = (HierarchyNode) tree.getModel().getRoot();
        // The saved XML is later searched for id 77 and pid 0, so these two values and the name
        // must stay in step with the check that follows the save.
        HierarchyNode report = new HierarchyNode(new ReportInfo(77L, "Inventory", true));
        root.add(report);
        ((DefaultTreeModel) tree.getModel()).nodesWereInserted(root, new int[] {root.getIndex(report)});
        ((JMenuItem) field(frame, "mitSave")).doClick();
        // This is polled until the server file holds the new entry directly under the root; a bare
        // assertion could run before the save lands.
        waitFor(() -> tree().contains("<id>77</id><pid>0</pid><name>Inventory</name>"));

        File elements = new File(home, "Inventoryelements.xml");
        File rules = new File(home, "Inventoryrules.xml");
        Files.writeString(elements.toPath(), "<Formula/>");
        Files.writeString(rules.toPath(), "<Rules/>");
        // Delete acts on the selection, so the new node must be selected first.
        tree.setSelectionPath(new TreePath(report.getPath()));
        ((JMenuItem) field(frame, "mitDelete")).doClick();
        // The wait ends only when both files are removed and no Inventory text remains in the
        // tree.
        waitFor(() -> !elements.exists() && !rules.exists() && !tree().contains("Inventory"));
        // The delete must leave the other entries, such as Orders, in place.
        assertTrue(tree().contains("<name>Orders</name>"));
    }
}

/*
 * Integration tests that post tree actions to the report servlet through ServerClient and then
 * read reporttree.xml and its sibling files in IIE_HOME to see what the server wrote. The tests
 * share that directory with the running server. The first test edits the live tree and leaves the
 * rename and the new Stock leaf in place. The second creates the two files for Stock itself before
 * asking the server to delete them.
 */
package com.galrafen.rep.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.junit.Test;

/** The report menu tree (reporttree.xml under IIE_HOME) kept through the report servlet. */
public class ReportTreeIT {

    /**
     * System.getenv returns null when IIE_HOME is unset, and new File(null) then throws
     * NullPointerException while the test instance is built.
     */
    private final File home = new File(System.getenv("IIE_HOME"));

    /**
     * The file is read afresh on each call, so an assertion made after a post sees what the server
     * has just written.
     */
    private String tree() throws Exception {
        return new String(Files.readAllBytes(new File(home, "reporttree.xml").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void treeIsSavedAndAReportAddedToIt() throws Exception {
        ServerClient admin = ServerClient.signIn("admin", "admin");
        // The server's current tree is the base, and only one displayText is swapped.
        // String.replace changes every occurrence; if "Orders" is absent, the tree is sent
        // unchanged and the check after the save fails.
        String tree = tree();
        LinkedHashMap request = new LinkedHashMap();
        request.put("action", "saveReportTree");
        request.put("ReportTree", tree.replace("<displayText>Orders</displayText>", "<displayText>All orders</displayText>"));
        assertEquals("Report tree successfully saved.", admin.post(request));
        assertTrue(tree().contains("<displayText>All orders</displayText>"));

        LinkedHashMap parameters = new LinkedHashMap();
        // Parameters are keyed by their own name, and the ClientContext rides in the same map
        // under "ClientContext", filled from the sign-in headers.
        parameters.put("STOCK.ITEM", ServerClient.param("STOCK.ITEM", ""));
        parameters.put("ClientContext", admin.context());
        request = new LinkedHashMap();
        request.put("action", "XMLFileSave");
        request.put("ReportName", "Stock");
        request.put("parameters", parameters);
        assertEquals("Files are stored in the Server.", admin.post(request));
        // The save must also add a Stock leaf whose Parameters list begins with STOCK.ITEM; this
        // is matched as one contiguous fragment, so added whitespace would fail it.
        assertTrue(tree().contains("<name>Stock</name><displayText>Stock</displayText><Parameters><Parameter><ParamName>STOCK.ITEM"));
    }

    @Test
    public void deletedLeafLosesItsElementsAndRulesFiles() throws Exception {
        // The files are named as the report name followed by elements.xml and rules.xml; writing
        // them first gives DeleteLeaf something to remove.
        File elements = new File(home, "Stockelements.xml");
        File rules = new File(home, "Stockrules.xml");
        Files.write(elements.toPath(), "<Formula/>".getBytes(StandardCharsets.UTF_8));
        Files.write(rules.toPath(), "<Rules/>".getBytes(StandardCharsets.UTF_8));
        LinkedHashMap request = new LinkedHashMap();
        request.put("action", "DeleteLeaf");
        request.put("ReportName", "Stock");
        assertEquals("Elements and rules files related to report Stock were deleted Successfully...",
                ServerClient.signIn("admin", "admin").post(request));
        // This passes only when both files are gone.
        assertFalse(elements.exists() || rules.exists());
    }
}

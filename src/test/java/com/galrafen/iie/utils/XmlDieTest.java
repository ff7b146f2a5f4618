/*
 * Writes files into the IIE_HOME directory through XML_DIE and reads them back with the project's
 * readers. The report menu tree is read with the SAX ReportTreeHandler and with XMLBeans, and data
 * source settings with XML_DIE's static lookups. Element and rules files are read with
 * ReadElements, ReadRules and RulesDocument. Home is emptied before each test, and readers given
 * bare file names find what the tests wrote there.
 */
package com.galrafen.iie.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Before;
import org.junit.Test;

import com.galrafen.common.report.ReportDocument;
import com.galrafen.common.report.ReportsDocument;
import com.galrafen.common.tools.treebuilder.parser.ReportTreeHandler;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.iie.xsdclasses.rules.OutputDocument;
import com.galrafen.iie.xsdclasses.rules.RulesDocument;

/** The files under IIE_HOME (set by surefire to target/test-iie-home) written and read back. */
public class XmlDieTest {

    /**
     * System.getenv gives null when IIE_HOME is unset and new File then throws
     * NullPointerException, so every test fails at construction.
     */
    private final File home = new File(System.getenv("IIE_HOME"));

    /**
     * mkdirs creates the directory on the first run; a non-empty subdirectory would survive, since
     * File.delete fails on it and the result is ignored.
     */
    @Before
    public void cleanHome() {
        home.mkdirs();
        for (File f : home.listFiles()) {
            f.delete();
        }
    }

    /**
     * Files.write replaces any earlier file of that name.
     */
    private void write(String name, String text) throws Exception {
        Files.write(new File(home, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void reportLeavesGoUnderTheRootOfTheMenuTree() throws Exception {
        // The seed tree holds the root group, id 0 with pid -1, and one leaf, Old, with id 3 under
        // it.
        write("reporttree.xml", "<Reports><report><id>0</id><pid>-1</pid><name>Reports</name><displayText>Reports</displayText>"
                + "<url></url><isReport>false</isReport></report>\n<report><id>3</id><pid>0</pid><name>Old</name>"
                + "<displayText>Old</displayText><url></url><isReport>true</isReport></report>\n</Reports>");
        ParameterBean region = new ParameterBean();
        region.setParamName("REGION");
        region.setDataType(12);
        region.setParamType("M");
        LinkedHashMap params = new LinkedHashMap();
        params.put("REGION", region);
        // A String under ClientContext sits beside the parameter; the checks below expect only
        // REGION to reach the tree, so createMenuXml must pass over this entry.
        params.put("ClientContext", "not a parameter");
        // Each call uses a new XML_DIE, so Stock is added to the file as Sales left it.
        assertTrue(new XML_DIE("reporttree.xml").createMenuXml("Sales", params));
        assertTrue(new XML_DIE("reporttree.xml").createMenuXml("Stock"));

        ReportTreeHandler handler = new ReportTreeHandler(new HashMap());
        SAXParserFactory.newInstance().newSAXParser().parse(new File(home, "reporttree.xml"), handler);
        HierarchyNode root = handler.getTree();
        // The root's three children are Old, then Sales and Stock in the order they were added.
        assertEquals(3, root.getChildCount());
        ReportInfo sales = (ReportInfo) ((HierarchyNode) root.getChildAt(1)).getUserObject();
        assertEquals("Sales", sales.getName());
        // New ids go past those already used: Old holds 3, Sales gets 4 and Stock 5.
        assertEquals(4, sales.getId());
        assertTrue(sales.isLeaf());
        assertEquals(Arrays.asList("REGION"), new ArrayList(sales.getLinkedParamlist().keySet()));
        assertEquals(12, ((ParameterBean) sales.getLinkedParamlist().get("REGION")).getDataType());

        // XMLBeans sees the reports flat in file order (root, Old, Sales, Stock), so index 3 is
        // Stock; its id and pid are strings, and pid 0 places it under the root.
        ReportDocument.Report[] reports = ReportsDocument.Factory.parse(new File(home, "reporttree.xml"))
                .getReports().getReportArray();
        assertEquals("Stock", reports[3].getName());
        assertEquals("5", reports[3].getId());
        assertEquals("0", reports[3].getPid());
    }

    @Test
    public void menuTreeKeepsNestedGroupsAndNamesWithMarkup() throws Exception {
        String group = "<displayText>g</displayText><url></url><isReport>false</isReport></report>\n";
        // Orders comes last in the file but names East (id 2) as its parent, so the tree follows
        // pid, not position: Reports, Sales, East, Orders, with Stock beside Sales.
        write("reporttree.xml", "<Reports><report><id>0</id><pid>-1</pid><name>Reports</name>" + group
                + "<report><id>1</id><pid>0</pid><name>Sales</name>" + group
                + "<report><id>2</id><pid>1</pid><name>East</name>" + group
                + "<report><id>3</id><pid>0</pid><name>Stock</name>" + group
                + "<report><id>4</id><pid>2</pid><name>Orders</name><displayText>Orders</displayText><url></url>"
                + "<isReport>true</isReport></report>\n</Reports>");
        // A raw ampersand makes XML unparseable, so the parse below succeeds only if createMenuXml
        // escapes the name.
        assertTrue(new XML_DIE("reporttree.xml").createMenuXml("R&D"));

        ReportTreeHandler handler = new ReportTreeHandler(new HashMap());
        SAXParserFactory.newInstance().newSAXParser().parse(new File(home, "reporttree.xml"), handler);
        HierarchyNode root = handler.getTree();
        HierarchyNode east = (HierarchyNode) root.getChildAt(0).getChildAt(0);
        assertEquals("Orders", ((ReportInfo) ((HierarchyNode) east.getChildAt(0)).getUserObject()).getName());
        // The new entry lands third under the root, after Sales and Stock, and its name reads back
        // unescaped.
        assertEquals("R&D", ((ReportInfo) ((HierarchyNode) root.getChildAt(2)).getUserObject()).getName());
    }

    @Test
    public void dataSourcesAreReadByNameIgnoringCase() throws Exception {
        // as Report.saveConfigfile writes the file
        write("dieproperties.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<DataIntegration>\r\n"
                + "\t<Database name= \"ORACLE\">\r\n\t\t<DataBaseType>ORACLE</DataBaseType>\r\n"
                + "\t\t<DataBaseDriver>org.h2.Driver</DataBaseDriver>\r\n\t\t<Url>jdbc:oracle:thin:@</Url>\r\n"
                + "\t\t<ServerLocation>localhost</ServerLocation>\r\n\t\t<DataBaseName>HR</DataBaseName>\r\n"
                + "\t\t<Port>1521</Port>\r\n\t\t<UserName>scott</UserName>\r\n\t\t<Password> </Password>\r\n\t</Database>\r\n"
                + "\t<Database name= \"XML\">\r\n\t\t<DataBaseType>p</DataBaseType>\r\n\t\t<DataBaseDriver>p</DataBaseDriver>\r\n"
                + "\t\t<Url>p</Url>\r\n\t\t<ServerLocation>/data/xsd</ServerLocation>\r\n\t\t<DataBaseName>p</DataBaseName>\r\n"
                + "\t\t<Port>p</Port>\r\n\t\t<UserName>p</UserName>\r\n\t\t<Password>p</Password>\r\n\t</Database>\r\n"
                + "</DataIntegration>\r\n");
        // Names come back in file order despite the space after name=.
        assertEquals(Arrays.asList("ORACLE", "XML"), new XML_DIE().getDatabaseNames("Database"));
        // Asking for Oracle finds ORACLE; the list runs name, type, driver, url, server location,
        // database name, port, user, password, and the password stored as one space comes back
        // empty.
        assertEquals(Arrays.asList("ORACLE", "ORACLE", "org.h2.Driver", "jdbc:oracle:thin:@", "localhost", "HR",
                "1521", "scott", ""), XML_DIE.getDIEProperties("Database", "Oracle"));
        assertEquals("/data/xsd", XML_DIE.getDIEProperties("Database", "XML").get(4));
        // An unknown name gives an empty list rather than null or an exception.
        assertTrue(XML_DIE.getDIEProperties("Database", "MS SQL SERVER").isEmpty());
    }

    @Test
    public void elementsAndRulesFilesReadBack() throws Exception {
        // Positions matter: the password at 3 and the table at 4 are read back by name, and the
        // join string is split at * into DEPTNO and MGR[c].
        ArrayList element = new ArrayList(Arrays.asList("ORACLE", "HR", "scott", "tiger", "EMP", "ENAME", "12",
                "DEPTNO*MGR[c]"));
        // Each search is one column|condition|data string.
        element.add(new ArrayList(Arrays.asList("SAL|&gt;|1000")));
        ArrayList elements = new ArrayList();
        elements.add(element);
        // The path has no extension, while the readers below open Payelements.xml, so createXML
        // adds .xml.
        assertTrue(new XML_DIE().createXML(home + File.separator + "Payelements", elements));
        Vector rows = new Vector();
        rows.add(new Vector(Arrays.asList("TOTAL", "SAL+COMM")));
        assertTrue(new XML_DIE().createRuleXML(home + File.separator + "Payrules", rows));

        // getProperties keys elements by position as a string, so the first is under 0; Joins and
        // Searches are keyed the same way.
        HashMap read = (HashMap) new ReadElements("Payelements.xml").getProperties(null).get("0");
        assertEquals("EMP", read.get("Table"));
        assertEquals("tiger", read.get("Password"));
        assertEquals("{0=DEPTNO, 1=MGR[c]}", read.get("Joins").toString());
        HashMap search = (HashMap) ((HashMap) read.get("Searches")).get("0");
        // The &gt; given to createXML comes back as a plain >.
        assertEquals(">", search.get("Condition"));
        assertEquals("1000", search.get("Data"));

        assertTrue(new ReadRules("Payrules.xml").RulesFileExists("Payrules.xml"));
        OutputDocument.Output[] outputs = RulesDocument.Factory.parse(new File(home, "Payrules.xml")).getRules()
                .getOutputArray();
        assertEquals("TOTAL", outputs[0].getName());
        assertEquals("SAL+COMM", outputs[0].getFormula());
    }
}

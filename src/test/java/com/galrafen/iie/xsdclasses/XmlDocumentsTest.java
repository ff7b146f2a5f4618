/*
 * Parses sample XML, built inline in each test, through the XMLBeans-generated document classes
 * for the elements, data source, rules and report menu files. It also reads element paths and ids
 * out of a small XSD through XsdElementReader. Only the last test touches the file system, writing
 * a schema into the temp directory and removing it afterwards.
 */
package com.galrafen.iie.xsdclasses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

import com.galrafen.common.report.ParameterDocument;
import com.galrafen.common.report.ReportDocument;
import com.galrafen.common.report.ReportsDocument;
import com.galrafen.iie.engine.metadata.utils.XsdElementReader;
import com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument;
import com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument;
import com.galrafen.iie.xsdclasses.elements.ElementDocument;
import com.galrafen.iie.xsdclasses.elements.FormulaDocument;
import com.galrafen.iie.xsdclasses.elements.PasswordDocument;
import com.galrafen.iie.xsdclasses.elements.SearchDocument;
import com.galrafen.iie.xsdclasses.rules.OutputDocument;
import com.galrafen.iie.xsdclasses.rules.RulesDocument;

/** The XML files of IIE_HOME read through the generated classes on Apache XMLBeans. */
public class XmlDocumentsTest {

    @Test
    public void elementsFile() throws Exception {
        // One Element with a name attribute, its joins as repeated Param children and one search;
        // Orderby sits beside the Element under Formula, not inside it.
        String xml = "<Formula><Element name=\"EMP\"><DataBaseType>ORACLE</DataBaseType><Database>HR</Database>"
                + "<UserName>scott</UserName><Password>pw</Password><Table>EMP</Table><column>ENAME</column>"
                + "<columnDataType>12</columnDataType><Joins><Param>EMP.DEPTNO=DEPT.DEPTNO</Param><Param>X=Y</Param></Joins>"
                + "<Searches><Search><Param>DEPTNO</Param><Condition>=</Condition><Data>?</Data><Optional>M</Optional>"
                + "<ParamFormat></ParamFormat><DataType>4</DataType></Search></Searches></Element>"
                + "<Orderby><Order>ENAME</Order><Order>SAL</Order></Orderby></Formula>";
        FormulaDocument.Formula formula = FormulaDocument.Factory.parse(xml).getFormula();
        // getElementArray returns elements in document order, so index 0 is the single EMP
        // element.
        ElementDocument.Element element = formula.getElementArray()[0];
        assertEquals("EMP", element.getName());
        assertEquals("ENAME", element.getColumn());
        assertEquals("pw", element.getPassword());
        // Repeated children come back as arrays in document order.
        assertArrayEquals(new String[] {"EMP.DEPTNO=DEPT.DEPTNO", "X=Y"}, element.getJoins().getParamArray());
        SearchDocument.Search search = element.getSearches().getSearchArray()[0];
        assertEquals("DEPTNO", search.getParam());
        assertEquals("M", search.getOptional());
        assertArrayEquals(new String[] {"ENAME", "SAL"}, formula.getOrderby().getOrderArray());
        // the one interface whose handle was corrupt
        assertEquals("secret", PasswordDocument.Factory.parse("<Password>secret</Password>").getPassword());
    }

    @Test
    public void diePropertiesFile() throws Exception {
        // Uses the CRLF and tab layout of the settings file and leaves out Url, Port and other
        // children, which the test never reads.
        String xml = "<DataIntegration>\r\n\t<Database name=\"ORACLE\">\r\n\t\t<DataBaseType>ORACLE</DataBaseType>\r\n"
                + "\t\t<DataBaseDriver>org.h2.Driver</DataBaseDriver>\r\n\t\t<UserName>sa</UserName>\r\n"
                + "\t\t<Password>x</Password>\r\n\t</Database>\r\n</DataIntegration>";
        DatabaseDocument.Database db = DataIntegrationDocument.Factory.parse(xml).getDataIntegration().getDatabaseArray()[0];
        assertEquals("ORACLE", db.getName());
        assertEquals("org.h2.Driver", db.getDataBaseDriver());
        assertEquals("sa", db.getUserName());
    }

    @Test
    public void rulesFile() throws Exception {
        String xml = "<Rules><output name=\"TOTAL\"><formula>SAL+COMM</formula></output>"
                + "<output name=\"HALF\"><formula>SAL/2</formula></output></Rules>";
        // Outputs come back in document order; name is an attribute and formula a child element.
        OutputDocument.Output[] outputs = RulesDocument.Factory.parse(xml).getRules().getOutputArray();
        assertEquals(2, outputs.length);
        assertEquals("TOTAL", outputs[0].getName());
        assertEquals("SAL/2", outputs[1].getFormula());
    }

    @Test
    public void reportMenuTree() throws Exception {
        // The first report, a group, has no Parameters element, while the second carries one
        // parameter plus group, role and user ids; the Format text is the literal word null.
        String xml = "<Reports><report><id>1</id><pid>-1</pid><name>Reports</name><displayText>Reports</displayText>"
                + "<url></url><isReport>false</isReport></report>\n"
                + "<report><id>2</id><pid>1</pid><name>Sales</name><displayText>Sales</displayText>"
                + "<Parameters><Parameter><ParamName>REGION</ParamName><DataType>12</DataType><ParamType>M</ParamType>"
                + "<Format>null</Format></Parameter></Parameters><url></url><isReport>true</isReport>"
                + "<GroupId>GRP1</GroupId><RoleName>ADMIN</RoleName><UserId>u1</UserId></report>\n</Reports>";
        ReportDocument.Report[] reports = ReportsDocument.Factory.parse(xml).getReports().getReportArray();
        assertEquals(2, reports.length);
        assertFalse(reports[0].getIsReport());
        // An absent optional element reads as null rather than as an empty object.
        assertNull(reports[0].getParameters());
        // Here pid and DataType are strings, unlike the int data type ParameterBean keeps.
        assertEquals("1", reports[1].getPid());
        assertTrue(reports[1].getIsReport());
        ParameterDocument.Parameter p = reports[1].getParameters().getParameterArray()[0];
        assertEquals("REGION", p.getParamName());
        assertEquals("12", p.getDataType());
    }

    @Test
    public void xsdOfAnXmlSource() throws Exception {
        // createTempFile only locates the temp directory; the random file is deleted and the
        // schema goes beside it under the fixed name orders.xsd, overwriting any file already
        // there.
        File xsd = File.createTempFile("orders", ".xsd");
        File named = new File(xsd.getParentFile(), "orders.xsd");
        xsd.delete();
        FileWriter w = new FileWriter(named);
        // orders holds order by ref, and order holds qty and item; the two leaves carry id
        // attributes 4 and 12.
        w.write("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
                + "<xs:element name=\"orders\"><xs:complexType><xs:sequence><xs:element ref=\"order\"/></xs:sequence></xs:complexType></xs:element>"
                + "<xs:element name=\"order\"><xs:complexType><xs:sequence><xs:element ref=\"qty\"/><xs:element ref=\"item\"/></xs:sequence></xs:complexType></xs:element>"
                + "<xs:element name=\"qty\" id=\"4\" type=\"xs:int\"/><xs:element name=\"item\" id=\"12\" type=\"xs:string\"/></xs:schema>");
        w.close();
        try {
            // Paths join element names from the root through each ref with dots and list only the
            // leaves, in sequence order; DATA_TYPE holds the leaves' id values, not their xs
            // types.
            HashMap map = XsdElementReader.getElementDataMap(named, true);
            ArrayList elements = (ArrayList) map.get("ELEMENT");
            ArrayList types = (ArrayList) map.get("DATA_TYPE");
            assertEquals("[orders.order.qty, orders.order.item]", elements.toString());
            assertEquals("[4, 12]", types.toString());
        } finally {
            // Deleting in finally removes the schema even when an assertion fails.
            named.delete();
        }
    }
}

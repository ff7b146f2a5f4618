/*
 * Builds a grouped salary report template in code, saves and reloads it through RnWReportTemplate,
 * runs it on four fixed rows and checks the text produced. template hangs seven named bands under
 * a root node, and band, element and add build the nodes. Every test passes its template through
 * saved before running it, so the run always uses the reloaded bean. PDF output is checked as the
 * sequence of string operands in the page content streams, and HTML output by the order in which
 * values first appear.
 */
package com.galrafen.reporttool.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ElementFormatBean;
import com.galrafen.reporttool.bean.ReportBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.lowagie.text.pdf.PRTokeniser;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A template saved the way the designer saves it is read back and run on data, to PDF
 * and to HTML. The PDF text is read from the pages' content streams with iText 2.0.8's own
 * PdfReader and PRTokeniser (2.0.8 has no text extractor).
 */
public class RnWReportTemplateTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so saved templates and
     * outputs never leak between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void headless() {
        // The property is set once, before any test runs a report, so rendering needs no display.
        System.setProperty("java.awt.headless", "true");
    }

    /** Salaries grouped by department: names and amounts in the item band, a sum per group. */
    private static ReportBean template(ElementBean nameField) {
        // The root node takes id 0, and band numbers the bands 1 to 7 in the order they are added
        // here.
        HierarchyNode root = new HierarchyNode(new ReportInfo(0L, "Report Tree", false));
        HierarchyNode header = band(root, "Report Header");
        HierarchyNode items = band(root, "Item Band");
        HierarchyNode footer = band(root, "Report Footer");
        band(root, "Page Header");
        band(root, "Page Footer");
        // The text after the underscore is the same Department column passed to setGroupList and
        // present in the table model.
        band(root, "Group Header_Department");
        HierarchyNode groupFooter = band(root, "Group Footer_Department");
        add(header, element(1, 3, "Salary list", 10));
        add(items, nameField);
        add(items, element(3, 4, "Basic_Salary", 200));
        // element(4, 8, ...) is named FxSum4, which is the key given the Number type in the extra
        // data fields map below.
        add(groupFooter, element(4, 8, "Basic_Salary", 200));
        // With four data rows, this field prints 4.00 at the end of the PDF.
        add(footer, element(5, 23, "Total_ItemCount", 10));
        ReportPropertyBean properties = ReportPropertyBean.getDefaultProperties();
        // The US locale gives the grouping and two decimals the tests expect, such as 1,000.00.
        properties.setLocale(Locale.US);
        ReportBean bean = new ReportBean();
        bean.setTreeModel(new DefaultTreeModel(root));
        bean.setReportPropertyBean(properties);
        bean.setGroupList(Arrays.asList("Department"));
        bean.setLinkedParameters(new LinkedHashMap());
        LinkedHashMap extra = new LinkedHashMap();
        extra.put("FxSum4_FUNCTION", "Number");
        bean.setExtraDataFieldsMap(extra);
        return bean;
    }

    private static HierarchyNode band(HierarchyNode root, String name) {
        // The id is read before the band is added, so the first band gets 0 + 1 = 1 and the
        // seventh gets 7.
        HierarchyNode band = new HierarchyNode(new ReportInfo(root.getChildCount() + 1, name, false));
        root.add(band);
        return band;
    }

    private static ElementBean element(long id, int type, String data, double col) {
        ElementBean element = new ElementBean();
        element.setElementID(id);
        element.setType(type);
        // Type 8 gives the name FxSum plus the id, e.g. FxSum4. Other types prefix the id with the
        // bean's own toString.
        element.setElementName((type == 8 ? "FxSum" : element.toString()) + id);
        element.setData(data);
        element.setElementText(data);
        // Type 3 elements and the Emp_Name field are strings. For example, element(3, 4,
        // "Basic_Salary", ...) is a Number.
        element.setDataType(type == 3 || "Emp_Name".equals(data) ? "String" : "Number");
        element.setCol(col);
        // Every element shares row 2, width 150 and height 14, so only col sets the position
        // within a band.
        element.setRow(2);
        element.setWidth(150);
        element.setHeight(14);
        ElementFormatBean format = new ElementFormatBean();
        format.setFontFace("SansSerif");
        format.setFontSize(10);
        element.setFormat(format);
        return element;
    }

    private static void add(HierarchyNode band, ElementBean element) {
        // Element nodes are built with true and band nodes with false, and each carries its
        // ElementBean.
        ReportInfo info = new ReportInfo(element.getElementID(), element.getElementName(), true);
        info.setElement(element);
        band.add(new HierarchyNode(info));
    }

    private static DefaultTableModel salaries() {
        // The rows are not in department order, so the tests also check that the report groups and
        // sorts them.
        return new DefaultTableModel(new Object[][] {
                {"Ann", "Sales", 1500.0}, {"Cid", "Admin", 1000.0},
                {"Bob", "Sales", 2500.5}, {"Dee", "Admin", 750.25}},
                new String[] {"Emp_Name", "Department", "Basic_Salary"}) {
            // Amounts are declared as Double so they are formatted and summed as numbers.
            public Class getColumnClass(int column) {
                return column == 2 ? Double.class : String.class;
            }
        };
    }

    /** Writes the template and reads it back, as Save As and Open do. */
    private ReportBean saved(ReportBean bean) throws Exception {
        // The path has no extension, and write and read are given the same path.
        String path = new File(tmp.getRoot(), "salary_ClientConfig").getPath();
        assertTrue(RnWReportTemplate.write(bean, path));
        return (ReportBean) RnWReportTemplate.read(path);
    }

    private static String pdfText(File pdf) throws Exception {
        // Pages are numbered from 1 in PdfReader, hence the loop bounds below.
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            PRTokeniser tokens = new PRTokeniser(reader.getPageContent(page));
            while (tokens.nextToken()) {
                // Only string operands are kept, each on its own line, so operators and
                // coordinates never reach the split in the tests.
                if (tokens.getTokenType() == PRTokeniser.TK_STRING) {
                    text.append(tokens.getStringValue()).append('\n');
                }
            }
        }
        return text.toString();
    }

    @Test
    public void savedTemplateToPdfWithGroupSums() throws Exception {
        File pdf = new File(tmp.getRoot(), "salary.pdf");
        RnWReportTemplate.executeWithSameData(saved(template(element(2, 4, "Emp_Name", 10))),
                pdf.getPath(), salaries(), false);
        // Admin sorts before Sales. Its sum is 1,000.00 + 750.25 = 1,750.25, and Sales gives
        // 1,500.00 + 2,500.50 = 4,000.50.
        String text = pdfText(pdf);
        // rows sorted by department: Admin first, each group closed by its sum
        assertEquals(Arrays.asList("Salary list", "Cid", "1,000.00", "Dee", "750.25", "1,750.25",
                "Ann", "1,500.00", "Bob", "2,500.50", "4,000.50", "4.00"),
                Arrays.asList(text.split("\n")));
    }

    @Test
    public void savedTemplateToHtml() throws Exception {
        String name = new File(tmp.getRoot(), "salary").getPath();
        RnWReportTemplate.generateHtmlOutput(saved(template(element(2, 4, "Emp_Name", 10))), name,
                salaries());
        // The generator appends .html to the name it was given.
        String html = new String(Files.readAllBytes(new File(name + ".html").toPath()), "UTF-8");
        // Cid comes before the Admin sum, which comes before the Sales rows, which come before the
        // Sales sum.
        assertTrue(html.indexOf("Cid") < html.indexOf("1,750.25"));
        assertTrue(html.indexOf("1,750.25") < html.indexOf("Bob"));
        assertTrue(html.indexOf("Bob") < html.indexOf("4,000.50"));
    }

    @Test
    public void conditionalVisibilityHidesMatchingRows() throws Exception {
        ElementBean name = element(2, 4, "Emp_Name", 10);
        // The name field is hidden on rows whose Department equals Sales, so Ann and Bob
        // disappear.
        name.setConditionName("Department");
        name.setConditionOperator("equals");
        name.setConditionValue("Sales");
        name.setConditionAction("SET");
        File pdf = new File(tmp.getRoot(), "hidden.pdf");
        RnWReportTemplate.executeWithSameData(saved(template(name)), pdf.getPath(), salaries(), false);
        String text = pdfText(pdf);
        assertTrue(text.contains("Cid\n") && text.contains("Dee\n"));
        assertFalse(text.contains("Ann\n") || text.contains("Bob\n"));
        // Bob's salary is directly followed by the Sales sum, so amounts in hidden rows still
        // print and still count.
        assertTrue(text.contains("2,500.50\n4,000.50\n"));
    }
}

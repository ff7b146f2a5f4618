/*
 * Turns a report design held in a drag-and-drop tree into a JFreeReport and shows it.
 * showDesignReport drives the build in order: createReportObject makes the report, its groups and
 * the band contents, setReportData attaches the table model, setReportPage sets paper and margins,
 * sort orders the rows by the group columns, and previewReport opens the preview window. Each tree
 * element becomes a report element, and computed elements also register a named expression or
 * function whose name the element reads as its field, such as name plus "_FUNCTION" or
 * "Condition_Expression". The report, the scratch reportElement, parameters, dataFieldsMap and
 * sumSG are shared state across these steps, and chart elements draw datasets built from the same
 * table model.
 */
package com.galrafen.reporttool;

import com.galrafen.reporttool.util.RTConstants;
import bsh.Interpreter;

import com.galrafen.chart.ChartDrawer;
import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.dataContainer.table.IIETableModel;
import com.galrafen.reporttool.bean.ChartElementBean;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ElementFormatBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.galrafen.reporttool.util.TableSorter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.Serializable;
import java.net.URL;
import java.sql.Types;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.jfree.chart.JFreeChart;
import org.jfree.report.Band;
import org.jfree.report.CustomPageDefinition;
import org.jfree.report.Element;
import org.jfree.report.Group;
import org.jfree.report.GroupFooter;
import org.jfree.report.GroupList;
import org.jfree.report.ItemBand;
import org.jfree.report.JFreeReport;
import org.jfree.report.ReportDefinition;
import org.jfree.report.elementfactory.DateFieldElementFactory;
import org.jfree.report.elementfactory.DrawableFieldElementFactory;
import org.jfree.report.elementfactory.LabelElementFactory;
import org.jfree.report.elementfactory.NumberFieldElementFactory;
import org.jfree.report.elementfactory.StaticImageURLElementFactory;
import org.jfree.report.elementfactory.StaticShapeElementFactory;
import org.jfree.report.elementfactory.TextFieldElementFactory;
import org.jfree.report.event.ReportEvent;
import org.jfree.report.function.AbstractExpression;
import org.jfree.report.function.AbstractFunction;
import org.jfree.report.function.ElementColorFunction;
import org.jfree.report.function.FunctionUtilities;
import org.jfree.report.function.GroupCountFunction;
import org.jfree.report.function.ItemAvgFunction;
import org.jfree.report.function.ItemCountFunction;
import org.jfree.report.function.ItemHideFunction;
import org.jfree.report.function.ItemMaxFunction;
import org.jfree.report.function.ItemMinFunction;
import org.jfree.report.function.ItemPercentageFunction;
import org.jfree.report.function.ItemSumFunction;
import org.jfree.report.function.PageOfPagesFunction;
import org.jfree.report.function.PageTotalFunction;
import org.jfree.report.function.TotalGroupCountFunction;
import org.jfree.report.function.TotalGroupSumFunction;
import org.jfree.report.function.TotalItemCountFunction;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.misc.beanshell.BSHExpression;
import org.jfree.report.style.FontDefinition;
import org.jfree.report.util.PageFormatFactory;

/**
 * This class is used to draw Report from Table
 */
public class Report implements Serializable {

    /**
     * The report under construction, replaced by a new instance on every createReportObject call;
     * every helper that adds elements or expressions writes into it, so createReportObject must
     * run before any of them.
     */
    JFreeReport report;
    /**
     * Scratch slot that the element-building helpers assign and then return; each call overwrites
     * it, so its value only means something right after the helper that set it.
     */
    private Element reportElement;
    private TableModel tableModel;
    private TableModel headerTableModel;
    private TableModel footerTableModel;
    private DnDJTree bandsTree;
    /**
     * Ordered grouping column names; createGroups makes the i-th group break on the first i of
     * these columns, and sort orders the rows by the same columns in the same order.
     */
    private List groupList;
    private ReportPropertyBean reportProperties;
    private Object preVal = null;
    private int groupRow = 0;
    /**
     * Instance for preventing duplication in format headers
     */
    private List DataFields;
    /**
     * Parameter name to value, where a value may be a ParameterBean, a plain String or a
     * ClientContext; setReportProperties copies them into report properties, and script and
     * rich-text expressions replace "&_name_&" placeholders from them.
     */
    HashMap parameters;
    /**
     * Subgroup totals collected by the subgroup sum function and printed by the group sum function
     * in addSumSGElement; both anonymous functions reach this same field.
     */
    List sumSG;
    /**
     * Column name to data type name ("Date", "Number" or other); script and rich-text expressions
     * walk its keys to find "&column&" placeholders and use the type to choose how a value is
     * formatted.
     */
    LinkedHashMap dataFieldsMap;
    /**
     * Name suffixes and keywords that build expression and element names; the band-building code
     * also spells several of these suffixes as literals, so renaming one means changing those
     * literals as well, or elements stop finding their expressions.
     */
    final String TRIGGERVISIBLE_RECTANGLE = "RECTANGLE";
    final String GROUP = "Group_";
    final String PERCENTAGE = "_Per_Function";
    final String SUBGROUP_SUBFOOTER = "SGSF_Group";
    final String SUBGROUP_SUBFOOTER_SUB = "SGSF_SubGroup";
    final String TRIGGERCOLOR = "Color";
    final String TRIGGERCOLOR_FUNCTION = "COLORFUNCTION";
    final String CHART_SET_EXPRESSION = "expression";
    final String SET = "SET";
    /**
     * Operators accepted by check4Condition for numeric comparisons; any other operator string
     * makes a numeric check return false.
     */
    final String OPERATOR_EQUALS = "==";
    final String OPERATOR_NOTEQUALS = "<>";
    final String OPERATOR_LESS = "<";
    final String OPERATOR_GREATER = ">";
    final String OPERATOR_LESSEQUALS = "<=";
    final String OPERATOR_GREATEREQUALS = ">=";
    final String EQUALS = "equals";

    /**
     * Runs the whole build in a fixed order: the report must exist before data, page format and
     * elements can be set on it. sort reorders the model's own row vector in place, which is the
     * same model object handed to the report. With isDesignPreview true nothing is shown, and the
     * caller can use designpreviewReport instead. Any exception is printed and dropped, leaving
     * the report partly built.
     */
    public void showDesignReport(boolean isDesignPreview) {
        try {
            createReportObject();
            setReportData();
            setReportPage();
            sort(false);
            if (!isDesignPreview) {
                this.previewReport();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates report object and adds the elements of treetable to report
     * object
     */
    public void createReportObject() {
        // A fresh report per call, so elements and expressions from an earlier build do not
        // accumulate.
        report = new JFreeReport();

        // Properties come first because label, condition and script elements created below read
        // report properties, such as the "HEADER." and "FOOTER." keys filled here.
        setReportProperties();
        // Groups must exist before their header and footer bands can be filled in the loop below.
        createGroups();
        addElements2Band(report.getPageHeader(), getNode4("Page Header"));
        addElements2Band(report.getReportHeader(), getNode4("Report Header"));
        addElements2Band(report.getItemBand(), getNode4("Item Band"));
        // Report group i is paired with groupList entry i-1, and index 0 is not filled from the
        // tree. Only the first paired group uses the "Group Header_" and "Group Footer_" captions;
        // deeper groups use the "Sub Group" captions. For example, with groupList [Region, City],
        // index 1 reads "Group Header_Region" and index 2 reads "Sub Group Header_City".
        if (groupList != null) {
            int groupSize = groupList.size();
            for (int i = 1; i < report.getGroups().size(); i++) {
                if (i == 1) {
                    addElements2Band(report.getGroup(i).getHeader(), getNode4("Group Header_" + (String) groupList.get(i - 1)));
                    addElements2Band(report.getGroup(i).getFooter(), getNode4("Group Footer_" + (String) groupList.get(i - 1)));
                } else {
                    addElements2Band(report.getGroup(i).getHeader(), getNode4("Sub Group Header_" + (String) groupList.get(i - 1)));
                    addElements2Band(report.getGroup(i).getFooter(), getNode4("Sub Group Footer_" + (String) groupList.get(i - 1)));
                }
                report.getGroup(i).setHeader(report.getGroup(i).getHeader());
                report.getGroup(i).setFooter(report.getGroup(i).getFooter());
            }
        }
        addElements2Band(report.getReportFooter(), getNode4("Report Footer"));
        addElements2Band(report.getPageFooter(), getNode4("Page Footer"));
        // The watermark band is filled only when the watermark property is on, so a "Watermark"
        // node is needed in the tree only in that case.
        if (reportProperties.isWatermark()) {
            addElements2Band(report.getWatermark(), getNode4("Watermark"));
        }
    }

    /**
     * Creates the report groups from the group list
     */
    private void createGroups() {
        // No group list means the report keeps whatever groups JFreeReport gives it by default.
        if (groupList == null) {
            return;
        }

        GroupList rptGroupList = new GroupList();
        Group group = null;

        int size = groupList.size();

        // Groups are nested by taking growing prefixes of the list. For [Region, City],
        // Group_Region breaks on Region and Group_City breaks on Region and City, so a subgroup
        // also restarts whenever any outer column changes.
        for (int i = 1; i <= size; i++) {
            group = new Group();
            group.setName("Group_" + groupList.get(i - 1).toString());
            for (int j = 0; j <= i - 1; j++) {
                group.addField(groupList.get(j).toString());
            }
            rptGroupList.add(group);
        }
        report.setGroups(rptGroupList);

        // Index 0 gets no band settings. Index 1 takes the group repeat and page-break settings,
        // and every higher index takes the subgroup settings.
        for (int k = 1; k < report.getGroups().size(); k++) {
            if (k == 1) {
                /**
                 * For Header and Footer of the first group
                 */
                report.getGroup(k).getHeader().setRepeat(reportProperties.isGroupRepeated());
                report.getGroup(k).getHeader().setPagebreakBeforePrint(reportProperties.isPageBreakBeforeGroupStarts());
                report.getGroup(k).getHeader().setPagebreakAfterPrint(reportProperties.isPageBreakAfterGroupStarts());
                report.getGroup(k).getFooter().setPagebreakBeforePrint(reportProperties.isPageBreakBeforeGroupFooterStarts());
                report.getGroup(k).getFooter().setPagebreakAfterPrint(reportProperties.isPageBreakAfterGroupFooterStarts());

            } else {
                /**
                 * For Header and Footer of the sub-groups of first group
                 */
                report.getGroup(k).getHeader().setRepeat(reportProperties.isSubGroupRepeated());
                report.getGroup(k).getHeader().setPagebreakBeforePrint(reportProperties.isPageBreakBeforeSubGroupStarts());
                report.getGroup(k).getHeader().setPagebreakAfterPrint(reportProperties.isPageBreakAfterSubGroupStarts());
                report.getGroup(k).getFooter().setPagebreakBeforePrint(reportProperties.isPageBreakBeforeSubGroupFooterStarts());
                report.getGroup(k).getFooter().setPagebreakAfterPrint(reportProperties.isPageBreakAfterSubGroupFooterStarts());
            }
        }
    }

    /**
     * Sets the report environment for all reports.
     */
    public void setReportProperties() {
        // Header and footer display flags on the first and last page are copied one to one from
        // the property bean.
        report.setName(reportProperties.getReportName());

        report.getPageHeader().setDisplayOnFirstPage(reportProperties.isPageHeaderOnFirstPage());
        report.getPageFooter().setDisplayOnLastPage(reportProperties.isPageFooterOnLastPage());

        report.getPageHeader().setDisplayOnLastPage(reportProperties.isPageHeaderOnLastPage());
        report.getPageFooter().setDisplayOnFirstPage(reportProperties.isPageFooterOnFirstPage());

        String key = "";
        String value = "";
        ParameterBean paramBean = null;
        // Each parameter becomes a report property under its own key: a ParameterBean supplies its
        // paramValue, and other values that are not a ClientContext are cast to String, so any
        // other non-null type would throw ClassCastException here.
        Iterator it = parameters.keySet().iterator();
        while (it.hasNext()) {
            key = it.next().toString();
            if (parameters.get(key) != null) {
                if (parameters.get(key) instanceof ParameterBean) {
                    paramBean = (ParameterBean) parameters.get(key);
                    value = paramBean.getParamValue();
                } else if (!(parameters.get(key) instanceof ClientContext)) {
                    value = (String) parameters.get(key);
                }
            }
            report.setProperty(key, value);
        }
        // Each optional header or footer model publishes its first row as "HEADER.<column>" or
        // "FOOTER.<column>" properties, which data fields, labels, conditions and scripts look up
        // by that prefix.
        if (headerTableModel != null) {
            addDataIntoProperty(headerTableModel, "HEADER.");
            System.out.println("Finished Header");
        }
        if (footerTableModel != null) {
            addDataIntoProperty(footerTableModel, "FOOTER.");
            System.out.println("Finished Footer");
        }

    }

    /**
     * Reads row 0 only, so the model needs at least one row or getValueAt fails. For example, a
     * header column "Title" becomes property "HEADER.Title" holding that cell's value. Later rows
     * are ignored.
     */
    private void addDataIntoProperty(TableModel tableData, String prefix) {
        /**
         * The first row of the table is stored as report properties keyed by
         * prefix and column name
         */
        String key = "";
        int cols = tableData.getColumnCount();
        for (int i = 0; i < cols; i++) {
            key = prefix + tableData.getColumnName(i);
            report.setProperty(key, tableData.getValueAt(0, i));
        }
    }

    /**
     * Sets the report data.
     */
    public void setReportData() {
        // Without a table model only a message is printed, and the report runs with no data rows.
        if (tableModel != null) {
            report.setData(tableModel);
        } else {
            System.out.println("******* Data is Null ****");
        }
    }

    /**
     * Builds a preview frame for the current report and moves its root pane into a new internal
     * frame, so the preview can sit inside a desktop pane. The outer frame itself is left hidden.
     * Exceptions are swallowed, so the result is null when the preview frame cannot be built.
     */
    public JInternalFrame designpreviewReport() {
        JInternalFrame tempframe = null;
        /*
         * To show the report Preview
         */
        PreviewFrame frame = null;
        try {
            frame = new PreviewFrame(report);
            tempframe = new JInternalFrame(null);
            frame.setIconImage(new ImageIcon(getClass().getResource("/resources/toolbaricons/report_preview.gif")).getImage());
            frame.setLocationRelativeTo(null);
            Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
            frame.setSize(size.width - 260, size.height - 230);
            // The standalone frame is kept hidden, and its size is then set to the full screen
            // size, which is the last size it has before its root pane is moved.
            frame.setVisible(false);
            frame.requestFocus();
            frame.setSize(size.width, size.height);
            // Adding the root pane to the internal frame's content pane moves the whole preview
            // interface, toolbar included, into the internal frame.
            tempframe.getContentPane().add(frame.getRootPane());
        } catch (Exception e) {
        } finally {
            frame = null;
        }
        return tempframe;
    }

    /**
     * Drops the references to the built report and its inputs so they can be collected; after
     * this, the build methods would fail on the nulls until the setters are called again.
     */
    private void clearMemory() {
        report = null;
        reportElement = null;
        tableModel = null;
        bandsTree = null;
        groupList = null;
        reportProperties = null;
        preVal = null;
        DataFields = null;
        parameters = null;
        sumSG = null;
    }

    /**
     * Shows the report in a preview frame.
     */
    public void previewReport() {
        // Opens the standalone preview window for the report built by createReportObject; that
        // method must have run first, or the preview frame gets a null report.
        PreviewFrame frame = null;
        try {
            frame = new PreviewFrame(report);
            // pack sizes the frame to its preferred size, and this size is then used to work out
            // the location below.
            frame.pack();
            frame.setIconImage(new ImageIcon(getClass().getResource("/resources/toolbaricons/report_preview.gif")).getImage());

            frame.setLocationRelativeTo(null);
            //The screen size is used to update the location and size of the frame
            Dimension size = Toolkit.getDefaultToolkit().getScreenSize();

            // Centres the packed frame with a 60-pixel allowance, then shrinks it relative to the
            // screen. For a 1920x1080 screen and a packed 800x600 frame, the location becomes
            // ((1920-860)/2, (1080-600)/2) = (530, 240) and the size becomes 1660x850; the
            // location is not recomputed after the resize.
            frame.setLocation((size.width - (frame.getWidth() + 60)) / 2, (size.height - frame.getHeight()) / 2);
            frame.setSize(size.width - 260, size.height - 230);

            frame.setVisible(true);
            frame.requestFocus();


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the local reference is cleared; the visible frame stays open and owned by
            // Swing.
            frame = null;
        }
    }

    /**
     * Sets the page format (Orientatio, paper, borders, paper height and
     * width)
     */
    public void setReportPage() {
        // Builds a single page format from the property bean and installs it as a one-page custom
        // page definition.
        PageFormatFactory pfFactory = PageFormatFactory.getInstance();
        Paper paper;

        // "Custom Page" takes the explicit width and height in points; any other value is treated
        // as a paper name known to PageFormatFactory.
        if (reportProperties.getPaper().equals("Custom Page")) {
            paper = pfFactory.createPaper(reportProperties.getPageWidth(), reportProperties.getPageHeight());
        } else {
            paper = pfFactory.createPaper(reportProperties.getPaper());
        }

        // Paper is described in portrait terms and the orientation is applied afterwards by
        // createPageFormat, so for any non-portrait orientation the four margins are handed over
        // rotated by one position: right as top, top as left, left as bottom and bottom as right.
        if (reportProperties.getOrientation() == PageFormat.PORTRAIT) {
            pfFactory.setBorders(paper, reportProperties.getTopMargin(), reportProperties.getLeftMargin(), reportProperties.getBottomMargin(), reportProperties.getRightMargin());
        } else {
            pfFactory.setBorders(paper, reportProperties.getRightMargin(), reportProperties.getTopMargin(), reportProperties.getLeftMargin(), reportProperties.getBottomMargin());
        }
        System.out.println("Height" + paper.getHeight());
        PageFormat pf = pfFactory.createPageFormat(paper, reportProperties.getOrientation());
        // One physical page format placed at offset 0,0, so each logical report page maps to
        // exactly one printed page.
        CustomPageDefinition cpd = new CustomPageDefinition();
        cpd.addPageFormat(pf, 0, 0);
        report.setPageDefinition(cpd);
    }

    /**
     * Sets the datafields for checking duplication in format headers
     *
     * @param map DataFields
     */
    public void setDataFields(LinkedHashMap map) {
        // Column-to-type map used by the script and rich-text expressions to find "&column&"
        // placeholders and choose date or number formatting; this overload sets dataFieldsMap,
        // while the List overload sets DataFields.
        dataFieldsMap = map;
    }

    /**
     * Returns true if the Format header is already added or it returns
     * false.
     *
     * @param obj Data
     */
    private boolean isDuplicate(Object obj) {
        // Membership test against the list given to setDataFields(List); a null list throws
        // NullPointerException.
        return DataFields.contains(obj);
    }

    /**
     * Returns the top level node with the given caption from the treetable.
     *
     * @param caption name of the node
     */
    private HierarchyNode getNode4(String caption) {
        // Looks only at the root's direct children, which are the band nodes, and matches the
        // ReportInfo name exactly. It returns null when no band has that caption, and
        // addElements2Band then fails on the null node, so every caption requested by
        // createReportObject must exist in the tree.
        HierarchyNode root = (HierarchyNode) bandsTree.getModel().getRoot();
        HierarchyNode node = null;
        int children = root.getChildCount();
        for (int i = 0; i < children; i++) {
            if (caption.equals(((ReportInfo) ((HierarchyNode) root.getChildAt(i)).getUserObject()).getName())) {
                node = (HierarchyNode) root.getChildAt(i);
                return node;
            }
        }
        return node;
    }

    /**
     * Returns the rectangle for given element
     *
     * @return Rectangle2D Rectangle
     * @param element Element to be represented as rectangle
     * @param fd FontDefinition loaded with Font Information
     */
    final Rectangle2D getRectangle(ElementBean element, FontDefinition fd) {
        // Takes the element's position and size as they are, except that filled or outlined
        // elements are narrowed by 3 points on each side so their content does not overlap the
        // rectangle drawn behind them. For example, col 10 and width 100 become x 13 and width 94.
        ElementFormatBean efb = element.getFormat();

        Rectangle2D rec = null;
        if (efb.isFilledin() || efb.isOutlined()) {
            /**
             * gives the room for the outlined rectangle
             */
            rec = new Rectangle2D.Double(element.getCol() + 3, element.getRow(), element.getWidth() - 6, element.getHeight());
        } else {
            rec = new Rectangle2D.Double(element.getCol(), element.getRow(), element.getWidth(), element.getHeight());
        }

        return rec;
    }

    /**
     * Returns the numerical element of jfreereport with given item name,
     * rectangle and font definition
     *
     * @return Element JFreeReport Element
     * @param element ElementBean
     * @param name field name
     * @param fd FontDefinition loaded with Font Information
     */
    private Element getReportNumberElement(ElementBean element, String name, FontDefinition fd) {
        // Creates a number field that reads the field or expression called name, formatted by
        // numberFormatting, with an empty string shown for a null value.
        ElementFormatBean efb = element.getFormat();

        Rectangle2D rec = getRectangle(element, fd);
        NumberFormat nf = numberFormatting(element);

        reportElement = NumberFieldElementFactory.createNumberElement(element.getElementName(), rec, efb.getTextColor(), efb.getAlignedH(), efb.getAlignedV(), fd, "", nf, name);
        return reportElement;
    }

    /**
     * Returns the date element of jfreereport with given item name,
     * rectangle and font definition
     *
     * @return Element JFreeReport Element
     * @param element ElementBean
     * @param name field name
     * @param fd FontDefinition loaded with Font Information
     */
    private Element getReportDateElement(ElementBean element, String name, FontDefinition fd) {
        // Creates a date field that reads the field or expression called name, formatted by
        // dateFormatting, showing "No Date" when the value is null.
        ElementFormatBean efb = element.getFormat();

        Rectangle2D rec = getRectangle(element, fd);
        DateFormat df = dateFormatting(element);

        reportElement = DateFieldElementFactory.createDateElement(element.getElementName(), rec, efb.getTextColor(), efb.getAlignedH(), efb.getAlignedV(), fd, "No Date", df, name);
        return reportElement;
    }

    /**
     * Returns the data field element of jfreereport with given item name
     * and font definition
     *
     * @return Element JFreeReport Element
     * @param element ElementBean
     * @param name field name
     * @param fd FontDefinition loaded with Font Information
     */
    private Element getReportDataFieldElement(ElementBean element, String name, FontDefinition fd) {
        // Turns a data-bound element into the matching field element; the name argument is the
        // data field or expression the element reads.
        ElementFormatBean efb = element.getFormat();
        Rectangle2D rec = getRectangle(element, fd);
        String dataType = element.getDataType();
        // Names with the "HEADER." or "FOOTER." prefix refer to report properties rather than data
        // row columns, so they go through addLabelElement, which resolves the property value once
        // at build time.
        if (name.startsWith("FOOTER.") || name.startsWith("HEADER.")) {
            /**
             * Extra Logic when Header or Footer is dropped
             */
            reportElement = addLabelElement(element, rec, fd);
        } else {
            // Script, expression and rich-text elements read the expression registered under a
            // "Condition_Expression" name. Every occurrence of the suffix is removed and it is
            // appended once, so both "Total" and "TotalCondition_Expression" become
            // "TotalCondition_Expression".
            if (element.getType() == RTConstants.ELEMENT_BEAN_SHELL || element.getType() == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD || element.getType() == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
                name = name.replaceAll("Condition_Expression", "");
                name = name + "Condition_Expression";
            }
            // A missing data type is handled as text.
            if (dataType == null) {
                dataType = "String";
            }
            // Text fields show "-" when the value is null; "Number" and "Date" get typed fields
            // with their display formats.
            if ("String".equals(dataType)) {
                reportElement = TextFieldElementFactory.createStringElement(element.getElementName(), rec, efb.getTextColor(), efb.getAlignedH(), efb.getAlignedV(), fd, "-", name);
            } else if ("Number".equals(dataType)) {
                reportElement = getReportNumberElement(element, name, fd);
            } else if ("Date".equals(dataType)) {
                dateFormatting(element);
                reportElement = getReportDateElement(element, name, fd);
            }
            // Dynamic content lets the layout size the element to its value rather than to the
            // fixed rectangle.
            reportElement.setVisible(element.isVisible());
            reportElement.setDynamicContent(true);
        }
        return reportElement;
    }

    /**
     * Returns the Sum Function of jfreereport with given item name,
     * rectangle and font definition
     *
     * @param band is Band of which sum elements to be fetched
     * @param element ElementBean to be used
     * @param name Name of the element
     * @param fd FontDefinition loaded with Font Information
     */
    private void addSumElement(Band band, ElementBean element, String name, FontDefinition fd) {
        // Creates an aggregate function for the element type, registers it under name plus
        // "_FUNCTION", and adds a field element that displays that function's value.
        Object function = null;
        String groupName = "";
        // Count functions take a group from the element: "Default", in any letter case, leaves the
        // function report-wide; any other value is prefixed with "Group_" to match the names given
        // in createGroups.
        if (element.getType() == RTConstants.ELEMENT_BEAN_ITEM_COUNT) {
            function = new ItemCountFunction();
            groupName = element.getGroupName();
            if (!groupName.equalsIgnoreCase("Default")) {
                ((ItemCountFunction) function).setGroup("Group_" + groupName);
            }
        } else if (element.getType() == RTConstants.ELEMENT_BEAN_SUM) {
            // Value aggregates read the column named by the element's data.
            function = new ItemSumFunction();
            ((ItemSumFunction) function).setField(element.getData());
        } else if (element.getType() == RTConstants.ELEMENT_BEAN_AVERAGE) {
            function = new ItemAvgFunction();
            ((ItemAvgFunction) function).setField(element.getData());
        } else if (element.getType() == RTConstants.ELEMENT_BEAN_PERCENTAGE) {
            function = new ItemPercentageFunction();
            ((ItemPercentageFunction) function).setField(element.getData());
        } else if (element.getType() == RTConstants.ELEMENT_BEAN_MAX) {
            function = new ItemMaxFunction();
            ((ItemMaxFunction) function).setField(element.getData());
        } else if (element.getType() == RTConstants.ELEMENT_BEAN_MIN) {
            function = new ItemMinFunction();
            ((ItemMinFunction) function).setField(element.getData());
        } else if (element.getType() == RTConstants.ELEMENT_BEAN_GROUP_COUNT) {
            function = new GroupCountFunction();
            groupName = element.getGroupName();
            if (!groupName.equalsIgnoreCase("Default")) {
                ((GroupCountFunction) function).setGroup("Group_" + groupName);
            }
        } else if (element.getType() == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT) {
            function = new TotalItemCountFunction();
            groupName = element.getGroupName();
            if (!groupName.equalsIgnoreCase("Default")) {
                ((TotalItemCountFunction) function).setGroup("Group_" + groupName);
            }
        } else if (element.getType() == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT) {
            function = new TotalGroupCountFunction();
            groupName = element.getGroupName();
            if (!groupName.equalsIgnoreCase("Default")) {
                ((TotalGroupCountFunction) function).setGroup("Group_" + groupName);
            }
        }

        // In a group footer, the group whose footer band name equals this band's name becomes the
        // reset group; the loop has no break, so the last match wins. Sums are replaced by a
        // TotalGroupSumFunction for that group, and the other value aggregates get that group set.
        if (band instanceof GroupFooter) {
            int groups = report.getGroupCount();
            for (int i = 0; i < groups; i++) {
                if (band.getName().equals(report.getGroup(i).getFooter().getName())) {
                    groupName = report.getGroup(i).getName();
                }
            }
            if (element.getType() == RTConstants.ELEMENT_BEAN_SUM) {
                function = new TotalGroupSumFunction();
                ((TotalGroupSumFunction) function).setField(element.getData());
                ((TotalGroupSumFunction) function).setGroup(groupName);
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_AVERAGE) {
                ((ItemAvgFunction) function).setGroup(groupName);
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_PERCENTAGE) {
                ((ItemPercentageFunction) function).setGroup(groupName);
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_MAX) {
                ((ItemMaxFunction) function).setGroup(groupName);
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_MIN) {
                ((ItemMinFunction) function).setGroup(groupName);
            }
        }
        ((AbstractFunction) function).setName(name + "_FUNCTION");
        try {
            // getInstance registers a fresh copy of the configured function; any exception from
            // registering is dropped, so the element below can end up reading a field that no
            // function fills.
            report.addExpression(((AbstractFunction) function).getInstance());
        } catch (Exception e) {
        }
        NumberFormat nf = numberFormatting(element);
        ElementFormatBean efb = element.getFormat();

        Rectangle2D rec = getRectangle(element, fd);
        String dataType = element.getDataType();
        // Date-typed aggregates use a date field; all other data types, including null, are shown
        // as numbers.
        if ("Date".equals(dataType)) {
            reportElement = getReportDateElement(element, name + "_FUNCTION", fd);
        } else if ("Number".equals(dataType)) {
            reportElement = getReportNumberElement(element, name + "_FUNCTION", fd);
        } else {
            reportElement = getReportNumberElement(element, name + "_FUNCTION", fd);
        }
        reportElement.setVisible(element.isVisible());
        band.addElement(reportElement);

    }

    /**
     * Returns the Percent Function of jfreereport with given item name,
     * rectangle and font definition
     *
     * @param band is Band of which sum elements to be fetched
     * @param element ElementBean to be used
     * @param name Name of the element
     * @param fd FontDefinition loaded with Font Information
     */
    private void addPercentageElement(Band band, ElementBean element, String name, FontDefinition fd) {

        // Adds a percentage of a column's value relative to a total, computed over the group named
        // in computeOn or over the whole report.
        AbstractFunction function = null;
        AbstractFunction perFunction = null;
        String groupName = "";
        String computeOn = element.getComputeOn();
        // "Default" means no percentage: nothing is registered and no element is added to the
        // band.
        if ("Default".equals(computeOn)) {
            return;
        } else {
            // "Report" leaves the function without a group so the total covers all rows; any other
            // value names a group, prefixed with "Group_".
            function = new ItemPercentageFunction();
            if (!"Report".equals(computeOn)) {
                ((ItemPercentageFunction) function).setGroup("Group_" + computeOn);
            }
            // In the item band the per-row percentage itself is shown.
            if (band instanceof ItemBand) {
                ((ItemPercentageFunction) function).setField(element.getData());
            } else {
                // Outside the item band, a per-row percentage function is registered under name
                // plus "_Per_Function", and the function shown is replaced by an ItemSumFunction
                // adding up that field. The first function object, with its group, is dropped at
                // this point.
                perFunction = new ItemPercentageFunction() {

                    @Override
                    public void groupStarted(ReportEvent event) {
                        super.groupStarted(event);
                    }

                    public void itemsAdvanced(ReportEvent event) {
                        super.itemsAdvanced(event);
                    }
                };
                ((ItemPercentageFunction) perFunction).setField(element.getData());
                if (!"Report".equals(computeOn)) {
                    ((ItemPercentageFunction) perFunction).setGroup("Group_" + computeOn);
                }
                perFunction.setName(name + "_Per_Function");
                try {
                    report.addExpression(perFunction.getInstance());
                } catch (Exception e) {
                }
                function = new ItemSumFunction();
                ((ItemSumFunction) function).setField(name + "_Per_Function");
                // In a group footer the sum resets on the group whose footer has this band's name,
                // so each footer shows the total of its own group's row percentages; elsewhere the
                // sum has no group.
                if (band instanceof GroupFooter) {
                    int groups = report.getGroupCount();
                    for (int i = 0; i < groups; i++) {
                        if (band.getName().equals(report.getGroup(i).getFooter().getName())) {
                            groupName = report.getGroup(i).getName();
                        }
                    }
                    ((ItemSumFunction) function).setGroup(groupName);
                }
            }
            // The shown function, either the per-row percentage or the sum of percentages, is what
            // the number element reads through the name plus "_FUNCTION".
            function.setName(name + "_FUNCTION");
            try {
                report.addExpression(function.getInstance());
            } catch (Exception e) {
            }
            reportElement = getReportNumberElement(element, name + "_FUNCTION", fd);
            reportElement.setVisible(element.isVisible());
            band.addElement(reportElement);
        }
    }

    /**
     * Adds the SubGroup sum functions of jfreereport with given item name
     * and font definition
     *
     * @param band is Band of which sum elements to be fetched
     * @param element ElementBean to be used
     * @param name Name of the element
     * @param fd FontDefinition loaded with Font Information
     */
    private void addSumSGElement(Band band, ElementBean element, String name, FontDefinition fd) {
        // Prints every subgroup total for the current top group as a column of labels in group 0's
        // footer, instead of adding an element to the given band. The report needs at least groups
        // 0 and 1, because both functions are bound to them by index.
        TotalGroupSumFunction gpFunction = null;
        TotalGroupSumFunction sgFunction = null;
        ElementFormatBean efb = element.getFormat();
        // The outer function, bound to group 0, owns the sumSG list: it starts a new list when a
        // group 0 run begins and turns the collected totals into labels when that group finishes.
        gpFunction = new TotalGroupSumFunction() {

            public void groupStarted(ReportEvent event) {
                // Acts only when the event state has level -1, the current group index is 0 and
                // the run is not a prepare run, so values collected during prepare passes are not
                // printed.
                if (event.getState().getLevel() == -1 && event.getState().getCurrentGroupIndex() == 0 && !event.getState().isPrepareRun()) {
                    sumSG = null;
                    sumSG = new ArrayList();
                }
                super.groupStarted(event);

            }

            @Override
            public void groupFinished(ReportEvent event) {

                if (event.getState().getLevel() == -1 && event.getState().getCurrentGroupIndex() == 0 && !event.getState().isPrepareRun()) {
                    int size = sumSG.size();
                    double row = element.getRow();
                    // Each finish replaces group 0's footer with an empty GroupFooter, so anything
                    // placed in that footer from the tree, and the labels from the previous group,
                    // are discarded before the new labels are added.
                    event.getReport().getGroup(0).setFooter(new GroupFooter());
                    // One label per collected total, named name plus "_" plus the index, each
                    // shifted down by the element height plus 10. For row 5, height 12 and three
                    // totals, the labels sit at y 5, 27 and 49.
                    for (int i = 0; i < size; i++) {
                        try {
                            Rectangle2D rec = getRectangle(element, fd);
                            rec.setRect(rec.getX(), row, rec.getWidth(), rec.getHeight());
                            event.getReport().getGroup(0).getFooter().addElement(LabelElementFactory.createLabelElement(name + "_" + i, rec, efb.getTextColor(), efb.getAlignedH(), efb.getAlignedV(), fd, sumSG.get(i).toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        row += element.getHeight() + 10;
                    }
                }
            }
        };

        // The group names come from the report's groups at build time, so createGroups must
        // already have run.
        gpFunction.setGroup(report.getGroup(0).getName());
        gpFunction.setName("SGSF_Group" + name);
        gpFunction.setField(element.getData());

        // The inner function, bound to group 1, appends its running total to sumSG each time a
        // subgroup finishes, under the same level, index and prepare-run test; it does not call
        // the superclass groupFinished.
        sgFunction = new TotalGroupSumFunction() {

            public void groupStarted(ReportEvent event) {
                if (event.getState().getLevel() == -1 && event.getState().getCurrentGroupIndex() == 1 && !event.getState().isPrepareRun()) {
                }
                super.groupStarted(event);

            }

            public void groupFinished(ReportEvent event) {
                if (event.getState().getLevel() == -1 && event.getState().getCurrentGroupIndex() == 1 && !event.getState().isPrepareRun()) {
                    sumSG.add(getValue());
                }
            }
        };
        sgFunction.setGroup(report.getGroup(1).getName());
        sgFunction.setName("SGSF_SubGroup" + name);
        sgFunction.setField(element.getData());

        // The subgroup function is registered before the group function; both share sumSG through
        // the enclosing instance.
        try {
            report.addExpression(sgFunction.getInstance());
            report.addExpression(gpFunction.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the Page Total Element
     *
     * @return Element JFreeReport Element
     * @param element ElementBean to be used
     * @param name Name of the element
     * @param fd FontDefinition loaded with Font Information
     */
    private Element getReportPageTotalElement(ElementBean element, String name, FontDefinition fd) {
        // Registers a page total function under name plus "_TextFormatExpression" and adds a text
        // field that reads it, showing "Nil Page" when the value is null.
        ElementFormatBean efb = null;

        try {
            System.out.println("Name" + name);
            PageTotalFunction ptFunction = new PageTotalFunction();
            ptFunction.setName(name + "_TextFormatExpression");
            report.addExpression(ptFunction.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        efb = element.getFormat();

        // Uses the element's full rectangle, without the inset applied by getRectangle.
        reportElement = TextFieldElementFactory.createStringElement(name, new Rectangle2D.Double(element.getCol(), element.getRow(), element.getWidth(), element.getHeight()),
                efb.getTextColor(), efb.getAlignedH(), efb.getAlignedV(), fd, "Nil Page", name + "_TextFormatExpression");
        reportElement.setVisible(element.isVisible());
        return reportElement;
    }

    /**
     * Returns the Page No Element
     *
     * @return Element JFreeReport Element
     * @param element ElementBean to be used
     * @param name Name of the element
     * @param fd FontDefinition loaded with Font Information
     */
    private Element getReportPageNoElement(ElementBean element, String name, FontDefinition fd) {
        // Builds a page number text from the report's page number format and a page-of-pages
        // function named name plus "_TextFormatExpression".
        ElementFormatBean efb = null;
        String pattern = "Page 0";
        String pageNoFormat = reportProperties.getPageNoFormat();

        PageOfPagesFunction popf = new PageOfPagesFunction();
        popf.setName(name + "_TextFormatExpression");
        popf.setFormat("0");

        // Maps each supported format to a message pattern, with {0} the current page and {1} the
        // total page count; for "Page n of N" on page 3 of 7 the text is "Page 3 of 7". Any other
        // format value keeps the fixed text "Page 0", and a null format throws
        // NullPointerException.
        if (pageNoFormat.equals("n")) {
            pattern = "{0}";
        } else if (pageNoFormat.equals("n of N")) {
            pattern = "{0} of {1}";
        } else if (pageNoFormat.equals("n/N")) {
            pattern = "{0}/{1}";
        } else if (pageNoFormat.equals("Page n")) {
            pattern = "Page {0}";
        } else if (pageNoFormat.equals("Page n of N")) {
            pattern = "Page {0} of {1}";
        } else if (pageNoFormat.equals("Page n/N")) {
            pattern = "Page {0}/{1}";
        }

        popf.setFormat(pattern);
        try {
            // The function object itself is registered here, not a copy from getInstance as
            // elsewhere; any exception is dropped.
            report.addExpression(popf);
        } catch (Exception e) {
        }
        efb = element.getFormat();
        reportElement = TextFieldElementFactory.createStringElement(name, new Rectangle2D.Double(element.getCol(), element.getRow(), element.getWidth(), element.getHeight()),
                efb.getTextColor(), efb.getAlignedH(), efb.getAlignedV(), fd, "No Page", name + "_TextFormatExpression");
        reportElement.setVisible(element.isVisible());
        return reportElement;
    }

    /**
     * Returns the Rectangle Element if asked to draw rectangle using Get
     * Rectangle Function
     *
     * @return Element JFreeReport Element
     * @param color Color of rectangle
     * @param isFilled is Filled In
     * @param rec Rectangle to be drawn
     * @param element ElementBean to be used
     */
    private Element addRectangleElement(ElementBean element, Color color, boolean isFilled, Rectangle2D rec) {
        // Creates a zero-width-stroke rectangle shape that is either filled or outlined: the draw
        // flag is the inverse of isFilled, so one call never produces both.
        ElementFormatBean efb = element.getFormat();
        String name = element.getElementName();

        reportElement = StaticShapeElementFactory.createRectangleShapeElement(name, color, new BasicStroke(0), rec, !isFilled, isFilled);
        return reportElement;
    }

    /**
     * Returns the Numberformat based on the Display Formats
     *
     * @return NumberFormat
     * @param element ElementBean to be used
     */
    private NumberFormat numberFormatting(ElementBean element) {
        // The element's own display format wins, and the report's number format is used when it is
        // null or empty.
        String elementDF = element.getDisplayFormat();
        if (elementDF == null || "".equals(elementDF)) {
            elementDF = reportProperties.getNumberDisplayFormat();
        }
        NumberFormat nf;
        // A format without "#" must be a plain integer giving the exact number of decimals: "2"
        // formats 1234.5 as "1,234.50" in an English locale. A pattern such as "0.00" contains no
        // "#" and makes parseInt throw NumberFormatException.
        if (elementDF.indexOf("#") == -1) {
            nf = NumberFormat.getInstance(reportProperties.getLocale());
            nf.setMaximumFractionDigits(Integer.parseInt(elementDF));
            nf.setMinimumFractionDigits(Integer.parseInt(elementDF));
        } else {
            // A format containing "#" is used as a DecimalFormat pattern, such as "#,##0.0"; this
            // path ignores the report locale.
            nf = new DecimalFormat(elementDF);
        }
        return nf;
    }

    /**
     * Returns the DateFormat based on the Display Formats
     *
     * @return Element DateFormat
     * @param element ElementBean to be used
     */
    private DateFormat dateFormatting(ElementBean element) {
        // The element's own display format wins, and the report's date format is used when it is
        // null or empty.
        String elementDF = element.getDisplayFormat();
        if (elementDF == null || "".equals(elementDF)) {
            elementDF = reportProperties.getDateDisplayFormat();

        }
        DateFormat df;
        // An integer is used as a DateFormat style constant (FULL 0, LONG 1, MEDIUM 2, SHORT 3) in
        // the report locale; an integer outside that range makes getDateInstance throw
        // IllegalArgumentException, which is not caught here.
        try {
            df = DateFormat.getDateInstance(Integer.parseInt(elementDF), reportProperties.getLocale());
        } catch (NumberFormatException e) {
            // Any non-integer text is used as a SimpleDateFormat pattern, such as "dd/MM/yyyy",
            // with the default locale.
            df = new SimpleDateFormat(elementDF);
        }
        return df;
    }

    /**
     * check Condition Returns if conditions has been satisfied otherwise it
     * returns false. It checks by using conditionOperator used to compare
     * the columnValue with MyValue. It reuires the element Data Type (
     * String / Number ) and operator
     *
     * @return boolean condition satisfied or not
     * @param type is Data Type
     * @param tableValue is Value of table
     * @param operator is Operator to be checked
     * @param conditionValue is Value for the condition
     */
    final boolean check4Condition(String type, String tableValue, String operator, String conditionValue) {

        // For type "String" only two tests exist: the operator "equals" tests equality, and every
        // other operator tests inequality. A null tableValue throws here, but callers pass
        // String.valueOf results, which turn null into the text "null".
        if ("String".equals(type)) {
            if (EQUALS.equals(operator)) {
                if (tableValue.equals(conditionValue)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (!tableValue.equals(conditionValue)) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            // Every type other than "String" is compared as a number, so both strings must parse
            // as doubles. For example, type "Number", value "12.5", operator ">=" and condition
            // "10" gives true. An unknown operator gives false, and a non-numeric value, including
            // the text "null", throws NumberFormatException.
            if (tableValue != null) {
                double ColumnValue = Double.parseDouble(tableValue);
                double MyValue = Double.parseDouble(conditionValue);
                boolean result = false;
                if (OPERATOR_EQUALS.equals(operator)) {
                    if (ColumnValue == MyValue) {
                        result = true;
                    }
                } else if (OPERATOR_NOTEQUALS.equals(operator)) {
                    if (ColumnValue != MyValue) {
                        result = true;
                    }
                } else if (OPERATOR_LESS.equals(operator)) {
                    if (ColumnValue < MyValue) {
                        result = true;
                    }
                } else if (OPERATOR_GREATER.equals(operator)) {
                    if (ColumnValue > MyValue) {
                        result = true;
                    }
                } else if (OPERATOR_LESSEQUALS.equals(operator)) {
                    if (ColumnValue <= MyValue) {
                        result = true;
                    }
                } else if (OPERATOR_GREATEREQUALS.equals(operator)) {
                    if (ColumnValue >= MyValue) {
                        result = true;
                    }
                }
                return result;
            } else {
                return false;
            }
        }

    }

    /**
     * Adds Column Condition Expression to the report. It requires name of the
     * expression and ElementBean to be used
     *
     * @param name is name of the column Condition
     * @param element is ElementBean used for creating column condition
     */
    private void addConditionExpression(String name, ElementBean element) {
        // Registers an expression named name plus "Condition_Expression" that shows one column's
        // value only when a condition on another column holds, and two spaces otherwise.
        try {
            AbstractExpression exprField = new AbstractExpression() {

                String temp;
                boolean result;
                Object output;
                Object failOutput = "  ";

                // Evaluated per row: reads the flag column and the display column, each from
                // report properties when it has the "HEADER." or "FOOTER." prefix and from the
                // current data row otherwise, then tests the flag with check4Condition.
                public Object getValue() {

                    /**
                     * check for flagName If it starts with HEADER or FOOTER
                     * get it from report properties. else get it from
                     * datarow as column data
                     */

                    if (element.getFlagName().startsWith("HEADER.") || element.getFlagName().startsWith("FOOTER.")) {
                        temp = String.valueOf(report.getProperty(element.getFlagName()));
                    } else {
                        temp = String.valueOf(getDataRow().get(element.getFlagName()));
                    }
                    /**
                     * It checks for the Value it should display if condition
                     * satisfies.A--> Can Be either ColumnValue or Static ( same with MyValue of ColorExpression)
                     */
                    if (element.getDispName().startsWith("HEADER.") || element.getDispName().startsWith("FOOTER.")) {
                        output = String.valueOf(report.getProperty(element.getDispName()));
                    } else {
                        output = String.valueOf(getDataRow().get(element.getDispName()));
                    }
                    // The display value is converted to the element's data type so the Number or
                    // Date field created for the element gets a value of the matching type; a
                    // missing value becomes the text "null", which fails the Double conversion.
                    if ("Number".equals(element.getDataType())) {
                        output = new Double(output.toString());
                    } else if ("Date".equals(element.getDataType())) {
                        output = new Date(output.toString());
                    }
                    // The flag type, operator and value come from the element bean; when the test
                    // fails the blank output is returned even for Number and Date elements.
                    if (check4Condition(element.getFlagType(), temp, element.getFlagOperator(), element.getFlagValue())) {
                        return output;
                    } else {
                        return failOutput;
                    }

                }
            };
            // The expression object itself is registered, not a copy; its temp, result and output
            // fields are reused on every evaluation.
            exprField.setName(name + "Condition_Expression");
            report.addExpression(exprField);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and adds the Column Color Condition in which color can be
     * changed by comparison of the column value. It requires name of the
     * Column Intensity Condition and ElementBean used for creating the
     * function
     *
     * @param name is name of the column Condition
     * @param element is ElementBean used for creating column condition
     */
    private void addElementColorFunction(String name, ElementBean element) {
        // Registers a Boolean expression that tests the element's colour condition on each row,
        // plus an ElementColorFunction that colours the named element with the true or false
        // colour based on that Boolean.
        AbstractExpression expr = new AbstractExpression() {

            public Object getValue() {

                // The colour condition always reads a data row column; unlike the display
                // condition, it does not check for "HEADER." or "FOOTER." prefixes.
                String temp = String.valueOf(getDataRow().get(element.getColorName()));
                if (check4Condition(element.getColorType(), temp, element.getColorOperator(), element.getColorValue())) {
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            }
        };

        // The Boolean expression is named from the tree name plus "Color", while the colour
        // function targets the element by its element name; the colour function reads the Boolean
        // through that "Color" field name.
        expr.setName(name + "Color");
        report.addExpression(expr.getInstance());
        ElementColorFunction ec = new ElementColorFunction();
        ec.setName(element.getElementName() + "COLORFUNCTION");
        ec.setField(name + "Color");
        ec.setColorTrue(element.getTrueColor());
        ec.setColorFalse(element.getFalseColor());
        ec.setElement(element.getElementName());
        report.addExpression(ec.getInstance());
    }

    /**
     * Creates and adds the Column Blink Condition in which Visibility can
     * be changed by comparison of the column value. It requires name of the
     * Column Intensity Condition and ElementBean used for creating the
     * function and returns result at top of the page on pageheader or top
     * elements
     *
     * @param name is name of the column Condition
     * @param element is ElementBean used for creating column condition
     */
    private void addTriggerVisibleFunction(String name, ElementBean element) {
        // Registers a function, named after the element it controls, that hides or shows that
        // element on every row according to the element's visibility condition.
        try {
            final AbstractFunction expr = new AbstractFunction() {

                String temp = "true";

                // Runs on every row advance, so the visibility follows the current row; the
                // function's value is unused.
                public void itemsAdvanced(ReportEvent event) {
                    if (getDataRow() != null) {

                        ReportDefinition rdef = event.getReport();
                        Element bandElement = null;
                        // The element is located by the function's own name, searching in order:
                        // page header, report header, group headers from index 1, item band, group
                        // footers from index 1, report footer and page footer. The first band that
                        // holds it wins, so the caller must give the function exactly the
                        // element's name.
                        int groupCount = 0;
                        /**
                         * findElement only searchs for Current Band while
                         * looping for elements but not for subband
                         */
                        bandElement = FunctionUtilities.findElement(rdef.getPageHeader(), getName());
                        if (bandElement == null) {
                            bandElement = FunctionUtilities.findElement(rdef.getReportHeader(), getName());
                            if (bandElement == null) {
                                groupCount = rdef.getGroupCount();
                                for (int i = 1; i < groupCount; i++) {
                                    bandElement = FunctionUtilities.findElement(rdef.getGroup(i).getHeader(), getName());
                                    if (bandElement != null) {
                                        break;
                                    }
                                }
                            }
                            if (bandElement == null) {
                                bandElement = FunctionUtilities.findElement(rdef.getItemBand(), getName());
                                if (bandElement == null) {
                                    groupCount = rdef.getGroupCount();
                                    for (int i = 1; i < groupCount; i++) {
                                        bandElement = FunctionUtilities.findElement(rdef.getGroup(i).getFooter(), getName());
                                        if (bandElement != null) {
                                            break;
                                        }
                                    }
                                }
                                if (bandElement == null) {
                                    bandElement = FunctionUtilities.findElement(rdef.getReportFooter(), getName());
                                    if (bandElement == null) {
                                        bandElement = FunctionUtilities.findElement(rdef.getPageFooter(), getName());
                                    }
                                }
                            }
                        }
                        temp = String.valueOf(event.getDataRow().get(element.getConditionName()));
                        // A true condition hides the element and a false one shows it again.
                        if (check4Condition(element.getConditionType(), temp, element.getConditionOperator(), element.getConditionValue())) {
                            bandElement.setVisible(false);
                        } else {
                            bandElement.setVisible(true);
                        }
                    }
                }

                public Object getValue() {
                    return null;
                }
            };
            // Callers pass either the element's tree name or that name plus "Filled" or "Border"
            // and "RECTANGLE", which match the names of the background rectangles created in
            // addElements2Band.
            expr.setName(name);
            report.addExpression(expr.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the ElementBean as JFreeReport Element.
     *
     * @return Element
     * @param element is ElementBean to be added as Element
     * @param rec is Rectangle to be used for the Element
     * @param fd is FontDefinition
     */
    private Element addLabelElement(ElementBean element, Rectangle2D rec, FontDefinition fd) {
        // An element without text takes its data string as its text.
        if (element.getElementText() == null) {
            element.setElementText(element.getData());
        }
        ElementFormatBean efb = null;
        // The data string is first looked up as a report property, so "HEADER.Title" shows the
        // header model's Title value. When no such property exists the data string is shown
        // literally, so "Total:" shows "Total:".
        Object value = report.getProperty(element.getData());
        if (value == null) {
            value = element.getData();
        }

        // The value is fixed at build time and captured for the expressions below; later property
        // changes are not seen.
        final Object paramValue = value;
        if (element.getDataType() == null) {
            element.setDataType("String");
        }
        // Dates and numbers get an expression named element name plus "LabelFunction" that returns
        // the captured value converted to Date or Double, so the element can apply its display
        // format. The conversion runs at report time, and a value that does not parse throws then.
        if (element.getDataType().equalsIgnoreCase("Date")) {
            try {
                AbstractExpression dateField = new AbstractExpression() {

                    public Object getValue() {
                        Object obj = null;
                        if ("Date".equals(element.getDataType())) {
                            obj = new Date(paramValue.toString());
                        }
                        return obj;
                    }
                };
                dateField.setName(element.getElementName() + "LabelFunction");
                report.addExpression(dateField);
            } catch (Exception e) {
                e.printStackTrace();
            }
            reportElement = getReportDateElement(element, element.getElementName() + "LabelFunction", fd);
        } else if ("Number".equalsIgnoreCase(element.getDataType())) {
            try {
                AbstractExpression numberField = new AbstractExpression() {

                    public Object getValue() {
                        Object obj = null;
                        if ("Number".equals(element.getDataType())) {
                            obj = new Double(paramValue.toString());
                        }
                        return obj;
                    }
                };
                numberField.setName(element.getElementName() + "LabelFunction");
                report.addExpression(numberField);
            } catch (Exception e) {
                e.printStackTrace();
            }
            reportElement = getReportNumberElement(element, element.getElementName() + "LabelFunction", fd);
        } else {
            // Any other data type becomes a static label holding the value's text.
            efb = element.getFormat();
            reportElement = LabelElementFactory.createLabelElement(element.getElementName(), rec, efb.getTextColor(), efb.getAlignedH(), efb.getAlignedV(), fd, paramValue.toString());
        }
        reportElement.setVisible(element.isVisible());
        return reportElement;

    }

    /**
     * Creates and adds the date function to the report
     *
     * @param name is name of the date function
     */
    private void addDateFunction(final String name) {
        // Registers an expression named name plus "Date_Function" that returns the "report.date"
        // property when set, and otherwise the current time at the moment of evaluation.
        try {
            AbstractExpression dateField = new AbstractExpression() {

                public Object getValue() {
                    Object obj = null;
                    try {
                        obj = report.getProperty("report.date");
                        if (obj == null) {
                            obj = new Date();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return obj;
                }
            };
            dateField.setName(name + "Date_Function");
            report.addExpression(dateField);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds an expression that evaluates the element's BeanShell script after
     * replacing the column and parameter placeholders with their values
     *
     * @param element ElementBean
     */
    private void addScriptFunction(final ElementBean element) {
        // Registers an expression named element name plus "Condition_Expression" that fills the
        // element's BeanShell script with row and parameter values and evaluates it on each row.
        try {
            AbstractExpression beanScriptField = new AbstractExpression() {

                String beanscript;
                String temp;
                String column;
                String dataType;

                public Object getValue() {
                    Object result = "Script Errors";
                    // The template is re-read on every evaluation, so replacements from one row
                    // never leak into the next.
                    beanscript = element.getBeanScript();
                    Iterator keysIterator = dataFieldsMap.keySet().iterator();
                    while (keysIterator.hasNext()) {
                        column = keysIterator.next().toString();
                        // Every key in dataFieldsMap whose "&column&" placeholder occurs is
                        // replaced, except the element's own expression name. Numeric columns also
                        // arrive as quoted strings, so a script doing arithmetic must parse them:
                        // for Qty 5, Integer.parseInt(&Qty&) * 2 becomes Integer.parseInt("5") *
                        // 2, which gives 10.
                        if (!column.equals((element.getData() + "Condition_Expression")) && beanscript.contains("&" + column + "&")) {
                            Object obj;
                            if (column.startsWith("HEADER.") || column.startsWith("FOOTER.")) {
                                obj = report.getProperty(column);
                            } else {
                                obj = getDataRow().get(column);
                            }
                            // A null value leaves its placeholder in the script, and the
                            // evaluation then fails and keeps the "Script Errors" result.
                            if (obj != null) {
                                dataType = dataFieldsMap.get(column).toString();
                                // Date columns are first formatted with getDate, which expects
                                // epoch milliseconds as text.
                                if (dataType.equals("Date")) {
                                    obj = getDate(obj.toString());
                                }
                                temp = String.valueOf(obj);
                                // values are inserted as quoted script string literals
                                temp = "\"" + temp.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
                                beanscript = beanscript.replace("&" + column + "&", temp);
                            }
                        }
                    }
                    /*--- Special Prefixes Added For Parameters---- */
                    if (parameters != null) {
                        // Parameter placeholders use the "&_name_&" form and are filled from
                        // report properties, which setReportProperties loaded from the same map.
                        Iterator iterator = parameters.keySet().iterator();
                        String param = "";
                        String value = "";
                        while (iterator.hasNext()) {
                            param = (String) iterator.next();
                            if (beanscript.contains("&_" + param + "_&")) {
                                value = (String) report.getProperty(param);
                                temp = "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
                                beanscript = beanscript.replace("&_" + param + "_&", temp);
                            }
                        }
                    } else {
                        System.out.println("Empty params");
                    }
                    try {
                        // A new interpreter per evaluation means no script variables carry over
                        // between rows.
                        result = (new Interpreter()).eval(beanscript);
                        // When the element's BeanShell data type code is 3 and evaluation
                        // succeeded, the result text is parsed into a Date.
                        if (element.getBeanShellDataType() == 3
                                && !result.toString().equals("Script Errors")) {
                            result = new Date(result.toString());
                        }
                    } catch (Exception e) {
                        if (beanscript.contains("&") || beanscript.contains("&_")) {
                            System.out.println("Script Error Column Not Found" + element.getElementName());
                        }
                        if (result == "") {
                            element.setBeanScriptShowErrors("Script Error");
                        } else {
                            element.setBeanScriptShowErrors(e.getMessage());
                        }
                    }
                    return result;
                }
            };
            // Script elements are built by getReportDataFieldElement with the same
            // "Condition_Expression" suffix on the element's data, and so they read this
            // expression.
            beanScriptField.setName(element.getElementName() + "Condition_Expression");
            report.addExpression(beanScriptField);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches for Node chainging the Background color of the treetable.
     *
     * @return Node
     * @param caption is name of the node to search for
     */
    private HierarchyNode SearchNode4(String caption) {
        // Finds an element node by name among the children of every band node, so element names
        // must be unique across all bands: with duplicates, the first band in tree order wins. As
        // a side effect the tree background is set on each call.
        HierarchyNode root = (HierarchyNode) bandsTree.getModel().getRoot();
        bandsTree.setBackground(new Color(246, 249, 247));
        HierarchyNode node = null;
        HierarchyNode childnode = null;
        int children = root.getChildCount();

        // Bands without children are skipped. When nothing matches, the result is the last child
        // inspected, or null if no band had children.
        for (int i = 0; i < children; i++) {
            node = (HierarchyNode) root.getChildAt(i);
            if (!node.isLeaf()) {
                int sizeOfChildren = node.getChildCount();
                for (int j = 0; j < sizeOfChildren; j++) {
                    childnode = (HierarchyNode) node.getChildAt(j);
                    if (caption.equals(((ReportInfo) childnode.getUserObject()).getName())) {
                        childnode = (HierarchyNode) node.getChildAt(j);
                        return childnode;
                    }
                }
            }
        }
        return childnode;
    }

    /**
     * Returns the formatted number based on the display format
     *
     * @param value is the number to format
     * @return String
     */
    final String getNumber(String value) {
        // Formats a number string with the report's number display format, following the same
        // rules as numberFormatting. A null or blank value is returned unchanged, and a value that
        // is not numeric throws NumberFormatException.
        if (value != null && !value.trim().equals("")) {
            String elementDF = reportProperties.getNumberDisplayFormat();
            NumberFormat nf;

            if (elementDF.indexOf("#") == -1) {
                nf = NumberFormat.getInstance(reportProperties.getLocale());
                nf.setMaximumFractionDigits(Integer.parseInt(elementDF));
                nf.setMinimumFractionDigits(Integer.parseInt(elementDF));
            } else {
                nf = new DecimalFormat(elementDF);
            }
            double num = Double.parseDouble(value);
            value = nf.format(num);
        }
        return value;
    }

    /**
     * Returns the formatted date based on the display format
     *
     * @param value is the date in milliseconds
     * @return String
     */
    final String getDate(String value) {
        // Formats a time in epoch milliseconds with the report's date format used as a DateFormat
        // style. A null or blank value, a value that is not a long, or a date format that is not
        // an integer all leave the input returned unchanged.
        if (value != null && !value.trim().equals("")) {
            Date output;
            DateFormat df;
            String elementDF = reportProperties.getDateDisplayFormat();
            try {
                output = new Date(Long.parseLong(value));
                df = DateFormat.getDateInstance(Integer.parseInt(elementDF), reportProperties.getLocale());
                System.out.println("Result" + output);
                value = df.format(output);
            } catch (NumberFormatException e) {
                System.out.println("number format error");
            }

        }
        return value;
    }

    /**
     * Creates and adds the RichTextElement
     *
     * @param element is ElementBean
     */
    private void addRichTextElement(final ElementBean element) {
        // Registers an expression named element name plus "Condition_Expression" that returns the
        // element's rich text with column and parameter placeholders replaced, formatted for
        // display.
        try {
            AbstractExpression letter = new AbstractExpression() {

                String newLetter;
                String column;
                String temp;
                ParameterBean paramBean;

                public Object getValue() {
                    // Starts from the stored template on every evaluation, so each row gets its
                    // own substitutions.
                    newLetter = element.getRichTextEditor();
                    Iterator keysIterator = dataFieldsMap.keySet().iterator();
                    while (keysIterator.hasNext()) {
                        column = keysIterator.next().toString();
                        // Unlike the script path, values are inserted as plain text, with Date
                        // columns passed through getDate and Number columns through getNumber; a
                        // null value leaves the placeholder as it is.
                        if (newLetter.contains("&" + column + "&")) {
                            String value;
                            Object cell;
                            if (column.startsWith("HEADER.") || column.startsWith("FOOTER.")) {
                                cell = report.getProperty(column);
                            } else {
                                cell = getDataRow().get(column);
                            }
                            value = cell == null ? null : cell.toString();
                            if (value != null) {
                                String dataType = dataFieldsMap.get(column).toString();
                                if (dataType.equals("Date")) {
                                    value = getDate(value);
                                } else if (dataType.equals("Number")) {
                                    value = getNumber(value);
                                }
                                newLetter = newLetter.replace("&" + column + "&", value);
                            } else {
                                System.out.println("Column Not Available" + column);
                            }
                        }
                    }
                    /*--- Special Prefixes Added For Parameters---- */
                    if (parameters != null) {
                        Object paramvalue = "";
                        Iterator iterator = parameters.keySet().iterator();
                        while (iterator.hasNext()) {
                            column = (String) iterator.next();
                            if (newLetter.contains("&_" + column + "_&")) {
                                // Only ParameterBean parameters are substituted; a plain String
                                // parameter leaves its "&_name_&" placeholder untouched.
                                if (parameters.get(column) instanceof ParameterBean) {
                                    paramBean = (ParameterBean) parameters.get(column);
                                    paramvalue = report.getProperty(column);
                                    int dataType = paramBean.getDataType();
                                    // Date, time and timestamp parameters are parsed from their
                                    // property text with Date(String), turned into milliseconds
                                    // and then formatted by getDate.
                                    if (dataType == Types.DATE || dataType == Types.TIME || dataType == Types.TIMESTAMP) {
                                        Date dat = new Date(paramvalue.toString());
                                        paramvalue = getDate(String.valueOf(dat.getTime()));
                                    } else if (dataType == Types.INTEGER || dataType == Types.DOUBLE
                                            || dataType == Types.FLOAT || dataType == Types.NUMERIC
                                            || dataType == Types.REAL) {
                                        // Numeric SQL types go through getNumber; any other type
                                        // is inserted as the raw property text.
                                        paramvalue = getNumber(paramvalue.toString());
                                    }
                                    newLetter = newLetter.replace("&_" + column + "_&", paramvalue.toString());
                                }
                            }
                        }
                    } else {
                        System.out.println("Empty params");
                    }
                    return newLetter;
                }
            };
            letter.setName(element.getElementName() + "Condition_Expression");
            report.addExpression(letter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds additional elements to the JFreeReport Band Element
     *
     * @param band is Band in which node to be added to
     * @param node HierarchyNode to be added to Band
     */
    private void addElements2Band(Band band, HierarchyNode node) {
        // Converts each element node under a band node into report elements, plus whatever
        // expressions, functions and background rectangles the element needs, and adds them to the
        // band.
        int i = 0;
        int children = node.getChildCount();
        // A default format and font, used for the hidden placeholder label and kept until the
        // first element sets its own font.
        ElementFormatBean efb = new ElementFormatBean();
        ReportInfo ri = null;
        FontDefinition fd = new FontDefinition(efb.getFontFace(), efb.getFontSize(), efb.isBold(), efb.isItalic(), efb.isUnderlined(), efb.isStrikeThrough());
        boolean styleBold = false;
        boolean styleItalic = false;
        Rectangle2D rec = null;
        final List l = new ArrayList(children);
        // An empty item band receives one hidden, empty label named "Temp", so the item band is
        // never left with no elements.
        if ((band instanceof ItemBand) && (children == 0)) {
            Element element = LabelElementFactory.createLabelElement("Temp", new Rectangle2D.Double(10, 0, 30, 10), Color.BLACK, efb.getAlignedH(), efb.getAlignedV(), fd, "");
            element.setVisible(false);
            band.addElement(element);
        }
        ElementBean elementTemp = null;
        for (i = 0; i < children; i++) {
            // Builds the processing order: rectangles go to the front and the rest keep their
            // relative order. For children [Label A, Rect R, Field F] the list becomes [A], then
            // [R, A], then [R, A, F].
            String elementName = ((HierarchyNode) node.getChildAt(i)).getUserObject().toString();
            elementTemp = ((ReportInfo) ((HierarchyNode) node.getChildAt(i)).getUserObject()).getElement();
            // rectangles are placed first in the element order
            if (elementTemp.getType() == RTConstants.ELEMENT_BEAN_RECTANGLE) {
                l.add(0, elementName);
            } else {
                l.add(i, elementName);
            }
        }

        /*
         * Inner for Loop for handling Fill In for Fill and Outline for
         * outline
         */
        for (i = 0; i < children; i++) {
            // Looks the element up again by name across the whole tree, so a name shared with an
            // element in another band resolves to the first match.
            HierarchyNode childNode = SearchNode4(l.get(i).toString());
            ri = (ReportInfo) childNode.getUserObject();
            ElementBean element = ri.getElement();

            efb = element.getFormat();
            if (efb != null) {

                // Text-like elements that are visible and filled or outlined get a full-size
                // rectangle added before them, using the element's background or border colour;
                // getRectangle then insets the element's own content by 3 points inside it.
                if (element.getType() != RTConstants.ELEMENT_BEAN_RECTANGLE && element.getType() != RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE &&
                        element.getType() != RTConstants.ELEMENT_BEAN_VERTICAL_LINE && element.getType() != RTConstants.ELEMENT_BEAN_PICTURE) {
                    /*
                     * Condition for Filled and Outlined Rectangle using Get
                     * Rectangle Function
                     */
                    if (element.isVisible()) {
                        if (efb.isFilledin()) {
                            Element filledElement = StaticShapeElementFactory.createRectangleShapeElement(ri.getName() + "Filled" + "RECTANGLE", element.getFormat().getBackground(), new BasicStroke(0), new Rectangle2D.Double(element.getCol(), element.getRow(), element.getWidth(), element.getHeight()), false, efb.isFilledin());
                            band.addElement(filledElement);
                            // A visibility condition on the element also hides and shows these
                            // rectangles, since the trigger function is registered under each
                            // rectangle's name.
                            if (SET.equals(element.getConditionAction())) {
                                addTriggerVisibleFunction(ri.getName() + "Filled" + "RECTANGLE", element);
                            }
                        }
                        if (efb.isOutlined()) {
                            Element borderElement = StaticShapeElementFactory.createRectangleShapeElement(ri.getName() + "Border" + "RECTANGLE", element.getFormat().getBorderColor(), new BasicStroke(0), new Rectangle2D.Double(element.getCol(), element.getRow(), element.getWidth(), element.getHeight()), efb.isOutlined(), false);
                            band.addElement(borderElement);
                            if (SET.equals(element.getConditionAction())) {
                                addTriggerVisibleFunction(ri.getName() + "Border" + "RECTANGLE", element);
                            }
                        }
                    }
                }
                // The element's font comes from its format; an element without a format gets a
                // fixed 16-point plain font.
                fd = new FontDefinition(efb.getFontFace(), efb.getFontSize(), efb.isBold(), efb.isItalic(), efb.isUnderlined(), efb.isStrikeThrough());
            } else {
                fd = new FontDefinition("Times New Roman", 16, false, false, false, false);
            }
            /*
             * Added Condition for Hide & Show.
             */
            if (element.isVisible() && !element.isRepeated() && node.getUserObject().toString().equalsIgnoreCase("Item Band") && (element.getType() == RTConstants.ELEMENT_BEAN_SHELL || element.getType() == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD
                    || element.getType() == RTConstants.ELEMENT_BEAN_DATA_FIELD || element.getType() == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR)) {
                // Visible, non-repeated data, script, expression and rich-text elements in the
                // "Item Band" node get an ItemHideFunction, which hides the element when its field
                // value is the same as on the previous row.
                ItemHideFunction hide = new ItemHideFunction();
                String elementData = "";
                String name = element.getData();
                // The hide function watches the same field the element displays: the data name
                // with a single "Condition_Expression" suffix for computed types, and the plain
                // column for data fields.
                name = name.replaceAll("Condition_Expression", "");
                if (element.getType() == RTConstants.ELEMENT_BEAN_SHELL || element.getType() == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD
                        || element.getType() == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
                    elementData = name + "Condition_Expression";
                } else {
                    elementData = name;
                }
                hide.setElement(ri.getName());
                hide.setField(elementData);
                report.addExpression(hide.getInstance());
            }
            // Conditional visibility and colour apply to any element type, and are registered
            // before the element is created.
            if (SET.equals(element.getConditionAction())) {
                addTriggerVisibleFunction(ri.getName(), element);
            }
            if (SET.equals(element.getColorAction())) {
                addElementColorFunction(ri.getName(), element);
            }

            // rec is computed once per element and reused by the label and picture branches.
            rec = getRectangle(element, fd);
            if (element.getType() == RTConstants.ELEMENT_BEAN_DATA_FIELD) {
                band.addElement(getReportDataFieldElement(element, element.getData(), fd));
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_GROUP_COUNT || element.getType() == RTConstants.ELEMENT_BEAN_SUM
                    || element.getType() == RTConstants.ELEMENT_BEAN_ITEM_COUNT || element.getType() == RTConstants.ELEMENT_BEAN_AVERAGE
                    || element.getType() == RTConstants.ELEMENT_BEAN_MIN || element.getType() == RTConstants.ELEMENT_BEAN_MAX
                    || element.getType() == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT || element.getType() == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT) {
                /*
                 * Count, sum, average, minimum and maximum functions
                 */
                addSumElement(band, element, ri.getName(), fd);
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_PERCENTAGE) {
                // Percentages go through their own builder because outside the item band they need
                // a per-row function and a sum over it.
                addPercentageElement(band, element, ri.getName(), fd);
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_SUM_SUBGROUPS) {
                // Subgroup sums add nothing to this band; their labels are written into group 0's
                // footer while the report runs.
                addSumSGElement(band, element, ri.getName(), fd);
            } else if (element.getType() == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD) {
                // Expression, script and rich-text elements register their expression first and
                // then add a field that reads it by name.
                addConditionExpression(ri.getName(), element);
                band.addElement(getReportDataFieldElement(element, element.getData(), fd));
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_SHELL) {
                addScriptFunction(element);
                band.addElement(getReportDataFieldElement(element, element.getData(), fd));
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
                addRichTextElement(element);
                band.addElement(getReportDataFieldElement(element, element.getData(), fd));
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_DATE) {
                // The date expression is registered under the element name, while the date field
                // reads the tree name plus "Date_Function", so the two names must be equal for the
                // field to find its value.
                addDateFunction(element.getElementName());
                DateFormat df = dateFormatting(element);
                reportElement = getReportDateElement(element, ri.getName() + "Date_Function", fd);
                reportElement.setVisible(element.isVisible());
                band.addElement(reportElement);
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_LABEL) {
                band.addElement(addLabelElement(element, rec, fd));
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_PAGE_NO) {
                // Page number and page total elements each register their own function named after
                // the tree name.
                band.addElement(getReportPageNoElement(element, ri.getName(), fd));
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_PAGE_TOTAL) {
                band.addElement(getReportPageTotalElement(element, ri.getName(), fd));
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_PICTURE) {
                try {
                    // The picture is loaded from a "file:" URL built from the stored file name.
                    reportElement = StaticImageURLElementFactory.createImageElement(element.getElementName(), rec, new URL("file:" + element.getFilename()), true);
                    reportElement.setVisible(element.isVisible());
                    band.addElement(reportElement);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (element.getType() == RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE) {
                // A horizontal line runs from (col, row) to (col + width, row) and is drawn in the
                // format's background colour; a vertical line runs down by the height.
                reportElement = StaticShapeElementFactory.createLineShapeElement(ri.getName(), efb.getBackground(), new BasicStroke(), new Line2D.Double(element.getCol(), element.getRow(), element.getCol() + element.getWidth(), element.getRow()));
                reportElement.setVisible(element.isVisible());
                band.addElement(reportElement);
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_VERTICAL_LINE) {
                try {
                    reportElement = StaticShapeElementFactory.createLineShapeElement(ri.getName(), efb.getBackground(), new BasicStroke(), new Line2D.Double(element.getCol(), element.getRow(), element.getCol(), element.getRow() + element.getHeight()));
                    reportElement.setVisible(element.isVisible());
                    band.addElement(reportElement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (element.getType() == RTConstants.ELEMENT_BEAN_RECTANGLE) {
                // Rectangle elements are narrowed by 3 points when filled and widened by 3 when
                // not: for col 10 and width 100 the widths are 97 and 103. A rectangle that is
                // both filled and outlined draws both shapes with the narrowed bounds.
                Rectangle2D rect = null;
                if (element.getFormat().isFilledin()) {
                    rect = new Rectangle2D.Double(element.getCol(), element.getRow(), element.getWidth() - 3, element.getHeight());
                } else {
                    rect = new Rectangle2D.Double(element.getCol(), element.getRow(), element.getWidth() + 3, element.getHeight());
                }
                if (element.getFormat().isFilledin()) {
                    band.addElement(addRectangleElement(element, element.getFormat().getBackground(), true, rect));
                }
                if (element.getFormat().isOutlined()) {
                    band.addElement(addRectangleElement(element, element.getFormat().getBorderColor(), false, rect));
                }

            } else if (element.getType() == RTConstants.ELEMENT_BEAN_BAR_CHART || element.getType() == RTConstants.ELEMENT_BEAN_LINE_CHART
                    || element.getType() == RTConstants.ELEMENT_BEAN_PIE_CHART) {
                try {
                    // The chart is built once, at build time, from the whole table model, and the
                    // same chart object is returned for every evaluation, so it does not follow
                    // the groups or pages.
                    final JFreeChart chart = getChart(element.getChart());
                    BSHExpression chartExpression = new BSHExpression() {

                        public Object getValue() {
                            return chart;
                        }
                    };

                    chartExpression.setName(ri.getName() + "Bar_Chart_Expression");
                    // getValue is overridden to return the prebuilt chart; the expression is given
                    // the fixed text "expression".
                    chartExpression.setExpression("expression");
                    try {
                        report.addExpression(chartExpression);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The drawable field reads the chart through the tree name plus
                    // "Bar_Chart_Expression", a name used for bar, line and pie charts alike.
                    DrawableFieldElementFactory factory = new DrawableFieldElementFactory();
                    factory.setName("drawable-field");
                    factory.setAbsolutePosition(new Point2D.Double(element.getCol(), element.getRow()));
                    factory.setMinimumSize(new Dimension((int) element.getWidth(), (int) element.getHeight()));
                    factory.setFieldname(ri.getName() + "Bar_Chart_Expression");
                    band.addElement(factory.createElement());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void main(String args[]) {
    }

    public TableModel getTableModel() {
        return tableModel;
    }

    public void setTableModel(TableModel tableModel) {
        // The model supplies the report rows, the chart datasets and the column indexes used by
        // sort and getColumnIndex.
        this.tableModel = tableModel;
    }

    public DnDJTree getBandsTree() {
        return bandsTree;
    }

    public void setBandsTree(DnDJTree bandsTree) {
        // The tree's root children must be band nodes named with the captions requested in
        // createReportObject, and their children are the elements.
        this.bandsTree = bandsTree;
    }

    public List getGroupList() {
        return groupList;
    }

    public void setGroupList(List groupList) {
        // Entries are column names of the table model; the order sets the group nesting and the
        // sort priority.
        this.groupList = groupList;
    }

    public ReportPropertyBean getReportProperties() {
        return reportProperties;
    }

    public void setReportProperties(ReportPropertyBean reportProperties) {
        // Must be set before createReportObject, because almost every build step reads it.
        this.reportProperties = reportProperties;
    }

    /**
     * Packs the chart bean's legend, outer pane and plot background colours under fixed keys for
     * ChartDrawer.
     */
    private HashMap getBackgroundMap(ChartElementBean ceb) {
        HashMap map = new HashMap();
        map.put("BACKGROUND_LEGEND", ceb.getLegendBC());
        map.put("BACKGROUND_OP", ceb.getOuterPaneBC());
        map.put("BACKGROUND_PLOT", ceb.getPlotBC());
        return map;
    }

    /**
     * Bar and line charts use the multi-series bundle, pie charts use the pie bundle, and
     * ChartDrawer draws the type that matches; the drawer is created only when the bundle is not
     * empty.
     */
    private JFreeChart getChart(ChartElementBean ceb) {
        List list = null;
        ChartDrawer cDrawer = null;
        if (ceb.getChartType() == RTConstants.ELEMENT_BEAN_BAR_CHART || ceb.getChartType() == RTConstants.ELEMENT_BEAN_LINE_CHART) {
            list = getSeriesDatasetBundle(ceb);
        } else if (ceb.getChartType() == RTConstants.ELEMENT_BEAN_PIE_CHART) {
            list = getPieDatasetBundle(ceb);
        }
        if (!list.isEmpty()) {
            cDrawer = new ChartDrawer();
            if (ceb.getChartType() == RTConstants.ELEMENT_BEAN_BAR_CHART) {
                cDrawer.drawBarChart(list, getBackgroundMap(ceb));

            } else if (ceb.getChartType() == RTConstants.ELEMENT_BEAN_LINE_CHART) {
                cDrawer.drawLineChart(list, getBackgroundMap(ceb));
            } else if (ceb.getChartType() == RTConstants.ELEMENT_BEAN_PIE_CHART) {
                cDrawer.drawPieChart(list, getBackgroundMap(ceb));
            }
        }

        return cDrawer.getChart();
    }

    /**
     * Returns the pie chart data built from the table model.
     *
     * @param ceb chart element
     * @return List
     */
    public List getPieDatasetBundle(ChartElementBean ceb) {


        // Builds a pie dataset: entry 0 holds the chart, domain and range titles, and each later
        // entry is a map with a DOMAIN value and its summed RANGE. Only the first range column is
        // used. Rows (A, 2), (B, 3), (A, 4) give [titles, {A, 6}, {B, 3}].
        List pieData = new ArrayList();

        //{{Domain,Range},{Domain,Range},{Domain,Range}}
        try {
            int numrows = tableModel.getRowCount();

            HashMap titleDetails = new HashMap();
            titleDetails.put("ChartTitle", ceb.getChartTitle());
            titleDetails.put("DomainTitle", ceb.getDomainTitle());
            titleDetails.put("RangeTitle", ceb.getRangeTitle());
            pieData.add(titleDetails);

            int index = -1;
            // Columns are found by exact name; the domain and range values are read by these
            // indexes for every row.
            int domainIndex = getColumnIndex(ceb.getDomain());
            String domain;
            int rangeIndex = getColumnIndex((String) ceb.getRange().get(0));
            Double range;

            for (int i = 0; i < numrows; i++) {
                domain = String.valueOf(tableModel.getValueAt(i, domainIndex));
                range = new Double(String.valueOf(tableModel.getValueAt(i, rangeIndex)));

                // domainIndex skips the title map, since that map has no DOMAIN key, so a repeated
                // domain adds to its existing entry and a new one is appended.
                index = domainIndex(domain, pieData);

                if (index != -1) {

                    try {
                        ((HashMap) pieData.get(index)).put("RANGE", new Double(((Double) ((HashMap) pieData.get(index)).get("RANGE")).doubleValue() + range.doubleValue()));
                    } catch (NumberFormatException e) {
                    }
                } else {
                    HashMap orderedPair = new HashMap();
                    orderedPair.put("DOMAIN", domain);
                    orderedPair.put("RANGE", range);
                    pieData.add(orderedPair);
                }
            }
            return pieData;
        } catch (NumberFormatException e) {
            // A range cell that is not numeric stops the build with a message dialog, and the
            // method returns null instead of a bundle.
            JOptionPane.showMessageDialog(null, "Range should not contain non numeric value.");
            pieData = null;
        }
        return pieData;
    }

    /**
     * Returns the index of the last entry in the bundle whose domain equals
     * the given value, or -1.
     *
     * @param domainValue domain to look for
     * @param bundle list of domain/range maps
     * @return int
     */
    private int domainIndex(String domainValue, List bundle) {
        // Returns the last list position whose map has a DOMAIN equal to the value, or -1; with
        // the unique domains built by getPieDatasetBundle that is the only match. A null or empty
        // list or a null value gives -1.
        int index = -1;
        boolean found = false;
        if (bundle != null && bundle.size() != 0 && domainValue != null) {
            HashMap map;
            int size = bundle.size();
            for (int i = 0; i < size; i++) {
                map = (HashMap) bundle.get(i);
                if (map.containsKey("DOMAIN")) {
                    if (domainValue.equals(map.get("DOMAIN"))) {
                        index = i;
                        found = true;
                    }
                }
            }
        }
        if (!found) {
            index = -1;
        }
        return index;
    }

    /**
     * Returns the index of the last entry in the list equal to the given
     * value, or -1.
     *
     * @param domainValue domain to look for
     * @param bundle list of domains
     * @return int
     */
    private int domainIndex4List(String domainValue, List bundle) {
        // Returns the last position whose element equals the value, or -1 for no match, a null or
        // empty list, or a null value.
        int index = -1;
        boolean found = false;
        if (bundle != null && bundle.size() != 0 && domainValue != null) {
            int size = bundle.size();
            for (int i = 0; i < size; i++) {
                if (domainValue.equals(bundle.get(i))) {
                    index = i;
                    found = true;
                }
            }
        }
        if (!found) {
            index = -1;
        }
        return index;
    }

    /**
     * Returns the SeriesDataset Bundle
     *
     * @param ceb chart element
     * @return List
     */
    public List getSeriesDatasetBundle(ChartElementBean ceb) {//Multiple values for Range
        //{{Seriesdata,Domain,Range},{Seriesdata,Domain,Range},{Seriesdata,Domain,Range}}
        List rangeList = ceb.getRange();

        // Builds a multi-series dataset: entry 0 holds the titles, then one map per range column
        // with its SERIES name, the shared DOMAIN array and a RANGE array aligned with the
        // domains. Rows (Jan, 5, 1), (Feb, 3, 2), (Jan, 2, 4) for columns Sales and Cost give
        // domains [Jan, Feb], Sales [7, 3] and Cost [5, 2].
        int numcols = ceb.getRange().size();
        int numrows = tableModel.getRowCount();


        int indexD = 0;
        int indexR = 0;
        int domainIndex = 0;
        int rangeIndex = 0;

        List domain = new ArrayList();
        String lineTitle = null;
        String x = null;
        String y = null;
        List list = new ArrayList();

        HashMap lineData;


        try {

            HashMap titleDetails = new HashMap();
            titleDetails.put("ChartTitle", ceb.getChartTitle());
            titleDetails.put("DomainTitle", ceb.getDomainTitle());
            titleDetails.put("RangeTitle", ceb.getRangeTitle());
            list.add(titleDetails);
            //First we find the number of unique values of Domain.

            indexD = getColumnIndex(ceb.getDomain());
            domainIndex = 0;
            // Collects the distinct domain values in the order they first appear; this order fixes
            // the index of every RANGE array.
            for (int i = 0; i < numrows; i++) {
                x = String.valueOf(tableModel.getValueAt(i, indexD));
                if (domainIndex4List(x, domain) == -1) {
                    domain.add(x);
                    domainIndex++;
                }
            }

            int size = domain.size();
            String[] domainArray = new String[size];

            for (int i = 0; i < size; i++) {
                domainArray[i] = (String) domain.get(i);
            }

            for (int j = 0; j < numcols; j++) {

                lineData = new HashMap();
                lineData.put("SERIES", (String) rangeList.get(j));
                // Every series map holds the same domain array instance.
                lineData.put("DOMAIN", domainArray);

                Double[] range = new Double[domain.size()];
                indexR = getColumnIndex((String) rangeList.get(j));


                // A range column not found in the model leaves its RANGE array full of nulls.
                if (indexR != -1) {
                    rangeIndex = 0;
                    for (int i = 0; i < numrows; i++) {
                        y = String.valueOf(tableModel.getValueAt(i, indexR));
                        x = String.valueOf(tableModel.getValueAt(i, indexD));

                        domainIndex = domainIndex4List(x, domain);
                        if (domainIndex != -1) {
                            try {
                                // Rows with the same domain add up; a cell that does not parse is
                                // skipped by the inner catch, so an all-text column gives null
                                // entries rather than the error dialog.
                                if (range[domainIndex] != null) {
                                    range[domainIndex] = new Double(range[domainIndex].doubleValue() + Double.parseDouble(y));
                                } else {
                                    range[domainIndex] = new Double(y);
                                }
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            range[rangeIndex] = new Double(y);
                            rangeIndex++;
                        }
                    }
                    for (int i = 0; i < range.length; i++) {
                        System.out.println("range : " + i + " " + range[i]);
                    }
                }
                lineData.put("RANGE", range);
                list.add(lineData);
            }

        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Range should not contain non numeric value.");
            list = null;
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The list is returned as built, or null after the non-numeric message dialog.
        System.out.println("****************End Series Dataset*******************");
        return list;
    }

    /**
     * Returns the index of the column with the given name, or -1.
     *
     * @param name column name
     * @return int
     */
    private int getColumnIndex(String name) {
        // Returns the first column whose name matches exactly, or -1; a null name throws
        // NullPointerException.
        int index = -1;
        int cols = tableModel.getColumnCount();
        for (int i = 0; i < cols; i++) {
            if (name.equals(tableModel.getColumnName(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    public JFreeReport getReport() {
        return report;
    }

    public void setReport(JFreeReport report) {
        this.report = report;
    }

    /**
     * Sorts the table rows in place by the group columns, so rows with equal group values sit next
     * to each other, as report grouping needs. With no group list, or an empty one, the rows keep
     * their order.
     */
    public void sort(boolean descending) {

        if (groupList == null) {
            return;
        }

        int size = groupList.size();
        if (size == 0) {
            return;
        }

        Vector dataVector = null;
        try {
            // Only IIETableModel and DefaultTableModel expose their row vector; any other model
            // raises ClassCastException, which is printed, and the rows are left unsorted.
            if (tableModel instanceof IIETableModel) {
                dataVector = ((IIETableModel) tableModel).getDataVector();
            } else {
                dataVector = ((DefaultTableModel) tableModel).getDataVector();
            }

        } catch (ClassCastException e) {
            e.printStackTrace();
            return;
        }

        // Column indexes are given to TableSorter in grouping order, so the first group column has
        // the highest sort priority; a missing column gives index -1.
        int[] modelIndexes = new int[size];

        StringBuffer indexStr = new StringBuffer();

        for (int i = 0; i < size; i++) {
            modelIndexes[i] = getColumnIndex((String) groupList.get(i));
            indexStr.append(modelIndexes[i] + " ,");
        }

        Collections.sort(dataVector, new TableSorter(modelIndexes, descending));

    }

    public void setDataFields(List dataFields) {
        // Sets the list checked by isDuplicate; this is a separate store from dataFieldsMap, which
        // the LinkedHashMap overload sets.
        DataFields = dataFields;
    }

    public List getDataFields() {
        return DataFields;
    }

    public HashMap getParameters() {
        return parameters;
    }

    public void setParameters(HashMap params) {
        // Values may be ParameterBean, String or ClientContext objects; setReportProperties copies
        // them into report properties on the next build.
        this.parameters = params;
    }

    /**
     * @return the headerTableModel
     */
    public TableModel getHeaderTableModel() {
        return headerTableModel;
    }

    /**
     * @param headerTableModel the headerTableModel to set
     */
    public void setHeaderTableModel(TableModel headerTableModel) {
        // When set, setReportProperties publishes the model's first row as "HEADER." properties,
        // so it must be set before createReportObject.
        this.headerTableModel = headerTableModel;
    }

    /**
     * @return the footerTableModel
     */
    public TableModel getFooterTableModel() {
        return footerTableModel;
    }

    /**
     * @param footerTableModel the footerTableModel to set
     */
    public void setFooterTableModel(TableModel footerTableModel) {
        // When set, setReportProperties publishes the model's first row as "FOOTER." properties,
        // so it must be set before createReportObject.
        this.footerTableModel = footerTableModel;
    }
}

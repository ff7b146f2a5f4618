/*
 * Drives the Swing Report Manager screen IIEConfig through reflection on its private fields and
 * handler methods, always on the event thread. It builds one report definition before all tests,
 * and the tests then run it, rewrite it, save it and load it back. A handler that opens a modal
 * dialog is started with invokeLater. The dialog is then found by polling Window.getWindows, so
 * the test thread can answer it. All tests share the one screen, and those that alter its lists or
 * text fields restore them.
 */
package com.galrafen.iie.ui;

import static org.junit.Assert.assertEquals;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;
import java.util.function.Predicate;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.ui.FileNameDialogUI;
import com.galrafen.iie.engine.dao.RulesExecutor;
import com.galrafen.iie.utils.StringEncrypter;
import com.galrafen.rep.net.ClientContext;

/**
 * The Report Manager (IIEConfig) building a report on its data-source tree the way the user's
 * clicks do (its own handlers on the selected tree nodes and lists): orders with their region's
 * manager through a join, searched by region, ordered by id, with a MARGIN formula, on an ORACLE
 * data source (H2 behind the stand-in driver). The screen needs a display (run under Xvfb); the
 * tests are skipped when there is none.
 */
public class ReportManagerTest {

    /**
     * Path names below the tree root: source ORACLE, schema SALES, then the TABLES folder. select
     * appends table|column to this.
     */
    private static final String TABLES = "ORACLE|SALES|TABLES|";

    private static IIEConfig manager;

    @BeforeClass
    public static void buildReportOnTheTree() throws Exception {
        // Skips every test in the class on a headless JVM, where the screen cannot be built.
        Assume.assumeFalse("the Report Manager needs a display", GraphicsEnvironment.isHeadless());
        File home = new File(System.getenv("IIE_HOME"));
        home.mkdirs();
        // Same ORACLE entry as before, but with the password encrypted by StringEncrypter with
        // DES. An XML source points at the xsd folder under the basedir system property.
        Files.write(new File(home, "dieproperties.xml").toPath(), ("<DataIntegration><Database name=\"ORACLE\">"
                + "<DataBaseType>ORACLE</DataBaseType><DataBaseDriver>standin.jdbc.StandInDriver</DataBaseDriver>"
                + "<Url>jdbc:oracle:thin:@</Url><ServerLocation>localhost</ServerLocation><DataBaseName>SALES</DataBaseName>"
                + "<Port>1521</Port><UserName>SALES</UserName><Password>" + new StringEncrypter("DES").encrypt("sales")
                + "</Password></Database><Database name=\"XML\"><ServerLocation>" + System.getProperty("basedir")
                + "/src/main/iie-home/xsd</ServerLocation></Database></DataIntegration>").getBytes(StandardCharsets.UTF_8));
        Class.forName("standin.jdbc.StandInDriver");
        Statement stmt = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:SALES", "SALES", "sales").createStatement();
        // Four orders, two per region: EAST ids 1 and 3, WEST ids 2 and 4. The expected rows of
        // each region follow these.
        for (String sql : new String[] {"CREATE SCHEMA IF NOT EXISTS SALES", "DROP TABLE IF EXISTS SALES.ORDERS",
            "DROP TABLE IF EXISTS SALES.REGIONS", "CREATE TABLE SALES.ORDERS (ORDER_ID INT, REGION VARCHAR(10), AMOUNT INT, COST INT)",
            "CREATE TABLE SALES.REGIONS (REGION VARCHAR(10), MANAGER VARCHAR(20))", "INSERT INTO SALES.REGIONS VALUES ('EAST', 'Ann'), ('WEST', 'Bob')",
            "INSERT INTO SALES.ORDERS VALUES (1, 'EAST', 100, 60), (2, 'WEST', 200, 150), (3, 'EAST', 50, 20), (4, 'WEST', 30, 5)"}) {
            stmt.execute(sql);
        }
        stmt.getConnection().close();

        // These user and connection values go into the shared ClientContext instance before the
        // screen is created.
        ClientContext context = ClientContext.getInstance();
        context.setGroupID("GRP01");
        context.setRoleName("SALES");
        context.setUserID("u1");
        // the rows the Data Source Selector hands over for a blank password (that of dieproperties.xml) and the XML source
        context.setDatabaseConnections(new Vector(Arrays.asList("ORACLE#SALES#SALES# ", "XML#orders# # ")));
        // The screen is created on the event thread. invokeAndWait returns only after manager is
        // assigned.
        SwingUtilities.invokeAndWait(() -> manager = new IIEConfig());

        // Tree labels are the column name followed by .(type code). The four columns become input
        // columns 0 to 3: ORDER_ID, AMOUNT, COST, MANAGER, the indexes that formula uses below.
        for (String column : new String[] {"ORDERS|ORDER_ID.(4)", "ORDERS|AMOUNT.(4)", "ORDERS|COST.(4)", "REGIONS|MANAGER.(12)"}) {
            select(column);
            call("mnuItemInputColActionPerformed", (Object) null);
        }
        // ORDER_ID becomes a normal key reference of ORDERS. The join menu on ORDERS.REGION,
        // followed by a click on REGIONS.REGION, joins the two tables.
        select("ORDERS|ORDER_ID.(4)");
        call("mnuItemNormalKeyRefActionPerformed", (Object) null);
        select("ORDERS|REGION.(12)");
        call("jMenuItemJoinConditionActionPerformed", (Object) null);
        select("REGIONS|REGION.(12)");
        call("treeDatabasesMouseClicked", (Object) null);

        // The where dialog is modal, so it is opened with later. The invokeAndWait after it runs
        // inside the dialog's event loop and fills in = and ? before OK.
        select("ORDERS|REGION.(12)");
        later("jMenuItemWhereConditionActionPerformed", (Object) null);
        SwingUtilities.invokeAndWait(() -> {
            ((JComboBox) field("jComboBoxWhereOpt")).setSelectedItem("=");
            ((JTextComponent) field("jTextFieldWhereData")).setText("?");
        });
        call("jButtonOkActionPerformed", (Object) null);

        // Order by: the first input column, ORDER_ID, is added and confirmed.
        call("jmnuitemOrderbyActionPerformed", (Object) null);
        SwingUtilities.invokeAndWait(() -> ((JList) field("jlstInputCols")).setSelectedIndex(0));
        call("jbutAddActionPerformed", (Object) null);
        call("jbutOkActionPerformed", (Object) null);

        // ID, AMOUNT, COST and MANAGER each copy one input. MARGIN is input 1, the operator, then
        // input 2, giving AMOUNT-COST.
        formula("ID", 0);
        formula("AMOUNT", 1);
        formula("COST", 2);
        formula("MANAGER", 3);
        formula("MARGIN", 1, -1, 2);
    }

    /**
     * Reads a private field of the screen by name; a wrong name becomes an IllegalStateException.
     */
    private static Object field(String name) {
        try {
            Field f = IIEConfig.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes the first declared method with the name, without checking its parameters, so an
     * overloaded name resolves to whichever getDeclaredMethods lists first.
     */
    private static Method method(String name) {
        for (Method m : IIEConfig.class.getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m;
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Runs a method of the screen on the event thread and waits for it. */
    private static Object call(String name, Object... args) throws Exception {
        // One-element array that carries the handler's return value out of the lambda.
        Object[] result = new Object[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result[0] = method(name).invoke(manager, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (InvocationTargetException e) {
            // Unwraps invokeAndWait's wrapper, so the test sees the IllegalStateException raised
            // in the runnable, which itself wraps the handler's failure.
            throw (Exception) e.getCause();
        }
        return result[0];
    }

    /** Starts a method of the screen that opens a modal dialog; the dialog is answered next. */
    private static void later(String name, Object... args) {
        // Returns at once. A failure in the handler is thrown on the event thread, not in the
        // test.
        SwingUtilities.invokeLater(() -> {
            try {
                method(name).invoke(manager, args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Selects the column node, as a click on it does. */
    private static void select(String path) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JTree tree = (JTree) field("treeDatabases");
            List nodes = new ArrayList();
            TreeNode node = (TreeNode) tree.getModel().getRoot();
            nodes.add(node);
            // Descends one tree level per name, for example ORACLE, SALES, TABLES, ORDERS,
            // ORDER_ID.(4). Every node from the root onward goes into the selection path.
            for (String name : (TABLES + path).split("\\|")) {
                for (int i = 0; i < node.getChildCount(); i++) {
                    if (node.getChildAt(i).toString().equals(name)) {
                        node = node.getChildAt(i);
                    }
                }
                nodes.add(node);
            }
            tree.setSelectionPath(new TreePath(nodes.toArray()));
        });
    }

    /** A double click on each of the input columns (a negative index: the operator "-"), then Add Formula. */
    private static void formula(String name, int... inputs) throws Exception {
        for (int index : inputs) {
            // A negative index selects item 1 of listOperators, the operator that gives the minus
            // in the expected MARGIN formula; any other index selects that input column.
            String list = index < 0 ? "listOperators" : "listInputs";
            SwingUtilities.invokeAndWait(() -> ((JList) field(list)).setSelectedIndex(index < 0 ? 1 : index));
            // A synthetic left-button event with click count 2, passed straight to the list's
            // handler as a double click.
            call(index < 0 ? "listOperatorsMouseClicked" : "listInputsMouseClicked",
                    new MouseEvent((JList) field(list), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false, MouseEvent.BUTTON1));
        }
        // The name is typed after the clicks, then Add Formula puts the built formula into
        // tblFormula under that name.
        SwingUtilities.invokeAndWait(() -> ((JTextComponent) field("txtFormula")).setText(name));
        call("btnAddFormulaActionPerformed", (Object) null);
    }

    /** Waits for a window the test answers next, and returns it. */
    private static Window showing(Predicate<Window> which) throws Exception {
        // Polls for about ten seconds, 100 ms apart, then fails with an AssertionError.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && which.test(w)) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the window was not shown");
    }

    private static boolean isMessage(Window w) {
        // A message box is a JDialog whose first content component is a JOptionPane; this tells it
        // apart from the screen's other dialogs.
        return w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane;
    }

    /** The texts of the screen's lists and formula table. */
    private static List<String> definition() throws Exception {
        List<String> texts = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            for (String list : new String[] {"listInputs", "listKey", "listWhere", "jlstOrderby"}) {
                for (int i = 0; i < ((JList) field(list)).getModel().getSize(); i++) {
                    // Join entries end in a dash and digits. These are replaced by -join, so two
                    // definitions compare equal when only that number differs.
                    texts.add(((JList) field(list)).getModel().getElementAt(i).toString().replaceAll("-\\d+$", "-join"));
                }
            }
            JTable formulas = (JTable) field("tblFormula");
            for (int i = 0; i < formulas.getRowCount(); i++) {
                // Each formula row as name=formula text, for example
                // MARGIN=ORACLE.SALES.ORDERS.AMOUNT-ORACLE.SALES.ORDERS.COST.
                texts.add(formulas.getValueAt(i, 0) + "=" + formulas.getValueAt(i, 1));
            }
        });
        return texts;
    }

    private static ParameterBean param(String name, String value) {
        ParameterBean bean = new ParameterBean();
        bean.setParamName(name);
        bean.setParamValue(value);
        return bean;
    }

    /** The report's rows for the region, run the way a local view runs them. */
    private static List<String> rows(String region) throws Exception {
        // The screen's lists become beans, then an IIEServerConfig. getParamList collects that
        // config's search parameters into a map keyed like ORDERS.REGION.
        call("changeToBean");
        IIEServerConfig definition = (IIEServerConfig) call("assignToIIEServerConfig", (Object) null);
        LinkedHashMap params = (LinkedHashMap) call("getParamList", new LinkedHashMap(), definition);
        ((ParameterBean) params.get("ORDERS.REGION")).setParamValue(region);
        // The parameters a run adds to the search values: report name, role ROL01, group and user.
        params.put("reportname", param("reportname", "Orders"));
        params.put("role", param("role", "ROL01"));
        params.put("group", param("group", "GRP01"));
        params.put("user", param("user", "u1"));
        // The definition is passed through ClientContext rather than a saved template file.
        ClientContext.getInstance().setIIEserverConfig(definition);
        params.put("ClientContext", ClientContext.getInstance());
        // Rows split on %%, with any following newline removed; part 0 is the header and part 1
        // the type codes.
        List<String> parts = Arrays.asList(new RulesExecutor().getReportData(params, false).split("%%\n?"));
        assertEquals("ID&&AMOUNT&&COST&&MANAGER&&MARGIN&&", parts.get(0));
        return parts.subList(2, parts.size());
    }

    @Test(timeout = 60000)
    public void reportBuiltOnTheTreeGivesTheRowsOfEachRegion() throws Exception {
        // MARGIN per row: 200-150 gives 50.0, 30-5 gives 25.0, 100-60 gives 40.0 and 50-20 gives
        // 30.0.
        assertEquals(Arrays.asList("2&&200&&150&&Bob&&50.0", "4&&30&&5&&Bob&&25.0"), rows("WEST"));
        assertEquals(Arrays.asList("1&&100&&60&&Ann&&40.0", "3&&50&&20&&Ann&&30.0"), rows("EAST"));
    }

    /**
     * With a second ORACLE row (another schema) the query runs once, on the row of the node's schema; Save as View on a
     * node of that row makes the view in the database of dieproperties.xml.
     */
    @Test(timeout = 60000)
    public void adhocQueryRunsOnceOnTheRowOfTheNodesSchema() throws Exception {
        ClientContext context = ClientContext.getInstance();
        Vector rows = context.getDatabaseConnections();
        // Two ORACLE rows for the same database, schemas SALES and R2. The finally block puts back
        // the rows the other tests use.
        context.setDatabaseConnections(new Vector(Arrays.asList("ORACLE#SALES#SALES# ", "ORACLE#R2#SALES# ")));
        try {
            // A path ending at the table selects the ORDERS node itself.
            select("ORDERS");
            SwingUtilities.invokeAndWait(() -> ((JTextComponent) field("jTextArea1"))
                    .setText("SELECT REGION, COUNT(*) N FROM ORDERS GROUP BY REGION ORDER BY REGION"));
            // Equal session counts before and after mean adhocQuery closed the connection it
            // opened.
            int open = sessions();
            call("adhocQuery", false);
            assertEquals("the query's connection is closed", open, sessions());
            JTable result = (JTable) field("tblAdhocResult");
            List<String> cells = new ArrayList<String>();
            for (int i = 0; i < result.getColumnCount(); i++) {
                cells.add(result.getColumnName(i));
            }
            for (int r = 0; r < result.getRowCount(); r++) {
                for (int i = 0; i < result.getColumnCount(); i++) {
                    cells.add(String.valueOf(result.getValueAt(r, i)));
                }
            }
            // Column names first, then the cells row by row: two EAST orders and two WEST orders.
            assertEquals(Arrays.asList("REGION", "N", "EAST", "2", "WEST", "2"), cells);
            SwingUtilities.invokeAndWait(() -> {
                ((JTree) field("treeDatabases")).setSelectionPath(new TreePath(Arrays.stream(new String[] {"root", "ORACLE", "R2", "TABLES", "ORDERS"})
                        .map(DefaultMutableTreeNode::new).toArray()));
                ((JTextComponent) field("txtReportName")).setText("REGIONCOUNTS");
            });
            later("btnAddtoReportActionPerformed", (Object) null);
            // The empty invokeAndWait returns once the event thread has handled the Save as View
            // event queued before it.
            SwingUtilities.invokeAndWait(() -> { });
        } finally {
            context.setDatabaseConnections(rows);
        }
        // The view is read in schema SALES, the database of dieproperties.xml, though the node's
        // schema was R2. Its two rows are counted before the view is dropped.
        Statement stmt = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:SALES", "SALES", "sales").createStatement();
        ResultSet view = stmt.executeQuery("SELECT COUNT(*) FROM SALES.REGIONCOUNTS");
        view.next();
        int count = view.getInt(1);
        stmt.execute("DROP VIEW SALES.REGIONCOUNTS");
        stmt.getConnection().close();
        assertEquals(2, count);
    }

    /** The connections open on the database, this one counted. */
    private static int sessions() throws Exception {
        Statement stmt = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:SALES", "SALES", "sales").createStatement();
        ResultSet count = stmt.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
        count.next();
        int sessions = count.getInt(1);
        // The counting connection is closed before returning, so later counts do not include it.
        stmt.getConnection().close();
        return sessions;
    }

    @Test(timeout = 60000)
    public void columnsSelectedTogetherAreEachAdded() throws Exception {
        // AMOUNT's path is kept, COST is selected, then AMOUNT is added back, leaving two nodes
        // selected. populateList with false must add an entry for each.
        select("ORDERS|AMOUNT.(4)");
        TreePath amount = ((JTree) field("treeDatabases")).getSelectionPath();
        select("ORDERS|COST.(4)");
        SwingUtilities.invokeAndWait(() -> ((JTree) field("treeDatabases")).addSelectionPath(amount));
        DefaultListModel keys = new DefaultListModel();
        call("populateList", keys, false);
        assertEquals(2, keys.size());
    }

    /** Add Formula while the table of an earlier input column has no key, though that of the last one has. */
    @Test(timeout = 60000)
    public void formulaIsRefusedWhileAnInputColumnsTableHasNoKey() throws Exception {
        // The screen's own key model, changed directly so every ORDERS key is gone while the
        // REGIONS join key stays.
        DefaultListModel keys = (DefaultListModel) ((JList) field("listKey")).getModel();
        // Copy taken first, so the finally block can rebuild the list in its original order.
        Object[] all = keys.toArray();
        SwingUtilities.invokeAndWait(() -> {
            for (Object key : all) {
                if (key.toString().startsWith("ORACLE.SALES.ORDERS.")) {
                    keys.removeElement(key);
                }
            }
            ((JTextComponent) field("txtFormula")).setText("TOTAL");
            ((JTextComponent) field("txtOutput")).setText("ORACLE.SALES.ORDERS.AMOUNT");
        });
        try {
            // The refusal is a modal message, so Add Formula is started with later and showing
            // finds the dialog.
            later("btnAddFormulaActionPerformed", (Object) null);
            JDialog refused = (JDialog) showing(ReportManagerTest::isMessage);
            Object message = ((JOptionPane) refused.getContentPane().getComponent(0)).getMessage();
            // Disposed before the assertion, so a failed check does not leave a modal dialog
            // blocking the event thread.
            SwingUtilities.invokeAndWait(refused::dispose);
            assertEquals("Please add Key/Reference for the Selected input column for ORACLE.SALES.ORDERS", message);
        } finally {
            // Restores every key in its first order and empties both text fields for the tests
            // that share the screen.
            SwingUtilities.invokeAndWait(() -> {
                keys.removeAllElements();
                for (Object key : all) {
                    keys.addElement(key);
                }
                ((JTextComponent) field("txtFormula")).setText("");
                ((JTextComponent) field("txtOutput")).setText("");
            });
        }
    }

    @Test(timeout = 60000)
    public void replaceAllRewritesEveryReferenceOfAFormula() throws Exception {
        // Replaces schema SALES with G2 in every reference, reads the definition, then replaces
        // back before asserting, so the shared definition is restored even when the check fails.
        call("funcReplace", "SALES", "G2", "Schema", true, true);
        List<String> replaced = definition();
        call("funcReplace", "G2", "SALES", "Schema", true, true);
        // The last text is the MARGIN formula row, with both of its references rewritten.
        assertEquals("MARGIN=ORACLE.G2.ORDERS.AMOUNT-ORACLE.G2.ORDERS.COST", replaced.get(replaced.size() - 1));
    }

    @Test(timeout = 60000)
    public void reportSavedLocallyLoadsBackIntoTheScreen() throws Exception {
        // Snapshot of the lists and formulas, compared with what the load rebuilds.
        List<String> built = definition();
        // View Result From Server (here without a report name) puts the screen in server mode
        SwingUtilities.invokeLater(() -> manager.serverDataView(false, ""));
        // With no report name the call shows a message, which is dismissed before going on.
        JDialog noName = (JDialog) showing(ReportManagerTest::isMessage);
        SwingUtilities.invokeAndWait(noName::dispose);
        // call returns while the file-name dialog is up, and showing then finds it.
        call("btnLocSaveAsActionPerformed", (Object) null);
        FileNameDialogUI name = (FileNameDialogUI) showing(w -> w instanceof FileNameDialogUI);
        // Runs as a later event, so the test thread stays free to find the success message that
        // follows.
        SwingUtilities.invokeLater(() -> {
            name.setFileName("Orders");
            name.setReportName();
        });
        JDialog stored = (JDialog) showing(ReportManagerTest::isMessage);
        assertEquals("Template Stored SuccessFully...", ((JOptionPane) stored.getContentPane().getComponent(0)).getMessage());
        SwingUtilities.invokeAndWait(stored::dispose);

        call("ClearIIEConfig");
        // After clearing, every list and the formula table are empty.
        assertEquals(Arrays.asList(), definition());
        later("btnLocLoadActionPerformed", (Object) null);
        // Waits for the window held in the screen's selectReportDialog field.
        showing(w -> w == field("selectReportDialog"));
        SwingUtilities.invokeAndWait(() -> {
            JComboBox templates = (JComboBox) field("cboSelectReport");
            // The combo items are IIEServerConfig objects; the one named Orders is selected.
            for (int i = 0; i < templates.getItemCount(); i++) {
                if (((IIEServerConfig) templates.getItemAt(i)).getServerConfigName().equals("Orders")) {
                    templates.setSelectedIndex(i);
                }
            }
        });
        call("btnSelectReportActionPerformed", (Object) null);
        // The loaded template rebuilds the same lists and formulas, join numbers aside.
        assertEquals(built, definition());
    }
}

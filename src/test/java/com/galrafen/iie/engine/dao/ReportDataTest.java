/*
 * Prepares what RulesExecutor.getReportData reads for a saved report: a dieproperties.xml under
 * IIE_HOME naming the ORACLE source, ORDERS and REGIONS tables in schemas SALES and G2, repository
 * tables that hide one field for one role, and serialized IIEServerConfig templates in the user's
 * Serverside folder. Each test builds the parameter map the server would pass and checks the
 * reply. The reply splits on the row delimiter into a names line, a type-code line and one line
 * per row. The executor field keeps the last run so the paging test can read its total.
 */
package com.galrafen.iie.engine.dao;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultListModel;

import org.junit.BeforeClass;
import org.junit.Test;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.iie.engine.dao.datasources.SQLServerDataSource;
import com.galrafen.iie.ui.IIEServerConfig;
import com.galrafen.rep.util.Constants;

/**
 * A report defined the way the Report Manager saves it (orders joined with their region's
 * manager, searched by region, ordered by id, with a MARGIN formula) on an ORACLE data source
 * (H2 behind the stand-in driver), run through RulesExecutor.getReportData as the server runs it.
 */
public class ReportDataTest {

    /**
     * Used both as the folder under FileServer where templates are written and as the value of
     * GroupId_RoleName_UserId; it joins the group GRP01, the role name SALES and the user u1 that
     * run passes.
     */
    private static final String USER_DIR = "GRP01SALESu1";

    /**
     * Replaced by run on every call, so a test can query the executor it used last, for example
     * getStrTotRows.
     */
    private static RulesExecutor executor;

    /** The schema the reports being saved read, inside the database SALES. */
    private static String schema = "SALES";

    @BeforeClass
    public static void defineReports() throws Exception {
        // IIE_HOME must be set in the environment; new File with a null path throws
        // NullPointerException before anything is written.
        File home = new File(System.getenv("IIE_HOME"));
        home.mkdirs();
        // The data source definition: an ORACLE entry whose driver is the class loaded below, with
        // database SALES, user SALES and an empty Password element.
        Files.write(new File(home, "dieproperties.xml").toPath(), ("<DataIntegration><Database name=\"ORACLE\">"
                + "<DataBaseType>ORACLE</DataBaseType><DataBaseDriver>standin.jdbc.StandInDriver</DataBaseDriver>"
                + "<Url>jdbc:oracle:thin:@</Url><ServerLocation>localhost</ServerLocation><DataBaseName>SALES</DataBaseName>"
                + "<Port>1521</Port><UserName>SALES</UserName><Password></Password></Database></DataIntegration>")
                .getBytes(StandardCharsets.UTF_8));

        // Loading the class lets it register itself with DriverManager, as JDBC drivers do in a
        // static initializer, so the oracle-style URL below is handled by it.
        Class.forName("standin.jdbc.StandInDriver");
        // Tables are dropped before they are created, so every run starts from the same eight
        // orders: EAST ids 1, 3, 4, 5, 6, 7 and WEST ids 2 and 8. G2 holds only order 2 plus both
        // regions, so a report on G2 returns that single row.
        execute(DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:SALES", "SALES", "sales"),
                "CREATE SCHEMA IF NOT EXISTS SALES", "DROP TABLE IF EXISTS SALES.ORDERS", "DROP TABLE IF EXISTS SALES.REGIONS",
                "CREATE TABLE SALES.ORDERS (ORDER_ID INT, REGION VARCHAR(10), AMOUNT INT, COST INT, ORDER_DATE DATE)",
                "CREATE TABLE SALES.REGIONS (REGION VARCHAR(10), MANAGER VARCHAR(20))",
                "INSERT INTO SALES.REGIONS VALUES ('EAST', 'Ann'), ('WEST', 'Bob')",
                "INSERT INTO SALES.ORDERS VALUES (1, 'EAST', 100, 60, DATE '2024-01-10'), (2, 'WEST', 200, 150, DATE '2024-02-01'),"
                + " (3, 'EAST', 50, 20, DATE '2024-03-05'), (4, 'EAST', 80, 30, DATE '2024-04-01'), (5, 'EAST', 120, 100, DATE '2024-05-01'),"
                + " (6, 'EAST', 70, 10, DATE '2024-06-01'), (7, 'EAST', 90, 40, DATE '2024-07-01'), (8, 'WEST', 30, 5, DATE '2024-08-01')",
                "DROP SCHEMA IF EXISTS G2 CASCADE", "CREATE SCHEMA G2", "CREATE TABLE G2.ORDERS AS SELECT * FROM SALES.ORDERS WHERE ORDER_ID = 2",
                "CREATE TABLE G2.REGIONS AS SELECT * FROM SALES.REGIONS");

        Properties repository = new Properties();
        // The repository URL and user come from the server properties file on the test class path.
        // The tables are created without IF NOT EXISTS, so they must be absent at start.
        // property_detail gives field COST of REP1 the value N for group GRP01 and role ROL02,
        // which the hidden-column test relies on.
        repository.load(ReportDataTest.class.getResourceAsStream("/" + Constants.REPAPP_SERVER_PROPERTIES_FILE));
        execute(DriverManager.getConnection(repository.getProperty("DATABASE_URL"), repository.getProperty("DATABASE_USERNAME"), ""),
                "CREATE TABLE report_master (report_id VARCHAR(20), report_name VARCHAR(50))",
                "CREATE TABLE field_master (field_id VARCHAR(10), field_name VARCHAR(50), report_id VARCHAR(20))",
                "CREATE TABLE property_detail (field_id VARCHAR(10), group_id VARCHAR(10), role_id VARCHAR(10), property_value VARCHAR(10), type VARCHAR(5))",
                "CREATE TABLE group_master (group_id VARCHAR(10), group_name VARCHAR(50))",
                "CREATE TABLE rolemaster (roleid VARCHAR(10), rolename VARCHAR(50))",
                "CREATE TABLE usermaster (userid VARCHAR(10), username VARCHAR(50))",
                "INSERT INTO report_master VALUES ('REP1', 'Orders')", "INSERT INTO field_master VALUES ('FLD1', 'COST', 'REP1')",
                "INSERT INTO property_detail VALUES ('FLD1', 'GRP01', 'ROL02', 'N', 'RC')", "INSERT INTO group_master VALUES ('GRP01', 'Sales')",
                "INSERT INTO rolemaster VALUES ('ROL01', 'SALES'), ('ROL02', 'CLERK')", "INSERT INTO usermaster VALUES ('u1', 'User One')");

        save("Orders", "AMOUNT-ORACLE.SALES.ORDERS.COST");
        save("BadMargin", "AMOUNT*/ORACLE.SALES.ORDERS.COST");
        // column reads schema each time a bean is built, so the change makes G2Orders refer to G2
        // while the two templates already written keep SALES.
        schema = "G2";
        save("G2Orders", "AMOUNT-ORACLE.G2.ORDERS.COST");
    }

    /**
     * Runs the statements in order on one Statement and closes the connection at the end; a
     * failing statement throws and skips the rest.
     */
    private static void execute(Connection conn, String... sql) throws Exception {
        Statement stmt = conn.createStatement();
        for (String s : sql) {
            stmt.execute(s);
        }
        conn.close();
    }

    /**
     * A column of the ORACLE source in the current schema. The int is the java.sql.Types code: 4
     * INTEGER, 12 VARCHAR, 93 TIMESTAMP, with 0 used for the formula column.
     */
    private static ParameterBean column(String table, String column, int type) {
        ParameterBean bean = new ParameterBean();
        bean.setParamDataBase("ORACLE");
        bean.setParamSchema(schema);
        bean.setParamTableName(table);
        bean.setParamColumnName(column);
        bean.setDataType(type);
        return bean;
    }

    /**
     * A where entry on ORDERS: condition is the operator, where the value (? or ?FROMDATE), and
     * the param type M or O marks it mandatory or optional. The tests pass REGION's value under
     * ORDERS.REGION and the date under FROMDATE.
     */
    private static ParameterBean search(String column, int type, String condition, String where, String optional) {
        ParameterBean bean = column("ORDERS", column, type);
        bean.setParamCondition(condition);
        bean.setParamWhere(where);
        bean.setParamType(optional);
        return bean;
    }

    /**
     * Copies the items into a list model in the order given, the form the IIEServerConfig setters
     * below receive.
     */
    private static DefaultListModel model(Object... items) {
        DefaultListModel model = new DefaultListModel();
        for (Object item : items) {
            model.addElement(item);
        }
        return model;
    }

    /** Writes the report's server template where the server reads it, with MARGIN as the given formula of ORDERS. */
    private static void save(String report, String margin) throws Exception {
        // The same id bean is used as an output and as the only order-by entry.
        ParameterBean id = column("ORDERS", "ORDER_ID", 4);
        // Six outputs, matching names by position. The last one's column name is the formula text
        // itself.
        ParameterBean[] outputs = {id, column("ORDERS", "REGION", 12), column("REGIONS", "MANAGER", 12),
            column("ORDERS", "AMOUNT", 4), column("ORDERS", "COST", 4), column("ORDERS", margin, 0)};
        ParameterBean left = column("ORDERS", "REGION", 12);
        ParameterBean right = column("REGIONS", "REGION", 12);
        // left and right, placed in the key model with one shared join condition value, join
        // ORDERS to REGIONS on REGION; this is what brings MANAGER into each row.
        left.setJoinCondition("1700000000000");
        right.setJoinCondition("1700000000000");
        IIEServerConfig config = new IIEServerConfig();
        config.setServerConfigName(report);
        // Only the first five outputs are input columns; MARGIN exists only as a formula row.
        config.setInputColModel(model(outputs[0], outputs[1], outputs[2], outputs[3], outputs[4]));
        config.setKeyColModel(model(column("ORDERS", "ORDER_ID", 4), left, right));
        // REGION is mandatory and takes its value from the ORDERS.REGION parameter. ORDER_DATE is
        // optional and compared with >= against FROMDATE.
        config.setWhereModel(model(search("REGION", 12, "=", "?", "M"), search("ORDER_DATE", 93, ">=", "?FROMDATE", "O")));
        config.setOrderbyModel(model(id));
        Vector rows = new Vector();
        String[] names = {"ID", "REGION", "MANAGER", "AMOUNT", "COST", "MARGIN"};
        // Each formula row pairs a display name with its bean, and the reply's header follows
        // these names: ID with the ORDER_ID bean, MARGIN with the formula.
        for (int i = 0; i < names.length; i++) {
            rows.add(new Vector(Arrays.asList(names[i], outputs[i])));
        }
        config.setFormulaDataVector(rows);
        config.setFormulaColVector(new Vector(Arrays.asList("Formula name", "Formula")));
        // One connection row whose second field is the current schema, so G2Orders carries a G2
        // row while the database stays SALES.
        config.setDatabaseConnections(new Vector(Arrays.asList("ORACLE#" + schema + "#SALES#sales")));
        File dir = new File(System.getenv("IIE_HOME"), "FileServer/" + USER_DIR + "/ReportTemplates/Serverside");
        dir.mkdirs();
        // Written as the report name plus _ServerConfig under
        // IIE_HOME/FileServer/GRP01SALESu1/ReportTemplates/Serverside.
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, report + "_ServerConfig")));
        out.writeObject(config);
        out.close();
    }

    private static ParameterBean param(String name, String value) {
        ParameterBean bean = new ParameterBean();
        bean.setParamName(name);
        bean.setParamValue(value);
        return bean;
    }

    /** The server's call: the client's parameters (name, value, ...) plus the signed-in user's role, group and user. */
    private static String run(String report, String role, String... params) throws Exception {
        LinkedHashMap map = new LinkedHashMap();
        // Insertion order is kept: reportname and GroupId_RoleName_UserId first, then the client's
        // parameters, then role, group and user.
        map.put("reportname", param("reportname", report));
        map.put("GroupId_RoleName_UserId", param("GroupId_RoleName_UserId", USER_DIR));
        // params alternate name and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the missing value.
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], param(params[i], params[i + 1]));
        }
        map.put("role", param("role", role));
        map.put("group", param("group", "GRP01"));
        map.put("user", param("user", "u1"));
        executor = new RulesExecutor();
        return executor.getReportData(map, false);
    }

    /** The reply's parts: names, types, then one per row. */
    private static List<String> parts(String reply) {
        // The newline that may follow each row delimiter is removed with it, so rows carry no
        // leading newline.
        return Arrays.asList(reply.split(Constants.ROW_DELIMITER + "\n?"));
    }

    private static List<String> rows(String reply) {
        // Drops the names and type-code parts; the reply is split twice, once for the list and
        // once for its size.
        return parts(reply).subList(2, parts(reply).size());
    }

    private static List<String> ids(String reply) {
        List<String> ids = new ArrayList<String>();
        for (String row : rows(reply)) {
            // The id is the text before the first column delimiter, for example 2 from
            // 2&&WEST&&Bob&&200&&150&&50.0.
            ids.add(row.substring(0, row.indexOf(Constants.COL_DELIMITER)));
        }
        return ids;
    }

    @Test
    public void rowsFollowTheParameterValueWithTheFormulaComputedPerRow() throws Exception {
        String west = run("Orders", "ROL01", "ORDERS.REGION", "WEST");
        assertEquals("ID&&REGION&&MANAGER&&AMOUNT&&COST&&MARGIN&&", parts(west).get(0));
        // Type codes per column: 4 and 12 as the beans define them, and 8 (Types.DOUBLE) for the
        // computed MARGIN.
        assertEquals("4&&12&&12&&4&&4&&8&&", parts(west).get(1));
        // MARGIN is AMOUNT minus COST as a double, so 200-150 gives 50.0 and 30-5 gives 25.0. Rows
        // come in ORDER_ID order.
        assertEquals(Arrays.asList("2&&WEST&&Bob&&200&&150&&50.0", "8&&WEST&&Bob&&30&&5&&25.0"), rows(west));
        assertEquals(Arrays.asList("1", "3", "4", "5", "6", "7"), ids(run("Orders", "ROL01", "ORDERS.REGION", "EAST")));
    }

    @Test
    public void schemaOtherThanTheDatabaseIsReadInTheDatabase() throws Exception {
        // G2's ORDERS holds only order 2, so a single row shows that schema G2 was read while the
        // connection names database SALES.
        assertEquals(Arrays.asList("2&&WEST&&Bob&&200&&150&&50.0"), rows(run("G2Orders", "ROL01", "ORDERS.REGION", "WEST")));
    }

    @Test
    public void optionalDateConditionAppliesOnlyWhenGiven() throws Exception {
        // With FROMDATE given, only the EAST orders dated on or after that day remain, ids 4 to 7
        // of the six EAST orders.
        assertEquals(Arrays.asList("4", "5", "6", "7"),
                ids(run("Orders", "ROL01", "ORDERS.REGION", "EAST", "FROMDATE", "04/01/2024")));
    }

    /** On SQL Server a from-date (>=) starts at the first second of its day. */
    @Test
    public void sqlServerFromDateStartsAtMidnight() {
        // The date becomes a cast at the start of its day, and the column name follows after the
        // ~~ separator.
        assertEquals("cast ('04/01/2024 00:00:00' as datetime)~~ORDERS.ORDER_DATE",
                new SQLServerDataSource().convertToDate("04/01/2024", ">=", "ORDERS.ORDER_DATE"));
    }

    @Test
    public void columnHiddenForTheRoleIsLeftOut() throws Exception {
        // ROL02 has COST set to N in property_detail, so COST leaves both header and rows. MARGIN
        // still uses it: 200-150 gives 50.0.
        String west = run("Orders", "ROL02", "ORDERS.REGION", "WEST");
        assertEquals("ID&&REGION&&MANAGER&&AMOUNT&&MARGIN&&", parts(west).get(0));
        assertEquals(Arrays.asList("2&&WEST&&Bob&&200&&50.0", "8&&WEST&&Bob&&30&&25.0"), rows(west));
    }

    @Test
    public void pagesAreReadFromTheFetchedRows() throws Exception {
        // Only five of the six EAST orders are fetched, so the ids stop at 6, and getStrTotRows
        // reports 5, the fetched count rather than six.
        String first = run("Orders", "ROL01", "ORDERS.REGION", "EAST", Constants.NUM_OF_ROWS_TO_FETCH, "5");
        assertEquals(Arrays.asList("1", "3", "4", "5", "6"), ids(first));
        assertEquals("5", executor.getStrTotRows());
        // The Next request gives no region, so its rows are the ones the first run fetched.
        // RowStart 3 with two rows yields the third and fourth of ids 1, 3, 4, 5, 6, that is 4 and
        // 5.
        String page = run("Orders", "ROL01", "ScrollType", "Next", "RowStart", "3", Constants.NUM_OF_ROWS_TO_FETCH, "2");
        assertEquals(Arrays.asList("4", "5"), ids(page));
        assertEquals("5", executor.getStrTotRows());
    }

    @Test
    public void formulaThatDoesNotEvaluateLeavesItsCellsEmpty() throws Exception {
        // Every cell of a formula that does not evaluate holds a dash.
        assertEquals(Arrays.asList("2&&WEST&&Bob&&200&&150&&-", "8&&WEST&&Bob&&30&&5&&-"),
                rows(run("BadMargin", "ROL01", "ORDERS.REGION", "WEST")));
    }

    @Test
    public void missingMandatoryParameterGivesAnEmptyReply() throws Exception {
        // Without ORDERS.REGION the mandatory search condition is unmet, and the reply is the
        // empty string rather than a header.
        assertEquals("", run("Orders", "ROL01"));
    }
}

/*
 * Posts requests to the report servlets as admin after the sample report is created. The tests
 * cover the menu, loading a published template, running Orders with its ORDERS.REGION parameter, a
 * preview that carries its definition in ClientContext, role column rules, and the browser's
 * plain-parameter request. Rows come back as text in which && separates cells and %% ends a row.
 * One test compares the database's process-list count before and after requests. Tests that add
 * repository rows remove them in finally.
 */
package com.galrafen.rep.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import com.galrafen.iie.ui.IIEServerConfig;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.util.Constants;

/** The report menu and the sample report Orders run through the report servlets. */
public class ReportIT {

    private static ServerClient admin;

    @BeforeClass
    public static void signIn() throws Exception {
        SampleReport.create();
        admin = ServerClient.signIn("admin", "admin");
    }

    /** The client's request for a report: its name, the user's template folder and the parameter. */
    private static LinkedHashMap request(String region) {
        LinkedHashMap request = new LinkedHashMap();
        request.put("reportname", ServerClient.param("reportname", "Orders"));
        request.put("GroupId_RoleName_UserId", ServerClient.param("GroupId_RoleName_UserId", SampleReport.USER_DIR));
        request.put("ORDERS.REGION", ServerClient.param("ORDERS.REGION", region));
        return request;
    }

    @Test
    public void menuIsTheReportTreeFile() throws Exception {
        LinkedHashMap request = new LinkedHashMap();
        request.put("reportname", ServerClient.param("reportname", "menulist"));
        String menu = (String) admin.post(request);
        // The menu reply must be an XML document that lists Orders by name.
        assertTrue(menu, menu.startsWith("<?xml") && menu.contains("<name>Orders</name>"));
        HttpURLConnection web = ServerClient.open("servlet/ReportLite?reportname=menulist&client=web");
        web.setRequestProperty("Cookie", admin.cookie);
        // The parse throws unless the web client's menu is well-formed XML.
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(web.getInputStream());
        // Both stylesheets must be served from the web root.
        assertEquals(200, ServerClient.open("reporttree.xsl").getResponseCode());
        assertEquals(200, ServerClient.open("summary.xsl").getResponseCode()); // the stylesheet of a report's rows
    }

    /** The Report Manager's Load From Server: the template published for all users; none, an empty list. */
    @Test
    public void publishedTemplateLoads() throws Exception {
        LinkedHashMap request = new LinkedHashMap();
        request.put("action", "loadReport");
        request.put("repName", ServerClient.param("repName", "Orders"));
        request.put("isServer", "Server");
        request.put("isAllUsers", "true");
        request.put("clcon", admin.context());
        // The reply is a list of IIEServerConfig, and the first one is the published Orders.
        assertEquals("Orders", ((IIEServerConfig) ((ArrayList) admin.post(request)).get(0)).getServerConfigName());
        request.put("repName", ServerClient.param("repName", "Nothing"));
        // An unknown name gives an empty list rather than an error.
        assertEquals(new ArrayList(), admin.post(request));
    }

    @Test
    public void reportRowsFollowTheParameter() throws Exception {
        // After the two leading lines, only the WEST rows, ids 2 and 4, follow.
        assertEquals("ID&&REGION&&AMOUNT&&%%\n4&&12&&4&&%%\n2&&WEST&&200%%\n4&&WEST&&30%%\n",
                admin.post(request("WEST")).toString().replace("\r", ""));
        // a page that cannot be read ends in the engine's error dialog, which fails headless: an empty reply
        LinkedHashMap page = request("WEST");
        page.put("ScrollType", ServerClient.param("ScrollType", "Next"));
        // RowStart "x" is not a number, so the page cannot be read.
        page.put("RowStart", ServerClient.param("RowStart", "x"));
        page.put(Constants.NUM_OF_ROWS_TO_FETCH, ServerClient.param(Constants.NUM_OF_ROWS_TO_FETCH, "2"));
        assertEquals("", admin.post(page).toString().trim());
    }

    /** Report runs and menu requests give their lookup of the role's hidden columns its connection back. */
    @Test
    public void reportRunsGiveTheirConnectionsBack() throws Exception {
        // A first run happens before counting, so any connection a first run opens and keeps is
        // already in the baseline.
        admin.post(request("WEST"));
        LinkedHashMap menu = new LinkedHashMap();
        menu.put("reportname", ServerClient.param("reportname", "menulist"));
        Connection conn = ServerClient.repository();
        try {
            int open = connections(conn);
            admin.post(request("WEST"));
            admin.post(request("EAST"));
            admin.post(menu);
            int after = connections(conn);
            // Gives the server up to about 2 seconds (20 × 100 ms) to close connections before the
            // count must match.
            for (int i = 0; i < 20 && after > open; i++) {
                Thread.sleep(100);
                after = connections(conn);
            }
            assertEquals(open, after);
        } finally {
            conn.close();
        }
    }

    private static int connections(Connection conn) throws Exception {
        // Counts every session of the database server, including this test's own connection, which
        // is open for both counts.
        ResultSet count = conn.createStatement().executeQuery("SELECT COUNT(*) FROM information_schema.PROCESSLIST");
        count.next();
        return count.getInt(1);
    }

    /** The Report Manager's preview: the definition goes along in the client's ClientContext. */
    private static ArrayList preview(ServerClient client, LinkedHashMap map) throws Exception {
        ClientContext context = client.context();
        // The sample definition is put into the context, and the context goes along in the map
        // under ClientContext.
        context.setIIEserverConfig(SampleReport.config());
        map.put("ClientContext", context);
        LinkedHashMap request = new LinkedHashMap();
        request.put("ReportName", "Orders");
        request.put("action", "ReadXML");
        request.put("map", map);
        return (ArrayList) client.post(request);
    }

    /** A footer goes along as F. */
    @Test
    public void previewRunsTheDefinitionSent() throws Exception {
        LinkedHashMap map = request("EAST");
        map.put("F", SampleReport.config());
        ArrayList reply = preview(admin, map);
        // Index 0 is "2", matching the two EAST rows. Index 1 holds the rows, index 2 is null and
        // index 3 repeats the rows.
        assertEquals("2", reply.get(0));
        assertEquals("ID&&REGION&&AMOUNT&&%%\n4&&12&&4&&%%\n1&&EAST&&100%%\n3&&EAST&&50%%", reply.get(1));
        assertNull(reply.get(2));
        assertEquals(reply.get(1), reply.get(3));
    }

    /** The preview keeps to the column rules of the signed-in user's role: user1's hides REGION. */
    @Test
    public void previewLeavesOutTheColumnsTheUsersRoleMayNotSee() throws Exception {
        Connection conn = ServerClient.repository();
        Statement stmt = conn.createStatement();
        // Orders gets a report id, and its REGION field gets a rule marked NO for group GRP00002
        // and role ROL03.
        stmt.executeUpdate("INSERT INTO REPORT_MASTER (REPORT_ID, REPORT_NAME) VALUES ('REP_IT_ORDERS', 'Orders')");
        stmt.executeUpdate("INSERT INTO FIELD_MASTER VALUES ('FLD_IT_REGION', 'REGION', 'REP_IT_ORDERS')");
        stmt.executeUpdate("INSERT INTO PROPERTY_DETAIL VALUES ('PROP_IT', 'FLD_IT_REGION', 'GRP00002', 'ROL03', 'NO', 'RC')");
        try {
            ArrayList reply = preview(ServerClient.signIn("user1", "user1"), request("EAST"));
            // REGION is missing from both the header and the rows.
            assertEquals("ID&&AMOUNT&&%%\n4&&4&&%%\n1&&100%%\n3&&50%%", reply.get(1));
            // and in the browser's report, which runs the signed-in user's own template: admin's, with the rule for ROL02
            stmt.executeUpdate("INSERT INTO PROPERTY_DETAIL VALUES ('PROP_IT2', 'FLD_IT_REGION', 'GRP00002', 'ROL02', 'NO', 'RC')");
            // No template folder is given here, and the request carries admin's cookie.
            HttpURLConnection web = ServerClient.open("servlet/ReportLite?reportname=Orders&client=browser&ORDERS.REGION=EAST");
            web.setRequestProperty("Cookie", admin.cookie);
            String xml = new String(web.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(xml, xml.contains("<AMOUNT>100</AMOUNT>") && !xml.contains("<REGION>"));
        } finally {
            // The cleanup deletes in the reverse order of insertion: rules, then the field, then
            // the report row.
            stmt.executeUpdate("DELETE FROM PROPERTY_DETAIL WHERE PROPERTY_ID IN ('PROP_IT', 'PROP_IT2')");
            stmt.executeUpdate("DELETE FROM FIELD_MASTER WHERE FIELD_ID = 'FLD_IT_REGION'");
            stmt.executeUpdate("DELETE FROM REPORT_MASTER WHERE REPORT_ID = 'REP_IT_ORDERS'");
            conn.close();
        }
    }

    /** The browser's request: plain parameters, answered as XML. */
    @Test
    public void browserReportAnswersFromRequestParameters() throws Exception {
        HttpURLConnection conn = ServerClient.open("servlet/ReportLite?reportname=Orders&client=browser&GroupId_RoleName_UserId="
                + SampleReport.USER_DIR + "&ORDERS.REGION=WEST");
        conn.setRequestProperty("Cookie", admin.cookie);
        String xml = new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The rowset opens with the report name.
        assertTrue(xml, xml.contains("<rowset><reportname>Orders</reportname>"));
        // Only WEST data appears, with the amount 200, and no EAST row.
        assertTrue(xml, xml.contains("WEST") && xml.contains("200") && !xml.contains("EAST"));
    }
}

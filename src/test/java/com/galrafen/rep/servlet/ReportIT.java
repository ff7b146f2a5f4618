package com.galrafen.rep.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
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
        assertTrue(menu, menu.startsWith("<?xml") && menu.contains("<name>Orders</name>"));
        HttpURLConnection web = ServerClient.open("servlet/ReportLite?reportname=menulist&client=web");
        web.setRequestProperty("Cookie", admin.cookie);
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(web.getInputStream());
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
        assertEquals("Orders", ((IIEServerConfig) ((ArrayList) admin.post(request)).get(0)).getServerConfigName());
        request.put("repName", ServerClient.param("repName", "Nothing"));
        assertEquals(new ArrayList(), admin.post(request));
    }

    @Test
    public void reportRowsFollowTheParameter() throws Exception {
        assertEquals("ID&&REGION&&AMOUNT&&%%\n4&&12&&4&&%%\n2&&WEST&&200%%\n4&&WEST&&30%%\n",
                admin.post(request("WEST")).toString().replace("\r", ""));
        // a page that cannot be read ends in the engine's error dialog, which fails headless: an empty reply
        LinkedHashMap page = request("WEST");
        page.put("ScrollType", ServerClient.param("ScrollType", "Next"));
        page.put("RowStart", ServerClient.param("RowStart", "x"));
        page.put(Constants.NUM_OF_ROWS_TO_FETCH, ServerClient.param(Constants.NUM_OF_ROWS_TO_FETCH, "2"));
        assertEquals("", admin.post(page).toString().trim());
    }

    /** The Report Manager's preview: the definition goes along in the ClientContext, a footer as F. */
    @Test
    public void previewRunsTheDefinitionSent() throws Exception {
        ClientContext context = admin.context();
        context.setIIEserverConfig(SampleReport.config());
        LinkedHashMap map = request("EAST");
        map.put("ClientContext", context);
        map.put("F", SampleReport.config());
        LinkedHashMap request = new LinkedHashMap();
        request.put("ReportName", "Orders");
        request.put("action", "ReadXML");
        request.put("map", map);
        ArrayList reply = (ArrayList) admin.post(request);
        assertEquals("2", reply.get(0));
        assertEquals("ID&&REGION&&AMOUNT&&%%\n4&&12&&4&&%%\n1&&EAST&&100%%\n3&&EAST&&50%%", reply.get(1));
        assertNull(reply.get(2));
        assertEquals(reply.get(1), reply.get(3));
    }

    /** The browser's request: plain parameters, answered as XML. */
    @Test
    public void browserReportAnswersFromRequestParameters() throws Exception {
        HttpURLConnection conn = ServerClient.open("servlet/ReportLite?reportname=Orders&client=browser&GroupId_RoleName_UserId="
                + SampleReport.USER_DIR + "&ORDERS.REGION=WEST");
        conn.setRequestProperty("Cookie", admin.cookie);
        String xml = new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("<rowset><reportname>Orders</reportname>"));
        assertTrue(xml, xml.contains("WEST") && xml.contains("200") && !xml.contains("EAST"));
    }
}

/*
 * Saves and loads report templates and packages through the servlet as admin, then checks the
 * replies and the files left in IIE_HOME. Actions named load... return deserialized objects (lists
 * and maps), which the tests cast and walk; the others return status text. The repository is
 * reloaded once before any test, so the package and scheduling checks see only the seeded data.
 * Layouts are built in code to resemble the designer's own saves.
 */
package com.galrafen.rep.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultTreeModel;

import org.jfree.report.ElementAlignment;
import org.junit.BeforeClass;
import org.junit.Test;

import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.iie.ui.IIEServerConfig;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ElementFormatBean;
import com.galrafen.reporttool.bean.ReportBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.galrafen.rep.ui.util.reportpackaging.PackageBean;
import com.galrafen.rep.ui.util.reportpackaging.TemplateBean;

/** Report templates and packages kept on the server: the Report Manager's, the designer's, the packager's. */
public class TemplateStoreIT {

    private static ServerClient admin;

    @BeforeClass
    public static void signIn() throws Exception {
        ServerClient.reloadRepository();
        admin = ServerClient.signIn("admin", "admin");
    }

    /** A layout as the designer saves it: properties with the parameters, the bands tree with a coloured label. */
    private static ReportBean layout(String name) {
        // The same parameter map is set both on the properties and on the bean itself.
        ReportPropertyBean properties = ReportPropertyBean.getDefaultProperties();
        properties.setReportName(name);
        LinkedHashMap params = new LinkedHashMap();
        params.put("ORDERS.REGION", ServerClient.param("ORDERS.REGION", ""));
        properties.setLinkedParamMap(params);
        ElementFormatBean format = new ElementFormatBean();
        // A Color and a JFreeReport alignment in the format make the layout carry these types
        // through serialization to the server.
        format.setTextColor(Color.BLUE);
        format.setAlignedH(ElementAlignment.CENTER);
        ElementBean label = new ElementBean();
        label.setFormat(format);
        ReportInfo title = new ReportInfo(8L, "Title", true);
        title.setElement(label);
        // The bands tree has a non-leaf root holding one leaf, Title, which carries the label
        // element.
        HierarchyNode root = new HierarchyNode(new ReportInfo(0L, "Report Tree", false));
        root.add(new HierarchyNode(title));
        ReportBean layout = new ReportBean();
        layout.setReportPropertyBean(properties);
        layout.setTreeModel(new DefaultTreeModel(root));
        layout.setLinkedParameters(params);
        return layout;
    }

    /**
     * The result stays an Object, because load... actions reply with a deserialized object and the
     * others with text.
     */
    private static Object request(String action, Object... keysAndValues) throws Exception {
        LinkedHashMap request = new LinkedHashMap();
        request.put("action", action);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            request.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return admin.post(request);
    }

    @Test
    public void reportManagerTemplateIsSavedAndLoaded() throws Exception {
        LinkedHashMap map = new LinkedHashMap();
        map.put("clcon", admin.context());
        map.put("serverConfigName", "Margins");
        map.put("serverConfig", SampleReport.config());
        // A Server save with isAllUsers false is expected to go into admin's own folder; the file
        // check below spells out the path as
        // FileServer/GRP00002ADMINadmin/ReportTemplates/Serverside/Margins_ServerConfig.
        assertEquals("Template Stored SuccessFully...", request("saveReport", "map", map, "isServer", "Server", "isAllUsers", "false"));
        assertTrue(new File(System.getenv("IIE_HOME"), "FileServer/" + SampleReport.USER_DIR
                + "/ReportTemplates/Serverside/Margins_ServerConfig").isFile());

        // The report is named through a ParameterBean's value, and the reply is a list whose first
        // element is the stored IIEServerConfig.
        ArrayList loaded = (ArrayList) request("loadReport", "repName", ServerClient.param("repName", "Margins"),
                "isServer", "Server", "clcon", admin.context(), "map", new LinkedHashMap(), "isAllUsers", "false");
        assertEquals("Margins", ((IIEServerConfig) loaded.get(0)).getServerConfigName());
    }

    @Test
    public void designerLayoutsAreSavedAndListed() throws Exception {
        LinkedHashMap map = new LinkedHashMap();
        map.put("reportTemplet", layout("Letter"));
        map.put("clcon", admin.context());
        map.put("serverConfigName", "Letter");
        assertEquals("Template Stored SuccessFully...", request("saveReport", "map", map, "isServer", "Client"));
        // This reply ends with a newline, so only the carriage returns are removed before the
        // comparison.
        assertEquals("Report Template saved Successfully\n", request("saveReportTemplate", "reportTemplet", layout("Invoice"),
                "serverConfigName", "Invoice", "clcon", admin.context()).toString().replace("\r", ""));

        List names = new ArrayList();
        // Each listed layout is identified by its toString.
        for (Object layout : (ArrayList) request("loadReportTemplates", "clcon", admin.context())) {
            names.add(layout.toString());
        }
        assertTrue(names.toString(), names.contains("Letter") && names.contains("Invoice"));

        List paths = new ArrayList();
        // loadTemplate returns a list of lists, each headed by a TemplateBean. The test builds
        // "file-name object" strings, so Invoice from the save above must appear as
        // Invoice_ClientConfig Invoice.
        for (Object templates : (ArrayList) request("loadTemplate", "clcon", admin.context())) {
            TemplateBean template = (TemplateBean) ((List) templates).get(0);
            paths.add(new File(template.getTempletFilePath()).getName() + " " + template.getTempletObject());
        }
        assertTrue(paths.toString(), paths.contains("Invoice_ClientConfig Invoice"));
    }

    /** The sample data: SampleReport packed for admin (ADMIN), given to user1 and scheduled. */
    @Test
    public void packagesAndUsersOfTheScheduler() throws Exception {
        // The seeded package PACK100001 is first in the list, and its LIST holds PackageBeans
        // naming the stored files.
        Map pack = (Map) ((List) request("loadPackageList")).get(0);
        assertEquals("PACK100001 SampleReport", pack.get("PACKAGE_ID") + " " + pack.get("PACKAGE_NAME"));
        assertEquals("SampleReport_ItemConfig", ((PackageBean) ((List) pack.get("LIST")).get(0)).getFileName());

        // The user list is grouped by role: ADMIN first, then USER, with each role's LIST holding
        // user maps whose own LIST wraps a PackageBean under the PackageBean key.
        List roles = (List) request("loadUserList");
        assertEquals("ADMIN USER", ((Map) roles.get(0)).get("ROLE_NAME") + " " + ((Map) roles.get(1)).get("ROLE_NAME"));
        Map user1 = (Map) ((List) ((Map) roles.get(1)).get("LIST")).get(0);
        assertEquals("user1", user1.get("USER_ID"));
        PackageBean given = (PackageBean) ((Map) ((List) user1.get("LIST")).get(0)).get("PackageBean");
        assertTrue(given.getPackageID().equals("PACK100001") && given.isScheduled());

        // Looking up by report name must find the same seeded package.
        pack = (Map) ((List) request("loadTemplateToPackage", "reportName", "SampleReport")).get(0);
        assertEquals("PACK100001 SampleReport", pack.get("PACKAGE_ID") + " " + pack.get("PACKAGE_NAME"));
    }
}

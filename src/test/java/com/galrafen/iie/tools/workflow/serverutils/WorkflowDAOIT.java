/*
 * Saves report access rules through WorkflowDAO.insertData, the way the Report Access Manager
 * does, reads them back through ReportColumnSelector.getReports, and checks that deleteData clears
 * them. removeReport runs after each test and also inside the first one, deleting by the report
 * name ItAccessReport. The second test adds a REPORT_MASTER row directly over JDBC and checks that
 * the same delete leaves it in place.
 */
package com.galrafen.iie.tools.workflow.serverutils;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

import com.galrafen.iie.engine.authorization.ReportColumnSelector;
import com.galrafen.iie.tools.workflow.transferobject.FieldTO;
import com.galrafen.iie.tools.workflow.transferobject.PropertyDetailTO;
import com.galrafen.iie.tools.workflow.transferobject.ReportTO;
import com.galrafen.rep.util.Constants;

/**
 * On the repository database (MariaDB): a column the Report Access Manager saves as hidden
 * for a role of a group is what ReportColumnSelector leaves out of that role's report, and nothing
 * once the report's access is deleted. The seeded user1 (Customers, USER) runs the report.
 */
public class WorkflowDAOIT {

    private final WorkflowDAO dao = new WorkflowDAO();

    @After
    public void removeReport() {
        // Keyed by the report name alone, so it clears whatever either test saved under
        // ItAccessReport.
        HashMap param = new HashMap();
        param.put("Report", "ItAccessReport");
        dao.deleteData(param);
    }

    /**
     * Builds the insertData map for one field of report REPIT01, hidden (property value NO, type
     * RC) for the given role in group GRP00002.
     */
    private HashMap hiddenColumn(String fieldId, String name, String roleId) {
        ReportTO report = new ReportTO();
        report.setReportId("REPIT01");
        report.setReportName("ItAccessReport");
        FieldTO field = new FieldTO();
        field.setFieldId(fieldId);
        field.setFieldName(name);
        PropertyDetailTO hidden = new PropertyDetailTO();
        hidden.setPropertyId("PROP01");
        hidden.setPropertyValue("NO");
        hidden.setFieldId(fieldId);
        hidden.setGroupId("GRP00002");
        hidden.setRoleId(roleId);
        hidden.setType("RC");
        HashMap param = new HashMap();
        param.put("ReportTO", report);
        param.put("FirstTime", Boolean.TRUE);
        param.put("Fields", new ArrayList(Arrays.asList(field)));
        // The single PropertyDetailTO sits three lists deep.
        param.put("PropDetailTOList", new ArrayList(Arrays.asList(new ArrayList(Arrays.asList(new ArrayList(Arrays.asList(hidden)))))));
        return param;
    }

    @Test
    public void hiddenColumnReachesTheRolesReportUntilDeleted() {
        // Two saves of one report with different fields and roles; each role then sees only the
        // name of its own hidden field.
        dao.insertData(hiddenColumn("FLDIT01", "COST", "ROL03"));
        dao.insertData(hiddenColumn("FLDIT02", "PRICE", "ROL02"));
        ReportColumnSelector selector = new ReportColumnSelector();
        // getReports returns the names of the fields hidden for the role, group, user, type and
        // report given: COST for ROL03 and PRICE for ROL02.
        assertEquals(Arrays.asList("COST"), selector.getReports("ROL03", "GRP00002", "user1", "RC", "ItAccessReport"));
        assertEquals(Arrays.asList("PRICE"), selector.getReports("ROL02", "GRP00002", "user1", "RC", "ItAccessReport"));

        removeReport();
        // After the deletion, the same role gets an empty list.
        assertEquals(Collections.emptyList(), new ReportColumnSelector().getReports("ROL03", "GRP00002", "user1", "RC", "ItAccessReport"));
    }

    /** The scheduler's row of a report (with its template) outlives the report's access rules. */
    @Test
    public void deleteKeepsTheSchedulersRowOfTheReport() throws Exception {
        Properties db = new Properties();
        db.load(getClass().getResourceAsStream("/" + Constants.REPAPP_SERVER_PROPERTIES_FILE));
        try (Connection conn = DriverManager.getConnection(db.getProperty("DATABASE_URL"), db.getProperty("DATABASE_USERNAME"), db.getProperty("DATABASE_PASSWORD"))) {
            // Inserted outside the DAO with its own id REPIT00 and a template name, so it stays
            // apart from the REPIT01 rules saved below.
            conn.createStatement().execute("INSERT INTO REPORT_MASTER (REPORT_ID, REPORT_NAME, TEMPLATE_NAME) VALUES ('REPIT00', 'ItAccessReport', 'ItAccessReport_ItemConfig')");
            try {
                dao.insertData(hiddenColumn("FLDIT01", "COST", "ROL03"));
                removeReport();
                HashMap param = new HashMap();
                param.put("MAPNAME", "getReportIdByName");
                param.put("WHERE", "ItAccessReport");
                // getReportIdByName still finds REPIT00 by name after the delete, as a list
                // holding one REPORT_ID map under the key ReportId.
                assertEquals(Arrays.asList(Collections.singletonMap("REPORT_ID", "REPIT00")), dao.getData(param).get("ReportId"));
            } finally {
                // The row inserted directly is removed here even when the assertion fails;
                // removeReport does not remove it, as the assertion shows.
                conn.createStatement().execute("DELETE FROM REPORT_MASTER WHERE REPORT_ID = 'REPIT00'");
            }
        }
    }
}

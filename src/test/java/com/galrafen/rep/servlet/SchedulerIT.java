/*
 * Posts the scheduler's and packager's actions to the TableData servlet as admin and checks each
 * one against the repository, either by querying it with ClientWindows.rows or by reading the text
 * table the server sends back. The repository is reloaded once before any test, so the seeded rows
 * and the next generated ids (PACK100002, SCHID100002) are the same on every run. Text replies are
 * rows separated by newlines, with each cell followed by && and each row ended by %%.
 */
package com.galrafen.rep.servlet;

import static com.galrafen.rep.servlet.ClientWindows.rows;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/** The scheduler's and packager's SQL actions, each checked in the repository database. */
public class SchedulerIT {

    /**
     * One signed-in session is shared by every test in the class.
     */
    private static ServerClient admin;

    @BeforeClass
    public static void signIn() throws Exception {
        // The reload must come before the sign-in and the tests, because the expected ids and
        // seeded rows depend on a fresh repository.
        ServerClient.reloadRepository();
        admin = ServerClient.signIn("admin", "admin");
    }

    /**
     * Arguments alternate between key and value, so request("X", "a", 1) posts {action=X, a=1}; an
     * odd count throws ArrayIndexOutOfBoundsException. The reply is stripped of carriage returns
     * and trimmed, so the expected strings can use bare newlines.
     */
    private static String request(String action, Object... keysAndValues) throws Exception {
        HashMap request = new HashMap();
        request.put("action", action);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            request.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return admin.post(request).toString().replace("\r", "").trim();
    }

    @Test
    public void parameterListIsChangedAndRead() throws Exception {
        // One post carries all three edits: each update or insert is a key, value and type triple,
        // and deletes are bare keys. O'Brien checks that an apostrophe is stored intact.
        assertEquals("SUCCESS", request("PARAMETER_LIST",
                "listUpdate", Arrays.asList(Arrays.asList("FROM_DATE", "02/01/2005", "M")),
                "listDelete", Arrays.asList("REGION"),
                "listInsert", Arrays.asList(Arrays.asList("BRANCH", "001", "M"), Arrays.asList("CUSTOMER", "O'Brien", "M"))));
        // Afterwards REGION is gone, the two inserts exist, FROM_DATE holds its new value and the
        // seeded TO_DATE is untouched; each row is matched as its columns joined by '|'.
        assertEquals(Arrays.asList("BRANCH|001", "CUSTOMER|O'Brien", "FROM_DATE|02/01/2005", "TO_DATE|31/01/2005"),
                rows("SELECT PARAMKEY, PARAMVALUE FROM PARAMETER_LIST WHERE SCHEDULER_USER_ID = 'admin' ORDER BY PARAMKEY"));
        // The reply starts with a header row and a row of 12s, which are matched literally,
        // followed by the rows sorted by key.
        assertEquals("Parameter Key&&Parameter Value&&Parameter Type&&%%\n12&&12&&12&&%%\n"
                + "BRANCH&&001&&M&&%%\nCUSTOMER&&O'Brien&&M&&%%\nFROM_DATE&&02/01/2005&&M&&%%\nTO_DATE&&31/01/2005&&M&&%%", request("SELECT_PARAMETER_LIST"));
    }

    /** The packager: a template into a new package, the package given to a user and taken back, the package deleted. */
    @Test
    public void packageIsMadeGivenAndDeleted() throws Exception {
        HashMap parameter = new HashMap();
        parameter.put("*FROM_DATE", "");
        parameter.put("REGION", "East");
        assertEquals("SUCCESS", request("insertTemplates", "reportName", "Weekly", "templatename", "Invoice_ClientConfig",
                "outfile", "weekly.xls", "parameter", parameter, "newpackage", "YES"));
        // The PARAMETER column is compared with the HashMap's own toString, so it must hold that
        // text in the map's iteration order.
        assertEquals(Arrays.asList("Weekly|Invoice_ClientConfig|" + parameter), rows("SELECT REPORT_NAME, TEMPLATE_NAME, PARAMETER FROM REPORT_MASTER WHERE REPORT_NAME = 'Weekly'"));
        assertEquals(Arrays.asList("PACK100002|weekly.xls|admin|ADMIN"), rows("SELECT PACKAGEID, OUTPUTFILE, SCHEDULER_USER_ID, SCHEDULER_ROLE_NAME FROM PACKAGEMASTER WHERE PACKAGENAME = 'Weekly'"));
        parameter.put("*BRANCH", "");
        // After *BRANCH is added, the second insert into the existing package is expected to
        // answer NODATA rather than SUCCESS.
        assertEquals("NODATA", request("insertTemplates", "reportName", "Weekly", "templatename", "Invoice_ClientConfig",
                "outfile", "weekly.xls", "parameter", parameter, "newpackage", "NO"));

        // The single user is sent under the indexed key USER0, alongside userCount "0".
        assertEquals("SUCCESS", request("insertPackages", "packageName", "Weekly", "userCount", "0", "USER0", "user1",
                "schedulerUserID", "admin", "schedulerRoleName", "ADMIN"));
        assertEquals(Arrays.asList("user1|yes"), rows("SELECT USERID, SCHEDULE_STATUS FROM USERPACKAGEMAPPER WHERE PACKAGEID = 'PACK100002'"));
        assertEquals("SUCCESS", request("deletePackages", "userID", "user1", "packageName", "Weekly"));
        assertEquals(0, rows("SELECT USERID FROM USERPACKAGEMAPPER WHERE PACKAGEID = 'PACK100002'").size());
        for (String pack : new String[] {"Weekly", "SampleReport"})
            assertEquals("SUCCESS", request("insertPackages", "packageName", pack, "userCount", "0", "USER0", "sysadmin",
                    "schedulerUserID", "admin", "schedulerRoleName", "ADMIN"));
        // An empty packageName with userID sysadmin must clear sysadmin's mappings for both
        // packages given just above, which is what the count then checks.
        assertEquals("SUCCESS", request("deletePackages", "userID", "sysadmin", "packageName", ""));
        assertEquals(0, rows("SELECT USERID FROM USERPACKAGEMAPPER WHERE USERID = 'sysadmin'").size());

        // This action takes a bare package name, while deleteTemplates below takes a complete
        // WHERE clause.
        assertEquals("SUCCESS", request("deleteTemplatesAndPackages", "whereCondition", "Weekly"));
        // Summing the two counts means that zero proves both the package and the template rows are
        // gone.
        assertEquals(0, rows("SELECT PACKAGEID FROM PACKAGEMASTER WHERE PACKAGENAME = 'Weekly'").size()
                + rows("SELECT REPORT_ID FROM REPORT_MASTER WHERE REPORT_NAME = 'Weekly'").size());
        assertEquals("SUCCESS", request("deleteTemplates", "whereCondition", "WHERE REPORT_NAME = 'SampleReport'"));
        assertEquals(0, rows("SELECT REPORT_ID FROM REPORT_MASTER WHERE REPORT_NAME = 'SampleReport'").size());
    }

    /** A schedule made inactive, listed for activation, activated, and its run logged. */
    @Test
    public void scheduleIsMadeActivatedAndLogged() throws Exception {
        HashMap schedule = new HashMap();
        // The pairs fill the schedule map: cron-style time fields from second to year, the task,
        // an INACTIVE status and the dispatch flags.
        String[] fields = {"reportname", "SampleReport", "userID", "user1", "second", "0", "minute", "15", "hour", "6",
            "dayofweek", "1", "dayofmonth", "*", "month", "*", "year", "*", "task", "BackupManager", "status", "INACTIVE",
            "reportOn", "", "dispatchArchive", "YES", "dispatchMail", "NO", "dispatchPrint", "NO"};
        for (int i = 0; i < fields.length; i += 2) {
            schedule.put(fields[i], fields[i + 1]);
        }
        assertEquals("SUCCESS", request("insertScheduler", "scheduleCount", "0", "SCHEDULEID0", schedule));
        // The stored TASK is the task name followed by the new schedule id.
        assertEquals(Arrays.asList("SCHID100002|15|6|1|BackupManager SCHID100002|INACTIVE"),
                rows("SELECT SCHEDULEID, MINUTE, HOUR, DAYOFWEEK, TASK, STATUS FROM EVENTS WHERE SCHEDULEID = 'SCHID100002'"));
        assertEquals(Arrays.asList("user1|SampleReport|YES|NO"),
                rows("SELECT USERID, REPORTNAME, DISPATCHARCHIVE, DISPATCHMAIL FROM EVENTPARAM WHERE SCHEDULEID = 'SCHID100002'"));

        // The seeded SCHID100001 lists North in fieldfromtree, while the new schedule shows "-".
        assertEquals("scheduleid&&userid&&reportname&&fieldfromtree&&%%\n12&&12&&12&&12&&%%\n"
                + "SCHID100001&&user1&&SampleReport&&North&&%%\nSCHID100002&&user1&&SampleReport&&-&&%%",
                request("SELECT_INACTIVE_LIST"));
        // Ids are sent under indexed keys scheduleid0 onwards, with their count in scheduleidSize.
        assertEquals("SUCCESS", request("UPDATE_INACTIVE_LIST", "scheduleidSize", "1", "scheduleid0", "SCHID100002"));
        assertEquals(Arrays.asList("ACTIVE"), rows("SELECT STATUS FROM EVENTS WHERE SCHEDULEID = 'SCHID100002'"));

        assertEquals("SUCCESS", request("INSERT_LOG", "scheduleid", "SCHID100002", "fromDate", "01/01/2005",
                "toDate", "31/01/2005", "filename", "weekly.xls"));
        assertEquals(Arrays.asList("01/01/2005|31/01/2005|Success|weekly.xls"),
                rows("SELECT FROMDATE, TODATE, STATUS, FILENAME FROM EVENTLOG WHERE SCHEDULEID = 'SCHID100002'"));
    }

    @Test
    public void usersAreListed() throws Exception {
        // The seeded users are listed in id order after the header rows.
        assertEquals("UserId&&%%\n12&&%%\nadmin&&%%\nsysadmin&&%%\nuser1&&%%", request("SELECT_USER_LIST"));
    }
}

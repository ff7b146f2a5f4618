/*
 * Drives the report packager and the schedule and parameter-list Swing dialogs in this JVM as
 * admin, then checks their effects with SQL on the repository tables through ClientWindows.
 * layouts saves two templates that have the parameter ORDERS.REGION and deletes rows left by
 * earlier runs, so each test starts from known tables. The tests reach controls by field name
 * through reflection and press them with click. path finds tree nodes by the prefix of their text.
 * After each packager button, loaded waits for the status label, so the trees hold the new state
 * before the next selection.
 */
package com.galrafen.rep.servlet;

import static com.galrafen.rep.servlet.ClientWindows.call;
import static com.galrafen.rep.servlet.ClientWindows.click;
import static com.galrafen.rep.servlet.ClientWindows.field;
import static com.galrafen.rep.servlet.ClientWindows.rows;
import static com.galrafen.rep.servlet.ClientWindows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

import com.galrafen.common.utils.SaveReportTemplate;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.util.ScheduleTaskUI;
import com.galrafen.rep.ui.util.ShowParaListUI;
import com.galrafen.rep.ui.util.reportpackaging.RptPackageAndScheduleUI;
import com.galrafen.reporttool.bean.ReportBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;

/** The report packager and the schedule dialogs as admin (ADMIN), checked in the repository database. */
public class PackagerIT {

    /** Two designer layouts of admin, with the parameter ORDERS.REGION; the rows of earlier runs go. */
    @BeforeClass
    public static void layouts() throws Exception {
        // The template saves below pass ClientContext.getInstance(), so the sign-in must come
        // first.
        ClientWindows.signIn("admin", "admin");
        for (String name : new String[] {"PackIT1", "PackIT2"}) {
            ReportPropertyBean properties = ReportPropertyBean.getDefaultProperties();
            LinkedHashMap params = new LinkedHashMap();
            // The parameter is declared with an empty value, and the packager test fills it in for
            // each template.
            params.put("ORDERS.REGION", ServerClient.param("ORDERS.REGION", ""));
            properties.setLinkedParamMap(params);
            ReportBean layout = new ReportBean();
            layout.setReportPropertyBean(properties);
            LinkedHashMap map = new LinkedHashMap();
            map.put("clcon", ClientContext.getInstance());
            map.put("reportTemplet", layout);
            map.put("serverConfigName", name);
            // saveTemplate(false) must return true, or the packager's template tree would lack the
            // layouts the tests select.
            assertTrue(new SaveReportTemplate(map).saveTemplate(false));
        }
        // Each event is deleted together with its EVENTPARAM rows, joined on SCHEDULEID. This
        // clears the schedules of both PackIT and TaskIT.
        ClientWindows.execute("DELETE e, ep FROM EVENTS e JOIN EVENTPARAM ep ON ep.SCHEDULEID = e.SCHEDULEID WHERE ep.REPORTNAME IN ('PackIT', 'TaskIT')");
        // The mapper rows are found through the package they point to, so they must go before the
        // PACKAGEMASTER row is deleted.
        ClientWindows.execute("DELETE upm FROM USERPACKAGEMAPPER upm JOIN PACKAGEMASTER pm ON pm.PACKAGEID = upm.PACKAGEID WHERE pm.PACKAGENAME = 'PackIT'");
        ClientWindows.execute("DELETE FROM PACKAGEMASTER WHERE PACKAGENAME = 'PackIT'");
        ClientWindows.execute("DELETE FROM REPORT_MASTER WHERE REPORT_NAME = 'PackIT'");
        // Keys 11, 21 and 31 belong to the last parameter test. They are removed here in case a
        // run stopped before its own cleanup.
        ClientWindows.execute("DELETE FROM PARAMETER_LIST WHERE PARAMKEY IN ('PARAM_IT', '11', '21', '31') AND SCHEDULER_USER_ID = 'admin'");
    }

    /** The node path whose nodes' texts start with the names, below the root. */
    private static TreePath path(JTree tree, String... names) {
        // The walk starts at the root, and the root itself is never matched against a name.
        Object node = tree.getModel().getRoot();
        TreePath path = new TreePath(node);
        for (String name : names) {
            // Each name is looked for only among the children of the node matched last. The first
            // child whose text starts with the name wins.
            for (int i = 0; i < tree.getModel().getChildCount(node); i++) {
                if (tree.getModel().getChild(node, i).toString().startsWith(name)) {
                    node = tree.getModel().getChild(node, i);
                    path = path.pathByAddingChild(node);
                    break;
                }
            }
        }
        // A name that matches no child is skipped, and node stays where it was, so the path can be
        // shorter than the names asked for.
        return path;
    }

    /** Waits until the packager has read its templates, packages and users again. */
    private static void loaded(RptPackageAndScheduleUI packager) throws Exception {
        JLabel status = (JLabel) field(packager, "lblStatus");
        // Tests call this after every packager button, so the next selection sees the trees as
        // reloaded.
        waitFor(() -> status.getText().equals("Templates, packages and users loaded."));
    }

    @Test
    public void packageOfTwoTemplatesIsGivenToAUserAndScheduled() throws Exception {
        RptPackageAndScheduleUI packager = new RptPackageAndScheduleUI(null);
        loaded(packager);
        JTree templates = (JTree) field(packager, "treeTemplates");
        JTree users = (JTree) field(packager, "treeUsers");
        ((JTextField) field(packager, "txtPackageName")).setText("PackIT");
        for (String template : new String[] {"PackIT1", "PackIT2"}) {
            // The selected template's parameter sits in row 0 of tblParameters. Column 1 takes its
            // value, EAST here, before the template is added.
            templates.setSelectionPath(path(templates, template));
            ((JTable) field(packager, "tblParameters")).setValueAt("EAST", 0, 1);
            click(packager, "btnAddTemplate");
            loaded(packager);
        }
        // Users are grouped in the tree: user1 is found under the USER node.
        users.setSelectionPath(path(users, "USER", "user1"));
        click(packager, "btnAssign");
        loaded(packager);
        // Once the package is assigned, it appears as a child of user1, and selecting it there
        // tells btnSchedule what to schedule.
        users.setSelectionPath(path(users, "USER", "user1", "PackIT"));
        click(packager, "btnSchedule");
        loaded(packager);

        // There is one REPORT_MASTER row per added template, and both are named after the package
        // and carry the value typed.
        assertEquals(Arrays.asList("PackIT|admin|{ORDERS.REGION=EAST}", "PackIT|admin|{ORDERS.REGION=EAST}"),
                rows("SELECT pm.PACKAGENAME, pm.SCHEDULER_USER_ID, rm.PARAMETER FROM PACKAGEMASTER pm JOIN REPORT_MASTER rm ON rm.REPORT_NAME = pm.PACKAGENAME WHERE pm.PACKAGENAME = 'PackIT'"));
        assertEquals(Arrays.asList("user1|yes"), rows("SELECT upm.USERID, upm.SCHEDULE_STATUS FROM USERPACKAGEMAPPER upm "
                + "JOIN PACKAGEMASTER pm ON pm.PACKAGEID = upm.PACKAGEID WHERE pm.PACKAGENAME = 'PackIT'"));
        // The default schedule is hour 0, every day of the week (*), active, with dispatch archive
        // on.
        assertEquals(Arrays.asList("user1|0|*|ACTIVE|YES"), rows("SELECT ep.USERID, e.HOUR, e.DAYOFWEEK, e.STATUS, ep.DISPATCHARCHIVE "
                + "FROM EVENTPARAM ep JOIN EVENTS e ON e.SCHEDULEID = ep.SCHEDULEID WHERE ep.REPORTNAME = 'PackIT'"));

        // The id is read now because the mapper rows are checked by PACKAGEID after the package
        // row is gone.
        String packageId = rows("SELECT PACKAGEID FROM PACKAGEMASTER WHERE PACKAGENAME = 'PackIT'").get(0);
        JTree packages = (JTree) field(packager, "treePackages");
        packages.setSelectionPath(path(packages, "PackIT"));
        click(packager, "btnDeletePackage");
        loaded(packager);
        // UNION ALL counts rows across the three tables. Zero means the delete removed the
        // package, its report rows and its user mappings.
        assertEquals(0, rows("SELECT PACKAGENAME FROM PACKAGEMASTER WHERE PACKAGENAME = 'PackIT' UNION ALL "
                + "SELECT REPORT_NAME FROM REPORT_MASTER WHERE REPORT_NAME = 'PackIT' UNION ALL "
                + "SELECT USERID FROM USERPACKAGEMAPPER WHERE PACKAGEID = '" + packageId + "'").size());
    }

    /** An ADMIN picks the users in the list and a weekday; each gets a schedule of its own, active at once. */
    @Test
    public void scheduleTaskSchedulesEachUserChosen() throws Exception {
        ScheduleTaskUI task = new ScheduleTaskUI();
        task.setReportName("TaskIT");
        JList list = (JList) field(task, "jListUserList");
        // The user list fills after construction, so the test waits for entries before picking
        // any.
        waitFor(() -> list.getModel().getSize() > 0);
        List names = Arrays.asList(task.getUserList());
        // Indices come from getUserList, so the selection does not depend on the order of the
        // list.
        list.setSelectedIndices(new int[] {names.indexOf("admin"), names.indexOf("user1")});
        ((JRadioButton) field(task, "jRadioButtonWeekly")).setSelected(true);
        ((JComboBox) field(task, "jComboBoxWeekly")).setSelectedIndex(2);
        // Index 2 of the weekly combo is stored as DAYOFWEEK 2 for each chosen user, as the query
        // below checks.
        click(task, "jButtonScheduleJob");
        waitFor(() -> rows("SELECT ep.USERID, e.STATUS, e.DAYOFWEEK FROM EVENTPARAM ep JOIN EVENTS e ON e.SCHEDULEID = ep.SCHEDULEID "
                + "WHERE ep.REPORTNAME = 'TaskIT' ORDER BY ep.USERID").equals(Arrays.asList("admin|ACTIVE|2", "user1|ACTIVE|2")));
    }

    /** The parameter list dialog on the rows SELECT_PARAMETER_LIST gives (key, value, type). */
    private static ShowParaListUI parameters(String... row) {
        // Without arguments the table starts empty, as for a user with no stored parameters.
        Vector rows = new Vector();
        if (row.length > 0) {
            rows.add(new Vector(Arrays.asList(row)));
        }
        // The second vector names the three columns, and the last one names the key column.
        return new ShowParaListUI(rows, new Vector(Arrays.asList("Parameter Key", "Parameter Value", "Parameter Type")),
                new Vector(), new Vector(Arrays.asList("Parameter Key")));
    }

    /** Each row goes with its type: a new parameter without one, a changed one with the type it had. */
    @Test
    public void parameterIsAddedChangedAndDeleted() throws Exception {
        // rows joins columns with |, so a trailing | means an empty type.
        String sql = "SELECT PARAMKEY, PARAMVALUE, PARAMTYPE FROM PARAMETER_LIST WHERE PARAMKEY = 'PARAM_IT' AND SCHEDULER_USER_ID = 'admin'";
        ShowParaListUI form = parameters();
        // Each sequence ends with btnDone, and only then is the table polled for the stored
        // result.
        click(form, "btnNew");
        ((JTextField) field(form, "txtParamKey")).setText("PARAM_IT");
        ((JTextField) field(form, "txtParamValue")).setText("1");
        click(form, "btnSave");
        click(form, "btnDone");
        // The parameter added with btnNew is stored with no type.
        waitFor(() -> rows(sql).equals(Arrays.asList("PARAM_IT|1|")));

        form = parameters("PARAM_IT", "1", "M");
        ((JTable) field(form, "tblParamTable")).setRowSelectionInterval(0, 0);
        // call runs the click handler by name for the selected row, as a mouse click on it would.
        call(form, "tblParamTableMouseClicked");
        ((JTextField) field(form, "txtParamValue")).setText("2");
        click(form, "btnSave");
        click(form, "btnDone");
        // The changed value keeps the type M that the row was given.
        waitFor(() -> rows(sql).equals(Arrays.asList("PARAM_IT|2|M")));

        form = parameters("PARAM_IT", "2", "M");
        ((JTable) field(form, "tblParamTable")).setRowSelectionInterval(0, 0);
        call(form, "tblParamTableMouseClicked");
        click(form, "btnDelete");
        click(form, "btnDone");
        // Delete followed by Done leaves no stored row for the key.
        waitFor(() -> rows(sql).isEmpty());

        // The form's own start: two-column rows 11, 21 and 31 (11 and 31 stored); 11 changed, 31 deleted, one added.
        ClientWindows.execute("INSERT INTO PARAMETER_LIST VALUES ('11', '12', 'M', 'admin', 'ADMIN'), ('31', '33', 'M', 'admin', 'ADMIN')");
        // Rows are picked by index: 0 is key 11 and 2 is key 31.
        form = new ShowParaListUI();
        ((JTable) field(form, "tblParamTable")).setRowSelectionInterval(0, 0);
        call(form, "tblParamTableMouseClicked");
        ((JTextField) field(form, "txtParamValue")).setText("13");
        click(form, "btnSave");
        ((JTable) field(form, "tblParamTable")).setRowSelectionInterval(2, 2);
        call(form, "tblParamTableMouseClicked");
        click(form, "btnDelete");
        click(form, "btnNew");
        ((JTextField) field(form, "txtParamKey")).setText("PARAM_IT");
        ((JTextField) field(form, "txtParamValue")).setText("4");
        click(form, "btnSave");
        click(form, "btnDone");
        String mine = "SELECT PARAMKEY, PARAMVALUE, PARAMTYPE FROM PARAMETER_LIST WHERE PARAMKEY IN ('PARAM_IT', '11', '21', '31') AND SCHEDULER_USER_ID = 'admin' ORDER BY PARAMKEY";
        // The changed 11 is stored with an empty type, since the form's own rows have only two
        // columns. Key 31 is gone, and 21 was never stored.
        waitFor(() -> rows(mine).equals(Arrays.asList("11|13|", "PARAM_IT|4|")));
        // Rows left by this test are removed so that a second run starts from the same table.
        ClientWindows.execute("DELETE FROM PARAMETER_LIST WHERE PARAMKEY IN ('PARAM_IT', '11') AND SCHEDULER_USER_ID = 'admin'");
    }
}

/*
 * Runs the report packaging and scheduling screen as an internal frame with three trees side by
 * side: templates, packages, and roles with their users and the packages each user holds. Every
 * server call goes through sendRequest, and every reply comes back to update. For a load reply,
 * update rebuilds a tree; for a change, it reports the outcome. The lists load in a fixed chain:
 * templates, then packages, then users. Multi-step changes queue their requests in
 * pendingRequests, and update sends each one only after the one before returned SUCCESS. Packages
 * and users are read again once a change succeeds and nothing is left in the queue.
 */
package com.galrafen.rep.ui.util.reportpackaging;

import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.PackageInfo;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;
import com.galrafen.rep.util.Constants;
import com.galrafen.reporttool.bean.ReportBean;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * Title:       RptPackageAndScheduleUI
 *
 * Description: The Report Packager and Scheduler. Lists the report templates of the signed-in
 * user, the packages he made of them and the users of the customer group with the packages given
 * to them. Adds a template to a package (a new package when the name is new), deletes a package,
 * gives a package to users or takes it back, and schedules the packages of users.
 */
public class RptPackageAndScheduleUI extends javax.swing.JInternalFrame implements Observer {

    /**
     * Logs each request at debug level and each reply that threw at error level.
     */
    private static Logger logger = Logger.getLogger(RptPackageAndScheduleUI.class.getName());

    /** The task the scheduler runs, as the Schedule Task screen sends it. */
    private static final String SCHEDULE_TASK = "com.galrafen.rep.report.util.backup.BackupManager";

    /** The panel the caller hid to show this frame; it is shown again when the frame closes. */
    private JPanel parent;

    /**
     * Each root is replaced when its load reply arrives. usersRoot stays null until the first
     * loadUserList reply, which is why the delete handler checks it before it scans for holders.
     */
    private HierarchyNode templatesRoot = null;
    private HierarchyNode packagesRoot = null;
    private HierarchyNode usersRoot = null;

    /** Ids of the tree nodes built from the replies. */
    private long nodeId = 0;
    /** Requests sent one after the other, each after the one before has succeeded. */
    private List pendingRequests = new ArrayList();

    public RptPackageAndScheduleUI(JPanel parent) {
        // initComponents must run before loadLists. sendRequest writes the status label and sets
        // the cursor, and the replies replace the models of trees that must already exist.
        this.parent = parent;
        initComponents();
        loadLists();
    }

    /** Reads templates, then packages, then users (one request at a time, see update). */
    private void loadLists() {
        HashMap hp = new HashMap();
        // Only the first request of the load chain carries the client context. The package and
        // user loads that update sends go out with empty maps.
        hp.put("clcon", ClientContext.getInstance());
        sendRequest("loadTemplate", hp);
    }

    /** Posts the action with its parameters to BASE_URL + MENU_RP; the reply reaches update. */
    private void sendRequest(String action, HashMap hp) {
        new IIEClient(false);
        ConfigurationManager config = IIEClient.getConfigurationManager();
        XMLRequestAction xmlRequestAction = config.getXMLRequestAction();
        // Registered on every request so that the reply reaches update.
        xmlRequestAction.addObserver(this);
        // The two configuration values are joined as they are, so any separator between them must
        // already be part of one of the values.
        String resource = config.getENV("BASE_URL") + config.getENV("MENU_RP");
        // The action goes into the same map that is sent. A queued map that already holds its
        // action simply gets the same value again.
        hp.put("action", action);
        if (logger.isDebugEnabled()) {
            logger.debug("Request " + action + " to " + resource);
        }
        // The status text and wait cursor stay until update handles the reply, and update puts the
        // default cursor back before anything else.
        lblStatus.setText("Waiting for the server (" + action + ") ...");
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // The action name is also passed as the identifier. update reads it back to tell the
        // replies apart, so the names compared there must match the ones sent.
        xmlRequestAction.perform(resource, hp, action);
    }

    /**
     * Handles every reply. The three load actions rebuild their tree. For any other action, a
     * trimmed reply of SUCCESS counts as a change, while NODATA or anything else shows an error
     * dialog. Then update picks the next request: loadTemplate leads to loadPackageList and that
     * to loadUserList, whatever their outcome. A successful change sends the next queued request,
     * or reloads packages and users when the queue is empty.
     */
    public void update(Observable observable, Object obj) {
        if (observable instanceof XMLRequestAction) {
            XMLRequestEvent event = (XMLRequestEvent) obj;
            String action = event.getIdentifier().toString();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // Stays false for the load actions and for every failed change. Only a SUCCESS reply
            // to a change sets it.
            boolean changed = false;
            try {
                // A failed request throws here.
                String result = event.getXML();
                // For the load actions the XML text is not compared. It is fetched above only so
                // that a failed request throws before a tree is rebuilt.
                if (action.equals("loadTemplate")) {
                    showTemplates((List) event.getArraylistObject());
                } else if (action.equals("loadPackageList")) {
                    showPackages((List) event.getArraylistObject());
                } else if (action.equals("loadUserList")) {
                    showUsers((List) event.getArraylistObject());
                    lblStatus.setText("Templates, packages and users loaded.");
                } else if (result != null && result.trim().equals("SUCCESS")) {
                    lblStatus.setText(action + ": SUCCESS");
                    changed = true;
                } else {
                    // NODATA: a parameter left empty (sent as *name) is not in the parameter list.
                    String message = (result != null && result.trim().equals("NODATA"))
                            ? "The parameters left empty are missing in the scheduler's parameter list."
                            : "The server could not do it (" + action + ").";
                    lblStatus.setText(action + ": FAILED");
                    JOptionPane.showMessageDialog(this, message, getTitle(), JOptionPane.ERROR_MESSAGE);
                }
            } catch (Exception e) {
                logger.error(action + " failed: " + e.getMessage(), e);
                lblStatus.setText(action + ": FAILED");
                JOptionPane.showMessageDialog(this, "The server request failed: " + e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
            }
            // Any reply that is not a successful change drops the queued steps. If taking a
            // package back from a holder fails during a delete, the delete of the package itself
            // is never sent.
            if (!changed) {
                pendingRequests.clear();
            }
            // The lists are read one after the other, and again after each change.
            if (action.equals("loadTemplate")) {
                // Sent even when the template load failed, so the other two trees still get
                // loaded.
                sendRequest("loadPackageList", new HashMap());
            } else if (action.equals("loadPackageList")) {
                sendRequest("loadUserList", new HashMap());
            } else if (changed && !pendingRequests.isEmpty()) {
                // The queued map is sent as it is. It already carries its action key, which
                // becomes the action name for the request.
                HashMap next = (HashMap) pendingRequests.remove(0);
                sendRequest((String) next.get("action"), next);
            } else if (changed) {
                // Templates are not read again after a change. Only the packages are reloaded, and
                // through the chain above, the users after them.
                sendRequest("loadPackageList", new HashMap());
            }
        }
    }

    /** A node of one of the trees. */
    private HierarchyNode newNode(String name, boolean leaf) {
        // Ids start at 1 and only grow for the lifetime of the frame, across every reload. The
        // three placeholder roots built in initComponents take 1 to 3, so the root from the first
        // reply gets 4.
        return new HierarchyNode(new PackageInfo(++nodeId, name, leaf));
    }

    /** The loadTemplate reply: a list of lists of TemplateBean (file path and template). */
    private void showTemplates(List templates) {
        // Each reply rebuilds the whole tree under a new root. The inner lists are flattened, so
        // every template is a direct leaf of the root.
        templatesRoot = newNode("Templates", false);
        for (int i = 0; i < templates.size(); i++) {
            List beans = (List) templates.get(i);
            for (int j = 0; j < beans.size(); j++) {
                TemplateBean tb = (TemplateBean) beans.get(j);
                // The label is the last path element with each _ClientConfig removed: a path
                // ending in Sales_ClientConfig.xml shows as Sales.xml.
                HierarchyNode node = newNode(new File(tb.getTempletFilePath()).getName().replaceAll("_ClientConfig", ""), true);
                ((PackageInfo) node.getUserObject()).setTemplateBean(tb);
                templatesRoot.add(node);
            }
        }
        // The old selection is gone with the old model, so the parameter rows that belonged to it
        // are cleared as well.
        treeTemplates.setModel(new DefaultTreeModel(templatesRoot));
        ((DefaultTableModel) tblParameters.getModel()).setRowCount(0);
    }

    /**
     * The loadPackageList reply: per package a map PACKAGE_ID, PACKAGE_NAME, LIST (its templates
     * as PackageBean with FileName and DisplayName).
     */
    private void showPackages(List packages) {
        // The tree has only two levels below the root: level 1 holds packages and level 2 their
        // templates. The package selection handler and the delete handler rely on level 1 being a
        // package.
        packagesRoot = newNode("Packages", false);
        for (int i = 0; i < packages.size(); i++) {
            HashMap map = (HashMap) packages.get(i);
            // An entry without a name gets no node, so its templates are not shown either.
            if (map.get("PACKAGE_NAME") == null) {
                continue;
            }
            PackageBean pb = new PackageBean();
            pb.setPackageID((String) map.get("PACKAGE_ID"));
            pb.setPackageName((String) map.get("PACKAGE_NAME"));
            HierarchyNode node = newNode(pb.getPackageName(), false);
            ((PackageInfo) node.getUserObject()).setPackageBean(pb);
            // A node joins its parent before it gets children (HierarchyNode.add copies children).
            packagesRoot.add(node);
            List templates = (List) map.get("LIST");
            // A package without LIST still gets its node, just with no template children.
            for (int j = 0; templates != null && j < templates.size(); j++) {
                PackageBean template = (PackageBean) templates.get(j);
                HierarchyNode templateNode = newNode(template.getDisplayName(), true);
                ((PackageInfo) templateNode.getUserObject()).setPackageBean(template);
                node.add(templateNode);
            }
        }
        treePackages.setModel(new DefaultTreeModel(packagesRoot));
    }

    /**
     * The loadUserList reply: per role a map ROLE_ID, ROLE_NAME, LIST; per user a map USER_ID,
     * USER_NAME, LIST (null without packages); per package of the user a map ScheduleBean,
     * PackageBean, SCHEDULER_USER_ID.
     */
    private void showUsers(List roles) {
        // Levels in this tree are fixed: 1 role, 2 user, 3 package held by that user.
        // getSelectedUserNodes and the remove, delete and schedule handlers all pick nodes by
        // these levels.
        usersRoot = newNode("Users", false);
        for (int i = 0; i < roles.size(); i++) {
            HashMap roleMap = (HashMap) roles.get(i);
            List users = (List) roleMap.get("LIST");
            // A role without LIST gets no node at all, while a role with an empty list appears
            // with no users under it.
            if (users == null) {
                continue;
            }
            HierarchyNode roleNode = newNode((String) roleMap.get("ROLE_NAME"), false);
            usersRoot.add(roleNode);
            for (int j = 0; j < users.size(); j++) {
                HashMap userMap = (HashMap) users.get(j);
                ScheduleBean user = new ScheduleBean();
                user.setUserID((String) userMap.get("USER_ID"));
                user.setUserName((String) userMap.get("USER_NAME"));
                // A user with id u1 and name Sales shows as "u1 - Sales". With no name, only the
                // id shows.
                HierarchyNode userNode = newNode(user.getUserID() + (user.getUserName() != null ? " - " + user.getUserName() : ""), false);
                ((PackageInfo) userNode.getUserObject()).setScheduleBean(user);
                roleNode.add(userNode);
                List entries = (List) userMap.get("LIST");
                // A new set is made for each user, so the same package can appear under several
                // users but only once under each.
                HashSet shown = new HashSet();
                for (int k = 0; entries != null && k < entries.size(); k++) {
                    HashMap entry = (HashMap) entries.get(k);
                    PackageBean pb = (PackageBean) entry.get("PackageBean");
                    // One row per schedule of a package: the package is shown once.
                    if (pb.getPackageName() == null || !shown.add(pb.getPackageName())) {
                        continue;
                    }
                    // The scheduled mark is only in the label. The delete handler matches on the
                    // PackageBean name, so it still finds a scheduled package.
                    HierarchyNode packageNode = newNode(pb.getPackageName() + (pb.isScheduled() ? " (scheduled)" : ""), true);
                    PackageInfo info = (PackageInfo) packageNode.getUserObject();
                    info.setPackageBean(pb);
                    // The ScheduleBean kept is the one from the first row of that package, because
                    // later rows with the same name are skipped.
                    info.setScheduleBean((ScheduleBean) entry.get("ScheduleBean"));
                    info.setScheduled(pb.isScheduled());
                    userNode.add(packageNode);
                }
            }
        }
        treeUsers.setModel(new DefaultTreeModel(usersRoot));
    }

    /** The nodes selected in the users tree at the level: 2 users, 3 packages of users. */
    private List getSelectedUserNodes(int level) {
        // Selections at other levels are dropped silently, so a mixed selection of users and
        // packages yields only the nodes at the requested level. With nothing selected, the list
        // is empty.
        List nodes = new ArrayList();
        TreePath[] paths = treeUsers.getSelectionPaths();
        for (int i = 0; paths != null && i < paths.length; i++) {
            HierarchyNode node = (HierarchyNode) paths[i].getLastPathComponent();
            if (node.getLevel() == level) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    /**
     * Tells whether a name is among the level 1 nodes of the packages tree as last loaded.
     */
    private boolean isPackage(String packageName) {
        for (int i = 0; packagesRoot != null && i < packagesRoot.getChildCount(); i++) {
            // Compares against the same text that selecting a package copies into the name field,
            // so a package picked in the tree matches. The match is exact and case-sensitive, and
            // with no packages loaded the result is false.
            if (packagesRoot.getChildAt(i).toString().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private void message(String text) {
        JOptionPane.showMessageDialog(this, text, getTitle(), JOptionPane.INFORMATION_MESSAGE);
    }

    private void treeTemplatesValueChanged(javax.swing.event.TreeSelectionEvent evt) {
        // The parameters of the selected template, to be given a value or taken from the list.
        DefaultTableModel model = (DefaultTableModel) tblParameters.getModel();
        // The table is cleared first, so a deselection or a non-leaf selection leaves it empty and
        // no rows from the previous template remain.
        model.setRowCount(0);
        // The tree's own listener runs after this one, so the node comes from the event.
        HierarchyNode node = evt.getNewLeadSelectionPath() == null ? null : (HierarchyNode) evt.getNewLeadSelectionPath().getLastPathComponent();
        if (node == null || !node.isLeaf()) {
            return;
        }
        Object template = ((PackageInfo) node.getUserObject()).getTemplateBean().getTempletObject();
        if (template instanceof ReportBean) {
            // Only ReportBean templates give rows here. Other template objects, and map values
            // that are not ParameterBean, add nothing. Rows follow the map's iteration order, and
            // each starts with an empty value.
            Iterator it = ((ReportBean) template).getReportPropertyBean().getLinkedParamMap().values().iterator();
            while (it.hasNext()) {
                Object param = it.next();
                if (param instanceof ParameterBean) {
                    model.addRow(new Object[] {((ParameterBean) param).getParamName(), ""});
                }
            }
        }
    }

    private void treePackagesValueChanged(javax.swing.event.TreeSelectionEvent evt) {
        HierarchyNode node = evt.getNewLeadSelectionPath() == null ? null : (HierarchyNode) evt.getNewLeadSelectionPath().getLastPathComponent();
        // Only a package at level 1 fills the name field. Selecting one of its templates leaves
        // the field unchanged, so Add Template goes to the package last picked or typed.
        if (node != null && node.getLevel() == 1) {
            txtPackageName.setText(node.toString());
        }
    }

    /**
     * Adds the selected template to the package named (creating the package when the name is
     * new). A parameter left empty is sent as *name: its value comes from the scheduler's
     * parameter list.
     */
    private void btnAddTemplateActionPerformed(java.awt.event.ActionEvent evt) {
        HierarchyNode node = treeTemplates.getSelectedNode();
        String packageName = txtPackageName.getText().trim();
        // A template needs to be a leaf, and the name field must hold more than blanks.
        if (node == null || !node.isLeaf() || packageName.length() == 0) {
            message("Select a template and enter the package name.");
            return;
        }
        if (tblParameters.isEditing()) {
            // Ends an edit in progress so the text being typed reaches the model before the rows
            // are read. Without this, the last value typed would be missed.
            tblParameters.getCellEditor().stopCellEditing();
        }
        HashMap parameter = new HashMap();
        for (int i = 0; i < tblParameters.getRowCount(); i++) {
            // With rows Region set to North and Year left empty, the map becomes Region to North
            // and *Year to an empty string.
            String value = tblParameters.getValueAt(i, 1).toString().trim();
            if (value.length() == 0) {
                parameter.put("*" + tblParameters.getValueAt(i, 0), "");
            } else {
                parameter.put(tblParameters.getValueAt(i, 0), value);
            }
        }
        HashMap hp = new HashMap();
        hp.put("reportName", packageName);
        hp.put("templatename", ((PackageInfo) node.getUserObject()).getTemplateBean().getTempletFilePath());
        hp.put("outfile", txtOutputFile.getText().trim());
        hp.put("parameter", parameter);
        // Decided against the packages tree as last loaded. A name not in it, or any name while
        // packages are not loaded yet, is sent as a new package.
        hp.put("newpackage", isPackage(packageName) ? "NO" : "YES");
        sendRequest("insertTemplates", hp);
    }

    /** Takes the selected package from the users who hold it, then deletes it and its template record. */
    private void btnDeletePackageActionPerformed(java.awt.event.ActionEvent evt) {
        HierarchyNode node = treePackages.getSelectedNode();
        // Only a level 1 node is a whole package. Selecting a template inside it is refused.
        if (node == null || node.getLevel() != 1) {
            message("Select a package.");
            return;
        }
        // The holders of the package are found by scanning the users tree, so the delete cannot go
        // on without it.
        if (usersRoot == null) {
            message("The users are not loaded yet. Press Refresh and try again.");
            return;
        }
        if (JOptionPane.showConfirmDialog(this, "Delete the package " + node + "?", getTitle(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // The users who hold the package give it back first: the next new package takes its id.
            for (Enumeration nodes = usersRoot.depthFirstEnumeration(); nodes.hasMoreElements();) {
                HierarchyNode held = (HierarchyNode) nodes.nextElement();
                // Level 3 nodes are the packages users hold. They are matched by the PackageBean
                // name, not by the label, which may carry the scheduled mark.
                if (held.getLevel() == 3 && node.toString().equals(((PackageInfo) held.getUserObject()).getPackageBean().getPackageName())) {
                    HashMap take = new HashMap();
                    take.put("action", "deletePackages");
                    // The holder's id comes from the parent node at level 2, which carries the
                    // user's ScheduleBean.
                    take.put("userID", ((PackageInfo) ((HierarchyNode) held.getParent()).getUserObject()).getScheduleBean().getUserID());
                    take.put("packageName", node.toString());
                    pendingRequests.add(take);
                }
            }
            HashMap hp = new HashMap();
            hp.put("action", "deleteTemplatesAndPackages");
            hp.put("whereCondition", node.toString());
            // The delete itself goes last. If the package is held by two users, the queue is: take
            // from the first, take from the second, then delete.
            pendingRequests.add(hp);
            // Only the first request is sent here. update sends each next one after a SUCCESS
            // reply and reloads the lists once the queue is empty.
            HashMap first = (HashMap) pendingRequests.remove(0);
            sendRequest((String) first.get("action"), first);
        }
    }

    /** Gives the package named to the users selected in the users tree. */
    private void btnAssignActionPerformed(java.awt.event.ActionEvent evt) {
        String packageName = txtPackageName.getText().trim();
        List users = getSelectedUserNodes(2);
        // The name must match a loaded package exactly, and at least one level 2 user must be
        // selected. Selected roles or packages are ignored.
        if (!isPackage(packageName) || users.size() == 0) {
            message("Select a package and the users to give it to.");
            return;
        }
        ClientContext context = ClientContext.getInstance();
        HashMap hp = new HashMap();
        hp.put("packageName", packageName);
        // The server counts from USER0 up to and including userCount.
        hp.put("userCount", String.valueOf(users.size() - 1));
        // Three users selected give USER0 to USER2 and a userCount of 2.
        for (int i = 0; i < users.size(); i++) {
            PackageInfo info = (PackageInfo) ((HierarchyNode) users.get(i)).getUserObject();
            hp.put("USER" + i, info.getScheduleBean().getUserID());
        }
        // The id and role of the signed-in user are sent along with the package and the chosen
        // users.
        hp.put("schedulerUserID", context.getUserID());
        hp.put("schedulerRoleName", context.getRoleName());
        sendRequest("insertPackages", hp);
    }

    /** Takes the selected package (or, for a selected user, all packages) back from the user. */
    private void btnRemoveActionPerformed(java.awt.event.ActionEvent evt) {
        HierarchyNode node = treeUsers.getSelectedNode();
        // Roles at level 1 and the root are refused. Only a user or a package held by a user can
        // be taken from.
        if (node == null || node.getLevel() < 2) {
            message("Select a package of a user, or a user.");
            return;
        }
        HashMap hp = new HashMap();
        // A package node takes that package from its parent user. A user node sends an empty
        // package name, which the confirmation text presents as all of that user's packages.
        if (node.getLevel() == 3) {
            hp.put("userID", ((PackageInfo) ((HierarchyNode) node.getParent()).getUserObject()).getScheduleBean().getUserID());
            hp.put("packageName", ((PackageInfo) node.getUserObject()).getPackageBean().getPackageName());
        } else {
            hp.put("userID", ((PackageInfo) node.getUserObject()).getScheduleBean().getUserID());
            hp.put("packageName", "");
        }
        // Nothing is sent unless the user confirms.
        if (JOptionPane.showConfirmDialog(this, "Take " + (node.getLevel() == 3 ? "the package " + hp.get("packageName") : "all packages")
                + " from the user " + hp.get("userID") + "?", getTitle(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            sendRequest("deletePackages", hp);
        }
    }

    /** Schedules the packages of users selected in the users tree at the time chosen. */
    private void btnScheduleActionPerformed(java.awt.event.ActionEvent evt) {
        // Only packages held by users, at level 3, are scheduled. Users or roles in the same
        // selection are ignored.
        List packages = getSelectedUserNodes(3);
        if (packages.size() == 0) {
            message("Select the packages of users to schedule.");
            return;
        }
        String hour = cboHour.getSelectedItem().toString();
        String roleName = ClientContext.getInstance().getRoleName();
        // As in the Schedule Task screen, only administrators' schedules start active.
        String status = Constants.ROLE_ADMIN.equalsIgnoreCase(roleName) || Constants.ROLE_SUPERADMIN.equalsIgnoreCase(roleName)
                ? "ACTIVE" : "INACTIVE";
        HashMap hp = new HashMap();
        // The server counts from SCHEDULEID0 up to and including scheduleCount.
        hp.put("scheduleCount", String.valueOf(packages.size() - 1));
        // Each selected package becomes its own map under SCHEDULEID plus its index, and all of
        // them go in one insertScheduler request.
        for (int i = 0; i < packages.size(); i++) {
            HierarchyNode node = (HierarchyNode) packages.get(i);
            HashMap schedule = new HashMap();
            schedule.put("reportname", ((PackageInfo) node.getUserObject()).getPackageBean().getPackageName());
            // The user is the parent node at level 2 of the selected package.
            schedule.put("userID", ((PackageInfo) ((HierarchyNode) node.getParent()).getUserObject()).getScheduleBean().getUserID());
            // Seconds are always 0, and month and year always match every value.
            schedule.put("second", "0");
            schedule.put("minute", cboMinute.getSelectedItem().toString());
            // Selecting All for the hour sends the wildcard, so the schedule runs every hour at
            // the chosen minute.
            schedule.put("hour", hour.equalsIgnoreCase("All") ? "*" : hour);
            // Weekly sends the weekday index (0 Sunday), monthly the two-digit day of the month.
            schedule.put("dayofweek", cboFrequency.getSelectedIndex() == 1 ? String.valueOf(cboDay.getSelectedIndex()) : "*");
            // Weekly on Tuesday at 6:30 sends hour 6, minute 30, dayofweek 2 and dayofmonth *.
            // Daily sends * for both day fields. Monthly on the 5th sends dayofmonth 05.
            schedule.put("dayofmonth", cboFrequency.getSelectedIndex() == 2 ? cboDay.getSelectedItem().toString() : "*");
            schedule.put("month", "*");
            schedule.put("year", "*");
            // Every schedule names the same task class, the one the Schedule Task screen sends.
            schedule.put("task", SCHEDULE_TASK);
            schedule.put("status", status);
            schedule.put("reportOn", "");
            // Each dispatch flag is sent as YES or NO from its check box.
            schedule.put("dispatchArchive", chkArchive.isSelected() ? "YES" : "NO");
            schedule.put("dispatchMail", chkMail.isSelected() ? "YES" : "NO");
            schedule.put("dispatchPrint", chkPrint.isSelected() ? "YES" : "NO");
            hp.put("SCHEDULEID" + i, schedule);
        }
        // All schedules go in one request, so update sees a single SUCCESS or failure for the
        // whole batch.
        sendRequest("insertScheduler", hp);
    }

    private void cboFrequencyActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 0 is Daily, 1 is Weekly and 2 is Monthly, matching the model set in initComponents
        // and the indexes the schedule handler tests.
        if (cboFrequency.getSelectedIndex() == 1) {
            // Sunday comes first so that the index sent as dayofweek is 0 for Sunday.
            cboDay.setModel(new DefaultComboBoxModel(new String[] {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}));
        } else if (cboFrequency.getSelectedIndex() == 2) {
            String[] days = new String[31];
            for (int i = 0; i < days.length; i++) {
                // Gives two digits: i = 0 becomes 01, i = 8 becomes 09, i = 9 becomes 10, up to
                // 31.
                days[i] = (i < 9 ? "0" : "") + (i + 1);
            }
            // A model built from an array selects its first item, so Monthly starts on 01 and
            // Weekly on Sunday. Scheduling then reads a selected day.
            cboDay.setModel(new DefaultComboBoxModel(days));
        } else {
            cboDay.setModel(new DefaultComboBoxModel());
        }
        // The day list is disabled for Daily, where the schedule handler sends * for both day
        // fields anyway.
        cboDay.setEnabled(cboFrequency.getSelectedIndex() > 0);
    }

    private void formInternalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
        // Runs for the frame's close box and for the Close button, whose dispose also fires the
        // closed event. The panel the caller hid is shown again either way.
        if (parent != null) {
            parent.setVisible(true);
        }
    }

    /** This method is called from within the constructor to initialize the form. */
    private void initComponents() {
        // Builds the form: the three trees in a row at the center, and below them the package
        // panel, the schedule panel, and the status line with Refresh and Close.
        GridBagConstraints gridBagConstraints;

        panTrees = new javax.swing.JPanel();
        scrTemplates = new javax.swing.JScrollPane();
        // Each tree starts with a placeholder root built by newNode. The first load reply replaces
        // it.
        treeTemplates = new DnDJTree(newNode("Templates", false));
        scrPackages = new javax.swing.JScrollPane();
        treePackages = new DnDJTree(newNode("Packages", false));
        scrUsers = new javax.swing.JScrollPane();
        treeUsers = new DnDJTree(newNode("Users", false));
        panBottom = new javax.swing.JPanel();
        panPackage = new javax.swing.JPanel();
        lblPackageName = new javax.swing.JLabel();
        txtPackageName = new javax.swing.JTextField();
        lblOutputFile = new javax.swing.JLabel();
        txtOutputFile = new javax.swing.JTextField();
        scrParameters = new javax.swing.JScrollPane();
        tblParameters = new javax.swing.JTable();
        panPackageButtons = new javax.swing.JPanel();
        btnAddTemplate = new javax.swing.JButton();
        btnDeletePackage = new javax.swing.JButton();
        btnAssign = new javax.swing.JButton();
        btnRemove = new javax.swing.JButton();
        panSchedule = new javax.swing.JPanel();
        lblFrequency = new javax.swing.JLabel();
        cboFrequency = new javax.swing.JComboBox();
        cboDay = new javax.swing.JComboBox();
        lblHour = new javax.swing.JLabel();
        cboHour = new javax.swing.JComboBox();
        lblMinute = new javax.swing.JLabel();
        cboMinute = new javax.swing.JComboBox();
        chkArchive = new javax.swing.JCheckBox();
        chkMail = new javax.swing.JCheckBox();
        chkPrint = new javax.swing.JCheckBox();
        btnSchedule = new javax.swing.JButton();
        panButtons = new javax.swing.JPanel();
        lblStatus = new javax.swing.JLabel();
        btnRefresh = new javax.swing.JButton();
        btnClose = new javax.swing.JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("Report Packager and Scheduler");
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosed(evt);
            }
        });

        // One row of three equal columns, with a 4 pixel gap between the trees.
        panTrees.setLayout(new java.awt.GridLayout(1, 3, 4, 0));

        scrTemplates.setBorder(new TitledBorder(null, "Templates", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        treeTemplates.setFont(new Font("Tahoma", Font.PLAIN, 11));
        treeTemplates.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {
                treeTemplatesValueChanged(evt);
            }
        });
        scrTemplates.setViewportView(treeTemplates);
        panTrees.add(scrTemplates);

        scrPackages.setBorder(new TitledBorder(null, "Packages", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        treePackages.setFont(new Font("Tahoma", Font.PLAIN, 11));
        treePackages.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {
                treePackagesValueChanged(evt);
            }
        });
        scrPackages.setViewportView(treePackages);
        panTrees.add(scrPackages);

        scrUsers.setBorder(new TitledBorder(null, "Users (select several with Ctrl)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        treeUsers.setFont(new Font("Tahoma", Font.PLAIN, 11));
        scrUsers.setViewportView(treeUsers);
        panTrees.add(scrUsers);

        getContentPane().add(panTrees, java.awt.BorderLayout.CENTER);

        panBottom.setLayout(new GridBagLayout());

        panPackage.setLayout(new GridBagLayout());
        panPackage.setBorder(new TitledBorder(null, "Package", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        lblPackageName.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblPackageName.setText("Package Name");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(2, 4, 2, 4);
        panPackage.add(lblPackageName, gridBagConstraints);

        txtPackageName.setFont(new Font("Tahoma", Font.PLAIN, 11));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 4, 2, 4);
        panPackage.add(txtPackageName, gridBagConstraints);

        lblOutputFile.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblOutputFile.setText("Output File");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(2, 4, 2, 4);
        panPackage.add(lblOutputFile, gridBagConstraints);

        txtOutputFile.setFont(new Font("Tahoma", Font.PLAIN, 11));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 4, 2, 4);
        panPackage.add(txtOutputFile, gridBagConstraints);

        tblParameters.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // Only the value column can be edited. The add handler uses the names in column 0 as keys,
        // with a star in front when the value is left empty.
        tblParameters.setModel(new DefaultTableModel(new Object[][] {}, new String[] {"Parameter", "Value (empty: from the parameter list)"}) {
            public boolean isCellEditable(int row, int column) {
                return column == 1;
            }
        });
        scrParameters.setPreferredSize(new java.awt.Dimension(300, 70));
        scrParameters.setViewportView(tblParameters);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(2, 4, 2, 4);
        panPackage.add(scrParameters, gridBagConstraints);

        btnAddTemplate.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnAddTemplate.setText("Add Template");
        btnAddTemplate.setToolTipText("Add the selected template to the package");
        btnAddTemplate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAddTemplateActionPerformed(evt);
            }
        });
        panPackageButtons.add(btnAddTemplate);

        btnDeletePackage.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnDeletePackage.setText("Delete Package");
        btnDeletePackage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDeletePackageActionPerformed(evt);
            }
        });
        panPackageButtons.add(btnDeletePackage);

        btnAssign.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnAssign.setText("Give to Users");
        btnAssign.setToolTipText("Give the package to the users selected");
        btnAssign.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAssignActionPerformed(evt);
            }
        });
        panPackageButtons.add(btnAssign);

        btnRemove.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnRemove.setText("Take from User");
        btnRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRemoveActionPerformed(evt);
            }
        });
        panPackageButtons.add(btnRemove);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        panPackage.add(panPackageButtons, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        panBottom.add(panPackage, gridBagConstraints);

        panSchedule.setBorder(new TitledBorder(null, "Schedule the packages of users selected", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        lblFrequency.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblFrequency.setText("Run");
        panSchedule.add(lblFrequency);
        cboFrequency.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // The order of these items gives the indexes 0, 1 and 2 that the frequency and schedule
        // handlers rely on.
        cboFrequency.setModel(new DefaultComboBoxModel(new String[] {"Daily", "Weekly", "Monthly"}));
        cboFrequency.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cboFrequencyActionPerformed(evt);
            }
        });
        panSchedule.add(cboFrequency);
        cboDay.setFont(new Font("Tahoma", Font.PLAIN, 11));
        cboDay.setPrototypeDisplayValue("Wednesday");
        // Starts disabled and empty because Daily is selected first. The frequency handler fills
        // and enables it for Weekly or Monthly.
        cboDay.setEnabled(false);
        panSchedule.add(cboDay);
        lblHour.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblHour.setText("Hour");
        panSchedule.add(lblHour);
        cboHour.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // Hours 0 to 23, then All. The schedule handler sends All as the wildcard.
        cboHour.setModel(new DefaultComboBoxModel(new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "All"}));
        panSchedule.add(cboHour);
        lblMinute.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblMinute.setText("Min");
        panSchedule.add(lblMinute);
        cboMinute.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // Only quarter hours can be chosen. The chosen value is sent as the minute text.
        cboMinute.setModel(new DefaultComboBoxModel(new String[] {"0", "15", "30", "45"}));
        panSchedule.add(cboMinute);
        chkArchive.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // Archive starts checked, while Mail and Print start unchecked.
        chkArchive.setSelected(true);
        chkArchive.setText("Archive");
        panSchedule.add(chkArchive);
        chkMail.setFont(new Font("Tahoma", Font.PLAIN, 11));
        chkMail.setText("Mail");
        panSchedule.add(chkMail);
        chkPrint.setFont(new Font("Tahoma", Font.PLAIN, 11));
        chkPrint.setText("Print");
        panSchedule.add(chkPrint);
        btnSchedule.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnSchedule.setText("Schedule");
        btnSchedule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnScheduleActionPerformed(evt);
            }
        });
        panSchedule.add(btnSchedule);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        panBottom.add(panSchedule, gridBagConstraints);

        panButtons.setLayout(new GridBagLayout());
        lblStatus.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblStatus.setText(" ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 4, 2, 4);
        panButtons.add(lblStatus, gridBagConstraints);

        btnRefresh.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnRefresh.setText("Refresh");
        btnRefresh.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Runs the whole load chain again from templates, which also clears the parameter
                // rows.
                loadLists();
            }
        });
        panButtons.add(btnRefresh, new GridBagConstraints());

        btnClose.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnClose.setText("Close");
        btnClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // dispose fires the closed event, so the listener above shows the caller's panel
                // again.
                dispose();
            }
        });
        panButtons.add(btnClose, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        panBottom.add(panButtons, gridBagConstraints);

        getContentPane().add(panBottom, java.awt.BorderLayout.SOUTH);

        // Places the frame at the top left of its container at 700 by 600 pixels.
        setBounds(0, 0, 700, 600);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnAddTemplate;
    private javax.swing.JButton btnAssign;
    private javax.swing.JButton btnClose;
    private javax.swing.JButton btnDeletePackage;
    private javax.swing.JButton btnRefresh;
    private javax.swing.JButton btnRemove;
    private javax.swing.JButton btnSchedule;
    private javax.swing.JComboBox cboDay;
    private javax.swing.JComboBox cboFrequency;
    private javax.swing.JComboBox cboHour;
    private javax.swing.JComboBox cboMinute;
    private javax.swing.JCheckBox chkArchive;
    private javax.swing.JCheckBox chkMail;
    private javax.swing.JCheckBox chkPrint;
    private javax.swing.JLabel lblFrequency;
    private javax.swing.JLabel lblHour;
    private javax.swing.JLabel lblMinute;
    private javax.swing.JLabel lblOutputFile;
    private javax.swing.JLabel lblPackageName;
    private javax.swing.JLabel lblStatus;
    private javax.swing.JPanel panBottom;
    private javax.swing.JPanel panButtons;
    private javax.swing.JPanel panPackage;
    private javax.swing.JPanel panPackageButtons;
    private javax.swing.JPanel panSchedule;
    private javax.swing.JPanel panTrees;
    private javax.swing.JScrollPane scrPackages;
    private javax.swing.JScrollPane scrParameters;
    private javax.swing.JScrollPane scrTemplates;
    private javax.swing.JScrollPane scrUsers;
    private javax.swing.JTable tblParameters;
    private javax.swing.JTextField txtOutputFile;
    private javax.swing.JTextField txtPackageName;
    /**
     * The add, delete and remove handlers read single selections through getSelectedNode, while
     * the assign and schedule handlers read all selection paths of the users tree.
     */
    private DnDJTree treePackages;
    private DnDJTree treeTemplates;
    private DnDJTree treeUsers;
    // End of variables declaration
}

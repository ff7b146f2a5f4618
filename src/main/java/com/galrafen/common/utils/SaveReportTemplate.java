/*
 * Saves and loads report templates and server configurations as serialized Java objects in a
 * folder tree under the FileServer directory beneath the IIE_HOME environment variable, and reads
 * package, user and schedule groupings from a database. The constructor takes the template bean,
 * config name, server config and client context from a parameter map. saveTemplate, isExists and
 * both getReportTemplates methods get their folder from getTemplateFilePath, which casts that
 * context to ClientContext. Saved files are named by the config name plus a _ServerConfig or
 * _ClientConfig suffix, and the readers tell the two kinds apart by that suffix. The list methods
 * each open their own connection through getConnection and group sorted rows into nested maps
 * under keys such as PACKAGE_ID, USER and LIST.
 */
package com.galrafen.common.utils;

import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.iie.security.IIEPrincipal;
import com.galrafen.iie.ui.IIEServerConfig;
import com.galrafen.iie.utils.DataConnect;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.iie.utils.UNGStringTokenizer;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.util.ReportTemplet;
import com.galrafen.rep.ui.util.reportpackaging.PackageBean;
import com.galrafen.rep.ui.util.reportpackaging.ScheduleBean;
import com.galrafen.rep.ui.util.reportpackaging.TemplateBean;
import com.galrafen.rep.util.Constants;
import com.galrafen.reporttool.bean.ReportBean;
import com.galrafen.reporttool.util.RnWReportTemplate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SaveReportTemplate {
    /**
     * Base name of the saved file, taken from the serverConfigName parameter; saveTemplate and
     * isExists append a _ServerConfig or _ClientConfig suffix to it.
     */
    private String fileName;

    /**
     * Object written in client mode, taken from the reportTemplet key even though it is typed as
     * ReportBean; a value of another type makes the constructor's cast fail into its catch.
     */
    private ReportBean reportBean;

    private ReportTemplet reportTemplet;

    /**
     * Object written in server mode; the constructor stamps the config name into it as soon as it
     * is set.
     */
    private IIEServerConfig serverConfig;

    private ClientContext clcon;

    /**
     * Taken from the clcon key and cast to ClientContext wherever a path is built; when it is
     * null, saving, existence checks and template reads all stop early with false or null.
     */
    private Object context;

    /**
     * Root node labelled Templates; getAllReportTemplates only enables children on it and tests it
     * for null.
     */
    private HierarchyNode filetreenode = null;

    /**
     * Stream for /repAppServer.properties, closed in the constructor right after loading;
     * afterwards only its null-ness matters, as the flag getLoadedProperties checks.
     */
    private InputStream in;

    private Properties property;

    /**
     * Replaced for every row in getPackageList, so after a call it holds only the last row's
     * parameter pairs other than " templateObject".
     */
    HashMap parameterHash;

    /**
     * Receives only the " templateObject" pair; the key must carry its leading space to match, as
     * parameters after the first do after comma splitting.
     */
    HashMap parameterHashObject;

    /**
     * Only the text "true", in any case, selects the shared General folder in getTemplateFilePath;
     * every other value, including the empty default, selects the per-user folder.
     */
    private String strAllUsers = "";

    /**
     * Replaced for every template file in putFileToNode, so after a walk it holds only the
     * ParameterBeans of the last file read.
     */
    private ArrayList parameterBeanArrayList = null;

    private static final String IIE_ROOT_VARIABLE = "IIE_HOME";

    EnvironmentVariables env = new EnvironmentVariables();

    /**
     * Computed once per instance. When IIE_HOME is unset, string concatenation turns the null into
     * the text "null", so the root becomes a relative folder named nullFileServer after the
     * separator.
     */
    String envStr = (String) env.get(IIE_ROOT_VARIABLE)
            + File.separator + "FileServer";

    /**
     * Sets the template bean for saving templates to filesystem
     */
    public SaveReportTemplate(Map params) {
        // Fields are assigned in order, so an exception at any step leaves the later fields null
        // and is only printed; callers get an object that then fails its null checks.
        try {
            // The value is converted with toString, so both a Boolean and a String work for the
            // later case-insensitive "true" test.
            if (params.get("isAllUsers") != null) {
                strAllUsers = params.get("isAllUsers").toString();
            }
            filetreenode = new HierarchyNode(new ReportInfo(123123L,
                    "Templates", false));
            in = this.getClass().getResourceAsStream(
                    "/repAppServer.properties");
            property = new Properties();
            // Properties.load throws NullPointerException when the resource is missing, so in
            // stays null, getLoadedProperties reports false, and no parameter below is read.
            property.load(in);
            in.close();
            
            // containsKey is used, so a key present with a null value still assigns null.
            if (params.containsKey("reportTemplet")) {
                this.reportBean = (ReportBean) params.get("reportTemplet");
            }
            // Read before serverConfig so that setServerConfigName below receives the name;
            // without the key the name stamped into the config is null.
            if (params.containsKey("serverConfigName")) {
                this.fileName = (String) params.get("serverConfigName");
            }
            if (params.containsKey("serverConfig")) {
                this.serverConfig = (IIEServerConfig) params
                        .get("serverConfig");
                this.serverConfig.setServerConfigName(fileName);
            }
            // The context comes from the clcon key.
            if (params.containsKey("clcon")) {
                this.context = params.get("clcon");
            }
        } catch (Exception e) {
            System.out.println("error calling savereport template");
            e.printStackTrace();

        }

    }

    /**
     * Saves the Template Bean into a file in filesystem
     * @return boolean True if the template has been saved, False, otherwise
     */
    public boolean saveTemplate(boolean isServerConfig) {
        // Stays false on every early return and on any exception; it is set to true only after the
        // try and finally have completed normally.
        boolean result = false;
        ObjectOutputStream oos = null;

        try {
            // Stops at once when the properties resource was not found at construction.
            if (!getLoadedProperties())
                return false;

            String path = "";

            if (context == null) {
                System.out.println("Error : Context is Empty-->" + context);
                return false;
            }

            // The folder depends on strAllUsers, the mode and the context's report type.
            path = getTemplateFilePath(isServerConfig, context);
            //Creation of ReportTemplates Folder Object
            File file = new File(path);

            // A missing folder is created with all its parents; if mkdirs fails nothing is written
            // and false is returned.
            if (!file.exists()) {
                // If Template Does not exists Creating New Folder
                if (!file.mkdirs())
                    return result;
            }

            // For name sales in server mode this gives <folder>/sales_ServerConfig; in client mode
            // <folder>/sales_ClientConfig.
            path += File.separatorChar + fileName;
            if (isServerConfig) {
                path += "_ServerConfig";
            } else {
                path += "_ClientConfig";
            }

            System.out.println("Path:"+path);
            File target = new File(path);
            // Canonical paths are compared, so a name containing parent-directory steps such as
            // ../ that lands outside the template folder is refused before any file is opened.
            if (!isWithinFolder(file, target)) {
                return result;
            }
            // In client mode a missing bean is caught here, before FileOutputStream would create
            // or truncate the target.
            if (!isServerConfig && reportBean == null) {
                System.out.println("Report Template is null in Save ReportTemplate");
                return result;
            }
            // FileOutputStream replaces any existing file of the same name, so saving under an
            // existing name overwrites it.
            oos = new ObjectOutputStream(new FileOutputStream(target));
            if (!isServerConfig) {
                //Writting the Template in File
                if (reportBean != null) {
                    oos.writeObject(reportBean);
                } else {
                    System.out.println("Report Template is null in Save ReportTemplate");
                }
            } else {
                //Writting the Template in File
                if (serverConfig == null) {
                    System.out.println("Error : Template is Empty");
                    return result;
                }
                // The config is serialized whole, so its class must be Serializable or writeObject
                // throws into the catch below.
                oos.writeObject(serverConfig);
            }
        } catch (Exception ex) {
            // Serialization or I/O failures return false; the finally block still closes the
            // stream.
            ex.printStackTrace();
            return result;
        } finally {
            // Runs on every exit from the try, including the returns inside it, so the output file
            // is always closed once opened.
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ioex) {
                    ioex.printStackTrace();
                }
            }
        }
        result = true;
        return result;
    }

    /**
     * Non-shared example: group G1, role R and user u in client mode give
     * <envStr>/G1Ru/ReportTemplates/Clientside; report type H then appends /Header. The context
     * must be a ClientContext in both branches, because the report type is always read from it.
     */
    public String getTemplateFilePath(boolean isServerConfig, Object context) {
        String path = "";
        // Shared mode ignores the group, role and user and uses General for everyone.
        if (strAllUsers.equalsIgnoreCase("true")) {
            if (!isServerConfig) {
                path = envStr + File.separatorChar
                        + "General" + File.separatorChar + "ReportTemplates" + File.separatorChar
                        + "Clientside";
            } else {
                path = envStr + File.separatorChar
                        + "General" + File.separatorChar + "ReportTemplates" + File.separatorChar
                        + "Serverside";
            }
        } else {
            // Group id, role name and user id are joined with no separator into one folder name,
            // the same key getAllReportTemplates matches against top-level folders.
            if (!isServerConfig) {
                path = envStr + File.separatorChar
                        + ((ClientContext) context).getGroupID()
                        + ((ClientContext) context).getRoleName()
                        + ((ClientContext) context).getUserID()
                        + File.separatorChar + "ReportTemplates"
                        + File.separatorChar + "Clientside";
            } else {
                //Server side appends Serverside path
                path = envStr + File.separatorChar
                        + ((ClientContext) context).getGroupID()
                        + ((ClientContext) context).getRoleName()
                        + ((ClientContext) context).getUserID()
                        + File.separatorChar + "ReportTemplates"
                        + File.separatorChar + "Serverside";
            }
        }

        //Seperator for Header
        String strReportType = ((ClientContext) context).getReportType();
        if (strReportType != null
                && ((!strReportType.equals("I"))
                && (strReportType.length() != 0))) {
            if (strReportType.equals("H")) {
                strReportType = "Header";
            } else {
                strReportType = "Footer";
            }
            path = path + File.separatorChar + strReportType;
        }
        System.out.println(path);
        return path;
    }

    /**
     * Returns the property information
     * @return boolean True if Call has been successfully made, False, otherwise
     */
    public boolean getLoadedProperties() {
        // Only checks that the properties resource was found at construction; nothing is reloaded
        // here.
        boolean result = false;
        try {
            if (in == null) {
                System.out.println("InputStream is null");
            } else {
                result = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the templet information
     * @return ArrayList List of Templates
     */
    public ArrayList getReportTemplates(boolean isServerConfig,
            String strReportName) {
        // Reads the templates whose file name, up to the last underscore, equals strReportName
        // exactly; a file sales_ClientConfig yields the name sales.
        ObjectInputStream ois;
        // Returned even when some files fail, so callers get whatever was read before an error.
        ArrayList reportTemplates = new ArrayList();
        System.out.println("Into Get reportTemplates()");
        try {
            // The result is ignored, so a missing properties resource does not stop reading.
            getLoadedProperties();
            String path = "";

            // Returns null rather than an empty list when there is no context or the folder cannot
            // be created, so callers must handle both.
            if (context == null) {
                System.out.println("Error : Context is Empty");
                return null;
            }

            path = getTemplateFilePath(isServerConfig, context);

            //Creation of ReportTemplates Folder Object
            File file = new File(path);

            // Reading also creates the folder if absent, after which the list is simply empty.
            if (!file.exists()) {
                // If Template Does not exists Creating New Folder
                if (!file.mkdirs())
                    return null;
            }

            // listFiles returns null when the path is not a readable directory, which is handled
            // below by returning the empty list.
            File files[] = file.listFiles();
            String strTmp = "";
            if (files != null) {
                for (int fileNum = 0; fileNum < files.length; fileNum++) {
                    strTmp = files[fileNum].toString();
                    // The underscore test runs on the full path string, not just the file name.
                    if (strTmp.indexOf("_") > 0) {
                        strTmp = strTmp.substring(strTmp.lastIndexOf(File.separator) + 1,
                                strTmp.lastIndexOf("_"));
                        // The match is case-sensitive and exact.
                        if (strReportName.equals(strTmp)) {
                            FileInputStream filestream = null;
                            // Client mode opens any file without _ServerConfig in its path,
                            // including _ClientConfig files; server mode opens only files
                            // containing it.
                            if (!isServerConfig) {
                                if (files[fileNum].toString().indexOf(
                                        "_ServerConfig") == -1)
                                    filestream = new FileInputStream(new File(
                                            files[fileNum].toString()));
                            } else {
                                if (files[fileNum].toString().indexOf(
                                        "_ServerConfig") != -1)
                                    filestream = new FileInputStream(new File(
                                            files[fileNum].toString()));
                            }
                            // Reset each time so a stream from an earlier file is never reused.
                            ois = null;
                            // The ObjectInputStream constructor reads the stream header outside
                            // the inner try, so a file that is not a serialized stream throws to
                            // the outer catch, which ends the scan with the templates gathered so
                            // far.
                            if (filestream != null)
                                ois = new ObjectInputStream(filestream);
                            Object reporttemplate = null;
                            try {
                                if (ois != null) {
                                    // The casts check the object type; a file holding another type
                                    // throws ClassCastException, which the inner catch reports
                                    // before moving on to the next file.
                                    if (!isServerConfig)
                                        reporttemplate = (ReportBean) ois.readObject();
                                    else
                                        reporttemplate = (IIEServerConfig) ois.readObject();
                                }
                                if (reporttemplate != null) {
                                    reportTemplates.add(reporttemplate);
                                }
                            } catch (Exception e) {
                                System.out
                                        .println("Report is not matching the template");
                            } finally {
                                // Closing the file stream releases the file even when
                                // deserialization failed; the ObjectInputStream is not closed on
                                // its own.
                                if (filestream != null)
                                    filestream.close();
                            }
                        }
                    }
                }
            } else {
                // No directory listing gives an empty list rather than null.
                return reportTemplates;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return reportTemplates;
    }

    /**
     * Returns the templet information
     * @return ArrayList List of Templates
     */
    public ArrayList getReportTemplates(boolean isServerConfig) {
        // Same folder and suffix filter as the named overload, but every matching file in the
        // folder is taken.
        ObjectInputStream ois;
        ArrayList reportTemplates = new ArrayList();
        System.out.println("Into Get reportTemplates()");
        try {
            getLoadedProperties();
            String path = "";

            if (context == null) {
                System.out.println("Error : Context is Empty");
                return null;
            }

            path = getTemplateFilePath(isServerConfig, context);

            //Creation of ReportTemplates Folder Object
            File file = new File(path);

            if (!file.exists()) {
                // If Template Does not exists Creating New Folder
                if (!file.mkdirs())
                    return null;
            }

            File files[] = file.listFiles();

            if (files != null) {
                for (int fileNum = 0; fileNum < files.length; fileNum++) {
                    FileInputStream filestream = null;
                    if (!isServerConfig) {
                        // Client mode skips _ServerConfig files; server mode takes only them.
                        if (files[fileNum].toString().indexOf("_ServerConfig") == -1)
                            filestream = new FileInputStream(new File(
                                files[fileNum].toString()));
                    } else {
                        if (files[fileNum].toString().indexOf("_ServerConfig") != -1)
                            filestream = new FileInputStream(new File(
                                files[fileNum].toString()));
                    }
                    ois = null;
                    // The header is read here, outside the inner try, so a file that is not a
                    // serialized stream throws to the outer catch and ends the whole scan with the
                    // templates gathered so far.
                    if (filestream != null)
                        ois = new ObjectInputStream(filestream);
                    Object reporttemplate = null;
                    try {
                        if (ois != null) {
                            if (!isServerConfig)
                                reporttemplate = (ReportBean) ois.readObject();
                            else  {
                                // When the context's load flag is false, server mode returns
                                // display names instead of objects: monthly_ServerConfig becomes
                                // the String monthly, and readObject is never called.
                                if(!((ClientContext) context).isLoadObject()) {
                                    String strReportType = ((ClientContext) context).getReportType();
                                    if ((strReportType.equals("F"))) {
                                        strReportType = "Footer";
                                    } else {
                                        strReportType = "Header";
                                    }
                                    String strFileName = files[fileNum].toString();
                                    strFileName = strFileName.substring(strFileName.lastIndexOf(File.separator) + 1);
                                    // replaceAll takes a regex, but this pattern has no special
                                    // characters, so every literal _ServerConfig in the name is
                                    // removed.
                                    strFileName = strFileName.replaceAll("_ServerConfig", "");
                                    reporttemplate = strFileName;
                                } else {
                                    // With the load flag set, the full IIEServerConfig is
                                    // deserialized and returned.
                                    reporttemplate = (IIEServerConfig) ois.readObject();
                                }
                            }
                        }
                        // The list can mix types only across calls; within one call it holds
                        // ReportBeans, IIEServerConfigs or Strings depending on the mode and flag.
                        if (reporttemplate != null) {
                            reportTemplates.add(reporttemplate);
                        }
                    } catch (Exception e) {
                        System.out
                                .println("Report is not matching the template");
                    } finally {
                        // The file stream is closed for every opened file, whether reading
                        // succeeded or not.
                        if (filestream != null)
                            filestream.close();
                    }
                }
            } else {
                return reportTemplates;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return reportTemplates;
    }

    /**
     * Lists every template file under the principal's own top-level folder, as one-item lists of
     * TemplateBean built by putFileToNode.
     */
    public ArrayList getAllReportTemplates(IIEPrincipal principal) {
        // Built the same way as the per-user folder name in getTemplateFilePath, so it matches
        // that folder.
        String principalDetails = principal.getGroupID()
                + principal.getRoleName() + principal.getUserId();

        ArrayList reportTemplates = new ArrayList();
        try {
            // Only logged; a missing properties resource does not stop the listing.
            if (in == null) {
                System.out.println("InputStream is null");
            } else {
                System.out.println("InputStream Created");
            }

            String path = "";

            // The context is only tested for null here; the search starts at the FileServer root,
            // not at the per-user path.
            if (context != null) {
                path = envStr;
                //Creation of ReportTemplates Folder Object
                File file = new File(path);

                if (!file.exists()) {
                    // If Template Does not exists Creating New Folder
                    if (!file.mkdirs())
                        return null;
                }

                //Get all userdetails Directory
                File files[] = file.listFiles();
                filetreenode.setAllowsChildren(true);
                int i = 0;
                // Top-level folder names are compared case-insensitively, so a folder differing
                // only in case from the principal key is also walked.
                for (; i < files.length; i++) {
                    String userDirectory = files[i].getName();
                    if (userDirectory.equalsIgnoreCase(principalDetails)) {
                        // Passed as null; putFileToNode makes a new TemplateBean for each file.
                        TemplateBean tb = null;
                        putFileToNode(files[i].listFiles(), principalDetails,
                                tb, reportTemplates);
                    }
                }
            } else {
                System.out.println("Error : ClientContext is Empty");
                return null;
            }

            if (filetreenode != null)
                System.out.println("Report templates Tree is :"
                        + reportTemplates);
            else
                System.out.println("NUll");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return reportTemplates;
    }

    /**
     * Adds files and folders to treeNode, skipping any path containing Serverside. A node goes
     * under previousNode when previousNode's string form equals the item's parent path, otherwise
     * directly under treeNode, and then becomes previousNode for the recursion and for the
     * siblings after it.
     */
    public void loadFileTreeNode(HierarchyNode treeNode, File directory[],
            HierarchyNode previousNode) {
        // listFiles gives null for plain files, so the recursive call on a file stops here.
        if (directory != null) {
            HierarchyNode newNode = null;
            HierarchyNode subnode = null;

            for (int i = 0; i < directory.length; i++) {
                if (directory[i].toString().indexOf("Serverside") == -1) {
                    // It will check the condtion if child is as Directory(Groupname) or Rolename
                    String fstr = directory[i].toString();
                    String nodestr = "";
                    {
                        // The child-count test comes first, so on an empty tree a null
                        // previousNode is never dereferenced.
                        if (treeNode.getChildCount() > 0 && fstr.substring(0, fstr.lastIndexOf(File.separator))
                                .equalsIgnoreCase(previousNode.toString())) {
                            subnode = null;
                            // The ReportInfo flag is true for non-directories and false for
                            // directories.
                            if (!directory[i].isDirectory()) {
                                subnode = new HierarchyNode(new ReportInfo(
                                        System.currentTimeMillis(),
                                        directory[i].toString(), true));
                            } else {
                                subnode = new HierarchyNode(new ReportInfo(
                                        System.currentTimeMillis(),
                                        directory[i].toString(), false));
                            }
                            previousNode.add(subnode);
                            previousNode = subnode;
                        } else {
                            newNode = null;
                            if (!directory[i].isDirectory()) {
                                newNode = new HierarchyNode(new ReportInfo(
                                        System.currentTimeMillis(),
                                        directory[i].toString(), true));
                            } else {
                                newNode = new HierarchyNode(new ReportInfo(
                                        System.currentTimeMillis(),
                                        directory[i].toString(), false));
                            }
                            treeNode.add(newNode);
                            previousNode = newNode;
                        }
                    }
                    // Depth-first: the item's contents are loaded before its next sibling.
                    loadFileTreeNode(treeNode, directory[i].listFiles(),
                            previousNode);
                }
            }
        }
    }

    /**
     * Builds a new connection from the DATABASE_DRIVER, DATABASE_URL, DATABASE_USERNAME and
     * DATABASE_PASSWORD properties. Any failure is printed and null is returned, so a caller's
     * prepareStatement or createStatement then throws into its own catch and returns its empty or
     * partial list.
     */
    private java.sql.Connection getConnection() {
        java.sql.Connection conn = null;

        try {
            Properties serverProperties = new Properties();
            DataConnect dataconnect = new DataConnect();

            InputStream propStream = this.getClass().getResourceAsStream(
                    "/" + Constants.REPAPP_SERVER_PROPERTIES_FILE);
            try {
                serverProperties.load(propStream);
            } finally {
                // The properties stream is closed even when loading fails.
                if (propStream != null)
                    propStream.close();
            }

            dataconnect.setDataBaseDriver(serverProperties
                    .getProperty("DATABASE_DRIVER"));
            dataconnect.setConnectionString(serverProperties
                    .getProperty("DATABASE_URL"));
            dataconnect.setUserName(serverProperties
                    .getProperty("DATABASE_USERNAME"));
            dataconnect.setPassword(serverProperties
                    .getProperty("DATABASE_PASSWORD"));

            conn = dataconnect.getConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conn;
    }

    /**
     * The argument is bound to PACKAGENAME, not PACKAGEID. Every row adds its bean to one shared
     * childList and one map whose LIST points to that same list, so with two rows both maps' LIST
     * holds both beans.
     */
    public List getLoadTemplatesToPackage(String packageID) {
        String query;
        ResultSet rs;
        java.sql.Connection conn = null;

        List list = new ArrayList();
        List childList = new ArrayList();
        try {
            conn = getConnection();
            query = "SELECT PACKAGEID, PACKAGENAME FROM PACKAGEMASTER WHERE PACKAGENAME  = ?;";
            PreparedStatement pstmt = conn.prepareStatement(query);
            pstmt.setString(1, packageID);
            rs = pstmt.executeQuery();
            ResultSetMetaData rsmd = null;
            rsmd = rs.getMetaData();
            StringBuffer sbuff = new StringBuffer();
            PackageBean pb = null;
            HierarchyNode newNode = null;
            int size = childList.size();
            while (rs.next()) {
                pb = new PackageBean();
                pb.setPackageID((String) rs.getObject("PACKAGEID"));
                pb.setPackageName((String) rs.getObject("PACKAGENAME"));
                // The templet name is copied from the package name, so LIST is null only when
                // PACKAGENAME is null or empty.
                pb.setTempletName((String) rs.getObject("PACKAGENAME"));
                HashMap map;
                childList.add(pb);
                // Index of the bean just added, read back by the map entries below.
                size = childList.size() - 1;
              
                map = new HashMap();
                map.put("PACKAGE_ID", ((PackageBean) childList.get(size))
                        .getPackageID());
                map.put("PACKAGE_NAME", ((PackageBean) childList
                        .get(size)).getPackageName());
                if (((PackageBean) childList.get(size)).getTempletName() != null
                        && !"".equals(((PackageBean) childList.get(size))
                                .getTempletName())) {
                    map.put("LIST", childList);
                } else {
                    map.put("LIST", null);
                }
                list.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A failure while closing the connection is ignored, so it never replaces the returned
            // list.
            try {
                if (conn != null)
                    conn.close();
            } catch (SQLException se) {
            }
        }
        return list;
    }

    /**
     * Returns one map per run of consecutive rows with the same PACKAGE_ID, each holding that
     * run's PackageBeans under LIST. Only adjacent rows are grouped, so a package whose rows are
     * not next to each other in the result appears in more than one map.
     */
    public List getPackageList(IIEPrincipal principal) {
        java.sql.Connection conn = null;
        List list = new ArrayList();
        List childList = new ArrayList();
        try {
            conn = getConnection();
            String query = "";
            query = "SELECT rm.report_id, rm.report_name as PACKAGE_NAME, rm.template_name as TEMPLATE_NAME, pm.packageid as PACKAGE_ID, rm.parameter as PARAMETER FROM report_master rm, packagemaster pm where rm.report_name = pm.packagename and pm.scheduler_user_id =?"
                    + " and pm.scheduler_role_name = ?";
            PreparedStatement pstmt = conn.prepareStatement(query);
            pstmt.setString(1, principal.getUserId());
            pstmt.setString(2, principal.getRoleName());
            ResultSet rs = pstmt.executeQuery();
            ResultSetMetaData rsmd = null;
            rsmd = rs.getMetaData();
            StringBuffer sbuff = new StringBuffer();
            PackageBean pb = null;
            HierarchyNode newNode = null;
            int size = childList.size();
            while (rs.next()) {
                pb = new PackageBean();
                pb.setPackageID((String) rs.getObject("PACKAGE_ID"));
                pb.setPackageName((String) rs.getObject("PACKAGE_NAME"));
                pb.setTempletName((String) rs.getObject("PACKAGE_NAME"));
                String pathName = (String) rs.getObject("TEMPLATE_NAME");
                String parameterString = (String) rs.getObject("PARAMETER");
                // Drops the first and last characters, so {a=1, b=2} becomes a=1, b=2; a null
                // PARAMETER throws into the catch and ends the list with only the groups already
                // flushed.
                parameterString = parameterString.substring(1, parameterString
                        .length() - 1);
                String key = "";
                String value = "";
                UNGStringTokenizer strtoken = new UNGStringTokenizer(parameterString,
                        ",");
                parameterHash = new HashMap();
                parameterHashObject = new HashMap();
                // Pairs are split on commas and then on =; after the first pair the keys keep the
                // space that followed the comma, which is why " templateObject" is matched with
                // its leading space.
                while (strtoken.hasMoreTokens()) {
                    String s = strtoken.nextToken();
                    UNGStringTokenizer strtokenizer = new UNGStringTokenizer(s, "=");
                    while (strtokenizer.hasMoreTokens()) {
                        key = strtokenizer.nextToken();
                        // A key with no following token keeps the value from the previous pair,
                        // since value is not reset between keys.
                        if (strtokenizer.hasMoreTokens()) {
                            value = strtokenizer.nextToken();
                        }
                        if (key.equalsIgnoreCase(" templateObject")) {
                            parameterHashObject.put(key, value);
                        } else {
                            parameterHash.put(key, value);
                        }
                    }
                }
                // The display name is the last segment of the file's URI, so characters such as
                // spaces appear percent-encoded: sales rpt becomes sales%20rpt.
                File file = new File(pathName);
                String fileName = file.toURI().toString();
                String[] fileString = fileName.split("/");
                String templatePath_ReportName = principal.getGroupID()
                        + principal.getRoleName() + principal.getUserId();
                String fileDisplayName = fileString[fileString.length - 1];

                pb.setFileName(pathName);
                pb.setDisplayName(fileDisplayName);
                size = childList.size();
                // A change of PACKAGE_ID flushes the previous run as a map built from its last
                // bean, then starts a new list; the current row's bean goes into that new list.
                if ((size > 0) && (!pb.getPackageID().equals(((PackageBean) childList.get(size-1)).getPackageID()) )) {
                	HashMap map = new HashMap();
                	map.put("PACKAGE_ID", ((PackageBean) childList
                            .get(size-1)).getPackageID());
                    map.put("PACKAGE_NAME", ((PackageBean) childList
                            .get(size-1)).getPackageName());
                    if (((PackageBean) childList.get(size-1)).getTempletName() != null
                            && !"".equals((((PackageBean) childList.get(size-1)).getTempletName()))) {
                		map.put("LIST", childList);
                    } else {
                        map.put("LIST", null);
                    }
                    list.add(map);
                    childList = new ArrayList();
                }
                childList.add(pb);
            }
            // The last run is never followed by a change, so it is flushed here; with no rows
            // nothing is added.
            size = childList.size();
            HashMap map = new HashMap();
            if(size >= 1){
            	map.put("PACKAGE_ID", ((PackageBean) childList
                        .get(size-1)).getPackageID());
                map.put("PACKAGE_NAME", ((PackageBean) childList
                        .get(size-1)).getPackageName());
                
                if (((PackageBean) childList.get(size-1)).getTempletName() != null
                        && !"".equals((((PackageBean) childList.get(size-1)).getTempletName()))) {
            		map.put("LIST", childList);
                } else {
                    map.put("LIST", null);
                }
                list.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (conn != null)
                    conn.close();
            } catch (SQLException se) {
            }
        }
        return list;
    }

    /**
     * Returns one map per user, with USER and a LIST of row maps, each holding a ScheduleBean and
     * a PackageBean. The outer joins from USERMASTER give every user at least one row, with null
     * package and schedule columns where there is none, and the ORDER BY keeps each user's rows
     * together for the run grouping.
     */
    public List getUsersList() {
        java.sql.Connection conn = null;
        List list = new ArrayList();
        List childList = new ArrayList();
        try {
            conn = getConnection();
            String query = "SELECT um.USERID AS USER_ID, ep.SCHEDULEID AS SCHEDULE_ID, ep.FROMDATE AS FROM_DATE, ep.TODATE AS TO_DATE, ep.REPORTNAME AS REPORT_NAME,ep.FIELDFROMTREE FIELD_FROM_TREE, e.SECOND AS SECOND ,e.MINUTE AS MINUTE ,e.HOUR AS HOUR, e.DAYOFMONTH AS DAY_OF_MONTH,e.MONTH AS MONTH, e.DAYOFWEEK AS DAY_OF_WEEK, e.YEAR AS YEAR , pm.PACKAGEID AS PACKAGE_ID, pm.PACKAGENAME AS PACKAGE_NAME FROM USERMASTER um left outer join USERPACKAGEMAPPER upm on um.USERID = upm.USERID left outer join PACKAGEMASTER pm on upm.PACKAGEID  = pm.PACKAGEID left outer join eventparam ep on um.USERID=ep.USERID And pm.PACKAGENAME = ep.REPORTNAME left outer join events e  on e.SCHEDULEID=ep.SCHEDULEID ORDER BY um.USERID";
            ResultSet rs = conn.createStatement().executeQuery(query);
            ResultSetMetaData rsmd = null;
            rsmd = rs.getMetaData();
            StringBuffer sbuff = new StringBuffer();

            ScheduleBean sb = null;
            PackageBean pb = null;
            int size = childList.size();
            while (rs.next()) {
                sb = new ScheduleBean();
                pb = new PackageBean();

                // Each column is cast to String, so these columns must come back as character
                // values or the cast throws into the catch.
                sb.setDayOfMonth((String) rs.getObject("DAY_OF_MONTH"));
                sb.setDayOfWeek((String) rs.getObject("DAY_OF_WEEK"));
                sb.setFieldFromTree((String) rs.getObject("FIELD_FROM_TREE"));
                sb.setFromDate((String) rs.getObject("FROM_DATE"));
                sb.setHour((String) rs.getObject("HOUR"));
                sb.setMinute((String) rs.getObject("MINUTE"));
                sb.setMonth((String) rs.getObject("MONTH"));
                sb.setScheduleID((String) rs.getObject("SCHEDULE_ID"));
                sb.setSecond((String) rs.getObject("SECOND"));
                sb.setToDate((String) rs.getObject("TO_DATE"));
                sb.setUserID((String) rs.getObject("USER_ID"));
                sb.setYear((String) rs.getObject("YEAR"));

                pb.setPackageID((String) rs.getObject("PACKAGE_ID"));
                pb.setPackageName((String) rs.getObject("PACKAGE_NAME"));

                HashMap map;
                size = childList.size();
                // A change of user id flushes the previous user's rows; LIST is null when that
                // user's last row has no package id, as for a user with no package.
                if (size > 0) {
                    if (!sb.getUserID().equals(((ScheduleBean) ((HashMap) childList
                            .get(size-1)).get("ScheduleBean")).getUserID())) {
                        map = new HashMap();
                        map.put("USER", ((ScheduleBean) ((HashMap) childList
                                .get(size-1)).get("ScheduleBean"))
                                .getUserID());
                        if (((PackageBean) ((HashMap) childList.get(size -1 ))
                                .get("PackageBean")).getPackageID() != null
                                && !""
                                        .equals(((PackageBean) ((HashMap) childList
                                                .get(size -1)).get("PackageBean"))
                                                .getPackageID())) {
                            map.put("LIST", childList);
                        } else {
                            map.put("LIST", null);
                        }
                        list.add(map);
                        childList = new ArrayList();
                    }
                }
                map = new HashMap();
                map.put("ScheduleBean", sb);
                map.put("PackageBean", pb);
                childList.add(map);

            }

            // The final user is flushed without a size check; with no rows get(-1) throws
            // IndexOutOfBoundsException into the catch and the empty list is returned.
            size = childList.size();
            HashMap map = new HashMap();
            map.put("USER", ((ScheduleBean) ((HashMap) childList.get(size - 1))
                    .get("ScheduleBean")).getUserID());
            if (((PackageBean) ((HashMap) childList.get(size - 1)).get("PackageBean"))
                    .getPackageID() != null
                    && !""
                            .equals(((PackageBean) ((HashMap) childList.get(size - 1))
                                    .get("PackageBean")).getPackageID())) {
                map.put("LIST", childList);
            } else {
                map.put("LIST", null);
            }
            list.add(map);
            System.out.println("Connection :" + conn.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (conn != null)
                    conn.close();
            } catch (SQLException se) {
            }
        }
        return list;
    }

    /**
     * Returns role maps (ROLE_ID, ROLE_NAME, LIST of user maps), each user map holding USER_ID,
     * USER_NAME and a LIST of row maps with ScheduleBean, PackageBean and SCHEDULER_USER_ID. Only
     * users in roles of the group named Customers are read, sorted by role name then user id.
     */
    public List getGroupedUsersList(IIEPrincipal principal) {
        java.sql.Connection conn = null;
        List list = new ArrayList();
        List roleList = new ArrayList();
        List userList = new ArrayList();
        try {
            String RoleName = principal.getRoleName();
            String userId = principal.getUserId();
            conn = getConnection();
            String query = "SELECT " +
            		"gm.GRoup_ID AS GROUP_ID, " +
            		"gm.Group_Name AS GROUP_NAME, " +
            		"rm.ROLEID AS ROLE_ID, " +
            		"rm.roleName AS ROLE_NAME," +
            		"um.USERID AS USER_ID, " +
            		"um.USERNAME AS USER_NAME, " +
            		"upm.scheduler_user_id AS SCHEDULER_USER_ID, " +
            		"upm.scheduler_role_name as SCHEDULER_ROLE_NAME, " +
            		"ep.SCHEDULEID AS SCHEDULE_ID, " +
            		"ep.FROMDATE AS FROM_DATE, " +
            		"ep.TODATE AS TO_DATE, " +
            		"ep.REPORTNAME AS REPORT_NAME, " +
            		"e.SECOND AS SECOND ," +
            		"e.MINUTE AS MINUTE ," +
            		"e.HOUR AS HOUR, " +
            		"e.DAYOFMONTH AS DAY_OF_MONTH," +
            		"e.MONTH AS MONTH, " +
            		"e.DAYOFWEEK AS DAY_OF_WEEK, " +
            		"e.YEAR AS YEAR , " +
            		"pm.PACKAGEID AS PACKAGE_ID, " +
            		"pm.PACKAGENAME AS PACKAGE_NAME  " +
            		"FROM Group_master gm, " +
            		"Rolemaster rm, " +
            		"Roleusers rs " +
            		"left outer join USERMASTER um  on  rs.USERID = um.USERID " +
            		"left outer join USERPACKAGEMAPPER upm on um.USERID = upm.USERID " +
            		"left outer join PACKAGEMASTER pm on upm.PACKAGEID  = pm.PACKAGEID " +
            		"left outer join eventparam ep on um.USERID=ep.USERID And pm.PACKAGENAME = ep.REPORTNAME " +
            		"left outer join events e  on e.SCHEDULEID=ep.SCHEDULEID " +
            		"Where Group_name = 'Customers' " +
            		"And gm.GROUP_ID=rm.group_id " +
            		"AND rm.roleID=rs.roleid   " +
            		"ORDER BY rm.roleName, um.user_id ";

            ResultSet rs = conn.createStatement().executeQuery(query);
            String roleID = "";
			String roleName = "";
			String preRoleID = "";
			String preRoleName = "";
			String groupID = "";
			String groupName = "";
			String userID = "";
			String packageID = "";
			String packageName = "";
			String lohithSchedUserID = "";
				ResultSetMetaData rsmd = null;
	            rsmd = rs.getMetaData();
	            StringBuffer sbuff = new StringBuffer();

            ScheduleBean sb = null;
            PackageBean pb = null;
            int userSize = userList.size();
            int roleSize = roleList.size();
            while (rs.next()) {
            	String schedulerUserID = (String)rs.getObject("SCHEDULER_USER_ID");
                sb = new ScheduleBean();
                pb = new PackageBean();

                sb.setDayOfMonth((String) rs.getObject("DAY_OF_MONTH"));
                sb.setDayOfWeek((String) rs.getObject("DAY_OF_WEEK"));
                sb.setFromDate("01/01/2005");
                sb.setHour((String) rs.getObject("HOUR"));
                sb.setMinute((String) rs.getObject("MINUTE"));
                sb.setMonth((String) rs.getObject("MONTH"));
                sb.setScheduleID((String) rs.getObject("SCHEDULE_ID"));
                sb.setSecond((String) rs.getObject("SECOND"));
                sb.setToDate("01/01/2005");
                sb.setUserName((String) rs.getObject("USER_NAME"));
                userID = (String) rs.getObject("USER_ID");
                packageID = (String) rs.getObject("PACKAGE_ID");
                packageName = (String) rs.getObject("PACKAGE_NAME");
                lohithSchedUserID = (String) rs.getObject("SCHEDULER_USER_ID");
                sb.setUserID(userID);
                // Each row opens a second connection to count that user's eventparam rows for this
                // package; a count above zero marks the PackageBean as scheduled.
                java.sql.Connection schedConn = getConnection();
                PreparedStatement pstmtSchedule = schedConn.prepareStatement("select count(*) from eventparam where userid = ? and reportname = ?;");
                pstmtSchedule.setString(1, userID);
                pstmtSchedule.setString(2, packageName);
    			ResultSet rsschedule = pstmtSchedule.executeQuery();
      			sb.setYear((String) rs.getObject("YEAR"));

                pb.setPackageID(packageID);
                pb.setPackageName((String) rs.getObject("PACKAGE_NAME"));
                pb.setTempletName((String) rs.getObject("PACKAGE_NAME"));
                while (rsschedule.next()) {
					// count(*) gives one row, read as text and parsed as an int.
					int schedule = Integer.parseInt(rsschedule.getString(1));
					if (schedule > 0) {
						pb.setScheduled(true);
					}else{
						pb.setScheduled(false);
					}
				}

                // The extra connection is closed once the count is read, before the next row opens
                // another.
                schedConn.close();
                roleID = (String) rs.getObject("ROLE_ID");
                roleName = (String) rs.getObject("ROLE_NAME");
                groupID = (String) rs.getObject("GROUP_ID");
                groupName = (String) rs.getObject("GROUP_NAME");
                HashMap map;
                userSize = userList.size();
                // The user flush comes before the role check, so when both change, the finished
                // user is filed under the previous role.
                if (userSize > 0 ) {
                    if (!sb.getUserID().equals(((ScheduleBean) ((HashMap) userList
                            .get(userSize-1)).get("ScheduleBean")).getUserID())) {
                        map = new HashMap();
                        map.put("USER_ID", ((ScheduleBean) ((HashMap) userList
                                .get(userSize -1)).get("ScheduleBean"))
                                .getUserID());
                        map.put("USER_NAME", ((ScheduleBean) ((HashMap) userList
                                .get(userSize -1)).get("ScheduleBean"))
                                .getUserName());
                        if (((PackageBean) ((HashMap) userList.get(userSize -1 ))
                                .get("PackageBean")).getPackageID() != null
                                && !""
                                        .equals(((PackageBean) ((HashMap) userList
                                                .get(userSize -1)).get("PackageBean"))
                                                .getPackageID())) {
                            map.put("LIST", userList);
                        } else {
                            map.put("LIST", null);
                        }
                        roleList.add(map);
                        userList = new ArrayList();
                    }
                }
                roleSize = roleList.size();
				// On the first row preRoleID is empty, so a placeholder map with an empty id and
				// empty list is added at the front; the removal at the end drops it. A user whose
				// rows run across two adjacent roles stays one group and is filed under the later
				// role.
				if(!roleID.equals(preRoleID)) { 
					map = new HashMap();
					map.put("ROLE_ID", preRoleID);
					map.put("ROLE_NAME", preRoleName);
					map.put("LIST", roleList);
					list.add(map);
					roleList = new ArrayList();
				}
				preRoleID = roleID;
				preRoleName = roleName;
                map = new HashMap();
                map.put("ScheduleBean", sb);
                map.put("PackageBean", pb);
                map.put("SCHEDULER_USER_ID", lohithSchedUserID);
                
                userList.add(map);
                sbuff=new StringBuffer();
                // Prints every column of each row, tab-separated, using the result set's metadata.
                for( int i=1;i<=rsmd.getColumnCount();i++){
					sbuff.append(rs.getObject(rsmd.getColumnName(i)));
					sbuff.append("\t");
				}
				System.out.println(sbuff);

            }
            // Flushes the last user and builds the map for the last role; with no rows the map
            // stays empty and is added, then removed with the front entry below, giving an empty
            // list.
            HashMap map = new HashMap();
            userSize = userList.size();
            if (userSize >= 1) {
				map.put("USER_ID", ((ScheduleBean) ((HashMap) userList.get(userSize-1))
						.get("ScheduleBean")).getUserID());
                map.put("USER_NAME", ((ScheduleBean) ((HashMap) userList.get(userSize-1))
                        .get("ScheduleBean")).getUserName());
				if (((PackageBean) ((HashMap) userList.get(userSize-1)).get("PackageBean"))
						.getPackageID() != null
						&& !"".equals(((PackageBean) ((HashMap) userList.get(userSize-1))
								.get("PackageBean")).getPackageID())) {
					map.put("LIST", userList);
				} else {
					map.put("LIST", null);
				}
                roleList.add(map);
                
				map = new HashMap();
				map.put("ROLE_ID",  preRoleID);
				map.put("ROLE_NAME",  preRoleName);
				map.put("LIST", roleList);
			}
			list.add(map);
			roleList = new ArrayList();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (conn != null)
                    conn.close();
            } catch (SQLException se) {
            }
        }
        // Drops the front entry, which is the placeholder role map when the loop ran normally.
        if(list.size() > 0){
        	list.remove(0);
        }
        return list;
    }

    /**
     * Checks whether templateName is already exists or not exists
     * @param fileName Name of the Template to be checked
     * @return boolean True is Template already exists, False, otherwise
     */
    public boolean isExists(String fileName, boolean isServerConfig) {
        if (context != null) {
            String basePath = getTemplateFilePath(isServerConfig, context);
            String path = basePath;
            if (isServerConfig) {
                path += File.separatorChar + fileName + "_ServerConfig";
            } else {
                path += File.separatorChar + fileName + "_ClientConfig";
            }
            File f = new File(path);
            if (!isWithinFolder(new File(basePath), f)) {
                return false;
            }
            if (f.exists()) {
                return true;
            }else {
                return false;
            }
        }else{
            System.out.println("Error : Context is Empty-->" + context);
            return false;
        }
    }

    /**
     * Canonical paths resolve .. and links, and the prefix ends with a separator, so for folder
     * /a/b the target /a/bc/x is refused while /a/b/x passes. The folder itself is refused too,
     * and any IOException gives false.
     */
    private static boolean isWithinFolder(File folder, File target) {
        try {
            String base = folder.getCanonicalPath();
            String child = target.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return child.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Walks a folder depth-first; any file whose path contains Serverside or PDFs, even in a
     * folder name, is skipped. Each other file becomes a TemplateBean wrapped in its own one-item
     * list and appended to reportTemplates.
     */
    public void putFileToNode(File currentDir[], String principalDetails,
            TemplateBean tb, ArrayList reportTemplates) {

        int i = 0;
        for (; i < currentDir.length; i++) {
            // Directories recurse with the same output list, so templates from all depths collect
            // in one flat list.
            if (currentDir[i].isDirectory()) {
                putFileToNode(currentDir[i].listFiles(), principalDetails, tb,
                        reportTemplates);
            } else {
                // The catch is inside the loop, so one unreadable template is printed and skipped
                // while its siblings are still read.
                try {
                    if (currentDir[i].toString().indexOf("Serverside") == -1) {//if it is not Serverside file
                        if (currentDir[i].toString().indexOf("PDFs")
                                == -1) { // To Ignore PDF file show
                            {
                                ArrayList templateArrayList = new ArrayList();
                                tb = new TemplateBean();
                                parameterBeanArrayList = new ArrayList();
                                InputStream in = this.getClass().getResourceAsStream("/repAppServer.properties");
                                Properties property = new Properties();
                                property.load(in);
                                in.close();

                                String str = envStr + File.separatorChar
                                        + principalDetails;

                                HierarchyNode newNode = null;
                                String tempPath = currentDir[i].toURI()
                                        .toString();
                                String tempName = currentDir[i].toString();
                                // Every backslash is doubled before reading: C:\t\a.rpt becomes
                                // C:\\t\\a.rpt. Paths without backslashes are unchanged.
                                tempName = tempName.replaceAll("\\\\", "\\\\\\\\");
                                // The file is read here for the stored template object and read
                                // again below as a ReportBean for its parameters; a file that is
                                // not a ReportBean fails that cast into the catch, so no
                                // TemplateBean is added for it.
                                Object obj = RnWReportTemplate.read(tempName);
                                tb.setTempletObject(obj);
                                LinkedHashMap paramMap = new LinkedHashMap();
                                ReportBean rnwRepBean = (ReportBean) RnWReportTemplate.read(tempName);
                                paramMap = rnwRepBean.getReportPropertyBean()
                                        .getLinkedParamMap();
                                // The linked map keeps insertion order, so the collected
                                // ParameterBeans follow the report's parameter order; values of
                                // other types are skipped.
                                Iterator it = paramMap.keySet().iterator();
                                while (it.hasNext()) {
                                    Object lohobj = paramMap.get(it.next());
                                    if (lohobj instanceof ParameterBean) {
                                        parameterBeanArrayList.add((ParameterBean) lohobj);
                                    }
                                }
                                newNode = new HierarchyNode(
                                        new ReportInfo(
                                                System.currentTimeMillis(),
                                                currentDir[i].toString(), true));
                                // The file path and the node's string form become the template
                                // path and name.
                                tb.setTempletFilePath(currentDir[i].toString());
                                tb.setTemplateName(newNode.toString());

                                templateArrayList.add(tb);
                                reportTemplates.add(templateArrayList);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Puts a ClientContext from getInstance under the clcon key the constructor reads; the map is
     * then not used.
     */
    public static void main(String args[]) {
        Map paramHash = new LinkedHashMap();
        paramHash.put("fileName", "empsal.class");
        ClientContext clcon = ClientContext.getInstance();
        clcon.setGroupID("GRP00001");
        clcon.setUserID("sysadmin");
        clcon.setRoleName("System Administrator");

        paramHash.put("clcon", clcon);
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Changes the name later saves and existence checks use; it does not update the name already
     * stamped into serverConfig.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

/*
 * Builds a named report whose fields are the output columns of a serialized server configuration
 * stored under the IIE_HOME root, in a folder keyed by the current client's group, role and user
 * IDs. The constructor runs initialize, which reads that object, installs it on the shared
 * ClientContext singleton and collects its output columns; getAllFields then wraps each column
 * name in a Field. Any failure during loading leaves fileExists false and the report with an empty
 * field array.
 */
package com.galrafen.iie.tools.workflow.util;

import com.galrafen.iie.ui.IIEServerConfig;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.iie.utils.ReadIIEServerConfig;
import com.galrafen.rep.net.ClientContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A report whose fields are the output columns of its serialized server
 * configuration, read from the user's report template directory.
 *
 */
public class Report extends Field {

    protected static final String IIE_ROOT_VARIABLE = "IIE_HOME";
    protected String sourceXmlFileName = "";
    protected File xmlFileObject;
    private String name;
    /**
     * Keyed by output column name; only the key set is used, so field order follows the map's
     * iteration order.
     */
    private LinkedHashMap xmlProperties = new LinkedHashMap();
    private Object[] fields;
    private boolean fileExists = false;

    /** Creates a new report object
     * @param name report name
     */
    public Report(String name) {
        super(name);
        this.name = name;
        this.fileExists = false;
        // Must run before XMLFileExists and getAllFields, since it is what sets fileExists and
        // xmlProperties.
        initialize();
        if (XMLFileExists()) {
            fields = getAllFields();
        } else {
            fields = new Object[0];
        }
    }

    /* This method returns whether or not the server config file was read. */
    public boolean XMLFileExists() {
        return fileExists;
    }

    private void initialize() {
        try {
            //complete file path
            EnvironmentVariables env = new EnvironmentVariables();
            String rootPath = env.get(Report.IIE_ROOT_VARIABLE).toString();
            ClientContext clientContext = ClientContext.getInstance();
            String path = "";
            Object obj = null;

            // The IDs are joined with no separator, e.g. group "G1", role "admin" and user "u7"
            // give the folder "G1adminu7".
            path = clientContext.getGroupID() + clientContext.getRoleName() + clientContext.getUserID();

            //<root>/FileServer/<groupID><roleName><userID>/ReportTemplates/Serverside/
            path = rootPath + File.separatorChar + "FileServer" + File.separatorChar + path + File.separatorChar + "ReportTemplates" + File.separatorChar + "Serverside" + File.separatorChar;

            //.../Serverside/<reportName>_ServerConfig
            path += name + "_ServerConfig";

            FileInputStream filestream = new FileInputStream(new File(path));
            ObjectInputStream ois = null;

            try {
                if (filestream != null) {
                    ois = new ObjectInputStream(filestream);
                }

                if (ois != null) {
                    obj = ois.readObject();
                    // Set only after readObject returns; if deserialization throws, this is
                    // skipped and the outer catch keeps the flag false.
                    fileExists = true;
                }
            } finally {
                // Closes the file stream whether or not deserialization succeeded.
                filestream.close();
            }

            if (fileExists) {
                // The cast throws if the file holds some other type, which the outer catch turns
                // into a missing report; the config is installed on the singleton before the
                // output columns are read.
                ClientContext.getInstance().setIIEserverConfig((IIEServerConfig) obj);
                ReadIIEServerConfig iieServerConfig = new ReadIIEServerConfig();
                xmlProperties = iieServerConfig.readOutputColumns();
            }
        } catch (Exception ex) {
            // Reached when the environment variable is unset (toString on null), the file is
            // absent or its content cannot be read, so the constructor falls back to an empty
            // field array.
            fileExists = false;
            System.out.println("exception in workflow ui util report name : " + name + " :" + ex.getMessage());
        }
    }

    /**
     * Getter for property name.
     * @return Value of property name.
     */
    public String getName() {
        return name;
    }

    public Object[] getFields() {
        return fields;
    }

    private Object[] getAllFields() {
        ArrayList fieldArray = new ArrayList();

        try {
            //output column names
            Object objArr[] = xmlProperties.keySet().toArray();
            for (int i = 0; i < objArr.length; i++) {
                // If an exception interrupts the loop, the fields added so far are still returned.
                fieldArray.add(new Field(objArr[i].toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fieldArray.toArray();
    }

    public String toString() {
        return getName();
    }
}

/*
 * Swing window that reads the column metadata of a database table over JDBC and turns it into Java
 * and XML source text for the surrounding application. At construction it opens one connection and
 * one statement from a resource bundle, fills the combo box with table names from the catalog
 * query, and presets the output folder. Each button handler runs a no-row query on the selected
 * table, walks its columns in order, maps each JDBC column type to a Java or SQL-map type, and
 * derives property names with convertCase. Results appear in the text area, and the
 * transfer-object and EJB/DAO handlers also write .java files under the File Path folder. Closing
 * the window closes the statement and then the connection.
 */
package com.galrafen.adminsupport;

import com.galrafen.truetransact.clientutil.ComboBoxModel;
import com.galrafen.truetransact.uicomponent.CButton;
import com.galrafen.truetransact.uicomponent.CComboBox;
import com.galrafen.truetransact.uicomponent.CLabel;
import com.galrafen.truetransact.uicomponent.CPanel;
import com.galrafen.truetransact.uicomponent.CScrollPane;
import com.galrafen.truetransact.uicomponent.CTextArea;
import com.galrafen.truetransact.uicomponent.CTextField;
import com.galrafen.truetransact.uivalidation.DefaultValidation;

import java.awt.GridBagConstraints;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/** This class is used to Auto Generate the Bean data. So, the user no need to
 * Enter the Back-end column name and the getter/setter methods one by one. */
public class DBBeanGenerator extends JFrame {
    /**
     * Single connection opened in setupInit and closed in exitForm; every handler reaches the
     * database only through stat, which is created from it.
     */
    Connection con;
    /**
     * Shared statement created once in setupInit and reused by every handler; under JDBC rules,
     * running a new query on it closes the ResultSet left in rs by the previous click.
     */
    Statement stat;
    /**
     * Each handler overwrites rs, rsmd, cnt and strSql with its own metadata query before reading
     * them, so no handler depends on values left by an earlier click.
     */
    ResultSet rs;
    ResultSetMetaData rsmd;
    /**
     * Only btnMaxLengthActionPerformed uses this field; the other builders declare a local strB
     * that hides it.
     */
    StringBuffer strB;
    String strSql;
    int cnt;

    /** Creates new form DBBeanGenerator */
    public DBBeanGenerator() {
        // initComponents must run first because setupInit calls methods on txtClassName,
        // txtFilePath and cboTableNames, which stay null until initComponents creates them.
        initComponents(); //1. Initialize all the Components.
        setupInit(); //2. Setup the user requirements in this method.
    }
    
    /** Setup the user requirements. */
    private void setupInit() {
        //1. Allow the user to enter both numbers and special symbols.
        //   Example: Transfer Object's Class Name contains dot(.)
        //            File Path contains slash (/).
        txtClassName.setAllowAll(true);
        txtFilePath.setAllowAll(true);
        
        //2. Get the Database Connection and create the Statement.
        try {
            // Connection settings come from a bundle on the classpath with the keys driver, url,
            // username and password; a missing bundle or key throws into the catch below and
            // leaves con and stat null.
            ResourceBundle rb = ResourceBundle.getBundle(
            "com/galrafen/truetransact/serverutil/SqlMapConfig");
            // Loading the driver class by name lets it register with DriverManager before
            // getConnection looks up a driver for the URL.
            Class.forName(rb.getString("driver"));
            con = DriverManager.getConnection(
                                rb.getString("url"),
                                rb.getString("username"),
                                rb.getString("password"));
            stat = con.createStatement();
            
            //3. Get the Table details.
            rs = stat.executeQuery ("select * from tab order by 1");
            // Each row's first column from the catalog query is taken as a table name; the query's
            // order by 1 keeps the list sorted for the combo box.
            ArrayList arrList = new ArrayList();
            while (rs.next()){
                arrList.add (rs.getString(1));
            }
            
            //4. Set the Table names to the Combo Box.
            cboTableNames.setModel(new ComboBoxModel(arrList));
            
            //5. Initialize the default File Path.
            txtFilePath.setText (AdminConstants.CVSTTROOT + AdminConstants.SERVERROOT);
            
        }catch(Exception exc){
            // A failure only prints the trace, and the window still opens. The table list and the
            // default File Path are both set after the failing call inside this try, so either can
            // be left unset.
            exc.printStackTrace();
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form. */
    
    private void initComponents() {//GEN-BEGIN:initComponents
        lblTableName = new CLabel();
        cboTableNames = new CComboBox();
        panButtons = new CPanel();
        btnGenBean = new CButton();
        btnSQLMap = new CButton();
        btnBeanSettersGetters = new CButton();
        btnMaxLength = new CButton();
        btnGenerateEJBDAO = new CButton();
        lblClassName = new CLabel();
        txtClassName = new CTextField();
        scrPan = new CScrollPane();
        txaContent = new CTextArea();
        lblFilePath = new CLabel();
        txtFilePath = new CTextField();

        // GridBagLayout rows: 1 holds the table name, 2 the file path, 3 the buttons and 4 the
        // output area; column 0 holds right-aligned labels and column 1 holds fields that stretch
        // with weightx.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Closing the window goes through exitForm, which releases the JDBC objects before
        // dispose.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        lblTableName.setText("Table Name");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(lblTableName, gridBagConstraints1);

        // The selection handler is empty, so choosing a table starts no work; each button reads
        // the current selection when it is pressed.
        cboTableNames.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cboTableNamesActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(cboTableNames, gridBagConstraints1);

        btnGenBean.setMnemonic('G');
        btnGenBean.setText("Generate Bean");
        btnGenBean.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGenBeanActionPerformed(evt);
            }
        });

        panButtons.add(btnGenBean);

        btnSQLMap.setText("SQL Map");
        btnSQLMap.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSQLMapActionPerformed(evt);
            }
        });

        panButtons.add(btnSQLMap);

        btnBeanSettersGetters.setText("Setter/Getters");
        btnBeanSettersGetters.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBeanSettersGettersActionPerformed(evt);
            }
        });

        panButtons.add(btnBeanSettersGetters);

        btnMaxLength.setText("Max Length");
        btnMaxLength.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnMaxLengthActionPerformed(evt);
            }
        });

        panButtons.add(btnMaxLength);

        btnGenerateEJBDAO.setText("EJB & DAO");
        btnGenerateEJBDAO.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGenerateEJBDAOActionPerformed(evt);
            }
        });

        panButtons.add(btnGenerateEJBDAO);

        // The button panel spans both grid columns on row 3 and stretches only horizontally.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        getContentPane().add(panButtons, gridBagConstraints1);

        lblClassName.setText("Class Name");
        // The Class Name label and field set no gridx or gridy, so GridBagLayout places them by
        // its relative defaults.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(lblClassName, gridBagConstraints1);

        // The default text is a package prefix that ends in a dot. Every handler that needs a
        // class name stops with a prompt until a name is typed after that dot.
        txtClassName.setText("com.galrafen.truetransact.transferobject.");
        txtClassName.setValidation(new DefaultValidation());
        // Leaving the field derives File Path again from the package part of the class name and
        // overwrites any path typed there before.
        txtClassName.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtClassNameFocusLost(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(txtClassName, gridBagConstraints1);

        scrPan.setViewportView(txaContent);

        // The output area fills row 4 across both columns and takes all extra space, because
        // weightx and weighty are both 1.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        getContentPane().add(scrPan, gridBagConstraints1);

        lblFilePath.setText("File Path");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(lblFilePath, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(txtFilePath, gridBagConstraints1);

        // pack sizes the frame to its preferred size; main then overrides this with setSize(800,
        // 600).
        pack();
    }//GEN-END:initComponents

    /** Derives the File Path from the package of the Class Name. */
    final void txtClassNameFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtClassNameFocusLost
        // Builds the file path from the package part of the class name. com.galrafen.x.CustomerTO
        // becomes com/galrafen/x/CustomerTO, the last segment is cut off, and the base path is put in
        // front of com/galrafen/x. A name without a dot makes substring throw out of this listener.
        String strData = txtClassName.getText().replace('.', '/');
        strData = strData.substring(0,strData.lastIndexOf("/"));
        // The derived path has no trailing slash; the file-writing handlers add "/" before each
        // file name.
        txtFilePath.setText(
        AdminConstants.CVSTTROOT+strData);
    }
    
    /** This method is generate the "Remote Interface" based on the inputs
     * from the user. */
    private String getRemoteInterface(String clsName) {
        StringBuffer strB = new StringBuffer();
        strB.append ("import com.galrafen.truetransact.serverside.EJBTTRemote;\n\n");
        strB.append ("/**\n");
        strB.append (" * ").append(clsName).append(" Local interface.\n");
        strB.append (" *\n");
        strB.append (" */\n\n");
        
        strB.append ("public interface ").append(clsName).append(" extends EJBTTRemote {\n");
        strB.append ("}\n");
        return strB.toString();
    }
    
    /** This method is generate the "Home Interface" based on the inputs
     * from the user. */
    private String getHomeInterface(String clsName) {
        // Same shape as the remote interface, with the name suffixed by Home: Customer gives an
        // empty interface CustomerHome extending EJBTTHome.
        StringBuffer strB = new StringBuffer();
        strB.append ("import com.galrafen.truetransact.serverside.EJBTTHome;\n\n");
        strB.append ("/**\n");
        strB.append (" * ").append(clsName).append(" Home interface.\n");
        strB.append (" *\n");
        strB.append (" */\n\n");
        
        strB.append ("public interface ").append(clsName).append("Home extends EJBTTHome {\n");
        strB.append ("}\n");
        return strB.toString();
    }
    
    /** This method is generate the "Bean Data" based on the inputs
     * from the user. */
    private String getBeanData(String clsName) {
        // Generates a session bean class named <name>Bean that implements SessionBean and TTDAO.
        // For Customer, field daoCustomer is created as new CustomerDAO() in ejbCreate and cleared
        // in ejbRemove, and the bean's execute and executeQuery forward the HashMap to that DAO
        // unchanged.
        StringBuffer strB = new StringBuffer();
        strB.append ("import javax.ejb.SessionBean;\n");
        strB.append ("import javax.ejb.SessionContext;\n");
        strB.append ("import javax.ejb.CreateException;\n\n");
        strB.append ("import java.util.HashMap;\n\n");
        strB.append ("import com.galrafen.truetransact.serverexception.ServiceLocatorException;\n\n");
        strB.append ("import com.galrafen.truetransact.serverside.TTDAO;\n\n");        
        strB.append ("/**\n");
        strB.append (" * ").append(clsName).append(" Bean which calls the DAO.\n");
        strB.append (" *\n");
        strB.append (" */\n\n");
        
        strB.append ("public class ").append(clsName).append("Bean implements SessionBean, TTDAO {\n");
        strB.append ("\t").append(clsName).append("DAO dao").append(clsName).append(" = null;\n\n");
        
        strB.append ("\tpublic void ejbCreate() throws CreateException, ServiceLocatorException {\n");
        strB.append ("\t\tdao").append(clsName).append(" = new ").append(clsName).append("DAO();\n");
        strB.append ("\t}\n\n");
        
        strB.append ("\tpublic void ejbRemove()  {\n");
        strB.append ("\t\tdao").append(clsName).append(" = null;\n");
        strB.append ("\t}\n\n");
        
        // The context, activate and passivate callbacks are emitted with empty bodies.
        strB.append ("\tpublic void setSessionContext(SessionContext sess) {\n");
        strB.append ("\t}\n\n");
        
        strB.append ("\tpublic void ejbActivate() {\n");
        strB.append ("\t}\n\n");
        
        strB.append ("\tpublic void ejbPassivate(){\n");
        strB.append ("\t}\n\n");
        
        strB.append ("\tpublic void execute (HashMap obj)  throws Exception {\n");
        strB.append ("\t\tdao").append(clsName).append(".execute(obj);\n");
        strB.append ("\t}\n\n");
        
        strB.append ("\tpublic HashMap executeQuery (HashMap obj) throws Exception {\n");
        strB.append ("\t\treturn dao").append(clsName).append(".executeQuery(obj);\n");
        strB.append ("\t}\n");
        strB.append ("}\n");        
        return strB.toString();
    }
    
    /** This method is generate the "DAO Data" based on the inputs
     * from the user. */
    private String getDAOData(String clsName) {
        // Generates a DAO class whose constructor fetches a SqlMap through ServiceLocator. The
        // generated execute dispatches on the command of the transfer object found in the map, and
        // executeQuery delegates to getData.
        StringBuffer strB = new StringBuffer();
        strB.append ("import java.util.List;\n");
        strB.append ("import java.util.ArrayList;\n");
        strB.append ("import java.util.HashMap;\n");
        strB.append ("import java.sql.SQLException;\n\n");
        
        strB.append ("import com.ibatis.db.sqlmap.SqlMap;\n\n");

        strB.append ("import com.galrafen.truetransact.commonutil.CommonConstants;\n");
        
        strB.append ("import com.galrafen.truetransact.commonutil.NoCommandException;\n");
        
        strB.append ("import com.galrafen.truetransact.serverside.TTDAO;\n");
        strB.append ("import com.galrafen.truetransact.serverutil.ServerConstants;\n");
        strB.append ("import com.galrafen.truetransact.servicelocator.ServiceLocator;\n");
        
        strB.append ("import com.galrafen.truetransact.serverexception.TransRollbackException;\n");
        strB.append ("import com.galrafen.truetransact.serverexception.ServiceLocatorException;\n\n");
        strB.append ("import com.galrafen.truetransact.transferobject.-----;\n\n");
        
        
        strB.append ("/**\n");
        strB.append (" * ").append(clsName).append(" DAO.\n");
        strB.append (" *\n");
        strB.append (" */\n\n");        
        strB.append ("public class ").append(clsName).append("DAO implements TTDAO {\n");
        // The generated sqlMap field is static, so every new DAO instance reassigns the one value
        // shared by all instances of that class.
        strB.append ("\tprivate static SqlMap sqlMap = null;\n");
        strB.append ("\tprivate ----TO objTO;\n\n");
        strB.append ("\t/** Creates a new instance of ").append(clsName).append("DAO */\n");
        strB.append ("\tpublic ").append(clsName).append("DAO() throws ServiceLocatorException {\n");
        strB.append ("\t\tServiceLocator locate = ServiceLocator.getInstance();\n");
        strB.append ("\t\tsqlMap = (SqlMap) locate.getDAOSqlMap();\n");
        strB.append ("\t}\n\n");

        // The query lines are emitted commented out, so the generated getData returns an empty
        // HashMap as written.
        strB.append ("\tprivate HashMap getData(HashMap map) throws Exception {\n");
        strB.append ("\t\tHashMap returnMap = new HashMap();\n");
        strB.append ("\t\t//String where = (String) map.get(CommonConstants.MAP_WHERE);\n");
        strB.append ("\t\t//List list = (List) sqlMap.executeQueryForList(\"select query map\", where);\n");
        strB.append ("\t\t//returnMap.put(\"return key \", list);\n");
        strB.append ("\t\treturn returnMap;\n");
        strB.append ("\t}\n\n");
        
        // Each generated write method runs one mapped statement inside its own transaction and
        // commits. On SQLException it rolls back and rethrows the error wrapped in
        // TransRollbackException.
        strB.append ("\tprivate void insertData() throws Exception {\n");
        strB.append ("\t\ttry {\n");
        strB.append ("\t\t\tsqlMap.startTransaction();\n");
        strB.append ("\t\t\tsqlMap.executeUpdate (\"insert map\", objTO);\n");
        strB.append ("\t\t\tsqlMap.commitTransaction();\n");
        strB.append ("\t\t} catch (SQLException e) {\n");
        strB.append ("\t\t\tsqlMap.rollbackTransaction();\n");
        strB.append ("\t\t\te.printStackTrace();\n");
        strB.append ("\t\t\tthrow new TransRollbackException(e);\n");
        strB.append ("\t\t}\n");
        strB.append ("\t}\n\n");

        strB.append ("\tprivate void updateData() throws Exception {\n");
        strB.append ("\t\ttry {\n");
        strB.append ("\t\t\tsqlMap.startTransaction();\n");
        strB.append ("\t\t\tsqlMap.executeUpdate (\"update map\", objTO);\n");
        strB.append ("\t\t\tsqlMap.commitTransaction();\n");
        strB.append ("\t\t} catch (SQLException e) {\n");
        strB.append ("\t\t\tsqlMap.rollbackTransaction();\n");
        strB.append ("\t\t\te.printStackTrace();\n");
        strB.append ("\t\t\tthrow new TransRollbackException(e);\n");
        strB.append ("\t\t}\n");
        strB.append ("\t}\n\n");        
        
        strB.append ("\tprivate void deleteData() throws Exception {\n");
        strB.append ("\t\ttry {\n");
        strB.append ("\t\t\tsqlMap.startTransaction();\n");
        strB.append ("\t\t\tsqlMap.executeUpdate (\"delete map\", objTO);\n");
        strB.append ("\t\t\tsqlMap.commitTransaction();\n");
        strB.append ("\t\t} catch (SQLException e) {\n");
        strB.append ("\t\t\tsqlMap.rollbackTransaction();\n");
        strB.append ("\t\t\te.printStackTrace();\n");
        strB.append ("\t\t\tthrow new TransRollbackException(e);\n");
        strB.append ("\t\t}\n");
        strB.append ("\t}\n\n");

        // The generated main only constructs the DAO, which runs the ServiceLocator lookup in its
        // constructor.
        strB.append ("\tpublic static void main(String str[]) {\n");
        strB.append ("\t\ttry {\n");
        strB.append ("\t\t\t").append(clsName).append("DAO dao = new ").append(clsName).append("DAO();\n");        
        strB.append ("\t\t} catch (Exception ex) {\n");
        strB.append ("\t\t\tex.printStackTrace();\n");
        strB.append ("\t\t}\n");
        strB.append ("\t}\n\n");        
        
        // The generated dispatch compares the command with the insert, update and delete constants
        // in that order and throws NoCommandException for any other value.
        strB.append ("\tpublic void execute (HashMap map)  throws Exception {\n");
        strB.append ("\t\tobjTO = (----TO) map.get(\" TO key\");\n");
        strB.append ("\t\tfinal String command = objTO.getCommand();\n\n");
        strB.append ("\t\tif (command.equals(CommonConstants.TOSTATUS_INSERT)){\n");
        strB.append ("\t\t\tinsertData();\n");
        strB.append ("\t\t} else if (command.equals(CommonConstants.TOSTATUS_UPDATE)){\n");
        strB.append ("\t\t\tupdateData();\n");
        strB.append ("\t\t} else if (command.equals(CommonConstants.TOSTATUS_DELETE)){\n");
        strB.append ("\t\t\tdeleteData();\n");
        strB.append ("\t\t} else {\n");
        strB.append ("\t\t\tthrow new NoCommandException();\n");
        strB.append ("\t\t}\n\n");
        // destroyObjects is reached only after a command succeeds; an exception thrown above
        // leaves objTO set.
        strB.append ("\t\tdestroyObjects();\n");
        strB.append ("\t}\n\n");
        
        strB.append ("\tpublic HashMap executeQuery (HashMap obj) throws Exception {\n");
        strB.append ("\t\treturn getData(obj);\n");
        strB.append ("\t}\n\n");
        
        strB.append ("\tprivate void destroyObjects() {\n");
        strB.append ("\t\tobjTO = null;\n");
        strB.append ("\t}\n");
        strB.append ("}\n");        
        return strB.toString();
    }
    
    /** This method is generate the Credentials for EJB Configuration based on the inputs
     * from the user. */
    private String getEJBXml(String clsName, String pkgName) {
        // Builds three descriptor fragments. For Customer in package p the session entry names
        // local-home p.CustomerHome, local p.Customer and ejb-class p.CustomerBean, the
        // transaction entry covers ejb-name Customer, and the last entry maps Customer to the
        // local JNDI name CustomerJNDI. The caller prints the banner for the first fragment, and
        // this method prints the banners for the other two.
        StringBuffer strB = new StringBuffer();
        // <enterprise-beans>
        strB.append ("\t<session>\n");
        strB.append ("\t\t<description>").append(clsName).append(" Session Bean</description>\n");
        strB.append ("\t\t<display-name>").append(clsName).append("Session</display-name>\n");
        strB.append ("\t\t<ejb-name>").append(clsName).append("</ejb-name>\n");
        strB.append ("\t\t<local-home>").append(pkgName).append(".").append(clsName).append("Home</local-home>\n");        
        strB.append ("\t\t<local>").append(pkgName).append(".").append(clsName).append("</local>\n");
        strB.append ("\t\t<ejb-class>").append(pkgName).append(".").append(clsName).append("Bean</ejb-class>\n");
        // The bean is declared stateless with container-managed transactions, which matches the
        // generated bean keeping no client state beyond its DAO.
        strB.append ("\t\t<session-type>Stateless</session-type>\n");
        strB.append ("\t\t<transaction-type>Container</transaction-type>\n");
        strB.append ("\t</session>\n\n\n\n");

        // <assembly-descriptor>
        strB.append ("---------------------------- add to ejb-jar.xml (within <assembly-descriptor> tag) --------------------\n");
        strB.append ("\t<container-transaction>\n");
        strB.append ("\t\t<method>\n");        
        strB.append ("\t\t\t<ejb-name>").append(clsName).append("</ejb-name>\n");
        // The wildcard method name makes the Required attribute below apply to every method of the
        // bean.
        strB.append ("\t\t\t<method-name>*</method-name>\n");
        strB.append ("\t\t</method>\n");
        strB.append ("\t\t<trans-attribute>Required</trans-attribute>\n");
        strB.append ("\t</container-transaction>\n\n\n");

        // jboss.xml
        strB.append ("-------------------------------------------- add to jboss.xml ----------------------------------------\n");
        strB.append ("\t<session>\n");
        strB.append ("\t\t<ejb-name>").append(clsName).append("</ejb-name>\n");
        strB.append ("\t\t<local-jndi-name>").append(clsName).append("JNDI</local-jndi-name>\n");
        strB.append ("\t</session>\n");
        
        return strB.toString();        
    }

    /** This method is generate the Local, Home, Bean, DAO 
     * files and show the Credentials of EJB for Deployment. */
    private void btnGenerateEJBDAOActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGenerateEJBDAOActionPerformed
        // Writes four source files and then shows the descriptor fragments. Every file gets the
        // same package line, taken from the text before the last dot of the class name.
        try {
            String clsName = txtClassName.getText();
            StringBuffer strB = null;
            
            // An empty last segment means the text ends with a dot, as the default
            // com.galrafen.truetransact.transferobject. does. In that case the user is asked for a name
            // and nothing is written.
            if (clsName.substring(clsName.lastIndexOf(".") + 1).length() ==0) {
                JOptionPane.showMessageDialog(null,"Please Enter Class Name");
                return;
            }
            // Keeps only the simple name after the last dot, for example com.x.CustomerTO becomes
            // CustomerTO.
            clsName = clsName.substring(clsName.lastIndexOf(".") + 1);
            // A trailing TO is removed only when something precedes it, so CustomerTO becomes
            // Customer while a bare TO stays TO.
            if (clsName.endsWith("TO") && (clsName.length() > 2) ) {
                clsName = clsName.substring(0, clsName.length() -2);
            }
                
            // With File Path /src/com/x and the name Customer, the files are
            // /src/com/x/Customer.java, CustomerHome.java, CustomerBean.java and CustomerDAO.java
            // in that folder.
            String fileStart = txtFilePath.getText() + "/" + clsName;
            // A class name with no dot passes the check above but makes this substring throw, so
            // no file is opened and the catch only prints the trace.
            String pkgName = txtClassName.getText().substring(0, txtClassName.getText().lastIndexOf("."));
            // FileWriter replaces any existing file of the same name. The files are written one
            // after another, so a failure keeps the files finished before it.
            FileWriter fw = new FileWriter (fileStart + ".java");
            fw.write(AdminConstants.getCopyright(clsName));
            fw.write ("package " + pkgName + ";\n\n");
            fw.write (getRemoteInterface(clsName));
            fw.close();
            
            fw = new FileWriter (fileStart + "Home.java");
            fw.write(AdminConstants.getCopyright(clsName+"Home"));
            fw.write ("package " + pkgName + ";\n\n");
            fw.write (getHomeInterface(clsName));
            fw.close();
            
            fw = new FileWriter (fileStart + "Bean.java");
            fw.write(AdminConstants.getCopyright(clsName+"Bean"));
            fw.write ("package " + pkgName + ";\n\n");
            fw.write (getBeanData(clsName));
            fw.close();
            
            fw = new FileWriter (fileStart + "DAO.java");
            fw.write(AdminConstants.getCopyright(clsName+"DAO"));
            fw.write ("package " + pkgName + ";\n\n");
            fw.write (getDAOData(clsName));
            fw.close();
            // The text area is updated only after all four files are written; an earlier exception
            // leaves its previous content.
            strB = new StringBuffer();
            strB.append("Generated Files : Local Interface, Home Interface, Session Bean and DAO\n\n");
            strB.append ("---------------------------- add to ejb-jar.xml (within <enterprise-beans> tag) --------------------\n");
            strB.append (getEJBXml(clsName, pkgName));
            txaContent.setText(strB.toString());
            
            
        }catch(Exception ex){
            ex.printStackTrace();
        }
        

    }//GEN-LAST:event_btnGenerateEJBDAOActionPerformed

    /**
     * For each column emits a line that limits the matching text field to the column's precision;
     * for example, CUST_NAME with precision 40 gives txtCustName.setMaxLength(40);. This handler
     * does not check the class name.
     */
    private void btnMaxLengthActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnMaxLengthActionPerformed
        try {
            // The condition 1=2 is never true, so no rows come back, but the result set metadata
            // still describes every column of the table.
            strSql = "SELECT * FROM "+ (String) cboTableNames.getSelectedItem() +" where 1=2";
            rs = stat.executeQuery (strSql);
            rsmd = rs.getMetaData();
            cnt = rsmd.getColumnCount();
            strB = new StringBuffer();
            // JDBC numbers columns from 1 up to the column count, so the loop bound is inclusive.
            for (int i = 1; i<=cnt; i++){
                strB.append ("txt").append(convertCase(rsmd.getColumnName(i)));                
                strB.append (".setMaxLength(");
                // Under JDBC, getPrecision gives the column size in characters for character
                // columns and the number of digits for numeric columns.
                strB.append (rsmd.getPrecision(i));
                strB.append (");\n");
            }
            txaContent.setText(strB.toString());
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }//GEN-LAST:event_btnMaxLengthActionPerformed

    /**
     * Produces three blocks for a form class: code that fills a transfer object from text fields,
     * code that fills text fields from a transfer object, and a lbl/txt name pair per column.
     * Unlike the EJB handler, the simple class name keeps its TO suffix.
     */
    private void btnBeanSettersGettersActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBeanSettersGettersActionPerformed
        try {
            strSql = "SELECT * FROM "+ (String) cboTableNames.getSelectedItem() +" where 1=2";
            rs = stat.executeQuery (strSql);
            rsmd = rs.getMetaData();
            cnt = rsmd.getColumnCount();
            String clsName = txtClassName.getText();
            
            if (clsName.substring(clsName.lastIndexOf(".") + 1).length() ==0) {
                JOptionPane.showMessageDialog(null,"Please Enter Class Name");
                return;
            }
            
            clsName =  clsName.substring(clsName.lastIndexOf(".") + 1);
            // The local variable name is obj followed by the simple name, for example CustomerTO
            // gives objCustomerTO.
            String objName = "obj"+clsName;
            StringBuffer strBSetter = new StringBuffer();
            StringBuffer strBGetter = new StringBuffer();
            StringBuffer strBLabel = new StringBuffer();
            
            strBSetter.append (clsName).append(" ");
            strBSetter.append(objName).append(" = new ").append(clsName).append("();\n");
            // The generated code copies a variable named command into the transfer object before
            // setting any column values.
            strBSetter.append(objName).append(".setCommand (command);\n");
            for (int i = 1; i<=cnt; i++){
                String strFieldName = convertCase(rsmd.getColumnName(i));
                // Capitalizes the first letter so the name can follow set, get and Txt: custName
                // becomes CustName.
                strFieldName = strFieldName.substring(0,1).toUpperCase() + strFieldName.substring(1);
                String strDataTypeStart;
                String strDataTypeEnd;
                String strDTGetStart = "";
                String strDTGetEnd = "";                
                
                // NUMERIC columns wrap the field text in new Double, and TIMESTAMP columns pass
                // through DateUtil in both directions. All other types use the text unchanged and
                // leave the getter wrappers empty.
                switch (rsmd.getColumnType(i)) {
                    case Types.NUMERIC :
                        strDataTypeStart = " (new Double";
                        strDataTypeEnd = ")";
                        break;
                    case Types.TIMESTAMP :
                        strDataTypeStart = " (DateUtil.getDateMMDDYYYY";
                        strDataTypeEnd = ")";
                         strDTGetStart = "DateUtil.getStringDate (";
                         strDTGetEnd = ")";
                        break;
                    default:
                        strDataTypeStart = "";
                        strDataTypeEnd = "";
                }
                // Trace for NUMERIC column BAL: objCustomerTO.setBal (new Double (getTxtBal()));
                // and for a VARCHAR column NAME: objCustomerTO.setName (getTxtName());.
                strBSetter.append(objName);
                strBSetter.append (".set");
                strBSetter.append (strFieldName);
                strBSetter.append (strDataTypeStart);
                strBSetter.append (" (getTxt");
                strBSetter.append (strFieldName);
                strBSetter.append ("()");
                strBSetter.append (strDataTypeEnd);
                strBSetter.append (");\n");
   
                // Trace for TIMESTAMP column OPEN_DT: setTxtOpenDt (DateUtil.getStringDate
                // (objCustomerTO.getOpenDt ())); and for NUMERIC BAL: setTxtBal
                // (objCustomerTO.getBal ());.
                strBGetter.append ("setTxt");
                strBGetter.append (strFieldName);
                strBGetter.append (" (");
                strBGetter.append (strDTGetStart);
                strBGetter.append (objName);
                strBGetter.append (".get");
                strBGetter.append (strFieldName);
                strBGetter.append (" ()");
                strBGetter.append (strDTGetEnd);
                strBGetter.append (");\n");
                
                // Lists each component name on its own line, lblOpenDt then txtOpenDt, with a
                // blank line after each pair.
                strBLabel.append ("lbl");
                strBLabel.append (strFieldName);
                strBLabel.append ("\n");
                strBLabel.append ("txt");
                strBLabel.append (strFieldName);
                strBLabel.append ("\n\n");
            }
            txaContent.setText(strBSetter.toString() + "\n\n" + 
                strBGetter.toString() +"\n\n\n" + strBLabel.toString());
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }//GEN-LAST:event_btnBeanSettersGettersActionPerformed

    /** This method is generate the Sql Map based on the inputs
     * from the user. */
    private void btnSQLMapActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSQLMapActionPerformed
        // Builds a SQL map document in parts: header, insert, update, delete, and a result map
        // with a select. The parts fill separate buffers in one pass over the columns and are
        // joined in a fixed order at the end.
        try {
            String tblName = (String) cboTableNames.getSelectedItem();
            strSql = "SELECT * FROM "+ tblName +" WHERE 1=2";
            rs = stat.executeQuery (strSql);
            rsmd = rs.getMetaData();
            cnt = rsmd.getColumnCount();
            String clsName = txtClassName.getText(); 
            
            if (clsName.substring(clsName.lastIndexOf(".") + 1).length() ==0) {
                JOptionPane.showMessageDialog(null,"Please Enter TransferObject (TO) Class Name");
                return;
            }
            // The simple name names the map and its statements, so CustomerTO gives CustomerTOMap,
            // insertCustomerTO and getCustomerTOResult, while the result map's class attribute
            // uses the full text from the field.
            String clsMapID =  clsName.substring(clsName.lastIndexOf(".") + 1);
            String strFieldName;
            StringBuffer strBHeader = new StringBuffer();
            StringBuffer strBInsert = new StringBuffer();
            StringBuffer strBInsertBean = new StringBuffer();
            
            StringBuffer strBUpdate = new StringBuffer();
            StringBuffer strBDelete = new StringBuffer();
            StringBuffer strBSelect = new StringBuffer();
            
            strBHeader.append ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            strBHeader.append ("<!DOCTYPE sql-map PUBLIC \"-//iBATIS.com//DTD SQL Map 1.0//EN\" \"http://www.ibatis.com/dtd/sql-map.dtd\">\n");
            strBHeader.append ("<sql-map name=\"").append(clsMapID).append("Map\">\n\n");
            
            strBInsert.append ("\t<!-- Use ").append(clsMapID).append(" object (JavaBean) properties as parameters for insert. \n");
            strBInsert.append ("\t     Each of the parameters in the #hash# symbols is a JavaBeans property. -->\n");
            strBInsert.append ("\t<mapped-statement name=\"insert").append(clsMapID).append("\" inline-parameters=\"true\">\n");
            strBInsert.append ("\t\tINSERT INTO ").append(tblName);
            // The insert is split across two buffers: strBInsert collects the column list and
            // strBInsertBean collects the parameter list. Both are appended in the same loop, so
            // their orders always match.
            strBInsert.append ("\n\t\t(");            
            strBInsertBean.append ("\n\t\t) VALUES (\n\t\t");            
            
            strBUpdate.append ("\t<!-- Use ").append(clsMapID).append(" object (JavaBean) properties as parameters for update. \n");
            strBUpdate.append ("\t     Each of the parameters in the #hash# symbols is a JavaBeans property. -->\n");
            strBUpdate.append ("\t<mapped-statement name=\"update").append(clsMapID).append("\" inline-parameters=\"true\">\n");
            strBUpdate.append ("\t\tUPDATE ").append(tblName);
            strBUpdate.append (" SET \n\t\t");
            
            strBDelete.append ("\t<!-- Use ").append(clsMapID).append(" object (JavaBean) properties as parameters for delete. \n");
            strBDelete.append ("\t     Each of the parameters in the #hash# symbols is a JavaBeans property. --> \n");
            strBDelete.append ("\t<mapped-statement name=\"delete").append(clsMapID).append("\" inline-parameters=\"true\">\n");
            strBDelete.append ("\t\tUPDATE ").append(tblName);
            // The delete statement updates STATUS, STATUS_BY and STATUS_DT from the STATUS and
            // USER_ID parameters instead of removing rows. It uses no per-column parts, and its
            // WHERE clause is emitted empty.
            strBDelete.append (" SET \n\t\tSTATUS = #STATUS:VARCHAR#, \n\t\tSTATUS_BY = #USER_ID:VARCHAR#, \n\t\tSTATUS_DT = SYSDATE \n\t\tWHERE ");
            strBDelete.append ("\n\t</mapped-statement>\n\n");
            
            strBSelect.append ("\t<!-- Use primitive wrapper type (e.g. Integer) as parameter and allow results to \n");
            strBSelect.append ("\t     be auto-mapped results to ").append(clsMapID).append(" object (JavaBean) properties -->\n");
            strBSelect.append ("\t<result-map name=\"get").append(clsMapID).append("Result\" class=\"").append(clsName).append("\">\n");
            
            for (int i = 1; i<=cnt; i++){
                String strDBFld = rsmd.getColumnName(i);
                String strDataType;
                // TIMESTAMP maps to the DATE tag, NUMERIC to NUMERIC and every other type to
                // VARCHAR; the tag follows the property name after a colon inside the #...#
                // marker.
                switch (rsmd.getColumnType(i)) {
                    case Types.NUMERIC :
                        strDataType = "NUMERIC";
                        break;
                    case Types.TIMESTAMP :
                        strDataType = "DATE";
                        break;
                    default:
                        strDataType = "VARCHAR";
                }
                strBInsert.append (strDBFld);
                
                strFieldName = convertCase(strDBFld);
                strBInsertBean.append ("#");
                strBInsertBean.append (strFieldName);
                strBInsertBean.append (":");
                strBInsertBean.append (strDataType);
                strBInsertBean.append ("#");
                
                strBUpdate.append (strDBFld);
                strBUpdate.append (" = #");
                strBUpdate.append (strFieldName);
                strBUpdate.append (":");
                strBUpdate.append (strDataType);
                strBUpdate.append ("#");
                
                strBSelect.append ("\t\t<property name=\"").append(strFieldName).append("\" column=\"").append(strDBFld).append("\"/>\n");
                
                // Separators go between columns only. With ID NUMERIC and NAME VARCHAR the insert
                // reads (ID, NAME) VALUES (#id:NUMERIC#, #name:VARCHAR#), and the update gets ID =
                // #id:NUMERIC#, and NAME = #name:VARCHAR# on separate lines.
                if (i < cnt) {
                    strBInsert.append (", ");    
                    strBInsertBean.append (", ");        
                    strBUpdate.append (",");    
                }
                strBUpdate.append ("\n\t\t");    
            }
            strBInsertBean.append (")\n\t</mapped-statement>\n");        
            
            // The update's WHERE clause is emitted empty after the last column line.
            strBUpdate.append ("WHERE \n");                
            strBUpdate.append ("\t</mapped-statement>\n");  
            
            strBSelect.append ("\t</result-map>\n");            
            // The select statement getSelect<id> refers back to the result map by name, so the two
            // names must stay in step with the map name built above.
            strBSelect.append ("\t<mapped-statement name=\"getSelect").append(clsMapID).append("\" result-map=\"get").append(clsMapID).append("Result\" >\n");
            strBSelect.append ("\t\tSELECT * FROM ").append(tblName).append(" \n\t\tWHERE \n\t</mapped-statement>\n\n");
            // Parts join as header, insert columns, insert values, update, delete and select, and
            // the root element is closed last.
            txaContent.setText(
                strBHeader.toString() + strBInsert.toString() + strBInsertBean.toString() + 
                "\n" + strBUpdate.toString() + "\n" + strBDelete.toString() + strBSelect.toString() + 
                "</sql-map>");
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }//GEN-LAST:event_btnSQLMapActionPerformed

    /**
     * Does nothing; every button reads cboTableNames when it is pressed.
     */
    private void cboTableNamesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cboTableNamesActionPerformed
    }//GEN-LAST:event_cboTableNamesActionPerformed

    /** This method is generate the Transfer Object based on the inputs
     * from the user. */
    private void btnGenBeanActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGenBeanActionPerformed
        // Builds the source of a transfer-object class for the selected table, shows it in the
        // text area and writes it to <File Path>/<simple name>.java.
        try{
            strSql = "select * from "+ (String) cboTableNames.getSelectedItem() +" where 1=2";
            rs = stat.executeQuery (strSql);
            rsmd = rs.getMetaData();
            cnt = rsmd.getColumnCount();
            StringBuffer strPackage = new StringBuffer();
            StringBuffer strBHeader = new StringBuffer();
            StringBuffer strToString = new StringBuffer();
            StringBuffer strToXml = new StringBuffer();
            String clsName = txtClassName.getText();
            // Set when any TIMESTAMP column is seen, so the java.util.Date import is added once
            // however many date columns there are.
            boolean dtImportYN = false;
            
            if (clsName.substring(clsName.lastIndexOf(".") + 1).length() ==0) {
                JOptionPane.showMessageDialog(null,"Please Enter Class Name");
                return;
            }
            
            // The generated getKeyData stub sets empty key columns and returns an empty string;
            // toString and toXML below both call it before listing the fields.
            strToString.append ("\t/** getKeyData returns the Primary Key Columns for this TO\n");
            strToString.append ("\t *  User needs to add the Key columns as a setter \n");
            strToString.append ("\t *  Example : \n");
            strToString.append ("\t *            setKeyColumns(\"col1\" + KEY_VAL_SEPARATOR + \"col2\"); \n");
            strToString.append ("\t *            return col1 + KEY_VAL_SEPARATOR + col2; \n");
            strToString.append ("\t */\n");
            strToString.append ("\t public String getKeyData() {\n");
            strToString.append ("\t\tsetKeyColumns(\"\");\n");
            strToString.append ("\t\treturn \"\";\n");
            strToString.append ("\t}\n\n");            
            strToString.append ("\t/** toString method which returns this TO as a String. */\n");
            strToString.append ("\tpublic String toString() {\n");
            strToString.append ("\t\tStringBuffer strB = new StringBuffer(getTOStringStart(this.getClass().getName()));\n");
            strToString.append ("\t\tstrB.append (getTOStringKey(getKeyData()));\n");
            
            strToXml.append ("\t/** toXML method which returns this TO as a XML output. */\n");
            strToXml.append ("\tpublic String toXML() {\n");
            strToXml.append ("\t\tStringBuffer strB = new StringBuffer(getTOXmlStart(this.getClass().getName()));\n");
            strToXml.append ("\t\tstrB.append (getTOXmlKey(getKeyData()));\n");
            
            
            
            strPackage.append(AdminConstants.getCopyright(clsName.substring(clsName.lastIndexOf(".") + 1)));
            strPackage.append ("package ");
            strPackage.append (clsName.substring(0, clsName.lastIndexOf(".")));
            strPackage.append (";\n\n"); 
            strBHeader.append ("import java.io.Serializable;\nimport com.galrafen.truetransact.transferobject.TransferObject;\n\n");
            strBHeader.append ("/** Table name for this TO is ");
            strBHeader.append ((String) cboTableNames.getSelectedItem());
            strBHeader.append (". */\n\n");
            
            strBHeader.append ("public class ").append(clsName.substring(clsName.lastIndexOf(".") + 1)).
            append(" extends TransferObject implements Serializable {\n");
            StringBuffer strBFields = new StringBuffer();
            StringBuffer strBMethods = new StringBuffer();
        
            for (int i = 1; i <=cnt; i++){
                String strDataType;
                String strFieldName;
                // NUMERIC maps to Double, TIMESTAMP to Date, and every other JDBC type to String.
                switch (rsmd.getColumnType(i)) {
                    case Types.NUMERIC :
                        strDataType = "Double";
                        break;
                    case Types.TIMESTAMP :
                        strDataType = "Date";
                        if (!dtImportYN) {
                            dtImportYN = true;
                        }
                        break;
                    default:
                        strDataType = "String";
                }  
                strFieldName = convertCase(rsmd.getColumnName(i));
                strBFields.append ("\tprivate ").append(strDataType).append(" ");
                strBFields.append (strFieldName);
                
                    // Each column adds one getTOString and one getTOXml call, keyed by the
                    // property name, in column order.
                    strToString.append ("\t\tstrB.append(getTOString(\"");
                    strToString.append (strFieldName);
                    strToString.append ("\", ");                    
                    strToString.append (strFieldName);
                    strToString.append ("));\n");
                    
                    strToXml.append ("\t\tstrB.append(getTOXml(\"");
                    strToXml.append (strFieldName);
                    strToXml.append ("\", ");                    
                    strToXml.append (strFieldName);
                    strToXml.append ("));\n");                    
                
                // String fields start as an empty string, and Double and Date fields start as
                // null.
                if (strDataType.equals("String")) {
                    strBFields.append (" = \"\"");
                }else {
                    strBFields.append (" = null");
                }
                strBFields.append (";\n");
                
                strBMethods.append ("\t/** Setter/Getter for ");
                strBMethods.append (rsmd.getColumnName(i));
                strBMethods.append (" - table Field*/\n");
                
                // Trace for VARCHAR column CUST_NAME: private String custName = ""; setCustName
                // (String custName) assigns this.custName, and getCustName () returns it.
                strBMethods.append ("\tpublic void set");
                strBMethods.append (strFieldName.substring(0,1).toUpperCase() + strFieldName.substring(1));
                strBMethods.append (" (").append(strDataType).append(" ").append(strFieldName).append(") {\n\t\tthis.");
                strBMethods.append (strFieldName);
                strBMethods.append (" = ").append(strFieldName).append(";");
                strBMethods.append ("\n\t}\n");
                
                strBMethods.append ("\tpublic ").append(strDataType).append(" ").append("get");
                strBMethods.append(strFieldName.substring(0,1).toUpperCase() + strFieldName.substring(1));
                strBMethods.append (" () {\n\t\treturn ").append(strFieldName);
                strBMethods.append (";\n\t}\n\n");                
            
                
            
            }
            // The Date import is appended only after the loop, once dtImportYN is known. Because
            // strPackage comes before strBHeader in the joined text, the import lands after the
            // package line and before the other imports.
            if (dtImportYN) {
                strPackage.append ("import java.util.Date;\n");
            }    
            
            strToString.append ("\t\tstrB.append(getTOStringEnd());\n");
            strToString.append ("\t\treturn strB.toString();\n\t}\n\n");
            
            strToXml.append ("\t\tstrB.append(getTOXmlEnd());\n");
            strToXml.append ("\t\treturn strB.toString();\n\t}\n");            
            
            
            txaContent.setText(strPackage + strBHeader.toString() + strBFields.toString() + "\n" +
                               strBMethods.toString() + strToString.toString() + strToXml.toString() + "\n}");
            // The file is written from the text area contents and replaces any file of that name;
            // the simple name keeps its TO suffix, for example CustomerTO.java.
            FileWriter fw = new FileWriter (txtFilePath.getText() + "/" + clsName.substring(clsName.lastIndexOf(".") + 1) + ".java");    
            fw.write(txaContent.getText());
            fw.close();   
            
            
            
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }//GEN-LAST:event_btnGenBeanActionPerformed

    /** This method is used to modify the column name. 
     *  if the Database Table Column Field is STUDENT_NAME, 
     *  this method will convert it to studentName: the first word of the Field name 
     *  is in lower case, each following word starts in upper case, and the under scores are eliminated. */
    private String convertCase(String st) {
          // Lowercases the whole name, then for each underscore uppercases the character after it,
          // taken from the original st; removeChar then drops the underscores. A name with no
          // underscore is only lowercased: CUSTID becomes custid.
          StringBuffer sb=new StringBuffer(st.toLowerCase());
          int i=st.indexOf("_");
          int idx = 0;
          if (i>-1) {
            int len=sb.length();
            int tmp = 0;
            // Trace for STUDENT_NAME: sb is student_name, and the underscore at index 7 uppercases
            // index 8, giving student_Name. The next search finds no underscore and breaks, and
            // removeChar gives studentName.
            for (; i<len; i=idx+1){
                if ((idx=st.indexOf("_",i)) > -1) {
                    // tmp always equals idx + 1. A doubled underscore, as in A__B, uppercases an
                    // underscore and then B, and both underscores are removed, giving aB; a
                    // leading underscore, as in _ID, gives Id.
                    tmp = st.indexOf("_", i) + 1;
                    sb.replace(tmp, tmp+1, st.substring(tmp, tmp+1).toUpperCase());
                }else{
                    break;
                }
            }
            return removeChar (sb.toString(), '_');
        }else {
            return sb.toString();
        }
    }

    private String removeChar(String str, char remove) {
        // Every removed character becomes a space, and the tokens are then joined, so spaces
        // already in the string also disappear: student Name becomes studentName.
        String value = str.replace(remove, ' ').trim();
        StringTokenizer st = new StringTokenizer(value, " ");
        StringBuffer strB = new StringBuffer();
        while (st.hasMoreTokens()) {
            strB.append(st.nextToken());        
        }
        return strB.toString();
    }

    /** Exit the Application */
    final void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        // The statement is closed before its connection; the null checks cover a setupInit that
        // failed before creating them.
        try {
            if (stat != null) stat.close();
            if (con != null) con.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // dispose runs even if closing failed, because the catch above only prints the trace.
        dispose();
    }//GEN-LAST:event_exitForm
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Constructing the window opens the database connection, and the size set here replaces
        // the size from pack.
        DBBeanGenerator dbgen = new DBBeanGenerator();
        dbgen.setSize(800, 600);
        dbgen.show();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private com.galrafen.truetransact.uicomponent.CButton btnBeanSettersGetters;
    private com.galrafen.truetransact.uicomponent.CButton btnGenBean;
    private com.galrafen.truetransact.uicomponent.CButton btnGenerateEJBDAO;
    private com.galrafen.truetransact.uicomponent.CButton btnMaxLength;
    private com.galrafen.truetransact.uicomponent.CButton btnSQLMap;
    /**
     * Holds the table names loaded in setupInit; every generator reads its selected item as the
     * table to describe.
     */
    private com.galrafen.truetransact.uicomponent.CComboBox cboTableNames;
    private com.galrafen.truetransact.uicomponent.CLabel lblClassName;
    private com.galrafen.truetransact.uicomponent.CLabel lblFilePath;
    private com.galrafen.truetransact.uicomponent.CLabel lblTableName;
    private com.galrafen.truetransact.uicomponent.CPanel panButtons;
    private com.galrafen.truetransact.uicomponent.CScrollPane scrPan;
    /**
     * Shows each generator's output; btnGenBeanActionPerformed also writes its file from this
     * text.
     */
    private com.galrafen.truetransact.uicomponent.CTextArea txaContent;
    /**
     * Holds a full class name; the handlers split it at the last dot into the package and the
     * simple name.
     */
    private com.galrafen.truetransact.uicomponent.CTextField txtClassName;
    /**
     * Holds the target folder without a trailing slash; the handlers append "/" and the file name.
     */
    private com.galrafen.truetransact.uicomponent.CTextField txtFilePath;
    // End of variables declaration//GEN-END:variables
}

package com.galrafen.iie.ui;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.common.utils.SaveReportTemplate;
import com.galrafen.iie.utils.DataConnect;
import com.galrafen.iie.utils.XML_DIE;
import com.galrafen.rep.net.ClientContext;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Internal frame that runs ad hoc queries against the configured database connections, saves a
 * query as a view or a procedure, and starts server reports from saved templates.
 */
public class IIEConfig extends JInternalFrame implements Observer {

    
    private boolean isServer = false;
    private String configName = "";

    /**
     * Codes for adhocQueryToReport: 1 creates a view and 2 creates a procedure.
     */
    private int CREATE_AS_VIEW = 1;
    private int CREATE_AS_PROC = 2;

    private JDialog adhocDialog;
    private JTabbedPane adhocQueryTabbedPane;

    private JComboBox jComboBoxWhereOpt;
    private JDialog jDialogSearch;

    private JPopupMenu jPopupMenuDBTree;

    private JScrollPane jScrollPane4;

    private JTextArea jTextArea1;
    private JTextField jTextFieldWhereData;
    private JLabel jlblResult;
    private JList jlstOrderby;

    private JList listInputs;
    private JList listKey;

    private JList listWhere;

    private JPopupMenu popmnuTab;

    private JTable tblAdhocResult;
    private JTable tblFormula;

    private JTextField txtReportName;

    /**
     * IN and NOT IN take a list, so the dialog grows to 600x300 and shows the list pane. Other
     * operators use the single field at 325x250. A null or empty selection leaves the layout
     * unchanged.
     */
    private void jComboBoxWhereOptActionPerformed(ActionEvent evt) {
        String strChoosed = "";
        if (jComboBoxWhereOpt.getSelectedItem() != null
            && jComboBoxWhereOpt.getSelectedItem().toString().length() > 0) {
            strChoosed = jComboBoxWhereOpt.getSelectedItem().toString();
            if (strChoosed.equals("IN") || strChoosed.equals("NOT IN")) {
                jDialogSearch.setSize(600, 300);
                jTextFieldWhereData.setVisible(false);
                jScrollPane4.setVisible(true);
            } else {
                jDialogSearch.setSize(325, 250);
                jScrollPane4.setVisible(false);
                jTextFieldWhereData.setVisible(true);
            }
        }
    }

    private void chkAddNullActionPerformed(ActionEvent evt) {
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // The report name text doubles as the procedure name and must be non-empty.
        if (txtReportName.getText().length() == 0) {
            JOptionPane.showMessageDialog(null,
                                          "Please Enter a Procedure name and Click 'Create as Procedure' ");
        } else {
            adhocQueryToReport(CREATE_AS_PROC);
        }
    }

    /**
     * Each new tab is a vertical split with the query text on top and a 4x4 empty result table
     * below.
     */
    private void mnuItemAddTabActionPerformed(ActionEvent evt) {
        JSplitPane pane = new JSplitPane();
        JPanel paneltop = new JPanel();
        JTextArea textArea = new JTextArea();
        textArea.setColumns(50);
        textArea.setRows(7);
        JScrollPane topScrollPane = new JScrollPane();
        topScrollPane.setViewportView(textArea);
        pane.setLeftComponent(topScrollPane);

        paneltop.setLayout(new GridBagLayout());

        JTable resultTable = new JTable();
        resultTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][] { { null, null, null, null },
                { null, null, null, null }, { null, null, null, null },
                { null, null, null, null } },
                new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
        resultTable.setName("resultTable");
        // Mode 0 is JTable.AUTO_RESIZE_OFF. Columns keep their width and the table scrolls
        // sideways.
        resultTable.setAutoResizeMode(0);
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(resultTable);

        GridBagConstraints gridBagConstraints =
            new GridBagConstraints();
        gridBagConstraints.fill =
            GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;

        JPanel bottomPanel = new JPanel();
        bottomPanel.add(scrollPane, gridBagConstraints);
        pane.setRightComponent(bottomPanel);
        pane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        adhocQueryTabbedPane.addTab("New Tab", null, pane, "New Tab");
    }

    private void adhocQueryTabbedPaneMouseReleased(MouseEvent evt) {
        // Only a right click (button 3) opens the tab menu.
        if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
            int x = evt.getX();
            int y = evt.getY();
            // Near the bottom of the pane the menu moves up by a third of jPopupMenuDBTree's
            // height. A height of 90 moves y from 600 to 570.
            if (y > 550) {
                y = y - (int) (jPopupMenuDBTree.getHeight() / 3);
            }
            popmnuTab.show((Component) evt.getSource(), x, y);
        }

    }

    private void adhocQueryTabbedPaneMouseClicked(MouseEvent evt) {
    }

    private void btnAddtoReportActionPerformed(ActionEvent evt) {
        if (txtReportName.getText().length() == 0) {
            JOptionPane.showMessageDialog(null,
                                          "Please Enter a report name and Click Add Report");
        } else {
            adhocQueryToReport(CREATE_AS_VIEW);
        }
    }

    private void btnCloseWindowActionPerformed(ActionEvent evt) {
        adhocDialog.setVisible(false);
    }

    /** Starts a server report for every saved report template. */
    private void CreateIIETableModelForAllTemplates() {
        // The server flag is set on the shared context before it goes into the template
        // parameters.
        ClientContext.getInstance().setServer(isServer);
        Map params = new LinkedHashMap();
        params.put("clcon", ClientContext.getInstance());
        SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
        ArrayList templates = saveReportTemplate.getReportTemplates(true);
        int intCount = templates.size();
        for (int inti = 0; inti < intCount; inti++) {
            IIEServerConfig iieServer = (IIEServerConfig)templates.get(inti);
            configName = iieServer.getServerConfigName();
            // Each template overwrites the shared list and table models. changeToBean and
            // getParamList then read the current template's state, so this order must hold.
            listInputs.setModel(iieServer.getInputColModel());
            listKey.setModel(iieServer.getKeyColModel());
            listWhere.setModel(iieServer.getWhereModel());

            // Without an order-by model, the previous template's order-by list stays in place.
            if (iieServer.getOrderbyModel() != null) {
                jlstOrderby.setModel(iieServer.getOrderbyModel());
            }
            tblFormula.setModel(new javax.swing.table.DefaultTableModel(iieServer.getFormulaDataVector(),
                                                                        iieServer.getFormulaColVector()));
            changeToBean();
            ReportInfo repinfo = new ReportInfo();
            LinkedHashMap parameters = repinfo.getLinkedParamlist();
            parameters = getParamList(parameters, iieServer);
            Object[] paramArr = parameters.keySet().toArray();
            int intParamCount = paramArr.length;
            for (int intj = 0; intj < intParamCount; intj++) {
                ParameterBean parambean =
                    (ParameterBean)parameters.get(paramArr[intj]);
                // Every parameter is marked type "O" before the list goes back into the
                // ReportInfo.
                parambean.setParamType("O");
                parameters.put(paramArr[intj], parambean);
            }
            repinfo.setParamlist(parameters);

            startServerReport(repinfo);
        }
    }


    
    /**
     * The selected node's connection string must hold three dot-separated tokens, db.schema.table.
     * Fewer tokens make nextToken throw NoSuchElementException.
     */
    private void mnuItemViewAllRowsActionPerformed(ActionEvent evt) {
        String selectedConnection = getConnectionStringforSelectedNode();
        StringTokenizer connTokens =
            new StringTokenizer(selectedConnection, ".");
        String selectedDb = "";
        String selectedSchema = "";
        String selectedTableName = "";
        selectedDb = connTokens.nextToken();
        selectedSchema = connTokens.nextToken();
        selectedTableName = connTokens.nextToken();

        displayDialog(adhocDialog, 800, 600);
        jlblResult.setText("");
        jTextArea1.setText("select * from " + selectedTableName);
        // The query text is read-only in this mode. mnuItemAdhocQueryActionPerformed enables it
        // again.
        jTextArea1.disable();
        DefaultTableModel dm = new DefaultTableModel();
        dm.setRowCount(3);
        dm.setColumnCount(6);
        tblAdhocResult.setModel(dm);
    }

    private void btnExecuteQueryActionPerformed(ActionEvent evt) {
        adhocQuery(false);
    }

    /**
     * createType 1 runs CREATE VIEW and 2 runs CREATE OR REPLACE PROCEDURE. Any other value runs
     * no statement. Either statement runs once for each connection whose db and schema match,
     * ignoring case.
     */
    private void adhocQueryToReport(int createType) {
        try {

            String selectedConnection = getConnectionStringforSelectedNode();
            StringTokenizer connTokens =
                new StringTokenizer(selectedConnection, ".");
            String selectedDb = "";
            String selectedSchema = "";
            String selectedTableName = "";
            selectedDb = connTokens.nextToken();
            selectedSchema = connTokens.nextToken();
            selectedTableName = connTokens.nextToken();
            Vector dbConnections =
                ClientContext.getInstance().getDatabaseConnections();
            String connectionString = "";
            String schema = "";
            String db = "";
            String user = "";
            String pwd = "";

            Vector colNames = new Vector();
            Vector tableVect = new Vector();
            for (int i = 0; i < dbConnections.size(); i++) {
                connectionString = (String)dbConnections.get(i);
                StringTokenizer strtokens =
                    new StringTokenizer(connectionString, "#");
                db = strtokens.nextToken();
                schema = strtokens.nextToken();
                user = strtokens.nextToken();
                if (strtokens.hasMoreTokens())
                    pwd = strtokens.nextToken();
                else
                    pwd = "";
                if (selectedDb.equalsIgnoreCase(db) &&
                    selectedSchema.equalsIgnoreCase(schema)) {
                    DataConnect dataConnect = new DataConnect();
                    Connection conn =
                        dataConnect.getConnection(db, schema, user, pwd);
                    Statement st = conn.createStatement();
                    ResultSet rs = null;
                    if (createType == CREATE_AS_VIEW) {
                        st.execute("create view " +
                                   txtReportName.getText() + " as (" +
                                   jTextArea1.getText() + ")");
                    } else if (createType == CREATE_AS_PROC) {
                        // The query text becomes the procedure body between BEGIN and END. A
                        // commit and a success message follow only for the procedure.
                        String qry =
                            "CREATE OR REPLACE PROCEDURE " + txtReportName.getText() +
                            " IS " + "BEGIN " + jTextArea1.getText() +
                            " END;";
                        st.executeUpdate(qry);
                        conn.commit();
                        JOptionPane.showMessageDialog(null,
                                                      "Report added Successfully",
                                                      "Report Saved ",
                                                      JOptionPane.INFORMATION_MESSAGE);
                    }

                }
            }

            // colNames and tableVect are never filled here, so the result table is reset to an
            // empty model.
            tblAdhocResult.setModel(new javax.swing.table.DefaultTableModel(tableVect,
                                                                            colNames));

        } catch (Exception e) {
           
        }
    }

    private void adhocQuery(boolean singleTable) {
        try {
            String selectedConnection = getConnectionStringforSelectedNode();
            StringTokenizer connTokens =
                new StringTokenizer(selectedConnection, ".");
            String selectedDb = "";
            String selectedSchema = "";
            String selectedTableName = "";
            ArrayList arrStatements = new ArrayList();
            arrStatements.add("create ");
            arrStatements.add("alter ");
            arrStatements.add("Drop ");
            arrStatements.add("Truncate ");
            arrStatements.add("Insert ");
            arrStatements.add("Update ");
            arrStatements.add("Delete ");
            arrStatements.add("grant ");
            arrStatements.add("Revoke ");
            String strtemp = jTextArea1.getText();
            int intSize = arrStatements.size();
            boolean isExists = false;
            for (int inti = 0; inti < intSize; inti++) {
                // Matching is case-insensitive and looks anywhere in the text, and each keyword
                // needs its trailing space. "SELECT * FROM UPDATES" passes because "UPDATE" is
                // followed by "S". A quoted literal such as 'delete ' is rejected.
                if (strtemp.toUpperCase().indexOf(arrStatements.get(inti).toString().toUpperCase()) >=
                    0) {
                    isExists = true;
                    break;
                }
            }
            if (isExists == true) {
                // The catch block below looks for this "Only select" prefix, so the wording must
                // keep that start.
                throw new Exception("Only select statement is allowed.");
            }
            selectedDb = connTokens.nextToken();
            XML_DIE xmlProp = new XML_DIE();
            ArrayList databaseConfig =
                xmlProp.getDIEProperties("Database", selectedDb);
            // For ORACLE the schema comes from the sixth entry (index 5) of the Database
            // properties, and the second path token is skipped. The path is then read as
            // ORACLE.name.table. The check is case-sensitive, while the connection match below
            // ignores case.
            if (selectedDb.equals("ORACLE")) {
                selectedSchema = (String)databaseConfig.get(5);
                String selectedDBName = connTokens.nextToken();
            } else
                selectedSchema = connTokens.nextToken();
            selectedTableName = connTokens.nextToken();
            Vector dbConnections =
                ClientContext.getInstance().getDatabaseConnections();
            String connectionString = "";
            String schema = "";
            String db = "";
            String user = "";
            String pwd = "";

            Vector colNames = new Vector();
            Vector tableVect = new Vector();
            boolean bolExists = false;
            int intRowcount = 0;
            for (int i = 0; i < dbConnections.size(); i++) {
                connectionString = (String)dbConnections.get(i);
                // Connection strings have the form db#schema#user with an optional #password. A
                // missing password becomes the empty string.
                StringTokenizer strtokens =
                    new StringTokenizer(connectionString, "#");
                db = strtokens.nextToken();
                // For ORACLE the stored schema token is skipped and replaced by the selected
                // schema, so only the database name decides the match.
                if (selectedDb.equals("ORACLE")) {
                    schema = selectedSchema;
                    String dbName = strtokens.nextToken();
                } else { // and if it is not ORACLE DB

                    schema = strtokens.nextToken();
                }

                user = strtokens.nextToken();
                if (strtokens.hasMoreTokens())
                    pwd = strtokens.nextToken();
                else
                    pwd = "";
                if (selectedDb.equalsIgnoreCase(db) &&
                    selectedSchema.equalsIgnoreCase(schema)) {
                    DataConnect dataConnect = new DataConnect();
                    Connection conn =
                        dataConnect.getConnection(db, schema, user, pwd);
                    Statement st = conn.createStatement();
                    ResultSet rs = null;
                    if (!singleTable) {
                        System.out.println("Query is :" +
                                           jTextArea1.getText());
                        rs = st.executeQuery(jTextArea1.getText());
                    } else {
                        rs =
st.executeQuery("select * from " + selectedTableName);
                    }

                    ResultSetMetaData rsmd = rs.getMetaData();

                    // JDBC columns are 1-based. Column names and rows from every matching
                    // connection are added to the same vectors.
                    for (int j = 1; j <= rsmd.getColumnCount(); j++) {

                        colNames.add(rsmd.getColumnName(j));
                    }

                    while (rs.next()) {
                        Vector rowVect = new Vector();
                        for (int k = 1; k <= rsmd.getColumnCount(); k++) {
                            //start adding data into vector
                            rowVect.add(rs.getString(k));

                        }
                        bolExists = true;
                        tableVect.add(rowVect);
                        intRowcount++;
                    }

                }
            }

            tblAdhocResult.setModel(new javax.swing.table.DefaultTableModel(tableVect,
                                                                            colNames));
            String strResult = "";
            if (intRowcount > 0) {
                strResult = intRowcount + " Rows retrived.";
            } else {
                strResult = "No data Found.";
            }
            jlblResult.setText(strResult);
            // This is false exactly when intRowcount is 0.
            if (bolExists == false) {
                JOptionPane.showMessageDialog(null, "No Data found.",
                                              "Result in Adhoc Query",
                                              JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception e) {
            String strMsg = e.getMessage();
            // getMessage can be null, so the exception's own text is used instead.
            if (strMsg == null) {
                strMsg = e.toString();
            }
            // Driver messages often carry bracketed prefixes, so only the text after the last "]"
            // is kept. For example, "[A][B] Table missing" becomes " Table missing". With no "]",
            // lastIndexOf gives -1 and the whole message stays. The own "Only select" message is
            // left whole.
            if (!strMsg.startsWith("Only select")) {
                strMsg =
                        strMsg.substring(strMsg.lastIndexOf("]") + 1, strMsg.length());
            }
            jlblResult.setText(strMsg);
            JOptionPane.showMessageDialog(null, strMsg,
                                          "Error in Adhoc Query",
                                          JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void mnuItemAdhocQueryActionPerformed(ActionEvent evt) {
        displayDialog(adhocDialog, 800, 500);
        // The text area is re-enabled because the view-all-rows action leaves it disabled.
        jTextArea1.enable();
        jTextArea1.setText("");
        jlblResult.setText("");
        DefaultTableModel dm = new DefaultTableModel();
        dm.setRowCount(3);
        dm.setColumnCount(6);
        tblAdhocResult.setModel(dm);

    }


    /** Gets the parameter values of the report as a server report, with the table shown. */
    public boolean getParamValues(ReportInfo repinfo, String reportname,
                                  String clientTemplatePath) {

        // Delegates to the four-argument overload with both flags true.
        boolean blnOk =
            getParamValues(repinfo, true, reportname, true) ;
        return blnOk;
    }
 
}

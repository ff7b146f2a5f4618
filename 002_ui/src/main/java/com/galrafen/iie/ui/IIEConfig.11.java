package com.galrafen.iie.ui;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.common.utils.ParamValidation;
import com.galrafen.iie.engine.IIE_Database_lookup;
import com.galrafen.iie.engine.metadata.SchemaTreeFactory;
import com.galrafen.iie.engine.metadata.SchemaTreeInterface;
import com.galrafen.iie.utils.UNGStringTokenizer;
import com.galrafen.iie.utils.XML_DIE;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.ui.dataContainer.table.IIETable;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.Util;
import java.awt.Component;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

import org.apache.log4j.Logger;

public class IIEConfig extends javax.swing.JInternalFrame implements Observer {

    private IIEServerConfig iieServerConfig;
    private Vector selectedNodes;
    private DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Root");
    private IIETable IIETable_2 = new IIETable();
    private LinkedHashMap orderbyMap = new LinkedHashMap();
    private boolean isServer = false;
    private boolean isDesignReport = false;
    private String configName = "";
    private String strTitle = "";
    private String strCursorOp = "";
    private int no_of_rows_per_page;
    private int intRowValue = 0;
    private int intTotNumRows;
    private int intRowsRetrived;
    private DefaultListModel outputListmodel = new DefaultListModel();
    public ParamValidation paramValidation = new ParamValidation();
    private static Logger logger = Logger.getLogger(IIEConfig.class.getName());

    /**
     * Builds the order-by map from jlstOrderby in list order. The keys are the positions as
     * strings ("0", "1", ...), and LinkedHashMap keeps that order. An empty list gives an empty
     * map. A non-empty list also replaces the outputListmodel field.
     */
    private LinkedHashMap getOrdery() {
        DefaultListModel orderByModel = new DefaultListModel();
        if (jlstOrderby.getModel().getSize() > 0) {
            outputListmodel = (DefaultListModel) jlstOrderby.getModel();
        }
        if (outputListmodel.getSize() > 0) {
            orderByModel = (DefaultListModel) jlstOrderby.getModel();
        }

        int orderySize = orderByModel.getSize();
        orderbyMap = new LinkedHashMap();
        ParameterBean paramBean = null;
        if (outputListmodel.getSize() > 0) {
            for (int intk = 0; intk < orderySize; intk++) {
                paramBean = (ParameterBean) orderByModel.getElementAt(intk);
                orderbyMap.put(intk + "", paramBean);
            }
        }
        return orderbyMap;
    }

    private void generateXML() {

        LinkedHashMap parameters = new LinkedHashMap();
        iieServerConfig = assignToIIEServerConfig(iieServerConfig);
        parameters = getParamList(parameters, iieServerConfig);
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        parameters.put("ClientContext", ClientContext.getInstance());
        // In server mode the save goes out as an "XMLFileSave" request. Its reply arrives in
        // update, which also resets the cursor. The local branch writes reporttree.xml and resets
        // the cursor itself.
        if (isServer) {
            Map params = new LinkedHashMap();
            params.put("ReportName", configName);
            params.put("parameters", parameters);
            saveXMLFiles("XMLFileSave", params);
        } else {
            XML_DIE xmlMnu = new XML_DIE("reporttree.xml");
            boolean isMenuCreated;
            if (parameters.size() > 0) {
                isMenuCreated = xmlMnu.createMenuXml(configName, parameters);
            } else {
                isMenuCreated = xmlMnu.createMenuXml(configName);
            }
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // A failed local write stops here with a message. A successful one shows nothing.
            if (!isMenuCreated) {
                JOptionPane.showMessageDialog(null, "The New Report is not added.");
                return;
            }
        }
    }

    private void exitForm(java.awt.event.WindowEvent evt) {
        dispose();
    }

    public void populateComponents(Vector confgDatabase) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String databaseName = "";
        String schemaName = "";
        String userName = "";
        String passwordName = "";
        DefaultMutableTreeNode parentNode = new DefaultMutableTreeNode("Data Sources");
        treeDatabases.setModel(new DefaultTreeModel(parentNode));
        selectedNodes = new Vector();
        listOperators.setModel(new DefaultListModel());
        ((DefaultListModel) listOperators.getModel()).addElement("+");
        ((DefaultListModel) listOperators.getModel()).addElement("-");
        ((DefaultListModel) listOperators.getModel()).addElement("*");
        ((DefaultListModel) listOperators.getModel()).addElement("/");
        int confgSize = confgDatabase.size();
        for (int k = 0; k < confgSize; k++) {
            // The whole entry, password included, is upper-cased before splitting.
            String str = ((String) confgDatabase.get(k)).toUpperCase();
            logger.debug("str " + str);
            // Each entry is "DATABASE#SCHEMA#USER" with an optional fourth token for the password.
            // For example, "db1#sales#u1" yields DB1, SALES and U1. An entry with fewer than three
            // tokens makes nextToken throw NoSuchElementException. Tokens beyond the fourth start
            // another group in the same entry.
            StringTokenizer databaseTokens = new StringTokenizer(str, "#");
            while (databaseTokens.hasMoreElements()) {
                databaseName = databaseTokens.nextToken();
                schemaName = databaseTokens.nextToken();
                userName = databaseTokens.nextToken();
                if (databaseTokens.hasMoreTokens()) {
                    passwordName = databaseTokens.nextToken();
                }
                if (logger.isDebugEnabled()) {
                    logger.debug("databaseName  :::" + databaseName);
                    logger.debug("schemaName  :::" + schemaName);
                    logger.debug("userName  :::" + userName);
                    // Only a mask is logged, never the password itself.
                    logger.debug("passwordName  :::" + (passwordName.length() > 0 ? "****" : ""));
                }
                SchemaTreeInterface schemaImplClass = SchemaTreeFactory.create(databaseName);
                // Schemas of the same database go under one node, matched case-insensitively, so
                // the tree shows each database once.
                DefaultMutableTreeNode currentNode = getParentNode(databaseName);
                currentNode.add(schemaImplClass.createNodes(schemaName, userName, passwordName));
            }
        }

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        treeDatabases.setCellRenderer(new DataSourceTreeCellRenderer());
        treeDatabases.setFocusable(true);
        treeDatabases.repaint();
        treeDatabases.updateUI();
    }

    /**
     * Finds or creates a direct child of the tree root whose label matches strNode, ignoring case.
     */
    private DefaultMutableTreeNode getNode(String strNode) {
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) treeDatabases.getModel().getRoot();
        int childCount = rootNode.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (rootNode.getChildAt(i).toString().equalsIgnoreCase(strNode)) {
                return (DefaultMutableTreeNode) rootNode.getChildAt(i);
            }
        }
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(strNode);
        rootNode.add(newNode);
        return newNode;
    }
    
    private DefaultMutableTreeNode getParentNode(String databaseName) {
        DefaultMutableTreeNode rootNode =
                (DefaultMutableTreeNode) treeDatabases.getModel().getRoot();
        int childCount = rootNode.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (rootNode.getChildAt(i).toString().equalsIgnoreCase(databaseName)) {
                return (DefaultMutableTreeNode) rootNode.getChildAt(i);
            }
        }
        DefaultMutableTreeNode newParentNode = new DefaultMutableTreeNode(databaseName);
        rootNode.add(newParentNode);
        return newParentNode;
    }

    /**
     * Nodes are added under the rootNode field, while argTree is returned as passed in. Each table
     * string is "TABLE#COL1#COL2...": the first token names the table node, and the rest become
     * its children. Any exception is logged, and the nodes built before it stay in place.
     */
    public javax.swing.JTree createNode(javax.swing.JTree argTree, String argDatabase, String argSchema,
            String argUserName, String argPassword) {
        DefaultMutableTreeNode tmpNode = new DefaultMutableTreeNode();
        DefaultMutableTreeNode dbNode = new DefaultMutableTreeNode(argDatabase);
        DefaultMutableTreeNode schemaNode = new DefaultMutableTreeNode(argSchema);
        IIE_Database_lookup lookup = new IIE_Database_lookup();
        ArrayList tableNames = new ArrayList();
        ArrayList tableDetailArrayList = new ArrayList();
        try {
            tableNames = lookup.getTables(argDatabase, argSchema, argUserName, argPassword);
            rootNode.add(dbNode);
            dbNode.add(schemaNode);
            int tableDetailSize = tableNames.size();
            DefaultMutableTreeNode parentTable[] = new DefaultMutableTreeNode[tableDetailSize];
            DefaultMutableTreeNode parentColumns[] = new DefaultMutableTreeNode[200];

            for (int i = 0; i < tableDetailSize; i++) {
                String tableData = (String) tableNames.get(i);
                StringTokenizer databaseDetails = new StringTokenizer(tableData, "#");

                int countTokens = databaseDetails.countTokens();
                ArrayList dataNames = new ArrayList();
                int x = 0;
                while (databaseDetails.hasMoreTokens()) {
                    String strDatabaseName = databaseDetails.nextToken();
                    if (logger.isDebugEnabled()) {
                        logger.debug("TableName :::" + strDatabaseName);
                    }
                    dataNames.add(strDatabaseName);
                }
                int length = dataNames.size();
                if (logger.isDebugEnabled()) {
                    logger.debug("dataNames Size :::" + length);
                }

                // An empty table string leaves dataNames empty. get(0) then throws, and the catch
                // below handles it.
                String str = (String) dataNames.get(0);
                parentTable[i] = new DefaultMutableTreeNode(str);
                tmpNode = new DefaultMutableTreeNode();
                DefaultMutableTreeNode returnNode = new DefaultMutableTreeNode();
                returnNode = addNode(parentTable[i], dataNames);
                schemaNode.add(parentTable[i]);
            }
        } catch (Exception e) {
            logger.error("Error in Creating the Node " + e);
        }
        logger.error("Error in Creating the Node " + argTree);
        if (logger.isDebugEnabled()) {
            logger.debug("tree creating Node is Over");
        }
        return argTree;

    }

    public DefaultMutableTreeNode addNode(DefaultMutableTreeNode argNode, ArrayList argColumnNames) {

        int columnNums = argColumnNames.size();
        java.lang.String str;
        // Starts at 1 because index 0 is the table name, which is already the node's label.
        for (int i = 1; i < columnNums; i++) {
            str = (java.lang.String) argColumnNames.get(i);
            argNode.add(new DefaultMutableTreeNode(str));
        }
        return argNode;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        new IIEConfig().show();
    }

    /**
     * When columnName starts with "(", the name is rebuilt from the dot-separated tokens of str,
     * keeping those from index 3 up to the one before last. For example, "a.b.c.d.e.f" gives
     * ".d.e", and then "d.e". With fewer than five tokens nothing is kept, and substring(1) on the
     * empty result throws. Any other columnName is returned unchanged.
     */
    private String GetSubString(String columnName, String str) {
        String inputStr = "";
        if (columnName.startsWith("(")) {
            columnName = "";
            StringTokenizer inputString = new StringTokenizer(str, ".");
            int intTokenCount = inputString.countTokens();
            for (int inti = 0; inti < intTokenCount; inti++) {
                if (inti > 2 && inti < intTokenCount - 1) {
                    columnName = columnName + "." + inputString.nextToken();
                } else {
                    inputStr = inputString.nextToken();
                }
            }
            columnName = columnName.substring(1);
            columnName = Util.convertToValidXML(columnName);
        }
        return columnName;
    }

    /**
     * Splits strParam on "?". Each token after the first is the text that follows a placeholder. A
     * string without "?" is used whole. For example, "x = ?id' and" gives the token "id' and",
     * which becomes the parameter "ID". Returns true only in count mode, when at least one
     * parameter was added.
     */
    private boolean SetParamOnly(String strParam, LinkedHashMap maptemp, int intParameterCount, boolean isCount, int dataType, String paramType, ParameterBean paramBean) {
        StringTokenizer InputSubQuery = new StringTokenizer(strParam, "?");
        String strParams = "";
        boolean blnCountIncrease = false;
        int intInputCountTokens = InputSubQuery.countTokens();
        for (int intj = 0; intj < intInputCountTokens; intj++) {
            strParams = InputSubQuery.nextToken();
            if (intj > 0 || intInputCountTokens == 1) {
                // The cut happens only when a quote appears after position 0. A token that starts
                // with a quote is kept whole here.
                if (strParams.indexOf("'") > 0) {
                    strParams = strParams.substring(0, strParams.indexOf("'"));
                }
                strParams = Util.GetOnlyString(strParams);
                if (paramBean == null) {
                    paramBean = new ParameterBean();
                }
                paramBean.setParamName(strParams.toUpperCase());
                if(!isCount) {
                    paramBean.setParamType(paramType);
                    paramBean.setParamName(strParams.toUpperCase());
                    maptemp = addToMap(maptemp, strParams.toUpperCase(), paramBean);                  
                }else if (!maptemp.containsValue(strParams.toUpperCase())) {
                    paramBean.setDataType(dataType);
                    paramBean.setParamType(paramType);
                    paramBean.setParamName(strParams.toUpperCase());
                    maptemp = addToMap(maptemp, strParams.toUpperCase(), paramBean);
                    blnCountIncrease = true;
                }
            }
        }
        return blnCountIncrease;
    }

    public void ClearList(JList lst) {
        DefaultListModel lstModel;
        // The cast happens only when the list has elements, so an empty list is left alone
        // whatever its model type.
        if (lst.getModel().getSize() > 0) {
            lstModel = (DefaultListModel) lst.getModel();
            lstModel.removeAllElements();
        }
    }

    public void ClearTable(JTable tbl) {
        DefaultTableModel tblModel = (DefaultTableModel) tbl.getModel();
        // The index is never advanced, because removeRow shifts the remaining rows down. The row
        // count is re-read on each pass until it reaches zero.
        for (int inti = 0; inti < tblModel.getRowCount();) {
            tblModel.removeRow(inti);
        }
    }

    /**
     * Empties every input list and the formula table. Then restores the base title and clears
     * configName, so the next save needs a new name.
     */
    public void ClearIIEConfig() {
        ClearList(listInputs);
        ClearList(listKey);
        ClearList(listWhere);
        ClearList(jlstOrderby);
        ClearTable(tblFormula);
        this.setTitle(strTitle);
        configName = "";

    }

    public void update(Observable observable, Object obj) {
        if (observable instanceof XMLRequestAction) {
            if (((XMLRequestEvent) obj).getIdentifier().equals("loadReport")) {
                try {

                    // The first element must be an IIEServerConfig. It is also stored in
                    // ClientContext so that other parts of the client can read it.
                    ArrayList arrRepName = (ArrayList) ((XMLRequestEvent) obj).getArraylistObject();
                    if (arrRepName.size() > 0) {
                        ReportInfo repinfo = new ReportInfo();
                        LinkedHashMap maptemp = repinfo.getLinkedParamlist();
                        iieServerConfig = (IIEServerConfig) arrRepName.get(0);
                        maptemp = getParamList(maptemp, iieServerConfig);
                        repinfo.setParamlist(maptemp);
                        ClientContext.getInstance().setIIEserverConfig(iieServerConfig);
                        getParamValues(repinfo, true, configName, true);
                    } else {
                        JOptionPane.showMessageDialog(null, "Report doesnot exist.", "Load", JOptionPane.INFORMATION_MESSAGE);
                    }
                    jpgrLoading.setIndeterminate(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (((XMLRequestEvent) obj).getIdentifier().equals("ReadXML")) {
                try {
                    lblPreviewStatusTxt.setText("XML Files Loaded from Server successfully..");
                    ArrayList arrRepName = (ArrayList) ((XMLRequestEvent) obj).getArraylistObject();
                    String strQryOutput = "";
                    // The reply list carries the query output first and the total row count
                    // second. A one-element list makes get(1) throw, which is caught below. An
                    // empty list leaves the output empty and keeps the earlier row total.
                    if (arrRepName.size() > 0) {
                        strQryOutput = arrRepName.get(0).toString();
                        intTotNumRows = Integer.parseInt(arrRepName.get(1) + "");
                    }
                    if (strQryOutput.indexOf("No data") >= 0) {
                        JOptionPane.showMessageDialog(null, strQryOutput, "Reading the files from the Server.", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        if (!isDesignReport) {  //If it is not for the design report.Just show the table
                            // Rows in the output are separated by "%%". Columns are split later by
                            // Constants.COL_DELIMITER.
                            String[] rowArr = strQryOutput.split("%%");
                            if (intTotNumRows > 0) {
                                DefaultTableModel model = new DefaultTableModel();
                                // Parsing and filling the table run on a separate thread. That
                                // thread clears the progress bars and sets the row labels when it
                                // finishes.
                                RunPreview runpreview = new RunPreview(rowArr, model);
                                runpreview.start();
                                IIETable_2 = new IIETable();
                                tblScrollPane.setViewportView(IIETable_2);
                                previewDialog.setTitle("Data Preview ");
                            } else {
                                previewDialog.dispose();
                                JOptionPane.showMessageDialog(null, "No data Found.", "Result", JOptionPane.INFORMATION_MESSAGE);
                            }
                        } else {
                            localDesignReport(strQryOutput);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (((XMLRequestEvent) obj).getIdentifier().equals("saveReport")) {

                try {
                    String strQryOutPut = ((XMLRequestEvent) obj).getXML();
                    // Saving rebuilds the parameters and, in server mode, sends another request
                    // whose reply comes back as "XMLFileSave".
                    generateXML();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (((XMLRequestEvent) obj).getIdentifier().equals("XMLFileSave")) {

                try {                            
                    String strQryOutput = ((XMLRequestEvent) obj).getXML();                    
                    JOptionPane.showMessageDialog(null, strQryOutput, "Saving the files in Server", JOptionPane.INFORMATION_MESSAGE);
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs for every event, including the unrecognised ones, so the wait cursor set before a
        // request is always cleared.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    // Variables declaration - do not modify
    private javax.swing.JProgressBar jProgressBar1;
    private javax.swing.JList jlstOrderby;
    private javax.swing.JProgressBar jpgrLoading;
    private javax.swing.JLabel lblPreviewStatusTxt;
    private javax.swing.JLabel lblRowsDisplayed;
    private javax.swing.JList listInputs;
    private javax.swing.JList listKey;
    private javax.swing.JList listOperators;
    private javax.swing.JList listWhere;
    private javax.swing.JDialog previewDialog;
    private javax.swing.JTable tblFormula;
    private javax.swing.JScrollPane tblScrollPane;
    private javax.swing.JTree treeDatabases;
    // End of variables declaration

    public ParamValidation getParamValidation() {
        return paramValidation;
    }

    public void setParamValidation(ParamValidation paramValidation) {
        this.paramValidation = paramValidation;
    }

    class DataSourceTreeCellRenderer extends DefaultTreeCellRenderer {

        @Override
        public Component getTreeCellRendererComponent(
                JTree tree,
                Object value,
                boolean sel,
                boolean expanded,
                boolean leaf,
                int row,
                boolean hasFocus) {

            super.getTreeCellRendererComponent(tree,
                    value, sel, expanded, leaf, row, hasFocus);

            // Later checks override earlier ones. A leaf gets the columns icon unless its label is
            // VIEWS or PROCEDURES. A TABLES node gets the same columns icon.
            if (leaf) {
                setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iieserver/columns.GIF")));
            }
            if (value.toString().equalsIgnoreCase("TABLES")) {
                setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iieserver/columns.GIF")));
            }
            if (value.toString().equalsIgnoreCase("VIEWS")) {
                setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iieserver/views.GIF")));
            }
            if (value.toString().equalsIgnoreCase("PROCEDURES")) {
                setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iieserver/procedure.GIF")));
            }

            return this;
        }
    }

    /**
     * The first row holds column names and the second holds column types. Every later row is a
     * data row, converted by the type at the same column index. A data row with more columns than
     * the type row runs past colTypes and throws.
     */
    class RunPreview extends Thread {

        private String rowArr[] = null;
        private DefaultTableModel model = new DefaultTableModel();

        public RunPreview(String rowArr[], DefaultTableModel model) {
            this.rowArr = rowArr;
            this.model = model;
        }

        public void run() {
            int i = 0;
            UNGStringTokenizer colTokens;
            Vector colNames = new Vector();
            Vector colTypes = new Vector();

            Vector dataVector = new Vector();
            String rowString = "";
            int intCountRowTokens = rowArr.length;
            int intCountColTokens=0;
            for (int row = 0; row < intCountRowTokens; row++) {
                rowString = rowArr[row];
                colTokens = new UNGStringTokenizer(rowString, Constants.COL_DELIMITER);
                Vector rowVector = new Vector();
                intCountColTokens = colTokens.countTokens();
                for (int col = 0; col < intCountColTokens; col++) {
                    String colStr = (String) colTokens.nextToken();
                    if (row == 0) {
                        colNames.add(colStr);
                    } else if (row == 1) {
                        colTypes.add(colStr.trim());
                    } else {
                        // A null token becomes an empty string, so trim and the type conversion
                        // get a value.
                        if (colStr == null) {
                            colStr = "";
                        }
                        rowVector.add(Util.createObjectForType(colStr.trim(), colTypes.get(col)));
                    }
                }
                // Only data rows are counted. Five rows in rowArr give i = 3.
                if (row > 1) {
                    dataVector.add(rowVector);
                    i++;
                    IIETable_2.addRowToTableWOUTTP(rowVector, colNames, colTypes);
                }
            }

            intRowsRetrived = i;

            model.setDataVector(dataVector, colNames);


            jpgrLoading.setIndeterminate(false);
            jProgressBar1.setIndeterminate(false);
            previewDialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            lblPreviewStatusTxt.setText(i + " Rows retrieved");
            // Runs only when no cursor operation is pending. If fewer rows came back than fit on a
            // page, the label shows the real count. For example, 12 rows with 50 per page shows "1
            // to 12". Otherwise intRowValue keeps its earlier value.
            if (strCursorOp.length() == 0) {
                if (intRowsRetrived < no_of_rows_per_page) {
                    intRowValue = intRowsRetrived;
                }
                lblRowsDisplayed.setText("Rows Displayed : 1 to " + intRowValue + " of " + intTotNumRows);

            }
        }
    }
}

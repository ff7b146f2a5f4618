/*
 * Builds a Swing tree of an Oracle schema. The root is named after the schema and has TABLES,
 * VIEWS and PROCEDURES children, with one node per entity and one leaf per column or parameter.
 * createNodes opens a connection through DataConnect and keeps it in conn, which all of
 * populateNode's lookups share. getSchemaEntities lists table or view names from JDBC metadata and
 * passes them to getColumns, while getProcedures reads procedure parameters; each lookup yields
 * strings of the form name#COLUMN.(type), which buildTree splits into nodes. getProcedures closes
 * the connection, so it has to run after the table and view lookups.
 */
package com.galrafen.iie.engine.metadata;

import com.galrafen.iie.utils.DataConnect;
import com.galrafen.iie.utils.XML_DIE;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;

public class OracleMetaData implements SchemaTreeInterface,SchemaWithDriverInterface {
   
    private Logger logger = Logger.getLogger(OracleMetaData.class);
    private Connection conn = null;
    private String schemaName = "";
    private String userName;
    private String password;
    private DataConnect dataConnect;
    private String argDatabase = "ORACLE";
    /**
     * The root node is created once per instance, so every createNodes call on the same object
     * adds another set of category children to it.
     */
    private DefaultMutableTreeNode schemaNode = new DefaultMutableTreeNode();
    /**
     * Type codes for getSchemaEntities; only TABLES and VIEWS select a query there.
     */
    private int TABLES = 0;
    private int VIEWS = 1;
    private int PROCEDURES = 2;
    private ArrayList databaseConfig = new ArrayList(); //Store the Configuration Parameters

    public OracleMetaData() {
        // Read once at construction; createNodes later takes entry 5 of this list.
        databaseConfig = XML_DIE.getDIEProperties("Database", "Oracle");
    }

    public DefaultMutableTreeNode createNodes(String schemaName, String userName, String password) {
        this.schemaName   = schemaName;
        this.userName     = userName;
        this.password     = password;
        schemaNode.setUserObject(schemaName);
        try {
            dataConnect = new DataConnect();
            // Only this config value reaches getConnection as the schema argument; the field set
            // above keeps the caller's name, which the metadata lookups and quoted selects use.
            schemaName = (String) databaseConfig.get(5);
            conn = dataConnect.getConnection(argDatabase, schemaName, userName, password);
            System.out.println("Got Connection" + conn);
        } catch (Exception ex) {
            // Failures are only logged and populateNode still runs; with no connection, each
            // lookup's catch returns an empty list, so the tree gets three empty category nodes.
            logger.error(ex.getMessage());
            ex.printStackTrace();
        }
        return populateNode();
    }

    private DefaultMutableTreeNode populateNode() {
        ArrayList tableNames = new ArrayList();
        ArrayList viewNames = new ArrayList();
        ArrayList procedureNames = new ArrayList();

        try {
            tableNames = getSchemaEntities(TABLES);            
            viewNames = getSchemaEntities(VIEWS);
            procedureNames = getProcedures();


            DefaultMutableTreeNode tableNode = new DefaultMutableTreeNode("TABLES");
            schemaNode.add(tableNode);
            buildTree(tableNames, tableNode);

            DefaultMutableTreeNode viewNode = new DefaultMutableTreeNode("VIEWS");
            schemaNode.add(viewNode);
            buildTree(viewNames, viewNode);

            DefaultMutableTreeNode procedureNode = new DefaultMutableTreeNode("PROCEDURES");
            schemaNode.add(procedureNode);
            buildTree(procedureNames, procedureNode);
        } catch (Exception e) {
            // An exception stops the building where it occurs: categories already attached stay,
            // and later ones are missing.
            logger.error("Error in Creating the Node " + e);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("tree creating Node is Over");
        }
        return schemaNode;
    }

    /**
     * Splits each entry on '#': the first token names a node added under typeNode, and each later
     * token becomes a leaf under that node. "EMP#EMPNO.(2)#ENAME.(12)" gives EMP with two leaves,
     * while "P#" yields a single token because StringTokenizer skips empty tokens, so P has no
     * children.
     */
    public void buildTree(ArrayList schemaData, DefaultMutableTreeNode typeNode) {
        
        int tableDetailSize = schemaData.size();
        DefaultMutableTreeNode[] parentTable = new DefaultMutableTreeNode[tableDetailSize];
        DefaultMutableTreeNode[] parentColumns = new DefaultMutableTreeNode[200];
        for (int i = 0; i < tableDetailSize; i++) {
            String tableData = (String)schemaData.get(i);
            StringTokenizer databaseDetails = new StringTokenizer(tableData, "#");           
            int tokenSize = databaseDetails.countTokens();
            ArrayList columnData = new ArrayList();
            int x = 0;
            DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(databaseDetails.nextToken());
            typeNode.add(newNode);
            for (int j = 1; j < tokenSize; j++) {
                DefaultMutableTreeNode returnNode = new DefaultMutableTreeNode(databaseDetails.nextToken());
                newNode.add(returnNode);
            }
            schemaNode.add(typeNode);
        }
        
    }

    /**
     * Column 3 of getProcedures is the procedure name, and columns 4 and 6 of getProcedureColumns
     * are the parameter name and its java.sql.Types code. A procedure with two parameters becomes
     * "P#a.(12)#b.(4)", and one without parameters becomes "P#".
     */
    public ArrayList getProcedures(){
        ArrayList procedureNames = new ArrayList();        
        try {
            DatabaseMetaData dmd = conn.getMetaData();
            Statement stmt = conn.createStatement();
            String sqlString = "";
            String procName = "";
            String TotalStr="";
           
            // A null catalog leaves the catalog out of the filter, and "%" matches every procedure
            // name in schemaName.
            ResultSet rs = dmd.getProcedures(null,schemaName, "%");
            while (rs.next()) {
                procName = rs.getString(3);
                  ResultSet rs2 = dmd.getProcedureColumns(null,schemaName,procName,"%");
                   int k =0;
                   // The reset matters for a procedure with no parameter rows, which would
                   // otherwise reuse the previous procedure's string instead of taking the "name#"
                   // branch.
                   TotalStr="";
                    while (rs2.next()) {
                        // procedure name followed by "#column.(type)" for every parameter
                        if(k==0){
                        TotalStr=procName+"#"+rs2.getString(4)+".("+rs2.getString(6)+")";
                        }
                        else{
                        TotalStr=TotalStr+"#"+rs2.getString(4)+".("+rs2.getString(6)+")";
                        }
                        k++;
                        }
                   rs2.close();
                   if(TotalStr.length()>0)
                         procedureNames.add(TotalStr);
                        else
                       procedureNames.add(procName+"#");
            }
            rs.close();
            stmt.close();
            return procedureNames;
            
        }catch(Exception e) {
            // On failure, the procedures collected so far are returned by the final return.
            e.printStackTrace();
        }finally{
            // This is the last lookup populateNode makes, so the connection is closed here.
            try{
                dataConnect.closeConnection(conn);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return procedureNames;
    }

    public DefaultMutableTreeNode addNode(DefaultMutableTreeNode argNode, ArrayList argColumnNames) {
        int columnNums = argColumnNames.size();
        for (int i = 1; i < columnNums; i++) {
            String str = (String) argColumnNames.get(i);
            argNode.add(new DefaultMutableTreeNode(str));
        }
        return argNode;
    }

    /**
     * The null check only logs, and processing continues. On success, the result holds one
     * "name#COL.(type)..." string per table or view, built by getColumns.
     */
    public ArrayList getSchemaEntities(int Type){
     if (schemaName == null) {
            logger.error("Arguments for Tables  method cannot be Null");
        }
        ArrayList tableDetails = new ArrayList();
        ArrayList entityNames  = new ArrayList();         
        try{
        String[] tableTypes = new String[1]; // Where the Type is going to be Stored this is only one;
        ResultSet rst = null;
        DatabaseMetaData mbd = conn.getMetaData();
        if(logger.isDebugEnabled())
        logger.debug("Calling Oracle tables");
        if(Type==TABLES)
        {
            tableTypes[0]="TABLE";
            // Catalog null, the schema pattern and a one-element type filter restrict the rows to
            // this schema's tables; column 3 of each row is the table name.
            rst = mbd.getTables(null, schemaName,null, tableTypes);
        }
        else if(Type==VIEWS)
        {
            tableTypes[0]="VIEW";
            // For VIEWS, a Type other than TABLES or VIEWS leaves rst null, and the resulting
            // exception at rst.next() is caught below, so the method returns an empty list.
            rst = mbd.getTables(null, schemaName,null, tableTypes);
        }
        String entityName = "";
        while (rst.next()) {
            entityName = rst.getString(3);
            entityNames.add(entityName);            
        }
        rst.close();
        int tableSize = entityNames.size();
        tableDetails = getColumns(entityNames);
        
        return tableDetails;
    } catch(SQLException e){
        if(logger.isDebugEnabled())
            logger.debug("SQLExeption ;"+e.getMessage());
            logger.error("Error!!!");
        }
    catch(Exception e1)
        {
     if(logger.isDebugEnabled())
                logger.debug("Exception e1:"+e1.getMessage());
            logger.error("Error!!!");
    }
    return tableDetails;
    }

    /**
     * The argument checks only log, and the loop still runs. Each table needs its own statement,
     * and the result has one string per table, for example "EMP#EMPNO.(2)#ENAME.(12)".
     */
    public  ArrayList getColumns(ArrayList tableNames) {
        if ((conn == null || conn.equals(""))
                || (tableNames == null|| tableNames.equals(""))) {
            logger.error("Arguments for Tables  method cannot be Null");}

        ArrayList columnNames = new ArrayList();
        ResultSetMetaData rsmd = null;
        String argTable = "";
        String Total = "";
        String columnName = "";
        int tableNamesArraySize = tableNames.size();
        for (int k = 0; k < tableNamesArraySize; k++) {
            columnNames.ensureCapacity(k + 1);
            try {
                argTable = (String) tableNames.get(k);
                Statement stmt = conn.createStatement();
                String sqlString = "";
                ResultSet rst = null;
                int nums = 0;
                Total = argTable;
                // the query returns no rows; it is only run for its column metadata
                sqlString = "select * from  \"" + schemaName + "\".\"" + argTable + "\" where 5=2";
                boolean isError = false;
                try {

                    rst = stmt.executeQuery(sqlString);
                    rsmd = rst.getMetaData();
                } catch (SQLException exSql) {
                    // A failed select only sets the flag, and the table's entry then holds just
                    // its name with no column leaves.
                    isError = true;
                } catch (Exception eNormal) {
                    isError = true;
                }

                if (!isError) {

                    nums = rsmd.getColumnCount();
                    for (int i = 1; i <= nums; i++) {
                        // getColumnType returns the java.sql.Types code, so a VARCHAR column
                        // appears as ENAME.(12).
                        columnName = rsmd.getColumnName(i) + ".("+rsmd.getColumnType(i)+")";
                        Total = Total + "#" + columnName;
                    }
                }
                // Appending keeps the output in the same order as tableNames.
                columnNames.add(Total);
                // columnName is rebuilt per column anyway; this reset has no effect on later
                // tables.
                columnName = "";
                stmt.close();
                if((rst!=null)){ rst.close();}
            } catch (SQLException e) {
                if (logger.isDebugEnabled()) {
                    logger.debug(e.getMessage());
                }
                // If createStatement or close throws, the add above has not run or has already
                // run, depending on where the failure occurred; a createStatement failure leaves
                // that table with no entry.
                logger.error(" Sql Part Error in Get Columns !!!" + argTable);
            } catch (Exception e1) {
                if (logger.isDebugEnabled()) {
                    logger.debug(e1.getMessage());
                }
                logger.error("Error!!!" + e1.getMessage());
            }
        }
        return columnNames;
    }
}

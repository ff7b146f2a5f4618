/*
 * Builds a Swing tree of a SQL Server database. The root is named after the schema and has TABLES,
 * VIEWS and PROCEDURES children, with one node per object and one leaf per column. createNodes
 * opens the shared conn through DataConnect, populateNode runs getSchemaEntities once for each
 * type code and then closes the connection, and buildTree splits each "name#COL.(type)" string on
 * '#' into nodes. getSchemaEntities reads object names from sysobjects, and getColumns turns each
 * name into such a string, using a stored procedure's result set columns for names confirmed as
 * procedures and a no-row select for every other name.
 */
package com.galrafen.iie.engine.metadata;

import com.galrafen.iie.utils.DataConnect;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;

public class SQLServerMetaData implements SchemaTreeInterface, SchemaWithDriverInterface {

    private Logger logger = Logger.getLogger(SQLServerMetaData.class);
    private Connection conn = null;
    private String schemaName = "";
    private String userName;
    private String password;
    private DataConnect dataConnect;
    /**
     * Key passed to DataConnect.getConnection to choose the SQL Server connection.
     */
    private String argDatabase = "MS SQL SERVER";
    /**
     * Type codes that pick the sysobjects query in getSchemaEntities.
     */
    private int TABLES = 0;
    private int VIEWS = 1;
    private int PROCEDURES = 2;
    /**
     * Created once per instance, so repeated createNodes calls add more category children to the
     * same root.
     */
    private DefaultMutableTreeNode schemaNode = new DefaultMutableTreeNode();

    public DefaultMutableTreeNode createNodes(String schemaName, String userName, String password) {
        this.schemaName = schemaName;
        this.userName = userName;
        this.password = password;
        schemaNode.setUserObject(schemaName);
        try {
            dataConnect = new DataConnect();
            // Here the caller's schema name goes straight to getConnection as its schema argument.
            conn = dataConnect.getConnection(argDatabase, schemaName, userName, password);

            System.out.println("Got Connection");
        } catch (Exception ex) {
            // Failures are only logged; with no connection, each getSchemaEntities call catches
            // the failure and returns an empty list, so the categories stay empty.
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
            procedureNames = getSchemaEntities(PROCEDURES);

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
            // A failure here skips the remaining categories, but the close below still runs.
            logger.error("Error in Creating the Node " + e);
        }
        // The connection is closed only after all three lookups, because procedure columns
        // also need it.
        try {
            dataConnect.closeConnection(conn);
        } catch (Exception e) {
            logger.error("Error in Creating the Node " + e);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("tree creating Node is Over");
        }
        return schemaNode;
    }

    /**
     * For example, "Orders#Id.(4)#Total.(3)" becomes an Orders node with two leaves, and a name
     * with no columns becomes a node without children.
     */
    public void buildTree(ArrayList schemaData, DefaultMutableTreeNode typeNode) {
        int tableDetailSize = schemaData.size();
        DefaultMutableTreeNode[] parentTable = new DefaultMutableTreeNode[tableDetailSize];
        DefaultMutableTreeNode[] parentColumns = new DefaultMutableTreeNode[200];
        for (int i = 0; i < tableDetailSize; i++) {
            String tableData = (String) schemaData.get(i);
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
     * Index 0 is skipped, so a list with fewer than two elements adds nothing and returns argNode
     * unchanged.
     */
    public DefaultMutableTreeNode addNode(DefaultMutableTreeNode argNode, ArrayList argColumnNames) {
        int columnNums = argColumnNames.size();
        for (int i = 1; i < columnNums; i++) {
            String str = (String) argColumnNames.get(i);
            argNode.add(new DefaultMutableTreeNode(str));
        }
        return argNode;
    }

    /**
     * Returns the tables, views or procedures of the database, each with its columns
     */
    public ArrayList getSchemaEntities(int Type) {
        // schemaName appears only in this null check, which logs and goes on; the queries run
        // against whatever database the connection points at.
        if (schemaName == null) {
            logger.error("Arguments for Tables  method cannot be Null");
        }
        ArrayList entityDetails = new ArrayList();
        ArrayList entityNames = new ArrayList();
        try {
            ResultSet rst = null;
            String sqlString = "";
            if (Type == TABLES) {
                // Type 'u' selects user tables, limited to objects whose owner uid belongs to the
                // dbo user.
                sqlString = "select * from sysobjects where type = 'u' and uid in (select uid from sysusers where name='dbo') order by name";
            } else if (Type == VIEWS) {
                // Views are not filtered by owner.
                sqlString = "select * from sysobjects where type='V' order by name";
            } else if (Type == PROCEDURES) {
                // Only procedures whose names start with "sp" are listed, which are exactly the
                // names getColumns treats as procedure candidates.
                sqlString = "select * from sysobjects where xtype='P' and name like('sp%') order by name";
            }
            Statement stmt = conn.createStatement();
            rst = stmt.executeQuery(sqlString);
            System.out.println("Executing :" + sqlString);
            String entityName = "";
            int inti = 0;
            while (rst.next()) {
                // The column is read by its label "Name", and the ORDER BY keeps the names and the
                // tree nodes sorted.
                entityName = rst.getString("Name");
                entityNames.add(entityName);
                inti = inti + 1;
            }
            rst.close();
            stmt.close();
            int tableSize = entityNames.size();
            entityDetails = getColumns(entityNames);
            return entityDetails;
        } catch (SQLException e) {
            if (logger.isDebugEnabled()) {
                logger.debug(e.getMessage());
            }
            // entityDetails is assigned only on success, so failures return an empty list.
            logger.error("Error!!!");
        } catch (Exception e1) {
            if (logger.isDebugEnabled()) {
                logger.debug(e1.getMessage());
            }
            logger.error("Error!!!");
        }
        return entityDetails;
    }

    /**
     * Names starting with "sp" that sysobjects lists as procedures are read as procedures. Every
     * other name is queried with a select that matches no rows. Each entry is
     * "name#COL.(type)#...".
     */
    public ArrayList getColumns(ArrayList tableNames) {
        if ((conn == null || conn.equals(""))
                || (tableNames == null || tableNames.equals(""))) {
            logger.error("Arguments for Tables  method cannot be Null");
        }

        ArrayList columnNames = new ArrayList();
        ResultSetMetaData rsmd = null;
        Statement stmt = null;
        try {
            String argTable = "";
            String Total = "";
            String columnName = "";
            int tableNamesArraySize = tableNames.size();
            for (int k = 0; k < tableNamesArraySize; k++) {
                // Total already holds argTable, so both branches below yield name#col1#col2...,
                // and with no columns the entry is just the name.
                boolean boolTotalString = true;
                argTable = (String) tableNames.get(k);
                Total = argTable;
                stmt = conn.createStatement();
                String sqlString = "";
                ResultSet rst = null;
                int nums = 0;
                // isProcedure is queried only for names starting with "sp". Nothing in this branch
                // is caught locally, so any failure goes to the outer catch, which ends the loop,
                // and later names get no entry.
                if ((argTable.startsWith("sp")) && isProcedure(argTable)) {
                    boolTotalString = true;

                    // build an empty-string argument for each procedure parameter, then run it for its metadata
                    sqlString = "SP_SPROC_COLUMNS @procedure_name = '" + argTable + "'";
                    // The substring below keeps one argument fewer than the rows returned. For
                    // example, 3 rows build "'','','',", the last comma is at 8, and substring(0,
                    // 5) gives "'',''". With fewer than two rows no argument is kept.
                    rst = stmt.executeQuery(sqlString);
                    while (rst.next()) {
                        columnName = columnName + "'',";
                    }
                    // A procedure whose metadata call returns no columns leaves Total as its bare
                    // name.
                    columnName = columnName.substring(0, Math.max(0, columnName.lastIndexOf(",") - 3));
                    stmt.close();
                    stmt = conn.createStatement();
                    System.out.println("Executing " + argTable + " " + columnName);
                    // With FMTONLY on, the procedure call with empty-string arguments returns only
                    // its result set metadata and its body is not run.
                    rst = stmt.executeQuery("SET FMTONLY ON EXEC " + argTable + " " + columnName + " SET FMTONLY OFF");
                    rsmd = rst.getMetaData();
                    nums = rsmd.getColumnCount();
                    if (logger.isDebugEnabled()) {
                        logger.debug("");
                    }
                    for (int i = 1; i <= nums; i++) {
                        columnName = rsmd.getColumnName(i) + ".(" + rsmd.getColumnType(i) + ")";
                        if (boolTotalString) {
                            Total = argTable + "#" + columnName;
                            boolTotalString = false;
                        } else {
                            Total = Total + "#" + columnName;
                        }
                    }
                } else {
                    // The brackets quote the object name so that names with spaces or reserved
                    // words still parse. The name is not schema-qualified.
                    sqlString = "select * from  [" + argTable + "] where 5=2";
                    try {
                        rst = stmt.executeQuery(sqlString);
                        rsmd = rst.getMetaData();
                        nums = rsmd.getColumnCount();
                        if (logger.isDebugEnabled()) {
                            logger.debug("");
                        }
                        for (int i = 1; i <= nums; i++) {
                            columnName = rsmd.getColumnName(i) + ".(" + rsmd.getColumnType(i) + ")";
                            if (boolTotalString) {
                                Total = argTable + "#" + columnName;
                                boolTotalString = false;
                            } else {
                                Total = Total + "#" + columnName;
                            }
                        }
                    } catch (Exception e) {
                        // A failed select leaves the entry as the bare name, and the loop
                        // continues.
                        System.out.println("Error set to true");
                        logger.debug(e.getMessage());
                        System.out.println("Error Occured.....................");
                    }
                }
                logger.debug("Total " + Total);
                // Exactly one entry is added per earlier iteration, so inserting at index k is the
                // same as appending, and entries follow tableNames.
                columnNames.add(k, Total);

                // Needed because the procedure branch builds its argument list by appending to
                // columnName; without the reset, the next procedure would start with the previous
                // procedure's arguments or its last column string.
                columnName = "";
                stmt.close();
                if (rst != null) {
                    rst.close();
                }
            }
            return columnNames;
        } catch (SQLException e) {
            if (logger.isDebugEnabled()) {
                logger.debug(e.getMessage());
            }
            logger.error(" Sql Part Error in Get Columns !!!");
            e.printStackTrace();
        } catch (Exception e1) {
            if (logger.isDebugEnabled()) {
                logger.debug(e1.getMessage());
            }
            logger.error("Error!!!");
            e1.printStackTrace();
        } finally {
            // Closes the last statement when the loop ended early; closing a Statement that is
            // already closed has no effect under JDBC.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    logger.debug(e.getMessage());
                }
            }
        }
        return columnNames;
    }

    private boolean isProcedure(String name) throws SQLException {
        // The name is bound as a parameter, and any matching sysobjects row of xtype 'P' makes the
        // result true. SQL errors propagate to getColumns' outer catch.
        PreparedStatement ps = conn.prepareStatement("select 1 from sysobjects where xtype='P' and name = ?");
        try {
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            return rs.next();
        } finally {
            ps.close();
        }
    }
}

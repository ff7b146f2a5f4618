/*
 * Reads database metadata for a configuration UI: schema names, table and stored-procedure names,
 * column descriptions per table, the values of one column, and a type-compatibility check for
 * formulas. getSchema and getTables open their own connection through DataConnect and release it
 * in closeAll. getTables passes its open connection to getColumns, which closes only its
 * statements and result sets, so the caller owns the connection. Database names starting with "MS
 * SQL SERVER" are queried through system tables and the rest through JDBC DatabaseMetaData.
 * Failures become IIEException with generic messages, except in getColumnData, which logs and
 * returns what it has.
 */
package com.galrafen.iie.engine;

import com.galrafen.iie.utils.DataConnect;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 *    Connect to Databases and
 *    
 *    Generate the Schemas, Tables, Columns.
 *
 * @returns Array List of Columns, Tables, Schemas.
 *
 */

public class IIE_Database_lookup
{

    private static Logger logger = Logger.getLogger(IIE_Database_lookup.class.getName());

    private Connection dbConnection = null;

    private String previousElement = "";

    public IIE_Database_lookup()
    {
        
    }

    public IIE_Database_lookup(Connection argConnection)
    {
        this.dbConnection = argConnection;
    }

    /**
     * Closes in reverse order of opening, and each close swallows its own exception so one failure
     * does not stop the rest. The connection goes back through DataConnect only when both it and
     * the DataConnect are given, which lets getColumns leave a borrowed connection open.
     */
    private void closeAll(DataConnect argDataConnect, Connection argConn, Statement argStmt, ResultSet argRst)
    {
        try { if (argRst != null) argRst.close(); } catch (Exception e) { }
        try { if (argStmt != null) argStmt.close(); } catch (Exception e) { }
        try { if (argDataConnect != null && argConn != null) argDataConnect.closeConnection(argConn); } catch (Exception e) { }
    }

    /**
     * A null argDatabase is rejected before any connection opens. An empty list is returned when
     * no schemas exist.
     */
    public ArrayList getSchema(String argDatabase) throws IIEException
    {
        //add all the shemas to this Array List.

        if (argDatabase == null)
        {
            throw new IIEException("Arguments for getSchema method cannot be Null");
        }

        ArrayList schemaNames = new ArrayList();
        Connection conn = null;
        DataConnect dataConnect = new DataConnect();
        Statement stmt = null;
        ResultSet rst = null;

        try
        {
            
            
            conn = dataConnect.getConnection(argDatabase);

            System.out.println("Dataconnect over...");
            //Retrieving All the Schemas

            if (argDatabase.startsWith("MS SQL SERVER") || argDatabase.startsWith("MS SQL SERVER_JDBC_ODBC"))
            {
                String sqlString = "select name from sysdatabases";
                System.out.println("SQLServer query is " + sqlString);

                stmt = conn.createStatement();
                rst = stmt.executeQuery(sqlString);

                System.out.println("Query executed");
            }
            else
            {
                if (logger.isDebugEnabled())
                    logger.debug("Into Oracle Loop");

                DatabaseMetaData mbd = conn.getMetaData();
                rst = mbd.getSchemas();
            }

            // Both branches put the schema or database name in the first column.
            while (rst.next())
            {
                schemaNames.add(rst.getString(1));
            }

            return schemaNames;


        }
        catch (SQLException e)
        {
            // Both catch blocks throw the same message; finally still closes everything.
            throw new IIEException("Error!!!");
        }
        catch (Exception e1)
        {
            throw new IIEException("Error!!!");

        }
        finally
        {
            closeAll(dataConnect, conn, stmt, rst);
        }
    }

    /**
     * argDatabase must also be non-null, because it is compared with equals.
     */
    public ArrayList getTables(String argDatabase, String argSchema, String argUserName, String argPassword) throws IIEException
    {

        if (argSchema == null)
        {
            throw new IIEException("Arguments for Tables  method cannot be Null");
        }

        ArrayList tableDetails = new ArrayList();
        ArrayList tableNames = new ArrayList();
        Connection conn = null;
        DataConnect dataConnect = new DataConnect();
        Statement stmt = null;
        ResultSet rst = null;

        try
        {

            if (argDatabase.equals("ORACLE"))
            {
                conn = dataConnect.getConnection(argDatabase,
                        argSchema, argUserName, argPassword);
            }
            else
            {
                conn = dataConnect.getConnection(argDatabase,
                        argSchema, argUserName, argPassword);
            }

            String schema = argSchema;

            String[] tableTypes =
            {
                "TABLE", "VIEW"
            };

            if (argDatabase.startsWith("MS SQL SERVER") || argDatabase.startsWith("MS SQL SERVER_JDBC_ODBC"))
            {
                // Lists user tables (type 'U') and procedures whose names start with "sp".
                // getColumns runs any name with that prefix as a procedure.
                String sqlString = "select * from sysobjects where type='U' or (xtype='P' and name like('sp%'))";

                stmt = conn.createStatement();
                rst = stmt.executeQuery(sqlString);
            }
            else
            {
                DatabaseMetaData mbd = conn.getMetaData();
                //Retrieving All the Tables.

                if (logger.isDebugEnabled())
                    logger.debug("Calling Oracle tables");

                // A null catalog and a null name pattern match every table and view in argSchema.
                // Column 3 of the JDBC getTables result is TABLE_NAME.
                rst = mbd.getTables(null, argSchema, null, tableTypes);
            }

            String tableName = "";

            while (rst.next())
            {
                if (argDatabase.startsWith("MS SQL SERVER"))
                {
                    // SQL Server rows are read by the column label "Name"; other databases by
                    // position.
                    tableName = rst.getString("Name");
                }
                else
                {
                    tableName = rst.getString(3);
                }
                tableNames.add(tableName);
            }

            // Returns the column descriptions from getColumns rather than the bare names. The list
            // created for tableDetails above is replaced.
            tableDetails = getColumns(conn, argDatabase, argSchema, tableNames);

            return tableDetails;
        }
        catch (SQLException e)
        {
            if (logger.isDebugEnabled())
                logger.debug(e.getMessage());
            e.printStackTrace();
            throw new IIEException("Error!!!");

        }
        catch (Exception e1)
        {
            if (logger.isDebugEnabled())
                logger.debug(e1.getMessage());
            e1.printStackTrace();
            throw new IIEException("Error!!!");

        }
        finally
        {
            closeAll(dataConnect, conn, stmt, rst);
        }
    }

    /**
     * Returns one string per table, in input order: the table name, then "#"-separated
     * "column.(typeCode)" entries, where typeCode is a java.sql.Types value. For example, table
     * EMP with ID INTEGER and NAME VARCHAR gives "EMP#ID.(4)#NAME.(12)". The connection is used
     * but never closed here.
     */
    public ArrayList getColumns(Connection argConn, String argDatabase, String argSchema, ArrayList argTableNames) throws IIEException
    {

        if (argConn == null || argConn.equals("") || argTableNames == null || argTableNames.equals(""))
        {
            throw new IIEException("Arguments for Tables  method cannot be Null");
        }

        Connection conn = null;

        ArrayList columnNames = new ArrayList();
        ResultSetMetaData rsmd = null;
        Statement stmt = null;
        ResultSet rst = null;
        try
        {

            String argTable;

            String Total = "";
            String columnName = "";

            if (argConn == null)
            {
                throw new IIEException("");
            }
            conn = argConn;

            if (logger.isDebugEnabled())
                logger.debug("Table Names &&&&&&&&&&&&&&&&7 "+argTableNames);

            int nums;
            int tableNamesArraySize = argTableNames.size();

            for (int k = 0; k < tableNamesArraySize; k++)
            {
                // Reset for each table so its entry starts with the table name, not the previous
                // table's text.
                boolean boolTotalString = true;
                argTable = (String) argTableNames.get(k);

                stmt = conn.createStatement();

                String sqlString = "";

                rst = null;
                // Names starting with "sp" are stored procedures; their result columns are read by executing them

                if (!argTable.startsWith("sp"))
                {
                    // 5=2 is never true, so the query returns no rows but its metadata still lists
                    // the columns.
                    sqlString = "select * from  " + argTable + " where 5=2";
                    rst = stmt.executeQuery(sqlString);
                    rsmd = rst.getMetaData();

                    nums = rsmd.getColumnCount();

                    if (logger.isDebugEnabled())
                        logger.debug("");

                    for (int i = 1; i <= nums; i++)
                    {
                        columnName = rsmd.getColumnName(i) + ".(" + rsmd.getColumnType(i) + ")";
                        if (boolTotalString)
                        {
                            Total = argTable + "#" + columnName;
                            boolTotalString = false;
                        }
                        else
                        {
                            Total = Total + "#" + columnName;
                        }
                    }
                }
                else
                {
                    boolTotalString = true;
                    // Adds one "''," per row returned for the procedure. The substring then cuts
                    // at lastIndexOf(",") - 3: three rows give "'','','',", cut at 5 to "'',''",
                    // and one row gives an empty argument list.
                    sqlString = "SP_SPROC_COLUMNS @procedure_name = '" + argTable + "'";
                    rst = stmt.executeQuery(sqlString);
                    columnName = "";
                    while (rst.next())
                    {
                        columnName = columnName + "'',";
                    }

                    columnName = columnName.substring(0, Math.max(0, columnName.lastIndexOf(",") - 3));
                    rst.close();
                    stmt.close();
                    stmt = conn.createStatement();
                    System.out.println("Executing " + argTable + " " + columnName);
                    // Runs the procedure with those empty-string arguments only to read its
                    // result-set metadata.
                    rst = stmt.executeQuery(argTable + " " + columnName);
                    rsmd = rst.getMetaData();
                    nums = rsmd.getColumnCount();
                    if (logger.isDebugEnabled())
                        logger.debug("");

                    for (int i = 1; i <= nums; i++)
                    {
                        columnName = rsmd.getColumnName(i) + ".(" + rsmd.getColumnType(i) + ")";

                        if (boolTotalString)
                        {
                            Total = argTable + "#" + columnName;
                            boolTotalString = false;
                        }
                        else
                        {
                            Total = Total + "#" + columnName;
                        }
                    }
                    System.out.println("Total " + Total);
                }

                // k counts up from 0, so inserting at k appends in input order.
                columnNames.add(k, Total);
                // A new statement is created for each table, so each one is closed here. finally
                // closes the last pair again, which JDBC treats as a no-op.
                stmt.close();
                rst.close();
            }

            return columnNames;
        }
        catch (SQLException e)
        {
            if (logger.isDebugEnabled())
                logger.debug(e.getMessage());
            e.printStackTrace();
            throw new IIEException(" Sql Part Error in Get Columns !!!");

        }
        catch (Exception e1)
        {
            if (logger.isDebugEnabled())
                logger.debug(e1.getMessage());
            e1.printStackTrace();
            throw new IIEException("Error!!!");
        }
        finally
        {
            // Null DataConnect and connection keep the caller's connection open; getTables closes
            // it afterwards.
            closeAll(null, null, stmt, rst);
        }
    }

    /**
     * Returns every value of one column as strings, read by column label. On any exception it
     * prints the error and returns the values collected so far, possibly none; it never throws.
     */
    public ArrayList getColumnData(String argDatabase, String argSchema, String argTable, String argColumn)
    {
        ArrayList columnData = new ArrayList();
        Connection conn = null;
        DataConnect dataConnect = new DataConnect();
        Statement stmt = null;
        ResultSet tableData = null;

        try
        {
            String str = "SEDF";
            String userName = "";
            conn = dataConnect.getConnection(argDatabase, argSchema, userName, str);

            stmt = conn.createStatement();

            // For example, column NAME, schema HR and table EMP give "SELECT NAME FROM HR.EMP".
            String queryString = "SELECT " + argColumn + " FROM " + argSchema + "." + argTable;
            if (logger.isDebugEnabled())
                logger.debug("Target 22222" + queryString);

            tableData = stmt.executeQuery(queryString);

            while (tableData.next())
            {
                columnData.add(tableData.getString(argColumn));
            }
            return columnData;

        }
        catch (Exception e)
        {
            if (logger.isDebugEnabled())
                logger.debug("e" + e);
            e.printStackTrace();
        }
        finally
        {
            closeAll(dataConnect, conn, stmt, tableData);
        }

        // Reached only after a caught exception.
        return columnData;

    }

    /**
     * Checks whether the column type in argElement can be combined with the previous one.
     * argArray holds the previous type code and the matching code (99 ok, 101 error).
     */
    public int[] isFormulaValid(String argElement, int[] argArray)
    {
        // The array is changed in place and returned, so passing it to the next call carries the
        // check from column to column.
        int argPreviousElement = argArray[0];
        int isMatchingCode = argArray[1];

        ArrayList lis1 = new ArrayList();

        // Keys are java.sql.Types codes as strings: 6 FLOAT, 4 INTEGER, 2 NUMERIC, -5 BIGINT, -6
        // TINYINT, 3 DECIMAL; stringHash has 12 VARCHAR, 1 CHAR and 93 TIMESTAMP. Only the keys
        // are looked up.
        Hashtable intHash = new Hashtable();
        intHash.put("6", new Integer(6));
        intHash.put("4", new Integer(4));
        intHash.put("2", new Integer(2));
        intHash.put("-5", new Integer(5));
        intHash.put("-6", new Integer(5));
        intHash.put("3", new Integer(5));

        String str = "valueset";
        Hashtable stringHash = new Hashtable();
        stringHash.put("12", str);
        stringHash.put("1", str);
        stringHash.put("93", str);

        Hashtable binaryHash = new Hashtable();
        binaryHash.put("-2", str);

        //Checking For Data Types
        if (logger.isDebugEnabled())
            logger.debug("Hash Testing with previous value $$$$ " + intHash.containsKey(new Integer(argPreviousElement).toString()));

        StringTokenizer strtokens = new StringTokenizer(str, "(");
        if (strtokens.countTokens() > 1)
        {
        }

        int first = argElement.lastIndexOf('(');
        int i = 0;

        int last = argElement.lastIndexOf(')');

        // Next block is to check for a number which contains a parantheses
        if (argElement.indexOf(")") != argElement.lastIndexOf(")"))
        {
            last--;
        }

        i = first + 1;
        // Takes the code between the last parentheses: for "SALARY.(4)", first is 7 and last is 9,
        // giving "4".
        String firstNum = argElement.substring(i, last);

        System.out.println("First Num is :" + firstNum);
        // Text that is not a number throws NumberFormatException, which this method does not
        // catch.
        int currVal = Integer.parseInt(firstNum);

        // 100 marks that no column has been checked yet, so the first column is taken as the
        // previous type and the matching code is not changed.
        if (argPreviousElement == 100)
        {
            argPreviousElement = currVal;
        }
        else if (intHash.containsKey(new Integer(argPreviousElement).toString()) || stringHash.containsKey(new Integer(argPreviousElement).toString()))
        {
            // The current type needs only to appear in either table. With previous 4, "NAME.(12)"
            // is accepted with 99, while a code of -2 gets 101 and a dialog, and the previous type
            // stays 4.
            if (intHash.containsKey(firstNum) || stringHash.containsKey(firstNum))
            {
                argPreviousElement = currVal;
                isMatchingCode = 99;
            }
            else
            {
                String errorMessage = "The Columns which are selected cannot be matched (Data Type Mismatch)."
                        + "Please change the selection";
                // Shows a modal Swing dialog, so the call blocks until the user closes it.
                JOptionPane.showMessageDialog(null, errorMessage);
                isMatchingCode = 101;
            }
        }
        else
        {
            String errorMessage = "This is an illegal Operation.";
            JOptionPane.showMessageDialog(null, errorMessage);
            isMatchingCode = 101;
        }

        argArray[0] = argPreviousElement;
        argArray[1] = isMatchingCode;
        return argArray;

    }

    public static void main(String[] args)
    {


        try
        {
            // Prints the SQL Server database names as a manual check.
            System.out.println(" schemas " + new IIE_Database_lookup().getSchema("MS SQL SERVER"));
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
        }
    }
}

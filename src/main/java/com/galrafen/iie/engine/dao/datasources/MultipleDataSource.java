package com.galrafen.iie.engine.dao.datasources;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.rep.util.Constants;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;

/**
 * MultipleDataSource class.
 *
 * As this is a class to handle the result set/Data for the requests over
 * different databases. 
 * 
 * */
public class MultipleDataSource {

    Connection con = null;
    Statement stat = null;
    ResultSet rsData = null;
    private static final Logger log = Logger.getLogger(MultipleDataSource.class);

    /** getResultSets method.
     *
     * This method groups the table details of the request by their database type
     * and creates the data source for each database type.
     *
     * @param hash <code>java.util.LinkedHashMap</code> dataInformation
     * @param colList <code>ArrayList</code> columns list
     * @param parameters fetch criteria
     * @return resultSets <code>LinkedHashMap</code> result set per database type
     * @exception Exception
     */
    public LinkedHashMap getResultSets(LinkedHashMap hash, ArrayList colList, HashMap parameters) throws Exception {

        LinkedHashMap splittedHashes = new LinkedHashMap();
        LinkedHashMap serialKeys = new LinkedHashMap();
        LinkedHashMap resultSets = new LinkedHashMap();
        LinkedHashMap splittedHashValue;

        //It will loop through all table details based on its dbtype
        //It will prepare the group of tables for each DBType

        for (int i = 0; i < hash.size(); i++) {

            LinkedHashMap hashsplit = (LinkedHashMap) hash.get(String.valueOf(i));
            Object keys[] = hashsplit.keySet().toArray();
            String rdbmsName = (String) hashsplit.get(keys[0]);

            if (splittedHashes.containsKey(rdbmsName)) {
                splittedHashValue = (LinkedHashMap) splittedHashes.get(rdbmsName);
                String serialKeyPlus = String.valueOf(Integer.parseInt((String) serialKeys.get(rdbmsName)) + 1);
                serialKeys.put(rdbmsName, serialKeyPlus);
                splittedHashValue.put(serialKeyPlus, hashsplit);
            } else {
                serialKeys.put(rdbmsName, String.valueOf(0));
                LinkedHashMap hashnew = new LinkedHashMap();
                hashnew.put(String.valueOf(0), hashsplit);
                splittedHashes.put(rdbmsName, hashnew);
            }
        }

        System.out.println(new StringBuffer().append("Splitted Hashmaps is ").append(splittedHashes));
        //It will load the corresponding DataSouces based on the DBType.
        Object databaseTypes[] = splittedHashes.keySet().toArray();

        for (int i = 0; i < splittedHashes.size(); i++) {

            DataSourceFactory.create((String) databaseTypes[i]);
            //Updating the resultsets
            resultSets.put((String) databaseTypes[i], rsData);
        }
        return resultSets;
    }

    /** getSQLQuery method
     *
     * This method will generate the SQLQuery for a group of tables which
     * has <code>ResultSet</code>
     *
     * @param dataMetaMap table and join details
     * @param valueMap columns and search details
     * @return query <code>String</code>
     */
    private String getSQLQuery(LinkedHashMap dataMetaMap, LinkedHashMap valueMap) {
        String colStr = (String) valueMap.get("column");
        String joinStr = "";
        LinkedHashMap joinHash = (LinkedHashMap) dataMetaMap.get("Joins");
        int joinsize = joinHash.size();
        boolean compositeKeyFound = false;
        String joinSeparator = "";
        String dbtype = (String) dataMetaMap.get("DataBaseType");
        // Parse the join string to get the master col names concatnated together
        int keyColCnt = 0;
        if (dbtype.startsWith("ORACLE")) {
            joinSeparator = "|";
        } else {
            joinSeparator = "+";
        }
        for (int joincols = 0; joincols < joinsize; joincols++) {
            String joinColStr = (String) joinHash.get(String.valueOf(joincols));
            if (joinColStr.indexOf("[") != -1) {
                joinStr = new StringBuffer().append(joinStr).append(joinSeparator).append(joinColStr.substring(0, joinColStr.indexOf("["))).toString();
                if (compositeKeyFound == false) {
                    keyColCnt++;
                }
                compositeKeyFound = true;

                if (joincols == joinsize - 1) {
                    joinStr = new StringBuffer().append(joinStr).append(" as KeyColumn").append(keyColCnt).toString();
                }
            } else {
                if (compositeKeyFound) {
                    joinStr = new StringBuffer().append(joinStr).append(" as KeyColumn").append(keyColCnt).append(",").append(joinColStr).append(" as KeyColumn").append(++keyColCnt).toString();
                } else {
                    joinStr = new StringBuffer().append(joinStr).append(",").append(joinColStr).append(" as KeyColumn").append(++keyColCnt).toString();
                }
            }
        }
        joinStr = joinStr.substring(1, joinStr.length());
        String tableStr = (String) dataMetaMap.get("Table");

        cmdPrint(new StringBuffer().append("joinStr").append(joinStr).toString());

        StringBuffer sqlStrB = new StringBuffer();

        sqlStrB.append("SELECT ");
        sqlStrB.append(joinStr);
        sqlStrB.append(",");
        sqlStrB.append(colStr);
        sqlStrB.append(" FROM ");
        sqlStrB.append(tableStr);

        // Solve for the search parameters
        if (((String) valueMap.get("searchParam")) != null && !((String) valueMap.get("searchParam")).equals("")) {
            sqlStrB.append(" WHERE ");
            sqlStrB.append((String) valueMap.get("searchParam"));
            sqlStrB.append((String) valueMap.get("searchCondition"));
            sqlStrB.append((String) valueMap.get("searchData"));
        }

        cmdPrint(new StringBuffer().append("Query is :").append(sqlStrB.toString()));
        return sqlStrB.toString();
    }

    /** getTableColumns method
     *
     * This method will generates the Column list for the tables which
     * are in the same database.
     *
     * eg:
     * table1.column1,table1.column2table2.column1,table2.coloumn2
     *
     *
     * @param hash <code>java.util.LinkedHashMap</code> dataInformation
     * @return singleMap <code>LinkedHashMap</code> columns per table details
     */
    public LinkedHashMap getTableColumns(LinkedHashMap hash) {

        LinkedHashMap singleMap = new LinkedHashMap();       // Holds the intermeadate SQL statement format
        LinkedHashMap returnMap = new LinkedHashMap();
        Object objArr[] = hash.keySet().toArray();

        // LinkedHashMap valueMap and keyMap used to validate for GeneralAtomicDataSource
        //which contains the details of columns,SQL Query
        LinkedHashMap valueMap = new LinkedHashMap();
        LinkedHashMap keyMap;

        String sqlCols = "";

        // according to DBtype, loop through the all defined tables/columns

        for (int i = 0, j = objArr.length; i < j; i++) {
            LinkedHashMap eachColMap = (LinkedHashMap) hash.get(objArr[i]);
            cmdPrint(eachColMap);

            // Reinitializing keymap per one Table(s) whose DBtype is same

            keyMap = new LinkedHashMap();
            keyMap.put("DataBaseType", eachColMap.get("DataBaseType"));
            keyMap.put("Database", eachColMap.get("Database"));
            keyMap.put("UserName", eachColMap.get("UserName"));
            keyMap.put("Password", eachColMap.get("Password"));
            keyMap.put("Table", eachColMap.get("Table"));
            keyMap.put("Joins", eachColMap.get("Joins"));

            sqlCols = (String) eachColMap.get("column");
            log.info(new StringBuffer().append("sqlCols :").append(sqlCols).toString());

            if (singleMap.containsKey(keyMap)) {
                sqlCols = new StringBuffer().append((String) ((LinkedHashMap) singleMap.get(keyMap)).get("column")).append(", ").append(sqlCols).toString();
            }

            valueMap = new LinkedHashMap();
            valueMap.put("column", sqlCols);
            valueMap.put("Searches", eachColMap.get("Searches"));
            singleMap.put(keyMap, valueMap);

        }

        return singleMap;
    }

    /** updateData method
     *
     * This method will update the requested data from different resultSets 
     *
     * eg:
     * table1.column1,table1.column2table2.column1,table2.coloumn2
     * 
     *
     * @param resultSets <code>LinkedHashMap</code> Multiple resultSets
     * @param indexMap <code>LinkedHashMap</code> determines the columns to updated LinkedHashMap
     * @return localDataList <code>ArrayList</code> updated columns/data
     */
    public ArrayList updateData(LinkedHashMap resultSets, LinkedHashMap indexMap) {
        // Constants for resultset objects
        ResultSet localRsData;
        ArrayList colData = null, localDataList;
        LinkedHashMap keyDataMap = null;
        ResultSetMetaData localRsmd;
        Object rsKeys[] = resultSets.keySet().toArray();
        resultSets.size();
        localDataList = new ArrayList();  // datalist will contain the resultset

        try {

            int resultSetArrLength = rsKeys.length;

            // Make the first entry of the resultset base

            localRsData = (ResultSet) resultSets.get(rsKeys[0]);
            localRsmd = localRsData.getMetaData();
            int colCnt = localRsmd.getColumnCount();

            // DataMap to store the data from resultset
            //Data Structure - LinkedHashMap{ColumnNo, DataHashMap}
            // DataHashMap {KeyCol, DataArrayList}

            LinkedHashMap keyDataTmpMap = new LinkedHashMap();

            // Generating the Structure for all the defined columns

            int keyColCount = 0;
            for (int col = 1; col <= colCnt; col++) {
                if (localRsmd.getColumnName(col).startsWith("KeyColumn")) {
                    keyColCount++;
                } else {
                    keyDataMap = new LinkedHashMap();
                    keyDataTmpMap.put(new Integer(col), keyDataMap);
                }
            }

            cmdPrint(new StringBuffer().append("KeyCol Count is :").append(keyColCount).toString());

            int rowCnt = 0, keyNums;
            String val;
            int foreignKeyRs = 0;
            boolean foundFKeyRs = false;
            ArrayList keyArray = new ArrayList();
            LinkedHashMap fkResultSetMap = new LinkedHashMap();

            // Only the first 3000 rows of the base resultset are read
            int rownum = 1;
            while (localRsData.next() && rownum++ <= 3000) {

                // Generate an Arraylist containing all the Key Columns
                keyArray = null;
                keyArray = new ArrayList();
                for (keyNums = 1; keyNums <= keyColCount; keyNums++) {
                    keyArray.add(localRsData.getString(keyNums));
                }

                // Makes the arraylist to key and update the data value list accordingly

                for (int col = keyColCount + 1; col <= colCnt; col++) {

                    val = localRsData.getString(col);

                    if (val == null) {
                        val = "-";
                    }

                    keyDataMap = (LinkedHashMap) keyDataTmpMap.get(new Integer(col));
                    if (keyDataMap.containsKey(keyArray)) {
                        colData = (ArrayList) keyDataMap.get(keyArray);
                        colData.add(val);
                        keyDataMap.put(keyArray, colData);
                    } else {
                        colData = new ArrayList();
                        colData.add(val);
                        keyDataMap.put(keyArray, colData);
                    }
                }
            }

            // Ading to result Dataset for the selected resultSet Number
            for (int col = keyColCount + 1; col <= colCnt; col++) {
                if (keyDataTmpMap.get(new Integer(col)) != null) {
                    localDataList.add((LinkedHashMap) keyDataTmpMap.get(new Integer(col)));
                }
            }

            cmdPrint(localDataList);

            localRsData.close();

            localRsData = null;
            keyDataMap = null;
            keyDataTmpMap = null;

            // Updating the KeyIndexes for each resultSet
            val = "";
            Object keyColArray[] = indexMap.keySet().toArray();
            keyArray = null;
            int indexMapSize = indexMap.size(), keyArraySize = ((ArrayList) keyColArray[0]).size();
            ResultSet localRsData2 = null;
            keyDataTmpMap = new LinkedHashMap();

            // The outer loop iterates through all the different keys
            // from the set of records
            for (int keyArrayRow = 0; keyArrayRow < keyArraySize; keyArrayRow++) {
                rsKeys[foreignKeyRs] = null;
                fkResultSetMap = null;  // Hashmap Stores the key-value pairs from the resultset
                fkResultSetMap = new LinkedHashMap();
                foreignKeyRs = 0;
                val = "";
                keyDataMap = new LinkedHashMap();
                keyDataTmpMap.put(new Integer(colCnt + keyArrayRow + 1), keyDataMap);

                // The inner loop iterates through each of the columns(key column comes in codings)
                for (int indexCnt = 0; indexCnt < indexMapSize; indexCnt++) {
                    cmdPrint(new StringBuffer().append("Processing for index row :").append(indexCnt).append("For key No. :").append(keyArrayRow).toString());

                    keyArray = (ArrayList) keyColArray[indexCnt];

                    String key = (String) keyArray.get(keyArrayRow);

                    cmdPrint(new StringBuffer().append("Key Taken :").append(key).toString());

                    keyDataMap = (LinkedHashMap) keyDataTmpMap.get(new Integer(colCnt + keyArrayRow + 1));
                    if (keyDataMap.containsKey(key)) {
                        // The key has already been added for this key row
                        colData = (ArrayList) keyDataMap.get(key);
                        cmdPrint(new StringBuffer().append("Key :").append(key).append(" Val :").append(val).toString());
                        colData.add(val);
                        keyDataMap.put(key, colData);
                    } else {
                        // The key is looked up in the other result sets
                        cmdPrint("Came to else");
                        String rs2Key = "";

                        if (foreignKeyRs == 0) {
                            // Select only the KeyColumn from the proper RESULT SET
                            for (int cols = 1; cols < resultSetArrLength; cols++) {
                                cmdPrint(new StringBuffer().append("Checking for key from resultset :").append(cols).toString());
                                // Load the respective resultset for Multiple checks
                                localRsData2 = (ResultSet) resultSets.get(rsKeys[cols]);

                                if (localRsData2 != null) {
                                    while (localRsData2.next()) {
                                        rs2Key = localRsData2.getString(1);
                                        val = localRsData2.getString(2);
                                        if (rs2Key != null) {
                                            if (rs2Key.equals(key)) {
                                                cmdPrint(new StringBuffer().append("Key :").append(key).append(" Val :").append(val).toString());
                                                foreignKeyRs = cols;
                                                cmdPrint(new StringBuffer().append("Found Key on ResultSet L:").append(foreignKeyRs).toString());
                                            }
                                        }
                                        // The Hashmap is filled with all keys and data values
                                        if (rs2Key != null) {
                                            fkResultSetMap.put(rs2Key, val);
                                        }
                                    }
                                    localRsData2.beforeFirst();
                                }
                                if (foreignKeyRs > 0) {
                                    break;
                                }
                            }
                        }
                        cmdPrint(new StringBuffer().append("Values stored in HashMap").append(fkResultSetMap).toString());
                        rs2Key = "";
                        cmdPrint(new StringBuffer().append("Result No :").append(foreignKeyRs).append(" has the key values").toString());
                        val = (String) fkResultSetMap.get(key);

                        if (val == null || val.length() == 0) {
                            val = "-";
                        }

                        if (localRsData2 != null) {
                            localRsData2.beforeFirst();
                        }
                        colData = new ArrayList();
                        colData.add(val);
                        keyDataMap.put(key, colData);
                    }
                }
                localDataList.add((LinkedHashMap) keyDataTmpMap.get(new Integer(colCnt + keyArrayRow + 1)));
            }

        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
            throw new RuntimeException(sqlex);
        }

        return localDataList;    // Returns list of updated columns/data in RSD
    }

    /** updateIndex method for KeyColumns
     *
     * This method will update the the column index for KeyColumns
     *
     * @param rsData <code>ResultSet</code>
     * @param isMultipleDB <code>boolean</code> for determining whether class is under
     *        MultiDatabase
     * @param localIndexMap <code>LinkedHashMap</code>
     * @return localIndexMAp <code>LinkedHashMap</code> for column indexes
     */
    public LinkedHashMap updateIndex(ResultSet rsData, boolean isMultipleDB, LinkedHashMap localIndexMap) {

        String keyColVal1 = "", keyColVal2 = "", key = "";
        try {
            int rowNum = 0;
            while (rsData.next()) {
                key = String.valueOf(rowNum++);
                if (localIndexMap != null && !localIndexMap.containsKey(key)) {
                    localIndexMap.put(key, new Integer(0));
                }
            }
            return localIndexMap;

        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }

        return localIndexMap;   // Returns index map of keys

    }

    /** generateResult method
     *
     * This method will collect the data of the resultSet (<code>ResultSet</code>)
     * column by column into the data list
     * 
     * @param rsData <code>ResultSet</code>
     * @param colList <code>ArrayList</code> for generating resultSet
     * @param parameters fetch criteria
     * @param localDataList data list
     * @return records <code>ArrayList</code> for column indexes
     */
    public ArrayList generateResult(ResultSet rsData, ArrayList colList, HashMap parameters, ArrayList localDataList) {
        System.out.println("Into generate Result");

        ResultSetMetaData rsmd = null;
        LinkedHashMap colResult = null;
        LinkedHashMap keyDataTmpMap = new LinkedHashMap();

        ParameterBean paramBean = (ParameterBean) parameters.get(Constants.NUM_OF_ROWS_TO_FETCH);
        String num_of_rows_to_fetch = paramBean.getParamValue();

        try {

            rsmd = rsData.getMetaData();
            int colCnt = rsmd.getColumnCount();
            // Generating the Structure for all the defined columns
            int rowKey = 0;
            for (int col = 0; col < colCnt + 1; col++) {
                colResult = new LinkedHashMap();
                keyDataTmpMap.put(new Integer(col), colResult);
            }
            int rowCnt = 0;

            if (num_of_rows_to_fetch == null || num_of_rows_to_fetch.equalsIgnoreCase("all")) {
                while (rsData.next()) {
                    String key = String.valueOf(rowKey++);
                    rowCnt++;
                    for (int i = 1; i <= colCnt; i++) {
                        String colName = (String) colList.get(i - 1);
                        String val = rsData.getString(i);

                        if (val == null) {
                            val = "-";
                        }
                        colResult = (LinkedHashMap) keyDataTmpMap.get(new Integer(i));
                        if (colResult.containsKey(key)) {
                            ArrayList colArray = (ArrayList) colResult.get(key);
                            colArray.add(val);
                            if (key != null) {
                                colResult.put(key, colArray);
                            }
                        } else {
                            ArrayList colArray = new ArrayList();
                            colArray.add(val);
                            if (key != null) {
                                colResult.put(key, colArray);
                            }
                        }
                    }
                }
            } else {
                while (rowCnt <= (Integer.parseInt(num_of_rows_to_fetch)) - 1 && rsData.next()) {
                    String key = String.valueOf(rowKey++);
                    rowCnt++;
                    for (int i = 1; i <= colCnt; i++) {
                        String colName = (String) colList.get(i - 1);
                        String val = rsData.getString(i);

                        if (val == null) {
                            val = "-";
                        }
                        colResult = (LinkedHashMap) keyDataTmpMap.get(new Integer(i));
                        if (colResult.containsKey(key)) {
                            ArrayList colArray = (ArrayList) colResult.get(key);
                            colArray.add(val);
                            if (key != null) {
                                colResult.put(key, colArray);
                            }
                        } else {
                            ArrayList colArray = new ArrayList();
                            colArray.add(val);
                            if (key != null) {
                                colResult.put(key, colArray);
                            }
                        }
                    }
                }
            }
            System.out.println(new StringBuffer().append("GeneralSingleDataSource - Processed all Rows :").append(rowCnt).toString());
            for (int col = 1; col <= colCnt + 1; col++) {
                if (keyDataTmpMap.get(new Integer(col)) != null) {
                    localDataList.add((LinkedHashMap) keyDataTmpMap.get(new Integer(col)));
                }
            }

            return localDataList;

        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
            throw new RuntimeException(sqlex);
        }
    }

    /** updateDataTypeAndColNames method
     *
     * This method will add the column data types to the given list
     *
     * @param rsData <code>ResultSet</code>
     * @param dataType <code>ArrayList</code> data type details
     * @return records <code>ArrayList</code> for column data types
     */
    public ArrayList updateDataTypeAndColNames(ResultSet rsData, ArrayList dataType) {

        try {

            ResultSetMetaData localRsmd = rsData.getMetaData();
            int colCnt = localRsmd.getColumnCount();
            for (int col = 1; col <= colCnt; col++) {
                dataType.add(new Integer(localRsmd.getColumnType(col)));
            }
            return dataType;    // Returns DataType List
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }

        return dataType;
    }

    private void cmdPrint(Object obj) {
        System.out.println(obj);
    }

}

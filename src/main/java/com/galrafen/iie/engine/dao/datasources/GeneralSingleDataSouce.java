/*
 * Reads JDBC ResultSets into three shapes: a row index keyed by each row's zero-based position as
 * a string, a list with one map per column from row key to an ArrayList holding that row's value,
 * and a list of the columns' java.sql.Types codes. The index and result methods move the cursor
 * with next(), so a later call on the same ResultSet sees only the rows after where the earlier
 * one stopped. Overloads that take a map or list add to it and return that same object. Every
 * method catches SQLException, prints its stack trace and returns what it holds at that point.
 */
package com.galrafen.iie.engine.dao.datasources;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.rep.util.Constants;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/***
 * Turns ResultSets into row indices, per-column maps of row values and
 * lists of column data types.
 */
public class GeneralSingleDataSouce {

    public LinkedHashMap updateIndex(ResultSet rsData, boolean isMultipleDB) {
        // A fresh index gets one entry per remaining row, each set to 0; three rows give {"0"=0,
        // "1"=0, "2"=0}.
        LinkedHashMap localIndexMap = new LinkedHashMap();
        String keyColVal1 = "";
        String keyColVal2 = "";
        String key = "";

        try {
            int rowNum = 0;        //Represent the serial number of the row as it would have appeared in a resultset
            while (rsData.next()) {
                key = String.valueOf(rowNum++);

                //Only for first time, we need to add the values for Refrence columns n indexing

                if (!localIndexMap.containsKey(key) && localIndexMap != null) {
                    localIndexMap.put(key, new Integer(0));
                }
            }
            return localIndexMap;
        } catch (SQLException sqlex) {
            // Rows indexed before the failure stay in the map that is returned below.
            sqlex.printStackTrace();
        }

        return localIndexMap;
    }


    /**
     * This method updates the indices
     */

    public LinkedHashMap updateIndex(ResultSet rsData, LinkedHashMap localIndexMap, boolean isMultipleDB) {
        String keyColVal1 = "";
        String keyColVal2 = "";
        String key = "";
        try {
            // Keys restart at "0" on every call, so positions already in the map keep their values
            // and only positions past them are added; with {"0"=5} and three rows the map becomes
            // {"0"=5, "1"=0, "2"=0}.
            int rowNum = 0;        // Represent the serial number of the row as it would have appeared in a resultset

            while (rsData.next()) {
                key = String.valueOf(rowNum++);

                //Only for first time, we need to add the values for Refrence columns n indexing
                if (localIndexMap != null && !localIndexMap.containsKey(key)) {
                    localIndexMap.put(key, new Integer(0));
                }
            }
            // The caller's map is changed in place and returned; if it is null the rows are still
            // consumed and null comes back.
            return localIndexMap;
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }

        return localIndexMap;
    }


    /**
     * This method builds, for every column, a map of row key to the values of the ResultSet
    */

    public ArrayList generateResult(ResultSet rsData, ArrayList colList, HashMap parameters) {

        // Returns one LinkedHashMap per column in column order, each mapping the row key ("0",
        // "1", ...) to an ArrayList with that row's value as a string; for two columns and rows
        // (a, b) and (c, null) the result is [{"0"=[a], "1"=[c]}, {"0"=[b], "1"=["-"]}].
        System.out.println("Into generate Result");
        ResultSetMetaData rsmd = null;
        LinkedHashMap colResult = null;
        LinkedHashMap keyDataTmpMap = new LinkedHashMap();
        ArrayList localDataList = new ArrayList();
        // Without NUM_OF_ROWS_TO_FETCH all rows are read; ScrollType and RowStart are optional and
        // default to "".
        ParameterBean paramBean = (ParameterBean) parameters.get(Constants.NUM_OF_ROWS_TO_FETCH);
        String num_of_rows_to_fetch = paramBean == null ? null : paramBean.getParamValue();
        paramBean = (ParameterBean) parameters.get("ScrollType");
        String strScrollType = "";

        if (paramBean != null && paramBean.getParamValue() != null) {
            strScrollType = paramBean.getParamValue();

        }
        paramBean = (ParameterBean) parameters.get("RowStart");
        String strRowStart = "";

        if (paramBean != null && paramBean.getParamValue() != null) {

            strRowStart = paramBean.getParamValue();

        }

        System.out.println("num_of_rows_to_fetch " + num_of_rows_to_fetch);
        System.out.println("strScrollType " + strScrollType);
        System.out.println("strRowStart " + strRowStart);
        try {
            // colList is read by index for every column of every row, so it must have at least as
            // many entries as the ResultSet has columns.
            rsmd = rsData.getMetaData();
            int colCnt = rsmd.getColumnCount();
            int rowKey = 0;
            // Maps are prepared for keys 0 through colCnt; only keys 1 to colCnt reach the result,
            // because the final loop looks up 1 to colCnt + 1 and the null check skips the absent
            // key colCnt + 1.
            for (int col = 0; col < colCnt + 1; col++) {
                colResult = new LinkedHashMap();
                keyDataTmpMap.put(new Integer(col), colResult);
            }
            int rowCnt = 0;  // Counter to find the number of rows fetched
            if (num_of_rows_to_fetch == null || num_of_rows_to_fetch.equalsIgnoreCase("all")) {
                // ALL rows are fetched
                while (rsData.next()) {
                    String key = String.valueOf(rowKey++);
                    rowCnt++;
                    for (int i = 1; i <= colCnt; i++) {
                        String colName = (String) colList.get(i - 1);
                        String val = rsData.getString(i);

                        // SQL NULL is stored as "-", so in the result a null and a literal "-"
                        // look the same.
                        if (val == null) {
                            val = "-";
                        }

                        // Each row gets a new key and each column has its own map, so the else
                        // branch runs for every value and each list ends up holding exactly one
                        // value.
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
                // Num of rows to fetch is specified
                if (strRowStart.length() > 0) {
                    if (!strRowStart.equals("1")) {
                        // A RowStart other than "1" puts the cursor on the row before it, so the
                        // first next() lands on RowStart; with "21", absolute(20) is followed by
                        // next() onto row 21. RowStart and the row count must be numeric, as
                        // Integer.parseInt's NumberFormatException is not caught.
                        rsData.absolute(Integer.parseInt(strRowStart) - 1);

                        if (strRowStart.equals("1")) {
                            rsData.beforeFirst();
                        }
                    }
                }

                // next() runs before the count test, so with a limit of 10 and RowStart 21 the
                // loop reads rows 21 to 30, then advances onto row 31 without reading it. Keys
                // still start at "0", not at RowStart.
                while (rsData.next() && rowCnt <= Integer.parseInt(num_of_rows_to_fetch) - 1) {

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
            System.out.println("GeneralSingleDataSource - Processed all Rows :" + rowCnt);
            // Column maps are added only after all rows are read, in column order.
            for (int col = 1; col <= colCnt + 1; col++) {
                if (keyDataTmpMap.get(new Integer(col)) != null) {
                    localDataList.add((LinkedHashMap) keyDataTmpMap.get(new Integer(col)));
                }
            }

            return localDataList;

        } catch (SQLException sqlex) {
            // Because maps are added only after the read loop, a failure while reading returns an
            // empty list.
            sqlex.printStackTrace();
        }
        return localDataList;
    }


   /**
     * This method is similar to the above method except that it appends the column maps
     * to the given list and always starts at the current row of the ResultSet
    */
    public ArrayList generateResult(ResultSet rsData, ArrayList colList, HashMap parameters, ArrayList localDataList) {
        // Reads its limit from N0_OF_ROWS_PER_PAGE, ignores ScrollType and RowStart, and starts at
        // the cursor's current row; since the count is tested before next(), a second call
        // continues at the first unread row.
        System.out.println("Into generate Result");
        ResultSetMetaData rsmd = null;
        LinkedHashMap colResult = null;
        LinkedHashMap keyDataTmpMap = new LinkedHashMap();
        ParameterBean paramBean = (ParameterBean) parameters.get("N0_OF_ROWS_PER_PAGE");
        // The parameter must be present: a missing bean throws NullPointerException here, outside
        // the try, so it is not caught.
        String num_of_rows_to_fetch = paramBean.getParamValue();

        try {
            rsmd = rsData.getMetaData();
            int colCnt = rsmd.getColumnCount();
            int rowKey = 0;
            for (int col = 0; col < colCnt + 1; col++) {
                colResult = new LinkedHashMap();
                keyDataTmpMap.put(new Integer(col), colResult);
            }
            int rowCnt = 0;
            // Without a limit, or with "all", every remaining row is read, as in the first
            // version; a non-numeric limit throws NumberFormatException in the loop below.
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
                // Same limit as above: at most that many rows, but the count is tested before
                // next(), so no row past the limit is consumed.
                while (rowCnt <= Integer.parseInt(num_of_rows_to_fetch) - 1 && rsData.next()) {

                    // Row keys restart at "0" on every call, so each page's maps are keyed from
                    // "0" regardless of where the cursor started.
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
            System.out.println("GeneralSingleDataSource - Processed all Rows :" + rowCnt);
            for (int col = 1; col <= colCnt + 1; col++) {
                if (keyDataTmpMap.get(new Integer(col)) != null) {
                    // Maps are appended after whatever the list already holds; two calls on a
                    // two-column ResultSet leave four maps, the first two for the first page and
                    // the next two for the second.
                    localDataList.add((LinkedHashMap) keyDataTmpMap.get(new Integer(col)));
                }
            }

            return localDataList;
        } catch (SQLException sqlex) {
            // If reading fails, the caller's list comes back without any of this call's maps.
            sqlex.printStackTrace();
        }
        return localDataList;
    }


    /**
     *This method is to update the datatype for columns
    */

    public ArrayList updateDataTypeAndColNames(ResultSet rsData) {
        ArrayList dataType = new ArrayList();
        try {
            ResultSetMetaData localRsmd = rsData.getMetaData();
            int colCnt = localRsmd.getColumnCount();
            for (int col = 1; col <= colCnt; col++) {
                // One java.sql.Types code per column, in column order, taken from the metadata
                // only, so the cursor is not moved.
                dataType.add(new Integer(localRsmd.getColumnType(col)));
            }
            return dataType;
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
        // On failure the codes added before it are returned.
        return dataType;
    }


    /**
     * This method is a overloaded version of the above that appends the column
     * data types to the given list
    */
    public ArrayList updateDataTypeAndColNames(ResultSet rsData, ArrayList dataType) {
        try {
            ResultSetMetaData localRsmd = rsData.getMetaData();
            int colCnt = localRsmd.getColumnCount();
            for (int col = 1; col <= colCnt; col++) {
                // Codes are appended to the caller's list, so several ResultSets can be collected
                // in one list; a failure partway leaves the codes added so far.
                dataType.add(new Integer(localRsmd.getColumnType(col)));

            }
            return dataType;
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
        return dataType;
    }
}

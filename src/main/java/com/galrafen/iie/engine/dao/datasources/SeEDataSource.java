package com.galrafen.iie.engine.dao.datasources;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * SeEDataSource interface.
 *
 * SeEDataSource interface is srategy which would be use by Dtasource classes
 * 
 * Hence Dtasource classes can be loosely coupled
 * 
 * */
public interface SeEDataSource {

    /** generateResult method
     *
     * This method generates the data list from the <code>ResultSet</code>
     * 
     * @param rsData <code>ResultSet</code>
     * @param colList <code>ArrayList</code>
     * @param parameters fetch criteria
     * @return localDataList data list
     */
    public abstract ArrayList generateResult(ResultSet rsData, ArrayList colList, HashMap parameters);

    /** updateIndex method.
     *
     * This method generates the index map of keys for the <code>ResultSet</code>
     *
     * @param rsData <code>ResultSet</code> data fetcher
     * @param isMultipleDB <code>boolean</code> view type(Multidb or single)
     * @return localIndexMap <code>java.util.LinkedHashMap</code>
     */
    public abstract LinkedHashMap updateIndex(ResultSet rsData, boolean isMultipleDB);

    /** updateDataTypeAndColNames method.
     *
     * This method returns the column details of the <code>ResultSet</code>
     * 
     * @param rsData <code>ResultSet</code> data fetcher
     * @return cols <code>java.util.ArrayList</code>
     */
    public abstract ArrayList updateDataTypeAndColNames(ResultSet rsData);

    /** convertToDate method
     *
     * Converts the given search value into date field and returns the searchvalue 
     * based on the search condition
     * 
     * @param searchValue <code>String</code> For query.
     * @param strCondition <code>String</code> conditionType
     * @param strColumn <code>String</code> column
     * @return <code>String</code> search value and column
     */
    public abstract String convertToDate(String searchValue, String strCondition, String strColumn);

    /** rowCount method
     *
     * Returns the no of rows for the given database
     * 
     * @param searchValue <code>String</code> no of rows to be fetch
     * @param strCondition <code>String</code> database name
     * @param strColumn <code>String</code> position
     * @return <code>String</code> 
     */
    public abstract String rowCount(String searchValue, String strCondition, String strColumn);
}

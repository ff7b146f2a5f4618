package com.galrafen.iie.engine.dao.datasources;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * SingleDataSource interface.
 *
 * SingleDataSource interface is srategy which would be use by Dtasource classes
 * 
 * Hence Dtasource classes can be loosely coupled
 * 
 * */
public interface SingleDataSource {

    /** getResultSet method.
     *
     * This method generates <code>ResultSet</code> result set for the requests
     *
     * @param hash <code>java.util.LinkedHashMap</code>
     * @param colList <code>java.util.ArrayList</code>
     * @param parameters Constants for parameters
     * @return resultSets <code>ResultSet</code>
     * @exception Exception
     */
    public ResultSet getResultSet(LinkedHashMap hash, ArrayList colList, HashMap parameters) throws Exception;

    /** genarateResult method.
     *
     * This method genarates the data list from the <code>ResultSet</code>
     *
     * @param rsData <code>ResultSet</code>
     * @param colList <code>java.util.ArrayList</code>
     * @param parameters Constants for parameters
     * @return data <code>java.util.ArrayList</code>
     */
    public ArrayList generateResult(ResultSet rsData, ArrayList colList, HashMap parameters);
}

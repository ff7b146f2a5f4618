/*
 * Runs the user-admin database work through one iBATIS SqlMap, built once when the class loads
 * from the SqlMapConfig.xml resource at the path given in the static block, and shared by every
 * instance. deleteUser, deleteData and insertData each open a transaction on that map, run their
 * statements, and then commit, or roll back on any exception. Reads go through getData, which
 * picks a result key from the statement name and hands the query to getMiscData. deleteData calls
 * getData inside its own open transaction to find a report's field ids, then deletes each field's
 * property detail and the field, and then the report.
 */
package com.galrafen.iie.tools.useradmin.serverutils;

import com.ibatis.common.resources.Resources;
import com.ibatis.db.sqlmap.SqlMap;
import com.ibatis.db.sqlmap.XmlSqlMapBuilder;
import com.galrafen.iie.tools.useradmin.transferobject.UserTO;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method catches and prints its own exceptions, so callers see a failure only as a
 * null or empty result, a rolled-back change or insertData's false.
 */
public class UserAdminDAO {
    
    /**
     * Stays null if the static block fails. Every later call then throws a NullPointerException,
     * which that method's own catch handles, and the rollback attempt fails the same way.
     */
    static SqlMap sqlMap = null;
    
    static {
        Reader r = null;
        try {
            r = Resources.getResourceAsReader( "com/galrafen/iie/tools/workflow/serverutils/SqlMapConfig.xml");
            System.out.println("Reader created");
            // The finally block below closes the reader whether building succeeds or throws.
            sqlMap = XmlSqlMapBuilder.buildSqlMap(r);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // r is still null if getResourceAsReader threw, so close is skipped then.
            if (r != null) {
                try {
                    r.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public void deleteUser(String userId) {
        try {
            sqlMap.startTransaction();
            // With a null userId the transaction is still started and committed, but no statement
            // runs.
            if (userId != null) {
                sqlMap.executeUpdate("deleteUser", userId);
            }
            sqlMap.commitTransaction();
        } catch (Exception e) {
            try {
                sqlMap.rollbackTransaction();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
    
    public void deleteData(HashMap hash) {
        try {
            // The "UserId" value is passed on as the report argument of deleteReportData. A
            // non-String value throws ClassCastException, and the transaction is rolled back.
            String userId =(String)hash.get("UserId");
            sqlMap.startTransaction();
            
            if (userId != null) {
                deleteReportData(userId);
            }
            
            sqlMap.commitTransaction();
        } catch (Exception e) {
            try {
                sqlMap.rollbackTransaction();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
    
    /**
     * The report's fields and their property details are removed first, and the report row only
     * after them.
     */
    private void deleteReportData(String report) throws Exception {
        deleteMiscReportData(report);
        sqlMap.executeUpdate("deleteReport", report);
    }
    
    private void deleteMiscReportData(String report) throws Exception {
        HashMap myMap = new HashMap();
        myMap.put("MAPNAME", "getFieldIds");
        myMap.put("WHERE", report);
        ArrayList fieldList = new ArrayList();
        // If the getFieldIds query fails, getMiscData returns null and size() throws a
        // NullPointerException. That exception reaches deleteData, which rolls back everything.
        ArrayList fieldIdsList = (ArrayList)getData(myMap).get("FieldIds");
        int arraySize = fieldIdsList.size();
        // Each row is a map, and only its FIELD_ID is kept. The String cast below throws if an id
        // is stored as another type.
        for (int i =0;i<arraySize;i++)
            fieldList.add(((HashMap)fieldIdsList.get(i)).get("FIELD_ID"));
        //delete the Properties First
        for (int i =0;i<arraySize;i++){
            // For each id, its property detail goes before the field. For example, ids A and B run
            // four updates: detail A, field A, detail B, field B.
            sqlMap.executeUpdate("deleteProeprtyDetail", (String)fieldList.get(i));
            sqlMap.executeUpdate("deleteField", (String)fieldList.get(i));
        }
    }
    
    /** Returns false when the statement failed and was rolled back. */
    public boolean insertData(HashMap hash) {
        try {
            sqlMap.startTransaction();
            // Only the first UserTO in "Users" is saved, by the statement named in "MAPNAME"; an
            // empty list throws and the transaction is rolled back.
            sqlMap.executeUpdate((String) hash.get("MAPNAME"), (UserTO)((ArrayList)hash.get("Users")).get(0));
            System.out.println("Got User TO and executed Insert");
            
            sqlMap.commitTransaction();
            return true;
        } catch (Exception e) {
            try {
                sqlMap.rollbackTransaction();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Runs the named statement with where as its single parameter, outside any transaction this
     * class starts. It returns null, not an empty list, when the query throws.
     */
    public Object getMiscData(String map, String where) {
        List list = null;
        try {
            list = sqlMap.executeQueryForList(map, where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    
    public HashMap getData(HashMap hash) {
        String map, where;
 HashMap returnMap = null;
 try{
        // A null MAPNAME throws at equals below after returnMap is created, so the caller gets an
        // empty map. A null hash throws here, so null is returned.
        map =(String)hash.get("MAPNAME");
        where = (String)hash.get("WHERE");
        returnMap = new HashMap();
        // Only one key is set, because the names are distinct. For example, "getUsers" yields
        // {"UserDetails": rows}, and "getUserData" uses the singular key "UserDetail". An unknown
        // name runs no query and returns an empty map.
        if (map.equals("getUserData"))
            returnMap.put("UserDetail", getMiscData(map, where));
        if (map.equals("getUsers"))
            returnMap.put("UserDetails", getMiscData(map, where));
        if (map.equals("getCompanyData"))
            returnMap.put("CompanyDetails", getMiscData(map, where));
        if (map.equals("getGroupData"))
            returnMap.put("GroupDetails", getMiscData(map, where));
        else if (map.equals("getRoleData"))
            returnMap.put("RoleDetails", getMiscData(map, where));
        else if (map.equals("getModelData"))
            returnMap.put("ModelData", getMiscData(map, where));
        else if (map.equals("getReportByStatus"))
            returnMap.put("ReportNames", getMiscData(map, where));
        else if (map.equals("getReportIdByName"))
            returnMap.put("ReportId", getMiscData(map, where));
        else if (map.equals("getFieldIds"))
            returnMap.put("FieldIds", getMiscData(map, where));
        else if (map.equals("checkFieldId"))
            returnMap.put("FieldId", getMiscData(map, where));
        else if(map.equals("getDefaultValues"))
            returnMap.put("DefaultValues", getMiscData(map, where));
        
    } catch (Exception e) {
        e.printStackTrace();
    }
    return returnMap;
    
}

}

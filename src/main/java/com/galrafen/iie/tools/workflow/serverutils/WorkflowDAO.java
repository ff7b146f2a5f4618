package com.galrafen.iie.tools.workflow.serverutils;

import com.ibatis.common.resources.Resources;
import com.ibatis.db.sqlmap.SqlMap;
import com.ibatis.db.sqlmap.XmlSqlMapBuilder;
import com.galrafen.iie.tools.workflow.transferobject.FieldTO;
import com.galrafen.iie.tools.workflow.transferobject.PropertyDetailTO;
import com.galrafen.iie.tools.workflow.transferobject.ReportTO;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DAO class handles all the sql queries.. Data is sent across and 
 passed in a HashMap which has key 
 values as MAPNAME and WHERE 
 
 *  MAPNAME describes the name of the Query specified 
 in the SqlMapConfig.xml mapping. Eg. getFieldIds
 
 *  WHERE is the value bound to the parameter of the query.
 */



public class WorkflowDAO{
    
    /**
     * Shared by all instances; stays null if the static block fails, and every later call then
     * hits a NullPointerException that the method's own catch block handles.
     */
    static  SqlMap  sqlMap ;
    
    static {
        sqlMap = null;
        try {
            
            Reader r = Resources.getResourceAsReader( "com/galrafen/iie/tools/workflow/serverutils/SqlMapConfig.xml");
            
            try {
                sqlMap = XmlSqlMapBuilder.buildSqlMap(r);
            } finally {
                r.close();
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }
    
    // This method deletes the data of the given report
    public void deleteData(HashMap hash){
        try{
            // Only the "Report" key is read; a null report still commits an empty transaction.
            String report = (String)hash.get("Report");
            sqlMap.startTransaction();
            if (report != null)
                deleteReportData(report);
            
            sqlMap.commitTransaction();
        }
        catch (Exception e){
            
            try{
                sqlMap.rollbackTransaction();
            }
            catch(Exception e1){
                e1.printStackTrace();
            }
            
            throw new RuntimeException(e);
        }
    }
    
    // This method deletes the existing report data
    private void deleteReportData(String report)throws Exception{
        // Runs inside the transaction opened by deleteData, so a failure anywhere rolls back
        // fields, property details and the report row together.
        deleteMiscReportData(report);
        sqlMap.executeUpdate("deleteReport", report);
    } 
    
    // Deletion of Properties and Fields
    
    private void deleteMiscReportData(String report)throws Exception{
        HashMap myMap = new HashMap();
        myMap.put("MAPNAME", "getFieldIds");
        myMap.put("WHERE", report);
        ArrayList fieldList = new ArrayList();
        // getMiscData returns null if the query throws, so size() then throws and the caller rolls
        // back.
        ArrayList fieldIdsList = (ArrayList)getData(myMap).get("FieldIds");        
        int arraySize = fieldIdsList.size();
        for (int i =0;i<arraySize;i++)
            fieldList.add(((HashMap)fieldIdsList.get(i)).get("FIELD_ID"));
        
        //delete the Properties First i.e, PropertyDetails For each Field
        for (int i =0;i<arraySize;i++){
            // A field's property details are removed before the field; each FIELD_ID value must be
            // a String.
            sqlMap.executeUpdate("deleteProeprtyDetail", (String)fieldList.get(i));
            sqlMap.executeUpdate("deleteField", (String)fieldList.get(i));
        }
    }

    
    // this method inserts the report, its fields and property details into the database
    public void insertData(HashMap hash){
        try{
            ReportTO reportTO = (ReportTO)hash.get("ReportTO");
            ArrayList fieldTOList = (ArrayList)hash.get("Fields");
            ArrayList propertyDetailTOBIGList = (ArrayList)hash.get("PropDetailTOList");
            // Unboxing: a missing FirstTime key throws before the transaction is started.
            boolean firstTime = (Boolean)hash.get("FirstTime");
            sqlMap.startTransaction();
            
            HashMap map = new HashMap();
            map.put("MAPNAME", "getReportIdByName");
            map.put("WHERE", reportTO.getReportName());
            // The name lookup runs inside the transaction. An existing report keeps its stored
            // REPORT_ID; otherwise the id carried by reportTO is used.
            ArrayList reportList = (ArrayList)getData(map).get("ReportId");
            String reportId = "";
            // The report row is written only when firstTime is true: an existing report gets its
            // status updated, a new one is inserted. Fields and property details are processed on
            // every call.
            if (reportList.size() != 0){
                reportId = (String)((HashMap)reportList.get(0)).get("REPORT_ID");
                if (firstTime )
                    sqlMap.executeUpdate("updateReportStatus",reportId);
            }
            else{
                reportId = reportTO.getReportId();
                if (firstTime )
                    sqlMap.executeUpdate("insertReportTO",reportTO);
            }
            
            // One map is reused; only WHERE changes for each field.
            map = new HashMap();
            map.put("MAPNAME","checkFieldId");
            int fieldTOListSize = fieldTOList.size();
            for (int i=0;i<fieldTOListSize;i++){
                FieldTO fieldTO = (FieldTO) fieldTOList.get(i);
                // Every field is stamped with the resolved report id, so fields follow the stored
                // id when the report name already exists.
                fieldTO.setReportId(reportId);
                map.put("WHERE", fieldTO.getFieldId());
                // Fields whose id already exists are skipped, not updated.
                if (((ArrayList)getData(map).get("FieldId")).size()==0) //fieldID is not there
                    sqlMap.executeUpdate("insertFieldTO",fieldTO);
            }      
            
            // Three nesting levels, with PropertyDetailTO objects in the innermost per-role lists.
            // Unlike fields, these are inserted with no existence check.
            for (int i=0;i<propertyDetailTOBIGList.size();i++)
            {
                ArrayList propertyDetailTOList       =  (ArrayList)propertyDetailTOBIGList.get(i);
                for (int j=0;j<propertyDetailTOList.size();j++)
                { 

                    ArrayList  propertyDetailTOListForOneRole  = (ArrayList)propertyDetailTOList.get(j);
                    
                    for (int k=0;k<propertyDetailTOListForOneRole.size();k++)
                    {
                        
                        PropertyDetailTO propertyDetailTO   = (PropertyDetailTO) propertyDetailTOListForOneRole.get(k);
                        
                        sqlMap.executeUpdate("insertPropertyDetailTO",propertyDetailTO);
                        
                    }
                }
                
            }
            
            // Commit only after every insert succeeds; any exception above rolls back the whole
            // report, its fields and its property details.
            sqlMap.commitTransaction();
        }
        catch (Exception e){
            
            try{
                sqlMap.rollbackTransaction();
            }
            catch(Exception e1){
                e1.printStackTrace();
            }
            throw new RuntimeException(e);
        }
        
    }
    
    // This method runs the named query with a single where value
    public  Object getMiscData(String map, String where){
        // Returns null if the query throws.
        List list = null;
        try{
            list = sqlMap.executeQueryForList(map, where);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return  list;
    }
    
    // This method is used in queries whenever there are more than one where conditions
    public  Object getDataForWhereList(String map, HashMap whereList){
        // The whole map is passed as the single parameter object; returns null if the query
        // throws.
        List list = null;
        try{
            list = sqlMap.executeQueryForList(map, whereList);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return  list;
    }
    
    // This method retrieves data
    public HashMap getData(HashMap hash){
        String map, where;
        HashMap returnMap = null;
        try{
            map =(String)hash.get("MAPNAME");
            where = (String)hash.get("WHERE");
            returnMap = new HashMap();
            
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

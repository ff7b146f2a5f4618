package com.galrafen.tools.workflow.serverutils;

import com.galrafen.iie.tools.workflow.transferobject.PropertyDetailTO;
import com.galrafen.tools.workflow.transferobject.FieldTO;
import com.galrafen.tools.workflow.transferobject.ScreenTO;
import com.ibatis.common.resources.Resources;
import com.ibatis.db.sqlmap.SqlMap;
import com.ibatis.db.sqlmap.XmlSqlMapBuilder;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DAO of the Workflow Manager: the screens, their input fields and the fields' properties per
 * group and role. Data is passed in a HashMap; for queries MAPNAME names the statement of the
 * SqlMapConfig.xml mapping beside this class and WHERE is the value bound to its parameter
 * (getModelData reads the map itself: WHERE the group, Screen the screen class).
 */
public class WorkflowDAO {

    /**
     * Shared by all instances; stays null if the static block fails, and every later call then
     * hits a NullPointerException that the method's own catch block handles.
     */
    static SqlMap sqlMap;

    static {
        sqlMap = null;
        try {
            Reader r = Resources.getResourceAsReader("com/galrafen/tools/workflow/serverutils/SqlMapConfig.xml");
            try {
                sqlMap = XmlSqlMapBuilder.buildSqlMap(r);
            } finally {
                r.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // This method deletes the stored configuration of the screen (class name) under the key "Screen"
    public void deleteData(HashMap hash) {
        try {
            String screen = (String) hash.get("Screen");
            sqlMap.startTransaction();
            if (screen != null) {
                deleteMiscScreenData(screen);
                sqlMap.executeUpdate("deleteScreen", screen);
            }
            sqlMap.commitTransaction();
        } catch (Exception e) {
            try {
                sqlMap.rollbackTransaction();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            throw new RuntimeException(e);
        }
    }

    // Deletion of the screen's fields, each after its property details
    private void deleteMiscScreenData(String screen) throws Exception {
        HashMap myMap = new HashMap();
        myMap.put("MAPNAME", "getFieldIds");
        myMap.put("WHERE", screen);
        ArrayList fieldIdsList = (ArrayList) getData(myMap).get("FieldIds");
        for (int i = 0; i < fieldIdsList.size(); i++) {
            String fieldId = (String) ((HashMap) fieldIdsList.get(i)).get("FIELD_ID");
            sqlMap.executeUpdate("deleteProeprtyDetail", fieldId);
            sqlMap.executeUpdate("deleteField", fieldId);
        }
    }

    /**
     * Inserts one group's configuration of a screen: ScreenTO, Fields (FieldTO), PropDetailTOList
     * (per field, per role, the PropertyDetailTOs) and FirstTime. On the first call of a save
     * (FirstTime) a screen already stored keeps its id and loses its former fields, so a save
     * replaces the screen's configuration; a new screen is inserted with the id of ScreenTO.
     */
    public void insertData(HashMap hash) {
        try {
            ScreenTO screenTO = (ScreenTO) hash.get("ScreenTO");
            ArrayList fieldTOList = (ArrayList) hash.get("Fields");
            ArrayList propertyDetailTOBIGList = (ArrayList) hash.get("PropDetailTOList");
            boolean firstTime = (Boolean) hash.get("FirstTime");
            sqlMap.startTransaction();

            HashMap map = new HashMap();
            map.put("MAPNAME", "getScreenIdByName");
            map.put("WHERE", screenTO.getScreenClass());
            ArrayList screenList = (ArrayList) getData(map).get("ScreenId");
            String screenId;
            if (screenList.size() != 0) {
                screenId = (String) ((HashMap) screenList.get(0)).get("SCREEN_ID");
                if (firstTime) {
                    deleteMiscScreenData(screenTO.getScreenClass());
                    sqlMap.executeUpdate("updateScreenStatus", screenId);
                }
            } else {
                screenId = screenTO.getScreenId();
                if (firstTime) {
                    sqlMap.executeUpdate("insertScreenTO", screenTO);
                }
            }

            map = new HashMap();
            map.put("MAPNAME", "checkFieldId");
            for (int i = 0; i < fieldTOList.size(); i++) {
                FieldTO fieldTO = (FieldTO) fieldTOList.get(i);
                fieldTO.setScreenId(screenId);
                map.put("WHERE", fieldTO.getFieldId());
                // Fields whose id already exists are skipped, not updated.
                if (((ArrayList) getData(map).get("FieldId")).size() == 0) {
                    sqlMap.executeUpdate("insertFieldTO", fieldTO);
                }
            }

            for (int i = 0; i < propertyDetailTOBIGList.size(); i++) {
                ArrayList propertyDetailTOList = (ArrayList) propertyDetailTOBIGList.get(i);
                for (int j = 0; j < propertyDetailTOList.size(); j++) {
                    ArrayList propertyDetailTOListForOneRole = (ArrayList) propertyDetailTOList.get(j);
                    for (int k = 0; k < propertyDetailTOListForOneRole.size(); k++) {
                        sqlMap.executeUpdate("insertPropertyDetailTO",
                                (PropertyDetailTO) propertyDetailTOListForOneRole.get(k));
                    }
                }
            }
            sqlMap.commitTransaction();
        } catch (Exception e) {
            try {
                sqlMap.rollbackTransaction();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            throw new RuntimeException(e);
        }
    }

    // This method runs the named query with a single where value or map; null if the query throws
    public Object getMiscData(String map, Object where) {
        List list = null;
        try {
            list = sqlMap.executeQueryForList(map, where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // This method retrieves data: the rows of MAPNAME for WHERE under the key the callers read
    public HashMap getData(HashMap hash) {
        HashMap returnMap = null;
        try {
            String map = (String) hash.get("MAPNAME");
            String where = (String) hash.get("WHERE");
            returnMap = new HashMap();
            if (map.equals("getGroupData"))
                returnMap.put("GroupDetails", getMiscData(map, where));
            else if (map.equals("getRoleData"))
                returnMap.put("RoleDetails", getMiscData(map, where));
            else if (map.equals("getModelData"))
                returnMap.put("ModelData", getMiscData(map, hash));
            else if (map.equals("getScreenByStatus"))
                returnMap.put("ScreenNames", getMiscData(map, where));
            else if (map.equals("getScreenIdByName"))
                returnMap.put("ScreenId", getMiscData(map, where));
            else if (map.equals("getFieldIds"))
                returnMap.put("FieldIds", getMiscData(map, where));
            else if (map.equals("checkFieldId"))
                returnMap.put("FieldId", getMiscData(map, where));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnMap;
    }
}

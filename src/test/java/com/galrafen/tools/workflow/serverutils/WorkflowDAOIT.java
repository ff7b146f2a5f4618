/*
 * Runs against the repository database. It stores a screen's field property through
 * WorkflowDAO.insertData, reads it back with getData, overwrites it and finally deletes the
 * screen. save, query and demoRows build the parameter maps the DAO takes. removeScreen also runs
 * after every test, so both test screens are deleted even when an assertion fails.
 */
package com.galrafen.tools.workflow.serverutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

import com.galrafen.iie.tools.workflow.transferobject.PropertyDetailTO;
import com.galrafen.tools.workflow.transferobject.FieldTO;
import com.galrafen.tools.workflow.transferobject.ScreenTO;

/**
 * On the repository database (MariaDB): a screen's field properties saved by the Workflow
 * Manager are read back for the group, a later save replaces them, and Delete removes the screen.
 */
public class WorkflowDAOIT {

    private final WorkflowDAO dao = new WorkflowDAO();

    @After
    public void removeScreen() {
        // The same map is reused: deleteData is keyed only by the Screen entry, which is replaced
        // for the second screen.
        HashMap param = new HashMap();
        param.put("Screen", "it.DemoScreen");
        dao.deleteData(param);
        param.put("Screen", "it.OtherScreen");
        dao.deleteData(param);
    }

    private void save(String screenClass, String fieldId, String mandatory) {
        ScreenTO screen = new ScreenTO();
        // The screen id is derived from the field id, e.g. SCRFLDIT01, so each save uses its own
        // screen id.
        screen.setScreenId("SCR" + fieldId);
        screen.setScreenClass(screenClass);
        FieldTO field = new FieldTO();
        field.setFieldId(fieldId);
        field.setFieldName("txtName");
        PropertyDetailTO property = new PropertyDetailTO();
        property.setPropertyId("PROP01");
        property.setPropertyValue(mandatory);
        property.setFieldId(fieldId);
        property.setGroupId("GRP00002");
        property.setRoleId("ROL03");
        HashMap param = new HashMap();
        param.put("ScreenTO", screen);
        param.put("FirstTime", Boolean.TRUE);
        param.put("Fields", new ArrayList(Arrays.asList(field)));
        // The single property is wrapped three lists deep, one element at each level, beside the
        // one-field list.
        param.put("PropDetailTOList", new ArrayList(Arrays.asList(new ArrayList(Arrays.asList(new ArrayList(Arrays.asList(property)))))));
        dao.insertData(param);
    }

    private ArrayList query(String map, String where) {
        HashMap param = new HashMap();
        param.put("MAPNAME", map);
        param.put("WHERE", where);
        // Only the first value of the result map is returned, so the map named must give one
        // entry.
        return (ArrayList) dao.getData(param).values().iterator().next();
    }

    /** The stored values of txtName of the screen for the group GRP00002. */
    private ArrayList demoRows(String screen) {
        HashMap param = new HashMap();
        param.put("MAPNAME", "getModelData");
        param.put("WHERE", "GRP00002");
        param.put("Screen", screen);
        ArrayList rows = new ArrayList();
        // Rows of other field names are skipped, leaving the PROPERTY_VALUE of each txtName row.
        for (Object row : (ArrayList) dao.getData(param).get("ModelData")) {
            if ("txtName".equals(((HashMap) row).get("FIELD_NAME"))) {
                rows.add(((HashMap) row).get("PROPERTY_VALUE"));
            }
        }
        return rows;
    }

    @Test
    public void savedPropertiesAreReadBackReplacedAndDeleted() {
        save("it.DemoScreen", "FLDIT01", "YES");
        assertTrue(query("getScreenByStatus", "DONE").contains(java.util.Collections.singletonMap("SCREEN_CLASS", "it.DemoScreen")));
        assertEquals(Arrays.asList("YES"), demoRows("it.DemoScreen"));
        // another screen with the same field name keeps its own values
        save("it.OtherScreen", "FLDIT03", "NO");
        assertEquals(Arrays.asList("YES"), demoRows("it.DemoScreen"));

        save("it.DemoScreen", "FLDIT02", "NO");
        // The second save replaces YES rather than adding a row, so one value remains.
        assertEquals(Arrays.asList("NO"), demoRows("it.DemoScreen"));

        // Called directly to check deletion, and @After runs it again on screens already gone.
        removeScreen();
        assertEquals(0, query("getScreenIdByName", "it.DemoScreen").size());
        assertEquals(0, demoRows("it.DemoScreen").size());
    }
}

package com.galrafen.rep.servlet;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.swing.DefaultListModel;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.utils.SaveReportTemplate;
import com.galrafen.iie.ui.IIEServerConfig;
import com.galrafen.rep.net.ClientContext;

/**
 * The sample report "Orders" of the sample IIE_HOME (src/main/iie-home): its data, the
 * H2 database SALES behind the ORACLE data source, and its server template, saved as the Report
 * Manager saves it (SaveReportTemplate) by the user admin (GRP00002, ADMIN) locally and published
 * for all users (FileServer/General), and by sysadmin (GRP00001, SUPERADMIN) locally. The
 * integration tests call it; for tries run its main with IIE_HOME set (see the README).
 */
public class SampleReport {

    /** admin's folder under FileServer (group, role name, user id), which the menu's report runs read. */
    public static final String USER_DIR = "GRP00002ADMINadmin";

    public static void main(String[] args) throws Exception {
        create();
    }

    /** Writes the data and the template under IIE_HOME; run again, it starts them afresh. */
    public static void create() throws Exception {
        Class.forName("standin.jdbc.StandInDriver");
        Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:SALES", "SALES", "");
        Statement stmt = conn.createStatement();
        String[] sql = {"CREATE SCHEMA IF NOT EXISTS SALES", "DROP TABLE IF EXISTS SALES.ORDERS",
            "CREATE TABLE SALES.ORDERS (ORDER_ID INT, REGION VARCHAR(10), AMOUNT INT)",
            "INSERT INTO SALES.ORDERS VALUES (1, 'EAST', 100), (2, 'WEST', 200), (3, 'EAST', 50), (4, 'WEST', 30)"};
        for (int i = 0; i < sql.length; i++) {
            stmt.execute(sql[i]);
        }
        conn.close();

        // sysadmin's own copy (the Report Access Manager's columns), admin's published and local ones
        String[][] saves = {{"GRP00001", "SUPERADMIN", "sysadmin", "false"}, {"GRP00002", "ADMIN", "admin", "true"},
            {"GRP00002", "ADMIN", "admin", "false"}};
        for (int i = 0; i < saves.length; i++) {
            ClientContext context = ClientContext.getInstance();
            context.setGroupID(saves[i][0]);
            context.setRoleName(saves[i][1]);
            context.setUserID(saves[i][2]);
            LinkedHashMap params = new LinkedHashMap();
            params.put("clcon", context);
            params.put("isAllUsers", saves[i][3]);
            params.put("serverConfigName", "Orders");
            params.put("serverConfig", config());
            if (!new SaveReportTemplate(params).saveTemplate(true)) {
                throw new IllegalStateException("the template of Orders was not saved");
            }
        }
    }

    /** The report's definition: ID, REGION and AMOUNT of SALES.ORDERS for the REGION asked, by ID. */
    public static IIEServerConfig config() {
        ParameterBean id = column("ORDER_ID", 4);
        ParameterBean region = column("REGION", 12);
        ParameterBean amount = column("AMOUNT", 4);
        ParameterBean search = column("REGION", 12);
        search.setParamCondition("=");
        search.setParamWhere("?");
        search.setParamType("M");
        IIEServerConfig config = new IIEServerConfig();
        config.setInputColModel(model(new Object[] {id, region, amount}));
        config.setKeyColModel(model(new Object[] {column("ORDER_ID", 4)}));
        config.setWhereModel(model(new Object[] {search}));
        config.setOrderbyModel(model(new Object[] {id}));
        Vector rows = new Vector();
        rows.add(new Vector(Arrays.asList(new Object[] {"ID", id})));
        rows.add(new Vector(Arrays.asList(new Object[] {"REGION", region})));
        rows.add(new Vector(Arrays.asList(new Object[] {"AMOUNT", amount})));
        config.setFormulaDataVector(rows);
        config.setFormulaColVector(new Vector(Arrays.asList(new String[] {"Formula name", "Formula"})));
        config.setDatabaseConnections(new Vector(Arrays.asList(new String[] {"ORACLE#SALES#SALES#"})));
        return config;
    }

    private static ParameterBean column(String column, int type) {
        ParameterBean bean = new ParameterBean();
        bean.setParamDataBase("ORACLE");
        bean.setParamSchema("SALES");
        bean.setParamTableName("ORDERS");
        bean.setParamColumnName(column);
        bean.setDataType(type);
        return bean;
    }

    private static DefaultListModel model(Object[] items) {
        DefaultListModel model = new DefaultListModel();
        for (int i = 0; i < items.length; i++) {
            model.addElement(items[i]);
        }
        return model;
    }
}

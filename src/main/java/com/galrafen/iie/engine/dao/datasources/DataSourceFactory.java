package com.galrafen.iie.engine.dao.datasources;

/***
 * This is a Factory Class to return an instance of the classes needed based on
 * the string argument
 */
public class DataSourceFactory {

    /**
     * Prefix match is case-sensitive; any other type yields null, and a null dbType throws.
     */
    public static SeEDataSource create(String dbType) {
        SeEDataSource dataSource = null;
        if (dbType.startsWith("ORACLE")) {
            dataSource = new OracleDataSource();
        } else if (dbType.startsWith("MS")) {
            dataSource = new SQLServerDataSource();
        }

        return dataSource;
    }
}

package com.galrafen.iie.engine.metadata;

/**
 * Factory class to create different kinds of Sources
 *
 */
public class SchemaTreeFactory {

    /**
     * Matching ignores case. An unknown type returns null, and a null resourceType throws
     * NullPointerException.
     */
    public static SchemaTreeInterface create(String resourceType) {
        SchemaTreeInterface schema = null;
        //Based on the configuration Paramter create a new class
        if (resourceType.equalsIgnoreCase("MS SQL SERVER")) {
            schema = new SQLServerMetaData();
        } else if (resourceType.equalsIgnoreCase("ORACLE")) {
            schema = new OracleMetaData();
        } else if (resourceType.equalsIgnoreCase("XML")) {
            schema = new XMLMetaData();
        }
        return schema;
    }
}

package com.galrafen.iie.engine.metadata;

import java.util.ArrayList;

/**
 * Implemented by the JDBC sources. Type takes each class's codes: 0 for tables, 1 for views, 2 for
 * procedures.
 */
public interface SchemaWithDriverInterface {

    /**
     * Function that returns the entities of the given type that are present in the
     * Schema, each with its columns
     *
     * @param Type kind of entity to list
     * @return Return the List of entities with their columns
     */
    public ArrayList getSchemaEntities(int Type);

    /**
     * Function to return the Column names of the Table that is input in the
     * ArrayList
     *
     * @param values Array List containing the Table Names
     * @return one entry per table, holding the table name and its columns
     */
    public ArrayList getColumns(ArrayList values);
}

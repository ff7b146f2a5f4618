package com.galrafen.iie.utils.metadata;

import java.util.ArrayList;

/**
 * Reads schema entities and their columns through a database driver. */
public interface SchemaWithDriverInterface {
     /**
      * Entries have the form "Name#Column.(type)#...", one per entity.
      */
     public ArrayList getSchemaEntities(int Type) ;
     public ArrayList getColumns(ArrayList tableNames);
}

package com.galrafen.iie.utils.metadata;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Builds the schema tree of a data source.
 */
public interface SchemaTreeInterface {
    /**
     * Returns the tree root; the database implementations label it with schemaName.
     */
    public DefaultMutableTreeNode createNodes(String schemaName, String userName, String password);
}

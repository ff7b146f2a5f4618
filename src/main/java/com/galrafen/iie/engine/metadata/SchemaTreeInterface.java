package com.galrafen.iie.engine.metadata;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 *This interface represents the factory class that will return the root node
 * of a tree
 */
public interface SchemaTreeInterface {

    /**
     * Returns the root node. The XML source ignores userName and password.
     */
    public DefaultMutableTreeNode createNodes(String schemaName, String userName, String password);
}

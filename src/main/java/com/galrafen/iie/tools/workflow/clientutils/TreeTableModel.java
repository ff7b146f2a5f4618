package com.galrafen.iie.tools.workflow.clientutils;

import javax.swing.tree.TreeModel;

/**
 * TreeTableModel extends TreeModel to add methods for getting information
 * about the set of columns each node in the tree table may have. See
 * {@link AbstractTreeTableModel} for a base implementation of this interface.
*/

public interface TreeTableModel extends TreeModel {

    // Returns the number of available column.
    public int getColumnCount();

    // Returns the name for column number column.
    public String getColumnName(int column);

    // Returns the type for column number column.
    public Class getColumnClass(int column);

    // Returns the value to be displayed for node, at column number column.
    public Object getValueAt(Object node, int column);

    // Indicates whether the the value for node in the column number column 
    // is editable.
    public boolean isCellEditable(Object node, int column);

    // Sets the value for node in the column number column.
    public void setValueAt(Object aValue, Object node, int column);
}

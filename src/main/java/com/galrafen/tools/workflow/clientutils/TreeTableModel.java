package com.galrafen.tools.workflow.clientutils;

import javax.swing.tree.TreeModel;

/*
 * TreeTableModel
 *	interface specifying the functions that a tree table model must 
 *	support for communication through JTreeTableView.
 *
 */

public interface TreeTableModel extends TreeModel{
    // Returns the number of columns in the model. A
    // JTreeTableView uses this method to determine how many colum-
    // ns it should create and display by default.
    public int getColumnCount();

    // Returns the column name.
    public String getColumnName(int column);

    // Returns the type for the column.
    public Class getColumnClass(int column);

    //	Returns the value to be displayed for node,column.
    public Object getValueAt(Object node, int column);

    // Indicates whether the the value for node in column colu-
    // mn is editable.
    public boolean isCellEditable(Object node, int column);

    // Sets the value for node in column.
    public void setValueAt(Object aValue, Object node, int column);
}

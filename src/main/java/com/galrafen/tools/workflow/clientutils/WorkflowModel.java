/*
 * Models a tree table whose first column is the tree of nodes and whose remaining columns are one
 * per role name passed to the constructor. Only Screen nodes have children, taken from
 * getInputComponents; other nodes are leaves. Role cells are empty for screens and show a page
 * icon for other nodes. Class objects for the column types and for the icon lookup are loaded by
 * name through loadClass on first use and kept in static fields shared by all instances.
 */
package com.galrafen.tools.workflow.clientutils;

import com.galrafen.iie.tools.workflow.clientutils.AbstractTreeTableModel;
import com.galrafen.tools.workflow.util.Screen;

import java.util.ArrayList;

import javax.swing.ImageIcon;

public class WorkflowModel extends AbstractTreeTableModel {
    private String[] colNames;
    private Class[]  colTypes;
    
    /**
     * With two role names the arrays get three slots: index 0 is "Screen" and indexes 1 and 2 hold
     * the roles in list order, each role column typed as ImageIcon. Each element of roles must be
     * a String or the cast fails.
     */
    public WorkflowModel(Object root, ArrayList roles) {
        super(root);
        colNames = new String[roles.size() + 1];
        colTypes = new Class[roles.size() + 1];
        colNames[0] = "Screen";
        colTypes[0] = WorkflowModel.treeTableModelClass == null
            ? (WorkflowModel.treeTableModelClass = 
               loadClass("com.galrafen.iie.tools.workflow.clientutils.TreeTableModel"))
            : WorkflowModel.treeTableModelClass;
        for (int i=1; i < roles.size() + 1; i++) {
            colNames[i] = (String)roles.get(i-1);
            colTypes[i] = WorkflowModel.imageIconClass == null
                ? (WorkflowModel.imageIconClass =
                   loadClass("javax.swing.ImageIcon"))
                    : WorkflowModel.imageIconClass;
        }
    }

  //
  // Some convenience methods.
  //

  public Object getChild(Object node, int i) {
    return getChildren(node)[i];
  }

  public int getChildCount(Object node)
  {
      Object[] children = getChildren(node);
      // A null array from getChildren, which every non-Screen node gives, counts as zero children,
      // so such nodes are leaves.
      return (children == null) ? 0 : children.length;
  }

  //
  //  The TreeTableModel interface.
  //

    public int getColumnCount() {
        return colNames.length;
    }

    public String getColumnName(int column) {
        return colNames[column];
    }

    public Class getColumnClass(int column) {
        return colTypes[column];
    }

    /**
     * @param node
     * @param column
     * @return the node for the first column, otherwise the page icon
     *         for nodes that are not screens
     */
    public Object getValueAt(Object node, int column) {
        try {
            switch (column) {
                case 0:
                    return node;
                default:
                    // Role columns are empty for screens. Other nodes show the page icon, built
                    // from the URL of the /images/page.gif resource.
                    if (node instanceof Screen) {
                        return null;
                    } else {
                        // A new ImageIcon is built on each call; the resource path starts with a
                        // slash, so it is looked up from the root of the class path rather than
                        // beside the class.
                        return new ImageIcon(
                                    ((WorkflowModel.workflowModelClass == null
                                      ? WorkflowModel.workflowModelClass =
                                        loadClass("com.galrafen.tools.workflow.clientutils.WorkflowModel")
                                          : WorkflowModel.workflowModelClass
                                     ).getResource("/images/page.gif")
                                    )
                                   );
                    }
            }
        } catch(java.lang.SecurityException se) {
            return null;
        }
    }
  
  protected Object[] getChildren(Object node) {
      if (node instanceof Screen) {
          Screen screen = (Screen)node;
          return screen.getInputComponents();
      }
      return null;
  }
  
    /**
     * Dynamically load the class.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as the unchecked
            // NoClassDefFoundError, so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    static Class treeTableModelClass;
    static Class imageIconClass;
    static Class workflowModelClass;
}

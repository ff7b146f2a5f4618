package com.galrafen.iie.tools.workflow.clientutils;

import com.galrafen.iie.tools.workflow.util.Report;

import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The tree table model used in the Workflow Application
 *
 */

public class WorkflowModel extends AbstractTreeTableModel {

    // Names of the columns.
    private String [] colNames;

    // Types of the columns.
    private Class [] colTypes;

    
    // Constructor for Model of WorkflowData; one icon column per role
    public WorkflowModel(Object root, ArrayList roles){
        super(root);
        // Column 0 is the tree column, so there is one more column than roles; e.g. 3 roles give 4
        // columns.
        colNames = new String[roles.size()+1];
        colTypes = new Class[roles.size()+1];
        colNames[0] = "Report" ;
        // The tree column is typed as TreeTableModel; role columns hold icons.
        colTypes[0] = TreeTableModel.class;
        for(int i=1;i<roles.size()+1;i++){
            
            // Role entries must be Strings or the cast throws.
            colNames[i] = (String)roles.get(i-1);
           colTypes[i] = ImageIcon.class;
        } 
    }
      
   
    
    // Returns the child of parent at index in the parent's child array.
    public Object getChild(Object parent, int index) {
        // getChildren returns null for nodes that are neither Report nor DefaultMutableTreeNode,
        // so this throws for such parents.
        return getChildren(parent)[index];
    }
    
    // Returns the number of children of parent 
    public int getChildCount(Object parent) {
        Object[] children = getChildren(parent);
        // A null child array counts as no children.
        return (children == null) ? 0 : children.length;
    }

    // Returns the number of available column.
    public int getColumnCount() {
        return colNames.length;
    }
    
    
    // Returns the name for column number column.
    public String getColumnName(int column) {
        return colNames[column];
    }

    // Returns the type for column number column.
    public Class getColumnClass(int column) {
        return colTypes[column];
    }
     
    /* Returns the value to be displayed for node, at column number 
    column. */
    public Object getValueAt(Object node, int column) {						        
        try{

            // Column 0 shows the node itself. In role columns, reports and leaves get an icon and
            // every other node gets null.
            switch (column) {
                case 0:
                    return node;
                default:
 				/**
 				 * Column data for the tree nodes for reports 
 				 * or the fields (which are leaves of the tree). 
 				 **/
 				  	 
                    if (node instanceof Report)
                        return new ImageIcon(WorkflowModel.class.getResource("/resources/iieserver/table.gif"));
 
                    else if (isLeaf(node))
                        return new ImageIcon(WorkflowModel.class.getResource("/resources/iieserver/columns.gif"));


            }
     	}  	
	   catch (SecurityException se){
            // A SecurityException while locating the image means no icon is shown.
            return null;
    	}
 	return null;
    	
   }

    /*******************************************
     ** Helper methods for subclasses
     ******************************************/

    /* Fetches the children of a node. For a report node these are
     * the fields of the report. For a group node (DefaultMutableTreeNode)
     * these are its child nodes, where leaf children are replaced by the
     * Report held as their user object, e.g. :
    Group1 (Group Node)-
    		- strSubreport 1
    			-strfieldA
    			-strfieldB
    		  strSubreport 2
   */
    protected Object[] getChildren(Object node) {
      if(node instanceof Report) {
         Report report = (Report) node;
         return  report.getFields();
        } 
        
          if(node instanceof DefaultMutableTreeNode) {
          	  int iChildCount =0;
              iChildCount = ((DefaultMutableTreeNode)node).getChildCount();
              Object obj[] = new Object[iChildCount];
       	      DefaultMutableTreeNode defMutTree = (DefaultMutableTreeNode)node;
       	      DefaultMutableTreeNode defNewChild = null;
       	 
       	      for(int i =0;i<defMutTree.getChildCount();i++) {
       	      	  defNewChild = (DefaultMutableTreeNode) defMutTree.getChildAt(i);
       	      	  // A leaf group child is replaced by its user object, which must be a Report or
       	      	  // the cast throws; a non-leaf child is returned as the tree node itself.
       	      	  if(defNewChild.isLeaf())
       	      	  obj[i] =(Report) ((DefaultMutableTreeNode)defMutTree.getChildAt(i)).getUserObject();
       	      	  else
       	      	  obj[i] = defMutTree.getChildAt(i);
       	       }
            return obj;
          }

		// Any other node type has no child array; getChildCount reports it as 0.
		return null;
    }

}

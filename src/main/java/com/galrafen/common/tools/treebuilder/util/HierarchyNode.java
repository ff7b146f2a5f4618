package com.galrafen.common.tools.treebuilder.util;

import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Extends the DefaultMutableTreeNode for managing NodeInfo objects.
 *
 */

public class HierarchyNode extends DefaultMutableTreeNode implements Serializable {
    
    static final long serialVersionUID = -4595050533148027273L;
    
    // Creates a new instance of HierarchyNode
    
    public HierarchyNode(NodeInfo info) {
        super(info);
    }
    
    // Is leaf?
    
    public boolean isLeaf() {

        // Leaf status comes from the wrapped NodeInfo, not from the child count, so an empty
        // folder still shows as a non-leaf.
        return ((NodeInfo)getUserObject()).isLeaf();
    }
   
    // Does it allows children?
    
    public boolean getAllowsChildren() {
    
        // Kept as the inverse of isLeaf; DefaultMutableTreeNode refuses to insert into a node that
        // disallows children, so adding under a leaf info throws.
        return !((NodeInfo)getUserObject()).isLeaf();
            
    }
    
    // Add a new node info to this node info
    
    public void add(DefaultMutableTreeNode child) {
             
        // The child must be a HierarchyNode wrapping a NodeInfo, or the casts below fail.
        super.add(child);
        
        NodeInfo childNI = (NodeInfo)((HierarchyNode)child).getUserObject();
                 
        // The pid links the child to this node's id, so the flat XML output can rebuild the
        // hierarchy.
        childNI.setPid(((NodeInfo)getUserObject()).getId());
        
        // Add the new node info to child list on a NodeInfo object
        
        ((NodeInfo)getUserObject()).add(childNI);
        
        ArrayList children = childNI.getChildren();
        
        int childrenArraySize = children.size();
        
        for(int i=0;i<childrenArraySize;i++) {
        
            NodeInfo childNI1 = (NodeInfo)children.get(i);   
            
            HierarchyNode child1 = new HierarchyNode(childNI1);
            
            ((NodeInfo)((HierarchyNode)child).getUserObject()).remove(childNI1); 
            
            ((HierarchyNode)child).add(child1);
            
        }
                
    }
    
    // Remove the info from this node info
    public void remove(DefaultMutableTreeNode child) {
    
        super.remove(child);
        
        NodeInfo childNI = (NodeInfo)((HierarchyNode)child).getUserObject();
        
        NodeInfo parentNI = (NodeInfo)getUserObject();
        
        // Only the parent info is checked for null here.
        if(parentNI!=null)
            parentNI.remove(childNI);
        
    }
    
}

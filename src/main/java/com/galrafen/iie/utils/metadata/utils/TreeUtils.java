/*
 * Builds a tree of HierarchyNode objects from two parallel lists, held under "ELEMENT" and
 * "DATA_TYPE", of dotted element paths and their types. getXSDTreeRootNode makes the root from the
 * first path's leading segment. It then turns each path into a SchemaNodeInfo and attaches it
 * under the node whose name equals the path minus its last segment; searchParent and walk find
 * that node. The root lives in a static field that each call replaces and that the search reads.
 */
package com.galrafen.iie.utils.metadata.utils;

import com.galrafen.common.tools.treebuilder.util.HierarchyNode;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

public class TreeUtils
{
	private static HierarchyNode xsdTreeRoot;
	private static SchemaNodeInfo schemaNodeInfo;
	
	private TreeUtils() {}
	
	/**
	 * Example: ["Order.header", "Order.header.id"] gives root "Order" (id 0), then "header" (id 1,
	 * pid 0, not a leaf), then "id" (id 2, pid 1, leaf). The element list must be non-empty, and
	 * its first path must contain a dot.
	 */
	public static HierarchyNode getXSDTreeRootNode(HashMap elementDataMap)
	{
		ArrayList elementList	= (ArrayList) elementDataMap.get("ELEMENT"); 
		ArrayList datatypeList = (ArrayList)elementDataMap.get("DATA_TYPE");
		HierarchyNode parent = null;
		String name ;
		int size;
		
		name = (String) elementList.get(0);
		schemaNodeInfo = new SchemaNodeInfo(0,name.substring(0,name.indexOf(".")),false);
		xsdTreeRoot = new HierarchyNode(schemaNodeInfo);
		size = elementList.size(); 
		for(int i=0;i<size;i++)
		{
			schemaNodeInfo = new SchemaNodeInfo();
			// Ids follow the list position, starting after the root's id of 0, so each node's id is
			// unique.
			schemaNodeInfo.setId(i + 1);
			
			name = (String) elementList.get(i);
			schemaNodeInfo.setName(name);
			
			schemaNodeInfo.setDisplayText(name.substring(name.lastIndexOf(".")+1));
			
			schemaNodeInfo.setType((String)datatypeList.get(i));
			
			// A parent is found only if its path appeared earlier in the list.
			parent = searchParent(schemaNodeInfo);

			schemaNodeInfo.setPid(((SchemaNodeInfo)parent.getUserObject()).getId());
			
			// A node is a leaf unless some other entry starts with its full path followed by a dot.
			schemaNodeInfo.setLeaf(isLeafNode(name,elementList));
			
			parent.add(new HierarchyNode(schemaNodeInfo));

			name = null;          
		}
		return xsdTreeRoot;
	}
	
	private static boolean isLeafNode(String name, ArrayList elementList)
	{
		int elementListSize = elementList.size();
		for (int i=0;i<elementListSize;i++)
			if(!name.equals((String)elementList.get(i)) && ((String)elementList.get(i)).startsWith(name + "."))
				return false;
		return true;
	}
	
	private static HierarchyNode searchParent(SchemaNodeInfo schemaNodeInfo)
	{
		// The JTree is made only to get a TreeModel over the current root.
		TreeModel model = new JTree(xsdTreeRoot).getModel();
		return walk(model, xsdTreeRoot,schemaNodeInfo);

	}
	
	private static HierarchyNode walk(TreeModel model, Object object,SchemaNodeInfo schemaNodeInfo) {
		int childCount;
		String childName = schemaNodeInfo.getName();
		String rootName = ((SchemaNodeInfo)xsdTreeRoot.getUserObject()).getName();
	    HierarchyNode temp = null  ;
	    SchemaNodeInfo tempData = null;
	    
	    // A path one level below the root attaches to the root directly.
	    if(childName.substring(0,childName.lastIndexOf(".")).equals(rootName))
	    	return xsdTreeRoot;
	    childCount = model.getChildCount(object);
        for (int i=0 ; i<childCount;i++) {
             temp = (HierarchyNode)model.getChild(object, i);
             tempData = (SchemaNodeInfo)temp.getUserObject();
             if(childName.substring(0,childName.lastIndexOf(".")).equals(tempData.getName()))
            	 return temp;
             if (!model.isLeaf(temp)) {
            	temp = walk(model, temp,schemaNodeInfo);
            	// The recursive result is checked again because walk returns a fallback node when
            	// nothing matches.
            	if(childName.substring(0,childName.lastIndexOf(".")).equals(((SchemaNodeInfo)temp.getUserObject()).getName()))
            		return temp;
               }
         }
	   // With no match, the last child examined is returned rather than null, or the searched node
	   // itself when it has no children.
	   if (temp != null) 
		   return temp;
       return (HierarchyNode)object;
     }
}

package com.galrafen.iie.engine.metadata.utils;

import com.galrafen.common.tools.treebuilder.util.HierarchyNode;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/*Contains utilities for building Tree model for the XSD.*/
public class TreeUtils{
    /**
     * Shared static state: each call to getXSDTreeRootNode replaces both fields, and searchParent
     * and walk read xsdTreeRoot from here.
     */
    private static SchemaNodeInfo schemaNodeInfo;
    private static HierarchyNode xsdTreeRoot;

    private TreeUtils(){
    }

    /*Creates tree model for the XSD.*/
    public static HierarchyNode getXSDTreeRootNode(HashMap elementDataMap){
        ArrayList elementList = (ArrayList)elementDataMap.get("ELEMENT");
        ArrayList datatypeList =(ArrayList)elementDataMap.get("DATA_TYPE");

        //Root node is named after the first path segment of the first element
        String str = (String)elementList.get(0);
        // The element list must be non-empty and its first entry must contain a dot. For example,
        // "order.item" gives a root named "order" with id 0.
        schemaNodeInfo = new SchemaNodeInfo(0,str.substring(0,str.indexOf(".")),false);
        xsdTreeRoot = new HierarchyNode(schemaNodeInfo);
        HierarchyNode parent = null;
        int size = elementList.size();
        // A parent is found only among nodes already added, so each entry must come after the
        // entry for its parent path.
        for(int i=0;i<size;i++){
          schemaNodeInfo = new SchemaNodeInfo();
          schemaNodeInfo.setId(i+1);
          str = (String)elementList.get(i);
          schemaNodeInfo.setName(str);
          // Display text is the last path segment, e.g. "order.item.price" gives "price".
          schemaNodeInfo.setDisplayText(str.substring(str.lastIndexOf(".")+1));
          // The type list is parallel to the element list, so both must have the same length and
          // order.
          schemaNodeInfo.setType((String)datatypeList.get(i));
          parent = searchParent(schemaNodeInfo);
          schemaNodeInfo.setPid(((SchemaNodeInfo)parent.getUserObject()).getId());
          // A node is a leaf when no other entry starts with its full name followed by a dot.
          schemaNodeInfo.setLeaf(isLeafNode(str,elementList));
          parent.add(new HierarchyNode(schemaNodeInfo));
          str = null;
        }
        return xsdTreeRoot;
    }

    /*Returns true if <code>s</code> is a leaf node.*/
    private static boolean isLeafNode(String s,ArrayList al){
      int alSize = al.size();
      for(int i=0;i<alSize;i++){
        if(!s.equals((String)al.get(i)) && ((String)al.get(i)).startsWith(s + "."))
          return false;
      }
      return true;
    }

    /*Searches the parent node of the node <code>schemaNodeInfo</code>.*/
    private static HierarchyNode searchParent(SchemaNodeInfo schemaNodeInfo){
      // The JTree is built only to get a TreeModel over the current root.
      TreeModel model = new JTree(xsdTreeRoot).getModel();
      return walk(model,xsdTreeRoot,schemaNodeInfo);
    }

    /*Recursively traverses the tree for the parent node.*/
    private static HierarchyNode walk(TreeModel model,Object o,SchemaNodeInfo schemaNodeInfo){
      String srcStr = schemaNodeInfo.getName();
      // A name whose path minus its last segment equals the root's name is a direct child of the
      // root, e.g. "order.item" under "order".
      if(srcStr.substring(0,srcStr.lastIndexOf(".")).equals(((SchemaNodeInfo)xsdTreeRoot.getUserObject()).getName())){
        return xsdTreeRoot;
      }
      int childCount = model.getChildCount(o);
      HierarchyNode temp = null;
      SchemaNodeInfo tempData = null;
      for (int i = 0; i < childCount; i++) {
        temp = (HierarchyNode)model.getChild(o, i);
        tempData = (SchemaNodeInfo)temp.getUserObject();
        // A match is a node named exactly the path minus its last segment.
        if (srcStr.substring(0,srcStr.lastIndexOf(".")).equals(tempData.getName())) {
          return temp;
        }
        else{
            if(!model.isLeaf(temp)){
                temp = walk(model, temp, schemaNodeInfo);
                if (srcStr.substring(0,srcStr.lastIndexOf(".")).equals(((SchemaNodeInfo)temp.getUserObject()).getName())) {
                  return temp;
                }
            }
        }
      }
      if(temp != null) return temp;
      return  (HierarchyNode)o;
    }
}

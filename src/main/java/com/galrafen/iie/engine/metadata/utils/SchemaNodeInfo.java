package com.galrafen.iie.engine.metadata.utils;

import com.galrafen.common.tools.treebuilder.util.NodeInfo;

/**
 * <code>SchemaNodeInfo</code> is an extension of
 * <code>com.galrafen.common.tools.treebuilder.util.NodeInfo</code>.
 * Contains details for a particular node in the schema tree.
 */
public class SchemaNodeInfo extends NodeInfo{

    //Datatype of the node.
    private String type;

    /**
     * Default Constructor.
     */    
    public SchemaNodeInfo(){

    }

    /**
     * Constructs SchemaNodeInfo object with <code>id</code>
     * as its ID and <code>name</code> as its name.
     */    
    public SchemaNodeInfo(long id,String name,boolean leaf){
        super(id,name,leaf);
    }

    /**
     * Returns the type of the node.
     */    
    public String getType(){
        return type;
    }

    /**
     * Sets type of the node to <code>type</code>.
     */
    public void setType(String type){
        this.type = type;
    }

    /* Copies id, name and leaf flag only. */
    public Object clone(){
        // Type, pid, display text and children are left unset on the copy.
        return new SchemaNodeInfo(id,name,leaf);
    }

    /* Converts tree node details to xml. */
    public String toXML(){
        StringBuffer xmlBuffer = new StringBuffer();

        // The node's own element is closed before its children are appended, so descendants follow
        // as sibling elements in depth-first order and are linked back only through pid.
        xmlBuffer.append("<xsdNode>");
        xmlBuffer.append("<id>"+id+"</id>");
        xmlBuffer.append("<pid>"+pid+"</pid>");
        xmlBuffer.append("<name>"+name+"</name>");
        xmlBuffer.append("<displayText>"+displayText+"</displayText>");
        xmlBuffer.append("<type>"+type+"</type>");
        xmlBuffer.append("<isLeaf>"+leaf+"</isLeaf>");
        xmlBuffer.append("</xsdNode>\n");
        int childrenArraySize = children.size();
        for(int i=0; i<childrenArraySize; i++){
            // Every child must be a SchemaNodeInfo, or this cast throws.
            xmlBuffer.append(((SchemaNodeInfo)children.get(i)).toXML());
        }    

        return xmlBuffer.toString();
    }

    /* Returns the display text, with the type appended for leaf nodes. */
    public String toString(){
        // For example, a leaf with display text "price" and type "decimal" gives
        // "price.(decimal)".
        return displayText+(leaf ? ".("+type+")" : "");
    }
}

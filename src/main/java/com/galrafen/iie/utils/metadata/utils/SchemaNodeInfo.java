/*
 * Holds one schema-tree node with its type string, and renders that node and its descendants
 * either as XML records or as a tree label.
 */
package com.galrafen.iie.utils.metadata.utils;

import com.galrafen.common.tools.treebuilder.util.NodeInfo;

public class SchemaNodeInfo extends NodeInfo 
{
	private String type;
	
	public SchemaNodeInfo() {}
	
	public SchemaNodeInfo(long id,String name, boolean leaf)
	{
		super(id,name,leaf);
	}
	
	public String getType() 
	{
		return type;
	}
	
	public void setType(String type) 
	{
		this.type = type;
	}	
	
	/**
	 * The copy is built from id, name and leaf alone, so its type starts out null.
	 */
	public Object clone()
	{
		return new SchemaNodeInfo(this.id,this.name,this.leaf);
	}
	
	/**
	 * Writes records in pre-order: this node's record on its own line, then each child's output in
	 * list order. Each child must be a SchemaNodeInfo, or the cast fails.
	 */
	public String toXML()
	{
		StringBuffer xmlBuffer = new StringBuffer();
		xmlBuffer.append("<xsdNode>");
		xmlBuffer.append("<id>" + id + "</id>");
		xmlBuffer.append("<pid>" + pid + "</pid>");
		xmlBuffer.append("<name>" + name + "</name>");
		xmlBuffer.append("<displayText>" + displayText + "</displayText>");
		xmlBuffer.append("<type>" + type + "</type>");
		xmlBuffer.append("<isLeaf>" + leaf + "</isLeaf>");
		xmlBuffer.append("</xsdNode>\n");
		int childrenArraySize = children.size();
		for(int i=0;i<childrenArraySize;i++)
			xmlBuffer.append(((SchemaNodeInfo)children.get(i)).toXML());
		return xmlBuffer.toString();
	}
	
	/**
	 * Only leaves show their type. For example, display text "amount" with type "decimal" gives
	 * "amount.(decimal)".
	 */
	public String toString()
	{
		return displayText + (leaf ? ".(" + type + ")" : "");
	}

}

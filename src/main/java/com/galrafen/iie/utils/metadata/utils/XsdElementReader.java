/*
 * Reads an XSD file with XmlBeans and lists the dotted paths of the elements reachable from the
 * top-level element named after the file, with a type string for each. getElementDataMap finds
 * that element and hands each referenced child to getActualName. getActualName recurses through
 * complex elements and fills two parallel lists, and getDataType supplies each path's type from
 * its last segment. The lists go back in a map under "ELEMENT" and "DATA_TYPE".
 */
package com.galrafen.iie.utils.metadata.utils;

import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.xmlbeans.impl.xb.xsdschema.LocalElement;
import org.apache.xmlbeans.impl.xb.xsdschema.SchemaDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.TopLevelElement;

public class XsdElementReader 
{
	
	public static HashMap getElementDataMap(File file, boolean onlyLeaf)
	{
		// A file "Order.xsd" gives root element name "Order". A name with no dot makes substring
		// throw before the try block.
		String rootElement = file.getName().substring(0,file.getName().lastIndexOf("."));
		
		HashMap elementDataMap = new HashMap();
		
		ArrayList elementList = new ArrayList();
		ArrayList dataTypeList = new ArrayList();
		
		TopLevelElement[] elements;
		
		LocalElement[] localElementArray = null;
		
		try 
		{
			// The loader uses the class loader that holds SchemaDocument, so the file parses as a
			// schema document. The class is looked up once and cached in schemaDocumentClass.
			SchemaTypeLoader loader = XmlBeans.typeLoaderForClassLoader((schemaDocumentClass == null ? (schemaDocumentClass = loadClass("org.apache.xmlbeans.impl.xb.xsdschema.SchemaDocument")) : schemaDocumentClass).getClassLoader());
			SchemaDocument.Schema schema = null;
			XmlOptions options = new XmlOptions();
            options.put(XmlOptions.LOAD_LINE_NUMBERS);
            options.put(XmlOptions.LOAD_MESSAGE_DIGEST);
            XmlObject schemaDoc = loader.parse(file, null, options);
            // A file that is not a schema yields a map with neither list in it.
            if (!(schemaDoc instanceof SchemaDocument)) 
            	return elementDataMap;
            schema = ((SchemaDocument)schemaDoc).getSchema();
            
            if(schema != null) 
            {
            	elements = schema.getElementArray();
            	
            	for(int i=0;i<elements.length;i++)
            		if(elements[i].getName().equals(rootElement))
            		{
            			// Children of the root are read only by ref from its sequence. A missing
            			// complex type, sequence or ref throws, and the catch below handles it.
            			localElementArray = elements[i].getComplexType().getSequence().getElementArray();
            			for (int j=0;j<localElementArray.length;j++) 
            				getActualName(schema,elementList,dataTypeList,rootElement,localElementArray[j].getRef().getLocalPart(),onlyLeaf);
            		}
            }
		}
		catch (Throwable th) 
		{
			// Any failure is printed, and the lists gathered so far are still returned.
			th.printStackTrace();
		}
		
		elementDataMap.put("ELEMENT",elementList);
		elementDataMap.put("DATA_TYPE",dataTypeList);
		
		return elementDataMap;
	}
	
	private static void getActualName(SchemaDocument.Schema schema,ArrayList elementList,ArrayList dataTypeList,String parentPath,String localName,boolean onlyLeaf)
	{
		StringBuffer buffer = new StringBuffer();
		StringBuffer dataBuffer = new StringBuffer();
		
		// Stops recursion on cycles. For example, "item" under "Order.item" is found in
		// ".Order.item." and skipped.
		if(("." + parentPath + ".").indexOf("." + localName + ".") >= 0)
			return;
		
		buffer.append(parentPath + "." + localName);
		
		TopLevelElement[] elements = schema.getElementArray();
		LocalElement[] localElementArray = null;
		String dataType;
		for(int i=0;i<elements.length;i++) 
		{
			if( elements[i].getName().equals(localName))
			{
				if(elements[i].getComplexType() != null)
				{
					// Complex elements are listed only when all nodes are wanted. The contains
					// checks keep a path from being added twice.
					if(!onlyLeaf)
						if(!elementList.contains(buffer.toString()))
					{
						dataType = getDataType(schema, buffer.toString());
						elementList.add(buffer.toString());
						dataTypeList.add(dataType);
					}
					localElementArray = elements[i].getComplexType().getSequence().getElementArray();
					for(int j=0;j<localElementArray.length;j++)
					{
						dataBuffer.append(buffer + "." + localElementArray[j].getRef().getLocalPart());
						if(!elementList.contains(dataBuffer.toString()))
						{
							dataType = getDataType(schema, dataBuffer.toString());
							// The child path is listed here, ahead of the recursive call, which
							// then finds it present and does not add it again.
							if(!onlyLeaf)
							{
								elementList.add(dataBuffer.toString());
								dataTypeList.add(dataType);
							}
						}
						dataBuffer.delete(0, dataBuffer.length());
						getActualName(schema,elementList,dataTypeList,buffer.toString(),localElementArray[j].getRef().getLocalPart(),onlyLeaf);
						buffer = new StringBuffer(parentPath + "." + localName);
					}
					break;
				}
				else
				{
					if(!elementList.contains(buffer.toString()))
					{
						dataType = getDataType(schema, buffer.toString());
						// In leaf-only mode, a simple element is kept only when its type is found.
						if(!onlyLeaf || ( onlyLeaf && dataType != null) )
						{
							elementList.add(buffer.toString());
							dataTypeList.add(dataType);
						}
					}
					break;
				}
			}
		}
		
	}
	
	/**
	 * Matches the path's last segment against the top-level element names. It returns that
	 * element's id attribute as the type, or null when nothing matches. Exceptions from single
	 * elements are ignored.
	 */
	private static String getDataType(SchemaDocument.Schema schema,String element)
	{
		TopLevelElement[] elements = schema.getElementArray();
		String atomicName = element.substring(element.lastIndexOf(".")+1);
		for(int i=0;i<elements.length;i++)
		{
			try
			{
				if(elements[i].getName().equals(atomicName))
					return elements[i].getId();
			}catch(Exception e) {}
		}
		return null;
	}
	
	
	static Class schemaDocumentClass;

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e
					.getMessage());
		}
	}
}

/*
 * Reads an XSD file with XmlBeans and flattens the element hierarchy under the top-level element
 * named after the file into dotted paths such as "order.item.price", each paired with a value
 * looked up for that path. getElementDataMap finds that root element and hands each referenced
 * child to getActualName, which recurses through element references and appends to two shared
 * lists, while getDataType resolves the value for each path from its last segment. The lists are
 * returned in a map under "ELEMENT" and "DATA_TYPE", index i of one matching index i of the other.
 */
package com.galrafen.iie.engine.metadata.utils;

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

public class XsdElementReader{

    /**
     * Filled on first use by getElementDataMap, so loadClass runs only once.
     */
    static Class schemaDocumentClass;

    /**
     * When onlyLeaf is true, complex elements themselves are left out and any path whose lookup
     * yields null is dropped; when false, every reachable path is kept, with a possibly null
     * value.
     */
    public static  HashMap getElementDataMap(File file,boolean onlyLeaf){
        // The root element name is the file name up to its last dot, so "order.xsd" looks for a
        // top-level element named "order".
        String rootElement = file.getName().substring(0,file.getName().lastIndexOf("."));
        HashMap elementDataMap = new HashMap();
        ArrayList elementList= new ArrayList();
        ArrayList dataTypeList = new ArrayList();
        try{
            SchemaTypeLoader loader = XmlBeans.typeLoaderForClassLoader((schemaDocumentClass==null?
                (schemaDocumentClass = loadClass("org.apache.xmlbeans.impl.xb.xsdschema.SchemaDocument")):
                schemaDocumentClass).getClassLoader());
            SchemaDocument.Schema schema = null;
            XmlOptions options = new XmlOptions();
            options.put(XmlOptions.LOAD_LINE_NUMBERS);
            options.put(XmlOptions.LOAD_MESSAGE_DIGEST);
            XmlObject xmlObject = loader.parse(file, null, options);

            // A document that is not a schema yields a map with neither key present.
            if(!(xmlObject instanceof SchemaDocument))
                return elementDataMap;

            schema = ((SchemaDocument)xmlObject).getSchema();
            LocalElement[] localElementArray = null;
            if(schema != null){
                TopLevelElement[] elementArray = schema.getElementArray();

                for(int i=0;i<elementArray.length;i++){
                    // Only a top-level element whose name matches the file name seeds the walk,
                    // and each of its referenced children starts its path with the root name.
                    if(elementArray[i].getName().equals(rootElement)){
                        localElementArray = elementArray[i].getComplexType().getSequence().getElementArray();
                        for(int j=0;j<localElementArray.length;j++){
                            getActualName(schema,elementList,dataTypeList,rootElement,localElementArray[j].getRef().getLocalPart(),onlyLeaf);
                        }
                    }
                }
            }
       }
       catch(Throwable t){
         // Any failure, including a parse error, is printed and swallowed, so the caller gets
         // whatever was collected before it.
         t.printStackTrace();
       }
       elementDataMap.put("ELEMENT",elementList);
       elementDataMap.put("DATA_TYPE",dataTypeList);
       return elementDataMap;
    }

    private static void getActualName(SchemaDocument.Schema schema,ArrayList elementList,
            ArrayList dataTypeList,String bufferStr,String elementName,boolean onlyLeaf){
      StringBuffer buffer = new StringBuffer();
      StringBuffer dataBuffer = new StringBuffer();
      String dataType ="";
      // Guards against cyclic references by skipping a name that already occurs as a whole segment
      // of the current path, e.g. "item" under "order.item" gives ".order.item." containing
      // ".item.".
      if(("." + bufferStr + ".").indexOf("." + elementName + ".") >= 0)
          return;
      buffer.append(bufferStr+"."+elementName);
      TopLevelElement[] elementArray = schema.getElementArray();
      LocalElement[] localElementArray = null;
        for(int i=0;i<elementArray.length;i++){
          if(elementArray[i].getName().equals(elementName)){
            if(elementArray[i].getComplexType() != null){
                // The complex element's own path is listed only when non-leaf entries are wanted.
                if(!onlyLeaf){
                    if(!elementList.contains(buffer.toString())){
                        dataType = getDataType(schema,buffer.toString());
                        elementList.add(buffer.toString());
                        dataTypeList.add(dataType);
                    }
                }
                localElementArray = elementArray[i].getComplexType().getSequence().getElementArray();
                for(int j=0;j<localElementArray.length;j++){
                    // Each child path is recorded before recursing, so parents precede children in
                    // the lists and the recursive call finds the child path already present.
                    dataBuffer.append(buffer+"."+localElementArray[j].getRef().getLocalPart());
                    if(!elementList.contains(dataBuffer.toString())){
                        dataType = getDataType(schema,dataBuffer.toString());
                        
                        if((onlyLeaf &&  (dataType != null)) || !onlyLeaf){
                            elementList.add(dataBuffer.toString());
                            dataTypeList.add(dataType);
                        }
                    }
                    dataBuffer.delete(0,dataBuffer.length());
                    getActualName(schema,elementList,dataTypeList,buffer.toString(),localElementArray[j].getRef().getLocalPart(),onlyLeaf);
                    // Rebuilds the prefix for the next child from the unchanged arguments.
                    buffer = new StringBuffer(bufferStr+"."+elementName);
                }
            }
            else {
              if(!elementList.contains(buffer.toString())){
                  dataType = getDataType(schema,buffer.toString());
                  if((onlyLeaf && (dataType != null)) || !onlyLeaf){
                      elementList.add(buffer.toString());
                      dataTypeList.add(dataType);
                  }
              }
            }
            // Only the first top-level element with a matching name is used; a name with no
            // matching top-level element adds nothing.
            break;
          }
        }
    }
    
    /**
     * Looks up the last segment of the path and returns the id attribute of the first top-level
     * element with that name, or null when none matches; an error on any one element is ignored.
     */
    private static String getDataType(SchemaDocument.Schema schema,String element){
        TopLevelElement[] elementArray = schema.getElementArray();
        String atribName = element.substring(element.lastIndexOf(".")+1);
        for(int i=0;i<elementArray.length;i++){
            try{
                if(elementArray[i].getName().equals(atribName))return elementArray[i].getId();
            }
            catch(Exception e){}
        }
        return null;
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError.
     */
    static Class loadClass(String className)
    {
        try { return Class.forName(className); }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage() ); }
    }
}

/*
 * Builds a schema tree from the XSD file named after the schema; the user name and password are
 * not used.
 */
package com.galrafen.iie.utils.metadata;

import com.galrafen.iie.engine.metadata.utils.TreeUtils;
import com.galrafen.iie.engine.metadata.utils.XsdElementReader;
import com.galrafen.iie.utils.XML_DIE;

import java.io.File;
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Builds a schema tree from the XSD file of the given schema.
 */

public class  XMLMetaData implements SchemaTreeInterface{
    
    public DefaultMutableTreeNode createNodes(String schemaName, String userName, String password){
      XML_DIE xmlDie = new XML_DIE();
      ArrayList databaseConfig = XML_DIE.getDIEProperties("Database","XML");
      // Element 4 of the Database/XML properties is used as the folder, joined with "/" and
      // "<schemaName>.xsd" to locate the file.
      String xsdHome = (String)databaseConfig.get(4);
      return TreeUtils.getXSDTreeRootNode(XsdElementReader.getElementDataMap(new File(xsdHome+"/"+schemaName+".xsd"),false));
   }
}

/*
 * Builds the tree for an XML source from an XSD file. The file path is entry 4 of the Database/XML
 * configuration plus "/" + schemaName + ".xsd", and XsdElementReader's element map for that file
 * is turned into a root node by TreeUtils. userName and password are unused.
 */
package com.galrafen.iie.engine.metadata;

import com.galrafen.iie.engine.metadata.utils.TreeUtils;
import com.galrafen.iie.engine.metadata.utils.XsdElementReader;
import com.galrafen.iie.utils.XML_DIE;

import java.io.File;
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;

public class XMLMetaData implements SchemaTreeInterface {

    @Override
    public DefaultMutableTreeNode createNodes(String schemaName, String userName, String password) {
        // Get the directory that holds all the XSD files

        new XML_DIE();
        ArrayList xsdHomeList = XML_DIE.getDIEProperties("Database", "XML");
        String xsdHome = (String) xsdHomeList.get(4);
        String filePath = xsdHome + "/" + schemaName + ".xsd";
        File file = new File(filePath);
        return TreeUtils.getXSDTreeRootNode(XsdElementReader.getElementDataMap(file, false));
    }
}

/*
 * Holds an XML file name and, on each getElementMap call, passes it with a start element to
 * XML_DIE.getXMLProperties, returning the resulting map and keeping it in elementMap.
 */
package com.galrafen.iie.engine.dao;

import com.galrafen.iie.utils.XML_DIE;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class DBElement {

    private static Logger logger = Logger.getLogger(DBElement.class.getName());
    private HashMap elementMap = null;
    private String elementXML;

    /**
     * The string is later used as the file name given to XML_DIE.
     */
    public DBElement(String elementXML) {
        this.elementXML = elementXML;
    }

    private HashMap parseXML(String xmlFileName, String startElement) {

        XML_DIE xmlParser = new XML_DIE(xmlFileName);
        return xmlParser.getXMLProperties(startElement);

    }

    /**
     * Parses again on every call and replaces the previously stored map, so no result is reused
     * between calls.
     */
    public HashMap getElementMap(String startElement) {
        elementMap = parseXML(elementXML, startElement);
        return elementMap;
    }

    /**
     * Sample run; the map is printed only when debug logging is enabled.
     */
    public static void main(String[] args) {
        try {
        	DBElement acc = new DBElement("LedgerOpstock2AprElements.xml");
            if (logger.isDebugEnabled()) {
                logger.debug(acc.getElementMap("Element").toString());
            }
        } catch (Exception e) {
            logger.error(e.getStackTrace().toString());
        }
    }

}

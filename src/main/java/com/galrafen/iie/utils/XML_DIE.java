package com.galrafen.iie.utils;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads and writes the XML files under IIE_HOME: the data sources of dieproperties.xml, the
 * report menu tree reporttree.xml, and a report's elements and rules files.
 *
 */
public class XML_DIE extends ReadXMLFiles {

    private static Logger logger = Logger.getLogger(XML_DIE.class);

    /** The children of a data source in dieproperties.xml, as entries 1 to 8 of getDIEProperties. */
    private static final String[] DIE_FIELDS = {"DataBaseType", "DataBaseDriver", "Url", "ServerLocation",
        "DataBaseName", "Port", "UserName", "Password"};

    /** Works on IIE_HOME/dieproperties.xml. */
    public XML_DIE() {
        this("dieproperties.xml");
    }

    /**
     * @param fileName the file's name under IIE_HOME, e.g. "reporttree.xml"
     */
    public XML_DIE(String fileName) {
        super(fileName);
    }

    /**
     * The data source of dieproperties.xml held in the element tag whose name attribute is name,
     * matched ignoring case. Entry 0 is the name as the file writes it, entries 1 to 8 are the
     * trimmed texts of DataBaseType, DataBaseDriver, Url, ServerLocation (the XSD folder for XML),
     * DataBaseName, Port, UserName and Password (encrypted); a missing child gives "". The list is
     * empty when there is no such data source or the file cannot be read.
     */
    public static ArrayList getDIEProperties(String tag, String name) {
        ArrayList properties = new ArrayList();
        try {
            NodeList databases = new XML_DIE().parse().getElementsByTagName(tag);
            for (int i = 0; i < databases.getLength() && properties.isEmpty(); i++) {
                Element database = (Element) databases.item(i);
                if (database.getAttribute("name").equalsIgnoreCase(name)) {
                    properties.add(database.getAttribute("name"));
                    for (int j = 0; j < DIE_FIELDS.length; j++) {
                        NodeList values = database.getElementsByTagName(DIE_FIELDS[j]);
                        properties.add(values.getLength() > 0 ? values.item(0).getTextContent().trim() : "");
                    }
                }
            }
        } catch (Exception e) {
            logger.error("Unable to read the data source " + name + ": " + e);
        }
        return properties;
    }

    /**
     * The name attributes of the elements tag of this file, in file order (the data source names
     * of dieproperties.xml for "Database"); empty when the file cannot be read.
     */
    public ArrayList getDatabaseNames(String tag) {
        ArrayList names = new ArrayList();
        try {
            NodeList databases = parse().getElementsByTagName(tag);
            for (int i = 0; i < databases.getLength(); i++) {
                names.add(((Element) databases.item(i)).getAttribute("name"));
            }
        } catch (Exception e) {
            logger.error("Unable to read " + xmlFileObject + ": " + e);
        }
        return names;
    }

    /**
     * The elements startElement of this file keyed by their position ("0", "1", ...), each as a map
     * of its attributes and of the trimmed texts of its child elements that hold only text; empty
     * when the file cannot be read.
     */
    public HashMap getXMLProperties(String startElement) {
        HashMap properties = new HashMap();
        try {
            NodeList elements = parse().getElementsByTagName(startElement);
            for (int i = 0; i < elements.getLength(); i++) {
                Element element = (Element) elements.item(i);
                HashMap map = new HashMap();
                NamedNodeMap attributes = element.getAttributes();
                for (int j = 0; j < attributes.getLength(); j++) {
                    map.put(attributes.item(j).getNodeName(), attributes.item(j).getNodeValue());
                }
                for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                    if (child.getNodeType() == Node.ELEMENT_NODE
                            && ((Element) child).getElementsByTagName("*").getLength() == 0) {
                        map.put(child.getNodeName(), child.getTextContent().trim());
                    }
                }
                properties.put(String.valueOf(i), map);
            }
        } catch (Exception e) {
            logger.error("Unable to read " + xmlFileObject + ": " + e);
        }
        return properties;
    }

    public boolean createMenuXml(String reportName) {
        return createMenuXml(reportName, new LinkedHashMap());
    }

    /**
     * Adds the report as a leaf under the root of the menu tree file (reporttree.xml: a Reports
     * element holding report records as ReportInfo.toXML writes them, the root with id 0 and pid
     * -1). The leaf gets pid 0 and the highest id of the file plus one, and is written last, after
     * its parent. Its parameters are the ParameterBean values of params, other values are left out.
     *
     * @return false when the file cannot be read or written or has no Reports element
     */
    public boolean createMenuXml(String reportName, LinkedHashMap params) {
        try {
            NodeList ids = parse().getElementsByTagName("id");
            long maxId = 0;
            for (int i = 0; i < ids.getLength(); i++) {
                maxId = Math.max(maxId, Long.parseLong(ids.item(i).getTextContent().trim()));
            }
            ReportInfo report = new ReportInfo(maxId + 1, reportName, true);
            report.setPid(0);
            LinkedHashMap paramlist = new LinkedHashMap();
            for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
                Map.Entry param = (Map.Entry) it.next();
                if (param.getValue() instanceof ParameterBean) {
                    paramlist.put(param.getKey(), param.getValue());
                }
            }
            report.setParamlist(paramlist);
            String tree = new String(Files.readAllBytes(xmlFileObject.toPath()), StandardCharsets.UTF_8);
            int end = tree.lastIndexOf("</Reports>");
            if (end < 0) {
                logger.error("No Reports element in " + xmlFileObject);
                return false;
            }
            write(xmlFileObject, tree.substring(0, end) + report.toXML() + tree.substring(end));
            return true;
        } catch (Exception e) {
            logger.error("Unable to add the report " + reportName + " to " + xmlFileObject + ": " + e);
        }
        return false;
    }

    /**
     * Writes fileName + ".xml" (the report's elements file, e.g. IIE_HOME/&lt;report&gt;elements):
     * a Formula element with one Element per entry of elements. Each entry is a list of database
     * type, database (schema), user name, password (written encrypted), table, column, column data
     * type, the join keys joined by "*" and a list of searches "column|operator|value". The texts
     * are written as given (the caller escapes the operators).
     */
    public boolean createXML(String fileName, ArrayList elements) {
        try {
            StringEncrypter strSEC = new StringEncrypter("DES");
            StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<Formula>\r\n");
            for (int i = 0; i < elements.size(); i++) {
                ArrayList element = (ArrayList) elements.get(i);
                xml.append("\t<Element name=\"" + element.get(5) + "\">\r\n");
                xml.append("\t\t<DataBaseType>" + element.get(0) + "</DataBaseType>\r\n");
                xml.append("\t\t<Database>" + element.get(1) + "</Database>\r\n");
                xml.append("\t\t<UserName>" + element.get(2) + "</UserName>\r\n");
                xml.append("\t\t<Password>" + strSEC.encrypt((String) element.get(3)) + "</Password>\r\n");
                xml.append("\t\t<Table>" + element.get(4) + "</Table>\r\n");
                xml.append("\t\t<column>" + element.get(5) + "</column>\r\n");
                xml.append("\t\t<columnDataType>" + element.get(6) + "</columnDataType>\r\n");
                xml.append("\t\t<Joins>");
                String[] keys = ((String) element.get(7)).split("\\*");
                for (int j = 0; j < keys.length; j++) {
                    if (keys[j].length() > 0) {
                        xml.append("<Param>" + keys[j] + "</Param>");
                    }
                }
                xml.append("</Joins>\r\n\t\t<Searches>\r\n");
                ArrayList searches = (ArrayList) element.get(8);
                for (int j = 0; j < searches.size(); j++) {
                    String[] search = ((String) searches.get(j)).split("\\|", 3);
                    xml.append("\t\t\t<Search><Param>" + search[0] + "</Param><Condition>" + search[1]
                            + "</Condition><Data>" + search[2] + "</Data><Optional></Optional>"
                            + "<ParamFormat></ParamFormat><DataType></DataType></Search>\r\n");
                }
                xml.append("\t\t</Searches>\r\n\t</Element>\r\n");
            }
            xml.append("\t<Orderby></Orderby>\r\n</Formula>\r\n");
            write(new File(fileName + ".xml"), xml.toString());
            return true;
        } catch (Exception e) {
            logger.error("Unable to write " + fileName + ".xml: " + e);
        }
        return false;
    }

    /**
     * Writes fileName + ".xml" (the report's rules file, e.g. IIE_HOME/&lt;report&gt;rules): a Rules
     * element with one output per row of formulaRows, a row being the output name and its formula
     * (the rows of the designer's formula table).
     */
    public boolean createRuleXML(String fileName, Vector formulaRows) {
        try {
            StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<Rules>\r\n");
            for (int i = 0; i < formulaRows.size(); i++) {
                Vector row = (Vector) formulaRows.get(i);
                xml.append("\t<output name=\"" + escape(row.get(0)) + "\">\r\n");
                xml.append("\t\t<formula>" + escape(row.get(1)) + "</formula>\r\n");
                xml.append("\t</output>\r\n");
            }
            xml.append("</Rules>\r\n");
            write(new File(fileName + ".xml"), xml.toString());
            return true;
        } catch (Exception e) {
            logger.error("Unable to write " + fileName + ".xml: " + e);
        }
        return false;
    }

    private Document parse() throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xmlFileObject);
    }

    private static String escape(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    private static void write(File file, String xml) throws Exception {
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }
}

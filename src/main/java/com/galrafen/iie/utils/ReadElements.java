/*
 * Reads an XML formula file into nested, insertion-ordered maps: an optional "ORDERBY" entry, then
 * one entry per element holding its connection details, table and column, joins and searches. The
 * file comes from the base class's file object. Each element's stored password is decrypted with a
 * DES-configured StringEncrypter before it is stored.
 */
package com.galrafen.iie.utils;

import com.galrafen.iie.xsdclasses.elements.ElementDocument;
import com.galrafen.iie.xsdclasses.elements.FormulaDocument;
import com.galrafen.iie.xsdclasses.elements.JoinsDocument;
import com.galrafen.iie.xsdclasses.elements.OrderbyDocument;
import com.galrafen.iie.xsdclasses.elements.SearchDocument;
import com.galrafen.iie.xsdclasses.elements.SearchesDocument;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;

public class ReadElements extends ReadXMLFiles {

    private static Logger logger = Logger.getLogger(ReadElements.class.getName());
    private StringEncrypter strSEC = null;

    public ReadElements(String sourceXmlFileName) {
        super(sourceXmlFileName);
    }

    /**
     * Reports whether the file object held by the base class exists on disk.
     */
    public boolean ElementsFileExists(String sourceXmlFileName) {
        boolean fileExists = false;
        File fileElements = xmlFileObject;
        if (fileElements.exists()) {
            fileExists = true;
        }
        return fileExists;
    }

    /**
     * Parses the whole file on each call and returns a fresh map, so repeated calls each re-read
     * the file.
     */
    public LinkedHashMap getProperties(String output) throws Exception {
        LinkedHashMap props = new LinkedHashMap();
        String decryPwd = "";
        String encryPwd = "";
        FormulaDocument formuladoc = FormulaDocument.Factory.parse(xmlFileObject);
        FormulaDocument.Formula formulas = formuladoc.getFormula();
        ElementDocument.Element[] elements = formulas.getElementArray();
        OrderbyDocument.Orderby orderBy = formulas.getOrderby();
        System.out.println("orderBy  " + (orderBy == null));
        // Order-by values are keyed by their position as strings, so entries a and b become
        // {"0"=a, "1"=b}.
        if (orderBy != null && orderBy.getOrderArray() != null) {
            String[] orderbyArr = orderBy.getOrderArray();
            HashMap orderbyMap = new HashMap();
            int intcount = orderbyArr.length;
            System.out.println("intcount-------------->>>>>>>>>" + intcount);
            for (int inti = 0; inti < intcount; inti++) {
                orderbyMap.put(inti + "", orderbyArr[inti]);
            }
            System.out.println("" + orderbyMap);
            // The key is added only when at least one order value exists, and because it goes in
            // before any element, it comes first when the map is iterated.
            if (intcount > 0) {
                props.put("ORDERBY", orderbyMap);
            }
        }
        for (int i = 0; i < elements.length; i++) {
            LinkedHashMap map = new LinkedHashMap();
            map.put("DataBaseType", elements[i].getDataBaseType());
            map.put("Database", elements[i].getDatabase());
            map.put("UserName", elements[i].getUserName());
            encryPwd = elements[i].getPassword();
            // Resetting here means a failed decryption leaves this element's password empty
            // instead of carrying over the previous element's value.
            decryPwd = "";
            // A new encrypter is built per element; any exception is printed and logged, and the
            // element is still added with an empty password.
            try {
                strSEC = new StringEncrypter("DES");
                decryPwd = strSEC.decrypt(encryPwd);
            } catch (Exception e) {
                e.printStackTrace();
                logger.error("Encrypting Exception " + e.getMessage());
            }
            map.put("Password", decryPwd);
            map.put("Table", elements[i].getTable());
            map.put("column", elements[i].getColumn());
            map.put("columnDataType", elements[i].getColumnDataType());
            JoinsDocument.Joins joins = elements[i].getJoins();
            String[] joinparams = joins.getParamArray();
            // "Joins" is present only when there is at least one param, so callers must handle its
            // absence.
            if (joinparams.length > 0) {
                LinkedHashMap joinmap = new LinkedHashMap();
                for (int j = 0; j < joinparams.length; j++) {
                    joinmap.put(String.valueOf(j), joinparams[j]);
                }
                map.put("Joins", joinmap);
            }
            SearchesDocument.Searches searches = elements[i].getSearches();
            SearchDocument.Search[] searcharray = searches.getSearchArray();
            // Each search becomes its own map of six fields, keyed by the search's index; an
            // element with no searches has no "Searches" key.
            if (searcharray.length > 0) {
                LinkedHashMap searchmap = new LinkedHashMap();
                for (int j = 0; j < searcharray.length; j++) {
                    LinkedHashMap searchparams = new LinkedHashMap();
                    searchparams.put("Condition", searcharray[j].getCondition());
                    searchparams.put("Data", searcharray[j].getData());
                    searchparams.put("Param", searcharray[j].getParam());
                    searchparams.put("Optional", searcharray[j].getOptional());
                    searchparams.put("Format", searcharray[j].getParamFormat());
                    searchparams.put("DataType", searcharray[j].getDataType());
                    searchmap.put(String.valueOf(j), searchparams);
                }
                map.put("Searches", searchmap);
            }
            // Elements are keyed "0", "1", … in document order, next to the possible "ORDERBY"
            // key.
            props.put(String.valueOf(i), map);
        }
        return props;
    }

    public static void main(String[] args) {
        new ReadElements("AsqlserverDateelements.xml");
    }
}

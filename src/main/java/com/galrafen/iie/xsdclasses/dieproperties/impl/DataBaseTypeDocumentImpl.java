/*
 * Handles one DataBaseType element of an XMLBeans document, read and written as text or as an
 * XmlString node. Every method synchronizes on monitor() and calls check_orphaned before asking
 * the store for the element named by DATABASETYPE$0 at index 0. Getters report an absent element
 * as null. Setters add the element only when the lookup comes back empty, then set its value.
 */
package com.galrafen.iie.xsdclasses.dieproperties.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.dieproperties.DataBaseTypeDocument;

/**
 * A document containing one DataBaseType(@) element.
 *
 * This is a complex type.
 */
public class DataBaseTypeDocumentImpl extends XmlComplexContentImpl implements DataBaseTypeDocument {

    private static final javax.xml.namespace.QName DATABASETYPE$0 = new javax.xml.namespace.QName("", "DataBaseType");

    /**
     * The schema type is passed straight to XmlComplexContentImpl, which keeps it and provides the
     * monitor(), get_store() and check_orphaned() used below.
     */
    public DataBaseTypeDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "DataBaseType" element
     */
    public String getDataBaseType() {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DATABASETYPE$0, 0);
            // For example, with <DataBaseType>abc</DataBaseType> present this returns "abc", and
            // with no such element it returns null.
            if (target == null) {
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "DataBaseType" element
     */
    public XmlString xgetDataBaseType() {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DATABASETYPE$0, 0);
            return target;
        }
    }

    /**
     * Sets the "DataBaseType" element
     */
    public void setDataBaseType(String dataBaseType) {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DATABASETYPE$0, 0);
            // Without this branch, target.set would throw a NullPointerException on a document
            // that lacks the element.
            if (target == null) {
                target = (XmlString) get_store().add_element_user(DATABASETYPE$0);
            }
            target.set(dataBaseType);
        }
    }

    /**
     * Sets (as xml) the "DataBaseType" element
     */
    public void xsetDataBaseType(XmlString dataBaseType) {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DATABASETYPE$0, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(DATABASETYPE$0);
            }
            // Copies the given node's value, so the caller's object stays separate from the
            // document.
            target.set(dataBaseType);
        }
    }
}

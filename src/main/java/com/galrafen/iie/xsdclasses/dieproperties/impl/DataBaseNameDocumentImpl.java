/*
 * Maps one DataBaseName element of an XMLBeans document onto a String property and an XmlString
 * property. Work happens under the store's monitor after check_orphaned confirms the object is
 * still attached. Reads return the first matching element or null. Writes reuse that element or
 * add one when it is absent, so these setters create at most one.
 */
package com.galrafen.iie.xsdclasses.dieproperties.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.dieproperties.DataBaseNameDocument;

/**
 * A document containing one DataBaseName(@) element.
 *
 * This is a complex type.
 */
public class DataBaseNameDocumentImpl extends XmlComplexContentImpl implements DataBaseNameDocument {

    /**
     * The same constant feeds both find and add, which keeps lookups and creations on the same
     * element name.
     */
    private static final javax.xml.namespace.QName DATABASENAME$0 = new javax.xml.namespace.QName("", "DataBaseName");

    public DataBaseNameDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "DataBaseName" element
     */
    public String getDataBaseName() {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            // Because the lookup uses index 0, a document with two DataBaseName elements reports
            // only the first.
            target = (XmlString) get_store().find_element_user(DATABASENAME$0, 0);
            if (target == null) {
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "DataBaseName" element
     */
    public XmlString xgetDataBaseName() {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DATABASENAME$0, 0);
            // Unlike getDataBaseName, this skips stringValue and gives callers the schema-typed
            // node, or null.
            return target;
        }
    }

    /**
     * Sets the "DataBaseName" element
     */
    public void setDataBaseName(String dataBaseName) {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DATABASENAME$0, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(DATABASENAME$0);
            }
            // This is the String form of the write. xsetDataBaseName below does the same through
            // an XmlString by copying its value.
            target.set(dataBaseName);
        }
    }

    /**
     * Sets (as xml) the "DataBaseName" element
     */
    public void xsetDataBaseName(XmlString dataBaseName) {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DATABASENAME$0, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(DATABASENAME$0);
            }
            target.set(dataBaseName);
        }
    }
}

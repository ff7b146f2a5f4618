/*
 * Gives access to one DataBaseDriver element of an XMLBeans document, as a String or as the
 * XmlString node. All four accessors lock the store's monitor and run check_orphaned, so a
 * detached object fails before any read. Each then searches for the element by name at position 0,
 * and the two setters add it first when no such element exists.
 */
package com.galrafen.iie.xsdclasses.dieproperties.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.dieproperties.DataBaseDriverDocument;

/**
 * A document containing one DataBaseDriver(@) element.
 *
 * This is a complex type.
 */
public class DataBaseDriverDocumentImpl extends XmlComplexContentImpl implements DataBaseDriverDocument {

    private static final javax.xml.namespace.QName DATABASEDRIVER$0 = new javax.xml.namespace.QName("", "DataBaseDriver");

    public DataBaseDriverDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "DataBaseDriver" element
     */
    public String getDataBaseDriver() {
        synchronized (monitor()) {
            // Throws when this object has been detached from its document, so nothing below runs
            // on an orphan.
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DATABASEDRIVER$0, 0);
            // A missing element yields null, which lets callers tell an absent driver from a
            // present one.
            if (target == null) {
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "DataBaseDriver" element
     */
    public XmlString xgetDataBaseDriver() {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            // Returns null when absent, not an exception. A non-null result is the stored node, so
            // changing it changes the document.
            target = (XmlString) get_store().find_element_user(DATABASEDRIVER$0, 0);
            return target;
        }
    }

    /**
     * Sets the "DataBaseDriver" element
     */
    public void setDataBaseDriver(String dataBaseDriver) {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DATABASEDRIVER$0, 0);
            if (target == null) {
                // Adding happens only on the absent branch, so a second call overwrites the
                // element rather than creating another.
                target = (XmlString) get_store().add_element_user(DATABASEDRIVER$0);
            }
            target.set(dataBaseDriver);
        }
    }

    /**
     * Sets (as xml) the "DataBaseDriver" element
     */
    public void xsetDataBaseDriver(XmlString dataBaseDriver) {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(DATABASEDRIVER$0, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(DATABASEDRIVER$0);
            }
            target.set(dataBaseDriver);
        }
    }
}

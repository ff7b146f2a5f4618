/*
 * Reads and writes one ConnectionString element of an XMLBeans document, either as plain text or
 * as its XmlString node. Each accessor holds the store's monitor and calls check_orphaned to
 * refuse an object detached from its document. It then finds the element by name at index 0. The
 * setters add the element when it is missing, so a get that follows any set finds it.
 */
package com.galrafen.iie.xsdclasses.dieproperties.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.dieproperties.ConnectionStringDocument;

/**
 * A document containing one ConnectionString(@) element.
 *
 * This is a complex type.
 */
public class ConnectionStringDocumentImpl extends XmlComplexContentImpl implements ConnectionStringDocument {

    /**
     * Every accessor passes this qualified name to the store, and lookups match on it alone, so
     * this constant decides which element is read and written.
     */
    private static final javax.xml.namespace.QName CONNECTIONSTRING$0 = new javax.xml.namespace.QName("", "ConnectionString");

    public ConnectionStringDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "ConnectionString" element
     */
    public String getConnectionString() {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            // Only index 0 is read, so any further ConnectionString elements are ignored. A
            // missing element gives null rather than text.
            target = (XmlString) get_store().find_element_user(CONNECTIONSTRING$0, 0);
            if (target == null) {
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "ConnectionString" element
     */
    public XmlString xgetConnectionString() {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(CONNECTIONSTRING$0, 0);
            return target;
        }
    }

    /**
     * Sets the "ConnectionString" element
     */
    public void setConnectionString(String connectionString) {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(CONNECTIONSTRING$0, 0);
            if (target == null) {
                // The element is created only when absent. The first call adds it and later calls
                // overwrite it, so repeated sets leave a single element.
                target = (XmlString) get_store().add_element_user(CONNECTIONSTRING$0);
            }
            target.set(connectionString);
        }
    }

    /**
     * Sets (as xml) the "ConnectionString" element
     */
    public void xsetConnectionString(XmlString connectionString) {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(CONNECTIONSTRING$0, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(CONNECTIONSTRING$0);
            }
            // set copies the argument's value into the stored node instead of attaching the
            // caller's object.
            target.set(connectionString);
        }
    }
}

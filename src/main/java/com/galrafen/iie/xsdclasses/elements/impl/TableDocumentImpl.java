/*
 * Binds a document with a single unqualified Table text element to the XMLBeans store, offering
 * its value as a Java String or as the XmlString node itself. Each accessor locks monitor(), runs
 * check_orphaned(), and works on the first Table child; getters return null when it is absent and
 * setters create it on the first write.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.TableDocument;

import javax.xml.namespace.QName;

/**
 * An XML document type.
 * Localname: Table
 * Namespace: 
 * Java type: com.galrafen.iie.xsdclasses.elements.TableDocument
 */
public class TableDocumentImpl extends XmlComplexContentImpl implements TableDocument {
    private static final QName TABLE_QNAME = new QName("", "Table");

    public TableDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "Table" element
     */
    public String getTable() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(TABLE_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "Table" element
     */
    public XmlString xgetTable() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(TABLE_QNAME, 0);
            // Returns the node itself, so edits made through it change this document; null when no
            // Table exists.
            return target;
        }
    }

    /**
     * Sets the "Table" element
     */
    public void setTable(String table) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Looking up before adding means repeated setTable calls overwrite one Table element
            // rather than adding more.
            target = (XmlString) get_store().find_element_user(TABLE_QNAME, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(TABLE_QNAME);
            }
            target.set(table);
        }
    }

    /**
     * Sets (as xml) the "Table" element
     */
    public void xsetTable(XmlString table) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // The XmlString argument is copied into the element by set, not attached to the tree.
            target = (XmlString) get_store().find_element_user(TABLE_QNAME, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(TABLE_QNAME);
            }
            target.set(table);
        }
    }
}

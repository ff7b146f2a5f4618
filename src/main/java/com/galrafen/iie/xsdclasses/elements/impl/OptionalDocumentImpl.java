/*
 * Holds one text-valued "Optional" child element, in no namespace, of the bound node and exposes
 * it both as a String and as an XmlString. Every method locks monitor() and calls check_orphaned()
 * before reaching get_store(). Lookups always ask for index 0, so if the node has several
 * "Optional" children, only the first is read or written. The setters append a new element only
 * when none is found.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.OptionalDocument;

import javax.xml.namespace.QName;

/**An XML Optional(@).
 *
 * This is a complex type.
 */
public class OptionalDocumentImpl extends XmlComplexContentImpl implements OptionalDocument {
    public OptionalDocumentImpl(SchemaType sType) {
        super(sType);
    }
    /**
     * Element name in no namespace, shared by all four accessors.
     */
    private static final QName OPTIONAL$0 =
            new QName("", "Optional");

    /**
     * Gets the "Optional" element
     */
    @Override
    public String getOptional() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(OPTIONAL$0, 0);
            if (target == null) {
                // A missing element gives null, and a present empty element gives an empty string.
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "Optional" element
     */
    @Override
    public XmlString xgetOptional() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(OPTIONAL$0, 0);
            // This may be null when there is no "Optional" child, so callers must check it before
            // use.
            return target;
        }
    }

    /**
     * Sets the "Optional" element
     */
    @Override
    public void setOptional(String optional) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(OPTIONAL$0, 0);
            if (target == null) {
                // This is only reached when no "Optional" child exists, so repeated calls to
                // setOptional keep writing the same first element.
                target = (XmlString) get_store().add_element_user(OPTIONAL$0);
            }
            target.set(optional);
        }
    }

    /**
     * Sets (as xml) the "Optional" element
     */
    @Override
    public void xsetOptional(XmlString optional) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(OPTIONAL$0, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(OPTIONAL$0);
            }
            target.set(optional);
        }
    }
}

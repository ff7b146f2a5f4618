/*
 * Keeps one text "Password" child element, in no namespace, of the bound node, readable and
 * writable as a String or as an XmlString. Each method synchronizes on monitor() and checks
 * check_orphaned() before any get_store() call. The lookup always targets index 0, so only the
 * first "Password" child is seen, and setters add the element only when it is missing.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.PasswordDocument;

import javax.xml.namespace.QName;

/**An XML Password(@).
 *
 * This is a complex type.
 */
public class PasswordDocumentImpl extends XmlComplexContentImpl implements PasswordDocument {
    public PasswordDocumentImpl(SchemaType sType) {
        super(sType);
    }
    /**
     * Key, in no namespace, for the "Password" child in every lookup and append.
     */
    private static final QName PASSWORD$0 =
            new QName("", "Password");

    /**
     * Gets the "Password" element
     */
    @Override
    public String getPassword() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PASSWORD$0, 0);
            if (target == null) {
                // A missing element gives null, and an element with no text gives an empty string.
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "Password" element
     */
    @Override
    public XmlString xgetPassword() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PASSWORD$0, 0);
            // The result is null until some setter has created the element.
            return target;
        }
    }

    /**
     * Sets the "Password" element
     */
    @Override
    public void setPassword(String password) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PASSWORD$0, 0);
            if (target == null) {
                // Runs only when no "Password" child exists, so later setPassword calls overwrite
                // this element instead of appending another.
                target = (XmlString) get_store().add_element_user(PASSWORD$0);
            }
            target.set(password);
        }
    }

    /**
     * Sets (as xml) the "Password" element
     */
    @Override
    public void xsetPassword(XmlString password) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PASSWORD$0, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(PASSWORD$0);
            }
            target.set(password);
        }
    }
}

/*
 * Binds a document with a single unqualified UserName text element to the XMLBeans store, exposing
 * it as a Java String or as its XmlString node. Each accessor locks monitor() and runs
 * check_orphaned() before using the store, and all of them work on the first UserName child only;
 * getters return null when it is missing and setters add it on the first write.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.UserNameDocument;

import javax.xml.namespace.QName;

/**
 * An XML document type.
 * Localname: UserName
 * Namespace: 
 * Java type: com.galrafen.iie.xsdclasses.elements.UserNameDocument
 */
public class UserNameDocumentImpl extends XmlComplexContentImpl implements UserNameDocument {
    private static final QName USERNAME_QNAME = new QName("", "UserName");

    public UserNameDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "UserName" element
     */
    public String getUserName() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Example: for a UserName element with text abc the result is "abc"; with no UserName
            // element it is null.
            target = (XmlString) get_store().find_element_user(USERNAME_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "UserName" element
     */
    public XmlString xgetUserName() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Returns the node in the tree or null; unlike getUserName it gives access to the
            // XmlString itself.
            target = (XmlString) get_store().find_element_user(USERNAME_QNAME, 0);
            return target;
        }
    }

    /**
     * Sets the "UserName" element
     */
    public void setUserName(String userName) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Find-or-create under one lock keeps the setters from adding a second UserName
            // element.
            target = (XmlString) get_store().find_element_user(USERNAME_QNAME, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(USERNAME_QNAME);
            }
            target.set(userName);
        }
    }

    /**
     * Sets (as xml) the "UserName" element
     */
    public void xsetUserName(XmlString userName) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Same path as setUserName, except the source is an XmlString whose value set copies
            // in, leaving the argument outside this document.
            target = (XmlString) get_store().find_element_user(USERNAME_QNAME, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(USERNAME_QNAME);
            }
            target.set(userName);
        }
    }
}

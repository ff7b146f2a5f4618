/*
 * Gives access to the first "Param" child element, in no namespace, of the bound node, either as a
 * String or as an XmlString. Each method locks monitor() and calls check_orphaned() before
 * reaching get_store(). Reads return null when the element is absent, and writes add the element
 * once and then reuse it on later calls.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.ParamDocument;

import javax.xml.namespace.QName;

/**An XML Param(@).
 *
 * This is a complex type.
 */
public class ParamDocumentImpl extends XmlComplexContentImpl implements ParamDocument {
    public ParamDocumentImpl(SchemaType sType) {
        super(sType);
    }
    /**
     * Lookup and append key for the "Param" child, in no namespace.
     */
    private static final QName PARAM$0 =
            new QName("", "Param");

    /**
     * Gets the "Param" element
     */
    @Override
    public String getParam() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PARAM$0, 0);
            if (target == null) {
                // Absence gives null, while a present empty element would give an empty string.
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "Param" element
     */
    @Override
    public XmlString xgetParam() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PARAM$0, 0);
            // The result is null when the node has no "Param" child yet.
            return target;
        }
    }

    /**
     * Sets the "Param" element
     */
    @Override
    public void setParam(String param) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PARAM$0, 0);
            if (target == null) {
                // Reached only when the lookup at index 0 found nothing, so setParam never adds a
                // second "Param" element.
                target = (XmlString) get_store().add_element_user(PARAM$0);
            }
            target.set(param);
        }
    }

    /**
     * Sets (as xml) the "Param" element
     */
    @Override
    public void xsetParam(XmlString param) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PARAM$0, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(PARAM$0);
            }
            target.set(param);
        }
    }
}

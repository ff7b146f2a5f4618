/*
 * Reads and writes the first "ParamFormat" child element, in no namespace, of the bound node, both
 * as text and as an XmlString. All four methods take the monitor() lock and call check_orphaned()
 * before touching get_store(). Getters give null for a missing element, and setters create it on
 * first use, then overwrite that one element afterwards.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.ParamFormatDocument;

import javax.xml.namespace.QName;

/**An XML ParamFormat(@).
 *
 * This is a complex type.
 */
public class ParamFormatDocumentImpl extends XmlComplexContentImpl implements ParamFormatDocument {
    public ParamFormatDocumentImpl(SchemaType sType) {
        super(sType);
    }
    /**
     * Element key, in no namespace, used by every store call in this class.
     */
    private static final QName PARAMFORMAT$0 =
            new QName("", "ParamFormat");

    /**
     * Gets the "ParamFormat" element
     */
    @Override
    public String getParamFormat() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PARAMFORMAT$0, 0);
            if (target == null) {
                // No "ParamFormat" child means null rather than an empty string.
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "ParamFormat" element
     */
    @Override
    public XmlString xgetParamFormat() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PARAMFORMAT$0, 0);
            // The returned object belongs to the store, and it is null if the element does not
            // exist.
            return target;
        }
    }

    /**
     * Sets the "ParamFormat" element
     */
    @Override
    public void setParamFormat(String paramFormat) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PARAMFORMAT$0, 0);
            if (target == null) {
                // Added only when no "ParamFormat" child exists, so later calls write into this
                // same element and do not append more.
                target = (XmlString) get_store().add_element_user(PARAMFORMAT$0);
            }
            target.set(paramFormat);
        }
    }

    /**
     * Sets (as xml) the "ParamFormat" element
     */
    @Override
    public void xsetParamFormat(XmlString paramFormat) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(PARAMFORMAT$0, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(PARAMFORMAT$0);
            }
            target.set(paramFormat);
        }
    }
}

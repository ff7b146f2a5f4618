/*
 * Exposes the first "Order" child element, in no namespace, of the bound node as plain text or as
 * an XmlString. Each accessor synchronizes on monitor() and runs check_orphaned() before using the
 * store. Getters report absence as null, and setters create the element on first use, then
 * overwrite that same element on later calls.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.OrderDocument;

import javax.xml.namespace.QName;

/**An XML Order(@).
 *
 * This is a complex type.
 */
public class OrderDocumentImpl extends XmlComplexContentImpl implements OrderDocument {
    public OrderDocumentImpl(SchemaType sType) {
        super(sType);
    }
    /**
     * Key used for every lookup and append in this class; index 0 in the calls below selects the
     * first matching child.
     */
    private static final QName ORDER$0 =
            new QName("", "Order");

    /**
     * Gets the "Order" element
     */
    @Override
    public String getOrder() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(ORDER$0, 0);
            if (target == null) {
                // When no "Order" child exists, the result is null rather than an empty string.
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "Order" element
     */
    @Override
    public XmlString xgetOrder() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(ORDER$0, 0);
            // This hands back the store's own element, or null when none exists yet.
            return target;
        }
    }

    /**
     * Sets the "Order" element
     */
    @Override
    public void setOrder(String order) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(ORDER$0, 0);
            if (target == null) {
                // The new element is added only when the lookup found nothing, so a second
                // setOrder call overwrites this element instead of appending another.
                target = (XmlString) get_store().add_element_user(ORDER$0);
            }
            target.set(order);
        }
    }

    /**
     * Sets (as xml) the "Order" element
     */
    @Override
    public void xsetOrder(XmlString order) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(ORDER$0, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(ORDER$0);
            }
            target.set(order);
        }
    }
}

/*
 * Reads and writes one "name" attribute, in no namespace, on the XML node this object is bound to,
 * using the XmlBeans store returned by get_store(). Each accessor takes the lock from monitor()
 * and then calls check_orphaned() before touching the store, so reads and writes on one document
 * are serialized and a detached object fails before any store access. The setters look the
 * attribute up first and add it only when it is absent, so repeated sets reuse one attribute
 * rather than adding another.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.NameAttribute;

import javax.xml.namespace.QName;

/**An XML NameAttribute(@).
 *
 * This is a complex type.
 */
public class NameAttributeImpl extends XmlComplexContentImpl implements NameAttribute
{
    /**
     * The XmlBeans type system calls this with the schema type being represented, and the type
     * goes straight to the base class.
     */
    public NameAttributeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Attribute key with an empty namespace URI, used for every store lookup, add and remove in
     * this class.
     */
    private static final QName NAME$0 =
            new QName("", "name");

    /**
     * Gets the "name" attribute
     */
    public String getName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(NAME$0);
            // An absent attribute yields null, while a present but empty one yields an empty
            // string, so callers can tell the two apart.
            if (target == null)
            {
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "name" attribute
     */
    public XmlString xgetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(NAME$0);
            // This returns the store's own attribute object, or null when the attribute is absent;
            // isSetName gives the same presence test as a boolean.
            return target;
        }
    }

    /**
     * True if has "name" attribute
     */
    public boolean isSetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(NAME$0) != null;
        }
    }

    /**
     * Sets the "name" attribute
     */
    public void setName(String name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(NAME$0);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(NAME$0);
            }
            // Here target is never null, because it was either found or just created by
            // add_attribute_user.
            target.set(name);
        }
    }

    /**
     * Sets (as xml) the "name" attribute
     */
    public void xsetName(XmlString name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(NAME$0);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(NAME$0);
            }
            target.set(name);
        }
    }

    /**
     * Unsets the "name" attribute
     */
    public void unsetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After this call, getName and xgetName return null and isSetName returns false until
            // a setter adds the attribute again.
            get_store().remove_attribute(NAME$0);
        }
    }
}

/*
 * Binds the unqualified "name" attribute of an XML element to Java getters and setters, reading
 * and writing it through the XmlBeans store behind this object. Each accessor takes the lock from
 * monitor() and calls check_orphaned() before touching the store. The setters create the attribute
 * on first use, so later calls update it in place.
 */
package com.galrafen.iie.xsdclasses.dieproperties.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.dieproperties.NameAttribute;

import javax.xml.namespace.QName;

public class NameAttributeImpl extends XmlComplexContentImpl implements NameAttribute
{
    public NameAttributeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * The namespace URI is empty, so this matches only a "name" attribute with no namespace
     * prefix.
     */
    private static final QName NAME$0 = new QName("", "name");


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
            // When the attribute is absent, the getter returns null rather than an empty string.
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
            // Returns the store's own attribute object, or null when the attribute is absent, so
            // callers must check the result before using it.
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
            // Find-or-add keeps a single "name" attribute: the first call creates it, and later
            // calls overwrite its value.
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(NAME$0);
            }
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
            // Copies the value of the given XmlString into the stored attribute; the argument
            // object itself is not placed into this element.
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
            get_store().remove_attribute(NAME$0);
        }
    }
}

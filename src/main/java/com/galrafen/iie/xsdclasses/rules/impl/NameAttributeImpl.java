/*
 * Wraps an object that carries one optional, unqualified "name" attribute and exposes it as a
 * plain string, as an XmlString and as a presence flag. Every method locks the object's monitor,
 * checks that the object is still attached to its store, and then looks up NAME$0. The getters
 * report a missing attribute as null, the setters add it on first write, and unsetName removes it,
 * after which getName returns null and isSetName returns false.
 */
package com.galrafen.iie.xsdclasses.rules.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;

public class NameAttributeImpl extends XmlComplexContentImpl implements
        com.galrafen.iie.xsdclasses.rules.NameAttribute {


    public NameAttributeImpl (SchemaType sType)
    {
        super (sType);
    }

    private static final javax.xml.namespace.QName NAME$0 = new javax.xml.namespace.QName (
            "", "name");

    
    /**
     * Gets the "name" attribute
     */
    public java.lang.String getName ()
    {
        synchronized (monitor ())
        {
            check_orphaned ();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store ()
                    .find_attribute_user (NAME$0);
            if (target == null)
            {
                return null;
            }
            // A present but empty attribute yields an empty string here, not null; use isSetName
            // to test presence without reading the value.
            return target.stringValue ();
        }
    }


    
    /**
     * Gets (as xml) the "name" attribute
     */
    public org.apache.xmlbeans.XmlString xgetName ()
    {
        synchronized (monitor ())
        {
            check_orphaned ();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store ()
                    .find_attribute_user (NAME$0);
            // This returns the stored attribute object itself, so a value set on it changes the
            // attribute in place; it is null when the attribute is absent.
            return target;
        }
    }


    
    /**
     * True if has "name" attribute
     */
    public boolean isSetName ()
    {
        synchronized (monitor ())
        {
            check_orphaned ();
            // Tests presence only; the attribute's value is never read.
            return get_store ().find_attribute_user (NAME$0) != null;
        }
    }


    
    /**
     * Sets the "name" attribute
     */
    public void setName (java.lang.String name)
    {
        synchronized (monitor ())
        {
            check_orphaned ();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store ()
                    .find_attribute_user (NAME$0);
            if (target == null)
            {
                // The attribute is created only when absent, so repeated calls overwrite one
                // attribute instead of adding duplicates.
                target = (org.apache.xmlbeans.XmlString) get_store ()
                        .add_attribute_user (NAME$0);
            }
            target.set (name);
        }
    }


    
    /**
     * Sets (as xml) the "name" attribute
     */
    public void xsetName (org.apache.xmlbeans.XmlString name)
    {
        synchronized (monitor ())
        {
            check_orphaned ();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store ()
                    .find_attribute_user (NAME$0);
            if (target == null)
            {
                // As in setName, the attribute is added on first write, and then the XmlString
                // argument's value is applied to it.
                target = (org.apache.xmlbeans.XmlString) get_store ()
                        .add_attribute_user (NAME$0);
            }
            target.set (name);
        }
    }


    
    /**
     * Unsets the "name" attribute
     */
    public void unsetName ()
    {
        synchronized (monitor ())
        {
            check_orphaned ();
            get_store ().remove_attribute (NAME$0);
        }
    }

	}

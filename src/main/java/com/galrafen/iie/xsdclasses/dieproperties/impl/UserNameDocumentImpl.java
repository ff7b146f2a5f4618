/*
 * Maps the "UserName" child element, which has no namespace, to string getters and setters over
 * this document's XmlBeans store. Each accessor locks monitor() and calls check_orphaned() before
 * reading or writing. Both setters find the first UserName element or add one, so repeated sets
 * update a single element.
 */
package com.galrafen.iie.xsdclasses.dieproperties.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.dieproperties.UserNameDocument;

import javax.xml.namespace.QName;

public class UserNameDocumentImpl extends XmlComplexContentImpl implements UserNameDocument
{
    public UserNameDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName USERNAME$0 = new QName("", "UserName");


    /**
     * Gets the "UserName" element
     */
    public String getUserName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Index 0 selects the first UserName element; every accessor here ignores any later
            // ones.
            target = (XmlString)get_store().find_element_user(USERNAME$0, 0);
            if (target == null)
            {
                // A missing element reads as null, so callers can tell it apart from an element
                // whose text is empty.
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "UserName" element
     */
    public XmlString xgetUserName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(USERNAME$0, 0);
            // Returns the stored element object, or null when the document has no UserName element
            // yet.
            return target;
        }
    }

    /**
     * Sets the "UserName" element
     */
    public void setUserName(String userName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(USERNAME$0, 0);
            if (target == null)
            {
                // Adding the element only when the lookup fails means a new document gets exactly
                // one UserName element, however often the setter is called.
                target = (XmlString)get_store().add_element_user(USERNAME$0);
            }
            target.set(userName);
        }
    }

    /**
     * Sets (as xml) the "UserName" element
     */
    public void xsetUserName(XmlString userName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(USERNAME$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(USERNAME$0);
            }
            // Copies the value of the given XmlString into the stored element.
            target.set(userName);
        }
    }
}

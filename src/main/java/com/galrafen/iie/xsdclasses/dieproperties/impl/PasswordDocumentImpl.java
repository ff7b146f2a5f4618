/*
 * Maps the "Password" child element, which has no namespace, to string getters and setters over
 * the XmlBeans store of this document. Each accessor holds the lock from monitor() and runs
 * check_orphaned() first. Lookups use index 0, so only the first Password element is read or
 * written. The setters add the element when none exists.
 */
package com.galrafen.iie.xsdclasses.dieproperties.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.dieproperties.PasswordDocument;

import javax.xml.namespace.QName;

public class PasswordDocumentImpl extends XmlComplexContentImpl implements PasswordDocument
{
    public PasswordDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    private static final QName PASSWORD$0 = new QName("", "Password");


    /**
     * Gets the "Password" element
     */
    public String getPassword()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PASSWORD$0, 0);
            if (target == null)
            {
                // When there is no Password element, the getter returns null rather than an empty
                // string.
                return null;
            }
            return target.stringValue();
        }
    }

    /**
     * Gets (as xml) the "Password" element
     */
    public XmlString xgetPassword()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PASSWORD$0, 0);
            // Returns the stored element object itself, or null when it is absent.
            return target;
        }
    }

    /**
     * Sets the "Password" element
     */
    public void setPassword(String password)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PASSWORD$0, 0);
            // Creating the element on demand lets setPassword work on a new, empty document. On
            // later calls the existing first element is overwritten, and no second element is
            // appended.
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PASSWORD$0);
            }
            target.set(password);
        }
    }

    /**
     * Sets (as xml) the "Password" element
     */
    public void xsetPassword(XmlString password)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PASSWORD$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PASSWORD$0);
            }
            // Copies the given XmlString's value into the stored element instead of placing the
            // argument object into the document.
            target.set(password);
        }
    }
}

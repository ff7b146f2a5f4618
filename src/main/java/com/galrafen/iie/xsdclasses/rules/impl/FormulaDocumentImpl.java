/*
 * Backs a document whose one child of interest is the unqualified "formula" element, and reads or
 * writes its text through the inherited XMLBeans store. Each accessor takes the object's monitor,
 * checks that the object is still attached to its store, and then looks up the first child named
 * by FORMULA$0. The getters return null when that child is missing, and the setters create it
 * first, so a set followed by a get returns the value just written.
 */
package com.galrafen.iie.xsdclasses.rules.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;

/**
 * An XML document.
 * This is a document type whose contents are
 * defined by the schema. 
 */
public class FormulaDocumentImpl extends XmlComplexContentImpl implements com.galrafen.iie.xsdclasses.rules.FormulaDocument {
		
		/**
		 * Only forwards the schema type; the object keeps no instance state beyond what the
		 * superclass holds.
		 */
		public FormulaDocumentImpl(SchemaType sType) {
				super(sType);
		}
	/**
	 * The namespace is empty, so only a "formula" element with no namespace matches; a namespaced
	 * one is ignored.
	 */
	private static final javax.xml.namespace.QName FORMULA$0 = new javax.xml.namespace.QName ("","formula");

    
    /**
     * Gets the "formula" element
     */
    public java.lang.String getFormula ()
    {
        synchronized (monitor ())
        {
            check_orphaned ();
            org.apache.xmlbeans.XmlString target = null;
            // Index 0 means only the first "formula" child is read, and any later duplicates are
            // never seen here.
            target = (org.apache.xmlbeans.XmlString) get_store ().find_element_user (
                    FORMULA$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.stringValue ();
        }
    }


    
    /**
     * Gets (as xml) the "formula" element
     */
    public org.apache.xmlbeans.XmlString xgetFormula ()
    {
        synchronized (monitor ())
        {
            check_orphaned ();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store ().find_element_user (
                    FORMULA$0, 0);
            // Unlike getFormula, this returns the store's own XmlString, so a value set on it
            // changes the document in place; it is null when the element is absent.
            return target;
        }
    }


    
    /**
     * Sets the "formula" element
     */
    public void setFormula (java.lang.String formula)
    {
        synchronized (monitor ())
        {
            check_orphaned ();
            org.apache.xmlbeans.XmlString target = null;
            // The lookup and the add run under the same lock, so two threads setting this object
            // cannot both find nothing and each append an element.
            target = (org.apache.xmlbeans.XmlString) get_store ().find_element_user (
                    FORMULA$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString) get_store ()
                        .add_element_user (FORMULA$0);
            }
            target.set (formula);
        }
    }


    
    /**
     * Sets (as xml) the "formula" element
     */
    public void xsetFormula (org.apache.xmlbeans.XmlString formula)
    {
        synchronized (monitor ())
        {
            check_orphaned ();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store ().find_element_user (
                    FORMULA$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString) get_store ()
                        .add_element_user (FORMULA$0);
            }
            // Only the argument's value is applied to the found or new element; the argument
            // object itself is not attached to the document.
            target.set (formula);
        }
    }

	}

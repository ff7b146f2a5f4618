/*
 * Holds a document built around the unqualified "output" element and, in the nested OutputImpl,
 * the content of that element: a "formula" child element and a "name" attribute. The outer methods
 * hand out, fill or append "output" children, while OutputImpl reads and writes its two fields as
 * text or as XmlString. At both levels every accessor synchronizes on the monitor, checks that the
 * object is still attached, and only then queries the store. Element lookups always use index 0,
 * and missing values come back as null. To build content, get an Output from addNewOutput or
 * getOutput, then set its formula and name.
 */
package com.galrafen.iie.xsdclasses.rules.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import com.galrafen.iie.xsdclasses.rules.OutputDocument;

public class OutputDocumentImpl extends XmlComplexContentImpl implements com.galrafen.iie.xsdclasses.rules.OutputDocument {

		/**
		 * Only forwards the schema type; the class has no instance fields of its own.
		 */
		public OutputDocumentImpl(SchemaType sType) {
				super(sType);
		}
	/**
	 * The namespace is empty, so only an "output" element without a namespace is found or created.
	 */
	private static final javax.xml.namespace.QName OUTPUT$0 = new javax.xml.namespace.QName ("","output");

	    
	    /**
	     * Gets the "output" element
	     */
	    public OutputDocument.Output getOutput ()
	    {
	        synchronized (monitor ())
	        {
	            check_orphaned ();
	            OutputDocument.Output target = null;
	            // Reads only the first "output" child; if addNewOutput has been called twice, the
	            // second element is never returned here.
	            target = (OutputDocument.Output) get_store ().find_element_user (
	                    OUTPUT$0, 0);
	            // A document with no "output" child yields null rather than a newly created
	            // element.
	            if (target == null)
	            {
	                return null;
	            }
	            return target;
	        }
	    }


	    
	    /**
	     * Sets the "output" element
	     */
	    public void setOutput (OutputDocument.Output output)
	    {
	        synchronized (monitor ())
	        {
	            check_orphaned ();
	            OutputDocument.Output target = null;
	            target = (OutputDocument.Output) get_store ().find_element_user (
	                    OUTPUT$0, 0);
	            // The element is created on first use, so setOutput on an empty document adds
	            // exactly one element and later calls overwrite that same one.
	            if (target == null)
	            {
	                target = (OutputDocument.Output) get_store ()
	                        .add_element_user (OUTPUT$0);
	            }
	            // Applies the argument's content to the element held in the tree; the argument
	            // object itself is not placed in the document.
	            target.set (output);
	        }
	    }


	    
	    /**
	     * Appends and returns a new empty "output" element
	     */
	    public OutputDocument.Output addNewOutput ()
	    {
	        synchronized (monitor ())
	        {
	            check_orphaned ();
	            OutputDocument.Output target = null;
	            // Always appends, even when an "output" child already exists: two calls leave two
	            // children, and getOutput still returns the first.
	            target = (OutputDocument.Output) get_store ().add_element_user (
	                    OUTPUT$0);
	            return target;
	        }
	    }
	    /**
	     * An XML output(@).
	     *
	     * This is a complex type.
	     */
	    public static class OutputImpl extends XmlComplexContentImpl implements OutputDocument.Output {


	        /**
	         * Instances stand for the content of one "output" element; they keep no fields besides
	         * the static names below and the inherited store.
	         */
	        public OutputImpl (SchemaType sType)
	        {
	            super (sType);
	        }

	        /**
	         * FORMULA$0 names a child element and NAME$1 an attribute, both unqualified; elements
	         * and attributes are looked up by separate store calls.
	         */
	        private static final javax.xml.namespace.QName FORMULA$0 = new javax.xml.namespace.QName (
	                "", "formula");
	        private static final javax.xml.namespace.QName NAME$1 = new javax.xml.namespace.QName (
	                "", "name");

	        
	        /**
	         * Gets the "formula" element
	         */
	        public java.lang.String getFormula ()
	        {
	            synchronized (monitor ())
	            {
	                check_orphaned ();
	                org.apache.xmlbeans.XmlString target = null;
	                // Only the first "formula" child is read, and a missing one gives null.
	                target = (org.apache.xmlbeans.XmlString) get_store ()
	                        .find_element_user (FORMULA$0, 0);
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
	                // Returns the element object held by the store, so writes through it change
	                // the document; null when absent.
	                target = (org.apache.xmlbeans.XmlString) get_store ()
	                        .find_element_user (FORMULA$0, 0);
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
	                target = (org.apache.xmlbeans.XmlString) get_store ()
	                        .find_element_user (FORMULA$0, 0);
	                // Appends only when absent, so at most the first "formula" child is ever
	                // written by this method.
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
	                target = (org.apache.xmlbeans.XmlString) get_store ()
	                        .find_element_user (FORMULA$0, 0);
	                if (target == null)
	                {
	                    // Same find-or-create step as setFormula, so the XmlString form never adds
	                    // a second "formula" child either.
	                    target = (org.apache.xmlbeans.XmlString) get_store ()
	                            .add_element_user (FORMULA$0);
	                }
	                target.set (formula);
	            }
	        }


	        
	        /**
	         * Gets the "name" attribute
	         */
	        public java.lang.String getName ()
	        {
	            synchronized (monitor ())
	            {
	                check_orphaned ();
	                org.apache.xmlbeans.XmlString target = null;
	                // Attributes are found by name, not index, because an element carries at most
	                // one attribute of a given name.
	                target = (org.apache.xmlbeans.XmlString) get_store ()
	                        .find_attribute_user (NAME$1);
	                if (target == null)
	                {
	                    return null;
	                }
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
	                        .find_attribute_user (NAME$1);
	                // Null when the attribute is absent; otherwise it is the stored attribute
	                // object itself.
	                return target;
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
	                        .find_attribute_user (NAME$1);
	                if (target == null)
	                {
	                    // Adds the attribute on first write; later writes overwrite its value.
	                    target = (org.apache.xmlbeans.XmlString) get_store ()
	                            .add_attribute_user (NAME$1);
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
	                        .find_attribute_user (NAME$1);
	                if (target == null)
	                {
	                    target = (org.apache.xmlbeans.XmlString) get_store ()
	                            .add_attribute_user (NAME$1);
	                }
	                // Applies the argument's value; the argument object itself stays outside the
	                // document.
	                target.set (name);
	            }
	        }

	    }
	}

/*
 * Holds a document whose root is the unqualified "Rules" element and, in the nested RulesImpl, the
 * ordered list of "output" elements inside it. The outer methods return, fill or append a Rules
 * child, and they use index 0 for lookups. RulesImpl treats the "output" children as a zero-based
 * list. That list can be read whole or by index, counted, replaced, inserted into, appended to and
 * removed from. Every method locks the monitor and checks that the object is still attached before
 * asking the store, so no other thread working on the same object changes the children during a
 * single call.
 */
package com.galrafen.iie.xsdclasses.rules.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import com.galrafen.iie.xsdclasses.rules.OutputDocument;
import com.galrafen.iie.xsdclasses.rules.RulesDocument;

public class RulesDocumentImpl extends XmlComplexContentImpl implements com.galrafen.iie.xsdclasses.rules.RulesDocument {
		public RulesDocumentImpl(SchemaType sType) {
				super(sType);
		}
		
	/**
	 * The capital R matters: the lookup is case-sensitive, so a lower-case "rules" element would
	 * not match.
	 */
	private static final javax.xml.namespace.QName RULES$0 = new javax.xml.namespace.QName ("","Rules");

	    
	    /**
	     * Gets the "Rules" element
	     */
	    public RulesDocument.Rules getRules ()
	    {
	        synchronized (monitor ())
	        {
	            check_orphaned ();
	            RulesDocument.Rules target = null;
	            target = (RulesDocument.Rules) get_store ().find_element_user (
	                    RULES$0, 0);
	            // A document without a "Rules" child yields null, not a new element.
	            if (target == null)
	            {
	                return null;
	            }
	            return target;
	        }
	    }


	    
	    /**
	     * Sets the "Rules" element
	     */
	    public void setRules (RulesDocument.Rules rules)
	    {
	        synchronized (monitor ())
	        {
	            check_orphaned ();
	            RulesDocument.Rules target = null;
	            target = (RulesDocument.Rules) get_store ().find_element_user (
	                    RULES$0, 0);
	            // The element is created only when missing, so repeated setRules calls overwrite
	            // one Rules element.
	            if (target == null)
	            {
	                target = (RulesDocument.Rules) get_store ().add_element_user (
	                        RULES$0);
	            }
	            target.set (rules);
	        }
	    }


	    
	    /**
	     * Appends and returns a new empty "Rules" element
	     */
	    public RulesDocument.Rules addNewRules ()
	    {
	        synchronized (monitor ())
	        {
	            check_orphaned ();
	            RulesDocument.Rules target = null;
	            // Always appends, even when a Rules child exists; getRules keeps returning the
	            // first.
	            target = (RulesDocument.Rules) get_store ().add_element_user (
	                    RULES$0);
	            return target;
	        }
	    }
	    /**
	     * An XML Rules(@).
	     *
	     * This is a complex type.
	     */
	    public static class RulesImpl extends XmlComplexContentImpl implements RulesDocument.Rules {

	        /**
	         * Keeps no fields besides the static element name; all "output" children live in the
	         * inherited store.
	         */
	        public RulesImpl (SchemaType sType)
	        {
	            super (sType);
	        }

	        private static final javax.xml.namespace.QName OUTPUT$0 = new javax.xml.namespace.QName (
	                "", "output");

	        
	        /**
	         * Gets array of all "output" elements
	         */
	        public OutputDocument.Output[] getOutputArray ()
	        {
	            synchronized (monitor ())
	            {
	                check_orphaned ();
	                java.util.List targetList = new java.util.ArrayList ();
	                get_store ().find_all_element_users (OUTPUT$0, targetList);
	                // The array is sized from the list, so three outputs give a length-3 array,
	                // and none give a zero-length array, never null.
	                OutputDocument.Output[] result = new OutputDocument.Output[targetList
	                        .size ()];
	                targetList.toArray (result);
	                return result;
	            }
	        }


	        
	        /**
	         * Gets ith "output" element
	         */
	        public OutputDocument.Output getOutputArray (int i)
	        {
	            synchronized (monitor ())
	            {
	                check_orphaned ();
	                OutputDocument.Output target = null;
	                target = (OutputDocument.Output) get_store ().find_element_user (
	                        OUTPUT$0, i);
	                // A lookup past the last child finds nothing and is turned into
	                // IndexOutOfBoundsException; with two outputs, index 2 throws.
	                if (target == null)
	                {
	                    throw new IndexOutOfBoundsException ();
	                }
	                return target;
	            }
	        }


	        
	        /**
	         * Returns number of "output" element
	         */
	        public int sizeOfOutputArray ()
	        {
	            synchronized (monitor ())
	            {
	                check_orphaned ();
	                // Counts the children in the store directly, without building the array.
	                return get_store ().count_elements (OUTPUT$0);
	            }
	        }


	        
	        /**
	         * Sets array of all "output" element
	         */
	        public void setOutputArray (OutputDocument.Output[] outputArray)
	        {
	            synchronized (monitor ())
	            {
	                check_orphaned ();
	                // Delegates to the inherited helper, which makes the "output" children match
	                // the given array.
	                arraySetterHelper (outputArray, OUTPUT$0);
	            }
	        }


	        
	        /**
	         * Sets ith "output" element
	         */
	        public void setOutputArray (int i, OutputDocument.Output output)
	        {
	            synchronized (monitor ())
	            {
	                check_orphaned ();
	                OutputDocument.Output target = null;
	                target = (OutputDocument.Output) get_store ().find_element_user (
	                        OUTPUT$0, i);
	                if (target == null)
	                {
	                    // Unlike insertNewOutput, this never adds an element; setting index 2 when
	                    // only two outputs exist throws.
	                    throw new IndexOutOfBoundsException ();
	                }
	                target.set (output);
	            }
	        }


	        
	        /**
	         * Inserts and returns a new empty value (as xml) as the ith "output"
	         * element
	         */
	        public OutputDocument.Output insertNewOutput (int i)
	        {
	            synchronized (monitor ())
	            {
	                check_orphaned ();
	                OutputDocument.Output target = null;
	                // Inserts before the current ith output and shifts it and later ones up by
	                // one: with outputs A and B, insertNewOutput(1) gives A, new, B.
	                target = (OutputDocument.Output) get_store ()
	                        .insert_element_user (OUTPUT$0, i);
	                return target;
	            }
	        }


	        
	        /**
	         * Appends and returns a new empty value (as xml) as the last "output"
	         * element
	         */
	        public OutputDocument.Output addNewOutput ()
	        {
	            synchronized (monitor ())
	            {
	                check_orphaned ();
	                OutputDocument.Output target = null;
	                // Appends at the end: with n outputs already present, the new one has index n.
	                target = (OutputDocument.Output) get_store ().add_element_user (
	                        OUTPUT$0);
	                return target;
	            }
	        }


	        
	        /**
	         * Removes the ith "output" element
	         */
	        public void removeOutput (int i)
	        {
	            synchronized (monitor ())
	            {
	                check_orphaned ();
	                // Later outputs shift down by one index: removing index 0 from A, B, C leaves
	                // B at index 0 and C at index 1.
	                get_store ().remove_element (OUTPUT$0, i);
	            }
	        }

	    }
	}

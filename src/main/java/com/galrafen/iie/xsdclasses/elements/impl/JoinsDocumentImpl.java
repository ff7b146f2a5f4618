/*
 * Maps a Joins document onto typed accessors. The outer type handles the Joins root child, and
 * JoinsImpl exposes its repeated Param children either as plain strings or as XmlString nodes.
 * Each String-based method converts through the node's text, while each x-prefixed method hands
 * over or copies XmlString nodes. All accessors lock monitor(), call check_orphaned() and then
 * work on get_store(), so data lives only in the XML tree, and indexed calls count Param children
 * in document order.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.JoinsDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class JoinsDocumentImpl extends XmlComplexContentImpl implements JoinsDocument {
    
    private static final QName JOINS = new QName("", "Joins");
    
    public JoinsDocumentImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Returns the first Joins child or null; further Joins children added by addNewJoins are not
     * reachable here.
     */
    public Joins getJoins() {
        synchronized (monitor()) {
            check_orphaned();
            Joins target = null;
            target = (Joins)get_store().find_element_user(JOINS, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Reuses the first Joins child or adds one, then copies the argument's content, including its
     * Param children, into it.
     */
    public void setJoins(Joins joins) {
        synchronized (monitor()) {
            check_orphaned();
            Joins target = null;
            target = (Joins)get_store().find_element_user(JOINS, 0);
            if (target == null) {
                target = (Joins)get_store().add_element_user(JOINS);
            }
            target.set(joins);
        }
    }
    
    public Joins addNewJoins() {
        synchronized (monitor()) {
            check_orphaned();
            Joins target = null;
            target = (Joins)get_store().add_element_user(JOINS);
            return target;
        }
    }
    
    /**
     * An XML Joins(@).
     *
     * This is a complex type.
     */
    public static class JoinsImpl extends XmlComplexContentImpl implements Joins {
        
        /**
         * Unqualified, case-sensitive local name Param; only children with exactly this name are
         * counted and indexed.
         */
        private static final QName PARAM = new QName("", "Param");
        
        public JoinsImpl(SchemaType sType) {
            super(sType);
        }
        
        /**
         * Builds a new String array holding each Param's text in document order; the strings are
         * copies, so editing the array never changes the document. The SimpleValue cast suffices
         * because only stringValue() is needed.
         */
        public String[] getParamArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(PARAM, targetList);
                String[] result = new String[targetList.size()];
                for (int i = 0, len = targetList.size() ; i < len ; i++) {
                    result[i] = ((SimpleValue)targetList.get(i)).stringValue();
                }
                return result;
            }
        }
        
        /**
         * Throws IndexOutOfBoundsException when fewer than i + 1 Param children exist; for example
         * with two params, index 2 fails.
         */
        public String getParamArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(PARAM, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target.stringValue();
            }
        }
        
        /**
         * Same collection as getParamArray but keeps the live XmlString nodes, so setting a value
         * on an entry changes the document.
         */
        public XmlString[] xgetParamArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(PARAM, targetList);
                XmlString[] result = new XmlString[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        public XmlString xgetParamArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(PARAM, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Counts Param children in the store each time it is called, so the result reflects
         * inserts and removals made since the last call.
         */
        public int sizeOfParamArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(PARAM);
            }
        }
        
        /**
         * Replaces all Param children with the given strings through arraySetterHelper, so
         * afterwards the number of Param children equals the array length.
         */
        public void setParamArray(String[] paramArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(paramArray, PARAM);
            }
        }
        
        /**
         * Only overwrites the text of an existing Param and does not grow the list; use addParam
         * or insertParam for that.
         */
        public void setParamArray(int i, String param) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(PARAM, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(param);
            }
        }
        
        public void xsetParamArray(XmlString[] paramArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(paramArray, PARAM);
            }
        }
        
        public void xsetParamArray(int i, XmlString param) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(PARAM, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(param);
            }
        }
        
        /**
         * Inserts at position i, then sets its text; with params a and b, inserting c at 1 gives
         * a, c, b.
         */
        public void insertParam(int i, String param) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().insert_element_user(PARAM, i);
                target.set(param);
            }
        }
        
        /**
         * Both steps run under the same lock, so other accessors using monitor() cannot observe
         * the new Param before its text is set.
         */
        public void addParam(String param) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().add_element_user(PARAM);
                target.set(param);
            }
        }
        
        /**
         * Later Param children shift down by one, so an index used before the removal refers to
         * the next entry afterwards.
         */
        public void removeParam(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(PARAM, i);
            }
        }
    }
}

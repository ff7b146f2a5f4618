/*
 * Maps a Formula document onto typed accessors over the XmlBeans store. The outer type finds,
 * replaces or appends the Formula root child, and FormulaImpl manages a repeated sequence of
 * Element children plus a single Orderby child. Every accessor locks monitor() and calls
 * check_orphaned() before touching get_store(), so all data lives in the XML tree. Indexed Element
 * accessors count only Element children, in document order.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import com.galrafen.iie.xsdclasses.elements.ElementDocument;
import com.galrafen.iie.xsdclasses.elements.FormulaDocument;
import com.galrafen.iie.xsdclasses.elements.OrderbyDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class FormulaDocumentImpl extends XmlComplexContentImpl implements FormulaDocument {
    
    private static final QName FORMULA = new QName("", "Formula");
    
    public FormulaDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Returns the first Formula child or null; extra ones added by addNewFormula are not reachable
     * here.
     */
    public Formula getFormula() {
        synchronized (monitor()) {
            check_orphaned();
            Formula target = null;
            target = (Formula)get_store().find_element_user(FORMULA, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Reuses the first Formula child or adds one, then copies the argument's content into it; the
     * argument is not attached.
     */
    public void setFormula(Formula formula) {
        synchronized (monitor()) {
            check_orphaned();
            Formula target = null;
            target = (Formula)get_store().find_element_user(FORMULA, 0);
            if (target == null) {
                target = (Formula)get_store().add_element_user(FORMULA);
            }
            target.set(formula);
        }
    }

    public Formula addNewFormula() {
        synchronized (monitor()) {
            check_orphaned();
            Formula target = null;
            target = (Formula)get_store().add_element_user(FORMULA);
            return target;
        }
    }

    public static class FormulaImpl extends XmlComplexContentImpl implements Formula {
        
        private static final QName ELEMENT = new QName("", "Element");
        private static final QName ORDERBY = new QName("", "Orderby");
        
        public FormulaImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Collects every Element child into a new array in document order; the array is a
         * snapshot, so resizing or reassigning it does not change the document, but each entry is
         * a live node. With no children the result is an empty array, not null.
         */
        public ElementDocument.Element[] getElementArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(ELEMENT, targetList);
                ElementDocument.Element[] result = new ElementDocument.Element[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Index i counts Element children only; with two present, i = 2 finds nothing and throws
         * IndexOutOfBoundsException.
         */
        public ElementDocument.Element getElementArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                ElementDocument.Element target = null;
                target = (ElementDocument.Element)get_store().find_element_user(ELEMENT, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        public int sizeOfElementArray() {
            synchronized (monitor()) {
                check_orphaned();
                return get_store().count_elements(ELEMENT);
            }
        }

        /**
         * Replaces the whole run of Element children with copies of the array entries through
         * arraySetterHelper; an empty array leaves no Element children.
         */
        public void setElementArray(ElementDocument.Element[] elementArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(elementArray, ELEMENT);
            }
        }

        /**
         * Overwrites the content at an existing position only and never appends, so a new last
         * entry needs addNewElement.
         */
        public void setElementArray(int i, ElementDocument.Element element) {
            synchronized (monitor()) {
                check_orphaned();
                ElementDocument.Element target = null;
                target = (ElementDocument.Element)get_store().find_element_user(ELEMENT, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(element);
            }
        }

        /**
         * Inserts an empty Element at position i among the Element children; with three present,
         * inserting at 1 moves the old entries 1 and 2 to positions 2 and 3.
         */
        public ElementDocument.Element insertNewElement(int i) {
            synchronized (monitor()) {
                check_orphaned();
                ElementDocument.Element target = null;
                target = (ElementDocument.Element)get_store().insert_element_user(ELEMENT, i);
                return target;
            }
        }

        public ElementDocument.Element addNewElement() {
            synchronized (monitor()) {
                check_orphaned();
                ElementDocument.Element target = null;
                target = (ElementDocument.Element)get_store().add_element_user(ELEMENT);
                return target;
            }
        }

        /**
         * Later Element children shift down by one, so indexes held from before the call no longer
         * point at the same nodes.
         */
        public void removeElement(int i) {
            synchronized (monitor()) {
                check_orphaned();
                get_store().remove_element(ELEMENT, i);
            }
        }

        /**
         * Returns the first Orderby child or null when there is none.
         */
        public OrderbyDocument.Orderby getOrderby() {
            synchronized (monitor()) {
                check_orphaned();
                OrderbyDocument.Orderby target = null;
                target = (OrderbyDocument.Orderby)get_store().find_element_user(ORDERBY, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Find-or-create for Orderby, then a copy of the argument's content into it.
         */
        public void setOrderby(OrderbyDocument.Orderby orderby) {
            synchronized (monitor()) {
                check_orphaned();
                OrderbyDocument.Orderby target = null;
                target = (OrderbyDocument.Orderby)get_store().find_element_user(ORDERBY, 0);
                if (target == null) {
                    target = (OrderbyDocument.Orderby)get_store().add_element_user(ORDERBY);
                }
                target.set(orderby);
            }
        }

        public OrderbyDocument.Orderby addNewOrderby() {
            synchronized (monitor()) {
                check_orphaned();
                OrderbyDocument.Orderby target = null;
                target = (OrderbyDocument.Orderby)get_store().add_element_user(ORDERBY);
                return target;
            }
        }
    }
}

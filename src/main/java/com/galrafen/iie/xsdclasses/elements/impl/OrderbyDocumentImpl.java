/*
 * Models an "Orderby" element that holds a list of text "Order" children. The outer class reaches
 * the "Orderby" child of its node, using the first occurrence for get and set and appending a new
 * one for addNewOrderby. The nested OrderbyImpl manages the ordered "Order" list inside that
 * element, by index or as a whole array. All methods in both classes lock monitor() and call
 * check_orphaned() before using get_store(). Indexes are zero-based positions among the "Order"
 * children only, and the indexed getters and setters throw IndexOutOfBoundsException for a
 * position that has no element.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.OrderbyDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**An XML Orderby(@).
 *
 * This is a complex type.
 */
public class OrderbyDocumentImpl extends XmlComplexContentImpl implements OrderbyDocument {
    public OrderbyDocumentImpl(SchemaType sType) {
        super(sType);
    }
    /**
     * Name of the child element, in no namespace.
     */
    private static final QName ORDERBY$0 =
            new QName("", "Orderby");

    /**
     * Gets the "Orderby" element
     */
    @Override
    public OrderbyDocument.Orderby getOrderby() {
        synchronized (monitor()) {
            check_orphaned();
            OrderbyDocument.Orderby target = null;
            target = (OrderbyDocument.Orderby) get_store().find_element_user(ORDERBY$0, 0);
            // Both branches return target, so the result is null exactly when no "Orderby" child
            // exists.
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "Orderby" element
     */
    @Override
    public void setOrderby(OrderbyDocument.Orderby orderby) {
        synchronized (monitor()) {
            check_orphaned();
            OrderbyDocument.Orderby target = null;
            target = (OrderbyDocument.Orderby) get_store().find_element_user(ORDERBY$0, 0);
            // Creates an element for setOrderby to write into when none exists, and later calls
            // reuse the first one.
            if (target == null) {
                target = (OrderbyDocument.Orderby) get_store().add_element_user(ORDERBY$0);
            }
            // set is called on the element held by this document, whether found or just added,
            // with the argument as its value.
            target.set(orderby);
        }
    }

    /**
     * Appends and returns a new empty "Orderby" element
     */
    @Override
    public OrderbyDocument.Orderby addNewOrderby() {
        synchronized (monitor()) {
            check_orphaned();
            OrderbyDocument.Orderby target = null;
            // Unlike setOrderby, this always appends, even when an "Orderby" child already exists,
            // so getOrderby keeps returning the first one and not the newly added one.
            target = (OrderbyDocument.Orderby) get_store().add_element_user(ORDERBY$0);
            return target;
        }
    }
    /**
     * An XML Orderby(@).
     *
     * This is a complex type.
     */
    public static class OrderbyImpl extends XmlComplexContentImpl implements OrderbyDocument.Orderby {
        /**
         * The XmlBeans type system builds this for the content type of an "Orderby" element.
         */
        public OrderbyImpl(SchemaType sType) {
            super(sType);
        }
        /**
         * Name of the "Order" children, in no namespace; it is a different key from the outer
         * class's ORDERBY$0, even though both end in $0.
         */
        private static final QName ORDER$0 =
                new QName("", "Order");

        /**
         * Gets array of all "Order" elements
         */
        @Override
        public String[] getOrderArray() {
            synchronized (monitor()) {
                check_orphaned();
                // find_all_element_users fills this list in document order, and the result array
                // is sized to match it, so no children give a zero-length array.
                List targetList = new ArrayList();
                get_store().find_all_element_users(ORDER$0, targetList);
                String[] result = new String[targetList.size()];
                for (int i = 0, len = targetList.size(); i < len; i++) {
                    // Each entry is read as text; for example, children "a" and "b" give {"a",
                    // "b"}.
                    result[i] =
                            ((SimpleValue) targetList.get(i)).stringValue();
                }
                return result;
            }
        }

        /**
         * Gets ith "Order" element
         */
        @Override
        public String getOrderArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(ORDER$0, i);
                // find_element_user returns null for an index past the end, for example i = 2 with
                // two children, and that case becomes IndexOutOfBoundsException instead of a null
                // result.
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) array of all "Order" elements
         */
        @Override
        public XmlString[] xgetOrderArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(ORDER$0, targetList);
                XmlString[] result = new XmlString[targetList.size()];
                // Copies the found elements into the presized array in document order.
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Gets (as xml) ith "Order" element
         */
        @Override
        public XmlString xgetOrderArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(ORDER$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        /**
         * Returns number of "Order" element
         */
        @Override
        public int sizeOfOrderArray() {
            synchronized (monitor()) {
                check_orphaned();
                // Counts only "Order" children, so this matches the length of getOrderArray's
                // result.
                return get_store().count_elements(ORDER$0);
            }
        }

        /**
         * Sets array of all "Order" element
         */
        @Override
        public void setOrderArray(String[] orderArray) {
            synchronized (monitor()) {
                check_orphaned();
                // arraySetterHelper makes the "Order" children match the given array one entry per
                // element, adding or removing elements so the count equals the array length.
                arraySetterHelper(orderArray, ORDER$0);
            }
        }

        /**
         * Sets ith "Order" element
         */
        @Override
        public void setOrderArray(int i, String order) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(ORDER$0, i);
                // Setting by index only overwrites an existing element; to grow the list, use
                // addOrder or insertOrder.
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(order);
            }
        }

        /**
         * Sets (as xml) array of all "Order" element
         */
        @Override
        public void xsetOrderArray(XmlString[] orderArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(orderArray, ORDER$0);
            }
        }

        /**
         * Sets (as xml) ith "Order" element
         */
        @Override
        public void xsetOrderArray(int i, XmlString order) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(ORDER$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(order);
            }
        }

        /**
         * Inserts the value as the ith "Order" element
         */
        @Override
        public void insertOrder(int i, String order) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // The new element takes position i and later ones move up; for example, for a, b,
                // c, insertOrder(1, "x") gives a, x, b, c.
                target = (XmlString) get_store().insert_element_user(ORDER$0, i);
                target.set(order);
            }
        }

        /**
         * Appends the value as the last "Order" element
         */
        @Override
        public void addOrder(String order) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Appends after the last "Order" child, so with two existing children the new
                // value lands at index 2.
                target = (XmlString) get_store().add_element_user(ORDER$0);
                target.set(order);
            }
        }

        /**
         * Removes the ith "Order" element
         */
        @Override
        public void removeOrder(int i) {
            synchronized (monitor()) {
                check_orphaned();
                // Later elements shift down by one, so indexes taken before this call no longer
                // point at the same values.
                get_store().remove_element(ORDER$0, i);
            }
        }
    }
}

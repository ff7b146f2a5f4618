/*
 * Wraps a document whose root is a DataIntegration element and, through the nested
 * DataIntegrationImpl, the list of Database children that root holds. The outer accessors find,
 * replace or add the root element looked up at position 0. The nested class offers indexed read,
 * replace, insert, add, remove and count over the Database elements, plus whole-array get and set.
 * Every operation runs under the store's monitor after an orphan check. The Database objects it
 * hands out are typed as DatabaseDocument.Database.
 */
package com.galrafen.iie.xsdclasses.dieproperties.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument;
import com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument;

/**
 * A document containing one DataIntegration(@) element.
 *
 * This is a complex type.
 */
public class DataIntegrationDocumentImpl extends XmlComplexContentImpl implements DataIntegrationDocument {

    /**
     * Every outer accessor uses this name to reach the root element.
     */
    private static final javax.xml.namespace.QName DATAINTEGRATION$0 = new javax.xml.namespace.QName("", "DataIntegration");

    public DataIntegrationDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "DataIntegration" element
     */
    public com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument.DataIntegration getDataIntegration() {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument.DataIntegration target = null;
            // Returns the root node bound into this document, so edits made through it change the
            // document. Null means the document has no DataIntegration element yet.
            target = (com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument.DataIntegration) get_store().find_element_user(DATAINTEGRATION$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "DataIntegration" element
     */
    public void setDataIntegration(com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument.DataIntegration dataIntegration) {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument.DataIntegration target = null;
            target = (com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument.DataIntegration) get_store().find_element_user(DATAINTEGRATION$0, 0);
            // Creating the root on first use lets set work on an empty document instead of failing
            // on a null target.
            if (target == null) {
                target = (com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument.DataIntegration) get_store().add_element_user(DATAINTEGRATION$0);
            }
            // set copies the argument's content into the root, so the caller's object is not
            // itself attached.
            target.set(dataIntegration);
        }
    }

    /**
     * Appends and returns a new empty "DataIntegration" element
     */
    public com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument.DataIntegration addNewDataIntegration() {
        synchronized (monitor()) {
            check_orphaned();
            com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument.DataIntegration target = null;
            // Adds without checking for an existing root. If one is already present,
            // getDataIntegration keeps returning the element at index 0.
            target = (com.galrafen.iie.xsdclasses.dieproperties.DataIntegrationDocument.DataIntegration) get_store().add_element_user(DATAINTEGRATION$0);
            return target;
        }
    }

    /**
     * An XML DataIntegration(@).
     *
     * This is a complex type.
     */
    public static class DataIntegrationImpl extends XmlComplexContentImpl implements DataIntegration {

        /**
         * Shared by every Database accessor below, which treat all children with this name as one
         * indexed list.
         */
        private static final javax.xml.namespace.QName DATABASE$0 = new javax.xml.namespace.QName("", "Database");

        public DataIntegrationImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Gets array of all "Database" elements
         */
        public DatabaseDocument.Database[] getDatabaseArray() {
            synchronized (monitor()) {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Collects every matching child into the list in the order the store reports them.
                get_store().find_all_element_users(DATABASE$0, targetList);
                // The array is sized to the count, so an element with no Database children yields
                // a zero-length array, not null. The array is new, but its entries are the stored
                // nodes.
                DatabaseDocument.Database[] result = new DatabaseDocument.Database[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Gets ith "Database" element
         */
        public DatabaseDocument.Database getDatabaseArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                DatabaseDocument.Database target = null;
                target = (DatabaseDocument.Database) get_store().find_element_user(DATABASE$0, i);
                // An index past the end finds nothing and is reported as IndexOutOfBoundsException
                // rather than null. For example, i = 2 fails when only two Database children
                // exist.
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        /**
         * Returns number of "Database" element
         */
        public int sizeOfDatabaseArray() {
            synchronized (monitor()) {
                check_orphaned();
                // Counts in the store instead of building an array, so this is cheaper than
                // getDatabaseArray().length.
                return get_store().count_elements(DATABASE$0);
            }
        }

        /**
         * Sets array of all "Database" element
         */
        public void setDatabaseArray(DatabaseDocument.Database[] databaseArray) {
            synchronized (monitor()) {
                check_orphaned();
                // arraySetterHelper makes the Database children match the given array in number
                // and content.
                arraySetterHelper(databaseArray, DATABASE$0);
            }
        }

        /**
         * Sets ith "Database" element
         */
        public void setDatabaseArray(int i, DatabaseDocument.Database database) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                DatabaseDocument.Database target = null;
                target = (DatabaseDocument.Database) get_store().find_element_user(DATABASE$0, i);
                // Unlike the single-element setters elsewhere, this one never creates a missing
                // element, so i must already be below sizeOfDatabaseArray().
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                // Copies the argument's content into the existing ith element, which keeps that
                // element's place in the list.
                target.set(database);
            }
        }

        /**
         * Inserts and returns a new empty value (as xml) as the ith "Database" element
         */
        public DatabaseDocument.Database insertNewDatabase(int i) {
            synchronized (monitor()) {
                check_orphaned();
                DatabaseDocument.Database target = null;
                // The new empty element takes index i and later ones shift up by one. For example,
                // with three children, i = 1 moves the old index 1 to index 2.
                target = (DatabaseDocument.Database) get_store().insert_element_user(DATABASE$0, i);
                return target;
            }
        }

        /**
         * Appends and returns a new empty value (as xml) as the last "Database" element
         */
        public DatabaseDocument.Database addNewDatabase() {
            synchronized (monitor()) {
                check_orphaned();
                DatabaseDocument.Database target = null;
                // Each call adds one more Database element, so sizeOfDatabaseArray grows by one.
                target = (DatabaseDocument.Database) get_store().add_element_user(DATABASE$0);
                return target;
            }
        }

        /**
         * Removes the ith "Database" element
         */
        public void removeDatabase(int i) {
            synchronized (monitor()) {
                check_orphaned();
                // Indexes of Database elements after i drop by one, so removing in a forward loop
                // skips the element that moves into i.
                get_store().remove_element(DATABASE$0, i);
            }
        }
    }
}

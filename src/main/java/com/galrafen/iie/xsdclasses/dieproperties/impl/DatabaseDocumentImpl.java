/*
 * Binds a document whose root is a Database element and, in DatabaseImpl, that element's contents:
 * six single-valued string children and a name attribute. The six children are DataBaseType,
 * DataBaseDriver, DataBaseName, ConnectionString, UserName and Password. The outer class finds,
 * replaces or adds the Database root. The inner class exposes each child and the attribute both as
 * a String and as an XmlString. Every accessor locks the store's monitor and checks the object is
 * still attached before touching the store. Getters return null for anything absent, and setters
 * create the child or attribute on first use, then overwrite it.
 */
package com.galrafen.iie.xsdclasses.dieproperties.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument;

/**
 * A document containing one Database(@) element.
 *
 * This is a complex type.
 */
public class DatabaseDocumentImpl extends XmlComplexContentImpl implements DatabaseDocument {

    /**
     * This root name is the same Database name that DataIntegrationDocumentImpl uses as its child
     * key.
     */
    private static final javax.xml.namespace.QName DATABASE$0 = new javax.xml.namespace.QName("", "Database");

    /**
     * The schema type goes to XmlComplexContentImpl, which supplies the store and monitor used by
     * every method here.
     */
    public DatabaseDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "Database" element
     */
    public com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument.Database getDatabase() {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument.Database target = null;
            // Returns the stored root node, not a copy, or null when the document has no Database
            // element.
            target = (com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument.Database) get_store().find_element_user(DATABASE$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "Database" element
     */
    public void setDatabase(com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument.Database database) {
        synchronized (monitor()) {
            check_orphaned();
            Object localObject = null;
            com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument.Database target = null;
            target = (com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument.Database) get_store().find_element_user(DATABASE$0, 0);
            // Creating the root when missing lets a fresh document be filled by a single set call.
            if (target == null) {
                target = (com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument.Database) get_store().add_element_user(DATABASE$0);
            }
            // The argument's content is copied into the root, and the caller's object stays
            // outside this document.
            target.set(database);
        }
    }

    /**
     * Appends and returns a new empty "Database" element
     */
    public com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument.Database addNewDatabase() {
        synchronized (monitor()) {
            check_orphaned();
            com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument.Database target = null;
            // Adds unconditionally, so on a document that already has a root, getDatabase still
            // answers with the one at index 0.
            target = (com.galrafen.iie.xsdclasses.dieproperties.DatabaseDocument.Database) get_store().add_element_user(DATABASE$0);
            return target;
        }
    }

    /**
     * An XML Database(@).
     *
     * This is a complex type.
     */
    public static class DatabaseImpl extends XmlComplexContentImpl implements Database {

        /**
         * DATABASETYPE$0 through PASSWORD$5 are the six child element keys. Each getter and setter
         * pair reads and writes only the child whose QName it passes to the store.
         */
        private static final javax.xml.namespace.QName DATABASETYPE$0 = new javax.xml.namespace.QName("", "DataBaseType");
        private static final javax.xml.namespace.QName DATABASEDRIVER$1 = new javax.xml.namespace.QName("", "DataBaseDriver");
        private static final javax.xml.namespace.QName DATABASENAME$2 = new javax.xml.namespace.QName("", "DataBaseName");
        private static final javax.xml.namespace.QName CONNECTIONSTRING$3 = new javax.xml.namespace.QName("", "ConnectionString");
        private static final javax.xml.namespace.QName USERNAME$4 = new javax.xml.namespace.QName("", "UserName");
        private static final javax.xml.namespace.QName PASSWORD$5 = new javax.xml.namespace.QName("", "Password");
        /**
         * Looked up with the attribute calls rather than the element calls, so it never matches a
         * child element called name.
         */
        private static final javax.xml.namespace.QName NAME$6 = new javax.xml.namespace.QName("", "name");

        /**
         * The constructor only forwards the schema type, and the inner object's state lives
         * entirely in the store.
         */
        public DatabaseImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Gets the "DataBaseType" element
         */
        public String getDataBaseType() {
            // The lock spans the find and the read, so another thread cannot replace the child
            // between the two steps.
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // Only the first DataBaseType child is read. The value returned is the element's
                // text as stringValue gives it.
                target = (XmlString) get_store().find_element_user(DATABASETYPE$0, 0);
                // A DataBaseType child that is present but holds no text is not reported as null
                // here. Null means the child is absent.
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "DataBaseType" element
         */
        public XmlString xgetDataBaseType() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // Gives the stored XmlString so callers can work with the node itself, or receive
                // null when the child is absent.
                target = (XmlString) get_store().find_element_user(DATABASETYPE$0, 0);
                return target;
            }
        }

        /**
         * Sets the "DataBaseType" element
         */
        public void setDataBaseType(String dataBaseType) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(DATABASETYPE$0, 0);
                // The child is added only when the lookup fails, so this is the one path that
                // grows the element's content.
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(DATABASETYPE$0);
                }
                // With an existing child, only its value is replaced and the element itself is
                // kept.
                target.set(dataBaseType);
            }
        }

        /**
         * Sets (as xml) the "DataBaseType" element
         */
        public void xsetDataBaseType(XmlString dataBaseType) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(DATABASETYPE$0, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(DATABASETYPE$0);
                }
                // set(XmlObject) copies the passed node's value, so later changes to the argument
                // do not reach this document.
                target.set(dataBaseType);
            }
        }

        /**
         * Gets the "DataBaseDriver" element
         */
        public String getDataBaseDriver() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // This lookup follows the same pattern as DataBaseType but uses the
                // DATABASEDRIVER$1 key, so the two values never mix.
                target = (XmlString) get_store().find_element_user(DATABASEDRIVER$1, 0);
                // Returning null here lets callers tell a missing driver apart from a present one.
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "DataBaseDriver" element
         */
        public XmlString xgetDataBaseDriver() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // A caller that edits this node changes the stored DataBaseDriver directly, with
                // no setter call needed.
                target = (XmlString) get_store().find_element_user(DATABASEDRIVER$1, 0);
                return target;
            }
        }

        /**
         * Sets the "DataBaseDriver" element
         */
        public void setDataBaseDriver(String dataBaseDriver) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(DATABASEDRIVER$1, 0);
                // Without this branch, target.set would throw a NullPointerException for a
                // Database that has no DataBaseDriver child.
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(DATABASEDRIVER$1);
                }
                target.set(dataBaseDriver);
            }
        }

        /**
         * Sets (as xml) the "DataBaseDriver" element
         */
        public void xsetDataBaseDriver(XmlString dataBaseDriver) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(DATABASEDRIVER$1, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(DATABASEDRIVER$1);
                }
                // Copies the value out of the argument node. A missing child was added just above,
                // so this line always has a target.
                target.set(dataBaseDriver);
            }
        }

        /**
         * Gets the "DataBaseName" element
         */
        public String getDataBaseName() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // Index 0 means a Database with two DataBaseName children reports only the first
                // one.
                target = (XmlString) get_store().find_element_user(DATABASENAME$2, 0);
                if (target == null) {
                    // For example, <Database><DataBaseName>x</DataBaseName></Database> yields "x",
                    // and a Database without that child yields null.
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "DataBaseName" element
         */
        public XmlString xgetDataBaseName() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // Skips stringValue and returns the typed node, or null.
                target = (XmlString) get_store().find_element_user(DATABASENAME$2, 0);
                return target;
            }
        }

        /**
         * Sets the "DataBaseName" element
         */
        public void setDataBaseName(String dataBaseName) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(DATABASENAME$2, 0);
                // The first call adds the child, and a second call finds it at index 0 and
                // overwrites it, so no duplicate appears.
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(DATABASENAME$2);
                }
                target.set(dataBaseName);
            }
        }

        /**
         * Sets (as xml) the "DataBaseName" element
         */
        public void xsetDataBaseName(XmlString dataBaseName) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(DATABASENAME$2, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(DATABASENAME$2);
                }
                // Same copy as the other xset methods, keyed on DATABASENAME$2.
                target.set(dataBaseName);
            }
        }

        /**
         * Gets the "ConnectionString" element
         */
        public String getConnectionString() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // Reads the child stored under the ConnectionString key. The text is returned
                // exactly as stringValue gives it, with no parsing here.
                target = (XmlString) get_store().find_element_user(CONNECTIONSTRING$3, 0);
                if (target == null) {
                    // Absent means null, so callers building a connection must check for it
                    // themselves.
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "ConnectionString" element
         */
        public XmlString xgetConnectionString() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // The node is returned, not copied, so later setConnectionString calls change what
                // this reference reads.
                target = (XmlString) get_store().find_element_user(CONNECTIONSTRING$3, 0);
                return target;
            }
        }

        /**
         * Sets the "ConnectionString" element
         */
        public void setConnectionString(String connectionString) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CONNECTIONSTRING$3, 0);
                // The child is created on demand and overwritten afterwards, which keeps a single
                // ConnectionString under this Database.
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(CONNECTIONSTRING$3);
                }
                target.set(connectionString);
            }
        }

        /**
         * Sets (as xml) the "ConnectionString" element
         */
        public void xsetConnectionString(XmlString connectionString) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CONNECTIONSTRING$3, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(CONNECTIONSTRING$3);
                }
                // Copies the argument's value, and the caller's XmlString stays independent of
                // this document.
                target.set(connectionString);
            }
        }

        /**
         * Gets the "UserName" element
         */
        public String getUserName() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // The UserName child is located by its own key, independent of the other five
                // children.
                target = (XmlString) get_store().find_element_user(USERNAME$4, 0);
                if (target == null) {
                    // Returns null for a Database without UserName rather than throwing.
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "UserName" element
         */
        public XmlString xgetUserName() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // Hands back the stored node, or null when UserName is missing.
                target = (XmlString) get_store().find_element_user(USERNAME$4, 0);
                return target;
            }
        }

        /**
         * Sets the "UserName" element
         */
        public void setUserName(String userName) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(USERNAME$4, 0);
                // The child is added only on the first write, and later writes replace its value.
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(USERNAME$4);
                }
                target.set(userName);
            }
        }

        /**
         * Sets (as xml) the "UserName" element
         */
        public void xsetUserName(XmlString userName) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(USERNAME$4, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(USERNAME$4);
                }
                // The value is copied from the given node, so the argument is not attached.
                target.set(userName);
            }
        }

        /**
         * Gets the "Password" element
         */
        public String getPassword() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // Reads only the first Password child and returns its stored text as is.
                target = (XmlString) get_store().find_element_user(PASSWORD$5, 0);
                if (target == null) {
                    // A Database with no Password child gives null here.
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "Password" element
         */
        public XmlString xgetPassword() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // Returns the stored node or null, and writes through it change the document.
                target = (XmlString) get_store().find_element_user(PASSWORD$5, 0);
                return target;
            }
        }

        /**
         * Sets the "Password" element
         */
        public void setPassword(String password) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(PASSWORD$5, 0);
                // The first set adds the Password child, and later sets overwrite its value.
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(PASSWORD$5);
                }
                target.set(password);
            }
        }

        /**
         * Sets (as xml) the "Password" element
         */
        public void xsetPassword(XmlString password) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(PASSWORD$5, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(PASSWORD$5);
                }
                // Copies the argument's value into the stored Password node.
                target.set(password);
            }
        }

        /**
         * Gets the "name" attribute
         */
        public String getName() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // Attributes are looked up by name alone with no index, because an element carries
                // at most one attribute of a given name.
                target = (XmlString) get_store().find_attribute_user(NAME$6);
                // A missing name attribute yields null. For example, <Database> without name="..."
                // gives null, while name="a" gives "a".
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "name" attribute
         */
        public XmlString xgetName() {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                // Returns the attribute's node or null, so callers can edit the attribute through
                // it.
                target = (XmlString) get_store().find_attribute_user(NAME$6);
                return target;
            }
        }

        /**
         * Sets the "name" attribute
         */
        public void setName(String name) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_attribute_user(NAME$6);
                // The attribute is created only when absent, so repeated calls rewrite the single
                // name attribute.
                if (target == null) {
                    target = (XmlString) get_store().add_attribute_user(NAME$6);
                }
                target.set(name);
            }
        }

        /**
         * Sets (as xml) the "name" attribute
         */
        public void xsetName(XmlString name) {
            synchronized (monitor()) {
                check_orphaned();
                Object localObject = null;
                XmlString target = null;
                target = (XmlString) get_store().find_attribute_user(NAME$6);
                if (target == null) {
                    target = (XmlString) get_store().add_attribute_user(NAME$6);
                }
                // Copies the given node's value into the name attribute, which was created just
                // above if it was missing.
                target.set(name);
            }
        }
    }
}

/*
 * Binds an XML document whose root child is an unqualified Element to typed Java accessors, on top
 * of the XmlBeans store of a schema-compiled type. The outer type only finds, replaces or appends
 * that root child. The nested ElementImpl reads and writes seven string child elements, the nested
 * Joins and Searches elements, and its name attribute. Every accessor takes the lock returned by
 * monitor(), calls check_orphaned() so that a node already detached from its tree fails before the
 * store is touched, and then works through get_store(), so all reads and writes go to the
 * underlying XML tree rather than to Java fields. Getters return null when the node is absent,
 * while setters create the node on first use and then copy the given value into it.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.ElementDocument;
import com.galrafen.iie.xsdclasses.elements.JoinsDocument;
import com.galrafen.iie.xsdclasses.elements.SearchesDocument;

import javax.xml.namespace.QName;

/**
 * Keeps no data in Java fields; the Element child lives in the XmlBeans store, so the accessors
 * below are views over the tree, not copies of it.
 */
public class ElementDocumentImpl extends XmlComplexContentImpl implements ElementDocument {
    
    /**
     * Empty namespace URI: the child must appear unqualified with the local name Element, matched
     * case-sensitively, so a namespaced or differently cased element would not be found.
     */
    private static final QName ELEMENT = new QName("", "Element");
    
    /**
     * Passes the schema type to the base class, which ties this wrapper to the content model it
     * exposes.
     */
    public ElementDocumentImpl(SchemaType sType) {
        super(sType);
    }


    /**
     * Looks up the first Element child (index 0). With none present the store returns null, which
     * is passed back unchanged, so callers must test for null before use. If several Element
     * children exist, for instance after repeated addNewElement calls, only the first is reachable
     * here.
     */
    public Element getElement() {
        synchronized (monitor()) {
            check_orphaned();
            Element target = null;
            // The cast relies on the store having built the child as an Element implementation
            // from the schema type; the result is a live node, so changes made through it go
            // straight into the document.
            target = (Element)get_store().find_element_user(ELEMENT, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Find-or-create: reuses the first Element child if there is one, otherwise adds a new one,
     * then copies the argument's content into it with set(). The argument itself is not inserted,
     * so later changes to it do not reach this document, while references obtained earlier from
     * getElement still point to the overwritten node.
     */
    public void setElement(Element Element) {
        synchronized (monitor()) {
            check_orphaned();
            Element target = null;
            target = (Element)get_store().find_element_user(ELEMENT, 0);
            if (target == null) {
                target = (Element)get_store().add_element_user(ELEMENT);
            }
            target.set(Element);
        }
    }

    /**
     * Always adds a fresh empty Element, even if one exists; with one child already present this
     * makes two, and getElement keeps returning the older one at index 0.
     */
    public Element addNewElement() {
        synchronized (monitor()) {
            check_orphaned();
            Element target = null;
            target = (Element)get_store().add_element_user(ELEMENT);
            return target;
        }
    }
    /**
     * An XML Element(@).
     *
     * This is a complex type.
     */
    public static class ElementImpl extends XmlComplexContentImpl implements Element {
        
        /**
         * All names use the empty namespace, and local names are case-sensitive, so the lowercase
         * column, columnDataType and name differ from the capitalised ones and must match the XML
         * exactly. NAME is used only with the attribute calls below, and every other constant only
         * with element calls.
         */
        private static final QName DATABASETYPE = new QName("", "DataBaseType");
        private static final QName DATABASE = new QName("", "Database");
        private static final QName USERNAME = new QName("", "UserName");
        private static final QName PASSWORD = new QName("", "Password");
        private static final QName TABLE = new QName("", "Table");
        private static final QName COLUMN = new QName("", "column");
        private static final QName COLUMNDATATYPE = new QName("", "columnDataType");
        /**
         * Joins and Searches are complex children typed by JoinsDocument.Joins and
         * SearchesDocument.Searches rather than plain strings, so they get get, set and addNew
         * accessors instead of string and XmlString pairs.
         */
        private static final QName JOINS = new QName("", "Joins");
        private static final QName SEARCHES = new QName("", "Searches");
        private static final QName NAME = new QName("", "name");
        
        public ElementImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Reads the text of the first DataBaseType child and returns null when that child is
         * missing, which callers can tell apart from a present but empty element whose text is an
         * empty string.
         */
        public String getDataBaseType() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(DATABASETYPE, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Returns the typed XmlString node itself, or null when absent; unlike the String getter
         * it hands back the node, so callers can inspect or modify it in place and the change
         * lands in the document.
         */
        public XmlString xgetDataBaseType() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(DATABASETYPE, 0);
                return target;
            }
        }

        /**
         * Find-or-create: the first call adds a DataBaseType child, and later calls overwrite the
         * text of that same first child instead of adding another.
         */
        public void setDataBaseType(String DataBaseType) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(DATABASETYPE, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(DATABASETYPE);
                }
                target.set(DataBaseType);
            }
        }

        /**
         * Same find-or-create as setDataBaseType, but copies the value of the given XmlString
         * node; the argument node is not attached to this document.
         */
        public void xsetDataBaseType(XmlString DataBaseType) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(DATABASETYPE, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(DATABASETYPE);
                }
                target.set(DataBaseType);
            }
        }

        /**
         * Reads Database, a separate child from DataBaseType despite the similar name; only the
         * first Database child is read, and null means it is absent.
         */
        public String getDatabase() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(DATABASE, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gives the live Database node or null, without converting it to text.
         */
        public XmlString xgetDatabase() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(DATABASE, 0);
                return target;
            }
        }

        /**
         * Calling this twice with different values leaves one Database child holding the second
         * value, since the second call finds the child created by the first.
         */
        public void setDatabase(String Database) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(DATABASE, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(DATABASE);
                }
                target.set(Database);
            }
        }

        /**
         * Copies the value held by the given XmlString into the first Database child, creating
         * that child when it is missing.
         */
        public void xsetDatabase(XmlString Database) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(DATABASE, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(DATABASE);
                }
                target.set(Database);
            }
        }

        /**
         * Null when no UserName child exists; a stored value is returned as its text, with no
         * trimming or conversion done here.
         */
        public String getUserName() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(USERNAME, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Returns the UserName node itself so its value can be changed in place, or null when it
         * is absent.
         */
        public XmlString xgetUserName() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(USERNAME, 0);
                return target;
            }
        }

        /**
         * Creates the UserName child on first use, then replaces its text; repeated calls keep a
         * single child.
         */
        public void setUserName(String UserName) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(USERNAME, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(USERNAME);
                }
                target.set(UserName);
            }
        }

        public void xsetUserName(XmlString UserName) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(USERNAME, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(USERNAME);
                }
                target.set(UserName);
            }
        }

        /**
         * Returns the text of the first Password child as stored, or null when the child is
         * absent.
         */
        public String getPassword() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(PASSWORD, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        public XmlString xgetPassword() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(PASSWORD, 0);
                return target;
            }
        }

        /**
         * Creates the Password child on first use, then replaces its text; the value becomes part
         * of the XML tree like any other child.
         */
        public void setPassword(String Password) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(PASSWORD, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(PASSWORD);
                }
                target.set(Password);
            }
        }

        public void xsetPassword(XmlString Password) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(PASSWORD, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(PASSWORD);
                }
                target.set(Password);
            }
        }

        /**
         * Reads the first Table child's text, or null when no Table child is present.
         */
        public String getTable() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(TABLE, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        public XmlString xgetTable() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(TABLE, 0);
                return target;
            }
        }

        /**
         * Find-or-create for Table: one child is kept and its text replaced on each call.
         */
        public void setTable(String Table) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(TABLE, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(TABLE);
                }
                target.set(Table);
            }
        }

        public void xsetTable(XmlString Table) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(TABLE, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(TABLE);
                }
                target.set(Table);
            }
        }

        /**
         * The lookup uses the lowercase local name column, so a child spelled Column would not be
         * found and null would come back.
         */
        public String getColumn() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(COLUMN, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        public XmlString xgetColumn() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(COLUMN, 0);
                return target;
            }
        }

        /**
         * Adds a lowercase column child if missing, then replaces its text.
         */
        public void setColumn(String column) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(COLUMN, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(COLUMN);
                }
                target.set(column);
            }
        }

        public void xsetColumn(XmlString column) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(COLUMN, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(COLUMN);
                }
                target.set(column);
            }
        }

        /**
         * Reads columnDataType, again with a lowercase first letter, returning null when that
         * child is absent.
         */
        public String getColumnDataType() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(COLUMNDATATYPE, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        public XmlString xgetColumnDataType() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(COLUMNDATATYPE, 0);
                return target;
            }
        }

        /**
         * Creates the columnDataType child on first use and overwrites its text afterwards.
         */
        public void setColumnDataType(String columnDataType) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(COLUMNDATATYPE, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(COLUMNDATATYPE);
                }
                target.set(columnDataType);
            }
        }

        public void xsetColumnDataType(XmlString columnDataType) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(COLUMNDATATYPE, 0);
                if (target == null) {
                    target = (XmlString)get_store().add_element_user(COLUMNDATATYPE);
                }
                target.set(columnDataType);
            }
        }

        /**
         * Returns the live Joins child, or null; edits through the returned object, such as adding
         * Param entries, change this document directly.
         */
        public JoinsDocument.Joins getJoins() {
            synchronized (monitor()) {
                check_orphaned();
                JoinsDocument.Joins target = null;
                target = (JoinsDocument.Joins)get_store().find_element_user(JOINS, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Copies the whole content of the given Joins, including its Param children, into the
         * first Joins child, creating it when absent; the argument stays detached from this
         * document.
         */
        public void setJoins(JoinsDocument.Joins joins) {
            synchronized (monitor()) {
                check_orphaned();
                JoinsDocument.Joins target = null;
                target = (JoinsDocument.Joins)get_store().find_element_user(JOINS, 0);
                if (target == null) {
                    target = (JoinsDocument.Joins)get_store().add_element_user(JOINS);
                }
                target.set(joins);
            }
        }

        /**
         * Adds a new empty Joins child regardless of existing ones, so getJoins and setJoins still
         * address the first one.
         */
        public JoinsDocument.Joins addNewJoins() {
            synchronized (monitor()) {
                check_orphaned();
                JoinsDocument.Joins target = null;
                target = (JoinsDocument.Joins)get_store().add_element_user(JOINS);
                return target;
            }
        }

        /**
         * Returns the first Searches child as a live node, or null when there is none.
         */
        public SearchesDocument.Searches getSearches() {
            synchronized (monitor()) {
                check_orphaned();
                SearchesDocument.Searches target = null;
                target = (SearchesDocument.Searches)get_store().find_element_user(SEARCHES, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Find-or-create for Searches, followed by a copy of the argument's full content into that
         * child.
         */
        public void setSearches(SearchesDocument.Searches searches) {
            synchronized (monitor()) {
                check_orphaned();
                SearchesDocument.Searches target = null;
                target = (SearchesDocument.Searches)get_store().find_element_user(SEARCHES, 0);
                if (target == null) {
                    target = (SearchesDocument.Searches)get_store().add_element_user(SEARCHES);
                }
                target.set(searches);
            }
        }

        /**
         * Adds another empty Searches child even if one exists; only index 0 is seen by
         * getSearches.
         */
        public SearchesDocument.Searches addNewSearches() {
            synchronized (monitor()) {
                check_orphaned();
                SearchesDocument.Searches target = null;
                target = (SearchesDocument.Searches)get_store().add_element_user(SEARCHES);
                return target;
            }
        }

        /**
         * Reads the unqualified name attribute, not a child element; null when the attribute is
         * missing.
         */
        public String getName() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_attribute_user(NAME);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Returns the attribute as an XmlString node, or null when the element has no name
         * attribute.
         */
        public XmlString xgetName() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_attribute_user(NAME);
                return target;
            }
        }

        /**
         * Adds the attribute only when missing, then sets its value; an XML element carries at
         * most one attribute of a given name, so repeated calls update it rather than duplicate
         * it.
         */
        public void setName(String Name) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_attribute_user(NAME);
                if (target == null) {
                    target = (XmlString)get_store().add_attribute_user(NAME);
                }
                target.set(Name);
            }
        }

        /**
         * Copies the value of the given XmlString into the name attribute, adding the attribute
         * first when it is absent.
         */
        public void xsetName(XmlString Name) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_attribute_user(NAME);
                if (target == null) {
                    target = (XmlString)get_store().add_attribute_user(NAME);
                }
                target.set(Name);
            }
        }
    }
}

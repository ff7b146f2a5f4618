/*
 * Binds a document holding one Search element, and that element's six text children, to the
 * XMLBeans value store. SearchDocumentImpl reaches the Search child through its store. SearchImpl,
 * nested inside it, reads and writes Param, Condition, Data, Optional, ParamFormat and DataType
 * either as Java strings or as XmlString nodes. Each accessor takes the monitor() lock and calls
 * check_orphaned() before it touches get_store(), so reads and writes on one tree do not
 * interleave. Getters return null when a child is absent; setters create the child on the first
 * write and then copy the value in.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.SearchDocument;

import javax.xml.namespace.QName;

/**
 * An XML document type.
 * Localname: Search
 * Namespace: 
 * Java type: com.galrafen.iie.xsdclasses.elements.SearchDocument
 */
public class SearchDocumentImpl extends XmlComplexContentImpl implements SearchDocument {
    /**
     * Names the Search child with an empty namespace URI, so it matches only an unqualified Search
     * element; the lookup, set and append methods below all key on this name.
     */
    private static final QName SEARCH_QNAME = new QName("", "Search");

    /**
     * Receives the schema type this instance stands for and hands it to the base class; no
     * per-instance state is kept beyond what the base class holds.
     */
    public SearchDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "Search" element
     */
    public Search getSearch() {
        // Holding monitor() makes the lookup atomic with respect to other accessors on the same
        // store; check_orphaned() then rejects use of an object that is no longer attached to its
        // tree.
        synchronized (monitor()) {
            check_orphaned();
            Search target = null;
            // Index 0 selects the first Search child; if the document holds several, the rest are
            // not visible through this getter.
            target = (Search) get_store().find_element_user(SEARCH_QNAME, 0);
            // A missing child yields null rather than an exception, so callers must test the
            // result before using it.
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "Search" element
     */
    public void setSearch(Search search) {
        synchronized (monitor()) {
            check_orphaned();
            Search target = null;
            // Reusing the existing first Search child means repeated calls overwrite one element
            // instead of appending more.
            target = (Search) get_store().find_element_user(SEARCH_QNAME, 0);
            if (target == null) {
                // An empty Search element is appended only on the first write, when the lookup
                // found nothing.
                target = (Search) get_store().add_element_user(SEARCH_QNAME);
            }
            // set copies the content of the given Search into the stored child; the argument
            // itself is not placed in the tree, so later changes to it are not reflected here.
            target.set(search);
        }
    }

    /**
     * Appends and returns a new empty "Search" element
     */
    public Search addNewSearch() {
        synchronized (monitor()) {
            check_orphaned();
            Search target = null;
            // Unlike setSearch, this never looks for an existing child: each call appends another
            // Search element, and getSearch and setSearch still act only on the first one at index
            // 0.
            target = (Search) get_store().add_element_user(SEARCH_QNAME);
            return target;
        }
    }
    /**
     * The "Search" element.
     *
     * This is a complex type.
     */
    public static class SearchImpl extends XmlComplexContentImpl implements SearchDocument.Search {
        /**
         * Each QName below uses the empty namespace to match the unqualified children of Search;
         * every getter and setter for a field keys on exactly one of these names.
         */
        private static final QName PARAM_QNAME = new QName("", "Param");
        private static final QName CONDITION_QNAME = new QName("", "Condition");
        private static final QName DATA_QNAME = new QName("", "Data");
        private static final QName OPTIONAL_QNAME = new QName("", "Optional");
        private static final QName PARAMFORMAT_QNAME = new QName("", "ParamFormat");
        private static final QName DATATYPE_QNAME = new QName("", "DataType");

        public SearchImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Gets the "Param" element
         */
        public String getParam() {
            // The existence test and the read happen under one lock, so the element cannot be
            // removed between the null check and stringValue().
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // The null check that follows separates an absent Param from a present one; only a
                // present element has its text read.
                target = (XmlString) get_store().find_element_user(PARAM_QNAME, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "Param" element
         */
        public XmlString xgetParam() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Returns the XmlString node held in the tree rather than its text, so null means
                // absent and changes made through the returned object alter this document.
                target = (XmlString) get_store().find_element_user(PARAM_QNAME, 0);
                return target;
            }
        }

        /**
         * Sets the "Param" element
         */
        public void setParam(String param) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Finding before adding keeps setParam from appending a second Param: the first
                // call creates the element, later calls overwrite its text.
                target = (XmlString) get_store().find_element_user(PARAM_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(PARAM_QNAME);
                }
                // The Java string becomes the element's text content through XmlString's set.
                target.set(param);
            }
        }

        /**
         * Sets (as xml) the "Param" element
         */
        public void xsetParam(XmlString param) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Same find-or-create path as setParam, but the value comes from another XmlString
                // and is copied in by set, so the passed object stays separate from this tree.
                target = (XmlString) get_store().find_element_user(PARAM_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(PARAM_QNAME);
                }
                target.set(param);
            }
        }

        /**
         * Gets the "Condition" element
         */
        public String getCondition() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Condition follows the Param pattern exactly: an absent element returns null, a
                // present one returns its text.
                target = (XmlString) get_store().find_element_user(CONDITION_QNAME, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "Condition" element
         */
        public XmlString xgetCondition() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CONDITION_QNAME, 0);
                return target;
            }
        }

        /**
         * Sets the "Condition" element
         */
        public void setCondition(String condition) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CONDITION_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(CONDITION_QNAME);
                }
                target.set(condition);
            }
        }

        /**
         * Sets (as xml) the "Condition" element
         */
        public void xsetCondition(XmlString condition) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CONDITION_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(CONDITION_QNAME);
                }
                target.set(condition);
            }
        }

        /**
         * Gets the "Data" element
         */
        public String getData() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Example: with a Data child whose text is x, getData returns "x"; with no Data
                // child it returns null.
                target = (XmlString) get_store().find_element_user(DATA_QNAME, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "Data" element
         */
        public XmlString xgetData() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Returns null, not an empty XmlString, when Data is absent, so callers that call
                // methods on the result need a check first.
                target = (XmlString) get_store().find_element_user(DATA_QNAME, 0);
                return target;
            }
        }

        /**
         * Sets the "Data" element
         */
        public void setData(String data) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(DATA_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(DATA_QNAME);
                }
                target.set(data);
            }
        }

        /**
         * Sets (as xml) the "Data" element
         */
        public void xsetData(XmlString data) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(DATA_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(DATA_QNAME);
                }
                target.set(data);
            }
        }

        /**
         * Gets the "Optional" element
         */
        public String getOptional() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // No default is substituted when Optional is missing; the result is simply null,
                // the same as for every other field.
                target = (XmlString) get_store().find_element_user(OPTIONAL_QNAME, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "Optional" element
         */
        public XmlString xgetOptional() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(OPTIONAL_QNAME, 0);
                return target;
            }
        }

        /**
         * Sets the "Optional" element
         */
        public void setOptional(String optional) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(OPTIONAL_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(OPTIONAL_QNAME);
                }
                target.set(optional);
            }
        }

        /**
         * Sets (as xml) the "Optional" element
         */
        public void xsetOptional(XmlString optional) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(OPTIONAL_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(OPTIONAL_QNAME);
                }
                target.set(optional);
            }
        }

        /**
         * Gets the "ParamFormat" element
         */
        public String getParamFormat() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // ParamFormat is returned as raw text; nothing here parses or checks its content.
                target = (XmlString) get_store().find_element_user(PARAMFORMAT_QNAME, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "ParamFormat" element
         */
        public XmlString xgetParamFormat() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(PARAMFORMAT_QNAME, 0);
                return target;
            }
        }

        /**
         * Sets the "ParamFormat" element
         */
        public void setParamFormat(String paramFormat) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(PARAMFORMAT_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(PARAMFORMAT_QNAME);
                }
                target.set(paramFormat);
            }
        }

        /**
         * Sets (as xml) the "ParamFormat" element
         */
        public void xsetParamFormat(XmlString paramFormat) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(PARAMFORMAT_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(PARAMFORMAT_QNAME);
                }
                target.set(paramFormat);
            }
        }

        /**
         * Gets the "DataType" element
         */
        public String getDataType() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // DataType is likewise returned as plain text, with no mapping to any Java type.
                target = (XmlString) get_store().find_element_user(DATATYPE_QNAME, 0);
                if (target == null) {
                    return null;
                }
                return target.stringValue();
            }
        }

        /**
         * Gets (as xml) the "DataType" element
         */
        public XmlString xgetDataType() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(DATATYPE_QNAME, 0);
                return target;
            }
        }

        /**
         * Sets the "DataType" element
         */
        public void setDataType(String dataType) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(DATATYPE_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(DATATYPE_QNAME);
                }
                target.set(dataType);
            }
        }

        /**
         * Sets (as xml) the "DataType" element
         */
        public void xsetDataType(XmlString dataType) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(DATATYPE_QNAME, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(DATATYPE_QNAME);
                }
                // Like the other eleven setters in SearchImpl, this runs the lookup, the optional
                // add and the set under one lock, so no other accessor can observe the newly added
                // but still empty DataType.
                target.set(dataType);
            }
        }
    }
}

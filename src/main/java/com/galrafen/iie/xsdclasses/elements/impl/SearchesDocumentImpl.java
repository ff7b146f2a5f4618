/*
 * Binds a document whose single Searches element holds a repeating list of Search elements to the
 * XMLBeans store. SearchesDocumentImpl gets, sets or appends the Searches child, and SearchesImpl
 * exposes its Search children as an indexed list: read all or one, count, replace all or one,
 * insert, append and remove. Each call locks monitor() and runs check_orphaned() before using
 * get_store(), and the index-based calls address the Search children in document order.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import com.galrafen.iie.xsdclasses.elements.SearchDocument;
import com.galrafen.iie.xsdclasses.elements.SearchesDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * An XML document type.
 * Localname: Searches
 * Namespace: 
 * Java type: com.galrafen.iie.xsdclasses.elements.SearchesDocument
 */
public class SearchesDocumentImpl extends XmlComplexContentImpl implements SearchesDocument {
    private static final QName SEARCHES_QNAME = new QName("", "Searches");

    public SearchesDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "Searches" element
     */
    public Searches getSearches() {
        synchronized (monitor()) {
            check_orphaned();
            Searches target = null;
            // Only the first Searches child is read; null means the document has none yet.
            target = (Searches) get_store().find_element_user(SEARCHES_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "Searches" element
     */
    public void setSearches(Searches searches) {
        synchronized (monitor()) {
            check_orphaned();
            Searches target = null;
            // Find-or-create: set then copies the given Searches, including its Search list, into
            // the existing or newly added child.
            target = (Searches) get_store().find_element_user(SEARCHES_QNAME, 0);
            if (target == null) {
                target = (Searches) get_store().add_element_user(SEARCHES_QNAME);
            }
            target.set(searches);
        }
    }

    /**
     * Appends and returns a new empty "Searches" element
     */
    public Searches addNewSearches() {
        synchronized (monitor()) {
            check_orphaned();
            Searches target = null;
            // Appends unconditionally, so a second call adds another Searches element that
            // getSearches will not return.
            target = (Searches) get_store().add_element_user(SEARCHES_QNAME);
            return target;
        }
    }
    /**
     * The "Searches" element.
     *
     * This is a complex type.
     */
    public static class SearchesImpl extends XmlComplexContentImpl implements SearchesDocument.Searches {
        private static final QName SEARCH_QNAME = new QName("", "Search");

        public SearchesImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Gets array of all "Search" elements
         */
        public SearchDocument.Search[] getSearchArray() {
            synchronized (monitor()) {
                check_orphaned();
                // The store fills the raw list in document order, and it is then copied into a
                // typed array; with no Search children the result is a zero-length array, not
                // null.
                List targetList = new ArrayList();
                get_store().find_all_element_users(SEARCH_QNAME, targetList);
                SearchDocument.Search[] result = new SearchDocument.Search[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Gets nth "Search" element
         */
        public SearchDocument.Search getSearchArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                SearchDocument.Search target = null;
                // Example: with three Search children, i of 0, 1 or 2 returns that element, while
                // 3 finds nothing and is reported as IndexOutOfBoundsException.
                target = (SearchDocument.Search) get_store().find_element_user(SEARCH_QNAME, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        /**
         * Returns number of "Search" element
         */
        public int sizeOfSearchArray() {
            synchronized (monitor()) {
                check_orphaned();
                // Counts without building an array, so it is the cheaper way to bound a loop over
                // getSearchArray(int).
                return get_store().count_elements(SEARCH_QNAME);
            }
        }

        /**
         * Sets array of all "Search" element
         */
        public void setSearchArray(SearchDocument.Search[] searchArray) {
            synchronized (monitor()) {
                check_orphaned();
                // arraySetterHelper makes the Search children match the array one for one, adding
                // or removing elements as needed, so an empty array leaves no Search child.
                arraySetterHelper(searchArray, SEARCH_QNAME);
            }
        }

        /**
         * Sets nth "Search" element
         */
        public void setSearchArray(int i, SearchDocument.Search search) {
            synchronized (monitor()) {
                check_orphaned();
                SearchDocument.Search target = null;
                // Unlike the single-element setters, an index with no element is not filled in:
                // the list never grows here, and the call throws instead.
                target = (SearchDocument.Search) get_store().find_element_user(SEARCH_QNAME, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(search);
            }
        }

        /**
         * Inserts and returns a new empty value (as xml) as the ith "Search" element
         */
        public SearchDocument.Search insertNewSearch(int i) {
            synchronized (monitor()) {
                check_orphaned();
                SearchDocument.Search target = null;
                // Example: inserting at 1 among children A, B, C gives A, new, B, C; the new
                // element starts empty and is returned for the caller to fill.
                target = (SearchDocument.Search) get_store().insert_element_user(SEARCH_QNAME, i);
                return target;
            }
        }

        /**
         * Appends and returns a new empty value (as xml) as the last "Search" element
         */
        public SearchDocument.Search addNewSearch() {
            synchronized (monitor()) {
                check_orphaned();
                SearchDocument.Search target = null;
                // The new empty element lands after the last Search child, at index
                // sizeOfSearchArray() - 1 once the call returns.
                target = (SearchDocument.Search) get_store().add_element_user(SEARCH_QNAME);
                return target;
            }
        }

        /**
         * Removes the ith "Search" element
         */
        public void removeSearch(int i) {
            synchronized (monitor()) {
                check_orphaned();
                // Removing shifts later Search children down by one index, so a loop that removes
                // by index should run from the end.
                get_store().remove_element(SEARCH_QNAME, i);
            }
        }
    }
}

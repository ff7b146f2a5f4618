package com.galrafen.iie.xsdclasses.elements;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

import java.io.IOException;

import schema.system.sA7485313F4F047539E4D00FE04B8E507.TypeSystemHolder;

import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * A document containing one "searches" element.
 */
public interface SearchesDocument extends XmlObject {

    /**
     * The schema type of this document.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("searches8befdoctype");

    /**
     * Gets the "searches" element.
     */
    SearchesDocument.Searches getSearches();

    /**
     * Sets the "searches" element.
     */
    void setSearches(SearchesDocument.Searches searches);

    /**
     * Appends and returns a new empty "searches" element.
     */
    SearchesDocument.Searches addNewSearches();

    /**
     * The "searches" element.
     */
    public interface Searches extends XmlObject {

        /**
         * The schema type of this element.
         */
        public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("searches67adelemtype");

        /**
         * Gets array of all "search" elements.
         */
        SearchDocument.Search[] getSearchArray();

        /**
         * Gets ith "search" element.
         */
        SearchDocument.Search getSearchArray(int i);

        /**
         * Returns number of "search" element.
         */
        int sizeOfSearchArray();

        /**
         * Sets array of all "search" element.
         */
        void setSearchArray(SearchDocument.Search[] search);

        /**
         * Sets ith "search" element.
         */
        void setSearchArray(int i, SearchDocument.Search search);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "search" element.
         */
        SearchDocument.Search insertNewSearch(int i);

        /**
         * Appends and returns a new empty "search" element.
         */
        SearchDocument.Search addNewSearch();

        /**
         * Removes the ith "search" element.
         */
        void removeSearch(int i);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {

            /**
             * Creates a standalone Searches element with no search children, so sizeOfSearchArray
             * starts at zero. This factory has no parse methods, so parsed input comes through
             * SearchesDocument.
             */
            public static SearchesDocument.Searches newInstance() {
                return (SearchesDocument.Searches) XmlBeans.getContextTypeLoader().newInstance(SearchesDocument.Searches.type, null);
            }

            /**
             * As the no-argument form, but with the given options. Null falls back to defaults.
             */
            public static SearchesDocument.Searches newInstance(XmlOptions options) {
                return (SearchesDocument.Searches) XmlBeans.getContextTypeLoader().newInstance(SearchesDocument.Searches.type, options);
            }

            /**
             * Private so this static-only holder cannot be instantiated.
             */
            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {

        /**
         * Creates an empty SearchesDocument via the thread's context type loader. The searches
         * element must then be added with addNewSearches or setSearches.
         */
        public static SearchesDocument newInstance() {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().newInstance(SearchesDocument.type, null);
        }

        /**
         * Caller options are applied at creation. Null matches the no-argument overload.
         */
        public static SearchesDocument newInstance(XmlOptions options) {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().newInstance(SearchesDocument.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static SearchesDocument parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the text as SearchesDocument.type. Malformed input or a mismatched root
            // element raises XmlException.
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, SearchesDocument.type, null);
        }

        public static SearchesDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, SearchesDocument.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static SearchesDocument parse(java.io.File file) throws XmlException, IOException {
            // Reading the file may fail with IOException, separately from content errors reported
            // as XmlException.
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(file, SearchesDocument.type, null);
        }

        public static SearchesDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(file, SearchesDocument.type, options);
        }

        /**
         * The loader opens the URL itself, so fetch failures arrive as IOException.
         */
        public static SearchesDocument parse(java.net.URL u) throws XmlException, IOException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(u, SearchesDocument.type, null);
        }

        public static SearchesDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(u, SearchesDocument.type, options);
        }

        /**
         * IOException here comes from reading the given stream.
         */
        public static SearchesDocument parse(java.io.InputStream is) throws XmlException, IOException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(is, SearchesDocument.type, null);
        }

        public static SearchesDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(is, SearchesDocument.type, options);
        }

        public static SearchesDocument parse(java.io.Reader r) throws XmlException, IOException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(r, SearchesDocument.type, null);
        }

        public static SearchesDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(r, SearchesDocument.type, options);
        }

        /**
         * Starts from an existing DOM node, so only XmlException is possible.
         */
        public static SearchesDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(node, SearchesDocument.type, null);
        }

        public static SearchesDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(node, SearchesDocument.type, options);
        }

        /**
         * Reads WebLogic XML events. Stream-level faults come back as XMLStreamException.
         */
        public static SearchesDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(xis, SearchesDocument.type, null);
        }

        public static SearchesDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (SearchesDocument) XmlBeans.getContextTypeLoader().parse(xis, SearchesDocument.type, options);
        }

        /**
         * Wraps the stream so that events passing through are validated against
         * SearchesDocument.type. Nothing is parsed into a document.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SearchesDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SearchesDocument.type, options);
        }

        /**
         * Private constructor keeps the factory static-only.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}

package com.galrafen.iie.xsdclasses.elements;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

import java.io.IOException;

import schema.system.sA7485313F4F047539E4D00FE04B8E507.TypeSystemHolder;

import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * A document containing one "search" element.
 */
public interface SearchDocument extends XmlObject {

    /**
     * The schema type of this document.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("search5b81doctype");

    /**
     * Gets the "search" element.
     */
    SearchDocument.Search getSearch();

    /**
     * Sets the "search" element.
     */
    void setSearch(SearchDocument.Search search);

    /**
     * Appends and returns a new empty "search" element.
     */
    SearchDocument.Search addNewSearch();

    /**
     * The "search" element.
     */
    public interface Search extends XmlObject {

        /**
         * The schema type of this element.
         */
        public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("searche3adelemtype");

        /**
         * Gets the "param" value.
         */
        java.lang.String getParam();

        /**
         * Gets (as xml) the "param" value.
         */
        XmlString xgetParam();

        /**
         * Sets the "param" value.
         */
        void setParam(java.lang.String param);

        /**
         * Sets (as xml) the "param" value.
         */
        void xsetParam(XmlString param);

        /**
         * Gets the "condition" value.
         */
        java.lang.String getCondition();

        /**
         * Gets (as xml) the "condition" value.
         */
        XmlString xgetCondition();

        /**
         * Sets the "condition" value.
         */
        void setCondition(java.lang.String condition);

        /**
         * Sets (as xml) the "condition" value.
         */
        void xsetCondition(XmlString condition);

        /**
         * Gets the "data" value.
         */
        java.lang.String getData();

        /**
         * Gets (as xml) the "data" value.
         */
        XmlString xgetData();

        /**
         * Sets the "data" value.
         */
        void setData(java.lang.String data);

        /**
         * Sets (as xml) the "data" value.
         */
        void xsetData(XmlString data);

        /**
         * Gets the "optional" value.
         */
        java.lang.String getOptional();

        /**
         * Gets (as xml) the "optional" value.
         */
        XmlString xgetOptional();

        /**
         * Sets the "optional" value.
         */
        void setOptional(java.lang.String optional);

        /**
         * Sets (as xml) the "optional" value.
         */
        void xsetOptional(XmlString optional);

        /**
         * Gets the "paramFormat" value.
         */
        java.lang.String getParamFormat();

        /**
         * Gets (as xml) the "paramFormat" value.
         */
        XmlString xgetParamFormat();

        /**
         * Sets the "paramFormat" value.
         */
        void setParamFormat(java.lang.String paramFormat);

        /**
         * Sets (as xml) the "paramFormat" value.
         */
        void xsetParamFormat(XmlString paramFormat);

        /**
         * Gets the "dataType" value.
         */
        java.lang.String getDataType();

        /**
         * Gets (as xml) the "dataType" value.
         */
        XmlString xgetDataType();

        /**
         * Sets the "dataType" value.
         */
        void setDataType(java.lang.String dataType);

        /**
         * Sets (as xml) the "dataType" value.
         */
        void xsetDataType(XmlString dataType);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {

            /**
             * This element-level factory only creates empty Search values and has no parse
             * methods. A search read from XML therefore comes from parsing a SearchDocument and
             * calling getSearch.
             */
            public static SearchDocument.Search newInstance() {
                return (SearchDocument.Search) XmlBeans.getContextTypeLoader().newInstance(SearchDocument.Search.type, null);
            }

            /**
             * Options take effect at creation time. Null behaves like the no-argument form.
             */
            public static SearchDocument.Search newInstance(XmlOptions options) {
                return (SearchDocument.Search) XmlBeans.getContextTypeLoader().newInstance(SearchDocument.Search.type, options);
            }

            /**
             * Private constructor, so this holder of static methods is never instantiated.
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
         * Creates an empty SearchDocument through the thread's context type loader. The search
         * element is then supplied with setSearch or addNewSearch.
         */
        public static SearchDocument newInstance() {
            return (SearchDocument) XmlBeans.getContextTypeLoader().newInstance(SearchDocument.type, null);
        }

        /**
         * Same as the no-argument form, but with caller-supplied options. Null means library
         * defaults.
         */
        public static SearchDocument newInstance(XmlOptions options) {
            return (SearchDocument) XmlBeans.getContextTypeLoader().newInstance(SearchDocument.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static SearchDocument parse(java.lang.String xmlAsString) throws XmlException {
            // Parses against SearchDocument.type. Malformed XML, or a root that does not match
            // this document type, raises XmlException instead of returning a value.
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, SearchDocument.type, null);
        }

        public static SearchDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            // The options are passed through to the loader unchanged and steer how the text is
            // parsed.
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, SearchDocument.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static SearchDocument parse(java.io.File file) throws XmlException, IOException {
            // File access can fail with IOException, independently of XmlException for bad
            // content.
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(file, SearchDocument.type, null);
        }

        public static SearchDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(file, SearchDocument.type, options);
        }

        /**
         * The loader fetches the URL itself, so network or access failures show up as IOException.
         */
        public static SearchDocument parse(java.net.URL u) throws XmlException, IOException {
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(u, SearchDocument.type, null);
        }

        public static SearchDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(u, SearchDocument.type, options);
        }

        /**
         * The stream is given directly to the loader. Read failures surface as IOException.
         */
        public static SearchDocument parse(java.io.InputStream is) throws XmlException, IOException {
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(is, SearchDocument.type, null);
        }

        public static SearchDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(is, SearchDocument.type, options);
        }

        /**
         * Characters are taken from the reader as they are, so no byte decoding is done here.
         */
        public static SearchDocument parse(java.io.Reader r) throws XmlException, IOException {
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(r, SearchDocument.type, null);
        }

        public static SearchDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(r, SearchDocument.type, options);
        }

        /**
         * Works from an already built DOM node. Without any reading, only XmlException can occur.
         */
        public static SearchDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(node, SearchDocument.type, null);
        }

        public static SearchDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(node, SearchDocument.type, options);
        }

        /**
         * Consumes a WebLogic XML event stream. Problems in the stream surface as
         * XMLStreamException.
         */
        public static SearchDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(xis, SearchDocument.type, null);
        }

        public static SearchDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (SearchDocument) XmlBeans.getContextTypeLoader().parse(xis, SearchDocument.type, options);
        }

        /**
         * Returns a wrapper stream whose events are checked against SearchDocument.type while they
         * are read. No document is built.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SearchDocument.type, null);
        }

        /**
         * Same wrapper, with options passed to the validating stream.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SearchDocument.type, options);
        }

        /**
         * Not instantiable, because every member is static.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}

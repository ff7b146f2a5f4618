/*
 * Defines a typed view of an XML document whose content is one string-valued element, which can be
 * read and written either as a plain Java String or as an XmlString node. The interface constant
 * `type` is resolved once from the compiled type system holder when the interface is first
 * initialized. Every Factory method passes that constant to the context type loader, which ties
 * each created or parsed object to this schema type. The Factory overloads come in pairs: one
 * passes null options and the other forwards caller-supplied XmlOptions. Together they create
 * empty documents, parse from a string, file, URL, byte stream, reader, DOM node or
 * XMLInputStream, and wrap an XMLInputStream for validation, casting each document result to this
 * interface.
 */
package com.galrafen.iie.xsdclasses.elements;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

import schema.system.sA7485313F4F047539E4D00FE04B8E507.TypeSystemHolder;

/**
 * An XML document holding a single "DataBaseType" element.
 */
public interface DataBaseTypeDocument extends XmlObject
{
    /**
     * Schema type of this document, resolved from the compiled type system.
     */
    SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("databasetypeb28edoctype");

    /**
     * Gets the "DataBaseType" element
     */
    java.lang.String getDataBaseType();

    /**
     * Gets (as xml) the "DataBaseType" element
     */
    XmlString xgetDataBaseType();

    /**
     * Sets the "DataBaseType" element
     */
    void setDataBaseType(java.lang.String dataBaseType);

    /**
     * Sets (as xml) the "DataBaseType" element
     */
    void xsetDataBaseType(XmlString dataBaseType);

    /**
     * A factory class with static methods for creating instances of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty document by asking the context type loader for a new instance of this
         * schema type. That loader is based on the current thread's context class loader. Passing
         * null options means the loader's defaults apply.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument newInstance() {
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, null );
        }

        /**
         * Works like the no-argument form, but forwards the caller's options to the loader so they
         * shape the new instance. Passing null here gives the same result as the no-argument
         * overload.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument newInstance(XmlOptions options) {
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(java.lang.String xmlAsString) throws XmlException  {
          // Parses the whole string as XML against this schema type. Content that cannot be parsed
          // is reported as XmlException. The cast to this interface throws ClassCastException if
          // the loader returns an object of another Java type.
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, null );
        }
        /**
         * The options object is handed to the loader unchanged, so its settings apply to this
         * single parse only.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(java.io.File file) throws XmlException, java.io.IOException  {
          // Reads and parses the file's contents. Failures to open or read the file come back as
          // IOException, which is kept separate from XmlException for content that cannot be
          // parsed.
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, null );
        }
        /**
         * Same file parse, with the caller's options forwarded as given.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, options );
        }

        /** @param u the URL from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(java.net.URL u) throws XmlException, java.io.IOException  {
          // Fetches the resource behind the URL before parsing, so the call may block on network
          // or disk access. IOException covers failures to open or read it.
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( u, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, null );
        }
        /**
         * URL parse with the caller's options passed straight through to the loader.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( u, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, options );
        }

        /** @param is the inputstream from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException  {
          // Parses raw bytes, so the parser, not the caller, decides the character decoding. This
          // differs from the Reader overload.
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, null );
        }
        /**
         * Byte-stream parse with caller options forwarded.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, options );
        }

        /** @param r the reader from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(java.io.Reader r) throws XmlException, java.io.IOException  {
          // The Reader delivers characters that are already decoded. Any encoding named in the XML
          // declaration therefore cannot change how this input is decoded.
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, null );
        }
        /**
         * Reader parse with caller options forwarded.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, options );
        }

        /** @param node the DOM node from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(org.w3c.dom.Node node) throws XmlException  {
          // Builds the document from an existing DOM node instead of raw text. Only XmlException
          // is declared because no stream or file is read.
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, null );
        }
        /**
         * DOM parse with the caller's options forwarded.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException  {
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, options );
        }

        /**
         * Builds the document from an XMLInputStream of events. Errors raised by the stream itself
         * are declared as XMLStreamException.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, null );
        }
        /**
         * Event-stream parse with caller options forwarded.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument) XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, options );
        }

        /**
         * Returns a stream rather than a document: the given stream is wrapped so that its events
         * are checked against this schema type as they are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, null); 
        }

        /**
         * Validating wrapper with caller options forwarded to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument.type, options); 
        }

        /**
         * With the class final and this constructor private, Factory can be neither created nor
         * extended, so it only holds static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}

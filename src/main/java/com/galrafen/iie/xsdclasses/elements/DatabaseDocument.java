/*
 * Defines a typed view of an XML document carrying one string-valued element, readable and
 * writable as either a Java String or an XmlString node. The constant `type` is resolved from the
 * compiled type system holder when the interface is initialized. That constant is shared by every
 * Factory method, each of which passes it to the thread-context type loader so results conform to
 * this schema type. Factory offers each operation twice, with null options or with caller-supplied
 * XmlOptions. The operations create empty documents, parse from string, file, URL, byte stream,
 * reader, DOM node or XMLInputStream input, and wrap an XMLInputStream for validation, casting
 * each document result to this interface.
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
 * An XML document holding a single "Database" element.
 */
public interface DatabaseDocument extends XmlObject
{
    /**
     * Schema type of this document, resolved from the compiled type system.
     */
    SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("databasef514doctype");

    /**
     * Gets the "Database" element
     */
    java.lang.String getDatabase();

    /**
     * Gets (as xml) the "Database" element
     */
    XmlString xgetDatabase();

    /**
     * Sets the "Database" element
     */
    void setDatabase(java.lang.String database);

    /**
     * Sets (as xml) the "Database" element
     */
    void xsetDatabase(XmlString database);

    /**
     * A factory class with static methods for creating instances of this type.
     */

    public static final class Factory
    {
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument newInstance() {
          // Obtains an empty instance of this schema type from the loader based on the current
          // thread's context class loader. Null options select the defaults.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, null );
        }

        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument newInstance(XmlOptions options) {
          // Passes caller options into instance creation. A null argument is equivalent to the
          // no-argument overload.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(java.lang.String xmlAsString) throws XmlException  {
          // Parses the full string against this schema type. Text that cannot be parsed raises
          // XmlException. If the loader's result is not of this interface's type, the cast throws
          // ClassCastException.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, null );
        }
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // The options are handed to the loader as given and govern only this parse.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(java.io.File file) throws XmlException, java.io.IOException  {
          // Reads and parses the file's contents. Read failures appear as IOException, distinct
          // from XmlException for content that cannot be parsed.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, null );
        }
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException  {
          // File parse with the caller's options forwarded.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, options );
        }

        /** @param u the URL from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(java.net.URL u) throws XmlException, java.io.IOException  {
          // Retrieves the URL's resource before parsing, which can block on network or disk
          // access. Failures to open or read it are IOException.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( u, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, null );
        }
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException  {
          // URL parse with caller options passed through.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( u, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, options );
        }

        /** @param is the inputstream from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException  {
          // Accepts raw bytes, so the parser rather than the caller determines the character
          // decoding.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, null );
        }
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException  {
          // Byte-stream parse with caller options forwarded.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, options );
        }

        /** @param r the reader from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(java.io.Reader r) throws XmlException, java.io.IOException  {
          // The Reader supplies decoded characters, so any encoding given in the XML declaration
          // does not affect decoding on this path.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, null );
        }
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException  {
          // Reader parse with the caller's options.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, options );
        }

        /** @param node the DOM node from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(org.w3c.dom.Node node) throws XmlException  {
          // Creates the document from an in-memory DOM node. No I/O takes place, so only
          // XmlException is declared.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, null );
        }
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException  {
          // DOM parse with caller options forwarded.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, options );
        }

        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Builds the document from XMLInputStream events. Stream-level failures are declared as
          // XMLStreamException.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, null );
        }
        public static com.galrafen.iie.xsdclasses.elements.DatabaseDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Event-stream parse with the caller's options passed through.
          return (com.galrafen.iie.xsdclasses.elements.DatabaseDocument) XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, options );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        // Produces a stream, not a document. The given stream is wrapped so that its events are
        // validated against this schema type while being read.
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, null); 
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        // Validating wrapper with caller options forwarded.
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.DatabaseDocument.type, options); 
        }

        /**
         * Since Factory is final and its only constructor is private, it can be neither created
         * nor subclassed and exists only for its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}

/*
 * Defines a typed view of an XML document holding one string-valued element, with accessors that
 * read and write it either as a Java String or as an XmlString node. The constant `type` is
 * resolved from the compiled type system holder when the interface is initialized. Every Factory
 * overload hands that constant to the context type loader, so each result is bound to this schema
 * type before being cast to this interface. The overloads pair a null-options form with a form
 * that forwards caller XmlOptions. They cover creating an empty document, parsing from text,
 * files, URLs, byte streams, readers, DOM nodes and XMLInputStream sources, and wrapping an
 * XMLInputStream for validation.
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
 * An XML document holding a single "Data" element.
 */
public interface DataDocument extends XmlObject
{
    /**
     * Schema type of this document, resolved from the compiled type system.
     */
    SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("data87c3doctype");

    /**
     * Gets the "Data" element
     */
    java.lang.String getData();

    /**
     * Gets (as xml) the "Data" element
     */
    XmlString xgetData();

    /**
     * Sets the "Data" element
     */
    void setData(java.lang.String data);

    /**
     * Sets (as xml) the "Data" element
     */
    void xsetData(XmlString data);

    /**
     * A factory class with static methods for creating instances of this type.
     */

    public static final class Factory
    {
        /**
         * Asks the thread-context type loader for a fresh, empty instance of this schema type.
         * Null options leave the loader's defaults in effect.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument newInstance() {
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.DataDocument.type, null );
        }

        /**
         * Forwards the caller's options into instance creation. Passing null behaves the same as
         * the no-argument overload.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument newInstance(XmlOptions options) {
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.DataDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(java.lang.String xmlAsString) throws XmlException  {
          // Parses the complete string against this schema type. Unparseable content raises
          // XmlException. A loader result of another Java type would make the cast throw
          // ClassCastException.
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.galrafen.iie.xsdclasses.elements.DataDocument.type, null );
        }
        /**
         * The caller's options go to the loader unchanged and affect only this parse.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.galrafen.iie.xsdclasses.elements.DataDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(java.io.File file) throws XmlException, java.io.IOException  {
          // Reads the file and parses it. IOException signals trouble reading the file, while
          // XmlException signals content that cannot be parsed.
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.DataDocument.type, null );
        }
        /**
         * File parse with the caller's options forwarded.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.DataDocument.type, options );
        }

        /** @param u the URL from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(java.net.URL u) throws XmlException, java.io.IOException  {
          // Opens the URL's resource and parses it, which may block on network or disk access.
          // Failures to open or read it arrive as IOException.
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( u, com.galrafen.iie.xsdclasses.elements.DataDocument.type, null );
        }
        /**
         * URL parse with caller options forwarded.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( u, com.galrafen.iie.xsdclasses.elements.DataDocument.type, options );
        }

        /** @param is the inputstream from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException  {
          // Takes undecoded bytes, leaving the choice of character decoding to the parser rather
          // than the caller.
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.DataDocument.type, null );
        }
        /**
         * Byte-stream parse with the caller's options.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.DataDocument.type, options );
        }

        /** @param r the reader from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(java.io.Reader r) throws XmlException, java.io.IOException  {
          // Characters arrive already decoded by the Reader, so an encoding in the XML declaration
          // has no effect on decoding here.
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.DataDocument.type, null );
        }
        /**
         * Reader parse with caller options forwarded.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.DataDocument.type, options );
        }

        /** @param node the DOM node from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(org.w3c.dom.Node node) throws XmlException  {
          // Builds the document from an existing DOM node. No I/O happens, so only XmlException is
          // declared.
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.DataDocument.type, null );
        }
        /**
         * DOM parse with the caller's options passed through.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException  {
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.DataDocument.type, options );
        }

        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads the document from an XMLInputStream of events. Failures in the stream are
          // declared as XMLStreamException.
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.DataDocument.type, null );
        }
        public static com.galrafen.iie.xsdclasses.elements.DataDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Event-stream parse with caller options forwarded.
          return (com.galrafen.iie.xsdclasses.elements.DataDocument) XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.DataDocument.type, options );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        // Yields a stream, not a document. Events from the given stream are checked against this
        // schema type as they pass through.
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.DataDocument.type, null); 
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        // Validating wrapper with the caller's options forwarded.
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.DataDocument.type, options); 
        }

        /**
         * The final class with a private constructor cannot be created or subclassed, leaving only
         * its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}

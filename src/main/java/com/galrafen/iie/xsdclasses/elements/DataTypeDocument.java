/*
 * Defines a typed view of an XML document whose single element carries a string, exposed through
 * paired accessors that work with either a Java String or an XmlString node. The constant `type`
 * is resolved once from the compiled type system holder during interface initialization. Every
 * Factory method hands that constant to the context type loader so that each result matches this
 * schema type. Each Factory operation appears twice, once with null options and once forwarding
 * caller XmlOptions. The operations cover empty creation, parsing from a string, file, URL,
 * InputStream, Reader, DOM node or XMLInputStream, and validation wrapping of an XMLInputStream,
 * and each document result is cast to this interface.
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
 * An XML document holding a single "DataType" element.
 */
public interface DataTypeDocument extends XmlObject
{
    /**
     * Schema type of this document, resolved from the compiled type system.
     */
    SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("datatypef19ddoctype");

    /**
     * Gets the "DataType" element
     */
    java.lang.String getDataType();

    /**
     * Gets (as xml) the "DataType" element
     */
    XmlString xgetDataType();

    /**
     * Sets the "DataType" element
     */
    void setDataType(java.lang.String dataType);

    /**
     * Sets (as xml) the "DataType" element
     */
    void xsetDataType(XmlString dataType);

    /**
     * A factory class with static methods for creating instances of this type.
     */

    public static final class Factory
    {
        /**
         * Requests a new, empty instance of this schema type from the type loader tied to the
         * current thread's context class loader. With null options, defaults apply.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument newInstance() {
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, null );
        }

        /**
         * Same creation path, but caller options reach the loader. A null argument gives the same
         * result as the no-argument form.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument newInstance(XmlOptions options) {
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(java.lang.String xmlAsString) throws XmlException  {
          // Parses the entire string against this schema type. Unparseable text causes
          // XmlException. The cast throws ClassCastException if the returned object is not of this
          // interface's type.
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, null );
        }
        /**
         * Forwards the options object untouched, so its settings apply to this parse alone.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(java.io.File file) throws XmlException, java.io.IOException  {
          // Reads the file, then parses it. A file that cannot be opened or read gives
          // IOException, while bad content gives XmlException.
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, null );
        }
        /**
         * File parse with caller options forwarded.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, options );
        }

        /** @param u the URL from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(java.net.URL u) throws XmlException, java.io.IOException  {
          // Opens and reads the URL's resource first, so the call may wait on network or disk.
          // Failures doing so are reported as IOException.
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( u, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, null );
        }
        /**
         * URL parse with the caller's options passed through.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( u, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, options );
        }

        /** @param is the inputstream from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException  {
          // Supplies raw bytes, so character decoding is left to the parser rather than chosen by
          // the caller.
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, null );
        }
        /**
         * Byte-stream parse with caller options forwarded.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, options );
        }

        /** @param r the reader from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(java.io.Reader r) throws XmlException, java.io.IOException  {
          // The Reader has already turned bytes into characters, so an encoding named in the XML
          // declaration cannot change decoding here.
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, null );
        }
        /**
         * Reader parse with the caller's options.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException  {
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, options );
        }

        /** @param node the DOM node from which to load an xml document */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(org.w3c.dom.Node node) throws XmlException  {
          // Parses from a DOM node already in memory. Because nothing is read from a stream or
          // file, only XmlException is declared.
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, null );
        }
        /**
         * DOM parse with caller options forwarded.
         */
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException  {
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, options );
        }

        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Builds the document from the events of an XMLInputStream. Errors from the stream
          // itself surface as XMLStreamException.
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, null );
        }
        public static com.galrafen.iie.xsdclasses.elements.DataTypeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Event-stream parse with the caller's options passed through.
          return (com.galrafen.iie.xsdclasses.elements.DataTypeDocument) XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, options );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        // Returns a wrapping stream instead of a document. The wrapper checks each event of the
        // given stream against this schema type as it is read.
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, null); 
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
        // Validating wrapper with caller options forwarded.
        return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.DataTypeDocument.type, options); 
        }

        /**
         * Being final with only a private constructor, Factory cannot be instantiated or extended
         * and serves only as a holder of static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}

/*
 * Declares the XmlBeans binding for a document whose single connectionstring element holds a
 * string, with typed and XML-level getters and setters. The nested Factory creates empty
 * documents, parses them from a string, file, URL, stream, reader, DOM node or XMLInputStream, and
 * wraps an XMLInputStream for validation. Every factory call passes the static type to the context
 * type loader, so results are bound to this document type.
 */
package com.galrafen.iie.xsdclasses.dieproperties;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;

import schema.system.sDE6CA0FA0DA5E17CB2E3A2A0C380A4BD.TypeSystemHolder;

import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * A document containing one connectionstring element.
 *
 * This is a complex type.
 */
public interface ConnectionStringDocument extends XmlObject
{
    /**
     * Resolved from the compiled type system by its handle when the interface is initialized.
     * Every Factory method passes it to the loader.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("connectionstringe728doctype");
    
    /**
     * Gets the "connectionstring" element
     */
    String getConnectionString();
    
    /**
     * Gets (as xml) the "connectionstring" element
     */
    XmlString xgetConnectionString();
    
    /**
     * Sets the "connectionstring" element
     */
    void setConnectionString(String connectionstring);
    
    /**
     * Sets (as xml) the "connectionstring" element
     */
    void xsetConnectionString(XmlString connectionstring);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static ConnectionStringDocument newInstance() {
          // The context type loader finds the compiled types through the current thread's context
          // class loader.
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static ConnectionStringDocument newInstance(XmlOptions options) {
          // Same as the no-argument form, which passes null, except that the given options go to
          // the loader.
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static ConnectionStringDocument parse(String xmlAsString) throws XmlException {
          // The string must hold a whole XML document. XmlException reports input that the parser
          // rejects.
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static ConnectionStringDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static ConnectionStringDocument parse(File file) throws XmlException, IOException {
          // The file is opened, read and parsed in one call, and read failures surface as
          // IOException.
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static ConnectionStringDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          // Each options overload behaves like its form without options, which passes null
          // instead.
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static ConnectionStringDocument parse(URL u) throws XmlException, IOException {
          // Reads the document from the URL's content, and connection or read failures surface as
          // IOException.
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static ConnectionStringDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static ConnectionStringDocument parse(InputStream is) throws XmlException, IOException {
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static ConnectionStringDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static ConnectionStringDocument parse(Reader r) throws XmlException, IOException {
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static ConnectionStringDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static ConnectionStringDocument parse(Node node) throws XmlException {
          // Builds the document from an existing DOM node rather than from text, so no IOException
          // can arise.
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static ConnectionStringDocument parse(Node node, XmlOptions options) throws XmlException {
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static ConnectionStringDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Builds the document from XMLInputStream events, and stream errors surface as
          // XMLStreamException.
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static ConnectionStringDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (ConnectionStringDocument) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Returns a stream that checks each event against this document type as it is read,
          // instead of building a document.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          // Same validating wrapper, with the given options passed through to the loader.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}

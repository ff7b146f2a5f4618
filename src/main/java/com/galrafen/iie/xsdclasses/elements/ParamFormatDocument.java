/*
 * Declares the typed XML view of a document whose root element carries a single string value, tied
 * to a schema type resolved by handle from the shared TypeSystemHolder. Callers get instances only
 * through the nested Factory. Its methods create an empty document or parse one from a String,
 * File, URL, InputStream, Reader, DOM Node or XMLInputStream, and each hands this interface's type
 * to the context type loader. Some overloads spell out java.lang, java.io and java.net names in
 * full, but these are the same classes the imports bring in, so overload resolution is unchanged.
 * The value is then accessed as a plain String or an XmlString.
 */
package com.galrafen.iie.xsdclasses.elements;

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

import schema.system.sA7485313F4F047539E4D00FE04B8E507.TypeSystemHolder;

import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * Extends XmlObject, so the general XmlBeans operations such as validating and saving are
 * available beside the accessors below.
 */
public interface ParamFormatDocument extends XmlObject
{
    /**
     * Looked up once, on first initialization of the interface. Every Factory method passes this
     * type, which determines what schema type the loader creates and binds parsed input to.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("paramformat68abdoctype");
    
    /**
     * Returns the element's content as a plain String, dropping schema type information.
     */
    String getParamFormat();
    
    /**
     * Returns the content as an XmlString, keeping the schema-typed value for callers that need
     * it.
     */
    XmlString xgetParamFormat();
    
    /**
     * Replaces the element's content with the given String; the write side of getParamFormat.
     */
    void setParamFormat( String paramFormat );
    
    /**
     * Assigns from an XmlString, the write side of xgetParamFormat, avoiding a conversion through
     * String when copying a typed value.
     */
    void xsetParamFormat( XmlString paramFormat );
    
    /**
     * Static-only entry points. Every method calls XmlBeans.getContextTypeLoader(), which locates
     * types through the current thread's context class loader, and casts the result to
     * ParamFormatDocument.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document of this type; the value is then supplied with setParamFormat
         * or xsetParamFormat.
         */
        public static ParamFormatDocument newInstance()
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         newInstance( com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, null );
        }
        
        /**
         * Same as newInstance(), with the caller's XmlOptions passed through to the loader instead
         * of null.
         */
        public static ParamFormatDocument newInstance(
            XmlOptions options )
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         newInstance( com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, options );
        }
        
        /**
         * Parses XML text from the String. With no I/O involved, XmlException for malformed input
         * is the only checked failure.
         */
        public static ParamFormatDocument parse( java.lang.String s )
            throws XmlException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( s, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, null );
        }
        
        public static ParamFormatDocument parse(
            java.lang.String s, XmlOptions options )
            throws XmlException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( s, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, options );
        }
        
        /**
         * Reads the file and parses it; a failed read gives IOException, bad XML gives
         * XmlException.
         */
        public static ParamFormatDocument parse( java.io.File file )
            throws XmlException, IOException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( file, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, null );
        }
        
        public static ParamFormatDocument parse(
            java.io.File file, XmlOptions options )
            throws XmlException, IOException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( file, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, options );
        }
        
        /**
         * Retrieves the content from the URL before parsing, so access failures also surface as
         * IOException.
         */
        public static ParamFormatDocument parse( java.net.URL url )
            throws XmlException, IOException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( url, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, null );
        }
        
        public static ParamFormatDocument parse(
            java.net.URL url, XmlOptions options )
            throws XmlException, IOException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( url, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, options );
        }
        
        /**
         * Parses bytes from the stream; the XML parser, not the caller, works out the character
         * encoding.
         */
        public static ParamFormatDocument parse(
            java.io.InputStream is )
            throws XmlException, IOException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( is, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, null );
        }
        
        public static ParamFormatDocument parse(
            java.io.InputStream is, XmlOptions options )
            throws XmlException, IOException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( is, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, options );
        }
        
        /**
         * Parses already decoded characters from the Reader, so no encoding detection is involved.
         */
        public static ParamFormatDocument parse( java.io.Reader r )
            throws XmlException, IOException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( r, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, null );
        }
        
        public static ParamFormatDocument parse(
            java.io.Reader r, XmlOptions options )
            throws XmlException, IOException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( r, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, options );
        }
        
        /**
         * Builds the document from a DOM node already in memory; only XmlException is declared.
         */
        public static ParamFormatDocument parse( Node node )
            throws XmlException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( node, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, null );
        }
        
        public static ParamFormatDocument parse(
            Node node, XmlOptions options )
            throws XmlException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( node, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, options );
        }
        
        /**
         * Reads events from an open XMLInputStream; failures of the stream itself surface as
         * XMLStreamException.
         */
        public static ParamFormatDocument parse(
            XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( xis, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, null );
        }
        
        public static ParamFormatDocument parse(
            XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
            return (ParamFormatDocument) XmlBeans.getContextTypeLoader().
                                         parse( xis, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, options );
        }
        
        /**
         * Wraps xis so that events are validated against this document type as they pass through,
         * for callers consuming the stream without building a ParamFormatDocument.
         */
        public static XMLInputStream newValidatingXMLInputStream(
            XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(
            XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.ParamFormatDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}

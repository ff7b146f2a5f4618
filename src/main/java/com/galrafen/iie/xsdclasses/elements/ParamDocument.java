/*
 * Declares the typed XML view of a document whose root element carries one string value, bound to
 * a schema type found by handle in the shared TypeSystemHolder. The nested Factory is the only way
 * to get an instance. It creates an empty document or parses one from text, a file, a URL, a byte
 * or character stream, a DOM node or an XMLInputStream, always passing this interface's type to
 * the context type loader. After that the value is read or written either as a plain String or as
 * an XmlString. Overloads that take no options pass null, so the loader's defaults apply.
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
 * Extends XmlObject, so a ParamDocument can also be validated, copied or saved with the general
 * XmlBeans operations.
 */
public interface ParamDocument extends XmlObject
{
    /**
     * Resolved once when the interface is initialized. Every Factory call passes this value, so it
     * decides which schema type the loader creates or binds parsed input to.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("param8394doctype");
    
    /**
     * Returns the element's text as a plain String.
     */
    String getParam();
    
    /**
     * Returns the element's value as an XmlString, keeping its schema type, for callers that need
     * more than the bare text.
     */
    XmlString xgetParam();
    
    /**
     * Replaces the element's text; pairs with getParam.
     */
    void setParam( String param );
    
    /**
     * Assigns from an XmlString; pairs with xgetParam and lets a typed value move between
     * documents without a String round trip.
     */
    void xsetParam( XmlString param );
    
    /**
     * Static-only helpers. Each obtains the context type loader, which resolves types through the
     * current thread's context class loader, and casts what it returns to ParamDocument.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document of this type, ready for setParam or xsetParam.
         */
        public static ParamDocument newInstance()
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   newInstance( com.galrafen.iie.xsdclasses.elements.ParamDocument.type, null );
        }
        
        /**
         * Like newInstance(), but the caller's XmlOptions govern how the loader creates the
         * instance.
         */
        public static ParamDocument newInstance( XmlOptions options )
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   newInstance( com.galrafen.iie.xsdclasses.elements.ParamDocument.type, options );
        }
        
        /**
         * Parses XML text from the String; malformed input surfaces as XmlException, the only
         * checked exception here because no I/O is performed.
         */
        public static ParamDocument parse( String s )
            throws XmlException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( s, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, null );
        }
        
        public static ParamDocument parse( String s, XmlOptions options )
            throws XmlException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( s, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, options );
        }
        
        /**
         * Reads the file and parses it; IOException covers read failures, XmlException covers
         * malformed content.
         */
        public static ParamDocument parse( File file )
            throws XmlException, IOException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( file, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, null );
        }
        
        public static ParamDocument parse( File file, XmlOptions options )
            throws XmlException, IOException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( file, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, options );
        }
        
        /**
         * Fetches the content from the URL, so network or access failures also surface as
         * IOException.
         */
        public static ParamDocument parse( URL url )
            throws XmlException, IOException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( url, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, null );
        }
        
        public static ParamDocument parse( URL url, XmlOptions options )
            throws XmlException, IOException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( url, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, options );
        }
        
        public static ParamDocument parse( InputStream is )
            throws XmlException, IOException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( is, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, null );
        }
        
        public static ParamDocument parse( InputStream is, XmlOptions options )
            throws XmlException, IOException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( is, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, options );
        }
        
        public static ParamDocument parse( Reader r )
            throws XmlException, IOException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( r, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, null );
        }
        
        public static ParamDocument parse( Reader r, XmlOptions options )
            throws XmlException, IOException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( r, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, options );
        }
        
        /**
         * Takes an already built DOM node as input, so only XmlException is declared.
         */
        public static ParamDocument parse( Node node )
            throws XmlException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( node, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, null );
        }
        
        public static ParamDocument parse( Node node, XmlOptions options )
            throws XmlException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( node, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, options );
        }
        
        /**
         * Consumes events from an open XMLInputStream; errors from the stream surface as
         * XMLStreamException.
         */
        public static ParamDocument parse(
            XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( xis, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, null );
        }
        
        public static ParamDocument parse(
            XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
            return (ParamDocument) XmlBeans.getContextTypeLoader().
                                   parse( xis, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, options );
        }
        
        /**
         * Wraps xis in a stream that validates events against this document type as they are read,
         * for callers processing the stream directly.
         */
        public static XMLInputStream newValidatingXMLInputStream(
            XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(
            XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.ParamDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}

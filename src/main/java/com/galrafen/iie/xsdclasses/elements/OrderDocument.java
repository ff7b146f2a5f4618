/*
 * Declares the typed XML view of a document whose root element holds one string value, bound to a
 * schema type looked up by handle in the shared TypeSystemHolder. Instances come only from the
 * nested Factory. It either creates an empty document or parses one from a String, File, URL,
 * InputStream, Reader, DOM Node or XMLInputStream, each time through the context type loader with
 * this interface's type. Once obtained, the element's text is read or replaced through the plain
 * String accessors or the XmlString-typed ones. Each Factory overload without options passes null,
 * so the loader's defaults apply.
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
 * Extends XmlObject, so every instance also carries the general XmlBeans operations such as
 * validating, copying and saving, next to the accessors declared here.
 */
public interface OrderDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is first initialized. Every Factory method hands this
     * value to the loader, so it fixes which schema type parsed input is bound to and which type
     * newInstance creates.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("orderf255doctype");
    
    /**
     * Returns the element's content as a plain Java String, without schema type information.
     */
    String getOrder();
    
    /**
     * Returns the same content as an XmlString, for callers that need the schema-typed value
     * instead of a bare String.
     */
    XmlString xgetOrder();
    
    void setOrder( String order );
    
    /**
     * Assigns from an XmlString, the counterpart of xgetOrder, so a typed value taken from another
     * document can be set without first converting it to a String.
     */
    void xsetOrder( XmlString order );
    
    /**
     * Holds only static entry points. Each delegates to XmlBeans.getContextTypeLoader(), which
     * finds types through the current thread's context class loader, and casts the result to
     * OrderDocument.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document of this type; its content is then filled in through setOrder
         * or xsetOrder.
         */
        public static OrderDocument newInstance()
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.OrderDocument.type, null );
        }
        
        public static OrderDocument newInstance( XmlOptions options )
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.OrderDocument.type, options );
        }
        
        /**
         * Parses XML text held in the String. No I/O is involved, so malformed input surfacing as
         * XmlException is the only checked failure, unlike the File, URL, stream and Reader
         * overloads.
         */
        public static OrderDocument parse( String s )
            throws XmlException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( s, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, null );
        }
        
        public static OrderDocument parse( String s, XmlOptions options )
            throws XmlException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( s, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, options );
        }
        
        /**
         * Reads and parses the file; a failed read surfaces as IOException, malformed content as
         * XmlException.
         */
        public static OrderDocument parse( File file )
            throws XmlException, IOException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, null );
        }
        
        public static OrderDocument parse( File file, XmlOptions options )
            throws XmlException, IOException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, options );
        }
        
        public static OrderDocument parse( URL url )
            throws XmlException, IOException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( url, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, null );
        }
        
        public static OrderDocument parse( URL url, XmlOptions options )
            throws XmlException, IOException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( url, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, options );
        }
        
        public static OrderDocument parse( InputStream is )
            throws XmlException, IOException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, null );
        }
        
        public static OrderDocument parse( InputStream is, XmlOptions options )
            throws XmlException, IOException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, options );
        }
        
        public static OrderDocument parse( Reader r )
            throws XmlException, IOException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, null );
        }
        
        public static OrderDocument parse( Reader r, XmlOptions options )
            throws XmlException, IOException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, options );
        }
        
        /**
         * Builds the document from an existing DOM node rather than from characters, so only
         * XmlException is declared.
         */
        public static OrderDocument parse( Node node )
            throws XmlException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, null );
        }
        
        public static OrderDocument parse( Node node, XmlOptions options )
            throws XmlException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, options );
        }
        
        public static OrderDocument parse(
            XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, null );
        }
        
        public static OrderDocument parse(
            XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
            return (OrderDocument)
                    XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, options );
        }
        
        /**
         * Wraps xis in a stream that validates the events passing through it against this document
         * type, for callers that consume the stream themselves instead of building an
         * OrderDocument.
         */
        public static XMLInputStream newValidatingXMLInputStream(
            XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(
            XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.OrderDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}

/*
 * Declares the typed XML view of a document whose root element is a container holding an ordered,
 * repeatable list of string entries. Two schema types are involved: the outer document type, used
 * by the top-level Factory for creating and parsing, and the nested Orderby element type. The
 * nested type's accessors read, replace, insert, append and remove entries by index. Callers
 * usually parse or create an OrderbyDocument, reach the container through getOrderby or
 * addNewOrderby, and then work on its entries. Both types are resolved by handle from the same
 * TypeSystemHolder that the sibling element interfaces use.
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
 * Extends XmlObject, so the document also supports the general XmlBeans operations alongside the
 * single container accessor pair below.
 */
public interface OrderbyDocument extends XmlObject
{
    /**
     * Identifies the document type, as distinct from Orderby.type below. The top-level Factory
     * passes this one, so parsed input is bound as a whole document, not as a bare container.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("orderbybd6cdoctype");
    
    /**
     * Returns the container element, whose entries are then reached through the Orderby accessors.
     */
    com.galrafen.iie.xsdclasses.elements.OrderbyDocument.Orderby getOrderby();
    
    /**
     * Replaces the container with the given Orderby, including its whole list of entries.
     */
    void setOrderby( com.galrafen.iie.xsdclasses.elements.OrderbyDocument.Orderby orderby );
    
    /**
     * Creates a fresh, empty container inside this document and returns it, so entries can be
     * added to the returned object directly.
     */
    com.galrafen.iie.xsdclasses.elements.OrderbyDocument.Orderby addNewOrderby();
    
    /**
     * Static-only entry points, each delegating to the context type loader with the document type
     * and casting the result to OrderbyDocument.
     */
    public static final class Factory
    {
        public static OrderbyDocument newInstance()
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, null );
        }
        
        public static OrderbyDocument newInstance( XmlOptions options )
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, options );
        }
        
        /**
         * Parses XML text from the String; only XmlException can arise, since no I/O takes place.
         */
        public static OrderbyDocument parse( String s )
            throws XmlException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( s, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, null );
        }
        
        public static OrderbyDocument parse( String s, XmlOptions options )
            throws XmlException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( s, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, options );
        }
        
        /**
         * Reads the file and parses it; read failures surface as IOException, malformed XML as
         * XmlException.
         */
        public static OrderbyDocument parse( File file )
            throws XmlException, IOException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, null );
        }
        
        public static OrderbyDocument parse( File file, XmlOptions options )
            throws XmlException, IOException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( file, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, options );
        }
        
        public static OrderbyDocument parse( URL url )
            throws XmlException, IOException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( url, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, null );
        }
        
        public static OrderbyDocument parse( URL url, XmlOptions options )
            throws XmlException, IOException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( url, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, options );
        }
        
        public static OrderbyDocument parse( InputStream is )
            throws XmlException, IOException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, null );
        }
        
        public static OrderbyDocument parse( InputStream is, XmlOptions options )
            throws XmlException, IOException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( is, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, options );
        }
        
        public static OrderbyDocument parse( Reader r )
            throws XmlException, IOException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, null );
        }
        
        public static OrderbyDocument parse( Reader r, XmlOptions options )
            throws XmlException, IOException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( r, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, options );
        }
        
        /**
         * Builds the document from an existing DOM node, so no IOException is declared.
         */
        public static OrderbyDocument parse( Node node )
            throws XmlException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, null );
        }
        
        public static OrderbyDocument parse( Node node, XmlOptions options )
            throws XmlException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( node, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, options );
        }
        
        public static OrderbyDocument parse(
            XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, null );
        }
        
        public static OrderbyDocument parse(
            XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
            return (OrderbyDocument)
                    XmlBeans.getContextTypeLoader().parse( xis, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, options );
        }
        
        /**
         * Wraps xis so that events read through it are validated against the document type,
         * without building an OrderbyDocument.
         */
        public static XMLInputStream newValidatingXMLInputStream(
            XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(
            XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.galrafen.iie.xsdclasses.elements.OrderbyDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Typed view of the container element itself. Its accessors treat the entries as a zero-based
     * indexed list, in document order.
     */
    public interface Orderby extends XmlObject
    {
        /**
         * Identifies the container's element type, the type both Orderby.Factory methods pass to
         * the loader.
         */
        public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("orderbyecadelemtype");
        
        /**
         * Returns all entries at once as a String array, in document order; an empty container
         * gives an array of length zero.
         */
        java.lang.String[] getOrderArray();
        
        /**
         * Returns the single entry at the zero-based index, which must lie below
         * sizeOfOrderArray().
         */
        java.lang.String getOrderArray( int index );
        
        /**
         * The XmlString variants mirror the String ones but hand out schema-typed values instead
         * of plain Strings.
         */
        XmlString[] xgetOrderArray();
        
        XmlString xgetOrderArray( int index );
        
        /**
         * Gives the current entry count, the bound for every index-taking method.
         */
        int sizeOfOrderArray();
        
        /**
         * Replaces the whole list with the given array, so the entry count afterwards equals the
         * array length.
         */
        void setOrderArray( java.lang.String[] orderArray );
        
        /**
         * Overwrites the entry at an existing index without changing the count.
         */
        void setOrderArray( int index, java.lang.String order );
        
        void xsetOrderArray( XmlString[] orderArray );
        
        void xsetOrderArray( int index, XmlString order );
        
        /**
         * Inserts before the given index and shifts later entries back by one. For example, with
         * entries a and b, insertOrder(1, "c") yields a, c, b and raises the count from 2 to 3.
         */
        void insertOrder( int index, java.lang.String order );
        
        /**
         * Appends after the last entry, equivalent to inserting at index sizeOfOrderArray().
         */
        void addOrder( java.lang.String order );
        
        /**
         * Removes the entry at the index and shifts later entries forward, lowering the count by
         * one.
         */
        void removeOrder( int index );
        
        /**
         * Offers only newInstance overloads, so a standalone container can be created but not
         * parsed on its own; parsing goes through OrderbyDocument.Factory.
         */
        public static final class Factory
        {
            public static com.galrafen.iie.xsdclasses.elements.OrderbyDocument.Orderby newInstance()
            {
                return (com.galrafen.iie.xsdclasses.elements.OrderbyDocument.Orderby)
                        XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.OrderbyDocument.Orderby.type, null );
            }
            
            public static com.galrafen.iie.xsdclasses.elements.OrderbyDocument.Orderby newInstance(
                XmlOptions options )
            {
                return (com.galrafen.iie.xsdclasses.elements.OrderbyDocument.Orderby)
                        XmlBeans.getContextTypeLoader().newInstance( com.galrafen.iie.xsdclasses.elements.OrderbyDocument.Orderby.type, options );
            }
            
            private Factory() { } // No instance of this class allowed
        }
    }
}

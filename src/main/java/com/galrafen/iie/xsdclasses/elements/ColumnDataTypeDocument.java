package com.galrafen.iie.xsdclasses.elements;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

import java.io.File;
import java.io.IOException;

import schema.system.sA7485313F4F047539E4D00FE04B8E507.TypeSystemHolder;

/**
 * An XML document.
 * This is a document type.
 * It allows you to access and create document instances
 */
public interface ColumnDataTypeDocument extends XmlObject
{
    /**
     * Factory for constructing document instances
     */
    public static final class Factory
    {
        /**
         * Returns a new, empty instance of the associated document type.
         */
        public static ColumnDataTypeDocument newInstance()
        {
            // Null options mean the loader's defaults apply.
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * Returns a new instance, initialized from the options, of the associated document type.
         */
        public static ColumnDataTypeDocument newInstance(XmlOptions options)
        {
            // Passing null here behaves exactly like newInstance().
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Parses a document from the String.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(java.lang.String xmlAsString) throws XmlException
        {
            // Passing type as the expected type makes a document with another root element fail
            // with XmlException, so the cast only sees matching documents.
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        /**
         * Parses a document from the String using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException
        {
            // Passing null options behaves exactly like parse(String).
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * Parses a document from the File.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(File file) throws XmlException, IOException
        {
            // Unreadable files surface as IOException; content that doesn't fit this type surfaces
            // as XmlException.
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        /**
         * Parses a document from the File using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(File file, XmlOptions options) throws XmlException, IOException
        {
            // Passing null options behaves exactly like parse(File).
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * Parses a document from the URL.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(java.net.URL file) throws XmlException, IOException
        {
            // The loader opens and reads the URL itself; access or network errors surface as
            // IOException.
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        /**
         * Parses a document from the URL using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(java.net.URL file, XmlOptions options) throws XmlException, IOException
        {
            // Passing null options behaves exactly like parse(URL).
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * Parses a document from the InputStream.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(java.io.InputStream is) throws XmlException, IOException
        {
            // Bytes are decoded by the parser, so the encoding comes from the XML itself.
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        /**
         * Parses a document from the InputStream using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException
        {
            // Passing null options behaves exactly like parse(InputStream).
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        /**
         * Parses a document from the Reader.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(java.io.Reader r) throws XmlException, IOException
        {
            // The Reader supplies decoded characters, so any encoding named in the XML declaration
            // is not used for decoding.
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        /**
         * Parses a document from the Reader using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException
        {
            // Passing null options behaves exactly like parse(Reader).
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * Parses a document from the Node.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(org.w3c.dom.Node node) throws XmlException
        {
            // Starts from an existing DOM node, so nothing is read and no IOException can occur.
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        /**
         * Parses a document from the Node using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException
        {
            // Passing null options behaves exactly like parse(Node).
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Parses a document from the XMLInputStream.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Stream failures surface as XMLStreamException, separately from XmlException for
            // content that doesn't fit this type.
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        /**
         * Parses a document from the XMLInputStream using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDataTypeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Passing null options behaves exactly like parse(XMLInputStream).
            return (ColumnDataTypeDocument) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Wraps the stream so that it is validated against the associated document type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Validates against this type while the stream is read, without building a document
            // first.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        /**
         * Wraps the stream so that it is validated against the associated document type, using the provided options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Passing null options behaves exactly like the one-argument overload.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private so that Factory is reached only through its static methods.
         */
        private Factory()
        {
        } // No instance
    }

    /**
     * Gets the "ColumnDataType" element
     */
    java.lang.String getColumnDataType();

    /**
     * Gets (as xml) the "ColumnDataType" element
     */
    XmlString xgetColumnDataType();

    /**
     * Sets the "ColumnDataType" element
     */
    void setColumnDataType(java.lang.String columnDataType);

    /**
     * Sets (as xml) the "ColumnDataType" element
     */
    void xsetColumnDataType(XmlString columnDataType);

    /**
     * A type specific to this XML document type.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("columndatatyped033doctype");
}

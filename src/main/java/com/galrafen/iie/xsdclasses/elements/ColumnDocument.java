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
public interface ColumnDocument extends XmlObject
{
    /**
     * Factory for constructing document instances
     */
    public static final class Factory
    {
        /**
         * Returns a new, empty instance of the associated document type.
         */
        public static ColumnDocument newInstance()
        {
            // Null options mean the loader's defaults apply.
            return (ColumnDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * Returns a new instance, initialized from the options, of the associated document type.
         */
        public static ColumnDocument newInstance(XmlOptions options)
        {
            // Passing null here behaves exactly like newInstance().
            return (ColumnDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Parses a document from the String.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(java.lang.String xmlAsString) throws XmlException
        {
            // Giving type as the expected type makes a document with another root element fail
            // with XmlException, so the cast only sees matching documents.
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        /**
         * Parses a document from the String using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException
        {
            // Null options behave exactly like parse(String).
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * Parses a document from the File.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(File file) throws XmlException, IOException
        {
            // Unreadable files raise IOException; content not fitting this type raises
            // XmlException.
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        /**
         * Parses a document from the File using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(File file, XmlOptions options) throws XmlException, IOException
        {
            // Null options behave exactly like parse(File).
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * Parses a document from the URL.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(java.net.URL file) throws XmlException, IOException
        {
            // The loader opens the URL itself; access or network errors raise IOException.
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        /**
         * Parses a document from the URL using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(java.net.URL file, XmlOptions options) throws XmlException, IOException
        {
            // Null options behave exactly like parse(URL).
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * Parses a document from the InputStream.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(java.io.InputStream is) throws XmlException, IOException
        {
            // The parser decodes the bytes, taking the encoding from the XML itself.
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        /**
         * Parses a document from the InputStream using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException
        {
            // Null options behave exactly like parse(InputStream).
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        /**
         * Parses a document from the Reader.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(java.io.Reader r) throws XmlException, IOException
        {
            // Characters arrive already decoded, so an encoding in the XML declaration does not
            // drive decoding.
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        /**
         * Parses a document from the Reader using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException
        {
            // Null options behave exactly like parse(Reader).
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * Parses a document from the Node.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(org.w3c.dom.Node node) throws XmlException
        {
            // Works on an existing DOM node; nothing is read, so no IOException.
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        /**
         * Parses a document from the Node using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException
        {
            // Null options behave exactly like parse(Node).
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Parses a document from the XMLInputStream.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Stream errors raise XMLStreamException, distinct from XmlException for content not
            // fitting this type.
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        /**
         * Parses a document from the XMLInputStream using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ColumnDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Null options behave exactly like parse(XMLInputStream).
            return (ColumnDocument) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Wraps the stream so that it is validated against the associated document type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Validation against this type happens as the stream is consumed, with no document
            // built first.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        /**
         * Wraps the stream so that it is validated against the associated document type, using the provided options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Null options behave exactly like the one-argument overload.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private so that Factory is used only through its static methods.
         */
        private Factory()
        {
        } // No instance
    }

    /**
     * Gets the "Column" element
     */
    java.lang.String getColumn();

    /**
     * Gets (as xml) the "Column" element
     */
    XmlString xgetColumn();

    /**
     * Sets the "Column" element
     */
    void setColumn(java.lang.String column);

    /**
     * Sets (as xml) the "Column" element
     */
    void xsetColumn(XmlString column);

    /**
     * A type specific to this XML document type.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("columndd0fdoctype");
}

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
public interface ConditionDocument extends XmlObject
{
    /**
     * Factory for constructing document instances
     */
    public static final class Factory
    {
        /**
         * Returns a new, empty instance of the associated document type.
         */
        public static ConditionDocument newInstance()
        {
            // Null options mean the loader's defaults apply.
            return (ConditionDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * Returns a new instance, initialized from the options, of the associated document type.
         */
        public static ConditionDocument newInstance(XmlOptions options)
        {
            // Passing null here is the same as calling newInstance().
            return (ConditionDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Parses a document from the String.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(java.lang.String xmlAsString) throws XmlException
        {
            // Naming type as the expected type makes a document with another root element fail
            // with XmlException, so the cast only sees matching documents.
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        /**
         * Parses a document from the String using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException
        {
            // Null options are the same as calling parse(String).
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * Parses a document from the File.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(File file) throws XmlException, IOException
        {
            // Unreadable files raise IOException; content that does not fit this type raises
            // XmlException.
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        /**
         * Parses a document from the File using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(File file, XmlOptions options) throws XmlException, IOException
        {
            // Null options are the same as calling parse(File).
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * Parses a document from the URL.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(java.net.URL file) throws XmlException, IOException
        {
            // The loader opens the URL itself, so access or network errors raise IOException.
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        /**
         * Parses a document from the URL using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(java.net.URL file, XmlOptions options) throws XmlException, IOException
        {
            // Null options are the same as calling parse(URL).
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * Parses a document from the InputStream.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(java.io.InputStream is) throws XmlException, IOException
        {
            // Bytes are decoded by the parser, which takes the encoding from the XML itself.
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        /**
         * Parses a document from the InputStream using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException
        {
            // Null options are the same as calling parse(InputStream).
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        /**
         * Parses a document from the Reader.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(java.io.Reader r) throws XmlException, IOException
        {
            // The Reader hands over decoded characters, so an encoding in the XML declaration is
            // not used to decode.
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        /**
         * Parses a document from the Reader using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException
        {
            // Null options are the same as calling parse(Reader).
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * Parses a document from the Node.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(org.w3c.dom.Node node) throws XmlException
        {
            // Starts from an existing DOM node; nothing is read, so no IOException is possible.
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        /**
         * Parses a document from the Node using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException
        {
            // Null options are the same as calling parse(Node).
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Parses a document from the XMLInputStream.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Stream problems raise XMLStreamException, kept apart from XmlException for content
            // not fitting this type.
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        /**
         * Parses a document from the XMLInputStream using the provided options.
         * It is an error to parse a document that does not fit the associated document type.
         */
        public static ConditionDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Null options are the same as calling parse(XMLInputStream).
            return (ConditionDocument) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Wraps the stream so that it is validated against the associated document type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Checks the stream against this type as it is read rather than after a document is
            // built.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        /**
         * Wraps the stream so that it is validated against the associated document type, using the provided options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Null options are the same as calling the one-argument overload.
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
     * Gets the "Condition" element
     */
    java.lang.String getCondition();

    /**
     * Gets (as xml) the "Condition" element
     */
    XmlString xgetCondition();

    /**
     * Sets the "Condition" element
     */
    void setCondition(java.lang.String condition);

    /**
     * Sets (as xml) the "Condition" element
     */
    void xsetCondition(XmlString condition);

    /**
     * A type specific to this XML document type.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("conditionfca2doctype");
}

/*
 * Binds an XML document whose root is one "table" element of string content to typed accessors,
 * offering both a plain String view and an XmlString view of that single element. The schema type
 * is resolved once, by handle, from the shared TypeSystemHolder when the interface is initialised.
 * Each Factory method pairs a source with that constant and hands both to the context type loader,
 * casting the result back to this interface for every method except those that return validating
 * streams. Each input kind comes in two forms, with null options or with caller options.
 */
package com.galrafen.iie.xsdclasses.elements;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

import java.io.IOException;

import schema.system.sA7485313F4F047539E4D00FE04B8E507.TypeSystemHolder;

import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * A document containing one "table" element.
 */
public interface TableDocument extends XmlObject {

    /**
     * The schema type of this document.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("tablea6d5doctype");

    /**
     * Gets the "table" element.
     */
    java.lang.String getTable();

    /**
     * Gets (as xml) the "table" element.
     */
    XmlString xgetTable();

    /**
     * Sets the "table" element.
     */
    void setTable(java.lang.String table);

    /**
     * Sets (as xml) the "table" element.
     */
    void xsetTable(XmlString table);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {

        /**
         * Creates an empty document through the loader tied to the current thread's context class
         * loader; null options mean the loader's defaults are used, and the cast assumes the
         * loader built the requested type.
         */
        public static TableDocument newInstance() {
            return (TableDocument) XmlBeans.getContextTypeLoader().newInstance(TableDocument.type, null);
        }

        /**
         * Like the no-argument form, but the caller's options reach the loader as given.
         */
        public static TableDocument newInstance(XmlOptions options) {
            return (TableDocument) XmlBeans.getContextTypeLoader().newInstance(TableDocument.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static TableDocument parse(java.lang.String xmlAsString) throws XmlException {
            // Treats the entire string as one XML document of this type; XmlException signals
            // input that cannot be parsed.
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, TableDocument.type, null);
        }

        /**
         * Same parse, with caller options controlling how the loader reads the string.
         */
        public static TableDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, TableDocument.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static TableDocument parse(java.io.File file) throws XmlException, IOException {
            // File content is read before parsing, so IOException covers read failures and
            // XmlException covers bad XML.
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(file, TableDocument.type, null);
        }

        public static TableDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(file, TableDocument.type, options);
        }

        public static TableDocument parse(java.net.URL u) throws XmlException, IOException {
            // Loads whatever the URL points to; both network failures and bad XML can end the
            // call.
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(u, TableDocument.type, null);
        }

        public static TableDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(u, TableDocument.type, options);
        }

        public static TableDocument parse(java.io.InputStream is) throws XmlException, IOException {
            // Byte input; the parser determines the character encoding itself.
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(is, TableDocument.type, null);
        }

        public static TableDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(is, TableDocument.type, options);
        }

        public static TableDocument parse(java.io.Reader r) throws XmlException, IOException {
            // Character input, already decoded by the Reader.
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(r, TableDocument.type, null);
        }

        public static TableDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(r, TableDocument.type, options);
        }

        public static TableDocument parse(org.w3c.dom.Node node) throws XmlException {
            // Wraps existing DOM content as this document type instead of parsing text.
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(node, TableDocument.type, null);
        }

        public static TableDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(node, TableDocument.type, options);
        }

        public static TableDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Reads from an XMLInputStream; failures in that stream are reported as
            // XMLStreamException alongside XmlException.
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(xis, TableDocument.type, null);
        }

        public static TableDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (TableDocument) XmlBeans.getContextTypeLoader().parse(xis, TableDocument.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a stream rather than a document: events passing through it are checked
            // against this type while being read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TableDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Same validating wrapper, with caller options forwarded to the loader.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TableDocument.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}

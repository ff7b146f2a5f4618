/*
 * Binds an XML document whose root is one "password" element holding string content to typed
 * accessors; the plain String and XmlString get/set pairs read and write that single element. The
 * schema type constant is looked up once, by handle, from the shared TypeSystemHolder when the
 * interface is initialised, and every Factory method passes that same constant to the type loader.
 * Every Factory method therefore follows one path: take a source, hand it to the loader with the
 * type and optional XmlOptions, and, except for the validating-stream methods, cast the result to
 * this interface.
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
 * A document containing one "password" element.
 */
public interface PasswordDocument extends XmlObject {

    /**
     * The schema type of this document.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("pauvasya8m63tpufsee");

    /**
     * Gets the "password" element.
     */
    String getPassword();

    /**
     * Gets (as xml) the "password" element.
     */
    XmlString xgetPassword();

    /**
     * Sets the "password" element.
     */
    void setPassword(String password);

    /**
     * Sets (as xml) the "password" element.
     */
    void xsetPassword(XmlString password);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {

        /**
         * Builds an empty document through the loader for the current thread's context class
         * loader, passing null options so the loader's defaults apply; the cast depends on the
         * loader producing an instance of the type it was given.
         */
        public static PasswordDocument newInstance() {
            return (PasswordDocument) XmlBeans.getContextTypeLoader().newInstance(PasswordDocument.type, null);
        }

        /**
         * Same as the no-argument form, except that the caller's options go to the loader
         * unchanged.
         */
        public static PasswordDocument newInstance(XmlOptions options) {
            return (PasswordDocument) XmlBeans.getContextTypeLoader().newInstance(PasswordDocument.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static PasswordDocument parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the whole string as XML against this document type; malformed XML is reported
            // as XmlException.
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, PasswordDocument.type, null);
        }

        public static PasswordDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, PasswordDocument.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static PasswordDocument parse(java.io.File file) throws XmlException, IOException {
            // Reads the file and then parses it, so a read failure is reported as IOException and
            // bad XML as XmlException.
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(file, PasswordDocument.type, null);
        }

        public static PasswordDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(file, PasswordDocument.type, options);
        }

        public static PasswordDocument parse(java.net.URL u) throws XmlException, IOException {
            // Fetches the content behind the URL before parsing, so network or access errors come
            // back as IOException.
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(u, PasswordDocument.type, null);
        }

        public static PasswordDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(u, PasswordDocument.type, options);
        }

        public static PasswordDocument parse(java.io.InputStream is) throws XmlException, IOException {
            // Parses raw bytes, leaving the parser to work out their character encoding.
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(is, PasswordDocument.type, null);
        }

        public static PasswordDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(is, PasswordDocument.type, options);
        }

        public static PasswordDocument parse(java.io.Reader r) throws XmlException, IOException {
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(r, PasswordDocument.type, null);
        }

        public static PasswordDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(r, PasswordDocument.type, options);
        }

        public static PasswordDocument parse(org.w3c.dom.Node node) throws XmlException {
            // Builds the document from an existing DOM node instead of from text.
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(node, PasswordDocument.type, null);
        }

        public static PasswordDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(node, PasswordDocument.type, options);
        }

        public static PasswordDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Consumes parse events from the XMLInputStream; stream errors are reported as
            // XMLStreamException.
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(xis, PasswordDocument.type, null);
        }

        public static PasswordDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (PasswordDocument) XmlBeans.getContextTypeLoader().parse(xis, PasswordDocument.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Builds no document; it returns a stream that checks events against this type as they
            // are read, which is why no cast is needed.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PasswordDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PasswordDocument.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}

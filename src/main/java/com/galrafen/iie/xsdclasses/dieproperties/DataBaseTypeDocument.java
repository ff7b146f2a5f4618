/*
 * Declares the typed XmlBeans view of a document that holds one string value named dataBaseType,
 * along with a static Factory for creating or parsing it. Each Factory method forwards its source
 * and DataBaseTypeDocument.type to the XmlBeans context type loader and casts what comes back.
 * Callers then use the get and set pair for the value as a Java String, or the xget and xset pair
 * for it as an XmlString.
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

public interface DataBaseTypeDocument extends XmlObject {
	/**
	 * Resolved once from the compiled type system by its handle, at interface initialisation.
	 * Because the loader is handed this schema type on every Factory call, the object it returns
	 * is of this type, which is what makes the cast in each method valid.
	 */
	public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
			.resolveHandle("databasetypeb28edoctype");

	/**
	 * Returns the text converted to a Java String, while xgetDataBaseType returns the same content
	 * as an XML-typed XmlString.
	 */
	String getDataBaseType();

	XmlString xgetDataBaseType();

	void setDataBaseType(String dataBaseType);

	void xsetDataBaseType(XmlString dataBaseType);

	/**
	 * Holds no state. Each method only forwards its source, the schema type and the options to the
	 * loader; the one-argument forms pass null for the options.
	 */
	public static final class Factory {
		/**
		 * Produces a document of this type with no content yet.
		 */
		public static DataBaseTypeDocument newInstance() {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.newInstance(DataBaseTypeDocument.type, null);
		}

		public static DataBaseTypeDocument newInstance(
				XmlOptions options) {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.newInstance(DataBaseTypeDocument.type, options);
		}

		/**
		 * Text parsing involves no I/O, so only XmlException can escape, raised for XML the loader
		 * cannot accept.
		 */
		public static DataBaseTypeDocument parse(String xmlAsString)
				throws XmlException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, DataBaseTypeDocument.type, null);
		}

		public static DataBaseTypeDocument parse(String xmlAsString,
				XmlOptions options) throws XmlException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, DataBaseTypeDocument.type, options);
		}

		/**
		 * The File and URL forms perform the read themselves, so they can fail with IOException as
		 * well as XmlException.
		 */
		public static DataBaseTypeDocument parse(File file)
				throws XmlException, IOException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(file, DataBaseTypeDocument.type, null);
		}

		public static DataBaseTypeDocument parse(File file,
				XmlOptions options)
				throws XmlException, IOException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(file, DataBaseTypeDocument.type, options);
		}

		public static DataBaseTypeDocument parse(URL u)
				throws XmlException, IOException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(u, DataBaseTypeDocument.type, null);
		}

		public static DataBaseTypeDocument parse(URL u,
				XmlOptions options)
				throws XmlException, IOException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(u, DataBaseTypeDocument.type, options);
		}

		/**
		 * The byte-stream form lets the parser detect the encoding itself, whereas the Reader form
		 * supplies characters that have already been decoded.
		 */
		public static DataBaseTypeDocument parse(InputStream is)
				throws XmlException, IOException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(is, DataBaseTypeDocument.type, null);
		}

		public static DataBaseTypeDocument parse(InputStream is,
				XmlOptions options)
				throws XmlException, IOException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(is, DataBaseTypeDocument.type, options);
		}

		public static DataBaseTypeDocument parse(Reader r)
				throws XmlException, IOException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(r, DataBaseTypeDocument.type, null);
		}

		public static DataBaseTypeDocument parse(Reader r,
				XmlOptions options)
				throws XmlException, IOException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(r, DataBaseTypeDocument.type, options);
		}

		/**
		 * Takes an existing DOM node as the source instead of serialized text.
		 */
		public static DataBaseTypeDocument parse(Node node)
				throws XmlException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(node, DataBaseTypeDocument.type, null);
		}

		public static DataBaseTypeDocument parse(Node node,
				XmlOptions options) throws XmlException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(node, DataBaseTypeDocument.type, options);
		}

		/**
		 * The XMLInputStream sources come from the older XmlBeans streaming interface, which is
		 * why XMLStreamException is also declared.
		 */
		public static DataBaseTypeDocument parse(
				XMLInputStream xis) throws XmlException, XMLStreamException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(xis, DataBaseTypeDocument.type, null);
		}

		public static DataBaseTypeDocument parse(
				XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (DataBaseTypeDocument) XmlBeans.getContextTypeLoader()
					.parse(xis, DataBaseTypeDocument.type, options);
		}

		/**
		 * Returns a wrapper around xis, not a document, so that events pulled through the wrapper
		 * are validated against this schema type.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					DataBaseTypeDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					DataBaseTypeDocument.type, options);
		}

		/**
		 * The private constructor means Factory is never instantiated; only its static methods are
		 * used.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}

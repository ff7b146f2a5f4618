/*
 * Declares the typed XmlBeans view of a document that holds a single string value named
 * dataBaseName, together with a static Factory that creates or parses such documents. Each Factory
 * method hands its input and this interface's type field to the XmlBeans context type loader and
 * casts the result back to DataBaseNameDocument. Once a document exists, the four accessors read
 * or write the one string, either as a plain Java String or as an XmlString node.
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

public interface DataBaseNameDocument extends XmlObject {
	/**
	 * Looked up once, when the interface is initialised, by its handle in the holder's compiled
	 * type system. Every Factory method passes this value to the loader, so the object the loader
	 * builds or parses has this schema type, and that is what lets the cast to
	 * DataBaseNameDocument hold.
	 */
	public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
			.resolveHandle("databasename9ddfdoctype");

	/**
	 * The get and set pair works on plain Java text, while the xget and xset pair works on the
	 * same value as an XmlString, which stays inside the XML store and keeps its schema typing.
	 */
	String getDataBaseName();

	XmlString xgetDataBaseName();

	void setDataBaseName(String dataBaseName);

	void xsetDataBaseName(XmlString dataBaseName);

	/**
	 * Holds no state, so its methods can be called from anywhere. The one-argument forms pass null
	 * where the two-argument forms pass the caller's XmlOptions; apart from that, each pair does
	 * the same work.
	 */
	public static final class Factory {
		/**
		 * Creates a document of this type that does not yet have any content.
		 */
		public static DataBaseNameDocument newInstance() {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.newInstance(DataBaseNameDocument.type, null);
		}

		public static DataBaseNameDocument newInstance(
				XmlOptions options) {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.newInstance(DataBaseNameDocument.type, options);
		}

		/**
		 * Parses XML held in memory as text, so only malformed or non-matching content can fail,
		 * and it fails with XmlException.
		 */
		public static DataBaseNameDocument parse(String xmlAsString)
				throws XmlException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, DataBaseNameDocument.type, null);
		}

		public static DataBaseNameDocument parse(String xmlAsString,
				XmlOptions options) throws XmlException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, DataBaseNameDocument.type, options);
		}

		/**
		 * The File and URL forms open and read the source themselves, which is why they declare
		 * IOException as well as XmlException.
		 */
		public static DataBaseNameDocument parse(File file)
				throws XmlException, IOException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(file, DataBaseNameDocument.type, null);
		}

		public static DataBaseNameDocument parse(File file,
				XmlOptions options)
				throws XmlException, IOException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(file, DataBaseNameDocument.type, options);
		}

		public static DataBaseNameDocument parse(URL u)
				throws XmlException, IOException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(u, DataBaseNameDocument.type, null);
		}

		public static DataBaseNameDocument parse(URL u,
				XmlOptions options)
				throws XmlException, IOException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(u, DataBaseNameDocument.type, options);
		}

		/**
		 * The InputStream form gives the parser raw bytes, so the parser works out the encoding;
		 * the Reader form below passes characters that have already been decoded.
		 */
		public static DataBaseNameDocument parse(InputStream is)
				throws XmlException, IOException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(is, DataBaseNameDocument.type, null);
		}

		public static DataBaseNameDocument parse(InputStream is,
				XmlOptions options)
				throws XmlException, IOException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(is, DataBaseNameDocument.type, options);
		}

		public static DataBaseNameDocument parse(Reader r)
				throws XmlException, IOException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(r, DataBaseNameDocument.type, null);
		}

		public static DataBaseNameDocument parse(Reader r,
				XmlOptions options)
				throws XmlException, IOException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(r, DataBaseNameDocument.type, options);
		}

		/**
		 * Builds the document from an existing DOM node instead of serialized text.
		 */
		public static DataBaseNameDocument parse(Node node)
				throws XmlException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(node, DataBaseNameDocument.type, null);
		}

		public static DataBaseNameDocument parse(Node node,
				XmlOptions options) throws XmlException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(node, DataBaseNameDocument.type, options);
		}

		/**
		 * XMLInputStream is the older XmlBeans streaming interface, so these overloads can also
		 * throw XMLStreamException.
		 */
		public static DataBaseNameDocument parse(
				XMLInputStream xis) throws XmlException, XMLStreamException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(xis, DataBaseNameDocument.type, null);
		}

		public static DataBaseNameDocument parse(
				XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (DataBaseNameDocument) XmlBeans.getContextTypeLoader()
					.parse(xis, DataBaseNameDocument.type, options);
		}

		/**
		 * Builds no document. Instead, it wraps xis so that the events read through it are checked
		 * against this schema type as they pass.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					DataBaseNameDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					DataBaseNameDocument.type, options);
		}

		/**
		 * The private constructor leaves Factory as a holder of static methods only.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}

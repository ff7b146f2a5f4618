/*
 * Declares the typed XmlBeans view of a document whose root element is dataIntegration, and of
 * that element's content: an ordered list of DatabaseDocument.Database entries. The outer Factory
 * creates or parses whole documents, while DataIntegration.Factory only creates free-standing
 * element values and has no parse methods. A typical path is to obtain the document, reach its
 * root through getDataIntegration or addNewDataIntegration, and then walk or edit the list by
 * index through the size, get, set, insert and remove methods. Both factories go through the
 * XmlBeans context type loader and cast the result using the type field of the interface they
 * build.
 */
package com.galrafen.iie.xsdclasses.dieproperties;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;

import schema.system.sDE6CA0FA0DA5E17CB2E3A2A0C380A4BD.TypeSystemHolder;

import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

public interface DataIntegrationDocument extends XmlObject {
	/**
	 * The schema type of the whole document, looked up once by its handle. Every method of the
	 * outer Factory passes this value, so whatever the loader returns can be cast to
	 * DataIntegrationDocument.
	 */
	public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
			.resolveHandle("dataintegration2e11doctype");

	/**
	 * Gets the "dataIntegration" element
	 */
	DataIntegrationDocument.DataIntegration getDataIntegration();

	/**
	 * Sets the "dataIntegration" element
	 */
	void setDataIntegration(DataIntegrationDocument.DataIntegration dataIntegration);

	/**
	 * Appends and returns a new empty "dataIntegration" element
	 */
	DataIntegrationDocument.DataIntegration addNewDataIntegration();

	/**
	 * A factory class with static methods for creating instances of this type.
	 */
	public static final class Factory {
		/**
		 * The new document has no root content yet; call addNewDataIntegration to create the root
		 * before appending database entries to it.
		 */
		public static DataIntegrationDocument newInstance() {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.newInstance(DataIntegrationDocument.type, null);
		}

		/**
		 * Same as the form above, except that the caller's XmlOptions reach the loader instead of
		 * null.
		 */
		public static DataIntegrationDocument newInstance(
				XmlOptions options) {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.newInstance(DataIntegrationDocument.type, options);
		}

		/** @param xmlAsString the string value to parse */
		public static DataIntegrationDocument parse(
				String xmlAsString) throws XmlException {
			// The cast is valid only because the loader is told to build
			// DataIntegrationDocument.type; text that the loader cannot accept comes back as
			// XmlException.
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, DataIntegrationDocument.type, null);
		}

		/** @param xmlAsString the string value to parse */
		public static DataIntegrationDocument parse(
				String xmlAsString, XmlOptions options)
				throws XmlException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, DataIntegrationDocument.type, options);
		}

		/**
		 * The File form does its own reading, so a read failure surfaces as IOException, separate
		 * from XML errors.
		 */
		public static DataIntegrationDocument parse(File file)
				throws XmlException, IOException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(file, DataIntegrationDocument.type, null);
		}

		public static DataIntegrationDocument parse(File file,
				XmlOptions options)
				throws XmlException, IOException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(file, DataIntegrationDocument.type, options);
		}

		/**
		 * Loads the content from the URL itself, so network or access failures appear as
		 * IOException.
		 */
		public static DataIntegrationDocument parse(URL u)
				throws XmlException, IOException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(u, DataIntegrationDocument.type, null);
		}

		public static DataIntegrationDocument parse(URL u,
				XmlOptions options)
				throws XmlException, IOException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(u, DataIntegrationDocument.type, options);
		}

		/**
		 * Passing bytes leaves encoding detection to the parser; the Reader forms below receive
		 * characters that have already been decoded.
		 */
		public static DataIntegrationDocument parse(
				InputStream is) throws XmlException, IOException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(is, DataIntegrationDocument.type, null);
		}

		public static DataIntegrationDocument parse(
				InputStream is, XmlOptions options)
				throws XmlException, IOException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(is, DataIntegrationDocument.type, options);
		}

		public static DataIntegrationDocument parse(Reader r)
				throws XmlException, IOException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(r, DataIntegrationDocument.type, null);
		}

		public static DataIntegrationDocument parse(Reader r,
				XmlOptions options)
				throws XmlException, IOException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(r, DataIntegrationDocument.type, options);
		}

		/**
		 * Starts from an existing DOM node rather than from serialized XML.
		 */
		public static DataIntegrationDocument parse(Node node)
				throws XmlException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(node, DataIntegrationDocument.type, null);
		}

		public static DataIntegrationDocument parse(
				Node node, XmlOptions options)
				throws XmlException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(node, DataIntegrationDocument.type, options);
		}

		/**
		 * Reads from the older XmlBeans streaming interface, which is why XMLStreamException is
		 * declared.
		 */
		public static DataIntegrationDocument parse(
				XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(xis, DataIntegrationDocument.type, null);
		}

		public static DataIntegrationDocument parse(
				XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (DataIntegrationDocument) XmlBeans.getContextTypeLoader()
					.parse(xis, DataIntegrationDocument.type, options);
		}

		/**
		 * Produces no document. It returns a wrapper around xis that checks each event against the
		 * whole-document type while the caller reads through it.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					DataIntegrationDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					DataIntegrationDocument.type, options);
		}

		/**
		 * The private constructor keeps this class limited to static methods.
		 */
		private Factory() {
		} // No instance of this class allowed
	}

	/**
	 * The "dataIntegration" element.
	 *
	 * This is a complex type.
	 */
	public interface DataIntegration extends XmlObject {
		/**
		 * Resolved separately from the document type because it describes the content of the
		 * dataIntegration element rather than a whole document. The nested Factory passes this
		 * value, not DataIntegrationDocument.type.
		 */
		public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
				.resolveHandle("dataintegration9cb7elemtype");

		/**
		 * Gets array of all "database" elements
		 */
		DatabaseDocument.Database[] getDatabaseArray();

		/**
		 * Gets ith "database" element
		 */
		DatabaseDocument.Database getDatabaseArray(int i);

		/**
		 * Returns number of "database" element
		 */
		int sizeOfDatabaseArray();

		/**
		 * Sets array of all "database" element
		 */
		void setDatabaseArray(DatabaseDocument.Database[] databaseArray);

		/**
		 * Sets ith "database" element
		 */
		void setDatabaseArray(int i, DatabaseDocument.Database database);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "database" element
		 */
		DatabaseDocument.Database insertNewDatabase(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last "database" element
		 */
		DatabaseDocument.Database addNewDatabase();

		/**
		 * Removes the ith "database" element
		 */
		void removeDatabase(int i);

		/**
		 * A factory class with static methods for creating instances of this type.
		 */
		public static final class Factory {
			/**
			 * Creates a dataIntegration element value that belongs to no document and has zero
			 * database entries, so sizeOfDatabaseArray is 0 until addNewDatabase or
			 * insertNewDatabase is called. It can then be placed in a document through
			 * setDataIntegration.
			 */
			public static DataIntegrationDocument.DataIntegration newInstance() {
				return (DataIntegrationDocument.DataIntegration) XmlBeans.getContextTypeLoader().newInstance(
						DataIntegrationDocument.DataIntegration.type, null);
			}

			/**
			 * Identical to the form above except that the caller's options replace null.
			 */
			public static DataIntegrationDocument.DataIntegration newInstance(
					XmlOptions options) {
				return (DataIntegrationDocument.DataIntegration) XmlBeans.getContextTypeLoader().newInstance(
						DataIntegrationDocument.DataIntegration.type, options);
			}

			/**
			 * The private constructor prevents instances; this Factory only offers the two static
			 * creators.
			 */
			private Factory() {
			} // No instance of this class allowed
		}
	}
}

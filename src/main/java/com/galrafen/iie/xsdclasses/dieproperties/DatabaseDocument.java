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

/**
 * Document whose root is a single database element. The same Database type also appears as the
 * repeated entries of DataIntegrationDocument.DataIntegration, so one definition covers both uses.
 */
public interface DatabaseDocument extends XmlObject {
	/**
	 * This is the document-type handle. Database.type resolves the element-type handle, and each
	 * cast in the two Factory classes relies on its own handle.
	 */
	public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
			.resolveHandle("databasef514doctype");

	/**
	 * Gets the "database" element
	 */
	DatabaseDocument.Database getDatabase();

	/**
	 * Sets the "database" element
	 */
	void setDatabase(DatabaseDocument.Database database);

	/**
	 * Appends and returns a new empty "database" element
	 */
	DatabaseDocument.Database addNewDatabase();

	/**
	 * A factory class with static methods for creating instances of this type.
	 */
	public static final class Factory {
		/**
		 * Every overload goes through the context type loader of the calling thread. Forms without
		 * options pass null, which means default options.
		 */
		public static DatabaseDocument newInstance() {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.newInstance(DatabaseDocument.type, null);
		}

		public static DatabaseDocument newInstance(
				XmlOptions options) {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.newInstance(DatabaseDocument.type, options);
		}

		/** @param xmlAsString the string value to parse */
		public static DatabaseDocument parse(
				String xmlAsString) throws XmlException {
			// XmlException is raised when the text is not well-formed XML.
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, DatabaseDocument.type, null);
		}

		/** @param xmlAsString the string value to parse */
		public static DatabaseDocument parse(
				String xmlAsString, XmlOptions options)
				throws XmlException {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, DatabaseDocument.type, options);
		}

		/** @param file the file from which to load an xml document */
		public static DatabaseDocument parse(File file)
				throws XmlException, IOException {
			// IOException comes from reading the file; XmlException comes from its contents.
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(file, DatabaseDocument.type, null);
		}

		/** @param file the file from which to load an xml document */
		public static DatabaseDocument parse(File file,
				XmlOptions options)
				throws XmlException, IOException {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(file, DatabaseDocument.type, options);
		}

		/** @param u the URL from which to load an xml document */
		public static DatabaseDocument parse(URL u)
				throws XmlException, IOException {
			// IOException covers failure to open or read the URL.
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(u, DatabaseDocument.type, null);
		}

		/** @param u the URL from which to load an xml document */
		public static DatabaseDocument parse(URL u,
				XmlOptions options)
				throws XmlException, IOException {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(u, DatabaseDocument.type, options);
		}

		/** @param is A stream containing the xml document */
		public static DatabaseDocument parse(
				InputStream is) throws XmlException, IOException {
			// The stream is consumed while parsing.
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(is, DatabaseDocument.type, null);
		}

		/** @param is A stream containing the xml document */
		public static DatabaseDocument parse(
				InputStream is, XmlOptions options)
				throws XmlException, IOException {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(is, DatabaseDocument.type, options);
		}

		/** @param r A reader containing the xml document */
		public static DatabaseDocument parse(Reader r)
				throws XmlException, IOException {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(r, DatabaseDocument.type, null);
		}

		/** @param r A reader containing the xml document */
		public static DatabaseDocument parse(Reader r,
				XmlOptions options)
				throws XmlException, IOException {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(r, DatabaseDocument.type, options);
		}

		public static DatabaseDocument parse(Node node)
				throws XmlException {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(node, DatabaseDocument.type, null);
		}

		public static DatabaseDocument parse(
				Node node, XmlOptions options)
				throws XmlException {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(node, DatabaseDocument.type, options);
		}

		public static DatabaseDocument parse(
				XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(xis, DatabaseDocument.type, null);
		}

		public static DatabaseDocument parse(
				XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (DatabaseDocument) XmlBeans.getContextTypeLoader()
					.parse(xis, DatabaseDocument.type, options);
		}

		/**
		 * Returns a wrapper over xis that validates against this document type while reading. Read
		 * from the wrapper, not from xis.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					DatabaseDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					DatabaseDocument.type, options);
		}

		/**
		 * Private so the Factory stays static-only.
		 */
		private Factory() {
		} // No instance of this class allowed
	}

	/**
	 * The "database" element.
	 *
	 * This is a complex type.
	 */
	public interface Database extends XmlObject {
		/**
		 * Element-type handle, resolved in the same TypeSystemHolder as every other type in this
		 * package. The nested Factory casts to Database on the strength of it.
		 */
		public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
				.resolveHandle("databaseae8delemtype");

		/**
		 * Gets the "dataBaseType" element
		 */
		String getDataBaseType();

		/**
		 * Gets (as xml) the "dataBaseType" element
		 */
		XmlString xgetDataBaseType();

		/**
		 * Sets the "dataBaseType" element
		 */
		void setDataBaseType(String dataBaseType);

		/**
		 * Sets (as xml) the "dataBaseType" element
		 */
		void xsetDataBaseType(XmlString dataBaseType);

		/**
		 * Gets the "dataBaseDriver" element
		 */
		String getDataBaseDriver();

		/**
		 * Gets (as xml) the "dataBaseDriver" element
		 */
		XmlString xgetDataBaseDriver();

		/**
		 * Sets the "dataBaseDriver" element
		 */
		void setDataBaseDriver(String dataBaseDriver);

		/**
		 * Sets (as xml) the "dataBaseDriver" element
		 */
		void xsetDataBaseDriver(XmlString dataBaseDriver);

		/**
		 * Gets the "dataBaseName" element
		 */
		String getDataBaseName();

		/**
		 * Gets (as xml) the "dataBaseName" element
		 */
		XmlString xgetDataBaseName();

		/**
		 * Sets the "dataBaseName" element
		 */
		void setDataBaseName(String dataBaseName);

		/**
		 * Sets (as xml) the "dataBaseName" element
		 */
		void xsetDataBaseName(XmlString dataBaseName);

		/**
		 * Gets the "connectionString" element
		 */
		String getConnectionString();

		/**
		 * Gets (as xml) the "connectionString" element
		 */
		XmlString xgetConnectionString();

		/**
		 * Sets the "connectionString" element
		 */
		void setConnectionString(String connectionString);

		/**
		 * Sets (as xml) the "connectionString" element
		 */
		void xsetConnectionString(XmlString connectionString);

		/**
		 * Gets the "userName" element
		 */
		String getUserName();

		/**
		 * Gets (as xml) the "userName" element
		 */
		XmlString xgetUserName();

		/**
		 * Sets the "userName" element
		 */
		void setUserName(String userName);

		/**
		 * Sets (as xml) the "userName" element
		 */
		void xsetUserName(XmlString userName);

		/**
		 * Gets the "password" element
		 */
		String getPassword();

		/**
		 * Gets (as xml) the "password" element
		 */
		XmlString xgetPassword();

		/**
		 * Sets the "password" element
		 */
		void setPassword(String password);

		/**
		 * Sets (as xml) the "password" element
		 */
		void xsetPassword(XmlString password);

		/**
		 * Gets the "name" element
		 */
		String getName();

		/**
		 * Gets (as xml) the "name" element
		 */
		XmlString xgetName();

		/**
		 * Sets the "name" element
		 */
		void setName(String name);

		/**
		 * Sets (as xml) the "name" element
		 */
		void xsetName(XmlString name);

		/**
		 * A factory class with static methods for creating instances of this type.
		 */
		public static final class Factory {
			/**
			 * Only newInstance exists here, and it yields a standalone Database. To read one from
			 * XML, parse a DatabaseDocument and call getDatabase. To place one inside a
			 * DataIntegration, use its addNewDatabase, insertNewDatabase or setDatabaseArray.
			 */
			public static DatabaseDocument.Database newInstance() {
				return (DatabaseDocument.Database) XmlBeans.getContextTypeLoader().newInstance(
						DatabaseDocument.Database.type, null);
			}

			public static DatabaseDocument.Database newInstance(
					XmlOptions options) {
				return (DatabaseDocument.Database) XmlBeans.getContextTypeLoader().newInstance(
						DatabaseDocument.Database.type, options);
			}

			/**
			 * Private so the class holds only static methods.
			 */
			private Factory() {
			} // No instance of this class allowed
		}
	}
}

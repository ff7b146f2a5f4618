/*
 * Gives typed XMLBeans access to a document whose root is a joins element, and to that element's
 * content: a repeating list of string param values. The type constants are resolved once from the
 * shared type system holder. The Factory classes pass them to the context type loader, so every
 * created or parsed object has the matching schema type. Code parses or creates a JoinsDocument,
 * takes the Joins child, and reads or edits its params by index.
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

import org.w3c.dom.Node;

import schema.system.sA7485313F4F047539E4D00FE04B8E507.TypeSystemHolder;

import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

public interface JoinsDocument extends XmlObject
{
	/**
	 * Resolved once at interface initialization. Each JoinsDocument.Factory call depends on this
	 * constant, so it must resolve for any of them to work.
	 */
	SchemaType type = (SchemaType)TypeSystemHolder.typeSystem.resolveHandle("joins3390doctype");

	Joins getJoins();

	void setJoins(Joins joins);

	/**
	 * Creates and returns the joins child under the root, ready for addParam calls when building a
	 * new document.
	 */
	Joins addNewJoins();

	/**
	 * Each parse overload is paired with an options variant. The overload without XmlOptions
	 * passes null, meaning the loader's default settings.
	 */
	public static final class Factory
	{
		public static JoinsDocument newInstance()
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().newInstance(JoinsDocument.type, null);
		}

		public static JoinsDocument newInstance(XmlOptions options)
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().newInstance(JoinsDocument.type, options);
		}

		/**
		 * Reads XML text as a JoinsDocument. A root element that does not match the joins document
		 * type makes the loader throw XmlException, so the cast sees only objects of the requested
		 * type.
		 */
		public static JoinsDocument parse(String text) throws XmlException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(text, JoinsDocument.type, null);
		}

		public static JoinsDocument parse(String text, XmlOptions options) throws XmlException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(text, JoinsDocument.type, options);
		}

		public static JoinsDocument parse(File file) throws XmlException, IOException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(file, JoinsDocument.type, null);
		}

		public static JoinsDocument parse(File file, XmlOptions options) throws XmlException, IOException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(file, JoinsDocument.type, options);
		}

		public static JoinsDocument parse(java.net.URL url) throws XmlException, IOException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(url, JoinsDocument.type, null);
		}

		public static JoinsDocument parse(java.net.URL url, XmlOptions options) throws XmlException, IOException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(url, JoinsDocument.type, options);
		}

		public static JoinsDocument parse(InputStream is) throws XmlException, IOException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(is, JoinsDocument.type, null);
		}

		public static JoinsDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(is, JoinsDocument.type, options);
		}

		public static JoinsDocument parse(Reader reader) throws XmlException, IOException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(reader, JoinsDocument.type, null);
		}

		public static JoinsDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(reader, JoinsDocument.type, options);
		}

		public static JoinsDocument parse(Node node) throws XmlException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(node, JoinsDocument.type, null);
		}

		public static JoinsDocument parse(Node node, XmlOptions options) throws XmlException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(node, JoinsDocument.type, options);
		}

		public static JoinsDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(xis, JoinsDocument.type, null);
		}

		public static JoinsDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return (JoinsDocument) XmlBeans.getContextTypeLoader().parse(xis, JoinsDocument.type, options);
		}

		/**
		 * Validates events against JoinsDocument.type as a caller pulls them from the returned
		 * stream, for checking input without building the document.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, JoinsDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, JoinsDocument.type, options);
		}

		private Factory()
		{
		}
	}

	/**
	 * Content type of the joins element. Its Factory has only newInstance, so joins content from
	 * XML is obtained through JoinsDocument.Factory.parse and getJoins.
	 */
	public static interface Joins extends XmlObject
	{
		SchemaType type = (SchemaType)TypeSystemHolder.typeSystem.resolveHandle("joinsa175elemtype");

		/**
		 * getParamArray yields the param values as plain Java strings. The xget variants return
		 * the same values as XmlString, the schema-typed form.
		 */
		String[] getParamArray();

		String getParamArray(int i);

		XmlString[] xgetParamArray();

		XmlString xgetParamArray(int i);

		/**
		 * Count of param children. Valid indexes for the indexed get, set, insert and remove calls
		 * run from zero to this count minus one.
		 */
		int sizeOfParamArray();

		/**
		 * The whole-array setters replace the full list of params, so passing a shorter array
		 * drops the surplus entries.
		 */
		void setParamArray(String[] astring);

		void setParamArray(int i, String string);

		void xsetParamArray(XmlString[] aparam);

		void xsetParamArray(int i, XmlString param);

		/**
		 * insertParam(i, s) places s before the param now at i. addParam always appends at the
		 * end, and removeParam(i) closes the gap, shifting later indexes down by one.
		 */
		void insertParam(int i, String string);

		void addParam(String string);

		void removeParam(int i);

		public static final class Factory
		{
			public static Joins newInstance()
			{
				return (Joins) XmlBeans.getContextTypeLoader().newInstance(Joins.type, null);
			}

			public static Joins newInstance(XmlOptions options)
			{
				return (Joins) XmlBeans.getContextTypeLoader().newInstance(Joins.type, options);
			}

			private Factory()
			{
			}
		}
	}
}

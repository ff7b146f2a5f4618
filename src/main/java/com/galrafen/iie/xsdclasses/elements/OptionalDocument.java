/*
 * Gives typed XMLBeans access to a document whose root is a single optional element with string
 * content. The type constant is resolved once from the shared type system holder. The Factory
 * passes it to the context type loader for every creation, parse and validation call, so results
 * always have that document type. The value can be read or written as a Java String or as an
 * XmlString; unlike the name attribute type, there is no isSet or unset method.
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

public interface OptionalDocument extends XmlObject
{
	/**
	 * Resolved once at interface initialization; every OptionalDocument.Factory method depends on
	 * this constant.
	 */
	SchemaType type = (SchemaType)TypeSystemHolder.typeSystem.resolveHandle("optional2ef9doctype");

	/**
	 * getOptional returns the element's text as a Java String. xgetOptional returns it as
	 * XmlString, the schema-typed form.
	 */
	String getOptional();

	XmlString xgetOptional();

	/**
	 * Writes the root element's string value. No accessor here removes the element or tests
	 * whether it is present.
	 */
	void setOptional(String string);

	void xsetOptional(XmlString optional);

	/**
	 * Static helpers that always target OptionalDocument.type. Each overload without XmlOptions
	 * forwards null, meaning default loader settings.
	 */
	public static final class Factory
	{
		public static OptionalDocument newInstance()
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().newInstance(OptionalDocument.type, null);
		}

		public static OptionalDocument newInstance(XmlOptions options)
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().newInstance(OptionalDocument.type, options);
		}

		/**
		 * Parses XML text as this document type. A root element that does not match causes the
		 * loader to throw XmlException, so the cast only sees the requested type.
		 */
		public static OptionalDocument parse(String text) throws XmlException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(text, OptionalDocument.type, null);
		}

		public static OptionalDocument parse(String text, XmlOptions options) throws XmlException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(text, OptionalDocument.type, options);
		}

		/**
		 * The File and URL overloads also throw IOException when the source itself cannot be read.
		 */
		public static OptionalDocument parse(File file) throws XmlException, IOException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(file, OptionalDocument.type, null);
		}

		public static OptionalDocument parse(File file, XmlOptions options) throws XmlException, IOException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(file, OptionalDocument.type, options);
		}

		public static OptionalDocument parse(java.net.URL url) throws XmlException, IOException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(url, OptionalDocument.type, null);
		}

		public static OptionalDocument parse(java.net.URL url, XmlOptions options) throws XmlException, IOException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(url, OptionalDocument.type, options);
		}

		public static OptionalDocument parse(InputStream is) throws XmlException, IOException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(is, OptionalDocument.type, null);
		}

		public static OptionalDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(is, OptionalDocument.type, options);
		}

		public static OptionalDocument parse(Reader reader) throws XmlException, IOException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(reader, OptionalDocument.type, null);
		}

		public static OptionalDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(reader, OptionalDocument.type, options);
		}

		/**
		 * Works on an existing DOM node instead of serialized input, so only XmlException can
		 * arise.
		 */
		public static OptionalDocument parse(Node node) throws XmlException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(node, OptionalDocument.type, null);
		}

		public static OptionalDocument parse(Node node, XmlOptions options) throws XmlException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(node, OptionalDocument.type, options);
		}

		public static OptionalDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(xis, OptionalDocument.type, null);
		}

		public static OptionalDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return (OptionalDocument) XmlBeans.getContextTypeLoader().parse(xis, OptionalDocument.type, options);
		}

		/**
		 * Returns a stream that validates events against OptionalDocument.type as a caller reads
		 * them, instead of parsing into an object.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, OptionalDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, OptionalDocument.type, options);
		}

		/**
		 * Private constructor prevents instances, since Factory holds only static methods.
		 */
		private Factory()
		{
		}
	}
}

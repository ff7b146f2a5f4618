/*
 * Gives typed XMLBeans access to a single string attribute named name, which may be present or
 * absent. The type constant is resolved once from the shared type system holder. Every Factory
 * method hands it to the context type loader, so new and parsed instances carry that attribute
 * type. Each value can be read and written either as a Java String or as an XmlString, and
 * isSetName and unsetName cover the attribute's presence.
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

public interface NameAttribute extends XmlObject
{
	/**
	 * Resolved once when the interface is initialized; the Factory methods below all pass this
	 * constant to the loader.
	 */
	SchemaType type = (SchemaType)TypeSystemHolder.typeSystem.resolveHandle("name7736attrtypetype");

	String getName();

	/**
	 * xgetName returns the attribute as an XmlString, the schema-typed form. getName returns the
	 * plain Java string value.
	 */
	XmlString xgetName();

	/**
	 * Tells whether the attribute is actually present. Checking it first separates an absent
	 * attribute from one whose value happens to be empty.
	 */
	boolean isSetName();

	void setName(String string);

	void xsetName(XmlString name);

	/**
	 * Removes the attribute entirely, after which isSetName reports false, rather than leaving it
	 * with an empty value.
	 */
	void unsetName();

	/**
	 * Binds each creation, parse and validation call to NameAttribute.type. Overloads without
	 * XmlOptions forward null, which the loader treats as default options.
	 */
	public static final class Factory
	{
		public static NameAttribute newInstance()
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().newInstance(NameAttribute.type, null);
		}

		public static NameAttribute newInstance(XmlOptions options)
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().newInstance(NameAttribute.type, options);
		}

		/**
		 * Parses XML text with NameAttribute.type as the expected type. A mismatch is reported as
		 * XmlException by the loader, before the cast runs.
		 */
		public static NameAttribute parse(String text) throws XmlException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(text, NameAttribute.type, null);
		}

		public static NameAttribute parse(String text, XmlOptions options) throws XmlException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(text, NameAttribute.type, options);
		}

		public static NameAttribute parse(File file) throws XmlException, IOException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(file, NameAttribute.type, null);
		}

		public static NameAttribute parse(File file, XmlOptions options) throws XmlException, IOException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(file, NameAttribute.type, options);
		}

		public static NameAttribute parse(java.net.URL url) throws XmlException, IOException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(url, NameAttribute.type, null);
		}

		public static NameAttribute parse(java.net.URL url, XmlOptions options) throws XmlException, IOException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(url, NameAttribute.type, options);
		}

		public static NameAttribute parse(InputStream is) throws XmlException, IOException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(is, NameAttribute.type, null);
		}

		public static NameAttribute parse(InputStream is, XmlOptions options) throws XmlException, IOException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(is, NameAttribute.type, options);
		}

		public static NameAttribute parse(Reader reader) throws XmlException, IOException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(reader, NameAttribute.type, null);
		}

		public static NameAttribute parse(Reader reader, XmlOptions options) throws XmlException, IOException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(reader, NameAttribute.type, options);
		}

		public static NameAttribute parse(Node node) throws XmlException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(node, NameAttribute.type, null);
		}

		public static NameAttribute parse(Node node, XmlOptions options) throws XmlException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(node, NameAttribute.type, options);
		}

		public static NameAttribute parse(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(xis, NameAttribute.type, null);
		}

		public static NameAttribute parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return (NameAttribute) XmlBeans.getContextTypeLoader().parse(xis, NameAttribute.type, options);
		}

		/**
		 * Wraps the given stream so its events are checked against NameAttribute.type as they are
		 * read, without building an object.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NameAttribute.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, NameAttribute.type, options);
		}

		/**
		 * Private constructor leaves Factory as a holder of static methods only.
		 */
		private Factory()
		{
		}
	}
}

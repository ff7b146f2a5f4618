/*
 * Gives typed XMLBeans access to a document whose root holds one formula element, and to that
 * formula's content: an ordered list of element children and a single orderby child. Each of the
 * two interfaces resolves its schema type once into its type constant. Each Factory passes that
 * constant to the context type loader, so creating or parsing always targets the matching schema
 * type. Callers parse or create a FormulaDocument, reach the formula through getFormula or
 * addNewFormula, and edit its children in place.
 */
package com.galrafen.iie.xsdclasses.elements;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.w3c.dom.Node;

import schema.system.sA7485313F4F047539E4D00FE04B8E507.TypeSystemHolder;

import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

public interface FormulaDocument extends XmlObject
{
	/**
	 * Interface fields are implicitly static and final, so this lookup runs once, when the
	 * interface is initialized. resolveHandle returns a general schema component, which is why the
	 * result is cast to SchemaType.
	 */
	SchemaType type = (SchemaType)TypeSystemHolder.typeSystem.resolveHandle("formula16addoctype");

	Formula getFormula();

	void setFormula(Formula formula);

	/**
	 * Adds the formula child under the document root and returns it for filling in. This is the
	 * usual next step after Factory.newInstance when building a document from nothing.
	 */
	Formula addNewFormula();

	/**
	 * Static helpers that bind every creation, parse and validation call to FormulaDocument.type.
	 * Each overload without XmlOptions forwards null, which the loader treats as default options.
	 */
	public static final class Factory
	{
		public static FormulaDocument newInstance()
		{
			// The context type loader is tied to the current thread's context class loader, so the
			// schema types must be reachable from that loader.
			return (FormulaDocument) XmlBeans.getContextTypeLoader().newInstance(FormulaDocument.type, null);
		}

		public static FormulaDocument newInstance(XmlOptions options)
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().newInstance(FormulaDocument.type, options);
		}

		/**
		 * The cast relies on the loader having been asked for FormulaDocument.type. Input whose
		 * root element does not match that document type is rejected with XmlException during
		 * parsing, not at the cast.
		 */
		public static FormulaDocument parse(String text) throws XmlException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(text, FormulaDocument.type, null);
		}

		public static FormulaDocument parse(String text, XmlOptions options) throws XmlException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(text, FormulaDocument.type, options);
		}

		public static FormulaDocument parse(File file) throws XmlException, IOException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(file, FormulaDocument.type, null);
		}

		public static FormulaDocument parse(File file, XmlOptions options) throws XmlException, IOException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(file, FormulaDocument.type, options);
		}

		public static FormulaDocument parse(java.net.URL url) throws XmlException, IOException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(url, FormulaDocument.type, null);
		}

		public static FormulaDocument parse(java.net.URL url, XmlOptions options) throws XmlException, IOException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(url, FormulaDocument.type, options);
		}

		public static FormulaDocument parse(InputStream is) throws XmlException, IOException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(is, FormulaDocument.type, null);
		}

		public static FormulaDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(is, FormulaDocument.type, options);
		}

		public static FormulaDocument parse(Reader reader) throws XmlException, IOException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(reader, FormulaDocument.type, null);
		}

		public static FormulaDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(reader, FormulaDocument.type, options);
		}

		public static FormulaDocument parse(Node node) throws XmlException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(node, FormulaDocument.type, null);
		}

		public static FormulaDocument parse(Node node, XmlOptions options) throws XmlException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(node, FormulaDocument.type, options);
		}

		public static FormulaDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(xis, FormulaDocument.type, null);
		}

		public static FormulaDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return (FormulaDocument) XmlBeans.getContextTypeLoader().parse(xis, FormulaDocument.type, options);
		}

		/**
		 * Returns a stream that checks XML events against FormulaDocument.type as they are read,
		 * instead of building a FormulaDocument.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, FormulaDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, FormulaDocument.type, options);
		}

		private Factory()
		{
		}
	}

	/**
	 * The formula element's content type. Its Factory offers only newInstance, so a formula held
	 * in XML is reached through a parsed FormulaDocument rather than parsed on its own.
	 */
	public static interface Formula extends XmlObject
	{
		SchemaType type = (SchemaType)TypeSystemHolder.typeSystem.resolveHandle("formulac1efelemtype");

		/**
		 * The element children form a zero-based list in document order, and sizeOfElementArray
		 * gives the count that bounds each index argument.
		 */
		ElementDocument.Element[] getElementArray();

		ElementDocument.Element getElementArray(int i);

		int sizeOfElementArray();

		void setElementArray(ElementDocument.Element[] aelement);

		void setElementArray(int i, ElementDocument.Element element);

		/**
		 * insertNewElement(i) puts a new child at position i ahead of the one already there, while
		 * addNewElement appends after the last. After removeElement(i) later children move down
		 * one place, so an index saved earlier can point at a different child.
		 */
		ElementDocument.Element insertNewElement(int i);

		ElementDocument.Element addNewElement();

		void removeElement(int i);

		/**
		 * Orderby is a single child, not a list, so it has get, set and addNew accessors but no
		 * index or size methods.
		 */
		OrderbyDocument.Orderby getOrderby();

		void setOrderby(OrderbyDocument.Orderby orderby);

		OrderbyDocument.Orderby addNewOrderby();

		public static final class Factory
		{
			public static Formula newInstance()
			{
				return (Formula) XmlBeans.getContextTypeLoader().newInstance(Formula.type, null);
			}

			public static Formula newInstance(XmlOptions options)
			{
				return (Formula) XmlBeans.getContextTypeLoader().newInstance(Formula.type, options);
			}

			private Factory()
			{
			}
		}
	}
}

/*
 * Defines the typed view of an XML document whose content is a single user-name string, tied to
 * one schema type looked up from the generated type system. Instances come only from the nested
 * Factory, which either creates an empty document or parses XML from a string, file, URL, stream,
 * reader, DOM node or XMLInputStream. Every Factory path hands its input and this interface's
 * static type to the context type loader and casts the result back. The accessors then read or
 * write the element as a plain String or as an XmlString that keeps its schema typing.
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
import java.net.URL;

import org.w3c.dom.Node;

import schema.system.sA7485313F4F047539E4D00FE04B8E507.TypeSystemHolder;

import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

public interface UserNameDocument
  extends XmlObject
{
  /**
   * Resolved once, when the interface is initialized, from the generated type system holder; every
   * Factory method passes this value so the loader builds or parses documents of this schema type.
   */
  public static final SchemaType type = (SchemaType)TypeSystemHolder.typeSystem.resolveHandle("usernamee08fdoctype");
  
  /**
   * Plain-string view of the user name; the x-prefixed method below exposes the same element as an
   * XmlString.
   */
  public abstract String getUserName();
  
  public abstract XmlString xgetUserName();
  
  /**
   * Write counterparts of the two getters, taking the new value as a String or as a typed
   * XmlString.
   */
  public abstract void setUserName(String paramString);
  
  public abstract void xsetUserName(XmlString paramXmlString);
  
  /**
   * Each method delegates to XmlBeans.getContextTypeLoader(), the loader tied to the current
   * thread's context class loader, and the overloads without XmlOptions pass null to get default
   * options.
   */
  public static final class Factory
  {
    public static UserNameDocument newInstance() {
      // The cast relies on the loader being asked for UserNameDocument.type, so the object it
      // creates is of this document type.
      return (UserNameDocument)XmlBeans.getContextTypeLoader().newInstance(UserNameDocument.type, null);
    }
    
    public static UserNameDocument newInstance(XmlOptions options) { return (UserNameDocument)XmlBeans.getContextTypeLoader().newInstance(UserNameDocument.type, options); }
    
    /**
     * Parses the whole string into a new document of this type; malformed XML is reported as
     * XmlException.
     */
    public static UserNameDocument parse(String xmlAsString) throws XmlException { return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, UserNameDocument.type, null); }
    
    public static UserNameDocument parse(String xmlAsString, XmlOptions options) throws XmlException { return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, UserNameDocument.type, options); }
    
    /**
     * The File, URL, InputStream and Reader overloads read from an external source, so they can
     * also throw IOException.
     */
    public static UserNameDocument parse(File file)
      throws XmlException, IOException
    {
      return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(file, UserNameDocument.type, null);
    }
    
    public static UserNameDocument parse(File file, XmlOptions options) throws XmlException, IOException { return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(file, UserNameDocument.type, options); }
    
    public static UserNameDocument parse(URL u) throws XmlException, IOException
    {
      return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(u, UserNameDocument.type, null);
    }
    
    public static UserNameDocument parse(URL u, XmlOptions options) throws XmlException, IOException { return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(u, UserNameDocument.type, options); }
    
    public static UserNameDocument parse(InputStream is) throws XmlException, IOException
    {
      return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(is, UserNameDocument.type, null);
    }
    
    public static UserNameDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException { return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(is, UserNameDocument.type, options); }
    
    public static UserNameDocument parse(Reader r) throws XmlException, IOException
    {
      return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(r, UserNameDocument.type, null);
    }
    
    public static UserNameDocument parse(Reader r, XmlOptions options) throws XmlException, IOException { return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(r, UserNameDocument.type, options); }
    
    /**
     * Builds the document from an existing DOM node instead of raw text, which is why no
     * IOException is declared.
     */
    public static UserNameDocument parse(Node node) throws XmlException
    {
      return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(node, UserNameDocument.type, null);
    }
    
    public static UserNameDocument parse(Node node, XmlOptions options) throws XmlException { return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(node, UserNameDocument.type, options); }
    
    /**
     * Consumes events from an XMLInputStream; stream-level read errors surface as
     * XMLStreamException.
     */
    public static UserNameDocument parse(XMLInputStream xis)
      throws XmlException, XMLStreamException
    {
      return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(xis, UserNameDocument.type, null);
    }
    
    public static UserNameDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException { return (UserNameDocument)XmlBeans.getContextTypeLoader().parse(xis, UserNameDocument.type, options); }
    
    /**
     * Returns a wrapped stream, not a document: events pulled through it are checked against
     * UserNameDocument.type.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, UserNameDocument.type, null);
    }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, UserNameDocument.type, options); }
    
    /**
     * The private constructor keeps Factory a holder of static methods only.
     */
    private Factory() {}
  }
}

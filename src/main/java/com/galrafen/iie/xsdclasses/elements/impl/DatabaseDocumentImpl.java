/*
 * Holds a single Database text element inside an XmlBeans complex-content object and exposes it as
 * a String or as a typed XmlString. Each accessor locks the monitor, checks attachment, and
 * locates the first Database child; reads leave the document unchanged, while writes add the child
 * if needed and then set its value.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.DatabaseDocument;

import javax.xml.namespace.QName;

public class DatabaseDocumentImpl
  extends XmlComplexContentImpl
  implements DatabaseDocument
{
  /**
   * The QName has an empty namespace, so a namespaced Database element would not match.
   */
  private static final QName DATABASE = new QName("", "Database");
  
  public DatabaseDocumentImpl(SchemaType sType) { super(sType); }
  
  public String getDatabase()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATABASE, 0);
      if (target == null) {
        return null;
      }
      // stringValue returns the element's text content as a plain String.
      return target.stringValue();
    }
  }
  



  public XmlString xgetDatabase()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATABASE, 0);
      return target;
    }
  }
  


  public void setDatabase(String database)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATABASE, 0);
      // Find-then-add keeps a single Database child under this setter's control however many times
      // it is called.
      if (target == null) {
        target = (XmlString)get_store().add_element_user(DATABASE);
      }
      target.set(database);
    }
  }
  


  public void xsetDatabase(XmlString database)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATABASE, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(DATABASE);
      }
      target.set(database);
    }
  }
}

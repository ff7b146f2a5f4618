/*
 * Gives String and XmlString access to one DataType child element stored in no namespace within an
 * XmlBeans document object. Lookups always target the first matching child; getters return null
 * when it is missing, and setters create it on demand before writing, all while holding the shared
 * monitor.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.DataTypeDocument;

import javax.xml.namespace.QName;

public class DataTypeDocumentImpl
  extends XmlComplexContentImpl
  implements DataTypeDocument
{
  /**
   * Unqualified name, so the element must appear without a namespace prefix or default namespace.
   */
  private static final QName DATA_TYPE = new QName("", "DataType");
  
  public DataTypeDocumentImpl(SchemaType sType) { super(sType); }
  
  public String getDataType()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATA_TYPE, 0);
      if (target == null) {
        return null;
      }
      return target.stringValue();
    }
  }
  



  public XmlString xgetDataType()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATA_TYPE, 0);
      return target;
    }
  }
  


  public void setDataType(String dataType)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATA_TYPE, 0);
      if (target == null) {
        // First write appends the DataType child; every later write overwrites that same child.
        target = (XmlString)get_store().add_element_user(DATA_TYPE);
      }
      target.set(dataType);
    }
  }
  


  public void xsetDataType(XmlString dataType)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATA_TYPE, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(DATA_TYPE);
      }
      target.set(dataType);
    }
  }
}

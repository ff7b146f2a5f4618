/*
 * Maps one DataBaseType string element onto the XmlBeans store of a complex-content document.
 * Getters look up the first child with that local name in no namespace and give back its text or
 * the node itself. Setters synchronize on the same monitor, create the child on first use and then
 * assign into it, so a get after any set finds that element.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.DataBaseTypeDocument;

import javax.xml.namespace.QName;

public class DataBaseTypeDocumentImpl
  extends XmlComplexContentImpl
  implements DataBaseTypeDocument
{
  /**
   * Local name spelled DataBaseType exactly; the Database element in the sibling class is a
   * different name.
   */
  private static final QName DATA_BASE_TYPE = new QName("", "DataBaseType");
  
  public DataBaseTypeDocumentImpl(SchemaType sType) { super(sType); }
  
  public String getDataBaseType()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATA_BASE_TYPE, 0);
      // Null signals that no DataBaseType child exists yet; no element is created by a read.
      if (target == null) {
        return null;
      }
      return target.stringValue();
    }
  }
  



  public XmlString xgetDataBaseType()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATA_BASE_TYPE, 0);
      return target;
    }
  }
  


  public void setDataBaseType(String dataBaseType)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATA_BASE_TYPE, 0);
      // Without this add, set would be called on null the first time the document lacks the
      // element.
      if (target == null) {
        target = (XmlString)get_store().add_element_user(DATA_BASE_TYPE);
      }
      target.set(dataBaseType);
    }
  }
  


  public void xsetDataBaseType(XmlString dataBaseType)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATA_BASE_TYPE, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(DATA_BASE_TYPE);
      }
      target.set(dataBaseType);
    }
  }
}

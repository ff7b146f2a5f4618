/*
 * Backs a document type holding one columnDataType string element, kept in the XmlBeans store
 * inherited from XmlComplexContentImpl. Each accessor locks the shared monitor, checks that the
 * object is still attached, then looks up the first child with that unqualified name. The setters
 * create the child when it is absent, so the first set adds exactly one element and later sets
 * overwrite it.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.ColumnDataTypeDocument;

import javax.xml.namespace.QName;

public class ColumnDataTypeDocumentImpl
  extends XmlComplexContentImpl
  implements ColumnDataTypeDocument
{
  /**
   * The empty namespace URI means only a child with no namespace matches.
   */
  private static final QName COLUMN_DATA_TYPE = new QName("", "columnDataType");
  
  public ColumnDataTypeDocumentImpl(SchemaType sType) { super(sType); }
  
  public String getColumnDataType()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(COLUMN_DATA_TYPE, 0);
      // A missing element reads as null rather than an empty string, so callers can tell absent
      // from empty.
      if (target == null) {
        return null;
      }
      return target.stringValue();
    }
  }
  



  public XmlString xgetColumnDataType()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(COLUMN_DATA_TYPE, 0);
      // Returns the store's own node or null, so edits made to the result change this document.
      return target;
    }
  }
  


  public void setColumnDataType(String columnDataType)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(COLUMN_DATA_TYPE, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(COLUMN_DATA_TYPE);
      }
      target.set(columnDataType);
    }
  }
  


  public void xsetColumnDataType(XmlString columnDataType)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(COLUMN_DATA_TYPE, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(COLUMN_DATA_TYPE);
      }
      target.set(columnDataType);
    }
  }
}

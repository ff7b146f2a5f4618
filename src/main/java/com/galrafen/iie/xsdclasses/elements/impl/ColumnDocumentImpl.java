/*
 * Stores and reads a single unqualified column element as text inside an XmlBeans complex-content
 * object. All four accessors take the object's monitor before touching the store, so concurrent
 * readers and writers on the same document are serialized. Getters never create anything, while
 * setters find-or-add, keeping at most one column child under their control.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.ColumnDocument;

import javax.xml.namespace.QName;

public class ColumnDocumentImpl
  extends XmlComplexContentImpl
  implements ColumnDocument
{
  private static final QName COLUMN = new QName("", "column");
  
  public ColumnDocumentImpl(SchemaType sType) { super(sType); }
  
  public String getColumn()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      // Only index 0 is consulted, so any further column children present after parsing are
      // ignored here.
      target = (XmlString)get_store().find_element_user(COLUMN, 0);
      if (target == null) {
        return null;
      }
      return target.stringValue();
    }
  }
  



  public XmlString xgetColumn()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(COLUMN, 0);
      return target;
    }
  }
  


  public void setColumn(String column)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(COLUMN, 0);
      // Adding only when the lookup fails keeps repeated setColumn calls from stacking extra
      // elements.
      if (target == null) {
        target = (XmlString)get_store().add_element_user(COLUMN);
      }
      target.set(column);
    }
  }
  


  public void xsetColumn(XmlString column)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(COLUMN, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(COLUMN);
      }
      target.set(column);
    }
  }
}

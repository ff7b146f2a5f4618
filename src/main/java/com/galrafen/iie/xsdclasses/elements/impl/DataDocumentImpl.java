/*
 * Reads and writes the text of a single unqualified Data element held in an XmlBeans
 * complex-content store. Every method runs inside the object's monitor and first confirms the
 * object is still attached; the setters add the element lazily on first write and reuse it
 * afterwards.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.DataDocument;

import javax.xml.namespace.QName;

public class DataDocumentImpl
  extends XmlComplexContentImpl
  implements DataDocument
{
  private static final QName DATA = new QName("", "Data");
  
  public DataDocumentImpl(SchemaType sType) { super(sType); }
  
  public String getData()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      // find_element_user with index 0 yields the first Data child or null when there is none.
      target = (XmlString)get_store().find_element_user(DATA, 0);
      if (target == null) {
        return null;
      }
      return target.stringValue();
    }
  }
  



  public XmlString xgetData()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATA, 0);
      // A null result here means the element is absent, not that it is empty.
      return target;
    }
  }
  


  public void setData(String data)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATA, 0);
      if (target == null) {
        // The append happens only on the first write; later writes replace the text of the same
        // node.
        target = (XmlString)get_store().add_element_user(DATA);
      }
      target.set(data);
    }
  }
  


  public void xsetData(XmlString data)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(DATA, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(DATA);
      }
      target.set(data);
    }
  }
}

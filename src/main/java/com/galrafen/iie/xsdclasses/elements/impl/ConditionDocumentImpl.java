/*
 * Exposes the text of a child element named Condition, with no namespace, through String and
 * XmlString accessors over the inherited XmlBeans store. Reads return null or the first matching
 * child, and writes reuse that child or append a new one before assigning the value, all under the
 * shared monitor.
 */
package com.galrafen.iie.xsdclasses.elements.impl;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import com.galrafen.iie.xsdclasses.elements.ConditionDocument;

import javax.xml.namespace.QName;

public class ConditionDocumentImpl
  extends XmlComplexContentImpl
  implements ConditionDocument
{
  /**
   * Matching is case-sensitive, so a lowercase condition element would not be found.
   */
  private static final QName CONDITION = new QName("", "Condition");
  
  public ConditionDocumentImpl(SchemaType sType) { super(sType); }
  
  public String getCondition()
  {
    synchronized (monitor())
    {
      // check_orphaned stops access through an object that is no longer attached to its store.
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(CONDITION, 0);
      if (target == null) {
        return null;
      }
      return target.stringValue();
    }
  }
  



  public XmlString xgetCondition()
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(CONDITION, 0);
      return target;
    }
  }
  


  public void setCondition(String condition)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(CONDITION, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(CONDITION);
      }
      target.set(condition);
    }
  }
  


  /**
   * Same find-or-add path as setCondition, but the value comes from a typed XmlString.
   */
  public void xsetCondition(XmlString condition)
  {
    synchronized (monitor())
    {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(CONDITION, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(CONDITION);
      }
      target.set(condition);
    }
  }
}

/*
 * Describes a screen class by its fully qualified name. On construction it loads that class
 * through the given class loader and builds one Component for each declared field whose type is a
 * supported input control. The array is built once, and getInputComponents returns that same array
 * on every call.
 */
package com.galrafen.tools.workflow.util;

import java.lang.reflect.Field;
import java.net.URLClassLoader;
import java.util.ArrayList;

/**
 * 
 *         Encapsulates Screen specific details
 * 
 */
public class Screen {
    
    private String name;
    URLClassLoader classLoader;
    private Object[] inputComponents;
   
  

    /** Creates a new instance of Screen Class */
    public Screen(String name,URLClassLoader classLoader) throws Throwable {
        this.name = name;
        this.classLoader = classLoader;
        inputComponents = getAllComponents();
    }
    
    public String getName() {
        return name;
    }
    
    public Object[] getInputComponents() {
        return inputComponents;
    }
    
    private Object[] getAllComponents() throws Throwable {
       // A load failure propagates out of the constructor, so no Screen exists for a name that
       // cannot be loaded.
       Class clazz = classLoader.loadClass(name);
       // Only fields declared in this class, private ones included, are seen; inherited fields are
       // not.
       Field[] fields = clazz.getDeclaredFields();
       ArrayList componentArray = new ArrayList();
       
       for(int i=0;i<fields.length;i++)	{
          // Types are compared by identity, so a field declared as a subclass or as a broader type
          // such as JComponent is skipped.
          if(fields[i].getType() == javax.swing.JTextArea.class || fields[i].getType() == javax.swing.JTextField.class || fields[i].getType() ==
              javax.swing.JCheckBox.class || fields[i].getType() == javax.swing.JRadioButton.class ||
              fields[i].getType() == javax.swing.JComboBox.class || fields[i].getType() == 
              com.galrafen.truetransact.uicomponent.CTextArea.class || fields[i].getType() == com.galrafen.truetransact.uicomponent.CTextField.class ||
              fields[i].getType() == com.galrafen.truetransact.uicomponent.CCheckBox.class || fields[i].getType() ==
              com.galrafen.truetransact.uicomponent.CRadioButton.class || fields[i].getType() == com.galrafen.truetransact.uicomponent.CComboBox.class)	{
              componentArray.add(new com.galrafen.tools.workflow.util.Component(fields[i].getName()));
          }
      }
      return componentArray.toArray();
  }
    
    public String toString() {
        return getName();
    }
}

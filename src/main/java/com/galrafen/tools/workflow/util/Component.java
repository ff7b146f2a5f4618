/*
 * Holds a named form component and a positional list of ComponentProperty slots. Callers add blank
 * slots with addBlankComponentProperty first, then replace them by index with
 * setComponentProperty, because set cannot grow the list.
 */
package com.galrafen.tools.workflow.util;

import java.util.ArrayList;

/**
 * 
 *         Encapsulates the Component specific properties
 * 
 */
public class Component {
    
    private String name;
    private ArrayList componentProperty;
    
    public Component(String name) {
        this.name = name;
        componentProperty = new ArrayList();
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public String toString() {
        return getName();
    }
    
    public int getComponentPropertyCount() {
        return componentProperty.size();
    }
    
    /**
     * The list is created in the constructor, so this returns the stored entry or throws
     * IndexOutOfBoundsException outside 0 to count minus one.
     */
    public ComponentProperty getComponentProperty(int index) {
        if(componentProperty != null) {
            return (ComponentProperty) componentProperty.get(index);
        }
        return null;
    }
    
    public void setComponentProperty(ComponentProperty componentProperty,int index) {
        this.componentProperty.set(index,componentProperty);
    }
    
    /**
     * Appends size new empty properties after any existing ones; zero or a negative size adds
     * nothing.
     */
    public void addBlankComponentProperty(int size) {
        for (int i = 0; i < size; i++) {
            componentProperty.add(new ComponentProperty());
        }
    }
}

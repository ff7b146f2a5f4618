/*
 * A named field that holds a list of FieldProperty slots, addressed by index. Slots must first be
 * created with addBlankFieldProperty before they can be read or replaced by index.
 */
package com.galrafen.iie.tools.workflow.util;

import java.util.ArrayList;

public class Field {

    private String name;
    /**
     * Holds FieldProperty objects and starts empty.
     */
    private ArrayList fieldProperty;

    /**
     * Creates a new Field Object
     * @param name
     */
    public Field(String name) {
        this.name = name;
        fieldProperty = new ArrayList();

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

    public int getFieldPropertyCount() {
        return fieldProperty.size();
    }

    public FieldProperty getFieldProperty(int index) {
        if (fieldProperty != null) {
            return (FieldProperty) fieldProperty.get(index);
        } else {
            return null;
        }
    }

    /**
     * Replaces an existing slot only: the index must already exist, otherwise ArrayList.set throws
     * IndexOutOfBoundsException.
     */
    public void setFieldProperty(FieldProperty fieldProperty, int index) {
        this.fieldProperty.set(index, fieldProperty);
    }

    /**
     * Appends rather than resets, so calling it with 2 and then 3 leaves five slots.
     */
    public void addBlankFieldProperty(int size) {
        for (int i = 0; i < size; i++) {
            fieldProperty.add(new FieldProperty());
        }
    }
}

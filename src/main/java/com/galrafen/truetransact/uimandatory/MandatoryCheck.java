package com.galrafen.truetransact.uimandatory;

import com.galrafen.truetransact.uicomponent.CCheckBox;
import com.galrafen.truetransact.uicomponent.CComboBox;
import com.galrafen.truetransact.uicomponent.CDateField;
import com.galrafen.truetransact.uicomponent.CList;
import com.galrafen.truetransact.uicomponent.CRadioButton;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.text.JTextComponent;

/**
 * The check of a screen's mandatory fields when the screen is submitted.
 */
public class MandatoryCheck {

    /**
     * Checks the input fields that both the screen's mandatory map and its configured map (the
     * a.b.NameHashMap that Mandatory Configuration writes) mark Boolean.TRUE: a text, password or
     * date field must hold text, a check box be selected, one button of a radio group
     * (rdoGroup_Choice, listed in the maps by its first button) be selected, a list or combo box
     * have a value. The screen is the CInternalFrame a.b.NameUI that implements UIMandatoryField.
     * Returns the messages of its Mandatory Resource Bundle a.b.NameMRB for the fields left empty,
     * one a line in the screen's component order; an empty string when all are filled.
     */
    public static String checkMandatory(UIMandatoryField screen) throws Exception {
        String className = screen.getClass().getName();
        String name = className.substring(0, className.length() - 2);
        ResourceBundle mandatoryRB = ResourceBundle.getBundle(name + "MRB");
        HashMap configuredMap = ((UIMandatoryHashMap) Class.forName(name + "HashMap").newInstance()).getMandatoryHashMap();
        HashMap mandatoryMap = screen.getMandatoryHashMap();
        ArrayList fields = findNamedComponents((Container) screen, new ArrayList());
        StringBuffer messages = new StringBuffer();
        for (int i = 0; i < fields.size(); i++) {
            Component field = (Component) fields.get(i);
            if (Boolean.TRUE.equals(mandatoryMap.get(field.getName()))
                    && Boolean.TRUE.equals(configuredMap.get(field.getName())) && isEmpty(field, fields))
                messages.append(mandatoryRB.getString(field.getName())).append("\n");
        }
        return messages.toString();
    }

    /** Tells whether an input field is left empty; a radio button asks its whole group. */
    private static boolean isEmpty(Component field, ArrayList fields) {
        if (field instanceof CRadioButton) {
            String group = field.getName().substring(0, field.getName().indexOf("_") + 1);
            for (int i = 0; i < fields.size(); i++) {
                Component other = (Component) fields.get(i);
                if (other instanceof CRadioButton && other.getName().startsWith(group) && ((CRadioButton) other).isSelected())
                    return false;
            }
            return true;
        }
        if (field instanceof CCheckBox)
            return !((CCheckBox) field).isSelected();
        if (field instanceof CList)
            return ((CList) field).getSelectedValue() == null;
        if (field instanceof CComboBox)
            return ((CComboBox) field).getSelectedItem() == null;
        if (field instanceof CDateField)
            return ((CDateField) field).getDateValue().trim().length() == 0;
        return field instanceof JTextComponent && ((JTextComponent) field).getText().trim().length() == 0;
    }

    /** The named components of the screen, in container order. */
    private static ArrayList findNamedComponents(Container cont, ArrayList fields) {
        Component[] children = cont.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i].getName() != null)
                fields.add(children[i]);
            if (children[i] instanceof Container)
                findNamedComponents((Container) children[i], fields);
        }
        return fields;
    }
}

/*
 * A static helper for Swing screens that switches every input control inside a container on or off
 * at once. It walks the component tree recursively. Editable text fields and text areas also get
 * the default background of a text field or of a panel, so that disabled inputs look greyed out.
 */
package com.galrafen.iie.tools.workflow.util;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/** This is a Utility class which handles the routines to be used by Client's
 * UI classes.
 *
 */
public class ClientUtil {

    /** Creates Instance ClientUtil */
    private ClientUtil() {

    }

    /**
     * Visits each direct child of comp. Recognised controls are enabled or disabled, and any other
     * child is treated as a container and searched in turn, so controls nested in panels are
     * reached too.
     */
    public static void enableDisable(Container comp, boolean yesno) {
        Component[] children = comp.getComponents();
        // These throwaway components are created only to read the look-and-feel's default
        // text-field and panel backgrounds used below.
        JTextField txtDefault = new JTextField();
        JPanel panelDefault = new JPanel();
        for (int i = 0; i < children.length; i++) {
            if (children[i] != null) {
                if (children[i] instanceof JTextField) {
                    // Read-only text fields are skipped entirely, so they keep both their enabled
                    // state and their colour.
                    if (((JTextField) children[i]).isEditable()) {
                        if (yesno) {
                            // With yesno true the text background is used, and with false the
                            // panel background, so a disabled field blends into its panel.
                            children[i].setBackground(txtDefault.getBackground());
                        } else {
                            children[i].setBackground(panelDefault.getBackground());
                        }
                        ((JTextField) children[i]).setEnabled(yesno);
                    }
                } else if (children[i] instanceof JTextArea) {
                    if (((JTextArea) children[i]).isEditable()) {
                        if (yesno) {
                            children[i].setBackground(txtDefault.getBackground());
                        } else {
                            children[i].setBackground(panelDefault.getBackground());
                        }
                        ((JTextArea) children[i]).setEnabled(yesno);
                    }
                } else if (children[i] instanceof JComboBox) {
                    ((JComboBox) children[i]).setEnabled(yesno);
                } else if (children[i] instanceof JCheckBox) {
                    ((JCheckBox) children[i]).setEnabled(yesno);
                } else if (children[i] instanceof JButton) {
                    ((JButton) children[i]).setEnabled(yesno);
                } else if (children[i] instanceof JRadioButton) {
                    ((JRadioButton) children[i]).setEnabled(yesno);
                } else if (children[i] instanceof JList) {
                    ((JList) children[i]).setEnabled(yesno);
                } else {
                    // The recursion ends at containers with no children, where getComponents
                    // returns an empty array.
                    enableDisable((Container) children[i], yesno);
                }
            }
        }
    }
}

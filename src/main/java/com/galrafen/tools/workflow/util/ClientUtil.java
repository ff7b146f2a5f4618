/*
 * Enables or disables the form controls inside a Swing container, descending into nested
 * containers. Editable text fields and text areas also have their background switched between the
 * default text field colour and the default panel colour, so disabled input blends into the panel.
 */
package com.galrafen.tools.workflow.util;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * 
 *         Contains util methods
 *         
 */
public class ClientUtil {
    
    private ClientUtil() {
    }
    
    public static void enableDisable(Container comp, boolean yesno) {
        java.awt.Component confComp[] = comp.getComponents();
        // These fresh instances only supply the look-and-feel default backgrounds for a text field
        // and a panel; they are never shown.
        JTextField txtDefault = new JTextField();
        JPanel panelDefault = new JPanel();
        
        for(int i = 0; i < confComp.length; i++) {
            if(confComp[i] != null) {
                
                
                if(confComp[i] instanceof JTextField) {
                    // Read-only text fields keep both their background and their enabled state
                    // unchanged.
                    if(((JTextField)confComp[i]).isEditable()) {
                        if(yesno) {
                            confComp[i].setBackground(txtDefault.getBackground());
                        } else {
                            confComp[i].setBackground(panelDefault.getBackground());
                        }                    ((JTextField)confComp[i]).setEnabled(yesno);
                    }
                    
                    
                    
                } else if(confComp[i] instanceof JTextArea) {
                    // Read-only text areas are skipped in the same way as read-only text fields.
                    if(((JTextArea)confComp[i]).isEditable()) {
                        if(yesno) {
                            confComp[i].setBackground(txtDefault.getBackground());
                        } else {
                            confComp[i].setBackground(panelDefault.getBackground());
                        }                    ((JTextArea)confComp[i]).setEnabled(yesno);
                        
                    }
                    
                } else if(confComp[i] instanceof JComboBox) {
                    ((JComboBox)confComp[i]).setEnabled(yesno);
                } else if(confComp[i] instanceof JCheckBox) {
                    ((JCheckBox)confComp[i]).setEnabled(yesno);
                } else if(confComp[i] instanceof JButton) {
                    ((JButton)confComp[i]).setEnabled(yesno);
                } else if(confComp[i] instanceof JRadioButton) {
                    ((JRadioButton)confComp[i]).setEnabled(yesno);
                } else if(confComp[i] instanceof JList) {
                    ((JList)confComp[i]).setEnabled(yesno);
                } else {
                    // Any other child, such as a nested JPanel, is cast to Container and its own
                    // children handled the same way. A container with no children ends that branch
                    // of the recursion.
                    enableDisable((Container) confComp[i],yesno);
                }
                
            }
       }
    }
}

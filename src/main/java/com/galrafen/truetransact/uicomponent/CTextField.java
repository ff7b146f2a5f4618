package com.galrafen.truetransact.uicomponent;

import com.galrafen.truetransact.uivalidation.DefaultValidation;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The text field of the project's screens. With a validation set, each typed character is checked
 * against it and a refused one is dropped with a beep; text set by the program is not checked.
 */
public class CTextField extends javax.swing.JTextField {

    private boolean allowAll;

    /** Lets the field take digits and special characters as well as letters. */
    public void setAllowAll(boolean allowAll) {
        this.allowAll = allowAll;
    }

    /** Sets the policy that typed characters are checked against. */
    public void setValidation(final DefaultValidation validation) {
        addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                if (!validation.isValid(evt.getKeyChar(), allowAll)) {
                    evt.consume();
                    Toolkit.getDefaultToolkit().beep();
                }
            }
        });
    }

    /** Shows the message as the field's tooltip, and in the label while the field has the focus. */
    public void setHelpMessage(javax.swing.JLabel label, String message) {
        HelpMessage.setHelpMessage(this, label, message);
    }
}

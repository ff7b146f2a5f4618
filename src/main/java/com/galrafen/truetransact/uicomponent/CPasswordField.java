package com.galrafen.truetransact.uicomponent;

/**
 * The password field of the project's screens.
 */
public class CPasswordField extends javax.swing.JPasswordField {

    /** Shows the message as the field's tooltip, and in the label while the field has the focus. */
    public void setHelpMessage(javax.swing.JLabel label, String message) {
        HelpMessage.setHelpMessage(this, label, message);
    }
}

package com.galrafen.truetransact.uicomponent;

/**
 * The radio button of the project's screens.
 */
public class CRadioButton extends javax.swing.JRadioButton {

    /** Shows the message as the button's tooltip, and in the label while the button has the focus. */
    public void setHelpMessage(javax.swing.JLabel label, String message) {
        HelpMessage.setHelpMessage(this, label, message);
    }
}

package com.galrafen.truetransact.uicomponent;

/**
 * The check box of the project's screens.
 */
public class CCheckBox extends javax.swing.JCheckBox {

    /** Shows the message as the box's tooltip, and in the label while the box has the focus. */
    public void setHelpMessage(javax.swing.JLabel label, String message) {
        HelpMessage.setHelpMessage(this, label, message);
    }
}

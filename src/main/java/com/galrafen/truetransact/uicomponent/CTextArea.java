package com.galrafen.truetransact.uicomponent;

/**
 * The text area of the project's screens.
 */
public class CTextArea extends javax.swing.JTextArea {

    /** Shows the message as the area's tooltip, and in the label while the area has the focus. */
    public void setHelpMessage(javax.swing.JLabel label, String message) {
        HelpMessage.setHelpMessage(this, label, message);
    }
}

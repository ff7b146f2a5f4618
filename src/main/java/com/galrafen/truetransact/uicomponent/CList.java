package com.galrafen.truetransact.uicomponent;

/**
 * The list of the project's screens.
 */
public class CList extends javax.swing.JList {

    /** Shows the message as the list's tooltip, and in the label while the list has the focus. */
    public void setHelpMessage(javax.swing.JLabel label, String message) {
        HelpMessage.setHelpMessage(this, label, message);
    }
}

package com.galrafen.truetransact.uicomponent;

/**
 * The combo box of the project's screens.
 */
public class CComboBox extends javax.swing.JComboBox {

    /** Shows the message as the combo box's tooltip, and in the label while the combo box has the focus. */
    public void setHelpMessage(javax.swing.JLabel label, String message) {
        HelpMessage.setHelpMessage(this, label, message);
    }
}

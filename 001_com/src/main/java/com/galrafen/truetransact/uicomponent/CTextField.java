package com.galrafen.truetransact.uicomponent;

/**
 * The text field of the project's screens.
 */
public class CTextField extends javax.swing.JTextField {
}

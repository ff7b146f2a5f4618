package com.galrafen.truetransact.uicomponent;

/**
 * The password field of the project's screens.
 */
public class CPasswordField extends javax.swing.JPasswordField {
}

package com.galrafen.truetransact.uicomponent;

/**
 * The button of the project's screens.
 */
public class CButton extends javax.swing.JButton {
}

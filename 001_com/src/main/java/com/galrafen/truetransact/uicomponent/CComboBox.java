package com.galrafen.truetransact.uicomponent;

/**
 * The combo box of the project's screens.
 */
public class CComboBox extends javax.swing.JComboBox {
}

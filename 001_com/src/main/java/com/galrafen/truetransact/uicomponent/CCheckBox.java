package com.galrafen.truetransact.uicomponent;

/**
 * The check box of the project's screens.
 */
public class CCheckBox extends javax.swing.JCheckBox {
}

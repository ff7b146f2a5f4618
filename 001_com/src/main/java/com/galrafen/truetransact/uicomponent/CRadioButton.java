package com.galrafen.truetransact.uicomponent;

/**
 * The radio button of the project's screens.
 */
public class CRadioButton extends javax.swing.JRadioButton {
}

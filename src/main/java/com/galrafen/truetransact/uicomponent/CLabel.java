package com.galrafen.truetransact.uicomponent;

/**
 * The label of the project's screens.
 */
public class CLabel extends javax.swing.JLabel {
}

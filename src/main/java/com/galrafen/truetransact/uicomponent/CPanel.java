package com.galrafen.truetransact.uicomponent;

/**
 * The panel of the project's screens.
 */
public class CPanel extends javax.swing.JPanel {
}

package com.galrafen.truetransact.uicomponent;

/**
 * The internal frame the project's screens extend. The screen tools create a screen by reflection
 * through its no-argument constructor.
 */
public class CInternalFrame extends javax.swing.JInternalFrame {
}

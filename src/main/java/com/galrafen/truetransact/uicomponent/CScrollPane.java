package com.galrafen.truetransact.uicomponent;

/**
 * The scroll pane of the project's screens.
 */
public class CScrollPane extends javax.swing.JScrollPane {
}

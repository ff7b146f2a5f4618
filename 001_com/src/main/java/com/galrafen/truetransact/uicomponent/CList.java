package com.galrafen.truetransact.uicomponent;

/**
 * The list of the project's screens.
 */
public class CList extends javax.swing.JList {
}

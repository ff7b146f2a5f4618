package com.galrafen.truetransact.uicomponent;

/**
 * The table of the project's screens.
 */
public class CTable extends javax.swing.JTable {
}

package com.galrafen.truetransact.uicomponent;

/**
 * The text area of the project's screens.
 */
public class CTextArea extends javax.swing.JTextArea {
}

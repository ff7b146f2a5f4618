package com.galrafen.reporttool.ui;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Checks what is typed into text fields against the entry format LEDF gave them.
 */
public class UIValidations {

    /**
     * Called on a key event of the field: for NUMERIC_EXPRESSION_FORMAT, characters other than
     * digits (and the decimal point, when the mask has one) are removed, with a beep when the text
     * had to change. Fields without a format are left alone.
     */
    public void checkTextField(JTextField field, KeyEvent ke) {
        if (!"NUMERIC_EXPRESSION_FORMAT".equals(field.getClientProperty(LEDF.FORMAT))) {
            return;
        }
        String text = field.getText();
        String mask = (String) field.getClientProperty(LEDF.MASK);
        String digits = text.replaceAll(mask != null && mask.indexOf('.') != -1 ? "[^0-9.]" : "[^0-9]", "");
        if (digits.length() == 0 && field.getClientProperty(LEDF.EMPTY_TEXT) != null) {
            digits = (String) field.getClientProperty(LEDF.EMPTY_TEXT);
        }
        if (!digits.equals(text)) {
            field.setText(digits);
            Toolkit.getDefaultToolkit().beep();
        }
    }
}

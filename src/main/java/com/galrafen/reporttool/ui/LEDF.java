package com.galrafen.reporttool.ui;

import javax.swing.JTextField;

/**
 * Entry formats of text fields. A field is given a format by name and a mask; UIValidations then
 * keeps what is typed into the field to them. NUMERIC_EXPRESSION_FORMAT takes a number; the mask
 * is a DecimalFormat pattern, so "###" means a whole number and "#.##" allows a decimal point.
 */
public class LEDF {

    static final String FORMAT = "LEDF.format";
    static final String MASK = "LEDF.mask";
    static final String EMPTY_TEXT = "LEDF.emptyText";

    /**
     * Gives the field its entry format; emptyText is put in when the field is emptied ("" leaves
     * it empty).
     */
    public static void setTextArea(JTextField field, String format, String mask, String emptyText) {
        field.putClientProperty(FORMAT, format);
        field.putClientProperty(MASK, mask);
        field.putClientProperty(EMPTY_TEXT, emptyText);
    }
}

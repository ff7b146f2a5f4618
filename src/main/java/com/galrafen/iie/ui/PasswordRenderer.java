package com.galrafen.iie.ui;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer that masks the cell text with a sign character.
 */
public class PasswordRenderer extends DefaultTableCellRenderer {

        /**
         * Character drawn in place of each character of the cell value.
         */
        private char sign;

        /**
         * Constructor for the PasswordRenderer object
         *
         * @param sign  character shown for each character of the value
         */
        public PasswordRenderer(char sign) {
                super();
                this.sign = sign;
        }


        /**
         * Shows one sign character per character of the value.
         *
         * @param value  the cell value
         */
        public void setValue(Object value) {
                // The mask keeps the value's length, so "secret" shows as six signs. A null or
                // empty value shows a blank cell.
                if (value == null || value.toString().length() == 0) {
                        setText("");
                } else {
                        StringBuffer buffer = new StringBuffer();
                        int valueLength = value.toString().length();
                        for (int i = 0; i < valueLength; i++) {
                                buffer.append(sign);
                        }
                        setText(buffer.toString());
                }
        }
}

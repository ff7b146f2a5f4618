package com.galrafen.reporttool.ui;

/**Removes letters typed into the text field.*/
class DesignReportTemplate$10 extends java.awt.event.KeyAdapter {
    private final javax.swing.JTextField textField;
    private final DesignReportTemplate.ElementTable elementTable;

    DesignReportTemplate$10(DesignReportTemplate.ElementTable elementTable, javax.swing.JTextField textField) {
        this.elementTable = elementTable;
        this.textField = textField;
    }

    /**
     * Releasing any key from A to Z drops the last character of the field when it is a letter, so typed letters do not
     * stay.
     */
    public void keyReleased(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() >= java.awt.event.KeyEvent.VK_A && evt.getKeyCode() <= java.awt.event.KeyEvent.VK_Z) {
            String txt = textField.getText();
            if (txt.length() > 0 && Character.isLetter(txt.charAt(txt.length() - 1))) {
                textField.setText(txt.substring(0, txt.length() - 1));
            }
        }
    }
}

package com.galrafen.truetransact.uicomponent;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The help message of an input control, as the generated setHelpMessage() of a screen sets it:
 * the control's tooltip, and the text of the screen's message label while the control has the
 * focus.
 */
class HelpMessage {

    static void setHelpMessage(JComponent field, final JLabel label, final String message) {
        field.setToolTipText(message);
        field.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent evt) {
                label.setText(message);
            }

            public void focusLost(FocusEvent evt) {
                label.setText("");
            }
        });
    }
}

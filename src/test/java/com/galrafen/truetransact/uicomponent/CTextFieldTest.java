package com.galrafen.truetransact.uicomponent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.Test;

import com.galrafen.truetransact.uivalidation.DefaultValidation;

/** A validated field takes letters only, until it is set to allow all characters. */
public class CTextFieldTest {

    @Test
    public void digitIsDroppedUntilAllowAll() {
        CTextField field = new CTextField();
        field.setValidation(new DefaultValidation());
        assertTrue(type(field, '7'));
        assertFalse(type(field, 'x'));
        field.setAllowAll(true);
        assertFalse(type(field, '/'));
    }

    /** Types a character to the field's listeners; true when it is dropped. */
    private boolean type(CTextField field, char ch) {
        KeyEvent evt = new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch);
        KeyListener[] listeners = field.getKeyListeners();
        for (int i = 0; i < listeners.length; i++)
            listeners[i].keyTyped(evt);
        return evt.isConsumed();
    }
}

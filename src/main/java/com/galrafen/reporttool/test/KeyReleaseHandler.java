/*
 * Forwards every key release to the owning testtest dialog's jTextField1KeyReleased method.
 */
package com.galrafen.reporttool.test;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseHandler extends KeyAdapter {
    private final testtest owner;
    
    KeyReleaseHandler(testtest owner) {
        this.owner=owner;
    }
    
    public void keyReleased(KeyEvent evt) {
        owner.jTextField1KeyReleased(evt);
    }
}

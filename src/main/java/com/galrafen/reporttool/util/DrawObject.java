package com.galrafen.reporttool.util;

import javax.swing.JLabel;

/**
 * The view of one report element on a band panel. It carries the element's id, which is also the
 * id of the element's node in the bands tree.
 */
public class DrawObject extends JLabel {

    private final long id;

    public DrawObject(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}

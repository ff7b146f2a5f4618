package com.galrafen.rep.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A timestamp cell of a report table: sorts as a date and shows as MM/dd/yyyy HH:mm:ss, the form
 * Util.createObjectForType reads back.
 *
 */
public class IIEDate extends Date {

    public IIEDate(long time) {
        super(time);
    }

    public String toString() {
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(this);
    }
}

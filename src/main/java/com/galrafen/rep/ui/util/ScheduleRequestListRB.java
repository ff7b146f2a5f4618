package com.galrafen.rep.ui.util;

import java.util.ListResourceBundle;

/**
 * Resource bundle class used showing Schedule Request List Screen.<p>
  */
public class ScheduleRequestListRB extends ListResourceBundle {
    /**
     * Keys are looked up by exact string, so a renamed key must also change where the bundle is
     * read. getContents() returns this shared array itself.
     */
    static final String[][] contents = {
        {"frameTitle","Report Request List"},
        {"jButtonSubmit","Activate"},
        {"jButtonClose","Close"},
        {"msgPlSelectItems","Please select the item(s) to Activate."}
        
    };
    /**
     * Method to load the values in contents.<p>
     *
     * @return contents	- array of contents used in the application.
     */
    protected Object[][] getContents() {
        return contents;
    }
}

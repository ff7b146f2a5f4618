/*
 * Shared action codes 0 to 4, their matching action and result labels, and a message for when no
 * data is found.
 */
package com.galrafen.iie.tools.workflow.util;

public interface ClientConstants {

    public static final int ACTIONTYPE_NOOP = 0;
    public static final int ACTIONTYPE_NEW = 1;
    public static final int ACTIONTYPE_EDIT = 2;
    public static final int ACTIONTYPE_DELETE = 3;
    public static final int ACTIONTYPE_FAILED = 4;

    /**
     * Both arrays list labels in code order, so ACTION_STATUS[ACTIONTYPE_EDIT] gives "Edit".
     */
    public static final String[] ACTION_STATUS = {"***", "New", "Edit", "Delete", "Failed"};
    public static final String[] RESULT_STATUS = {"***", "Inserted", "Updated", "Deleted", "Failed"};

    public static final String NO_DATA_INFO = "No relevant data found";
}

package com.galrafen.iie.tools.useradmin.util;

/**
 * This interface defines the various constants used on the client side.
 *
*/

 public interface ClientConstants 
 
  {
    // This constant defines the action type on any table transaction.
    public static final int ACTIONTYPE_NOOP = 0;
    public static final int ACTIONTYPE_NEW = 1;
    public static final int ACTIONTYPE_EDIT = 2;
    public static final int ACTIONTYPE_DELETE = 3;
    public static final int ACTIONTYPE_FAILED = 4;
    public static final int ACTIONTYPE_SAVE = 5;
    /**
     * Both status arrays are indexed by the ACTIONTYPE values, so they must keep one entry per
     * constant in this order, e.g. ACTIONTYPE_DELETE (3) gives "Delete" and "Deleted".
     */
    public static final String[] ACTION_STATUS={"***","New","Edit","Delete","Failed","Save"};
    
    // This constant defines the result type on any table transaction.
    public static final String[] RESULT_STATUS={"***","Inserted","Updated","Deleted","Failed","Saved"};
    
    // Message used when no relevant data is found.
    public final static String NO_DATA_INFO="No relevant data found";
   
  }

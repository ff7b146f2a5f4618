/*
 * Constants shared by the workflow client: five action type codes, two status label arrays, a
 * no-data message and the frame class names that mark a class as a screen.
 */
package com.galrafen.tools.workflow.util;

/**
 * 
 * Constants for the workflow client
 * 
 * 
 */
public interface ClientConstants {
    
    static final int ACTIONTYPE_NOOP       = 0;
    static final int ACTIONTYPE_NEW        = 1;
    static final int ACTIONTYPE_EDIT       = 2;
    static final int ACTIONTYPE_DELETE     = 3;
    static final int ACTIONTYPE_FAILED     = 4;
    
    /**
     * Each array holds five labels in the same order as the codes 0 to 4, so a code can index
     * either one.
     */
    static final String[] ACTION_STATUS = {"***", "New", "Edit", "Delete","Failed"};
    static final String[] RESULT_STATUS = {"***", "Inserted", "Updated", "Deleted","Failed"};
    
    static final String NO_DATA_INFO = "No relevant data found";
    
    /**
     * ClassRetriever accepts a class only when its direct superclass name equals one of these
     * exactly.
     */
    static final String[] UICOMPONENTS = {"javax.swing.JFrame",
                                "com.galrafen.truetransact.uicomponent.CFrame",
                                "com.galrafen.truetransact.uicomponent.CInternalFrame"};
                                
    
    
}

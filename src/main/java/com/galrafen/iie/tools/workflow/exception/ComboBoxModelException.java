package com.galrafen.iie.tools.workflow.exception;

/**
 * This exception signals combo box model errors. 
 *
 * @see java.lang.Exception
 */

public class ComboBoxModelException extends Exception{

    /** 
     * Constructs a ComboBoxModelException with no detail message.
     */ 
    public ComboBoxModelException(){
        // Checked exception, so every caller must catch it or declare it.
        super();
    }
   
    /** 
     * Constructs a ComboBoxModelException with the specified detail 
     * message. 
     *
     * @param msg The detail message
     */ 
    public ComboBoxModelException(String msg){
        super(msg);
    }
}

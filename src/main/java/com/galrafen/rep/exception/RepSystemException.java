/*
 * Checked exception with the same structure: it holds a message or a wrapped exception and formats
 * one of them as an XML string.
 */
package com.galrafen.rep.exception;

public class RepSystemException extends Exception {
    
    private Exception wrappedException;
    
    public RepSystemException() {
    }
    
    public RepSystemException(String msg){
        super(msg);
    }
    
    public RepSystemException(Exception wrappedException){
        super("WrappedException : " + wrappedException.getMessage());
        // The wrapped exception is kept only for toXML; the prefixed text becomes this exception's
        // own message.
        this.wrappedException = wrappedException;
    }
    
    public String toXML(){
        String str = null;
        if(wrappedException != null){
        str = "<exception>" + wrappedException.getMessage() + "</exception>";
        }else{
        // With neither a message nor a wrapped exception, getMessage is null and the result is
        // "<exception>null</exception>".
        str = "<exception>" + getMessage() + "</exception>";
        }
        return str;
    }
    
}

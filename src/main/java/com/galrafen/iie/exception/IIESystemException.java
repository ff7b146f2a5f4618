package com.galrafen.iie.exception;

/* Thrown to indicate an Exception from the System Level.
 */
public class IIESystemException extends Exception{
    
    /**
     * Kept here rather than passed to super, so getCause stays null.
     */
    private Exception wrappedException;

    /* Default Constructor */
    public IIESystemException(){
        
    }
    
    /* Constructor accepting a String Parameter */
    public IIESystemException(String msg){
        super(msg);
    }
    
    /* Constructor accepting a wrappedException */
    public IIESystemException(Exception exception){
        // The exception must not be null.
        super("WrappedException : "+exception.getMessage());
        wrappedException = exception;
    }
    
    public String toXML(){
        String xml = "";
        if(wrappedException!=null){
            // Uses the wrapped exception's own message, without the prefix.
            xml = "<exception>"+wrappedException.getMessage()+"</exception>";
        }else{
            xml = "<exception>"+getMessage()+"</exception>";
        }
        return xml;
    }
}

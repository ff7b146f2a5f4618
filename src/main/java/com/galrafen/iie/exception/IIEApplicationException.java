package com.galrafen.iie.exception;

/* Thrown to indicate an Exception from the Business tier of the application.
 */
public class IIEApplicationException extends Exception{
    
    /**
     * Kept here rather than passed to super, so getCause stays null.
     */
    private Exception wrappedException;
    
    /* Default Constructor */
    public IIEApplicationException(){
        
    }
    
    /* Constructor accepting a String Parameter */
    public IIEApplicationException(String msg){
        super(msg);
    }
    
    /* Constructor accepting a wrappedException */
    public IIEApplicationException(Exception exception){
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

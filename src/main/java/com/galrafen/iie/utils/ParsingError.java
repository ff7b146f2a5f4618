/*
 * Checked exception that carries only a message, with no cause attached.
 */
package com.galrafen.iie.utils;

public class ParsingError extends Exception{
    public ParsingError(String message){
        super(message);
    }
}

package com.galrafen.truetransact.uivalidation;

/**
 * The character policy of a text field: letters and spaces only, or, for a field that allows all,
 * also digits and special characters (the dots of a class name, the slashes of a path).
 */
public class DefaultValidation {

    /**
     * Tells whether a typed character may enter the field. Control characters (backspace, delete,
     * enter) always pass, so editing keys keep working.
     */
    public boolean isValid(char ch, boolean allowAll) {
        return allowAll || Character.isLetter(ch) || ch == ' ' || Character.isISOControl(ch);
    }
}

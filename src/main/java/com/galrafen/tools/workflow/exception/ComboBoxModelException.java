/*
 * Plain checked exception carrying an optional message; callers must catch or declare it.
 */
package com.galrafen.tools.workflow.exception;

public class ComboBoxModelException extends Exception {
    public ComboBoxModelException() {
    }

    public ComboBoxModelException(String msg) {
	super(msg);
    }
}

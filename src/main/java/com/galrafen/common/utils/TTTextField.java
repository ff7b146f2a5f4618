package com.galrafen.common.utils;

import java.util.LinkedHashMap;

import javax.swing.JTextField;

public class TTTextField extends JTextField {
    private ParamValidation paramValidation;
    private LinkedHashMap errorMap = new LinkedHashMap();

    /** Creates a new instance of TTTextField */
    public TTTextField() {
    }
    
    public TTTextField(int width) {
        super(width);
    }
    
    public boolean validateData(Object parameters) {
        return paramValidation.validate(parameters);
    }
    
    public boolean validateBasics(LinkedHashMap paramlist) {
        boolean result = paramValidation.validateField(paramlist);
        if(result==false){
            errorMap = paramValidation.getErrorMap();
        }
        return paramValidation.validateField(paramlist);
    }

    /**
     * Getter for property paramValidation.
     * @return Value of property paramValidation.
     */
    public com.galrafen.common.utils.ParamValidation getParamValidation() {
        return paramValidation;
    }
    
    /**
     * Setter for property paramValidation.
     * @param paramValidation New value of property paramValidation.
     */
    public void setParamValidation(com.galrafen.common.utils.ParamValidation paramValidation) {
        this.paramValidation = paramValidation;
    }
    
}

/*
 * Carries the properties of one report parameter: where its column lives, its data type, format,
 * filter or join condition, null flag and aggregate functions. Apart from getters and setters,
 * only toString does work, turning these values into one compact descriptor string.
 */
package com.galrafen.common.tools.treebuilder.util;

import java.io.Serializable;
import java.util.ArrayList;

public class ParameterBean implements Serializable{

    private String paramDataBase;
    private String paramSchema;
    private String paramTableName;
    private String paramColumnName;
    /**
     * A value of 0 leaves the type part out of toString.
     */
    private int dataType;
    private String paramCondition;
    private String paramWhere;
    private String paramType;
    private String paramFormat;
    /**
     * When true, toString marks the column with a trailing asterisk.
     */
    private boolean paramIsNull;
    private String paramValue;
    private String paramName;
    private String keyReference;
    private String joinCondition;
    /**
     * Raw list whose entries are applied in order as wrapping function names in toString; the
     * setter keeps the caller's list itself, so later changes to that list show here.
     */
    private ArrayList aggregateFunc;

    public String getParamName() {
        return paramName;
    }
    
    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
    
    public int getDataType() {
        return dataType;
    }
    
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
    
    public String getParamValue() {
        return paramValue;
    }
    
    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
    
    public String getParamType() {
        return paramType;
    }
    
    public void setParamType(String paramType) {
        this.paramType = paramType;
    }
    
    public String getParamFormat() {
        return paramFormat;
    }
    
    public void setParamFormat(String paramFormat) {
        this.paramFormat = paramFormat;
    }
    
    public String getParamDataBase() {
        return paramDataBase;
    }
    
    public void setParamDataBase(String paramDataBase) {
        this.paramDataBase = paramDataBase;
    }
    
    public String getParamSchema() {
        return paramSchema;
    }
    
    public void setParamSchema(String paramSchema) {
        this.paramSchema = paramSchema;
    }
    
    public String getParamTableName() {
        return paramTableName;
    }
    
    public void setParamTableName(String paramTableName) {
        this.paramTableName = paramTableName;
    }
    
    public String getParamColumnName() {
        return paramColumnName;
    }
    
    public void setParamColumnName(String paramColumnName) {
        this.paramColumnName = paramColumnName;
    }
    
    public String getParamCondition() {
        return paramCondition;
    }
    
    public void setParamCondition(String paramCondition) {
        this.paramCondition = paramCondition;
    }
    
    public String getParamWhere() {
        return paramWhere;
    }
    
    public void setParamWhere(String paramWhere) {
        this.paramWhere = paramWhere;
    }
        
    public boolean getParamIsNull() {
        return paramIsNull;
    }
    
    public void setParamIsNull(boolean paramIsNull) {
        this.paramIsNull = paramIsNull;
    }
    public String getKeyReference() {
        return keyReference;
    }
    
    public void setKeyReference(String keyReference) {
        this.keyReference = keyReference;
    }
    
    public String getJoinCondition() {
        return joinCondition;
    }
    
    public void setJoinCondition(String joinCondition) {
        this.joinCondition = joinCondition;
    }
    public ArrayList getAggregateFunc() {
        return aggregateFunc;
    }
    
    public void setAggregateFunc(ArrayList aggregateFunc) {
        this.aggregateFunc = aggregateFunc;
    }
    
    public String toString(){
        String paramisnull="";
        if(getParamIsNull())
            paramisnull="*";
        // Unset parts print as null, so a bean with only column name C set gives null.null.null.C.
        String strReturn = getParamDataBase()+"."+getParamSchema()+"."+getParamTableName()+"."+getParamColumnName()+paramisnull;
        if(getDataType()!=0)
            strReturn +="."+"("+getDataType()+")";
        // Only one suffix is added, in this priority: a condition together with a where value,
        // else a join condition, else a key reference equal to c; a condition without a where
        // value falls through to the next checks.
        if(getParamCondition()!=null && getParamWhere() != null){
            strReturn+="["+getParamCondition()+"]"+getParamWhere();
        }
        else if(getJoinCondition()!=null){
            strReturn+="-"+getJoinCondition();
        }
        else if(getKeyReference()!=null && getKeyReference().equals("c"))
            strReturn+="["+getKeyReference()+"]";
        if(getAggregateFunc()!=null){
            ArrayList arrListAgg = getAggregateFunc();
            int intCount=arrListAgg.size();
            // Each function wraps everything built so far, so the last entry ends outermost:
            // D.S.T.C with condition = and where 5 and list SUM, MAX gives MAX(SUM(D.S.T.C[=]5));
            // an empty list leaves the string unchanged.
            for(int inti=0;inti<intCount;inti++)
                strReturn =arrListAgg.get(inti)+"("+strReturn+")";
            return strReturn;
        }
        return strReturn;
    }

    /**
     * Java serialization compares this value on reading, so changing it makes earlier serialized
     * instances fail to load.
     */
    static final long serialVersionUID = -7816490578039459888L;
    
    /**
     * Kept apart from the other properties; toString ignores it.
     */
    private boolean Formula;
    
    public boolean isFormula() {
        return Formula;
    }
    
    public void setFormula(boolean Formula) {
        this.Formula = Formula;
    }
}

/*
 * Holds one query result from the DAO bean and is Serializable so it can return across the remote
 * call. Column names, data, index and data types are typed as Object, so callers must cast them to
 * types they already know. An error flag and message let a result report failure instead of rows.
 */
package com.galrafen.iie.engine.dao;

/* Used to store data from database */
public class IIEData implements java.io.Serializable{    
    private Object columnNames;
    private Object data;
    private Object index;
    private Object dataType;
    /**
     * isMultipleDB is a Boolean and stays null until set, while the primitive isError defaults to
     * false.
     */
    private Boolean isMultipleDB; 
    private boolean isError;
    private String strError;    
    
    public Object getColumnNames() {
        return columnNames;
    }
    
    public void setColumnNames(Object columnNames) {
        this.columnNames = columnNames;
    }
    
    public Object getData() {
        return data;
    }
    
    public void setData(Object data) {
        this.data = data;
    }
    
    public Object getIndex() {
        return index;
    }
    
    public void setIndex(Object index) {
        this.index = index;
    }
    
    public Object getDataType() {
        return dataType;
    }
    
    public void setDataType(Object dataType) {
        this.dataType = dataType;
    }

    public Boolean getIsMultipleDB() {
        return isMultipleDB;
    }

    public void setIsMultipleDB(Boolean isMultipleDB) {
        this.isMultipleDB = isMultipleDB;
    }

    public String getStrError()
    {
        return strError;
    }

    public void setStrError(String strError)
    {
        this.strError = strError;
    }
    
    /**
     * The name isIsError makes the JavaBeans boolean property name "isError".
     */
    public boolean isIsError()
    {
        return isError;
    }

    public void setIsError(boolean isError)
    {
        this.isError = isError;
    }
    
    
}

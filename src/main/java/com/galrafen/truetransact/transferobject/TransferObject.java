package com.galrafen.truetransact.transferobject;

import java.io.Serializable;

/**
 * Base of the transfer objects the DB bean generator writes (one per table): holds the names of
 * the key columns and builds the text and XML forms that each TO's toString and toXML assemble
 * field by field.
 */
public abstract class TransferObject implements Serializable {

    /** Separates the key columns (and the key values) of a composite key. */
    public static final String KEY_VAL_SEPARATOR = "|";

    private String keyColumns = "";
    private transient String xmlElement = "";

    /** The key columns' values, joined with KEY_VAL_SEPARATOR; sets the key column names too. */
    public abstract String getKeyData();

    public void setKeyColumns(String keyColumns) {
        this.keyColumns = keyColumns;
    }

    protected String getTOStringStart(String className) {
        return className + "[";
    }

    protected String getTOStringKey(String keyData) {
        return "key(" + keyColumns + ")=" + keyData;
    }

    protected String getTOString(String name, Object value) {
        return ", " + name + "=" + value;
    }

    protected String getTOStringEnd() {
        return "]";
    }

    protected String getTOXmlStart(String className) {
        xmlElement = className;
        return "<" + className + ">";
    }

    protected String getTOXmlKey(String keyData) {
        return "<key columns=\"" + keyColumns + "\">" + escapeXml(keyData) + "</key>";
    }

    protected String getTOXml(String name, Object value) {
        return "<" + name + ">" + escapeXml(String.valueOf(value)) + "</" + name + ">";
    }

    private static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    protected String getTOXmlEnd() {
        return "</" + xmlElement + ">";
    }
}

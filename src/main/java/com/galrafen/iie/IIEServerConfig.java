/*
 * Serializable data holder for one saved server configuration. It keeps a name, Swing list and
 * table models for input columns, key columns, where and order-by entries and formula columns,
 * vectors of database connections and formula data, and report type, header and footer strings.
 * Each getter and setter returns or stores the reference as given, with no copying or checks, so
 * callers share the models with this object. Because toString returns the configuration name, a
 * Swing list or combo box holding these objects shows that name.
 */
package com.galrafen.iie;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.table.DefaultTableModel;

/**
 *
 * Class Dataobject to store Server Details
 *
 */
public class IIEServerConfig implements Serializable {

    private String serverConfigName;
    private DefaultListModel inputColModel;
    private DefaultListModel keyColModel;
    private DefaultListModel whereModel;
    private DefaultListModel orderbyModel;
    /**
     * Table model behind the formula columns; it is kept apart from the formulaDataVector and
     * formulaColVector, which are set on their own.
     */
    private DefaultTableModel formulaModel; //  for Formula Column
    private Vector databaseConnections;
    private Vector FormulaDataVector;
    private Vector FormulaColVector;
    private String ReportType;
    private String Header;
    private String Footer;
    /**
     * Fixed serialization version; if it changes, configurations serialized earlier fail to
     * deserialize with an InvalidClassException.
     */
    static final long serialVersionUID = 2287250811380809897L;

    public IIEServerConfig() {
    }

    public DefaultTableModel getFormulaModel() {
        return formulaModel;
    }

    public void setFormulaModel(DefaultTableModel formulaModel) {
        this.formulaModel = formulaModel;
    }

    public Vector getFormulaDataVector() {
        return FormulaDataVector;
    }

    /**
     * Stores into the capitalized FormulaDataVector field; the parameter name does not match the
     * property.
     */
    public void setFormulaDataVector(Vector DataVector) {
        FormulaDataVector = DataVector;
    }
    public Vector getFormulaColVector() {
        return FormulaColVector;
    }

    /**
     * Stores into FormulaColVector even though the parameter has the same name as the data
     * setter's.
     */
    public void setFormulaColVector(Vector DataVector) {
        FormulaColVector = DataVector;
    }

    public DefaultListModel getInputColModel() {
        return inputColModel;
    }

    public void setInputColModel(DefaultListModel inputColModel) {
        this.inputColModel = inputColModel;
    }

    public DefaultListModel getKeyColModel() {
        return keyColModel;
    }

    public void setKeyColModel(DefaultListModel keyColModel) {
        this.keyColModel = keyColModel;
    }

    public DefaultListModel getWhereModel() {
        return whereModel;
    }

    public void setWhereModel(DefaultListModel whereModel) {
        this.whereModel = whereModel;
    }

    /**
     * Returns null while no name has been set.
     */
    public String toString() {

        return serverConfigName;
    }

    public String getServerConfigName() {
        return serverConfigName;
    }

    public void setServerConfigName(String serverConfigName) {
        this.serverConfigName = serverConfigName;
    }

    public Vector getDatabaseConnections() {
        return databaseConnections;
    }

    public void setDatabaseConnections(Vector databaseConnections) {
        this.databaseConnections = databaseConnections;
    }

    public DefaultListModel getOrderbyModel() {
        return orderbyModel;
    }

    public void setOrderbyModel(DefaultListModel orderbyModel) {
        this.orderbyModel = orderbyModel;
    }

    public String getReportType() {
        return ReportType;
    }

    public void setReportType(String ReportType) {
        this.ReportType=ReportType;
    }

    public String getHeader() {
        return Header;
    }

    public void setHeader(String Header) {
        this.Header = Header;
    }

    public String getFooter() {
        return Footer;
    }

    public void setFooter(String Footer) {
        this.Footer = Footer;
    }
}

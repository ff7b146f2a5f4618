/*
 * Extends JTable so that a RowEditorModel can choose the cell editor and renderer for a whole row,
 * overriding the per-column defaults. When no model is set, or the model has nothing for that row,
 * lookup falls back to JTable's own column- and class-based choice. Every constructor sets a
 * 17-pixel row height; only the no-argument one also sets the font.
 */
package com.galrafen.reporttool.util;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class JTableX extends JTable {
    /**
     * Null unless supplied by the last constructor or setRowEditorModel; it can be replaced at any
     * time and takes effect on the next editor or renderer lookup.
     */
    protected RowEditorModel rm;
    protected TableModel tableModel;
    protected Class[][] types;
    public JTableX() {
        super();
        rm = null;
        tableModel =null;
        types = new Class[10][10];
        setFont(new java.awt.Font("verdena", Font.PLAIN, 11));
        setRowHeight(17);
    }
    public JTableX(TableModel tm) {
        super(tm);
        rm = null;
        tableModel = tm;
        types = new Class[10][10];
        setRowHeight(17);
    }
    public JTableX(TableModel tm, TableColumnModel cm) {
        super(tm, cm);
        rm = null;
        tableModel= tm;
        types = new Class[10][10];
        setRowHeight(17);
    }
    public JTableX(TableModel tm, TableColumnModel cm, ListSelectionModel sm) {
        super(tm, cm, sm);
        rm = null;
        tableModel= tm;
        types = new Class[10][10];
        setRowHeight(17);
    }
    public JTableX(int rows, int cols) {
        super(rows, cols);
        rm = null;
        types = new Class[10][10];
        setRowHeight(17);
    }
    public JTableX(Vector rowData, Vector columnNames) {
        super(rowData, columnNames);
        rm = null;
        types = new Class[10][10];
        setRowHeight(17);
    }
    public JTableX(Object[][] rowData, Object[] colNames) {
        super(rowData, colNames);
        rm = null;
        types = new Class[10][10];
        setRowHeight(17);
    }
    public JTableX(TableModel tm, RowEditorModel rm) {
        // JTable supplies default column and selection models when given null for them.
        super(tm, null, null);
        this.rm = rm;
        tableModel = tm;
        types = new Class[10][10];
        setRowHeight(17);
    }
    public void setRowEditorModel(RowEditorModel rm) {
        this.rm = rm;
    }
    public RowEditorModel getRowEditorModel() {
        return rm;
    }
    /**
     * The row model ignores the column: if row 3 has an editor, every column in row 3 is edited
     * with it. The same holds for renderers below.
     */
    public TableCellEditor getCellEditor(int row, int col) {
        TableCellEditor tmpEditor = null;
        if (rm != null)
            tmpEditor = rm.getEditor(row);
        if (tmpEditor != null)
            return tmpEditor;
        else
            return super.getCellEditor(row, col);
    }
    public TableCellRenderer getCellRenderer(int row, int col){
        TableCellRenderer tmpRender = null;
        if( rm!=null )
            tmpRender = rm.getRenderer(row);
        if(tmpRender !=null)
            return tmpRender;
        else
           return super.getCellRenderer(row,col);
    }
}

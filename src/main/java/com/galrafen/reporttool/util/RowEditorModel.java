package com.galrafen.reporttool.util;

import java.io.Serializable;
import java.util.Hashtable;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Class for holding the Editor for each row of the tables.
 */

public class RowEditorModel implements Serializable {
    
    /**
     * Both tables are keyed by the row index boxed as an Integer. A row holds at most one editor
     * and one renderer, and adding again replaces the earlier one.
     */
    private Hashtable data;
    private Hashtable renderer;
    
    /** Creates an empty model. */
    public RowEditorModel() {
        data = new Hashtable();
        renderer = new Hashtable();
    }
    
    /** Adds the renderer for a Row in the table.
     *
     * @param row Row number for which the Renderer is to be added.
     * @param e Renderer for the specified row.
     */
    public void addRendererForRow(int row, TableCellRenderer e) {
        // Hashtable rejects null values, so passing a null renderer throws NullPointerException.
        renderer.put(new Integer(row), e);
    }
    
    /** Removes the entry for the specified row. 
     * @param row Row number whose entry is to be removed.*/
    public void removeRenderForRow(int row) {
        // Removing a row that has no entry does nothing.
        renderer.remove(new Integer(row));
    }
    
    
    /** Adds the editor for a Row in the table.
     *
     * @param row Row number for which the Editor is to be added.
     * @param e Editor for the specified row.
     */
    public void addEditorForRow(int row, TableCellEditor e) {
        // A null editor throws NullPointerException, because Hashtable rejects null values.
        data.put(new Integer(row), e);
    }
    
    /** Removes the entry for the specified row. 
     * @param row Row number whose entry is to be removed.*/
    public void removeEditorForRow(int row) {
        data.remove(new Integer(row));
    }
    
    /** Returns the Editor for the specified row.
     * @param row Row number whose Editor is needed.
     * @return Cell Editor for the Specified Row. */
    public TableCellEditor getEditor(int row) {
        if (data.get(new Integer(row)) instanceof TableCellEditor) 
            return (TableCellEditor)data.get(new Integer(row));
        else if (data.get(new Integer(row)) instanceof ButtonEditor)
            return (ButtonEditor)data.get(new Integer(row));
        // Rows without an editor yield null.
        return null;
    }
    
    /** Returns the Renderer for the specified row.
     * @param row Row number whose Renderer is needed.
     * @return Cell Renderer for the Specified Row. */
    public TableCellRenderer getRenderer(int row) {
        if (renderer.get(new Integer(row)) instanceof TableCellRenderer) 
            return (TableCellRenderer)renderer.get(new Integer(row));
        // Rows without a renderer yield null.
        return null;
    }
    
    
    /** Returns the Hashtable that holds all the TableCellEditor's for the specified rows.
     * @return Hashtable of TableCellEditor's
     */
    public Hashtable getAllTRowEditor(){
        // This is the live table, not a copy, so changes made through it alter this model.
        return data;
    }
}

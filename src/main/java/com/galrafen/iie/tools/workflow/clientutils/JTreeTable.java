package com.galrafen.iie.tools.workflow.clientutils;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A table whose tree column (the column of class TreeTableModel) draws a tree. Each table row is
 * one visible row of the tree, and the table's value at (row, column) is the model's value for
 * that row's node, so column 0 of the WorkflowModel gives the node itself.
 */
public class JTreeTable extends JTable {

    /**
     * The tree drawn in the tree column.
     */
    private TreeTableCellRenderer tree;

    public JTreeTable(TreeTableModel treeTableModel) {
        tree = new TreeTableCellRenderer(treeTableModel);
        tree.setRowHeight(getRowHeight());
        super.setModel(new TreeTableModelAdapter(treeTableModel));
        setDefaultRenderer(TreeTableModel.class, tree);
        setDefaultEditor(TreeTableModel.class, new TreeTableCellEditor());
    }

    public JTree getTree() {
        return tree;
    }

    /**
     * The tree's rows must stay as high as the table's, or they drift out of line.
     */
    public void setRowHeight(int rowHeight) {
        super.setRowHeight(rowHeight);
        if (tree != null) {
            tree.setRowHeight(rowHeight);
        }
    }

    /**
     * The tree as the renderer of the tree column: it is laid out as high as the table and, for
     * the cell of a row, painted shifted up so that this row falls in the cell.
     */
    private class TreeTableCellRenderer extends JTree implements TableCellRenderer {

        private int visibleRow;

        TreeTableCellRenderer(TreeTableModel model) {
            super(model);
        }

        public void setBounds(int x, int y, int w, int h) {
            super.setBounds(x, 0, w, JTreeTable.this.getHeight());
        }

        public void paint(Graphics g) {
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            visibleRow = row;
            return this;
        }
    }

    /**
     * The table model over the visible rows of the tree; it changes whenever a node is opened or
     * closed.
     */
    private class TreeTableModelAdapter extends AbstractTableModel {

        private TreeTableModel model;

        TreeTableModelAdapter(TreeTableModel model) {
            this.model = model;
            tree.addTreeExpansionListener(new TreeExpansionListener() {
                public void treeExpanded(TreeExpansionEvent event) {
                    fireTableDataChanged();
                }

                public void treeCollapsed(TreeExpansionEvent event) {
                    fireTableDataChanged();
                }
            });
        }

        public int getRowCount() {
            return tree.getRowCount();
        }

        public int getColumnCount() {
            return model.getColumnCount();
        }

        public String getColumnName(int column) {
            return model.getColumnName(column);
        }

        public Class getColumnClass(int column) {
            return model.getColumnClass(column);
        }

        public Object getValueAt(int row, int column) {
            return model.getValueAt(nodeForRow(row), column);
        }

        public boolean isCellEditable(int row, int column) {
            return model.isCellEditable(nodeForRow(row), column);
        }

        public void setValueAt(Object value, int row, int column) {
            model.setValueAt(value, nodeForRow(row), column);
        }

        private Object nodeForRow(int row) {
            return tree.getPathForRow(row).getLastPathComponent();
        }
    }

    /**
     * The editor of the tree column edits nothing: it hands a mouse press in that column on to the
     * tree, which opens or closes the node under it.
     */
    private class TreeTableCellEditor extends AbstractCellEditor implements TableCellEditor {

        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {
            return tree;
        }

        public Object getCellEditorValue() {
            return null;
        }

        public boolean isCellEditable(EventObject e) {
            if (e instanceof MouseEvent) {
                MouseEvent me = (MouseEvent) e;
                for (int column = getColumnCount() - 1; column >= 0; column--) {
                    if (getColumnClass(column) == TreeTableModel.class) {
                        tree.dispatchEvent(new MouseEvent(tree, me.getID(), me.getWhen(),
                                me.getModifiersEx(), me.getX() - getCellRect(0, column, true).x,
                                me.getY(), me.getClickCount(), me.isPopupTrigger(),
                                me.getButton()));
                        break;
                    }
                }
            }
            return false;
        }
    }
}

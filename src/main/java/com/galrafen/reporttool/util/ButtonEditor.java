/*
 * Edits a table cell as a button: the constructor picks an icon from the element type, each edit
 * start puts the cell value's text on the button, and the value handed back to the table is that
 * same text. The button and label are shared across edits, so one editor instance holds one cell's
 * text at a time.
 */
package com.galrafen.reporttool.util;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;

public  class ButtonEditor extends  DefaultCellEditor implements ActionListener{
    protected JButton button = new JButton();
    private String label;
    private boolean isPushed;
    private JCheckBox  checkbox;
    /**
     * Only four element types get an icon; any other type leaves the button without one. The
     * superclass needs a component, so a new checkbox is passed, while the table is shown the
     * button.
     */
    public ButtonEditor(int elementType) {
      super(new JCheckBox());
      button.setSize(1,2);
       if( elementType == RTConstants.ELEMENT_BEAN_PICTURE)
            button.setIcon(new ImageIcon(getClass().getResource("/resources/toolbaricons/image.gif")));
       else if( elementType == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD)
            button.setIcon(new ImageIcon(getClass().getResource("/resources/toolbaricons/conditional_display.gif")));
        else if( elementType == RTConstants.ELEMENT_BEAN_SHELL)
            button.setIcon(new ImageIcon(getClass().getResource("/resources/toolbaricons/expression_builder.gif")));
        else if( elementType == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR)
            button.setIcon(new ImageIcon(getClass().getResource("/resources/toolbaricons/rich_text.gif")));
    }
    /**
     * A null value shows as empty text, so getCellEditorValue then returns "" rather than null;
     * for value 42 the button reads "42".
     */
    public  Component getTableCellEditorComponent( JTable table, Object value,
             boolean isSelected, int row, int column) {
        label = (value ==null) ? "" : value.toString();
        button.setText( label );
        isPushed = true;
        return button;
    }
    public Object getCellEditorValue() {
        if (isPushed)  {
        }
        return new String( label ) ;
    }
    public void addActionListerer(ActionListener al){

    }
    public void actionPerformed(ActionEvent ae){
        System.out.println("Welceme");
    }
}

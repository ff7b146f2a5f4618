/*
 * Draws tree nodes with icons chosen from their label text. Nodes that are not leaves always get
 * the band icon. A leaf starts with the data field icon and takes the icon of the first map key
 * found anywhere inside its label, with keys searched in HashMap order. Selection is drawn white
 * on dark blue.
 */
package com.galrafen.reporttool.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class MyTreeRenderer extends DefaultTreeCellRenderer{
    /**
     * Maps 23 label fragments to icons, loaded once per renderer; several fragments share one
     * image file, e.g. "Default" and "Data Field".
     */
    HashMap Iconmap = new HashMap();
    public MyTreeRenderer(){
        super();
        Iconmap.put("Band",new ImageIcon(getClass().getResource( "/resources/toolbaricons/new_report.gif" )));
        Iconmap.put("Text",new ImageIcon(getClass().getResource( "/resources/toolbaricons/lable.gif" )));
        Iconmap.put("Data Field",new ImageIcon(getClass().getResource( "/resources/toolbaricons/data_field.gif" )));
        Iconmap.put("FxSum",new ImageIcon(getClass().getResource( "/resources/toolbaricons/sum.gif" )));
        Iconmap.put("Sub_Groups'_Sum",new ImageIcon(getClass().getResource( "/resources/toolbaricons/group_sum.gif" )));
        Iconmap.put("Conditional",new ImageIcon(getClass().getResource( "/resources/toolbaricons/conditional_display.gif" )));
        Iconmap.put("Script",new ImageIcon(getClass().getResource( "/resources/toolbaricons/expression_builder.gif" )));
        Iconmap.put("Vertical Line",new ImageIcon(getClass().getResource( "/resources/toolbaricons/verticle_line.gif" )));
        Iconmap.put("Horizontal Line",new ImageIcon(getClass().getResource( "/resources/toolbaricons/horizontal_line.gif" )));
        Iconmap.put("Rectangle",new ImageIcon(getClass().getResource( "/resources/toolbaricons/rectangle.gif" )));
        Iconmap.put("Picture",new ImageIcon(getClass().getResource( "/resources/toolbaricons/image.gif" )));
        Iconmap.put("Date",new ImageIcon(getClass().getResource( "/resources/toolbaricons/date.gif" )));
        Iconmap.put("PageNo",new ImageIcon(getClass().getResource( "/resources/toolbaricons/page_number.gif" )));
        Iconmap.put("Fx_Min",new ImageIcon(getClass().getResource( "/resources/toolbaricons/minimum_Fun.gif" )));
        Iconmap.put("Fx_Max",new ImageIcon(getClass().getResource( "/resources/toolbaricons/maximum_Fun.gif" )));
        Iconmap.put("Fx_Avg",new ImageIcon(getClass().getResource( "/resources/toolbaricons/average_Fun.gif" )));
        Iconmap.put("Fx_Count",new ImageIcon(getClass().getResource( "/resources/toolbaricons/count_Fun.gif" )));
        Iconmap.put("Fx_Per_",new ImageIcon(getClass().getResource( "/resources/toolbaricons/percentage_Fun.gif" )));
        Iconmap.put("RichText_Editor",new ImageIcon(getClass().getResource( "/resources/toolbaricons/rich_text.gif" )));
        Iconmap.put("ReportParameters",new ImageIcon(getClass().getResource( "/resources/toolbaricons/lable.gif" )));
        Iconmap.put("Default",new ImageIcon(getClass().getResource( "/resources/toolbaricons/data_field.gif" )));
        Iconmap.put("Functions",new ImageIcon(getClass().getResource( "/resources/toolbaricons/sum.gif" )));
        Iconmap.put("Conditions",new ImageIcon(getClass().getResource( "/resources/toolbaricons/conditional_display.gif" )));
        setBackgroundSelectionColor( new Color(0,0,153 ));
        setTextSelectionColor(Color.WHITE );
        setFont(new Font("verdena",Font.PLAIN,11));
    }
    public Component getTreeCellRendererComponent(
                        JTree tree,
                        Object value,
                        boolean sel,
                        boolean expanded,
                        boolean leaf,
                        int row,
                        boolean hasFocus) {

        // Kept for every non-leaf, so a branch named "Date" still shows the band icon.
        Icon icon = (Icon)Iconmap.get("Band");
        super.getTreeCellRendererComponent(
                        tree, value, sel,
                        expanded, leaf, row,
                        hasFocus);
        String bandName = value.toString();
        if( leaf ){
            icon = (Icon)Iconmap.get("Data Field");
            Iterator it = Iconmap.keySet().iterator();
            while( it.hasNext() ){
                String key = (String)it.next();
                // The match is a case-sensitive substring test: "Order Date" matches "Date", while
                // "order date" matches nothing and keeps the data field icon.
                if( bandName.indexOf( key)!=-1){
                    icon = (Icon)Iconmap.get(key);
                    // HashMap iteration order is unspecified, so a label holding two keys, such as
                    // "Default Text", may get either the data field or the text icon; the first
                    // key seen wins.
                    break;
                }
            }
        }
        // The icon is set after the superclass call, which sets its own default icon.
        setIcon(icon);
        return this;
    }
}

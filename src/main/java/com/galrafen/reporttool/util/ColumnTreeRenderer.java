/*
 * Renders a column-repository tree: nodes that allow children get an icon chosen by their display
 * text, and other nodes get the icon ImageIconLocator maps to the element type in their
 * ReportInfo. Selection is drawn white on dark blue. Every row past the root is cast to
 * HierarchyNode, and the user object of every node that does not allow children is cast to
 * ReportInfo, so the tree must be built from those types.
 */
package com.galrafen.reporttool.util;

import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ColumnTreeRenderer extends DefaultTreeCellRenderer{
    final  String COLUMN_ROOT = "Columns Repository";
    final  String DEFAULT_COLUMNS = "Default";
    final String REPORT_FUNCTIONS = "Functions";
    final String REPORT_PARAMETERS = "Parameters";

    public ColumnTreeRenderer(){
        super();
        setBackgroundSelectionColor( new Color(0,0,153 ));
        setTextSelectionColor(Color.WHITE );
        setFont( new Font("verdena",Font.PLAIN,11));
    }
    public Component getTreeCellRendererComponent(
            JTree tree,
            Object value,
            boolean sel,
            boolean expanded,
            boolean leaf,
            int row,
            boolean hasFocus) {

        super.getTreeCellRendererComponent(tree, value, sel,expanded, leaf, row,hasFocus);
        // Row 0, the root, keeps the superclass icon; the upper bound keeps getPathForRow from
        // being asked for a row that does not exist.
        if (row > 0 && row < tree.getRowCount()) {
            HierarchyNode node =(HierarchyNode) tree.getPathForRow(row).getLastPathComponent();
            if( node.getAllowsChildren() ){

                // Names match case-insensitively, so "functions" also gets the function icon; any
                // other container name falls through to the generic report icon.
                if( value.toString().equalsIgnoreCase(DEFAULT_COLUMNS)){
                    setIcon( new ImageIcon(getClass().getResource("/resources/toolbaricons/data_field.gif")));
                }
                else if( value.toString().equalsIgnoreCase(REPORT_FUNCTIONS)){
                    setIcon( new ImageIcon(getClass().getResource("/resources/toolbaricons/function.gif")));
                }
                else if( value.toString().equalsIgnoreCase(REPORT_PARAMETERS)){
                    setIcon( new ImageIcon(getClass().getResource("/resources/toolbaricons/lable.gif")));
                }
                else{
                   setIcon( new ImageIcon(getClass().getResource("/resources/toolbaricons/new_report.gif")));
                }
            }
            else{
                int elementType = ((ReportInfo)node.getUserObject()).getElement().getType();
                // A new locator is created here, so both property files are read again for every
                // such node painted.
                setIcon(  ImageIconLocator.getImageIconLocatorInstance().getImageIcon(elementType));
            }
        }

        return  this;
    }
}

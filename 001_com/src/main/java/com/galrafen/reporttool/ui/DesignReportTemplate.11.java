package com.galrafen.reporttool.ui;
import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ElementFormatBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.galrafen.reporttool.util.DrawObject;
import com.galrafen.reporttool.util.ImageIconLocator;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Properties;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Report design frame that also acts as a drop target. It holds the current selection and the cut,
 * copy and paste flags that its menu listener reads and updates.
 */
public class DesignReportTemplate extends javax.swing.JFrame implements DropTargetListener
{
    DrawObject source;
    HierarchyNode sourceNode;
    DnDJTree bandsTree;
    private ReportPropertyBean reportProperties;
    List selectedElements;
    private boolean controlDown;
    private boolean cutcopy = true;
    private boolean paste = false;
    private boolean cut = true;
    private JFrame dummy;
    private Properties errorProperty;

    /**
     * Dispatches menu commands by action-command string. Matching is exact and case-sensitive, so
     * "SUM" and "Sum" take different paths.
     */
    class MenuListener implements ActionListener {

        public MenuListener () {
        }

        @Override
        public void actionPerformed(ActionEvent ae) {

            ElementBean element = null;
            Object obj = null;
            // The drag source, as it was when the command fired, is handed to copy, paste and
            // delete.
            obj = source;
            ElementFormatBean efb = null;
            String displayFormat = null;

            // element type codes passed to addElement2Band
            if (ae.getActionCommand().equals("LABEL")) {
                addElement2Band(3);

            } else if(ae.getActionCommand().equals("H_LINE")) {
                addElement2Band(6);

            } else if(ae.getActionCommand().equals("RECTANGLE")) {
                addElement2Band(18);

            } else if(ae.getActionCommand().equals("V_LINE")) {
                addElement2Band(7);

            } else if(ae.getActionCommand().equals("DATE")) {
                addElement2Band(1);

            } else if(ae.getActionCommand().equals("PAGENO")) {
                addElement2Band(5);

            } else if(ae.getActionCommand().equals("PAGETOTAL")) {
                // PAGETOTAL and PAGE_TOTAL both add type 25.
                addElement2Band(25);

            } else if(ae.getActionCommand().equals("AVERAGE")) {
                addElement2Band(10);

            } else if(ae.getActionCommand().equals("PERCENTAGE")) {
                addElement2Band(14);

            } else if(ae.getActionCommand().equals("ITEM_COUNT")) {
                addElement2Band(11); 

            } else if(ae.getActionCommand().equals("GROUP_COUNT")) {
                addElement2Band(22);  

            } else if(ae.getActionCommand().equals("TOTAL_GROUP_COUNT")) {
                addElement2Band(24); 

            } else if(ae.getActionCommand().equals("TOTAL_ITEM_COUNT")) {
                addElement2Band(23); 

            } else if(ae.getActionCommand().equals("PAGE_TOTAL")) {
                addElement2Band(25); 
            
            }else if(ae.getActionCommand().equals("MAX")) {
                addElement2Band(12);

            } else if(ae.getActionCommand().equals("MIN")) {
                addElement2Band(13);

            } else if(ae.getActionCommand().equals("SUM")) {
                addElement2Band(8);

            } else if(ae.getActionCommand().equals("GROUP_SUM")) {
                addElement2Band(9);

            } else if(ae.getActionCommand().equals("EXPRESSION")) {
                addElement2Band(19);

            } else if(ae.getActionCommand().equals("SCRIPT")) {
                addElement2Band(20);

            } else if(ae.getActionCommand().equals("DATAFIELD")) {
                addElement2Band(4);

            } else if(ae.getActionCommand().equals("RICHTEXT_EDITOR")) {
                addElement2Band(21);

            } else if(ae.getActionCommand().equals("PICTURE")) {
                addElement2Band(2);
            }

            // These names repeat some add commands from the first chain, but they return at once
            // and also skip the refresh.
            if (ae.getActionCommand().equals("Sum")) {
                addElement2Band(8);
                return;

            } else if(ae.getActionCommand().equals("Average")) {
                addElement2Band(10);
                return;

            } else if(ae.getActionCommand().equals("Percentage")) {
                addElement2Band(14);
                return;

            } else if(ae.getActionCommand().equals("Item Count")) {
                addElement2Band(11);
                return;

            } else if(ae.getActionCommand().equals("Maximum")) {
                addElement2Band(12);
                return;

            } else if(ae.getActionCommand().equals("Minimum")) {
                addElement2Band(13);
                return;

            } else if (ae.getActionCommand().equals("Format")) {
                // A null selection ends the command. An empty one leaves efb null, and the loop
                // below then does nothing.
                if (selectedElements == null) return;
                int size = selectedElements.size();
                // The first selected element's format seeds the dialog, and the result is then
                // applied to every selected element, including that first one.
                if (size > 0) {
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(0)).
                            getUserObject()).getElement();
                    efb = getElementFormatBean(element.getFormat());
                }
                
                for (int i=0; i<size; i++){
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(i)).
                            getUserObject()).getElement();
                    element.setFormat(efb);
                }
            } else if (ae.getActionCommand().equals("Number Format")) {
                if (selectedElements == null) return;
                int size = selectedElements.size();
                if (size > 0) {
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(0)).
                            getUserObject()).getElement();
                    // The number format is taken from the first selected element and copied to all
                    // selected elements.
                    displayFormat = getNumberDisplayFormat(element.getDisplayFormat());
                }
                
                for (int i=0; i<size; i++){
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(i)).
                            getUserObject()).getElement();
                    element.setDisplayFormat(displayFormat);
                }
            }
            else if (ae.getActionCommand().equals("Date Format")) {
                if (selectedElements == null) return;
                int size = selectedElements.size();
                if (size > 0) {
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(0)).
                            getUserObject()).getElement();
                    // The date format is handled the same way: it is read from the first element
                    // and written to every selected element.
                    displayFormat = getDateDisplayFormat(element.getDisplayFormat());
                    element.setDisplayFormat(displayFormat);  
                }                
                for (int i=0; i<size; i++){
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(i)).
                            getUserObject()).getElement();
                    element.setDisplayFormat(displayFormat);
                }                
            }
            else if (ae.getActionCommand().equals("PageNo Format")) {
                ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance()
                    .getImageIcon("PAGENO");
                // dummy must be set before this point. It owns the dialog and shows the PAGENO
                // icon.
                dummy.setIconImage(icon.getImage());

                PageNoDisplayDialog pageNoDialog = new 
                    PageNoDisplayDialog(dummy, true, 
                        reportProperties.getPageNoFormat());
                // The page-number format changes only when the dialog reports a positive return.
                // Otherwise it is left as it was.
                if (pageNoDialog.isReturnval()) {
                    reportProperties.setPageNoFormat(
                        pageNoDialog.getPageNoFormat());
                }
                pageNoDialog = null;
            }
            else if (ae.getActionCommand().equals("Edit")) {
                // The element is read before editing so the draw object can be reformatted from it
                // afterwards.
                element = 
                    ((ReportInfo)sourceNode.getUserObject()).getElement();
                editReportElement();
                setFormatDrawObject(source, element);

            } else if (ae.getActionCommand().equals("Show Error")) {
                element = 
                    ((ReportInfo)sourceNode.getUserObject()).getElement();
                
                JOptionPane.showMessageDialog( null,
                    element.getBeanScriptShowErrors(), "ScriptError",
                        JOptionPane.INFORMATION_MESSAGE);

            } else if (ae.getActionCommand().equals("Copy")) {
                // cut is set before copy runs, so the operation is recorded as either a copy or a
                // cut.
                cut = false;
                controlDown = false;
                if (selectedElements == null) return;
                copy(obj);
                return;

            } else if (ae.getActionCommand().equals("Cut")) {
                // Unlike Copy, Cut does not stop on a null selection.
                cut = true; 
                controlDown = false;
                copy(obj);
                return;

            } else if (ae.getActionCommand().equals("Paste")) {
                paste(obj);
                // cutcopy is set back to true only after the paste has run.
                cutcopy = true;
                controlDown = false;
                return;

            } else if (ae.getActionCommand().equals("SelectAll")) {
                System.out.println("Source"+ae.getSource());
                // The old selection is cleared before selectAll runs.
                selectedElements = null;
                selectAll();
                return;

            } else if (ae.getActionCommand().equals("Delete")) {
                delete(obj);
                return;
            }
            
            else if (ae.getActionCommand().equals("Lock")) {
                // With a null selection, Lock and UnLock return before the refresh. With an empty
                // one, they change nothing but still refresh.
                if (selectedElements == null) return;
                int size = selectedElements.size();
                for (int i=0; i<size; i++){
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(i)).
                            getUserObject()).getElement();
                    element.setLocked(true);
                }
            } else if (ae.getActionCommand().equals("UnLock")) {
                if (selectedElements == null) return;
                int size = selectedElements.size();
                for (int i=0; i<size; i++){
                    element = ((ReportInfo)
                        ((HierarchyNode)selectedElements.get(i)).
                            getUserObject()).getElement();
                    element.setLocked(false);
                }
            }
            
            else if (ae.getActionCommand().equals("INSERTNAME2LIST")) {
                element = 
                    ((ReportInfo)sourceNode.getUserObject()).getElement();
                    
                String name = null;
                // 20/19: script or expression, 5/25: page number or page total, 8-14: aggregate functions
                if ( (element.getType() == 20) || 
                    (element.getType() == 19) ) {

                    name=element.getElementName()+"Condition_Expression";
                    // Scripts and expressions are forced to String, and aggregates to Number. Page
                    // number and page total keep their existing data type.
                    element.setDataType("String");
                    
                } else if ( (element.getType() == 5) || 
                    (element.getType() == 25) ) {

                    name=element.getElementName()+"_TextFormatExpression";
                    
                } else if ( (element.getType() >= 8) && 
                    (element.getType() <= 14) ) {
                    
                    name=element.getElementName()+"_FUNCTION";
                    element.setDataType("Number");
                } else {
                    // For any other type, name stays null, so no data fields are added.
                    JOptionPane.showMessageDialog(null, 
                        errorProperty.getProperty("ERROR7")); 
                }
                
                if ( name != null) {
                    
                    putDataFields(name, element.getDataType());
                    putExtraDataFields(name, element.getDataType());
                }
                // Returns before the refresh, because the element's display is unchanged.
                return;
            } 
            else if (ae.getActionCommand().equals("Property Window")) {
                mitPropertyWindowActionPerformed(ae);
                return;
            } 
            else if (ae.getActionCommand().equals("Tree Window")) {
                mitTreeWindowActionPerformed(ae);
                return;
            } 
            else if (ae.getActionCommand().equals("Control Window")) {
                mitControlsWindowActionPerformed(ae);
                return;
            }
            else {
                return;
            }
            
            // only commands that change element state reach the refresh of table and view
            HierarchyNode node = bandsTree.getSelectedNode();
            if (node != null) {
                initTable(((ReportInfo)
                    node.getUserObject()).getElement());
                // A leaf selection shows its parent node, so the whole band is redrawn rather than
                // just the single element.
                if (node.isLeaf()) node = (HierarchyNode)node.getParent();
                showDestination(node);
            } else initTable(new ElementBean());
            setDimensionAndText();
        }
    }

}

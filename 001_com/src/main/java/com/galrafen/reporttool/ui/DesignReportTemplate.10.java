package com.galrafen.reporttool.ui;
import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.test.TestRT;
import com.galrafen.reporttool.util.DrawObject;
import java.awt.Color;
import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.sql.Types;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreePath;

public class DesignReportTemplate extends JFrame implements DropTargetListener {
    /**
     * Static, so every open DesignReportTemplate shares one F3 position.
     */
    private static int search_index = 0;        /*Global variable for searching the node in the templatetree when we press F3*/
    private String reportName = "Untitled";    /*Name given in save and save as*/
    private String serverreportName = "Untitled";
    private javax.swing.JPopupMenu csPopup = null;
    private javax.swing.JPanel destination;
    DrawObject source;
    com.galrafen.common.tools.treebuilder.util.HierarchyNode sourceNode;
    com.galrafen.common.tools.treebuilder.util.DnDJTree bandsTree;
    private javax.swing.JPanel[] temppanGroupFooter;
    private java.util.List dataFields;
    private java.util.List paramFields;
    private java.util.List groupList;
    private java.util.LinkedHashMap paramsMap;
    private com.galrafen.reporttool.bean.ReportPropertyBean reportProperties;
    private javax.swing.table.TableModel tableModel;
    private com.galrafen.reporttool.bean.ChartElementBean chartElementBean;
    /**
     * The temp file at this path is deleted when the window closes, so cut or copied content does
     * not outlive the window.
     */
    private final String clipboard = new StringBuffer().append(System.getProperty("user.home")).append("\\Local Settings\\Temp\\RTClipboard").toString();/* For cut & paste */
    private boolean modified = false;
    java.util.List  selectedElements;
    private boolean controlDown;
    private String saveloadFileName;/*Name given in filechooser for loading and saving*/
    private com.galrafen.reporttool.ui.FileNameDialogUI fd;
    private java.awt.Color textcolor, linecolor, fillcolor;
    private org.jfree.report.ElementAlignment alignH, alignV;
    private com.galrafen.reporttool.ui.ExpressionDialog expr;
    private com.galrafen.reporttool.ui.BeanShellDialog beanShell;
    private java.awt.dnd.DropTarget dropTarget;
    private boolean cutcopy = true;
    private boolean paste = false;
    private boolean cut = true;
    private javax.swing.JSplitPane[] split;
    private int mouseXX, mouseYY, selectedControl;
    private java.awt.event.ActionEvent controlsActionEvent;
    private javax.swing.border.TitledBorder currentFocus, PrevFocus;
    private javax.swing.JFrame dummy;
    private com.galrafen.reporttool.util.JTableX tblDimensions;
    private com.galrafen.reporttool.util.RowEditorModel rowEditor;
    private javax.swing.DefaultCellEditor editor;
    private javax.swing.table.DefaultTableModel model;
    private Object[] propertyNames;
    private String[] colNames = {"Name", "Value"};
    private org.jfree.report.JFreeReport report;
    private org.jfree.report.modules.gui.base.PreviewFrame frame;
    private org.jfree.report.modules.gui.base.PreviewProxyBase base;
    private com.galrafen.reporttool.ui.DesignReportTemplate.MouseHandler mouseHandler = new MouseHandler(this);
    private com.galrafen.reporttool.ui.DesignReportTemplate.KeyHandler keyHandler = new KeyHandler(this);
    private String default_Title;
    private EnvironmentVariables env = new EnvironmentVariables();
    private String envStr =  (String)env.get("IIE_HOME");
    
    
    private java.util.List searchNode;
    private java.util.Properties errorProperty;
    private String RefString;
    javax.swing.JComboBox cboFontSize;


    /**
     * The prompt appears only when modified is set. The cleanup runs in finally, so the window is
     * released and disposed even if saving or deleting the clipboard file throws.
     */
    final void exitForm(java.awt.event.WindowEvent evt) {
        try {
            if (modified) {
                // showConfirmDialog returns 0 (YES_OPTION) only for Yes; No or closing the dialog
                // skips the save.
                if (javax.swing.JOptionPane.showConfirmDialog(this, errorProperty.getProperty("ERROR11"), "Save Report", javax.swing.JOptionPane.YES_NO_OPTION) == 0) {
                    this.btnSaveRptActionPerformed(null);
                }
            }
            java.io.File f = new java.io.File(clipboard);
            f.delete();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            resetPanels();
            resetGroupPanels();
            csPopup = null;
            destination = null;
            source = null;
            sourceNode = null;
            bandsTree = null;
            temppanGroupFooter = null;
            dataFields = null;
            paramFields = null;
            groupList = null;
            paramsMap = null;
            reportProperties = null;
            tableModel = null;
            chartElementBean = null;
            reportName = null;
            serverreportName = null;
            modified = false;
            selectedElements = null;
            saveloadFileName = null;
            fd = null;
            textcolor = null;
            linecolor = null;
            fillcolor = null;
            alignH = null;
            alignV = null;
            expr = null;
            beanShell = null;
            dropTarget = null;
            dummy = null;
            RefString = null;
            tblDimensions = null;
            rowEditor = null;
            editor = null;
            model = null;
            propertyNames = null;
            colNames = null;
            report = null;
            frame = null;
            base = null;
            mouseHandler = null;
            keyHandler = null;
            split = null;
            controlsActionEvent = null;
            currentFocus = null;
            PrevFocus = null;
            default_Title = null;
            env = null;
            envStr = null;
            dispose();
        }
    }

    public static void main(String[] args) {
        
        // LinkedHashMap keeps parameters in insertion order. The "Extra" entry holds a String, not
        // a ParameterBean, so the map mixes value types.
        java.util.LinkedHashMap map=new java.util.LinkedHashMap();
        ParameterBean ParamBean= new ParameterBean();
        ParamBean.setParamName("DFat");
        ParamBean.setDataType(Types.DATE);
        ParamBean.setParamValue("8/09/2004 10:20:43");
        map.put(ParamBean.getParamName(), ParamBean);
        
        ParameterBean ParamBean1= new ParameterBean();
        ParamBean1.setParamName("Number");
        ParamBean1.setDataType(Types.DOUBLE);
        ParamBean1.setParamValue("12000");
        map.put(ParamBean1.getParamName(), ParamBean1);
        
        ParameterBean ParamBean2= new ParameterBean();
        ParamBean2.setParamName("Name");
        ParamBean2.setDataType(Types.VARCHAR);
        ParamBean2.setParamValue("R.Sample");
        map.put(ParamBean2.getParamName(), ParamBean2);
        
        map.put("Extra",new String("Order By"));
        DefaultTableModel header=TestRT.getHeader();
        DefaultTableModel itemband=TestRT.getItemBand();
        DefaultTableModel footer=TestRT.getFooter();
        java.util.LinkedHashMap tableData=new java.util.LinkedHashMap();
        tableData.put("Header",header);
        tableData.put("ItemBand",itemband);
        tableData.put("Footer",footer);
        String fileName="color";
        DesignReportTemplate drtui = new DesignReportTemplate(tableData,fileName,map);
        drtui.show();
    }
    
    
    public void dragEnter(DropTargetDragEvent dtde) {
    }

    public void dragExit(DropTargetEvent dte) {
    }

    /**
     * Keeps the latest drag point in mouseXX/mouseYY, the same fields a click on a band sets, so
     * whichever happened last wins.
     */
    public void dragOver(DropTargetDragEvent dtde) {
        mouseXX=dtde.getLocation().x;
        mouseYY=dtde.getLocation().y;
    }

    public void drop(DropTargetDropEvent dtde) {
        try {
            Transferable tr = dtde.getTransferable();
            if (dtde.isDataFlavorSupported(ReportInfo.INFO_FLAVOR)) {
                ReportInfo info = (ReportInfo) tr.getTransferData(ReportInfo.INFO_FLAVOR);
                // Only transfers with a negative id are accepted; any other id is rejected.
                if (info.getId() < 0) {
                    dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                    // Get the selected Node
                    JPanel selectedPanel= (JPanel)dtde.getDropTargetContext().getDropTarget().getComponent();
                    // The drop target must be a band panel with a TitledBorder; its title is what
                    // locates the band's tree node.
                    String bandName=((TitledBorder)selectedPanel.getBorder()).getTitle();
                    HierarchyNode node = getBand(bandName);
                    // The band is selected in the tree before the element is added, the same order
                    // a band click uses before addElement2Band.
                    bandsTree.setSelectionPath(new TreePath(node.getPath()));
                    // Get the element bean
                    ElementBean element = info.getElement();
                    if (element != null) {
                            // Dropped elements get an empty FILENAME and COMPUTEON; only TYPE and
                            // DATA come from the dragged bean.
                            java.util.HashMap map=new java.util.HashMap();
                            map.put("TYPE", new Integer(element.getType()));
                            map.put("DATA", element.getData());
                            map.put("FILENAME", "");
                            map.put("COMPUTEON", "");
                            initAndAddElement(map);
                    }
                    dtde.dropComplete(true);
                } else {
                    dtde.rejectDrop();
                }
            } else {
                System.out.println("rejected");
                dtde.rejectDrop();
            }
        } catch (java.io.IOException ioe) {
            ioe.printStackTrace();
        } catch (UnsupportedFlavorException ufe) {
            ufe.printStackTrace();
        }
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
    }  

     /**
      * Turns the checked ClassNotFoundException into an unchecked error, so callers need no try
      * block.
      */
     static Class class$(String className) {
       try {
            return Class.forName(className);
        } catch ( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
         }
    }   
/* Keyboard shortcuts for elements, bands and the bands tree */
    static class KeyHandler extends KeyAdapter {

        private final DesignReportTemplate owner;

        KeyHandler(DesignReportTemplate owner) {
            this.owner = owner;
        }

        public void keyPressed(KeyEvent e) {
            Object obj =null;
            HierarchyNode node =null;
            obj = e.getSource();
            // controlDown follows the latest key press and is cleared on any key release
            // (keyReleased), so Ctrl-click multi-select only works while Ctrl is held.
            owner.controlDown=e.isControlDown();
            // Delete is ignored while Ctrl is held.
            if (e.getKeyCode() == KeyEvent.VK_DELETE && !e.isControlDown()) { //delete
                if (obj instanceof DrawObject || obj instanceof DnDJTree) {
                    owner.delete(obj);
                }
            } else if (e.getKeyCode() == KeyEvent.VK_C && e.isControlDown()) { //Ctrl+C copy
                if (obj instanceof DrawObject || obj instanceof DnDJTree) {
                   // Copy and cut both go through copy(); the cut flag tells it which one applies.
                   // Copy accepts elements and the tree, cut only elements.
                   owner. cut = false;
                   owner. controlDown=false;
                    owner.copy(obj);
                }
            } else if (e.getKeyCode() == KeyEvent.VK_V && e.isControlDown()) {//Ctrl+V paste
                if (obj instanceof DrawObject || obj instanceof DnDJTree || obj instanceof JPanel) {
                    owner.paste(obj);
                    // Set after paste() so it only affects later cut, copy and paste actions.
                    owner.cutcopy=true;
                    owner. controlDown=false;
                }
            } else if (e.getKeyCode() == KeyEvent.VK_X && e.isControlDown()) {// ctrl+X cut
                if (obj instanceof DrawObject) {
                   owner. cut = true;
                   owner. controlDown=false;
                   owner. copy(obj);
                }
            } else if (e.getKeyCode() == KeyEvent.VK_A && e.isControlDown()) {  // Ctrl+A select all
                       owner.selectAll();
            } else if (e.getKeyCode() == KeyEvent.VK_LEFT) {  // Move element left
                       // Direction codes for moveElement: 0 left, 1 up, 2 right, 3 down.
                       owner.moveElement(0);
            } else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {  // Move element right
                       owner.moveElement(2);  
            } else if (e.getKeyCode() == KeyEvent.VK_UP) {  // Move element up
                       owner.moveElement(1);
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {  // Move element down
                       owner.moveElement(3);                
            } else if (e.getKeyCode() == KeyEvent.VK_F2) {
                    owner.elementTextEdit();
            } else if (e.getKeyCode() == KeyEvent.VK_F3) {// select the next search result, wrapping around
                // Wraps to the first result after the last one. With three results, presses select
                // 0, 1, 2, then 0 again.
                if(owner.search_index<owner.searchNode.size()){
                  node =(HierarchyNode)owner.searchNode.get(owner.search_index++);
                }else{
                  owner.search_index=0;
                  node =(HierarchyNode)owner.searchNode.get(owner.search_index++);
                }
                owner.bandsTree.setSelectionPath(new TreePath(node.getPath()));
            } else if (e.getKeyCode() == KeyEvent.VK_ALT) {// select the next node of the bands tree
                // Steps through the tree one node at a time and returns to the root after the last
                // node.
                node = owner.bandsTree.getSelectedNode();
                if(node.getNextNode()!=null){
                  owner.bandsTree.setSelectionPath(new TreePath(node.getNextNode().getPath()));
                }else{
                  owner.bandsTree.setSelectionPath(new TreePath(owner.bandsTree.getModel().getRoot()));
                }
            } else {
                return;
            }
        }

        public void keyReleased(KeyEvent e) {
            owner.controlDown=false;
        }
    }
// Mouse events
    static class MouseHandler extends MouseAdapter implements MouseMotionListener {

        /**
         * mouseX/mouseY hold the pointer offset inside the element from the last mouseMoved.
         * resize is 0 to move, 1 for the right edge, 2 for the bottom edge, 3 for the corner.
         */
        int mouseX, mouseY, resize;
        private final DesignReportTemplate owner;

        public MouseHandler(DesignReportTemplate owner) {
            this.owner = owner;
        }

        public MouseHandler(DesignReportTemplate owner, JPanel destin) {
            this.owner = owner;
            this.owner.destination=destin;
        }

        public void mouseClicked(java.awt.event.MouseEvent e) {
            if (e.getSource() instanceof DrawObject) {
                if (e.getClickCount() == 2) {
                    owner.elementTextEdit();
                }
            }
        }

        public void mouseDragged(MouseEvent e) {
            owner.source=(DrawObject)e.getSource();
            owner.source.requestFocus();
            // The lock state comes from the dragged element's own node. elementType comes from
            // sourceNode, which mousePressed sets.
            HierarchyNode node=owner.getBandsTreeNode(owner.source.getId());
            ElementBean element = ((ReportInfo) node.getUserObject()).getElement();
            int elementType=((ReportInfo) owner.sourceNode.getUserObject()).getElement().getType();
            if (!element.isLocked()) {
                owner.modified = true;
                // Converts to the band panel's coordinates so sizes and positions are relative to
                // the band.
                MouseEvent event = SwingUtilities.convertMouseEvent(owner.source, e, owner.destination);
                if (resize == 3) {
                     if(elementType==6){ // horizontal line
                        // A horizontal line keeps a height of 2 and a vertical line a width of 2.
                        owner.source.setSize(event.getX() - owner.source.getX(),2);
                     }else if(elementType==7){ // vertical line
                        owner.source.setSize(2,event.getY() - owner.source.getY());
                     }else{
                        owner.source.setSize(event.getX() - owner.source.getX(), event.getY() - owner.source.getY());
                     }
                } else if (resize == 1) { // right edge
                    if(elementType!=7){
                       owner.source.setSize(event.getX() - owner.source.getX(), owner.source.getHeight());
                    }
                } else if (resize == 2) { // Bottom
                    // The bottom edge only moves while the current height is at least the selected
                    // font size.
                    if(elementType!=6 && owner.source.getHeight()>= Integer.parseInt(owner.cboFontSize.getSelectedItem().toString()))	{
                       owner.source.setSize(owner.source.getWidth(), event.getY() - owner.source.getY());
                    }
                } else if (event.getX() - mouseX > 0 && event.getY() - mouseY > 0 // Others
                        && event.getX() + owner.source.getWidth() - mouseX < owner.destination.getWidth()
                        && event.getY() + owner.source.getHeight() - mouseY < owner.destination.getHeight()) {
                    owner.source.setLocation(event.getX() - mouseX, event.getY() - mouseY);
                }
            }
            // After any drag, a height below the font size is raised to the font size (not for
            // horizontal lines), and a zero or negative size is restored from the bean.
            if(owner.source.getHeight()>=1 && owner.source.getWidth()>=1){
                if(owner.source.getHeight()<Integer.parseInt(owner.cboFontSize.getSelectedItem().toString()) && (elementType!=6 || elementType==7)){
                   owner.source.setSize((int)element.getWidth(),Integer.parseInt(owner.cboFontSize.getSelectedItem().toString()));
                }
            }else{
                owner.source.setSize((int)element.getWidth(),(int)element.getHeight());
            }
        }

        public void mouseMoved(java.awt.event.MouseEvent e) {
            if(e.getSource() instanceof DrawObject){
                DrawObject sourceDO=(DrawObject)e.getSource();
                if(sourceDO!=null){
                    HierarchyNode sourceNodeDO=owner.getBandsTreeNode(sourceDO.getId());
                    mouseX = e.getX();
                    mouseY = e.getY();
                    int doWidth = sourceDO.getWidth();
                    int doHeight = sourceDO.getHeight();
            
                    // The hot zones are the last 5 pixels. For an element 80 wide, x of 76 to 79
                    // is the right edge.
                    if (mouseX > doWidth - 5 && mouseY > doHeight - 5) { // Bottom-right corner
                        sourceDO.setCursor(new java.awt.Cursor(java.awt.Cursor.NW_RESIZE_CURSOR));
                        resize = 3;
                    } else if (mouseX > doWidth - 5 && ((ReportInfo) sourceNodeDO.getUserObject()).getElement().getType()!=7) { // Right edge
                        sourceDO.setCursor(new java.awt.Cursor(java.awt.Cursor.E_RESIZE_CURSOR));
                        resize = 1;
                    } else if (mouseY > doHeight - 5 && ((ReportInfo) sourceNodeDO.getUserObject()).getElement().getType()!=6) { // bottom edge
                        sourceDO.setCursor(new java.awt.Cursor(java.awt.Cursor.N_RESIZE_CURSOR));
                        resize = 2;
                    } else if (mouseY > doHeight - 5 && ((ReportInfo) sourceNodeDO.getUserObject()).getElement().getType()!=6) { // bottom edge
                        sourceDO.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                        resize = 0;
                    } else {
                        sourceDO.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                        resize = 0;
                    }
                }
            }
        }

        public void mousePressed(java.awt.event.MouseEvent e) {
            JPanel temp=null;
            String title="";
            if(e.getSource() instanceof JPanel){
                owner.mouseXX=e.getX();
                owner.mouseYY=e.getY();
                owner.selectedElements=null;
                temp=(JPanel)e.getSource();
                title=((TitledBorder)temp.getBorder()).getTitle();
                owner.focusOnOff(temp);
                HierarchyNode node = owner.getBand(title);
                temp.requestFocus();
                owner.bandsTree.setSelectionPath(new TreePath(node.getPath()));
                // When a toolbar control is armed (selectedControl > 0), clicking a band places
                // that element there and ends the click.
                if(owner.selectedControl>0){
                    owner.addElement2Band(owner.selectedControl);
                    owner.buttonPressed(owner.controlsActionEvent,false);
                    return;
                }
                owner.initTable(new ElementBean());
                owner.enableDisableDim(false);
                // 4 is the right-button mask. The exact comparison means a right click with Shift
                // or Ctrl does not open the popup.
                if(e.getModifiers() == 4){
                    owner.sourceNode = owner.bandsTree.getSelectedNode();
                    owner. selectedElements=null;
                    try{
                       owner.showPopUpMenu(e);
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                    return;
                }
            }
            if(e.getSource() instanceof DrawObject){
                if((DrawObject)e.getSource()!=null){
                    owner.source=(DrawObject)e.getSource();
                    owner.source.requestFocus();
                    owner.sourceNode=owner.getBandsTreeNode(owner.source.getId());
                    if(e.getModifiers() == 4){
                        try{
                           owner.showPopUpMenu(e);
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                        return;
                    }
                    // Multiple selection with the Ctrl key
                    
                    if(!owner.controlDown || owner.selectedElements==null){
                        owner.selectedElements=new ArrayList();
                    }
                    int index=-1;
                    
                    if(owner.controlDown && (index=owner.selectedElementIndex(owner.source.getId()))!=-1){
                        owner.selectedElements.remove(index);
                    }else{
                        owner.selectedElements.add(owner.sourceNode);
                    }
                    // Without Ctrl, every element in the band drops back to its 1-pixel outline or
                    // empty border before the clicked one is highlighted.
                    if(!owner.controlDown){
                        owner.focusOnOff((JPanel)owner.source.getParent());
                        Component[] components=owner.source.getParent().getComponents();
                        for(int i=0;i<components.length;i++){
                            if(components[i]instanceof DrawObject){
                                DrawObject drawObj=(DrawObject)components[i];
                                HierarchyNode node=owner.getBandsTreeNode(drawObj.getId());
                                ElementBean element = ((ReportInfo) node.getUserObject()).getElement();
                                if(element.getFormat().isOutlined()){
                                  ((javax.swing.JLabel)components[i]).setBorder(new LineBorder(element.getFormat().getBorderColor(),1));
                                }else{
                                  ((javax.swing.JLabel)components[i]).setBorder(new TitledBorder(""));
                                }
                                
                            }
                        }
                    }
                    // index stays -1 when the element was added, which gets a 2-pixel border. A
                    // removed element gets a plain border.
                    if(index==-1){
                        ElementBean element = ((ReportInfo) owner.sourceNode.getUserObject()).getElement();
                        if(element.getFormat().isOutlined()){
                          owner.source.setBorder(new LineBorder(element.getFormat().getBorderColor(),2));
                        }else{
                          owner.source.setBorder(new LineBorder(Color.BLACK,2));
                        }
                        
                    }else{
                        owner.source.setBorder(new TitledBorder(""));
                    }
                }
            }
        }

        public void mouseReleased(java.awt.event.MouseEvent e) {
            HierarchyNode node=null;
            if(e.getSource() instanceof DrawObject){
                if((DrawObject)e.getSource()!=null){
                    owner.source=(DrawObject)e.getSource();
                    node=owner.getBandsTreeNode(owner.source.getId());
                    ElementBean element = ((ReportInfo) node.getUserObject()).getElement();
                    // The bean stores the final bounds: row is y and col is x in band coordinates.
                    element.setRow(owner.source.getY());
                    element.setCol(owner.source.getX());
                    element.setWidth(owner.source.getWidth());
                    element.setHeight(owner.source.getHeight());
                    // The tree follows the element only for a single selection, so a Ctrl
                    // multi-selection is not replaced by one tree node.
                    if(!owner.controlDown || owner.selectedElements.size()==1){
                        owner.bandsTree.setSelectionPath(new TreePath(owner.sourceNode.getPath()));
                    }
                    owner.setDimensionAndText();
                    owner.source.requestFocus();
                }
            }else{
                // Anything other than a DrawObject is assumed to be a band panel with a
                // TitledBorder.
                JPanel temp=(JPanel)e.getSource();
                String title=((TitledBorder)temp.getBorder()).getTitle();
                node = owner.getBand(title);
                owner.requestFocusSD();
                owner.bandsTree.setSelectionPath(new TreePath(node.getPath()));
            }
        }
    }
}

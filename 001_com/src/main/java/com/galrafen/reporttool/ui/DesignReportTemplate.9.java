package com.galrafen.reporttool.ui;
import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.galrafen.reporttool.util.ImageIconLocator;
import com.galrafen.reporttool.util.RnWReportTemplate;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;

import org.jfree.report.ElementAlignment;

public class DesignReportTemplate extends JFrame implements DropTargetListener {
    
    final Color SPLITTER_BORDER_COLOR = new Color(117, 117, 117);
    private String reportName = "Untitled";
    private boolean resetYesNo;
    private LinkedHashMap groupStatusMap;
    DnDJTree bandsTree;
    
    
    private long doID = 0;
    
    private JPanel panWatermark;
    private List dataFields;
    private List groupList;
    private List oldgroupList;
    private ReportPropertyBean reportProperties;
    
    
    private boolean modified = false;
    
    
    List selectedElements;
    private FileNameDialogUI fd;
    int boldstate;
    int italicstate;
    int underlinestate;
    int strikestate;
    
    private Color textcolor;
    private Color linecolor;
    private Color fillcolor;
    private ElementAlignment alignH;
    private ElementAlignment alignV;
    
    private int selectedControl;
    
    private JFrame dummy;
    private MouseHandler mouseHandler = new MouseHandler(DesignReportTemplate.this);
    private KeyHandler keyHandler = new KeyHandler(DesignReportTemplate.this);
    private String default_Title;
    private Properties errorProperty;
    private StringBuffer dataNotFound;
    
    
    private JInternalFrame ControlsFrame;
    JButton btnBold;
    JButton btnItalic;
    JButton btnStrikethru;
    JButton btnUnderline;
    private JTabbedPane jTabbedPane1;
    private JInternalFrame propertyFrame;
    
    private JTabbedPane reportsTab;
    private JScrollPane srpPreview;
    private JSplitPane stpHorizontal;
    private JSplitPane stpHorizontalMainScreen;
    private JSplitPane stpVerticalConrols;
    private JInternalFrame treeFrame;
    
    
    private void btnGenerateHTMLActionPerformed(ActionEvent evt) {
        // Export runs only when report data exists; otherwise the collected dataNotFound message
        // is shown.
        if(check4DataExists()){
            JFileChooser jfc =null;
            try{
                
                ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("SAVE");
                // The shared dummy frame is the dialog owner, so setting its icon gives the file
                // chooser that icon.
                dummy.setIconImage(icon.getImage());
                
                jfc = new JFileChooser(new File("E:\\FileServer\\htmls"));
                
                if(jfc.showSaveDialog(dummy)== JFileChooser.APPROVE_OPTION){
                    
                    RnWReportTemplate.generateHtmlOutput(getReportObject(),jfc.getSelectedFile().getAbsolutePath(),getTableModel());
                    
                }
            }catch(Exception e){
                
            }finally{
                jfc = null;
            }
        }else{
            showError(dataNotFound.toString());
        }
        
    }
    
   private void btnPreviewRptActionPerformed(ActionEvent evt) {
        previewReport();
    }
    
    private void btnPreviewRpt_HTMLActionPerformed(ActionEvent evt) {
        if(check4DataExists()){
            try {
                // The timestamp gives each preview its own file name.
                String fileName = System.getProperty("user.home") + "\\Local Settings\\Temp\\HTML_Report" + System.currentTimeMillis();
                
                RnWReportTemplate.generateHtmlOutput(getReportObject(),  fileName,getTableModel());
                
                String strCmd = "";
                // rundll32 with url.dll FileProtocolHandler is a Windows command that opens the
                // file in the program registered for its type.
                String strWindowsCommand = "rundll32 url.dll,FileProtocolHandler ";
                // The opened path is the generated name plus ".html", so it must match the name
                // generateHtmlOutput writes.
                strCmd = strWindowsCommand + fileName+".html";
                
                try {
                    Runtime.getRuntime().exec(strCmd);
                } catch (Exception eExec) {
                    
                }
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            showError(dataNotFound.toString());
        }
    }
    
    
    
    
    private void btnGeneratePDFActionPerformed(ActionEvent evt) {
        if(check4DataExists()){
            JFileChooser jfc =null;
            try{
                jfc = new JFileChooser(new File("E:\\FileServer\\pdfs"));
                ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("SAVE");
                dummy.setIconImage(icon.getImage());
                if(jfc.showSaveDialog(dummy)== JFileChooser.APPROVE_OPTION){
                    // The final false argument is passed on to executeWithSameData unchanged.
                    RnWReportTemplate.executeWithSameData(getReportObject(),
                            jfc.getSelectedFile().getAbsolutePath(),getTableModel(), false);
                }
            }catch(Exception e){
                
            }finally{
                jfc = null;
            }
        }else{
            showError(dataNotFound.toString());
        }
    }
    
    private void btnSetPropertyActionPerformed(ActionEvent evt) {
        ReportPropertyUI rpui = null;
        try{
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("REPORTSETTINGS");
            dummy.setIconImage(icon.getImage());
            rpui = new ReportPropertyUI(dummy,true,reportProperties);
            
            // Properties are copied only when the modal dialog reports a valid result; otherwise
            // the bean is left as it was.
            if(rpui.isValid()){
                reportProperties.setDashBoard(rpui.isDashBoard());
                reportProperties.setReportName(rpui.getReportName());
                reportProperties.setLocale(rpui.getLocale());
                reportProperties.setNumberDisplayFormat(rpui.getNumberDisplayFormat());
                reportProperties.setDateDisplayFormat(rpui.getDateDisplayFormat());
                reportProperties.setPageNoFormat(rpui.getPageNoFormat());
                
                reportProperties.setPageFooterOnLastPage(rpui.isPageFooterOnLastPage());
                reportProperties.setPageHeaderOnFirstPage(rpui.isPageHeaderOnFirstPage());
                reportProperties.setPageFooterOnFirstPage(rpui.isPageFooterOnFirstPage());
                reportProperties.setPageHeaderOnLastPage(rpui.isPageHeaderOnLastPage());
                
                reportProperties.setPageBreakBeforeGroupStarts(rpui.isPageBreakBeforeGroupStarts());
                reportProperties.setPageBreakAfterGroupStarts(rpui.isPageBreakAfterGroupStarts());
                reportProperties.setPageBreakBeforeSubGroupStarts(rpui.isPageBreakBeforeSubGroupStarts());
                reportProperties.setPageBreakAfterSubGroupStarts(rpui.isPageBreakAfterSubGroupStarts());
                
                reportProperties.setPageBreakBeforeGroupFooterStarts(rpui.isPageBreakBeforeGroupFooterStarts());
                reportProperties.setPageBreakAfterGroupFooterStarts(rpui.isPageBreakAfterGroupFooterStarts());
                reportProperties.setPageBreakBeforeSubGroupFooterStarts(rpui.isPageBreakBeforeSubGroupFooterStarts());
                reportProperties.setPageBreakAfterSubGroupFooterStarts(rpui.isPageBreakAfterSubGroupFooterStarts());
                
                reportProperties.setGroupRepeated(rpui.isGroupRepeated());
                reportProperties.setSubGroupRepeated(rpui.isSubGroupRepeated());
                
                
                reportProperties.setWatermark(rpui.isWatermark());
                
                HierarchyNode node = getBand("Watermark");
                
                // A node is added only when none exists and removed only when one does, so saving
                // the dialog repeatedly never duplicates or drops the band twice.
                if(rpui.isWatermark()){
                    if(node == null){
                        // The watermark node takes the current doID, which the New action resets
                        // to 0.
                        node = new HierarchyNode(new ReportInfo(doID,"Watermark",false));
                        ((HierarchyNode)bandsTree.getModel().getRoot()).add(node);
                        panWatermark = new JPanel(null);
                        
                        panWatermark.setBorder(new TitledBorder(new LineBorder(SPLITTER_BORDER_COLOR,1,true),
                                "Watermark",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Verdena",Font.PLAIN,12),SPLITTER_BORDER_COLOR));
                        panWatermark.setBackground(new Color(246,249,247));
                        panWatermark.addKeyListener(keyHandler);
                        
                        
                        panWatermark.addMouseListener(mouseHandler);
                        
                        bandsTree.updateUI();
                        // The split layout is rebuilt after the tree changes so it picks up the
                        // added or removed band.
                        initSplit();
                    }
                }else{
                    if(node != null){
                        node.removeFromParent();
                        // The panel is cleared together with its tree node so the two stay in
                        // step.
                        panWatermark = null;
                        bandsTree.updateUI();
                        initSplit();
                    }
                }
                // Any accepted dialog marks the report modified, even if no value changed.
                modified = true;
                
                showReport();
                
                showPath((HierarchyNode)bandsTree.getModel().getRoot());
                
            }
            
            
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            rpui = null;
        }
    }
    
    private void btnPageSettingActionPerformed(ActionEvent evt) {
        PageSettingDialog psd = null;
        try{
            
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("PAGESETTINGS");
            dummy.setIconImage(icon.getImage());
            psd = new PageSettingDialog(dummy,true);
            Dimension framesize = getScreenSize(psd);
            psd.setLocation(framesize.width,framesize.height);
            
            // Page values are stored only when the dialog is accepted.
            if(psd.showUI(reportProperties)){
                reportProperties.setPaper(psd.getPaper());
                reportProperties.setOrientation(psd.getOrientation());
                reportProperties.setLeftMargin(psd.getLeftMargin());
                reportProperties.setRightMargin(psd.getRightMargin());
                reportProperties.setTopMargin(psd.getTopMargin());
                reportProperties.setBottomMargin(psd.getBottomMargin());
                
                reportProperties.setPageHeight(psd.getH());
                reportProperties.setPageWidth(psd.getW());
                
                
                modified = true;
                
                
                // Runs after all page values are stored so the layout uses the new paper, margins
                // and size.
                setPageDimension();
            }
            
            
            
            
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            psd = null;
        }
    }
    
    private void btnSetGpActionPerformed(ActionEvent evt) {
        GroupListDialog gld = null;
        try{
            if(groupList!=null){
                // subList returns a view backed by groupList, not a copy. The SAME/UPDATE/NEW
                // comparison below holds only because groupList is reassigned from
                // gld.getGroupList() rather than changed in place.
                oldgroupList = groupList.subList(0,groupList.size());
            }
            
            
            ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("GROUPSETTINGS");
            dummy.setIconImage(icon.getImage());
            
            gld = new GroupListDialog(dummy,true);
            Dimension framesize = getScreenSize(gld);
            gld.setLocation(framesize.width,framesize.height);
            
            if(gld.showUI(dataFields,groupList)){
                groupList = gld.getGroupList();
                // Example: old [A, B, C] and new [B, A, D] give B and A as UPDATE (moved), D as
                // NEW, and C as DELETED from the second loop. An unmoved entry at the same index
                // is SAME.
                groupStatusMap = new LinkedHashMap(); //status of each group: SAME, UPDATE, NEW or DELETED
                for(int i=0;i<groupList.size();i++){
                    // The index check keeps get(i) inside the old list when the new list is
                    // longer.
                    if(oldgroupList!=null && i<=oldgroupList.size()-1 && groupList.get(i).equals(oldgroupList.get(i))){
                        groupStatusMap.put(groupList.get(i),"SAME");
                    }else if(oldgroupList!=null && oldgroupList.indexOf(groupList.get(i))!=-1){
                        groupStatusMap.put(groupList.get(i),"UPDATE");
                    }else{
                        groupStatusMap.put(groupList.get(i),"NEW");
                    }
                }
                // With no earlier list, the old list becomes the new one, so the loop below finds
                // every key already mapped and marks nothing DELETED.
                if(oldgroupList==null){
                    oldgroupList = groupList.subList(0,groupList.size());
                }
                for(int i=0;i<oldgroupList.size();i++){
                    // The lookup uses the old entry's toString(), while put stores the entry
                    // itself.
                    String key = oldgroupList.get(i).toString();
                    if(groupStatusMap.get(key)==null){
                        groupStatusMap.put(oldgroupList.get(i),"DELETED");
                    }
                }
                
                // Group nodes are removed before the new set is added, so only one set of group
                // nodes is left under the root.
                removeGroupNodes((HierarchyNode)bandsTree.getModel().getRoot());
                addGroupNodes((HierarchyNode)bandsTree.getModel().getRoot());
                modified = true;
                setPageDimension();
                bandsTree.updateUI();
                
                showReport();
                
                showPath((HierarchyNode)bandsTree.getModel().getRoot());
            }
            
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            gld = null;
        }
        
    }
    
    private void btnBarChartActionPerformed(ActionEvent evt) {
        showChartDesigner(15);
    }
    
    private void btnLinerChartActionPerformed(ActionEvent evt) {
        showChartDesigner(16);
    }
    
    private void btnPieChartActionPerformed(ActionEvent evt) {
        
        showChartDesigner(17);
    }
    
   private void btnSaveRptActionPerformed(ActionEvent evt) {
        saveReport(getReportBean("SAVE"),false);
    }
   
private void btnLoadActionPerformed(ActionEvent evt) {
        loadReport(false,null);
    }

/**
 * Menu items reuse the toolbar handlers so both paths behave the same.
 */
private void mitNewActionPerformed(ActionEvent evt) {
        btnNewActionPerformed(evt);
    }
    
/**
 * Order matters: the report is reset before it is initialised, and the dimension and text fields
 * are reset after.
 */
private void btnNewActionPerformed(ActionEvent evt) {
        doID =0;
        // -1 means no control is selected.
        selectedControl = -1;
        resetRT();
        initRT();
    resetDimensionAndText();
    // Clearing the old group list makes the next group dialog treat every group as NEW.
    oldgroupList = null;
    // The next save goes through the first-save path again.
    fd.firstSave = false;
    reportName = "Untitled";
    setTitle(default_Title+reportName);
        reportProperties.setReportName(reportName);
    jTabbedPane1.setSelectedComponent(treeFrame);
    reportsTab.setSelectedComponent(srpPreview);
}
    
    
private void btnSaveAsActionPerformed(ActionEvent evt) {
        saveAsReport(getReportBean("SAVE"));
    }

    
    
    private void cboFontNameItemStateChanged(ItemEvent evt) {
        Editor("Font Name");
       

        
    }
    
    
    private void cboFontSizeItemStateChanged(ItemEvent evt) {
        Editor("Font Size");
       
    }
    
    
    private void btnBoldActionPerformed(ActionEvent evt) {
  
        // Style toggles act only with a non-empty selection. The state flag flips between 0 and 1,
        // and the blue border shows 1.
        if(selectedElements!=null && selectedElements.size() > 0){
            if (boldstate == 0) {
                boldstate = 1;
                btnBold.setBorder(new LineBorder(Color.BLUE,1));
            } else {
                boldstate = 0;
                btnBold.setBorder(null);
            }
            Editor("Bold");
        }
        
    }
    
    
    
    
    private void btnItalicActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            if (italicstate == 0) {
                italicstate = 1;
                btnItalic.setBorder(new LineBorder(Color.BLUE,1));
            } else {
                italicstate = 0;
                btnItalic.setBorder(null);
            }
            Editor("Italic");
        }
    }
    
    
    
    private void btnUnderlineActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            if (underlinestate == 0) {
                underlinestate = 1;
                btnUnderline.setBorder(new LineBorder(Color.BLUE,1));
            } else {
                underlinestate = 0;
                btnUnderline.setBorder(null);
            }
            Editor("UnderLine");
        }
    }
    
    
    
    
    private void btnStrikethruActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            if (strikestate == 0) {
                strikestate = 1;
                btnStrikethru.setBorder(new LineBorder(Color.BLUE,1));
            } else {
                strikestate = 0;
                btnStrikethru.setBorder(null);
            }
            Editor("StrikeThru");
        }
    }
    
    
    
    
    private void btnTextColorActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            
            textcolor = getSelectedColor("ForeColor");
            // A null colour is passed to Editor only when resetYesNo is true; otherwise null means
            // the choice is dropped.
            if(textcolor!=null || (textcolor==null &&resetYesNo==true)){
                Editor("ForeColor");
            }
        }else{
            // Without a selection, the ERROR10 message from errorProperty is shown instead.
            JOptionPane.showMessageDialog(this,errorProperty.getProperty("ERROR10"));
        }
    }
    
    
    
    
    private void btnFillColorActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            fillcolor = getSelectedColor("BackGround");
            if(fillcolor!=null || (fillcolor==null &&resetYesNo==true)){
                Editor("BackGround");
            }
            
        }else{
            JOptionPane.showMessageDialog(this,errorProperty.getProperty("ERROR10"));
        }
    }
    
    
    
    
    private void btnAlignmentActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            
            Alignment align = null;
           
            try{
                // A new owner frame is made each time the alignment dialog opens.
                dummy = new JFrame();
                
                ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("ALIGNMENT");
                dummy.setIconImage(icon.getImage());
                
                align = new Alignment(dummy,true);
                
                // Editor runs if either direction was chosen. Both fields are then overwritten, so
                // an unset direction is stored as null.
                if(align.getAlignH()!=null || align.getAlignV()!=null){
                    alignH = align.getAlignH();
                    alignV = align.getAlignV();
                    Editor("ALIGNMENT");
                }
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                
                align = null;
            }
            
        }else{
            JOptionPane.showMessageDialog(this,errorProperty.getProperty("ERROR10"));
        }
    }
    
    
    
    
    private void btnLineColorActionPerformed(ActionEvent evt) {
        if(selectedElements!=null && selectedElements.size() > 0){
            linecolor = getSelectedColor("LineColor");
            if(linecolor!=null || (linecolor==null &&resetYesNo==true)){
                Editor("LineColor");
            }
        }else{
            JOptionPane.showMessageDialog(this,errorProperty.getProperty("ERROR10"));
        }
    }
    
    
    private void btnControlBeanShellActionPerformed(ActionEvent evt) {
        // buttonPressed runs before selectedControl is set to this control's code.
        buttonPressed(evt,true);
    selectedControl =20;
}
    
    
    
    private void btnControlExprActionPerformed(ActionEvent evt) {
       buttonPressed(evt,true);
    selectedControl =19;
}
    
    
    
    private void btnControlGroupCountActionPerformed(ActionEvent evt) {
        buttonPressed(evt,true);
        selectedControl =22;
    }
    
    private void btnControlSumActionPerformed(ActionEvent evt) {
        buttonPressed(evt,true);
    selectedControl =8;
}
    
    
    
    
    private void btnControlLabelActionPerformed(ActionEvent evt) {
        
        buttonPressed(evt,true);
    selectedControl =3;
}
    
    
    
    
    private void btnControlDFActionPerformed(ActionEvent evt) {
        buttonPressed(evt,true);
        selectedControl =4;
        
    }
    
    /**
     * The controls, property and tree frames all call chkClose when closed.
     */
    private void ControlsFrameInternalFrameClosed(InternalFrameEvent evt) {
        chkClose();
    }
    
    private void mitControlsWindowActionPerformed(ActionEvent evt) {
        // The controls frame is rebuilt only when closed. The dividers are set to fractions of the
        // pane size before it is shown again.
        if(ControlsFrame.isClosed()){
            stpHorizontal.setDividerLocation(0.2);
            stpVerticalConrols.setDividerLocation(0.4);
            createControlsFrame();
            ControlsFrame.show();
        }
    }
    
    final void btnBoldMouseExited(MouseEvent evt) {

        toolBarFontStyleMouseExited((JButton)evt.getSource());
    }
    
    
    final void btnBoldMouseDragged(MouseEvent evt) {

    }

    private void btnBoldMouseWheelMoved(MouseWheelEvent evt) {
   
    }
    
    
    final void btnBoldMouseMoved(MouseEvent evt) {

    }
    
    
    final void btnBoldFocusGained(FocusEvent evt) {

    }
    
    
    private void treeFrameInternalFrameClosing(InternalFrameEvent evt) {
  
    }
    
    private void mitPropertyWindowActionPerformed(ActionEvent evt) {
        // The property frame is rebuilt only when closed, after the left divider is moved to 0.2
        // of the width.
        if(propertyFrame.isClosed()){
            stpHorizontal.setDividerLocation(0.2);
            createPropertyFrame();
            propertyFrame.show();
    }
}
    
    private void mitTreeWindowActionPerformed(ActionEvent evt) {
        // The tree frame is rebuilt only when closed, after the main divider is moved to 0.75 of
        // the width.
        if(treeFrame.isClosed()){
            stpHorizontalMainScreen.setDividerLocation(0.75);
            createTreeFrame();
            treeFrame.show();
            }
    }
    
    private void propertyFrameInternalFrameClosed(InternalFrameEvent evt) {
        chkClose();
    }
    
    private void treeFrameInternalFrameClosed(InternalFrameEvent evt) {
        chkClose();
    }
    
    private void mitHTMLActionPerformed(ActionEvent evt) {
        btnGenerateHTMLActionPerformed(evt);
    }
    
    private void mitPDFActionPerformed(ActionEvent evt) {
        btnGeneratePDFActionPerformed(evt);
    }
    
    private void mitExitActionPerformed(ActionEvent evt) {
        // exitForm is given null, as no window event exists here.
        exitForm(null);
    }
    
    private void mitPropertiesActionPerformed(ActionEvent evt) {
        btnSetPropertyActionPerformed(evt);
    }
    
    private void mitPreviewHTMLActionPerformed(ActionEvent evt) {
        btnPreviewRpt_HTMLActionPerformed(evt);
    }
    
    private void mitPreviewActionPerformed(ActionEvent evt) {
        btnPreviewRptActionPerformed(evt);
    }
    
    private void mitPageSettingActionPerformed(ActionEvent evt) {
        btnPageSettingActionPerformed(evt);
    }
    
    private void mitSaveAsDetailsActionPerformed(ActionEvent evt) {
        btnSaveAsActionPerformed(evt);
    }
    
    private void mitSaveDetailsActionPerformed(ActionEvent evt) {
        btnSaveRptActionPerformed(evt);
    }
    
    private void mitLoadActionPerformed(ActionEvent evt) {
        btnLoadActionPerformed(evt);
    }
    
    
}

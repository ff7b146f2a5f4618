package com.galrafen.reporttool.ui;

import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.util.RnWReportTemplate;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import javax.swing.DefaultListModel;
import org.jfree.report.JFreeReport;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.gui.base.PreviewProxyBase;

/**
 * Designer window whose control buttons record a numeric code in selectedControl. The codes 10 to
 * 14 set here fall in the 8 to 14 range that mitTroubleShootActionPerformed treats as function
 * elements, and 5 and 25 match the types it treats as text format elements, so renumbering a
 * button should be checked against those ranges.
 */
public class DesignReportTemplate extends javax.swing.JFrame implements DropTargetListener {
    
    //to check entry data fileds
    private LinkedHashMap dataFieldsMap;
    private LinkedHashMap extraDataFieldsMap;
    /**
     * Code of the last control button pressed: Date 1, Image 2, PageNo 5, LineH 6, LineV 7, Avg
     * 10, Count 11, Max 12, Min 13, Percentage 14, Rect 18, LetterEditor 21, Total_ItemCount 23,
     * TotalGroupCount 24, PageTotal 25.
     */
    private int selectedControl;
    /**
     * Preview state. It is built when the preview tab is selected and set back to null when
     * another tab is chosen.
     */
    private JFreeReport report;
    private PreviewFrame frame;
    private PreviewProxyBase base;
    /**
     * Read once, when the frame is constructed. If it is null, StringBuffer.append writes the text
     * "null" at the start of the migration path.
     */
    private String envStr = (String) env.get("IIE_HOME");
    private StringBuffer dataNotFound;
    DnDJTree bandsTree;
    private javax.swing.JPanel designPreviewPanel;
    private javax.swing.JButton jSearchBtn;
    private javax.swing.JTextField jTreeSearch;
    private javax.swing.JInternalFrame repositoryFrame;
    private javax.swing.JSplitPane stpHorizontalMainScreen;
    
    //Handles Template Migration
    private void mitTemplateMigrationActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        ClientContext clientcontext = ClientContext.getInstance();
        // Group ID, role name and user ID are joined with no separator into a single directory
        // name. For example, group "G1", role "Admin" and user "u7" give
        // envStr/FileServer/G1Adminu7/ReportTemplates/Clientside.
        String str = new StringBuffer().append(envStr).append(File.separatorChar).append("FileServer").append(File.separatorChar).append(clientcontext.getGroupID()).append(clientcontext.getRoleName()).append(clientcontext.getUserID()).append(File.separatorChar).append("ReportTemplates").append(File.separatorChar).append("Clientside").toString();
        new TemplateMigrationUI(this, true, new File(str));
    }                                                    

    /**
     * All mouse enter and exit handlers cast the event source to JButton, so they must only be
     * registered on JButtons. Any other component throws ClassCastException.
     */
    final void btnControlPageTotalMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlPageTotalMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnControlPageTotalActionPerformed(ActionEvent evt) {
        // buttonPressed runs before selectedControl is updated, so it still sees the previously
        // selected code. Every control handler keeps this order.
        buttonPressed(evt, true);
        selectedControl = 25;
    }
    final void btnControlTotalGroupCountMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlTotalGroupCountMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }
    final void btnControlTotal_ItemCountMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlTotal_ItemCountMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnControlTotalGroupCountActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 24;
    }

    private void btnControlTotal_ItemCountActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 23;
    }

    final void mainSplitterMouseDragged(java.awt.event.MouseEvent evt) {
    }

    final void srpPreviewMousePressed(java.awt.event.MouseEvent evt) {
    }

    private void repositoryFrameInternalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
        chkClose();
    }

    private void mitRepositoryWindowActionPerformed(java.awt.event.ActionEvent evt) {
        // Only a closed repository frame is rebuilt. If it is already open, this menu item does
        // nothing.
        if (repositoryFrame.isClosed()) {
            // Proportional location: 75% of the split pane goes to its first component.
            stpHorizontalMainScreen.setDividerLocation(0.75);
            createrepositoryFrame();
            repositoryFrame.show();
        }
    }

    private void jTabbedPane1StateChanged(javax.swing.event.ChangeEvent evt) {
    }

    /**
     * Handles Trouble Shooting Action Of the Designer
     *
     *
     */
    private void mitTroubleShootActionPerformed(java.awt.event.ActionEvent evt) {
        DefaultListModel list = new DefaultListModel();
        // Assumes the root is a HierarchyNode and every leaf's user object is a ReportInfo with a
        // non-null element. Otherwise the casts or getType calls below throw.
        HierarchyNode ntroot = ((HierarchyNode) bandsTree.getModel().getRoot());
        Object obj;
        int i = 0;
        HierarchyNode node;
        // Preorder traversal combined with a LinkedHashMap lists the missing fields to Repair in
        // the order they appear in the tree.
        Enumeration enume = ntroot.preorderEnumeration();
        LinkedHashMap linkedhashmap = new LinkedHashMap();
        while (enume.hasMoreElements()) {
            obj = enume.nextElement();
            node = (HierarchyNode) obj;
            // Only leaves are elements. Inner nodes are not inspected.
            if (node.isLeaf()) {

                ElementBean bean = null;
                bean = ((ReportInfo) node.getUserObject()).getElement();
                // Types 19 and 20 need a condition expression field named after the element with
                // no underscore. For example, element "Total" gives "TotalCondition_Expression".
                if (bean.getType() == 20 || bean.getType() == 19) {
                    String eachdata = new StringBuffer().append(bean.getElementName()).append("Condition_Expression").toString();
                    // The default is written back into the bean, so the tree element itself is
                    // changed, not just the map entry.
                    if (bean.getDataType() == null) {
                        bean.setDataType("String");
                    }
                    // Only fields not already in dataFieldsMap are collected. If two elements
                    // share a name, the later put replaces the data type but the key keeps its
                    // first position.
                    if (!dataFieldsMap.containsKey(eachdata)) {
                        linkedhashmap.put(eachdata, bean.getDataType());
                    }

                } else if (bean.getType() >= 8 && bean.getType() <= 14) {
                    String eachdata = new StringBuffer().append(bean.getElementName()).append("_FUNCTION").toString();
                    bean.setDataType("Number");
                    if (!dataFieldsMap.containsKey(eachdata)) {
                        linkedhashmap.put(eachdata, bean.getDataType());
                    }
                } else if (bean.getType() == 5 || bean.getType() == 25) {
                    String eachdata = new StringBuffer().append(bean.getElementName()).append("_TextFormatExpression").toString();
                    if (bean.getDataType() == null) {
                        bean.setDataType("String");
                    }
                    if (!dataFieldsMap.containsKey(eachdata)) {
                        linkedhashmap.put(eachdata, bean.getDataType());
                    }
                }


            }
        }
        // Repair receives both current maps plus the missing fields found above.
        Repair repair = new Repair(this, true, dataFieldsMap, extraDataFieldsMap, linkedhashmap);
        // The field maps are replaced only when Repair reports a change. Otherwise both maps stay
        // as they were and are only written to standard output.
        if (repair.isChanged()) {
            extraDataFieldsMap = repair.getExtradatafieldsMap();
            dataFieldsMap = repair.getDatafieldsMap();
        } else {
            System.out.println(new StringBuffer().append("null").append(extraDataFieldsMap).toString());
            System.out.println(new StringBuffer().append("nll").append(dataFieldsMap).toString());
        }
    }

    /**
     * Toolbar buttons use the toolBarButton hover handlers, while element controls use the
     * controlButton ones. Keep new buttons in the matching group.
     */
    final void btnPrintReportMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnPrintReportMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void designPreviewPanelFocusGained(java.awt.event.FocusEvent evt) {
    }

    final void jTreeSearchKeyReleased(java.awt.event.KeyEvent evt) {
        // Only the empty string disables search. Whitespace-only text still enables the button.
        // The state updates on key release, so text changed without a key press does not update
        // it.
        if (jTreeSearch.getText().length() <= 0) {
            jSearchBtn.setEnabled(false);
        } else {
            jSearchBtn.setEnabled(true);
        }
    }

    private void btnPrintReportActionPerformed(java.awt.event.ActionEvent evt) {
        // Printing requires the data check to pass. On failure, dataNotFound is shown, so it must
        // be non-null by then.
        if (check4DataExists()) {
            // "PRINT" is the mode string passed to getReportBean. The save path passes "SAVE".
            RnWReportTemplate.printReport(getReportBean("PRINT"), getTableModel(), true);
        } else {
            showError(dataNotFound.toString());
        }
    }

    final void btnLoadServerMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnLoadServerMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void jSearchBtnKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the search button searches, the same as clicking it.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            searchTreeElement();
        }
    }

    private void jSearchBtnActionPerformed(java.awt.event.ActionEvent evt) {
        searchTreeElement();
    }

    final void reportsTabKeyPressed(java.awt.event.KeyEvent evt) {

    }

    final void treeFrameKeyPressed(java.awt.event.KeyEvent evt) {

    }

    final void formKeyPressed(java.awt.event.KeyEvent evt) {
    }

    final void jTreeSearchKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter in the search field searches directly, even though the button may be disabled for
        // empty text.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            searchTreeElement();
        }
    }

    final void btnControlAvgMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlAvgMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnControlAvgActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 10;
    }

    final void btnControlPercentageMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlPercentageMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnControlPercentageActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 14;
    }

    private void btnControlCountActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 11;
    }

    final void btnControlCountMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlCountMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnFunctionActionPerformed(java.awt.event.ActionEvent evt) {
        showFunctionPopUpMenu(evt);
    }

    final void btnFunctionMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnFunctionMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnControlMinActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 13;
    }

    private void btnControlMaxActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 12;
    }

    final void btnControlMinMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlMinMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlMaxMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlMaxMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnLoadServerActionPerformed(java.awt.event.ActionEvent evt) {
        loadReportFromServer();
    }

    private void mitSaveDetailsServerActionPerformed(java.awt.event.ActionEvent evt) {
        // The menu item delegates to the toolbar handler, so both save to the server in the same
        // way.
        btnSaveRptServerActionPerformed(evt);
    }

    final void btnSaveRptServerMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnSaveRptServerMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void btnSaveRptServerActionPerformed(java.awt.event.ActionEvent evt) {
        saveReport(getReportBean("SAVE"), true);
    }

    final void LetterEditorMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void LetterEditorMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void stpHorizontalAncestorMoved(java.awt.event.HierarchyEvent evt) {
    }

    private void stpHorizontalAncestorResized(java.awt.event.HierarchyEvent evt) {
    }

    private void LetterEditorActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);

        selectedControl = 21;
    }

    /**
     * Font style buttons use a separate pair of hover handlers from the other toolbar buttons.
     */
    final void btnStrikethruMouseExited(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnStrikethruMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnUnderlineMouseExited(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnUnderlineMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnItalicMouseExited(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnItalicMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnBoldMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarFontStyleMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnTextColorMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnTextColorMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnFillColorMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnFillColorMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnLineColorMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnLineColorMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnAlignmentMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnAlignmentMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnPreviewRpt_HTMLMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnPreviewRpt_HTMLMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnPreviewRptMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnPreviewRptMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnGeneratePDFMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnGeneratePDFMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnGenerateHTMLMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnGenerateHTMLMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnSetPropertyMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnSetPropertyMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnPageSettingMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnPageSettingMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnSetGpMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnSetGpMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnBarChartMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnBarChartMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnLinerChartMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnLinerChartMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnPieChartMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnPieChartMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnSaveAsMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnSaveAsMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnSaveRptMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnSaveRptMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnLoadMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnLoadMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnNewMouseExited(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnNewMouseEntered(java.awt.event.MouseEvent evt) {
        toolBarButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlPageNoMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlPageNoMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlDateMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlDateMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlImageMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlImageMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlRectMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlRectMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLineHMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLineHMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLineVMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLineVMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlBeanShellMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlBeanShellMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlExprMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlExprMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlGroupCountMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlGroupCountMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlSumMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlSumMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLabelMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlLabelMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    final void btnControlDFMouseExited(java.awt.event.MouseEvent evt) {
        controlButtonMouseExited((javax.swing.JButton) evt.getSource());
    }

    final void btnControlDFMouseEntered(java.awt.event.MouseEvent evt) {
        controlButtonMouseEntered((javax.swing.JButton) evt.getSource());
    }

    private void reportsTabStateChanged(javax.swing.event.ChangeEvent evt) {
        int selectedTab = ((javax.swing.JTabbedPane) evt.getSource()).getSelectedIndex();
        // Index 1 is the preview tab and rebuilds the preview each time it is selected.
        if (selectedTab == 1) {
            designPreviewReport();
        } else {
            // Leaving the preview tab empties the panel and drops this frame's references to the
            // preview objects, so the next visit starts from a fresh report.
            designPreviewPanel.removeAll();
            frame = null;
            base = null;
            report = null;
        }
    }

    private void btnControlPageNoActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 5;
    }

    private void btnControlDateActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 1;
    }

    private void btnControlImageActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 2;
    }

    private void btnControlRectActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 18;
    }

    private void btnControlLineHActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 6;
    }

    private void btnControlLineVActionPerformed(java.awt.event.ActionEvent evt) {
        buttonPressed(evt, true);
        selectedControl = 7;
    }
}

package com.galrafen.iie.ui;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.utils.SaveReportTemplate;
import com.galrafen.iie.utils.ReadIIEServerConfig;
import com.galrafen.iie.utils.UNGStringTokenizer;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.dataContainer.table.IIETable;
import com.galrafen.rep.ui.dataContainer.table.IIETableModel;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.Util;
import com.galrafen.reporttool.bean.ReportBean;
import com.galrafen.reporttool.ui.DesignReportTemplate;
import com.galrafen.reporttool.util.RnWReportTemplate;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Configuration window: event handlers, formula and table helpers,
 * and paging logic.
 */
public class IIEConfig extends JInternalFrame implements Observer{
    
    private IIEServerConfig iieServerConfig;
    private IIETable IIETable_2 = new IIETable();
    private LinkedHashMap paramLinkedHashMap = new LinkedHashMap();
    private boolean boolTotalString = true;
    private boolean isAllUsers = false;
    private String configName = "";
    private String strRowStart = "0";
    private String strCursorOp = "";
    private LinkedHashMap aggrHashmap = new LinkedHashMap();
    private int no_of_rows_per_page;
    private int intRowValue = 0;
    private int intTotNumRows;
    private int intRowsRetrived;
    private int intFormulaClicked = -1;
    private JButton jButFirst;
    private JButton jButLast;
    private JButton jButNext;
    private JButton jButPrevious;
    private JTextField jTxtNoOfRows;
    private JLabel lblRowsDisplayed;
    private JDialog previewDialog;
    private JTable tblFormula;
    private JTextField txtOutput;
    
    /**
     * Moves the selected formula row one place down. Values are read before removeRow discards the
     * row, and inserting at the raised index puts the row after its old neighbour: A,B,C with A
     * selected becomes B,A,C. The selection follows the moved row.
     */
    private void jbutDownArrowTableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbutDownArrowTableActionPerformed
        // Does nothing with no selection (-1) or on the last row.
        if (intFormulaClicked >= 0 && intFormulaClicked + 1 < tblFormula.getRowCount()) {
            DefaultTableModel tblModel = (DefaultTableModel) tblFormula.getModel();
            String strName = tblModel.getValueAt(intFormulaClicked, 0).toString();
            ParameterBean paramBean = (ParameterBean) tblModel.getValueAt(intFormulaClicked, 1);
            Object rowData[] = {strName, paramBean};
            ((DefaultTableModel) tblFormula.getModel()).removeRow(intFormulaClicked);
            intFormulaClicked++;
            ((DefaultTableModel) tblFormula.getModel()).insertRow(intFormulaClicked, rowData);
            tblFormula.setRowSelectionInterval(intFormulaClicked, intFormulaClicked);
        }
    }//GEN-LAST:event_jbutDownArrowTableActionPerformed
    
    /**
     * Moves the selected row one place up by the same remove-and-insert. The top row and no
     * selection are left alone.
     */
    private void jbutUpTableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbutUpTableActionPerformed
        if (intFormulaClicked > 0) {
            DefaultTableModel tblModel = (DefaultTableModel) tblFormula.getModel();
            String strName = tblModel.getValueAt(intFormulaClicked, 0).toString();
            ParameterBean paramBean = (ParameterBean) tblModel.getValueAt(intFormulaClicked, 1);
            Object rowData[] = {strName, paramBean};
            ((DefaultTableModel) tblFormula.getModel()).removeRow(intFormulaClicked);
            intFormulaClicked--;
            ((DefaultTableModel) tblFormula.getModel()).insertRow(intFormulaClicked, rowData);
            tblFormula.setRowSelectionInterval(intFormulaClicked, intFormulaClicked);
        }
    }//GEN-LAST:event_jbutUpTableActionPerformed
    
    /**
     * Empty text resets boolTotalString to true; any other text leaves it unchanged.
     */
    private void txtOutputFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtOutputFocusLost
        if (txtOutput.getText().length() == 0) {
            boolTotalString = true;
        }
        System.out.println("boolTotalString lost focus: " + boolTotalString);
    }//GEN-LAST:event_txtOutputFocusLost
    
    /**
     * Fills the map only once, since later calls see it non-empty and add nothing. Each value is
     * the function name followed by an opening parenthesis.
     */
    private void setAggrHashMap() {
        if (aggrHashmap.size() == 0) {
            aggrHashmap.put("SUM","SUM(");
            aggrHashmap.put("AVG","AVG(");
            aggrHashmap.put("ROUND","ROUND(");
            aggrHashmap.put("MIN","MIN(");
            aggrHashmap.put("MAX","MAX(");
            aggrHashmap.put("COUNT","COUNT(");
            aggrHashmap.put("UPPER","UPPER(");
            aggrHashmap.put("LOWER","LOWER(");
        }
    }
    
    /**
     * For every server template, loads it into this frame, converts it and saves it server side.
     * Then it writes its parameter map into the matching "<name>_ClientConfig" file under the
     * client template path, if that file reads back. An exception stops the loop at that template,
     * yet the frame is still cleared and the success message still shown.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
       
        try {
            
            LinkedHashMap tempMap = new LinkedHashMap();
            ArrayList serverArrayTmplates = new ArrayList();
          
            tempMap.put("clcon", ClientContext.getInstance());
            SaveReportTemplate sveRptTmp = new SaveReportTemplate(tempMap);

            serverArrayTmplates = sveRptTmp.getReportTemplates(true);
            String clientTemplatePath =  sveRptTmp.getTemplateFilePath(false, ClientContext.getInstance());
            int intCount = serverArrayTmplates.size();
            for(int inti=0;inti<intCount;inti++)
            {
                IIEServerConfig iieTmpConfig = new IIEServerConfig();
                iieTmpConfig = (IIEServerConfig)serverArrayTmplates.get(inti);
                String strTemplateName = iieTmpConfig.getServerConfigName();
                System.out.println("-----------");
                System.out.println("Template : "+inti+" =  "+strTemplateName);
                                                             
                RnWReportTemplate rnw  = new RnWReportTemplate();
                ReportBean rnwRepBean = (ReportBean) rnw.read(clientTemplatePath+"\\"+strTemplateName+"_ClientConfig");
                LinkedHashMap paramMap = new LinkedHashMap();

                this.assignToIIEConfigFrame(iieTmpConfig);
                this.changeToBean();
                LinkedHashMap params = new LinkedHashMap();
                params.put("clcon", ClientContext.getInstance());
                params.put("serverConfigName", strTemplateName);
                params.put("serverConfig", iieTmpConfig);
                params.put("isAllUsers", String.valueOf(false));
                SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
                if(saveReportTemplate.saveTemplate(true))
                    System.out.println("Serverside saved.");
                else
                    System.out.println("problem in saving Serverside.");
                
                paramMap = getParamList(paramMap, iieTmpConfig);
                if(rnwRepBean != null)
                {
                    rnwRepBean.getReportPropertyBean().setLinkedParamMap(paramMap);                    
                    rnw.write(rnwRepBean,clientTemplatePath+"\\"+strTemplateName+"_ClientConfig");
                    System.out.println("client side saved.");
                }
                else
                {
                    System.out.println("client side File Not Found:");
                }
                
                System.out.println("-----------");

            }
        }catch(Exception ex) {
            System.out.println("Error"+ex.getMessage());
        }
        ClearIIEConfig();
        JOptionPane.showMessageDialog(this, "Success..","Updating",1);
    }//GEN-LAST:event_jButton3ActionPerformed
    
    
    /**
     * isAllUsers is set before the view opens; the local design button sets it back to false.
     */
    private void btnSerDesignActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnSerDesignActionPerformed
    {//GEN-HEADEREND:event_btnSerDesignActionPerformed
        isAllUsers = true;
        serverDataView(true,configName);
    }//GEN-LAST:event_btnSerDesignActionPerformed
    
    /**
     * True when the text holds any of + - * / ^ anywhere, so "A-B" counts and so does a leading
     * minus as in "-5". A null argument throws NullPointerException.
     */
    private boolean isFormula(String formula) {
        String operators = "+-*/^";
        for (int i = 0; i < operators.length(); i++) {
            if (formula.indexOf(operators.charAt(i)) != -1)
                return true;
        }
        return false;
    }
    
    /**
     * Splits query output into rows on "%%" and each row into columns on Constants.COL_DELIMITER.
     * Row 0 is skipped, row 1 holds the column types, and rows from 2 on become data rows, each
     * value converted by the type at the same column index. Three %%-separated parts give one data
     * row; four give two.
     */
    private Vector loadDataVector(String strQryOutput) {
        String rowTokens[] = strQryOutput.split("%%");
        Vector dataVector = new Vector();
        Vector colTypes = new Vector();
        int i = 0;
        int intCountRowTokens = rowTokens.length;
        String rowString = "";
        for(int row = 0; row < intCountRowTokens; row++)
        {
            rowString = rowTokens[row];
            UNGStringTokenizer colTokens = new UNGStringTokenizer(rowString,Constants.COL_DELIMITER);
            Vector rowVector = new Vector();
            String colStr = "";
            int intCountColTokens = colTokens.countTokens();
            for (int col = 0; col < intCountColTokens; col++)
            {
                colStr = colTokens.nextToken();
                if (row == 1) {
                    colTypes.add(colStr.trim());
                }else if (row > 1) {
                    if (colStr == null)
                        colStr = "";
                    // A data row with more columns than the type row makes colTypes.get throw
                    // ArrayIndexOutOfBoundsException.
                    rowVector.add(Util.createObjectForType(colStr.trim(), colTypes.get(col)));
                }
            }
            
            // Rows 0 and 1 add nothing, so input with two or fewer parts yields an empty vector.
            if (row > 1 )
                dataVector.add(rowVector);
            
        }
        
        return dataVector;
    }
    
    private void localDesignReport(String strQryOutput) {
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        
        paramLinkedHashMap = getParamList(paramLinkedHashMap, iieServerConfig);
        
        Vector dataVect = new Vector();
        Vector colNames = new Vector();
        Vector colTypes = new Vector();
        
        ClientContext.getInstance().setIIEserverConfig(iieServerConfig);
        ReadIIEServerConfig readIIEServerConfig = new ReadIIEServerConfig();
        LinkedHashMap xmlProperties = readIIEServerConfig.readOutputColumns();
        Object rulesKeys[] = (Object[]) xmlProperties.keySet().toArray();
        int intlength = rulesKeys.length;
        for (int i = 0; i < intlength; i++) {
            String strKey = (String) rulesKeys[i];
            colNames.add(strKey);
            String formula = ((ParameterBean) xmlProperties.get(strKey)).toString();
            // A column whose formula text contains an operator gets type Integer 8. Other columns
            // get the parameter's data type as a String, so colTypes holds mixed element types.
            if (isFormula(formula)) {
                colTypes.add(new Integer(8));
            }else {
                colTypes.add(String.valueOf(((ParameterBean) xmlProperties.get(strKey)).getDataType()));
            }
        }
        
        dataVect = loadDataVector(strQryOutput);
        
        System.out.println("********************");
        System.out.println("dataVect " + dataVect);
        System.out.println("colNames " + colNames);
        System.out.println("colTypes " + colTypes);
        System.out.println("********************");
        
        IIETableModel iieTableModel = new IIETableModel(dataVect, colNames, colTypes);
        TableModel tblModel = (TableModel) iieTableModel;
        DesignReportTemplate drtui = new DesignReportTemplate(tblModel, configName, paramLinkedHashMap);
        // The window takes three quarters of the screen width and four fifths of its height. On
        // 1920x1080 that is 1440x864, placed at (254, 135).
        drtui.setSize(screensize.width - screensize.width / 4, screensize.height - screensize.height / 5);
        drtui.setLocation((screensize.width / 7) - 20, screensize.height / 8);
        drtui.show();
    }
    
    private void btnLocDesignActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_btnLocDesignActionPerformed
        isAllUsers = false;
        localDataView(true);
    }//GEN-LAST:event_btnLocDesignActionPerformed
    
    /**
     * Non-numeric or empty text makes Integer.parseInt throw NumberFormatException out of the
     * handler. Zero or negative input restores the current page size in the field.
     */
    private void jTxtNoOfRowsFocusLost(FocusEvent evt) {//GEN-FIRST:event_jTxtNoOfRowsFocusLost
        int intNoOfRows = Integer.parseInt(jTxtNoOfRows.getText());
        if (intNoOfRows > 0)
            no_of_rows_per_page = intNoOfRows;
        else
            jTxtNoOfRows.setText(String.valueOf(no_of_rows_per_page));
        
        if (intNoOfRows > intTotNumRows) {
            JOptionPane.showMessageDialog(null,"Number of rows per page cannot be more than Total number of rows.","Pagination",JOptionPane.INFORMATION_MESSAGE);
            jTxtNoOfRows.setText(String.valueOf(no_of_rows_per_page));
        }
        System.out.println("txt no of rows per page " + no_of_rows_per_page);
    }//GEN-LAST:event_jTxtNoOfRowsFocusLost
    
    private void btnCloseActionPerformed(ActionEvent evt) {
        previewDialog.setVisible(false);
    }
    
    /**
     * Same window size and placement as localDesignReport, but built on IIETable_2's current
     * model.
     */
    private void btnDesignReportActionPerformed(ActionEvent evt) {
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        
        DesignReportTemplate drtui = new DesignReportTemplate(IIETable_2.getModel(), configName, paramLinkedHashMap);
        drtui.setSize(screensize.width - screensize.width / 4, screensize.height - screensize.height / 5);
        drtui.setLocation((screensize.width / 7) - 20, screensize.height / 8);
        drtui.show();
    }
    
    /**
     * Moves one page back. intRowValue holds the last row of the page after First, Next and Last,
     * but the first row after Previous, so the new start depends on strCursorOp. With 10 per page
     * and intRowValue 30 after Last, the start is 30 - 20 + 1 = 11, showing rows 11 to 20. A
     * second Previous gives 11 - 10 = 1.
     */
    private void jButPreviousActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButPreviousActionPerformed
        System.out.println("previous intRowValue " + intRowValue);
        int intCheck = 0;
        if (strCursorOp.equals("Prev"))
            intCheck = intRowValue - no_of_rows_per_page;
        else
            intCheck = intRowValue - no_of_rows_per_page * 2 + 1;
        
        // Blocked on the first page. After First or Next there, intRowValue equals the page size.
        // After Previous to row 1, the next start would be zero or below.
        if (( no_of_rows_per_page == intRowValue && intRowValue != 1) || intCheck <= 0) {
            jButPrevious.setEnabled(false);
            jButFirst.setEnabled(false);
            JOptionPane.showMessageDialog(null,"Cannot move backward.");
        }else {
            intRowValue = intCheck;
            strRowStart = String.valueOf(intRowValue);
            rowsDisplay(intRowValue, intRowValue + no_of_rows_per_page - 1, intTotNumRows);
            strCursorOp = "Prev";
            getPageWise(strCursorOp);
        }
        jButNext.setEnabled(true);
        jButLast.setEnabled(true);
    }//GEN-LAST:event_jButPreviousActionPerformed
    
    /**
     * Jumps to the last page. With 23 rows and 10 per page the remainder is 3, the start row is
     * 21, and intRowValue becomes 30, the end of a full page. Previous can then step back from it
     * as from any other page end.
     */
    private void jButLastActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButLastActionPerformed
        int intCheck = 0;
        // no_of_rows_per_page must be nonzero here, since integer % by zero throws
        // ArithmeticException.
        intCheck = intTotNumRows % no_of_rows_per_page;
        if (intTotNumRows <= no_of_rows_per_page)
            strRowStart = "1";
        else
            strRowStart = String.valueOf(intTotNumRows - intCheck + 1);
        
        rowsDisplay(Integer.parseInt(strRowStart), intTotNumRows, intTotNumRows);
        
        System.out.println("last  intCheck  " + intCheck);
        if (intCheck > 0)
            intRowValue = intTotNumRows - intCheck + no_of_rows_per_page;
        else
            intRowValue = intTotNumRows;
        
        System.out.println("intRowValue  " + intRowValue);
        strCursorOp = "Last";
        getPageWise(strCursorOp);
        jButNext.setEnabled(false);
        jButPrevious.setEnabled(true);
        jButFirst.setEnabled(true);
    }//GEN-LAST:event_jButLastActionPerformed
    
    private void rowsDisplay(int intFrom,int intTo,int intTotal) {
        lblRowsDisplayed.setText("Rows Displayed : "+intFrom+" to "+intTo+" of "+intTotal);
    }
    
    /**
     * Moves one page forward. After Previous, intRowValue is the page start, so a whole page is
     * added. Otherwise it is the page end, and the next page starts one row later.
     */
    private void jButNextActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButNextActionPerformed
        int intRowsToDislay = 0;
        int intDiff = intTotNumRows - intRowValue;
        if (intDiff > 0) {
            if (strCursorOp.equals("Prev"))
                intRowValue = intRowValue + no_of_rows_per_page;
            else
                intRowValue += 1;
            
            // Must be set before getPageWise, which sends it as the RowStart parameter.
            strRowStart = String.valueOf(intRowValue);
            int intCheck = intRowValue + no_of_rows_per_page - 1;
            System.out.println("intCheck   " + intCheck + "   intTotNumRows " + intTotNumRows);
            // When the page runs past the total, the shown end comes from the rows actually
            // retrieved and is then capped at the total. With 23 rows, start 21 and 10 per page,
            // 30 exceeds 23, so the label shows 21 to 23.
            if (intCheck > intTotNumRows)
                intRowsToDislay = intRowValue + intRowsRetrived - 1;
            else
                intRowsToDislay = intCheck;
            
            if (intRowsToDislay > intTotNumRows)
                intRowsToDislay = intTotNumRows;
            
            rowsDisplay(intRowValue, intRowsToDislay, intTotNumRows);
            strCursorOp = "Next";
            getPageWise(strCursorOp);
            // Stored as the end of a full page (30 above), so the next call finds no rows left and
            // refuses to move.
            intRowValue = intRowValue + no_of_rows_per_page - 1;
        } else {
            JOptionPane.showMessageDialog(null,"Cannot move forward.");
            jButNext.setEnabled(false);
            jButLast.setEnabled(false);
        }
        jButPrevious.setEnabled(true);
        jButFirst.setEnabled(true);
    }//GEN-LAST:event_jButNextActionPerformed
    
    /**
     * Shows the first page. If fewer rows were retrieved than the page size, that count becomes
     * the page end, and intRowValue keeps it for Previous and Next.
     */
    private void jButFirstActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButFirstActionPerformed
        strRowStart = "1";
        int intRowsToDisplay = no_of_rows_per_page;
        
        if (intRowsRetrived < no_of_rows_per_page)
            intRowsToDisplay = intRowsRetrived;
        
        intRowValue = intRowsToDisplay;
        rowsDisplay(1, intRowsToDisplay, intTotNumRows);
        strCursorOp = "First";
        getPageWise(strCursorOp);
        jButPrevious.setEnabled(false);
        jButNext.setEnabled(true);
    }//GEN-LAST:event_jButFirstActionPerformed
    
    
    /**
     * Builds the request for one page: scroll direction, start row and rows to fetch, plus the
     * shared ClientContext, kept in insertion order.
     */
    private void getPageWise(String strScrollType) {
        Map map = new LinkedHashMap();
        ParameterBean paramTmp = new ParameterBean();
        
        paramTmp.setParamName("ScrollType");
        paramTmp.setParamValue(strScrollType);
        map.put("ScrollType", paramTmp);
        
        paramTmp = new ParameterBean();
        paramTmp.setParamName("RowStart");
        paramTmp.setParamValue(strRowStart);
        map.put("RowStart", paramTmp);
        
        paramTmp = new ParameterBean();
        paramTmp.setParamName(Constants.NUM_OF_ROWS_TO_FETCH);
        // A page size of zero or less is replaced by 50 and kept in the field, so later paging
        // arithmetic uses 50 as well.
        if(no_of_rows_per_page <= 0)
            no_of_rows_per_page = 50;
        paramTmp.setParamValue(String.valueOf(no_of_rows_per_page));
        map.put(Constants.NUM_OF_ROWS_TO_FETCH, paramTmp);

        ClientContext.getInstance().setIIEserverConfig(iieServerConfig);
        map.put("ClientContext", ClientContext.getInstance());
        System.out.println("map   " + map);
        readXMLFiles("ReadXML", configName,map);
    }
    
}

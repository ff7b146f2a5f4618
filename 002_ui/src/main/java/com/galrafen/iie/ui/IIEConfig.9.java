package com.galrafen.iie.ui;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.ui.FileNameDialogUI;
import com.galrafen.common.utils.SaveReportTemplate;
import com.galrafen.rep.net.ClientContext;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observer;
import javax.swing.JOptionPane;
import javax.swing.tree.TreePath;

/**
 * Description: This is IIE Report Generator itself which holds menubar,left panel components,
 * table,and a popup menu.This invokes internalframes UI like IIE_new_home
 */
public class IIEConfig extends javax.swing.JInternalFrame implements Observer {
    private IIEServerConfig iieServerConfig;
    
    private javax.swing.JList selectedListObject;
    
    private java.util.Vector databaseArgs = new java.util.Vector();
    private javax.swing.DefaultListModel joinModel = new javax.swing.DefaultListModel();
    
    private java.awt.Dimension screensize = new java.awt.Dimension();
    
    private boolean boolTotalString = true;
    private boolean isJoinWith = false;
    private boolean isEdited = false;
    private boolean bolNode = false;
    private boolean bolTable = false;
    private boolean isServer = false;
    
    private String configName = "";
    private String Total = "";
    private String leftCol = "";
    private String rightCol;
    private String strkeyPressed = "";
    private String strTitle = "";
    
    private ParameterBean leftJoinKey;    
    private ParameterBean strwhereListElement;
    
    private int lastDataType = 100;

    /**
     * With no connections and no name, the new-report screen opens at once. With no name, it opens
     * only if the user declines to save. With a name, the current settings are saved first and the
     * screen then opens.
     */
    private void mnuItemNewReportActionPerformed(java.awt.event.ActionEvent evt) {
        if(ClientContext.getInstance().getDatabaseConnections() == null && configName.length() == 0){
            setupScreen(new IIE_new_home(this));
        }else if(configName.length() == 0){
            if(JOptionPane.showConfirmDialog(this, "Do you want to Save existing settings..", "Question", 0) != JOptionPane.YES_OPTION){
                setupScreen(new IIE_new_home(this));
            }else{
                btnLocSaveActionPerformed(evt);
            }
        }else{    
            btnLocSaveActionPerformed(evt);
            setupScreen(new IIE_new_home(this));
        }        
    }
    
    /**
     * The frame is clamped to the screen, centred, and then lifted by 60 pixels. On a 1280x1024
     * screen a 600x400 frame lands at (340, 252). The parent container must already exist when
     * this runs.
     */
    private void setupScreen(javax.swing.JInternalFrame frm){
        Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frm.getSize();
        if(frameSize.height > screenSize.height){
            frameSize.height = screenSize.height;
        }if(frameSize.width > screenSize.width){
            frameSize.width = screenSize.width;
        }frm.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 - 60 );
        frm.setDefaultCloseOperation(javax.swing.JInternalFrame.DISPOSE_ON_CLOSE);
        getParent().add(frm);
        frm.show();
    }
    
    private void mnuItemLoadLocalActionPerformed(java.awt.event.ActionEvent evt) {
        btnLocLoadActionPerformed(evt);
    }

    private void mnuItemSaveLocalActionPerformed(java.awt.event.ActionEvent evt) {
        btnLocSaveActionPerformed(evt);
    }

    private void mnuItemCloseActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void assignToIIEConfigFrame(IIEServerConfig iieserverconfig) {
        ClearIIEConfig();       
        
        configName = iieserverconfig.getServerConfigName();
        setTitle(strTitle + "-" + iieserverconfig.getServerConfigName());
        databaseArgs = iieserverconfig.getDatabaseConnections();
        
        // The operator list is rebuilt with exactly four entries on every assignment, so repeated
        // calls do not add duplicates.
        listOperators.setModel(new javax.swing.DefaultListModel());
        ((javax.swing.DefaultListModel) listOperators.getModel()).addElement("+");
        ((javax.swing.DefaultListModel) listOperators.getModel()).addElement("-");
        ((javax.swing.DefaultListModel) listOperators.getModel()).addElement("*");
        ((javax.swing.DefaultListModel) listOperators.getModel()).addElement("/");        
        
        listInputs.setModel(iieserverconfig.getInputColModel());
        listKey.setModel(iieserverconfig.getKeyColModel());
        listWhere.setModel(iieserverconfig.getWhereModel());
        
        if (iieserverconfig.getOrderbyModel() != null) {
            jlstOrderby.setModel(iieserverconfig.getOrderbyModel());
        }
        
        tblFormula.setModel(new javax.swing.table.DefaultTableModel(iieserverconfig.getFormulaDataVector(),
                iieserverconfig.getFormulaColVector()));
    }
    
    private IIEServerConfig assignToIIEServerConfig(IIEServerConfig iieserverconfig) {
        // The object is built from the current UI models only on the first call. After that the
        // cached object comes back unchanged, whatever is passed in.
        if (iieServerConfig == null) {
            iieServerConfig = new IIEServerConfig();
            
            iieServerConfig.setInputColModel((javax.swing.DefaultListModel) listInputs.getModel());
            iieServerConfig.setKeyColModel((javax.swing.DefaultListModel) listKey.getModel());
            iieServerConfig.setWhereModel((javax.swing.DefaultListModel) listWhere.getModel());
            if (jlstOrderby.getModel().getSize() > 0) {
                iieServerConfig.setOrderbyModel((javax.swing.DefaultListModel) jlstOrderby.getModel());
            }
            
            iieServerConfig.setFormulaDataVector(((javax.swing.table.DefaultTableModel) tblFormula.getModel()).getDataVector());
            javax.swing.table.DefaultTableModel tempModel = (javax.swing.table.DefaultTableModel) tblFormula.getModel();
            java.util.Vector colvect = new java.util.Vector();
            for (int i = 0; i < tempModel.getColumnCount(); i++) {
                colvect.add(tempModel.getColumnName(i));
            }
            iieServerConfig.setFormulaColVector(colvect);
            iieServerConfig.setDatabaseConnections(ClientContext.getInstance().getDatabaseConnections());
        }
        return iieServerConfig;
    }
    
    /** Description: Loads all the values to their UI from sub screen*/
    public void loadReport(java.util.ArrayList objReport) {
        txtFormula.setText("");
        txtOutput.setText("");
        boolTotalString = true;
        
        // Element 0 must be an IIEServerConfig. A null entry shows the mismatch message and leaves
        // the form as it was.
        iieServerConfig = (IIEServerConfig)  objReport.get(0);
        if(iieServerConfig != null){
            configName = iieServerConfig.getServerConfigName();      
            setTitle(strTitle + "-" + iieServerConfig.getServerConfigName());
            ClientContext.getInstance().setDatabaseConnections(iieServerConfig.getDatabaseConnections());
            
            databaseArgs = iieServerConfig.getDatabaseConnections();
            populateComponents(iieServerConfig.getDatabaseConnections());
            
            listInputs.setModel(iieServerConfig.getInputColModel());
            listKey.setModel(iieServerConfig.getKeyColModel());
            listWhere.setModel(iieServerConfig.getWhereModel());
            
            if (iieServerConfig.getOrderbyModel() != null) {
                jlstOrderby.setModel(iieServerConfig.getOrderbyModel());
            }
            
            tblFormula.setModel(new javax.swing.table.DefaultTableModel(iieServerConfig.getFormulaDataVector(),
                    iieServerConfig.getFormulaColVector()));
            selectReportDialog.dispose();
            btnLocView.setEnabled(true);
        }else{
            new JOptionPane();
            JOptionPane.showMessageDialog(this, "Data Mismatch : Can't Load Report Template.");
        }
    }

    /** Description: Loads the selected IIEServerConfig object into report form*/
    private void btnSelectReportActionPerformed(java.awt.event.ActionEvent evt) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));   
        
        txtFormula.setText("");
        txtOutput.setText("");
        boolTotalString = true;
        
        jpgrLoading.setIndeterminate(true);
        
        iieServerConfig = (IIEServerConfig) cboSelectReport.getSelectedItem();
        
        if(iieServerConfig != null){        
            ClearIIEConfig();
            configName = iieServerConfig.getServerConfigName();           
            setTitle(strTitle + "-" + iieServerConfig.getServerConfigName());
            
            databaseArgs = iieServerConfig.getDatabaseConnections(); 
            ClientContext.getInstance().setDatabaseConnections(iieServerConfig.getDatabaseConnections());
            populateComponents(iieServerConfig.getDatabaseConnections());
                   
            listInputs.setModel(iieServerConfig.getInputColModel());
            listKey.setModel(iieServerConfig.getKeyColModel());
            listWhere.setModel(iieServerConfig.getWhereModel());        
                
            if (iieServerConfig.getOrderbyModel() != null) {
                jlstOrderby.setModel(iieServerConfig.getOrderbyModel());
            }
    
            tblFormula.setModel(new javax.swing.table.DefaultTableModel(iieServerConfig.getFormulaDataVector(),
                    iieServerConfig.getFormulaColVector()));

            selectReportDialog.dispose();
            btnLocView.setEnabled(true);        
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            jpgrLoading.setIndeterminate(false);
        }else{
            new JOptionPane();
            JOptionPane.showMessageDialog(this, "Data Mismatch : Can't Load Report Template.");
        }
    }
    
    /**
     * intOption 0 saves and 1 clears the form. Any other value does nothing.
     */
    private void SaveTemplate(int intOption, boolean isSaveAs){
       //Saving the Current IIEConfig object to Report Object
        if (intOption == 0) {
            iieServerConfig = new IIEServerConfig();
            
            iieServerConfig.setInputColModel((javax.swing.DefaultListModel) listInputs.getModel());
            iieServerConfig.setKeyColModel((javax.swing.DefaultListModel) listKey.getModel());
            iieServerConfig.setWhereModel((javax.swing.DefaultListModel) listWhere.getModel());
            // An empty order-by list is left unset on the saved object, which matches the null
            // check applied when loading.
            if (jlstOrderby.getModel().getSize() > 0) {
                iieServerConfig.setOrderbyModel((javax.swing.DefaultListModel) jlstOrderby.getModel());
            }
            
            iieServerConfig.setFormulaDataVector(((javax.swing.table.DefaultTableModel) tblFormula.getModel()).getDataVector());
            javax.swing.table.DefaultTableModel tempModel = (javax.swing.table.DefaultTableModel) tblFormula.getModel();
            java.util.Vector colvect = new java.util.Vector();
            for (int i = 0; i < tempModel.getColumnCount(); i++) {
                colvect.add(tempModel.getColumnName(i));
            }
            iieServerConfig.setFormulaColVector(colvect);
            iieServerConfig.setDatabaseConnections(ClientContext.getInstance().getDatabaseConnections());
           
            FileNameDialogUI fd = new FileNameDialogUI(this);
            // The name dialog opens for an unnamed report or for Save As. Otherwise the existing
            // configName is handed straight to the dialog.
            if (configName.trim().length() == 0 || isSaveAs) {  
                fd.setSize(300, 200);
                fd.setLocation(screensize.width / 3, screensize.height / 3);
                fd.show();
            }else{
                fd.setFileName(configName);
                fd.setReportName();
            }
            btnLocView.setEnabled(true);
        } else if (intOption == 1) {
            ClearIIEConfig();
            btnLocView.setEnabled(false);
        }
    }
    
    public void setReportName(String reportName){
        configName = reportName;
        setTitle(strTitle + "-" + reportName);
        
        writeTemplateToFile();
    }
    
    public void writeTemplateToFile(){
        try {
            // LinkedHashMap keeps the parameters in insertion order.
            Map params = new LinkedHashMap();
            
            params.put("clcon", ClientContext.getInstance());            
            params.put("serverConfigName", configName);
            params.put("serverConfig", iieServerConfig);
            
            if(isServer){
                this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                this.saveReportObject("saveReport", params, "Server");
            }else{
                // The local path always saves with isAllUsers passed as the string "false".
                params.put("isAllUsers", String.valueOf(false));
                
                SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
                if (saveReportTemplate.saveTemplate(true)){
                    JOptionPane.showMessageDialog(null, "Template Stored SuccessFully...");
                } else {
                    JOptionPane.showMessageDialog(null, "Error while saving Template .Contact System Administrator...");
                }
            }
            // The cursor is restored after both the server and the local branch. An exception
            // skips this line.
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch(Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    private void mnuItemCompositeKeyActionPerformed(java.awt.event.ActionEvent evt) {
        javax.swing.DefaultListModel listModel = (javax.swing.DefaultListModel) listKey.getModel();
        populateList(listModel, true);
    }

    private void listWhereMouseClicked(java.awt.event.MouseEvent evt) {
        if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
            selectedListObject = (javax.swing.JList) evt.getSource();
            int x = evt.getX();
            int y = evt.getY();

            // Clicks low in the list lift the popup by a third of its height to keep more of it on
            // screen. A click at y 600 with a 300-pixel popup opens it at y 500.
            if (y > 550) {
                y -= PopupMenuListitemremover.getHeight()/3;
            }

            RemovePopupMenuItems(PopupMenuListitemremover, (java.awt.Component) evt.getSource(), false);
            PopupMenuListitemremover.show((java.awt.Component) evt.getSource(), x, y);
        }
    }
    
    /**
     * The popup is addressed by child position. The tree layout needs at least 11 items and the
     * list/table layout needs at least 16, so adding or reordering menu items shifts every index
     * used here. comp must have a name set.
     */
    private void RemovePopupMenuItems(javax.swing.JPopupMenu PopupMenu, java.awt.Component comp, boolean isVisible){
        String strComp = comp.getName();
        
        if (strComp.equals("treeDatabases")){
            for(int inti = 0; inti <= 10; inti++){
                PopupMenu.getComponent(0).setVisible(isVisible);
            }
            PopupMenu.getComponent(1).setVisible(isVisible);
            PopupMenu.getComponent(2).setVisible(isVisible);
            PopupMenu.getComponent(3).setVisible(isVisible);
            PopupMenu.getComponent(4).setVisible(isVisible);
            PopupMenu.getComponent(5).setVisible(isVisible);
            PopupMenu.getComponent(6).setVisible(isVisible);
            PopupMenu.getComponent(7).setVisible(isVisible);
            // Item 8 stays hidden for the tree whatever isVisible is, and items 9 and 10 take the
            // opposite value.
            PopupMenu.getComponent(8).setVisible(false);    
            PopupMenu.getComponent(9).setVisible(!isVisible);
            PopupMenu.getComponent(10).setVisible(!isVisible);
        }else{
            // Item 1 follows isVisible only for listKey and tblFormula and is inverted for the
            // other lists. With isVisible false, as listWhere passes, item 1 alone stays visible.
            if (strComp.equals("listKey") || strComp.equals("tblFormula")){
                PopupMenu.getComponent(1).setVisible(isVisible);
            }else{
                PopupMenu.getComponent(1).setVisible(!isVisible);
            }
            
            PopupMenu.getComponent(2).setVisible(isVisible);
            PopupMenu.getComponent(3).setVisible(isVisible);
            PopupMenu.getComponent(4).setVisible(isVisible);
            PopupMenu.getComponent(5).setVisible(isVisible);
            PopupMenu.getComponent(6).setVisible(isVisible);
            PopupMenu.getComponent(7).setVisible(isVisible);
            PopupMenu.getComponent(8).setVisible(isVisible);
            PopupMenu.getComponent(9).setVisible(isVisible);
            PopupMenu.getComponent(10).setVisible(isVisible);
            PopupMenu.getComponent(11).setVisible(isVisible);
            PopupMenu.getComponent(12).setVisible(isVisible);
            PopupMenu.getComponent(14).setVisible(isVisible);
            PopupMenu.getComponent(15).setVisible(isVisible);
            
            // Item 13 depends only on the component name and ignores isVisible.
            if (strComp.equals("tblFormula")){
                PopupMenu.getComponent(13).setVisible(true);
            }else{
                PopupMenu.getComponent(13).setVisible(false);
            }
        }
    }

    private void listKeyMouseReleased(java.awt.event.MouseEvent evt) {
    }

    private void MenuItemRemoveListItemActionPerformed(java.awt.event.ActionEvent evt) {
        // The table branch needs a selected row. The list branch below uses selectedListObject,
        // which the last right-click on a list sets.
        if(PopupMenuListitemremover.getInvoker() instanceof javax.swing.JTable){
            ((javax.swing.table.DefaultTableModel) tblFormula.getModel()).removeRow(tblFormula.getSelectedRow());
        }else{
            javax.swing.DefaultListModel listmodel = (javax.swing.DefaultListModel) selectedListObject.getModel();
            String strCompName = selectedListObject.getName();        
            
            if(strCompName.equals("listInputs")){
                int intRowcount = tblFormula.getRowCount();                
                int intRowIndex = -1; 
                String strInputCol = listmodel.elementAt(selectedListObject.getSelectedIndex()).toString();
                // Input entries carry a suffix after their last dot. Removing that suffix gives
                // the value matched, ignoring case, against column 1 of the formula table, so
                // "EMP.SAL" is compared as "EMP".
                strInputCol = strInputCol.substring(0, strInputCol.lastIndexOf("."));
                
                // The scan has no early exit, so when several rows match, the last one wins and
                // only that one row is removed.
                for(int inti =0; inti<intRowcount; inti++){
                    if(strInputCol.equalsIgnoreCase(tblFormula.getModel().getValueAt(inti, 1).toString())){
                        intRowIndex = inti;
                    }
                }                
                if(intRowIndex != -1){
                    ((javax.swing.table.DefaultTableModel) tblFormula.getModel()).removeRow(intRowIndex);
                }
            }                
            // The list needs a selected item here, because an index of -1 would throw.
            listmodel.remove(selectedListObject.getSelectedIndex());
            selectedListObject.setModel(listmodel);
        }
    }
        
    private void treeDatabasesValueChanged(javax.swing.event.TreeSelectionEvent evt) {
        // A path of six components is a column node (root, database, schema, a fourth level,
        // table, column) and a path of five is a table node. Any other depth clears both flags, so
        // treeDatabasesMouseClicked does nothing.
        if(evt.getPath().getPathCount() == 6){
            String strPath = evt.getPath().toString();
            // TreePath.toString gives "[root, a, b, ...]". Cutting from just after the first comma
            // to one before the end drops the root and the closing bracket. For example "[Root,
            // db1, sch, T, emp, ID.(4)]" becomes " db1, sch, T, emp, ID.(4)", and the tokens then
            // rejoin as "db1.sch.T.emp.ID.(4)".
            strPath = strPath.substring(strPath.indexOf(",")+1,strPath.length()-1);
            java.util.StringTokenizer strTokens = new java.util.StringTokenizer(strPath, ",");            
            StringBuffer sb = new StringBuffer();
            
            bolNode = true;
            bolTable = false;
            
            while(strTokens.hasMoreTokens()){
                sb.append(strTokens.nextToken().trim() + ".");
            }
            
            strPath = sb.toString().substring(0, sb.toString().length()-1);
            // The hand cursor works as a mode flag set by jMenuItemJoinConditionActionPerformed.
            // While it is showing, the selected column is the right side of a join. Resetting the
            // cursor here ends that mode, so the next column selection becomes the left side
            // again.
            if(getCursor().getType() == Cursor.HAND_CURSOR){
                rightCol = strPath;                
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                joinModel.addElement(leftCol + " = " + rightCol);
            }else{
                leftCol = strPath;
            }
        }else if(evt.getPath().getPathCount() == 5){
            bolNode = false;
            bolTable = true;
        }else{
            bolNode = false;
            bolTable = false;
        }
    }

    private void treeDatabasesMouseClicked(java.awt.event.MouseEvent evt) {
        if(bolNode){
            strkeyPressed = "";

            TreePath[] paths = treeDatabases.getSelectionPaths();
            if(paths != null){
                String selectedPath = "";
                TreePath path = null;

                for (int i = 0; i < paths.length; i++) {
                    path = paths[i];
                    ParameterBean parambean = new ParameterBean();

                    // Index 0 is the tree root and index 3 is never copied, so only database,
                    // schema, table and column reach the bean. A shorter path simply leaves the
                    // later fields unset.
                    for (int j = 1, k = path.getPathCount(); j < k; j++) {
                        selectedPath = path.getPathComponent(j).toString();
                        if (j == 1) {
                            parambean.setParamDataBase(selectedPath);
                        } else if (j == 2) {
                            parambean.setParamSchema(selectedPath);
                        } else if (j == 4) {
                            parambean.setParamTableName(selectedPath);
                        } else if (j == 5) {
                            // Column nodes are expected to read "name.(N)". Splitting on the
                            // literal dot gives "(N)", and dropping its first and last characters
                            // leaves N for parseInt. "ID.(4)" gives column "ID" and data type 4. A
                            // column name with a dot in it, or text without the dot, breaks this
                            // parse.
                            String[] strArr = selectedPath.split("[.]");
                            parambean.setParamColumnName(strArr[0]);
                            parambean.setDataType(Integer.parseInt(strArr[1].substring(1, strArr[1].length() - 1)));
                        }
                    }
                    javax.swing.DefaultListModel listModel = (javax.swing.DefaultListModel) listKey.getModel();
                    System.out.println("Key Model : " + listModel.toString());
                    System.out.println("parambean : " + parambean.toString());
                    
                    // Second column of a join: shares the join id of the left key
                    if(isJoinWith){
                        parambean.setJoinCondition(leftJoinKey.getJoinCondition());
                        listModel.addElement(parambean);
                        // Clearing the flag straight away means only the first selected path
                        // becomes the right-hand key. Later paths in the same click are built but
                        // never added.
                        isJoinWith = false;
                    }
                }
            }
        }
    }

    private void jMenuItemJoinConditionActionPerformed(java.awt.event.ActionEvent evt) {
        setCursor(new Cursor(Cursor.HAND_CURSOR));        
        isJoinWith = true;
        
        TreePath[] paths = treeDatabases.getSelectionPaths();
        String selectedPath = "";
        TreePath path = null;
        
        ParameterBean parambean = new ParameterBean();
        
        // With several paths selected, each one overwrites the same bean, so the last path decides
        // the left key. This loop needs at least one selected path.
        for (int i = 0; i < paths.length; i++) {
            path = paths[i];
                
            for (int j = 1, k = path.getPathCount(); j < k; j++) {
                selectedPath = path.getPathComponent(j).toString();
                if (j == 1) {
                    parambean.setParamDataBase(selectedPath);
                } else if (j == 2) {
                    parambean.setParamSchema(selectedPath);
                } else if (j == 4) {
                    parambean.setParamTableName(selectedPath);
                } else if (j == 5) {
                    String[] strArr = selectedPath.split("[.]");
                    parambean.setParamColumnName(strArr[0]);
                    parambean.setDataType(Integer.parseInt(strArr[1].substring(1, strArr[1].length() - 1)));
                }
            }
        }
        
        // The current time in milliseconds is the join id. The right-hand key copies it from
        // leftJoinKey, and that shared id is what pairs the two entries in listKey.
        String strJoin = Long.toString(System.currentTimeMillis());
        
        parambean.setJoinCondition(strJoin);
        leftJoinKey = parambean;
        ((javax.swing.DefaultListModel) listKey.getModel()).addElement(parambean);
    }

    private void jButtonClearFormulaActionPerformed(java.awt.event.ActionEvent evt) {
        txtFormula.setText("");
        txtOutput.setText("");
        Total = "";
        // This restores the same starting value that the field declaration gives.
        lastDataType = 100;
        
        boolTotalString = true;
    }

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        isEdited = false;
        // Dropping the pending where-list element stops a later search from treating it as an
        // edit.
        strwhereListElement = null;
        jDialogSearch.dispose();
    }

    private javax.swing.JPopupMenu PopupMenuListitemremover;
    private javax.swing.JButton btnLocView;
    private javax.swing.JComboBox cboSelectReport;
    private javax.swing.JDialog jDialogSearch;
    private javax.swing.JList jlstOrderby;
    private javax.swing.JProgressBar jpgrLoading;
    private javax.swing.JList listInputs;
    private javax.swing.JList listKey;
    private javax.swing.JList listOperators;
    private javax.swing.JList listWhere;
    private javax.swing.JDialog selectReportDialog;
    private javax.swing.JTable tblFormula;
    private javax.swing.JTree treeDatabases;
    private javax.swing.JTextField txtFormula;
    private javax.swing.JTextField txtOutput;

}

package com.galrafen.iie.ui;

import com.galrafen.common.tools.treebuilder.ui.TreeBuilderFrame;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.common.utils.SaveReportTemplate;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.Util;
import java.awt.Cursor;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observer;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class IIEConfig extends javax.swing.JInternalFrame implements Observer {

    private Dimension screensize = new Dimension();
    private IIEServerConfig iieServerConfig;
    private boolean boolTotalString = true;
    private boolean isServer = false;
    private boolean isAllUsers = false;
    private boolean isDesignReport = false;
    private String configName = "";
    private String Total = "";
    private String xmlString = "";
    /**
     * Keys are aggregate function names; values are the text searched for in checkForAggrFunc.
     */
    private LinkedHashMap aggrHashmap = new LinkedHashMap();
    private int lastDataType = 100;
    /**
     * -1 means no formula row is being edited.
     */
    private int intTableRowClicked = -1;

    /**
     * To display the output, by passing a boolean if you need a screen design.
     * and the report name
     * @param blnDesignReport to indicate display screen design
     * @param strConfigName the report name from which the data shown as a output
     */
    public void serverDataView(boolean blnDesignReport, String strConfigName) {
        // The server flag is set here and pushed to ClientContext before the request, because the
        // shared context, not this frame, carries the mode for later calls. An empty name sends no
        // request.
        isDesignReport = blnDesignReport;
        configName = strConfigName;
        isServer = true;
        jpgrLoading.setIndeterminate(true);
        ClientContext.getInstance().setServer(isServer);
        if (configName.length() > 0) {
            LinkedHashMap map = new LinkedHashMap();
            jLabel1.setText("Reading Files from Server ...");
            readXMLFiles("loadReport", strConfigName, map);
        } else {
            JOptionPane.showMessageDialog(null, "Report Name can not be empty.", "View result from server", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void btnSerViewActionPerformed(java.awt.event.ActionEvent evt) {
        // Server view always runs for all users and uses the name already loaded.
        isAllUsers = true;
        serverDataView(false, configName);
    }

    private void btnSerLoadActionPerformed(java.awt.event.ActionEvent evt) {
        // change to Server
        isServer = true;
        ClientContext.getInstance().setServer(isServer);
        Map params = new LinkedHashMap();
        params.put("clcon", ClientContext.getInstance());
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        TreeBuilderFrame tbf = new TreeBuilderFrame(xmlString, this);
        if (!tbf.isErrorReadingXML() && tbf != null) {
            setupScreen(tbf);
        } else {
            JOptionPane.showMessageDialog(null, "Error loading treebuilder frame", "Error ", JOptionPane.ERROR_MESSAGE);
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnSerPublishActionPerformed(java.awt.event.ActionEvent evt) {
        isServer = true;
        isAllUsers = true;
        ClientContext.getInstance().setServer(isServer);
        if (listInputs.getModel().getSize() > 0) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Passing 0, the value of JOptionPane.YES_OPTION, saves without asking, unlike the
            // local save, which passes the user's choice.
            SaveTemplate(0, false);
        } else {
            JOptionPane.showMessageDialog(null, "InputColumns cannot be empty.", "Save Template", JOptionPane.INFORMATION_MESSAGE);
        }

    }

    /**
     * Input columns are converted to beans before the emptiness check. The progress bar is left
     * determinate on every path.
     */
    private void localDataView(boolean blnDesignReport) {
        isDesignReport = blnDesignReport;
        isServer = false;
        jpgrLoading.setIndeterminate(true);
        ClientContext.getInstance().setServer(isServer);
        changeToBean();
        if (listInputs.getModel().getSize() > 0) {
            jpgrLoading.setIndeterminate(false);
            jLabel1.setText("Loading data ...");
            viewResult();
            jLabel1.setText("Ready ");
        } else {
            JOptionPane.showMessageDialog(null, "InputColumns cannot be empty.", "Save Template", JOptionPane.INFORMATION_MESSAGE);
        }
        jpgrLoading.setIndeterminate(false);
    }

    private void btnLocViewActionPerformed(java.awt.event.ActionEvent evt) {
        // change to local machine and view
        isAllUsers = false;
        localDataView(false);
    }

    /**
     * A bean whose data type is 0 never replaces an entry already under the key; any other data
     * type overwrites it. The "M" type is then copied onto whichever bean is stored, so an entry
     * kept from an earlier call still takes the mandatory flag.
     */
    private LinkedHashMap addToMap(LinkedHashMap maptemp, String strKey, ParameterBean paramBean) {
        if (!maptemp.containsKey(strKey) || paramBean.getDataType() != 0) {
            maptemp.put(strKey, paramBean);
        }
        if (maptemp.containsKey(strKey) && paramBean.getParamType() == "M") {
            ParameterBean tmpBean = (ParameterBean) maptemp.get(strKey);
            tmpBean.setParamType(paramBean.getParamType());
            maptemp.put(strKey, tmpBean);
        }
        return maptemp;
    }

    /**
     * Builds the parameter map from the where conditions and input columns. The row-fetch limit is
     * added first as an optional parameter with data type 2. Where beans without "?" add nothing.
     */
    private LinkedHashMap getParamList(LinkedHashMap maptemp, IIEServerConfig iieServerConfig) {
        DefaultListModel listWhereModel = iieServerConfig.getWhereModel();
        int whereSize = listWhereModel.getSize();
        int intIsParam = 0;
        boolean tempbool = false;
        String TableName = "";
        String ColumnName = "";
        int intDatatype = 0;
        ParameterBean parameterBean;
        ParameterBean paramBean = new ParameterBean();
        paramBean.setParamName(Constants.NUM_OF_ROWS_TO_FETCH);
        paramBean.setDataType(2);
        paramBean.setParamType("O");
        maptemp = addToMap(maptemp, Constants.NUM_OF_ROWS_TO_FETCH, paramBean);
        for (int j = 0; j < whereSize; j++) {
            parameterBean = (ParameterBean) listWhereModel.getElementAt(j);
            TableName = parameterBean.getParamTableName();
            ColumnName = parameterBean.getParamColumnName();
            // The position of "?" decides the kind of condition: at the very end, after an opening
            // "(", or followed by literal text.
            intIsParam = parameterBean.getParamWhere().indexOf("?");
            // Only an exact "O" marks a condition optional; null or any other type is treated as
            // mandatory.
            String strOptional = "M";
            if (parameterBean.getParamType() != null && parameterBean.getParamType().equals("O")) {
                strOptional = "O";
            }
            // Every where bean has its value cleared here, whether or not it holds a "?".
            parameterBean.setParamValue("");
            if (intIsParam != -1) {
                if (intIsParam == parameterBean.getParamWhere().length() - 1) {
                    // This will check for column = ?
                    maptemp = addToMap(maptemp, TableName + "." + ColumnName, parameterBean);
                } else if (parameterBean.getParamWhere().startsWith("(")) {
                    // This will check for (ColumnName between ? and ?)  or (ColumnName like ? or ColumnName like ?)
                    tempbool = SetParamOnly(parameterBean.getParamWhere(), maptemp, 1, false, intDatatype, strOptional, parameterBean);
                } else {
                    // Check for Like TOM%
                    String strParamName = parameterBean.getParamWhere().substring(intIsParam + 1).toUpperCase();
                    strParamName = Util.GetOnlyString(strParamName);
                    parameterBean.setParamName(strParamName);
                    maptemp = addToMap(maptemp, strParamName, parameterBean);
                }
            }
        }
        DefaultListModel listInputsModel = iieServerConfig.getInputColModel();
        int InSize = listInputsModel.getSize();
        for (int j = 0; j < InSize; j++) {
            parameterBean = (ParameterBean) listInputsModel.getElementAt(j);
            ColumnName = parameterBean.getParamColumnName();
            intDatatype = parameterBean.getDataType();
            intIsParam = ColumnName.indexOf("?");
            paramBean = new ParameterBean();

            // Only input columns containing "?" add parameters, always as mandatory and on a fresh
            // bean rather than the list element.
            if (intIsParam != -1) {
                // This will check for (ColumnName > ? and Columnname < ?)  or (ColumnName LIKE ? or ColumnName LIKE ?)
                tempbool = SetParamOnly(ColumnName, maptemp, 1, false, intDatatype, "M", paramBean);
            }
        }
        return maptemp;
    }

    /**
     * Order matters: the server config is refreshed before its where and input models are read,
     * and it is stored in ClientContext before the parameter values are requested. Exceptions are
     * only printed.
     */
    private void viewResult() {
        try {
            ReportInfo repinfo = new ReportInfo();
            LinkedHashMap maptemp = repinfo.getLinkedParamlist();
            iieServerConfig = assignToIIEServerConfig(iieServerConfig);
            maptemp = getParamList(maptemp, iieServerConfig);
            repinfo.setParamlist(maptemp);
            jpgrLoading.setIndeterminate(false);
            ClientContext.getInstance().setIIEserverConfig(iieServerConfig);
            getParamValues(repinfo, isServer, configName, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnLocSaveActionPerformed(java.awt.event.ActionEvent evt) {
        isServer = false;
        isAllUsers = false;
        ClientContext.getInstance().setServer(isServer);
        if (listInputs.getModel().getSize() > 0) {
            int intOption = JOptionPane.showConfirmDialog(null,
                    "Do you want to save this template?", "Save Template", JOptionPane.YES_NO_CANCEL_OPTION);
            // The Yes/No/Cancel result is passed through unchanged for SaveTemplate to act on.
            SaveTemplate(intOption, false);
        } else {
            JOptionPane.showMessageDialog(null, "InputColumns cannot be empty.", "Save Template", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void btnLocLoadActionPerformed(java.awt.event.ActionEvent evt) {
        // local machine and load only templates.
        isServer = false;
        isAllUsers = false;
        ClientContext.getInstance().setServer(isServer);
        Map params = new LinkedHashMap();
        params.put("clcon", ClientContext.getInstance());
        params.put("isAllUsers", String.valueOf(false));
        SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
        ArrayList templates = saveReportTemplate.getReportTemplates(true);
        DefaultComboBoxModel reportTemplateModel = new DefaultComboBoxModel(templates.toArray());
        cboSelectReport.setModel(reportTemplateModel);
        java.awt.Toolkit.getDefaultToolkit();
        selectReportDialog.setLocation(screensize.width / 3, screensize.height / 2);
        selectReportDialog.setSize(screensize.width / 3 + 100, screensize.height / 5);
        selectReportDialog.show();
    }

    /**
     * strServer tells the server where to store the file. isAllUsers is sent as the text "true" or
     * "false".
     */
    public void saveReportObject(String strType, Map params, String strServer) {

        IIEClient client = new IIEClient(false);
        ConfigurationManager config = client.getConfigurationManager();
        String resource = "";
        resource = config.getENV("BASE_URL") + config.getENV("MENU_RP");
        XMLRequestAction xmlRequestAction = IIEClient.getConfigurationManager().getXMLRequestAction();
        xmlRequestAction.addObserver(this);
        LinkedHashMap hp = new LinkedHashMap();


        hp.put("map", params);
        hp.put("action", strType);
        hp.put("isServer", strServer); // TO show where to save the file
        hp.put("isAllUsers", String.valueOf(isAllUsers));
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        xmlRequestAction.perform(resource, hp, strType);
    }

    public void saveXMLFiles(String strType, Map params) {

        IIEClient client = new IIEClient(false);
        ConfigurationManager config = client.getConfigurationManager();
        String resource = "";
        resource = config.getENV("BASE_URL") + config.getENV("MENU_RP");
        XMLRequestAction xmlRequestAction = IIEClient.getConfigurationManager().getXMLRequestAction();
        xmlRequestAction.addObserver(this);
        LinkedHashMap hp = new LinkedHashMap();

        hp.put("parameters", params.get("parameters"));
        hp.put("ReportName", params.get("ReportName"));
        hp.put("fileData", params.get("fileData"));
        hp.put("vector", params.get("vector"));
        hp.put("action", strType);
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        xmlRequestAction.perform(resource, hp, strType);
    }

    /**
     * A missing key leaves isAllUsers unchanged. Any value other than "true", ignoring case,
     * clears it.
     */
    public void setIIEConfigAttrib(LinkedHashMap hashAttributes) {
        if (hashAttributes.containsKey("isAllUsers")) {
            if (hashAttributes.get("isAllUsers").toString().equalsIgnoreCase("true")) {
                isAllUsers = true;
            } else {
                isAllUsers = false;
            }
        }
    }

    /**
     * The request runs through XMLRequestAction with this frame registered as observer, so results
     * arrive through the Observer callback, not as a return value. "loadReport" matches ignoring
     * case and sends the name wrapped in a ParameterBean under "repName". Any other type sends it
     * as plain "ReportName".
     */
    public void readXMLFiles(String strType, String strFileName, Map map) {
        IIEClient client = new IIEClient(false);
        ConfigurationManager config = client.getConfigurationManager();
        XMLRequestAction xmlRequestAction = IIEClient.getConfigurationManager().getXMLRequestAction();
        xmlRequestAction.addObserver(this);
        String resource = "";
        resource = config.getENV("BASE_URL") + config.getENV("MENU_RP");
        LinkedHashMap hp = new LinkedHashMap();
        if (strType.compareToIgnoreCase("loadReport") == 0) {
            ParameterBean paramBean = new ParameterBean();
            paramBean.setParamName("repName");
            paramBean.setParamValue(strFileName);
            hp.put("repName", paramBean);
            hp.put("isServer", "Server");  // To show where to save the file
            hp.put("clcon", ClientContext.getInstance());
        } else {
            hp.put("ReportName", strFileName);
        }
        hp.put("action", strType);
        hp.put("map", map);
        hp.put("isAllUsers", String.valueOf(isAllUsers));
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        xmlRequestAction.perform(resource, hp, strType);
        lblPreviewStatusTxt.setText("Loading data from Server.Please wait... ");
        jProgressBar1.setIndeterminate(true);

    }

    private void jmnuSaveAsActionPerformed(java.awt.event.ActionEvent evt) {
        btnLocSaveAsActionPerformed(evt);
    }

    /**
     * The template file is configName plus "_ServerConfig" in the local template folder, joined
     * with a backslash. The screen is cleared only when that file exists, and before it is
     * deleted.
     */
    private void jmnuDeleteReportActionPerformed(java.awt.event.ActionEvent evt) {
        int intOption = JOptionPane.showConfirmDialog(null, "Do you want to Delete this Template?", "Confirmation", JOptionPane.YES_NO_OPTION);
        if (intOption == JOptionPane.YES_OPTION) {
            String strRepName = configName;
            if (strRepName.length() > 0) {
                LinkedHashMap params = new LinkedHashMap();
                params.put("clcon", ClientContext.getInstance());
                params.put("isAllUsers", String.valueOf(false));
                SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
                String path = saveReportTemplate.getTemplateFilePath(true, ClientContext.getInstance());
                strRepName += "_ServerConfig";
                path += "\\" + strRepName;
                File file = new File(path);
                if (file.exists()) {
                    ClearIIEConfig();
                    file.delete();
                } else {
                    JOptionPane.showMessageDialog(null, "File not found.", "Delete Template", JOptionPane.INFORMATION_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Configuration Name cannot be empty.", "Delete Template", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    /**
     * Each aggregate whose value text appears in strValue, ignoring case, is appended to the
     * bean's aggregate list in map order. The "KEY(" prefix is then removed; for example with key
     * SUM, "SUM(DB" becomes "DB". The key is used as a regular expression. The text comes back
     * upper-cased only when something matched.
     */
    private String checkForAggrFunc(String strValue, ParameterBean paramBean) {
        int intCount = aggrHashmap.size();
        Object[] strArr = aggrHashmap.keySet().toArray();
        if (intCount > 0) {
            for (int inti = 0; inti < intCount; inti++) {
                ArrayList arrlist = new ArrayList();
                String strCheck = strArr[inti].toString();
                String strTmp = aggrHashmap.get(strCheck).toString();
                strTmp = strTmp.toUpperCase();
                if (strValue.toUpperCase().indexOf(strTmp) >= 0) {
                    if (paramBean.getAggregateFunc() != null) {
                        arrlist = paramBean.getAggregateFunc();
                    }
                    arrlist.add(strCheck);
                    paramBean.setAggregateFunc(arrlist);
                    strValue = strValue.toUpperCase().replaceAll(strCheck + "[(]", "");
                }
            }
            return strValue;
        }
        return strValue;
    }

    /**
     * Splits dotted text into database, schema, table, column parts and a trailing data type. For
     * example "DB.SCH.TBL.COL.12" gives database DB, schema SCH, table TBL, column COL and data
     * type 12. The first three positions are checked first, so with three or fewer parts no data
     * type is read.
     */
    private void convertToBean(String strValue, ParameterBean paramBean) {

        if (paramBean == null) {
            paramBean = new ParameterBean();
        }
        String[] strArr = strValue.split("[.]");
        if (strArr.length > 0) {
            int intCount = strArr.length;
            String strTmp = "";
            for (int intj = 0; intj < intCount; intj++) {
                System.out.println("loop intj: " + intj + "  " + strArr[intj]);
                if (intj == 0) {
                    String strDbtype = checkForAggrFunc(strArr[intj], paramBean);
                    paramBean.setParamDataBase(strDbtype);
                } else if (intj == 1) {
                    paramBean.setParamSchema(strArr[intj]);
                } else if (intj == 2) {
                    paramBean.setParamTableName(strArr[intj]);
                } else if (intj >= 3 && intj < intCount - 1) {
                    if (strTmp.length() > 0) {
                        strTmp += "." + strArr[intj];
                    } else {
                        strTmp = strArr[intj];
                    }
                    paramBean.setParamColumnName(strTmp);
                } else if (intj == intCount - 1) {
                    String strDataType = "";
                    try {
                        strDataType = strArr[intj];
                        // A last part in parentheses is unwrapped before parsing. For example
                        // "(5)" is cut to "(5)" at the first ")" and then to "5", giving data type
                        // 5.
                        if (strDataType.indexOf(")") > 0) {
                            strDataType = strDataType.substring(0, strDataType.indexOf(")") + 1);
                            strDataType = strDataType.substring(1, (strDataType.length() - 1));
                            paramBean.setDataType((Integer.parseInt(strDataType)));
                        } else {
                            paramBean.setDataType((Integer.parseInt(strDataType)));
                        }
                    } catch (NumberFormatException ex) {
                        System.out.println("Number format exception");
                        strTmp += "." + strArr[intj];
                        paramBean.setParamColumnName(strTmp);
                    }
                }
            }
            System.out.println("paramBean " + paramBean);
        }
    }

    private ParameterBean getBeanFromInputCols(String strFormula) {
        DefaultListModel listModel = (DefaultListModel) listInputs.getModel();
        ParameterBean tmpParamBean = new ParameterBean();
        for (int inti = 0; inti < listModel.size(); inti++) {
            if (listModel.getElementAt(inti).toString().indexOf(strFormula) >= 0) {
                tmpParamBean = (ParameterBean) listModel.getElementAt(inti);
                return tmpParamBean;
            }
        }
        return null;
    }

    /**
     * The edited row is removed and reinserted at the same index so table order is kept. This
     * happens only after Edit Row set a row. The running formula state is reset either way.
     */
    private void btnUpdateFormulaActionPerformed(java.awt.event.ActionEvent evt) {
        String strName = txtFormula.getText();
        String strValue = txtOutput.getText();
        strValue = strValue.toUpperCase();
        ParameterBean paramBean = new ParameterBean();
        convertToBean(strValue, paramBean);
        Object[] rowData = {strName, paramBean};
        if (intTableRowClicked != -1) {
            ((DefaultTableModel) tblFormula.getModel()).removeRow(intTableRowClicked);
            ((DefaultTableModel) tblFormula.getModel()).insertRow(intTableRowClicked, rowData);
            intTableRowClicked = -1;
            btnUpdateFormula.setEnabled(false);
            txtFormula.setText("");
            txtOutput.setText("");
        }
        Total = "";
        lastDataType = 100;
        boolTotalString = true;
    }

    /**
     * Loads the selected row for editing; setting boolTotalString false marks that Total now holds
     * existing text.
     */
    private void jmnuEditRowActionPerformed(java.awt.event.ActionEvent evt) {
        int intRow = tblFormula.getSelectedRow();
        txtFormula.setText(tblFormula.getModel().getValueAt(intRow, 0).toString());
        txtOutput.setText(tblFormula.getModel().getValueAt(intRow, 1).toString());
        Total = txtOutput.getText();
        intTableRowClicked = intRow;
        btnUpdateFormula.setEnabled(true);
        boolTotalString = false;
    }

    private void treeDatabasesKeyReleased(java.awt.event.KeyEvent evt) {
        treeDatabases.scrollPathToVisible(treeDatabases.getSelectionPath());
    }

    /**
     * Returns true at the first leaf at any depth. A null node or one with no children gives
     * false.
     */
    private boolean findInNode(HierarchyNode node, String report) {
        boolean found = false;
        if (node == null) {
            return found;
        }
        for (int i = 0, children = node.getChildCount(); i < children && !found; i++) {
            if (node.getChildAt(i).isLeaf()) {
                found = true;
            } else {
                found = findInNode((HierarchyNode) node.getChildAt(i), report);
            }
        }
        return found;
    }

    private void jbutReplaceAllActionPerformed(java.awt.event.ActionEvent evt) {

        String strFind = jtxtFind.getText();
        String strReplace = jtxtReplace.getText();
        String strReplaceList = jcmbReplaceList.getSelectedItem().toString();

        // Both fields must be non-blank once trimmed, but the untrimmed text is what gets passed
        // on.
        if (strFind.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please enter value for Find What");
            return;
        }
        if (strReplace.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please enter value for Replace With");
            return;
        }
        boolean isAllOver = funcReplace(strFind, strReplace, strReplaceList, true, true);
        if (!isAllOver) {
            JOptionPane.showMessageDialog(null, "Not Found");
        }
    }

    private javax.swing.JButton btnUpdateFormula;
    private javax.swing.JComboBox cboSelectReport;
    private javax.swing.JLabel jLabel1;

    private javax.swing.JProgressBar jProgressBar1;
    private javax.swing.JComboBox jcmbReplaceList;
    private javax.swing.JProgressBar jpgrLoading;
    private javax.swing.JTextField jtxtFind;
    private javax.swing.JTextField jtxtReplace;
    private javax.swing.JLabel lblPreviewStatusTxt;
    private javax.swing.JList listInputs;
    private javax.swing.JDialog selectReportDialog;
    private javax.swing.JTable tblFormula;
    private javax.swing.JTree treeDatabases;
    private javax.swing.JTextField txtFormula;
    private javax.swing.JTextField txtOutput;

}

package com.galrafen.iie.ui;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.common.utils.ParamValidation;
import com.galrafen.common.utils.TTTextField;
import com.galrafen.iie.engine.dao.RulesExecutor;
import com.galrafen.iie.utils.ReadElements;
import com.galrafen.iie.utils.ReadRules;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.dataContainer.table.IIETable;
import com.galrafen.rep.util.Constants;
import com.galrafen.reporttool.util.RnWReportTemplate;
import com.galrafen.truetransact.uicomponent.CDateField;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

public class IIEConfig extends JInternalFrame implements Observer {
    
    private Dimension screensize = new Dimension();
    
    private JFrame ImageFrame = new JFrame();
    private IIETable IIETable_2 = new IIETable();
    
    private LinkedHashMap paramLinkedHashMap = new LinkedHashMap();
    private boolean isServer = false;
    private boolean isOkClicked = false;
    private boolean isDesignReport = false;
    private String configName="";
    private int no_of_rows_per_page;
    public ParamValidation paramValidation = new ParamValidation();
    
    /**
     * Builds a modal dialog with one input per report parameter and writes the entered values back
     * into the parameter map. Returns true only if OK was pressed and validation passed.
     */
    public boolean getParamValues(ReportInfo repinfo, boolean isserver, String reportName, boolean showTable) {
        configName=reportName;
        isServer = isserver;
        
        // Cleared so that OK from an earlier call is not reported for this one.
        isOkClicked=false;
        jLabel1.setText("Building parameter window..");
        ClientContext.getInstance().setServer(isServer);
        repinfo.getLinkedParamlist();
        
        
        boolean blnOk = false;
        final JDialog jDlgParam = new JDialog(ImageFrame);
        // The dialog is modal, so show() below blocks until OK hides it or Cancel disposes it.
        jDlgParam.setModal(true);
        final LinkedHashMap parammap = repinfo.getLinkedParamlist();
        Set keys = parammap.keySet();
        keys.toArray();
        final ReportInfo repInfo = repinfo;
        
        int intNoOfParams = parammap.size();
        int intCols = 2;
        int intRows = 0;
        int intHeight = 0;
        boolean iiss = false;
        
        // Up to six parameters the dialog grows 40 px per row plus 50, so 3 parameters give 170
        // and 6 give 290. Beyond six it is fixed at 300 and the scroll pane scrolls.
        if (intNoOfParams > 6) {
            intHeight = 300;
        } else {
            intHeight = (intNoOfParams * 40) + 50;
        }
        
        jDlgParam.setResizable(false);
        jDlgParam.setSize(350, intHeight);
        jDlgParam.setTitle("Enter Parameter Values for : " + reportName);
        jDlgParam.setLocation(screensize.width / 4, screensize.height / 4);
        jDlgParam.getContentPane().setLayout(new GridBagLayout());
        Object[] dynamicParamMapKey = null;
        dynamicParamMapKey = parammap.keySet().toArray();
        
        JScrollPane srpReportParameter = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        srpReportParameter.setMinimumSize(new Dimension(300, 225));
        
        // Panel holding one label/input row per parameter
        JPanel jPanelParam = new JPanel(new GridBagLayout());
        jPanelParam.setBorder(new LineBorder(Color.LIGHT_GRAY, 0));
        
        // Parameter List
        JLabel[] lblParam = new JLabel[dynamicParamMapKey.length];
        JLabel[] lblFormat = new JLabel[dynamicParamMapKey.length];
        //TxtParam with JCheckBox
        TTTextField[] txtParam = new TTTextField[dynamicParamMapKey.length];
        JCheckBox[] chkParam = new JCheckBox[dynamicParamMapKey.length];
        CDateField[] cDatefield = new CDateField[dynamicParamMapKey.length];
        int dynamicParamMapKeyCount = dynamicParamMapKey.length;
        
        int intCount = 0;
        for (int i = 0; i < dynamicParamMapKeyCount; i++) {
            // The "reportname" key and nested LinkedHashMap values get no row. The arrays stay
            // indexed by key position, so their slots for skipped keys remain null.
            if (!dynamicParamMapKey[i].toString().equalsIgnoreCase("reportname") && !(parammap.get(dynamicParamMapKey[i].toString()) instanceof LinkedHashMap)) {
                String strOptional = "";
                String strFormat = "";
                String strText = "";
                boolean blnDate = false;
                if (parammap.get(dynamicParamMapKey[i].toString()) instanceof ParameterBean) {
                    ParameterBean paramBean = (ParameterBean) parammap.get(dynamicParamMapKey[i].toString());
                    
                    // DATE and TIMESTAMP parameters get a date picker. Every other type gets a
                    // text field.
                    if (paramBean.getDataType() ==  Types.DATE || paramBean.getDataType() ==  Types.TIMESTAMP) {
                        blnDate = true;
                        cDatefield[i] = new CDateField();
                    } else {
                        txtParam[i] = new TTTextField();
                        
                    }
                    // A preset value disables the text field, so the user cannot change it.
                    if (paramBean.getParamValue() != null && paramBean.getParamValue().length() > 0) {
                        strText = paramBean.getParamValue();
                        if (!blnDate) {
                            txtParam[i].setEnabled(false);
                        }
                        
                    }
                    paramBean.setParamName(dynamicParamMapKey[i].toString());
                    
                    // A null type or "M" marks the parameter as mandatory with a trailing "*".
                    if (paramBean.getParamType() == null || paramBean.getParamType().equals("M")) {
                        strOptional = "*";
                    }
                    if (paramBean.getParamFormat() != null && paramBean.getParamFormat().length() > 0) {
                        strFormat = paramBean.getParamFormat();
                    }
                } else {
                    blnDate = false;
                }
                lblParam[i] = new JLabel();
                String lblCaption = dynamicParamMapKey[i].toString();
                // Underscores become spaces, and only the text after the last dot is kept. For
                // example, "emp.start_date" becomes "start date". A dot in position 0 is left in
                // place.
                lblCaption = lblCaption.replaceAll("_", " ");
                if (lblCaption.indexOf(".") > 0) {
                    lblCaption = lblCaption.substring(lblCaption.lastIndexOf(".") + 1, lblCaption.length());
                }
                lblParam[i].setText(lblCaption + " " + strOptional);
                // The label and input names are a 4-character prefix plus the map key. The OK
                // handler recovers the key with substring(4), so both prefixes must stay 4
                // characters long.
                lblParam[i].setName("lbl_" + dynamicParamMapKey[i].toString());
                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                // Each row uses the key's index plus one. Rows left empty by skipped keys take no
                // height in GridBagLayout.
                gridBagConstraints.gridy = i + 1;
                gridBagConstraints.insets = new Insets(4, 3, 4, 3);
                gridBagConstraints.anchor = GridBagConstraints.EAST;
                jPanelParam.add(lblParam[i], gridBagConstraints);
                
                if (!blnDate) {
                    txtParam[i].setText(strText);
                    txtParam[i].setName("txt_" + dynamicParamMapKey[i].toString());
                    txtParam[i].setMinimumSize(new Dimension(100, 21));
                    txtParam[i].setPreferredSize(new Dimension(100, 21));
                } else {
                    cDatefield[i].setToolTipText("Please choose the date using this control.");
                    cDatefield[i].setName("txt_" + dynamicParamMapKey[i].toString());
                    cDatefield[i].setMinimumSize(new Dimension(100, 21));
                    cDatefield[i].setPreferredSize(new Dimension(100, 21));
                }
                
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = i + 1;
                gridBagConstraints.insets = new Insets(4, 3, 4, 3);
                
                if (!blnDate) {
                    jPanelParam.add(txtParam[i], gridBagConstraints);
                } else {
                    jPanelParam.add(cDatefield[i], gridBagConstraints);
                }
            }
            intCount = i;
        }
        
        srpReportParameter.setViewportView(jPanelParam);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // The scroll pane must be the content pane's first component, with the parameter panel as
        // its view. The OK handler finds the inputs by reading getComponent(0) and then
        // components[0].
        jDlgParam.getContentPane().add(srpReportParameter, gridBagConstraints);
        JPanel buttonPanel = new JPanel();
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("CANCEL");
        JLabel gaplbl = new JLabel();
        gaplbl.setText("    ");
        
        buttonPanel.setLayout(new GridBagLayout());
        buttonPanel.add(okButton);
        buttonPanel.add(gaplbl);
        buttonPanel.add(cancelButton);
        buttonPanel.setMinimumSize(new Dimension(200, 50));
        buttonPanel.setAlignmentX(0.5f);
        buttonPanel.setAlignmentY(0.5f);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        jDlgParam.getContentPane().add(buttonPanel, gridBagConstraints);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jDlgParam.dispose();
                jDlgParam.setTitle("C");
            }
        });
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                Component comps = jDlgParam.getContentPane().getComponent(0);
                if (comps instanceof JScrollPane) {
                    JScrollPane srPane = (JScrollPane) comps;
                    Component[] components = srPane.getViewport().getComponents();
                    if (components[0] instanceof JPanel) {
                        JPanel panel = (JPanel) components[0];
                        for (int j = 0; j < panel.getComponentCount(); j++) {
                            Component comp = panel.getComponent(j);
                            // Only inputs named "txt..." are read, so labels are skipped.
                            if (comp.getName() != null && comp.getName().startsWith("txt")) {
                                ParameterBean paramBean = (ParameterBean) parammap.get(comp.getName().substring(4, comp.getName().length()));
                                if (paramBean != null) {
                                    // Rows-to-fetch rules. Empty gives 1000. "ALL" gives 10000.
                                    // Non-numeric text is rewritten to "ALL" and gives 10000. Any
                                    // other integer is used as typed. The bean always ends up
                                    // holding the number, never "ALL".
                                    if (comp.getName().equals("txt_" + Constants.NUM_OF_ROWS_TO_FETCH)) {
                                        String strValue = ((JTextField) comp).getText();
                                            // empty means 1000 rows; ALL or a non-numeric value means 10000 rows
                                            if(strValue.length()==0)
                                            {
                                              paramBean.setParamValue("1000");
                                              no_of_rows_per_page=1000;
                                            }else
                                            { 
                                              if(strValue.equalsIgnoreCase("ALL"))
                                              {
                                               no_of_rows_per_page = 10000;
                                              }
                                              else{
                                                    boolean blnNumFormat=true;
                                                try
                                                {
                                                  no_of_rows_per_page = Integer.parseInt((((JTextField) comp).getText()));
                                                 }catch (Exception ex){
                                                     blnNumFormat=false;
                                                 }
                                                if(blnNumFormat==false)
                                                {
                                                  ((JTextField) comp).setText("ALL");
                                                  no_of_rows_per_page = 10000;
                                                }
                                               }  
                                              paramBean.setParamValue(String.valueOf(no_of_rows_per_page));
                                            } 
                                        // Putting back under the same key keeps the
                                        // LinkedHashMap's insertion order.
                                        parammap.put(comp.getName().substring(4, comp.getName().length()), paramBean);
                                    }else {
                                        String strCompName = comp.getName().substring(4, comp.getName().length());
                                        String strCompValue = "";
                                        // The cast depends on the data type matching the widget
                                        // chosen when the row was built.
                                        if (paramBean.getDataType() ==  Types.DATE || paramBean.getDataType() ==  Types.TIMESTAMP) {
                                            strCompValue = ((CDateField) comp).getDateValue();
                                        } else {
                                            strCompValue = ((JTextField) comp).getText();
                                        }
                                        paramBean.setParamValue(strCompValue);
                                        paramBean.setParamName(strCompName);
                                        parammap.put(strCompName, paramBean);
                                    }
                                } else {
                                    // An input whose key has no bean gets a new mandatory bean
                                    // holding its text.
                                    ParameterBean parambean = new ParameterBean();
                                    parambean.setParamName(comp.getName().substring(4, comp.getName().length()));
                                    parambean.setParamType("M");
                                    parambean.setParamValue(((JTextField) comp).getText());
                                    parammap.put(comp.getName().substring(4, comp.getName().length()), parambean);
                                }
                            }
                        }
                        // If no rows-to-fetch input was present, no_of_rows_per_page keeps its
                        // value from the previous use.
                        intRowValue = no_of_rows_per_page;
                        jTxtNoOfRows.setText(String.valueOf(intRowValue));
                    }
                }
                if (comps.getName() != null && comps.getName().startsWith("lbl")) {
                    ParameterBean paramBean = (ParameterBean) parammap.get(comps.getName().substring(4, comps.getName().length()));
                    paramBean.setParamValue(((JTextField) comps).getText());
                    parammap.put(comps.getName().substring(4, comps.getName().length()), paramBean);
                    ((JTextField) comps).setText("");
                    
                }
                // On failed validation, every error message is shown one per line and the dialog
                // stays open for correction. On success, the map is stored and the dialog is
                // hidden.
                if (getParamValidation() != null) {
                    if (paramValidation.validateField(parammap) == false) {
                        
                        LinkedHashMap errorMap = paramValidation.getErrorMap();
                        StringBuffer errorMsg = new StringBuffer();
                        errorMap.entrySet().toArray();
                        Object[] values = errorMap.values().toArray();
                        for (int i = 0; i < errorMap.size(); i++) {
                            errorMsg.append((String) values[i] + "\n");
                        }
                        JOptionPane.showMessageDialog(null, errorMsg.toString());
                    } else {
                        paramLinkedHashMap = parammap;
                        repInfo.setParamlist(parammap);
                        // Hiding the dialog ends the modal show() in getParamValues. That call
                        // returns only after this handler finishes, so isOkClicked set below is
                        // already true when it is read.
                        jDlgParam.setVisible(false);
                        Cursor curWait = new Cursor(Cursor.WAIT_CURSOR);
                        setCursor(curWait);
                        jpgrLoading.setIndeterminate(true);
                        if (showTable) {
                            startServerReport(repInfo);
                        }
                        isOkClicked = true;
                    }
                }
            }
        });
        System.out.println("Title " + jDlgParam.getTitle());
        jDlgParam.show();
        // Read after the modal show() returns, so it reflects how the dialog was closed.
        blnOk = isOkClicked;
        jpgrLoading.setIndeterminate(false);
        jLabel1.setText("Enter parameter values.. Select Optional/Manual Check box if needed");
        System.out.println("isokclicked " + blnOk);
        return blnOk;
    }
    
    
    /**
     * Looks for configName plus "Elements.xml" and configName plus "Rules.xml". Returns false only
     * when both files are missing.
     */
    public boolean RulesElementsExists()
    {
        String strElementsFile = "";
        String strRulesFile = "";
        String strConfigName=configName;
        boolean bolExists=true;
        strElementsFile = strConfigName + "Elements.xml";
        strRulesFile = strConfigName + "Rules.xml";        
        ReadElements RE = new ReadElements(strElementsFile);
        boolean bolElementsExists=RE.ElementsFileExists(strElementsFile);    
        ReadRules RR = new ReadRules(strRulesFile);
        boolean bolRulesExists=RR.RulesFileExists(strRulesFile);        
       
        if (bolRulesExists==false && bolElementsExists==false){bolExists=false;}
        return bolExists;
    }
    
    
    /**
     * Server reports pass the parameters to readXMLFiles. Client reports run the rules here and
     * fill the preview. Any exception is printed and the method simply returns.
     */
    public void startServerReport(ReportInfo report) {
        try {
            strCursorOp = "";
            if (!isDesignReport) {
                previewDialog.setTitle("Data Preview - Retrieving please wait ....");
                previewDialog.setSize(screensize.width - 200, screensize.height - 200);
                previewDialog.setLocation(screensize.width / 6, screensize.height / 6);
                
                previewDialog.setVisible(true);
                jLabel1.setText("Ready ");
                lblPreviewStatusTxt.setText("Loaded Report Data...");
                jLabel1.setText("Getting Report Data from Server. Please wait..");
            }
            Map map = report.getLinkedParamlist();
            // Server reports load their configuration XML from the server; client reports run the rules locally
            if (isServer) {
                if (!isDesignReport) {
                    previewDialog.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                }
                lblPreviewStatusTxt.setText("Loading Configuration XML Files from Server.. please wait..");
                
                map.put("ClientContext", ClientContext.getInstance());
                
                readXMLFiles("ReadXML", configName, map);
                
            } else {
                DefaultTableModel model = new DefaultTableModel();
                RulesExecutor re = new RulesExecutor();
                // The parameters are copied into a new map, so the entries added below do not go
                // into the report's own map. They replace any same-named keys copied from it.
                Map parameters = new LinkedHashMap();
                parameters.putAll(map);
                ParameterBean paramBean = new ParameterBean();
                paramBean.setParamName("reportname");               
                paramBean.setParamValue(configName);               
                parameters.put("reportname", paramBean);
                paramBean = new ParameterBean();
                paramBean.setParamName("role");
                paramBean.setParamValue("ROL01");
                parameters.put("role", paramBean);
                paramBean = new ParameterBean();
                paramBean.setParamName("group");
                paramBean.setParamValue("GRP00001");
                parameters.put("group", paramBean);
                paramBean = new ParameterBean();
                paramBean.setParamName("user");
                paramBean.setParamValue("sysadmin");
                parameters.put("user", paramBean);
                // Without a preset server config, one is read from the template folder as
                // configName plus "_ServerConfig". An object of another type fails the cast and
                // ends in the catch below.
                if (iieServerConfig == null) {
                    String clientTemplatePath = Constants.REPORT_TEMPLATE ;
                    ReportInfo reportServerInfo = new ReportInfo();
                    LinkedHashMap dynamicParamMap = null;
                    System.out.println("Client template :" + clientTemplatePath+"\\"+configName+"_ServerConfig");
                    Object obj = (Object) RnWReportTemplate.read(clientTemplatePath+"\\"+configName+"_ServerConfig");
                    System.out.println("Client template read successfully..");
                    ClientContext.getInstance().setIIEserverConfig((IIEServerConfig) obj);
                } else {
                    ClientContext.getInstance().setIIEserverConfig(iieServerConfig);
                }
                parameters.put("ClientContext", ClientContext.getInstance());
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                String strQryOutput = re.getReportData(parameters, false);
                // A non-numeric total throws NumberFormatException, which ends in the catch below.
                intTotNumRows = Integer.parseInt(re.getStrTotRows());
                
                if (!isDesignReport) {
                    // The query output holds its rows separated by "%%".
                    String[] rowArr = strQryOutput.split("%%");
                    jLabel1.setText("Loading data into Preview window...");
                    // With zero rows the preview is closed and a "No data Found." message is
                    // shown.
                    if (intTotNumRows > 0) {
                        RunPreview runpreview = new RunPreview(rowArr, model);
                        runpreview.start();
                        IIETable_2 = new IIETable();
                        tblScrollPane.setViewportView(IIETable_2);
                        
                        previewDialog.setTitle("Data Preview ");
                    } else {
                        previewDialog.dispose();
                        JOptionPane.showMessageDialog(null, "No data Found.", "Result", JOptionPane.INFORMATION_MESSAGE);
                    }
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } else {
                    // Design mode skips the preview and passes the raw output on.
                    localDesignReport(strQryOutput);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    
    /**
     * All six aggregate menu items share the same toggle.
     */
    private void mnuItemCountActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    private void mnuItemMaxActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    private void mnuItemMinActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    private void muItemRoundActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    private void mnuItemAverageActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    private void mnuItemSumActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }
    
    // Toggles the menu item's aggregate function (label text before "(") on the selected input
    private void setAggregateFunction(ActionEvent evt) {
        ParameterBean selectedVal = (ParameterBean) listInputs.getSelectedValue();
        JMenuItem mnu = (JMenuItem) evt.getSource();
        functionName = mnu.getLabel();
        functionName = functionName.substring(0, functionName.indexOf("("));
        ArrayList arrListAggr = new ArrayList();
        if (selectedVal.getAggregateFunc() != null) {
            arrListAggr = selectedVal.getAggregateFunc();
        }
        // Choosing the same function a second time removes it.
        if (arrListAggr.contains(functionName)) {
            arrListAggr.remove(functionName);
        } else {
                    arrListAggr.add(functionName);
        }
        selectedVal.setAggregateFunc(arrListAggr);
        ((DefaultListModel) listInputs.getModel()).setElementAt(selectedVal, listInputs.getSelectedIndex());
        functionName = "";
    }
    
    private IIEServerConfig iieServerConfig;
    private String functionName = "";
    private JDialog previewDialog;
    private JScrollPane tblScrollPane;
    private String strCursorOp = "";
    private int intRowValue = 0;
    private int intTotNumRows;
    
    private JProgressBar jpgrLoading;
    
    private JLabel jLabel1;
    private JLabel lblPreviewStatusTxt;
    
    private JTextField jTxtNoOfRows;
    
    private JList listInputs;
}

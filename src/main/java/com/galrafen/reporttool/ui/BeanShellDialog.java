/*
 * Runs a modal dialog for writing a BeanShell expression for one report element and handing it
 * back to the caller. The right side shows a tree of the available columns, grouped under Default,
 * Functions, Conditions and ReportParameters. Double-clicking a leaf inserts a marked reference at
 * the caret, wrapped in a parse call for numeric types. Check Syntax swaps column references for
 * sample literals and evaluates the text with a fresh bsh Interpreter. Accept writes the text and
 * the chosen return type into the element passed in, sets returnVal to true and disposes the
 * dialog. Exit, or No when closing the window, sets returnVal to false and leaves the element as
 * it was.
 */
package com.galrafen.reporttool.ui;

import bsh.Interpreter;

import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.util.MyTreeRenderer;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class BeanShellDialog extends javax.swing.JDialog{

    /**
     * Labels for the root and the four group nodes. The double-click handler compares a leaf's
     * parent label with REPORT_PARAMETER_COLUMN to choose parameter syntax, so the tree and the
     * handler stay in step through this one constant.
     */
    final String COLUMN_ROOT="Columns Repository";
    final String DEFAULT_COLUMNS="Default";
    final String CONDITION_COLUMN="Conditions";
    final String FUNCTION_COLUMN="Functions";
    final String REPORT_PARAMETER_COLUMN="ReportParameters";
    
    /**
     * Message texts looked up by the keys ERROR12 to ERROR16. If loading fails, the object stays
     * empty and every lookup returns null.
     */
    private Properties errorProperty;

    /**
     * Script text handed back to the caller. It is set by Accept, by a Save with non-blank text,
     * and from tempscript by cancelScript; it stays null until one of those runs.
     */
    private String beanScriptArea;
    /**
     * One of "Date", "Number" or "String". It is set from the radio buttons only in acceptScript
     * and read by setElementProperties.
     */
    private String beanScriptDataType;
    /**
     * True after Accept or a Save with non-blank text, false after cancelScript. It is also
     * reachable through isReturnVal and setReturnVal.
     */
    public boolean returnVal;
    private ElementBean element ;
    private DesignReportTemplate design;
    /**
     * cancelScript copies this into beanScriptArea.
     */
    private String tempscript;
    /**
     * One chooser instance serves both Open and Save, so both dialogs share its current directory
     * while this dialog is open.
     */
    private JFileChooser jfc ;
    /**
     * dataFieldsMap maps a column name to its type text, compared with "String" and "Number".
     * paramsMap maps a parameter name to its java.sql.Types code, stored as text and read with
     * Integer.parseInt. Key order sets the order of leaves in the tree.
     */
    LinkedHashMap dataFieldsMap, paramsMap;
    private Frame parent;
    
    
    /**
     * Builds no column tree and edits a blank element of its own, with the message texts loaded.
     * The caller must call show().
     */
    public BeanShellDialog(Frame parent,boolean modal){
        super(parent,modal);
        initComponents();
        jfc = new JFileChooser();
        txtBeanArea.setRows(500);
        txtBeanArea.setColumns(450);
        this.setSize(600, 500);
        // Check Syntax reads the field map, and closing the window reads the message texts and
        // on Yes writes to the element.
        dataFieldsMap = new LinkedHashMap();
        element = new ElementBean();
        errorProperty = new Properties();
        try (java.io.InputStream in = getClass().getResourceAsStream("/Properties/ErrorProperties.properties")) {
            errorProperty.load(in);
        } catch (Exception e) {
            System.out.println("Error While Loading Properties in Bean Shell Dialog");
        }
    }

    /**
     * Edits the caller's element through the maps and element it is given; none of them is copied,
     * so Accept changes the caller's object directly. The constructor fills the tree, loads the
     * element's script and type, and then shows itself.
     */
    public BeanShellDialog(Frame parent,boolean modal,LinkedHashMap dataMap,LinkedHashMap params,ElementBean element){
        super(parent,modal);
        initComponents();
        jfc = new JFileChooser();
        
        dataFieldsMap = dataMap;
        paramsMap = params;
        this.element = element;
        txtBeanArea.setRows(500);
        txtBeanArea.setColumns(450);
        
        System.out.println("Data"+dataMap);
        // Builds the tree from the map keys; both maps must be non-null here, because keySet is
        // called on each.
        setColumnNameTree(dataMap,params);
        
        // initComponents leaves the editor and the radio buttons disabled; they are enabled here
        // because an existing script is being edited.
        this.txtBeanArea.setEnabled(true);
        this.rdoDataType_Date.setEnabled(true);
        this.rdoDataType_Number.setEnabled(true);
        this.rdoDataType_String.setEnabled(true);
        this.txtBeanArea.setText(element.getBeanScript());
                // getDataType() must not return null, since equals is called on it. Any text other
                // than "Date" or "Number" selects String.
                if(element.getDataType().equals("Date")){
                    rdoDataType_Date.setSelected(true);
                }else if(element.getDataType().equals("Number")){
                    rdoDataType_Number.setSelected(true);
                }else{
                    rdoDataType_String.setSelected(true);
                }
        // A failed load only prints a line, so the dialog still opens, with no message texts.
        try{  
         errorProperty = new Properties();  
         java.io.InputStream in = getClass().getResourceAsStream("/Properties/ErrorProperties.properties");
         try{
             errorProperty.load(in);  
         }finally{
             if(in != null) in.close();
         }
        }catch(Exception e){
        System.out.println("Error While Loading Properties in Bean Shell Dialog");
        }
        this.setLocation(300, 200);
        this.setSize(600, 500);
        // initComponents forces the dialog to be modal, so show() blocks here, and the constructor
        // returns only after the dialog is closed; the caller then reads the element or returnVal.
        this.show();
    }

    
    /**
     * Relies on acceptScript having set beanScriptArea and beanScriptDataType first, because a
     * null type would make the equals calls below throw. The error text is set to "No Errors"
     * without evaluating the script.
     */
    private void setElementProperties(){
        element.setBeanScript(getBeanScriptArea());
        element.setDataType(getBeanScriptDataType());
        element.setBeanScriptShowErrors("No Errors");

        // 3 = date, 2 = number, 1 = string
        if(getBeanScriptDataType().equals("Date")){
            element.setBeanShellDataType(3);
        }else if(getBeanScriptDataType().equals("Number")){
            element.setBeanShellDataType(2);
        }else{
            element.setBeanShellDataType(1);
        }

    }
     /**
      * Passes on only the keys; the values are read later by the double-click handler and by Check
      * Syntax, through the fields.
      */
     private void setColumnNameTree(LinkedHashMap dataFieldsMap, LinkedHashMap paramsMap){
        List dataFields = new ArrayList(dataFieldsMap.keySet());
        List params = new ArrayList(paramsMap.keySet());
        
        setColumnNameTree(dataFields,params);
    }
    
    /**
     * Each node gets an id from the running index: the root is 0, the groups are 1 to 4, then data
     * fields follow in list order and parameters after them. For example, two data fields and one
     * parameter get ids 5, 6 and 7.
     */
    private void setColumnNameTree(List datafields,List params){
        final DnDJTree columnNameTree;
        System.out.println("Parame"+params.size());
        long index =0;
        HierarchyNode root =new HierarchyNode(new ReportInfo(index++,COLUMN_ROOT,false));

        HierarchyNode child1 = new HierarchyNode(new ReportInfo(index++,DEFAULT_COLUMNS,false));//this is Default node
        HierarchyNode child2 = new HierarchyNode(new ReportInfo(index++,FUNCTION_COLUMN,false));//Functions 
        HierarchyNode child3 = new HierarchyNode(new ReportInfo(index++,CONDITION_COLUMN,false));//Conditions
        HierarchyNode child4 = new HierarchyNode(new ReportInfo(index++,REPORT_PARAMETER_COLUMN,false));//Parameters
        
        

        root.add(child1);
        root.add(child2);
        root.add(child3);
        root.add(child4);

        HierarchyNode subChild;
        String columnName;
        // The tree is built over the root before any leaves are added, so the updateUI calls at
        // the end are what make the added leaves appear.
        columnNameTree = new DnDJTree(root);
        // double-click on a leaf inserts the column reference at the caret
        columnNameTree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // The lookup goes through the tree's selection, which the first click of a
                // double-click sets.
                HierarchyNode node = columnNameTree.getSelectedNode();
                if(e.getClickCount() == 2&& node!= null && node.isLeaf()) {
                    // The caret position is read before the text is rebuilt, because setText below
                    // replaces the whole content.
                    int caretPosition = txtBeanArea.getCaretPosition();

                        HierarchyNode parent = (HierarchyNode) node.getParent();
                            ((ReportInfo) node.getUserObject()).getElement();
                            String parentName = parent.getUserObject().toString();
                            String nodeName = node.getUserObject().toString();
                            String suffix=" )";
                            StringBuffer sb = new StringBuffer();
                            int type =-1;
                            String selColumn;
                            // Parameters are written as &_name_& and columns as &name&. An INTEGER
                            // parameter is wrapped in Integer.parseInt, DOUBLE, NUMERIC or REAL in
                            // Double.parseDouble, FLOAT in Float.parseFloat, and any other type is
                            // inserted bare. For example, a parameter "year" of type INTEGER
                            // inserts "Integer.parseInt( &_year_& )".
                            if(parentName.equals(REPORT_PARAMETER_COLUMN)){
                                // The map value must be the parameter's java.sql.Types code as
                                // digits, or parseInt throws.
                                type = Integer.parseInt(paramsMap.get(nodeName).toString());
                                selColumn = "&_"+nodeName+"_&";
                                
                                if(type== Types.INTEGER){
                                    sb.append("Integer.parseInt( ")
                                                    .append(selColumn).append(suffix);    
                                }else if(type==Types.DOUBLE || type== Types.NUMERIC || type == Types.REAL){
                                    sb.append("Double.parseDouble( ")
                                                    .append(selColumn).append(suffix);    
                                }else if(type == Types.FLOAT ){
                                    sb.append("Float.parseFloat( ")
                                                    .append(selColumn).append(suffix);
                                }else{
                                    sb.append(selColumn);
                                }
                            }else{
                                // Leaves under Default, Functions and Conditions all come here,
                                // because only the parameter group is told apart; their names are
                                // dataFieldsMap keys. A "Number" column, such as AMT, becomes
                                // "Double.parseDouble( &AMT& )", and any other type is inserted
                                // bare.
                                String dataType = dataFieldsMap.get(nodeName).toString();
                                selColumn = "&"+nodeName+"&";
                                
                                if(dataType.equals("Number")){
                                    sb.append("Double.parseDouble( ")
                                                    .append(selColumn).append(suffix);
                                }else{
                                    sb.append(selColumn);
                                }
                            }
                            // A space is added on each side of the insertion, and the caret moves
                            // past the inserted text plus both spaces. For example, text "a+b"
                            // with the caret at 2 and the insertion "&A&" becomes "a+ &A& b", with
                            // the caret at 7, just before b.
                            String beforeCaret = txtBeanArea.getText().substring(0,caretPosition)+" ";
                            String afterCaret = " "+txtBeanArea.getText().substring(caretPosition, txtBeanArea.getText().length());
                            txtBeanArea.setText(beforeCaret+sb.toString()+afterCaret);
                            // The editor is enabled here as well, so a double-click works even
                            // while it is still disabled.
                            txtBeanArea.setEnabled(true);
                            txtBeanArea.requestFocus();
                            txtBeanArea.setCaretPosition(caretPosition+sb.toString().length()+2);
                }
            }
        });
        
        MyTreeRenderer mtr = new MyTreeRenderer();
        columnNameTree.setCellRenderer(mtr);
        columnNameTree.setOpaque(true);
        this.srpColumnNameTree.setViewportView(columnNameTree);
        //add datafields
        int size = datafields.size();
        for(int i=0;i<size;i++){
            columnName = datafields.get(i).toString();
            subChild = new HierarchyNode(new ReportInfo(index++,columnName,true));
            // Names are tested in this order: a name containing "_FUNCTION" goes under Functions,
            // otherwise one containing "Condition_Expression" goes under Conditions, and
            // everything else goes under Default. A name that matches both goes under Functions.
            if(columnName.indexOf("_FUNCTION")!=-1){
                child2.add(subChild);
            }else if(columnName.indexOf("Condition_Expression")!=-1){
                child3.add(subChild);
            }else{
                child1.add(subChild);
            }
        }
        //Parameters
        if(params != null){
            System.out.println("Not Null Params");
            size = params.size();
            
            for(int i=0;i<size;i++){
                columnName = params.get(i).toString();
                
                subChild = new HierarchyNode(new ReportInfo(index++,columnName,true));
                child4.add(subChild);
            }
        }else{
            System.out.println("null ParamsMap");
        }
        
        // The leaves were added to the nodes after the tree was created, so the tree and its
        // scroll pane are refreshed to show them.
        columnNameTree.updateUI();
        this.srpColumnNameTree.updateUI();
    }    
    /**
     * The type and the text must be stored before setElementProperties reads them through the
     * getters. dispose() then closes the dialog and lets the blocked show() call return.
     */
    private void acceptScript(){
        if(rdoDataType_Date.isSelected()){
            setBeanScriptDataType("Date");
        }else if(rdoDataType_Number.isSelected()){
            setBeanScriptDataType("Number");
        }else{
            setBeanScriptDataType("String");
        }
        returnVal=true;
        beanScriptArea = txtBeanArea.getText();
        setElementProperties();
        jfc=null;
        dispose();
    }
    
    /**
     * The element is left unchanged; only beanScriptArea and returnVal are set before the dialog
     * closes.
     */
    private void cancelScript(){
        beanScriptArea=tempscript;
        returnVal=false;
        jfc=null;
        dispose();
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        rdoDataType = new javax.swing.ButtonGroup();
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtBeanArea = new javax.swing.JTextArea();
        jPanel4 = new javax.swing.JPanel();
        btnNew = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();
        btnSave = new javax.swing.JButton();
        btnAccept = new javax.swing.JButton();
        btnOpen = new javax.swing.JButton();
        btnTest = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        srpColumnNameTree = new javax.swing.JScrollPane();
        jPanel3 = new javax.swing.JPanel();
        rdoDataType_String = new javax.swing.JRadioButton();
        rdoDataType_Date = new javax.swing.JRadioButton();
        rdoDataType_Number = new javax.swing.JRadioButton();

        setTitle("EXPRESSION BUILDER");
        // Clicking the title-bar close button does nothing by itself; only formWindowClosing acts
        // on it, which lets the dialog stay open when the user picks Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // This makes the dialog modal whatever flag the constructor received, so show() always
        // blocks until dispose.
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The divider starts at 420 pixels, and a resize weight of 1.0 gives all extra width to
        // the left side, the editor.
        jSplitPane1.setDividerLocation(420);
        jSplitPane1.setResizeWeight(1.0);
        jSplitPane1.setMinimumSize(new java.awt.Dimension(400, 475));
        jSplitPane1.setPreferredSize(new java.awt.Dimension(600, 475));
        jPanel2.setLayout(new java.awt.BorderLayout());

        jPanel2.setBorder(new javax.swing.border.EtchedBorder());
        jPanel2.setMinimumSize(new java.awt.Dimension(400, 550));
        jPanel2.setPreferredSize(new java.awt.Dimension(550, 550));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(400, 400));
        jScrollPane1.setMinimumSize(new java.awt.Dimension(300, 400));
        jScrollPane1.setAutoscrolls(true);
        txtBeanArea.setLineWrap(true);
        txtBeanArea.setPreferredSize(new java.awt.Dimension(450, 450));
        txtBeanArea.setMinimumSize(new java.awt.Dimension(450, 450));
        txtBeanArea.setRequestFocusEnabled(false);
        txtBeanArea.setMargin(new java.awt.Insets(10, 10, 10, 10));
        // The editor starts disabled; New, Open, a tree double-click or the full constructor
        // enable it.
        txtBeanArea.setEnabled(false);
        txtBeanArea.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtBeanAreaFocusGained(evt);
            }
        });
        // Any key press in the editor enables Save.
        txtBeanArea.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBeanAreaKeyPressed(evt);
            }
        });

        jScrollPane1.setViewportView(txtBeanArea);

        jPanel2.add(jScrollPane1, java.awt.BorderLayout.NORTH);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        jPanel4.setPreferredSize(new java.awt.Dimension(550, 150));
        jPanel4.setMinimumSize(new java.awt.Dimension(300, 150));
        btnNew.setText("New");
        btnNew.setIconTextGap(0);
        btnNew.setPreferredSize(new java.awt.Dimension(60, 25));
        btnNew.setMaximumSize(new java.awt.Dimension(40, 25));
        btnNew.setMargin(new java.awt.Insets(2, 2, 2, 2));
        btnNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });

        // Buttons sit on row 0 in the order New (0), Open (1), Save (2), Accept (3) and Exit (4);
        // Check Syntax sits on row 1, below Save.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints1.insets = new java.awt.Insets(0, 4, 0, 0);
        jPanel4.add(btnNew, gridBagConstraints1);

        btnCancel.setText("Exit");
        btnCancel.setIconTextGap(0);
        btnCancel.setPreferredSize(new java.awt.Dimension(60, 25));
        btnCancel.setMaximumSize(new java.awt.Dimension(59, 25));
        btnCancel.setMinimumSize(new java.awt.Dimension(59, 25));
        btnCancel.setMargin(new java.awt.Insets(2, 2, 2, 2));
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints1.insets = new java.awt.Insets(0, 4, 0, 0);
        jPanel4.add(btnCancel, gridBagConstraints1);

        btnSave.setText("Save");
        btnSave.setIconTextGap(0);
        btnSave.setPreferredSize(new java.awt.Dimension(60, 25));
        btnSave.setMargin(new java.awt.Insets(2, 2, 2, 2));
        // Save starts disabled and is enabled by the first key press in the editor.
        btnSave.setEnabled(false);
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints1.insets = new java.awt.Insets(0, 4, 0, 0);
        jPanel4.add(btnSave, gridBagConstraints1);

        btnAccept.setText("Accept");
        btnAccept.setIconTextGap(0);
        btnAccept.setPreferredSize(new java.awt.Dimension(60, 25));
        btnAccept.setMargin(new java.awt.Insets(2, 2, 2, 2));
        btnAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAcceptActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints1.insets = new java.awt.Insets(0, 4, 0, 0);
        jPanel4.add(btnAccept, gridBagConstraints1);

        btnOpen.setText("Open");
        btnOpen.setIconTextGap(0);
        btnOpen.setPreferredSize(new java.awt.Dimension(60, 25));
        btnOpen.setRequestFocusEnabled(false);
        btnOpen.setMargin(new java.awt.Insets(2, 2, 2, 2));
        btnOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOpenActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints1.insets = new java.awt.Insets(0, 4, 0, 0);
        jPanel4.add(btnOpen, gridBagConstraints1);

        btnTest.setText("Check Syntax");
        btnTest.setIconTextGap(0);
        btnTest.setPreferredSize(new java.awt.Dimension(80, 25));
        btnTest.setMaximumSize(new java.awt.Dimension(40, 25));
        btnTest.setMargin(new java.awt.Insets(2, 2, 2, 2));
        btnTest.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnTestActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints1.insets = new java.awt.Insets(5, 4, 5, 0);
        jPanel4.add(btnTest, gridBagConstraints1);

        jPanel2.add(jPanel4, java.awt.BorderLayout.CENTER);

        jSplitPane1.setLeftComponent(jPanel2);

        jPanel5.setLayout(new java.awt.BorderLayout());

        srpColumnNameTree.setBackground(new java.awt.Color(255, 255, 255));
        srpColumnNameTree.setMinimumSize(new java.awt.Dimension(550, 400));
        srpColumnNameTree.setPreferredSize(new java.awt.Dimension(550, 350));
        jPanel5.add(srpColumnNameTree, java.awt.BorderLayout.NORTH);

        jPanel3.setLayout(new java.awt.GridBagLayout());

        jPanel3.setBorder(new javax.swing.border.TitledBorder("Return Type"));
        jPanel3.setMinimumSize(new java.awt.Dimension(120, 120));
        jPanel3.setPreferredSize(new java.awt.Dimension(120, 120));
        // String is the default return type, and the button group keeps the three choices
        // exclusive.
        rdoDataType_String.setSelected(true);
        rdoDataType_String.setText("String");
        rdoDataType.add(rdoDataType_String);
        rdoDataType_String.setEnabled(false);
        rdoDataType_String.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                rdoDataType_StringFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                rdoDataType_StringFocusLost(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints2.insets = new java.awt.Insets(2, 0, 0, 0);
        jPanel3.add(rdoDataType_String, gridBagConstraints2);

        rdoDataType_Date.setText("Date");
        rdoDataType.add(rdoDataType_Date);
        rdoDataType_Date.setEnabled(false);
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints2.insets = new java.awt.Insets(2, 0, 0, 0);
        jPanel3.add(rdoDataType_Date, gridBagConstraints2);

        rdoDataType_Number.setText("Number");
        rdoDataType.add(rdoDataType_Number);
        rdoDataType_Number.setEnabled(false);
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints2.insets = new java.awt.Insets(2, 0, 0, 0);
        jPanel3.add(rdoDataType_Number, gridBagConstraints2);

        jPanel5.add(jPanel3, java.awt.BorderLayout.SOUTH);

        jSplitPane1.setRightComponent(jPanel5);

        getContentPane().add(jSplitPane1, java.awt.BorderLayout.NORTH);

        pack();
    }

    final void txtBeanAreaFocusGained(FocusEvent evt) {
    }

    /**
     * Works on a copy of the text, so the editor is never changed. Only keys of dataFieldsMap are
     * looked up. A name containing "_TextFormatExpression" becomes "1/1" in quotes, a String
     * column becomes "Sample" in quotes, a Number column becomes "100" in quotes with spaces
     * around it, and other types are left as they are. For example, "Double.parseDouble( &AMT& )"
     * with AMT a Number column evaluates as Double.parseDouble of the text "100".
     */
    private void btnTestActionPerformed(ActionEvent evt) {
        String compare="";
        String duplicate = txtBeanArea.getText();
        String indexStr,sub,type;
        // substitute sample values for the column references before evaluating
        Iterator it = dataFieldsMap.keySet().iterator();
        while(it.hasNext()){
            compare = it.next().toString();
            indexStr = "&"+compare+"&";
            if(duplicate.indexOf(indexStr) != -1){
                type = dataFieldsMap.get(compare).toString();
                if(compare.indexOf("_TextFormatExpression")!=-1){
                    sub = "\"1/1\"";
                    duplicate = duplicate.replaceAll(indexStr, sub);
                }else if(type.equals("String")){
                        sub = "\"Sample\"";
                        duplicate = duplicate.replaceAll(indexStr, sub);
                }else if(type.equals("Number")){ 
                    System.out.println("number");
                    duplicate = duplicate.replaceAll(indexStr, " \"100\" ");
                    System.out.println("dup:"+duplicate);
                }
                
            }
        }
        try{
            System.out.println("Duplicate:"+duplicate);
            // A new interpreter for each check means no variables carry over between checks.
            // ERROR12 is shown on success, and the exception message on any failure.
            Interpreter i = new Interpreter();
            i.eval(duplicate);
            
            JOptionPane.showMessageDialog(null, errorProperty.getProperty("ERROR12"));
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
            
    }

    /**
     * Yes accepts and No cancels, each disposing the dialog. Cancel, or closing the prompt,
     * returns another option, so the dialog stays open.
     */
    final void formWindowClosing(java.awt.event.WindowEvent evt) {
         
            int status = JOptionPane.showConfirmDialog(null,errorProperty.getProperty("ERROR13"), "SAVE CHANGES", JOptionPane.YES_NO_CANCEL_OPTION);
            
            if(status==JOptionPane.YES_OPTION){
                acceptScript();
            }
            else if(status==JOptionPane.NO_OPTION){
                cancelScript();
            }
    }
    
    final void formWindowClosed(java.awt.event.WindowEvent evt) {
    }
    
    
    final void rdoDataType_StringFocusLost(java.awt.event.FocusEvent evt) {
    }
    
    final void rdoDataType_StringFocusGained(java.awt.event.FocusEvent evt) {
    }
    
    private void btnAcceptActionPerformed(ActionEvent evt) {
        acceptScript();
    }
    
    final void txtBeanAreaKeyPressed(java.awt.event.KeyEvent evt) {
        btnSave.setEnabled(true);
    }
    
    /**
     * Enables editing. An empty or blank editor has nothing to lose, so only non-blank text goes
     * through the confirmation in showMessage.
     */
    private void btnNewActionPerformed(ActionEvent evt) {
        txtBeanArea.setEnabled(true);
        rdoDataType_Date.setEnabled(true);
        rdoDataType_Number.setEnabled(true);
        rdoDataType_String.setEnabled(true);
        txtBeanArea.requestFocus();
        if(txtBeanArea.getText().trim().length()==0)
            txtBeanArea.setText("");
        else
            showMessage("New");
        
    }
    
    /**
     * With non-blank text, the user is asked about saving first; otherwise the chooser opens
     * directly.
     */
    private void btnOpenActionPerformed(ActionEvent evt) {
        if(txtBeanArea.getText().trim().length()>0){
            showMessage("Open");
        }
        else {
            showOpen();
        }
    }
    
    /**
     * Asks with ERROR14. For New, Yes saves and then clears, and No clears. For Open, Yes saves
     * and then opens, and No clears and then opens. Cancel does nothing. showSave returns quietly
     * when its chooser is cancelled, and the clear or open still follows.
     */
    private void showMessage(String input){
        int res = JOptionPane.showConfirmDialog(this,errorProperty.getProperty("ERROR14"),"Confirmation", JOptionPane.YES_NO_CANCEL_OPTION);
        if(input.equals("New")){
            if(res==JOptionPane.YES_OPTION){
                showSave();
                this.txtBeanArea.setText("");
            }else if(res==JOptionPane.NO_OPTION){
                this.txtBeanArea.setText("");
            }
        }else if(input.equals("Open")){
            if(res==JOptionPane.YES_OPTION){
                showSave();
                showOpen();
            }else if(res==JOptionPane.NO_OPTION){
                // The text is cleared before the chooser appears, so cancelling the chooser leaves
                // the editor empty.
                this.txtBeanArea.setText("");
                showOpen();
            }
        }
        
    }
    /**
     * Each line read is appended with "\n" to the area, which is cleared once a file is chosen, so
     * the file replaces its content. The file is read in the platform default charset. Read errors are
     * shown in a message box, and any lines already appended stay.
     */
    private void showOpen() {
        // Cancelling the chooser returns here, before the editor is touched.
        int r=jfc.showOpenDialog(this);
        if(r!=JFileChooser.APPROVE_OPTION)
            return;
        this.txtBeanArea.setText("");
        this.txtBeanArea.setEnabled(true);
        rdoDataType_Date.setEnabled(true);
        rdoDataType_Number.setEnabled(true);
        rdoDataType_String.setEnabled(true);
        this.txtBeanArea.requestFocus();
        try{
            File f = new File(jfc.getSelectedFile().getAbsolutePath());
            FileInputStream fis = new FileInputStream(f);
            InputStreamReader isw = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isw);
            String s;
            while((s=br.readLine())!=null) {
                txtBeanArea.setText(txtBeanArea.getText()+s+"\n");
            }
            isw.close();
            fis.close();
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
        
    }
    
    /**
     * Writes the whole editor text to the chosen file, replacing its content (append is false), in
     * the platform default charset. The path is shown before writing and the text after. Any
     * failure shows ERROR15 and prints the stack trace.
     */
    private void showSave() {
        int r=jfc.showSaveDialog(this);
        if(r!=JFileChooser.APPROVE_OPTION)
            return;
        JOptionPane.showMessageDialog(this,jfc.getSelectedFile().getAbsolutePath());
        try{
            File f = new File(jfc.getSelectedFile().getAbsolutePath());
            FileOutputStream fos = new FileOutputStream(f,false);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(txtBeanArea.getText());
            JOptionPane.showMessageDialog(this,txtBeanArea.getText());
            osw.close();
            fos.close();
        }catch(Exception e){
            JOptionPane.showMessageDialog(this,errorProperty.getProperty("ERROR15"));
            e.printStackTrace();
        }
    }
    
    
    private void btnCancelActionPerformed(ActionEvent evt) {
        cancelScript();
    }
    
    /**
     * Blank text shows ERROR16 and saves nothing. Otherwise it saves and records the text with
     * returnVal set to true, even if the chooser was cancelled. The element is not updated, and
     * the dialog stays open.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {
        if(txtBeanArea.getText().trim().equals("")){
            JOptionPane.showMessageDialog(this,errorProperty.getProperty("ERROR16"));
        }else{
            showSave();
            returnVal=true;
            beanScriptArea=txtBeanArea.getText();
        }
    }
    
    
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Uses the short constructor, so the tree is empty and the element is a blank one.
        // The dialog is modal, so show() returns once it is closed; the hidden owner then goes too,
        // so that the process ends.
        BeanShellDialog dialog = new BeanShellDialog(new javax.swing.JFrame(),true);
        dialog.show();
        dialog.getOwner().dispose();
    }
    
    /**
     * Read by the caller after show() returns; the value is null if neither Accept nor Save stored
     * any text.
     */
    public String getBeanScriptArea() {
        return beanScriptArea;
    }

    public void setBeanScriptArea(String beanScriptArea) {
        this.beanScriptArea = beanScriptArea;
    }

    public boolean isReturnVal() {
        return returnVal;
    }

    public void setReturnVal(boolean returnVal) {
        this.returnVal = returnVal;
    }

    /**
     * Null until acceptScript runs.
     */
    public String getBeanScriptDataType() {
        return beanScriptDataType;
    }

    public void setBeanScriptDataType(String beanScriptDataType) {
        this.beanScriptDataType = beanScriptDataType;
    }
    /**
     * All created in initComponents. txtBeanArea is package-visible, while the rest are private.
     */
    private javax.swing.JButton btnAccept;
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnNew;
    private javax.swing.JButton btnOpen;
    private javax.swing.JButton btnSave;
    private javax.swing.JButton btnTest;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.ButtonGroup rdoDataType;
    private javax.swing.JRadioButton rdoDataType_Date;
    private javax.swing.JRadioButton rdoDataType_Number;
    private javax.swing.JRadioButton rdoDataType_String;
    private javax.swing.JScrollPane srpColumnNameTree;
    javax.swing.JTextArea txtBeanArea;
    
}

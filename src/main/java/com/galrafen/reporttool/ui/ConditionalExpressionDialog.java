/*
 * A modal Swing dialog that edits one conditional-visibility rule of an ElementBean: a flag data
 * field, a comparison type, an operator, a value and a display name. The full constructor copies
 * the element's rule into working fields and widgets, sorts the names in the type map into string
 * and numeric pick lists, and then shows the dialog. Set & Exit checks the inputs and writes them
 * back through setElementProperties. Reset & Exit writes default values instead, and Exit or a No
 * on close leaves the element as it was; returnVal reports which of these happened. The type combo
 * decides which of two operator combos in the same grid cell is visible, and which pick list the
 * flag-name button offers.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.reporttool.bean.ElementBean;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Keeps the rule in the flag fields as a working copy. The widgets are read into that copy only by
 * accept, and the element receives it only through setElementProperties.
 */
public class ConditionalExpressionDialog extends JDialog {
    /**
     * List models that setDataModels fills once from the keys of dataFieldsMap; they are the
     * choices handed to DataFieldDialog by the two picker buttons.
     */
    private DefaultListModel stringData;
    private DefaultListModel numericData;
    private DefaultListModel allData;
    /**
     * Maps each data field name to a type object. Only a value whose toString is exactly "Number"
     * counts as numeric. Each value must be non-null, because toString is called on it.
     */
    private LinkedHashMap dataFieldsMap;
    /**
     * Message texts looked up by the keys ERROR13, ERROR17, ERROR18 and ERROR19; if loading fails
     * the set stays empty and each lookup returns null.
     */
    private java.util.Properties errorProperty;
    /**
     * Working copy of the rule, taken from the element in the full constructor and copied back to
     * it only by setElementProperties.
     */
    private String flagName;
    private String flagValue;
    private String flagType;
    private String flagOperator;
    private String dispName;
    private ElementBean element;
    /**
     * Set true by accept and reset, and false by Exit or by answering No on close; a caller reads
     * it, or isReturnval, once the modal dialog has returned.
     */
    public boolean returnVal;
    private JButton btnCancel;
    private JButton btnDispName;
    private JButton btnFlagName;
    private JButton btnOk;
    private JButton clearExit;
    private JComboBox cmbOperator;
    private JComboBox cmbOperator4Numbers;
    private JComboBox cmbType;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JTextArea jTextArea1;
    private JLabel lblflagName;
    private JLabel lblflagName1;
    private JLabel lblflagName2;
    private JLabel lblflagValue;
    private JLabel lblflagValue1;
    private JTextField txtDispName;
    private JTextField txtFlagName;
    private JTextField txtFlagValue;
    
    /**
     * Builds the dialog without an element or data fields, so element, dataFieldsMap, the list
     * models and the flag fields stay unset; main uses this form.
     */
    public ConditionalExpressionDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        this.setSize(350,350);
        this.errorProperty = new java.util.Properties();
        if(cmbOperator.getItemCount() == 0) {
            cmbOperator.addItem("equals");
            cmbOperator.addItem("not equals");
        }
    }
    
    /**
     * Loads the messages, copies the element's rule into the fields and widgets, builds the pick
     * lists and then shows the dialog. When modal is true, show blocks, so the constructor returns
     * only after the dialog is disposed, and the result can then be read from returnVal and the
     * getters.
     */
    public ConditionalExpressionDialog(java.awt.Frame parent, boolean modal,LinkedHashMap typeMap, ElementBean element) {
        super(parent, modal);
        
        initComponents();
        this.errorProperty = new java.util.Properties();
        try{
            // The stream is closed in finally even if load throws. A missing resource gives a null
            // stream, load then throws, and the catch prints the error, leaving the message set
            // empty.
            java.io.InputStream in = this.getClass().getResourceAsStream("/Properties/ErrorProperties.properties");
            try {
                this.errorProperty.load(in);
            } finally {
                if(in != null) in.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        
        this.element = element;
        this.dataFieldsMap = typeMap;
        flagName = element.getFlagName();
        flagType = element.getFlagType();
        flagOperator = element.getFlagOperator();
        flagValue = element.getFlagValue();
        dispName = element.getDispName();
        // setSelectedItem fires an action event, so cmbTypeActionPerformed runs here: it sets
        // flagType from the combo and clears txtFlagName. For this reason the text fields are
        // filled only afterwards.
        cmbType.setSelectedItem(flagType);
        
        // Any type other than exactly "String" is handled as numeric: the symbolic operator combo
        // is shown and gets the stored operator, for example "<=" for type "Number".
        if(flagType.equals("String")){
            cmbOperator.setVisible(true);
            cmbOperator4Numbers.setVisible(false);
            cmbOperator.setSelectedItem(flagOperator);
        }else{
            cmbOperator4Numbers.setVisible(true);
            cmbOperator.setVisible(false);
            cmbOperator4Numbers.setSelectedItem(flagOperator);
        }
        txtFlagName.setText(flagName);
        txtFlagValue.setText(flagValue);
        txtDispName.setText(dispName);
        // The models must exist before setDataModels fills them and before either picker button
        // passes them to DataFieldDialog.
        stringData = new DefaultListModel();
        numericData = new DefaultListModel();
        allData = new DefaultListModel();
        setDataModels();
        // The position and size are fixed before showing, so they are not left to the packed size
        // set in initComponents.
        this.setLocation(350, 275);
        this.setSize(350,350);
        this.show();
    }
    
    /**
     * Walks the map in insertion order and puts every key into allData and into exactly one typed
     * list. Example: {amount=Number, name=String, date=Date} gives allData [amount, name, date],
     * numericData [amount] and stringData [name, date]. It is called once; a second call would
     * append each key again.
     */
    private void setDataModels(){
        Iterator iterator = dataFieldsMap.keySet().iterator();
        while(iterator.hasNext()){
            String paramKey = (String)iterator.next();
            allData.addElement(paramKey);
            String type = dataFieldsMap.get(paramKey).toString();
            if(type.equals("Number")){
                numericData.addElement(paramKey);
            }else{
                stringData.addElement(paramKey);
            }
        }
    }
    
    /**
     * Copies the five working fields to the element through the getters, so values set with the
     * setters, as reset does, are what gets written. Callers must update the fields first; accept
     * and reset both do so before calling it.
     */
    private void setElementProperties(){
        element.setFlagName(getFlagName());
        element.setFlagValue(getFlagValue());
        element.setFlagType(getFlagType());
        element.setFlagOperator(getFlagOperator());
        element.setDispName(getDispName());
    }
    
    /**
     * Checks the inputs and commits them. Only the flag value is trimmed, and the trimmed text is
     * written back to its field; the name and display name fields are read-only and filled by the
     * pickers. The first empty field, checked in the order name, value, display name, shows its
     * message and leaves the dialog open with nothing changed. For example, a value of "   " trims
     * to "" and shows ERROR18.
     */
    private void accept(){
        txtFlagValue.setText(txtFlagValue.getText().trim());
        if(txtFlagName.getText().equals("")) {
            JOptionPane.showMessageDialog(this, errorProperty.getProperty("ERROR17"));
        } else
        if(txtFlagValue.getText().equals("")) {
            JOptionPane.showMessageDialog(this, errorProperty.getProperty("ERROR18"));
        } else
        if(txtDispName.getText().equals("")) {
            JOptionPane.showMessageDialog(this, errorProperty.getProperty("ERROR19"));
        } else {
            flagName = txtFlagName.getText();
            flagValue = txtFlagValue.getText();
            dispName = txtDispName.getText();
            // The operator comes from the combo that matches flagType. cmbTypeActionPerformed
            // keeps flagType in step with cmbType, so this is the visible combo; flagType is then
            // read again from cmbType.
            if(flagType.equals("String")){
                flagOperator = cmbOperator.getSelectedItem().toString();
            }else{
                flagOperator = cmbOperator4Numbers.getSelectedItem().toString();
            }
            flagType = cmbType.getSelectedItem().toString();
            // returnVal and the element are set before dispose, so both hold the result when the
            // modal show call returns to the caller.
            returnVal = true;
            setElementProperties();
            this.dispose();
        }
    }
    
    /**
     * Clears the rule rather than cancelling. The fields get the defaults String, equals and empty
     * texts, the element receives them, and returnVal is true, so the caller sees a change. The
     * widgets are not updated because the dialog closes at once.
     */
    private void reset(){
        setFlagName("");
        setFlagOperator("equals");
        setFlagType("String");
        setFlagValue("");
        setDispName("");
        setElementProperties();
        returnVal = true;
        this.dispose();
    }
    
    
    /**
     * Builds three panels in the content pane: the comparison type at the north, the rule grid in
     * the center and the buttons at the south, then packs. Both constructors resize the dialog
     * afterwards.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel2 = new JPanel();
        lblflagName = new JLabel();
        lblflagValue = new JLabel();
        txtFlagName = new JTextField();
        txtFlagValue = new JTextField();
        btnFlagName = new JButton();
        lblflagValue1 = new JLabel();
        cmbOperator = new JComboBox();
        cmbOperator4Numbers = new JComboBox();
        lblflagName2 = new JLabel();
        txtDispName = new JTextField();
        btnDispName = new JButton();
        jTextArea1 = new JTextArea();
        jPanel1 = new JPanel();
        lblflagName1 = new JLabel();
        cmbType = new JComboBox();
        jPanel3 = new JPanel();
        btnOk = new JButton();
        clearExit = new JButton();
        btnCancel = new JButton();

        setTitle("Conditional Visible");
        // The close box does nothing on its own; the listener sends it to formWindowClosing so the
        // user is asked whether to save.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel2.setBorder(new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jPanel2.setPreferredSize(new java.awt.Dimension(304, 75));
        jPanel2.setMinimumSize(new java.awt.Dimension(304, 75));
        jPanel2.setEnabled(false);
        lblflagName.setText("Flag Name");
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(lblflagName, gridBagConstraints1);

        lblflagValue.setText("Operator");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(lblflagValue, gridBagConstraints1);

        // The flag name cannot be typed: it is set only by the btnFlagName picker, and a type
        // change clears it.
        txtFlagName.setEditable(false);
        txtFlagName.setPreferredSize(new java.awt.Dimension(200, 21));
        txtFlagName.setMinimumSize(new java.awt.Dimension(100, 21));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(11, 7, 10, 7);
        jPanel2.add(txtFlagName, gridBagConstraints1);

        txtFlagValue.setPreferredSize(new java.awt.Dimension(100, 21));
        txtFlagValue.setMinimumSize(new java.awt.Dimension(100, 21));
        // Of the three key handlers, only keyReleased does any work.
        txtFlagValue.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFlagValueKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtFlagValueKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtFlagValueKeyTyped(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.ipadx = 4;
        gridBagConstraints1.insets = new java.awt.Insets(8, 8, 8, 8);
        jPanel2.add(txtFlagValue, gridBagConstraints1);

        btnFlagName.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        btnFlagName.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/data_field.gif")));
        btnFlagName.setToolTipText("Add Data Field");
        btnFlagName.setPreferredSize(new java.awt.Dimension(25, 25));
        btnFlagName.setBorder(null);
        btnFlagName.setMinimumSize(new java.awt.Dimension(25, 25));
        btnFlagName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFlagNameActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints1.insets = new java.awt.Insets(8, 7, 7, 7);
        jPanel2.add(btnFlagName, gridBagConstraints1);

        lblflagValue1.setText("Flag Value");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(lblflagValue1, gridBagConstraints1);

        // Text operators offered for String comparisons; reset uses "equals", the first entry.
        cmbOperator.setModel(new DefaultComboBoxModel(new String[] { "equals", "not equals" }));
        cmbOperator.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbOperatorItemStateChanged(evt);
            }
        });
        cmbOperator.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbOperatorActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(8, 8, 8, 8);
        jPanel2.add(cmbOperator, gridBagConstraints1);

        // Symbolic operators for numeric comparisons. This combo shares grid cell (1,1) with
        // cmbOperator, and the constructor and cmbTypeActionPerformed keep only one of the two
        // visible.
        cmbOperator4Numbers.setModel(new DefaultComboBoxModel(new String[] { "==", "<", ">", "<=", ">=", "<>" }));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(8, 8, 8, 8);
        jPanel2.add(cmbOperator4Numbers, gridBagConstraints1);

        lblflagName2.setText("Display Name");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(lblflagName2, gridBagConstraints1);

        // The display name is read-only as well and is filled only by the btnDispName picker.
        txtDispName.setEditable(false);
        txtDispName.setPreferredSize(new java.awt.Dimension(100, 21));
        txtDispName.setMinimumSize(new java.awt.Dimension(100, 21));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(11, 8, 8, 8);
        jPanel2.add(txtDispName, gridBagConstraints1);

        btnDispName.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        btnDispName.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/data_field.gif")));
        btnDispName.setToolTipText("Add Data Field");
        btnDispName.setPreferredSize(new java.awt.Dimension(25, 25));
        btnDispName.setBorder(null);
        btnDispName.setMinimumSize(new java.awt.Dimension(25, 25));
        btnDispName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDispNameActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints1.insets = new java.awt.Insets(8, 8, 8, 8);
        jPanel2.add(btnDispName, gridBagConstraints1);

        jTextArea1.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
        jTextArea1.setRows(2);
        jTextArea1.setText("NOTE: When the Condition is true  the display name will \n            appear.Otherwise won't appear.\n");
        jTextArea1.setBackground(new java.awt.Color(249, 240, 242));
        jTextArea1.setForeground(new java.awt.Color(233, 125, 147));
        jTextArea1.setPreferredSize(new java.awt.Dimension(325, 34));
        jTextArea1.setMinimumSize(new java.awt.Dimension(170, 30));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        // Spans all three columns, so the note lies under the whole grid.
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(10, 0, 0, 0);
        jPanel2.add(jTextArea1, gridBagConstraints1);

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel1.setBorder(new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lblflagName1.setText("Comparision Type");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(3, 0, 3, 0);
        jPanel1.add(lblflagName1, gridBagConstraints1);

        // Choosing an entry runs cmbTypeActionPerformed, which swaps the operator combos and
        // clears the chosen flag name.
        cmbType.setModel(new DefaultComboBoxModel(new String[] { "String", "Number" }));
        cmbType.setAutoscrolls(true);
        cmbType.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTypeItemStateChanged(evt);
            }
        });
        cmbType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTypeActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.ipadx = 94;
        gridBagConstraints1.insets = new java.awt.Insets(5, 16, 5, 12);
        jPanel1.add(cmbType, gridBagConstraints1);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        jPanel3.setLayout(new java.awt.GridBagLayout());

        btnOk.setText("Set  & Exit");
        btnOk.setToolTipText("This Button will set the Condition and Exit");
        btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        // btnOk has no gridx, so, being added first, it takes column 0. Exit sits in column 2 and
        // Reset & Exit in column 4, and the empty columns have no width, which gives the order Set
        // & Exit, Exit, Reset & Exit.
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(4, 0, 4, 14);
        jPanel3.add(btnOk, gridBagConstraints1);

        clearExit.setText("Reset & Exit");
        clearExit.setToolTipText("This Button will set the Condition and Exit");
        clearExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearExitActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(4, 0, 4, 0);
        jPanel3.add(clearExit, gridBagConstraints1);

        btnCancel.setText("Exit ");
        btnCancel.setToolTipText("This Button unsave the information and Exit.");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(4, 0, 4, 20);
        jPanel3.add(btnCancel, gridBagConstraints1);

        getContentPane().add(jPanel3, java.awt.BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents
    
    /** Asks whether to save the changes before closing the dialog */
    final void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Yes runs accept, which leaves the dialog open if a field is empty. No discards the edits
        // and closes. Cancel, or closing the question, does nothing, so the dialog stays open. The
        // question has no parent component, so it is not placed relative to this dialog.
        int status = JOptionPane.showConfirmDialog(null, errorProperty.getProperty("ERROR13"), "SAVE CHANGES", JOptionPane.YES_NO_CANCEL_OPTION);
        if(status == JOptionPane.YES_OPTION) {
            accept();
        } else
        if(status == JOptionPane.NO_OPTION) {
            returnVal= false;
            this.dispose();
        }
    }//GEN-LAST:event_formWindowClosing
    
    /**
     * Reset & Exit writes the default rule to the element rather than discarding the edits.
     */
    private void clearExitActionPerformed(ActionEvent evt){
        reset();
    }
    
    /**
     * The display name may be any data field, so the full list is offered whatever the type. The
     * modal picker blocks in show, and its result then replaces the text. If anything throws, the
     * exception is dropped and the text stays as it was.
     */
    private void btnDispNameActionPerformed(ActionEvent evt) {
        DataFieldDialog dfd;
        try {
            dfd = new DataFieldDialog(this, true, allData,element.getType());
            dfd.setLocation(0, 0);
            dfd.setSize(175, 275);
            dfd.show();
            txtDispName.setText(dfd.getDataField());
            dfd = null;
        } catch(Exception e) {
            dfd = null;
        } finally {
            dfd = null;
        }
    }
    
    final void txtFlagValueKeyTyped(java.awt.event.KeyEvent evt) {
        
    }
    
    // For numeric comparisons, a letter just typed is removed again
    final void txtFlagValueKeyReleased(java.awt.event.KeyEvent evt) {
        // On key release the letter is already in the
        // field, so every letter is removed from the text. For example, "12a" becomes "12".
        if(!cmbType.getSelectedItem().toString().equals("String") && (evt.getKeyCode() >= java.awt.event.KeyEvent.VK_A && evt.getKeyCode() <= java.awt.event.KeyEvent.VK_Z)) {
            String txt = txtFlagValue.getText();
            // [A-Za-z] matches only ASCII letters, so digits, signs and the decimal point stay;
            // "-3.5x" becomes "-3.5".
            String cleaned = txt.replaceAll("[A-Za-z]", "");
            // The text is written back only when a letter was actually removed.
            if(!cleaned.equals(txt)) {
                txtFlagValue.setText(cleaned);
            }
        }
    }
    
    final void txtFlagValueKeyPressed(java.awt.event.KeyEvent evt) {
        
    }
    
    /**
     * flagType follows the selection at once, so btnFlagName and accept use the new type even
     * before Set & Exit. The flag name is cleared because it was picked from the other type's
     * list.
     */
    private void cmbTypeActionPerformed(ActionEvent evt){
        flagType = cmbType.getSelectedItem().toString();
        txtFlagName.setText("");
        if(flagType.equals("String")){
            cmbOperator.setVisible(true);
            cmbOperator4Numbers.setVisible(false);
        }else{
            cmbOperator4Numbers.setVisible(true);
            cmbOperator.setVisible(false);
        }
    }
    
    private void cmbOperatorActionPerformed(ActionEvent evt) {
    }
    
    private void cmbOperatorItemStateChanged(ItemEvent evt) {
    }
    
    /**
     * Exit closes without touching the element or the working fields.
     */
    private void btnCancelActionPerformed(ActionEvent evt) {
        returnVal = false;
        this.dispose();
    }
    
    private void cmbTypeItemStateChanged(ItemEvent evt) {
    }
    
    private void btnOkActionPerformed(ActionEvent evt) {
        accept();
    }
    
    /**
     * Offers only fields of the current comparison type: stringData for String and numericData for
     * anything else. An exception from the picker is dropped and the flag name stays unchanged.
     */
    private void btnFlagNameActionPerformed(ActionEvent evt) {
        DataFieldDialog dfd;
        try {
            if(flagType.equals("String"))
                dfd = new DataFieldDialog(this, true, stringData,element.getType());
            else
                dfd = new DataFieldDialog(this, true, numericData,element.getType());
            dfd.setLocation(0, 0);
            dfd.setSize(175, 275);
            dfd.show();
            txtFlagName.setText(dfd.getDataField());
            dfd = null;
        } catch(Exception e) {
            dfd = null;
        } finally {
            dfd = null;
        }
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Uses the short constructor with an owner frame that is never shown. show blocks because
        // the dialog is modal, and the owner is disposed once it returns.
        ConditionalExpressionDialog dlg = new ConditionalExpressionDialog(new javax.swing.JFrame(), true);
        dlg.show();
        dlg.getOwner().dispose();
    }

    /**
     * Gives the same value as the public returnVal field.
     */
    public boolean isReturnval() {
        return returnVal;
    }
    
    public String getFlagName() {
        return flagName;
    }

    /**
     * The setters change only the working fields; the element sees the values at the next
     * setElementProperties, as in reset.
     */
    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public String getFlagValue() {
        return flagValue;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }

    public String getFlagType() {
        return flagType;
    }

    public void setFlagType(String flagType) {
        this.flagType = flagType;
    }

    public String getFlagOperator() {
        return flagOperator;
    }

    public void setFlagOperator(String flagOperator) {
        this.flagOperator = flagOperator;
    }

    public String getDispName() {
        return dispName;
    }

    public void setDispName(String dispName) {
        this.dispName = dispName;
    }
    

}

/*
 * Lets the user set up one colour rule for a report element and writes it back to that element.
 * The rule has a data field name, a comparison type (String or Number), an operator, a value to
 * compare with, and a colour for the true case and for the false case. The four-argument
 * constructor loads error messages, copies the element's current settings into the form, fills
 * defaults and sorts the data fields into string and numeric lists. It then shows the dialog
 * modally, so the constructor only returns after the dialog is closed. "Set & Exit" and "Clear &
 * Exit" write the dialog's fields to the element through setElementProperties; Cancel closes the
 * dialog without writing anything.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.reporttool.bean.ElementBean;

import java.awt.Color;
import java.awt.Frame;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Properties;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ConditionalColorDialog extends JDialog 
{
    /**
     * Written to the element's colour action when "Set & Exit" succeeds; unset_action is written
     * by "Clear & Exit".
     */
    final String set_action = "SET";
    final String unset_action = "NOT SET" ;
    /**
     * Data field names whose map value reads "Number" go into numericData, all others into
     * stringData; the field picker offers one list or the other, depending on colorType.
     */
    private DefaultListModel stringData;
    private DefaultListModel numericData;
    /**
     * Messages shown when validation fails; stays empty if the resource could not be read.
     */
    private Properties errorProperty;
    /**
     * Maps each data field name to its type; its values are read with toString, so every value
     * must be non-null.
     */
    private LinkedHashMap dataFieldsMap;
    private ElementBean element;

    /**
     * Working copy of the element's colour settings; the colour buttons and the OK handler update
     * these, and setElementProperties copies them to the element.
     */
    private String colorName;
    private String colorValue;
    /**
     * Holds "String" or "Number" once the type combo has fired; it decides which operator combo is
     * visible and which field list the picker offers.
     */
    private String colorType;
    private String colorOperator;
    private Color colorTrue;
    private Color colorFalse;
    /**
     * Set to set_action or unset_action just before the element is written.
     */
    private String action;
    
    /** Creates new form ConditionalColorDialog */
    public ConditionalColorDialog(java.awt.Frame parent, boolean modal) 
    {
        // Builds the form with no data-field map, no element and no error messages; main uses it
        // to open the bare dialog.
        super(parent, modal);
        initComponents();
        // Adds the two string operators only if the combo has no items yet.
        if(cmbOperator.getItemCount() == 0)
        {
            cmbOperator.addItem("equals");
            cmbOperator.addItem("not equals");
        }
    }
    
    /**
     * Must be given a non-null element, because its getters are called right away, and a non-null
     * map for setDataModels.
     */
    public ConditionalColorDialog(java.awt.Frame parent, boolean modal,LinkedHashMap dataFieldsMap,ElementBean element) 
    {
        super(parent, modal);
        initComponents();
        
        // If the resource is missing, getResourceAsStream returns null and load throws; the catch
        // prints the trace and the properties stay empty, so getProperty later returns null.
        errorProperty = new Properties();
        java.io.InputStream in = null;
        try
        {
        	in = this.getClass().getResourceAsStream("/Properties/ErrorProperties.properties");
        	errorProperty.load(in);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(in != null)
            {
                try
                {
                    in.close();
                }
                catch(java.io.IOException e)
                {
                }
            }
        }
        
        this.dataFieldsMap = dataFieldsMap;
        this.element = element;
        
        colorName = element.getColorName();
        colorType = element.getColorType();
        colorOperator = element.getColorOperator();
        colorValue = element.getColorValue();
        colorTrue = element.getTrueColor();
        colorFalse = element.getFalseColor();
        
        // Defaults for settings the element has never had: type String, operator equals, true
        // colour black, false colour blue. Name and value may stay null, and setText(null) shows
        // an empty field.
        if(colorType == null)
        {
            colorType = "String";
        }
        if(colorOperator == null)
        {
            colorOperator = "equals";
        }
        if(colorTrue == null)
        {
            colorTrue = Color.BLACK;
        }
        if(colorFalse == null)
        {
            colorFalse = Color.BLUE;
        }
        
        // setSelectedItem fires the type combo's action event, so cmbTypeActionPerformed runs
        // here: it reassigns colorType from the combo and clears the name field. The name field is
        // therefore filled only afterwards, below.
        cmbType.setSelectedItem(colorType);
        
        // The operator combo that matches the type is shown, and the stored operator is selected
        // in it.
        if(colorType.equals("String"))
        {
            cmbOperator.setVisible(true);
            cmbOperator4Numbers.setVisible(false);
            cmbOperator.setSelectedItem(colorOperator);
        }
        else
        {
            cmbOperator4Numbers.setVisible(true);
            cmbOperator.setVisible(false);
            cmbOperator4Numbers.setSelectedItem(colorOperator);
        }
        
        txtConditionName.setText(colorName);
        txtConditionValue.setText(colorValue);        
        // Color.toString gives "java.awt.Color[r=0,g=0,b=0]" for black; removing the class-name
        // prefix leaves "[r=0,g=0,b=0]". The text is then drawn in the colour it names.
        txtTrueColor.setText( colorTrue.toString().replaceFirst("java.awt.Color", ""));
        txtFalseColor.setText(colorFalse.toString().replaceFirst("java.awt.Color", ""));
        txtTrueColor.setForeground(getColorTrue());
        txtFalseColor.setForeground(getColorFalse());
         
        // The field lists are filled before show(), because the modal dialog starts handling
        // button clicks as soon as it is shown.
        stringData = new DefaultListModel();
        numericData = new DefaultListModel();
        setDataModels();
        setLocation(350,350);
        setSize(350,350);
        // For a modal dialog, show blocks until dispose, so when the constructor returns the
        // element already holds whatever the user chose.
        show();
    }

    /**
     * Opens a ColorDialog with the given title and turns its result into a colour. A success code
     * of 0 gives null, -1 gives black, and any other value gives the picked colour. An exception
     * also gives null. Callers keep their old colour when null is returned.
     */
    private Color getSelectedColor(String title)
    {
        Color newColor = null;
        ColorDialog cd = null;
        try {
                cd = new ColorDialog((Frame) getParent(), true,title);
                cd.setSize(406 + 25, 340 + 40);
                if (cd.getSuccess() != 0) {
                        if (cd.getSuccess() == -1) 
                        return Color.BLACK;
                        else return cd.getSelectcolor();
                }
        } catch (Exception e) {
                return newColor;
        } finally {
                cd = null;
        }
        return newColor;
    }
    
    /**
     * Walks the map in its insertion order and adds each key to the numeric list when its value's
     * text is exactly "Number", otherwise to the string list. For example, {amount: Number, name:
     * String} puts "amount" in numericData and "name" in stringData.
     */
    private void setDataModels()
    {
        Iterator iterator = dataFieldsMap.keySet().iterator();
        while(iterator.hasNext())
        {
            String paramKey = (String)iterator.next();
            String type = dataFieldsMap.get(paramKey).toString();
            if(type.equals("Number"))
            {
                numericData.addElement(paramKey);
            }
            else
            {
                stringData.addElement(paramKey);
            }
        }
    }
    
    /**
     * Copies every working field, including the action, onto the element. This is the only place
     * where the dialog changes the element.
     */
    private void setElementProperties()
    {
        element.setColorName(getColorName());
        element.setColorValue(getColorValue());
        element.setColorType(getColorType());
        element.setColorOperator(getColorOperator());
        element.setTrueColor(getColorTrue());
        element.setFalseColor(getColorFalse());
        element.setColorAction(getAction());
    }
/** This method is called from within the constructor to
 * initialize the form.
 */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // One GridBagConstraints is reused; a fresh instance is made before each add so that
        // settings from the previous component do not carry over.
        java.awt.GridBagConstraints gridBagConstraints;

        jPanel2 = new javax.swing.JPanel();
        lblflagName = new javax.swing.JLabel();
        lblflagValue = new javax.swing.JLabel();
        txtConditionName = new javax.swing.JTextField();
        txtConditionValue = new javax.swing.JTextField();
        btnFlagName = new javax.swing.JButton();
        btnOk = new javax.swing.JButton();
        jTextArea1 = new javax.swing.JTextArea();
        lblflagValue1 = new javax.swing.JLabel();
        cmbOperator = new javax.swing.JComboBox();
        btnCancel = new javax.swing.JButton();
        cmbOperator4Numbers = new javax.swing.JComboBox();
        btnClear = new javax.swing.JButton();
        lblflagName2 = new javax.swing.JLabel();
        txtTrueColor = new javax.swing.JTextField();
        btnTrueColor = new javax.swing.JButton();
        lblflagName3 = new javax.swing.JLabel();
        txtFalseColor = new javax.swing.JTextField();
        btnFalseColor = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        lblflagName1 = new javax.swing.JLabel();
        cmbType = new javax.swing.JComboBox();

        setTitle("Conditional Color");
        // The window's close button does nothing, so the dialog is left only through Set, Clear or
        // Cancel, each of which calls dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel2.setBorder(new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jPanel2.setEnabled(false);
        lblflagName.setText("Condition Name");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 0);
        jPanel2.add(lblflagName, gridBagConstraints);

        lblflagValue.setText("Operator");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 4;
        gridBagConstraints.ipady = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 0);
        jPanel2.add(lblflagValue, gridBagConstraints);

        // The name field is read-only; it gets its text only from the data field picker or from
        // the element.
        txtConditionName.setEditable(false);
        txtConditionName.setPreferredSize(new java.awt.Dimension(100, 21));
        txtConditionName.setMinimumSize(new java.awt.Dimension(100, 21));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        jPanel2.add(txtConditionName, gridBagConstraints);

        txtConditionValue.setPreferredSize(new java.awt.Dimension(100, 21));
        txtConditionValue.setMinimumSize(new java.awt.Dimension(100, 21));
        txtConditionValue.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtConditionValueKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt)
            {
                txtConditionValueKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                txtConditionValueKeyTyped(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 4;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 0, 20);
        jPanel2.add(txtConditionValue, gridBagConstraints);

        // Opens the data field picker; the list it offers depends on the current comparison type.
        btnFlagName.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        btnFlagName.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/data_field.gif")));
        btnFlagName.setToolTipText("Add Data Field");
        btnFlagName.setPreferredSize(new java.awt.Dimension(25, 25));
        btnFlagName.setBorder(null);
        btnFlagName.setMinimumSize(new java.awt.Dimension(25, 25));
        btnFlagName.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnFlagNameActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        jPanel2.add(btnFlagName, gridBagConstraints);

        // Validates the name and value, then writes the rule with the SET action.
        btnOk.setText("Set  & Exit");
        btnOk.setToolTipText("This Button will set the Condition and Exit");
        btnOk.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnOkActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.ipadx = 24;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        jPanel2.add(btnOk, gridBagConstraints);

        jTextArea1.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
        jTextArea1.setRows(2);
        jTextArea1.setText("NOTE: When the condition is true,TrueColor will set\n             When the condition fails,falseColor will set.\n\n");
        jTextArea1.setBackground(new java.awt.Color(249, 240, 242));
        jTextArea1.setForeground(new java.awt.Color(233, 125, 147));
        jTextArea1.setPreferredSize(new java.awt.Dimension(270, 34));
        jTextArea1.setMinimumSize(new java.awt.Dimension(170, 30));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        jPanel2.add(jTextArea1, gridBagConstraints);

        lblflagValue1.setText("Condition Value");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 4;
        gridBagConstraints.ipady = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 0);
        jPanel2.add(lblflagValue1, gridBagConstraints);

        // The items "equals" and "not equals" are the operator strings stored for String
        // comparisons.
        cmbOperator.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"equals", "not equals"}));
        cmbOperator.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(java.awt.event.ItemEvent evt)
            {
                cmbOperatorItemStateChanged(evt);
            }
        });
        cmbOperator.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                cmbOperatorActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.insets = new java.awt.Insets(0, 21, 0, 21);
        jPanel2.add(cmbOperator, gridBagConstraints);

        btnCancel.setText("Cancel");
        btnCancel.setToolTipText("This Button unsave the information and Exit.");
        btnCancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        jPanel2.add(btnCancel, gridBagConstraints);

        // Number operators share grid cell (1,1) with the string operator combo; only one of the
        // two is visible at a time, as the constructor and the type handler decide.
        cmbOperator4Numbers.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"==", "<", ">", "<=", ">=", "<>"}));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 21, 0, 22);
        jPanel2.add(cmbOperator4Numbers, gridBagConstraints);

        // Writes the rule with the NOT SET action and resets the colours.
        btnClear.setText("Clear & Exit");
        btnClear.setToolTipText("This Button will Clear the condition and Exit");
        btnClear.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnClearActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        jPanel2.add(btnClear, gridBagConstraints);

        lblflagName2.setText("TrueColor");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 0);
        jPanel2.add(lblflagName2, gridBagConstraints);

        // Colour fields are read-only and show the chosen colour as text drawn in that colour.
        txtTrueColor.setEditable(false);
        txtTrueColor.setPreferredSize(new java.awt.Dimension(100, 21));
        txtTrueColor.setMinimumSize(new java.awt.Dimension(100, 21));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        jPanel2.add(txtTrueColor, gridBagConstraints);

        btnTrueColor.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        btnTrueColor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/Font_color.GIF")));
        btnTrueColor.setToolTipText("Add Data Field");
        btnTrueColor.setPreferredSize(new java.awt.Dimension(25, 25));
        btnTrueColor.setBorder(null);
        btnTrueColor.setMinimumSize(new java.awt.Dimension(25, 25));
        btnTrueColor.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnTrueColorActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        jPanel2.add(btnTrueColor, gridBagConstraints);

        lblflagName3.setText("FalseColor");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 0);
        jPanel2.add(lblflagName3, gridBagConstraints);

        txtFalseColor.setEditable(false);
        txtFalseColor.setPreferredSize(new java.awt.Dimension(100, 21));
        txtFalseColor.setMinimumSize(new java.awt.Dimension(100, 21));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        jPanel2.add(txtFalseColor, gridBagConstraints);

        btnFalseColor.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        btnFalseColor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/toolbaricons/Font_color.GIF")));
        btnFalseColor.setToolTipText("Add Data Field");
        btnFalseColor.setPreferredSize(new java.awt.Dimension(25, 25));
        btnFalseColor.setBorder(null);
        btnFalseColor.setMinimumSize(new java.awt.Dimension(25, 25));
        btnFalseColor.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnFalseColorActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        jPanel2.add(btnFalseColor, gridBagConstraints);

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel1.setBorder(new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lblflagName1.setText("Comparision Type");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(3, 0, 3, 0);
        jPanel1.add(lblflagName1, gridBagConstraints);

        // These two strings are the type values compared with "String" in the handlers and in the
        // constructor.
        cmbType.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"String", "Number"}));
        cmbType.setAutoscrolls(true);
        cmbType.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(java.awt.event.ItemEvent evt)
            {
                cmbTypeItemStateChanged(evt);
            }
        });
        cmbType.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                cmbTypeActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 94;
        gridBagConstraints.insets = new java.awt.Insets(5, 16, 5, 12);
        jPanel1.add(cmbType, gridBagConstraints);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        // pack sizes the dialog to its components, but the constructor's later setSize replaces
        // that size.
        pack();
    }//GEN-END:initComponents

    private void btnTrueColorActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnTrueColorActionPerformed
    {//GEN-HEADEREND:event_btnTrueColorActionPerformed
        // A null result from the picker leaves the current true colour and its text unchanged.
        Color c = getSelectedColor("TRUE COLOR");
        if(c != null)
        {
            colorTrue = c;
            txtTrueColor.setForeground(colorTrue);
            txtTrueColor.setText( colorTrue.toString().replaceFirst("java.awt.Color", ""));
        }
    }//GEN-LAST:event_btnTrueColorActionPerformed

    private void btnFalseColorActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnFalseColorActionPerformed
    {//GEN-HEADEREND:event_btnFalseColorActionPerformed
        // Same as for the true colour, but updates the false colour.
        Color c = getSelectedColor("FALSE COLOR");
        if(c != null)
        {
            colorFalse = c;
            txtFalseColor.setForeground(colorFalse);
            txtFalseColor.setText(colorFalse.toString().replaceFirst("java.awt.Color", ""));
        }
    }//GEN-LAST:event_btnFalseColorActionPerformed

    private void btnClearActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnClearActionPerformed
    {//GEN-HEADEREND:event_btnClearActionPerformed
        // Empties the name and value fields on screen, sets the true colour to blue and the false
        // colour to black, and records NOT SET. setElementProperties then writes the working
        // fields, so colorName and colorValue carry whatever they held before the fields were
        // emptied.
        txtConditionName.setText("");
        txtConditionValue.setText("");        
        txtTrueColor.setText(Color.BLUE.toString());
        txtFalseColor.setText(Color.BLACK.toString());
        colorFalse = Color.BLACK;
        colorTrue = Color.BLUE;
        setAction(unset_action);
        setElementProperties();
        dispose();
    }//GEN-LAST:event_btnClearActionPerformed

    final void txtConditionValueKeyTyped(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txtConditionValueKeyTyped
    {
    }

    /**
     * Runs after each key release in the value field. It only acts for the Number type, and only
     * when a letter key is released.
     */
    final void txtConditionValueKeyReleased(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txtConditionValueKeyReleased
    {
        // Letters typed while comparing numbers are removed again
        if(!cmbType.getSelectedItem().toString().equals("String"))
        {
            // Key codes 65 to 90 are VK_A through VK_Z. When a letter key is released, the letters
            // A to Z are removed from the text, so "12a" becomes "12". Digits and punctuation are
            // kept.
            if((evt.getKeyCode() >= java.awt.event.KeyEvent.VK_A && evt.getKeyCode()<=java.awt.event.KeyEvent.VK_Z))
            {
                // The pattern matches only the ASCII letters, so other characters stay. The text
                // is replaced only when something was removed, so a clean field is not reset on
                // every key.
                String txt = txtConditionValue.getText();
                String stripped = txt.replaceAll("[A-Za-z]", "");
                if(!stripped.equals(txt))
                {
                    txtConditionValue.setText(stripped);
                }
            }
        }
    }

    final void txtConditionValueKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txtConditionValueKeyPressed
    {
    }

    /**
     * Fires on every type selection, including the one the constructor makes. The name field is
     * cleared because a field picked from one type's list may not belong to the other.
     */
    private void cmbTypeActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmbTypeActionPerformed
    {//GEN-HEADEREND:event_cmbTypeActionPerformed
        colorType = cmbType.getSelectedItem().toString();
        txtConditionName.setText("");
        if(colorType.equals("String"))
        {
            cmbOperator.setVisible(true);
            cmbOperator4Numbers.setVisible(false);
        }
        else
        {
            cmbOperator4Numbers.setVisible(true);
            cmbOperator.setVisible(false);
        }
    }//GEN-LAST:event_cmbTypeActionPerformed

    private void cmbOperatorActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmbOperatorActionPerformed
    {//GEN-HEADEREND:event_cmbOperatorActionPerformed
    }//GEN-LAST:event_cmbOperatorActionPerformed

    private void cmbOperatorItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_cmbOperatorItemStateChanged
    {//GEN-HEADEREND:event_cmbOperatorItemStateChanged
    }//GEN-LAST:event_cmbOperatorItemStateChanged

    /**
     * Closes without calling setElementProperties, so the element keeps its earlier settings.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnCancelActionPerformed
    {//GEN-HEADEREND:event_btnCancelActionPerformed
        dispose();
    }//GEN-LAST:event_btnCancelActionPerformed

    private void cmbTypeItemStateChanged(java.awt.event.ItemEvent evt)//GEN-FIRST:event_cmbTypeItemStateChanged
    {//GEN-HEADEREND:event_cmbTypeItemStateChanged

    }//GEN-LAST:event_cmbTypeItemStateChanged

    private void btnOkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnOkActionPerformed
    {//GEN-HEADEREND:event_btnOkActionPerformed
        // The value is trimmed first, so a value made only of spaces counts as empty and is
        // rejected.
        txtConditionValue.setText(txtConditionValue.getText().trim());
        // A missing name shows ERROR17 and a missing value shows ERROR18. In both cases the dialog
        // stays open and nothing is written.
        if(txtConditionName.getText().equals(""))
        {
            JOptionPane.showMessageDialog(this, errorProperty.getProperty("ERROR17"));
        }
        else if(txtConditionValue.getText().equals(""))
        {
            JOptionPane.showMessageDialog(this, errorProperty.getProperty("ERROR18"));
        }
        else
        {
            colorName = txtConditionName.getText();
            colorValue = txtConditionValue.getText();        
            // The operator is read from whichever combo matches colorType, which the type handler
            // keeps equal to the selected type.
            if(colorType.equals("String"))
            {
                colorOperator = cmbOperator.getSelectedItem().toString();
            }
            else
            {
                colorOperator = cmbOperator4Numbers.getSelectedItem().toString();
            }
            // The type is read again from the combo so the stored type always matches what the
            // user sees.
            colorType = cmbType.getSelectedItem().toString();
            setAction(set_action);
            setElementProperties();
            dispose();
        }
    }//GEN-LAST:event_btnOkActionPerformed

    private void btnFlagNameActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnFlagNameActionPerformed
    {//GEN-HEADEREND:event_btnFlagNameActionPerformed
        // Offers stringData or numericData according to colorType, and passes the element's own
        // type on to the picker.
        DataFieldDialog dfd;
        if(colorType.equals("String"))
        {
            dfd = new DataFieldDialog(this,true, stringData, element.getType());
        }
        else
        {
            dfd = new DataFieldDialog(this,true, numericData, element.getType());
        }
        dfd.setLocation(0, 0);
        dfd.setSize(175, 275);
        // The picker is opened as a modal dialog, so the next line runs after it closes and copies
        // its chosen field into the name field.
        dfd.show();

        txtConditionName.setText(dfd.getDataField());
    }//GEN-LAST:event_btnFlagNameActionPerformed

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) 
    {
        // Opens the bare form built by the two-argument constructor, with no element attached.
        new ConditionalColorDialog(new JFrame(), true).show();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnClear;
    private javax.swing.JButton btnFalseColor;
    private javax.swing.JButton btnFlagName;
    private javax.swing.JButton btnOk;
    private javax.swing.JButton btnTrueColor;
    private javax.swing.JComboBox cmbOperator;
    private javax.swing.JComboBox cmbOperator4Numbers;
    private javax.swing.JComboBox cmbType;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JLabel lblflagName;
    private javax.swing.JLabel lblflagName1;
    private javax.swing.JLabel lblflagName2;
    private javax.swing.JLabel lblflagName3;
    private javax.swing.JLabel lblflagValue;
    private javax.swing.JLabel lblflagValue1;
    private javax.swing.JTextField txtConditionName;
    private javax.swing.JTextField txtConditionValue;
    private javax.swing.JTextField txtFalseColor;
    private javax.swing.JTextField txtTrueColor;
    // End of variables declaration//GEN-END:variables

    public String getColorName() {
        // The getters below return the working values. After a modal constructor returns, they
        // match what setElementProperties wrote if Set or Clear was used.
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getColorType() {
        return colorType;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public String getColorOperator() {
        return colorOperator;
    }

    public void setColorOperator(String colorOperator) {
        this.colorOperator = colorOperator;
    }

    public Color getColorTrue() {
        return colorTrue;
    }

    public void setColorTrue(Color colorTrue) {
        this.colorTrue = colorTrue;
    }

    public Color getColorFalse() {
        return colorFalse;
    }

    public void setColorFalse(Color colorFalse) {
        this.colorFalse = colorFalse;
    }

    /**
     * After a write, holds "SET" or "NOT SET"; it stays null if the dialog was cancelled.
     */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}

package com.galrafen.reporttool.ui;

import com.galrafen.reporttool.bean.ElementBean;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Properties;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Modal dialog that edits the conditional visibility of one ElementBean: a data field, a
 * comparison type (String or Number), an operator and a value. While the condition holds for a
 * row, the report hides the element. Set & Exit and Clear & Exit write to the element; Cancel
 * leaves it unchanged. The colour variant of the same form is ConditionalColorDialog.
 */
public class ConditionalVisibleDialog extends JDialog {

    /** Stored on the element as its condition action: "SET" after Set & Exit, "NOT SET" after Clear & Exit. */
    final String set_action = "SET";
    final String unset_action = "NOT SET";

    private Properties errorProperty = new Properties();
    /** Field names of dataFieldsMap split by type; the field picker shows the list of the chosen type. */
    private DefaultListModel stringData = new DefaultListModel();
    private DefaultListModel numericData = new DefaultListModel();
    private ElementBean element;

    private JComboBox cmbType = new JComboBox(new String[]{"String", "Number"});
    private JTextField txtConditionName = new JTextField();
    private JComboBox cmbOperator = new JComboBox(new String[]{"equals", "not equals"});
    private JComboBox cmbOperator4Numbers = new JComboBox(new String[]{"==", "<", ">", "<=", ">=", "<>"});
    private JTextField txtConditionValue = new JTextField();

    /**
     * Copies the element's condition into the form, builds the field lists and shows the dialog;
     * when it returns, the element holds the changes.
     */
    public ConditionalVisibleDialog(java.awt.Frame parent, boolean modal, LinkedHashMap dataFieldsMap, ElementBean element) {
        super(parent, modal);
        this.element = element;
        try {
            InputStream in = getClass().getResourceAsStream("/Properties/ErrorProperties.properties");
            try {
                errorProperty.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Iterator iterator = dataFieldsMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if ("Number".equals(dataFieldsMap.get(key).toString())) {
                numericData.addElement(key);
            } else {
                stringData.addElement(key);
            }
        }
        initComponents();
        // New elements have no condition type yet; String with "equals" is the default.
        String type = element.getConditionType() == null ? "String" : element.getConditionType();
        cmbType.setSelectedItem(type);
        showOperators();
        if (element.getConditionOperator() != null) {
            (type.equals("String") ? cmbOperator : cmbOperator4Numbers).setSelectedItem(element.getConditionOperator());
        }
        txtConditionName.setText(element.getConditionName());
        txtConditionValue.setText(element.getConditionValue());
        setLocation(350, 350);
        setSize(350, 300);
        show();
    }

    private void initComponents() {
        setTitle("Conditional Visible");
        // closes only through its buttons
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        JPanel panType = new JPanel(new GridBagLayout());
        panType.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        place(panType, new JLabel("Comparision Type"), 0, 0);
        place(panType, cmbType, 1, 0);
        cmbType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // a field picked from one type's list is not kept under the other type
                txtConditionName.setText("");
                showOperators();
            }
        });
        getContentPane().add(panType, BorderLayout.NORTH);

        JPanel panCondition = new JPanel(new GridBagLayout());
        panCondition.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        place(panCondition, new JLabel("Condition Name"), 0, 0);
        txtConditionName.setEditable(false);
        txtConditionName.setColumns(10);
        place(panCondition, txtConditionName, 1, 0);
        JButton btnFlagName = new JButton(new ImageIcon(getClass().getResource("/resources/toolbaricons/data_field.gif")));
        btnFlagName.setToolTipText("Add Data Field");
        btnFlagName.setBorder(null);
        btnFlagName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pickDataField();
            }
        });
        place(panCondition, btnFlagName, 2, 0);
        place(panCondition, new JLabel("Operator"), 0, 1);
        // both operator boxes share one cell; the comparison type decides which one shows
        place(panCondition, cmbOperator, 1, 1);
        place(panCondition, cmbOperator4Numbers, 1, 1);
        place(panCondition, new JLabel("Condition Value"), 0, 2);
        txtConditionValue.setColumns(10);
        txtConditionValue.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                // letters typed while comparing numbers are not inserted
                if (!"String".equals(cmbType.getSelectedItem()) && Character.isLetter(evt.getKeyChar())) {
                    evt.consume();
                }
            }
        });
        place(panCondition, txtConditionValue, 1, 2);
        JButton btnOk = new JButton("Set  & Exit");
        btnOk.setToolTipText("This Button will set the Condition and Exit");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setCondition();
            }
        });
        place(panCondition, btnOk, 0, 3);
        JButton btnClear = new JButton("Clear & Exit");
        btnClear.setToolTipText("This Button will Clear the condition and Exit");
        btnClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                element.setConditionName("");
                element.setConditionValue("");
                element.setConditionAction(unset_action);
                dispose();
            }
        });
        place(panCondition, btnClear, 1, 3);
        JButton btnCancel = new JButton("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        place(panCondition, btnCancel, 2, 3);
        JTextArea note = new JTextArea("NOTE: When the condition is true, the element is hidden.");
        note.setEditable(false);
        note.setBackground(new java.awt.Color(249, 240, 242));
        note.setForeground(new java.awt.Color(233, 125, 147));
        GridBagConstraints c = constraints(0, 4);
        c.gridwidth = 3;
        panCondition.add(note, c);
        getContentPane().add(panCondition, BorderLayout.CENTER);
        pack();
    }

    private void place(JPanel panel, JComponent comp, int x, int y) {
        panel.add(comp, constraints(x, y));
    }

    private GridBagConstraints constraints(int x, int y) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(5, 5, 5, 5);
        return c;
    }

    private void showOperators() {
        boolean isString = "String".equals(cmbType.getSelectedItem());
        cmbOperator.setVisible(isString);
        cmbOperator4Numbers.setVisible(!isString);
    }

    /**
     * Lets the user pick a field of the chosen comparison type.
     */
    private void pickDataField() {
        DataFieldDialog dfd = new DataFieldDialog(this, true,
                "String".equals(cmbType.getSelectedItem()) ? stringData : numericData, element.getType());
        dfd.setLocation(0, 0);
        dfd.setSize(175, 275);
        dfd.show();
        txtConditionName.setText(dfd.getDataField());
    }

    /**
     * Writes the condition to the element, or keeps the dialog open with a message while the field
     * or the value is missing.
     */
    private void setCondition() {
        txtConditionValue.setText(txtConditionValue.getText().trim());
        if (txtConditionName.getText().equals("")) {
            JOptionPane.showMessageDialog(this, errorProperty.getProperty("ERROR17"));
        } else if (txtConditionValue.getText().equals("")) {
            JOptionPane.showMessageDialog(this, errorProperty.getProperty("ERROR18"));
        } else {
            String type = cmbType.getSelectedItem().toString();
            element.setConditionName(txtConditionName.getText());
            element.setConditionValue(txtConditionValue.getText());
            element.setConditionType(type);
            element.setConditionOperator((type.equals("String") ? cmbOperator : cmbOperator4Numbers).getSelectedItem().toString());
            element.setConditionAction(set_action);
            dispose();
        }
    }
}

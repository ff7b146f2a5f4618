package com.galrafen.reporttool.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * <p>Class: NumberDisplayFormatUI</p>
 * <p>Description: For Number display format for Text/Field in Design Mode. A format is either a
 * DecimalFormat pattern, which contains '#' (for example "#,##0.00"), or a count of decimal
 * places (for example "2"), the two forms the report builder reads.</p>
 */
public class NumberDisplayFormatUI extends JDialog {

    /**
     * Set true only by isValidInputs; while false, getNumberDisplayFormat returns null.
     */
    private boolean valid = false;

    private ButtonGroup rdoNumberFormat = new ButtonGroup();
    private JRadioButton rdoNumberFormat_Pattern = new JRadioButton("Pattern");
    private JRadioButton rdoNumberFormat_DP = new JRadioButton("Decimal Places");
    private JTextField txtPattern = new JTextField(10);
    private JTextField txtDecimalPlaces = new JTextField(10);

    public NumberDisplayFormatUI(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Pattern mode returns the typed pattern, decimal-places mode the typed count.
     */
    public String getNumberDisplayFormat() {
        if (!valid) {
            return null;
        }
        return rdoNumberFormat_Pattern.isSelected() ? txtPattern.getText() : txtDecimalPlaces.getText();
    }

    /**
     * Shows the dialog on the given format (a pattern when it contains '#', else a count of
     * decimal places; null or empty starts on 2 decimal places) and returns whether OK closed it
     * with a valid format.
     */
    public boolean showUI(String format) {
        valid = false;
        if (format == null || "".equals(format)) {
            txtDecimalPlaces.setText("2");
            rdoNumberFormat_DP.setSelected(true);
        } else if (format.indexOf("#") != -1) {
            txtPattern.setText(format);
            rdoNumberFormat_Pattern.setSelected(true);
        } else {
            txtDecimalPlaces.setText(format);
            rdoNumberFormat_DP.setSelected(true);
        }
        enableFields();
        // Blocks while the dialog is modal; valid then tells whether OK passed validation.
        this.show();
        return valid;
    }

    private void initComponents() {
        setTitle("NumberFormat");
        JPanel panNumberFormat = new JPanel(new GridBagLayout());
        panNumberFormat.setBorder(new EtchedBorder());
        rdoNumberFormat.add(rdoNumberFormat_Pattern);
        rdoNumberFormat.add(rdoNumberFormat_DP);
        ActionListener modeListener = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                enableFields();
            }
        };
        rdoNumberFormat_Pattern.addActionListener(modeListener);
        rdoNumberFormat_DP.addActionListener(modeListener);
        panNumberFormat.add(rdoNumberFormat_Pattern, constraints(0, 0));
        panNumberFormat.add(txtPattern, constraints(1, 0));
        panNumberFormat.add(rdoNumberFormat_DP, constraints(0, 1));
        panNumberFormat.add(txtDecimalPlaces, constraints(1, 1));
        panNumberFormat.add(new JLabel("e.g. #,##0.00 or 2"), constraints(1, 2));
        getContentPane().add(panNumberFormat, BorderLayout.CENTER);

        JPanel panBtns = new JPanel(new GridBagLayout());
        JButton btnOk = new JButton("Ok");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (isValidInputs()) {
                    dispose();
                }
            }
        });
        panBtns.add(btnOk, constraints(0, 0));
        JButton btnCancel = new JButton("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        panBtns.add(btnCancel, constraints(1, 0));
        getContentPane().add(panBtns, BorderLayout.SOUTH);
        pack();
    }

    private GridBagConstraints constraints(int x, int y) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(2, 2, 2, 2);
        return c;
    }

    private void enableFields() {
        txtPattern.setEnabled(rdoNumberFormat_Pattern.isSelected());
        txtDecimalPlaces.setEnabled(rdoNumberFormat_DP.isSelected());
    }

    /**
     * Pattern mode needs a DecimalFormat pattern with '#', so it stays apart from a count of
     * decimal places; decimal-places mode needs a whole number.
     */
    private boolean isValidInputs() {
        String error = "";
        valid = false;
        if (rdoNumberFormat_Pattern.isSelected()) {
            String value = txtPattern.getText();
            if ("".equals(value)) {
                error = "Number Format : Pattern Can't be null.";
            } else if (value.indexOf("#") == -1) {
                error = "Number Format : Invalid Pattern, should contain #.";
            } else {
                try {
                    new DecimalFormat(value);
                } catch (IllegalArgumentException e) {
                    error = "Number Format : Invalid Pattern.";
                }
            }
        } else {
            try {
                Integer.parseInt(txtDecimalPlaces.getText());
            } catch (NumberFormatException e) {
                error = "Number Format : Decimal Places is not a proper number.";
            }
        }
        if (!"".equals(error)) {
            JOptionPane.showMessageDialog(this, error);
        } else {
            valid = true;
        }
        return valid;
    }
}

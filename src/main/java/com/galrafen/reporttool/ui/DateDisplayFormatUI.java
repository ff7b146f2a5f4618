/*
 * Lets the user choose how a date is displayed: either one of the four DateFormat styles from a
 * combo, or a SimpleDateFormat pattern typed into a text field, with two radio buttons choosing
 * between them. showUI presets the controls from an existing format string, stores the locale for
 * the live preview label, shows the dialog and returns valid. Ok runs isValidInputs, which sets
 * valid, and disposes only when the inputs pass; Cancel and window closing dispose without
 * changing it. Afterwards getDateDisplayFormat returns the style number as a string or the pattern
 * text, or null while valid is false.
 */
package com.galrafen.reporttool.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * <p>Class: DateDisplayFormatUI</p>
 * <p>Description: For Date display format for Text/Field in Design Mode </p>
 */
public class DateDisplayFormatUI extends JDialog {

    /**
     * Written only by isValidInputs, which sets it false at its start and true when the inputs
     * pass; Cancel and window closing leave it as it was.
     */
    private boolean valid = false;
    /**
     * Locale for the preview, null until showUI sets it; showUI sets it before touching the combo
     * because a combo change leads to setLblDate, which formats with it.
     */
    private java.util.Locale locale;

    /** Creates new form DateFormat */
    public DateDisplayFormatUI(Frame parent, boolean modal) {
        super(parent, modal);
        this.initComponents();
        this.initCboDateFormat();
    }

    /**
     * Adds the style names in the order SHORT, MEDIUM, FULL, LONG; as the first element added,
     * SHORT is the model's selection until showUI chooses one.
     */
    private void initCboDateFormat() {
        DefaultComboBoxModel cbmDateFormat = new DefaultComboBoxModel();
        cbmDateFormat.addElement("SHORT");
        cbmDateFormat.addElement("MEDIUM");
        cbmDateFormat.addElement("FULL");
        cbmDateFormat.addElement("LONG");
        cboDateFormat.setModel(cbmDateFormat);
    }

    /**
     * Formats the current time with the chosen style and locale; the HTML tags make the label
     * render the text as HTML, which lets a long FULL date wrap inside the 100 by 40 label.
     */
    private void setLblDate() {
        int style = this.getSelectedValueCboDateFormat();

        java.text.DateFormat df = java.text.DateFormat.getDateInstance(style, locale);
        lblDate.setText(new StringBuffer().append("<HTML>").append(df.format(new java.util.Date(System.currentTimeMillis()))).append("</HTML>").toString());
    }

    /**
     * Inverse of getSelectedValueCboDateFormat: SHORT (3), LONG (1) and FULL (0) select their
     * names, and any other number, such as MEDIUM (2) or an out-of-range 7, selects MEDIUM.
     */
    private void setSelectedValueCboDateFormat(int value) {
        if (value == java.text.DateFormat.SHORT) {
            cboDateFormat.setSelectedItem("SHORT");
        } else if (value == java.text.DateFormat.LONG) {
            cboDateFormat.setSelectedItem("LONG");
        } else if (value == java.text.DateFormat.FULL) {
            cboDateFormat.setSelectedItem("FULL");
        } else {
            cboDateFormat.setSelectedItem("MEDIUM");
        }
    }

    /**
     * Maps the combo text to a DateFormat style constant, for example "LONG" gives DateFormat.LONG
     * (1). Null or empty gives DateFormat.MEDIUM.
     */
    private int getSelectedValueCboDateFormat() {
        String value = (String) cboDateFormat.getSelectedItem();
        int returnVal = java.text.DateFormat.MEDIUM;
        // Printed to standard output on every call, which includes every preview refresh.
        System.out.println(new StringBuffer().append("Value : ").append(value).toString());

        if (value == null || "".equals(value)) {
            return returnVal;
        }

        // A non-empty string outside the four names keeps the MEDIUM default.
        if (value.equals("SHORT")) {
            returnVal = java.text.DateFormat.SHORT;
        } else if (value.equals("MEDIUM")) {
            returnVal = java.text.DateFormat.MEDIUM;
        } else if (value.equals("LONG")) {
            returnVal = java.text.DateFormat.LONG;
        } else if (value.equals("FULL")) {
            returnVal = java.text.DateFormat.FULL;
        }

        return returnVal;
    }

    /**
     * In Format mode the style is returned as a decimal string, so FULL gives "0"; in Pattern mode
     * the text field content is returned as typed.
     */
    public String getDateDisplayFormat() {
        if (!valid) {
            return null;
        }

        String value = "";

        if (rdoDateFormat_Format.isSelected()) {
            value = Integer.toString(this.getSelectedValueCboDateFormat());
        } else {
            value = txtDatePattern.getText();
        }

        return value;
    }

    /**
     * A format that parses as an int is taken as a style number, so "1" selects LONG and "12"
     * falls back to MEDIUM. Any other text, such as "dd/MM/yyyy", raises NumberFormatException and
     * goes into the pattern field. A null or empty format starts in Format mode on MEDIUM.
     */
    public boolean showUI(String format, java.util.Locale locale) {
        this.locale = locale;

        if (format == null || "".equals(format)) {
            this.setSelectedValueCboDateFormat(java.text.DateFormat.MEDIUM);
            // setSelected on a radio button does not fire its action listeners, so the enabled
            // state of the text field and combo is set by calling the handler directly.
            rdoDateFormat_Format.setSelected(true);
            this.rdoDateFormat_FormatActionPerformed(null);
        } else {
            try {
                this.setSelectedValueCboDateFormat(Integer.parseInt(format));
                rdoDateFormat_Format.setSelected(true);
                this.rdoDateFormat_FormatActionPerformed(null);
                // Refreshes the preview for the parsed style now that the locale and combo are
                // set.
                setLblDate();
            } catch (NumberFormatException e) {
                // In this branch the combo keeps its previous selection; only the pattern field is
                // filled.
                txtDatePattern.setText(format);
                rdoDateFormat_Pattern.setSelected(true);
                this.rdoDateFormat_PatternActionPerformed(null);
            }
        }

        // For a modal dialog show() returns only after Ok with valid inputs, Cancel or window
        // closing has disposed it.
        this.show();

        return valid;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // In the centre panel the radio buttons sit in column 0, their labels in column 1, the
        // pattern field and combo in column 2 and the preview in column 3, with the pattern field
        // spanning columns 2 and 3 of row 0. The ButtonGroup makes the two radio buttons
        // exclusive, though it starts with neither selected.
        rdoDateFormat = new ButtonGroup();
        panDateFormat = new JPanel();
        lblDatePattern = new JLabel();
        lblDateFormat = new JLabel();
        txtDatePattern = new JTextField();
        cboDateFormat = new JComboBox();
        lblDate = new JLabel();
        rdoDateFormat_Pattern = new JRadioButton();
        rdoDateFormat_Format = new JRadioButton();
        panBtns = new JPanel();
        btnOk = new JButton();
        btnCancel = new JButton();

        setTitle("DateFormat");
        addWindowListener(new DateDisplayFormatUIWindowListener(this));

        panDateFormat.setLayout(new GridBagLayout());

        panDateFormat.setBorder(new EtchedBorder());
        lblDatePattern.setText("Pattern");
        GridBagConstraints gridBagConstraints1;

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDateFormat.add(lblDatePattern, gridBagConstraints1);

        lblDateFormat.setText("Format");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDateFormat.add(lblDateFormat, gridBagConstraints1);

        txtDatePattern.setMinimumSize(new Dimension(120, 21));
        txtDatePattern.setPreferredSize(new Dimension(120, 21));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDateFormat.add(txtDatePattern, gridBagConstraints1);

        cboDateFormat.setMinimumSize(new Dimension(50, 21));
        cboDateFormat.setPreferredSize(new Dimension(50, 21));
        // Choosing a style refreshes the preview through setLblDate.
        cboDateFormat.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {

                cboDateFormatActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDateFormat.add(cboDateFormat, gridBagConstraints1);

        lblDate.setMinimumSize(new Dimension(100, 40));
        lblDate.setPreferredSize(new Dimension(100, 40));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDateFormat.add(lblDate, gridBagConstraints1);

        rdoDateFormat.add(rdoDateFormat_Pattern);
        rdoDateFormat_Pattern.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {

                rdoDateFormat_PatternActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        panDateFormat.add(rdoDateFormat_Pattern, gridBagConstraints1);

        rdoDateFormat.add(rdoDateFormat_Format);
        rdoDateFormat_Format.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {

                rdoDateFormat_FormatActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;

        panDateFormat.add(rdoDateFormat_Format, gridBagConstraints1);

        getContentPane().add(panDateFormat, BorderLayout.CENTER);

        panBtns.setLayout(new GridBagLayout());

        btnOk.setText("Ok");
        btnOk.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {

                btnOkActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panBtns.add(btnOk, gridBagConstraints1);

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {

                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panBtns.add(btnCancel, gridBagConstraints1);

        getContentPane().add(panBtns, BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents

    /**
     * Disposes without touching valid, so a Cancel on a first showing makes showUI return false.
     */
    private void btnCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        dispose();
    }//GEN-LAST:event_btnCancelActionPerformed

    private void cboDateFormatActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cboDateFormatActionPerformed
        setLblDate();
    }//GEN-LAST:event_cboDateFormatActionPerformed

    /**
     * Only toggles enabled state and ignores evt, so showUI can call it with null; when Format is
     * not selected it disables only the combo and leaves the pattern field as it was.
     */
    private void rdoDateFormat_FormatActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rdoDateFormat_FormatActionPerformed
        if (!this.rdoDateFormat_Format.isSelected()) {
            cboDateFormat.setEnabled(false);
            return;
        }

        this.txtDatePattern.setEnabled(false);
        cboDateFormat.setEnabled(true);
    }//GEN-LAST:event_rdoDateFormat_FormatActionPerformed

    /**
     * Mirror of the Format handler: it enables the pattern field and disables the combo, and when
     * Pattern is not selected it disables only the pattern field.
     */
    private void rdoDateFormat_PatternActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rdoDateFormat_PatternActionPerformed
        if (!this.rdoDateFormat_Pattern.isSelected()) {
            this.txtDatePattern.setEnabled(false);
            return;
        }

        this.txtDatePattern.setEnabled(true);
        cboDateFormat.setEnabled(false);
    }//GEN-LAST:event_rdoDateFormat_PatternActionPerformed

    /**
     * Pattern mode needs non-empty text that the SimpleDateFormat constructor accepts; the
     * constructor throws IllegalArgumentException for an unknown letter such as "qq", which is
     * reported as an invalid pattern. Format mode always passes, and having neither radio button
     * selected is an error. Any error is shown in a message box and leaves valid false.
     */
    private boolean isValidInputs() {
        String value = "";
        String error = "";
        valid = false;

        value = txtDatePattern.getText();

        if (rdoDateFormat_Pattern.isSelected()) {
            if (value == null || "".equals(value)) {
                error = "Date Format : Pattern Can't be null";
            } else {
                try {
                    // Constructed only so the constructor checks the pattern; the instance itself
                    // is not kept.
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(value);
                } catch (IllegalArgumentException e) {
                    error = "Date Format : Invalid Pattern.";
                }
            }
        } else if (!rdoDateFormat_Format.isSelected()) {
            error = "Date Format : Select either to format Date";
        }

        if (!"".equals(error)) {
            JOptionPane.showMessageDialog(this, error);
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Disposes only when the inputs pass, so after an error message the dialog stays open for
     * correction.
     */
    private void btnOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnOkActionPerformed
        if (isValidInputs()) {
            dispose();
        }
    }//GEN-LAST:event_btnOkActionPerformed

    /**
     * Hides and disposes on window closing; valid is not changed.
     */
    final void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
        this.setVisible(false);
        this.dispose();
    }//GEN-LAST:event_closeDialog

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Opens with LONG preselected, passed as the string "1", and a Canadian locale for the
        // preview; the JFrame parent is never made visible.
        new DateDisplayFormatUI(new JFrame(), true).showUI(Integer.toString(java.text.DateFormat.LONG), java.util.Locale.CANADA);
    }
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnOk;
    private javax.swing.JComboBox cboDateFormat;
    private javax.swing.JLabel lblDate;
    private javax.swing.JLabel lblDateFormat;
    private javax.swing.JLabel lblDatePattern;
    private javax.swing.JPanel panBtns;
    private javax.swing.JPanel panDateFormat;
    private javax.swing.ButtonGroup rdoDateFormat;
    private javax.swing.JRadioButton rdoDateFormat_Format;
    private javax.swing.JRadioButton rdoDateFormat_Pattern;
    private javax.swing.JTextField txtDatePattern;
}

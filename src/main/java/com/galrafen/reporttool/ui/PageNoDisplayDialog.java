package com.galrafen.reporttool.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Modal dialog that picks the page-number format of the report, one of the formats the report
 * properties offer ("n" is the page, "N" the page count). It shows itself when built; afterwards
 * isReturnval tells whether OK closed it.
 */
public class PageNoDisplayDialog extends JDialog {

    private boolean returnval = false;
    private JComboBox cboPageNoFormat = new JComboBox(new String[]{"n", "n of N", "n/N", "Page n", "Page n of N", "Page n/N"});

    /**
     * format is the current format; null selects "Page n", the report default.
     */
    public PageNoDisplayDialog(Frame parent, boolean modal, String format) {
        super(parent, modal);
        setTitle("PageNo Format");
        cboPageNoFormat.setSelectedItem(format == null ? "Page n" : format);
        JPanel panFormat = new JPanel();
        panFormat.setBorder(new EtchedBorder());
        panFormat.add(new JLabel("Format"));
        panFormat.add(cboPageNoFormat);
        getContentPane().add(panFormat, BorderLayout.CENTER);
        JPanel panBtns = new JPanel(new FlowLayout());
        JButton btnOk = new JButton("Ok");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                returnval = true;
                dispose();
            }
        });
        panBtns.add(btnOk);
        JButton btnCancel = new JButton("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        panBtns.add(btnCancel);
        getContentPane().add(panBtns, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
        show();
    }

    public boolean isReturnval() {
        return returnval;
    }

    public String getPageNoFormat() {
        return (String) cboPageNoFormat.getSelectedItem();
    }
}

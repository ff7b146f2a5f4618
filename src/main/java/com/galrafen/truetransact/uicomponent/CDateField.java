package com.galrafen.truetransact.uicomponent;

import com.galrafen.rep.ui.util.UNCCalendar;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A date entry field: a text field for the date and a button that opens the calendar
 * (UNCCalendar), which writes the picked day into the field as MM/dd/yyyy.
 */
public class CDateField extends JPanel {

    private JTextField txtDate = new JTextField();
    private JButton btnCalendar = new JButton("...");

    public CDateField() {
        super(new BorderLayout());
        // The calendar reads the field's name (a "from" date starts a month back).
        txtDate.setName("txtDate");
        btnCalendar.setMargin(new Insets(0, 2, 0, 2));
        btnCalendar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The calendar is modal: it returns once the field holds the date.
                new UNCCalendar(txtDate);
            }
        });
        add(txtDate, BorderLayout.CENTER);
        add(btnCalendar, BorderLayout.EAST);
    }

    /**
     * Returns the date as typed or picked, for example 03/25/2024.
     */
    public String getDateValue() {
        return txtDate.getText();
    }

    /** Puts a date, as getDateValue() returns it, into the field. */
    public void setDateValue(String date) {
        txtDate.setText(date);
    }

    /** Shows the message as the date field's tooltip, and in the label while it has the focus. */
    public void setHelpMessage(JLabel label, String message) {
        HelpMessage.setHelpMessage(txtDate, label, message);
    }
}

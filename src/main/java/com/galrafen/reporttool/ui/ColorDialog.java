/*
 * Shows a Swing color chooser with OK, Cancel and Reset buttons and reports which button ended it
 * through an int success code plus, for OK, the picked color. Construction builds the form and
 * calls show(), so a modal dialog blocks the constructor until a button or the close box disposes
 * it. Afterwards the caller reads getSuccess and getSelectcolor. OK gives 1 and copies the
 * chooser's color, Cancel gives 0, Reset gives -1, and closing the window leaves the code at 0.
 */
package com.galrafen.reporttool.ui;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.MatteBorder;

public class ColorDialog extends JDialog{
    /**
     * Filled only by accept, so after Cancel or Reset it keeps its earlier value, which is null
     * unless setSelectcolor was called.
     */
    private Color selectcolor;
    /**
     * Result code: 1 for OK, 0 for Cancel or window close, -1 for Reset. It starts at 0 in both
     * constructors, set explicitly in one and left at the int default in the other.
     */
    private int success;
    private JButton btnCancel;
    private JButton btnOk;
    private JButton btnReset;
    private JColorChooser colorChooser;
    private JPanel jPanel1;
    private JPanel jPanel2;
    
    
    public ColorDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        success = 0;
        this.setLocation(240, 150);
        show();
    }
    
    /**
     * Works like the first constructor but sets the title before show(). It has to come first
     * because a modal show() does not return until the dialog closes.
     */
    public ColorDialog(Frame parent, boolean modal, String title) {
        super(parent, modal);
        initComponents();
        setTitle(title);
        this.setLocation(240, 150);
        show();
    }  
    
    /**
     * Sets the code and reads the chooser before disposing, so both values are ready when the
     * blocked show() returns.
     */
    private void accept(){
            success = 1;
            selectcolor = colorChooser.getColor();
            dispose();
     }        
    private void initComponents()
    {
        GridBagConstraints gridBagConstraints;

        jPanel1 = new JPanel();
        colorChooser = new JColorChooser();
        jPanel2 = new JPanel();
        btnOk = new JButton();
        btnCancel = new JButton();
        btnReset = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jPanel1.setLayout(new GridBagLayout());

        colorChooser.setBorder(new MatteBorder(null));
        // The chooser opens on black, so pressing OK without touching it returns Color(0, 0, 0).
        colorChooser.setColor(new Color(0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 3, 0);
        jPanel1.add(colorChooser, gridBagConstraints);

        jPanel2.setLayout(new GridBagLayout());

        btnOk.setText("OK");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 2, 0);
        jPanel2.add(btnOk, gridBagConstraints);

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 2, 0);
        jPanel2.add(btnCancel, gridBagConstraints);

        btnReset.setText("Reset");
        btnReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });

        // With gridx and gridy left at RELATIVE, Reset is placed right after Cancel in the same
        // row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 5, 2, 0);
        jPanel2.add(btnReset, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel1.add(jPanel2, gridBagConstraints);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * Does nothing, because DISPOSE_ON_CLOSE already closes the dialog and success keeps its value
     * of 0.
     */
    private void formWindowClosing(WindowEvent evt)
    {
    }

    private void btnResetActionPerformed(ActionEvent evt)
    {
        success = -1;
        dispose();
    }

    private void btnCancelActionPerformed(ActionEvent evt)
    {
        success = 0;
        dispose();
    }

    private void btnOkActionPerformed(ActionEvent evt)
    {
        accept();
    }
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        new ColorDialog(new JFrame(), true).getOwner().dispose();
    }

    public Color getSelectcolor() {
        return selectcolor;
    }

    public void setSelectcolor(Color selectcolor) {
        this.selectcolor = selectcolor;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
    
    
}

/*
 * Asks for a value for each key of an input map and evaluates a script with those values.
 * initControls lays out one label and text field per key in map order, an OK button below them and
 * a disabled result area at the bottom, then shows the dialog. On OK, each &key& placeholder in
 * testArea is replaced by the quoted, escaped value typed for that key. The resulting text is
 * evaluated by a BeanShell Interpreter, and the result or the exception message goes to the result
 * area. Only the map's keys are used; its values are ignored.
 */
package com.galrafen.reporttool.ui;

import bsh.Interpreter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

class TestInput extends JDialog {

    private LinkedHashMap inputMap;
    JLabel[] labelName;
    JTextField[] textName;
    private JPanel jPanel1;
    private GridBagConstraints gridBagConstraints;
    /**
     * Running index into labelName and textName while initControls fills them; afterwards it
     * equals the number of keys.
     */
    public int i = 0;
    String testArea;
    private JPanel jPanel2;
    private JScrollPane scroll;
    private JTextArea area;
    JButton btnOk;

    /**
     * Builds and shows the dialog with no owner and no script.
     */
    public TestInput(LinkedHashMap map) {
        inputMap = map;
        labelName = new JLabel[inputMap.size()];
        textName = new JTextField[inputMap.size()];
        initControls();
    }

    /**
     * The arrays must be sized before initControls, which fills one slot per key. For a modal
     * dialog the show() at the end of initControls blocks, so the check and log below run only
     * after the dialog is closed.
     */
    public TestInput(Frame parent, boolean modal, LinkedHashMap map, String testArea) {
        super(parent, modal);
        inputMap = map;
        this.testArea = testArea;
        labelName = new JLabel[inputMap.size()];
        textName = new JTextField[inputMap.size()];
        initControls();
        if (map.size() > 0) {
            System.out.println("test" + testArea);
        }

    }

    /**
     * Builds one label and text field per input, the OK button and the result area, then shows the dialog.
     */
    private void initControls() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        JPanel jPanel2 = new JPanel();
        JScrollPane scroll = new JScrollPane();
        JTextArea area = new JTextArea();
        jPanel1.setSize(300, 300);

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new GridBagLayout());

        // X and Y are the grid columns of labels and fields; XPLUS and YPLUS both count rows and
        // advance together, so the k-th label and field share row k and OK takes the next row.
        // With two keys, labels go to (0,0) and (0,1), fields to (1,0) and (1,1), and OK to (0,2).
        int X = 0;
        int Y = 1;
        int XPLUS = 0;
        int YPLUS = 0;

        Iterator it = inputMap.keySet().iterator();
        while (it.hasNext()) {
            String name = it.next().toString();
            labelName[i] = new JLabel(name);
            textName[i] = new JTextField();
            labelName[i].setSize(100, 20);

            textName[i].setSize(100, 20);
            textName[i].setColumns(10);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = X;
            gridBagConstraints.gridy = XPLUS++;
            gridBagConstraints.insets = new Insets(0, 11, 0, 11);
            jPanel1.add(labelName[i], gridBagConstraints);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = Y;
            gridBagConstraints.gridy = YPLUS++;
            gridBagConstraints.insets = new Insets(1, 9, 1, 9);
            jPanel1.add(textName[i], gridBagConstraints);
            i++;
        }
        btnOk = new JButton("OK");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = X;
        gridBagConstraints.gridy = XPLUS++;
        gridBagConstraints.insets = new Insets(0, 22, 0, 11);
        jPanel1.add(btnOk, gridBagConstraints);
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                try {
                    // replace each &name& in the script by the quoted value entered for it
                    String script = testArea;
                    for (int i = 0; i < labelName.length; i++) {
                        String str = "&" + labelName[i].getText() + "&";
                        if (script.indexOf(str) != -1) {
                            System.out.println("value" + textName[i].getText());
                            // Backslashes are doubled before quotes are escaped, so the backslash
                            // added for a quote is not doubled again. A typed value a\b"c becomes
                            // "a\\b\"c", surrounding quotes included, which the interpreter reads
                            // as a string literal.
                            String sub = "\"" + textName[i].getText().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
                            // Replaces every occurrence of the placeholder, not only the first;
                            // replace returns a new string, so testArea keeps its placeholders for
                            // the next press.
                            script = script.replace(str, sub);
                        }
                    }

                    System.out.println("After Test" + script);
                    // A new interpreter for each press, so no variables carry over between
                    // evaluations.
                    Interpreter interpreter = new Interpreter();
                    Object result = interpreter.eval(script);
                    area.setText("Result is:" + result);
                } catch (Exception e) {
                    System.out.println("Error");
                    area.setText(e.getMessage());
                }

            }
        });

        getContentPane().add(jPanel1, BorderLayout.NORTH, 0);

        jPanel2.setLayout(new GridBagLayout());
        scroll.setPreferredSize(new Dimension(300, 100));
        scroll.setViewportView(area);
        jPanel2.add(scroll, new GridBagConstraints());
        getContentPane().add(jPanel2, BorderLayout.SOUTH);
        // Disabled so the shown result can't be edited.
        area.setEnabled(false);
        getContentPane().add(jPanel2, BorderLayout.SOUTH, 1);

        pack();
        setSize(500, 500);
        this.show();
    }//GEN-END:initComponents

}

package com.galrafen.reporttool.ui;

import bsh.Interpreter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

/**
 * Puts the entered values into the script of a TestInput, evaluates it and shows the result.
 *
 */
class TestInputAreaListener implements ActionListener {

    private final JTextArea area;
    private final TestInput testInput;

    TestInputAreaListener(TestInput testInput, JTextArea area) {
        this.testInput = testInput;
        this.area = area;
    }

    /**
     * Fills the placeholders in a copy of testInput.testArea, so every evaluation uses the current
     * values. Any exception's message is shown in area.
     */
    public void actionPerformed(ActionEvent evt) {
        try {
            String script = testInput.testArea;
            for (int i = 0; i < testInput.labelName.length; i++) {
                String str = "&" + testInput.labelName[i].getText() + "&";
                System.out.println("Strin" + str);

                if (script.indexOf(str) != -1) {
                    System.out.println("value" + testInput.textName[i].getText());
                    String sub = "\"" + testInput.textName[i].getText().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
                    script = script.replace(str, sub);
                }
            }

            System.out.println("After Test" + script);
            Interpreter interpreter = new Interpreter();
            Object result = interpreter.eval(script);
            area.setText("Result is:" + result);
        } catch (Exception e) {
            System.out.println("Error");
            area.setText(e.getMessage());
        }
    }
}

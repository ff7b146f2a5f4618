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
     * Writes the filled-in script back to testInput.testArea, so a placeholder is replaced only on
     * the first evaluation. Any exception's message is shown in area.
     */
    public void actionPerformed(ActionEvent evt) {
        try {
            for (int i = 0; i < testInput.labelName.length; i++) {
                String str = "&" + testInput.labelName[i].getText() + "&";
                System.out.println("Strin" + str);

                if (testInput.testArea.indexOf(str) != -1) {
                    System.out.println("value" + testInput.textName[i].getText());
                    String sub = "\"" + testInput.textName[i].getText() + "\"";
                    testInput.testArea = testInput.testArea.replace(str, sub);
                }
            }

            System.out.println("After Test" + testInput.testArea);
            Interpreter interpreter = new Interpreter();
            Object result = interpreter.eval(testInput.testArea);
            area.setText("Result is:" + result);
        } catch (Exception e) {
            System.out.println("Error");
            area.setText(e.getMessage());
        }
    }
}

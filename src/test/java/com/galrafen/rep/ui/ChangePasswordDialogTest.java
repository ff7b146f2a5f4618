package com.galrafen.rep.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.startup.IIEClient;

/**
 * The password dialog with the client's settings when its request cannot reach the server: none
 * runs while the unit tests run. Needs a display: run under xvfb-run.
 */
public class ChangePasswordDialogTest {

    /** Waits for a message box other than the one given, and returns its option pane. */
    static JOptionPane message(JOptionPane other) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane
                        && ((JDialog) w).getContentPane().getComponent(0) != other) {
                    return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message was shown");
    }

    /**
     * Opens the dialog, types the current password of ClientContext and a new one, presses Update
     * and Yes; returns the text of the message that follows.
     */
    public static Object updateAnswer() throws Exception {
        ChangePasswordDialog[] dialog = new ChangePasswordDialog[1];
        SwingUtilities.invokeAndWait(() -> dialog[0] = new ChangePasswordDialog(new JFrame(), false));
        String current = ClientContext.getInstance().getPassword();
        for (String[] typed : new String[][] {{"passwordField0", current}, {"passwordField1", "second"}, {"passwordField2", "second"}}) {
            Field field = ChangePasswordDialog.class.getDeclaredField(typed[0]);
            field.setAccessible(true);
            ((JTextField) field.get(dialog[0])).setText(typed[1]);
        }
        Method update = ChangePasswordDialog.class.getDeclaredMethod("update");
        update.setAccessible(true);
        SwingUtilities.invokeLater(() -> {
            try {
                update.invoke(dialog[0]);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        JOptionPane confirm = message(null);
        SwingUtilities.invokeAndWait(() -> confirm.setValue(JOptionPane.YES_OPTION));
        JOptionPane answer = message(confirm);
        SwingUtilities.invokeAndWait(() -> answer.setValue(JOptionPane.OK_OPTION));
        SwingUtilities.invokeAndWait(dialog[0]::dispose);
        return answer.getMessage();
    }

    @Test(timeout = 30000)
    public void updateThatCannotReachTheServerSaysSo() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        new IIEClient(false);
        ClientContext.getInstance().setPassword("first");
        Object shown = updateAnswer();
        assertTrue(String.valueOf(shown), String.valueOf(shown).startsWith("Updating failed"));
    }
}

package com.galrafen.reporttool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The expression builder as its own main opens it, with the short constructor. Needs a display:
 * run under xvfb-run.
 */
public class BeanShellDialogTest {

    /** Runs op on the event thread, answers the message box it opens with answer; returns its text. */
    static Object answer(Runnable op, int answer) throws Exception {
        SwingUtilities.invokeLater(op);
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    SwingUtilities.invokeAndWait(() -> pane.setValue(answer));
                    SwingUtilities.invokeAndWait(() -> { });
                    return pane.getMessage();
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message was shown");
    }

    @Test(timeout = 30000)
    public void checkSyntaxThenCloseWithSave() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        BeanShellDialog[] dialog = new BeanShellDialog[1];
        SwingUtilities.invokeAndWait(() -> dialog[0] = new BeanShellDialog(new JFrame(), true));
        // the builder makes itself modal: shown as main shows it, it holds the event thread
        SwingUtilities.invokeLater(() -> dialog[0].setVisible(true));
        Method test = BeanShellDialog.class.getDeclaredMethod("btnTestActionPerformed", java.awt.event.ActionEvent.class);
        test.setAccessible(true);
        assertEquals("The script ran without errors.", answer(() -> {
            try {
                test.invoke(dialog[0], (Object) null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }, JOptionPane.OK_OPTION));
        assertEquals("Do you want to save the changes?", answer(() -> dialog[0].dispatchEvent(new WindowEvent(dialog[0], WindowEvent.WINDOW_CLOSING)),
                JOptionPane.YES_OPTION));
        assertFalse(dialog[0].isDisplayable());
    }
}

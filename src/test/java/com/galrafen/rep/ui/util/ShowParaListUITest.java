/*
 * Tests the parameter list form by calling its private handlers and reading its private fields
 * through reflection, on the event thread. Each test builds a fresh form, and close() disposes it
 * afterwards. To check what Done would send, the tests fill allParamData and newData and reset the
 * three lists, then call updateData, deleteData and insertData. Handlers that open a modal message
 * box are started with invokeLater, and message() polls for that box from the test thread.
 */
package com.galrafen.rep.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The parameter list form (Tools: schedule dialogs) edited through its own handlers, as the clicks
 * on its tables and buttons run them. Needs a display: run under xvfb-run.
 */
public class ShowParaListUITest {

    /**
     * Set by each test; it stays null when the headless assumption skips a test, which close()
     * allows for.
     */
    ShowParaListUI form;

    @Before
    public void display() {
        // Runs before every test, so a headless run skips them all.
        assumeFalse(GraphicsEnvironment.isHeadless());
    }

    @After
    public void close() throws Exception {
        if (form != null) {
            SwingUtilities.invokeAndWait(form::dispose);
        }
    }

    /**
     * Reads a private field by name; renaming the field breaks the test with NoSuchFieldException.
     */
    Object field(String name) throws Exception {
        Field f = ShowParaListUI.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(form);
    }

    /**
     * Calls the first declared method with this name, whatever its parameters; the args must fit
     * that method's signature.
     */
    Object call(String name, Object... args) throws Exception {
        for (Method m : ShowParaListUI.class.getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m.invoke(form, args);
            }
        }
        throw new IllegalArgumentException(name);
    }

    void click(String table, int row) throws Exception {
        ((JTable) field(table)).setRowSelectionInterval(row, row);
        // The (Object) cast passes one null event argument instead of a null varargs array. Any
        // table name other than tblParamTable goes to the default-list handler.
        call(table.equals("tblParamTable") ? "tblParamTableMouseClicked" : "tblDefaultParamaListMouseClicked", (Object) null);
    }

    List<Object> rows() throws Exception {
        // Each row is formatted as "key=value" from columns 0 and 1.
        JTable table = (JTable) field("tblParamTable");
        List<Object> cells = new ArrayList<Object>();
        for (int r = 0; r < table.getRowCount(); r++) {
            cells.add(table.getValueAt(r, 0) + "=" + table.getValueAt(r, 1));
        }
        return cells;
    }

    /** A default key picked after a parameter row is added with its value; the row keeps its own. */
    @Test
    public void defaultKeyPickedAfterARowIsAdded() throws Exception {
        SwingUtilities.invokeAndWait(() -> form = new ShowParaListUI());
        // All the steps run in one event-thread task. invokeAndWait rethrows a failed assertion to
        // the test thread, wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                // The default key chosen from the list becomes the new row's key, so saving with
                // value 45 is expected to append the row 44=45.
                click("tblParamTable", 0);
                click("tblDefaultParamaList", 0);
                ((JTextField) field("txtParamValue")).setText("45");
                call("btnSaveActionPerformed", (Object) null);
                assertEquals(Arrays.asList("11=12", "21=22", "31=33", "44=45"), rows());
                call("btnNewActionPerformed", (Object) null);
                assertFalse("nothing is selected to delete", ((JButton) field("btnDelete")).isEnabled());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A key deleted and added again goes to the database as an update, not as a delete. */
    @Test
    public void keyDeletedAndAddedAgainIsSentAsAnUpdate() throws Exception {
        SwingUtilities.invokeAndWait(() -> form = new ShowParaListUI());
        SwingUtilities.invokeAndWait(() -> {
            try {
                click("tblParamTable", 0);
                // Row 0 (key 11) is deleted, then added again with value 99.
                call("btnDeleteActionPerformed", (Object) null);
                call("btnNewActionPerformed", (Object) null);
                ((JTextField) field("txtParamKey")).setText("11");
                ((JTextField) field("txtParamValue")).setText("99");
                call("btnSaveActionPerformed", (Object) null);
                // what Done builds before it sends the three lists
                form.allParamData = (ArrayList) call("getAllDataArrayList");
                form.newData = (ArrayList) call("getDataArrayList", field("tblParamTable"));
                form.listUpdate = new ArrayList();
                form.listDelete = new ArrayList();
                form.listInsert = new ArrayList();
                form.updateData();
                form.deleteData();
                form.insertData();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // A single update, [11, 99], is expected, with no delete and no insert.
        assertEquals(Arrays.asList(Arrays.asList(Arrays.asList("11", "99")), Arrays.asList(), Arrays.asList()),
                Arrays.asList(form.listUpdate, form.listDelete, form.listInsert));
    }

    /** Done when the request cannot reach the server (none runs while the unit tests run). */
    @Test(timeout = 30000)
    public void doneThatCannotReachTheServerSaysSo() throws Exception {
        SwingUtilities.invokeAndWait(() -> form = new ShowParaListUI());
        // invokeLater, because the error box is modal and would block an invokeAndWait.
        SwingUtilities.invokeLater(() -> {
            try {
                call("btnDoneActionPerformed", (Object) null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JOptionPane message = message();
        SwingUtilities.invokeAndWait(() -> message.setValue(JOptionPane.OK_OPTION));
        assertEquals("There was an error in Updating Database. Please try again.", message.getMessage());
    }

    /** The window's close button closes the form only; the program that opened it goes on. */
    @Test
    public void closeButtonClosesOnlyTheForm() throws Exception {
        SwingUtilities.invokeAndWait(() -> form = new ShowParaListUI());
        // The close event is dispatched directly; isDisplayable becomes false once the form is
        // disposed, and an exit on close would end the test JVM before this assertion.
        SwingUtilities.invokeAndWait(() -> form.dispatchEvent(new WindowEvent(form, WindowEvent.WINDOW_CLOSING)));
        assertFalse(form.isDisplayable());
    }

    /** Waits for a message box and returns its option pane. */
    static JOptionPane message() throws Exception {
        // Polls about 10 seconds for a showing JDialog whose first content component is a
        // JOptionPane; a dialog with an empty content pane makes getComponent(0) throw.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message was shown");
    }

    /** An existing key typed in another case and replaced goes to the database as an update. */
    @Test
    public void keyTypedInAnotherCaseIsSentAsAnUpdate() throws Exception {
        // One stored row with key "rate", value "5" and type "N", under the columns KEY, VALUE and
        // TYPE.
        SwingUtilities.invokeAndWait(() -> form = new ShowParaListUI(new Vector(Arrays.asList(new Vector(Arrays.asList("rate", "5", "N")))),
                new Vector(Arrays.asList("KEY", "VALUE", "TYPE")), new Vector(), new Vector(Arrays.asList("KEY"))));
        SwingUtilities.invokeAndWait(() -> {
            try {
                call("btnNewActionPerformed", (Object) null);
                ((JTextField) field("txtParamKey")).setText("RATE");
                ((JTextField) field("txtParamValue")).setText("7");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Saving a key that matches an existing one in another case is expected to open a replace
        // confirmation, which is answered Yes.
        SwingUtilities.invokeLater(() -> {
            try {
                call("btnSaveActionPerformed", (Object) null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JOptionPane replace = message();
        SwingUtilities.invokeAndWait(() -> replace.setValue(JOptionPane.YES_OPTION));
        SwingUtilities.invokeAndWait(() -> {
            try {
                // what Done reads before it builds the three lists
                form.allParamData = (ArrayList) call("getAllDataArrayList");
                form.newData = (ArrayList) call("getDataArrayList", field("tblParamTable"));
                form.listUpdate = new ArrayList();
                form.updateData();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The update is expected to keep the stored key "rate" and type "N", with only the value
        // changed to 7.
        assertEquals(Arrays.asList(Arrays.asList("rate", "7", "N")), form.listUpdate);
    }
}

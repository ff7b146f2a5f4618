/*
 * Integration test that drives the DBBeanGenerator window only through its Swing components,
 * picked by type and by position in a depth-first walk. It selects group_master in the first combo
 * box, types a class name and an output folder into the first two text fields, and clicks Generate
 * Bean. It then checks that the written bean has the expected declarations and compiles against
 * the test classpath. Finally it clicks SQL Map and looks for the column mapping in the first text
 * area. The find, collect and click helpers do the lookup.
 */
package com.galrafen.adminsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Against the repository database (MariaDB, .ci/mariadb.sh): the bean generator lists the
 * tables through the tab view, writes the TO bean of a table and shows its sql-map.
 */
public class DBBeanGeneratorIT {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void beanAndSqlMapOfRepositoryTable() throws Exception {
        // The generator opens a real window, so without a display the test is skipped instead of
        // failing.
        assumeFalse(GraphicsEnvironment.isHeadless());
        DBBeanGenerator generator = new DBBeanGenerator();
        Container pane = generator.getContentPane();
        JComboBox tables = (JComboBox) find(pane, JComboBox.class, 0);
        tables.setSelectedItem("group_master");
        // A non-editable JComboBox keeps its old selection when the item is not in its list, so
        // this checks that the table was actually listed.
        assertTrue("group_master".equals(tables.getSelectedItem()));
        ((JTextField) find(pane, JTextField.class, 0)).setText("com.galrafen.truetransact.transferobject.GroupMasterTO");
        ((JTextField) find(pane, JTextField.class, 1)).setText(folder.getRoot().getPath());
        click(pane, "Generate Bean");
        // Files.readAllBytes throws if GroupMasterTO.java was not written into the folder, which
        // fails the test.
        String bean = new String(Files.readAllBytes(new File(folder.getRoot(), "GroupMasterTO.java").toPath()));
        assertTrue(bean.contains("public class GroupMasterTO extends TransferObject"));
        assertTrue(bean.contains("public void setGroupName (String groupName)"));
        // javac returns 0 only on success. The test JVM's classpath lets the bean's supertype
        // resolve.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", folder.getRoot().getPath(),
                "-cp", System.getProperty("java.class.path"), new File(folder.getRoot(), "GroupMasterTO.java").getPath()));
        click(pane, "SQL Map");
        String map = ((JTextArea) find(pane, JTextArea.class, 0)).getText();
        // The sql-map must map the bean property groupName to the column GROUP_NAME.
        assertTrue(map.contains("<property name=\"groupName\" column=\"GROUP_NAME\"/>"));
        generator.dispose();
    }

    private void click(Container pane, String text) {
        // The loop has no bound. If no button carries the text, find's list.get throws
        // IndexOutOfBoundsException and the test fails. Each pass walks the whole tree again.
        for (int i = 0;; i++) {
            AbstractButton button = (AbstractButton) find(pane, AbstractButton.class, i);
            if (text.equals(button.getText())) {
                button.doClick();
                return;
            }
        }
    }

    /** The index-th component of a type, in container order. */
    private Component find(Container cont, Class type, int index) {
        java.util.ArrayList found = new java.util.ArrayList();
        collect(cont, type, found);
        // For example, find(pane, JTextField.class, 1) returns the second text field met in
        // depth-first container order.
        return (Component) found.get(index);
    }

    private void collect(Container cont, Class type, java.util.List found) {
        Component[] children = cont.getComponents();
        for (int i = 0; i < children.length; i++) {
            // A matching component is collected but not searched further, so matches nested inside
            // it are skipped. Non-matching containers are searched recursively.
            if (type.isInstance(children[i]))
                found.add(children[i]);
            else if (children[i] instanceof Container)
                collect((Container) children[i], type, found);
        }
    }
}

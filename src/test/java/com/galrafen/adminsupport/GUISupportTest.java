/*
 * Tests the GUI support generators on CustomerUI. The resource bundle and Observable sources are
 * compiled first, then the HashMap from MandatoryConfiguration and then the mandatory bundle. All
 * of these go into the test classes' location, so ResourceBundle.getBundle finds them. Next, the
 * screen's own source is rewritten with the generated methods pasted in, compiled into a separate
 * folder and loaded through a loader that prefers that folder for Customer* classes. The mandatory
 * check is then run on the resulting instance. A second test checks that a screen class that
 * cannot be found leaves an already written HashMap source unchanged.
 */
package com.galrafen.adminsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Observer;
import java.util.ResourceBundle;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.galrafen.truetransact.uimandatory.MandatoryCheck;
import com.galrafen.truetransact.uimandatory.MandatoryConfiguration;
import com.galrafen.truetransact.uimandatory.UIMandatoryField;

/**
 * For a screen, the GUI support generators write its resource bundle, its Observable, its
 * mandatory HashMap and its mandatory resource bundle, and each written class compiles; the screen
 * with the generated methods pasted in compiles and its mandatory check runs.
 */
public class GUISupportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writtenClassesCompile() throws Exception {
        String screen = CustomerUI.class.getName();
        String path = folder.getRoot().getPath();
        GUISupport guiSupport = new GUISupport();
        // The location CustomerUI was loaded from. Compiling the generated classes there puts them
        // on the test's own classpath.
        File testClasses = new File(CustomerUI.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        assertEquals("ResourceBundle file generated successfully!!!", guiSupport.generateRB(screen, path));
        guiSupport.generateObservableMethods(screen, path);
        compile(testClasses, path, "CustomerRB", "CustomerOB");
        // The bundle name comes from the screen name: "com.galrafen.adminsupport.CustomerUI"
        // becomes "com.galrafen.adminsupport.CustomerRB" through replace("UI", "RB").
        assertEquals("Customer", ResourceBundle.getBundle(screen.replace("UI", "RB")).getString("panCustomer"));

        // the mandatory configuration is a window
        assumeFalse(GraphicsEnvironment.isHeadless());
        // writeHashMap writes CustomerHashMap.java into the folder and returns true.
        assertTrue(new MandatoryConfiguration(screen, path).writeHashMap());
        compile(testClasses, path, "CustomerHashMap");
        // generateMRB runs only after CustomerHashMap has been compiled into the test classes.
        assertEquals("Mandatory ResourceBundle file generated successfully!!!", guiSupport.generateMRB(screen, path));
        compile(testClasses, path, "CustomerMRB");
        ResourceBundle mrb = ResourceBundle.getBundle(screen.replace("UI", "MRB"));
        assertEquals("Gender should be selected!!!", mrb.getString("rdoGender_Male"));
        // The mandatory bundle is expected to hold exactly eight keys.
        assertEquals(8, mrb.keySet().size());

        // the screen with Set Name's and UI Methods' outputs pasted in and called from its constructor, as the help says
        String source = new String(Files.readAllBytes(Paths.get(System.getProperty("basedir"), "src/test/java", screen.replace('.', '/') + ".java")));
        // Keeps the source up to setFieldNames, which also drops the class's closing brace, so a
        // "}" is appended at the end. It adds java.util.* after the package line, makes the class
        // implement UIMandatoryField and Observer with the fields the generated code uses, and
        // calls three generated methods after the layout. The matches assume "\n" line endings;
        // with other endings the replaced texts are not found.
        source = source.substring(0, source.indexOf("    private void setFieldNames")).replace(";\n\nimport", ";\nimport java.util.*;\nimport")
                .replace("CInternalFrame {", "CInternalFrame implements com.galrafen.truetransact.uimandatory.UIMandatoryField, Observer {\n"
                        + "HashMap mandatoryMap; ResourceBundle resourceBundle = new CustomerRB(); CustomerOB observable = new CustomerOB(); CustomerMRB objMandatoryRB;")
                .replace("SOUTH);", "SOUTH); internationalize(); setMandatoryHashMap(); setHelpMessage();")
                + guiSupport.generateFieldNames(screen) + guiSupport.internationalize(screen) + guiSupport.generateUpdateMethod(screen)
                + guiSupport.generateUpdateUIFieldsMethod(screen) + guiSupport.generateMandatoryHashMap(screen) + guiSupport.generateHelpMessage(screen) + "}";
        Files.write(Paths.get(path, "CustomerUI.java"), source.getBytes());
        File pasted = folder.newFolder();
        // The pasted screen goes into a fresh folder so the test classes' CustomerUI is not
        // overwritten. The bundle and Observable sources are recompiled beside it.
        compile(pasted, path, "CustomerUI", "CustomerRB", "CustomerOB", "CustomerMRB");
        // its classes beside the test classes' screen
        final String prefix = screen.replace("UI", "");
        ClassLoader loader = new URLClassLoader(new URL[] {pasted.toURI().toURL()}, getClass().getClassLoader()) {
            protected Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Names with the prefix are looked up in the pasted folder before the parent
                // loader, so the pasted screen is used. The findLoadedClass check keeps the loader
                // from defining a class a second time.
                return findLoadedClass(name) != null || !name.startsWith(prefix) ? super.loadClass(name, resolve) : findClass(name);
            }
        };
        // The constructor now also runs internationalize, setMandatoryHashMap and setHelpMessage.
        UIMandatoryField form = (UIMandatoryField) loader.loadClass(screen).newInstance();
        ((Observer) form).update(null, null);
        // With txtName set to FALSE the check is expected to give seven message lines, one fewer
        // than the eight bundle keys, starting with the address message.
        form.getMandatoryHashMap().put("txtName", Boolean.FALSE);
        String messages = MandatoryCheck.checkMandatory(form);
        // The messages are passed as the assertion text, so a failure shows what the check
        // returned.
        assertTrue(messages, messages.startsWith("Address should not be empty!!!\n"));
        assertEquals(7, messages.split("\n").length);
    }

    @Test
    public void screenThatCannotBeReadKeepsItsSavedHashMap() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        File saved = folder.newFile("NoSuchHashMap.java");
        Files.write(saved.toPath(), "saved".getBytes());
        // From NoSuchUI the expected file name is NoSuchHashMap.java. writeHashMap returns false,
        // and the file must still hold "saved".
        assertFalse(new MandatoryConfiguration("com.galrafen.adminsupport.NoSuchUI", folder.getRoot().getPath()).writeHashMap());
        assertEquals("saved", new String(Files.readAllBytes(saved.toPath())));
    }

    /** Compiles written classes into a folder (the test classes, where the generators load them from). */
    private void compile(File classes, String path, String... names) throws Exception {
        // Each name becomes path/name.java. The sources are compiled with the test JVM's classpath
        // into the given folder, and javac must return 0.
        ArrayList args = new ArrayList(Arrays.asList("-nowarn", "-cp", System.getProperty("java.class.path"), "-d", classes.getPath()));
        for (int i = 0; i < names.length; i++)
            args.add(path + "/" + names[i] + ".java");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, (String[]) args.toArray(new String[0])));
    }
}

package com.galrafen.adminsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.galrafen.truetransact.uimandatory.MandatoryConfiguration;

/**
 * Job A1: for a screen, the GUI support generators write its resource bundle, its Observable, its
 * mandatory HashMap and its mandatory resource bundle, and each written class compiles.
 */
public class GUISupportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writtenClassesCompile() throws Exception {
        String screen = CustomerUI.class.getName();
        String path = folder.getRoot().getPath();
        GUISupport guiSupport = new GUISupport();
        assertEquals("ResourceBundle file generated successfully!!!", guiSupport.generateRB(screen, path));
        guiSupport.generateObservableMethods(screen, path);
        compile(path, "CustomerRB", "CustomerOB");
        assertEquals("Customer", ResourceBundle.getBundle(screen.replace("UI", "RB")).getString("panCustomer"));

        // the mandatory configuration is a window
        assumeFalse(GraphicsEnvironment.isHeadless());
        assertTrue(new MandatoryConfiguration(screen, path).writeHashMap());
        compile(path, "CustomerHashMap");
        assertEquals("Mandatory ResourceBundle file generated successfully!!!", guiSupport.generateMRB(screen, path));
        compile(path, "CustomerMRB");
        ResourceBundle mrb = ResourceBundle.getBundle(screen.replace("UI", "MRB"));
        assertEquals("Gender should be selected!!!", mrb.getString("rdoGender_Male"));
        assertEquals(8, mrb.keySet().size());
        assertTrue(guiSupport.generateHelpMessage(screen).contains("objMandatoryRB = new " + screen.replace("UI", "MRB") + "();"));
    }

    /** Compiles written classes into the test classes, where the generators load them from. */
    private void compile(String path, String... names) throws Exception {
        ArrayList args = new ArrayList(Arrays.asList("-nowarn", "-cp", System.getProperty("java.class.path"), "-d",
                new File(CustomerUI.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()));
        for (int i = 0; i < names.length; i++)
            args.add(path + "/" + names[i] + ".java");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, (String[]) args.toArray(new String[0])));
    }
}

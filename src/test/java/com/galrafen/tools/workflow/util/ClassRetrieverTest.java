/*
 * Checks that ClassRetriever lists the screen classes found across several jars and skips one that
 * cannot be opened. One jar holds plain text, and the other holds only the compiled CustomerUI
 * copied from the test classpath. Both are given to ClassRetriever with a class loader over the
 * same two files.
 */
package com.galrafen.tools.workflow.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.galrafen.adminsupport.CustomerUI;

/** The Workflow Manager lists the screens of the jars in its repository. */
public class ClassRetrieverTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void jarThatCannotBeReadLeavesTheScreensOfTheOthers() throws Exception {
        JarFile broken = new JarFile(folder.newFile("broken.jar").getPath());
        // The file gets plain text, so opening it as a jar fails.
        Files.write(broken.toPath(), "not a jar".getBytes());
        JarFile screens = new JarFile(folder.newFile("screens.jar").getPath());
        String entry = CustomerUI.class.getName().replace('.', '/') + ".class";
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(screens))) {
            out.putNextEntry(new ZipEntry(entry));
            // Paths.get on the resource URI needs CustomerUI to be loaded from a directory rather
            // than from inside a jar.
            out.write(Files.readAllBytes(Paths.get(CustomerUI.class.getResource("/" + entry).toURI())));
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {broken.toURI().toURL(), screens.toURI().toURL()});
        // Only CustomerUI is expected: the broken jar adds nothing and does not stop the second
        // jar being read.
        assertEquals(Arrays.asList(CustomerUI.class.getName()),
                new ClassRetriever(new ArrayList(Arrays.asList(broken, screens)), loader).getAvailableScreenList());
    }
}

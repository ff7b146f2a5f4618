/*
 * Runs Main once in mode "E" to seal a password into a temporary file, then in mode "D" to read
 * the file back. The second run's standard output is captured and compared with the original
 * password. The finally block restores System.out and deletes the file.
 */
package com.galrafen.rep.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

/** The password sealer writes a sealed file and reads the password back. */
public class MainTest {

    @Test
    public void sealAndOpen() throws Exception {
        File sealed = File.createTempFile("sealed", ".bin");
        new Main(new String[] {"E", "s3cret&pw", sealed.getPath()});
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            new Main(new String[] {"D", sealed.getPath()});
        } finally {
            System.setOut(out);
            sealed.delete();
        }
        // trim removes the line end that the decode run printed after the password.
        assertEquals("s3cret&pw", printed.toString().trim());
    }
}

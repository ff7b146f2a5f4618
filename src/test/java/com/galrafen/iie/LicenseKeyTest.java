/*
 * Deletes license.dat in the working directory before each test. Then checks that LicenseKey's
 * checkKey and checkDate throw when the file is absent, and that a key written by writeKeyEncrypt
 * but never issued makes checkKey return false.
 */
package com.galrafen.iie;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/** The licence check refuses without a licence file and with a key it never issued. */
public class LicenseKeyTest {

    private final File licence = new File("license.dat");

    @Before
    public void removeLicence() {
        // delete returns false when the file does not exist, and that result is ignored.
        licence.delete();
    }

    @Test
    public void noLicenceFileFailsBothChecks() throws Exception {
        try {
            new LicenseKey().checkKey();
            fail("checkKey passed without license.dat");
        } catch (Exception expected) {
        }
        try {
            new LicenseKey().checkDate(30);
            fail("checkDate passed without license.dat");
        } catch (Exception expected) {
        }
    }

    @Test
    public void foreignKeyIsRefused() throws Exception {
        new LicenseKey().writeKeyEncrypt("NOTAKEYNOTAKEY00");
        assertFalse(new LicenseKey().checkKey());
        // Removes the file this test wrote, so later runs start without it.
        licence.delete();
    }
}

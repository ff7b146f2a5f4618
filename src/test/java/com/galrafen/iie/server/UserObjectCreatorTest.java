/*
 * Deletes the IIEUsers file in the working directory and lets UserObjectCreator.main write it
 * again. Then checks that IIEDatabaseRealm signs in iieadmin with that password and returns null
 * for a wrong one.
 */
package com.galrafen.iie.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

import com.galrafen.iie.security.IIEPrincipal;
import com.galrafen.iie.tomcat.IIEDatabaseRealm;

/** The users file that UserObjectCreator writes is what the file realm signs in against. */
public class UserObjectCreatorTest {

    @Test
    public void fileRealmUsesTheWrittenUser() {
        File users = new File("IIEUsers");
        users.delete();
        UserObjectCreator.main(new String[0]);
        try {
            IIEDatabaseRealm realm = new IIEDatabaseRealm();
            IIEPrincipal principal = (IIEPrincipal) realm.authenticate("iieadmin", "iieadmin");
            assertEquals("iieadmin", principal.getUserId());
            assertNull(realm.authenticate("iieadmin", "wrong"));
        } finally {
            // The file is removed even when an assertion fails, so later runs start without it.
            users.delete();
        }
    }
}

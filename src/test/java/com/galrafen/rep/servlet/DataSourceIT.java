/*
 * Integration tests of the report servlet's data-source actions, posted as maps by one admin
 * client that signs in once per class after the sample report is created. request builds a map
 * holding an action and one more entry. source takes one type's field list out of the map at index
 * 1 of GetIIEProp's reply. The tests save sources with SaveIIEProp, read them back, ask
 * CallServerSide for schemas, and check that a request carrying a File is refused with HTTP 400.
 */
package com.galrafen.rep.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

import com.galrafen.iie.utils.StringEncrypter;

/** The data sources of dieproperties.xml read, saved and browsed through the report servlet. */
public class DataSourceIT {

    /**
     * Shared by every test and set once by signIn before any test runs.
     */
    private static ServerClient admin;

    @BeforeClass
    public static void signIn() throws Exception {
        SampleReport.create();
        admin = ServerClient.signIn("admin", "admin");
    }

    /**
     * The helper always adds a second entry, so GetIIEProp calls pass a throwaway "dummy" key.
     */
    private static Object request(String action, String key, Object value) throws Exception {
        HashMap request = new HashMap();
        request.put("action", action);
        request.put(key, value);
        return admin.post(request);
    }

    private static ArrayList source(String name) throws Exception {
        // Index 1 of the reply is a map from source type to that type's list. As the assertions
        // read it, fields 4 to 7 are server, name, port and user, and field 8 is the encrypted
        // password.
        return (ArrayList) ((HashMap) ((ArrayList) request("GetIIEProp", "dummy", "")).get(1)).get(name);
    }

    @Test
    public void savedSourceIsReadBackWithItsPasswordEncrypted() throws Exception {
        HashMap source = new HashMap();
        source.put("TYPE", "MS SQL SERVER");
        source.put("NAME", "");
        source.put("USER", "stock");
        source.put("PORT", "1434");
        source.put("SERVER", "127.0.0.1");
        source.put("PWD", "secret");
        // a field saved empty leaves an empty element, which the next save reads
        assertEquals("Successfully saved.", request("SaveIIEProp", "DBMAP", source));
        // The second save, now with a name, must succeed over the empty element the first save
        // left.
        source.put("NAME", "STOCK");
        assertEquals("Successfully saved.", request("SaveIIEProp", "DBMAP", source));

        ArrayList reply = (ArrayList) request("GetIIEProp", "dummy", "");
        assertEquals(Arrays.asList("ORACLE", "MS SQL SERVER", "XML"), reply.get(0));
        ArrayList saved = source("MS SQL SERVER");
        assertEquals(Arrays.asList("127.0.0.1", "STOCK", "1434", "stock"), saved.subList(4, 8));
        // The stored password is DES-encrypted with StringEncrypter, and decrypting it must give
        // back the typed value.
        assertEquals("secret", new StringEncrypter("DES").decrypt((String) saved.get(8)));
        // Saving the MS SQL SERVER source leaves the ORACLE source as it was.
        assertEquals(Arrays.asList("localhost", "SALES", "1521", "SALES"), source("ORACLE").subList(4, 8));
    }

    @Test
    public void savedXmlSourceKeepsItsSchemaFolder() throws Exception {
        HashMap source = new HashMap();
        source.put("TYPE", "XML");
        source.put("NAME", "");
        // Reuses the saved folder (field 4), so the schema listing below still finds the orders
        // file.
        source.put("SERVER", source("XML").get(4));
        source.put("PWD", "");
        assertEquals("Successfully saved.", request("SaveIIEProp", "DBMAP", source));
        assertEquals(Arrays.asList("orders"), request("CallServerSide", "dbColumn", "XML"));
    }

    @Test
    public void schemasOfADatabaseAndTheSchemaFilesOfXml() throws Exception {
        assertTrue(((ArrayList) request("CallServerSide", "dbColumn", "ORACLE")).contains("SALES"));
        assertEquals(Arrays.asList("orders"), request("CallServerSide", "dbColumn", "XML"));
    }

    @Test
    public void requestCarryingAClassNoRequestNeedsIsRefused() throws Exception {
        try {
            request("GetIIEProp", "folder", new File("."));
            fail("the request was answered");
        } catch (IOException e) {
            // The servlet's 400 reaches the client as an IOException whose message carries the
            // response code.
            assertTrue(e.getMessage(), e.getMessage().contains("response code: 400"));
        }
    }
}

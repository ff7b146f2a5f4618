/*
 * Checks the sign-in handshake that ServerClient performs, judging results only by reply headers:
 * StartServlet without a session must ask for a login and hand out a session id, a good password
 * must yield the user's profile headers, and a bad one must yield an error header instead.
 */
package com.galrafen.rep.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.net.HttpURLConnection;

import org.junit.Test;

/** The sign-in handshake of the report client: StartServlet, the FORM login and the realm (TTDatabaseRealm). */
public class SignInIT {

    @Test
    public void startWithoutSessionAsksForTheLogin() throws Exception {
        // Calling getHeaderField connects implicitly, so no explicit connect or read is needed
        // here.
        HttpURLConnection start = ServerClient.open("servlet/StartServlet");
        assertEquals("true", start.getHeaderField("login"));
        assertNotNull(start.getHeaderField("jsessionid"));
    }

    @Test
    public void signedInUserGetsItsHeaders() throws Exception {
        // signIn keeps the FORM login reply's connection, so its headers can be read afterwards.
        HttpURLConnection login = ServerClient.signIn("user1", "user1").login;
        assertNull(login.getHeaderField("error"));
        assertEquals("user1", login.getHeaderField("userID"));
        assertEquals("USER", login.getHeaderField("roleName"));
        assertEquals("ROL03", login.getHeaderField("RoleId"));
        assertEquals("GRP00002", login.getHeaderField("groupID"));
        assertEquals("Customers", login.getHeaderField("groupName"));
        assertEquals("user1@localhost", login.getHeaderField("emailAddress"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // signIn does not throw on a refused password; the failure shows only as error=true and an
        // absent userID.
        HttpURLConnection login = ServerClient.signIn("user1", "wrong").login;
        assertEquals("true", login.getHeaderField("error"));
        assertNull(login.getHeaderField("userID"));
    }
}

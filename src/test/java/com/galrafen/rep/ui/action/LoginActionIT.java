/*
 * Integration tests that sign in to a running report server and check what the sign-in leaves
 * behind. Before each test, challenge() reads BASE_URL from the client configuration, opens
 * StartServlet, checks that the reply asks for a login, and stores the reply's session id in the
 * ClientContext singleton. Each test then runs LoginAction on that session and inspects the
 * singleton or the XMLRequestEvent it filled. Every test shares ClientContext, so what one sign-in
 * writes there is still there for the next test.
 */
package com.galrafen.rep.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.net.http.HttpXMLRequestAction;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;

import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

/**
 * The client's sign-in against the running report server (BASE_URL of IIE.properties): the
 * server's login challenge, then LoginAction as the login dialog calls it.
 */
public class LoginActionIT {

    /**
     * The StartServlet address, rebuilt in challenge() before every test; login() passes it to
     * LoginAction as the target of the sign-in.
     */
    private String start;
    /**
     * The configured request action, cast to the HTTP implementation; a configuration that yields
     * another kind fails here with a ClassCastException.
     */
    private HttpXMLRequestAction request;

    @Before
    public void challenge() throws Exception {
        // The instance is discarded; it is built before the static configuration getter on the
        // next line is read.
        new IIEClient(false);
        ConfigurationManager config = IIEClient.getConfigurationManager();
        // The servlet path is appended as is, so the configured BASE_URL must end with a slash.
        start = config.getENV("BASE_URL") + "servlet/StartServlet";
        request = (HttpXMLRequestAction) config.getXMLRequestAction();
        // the first request of the client: the server answers with its login page and session
        HttpURLConnection page = (HttpURLConnection) new URL(start).openConnection();
        // Reading a header makes the connection and fetches the reply; the test stops here when
        // the reply lacks a "login" header equal to "true".
        assertEquals("true", page.getHeaderField("login"));
        // The session from the challenge goes into the shared context before any login in the test
        // runs.
        ClientContext.getInstance().setSessionId(page.getHeaderField("jsessionid"));
        page.disconnect();
    }

    /**
     * Only this helper URL-encodes the password as UTF-8 (a space would become "+"); "sysadmin",
     * sent unencoded further down, has no characters that encoding changes.
     */
    private XMLRequestEvent login(String user, String password) throws Exception {
        XMLRequestEvent event = new XMLRequestEvent("start");
        new LoginAction(request, start, event).login(user, URLEncoder.encode(password, "UTF-8"));
        return event;
    }

    @Test
    public void signInFillsTheClientContext() throws Exception {
        // A correct sign-in is expected to mark the context valid and fill it with the user, role,
        // group and a JSESSIONID cookie.
        XMLRequestEvent event = login("sysadmin", "sysadmin");
        ClientContext context = ClientContext.getInstance();
        assertTrue(context.isValid());
        assertEquals("sysadmin", context.getUserID());
        assertEquals("SUPERADMIN", context.getRoleName());
        assertEquals("GRP00001", context.getGroupID());
        assertTrue(context.getCookies().startsWith("JSESSIONID="));
        assertEquals("signed in sysadmin", event.getXML());
    }

    @Test
    public void signInAnswersTheScreensOwnRequest() throws Exception {
        // the first request of a console screen (Data Source Configuration) meets the login page
        String tableData = IIEClient.getConfigurationManager().getENV("BASE_URL") + "servlet/TableData";
        // A console-screen request made before any sign-in: a Java-serialized HashMap naming the
        // action, posted to TableData.
        HttpURLConnection pending = (HttpURLConnection) new URL(tableData).openConnection();
        pending.setDoOutput(true);
        HashMap params = new HashMap();
        params.put("action", "GetIIEProp");
        ObjectOutputStream out = new ObjectOutputStream(pending.getOutputStream());
        out.writeObject(params);
        out.flush();
        // Reading the header sends the posted body; the session id from this reply replaces the
        // one from challenge().
        ClientContext.getInstance().setSessionId(pending.getHeaderField("jsessionid"));
        XMLRequestEvent event = new XMLRequestEvent("GetIIEProp");
        // The event is named after the pending action, and the request action is registered as an
        // observer, so the sign-in is expected to end with that action's answer in the event.
        LoginAction loginAction = new LoginAction(request, tableData, event);
        loginAction.addObserver(request);
        loginAction.login("sysadmin", "sysadmin");
        // the data source names and their properties
        assertEquals(2, ((ArrayList) event.getArraylistObject()).size());
    }

    @Test
    public void wrongPasswordLeavesItInvalid() throws Exception {
        // The returned event is ignored; only the context's validity is checked.
        login("sysadmin", "wrong");
        assertFalse(ClientContext.getInstance().isValid());
    }
}

package com.galrafen.rep.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.net.http.HttpXMLRequestAction;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;

/**
 * The client's sign-in against the running report server (BASE_URL of IIE.properties): the
 * server's login challenge, then LoginAction as the login dialog calls it.
 */
public class LoginActionIT {

    private String start;
    private HttpXMLRequestAction request;

    @Before
    public void challenge() throws Exception {
        new IIEClient(false);
        ConfigurationManager config = IIEClient.getConfigurationManager();
        start = config.getENV("BASE_URL") + "servlet/StartServlet";
        request = (HttpXMLRequestAction) config.getXMLRequestAction();
        // the first request of the client: the server answers with its login page and session
        HttpURLConnection page = (HttpURLConnection) new URL(start).openConnection();
        assertEquals("true", page.getHeaderField("login"));
        ClientContext.getInstance().setSessionId(page.getHeaderField("jsessionid"));
        page.disconnect();
    }

    private XMLRequestEvent login(String user, String password) throws Exception {
        XMLRequestEvent event = new XMLRequestEvent("start");
        new LoginAction(request, start, event).login(user, URLEncoder.encode(password, "UTF-8"));
        return event;
    }

    @Test
    public void signInFillsTheClientContext() throws Exception {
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
    public void wrongPasswordLeavesItInvalid() throws Exception {
        login("sysadmin", "wrong");
        assertFalse(ClientContext.getInstance().isValid());
    }
}

/*
 * Starts ReportServlet, whose init brings up the message bus, sends control messages to
 * queue/CtrlQ, and polls the servlet's doGet until its XML answer shows them. Requests, responses
 * and the servlet config are dynamic proxies that answer only the few methods the handler calls.
 * The session and queue are created once, before all tests. Each component id carries a per-run
 * suffix, so messages left by earlier runs cannot satisfy the assertions.
 */
package com.galrafen.health.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrafen.health.util.HMConstants;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;

/** Text messages on queue/CtrlQ reach ControlInfo.xml through the bus the health servlet starts, and come back filtered by component. */
public class ReportServletTest {

    /**
     * One servlet instance serves every test; startBus must run its init before any doGet.
     */
    private static ReportServlet servlet = new ReportServlet();
    private static QueueSession session;
    private static Queue controlQueue;
    private static String run = Long.toString(System.nanoTime());   // components of this run only

    @BeforeClass
    public static void startBus() throws Exception {
        // Opening and closing a socket on port 0 picks a port that is free at that moment. The
        // provider URL property is set before init, so it is in place when the servlet starts.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("iie.provider.url", "tcp://localhost:" + free.getLocalPort());
        }
        // The config proxy has an empty parameter map, so getParameter returns null and every
        // other method returns null.
        servlet.init((ServletConfig) proxy(ServletConfig.class, Collections.emptyMap(), null));
        // The connection is never started; JMS needs that only for receiving, not for sending.
        InitialContext ctx = new InitialContext(HMConstants.JNDI_PROPERTIES);
        QueueConnection connection = ((QueueConnectionFactory) ctx.lookup("ConnectionFactory")).createQueueConnection();
        session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
        controlQueue = (Queue) ctx.lookup("queue/CtrlQ");
    }

    @Test
    public void answersTheMessagesOfTheAskedComponent() throws Exception {
        send(session.createTextMessage(info("A" + run, "disk full")));
        send(session.createTextMessage(info("B" + run, "restarted")));

        // Each answer is polled until the awaited text appears, because messages are written as
        // they arrive. The tree for A must not mention B.
        String tree = answer("tree", "A" + run, "disk full");
        assertTrue(tree.startsWith("<?xml-stylesheet type='text/xsl' href='/die/health/corexsl/tree.xsl'?>"));
        assertFalse(tree.contains("B" + run));
        String summary = answer("summary", "B" + run, "restarted");
        assertTrue(summary.startsWith("<?xml-stylesheet type='text/xsl' href='/die/health/corexsl/summary.xsl'?>"));
        // A single controlInfo element means the summary for B holds B's message alone.
        assertEquals(summary.indexOf("<controlInfo>"), summary.lastIndexOf("<controlInfo>"));
        // Asking for component All returns the messages of every component, so A's message appears
        // too.
        assertTrue(answer("summary", "All", "restarted").contains("disk full"));
    }

    @Test
    public void messageThatIsNotTextIsNotWritten() throws Exception {
        BytesMessage bytes = session.createBytesMessage();
        // The same XML is sent as bytes first. The poll then waits on the later text message, and
        // the bytes content must be absent from that answer.
        bytes.writeBytes(info("C" + run, "as bytes").getBytes());
        send(bytes);
        send(session.createTextMessage(info("C" + run, "as text")));
        assertFalse(answer("tree", "C" + run, "as text").contains("as bytes"));
    }

    private static String info(String component, String message) {
        return "<controlInfo>\n<compId>" + component + "</compId>\n<message>" + message + "</message>\n</controlInfo>";
    }

    private static void send(Message message) throws Exception {
        session.createSender(controlQueue).send(message);
    }

    /** The servlet's answer once it holds the awaited text (the bus writes as messages arrive) */
    private static String answer(String reportType, String component, String awaited) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("reportType", reportType);
        params.put("component", component);
        String body = "";
        // Up to 100 tries 100 ms apart, about ten seconds. A fresh StringWriter each time keeps
        // only the latest answer. The last body is returned even if the awaited text never showed,
        // and the caller's assertion then fails.
        for (int i = 0; i < 100 && !body.contains(awaited); i++) {
            Thread.sleep(100);
            StringWriter out = new StringWriter();
            servlet.doGet((HttpServletRequest) proxy(HttpServletRequest.class, params, null),
                    (HttpServletResponse) proxy(HttpServletResponse.class, null, new PrintWriter(out)));
            body = out.toString();
        }
        return body;
    }

    /**
     * params may be null only when getParameter and getParameterNames are never called, as with
     * the response proxy. writer is what getWriter hands back.
     */
    private static Object proxy(Class<?> type, Map<String, String> params, PrintWriter writer) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            switch (method.getName()) {
                case "getParameter": return params.get(args[0]);
                case "getParameterNames": return Collections.enumeration(params.keySet());
                // Returns /die, the prefix the expected stylesheet links begin with.
                case "getContextPath": return "/die";
                case "getWriter": return writer;
                default: return null;
            }
        });
    }
}

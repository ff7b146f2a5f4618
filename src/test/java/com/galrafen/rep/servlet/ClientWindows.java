package com.galrafen.rep.servlet;

import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.net.http.HttpXMLRequestAction;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;
import com.galrafen.rep.ui.action.LoginAction;

/**
 * The report client's windows driven against the integration tests' server: signed in as the
 * client signs in, their components and handlers, their message boxes answered as a user would.
 */
class ClientWindows {

    private static boolean answering = false;

    /**
     * The client's start: settings, the server's login challenge, then the login dialog's
     * LoginAction, which fills ClientContext (session cookie, user, group and role).
     */
    static void signIn(String user, String password) throws Exception {
        new IIEClient(false);
        ConfigurationManager config = IIEClient.getConfigurationManager();
        String start = config.getENV("BASE_URL") + "servlet/StartServlet";
        HttpURLConnection page = (HttpURLConnection) new URL(start).openConnection();
        ClientContext.getInstance().setSessionId(page.getHeaderField("jsessionid"));
        page.disconnect();
        new LoginAction((HttpXMLRequestAction) config.getXMLRequestAction(), start, new XMLRequestEvent("start")).login(user, password);
        assertTrue(ClientContext.getInstance().isValid());
        answerDialogs();
    }

    /** Every message box and question that shows is closed with its default button (OK, Yes). */
    private static synchronized void answerDialogs() {
        if (answering) {
            return;
        }
        answering = true;
        Thread answer = new Thread(() -> {
            while (true) {
                for (Window window : Window.getWindows()) {
                    JButton button = window instanceof JDialog && window.isShowing() ? ((JDialog) window).getRootPane().getDefaultButton() : null;
                    if (button != null) {
                        SwingUtilities.invokeLater(button::doClick);
                    }
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        answer.setDaemon(true);
        answer.start();
    }

    /** The component or value the window keeps in the field. */
    static Object field(Object window, String name) throws Exception {
        Field field = window.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(window);
    }

    static void click(Object window, String button) throws Exception {
        ((AbstractButton) field(window, button)).doClick();
    }

    /** Runs the window's handler of that name as its listener would (the event is not read). */
    static void call(Object window, String handler) throws Exception {
        for (Method method : window.getClass().getDeclaredMethods()) {
            if (method.getName().equals(handler)) {
                method.setAccessible(true);
                method.invoke(window, new Object[method.getParameterCount()]);
            }
        }
    }

    /** Waits up to 20 seconds for what the windows' request threads bring about. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(200);
        }
        assertTrue(condition.call());
    }

    /** The rows of a query on the repository database, each as its columns joined by "|". */
    static List<String> rows(String sql) throws Exception {
        Connection conn = ServerClient.repository();
        ResultSet rs = conn.createStatement().executeQuery(sql);
        List<String> rows = new ArrayList<String>();
        while (rs.next()) {
            String row = rs.getString(1);
            for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                row += "|" + rs.getString(i);
            }
            rows.add(row);
        }
        conn.close();
        return rows;
    }

    static void execute(String sql) throws Exception {
        Connection conn = ServerClient.repository();
        conn.createStatement().execute(sql);
        conn.close();
    }
}

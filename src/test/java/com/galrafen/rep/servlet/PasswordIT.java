/*
 * Adds a user to both sign-in tables before each test and removes it after, and skips when no
 * display exists, since the dialogs are real Swing windows. The first test signs in through
 * LoginAction, opens the change-password dialog from the main frame's menu, sets a new password
 * and address, then checks sign-ins and USERMASTER directly. The second clears the session and
 * expects the dialog to report failure. The third starts an SMTP server and drives the
 * forgot-password dialogs through ask, shown and find, which walk the live windows to reach option
 * panes by type.
 */
package com.galrafen.rep.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.net.http.HttpXMLRequestAction;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;
import com.galrafen.rep.ui.ChangePasswordDialog;
import com.galrafen.rep.ui.ChangePasswordDialogTest;
import com.galrafen.rep.ui.IIEMainFrame;
import com.galrafen.rep.ui.Login;
import com.galrafen.rep.ui.action.LoginAction;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The password dialog and the sign-in dialog's "forgot password" against the running server, each
 * through its own request code, for a user of this test in the sign-in tables. The server mails
 * through mailserver of IIE.properties on the port the build gives it and this test
 * (mail.smtp.port), where an SMTP server (GreenMail) listens. Builds the dialogs: run under
 * xvfb-run.
 */
public class PasswordIT {

    /**
     * The same id is used in both user tables, in the sign-ins and in the mail body checked.
     */
    static final String USER = "pwtest";

    static final String ADDRESS = USER + "@localhost";

    /**
     * Runs one update with the values bound as strings in order, on a fresh repository connection
     * that is closed afterwards.
     */
    static void sql(String sql, String... values) throws Exception {
        Connection conn = ServerClient.repository();
        PreparedStatement stmt = conn.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            stmt.setString(i + 1, values[i]);
        }
        stmt.executeUpdate();
        conn.close();
    }

    @Before
    public void addUser() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        // Clears rows an earlier run may have left, so the inserts start with no rows for this
        // user.
        removeUser();
        // Both tables get the user with password "first", group GRP00002 and role ROL03.
        sql("INSERT INTO USER_MASTER (USER_ID, PWD, EMAIL_ID, USER_GROUP, USER_ROLE) VALUES (?, ?, ?, 'GRP00002', 'ROL03')",
                USER, "first", ADDRESS);
        sql("INSERT INTO USERMASTER (USERID, USERNAME, PASSWORD, EMAILADDRESS, ROLEID, GROUPID) VALUES (?, ?, ?, ?, 'ROL03', 'GRP00002')",
                USER, "Password Test", "first", ADDRESS);
    }

    @After
    public void removeUser() throws Exception {
        sql("DELETE FROM USER_MASTER WHERE USER_ID = ?", USER);
        sql("DELETE FROM USERMASTER WHERE USERID = ?", USER);
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneIsRefused() throws Exception {
        // signed in as the client signs in (LoginActionIT)
        new IIEClient(false);
        ConfigurationManager config = IIEClient.getConfigurationManager();
        String start = config.getENV("BASE_URL") + "servlet/StartServlet";
        // The session id comes from StartServlet's jsessionid header and is set before login, so
        // the login runs in that session.
        ClientContext.getInstance().setSessionId(((HttpURLConnection) new URL(start).openConnection()).getHeaderField("jsessionid"));
        new LoginAction((HttpXMLRequestAction) config.getXMLRequestAction(), start, new XMLRequestEvent("start")).login(USER, "first");

        // opened as the viewer shell's Report > Change Password opens it
        for (Component item : IIEMainFrame.getInstance().getJMenuBar().getMenu(1).getMenuComponents()) {
            if (item instanceof JMenuItem && ((JMenuItem) item).getText().equals("Change Password")) {
                SwingUtilities.invokeLater(((JMenuItem) item)::doClick);
            }
        }
        ChangePasswordDialog dialog = null;
        // Polls up to 50 times, 100 ms apart (about 5 seconds), for a showing dialog; dialog stays
        // null if none appears.
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof ChangePasswordDialog && window.isShowing()) {
                    dialog = (ChangePasswordDialog) window;
                }
            }
        }
        for (String[] typed : new String[][] {{"passwordField1", "second"}, {"emailAddressTextField", "new@localhost"}}) {
            // The fields are private, so they are set through reflection by name.
            Field field = ChangePasswordDialog.class.getDeclaredField(typed[0]);
            field.setAccessible(true);
            ((JTextField) field.get(dialog)).setText(typed[1]);
        }
        // updatePassword is called directly instead of through a button, and the dialog is then
        // closed on the event thread.
        dialog.updatePassword();
        SwingUtilities.invokeLater(dialog::closeDialog);

        // The old password must now be refused, which the server signals with the header error set
        // to "true".
        assertEquals("true", ServerClient.signIn(USER, "first").login.getHeaderField("error"));
        HttpURLConnection login = ServerClient.signIn(USER, "second").login;
        assertNull(login.getHeaderField("error"));
        // The sign-in reply carries the new address in the emailAddress header.
        assertEquals("new@localhost", login.getHeaderField("emailAddress"));
        Connection conn = ServerClient.repository();
        PreparedStatement stmt = conn.prepareStatement("SELECT PASSWORD, EMAILADDRESS FROM USERMASTER WHERE USERID = ?");
        stmt.setString(1, USER);
        ResultSet console = stmt.executeQuery();
        console.next();
        // Both columns are joined so that one assertion checks the stored password and the
        // address.
        assertEquals("second new@localhost", console.getString(1) + " " + console.getString(2));
        conn.close();
    }

    /** A session that has ended gets the sign-in page instead of the servlet: the dialog says the change failed. */
    @Test
    public void changeWithoutASessionIsNotShownAsDone() throws Exception {
        new IIEClient(false);
        ClientContext context = ClientContext.getInstance();
        String session = context.getSessionId();
        String cookies = context.getCookies();
        // Session and cookies are cleared so the request goes out without a session, while the
        // password is set to the current one.
        context.setSessionId(null);
        context.setCookies(null);
        context.setPassword("first");
        try {
            // updateAnswer returns what the dialog shows, and that text must start with "Updating
            // failed".
            Object shown = ChangePasswordDialogTest.updateAnswer();
            assertTrue(String.valueOf(shown), String.valueOf(shown).startsWith("Updating failed"));
        } finally {
            // Restored in finally, so whatever follows in this JVM keeps the signed-in session.
            context.setSessionId(session);
            context.setCookies(cookies);
        }
        // The password is unchanged, so the old one still signs in.
        assertNull(ServerClient.signIn(USER, "first").login.getHeaderField("error"));
    }

    @Test
    public void forgotPasswordMailsAKnownAddressOnly() throws Exception {
        // The port comes from the system property mail.smtp.port, the same port the server mails
        // to.
        GreenMail smtp = new GreenMail(new ServerSetup(Integer.getInteger("mail.smtp.port"), "localhost", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        try {
            Login login = new Login(new JFrame());
            assertEquals("Your user Id and password have been sent to your email address: " + ADDRESS, ask(login, ADDRESS));
            // Waits up to 5000 ms for one message to arrive.
            assertTrue(smtp.waitForIncomingEmail(5000, 1));
            MimeMessage mail = smtp.getReceivedMessages()[0];
            assertEquals(ADDRESS, mail.getAllRecipients()[0].toString());
            // Carriage returns are dropped so that the body compares the same with either line
            // ending.
            assertEquals("User Id: pwtest\nPassword: first", GreenMailUtil.getBody(mail).replace("\r", "").trim());

            assertEquals("Couldn't find a user Id in Example User Database with email address: nobody@localhost",
                    ask(login, "nobody@localhost"));
            // The unknown address sends no mail, so only the first message is there.
            assertEquals(1, smtp.getReceivedMessages().length);
        } finally {
            smtp.stop();
        }
    }

    /** Presses "forgot password", types the address into the question and returns the answer shown. */
    static String ask(Login login, String address) throws Exception {
        // The button is found by its component name.
        JButton forgot = find(login, JButton.class, "JButton3");
        SwingUtilities.invokeLater(forgot::doClick);
        // The question is the first showing window that holds an option pane.
        Window question = shown(null);
        SwingUtilities.invokeAndWait(() -> {
            find(question, JTextField.class, null).setText(address);
            find(question, JButton.class, null).doClick();
        });
        // The question is excluded, so a window still showing from the first dialog is not taken
        // for the answer.
        Window answer = shown(question);
        String message = find(answer, JOptionPane.class, null).getMessage().toString();
        // Closing the answer means the next call starts with no option dialog showing.
        SwingUtilities.invokeAndWait(() -> find(answer, JButton.class, null).doClick());
        return message;
    }

    /** The option dialog showing other than the one given, waited for. */
    static Window shown(Window other) throws Exception {
        // Polls up to 100 times, 100 ms apart, which is about 10 seconds before the
        // AssertionError.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w != other && w.isShowing() && find(w, JOptionPane.class, null) != null) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog shown");
    }

    /** The first component of the type (and name, if given) below c, or null. */
    static <T> T find(Container c, Class<T> type, String name) {
        for (Component child : c.getComponents()) {
            // The search is depth first in component order, and a matching child is returned
            // before its own children are searched.
            if (type.isInstance(child) && (name == null || name.equals(child.getName()))) {
                return type.cast(child);
            }
            // Only containers are searched further, and a null result moves on to the next
            // sibling.
            T found = child instanceof Container ? find((Container) child, type, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

package com.galrafen.rep.servlet;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * The sign-in dialog's "forgot password" (RequestPassword.jsp?emailAddress=..., asked before
 * sign-in): the user id and password of each user with that e-mail address (USER_MASTER, the
 * realm's table) are mailed to it, and the header Found says whether there was one. The SMTP host
 * is IIE.properties' mailserver; the JavaMail settings of the system properties (mail.smtp.port)
 * apply. A failed send answers an HTTP error without the header.
 */
public class RequestPasswordServlet extends HttpServlet {

    private static Logger logger = Logger.getLogger(RequestPasswordServlet.class.getName());

    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String emailAddress = request.getParameter("emailAddress");
        StringBuffer text = new StringBuffer();
        try {
            Connection con = ChangePasswordServlet.repository();
            try {
                PreparedStatement stmt = con.prepareStatement("SELECT USER_ID, PWD FROM USER_MASTER WHERE EMAIL_ID = ?");
                stmt.setString(1, emailAddress);
                ResultSet rs = stmt.executeQuery();
                while (rs.next()) {
                    text.append("User Id: " + rs.getString(1) + "\nPassword: " + rs.getString(2) + "\n");
                }
            } finally {
                con.close();
            }
            if (text.length() > 0) {
                Properties settings = new Properties();
                InputStream in = getClass().getResourceAsStream("/IIE.properties");
                try {
                    settings.load(in);
                } finally {
                    in.close();
                }
                Properties props = new Properties(System.getProperties());
                props.put("mail.host", settings.getProperty("mailserver"));
                Message msg = new MimeMessage(Session.getInstance(props));
                msg.setFrom(new InternetAddress(emailAddress));
                msg.setRecipient(Message.RecipientType.TO, new InternetAddress(emailAddress));
                msg.setSubject("Your Online Reports password");
                msg.setText(text.toString());
                Transport.send(msg);
            }
        } catch (Exception e) {
            logger.error("Password for " + emailAddress + " not sent: " + e.getMessage(), e);
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
            return;
        }
        response.setHeader("Found", String.valueOf(text.length() > 0));
        response.setContentType("text/plain");
        response.getWriter().println(text.length() > 0 ? "sent" : "not found");
    }
}

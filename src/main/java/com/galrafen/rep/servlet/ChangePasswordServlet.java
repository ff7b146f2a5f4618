/*
 * Changes the signed-in user's password and e-mail address in two tables, USER_MASTER and
 * USERMASTER, inside one JDBC transaction, so either both rows change or neither does. doPost
 * takes the user id from the request's principal and the new values from the "password" and
 * "emailid" parameters. It opens a connection through repository(), which reads driver, URL and
 * credentials from the server properties resource. Any failure answers HTTP 500 with the exception
 * message; success answers the plain-text body "SUCCESS".
 */
package com.galrafen.rep.servlet;

import com.galrafen.iie.security.IIEPrincipal;
import com.galrafen.rep.util.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * The client's password change (ChangePasswordDialog posts password and emailid). Behind the FORM
 * login: the signed-in user's password and e-mail address are written to the realm's USER_MASTER
 * and the console's USERMASTER. A failed update answers an HTTP error, which the dialog reports as
 * a failed update.
 */
public class ChangePasswordServlet extends HttpServlet {

    private static Logger logger = Logger.getLogger(ChangePasswordServlet.class.getName());

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // getUserPrincipal returns null for an unauthenticated request, and getUserId then throws
        // outside the try, so that error reaches the container rather than the 500 handler below.
        String userId = ((IIEPrincipal) request.getUserPrincipal()).getUserId();
        String password = request.getParameter("password");
        String emailAddress = request.getParameter("emailid");
        try {
            Connection con = repository();
            try {
                // With auto-commit off, neither update is visible until the commit, and the
                // rollback can undo the first update if the second fails.
                con.setAutoCommit(false);
                update(con, "UPDATE USER_MASTER SET PWD = ?, EMAIL_ID = ? WHERE USER_ID = ?", password, emailAddress, userId);
                update(con, "UPDATE USERMASTER SET PASSWORD = ?, EMAILADDRESS = ? WHERE USERID = ?", password, emailAddress, userId);
                con.commit();
            } catch (SQLException e) {
                // Only SQLException is rolled back here; rethrowing it lets the outer handler send
                // the error reply.
                con.rollback();
                throw e;
            } finally {
                con.close();
            }
        } catch (Exception e) {
            // The outer catch also covers failures inside repository(), such as a missing driver
            // class or a refused connection.
            logger.error("Password of " + userId + " not changed: " + e.getMessage(), e);
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
            // Returning here keeps "SUCCESS" from being written after the error reply.
            return;
        }
        logger.info("Password and e-mail address of " + userId + " changed");
        response.setContentType("text/plain");
        response.getWriter().println("SUCCESS");
    }

    /**
     * Parameters are bound in the fixed order password, e-mail, user id, so both SQL strings must
     * place their placeholders in that order. The row count is not checked, so a user id with no
     * row in a table still counts as success.
     */
    private static void update(Connection con, String sql, String password, String emailAddress, String userId)
            throws SQLException {
        PreparedStatement stmt = con.prepareStatement(sql);
        stmt.setString(1, password);
        stmt.setString(2, emailAddress);
        stmt.setString(3, userId);
        stmt.executeUpdate();
        stmt.close();
    }

    /** The repository and sign-in database of repAppServer.properties. */
    static Connection repository() throws Exception {
        Properties props = new Properties();
        InputStream in = ChangePasswordServlet.class.getResourceAsStream("/" + Constants.REPAPP_SERVER_PROPERTIES_FILE);
        try {
            props.load(in);
        } finally {
            in.close();
        }
        // Loads the JDBC driver class named by DATABASE_DRIVER so DriverManager can find it for
        // DATABASE_URL.
        Class.forName(props.getProperty("DATABASE_DRIVER"));
        return DriverManager.getConnection(props.getProperty("DATABASE_URL"), props.getProperty("DATABASE_USERNAME"),
                props.getProperty("DATABASE_PASSWORD"));
    }
}

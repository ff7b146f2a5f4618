package com.galrafen.rep.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The FORM login page and its error page. The client reads headers, not the page: "login: true"
 * with the session id it posts j_security_check to, or "error: true" after a refused sign-in
 * (init parameter "error").
 */
public class LoginServlet extends HttpServlet {

    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        if (getInitParameter("error") != null) {
            response.setHeader("error", "true");
        } else {
            response.setHeader("login", "true");
            response.setHeader("jsessionid", request.getSession().getId());
        }
        response.setContentType("text/html");
        response.getWriter().println("<html><body><form method=\"post\" action=\"j_security_check\">"
                + "<input name=\"j_username\"/><input name=\"j_password\" type=\"password\"/>"
                + "<input type=\"submit\"/></form></body></html>");
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        doGet(request, response);
    }
}

package com.galrafen.rep.servlet;

import com.galrafen.iie.security.IIEPrincipal;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The client's first request. Behind the FORM login, so it is reached only signed in: it answers
 * the signed-in user's headers and the session cookie the client keeps for its later requests.
 */
public class StartServlet extends HttpServlet {

    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        IIEPrincipal sp = (IIEPrincipal) request.getUserPrincipal();
        ReportServlet.setHeaderValues(response, sp);
        Cookie session = new Cookie("JSESSIONID", request.getSession().getId());
        session.setPath(request.getContextPath());
        response.addCookie(session);
        response.setContentType("text/plain");
        response.getWriter().println("signed in " + sp.getUserId());
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        doGet(request, response);
    }
}

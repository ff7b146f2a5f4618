/*
 * Serves report requests: GET and POST both run processRequest, which copies the principal's
 * identity into response headers, reads a serialized Map of parameters from the request body, adds
 * entries taken from the principal, and passes the map with the response to Report.execute. The
 * body is read through an ObjectInputStream that resolves only classes in com.galrafen, classes
 * directly in java.lang, java.util or java.math, and the names in REQUEST_CLASSES. Any failure
 * while reading parameters yields a null map and an HTTP 400 reply. Exceptions thrown while the
 * report runs are logged or printed, and this class writes nothing further to the response for
 * them.
 */
package com.galrafen.rep.servlet;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.iie.security.IIEPrincipal;
import com.galrafen.rep.exception.RepSystemException;
import com.galrafen.rep.report.Report;
import com.galrafen.rep.report.ReportException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class ReportServlet extends HttpServlet {

    /**
     * Set in init; its category ends with the servlet name, so each mapping of this servlet logs
     * under its own logger.
     */
    private Logger logger;
    private Report report;

    /**
     * The classes outside com.galrafen and java.lang/util/math that the client's requests carry:
     * the list models of the Report Manager's IIEServerConfig (also inside a ClientContext) and the
     * tree model, colours and alignments of the designer's ReportBean template.
     */
    private static final List REQUEST_CLASSES = Arrays.asList(new String[] {
        "javax.swing.AbstractListModel", "javax.swing.DefaultListModel", "javax.swing.event.EventListenerList",
        "javax.swing.tree.DefaultTreeModel", "javax.swing.tree.DefaultMutableTreeNode",
        "java.awt.Color", "org.jfree.report.ElementAlignment"});

    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        String servletName = config.getServletName();
        logger = Logger.getLogger(ReportServlet.class.getName() + "." + servletName);

    }

    protected void processRequest(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {

        // Configure output characteristics
        response.setContentType("text/xml");

        try {
            // A null principal makes setHeaderValues throw; the general handler below only prints
            // that exception.
            IIEPrincipal sp = (IIEPrincipal) request.getUserPrincipal();
            System.out.println("IIEPrincipal created");
            setHeaderValues(response, sp);
            Map mp = fillParameterMap(request, response, sp);
            // Null means the body could not be read or cast to a Map, or it named a refused class.
            if (mp == null) {
                response.sendError(HttpServletResponse.SC_BAD_REQUEST);
                return;
            }
            System.out.println("filled param map" + mp.get("ReportName"));
            // A new Report is created for every request.
            Report report = new Report();
            report.execute(sp, mp, response);
            
        } catch (ReportException e) {

            // Only logged; execute may already have written part of the response.
            logger.error("Report Exception:" + e.toXML());

        } catch (RepSystemException e) {

            logger.error("Report System exception:"
                    + e.toXML());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Headers have to be set before the report body is written, which is why this runs ahead of
     * Report.execute.
     */
    static void setHeaderValues(HttpServletResponse response, IIEPrincipal sp) {
        System.out.println("Role name set to :" + sp.getRoleName());
        response.setHeader("roleName", sp.getRoleName());
        response.setHeader("emailAddress", sp.getEmailAddress());
        response.setHeader("groupID", sp.getGroupID());
        response.setHeader("groupName", sp.getGroupName());
        response.setHeader("userID", sp.getUserId());
        response.setHeader("RoleId", sp.getRoleId());
        System.out.println("All header fields set ...");

    }

    private Map fillParameterMap(HttpServletRequest request,
            HttpServletResponse response, IIEPrincipal sp) {

        // A LinkedHashMap keeps the client's key order, followed by the entries added from the
        // principal.
        Map mp = new LinkedHashMap();
        
        try {

            Map paramMap = null;
            Iterator iterator = null;
            boolean scheduletask = false;

            System.out.println("Into fill param");
            ServletInputStream inputstream = request.getInputStream();
            ObjectInputStream objIn = createParameterInputStream(inputstream);
            paramMap = (Map) objIn.readObject();

            System.out.println("paramMap " + paramMap);
            iterator = paramMap.keySet().iterator();

            if (iterator != null) {
                while (iterator.hasNext()) {
                    String paramName = iterator.next().toString();
                    //when action is present, then its schedule task functionality
                    if (paramName.equalsIgnoreCase("action")) {
                        scheduletask = true;
                    }
                    Object value = paramMap.get(paramName);
                    if (value instanceof ParameterBean) {
                        System.out.println("param value is :" + ((ParameterBean) value).getParamValue());

                    }
                    // Entries with null values are dropped, so Report never sees those keys.
                    if (value != null) {
                        mp.put(paramName, value);
                    }
                }
            }

            System.out.println("Received Param object from clientside");
            logger.debug("Enumaration over");
            // put replaces any client-sent "role", "group" or "user" entry, so these always carry
            // the principal's values; a replaced key keeps its original position in the
            // LinkedHashMap.
            ParameterBean paramBean = new ParameterBean();
            paramBean.setParamName("role");
            paramBean.setParamValue(sp.getRoleId());
            mp.put("role", paramBean);
            paramBean = new ParameterBean();
            paramBean.setParamName("group");
            paramBean.setParamValue(sp.getGroupID());
            mp.put("group", paramBean);

            paramBean = new ParameterBean();
            paramBean.setParamName("user");
            paramBean.setParamValue(sp.getUserId());
            mp.put("user", paramBean);

            // the signed-in user's template folder
            if (!mp.containsKey("ClientContext")) {
                paramBean = new ParameterBean();
                paramBean.setParamName("GroupId_RoleName_UserId");
                // The parts are joined with no separator, e.g. group "G1", role "Admin", user "u7"
                // gives "G1Adminu7".
                paramBean.setParamValue(sp.getGroupID() + sp.getRoleName() + sp.getUserId());
                mp.put("GroupId_RoleName_UserId", paramBean);
            }

        } catch (IOException ioex) {
            // Each of these failures returns null, which processRequest answers with 400.
            ioex.printStackTrace();
            return null;
        } catch (ClassNotFoundException clno) {
            clno.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return mp;
    }

    private ObjectInputStream createParameterInputStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            protected Class resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException {
                String name = desc.getName();
                // Array descriptors lose their dimensions, e.g. "[[Ljava.lang.String;" becomes
                // "Ljava.lang.String;", and the next step makes it "java.lang.String".
                while (name.startsWith("[")) {
                    name = name.substring(1);
                }
                if (name.startsWith("L") && name.endsWith(";")) {
                    name = name.substring(1, name.length() - 1);
                } else if (name.length() == 1) {
                    return super.resolveClass(desc);
                }
                if (!(name.startsWith("com.galrafen.")
                        || isInPackage(name, "java.lang.")
                        || isInPackage(name, "java.util.")
                        || isInPackage(name, "java.math.")
                        || REQUEST_CLASSES.contains(name))) {
                    // InvalidClassException is an IOException, so fillParameterMap returns null
                    // and the client gets 400.
                    throw new InvalidClassException(desc.getName(), "Unsupported parameter type");
                }
                return super.resolveClass(desc);
            }

            protected Class resolveProxyClass(String[] interfaces)
                    throws IOException, ClassNotFoundException {
                // Every proxy class in the stream is refused.
                throw new InvalidClassException("Unsupported parameter type");
            }
        };
    }

    private static boolean isInPackage(String className, String packagePrefix) {
        // True only when no further dot follows the prefix: "java.util.HashMap" passes,
        // "java.util.concurrent.ConcurrentHashMap" does not.
        return className.startsWith(packagePrefix)
                && className.indexOf('.', packagePrefix.length()) < 0;
    }

    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {

        // GET and POST are handled alike, and the parameters are read from the request body in
        // both cases.
        processRequest(request, response);
    }

    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {

        processRequest(request, response);
    }

    public String getServletInfo() {
        return "Short description";
    }
}

package com.galrafen.health.server;

import com.galrafen.health.exception.HMException;
import com.galrafen.health.jms.ControlBus;
import com.galrafen.health.util.HMConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.naming.InitialContext;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
* ReportServlet Servlet which takes request from user and displays the response
*<p>
*<b>Synopsis</b>
*<p>
*This servlet takes the report type specified by the user and writes the notifications
*<p>
* stored in ControlInfo.xml as XML, preceded by a reference to the matching XSL stylesheet.
*<p>
* For eg. consider the case where user has specified <tt>reportType=summary</tt> as a parameter;
*<p>
* the output then refers to the summary stylesheet.
*<p>
* The optional <tt>component</tt> parameter restricts the output to the notifications of that component.
*/
public class ReportServlet extends HttpServlet {
	/**
	* ControlBus object receiving the control messages from JMS
	*/
	ControlBus controlBus;

	/**
	* Queue connection used by the control bus, closed when the servlet is stopped
	*/
	private QueueConnection queueConnection;

	/**
	* Initializes the servlet
	*
	* @throws ServletException when initialization of the servlet fails
	*/
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		
		System.out.println("starting control bus");
		startControlBus();
		System.out.println("after starting CB");
	}
	
	/**
	* Starts the control bus
	*/	
	private void startControlBus() {
		try{
			QueueConnection connection = null;
			InitialContext ctx = new InitialContext(HMConstants.JNDI_PROPERTIES);
		
			QueueConnectionFactory factory = (QueueConnectionFactory)ctx.lookup("ConnectionFactory");
			connection = factory.createQueueConnection();
			queueConnection = connection;
			controlBus = ControlBus.newControlBus(connection);
		}catch(Throwable th) {
			new HMException(th);
			th.printStackTrace();
		}
	}
	
	/**
	* Called when the servlet is stopped; closes the queue connection
	*/
	public void destroy() {
		if(queueConnection != null) {
			try{
				queueConnection.close();
			}catch(JMSException e) {
				new HMException(e);
			}
			queueConnection = null;
		}
	}

	/**
	* Handles both <tt>GET</tt> and <tt>POST</tt> requests
	*
	* @param request HTTPServletRequest object specified by the user
	* @param response HTTPServletResponse object used for sending the response to the user
	*
	* @throws ServletException when the request cannot be handled
	*/
	protected void processRequest(HttpServletRequest request, HttpServletResponse response)
									throws ServletException, java.io.IOException {
		// Retriving the print writer object for user
		response.setContentType("text/xml");

		response.addHeader("Pragma", "no-cache");
		response.addHeader("Cache-Control", "no-store");

		PrintWriter writer = response.getWriter();
	
		// Retriving session information
		request.getSession(true);

		try{
			// Storing the paramters specified
			Map map = new HashMap();
			Enumeration parameterNames = request.getParameterNames();
			while(parameterNames.hasMoreElements()) {
				String name = parameterNames.nextElement().toString();
				String nameval = request.getParameter(name);
				if(nameval!=null){
					map.put(name, nameval);
				}
			}
			
			// Retrieving report type and component for filtering the notification
			String reportType = request.getParameter("reportType");
			String component = request.getParameter("component");

			if(reportType != null){
				if(reportType.equals("tree")) {
					// Directing to the xsl file for generating tree
					writer.println("<?xml-stylesheet type='text/xsl' href='" + request.getContextPath() + HMConstants.TREE_XSL + "'?>");
				}else if(reportType.equals("summary")) {
					// Directing to the xsl file for generating summary
					writer.println("<?xml-stylesheet type='text/xsl' href='" + request.getContextPath() + HMConstants.SUMMARY_XSL + "'?>");
				}
			}

			writer.println("<health>");
			readFromControlLog(writer, component);
			writer.println("</health>");

		}catch(Throwable th) {
			new HMException(th);
			throw new ServletException(th);
		}
	}

	/**
	* Gets the nodes from the ControlInfo.xml and writes those of the given component
	*/
	private void readFromControlLog(PrintWriter writer, String component) throws Throwable {
		BufferedReader br = new BufferedReader(new FileReader(
		new java.io.File((ReportServlet.class).getResource("/com/galrafen/health/xml/ControlInfo.xml").getFile())));
		String line = "";
		StringBuffer node = new StringBuffer();

		try{
		while((line = br.readLine()) != null) {
			if(line.equals("<controlInfo>")) {
				node.delete(0, node.length());
				node.append(line);
			} else if(line.equals("</controlInfo>")) {
				node.append(line);
				if(component == null || component.equals("All") || (node.indexOf("<compId>" + component.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</compId>") != -1)) {
				writer.println(node.toString());
				}
			}else {
				node.append(line);	
			}
		}
		}finally {
			br.close();
		}
	}

	/**
	* Handles the HTTP <tt>GET</tt> method by calling the <tt>processRequest</tt> method
	*
	* @param request HTTPServletRequest object specified by the user
	* @param response HTTPServletResponse object used for sending the response to the user
	*
	* @throws ServletException when the request cannot be handled
	* @see processRequest
	*/
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
							throws ServletException, java.io.IOException {
		processRequest(request, response);
	}

	/**
	* Handles the HTTP <tt>POST</tt> method by calling the <tt>processRequest</tt> method
	*
	* @param request HTTPServletRequest object specified by the user
	* @param response HTTPServletResponse object used for sending the response to the user
	*
	* @throws ServletException when the request cannot be handled
	* @see processRequest
	*/
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
												throws ServletException, java.io.IOException {
		processRequest(request, response);
	}

	/**
	* Retrives the servlet information
	*
	* @return the simplified description of the servlet
	*/
	public String getServletInfo() {
		return "Controller Servlet for Health Monitor";
	}
}

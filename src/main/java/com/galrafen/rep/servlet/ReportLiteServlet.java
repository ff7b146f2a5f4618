/*
 * Handles GET and POST report requests. It reads the caller as an IIEPrincipal, sets a file-path
 * cookie and user headers, and gathers request parameters plus user identity into a map of
 * ParameterBean objects. It runs a Report only when no action parameter is present; ViewAsPDF just
 * switches the content type to PDF. Failures become a 500 response if it is not yet committed.
 */
package com.galrafen.rep.servlet;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.iie.security.IIEPrincipal;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.rep.exception.RepSystemException;
import com.galrafen.rep.report.Report;
import com.galrafen.rep.report.ReportException;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class ReportLiteServlet extends HttpServlet {
	
	private Logger logger;
	private Report report;
	
	public void init(ServletConfig config) throws ServletException {
		
		super.init(config);
		String servletName = config.getServletName();
		// The logger name joins ReportServlet's class name with this servlet's configured name, so
		// each servlet mapping logs under its own category.
		logger = Logger.getLogger(ReportServlet.class.getName() + "." + servletName);
	}
	
	protected void processRequest(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		
		// Configure output characteristics
		response.setContentType("text/xml");
		
		try {
			
			System.out.println("principal ---" + request.getUserPrincipal() ); 
			
			// A principal of another type throws ClassCastException here. A missing principal
			// leaves sp null, so the cookie line throws NullPointerException; both end in the
			// generic 500 handler.
			IIEPrincipal sp = (IIEPrincipal) request.getUserPrincipal(); 
			System.out.println("IIEPrincipal created");
			
			//set cookie with path of file server
			EnvironmentVariables env = new EnvironmentVariables();
			
			String iiehome=(String) env.get("IIE_HOME");
			
			// The value joins IIE_HOME, FileServer, and then the group id, role name and user id
			// with no separator. For example, group G1, role Admin and user u7 end in
			// FileServer/G1Adminu7.
			Cookie pathcookie=new Cookie("filepath",iiehome+File.separator+"FileServer"+File.separator+sp.getGroupID()+sp.getRoleName()+sp.getUserId());
			response.addCookie(pathcookie);
			
			setHeaderValues(response,sp);
			
			Map mp=fillParameterMap(request,response,sp);
			System.out.println("filled param map" +mp.get("reportname"));
			System.out.println("filled param map-action:" +mp.get("action"));
			
			//ViewAsPDF							
			if(mp.get("action")!=null){
			System.out.println("ACTION:"+mp.get("action"));
			// An action other than ViewAsPDF matches nothing, so the response carries only the
			// cookie and headers.
			if(((ParameterBean)mp.get("action")).getParamValue().equalsIgnoreCase("ViewAsPDF")){
				System.out.println("ReportLiteServlet-processRequest-if");
				response.setContentType("application/pdf");
			}
			}else{
				System.out.println("ReportLiteServlet-processRequest-else");
				// A new local Report is made for each request and hides the servlet field.
				Report report = new Report();
				report.execute(sp,mp,response);
			}					
			
		} catch (ReportException e) {
			
			logger.error("Report Exception:" + e.toXML());
			e.printStackTrace();
			// sendError is skipped once output is committed, because it would throw
			// IllegalStateException then.
			if (!response.isCommitted())
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			
		} catch (RepSystemException e) {
			
			logger.error("Report System exception:"
					+ e.toXML());
			if (!response.isCommitted())
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} catch (Exception e) {
			e.printStackTrace();
			if (!response.isCommitted())
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	
	
	
	
	private void setHeaderValues(HttpServletResponse response, IIEPrincipal sp) {
		System.out.println("Role name set to :" + sp.getRoleName());
		logger.debug("Email Address to :" + sp.getEmailAddress());
		response.setHeader("roleName",sp.getRoleName());
		response.setHeader("emailAddress",sp.getEmailAddress());
		response.setHeader("groupID",sp.getGroupID());
		response.setHeader("groupName",sp.getGroupName());
		response.setHeader("userID",sp.getUserId());
		
		
	}
	
	private Map fillParameterMap(HttpServletRequest request,
			HttpServletResponse response, IIEPrincipal sp) {
		
		// LinkedHashMap keeps request parameters in arrival order, followed by the identity
		// entries.
		Map mp=new LinkedHashMap();

		try {
			Map paramMap = null;
			Iterator iterator = null;
			boolean scheduletask=false;
			
			
				System.out.println("came to else");
				Enumeration enumparams=request.getParameterNames();
				
				System.out.println("Map :" + mp.get("reportname"));
				
				while (enumparams.hasMoreElements()) {
					String paramName=enumparams.nextElement().toString();
					//when action is present, then its schedule task functionality
					if(paramName.equalsIgnoreCase("action"))
						scheduletask=true;
					System.out.println("element is :"+paramName);
					// For a repeated parameter, only its first value is kept.
					mp.put(paramName,parameterBean(paramName,request.getParameter(paramName)));
				}
				
				System.out.println("Received Param object from clientside");
			
			// Identity entries go in after the request ones, so a client parameter named role,
			// group or user is overwritten with the principal's value.
			mp.put("role",parameterBean("role",sp.getRoleId()));
			mp.put("group",parameterBean("group",sp.getGroupID()));
			mp.put("user",parameterBean("user",sp.getUserId()));
			// the signed-in user's template folder
			mp.put("GroupId_RoleName_UserId",parameterBean("GroupId_RoleName_UserId",sp.getGroupID()+sp.getRoleName()+sp.getUserId()));
			

		} catch (Exception e) {
			// A failure is only printed, and the map is returned with whatever entries it already
			// holds.
			e.printStackTrace();
		}
		return mp;
	}

	/** A request parameter the way the report engine takes it (the Java client sends them so). */
	private static ParameterBean parameterBean(String name, String value) {
		ParameterBean paramBean = new ParameterBean();
		paramBean.setParamName(name);
		paramBean.setParamValue(value);
		return paramBean;
	}
		
	
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		System.out.println("doGet");
		
		// GET and POST share one handler and accept the same parameters.
		processRequest(request, response);
	}
	
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		System.out.println("doPost");
		processRequest(request, response);
	}
	
	public String getServletInfo() {
		return "Short description";
	}

}

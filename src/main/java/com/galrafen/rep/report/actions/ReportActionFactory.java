/*
 * Turns an action name into a ReportActionInterface that is built from the stored parameter map
 * and output stream.
 */
package com.galrafen.rep.report.actions;

import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public class ReportActionFactory {

	private Map parameterMap;
	private ServletOutputStream out;
	private HttpServletResponse response;
	
	public ReportActionFactory(Map parameterMap,
			ServletOutputStream outStream,HttpServletResponse response) {
		this.parameterMap = parameterMap;
		this.out = outStream;
		this.response =response; 
	}

	public ReportActionInterface create(String actionStr) {
		ReportActionInterface report=null;
		// The match ignores case and knows only "saveReportTemplate"; any other name returns null,
		// and a null actionStr throws NullPointerException.
		if(actionStr.equalsIgnoreCase("saveReportTemplate"))
			report=new SaveReportTemplateAction(parameterMap,out);

		return report;
	}


}

/*
 * Saves a report template built from the request parameter map and writes a one-line success or
 * failure message to the servlet output stream. Before that, it tags the response with an action
 * header.
 */
package com.galrafen.rep.report.actions;

import com.galrafen.common.utils.SaveReportTemplate;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public class LoadTemplateAction implements ReportActionInterface {

	private Map parameterMap;
	private ServletOutputStream out;
	private HttpServletResponse response;

	public LoadTemplateAction(Map parameterMap,
			ServletOutputStream out, HttpServletResponse response) {
		this.parameterMap=parameterMap;
		this.out=out;
		this.response=response;
	}

	public void execute() {
		boolean result=false;
		try {
			// Set before the message is written, so the header goes out while headers can still
			// change.
			response.setHeader("action","loadTemplate");
			SaveReportTemplate reportTemplate=new SaveReportTemplate(parameterMap);
			System.out.println("Report Template Obj Created");
			result=reportTemplate.saveTemplate(false);
			System.out.println("Result is :"+result);
			if(result)				
				out.println("Report Template saved Successfully");
			else
				out.println("Error in saving Report Template... Contact System Administrator");
		}
		catch(IOException iox) {
			// An IOException from the try block is only printed, so the caller gets no error and
			// the client may get no message.
			iox.printStackTrace();
		}
	}
}

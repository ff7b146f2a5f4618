/*
 * Gives a report tree string, or one named report's output from parameters.
 */
package com.galrafen.rep.report;

import java.util.Map;

public interface ReportManager {

	public String getReportTree();

	public String getReport(String name, Map paramMap)
			throws ReportException;

}

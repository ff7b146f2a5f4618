/*
 * One command, run by calling execute, with no arguments or result.
 */
package com.galrafen.rep.report.actions;

public interface ReportActionInterface {

	public  void execute();
}

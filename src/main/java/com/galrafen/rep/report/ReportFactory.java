/*
 * Builds a Report for a caller, or throws ReportCreateException when it cannot.
 */
package com.galrafen.rep.report;

import java.security.Principal;

public interface ReportFactory {

	public Report create(Principal principal) throws ReportCreateException;
}

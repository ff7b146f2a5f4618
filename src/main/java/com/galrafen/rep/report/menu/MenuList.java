/*
 * Gives the Report base class a fixed menu query and a fixed data source name. It ignores the
 * principal and parameter map it is passed, so every caller gets the same rows.
 */
package com.galrafen.rep.report.menu;

import com.galrafen.iie.security.IIEPrincipal;
import com.galrafen.rep.report.Report;
import com.galrafen.rep.report.ReportException;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A Implementation of a (pretty basic, as most things are here)
 * Menu Report.
 *
 * @see Report
 *
 *
 */
public class MenuList extends Report {

    private static Logger logger = Logger.getLogger(MenuList.class.getName());

    protected String createSQL(IIEPrincipal INDEPrincipal,Map parameterMap)
    throws ReportException{

        String siteid = "";
        String queryString = "";
        // Report Query
		queryString=      "select  distinct t1.entity_id,t1.entity_name,"+
						"t1.entity_text, t1.par_entity_id, t2.display_type "+
						" from menuentity t1,      menuentity_role_link t2 "+
						" where  t1.entity_id = t2.entity_id and "+
						"t1.entity_id not in (1,2,9)";
        // The query joins menu entities to their role links on entity_id and leaves out ids 1, 2
        // and 9. Distinct collapses rows where an entity has several links with the same display
        // type.
        logger.debug("My Query List :"+queryString);
        return queryString;
    }

    protected String getLookupString(IIEPrincipal indePrincipal)
    throws ReportException {
        return "jdbc/diereport";
    }
}

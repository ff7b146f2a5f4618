/*
 * Creates MenuList reports after making sure a DataSource can be had. That is either the one
 * passed to the constructor or one looked up through JNDI and then kept in the field. The
 * DataSource is only checked for presence and is not handed to the new report.
 */
package com.galrafen.rep.report.menu;

import com.galrafen.iie.security.IIEPrincipal;
import com.galrafen.rep.report.Report;
import com.galrafen.rep.report.ReportCreateException;
import com.galrafen.rep.report.ReportFactory;

import java.security.Principal;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Factory for producing Menu Report Objects.
 *
 *
 * @see MenuList
 */
public class MenuListFactory implements ReportFactory {

    private DataSource dataSource;

    public MenuListFactory(){
    }

    public MenuListFactory(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Report create(Principal principal) throws ReportCreateException {

        DataSource dataSource = null;
        try {
            // Any lookup failure is wrapped in ReportCreateException, including a
            // ClassCastException when the principal is not an IIEPrincipal.
            dataSource = getDataSource(principal);
        } catch (Exception e) {
            throw new ReportCreateException(e);
        }

        if (dataSource == null) {
            throw new ReportCreateException("Unable to create dataSource this is impossible");
        }

        return new MenuList();
    }

    private DataSource getDataSource(Principal principal) throws NamingException {
        IIEPrincipal sp = (IIEPrincipal) principal;
        // Once a DataSource is stored, whether from the constructor or a first lookup, later calls
        // skip JNDI. With the no-argument constructor the field starts null.
        if (dataSource != null) {
            return dataSource;
        }
        InitialContext initialContext = new InitialContext();
        Context envCtx = (Context) initialContext.lookup("java:comp/env");
        dataSource = (DataSource) envCtx.lookup("jdbc/almreport");
        return dataSource;
    }

}

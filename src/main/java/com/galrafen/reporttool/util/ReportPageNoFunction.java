package com.galrafen.reporttool.util;

import org.jfree.report.function.PageFunction;

/**
 * Page function whose page number can be set directly.
 *
 */

public class ReportPageNoFunction extends PageFunction{
    
    public ReportPageNoFunction(String name){
	super(name);
    }
    
    /**
     * Public entry to the inherited setPage, so callers can set the page number directly.
     */
    public void setPageNo(int pageNo){
	setPage(pageNo);
    }	
}

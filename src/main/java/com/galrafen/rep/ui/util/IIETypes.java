/*
 * Integer codes: 1 to 4 name checked or unchecked tree nodes with master or master-detail, and 10
 * and 11 name text and graph report types.
 */
package com.galrafen.rep.ui.util;

public class IIETypes {
	public final static int UnCheckedTreeNodeWithMasterDetail = 1;
	public final static int CheckedTreeNodeWithMasterDetail = 2;
	public final static int UnCheckedTreeNodeWithMaster = 3;
	public final static int CheckedTreeNodeWithMaster = 4;
	
	public final static int TextReportType = 10;
	public final static int GraphReportType = 11;
	
}

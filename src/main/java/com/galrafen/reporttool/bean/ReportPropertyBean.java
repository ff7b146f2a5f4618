/*
 * A serializable holder of page layout, number and date formatting, and pagination settings for a
 * report, with one getter and one setter per field. getDefaultProperties builds a fresh instance
 * with locale, A4 paper, portrait orientation, margins, display formats, header/footer and
 * page-break flags and page size filled in. Callers then override single values through the
 * setters. Every setter is a plain assignment with no range or null check, so values pass through
 * exactly as given. toString gives a one-line summary of a subset of the fields.
 */
package com.galrafen.reporttool.bean;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class ReportPropertyBean implements Serializable {
	/**
	 * The fixed value keeps serialized instances readable after recompiling, as long as the fields
	 * stay compatible. Changing it makes earlier serialized beans fail to deserialize with
	 * InvalidClassException.
	 */
	static final long serialVersionUID = -5020827610932168783L;
	
	private String reportName;
	private Locale locale;
	private String paper;
	/**
	 * getDefaultProperties fills this with a java.awt.print.PageFormat orientation constant
	 * (PORTRAIT).
	 */
	private int orientation;
	private int leftMargin;
	private int rightMargin;
	private int topMargin;
	private int bottomMargin;
	/**
	 * getDefaultProperties never sets this, so it stays 0. The number format it does set is held
	 * separately as the string "2" in numberDisplayFormat.
	 */
	private int decimalPlaces;
	private String numberDisplayFormat;
	/**
	 * Kept as a string. The default is the DateFormat.DEFAULT style constant written as its
	 * decimal digits, not a date pattern.
	 */
	private String dateDisplayFormat;
	private String pageNoFormat;
	private boolean watermark;
	private boolean pageHeaderOnFirstPage;
	private boolean pageHeaderOnLastPage;
	private boolean pageFooterOnFirstPage;
	private boolean pageFooterOnLastPage;
	private boolean pageBreakBeforeGroupStarts;
	private boolean pageBreakBeforeSubGroupStarts;
	private boolean pageBreakAfterGroupStarts;
	private boolean pageBreakAfterSubGroupStarts;
	private boolean pageBreakBeforeGroupFooterStarts;
	private boolean pageBreakBeforeSubGroupFooterStarts;
	private boolean pageBreakAfterGroupFooterStarts;
	private boolean pageBreakAfterSubGroupFooterStarts;
	private boolean groupRepeated;
	private boolean subGroupRepeated;
	/**
	 * Stored independently of paper and orientation. Changing either of those leaves the width and
	 * height untouched.
	 */
	private int pageWidth;
	private int pageHeight;
	/**
	 * getDefaultProperties does not set this, so defaults carry false.
	 */
	private boolean dashBoard;
	/**
	 * Raw-typed maps. getDefaultProperties leaves both null, so readers see null until a setter
	 * supplies a map.
	 */
	private HashMap paramMap;
	private LinkedHashMap linkedParamMap;
	
	/**
	 * Each call builds a new bean, so callers may modify the result without affecting other
	 * callers. reportName, decimalPlaces, dashBoard, paramMap and linkedParamMap keep their Java
	 * defaults (null, 0, false, null, null). Only locale, paper, the formats and the explicitly
	 * listed flags are set here.
	 */
	public static ReportPropertyBean getDefaultProperties() {
		ReportPropertyBean rpb = new ReportPropertyBean();
		// Taken from the JVM default locale at the moment of the call, so two calls can differ if
		// the default locale changes in between.
		rpb.setLocale(Locale.getDefault());
		rpb.setPaper("A4");
		rpb.setOrientation(java.awt.print.PageFormat.PORTRAIT);
		rpb.setLeftMargin(10);
		rpb.setRightMargin(10);
		rpb.setTopMargin(10);
		rpb.setBottomMargin(10);
		rpb.setNumberDisplayFormat("2");
		// DateFormat.DEFAULT is an int style constant. Turning this string back into a style needs
		// Integer.parseInt.
		rpb.setDateDisplayFormat(Integer.toString(DateFormat.DEFAULT));
		// Stored as given. Nothing in this class interprets the "n" placeholder.
		rpb.setPageNoFormat("Page n");
		rpb.setWatermark(false);
		rpb.setPageHeaderOnFirstPage(true);
		rpb.setPageHeaderOnLastPage(true);
		rpb.setPageFooterOnFirstPage(true);
		rpb.setPageFooterOnLastPage(true);
		rpb.setPageBreakBeforeGroupStarts(false);
		rpb.setPageBreakBeforeSubGroupStarts(false);
		rpb.setPageBreakAfterGroupStarts(false);
		rpb.setPageBreakAfterSubGroupStarts(false);
		rpb.setPageBreakBeforeGroupFooterStarts(false);
		rpb.setPageBreakBeforeSubGroupFooterStarts(false);
		rpb.setPageBreakAfterGroupFooterStarts(false);
		rpb.setPageBreakAfterSubGroupFooterStarts(false);
		rpb.setGroupRepeated(false);
		rpb.setSubGroupRepeated(false);
		// Set as literal numbers rather than derived from "A4" and the orientation: height 595,
		// width 842.
		rpb.setPageHeight(595);
		rpb.setPageWidth(842);
		return rpb;
	}
	
	public int getBottomMargin() {
		return bottomMargin;
	}
	public void setBottomMargin(int bottomMargin) {
		this.bottomMargin = bottomMargin;
	}
	public int getDecimalPlaces() {
		return decimalPlaces;
	}
	public void setDecimalPlaces(int decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}
	public int getLeftMargin() {
		return leftMargin;
	}
	public void setLeftMargin(int leftMargin) {
		this.leftMargin = leftMargin;
	}
	public Locale getLocale() {
		return locale;
	}
	public void setLocale(Locale locale) {
		this.locale = locale;
	}
	public boolean isPageFooterOnLastPage() {
		return pageFooterOnLastPage;
	}
	public void setPageFooterOnLastPage(boolean pageFooterOnLastPage) {
		this.pageFooterOnLastPage = pageFooterOnLastPage;
	}
	public boolean isPageHeaderOnFirstPage() {
		return pageHeaderOnFirstPage;
	}
	public void setPageHeaderOnFirstPage(boolean pageHeaderOnFirstPage) {
		this.pageHeaderOnFirstPage = pageHeaderOnFirstPage;
	}
	public int getRightMargin() {
		return rightMargin;
	}
	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
	}
	public int getTopMargin() {
		return topMargin;
	}
	public void setTopMargin(int topMargin) {
		this.topMargin = topMargin;
	}
	public String getPaper() {
		return paper;
	}
	public void setPaper(String paper) {
		this.paper = paper;
	}
	public int getOrientation() {
		return orientation;
	}
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
	public String getNumberDisplayFormat() {
		return numberDisplayFormat;
	}
	public void setNumberDisplayFormat(String numberDisplayFormat) {
		this.numberDisplayFormat = numberDisplayFormat;
	}
	public String getDateDisplayFormat() {
		return dateDisplayFormat;
	}
	public void setDateDisplayFormat(String dateDisplayFormat) {
		this.dateDisplayFormat = dateDisplayFormat;
	}
	
	/**
	 * Calls locale.toString() directly, so a bean made with the plain constructor and no setLocale
	 * throws NullPointerException here. Beans from getDefaultProperties have a locale and are
	 * fine. Every entry, including the last, is followed by ", ".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Locale : " + locale.toString() + ", ");
		sb.append("Number Display Format : " + numberDisplayFormat + ", ");
		sb.append("Date Display Format : " + dateDisplayFormat + ", ");
		sb.append("Paper : " + paper + ", ");
		sb.append("Orientation : " +orientation + ", ");
		sb.append("Left Margin : " +leftMargin + ", ");
		sb.append("Right Margin : " +rightMargin + ", ");
		sb.append("Bottom Margin : " +bottomMargin + ", ");
		sb.append("Top Margin : " +topMargin+ ", ");
		sb.append("Page Footer On Last Page : " +pageFooterOnLastPage+", ");
		sb.append("Page Header On First Page : " +pageHeaderOnFirstPage+", ");
		sb.append("Page Footer On First Page : " +pageFooterOnFirstPage+", ");
		sb.append("Page Header On Last Page : " +pageHeaderOnLastPage+", ");
		// From here on, only the group-start page breaks and the repeat flags are printed. The
		// footer page-break flags, reportName, page size, watermark, pageNoFormat, decimalPlaces,
		// dashBoard and both maps are left out of the summary.
		sb.append("Page Break Before Group Starts" +pageBreakBeforeGroupStarts+", ");
		sb.append("Page Break Before SubGroup Starts" +pageBreakBeforeSubGroupStarts+", ");
		sb.append("Page Break After Group Starts" +pageBreakAfterGroupStarts+", ");
		sb.append("Page Break After SubGroup Starts" +pageBreakAfterSubGroupStarts+", ");
		sb.append("Group Repeated" +groupRepeated+", ");
		sb.append("Sub Group Repeated" +subGroupRepeated+", ");
		return sb.toString();
	}
	public String getPageNoFormat() {
		return pageNoFormat;
	}
	public void setPageNoFormat(String pageNoFormat) {
		this.pageNoFormat = pageNoFormat;
	}
	public boolean isWatermark() {
		return watermark;
	}
	public void setWatermark(boolean watermark) {
		this.watermark = watermark;
	}
	public String getReportName() {
		return reportName;
	}
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	public boolean isPageHeaderOnLastPage() {
		return pageHeaderOnLastPage;
	}
	public void setPageHeaderOnLastPage(boolean pageHeaderOnLastPage) {
		this.pageHeaderOnLastPage = pageHeaderOnLastPage;
	}
	public boolean isPageFooterOnFirstPage() {
		return pageFooterOnFirstPage;
	}
	public void setPageFooterOnFirstPage(boolean pageFooterOnFirstPage) {
		this.pageFooterOnFirstPage = pageFooterOnFirstPage;
	}
	/**
	 * Returns the stored map itself, not a copy, so changes through the result alter this bean's
	 * state.
	 */
	public HashMap getParamMap() {
		return paramMap;
	}
	/**
	 * Keeps the caller's reference. Later changes the caller makes to that map show up through
	 * getParamMap.
	 */
	public void setParamMap(HashMap paramMap) {
		this.paramMap = paramMap;
	}
	public int getPageWidth() {
		return pageWidth;
	}
	public void setPageWidth(int pageWidth) {
		this.pageWidth = pageWidth;
	}
	public int getPageHeight() {
		return pageHeight;
	}
	public void setPageHeight(int pageHeight) {
		this.pageHeight = pageHeight;
	}
	public boolean isPageBreakBeforeGroupStarts() {
		return pageBreakBeforeGroupStarts;
	}
	public void setPageBreakBeforeGroupStarts(boolean pageBreakBeforeGroupStarts) {
		this.pageBreakBeforeGroupStarts = pageBreakBeforeGroupStarts;
	}
	public boolean isPageBreakBeforeSubGroupStarts() {
		return pageBreakBeforeSubGroupStarts;
	}
	public void setPageBreakBeforeSubGroupStarts(
			boolean pageBreakBeforeSubGroupStarts) {
		this.pageBreakBeforeSubGroupStarts = pageBreakBeforeSubGroupStarts;
	}
	public boolean isGroupRepeated() {
		return groupRepeated;
	}
	public void setGroupRepeated(boolean groupRepeated) {
		this.groupRepeated = groupRepeated;
	}
	public boolean isSubGroupRepeated() {
		return subGroupRepeated;
	}
	public void setSubGroupRepeated(boolean subGroupRepeated) {
		this.subGroupRepeated = subGroupRepeated;
	}
	public boolean isPageBreakAfterGroupStarts() {
		return pageBreakAfterGroupStarts;
	}
	public void setPageBreakAfterGroupStarts(boolean pageBreakAfterGroupStarts) {
		this.pageBreakAfterGroupStarts = pageBreakAfterGroupStarts;
	}
	public boolean isPageBreakAfterSubGroupStarts() {
		return pageBreakAfterSubGroupStarts;
	}
	public void setPageBreakAfterSubGroupStarts(
			boolean pageBreakAfterSubGroupStarts) {
		this.pageBreakAfterSubGroupStarts = pageBreakAfterSubGroupStarts;
	}
	public boolean isPageBreakBeforeSubGroupFooterStarts() {
		return pageBreakBeforeSubGroupFooterStarts;
	}
	public void setPageBreakBeforeSubGroupFooterStarts(
			boolean pageBreakBeforeSubGroupFooterStarts) {
		this.pageBreakBeforeSubGroupFooterStarts = pageBreakBeforeSubGroupFooterStarts;
	}
	public boolean isPageBreakBeforeGroupFooterStarts() {
		return pageBreakBeforeGroupFooterStarts;
	}
	public void setPageBreakBeforeGroupFooterStarts(
			boolean pageBreakBeforeGroupFooterStarts) {
		this.pageBreakBeforeGroupFooterStarts = pageBreakBeforeGroupFooterStarts;
	}
	public boolean isPageBreakAfterGroupFooterStarts() {
		return pageBreakAfterGroupFooterStarts;
	}
	public void setPageBreakAfterGroupFooterStarts(
			boolean pageBreakAfterGroupFooterStarts) {
		this.pageBreakAfterGroupFooterStarts = pageBreakAfterGroupFooterStarts;
	}
	public boolean isPageBreakAfterSubGroupFooterStarts() {
		return pageBreakAfterSubGroupFooterStarts;
	}
	public void setPageBreakAfterSubGroupFooterStarts(
			boolean pageBreakAfterSubGroupFooterStarts) {
		this.pageBreakAfterSubGroupFooterStarts = pageBreakAfterSubGroupFooterStarts;
	}

	/**
	 * Returns the stored reference. As a LinkedHashMap, it iterates in insertion order, unlike
	 * paramMap.
	 */
	public LinkedHashMap getLinkedParamMap() {
		return linkedParamMap;
	}

	/**
	 * Keeps the caller's reference without copying. Passing null is accepted and returned as is by
	 * the getter.
	 */
	public void setLinkedParamMap(LinkedHashMap linkedParamMap) {
		this.linkedParamMap = linkedParamMap;
	}

	public boolean isDashBoard() {
		return dashBoard;
	}

	/**
	 * Plain flag with no link to any other field. Setting it does not change page size, margins or
	 * breaks.
	 */
	public void setDashBoard(boolean dashBoard) {
		this.dashBoard = dashBoard;
	}
	
}

/*
 * Holds one report template's settings as plain properties: list models for the available, detail,
 * group and sum areas and for the report and page headers and footers, four margins, a header
 * colour, display flags, orientation, paper and name. Getters return the stored objects themselves
 * and setters replace them by reference, so a list model shared with a Swing list stays linked to
 * the template. It is serializable, so a whole template, models included, can be written and read
 * back as one object, and its toString gives the report name.
 */
package com.galrafen.rep.ui.util;

import java.awt.Color;
import java.io.Serializable;

import javax.swing.DefaultListModel;

/**
 * Serializable bean holding the settings of a report template.<p>
  */
public class ReportTemplet implements Serializable
{
    /**
     * Each area starts with its own empty model, so these getters never return null unless a
     * caller sets null.
     */
    private DefaultListModel lmdAvailCol     = new DefaultListModel();
    private DefaultListModel lmdDetailCol    = new DefaultListModel();
    private DefaultListModel lmdGroupCol     = new DefaultListModel();
    private DefaultListModel lmdSumCol       = new DefaultListModel();
    private DefaultListModel lmdRptHeader    = new DefaultListModel();
    private DefaultListModel lmdRptFooter    = new DefaultListModel();
    private DefaultListModel lmdPageHeader   = new DefaultListModel();
    private DefaultListModel lmdPageFooter   = new DefaultListModel();
    /**
     * The header background defaults to white.
     */
    private Color            headerBackground= Color.WHITE;;
    /**
     * All four margins start at 10; the setters check no unit or range and accept any double,
     * negative values included.
     */
    private double           topMargin = 10;
    private double           bottomMargin = 10;
    private double           leftMargin = 10;
    private double           rightMargin = 10;
    /**
     * All flags start false, so a new template shows no groups, labels, totals or own-page
     * sections until they are set.
     */
    private boolean          showGroup;
    private boolean          showGroupLabel;
    private boolean          showPageTotal;
    private boolean          showGrandTotal;
    private boolean          showSubGroupInDetails;
    private boolean          showSubGroupSumInGroup;
    private boolean          reportHeaderOwnPage;
    private boolean          reportFooterOwnPage;
    private boolean          pageHeaderOnFirstPage;
    private boolean          pageFooterOnLastPage;
    private boolean          addedDH2RH;
    /**
     * Orientation and paper are free strings with these defaults; their setters accept any value,
     * null included.
     */
    private String           orientation = "Portraint";;
    private String           paper = "A4";
    /**
     * Null until set, which makes toString() return null for a new template.
     */
    private String           reportName;

    

    
    /**
     * Relies on the field initialisers for every default.
     */
    public ReportTemplet() {
        
    }

    public double getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(double bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public Color getHeaderBackground() {
        return headerBackground;
    }

    public void setHeaderBackground(Color headerBackground) {
        this.headerBackground = headerBackground;
    }

    public double getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(double leftMargin) {
        this.leftMargin = leftMargin;
    }

    /**
     * Returns the live model, so adding or removing items through it changes this template
     * directly.
     */
    public DefaultListModel getLmdDetailCol() {
        return lmdDetailCol;
    }

    /**
     * Replaces the stored reference; nothing from the old model is copied into the new one, and
     * the same holds for every model setter.
     */
    public void setLmdDetailCol(DefaultListModel lmdDetailCol) {
        this.lmdDetailCol = lmdDetailCol;
    }

    public DefaultListModel getLmdGroupCol() {
        return lmdGroupCol;
    }

    public void setLmdGroupCol(DefaultListModel lmdGroupCol) {
        this.lmdGroupCol = lmdGroupCol;
    }

    public DefaultListModel getLmdPageFooter() {
        return lmdPageFooter;
    }

    public void setLmdPageFooter(DefaultListModel lmdPageFooter) {
        this.lmdPageFooter = lmdPageFooter;
    }

    public DefaultListModel getLmdPageHeader() {
        return lmdPageHeader;
    }

    public void setLmdPageHeader(DefaultListModel lmdPageHeader) {
        this.lmdPageHeader = lmdPageHeader;
    }

    public DefaultListModel getLmdRptFooter() {
        return lmdRptFooter;
    }

    public void setLmdRptFooter(DefaultListModel lmdRptFooter) {
        this.lmdRptFooter = lmdRptFooter;
    }

    public DefaultListModel getLmdRptHeader() {
        return lmdRptHeader;
    }

    public void setLmdRptHeader(DefaultListModel lmdRptHeader) {
        this.lmdRptHeader = lmdRptHeader;
    }

    public DefaultListModel getLmdSumCol() {
        return lmdSumCol;
    }

    public void setLmdSumCol(DefaultListModel lmdSumCol) {
        this.lmdSumCol = lmdSumCol;
    }

    /**
     * Each flag is stored on its own; nothing in this class ties one flag to another.
     */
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

    public String getPaper() {
        return paper;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public boolean isReportFooterOwnPage() {
        return reportFooterOwnPage;
    }

    public void setReportFooterOwnPage(boolean reportFooterOwnPage) {
        this.reportFooterOwnPage = reportFooterOwnPage;
    }

    public boolean isReportHeaderOwnPage() {
        return reportHeaderOwnPage;
    }

    public void setReportHeaderOwnPage(boolean reportHeaderOwnPage) {
        this.reportHeaderOwnPage = reportHeaderOwnPage;
    }

    public double getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(double rightMargin) {
        this.rightMargin = rightMargin;
    }

    public boolean isShowGrandTotal() {
        return showGrandTotal;
    }

    public void setShowGrandTotal(boolean showGrandTotal) {
        this.showGrandTotal = showGrandTotal;
    }

    public boolean isShowGroup() {
        return showGroup;
    }

    public void setShowGroup(boolean showGroup) {
        this.showGroup = showGroup;
    }

    public boolean isShowGroupLabel() {
        return showGroupLabel;
    }

    public void setShowGroupLabel(boolean showGroupLabel) {
        this.showGroupLabel = showGroupLabel;
    }

    public boolean isShowPageTotal() {
        return showPageTotal;
    }

    public void setShowPageTotal(boolean showPageTotal) {
        this.showPageTotal = showPageTotal;
    }

    public boolean isShowSubGroupInDetails() {
        return showSubGroupInDetails;
    }

    public void setShowSubGroupInDetails(boolean showSubGroupInDetails) {
        this.showSubGroupInDetails = showSubGroupInDetails;
    }

    public boolean isShowSubGroupSumInGroup() {
        return showSubGroupSumInGroup;
    }

    public void setShowSubGroupSumInGroup(boolean showSubGroupSumInGroup) {
        this.showSubGroupSumInGroup = showSubGroupSumInGroup;
    }

    public double getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(double topMargin) {
        this.topMargin = topMargin;
    }


    public DefaultListModel getLmdAvailCol() {
        return lmdAvailCol;
    }

    public void setLmdAvailCol(DefaultListModel lmdAvailCol) {
        this.lmdAvailCol = lmdAvailCol;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }


    public boolean isAddedDH2RH() {
        return addedDH2RH;
    }

    public void setAddedDH2RH(boolean addedDH2RH) {
        this.addedDH2RH = addedDH2RH;
    }


    /**
     * Swing list and combo box default renderers call toString(), so they show a template by its
     * report name.
     */
    public String toString() {
        return getReportName();
    }

    public String getReportName() {
        return reportName;
    }

    /**
     * The value set here is also the text returned by toString().
     */
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
}

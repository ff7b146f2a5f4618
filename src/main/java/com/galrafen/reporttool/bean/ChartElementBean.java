/*
 * Holds the settings for one chart as a serializable JavaBean: title strings, a domain string, an
 * untyped range list, an int chart type and three Color values. Every setter assigns without any
 * check and every getter returns the stored value, so unset fields stay null and chartType stays
 * 0.
 */
package com.galrafen.reporttool.bean;

import java.awt.Color;
import java.io.Serializable;
import java.util.List;

public class ChartElementBean implements Serializable {
	
	static final long serialVersionUID = -217658583939835787L;
	private String chartTitle;
	private String domain;
	private String domainTitle;
	/**
	 * Raw List with no element type; setRange keeps the caller's list itself, so later changes
	 * made through either reference are shared.
	 */
	private List range;
	private String rangeTitle;
	/**
	 * Any int is accepted; nothing here checks it against a set of known chart types.
	 */
	private int chartType;
	private Color outerPaneBC;
	private Color legendBC;
	private Color plotBC;
		
	public String getChartTitle() {
		return chartTitle;
	}
	public void setChartTitle(String chartTitle) {
		this.chartTitle = chartTitle;
	}
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public String getDomainTitle() {
		return domainTitle;
	}
	public void setDomainTitle(String domainTitle) {
		this.domainTitle = domainTitle;
	}
	public List getRange() {
		return range;
	}
	public void setRange(List range) {
		this.range = range;
	}
	public String getRangeTitle() {
		return rangeTitle;
	}
	public void setRangeTitle(String rangeTitle) {
		this.rangeTitle = rangeTitle;
	}
	public int getChartType() {
		return chartType;
	}
	public void setChartType(int chartType) {
		this.chartType = chartType;
	}
	public Color getOuterPaneBC() {
		return outerPaneBC;
	}
	public void setOuterPaneBC(Color outerPaneBC) {
		this.outerPaneBC = outerPaneBC;
	}
	public Color getLegendBC() {
		return legendBC;
	}
	public void setLegendBC(Color legendBC) {
		this.legendBC = legendBC;
	}
	public Color getPlotBC() {
		return plotBC;
	}
	public void setPlotBC(Color plotBC) {
		this.plotBC = plotBC;
	}	
}

/*
 * Groups the parts of one report as a serializable JavaBean: its ReportPropertyBean, a group list,
 * a Swing TreeModel and two insertion-ordered maps. Setters store the given references directly
 * and getters hand them back, so callers share the same objects.
 */
package com.galrafen.reporttool.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.tree.TreeModel;

public class ReportBean implements Serializable{
    
    private ReportPropertyBean reportPropertyBean;
    private List groupList;
    /**
     * Serializing this bean succeeds only if the TreeModel and the contents of the list and maps
     * stored here are serializable too.
     */
    private TreeModel treeModel;
    static final long serialVersionUID = -7870596879089240265L;
  
    /**
     * Raw LinkedHashMap: entries keep insertion order, and no key or value types are declared.
     */
    private LinkedHashMap linkedParameters;
    private LinkedHashMap extraDataFieldsMap;
    
    /**
     * Returns the property bean's report name, or null when no property bean has been set.
     */
    public String toString() {
    	
        return reportPropertyBean!=null ? reportPropertyBean.getReportName():null;
    }
    
    /**
     * Getter for property reportPropertyBean.
     * @return Value of property reportPropertyBean.
     */
    public ReportPropertyBean getReportPropertyBean() {
        return reportPropertyBean;
    }
    

    public void setReportPropertyBean(ReportPropertyBean reportPropertyBean) {
        this.reportPropertyBean = reportPropertyBean;
    }
      
    public List getGroupList() {
        return groupList;
    }
    
    public void setGroupList(List groupList) {
        this.groupList = groupList;
    }
    
    public TreeModel getTreeModel() {
        return treeModel;
    }
    
    public void setTreeModel(TreeModel treeModel) {
        this.treeModel = treeModel;
    }

	/**
	 * @return the linkedParameters
	 */
	public LinkedHashMap getLinkedParameters() {
		return linkedParameters;
	}

	/**
	 * @param linkedParameters the linkedParameters to set
	 */
	public void setLinkedParameters(LinkedHashMap linkedParameters) {
		this.linkedParameters = linkedParameters;
	}

	public LinkedHashMap getExtraDataFieldsMap() {
		return extraDataFieldsMap;
	}

	public void setExtraDataFieldsMap(LinkedHashMap extraDataFieldsMap) {
		this.extraDataFieldsMap = extraDataFieldsMap;
	}
    
}

package com.galrafen.common.tools.treebuilder.util;

import com.galrafen.reporttool.bean.ElementBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * ReportInfo class provides an encapsulation of report information
 * required to build a tree structure.
 *
 */
public class ReportInfo extends NodeInfo implements Serializable {
    
    static final long serialVersionUID = -3439085523175206264L;
    
    // URL of the report
    private String url;
    private ElementBean element;
    /**
     * Only the ordered map is written by toXML and read; paramlist is only ever assigned in this
     * class.
     */
    private LinkedHashMap linkedParamlist = new LinkedHashMap();
    private HashMap paramlist = new HashMap();
    private String roleID;
    public ReportInfo() {
        super();
        // An empty url makes toXML write "<url></url>" rather than "null".
        url = "";
    }
    
    public ReportInfo(long id, String name, boolean leaf) {
        super(id, name, leaf);
        url = "";
    }
    
    public String getUrl() {
        return (url);
    }
    
    public void setUrl(String b) {
        url = b;
    }
    
    public Object clone() {
        // Only id, name and leaf are copied; url resets to empty, and parameters, element and
        // roleID are not carried over.
        return new ReportInfo(id, name, leaf);
    }
    
    // Returns a string representation of the class for purpose of persistence
    public String toXML() {
        StringBuffer xmlBuffer = new StringBuffer();
        xmlBuffer.append("<report>");
        xmlBuffer.append("<id>" +   id   +   "</id>");
        xmlBuffer.append("<pid>" +   pid   +   "</pid>");
        xmlBuffer.append("<name>" + escapeXml(name) + "</name>");
        xmlBuffer.append("<displayText>" +   escapeXml(displayText) + "</displayText>");
        // Parameters are written in the map's insertion order, and every value must be a
        // ParameterBean.
        Object[] objArr = linkedParamlist.keySet().toArray();
        int intCount = objArr.length;
        // With no parameters, the Parameters element is left out entirely.
        if(intCount>0){
            xmlBuffer.append("<Parameters>");
            for(int j=0;j<linkedParamlist.size();j++){
                    ParameterBean parambean = (ParameterBean)linkedParamlist.get(objArr[j]);
                    xmlBuffer.append("<Parameter>");
                    xmlBuffer.append("<ParamName>" +   parambean.getParamName() + "</ParamName>");
                    xmlBuffer.append("<DataType>" + parambean.getDataType()  + "</DataType>");
                    xmlBuffer.append("<ParamType>" + parambean.getParamType()  + "</ParamType>");
                    xmlBuffer.append("<Format>" + parambean.getParamFormat()  + "</Format>");
                    xmlBuffer.append("</Parameter>");
            }
                xmlBuffer.append("</Parameters>");
        }
        xmlBuffer.append("<url>" +  escapeXml(url) + "</url>");
        xmlBuffer.append("<isReport>" +  leaf + "</isReport>");

        // Group, role and user are written only for report leaves, not for folders.
        if (leaf) {
            xmlBuffer.append("<GroupId>" + groupId + "</GroupId>");
            xmlBuffer.append("<RoleName>" + roleName + "</RoleName>");
            xmlBuffer.append("<UserId>" + UserId + "</UserId>");
        }
        
        xmlBuffer.append("</report>\n");
        
        int childrenArraySize = children.size();    
        for(int i=0;i<childrenArraySize;i++) {       
            // Every child must be a ReportInfo; children are written as siblings after this
            // element, linked by pid.
            xmlBuffer.append(((ReportInfo)children.get(i)).toXML());
        }        
        return xmlBuffer.toString();
    }
    
    public ElementBean getElement() {
        return element;
    }
    
    public void setElement(ElementBean element) {
        this.element = element;
    }
    
    /**
     * The overload is picked by the argument's declared type; a map held in a HashMap variable is
     * copied into the ordered map, in its own iteration order.
     */
    public void setParamlist(LinkedHashMap paramlist) {
        this.linkedParamlist = paramlist;
    }
    
    public void setParamlist(HashMap paramlist) {
        this.paramlist = paramlist;
        this.linkedParamlist = new LinkedHashMap(paramlist);
    }
    
    public LinkedHashMap getLinkedParamlist() {
        return linkedParamlist;
    }
    
    public String getRoleID() {
        return roleID;
    }
    
    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }
    
}

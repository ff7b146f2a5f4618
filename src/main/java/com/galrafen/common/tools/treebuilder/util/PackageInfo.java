/*
 * Holds one tree node's package, schedule and template beans plus three state flags on top of the
 * NodeInfo fields, and serializes a node with its descendants as XML. toXML writes this node's
 * element and then recurses into each child, so a caller gets the whole subtree from one call on
 * the root.
 */
package com.galrafen.common.tools.treebuilder.util;

import com.galrafen.rep.ui.util.reportpackaging.PackageBean;
import com.galrafen.rep.ui.util.reportpackaging.ScheduleBean;
import com.galrafen.rep.ui.util.reportpackaging.TemplateBean;

import java.io.Serializable;

/**
 * PackageInfo class provides an encapsulation of package information
 * required to build a tree structure.
 *
 */
public class PackageInfo extends NodeInfo implements Serializable {
    private PackageBean packageBean = null;

    private ScheduleBean scheduleBean = null;

    private TemplateBean templateBean = null;

    /**
     * Like scheduled and added below, this flag is only changed through its setter; nothing else
     * in this class sets it.
     */
    private boolean modified = false;

    private boolean scheduled = false;

    private boolean added = false;

    public PackageInfo() {
        super();
    }
    
    public PackageInfo(long id, String name, boolean leaf) {
        super(id, name, leaf);
    }

    public PackageBean getPackageBean() {
        return (packageBean);
    }

    public void setPackageBean(PackageBean b) {
        packageBean = b;
    }
    
    /**
     * Builds a fresh node from id, name and leaf through the constructor rather than copying
     * fields, so the copy's beans and flags start as null and false.
     */
    public Object clone() {
        return new PackageInfo(id, name, leaf);
    }
    
    // Returns a string representation of the class for purpose of persistence
    public String toXML() {
        // Name and display text are XML-escaped, other values are appended as they are, and the element is named report,
        // the same as in ReportInfo.
        StringBuffer xmlBuffer = new StringBuffer();
        xmlBuffer.append("<report>");
        xmlBuffer.append("<id>" + id + "</id>");
        xmlBuffer.append("<pid>" + pid + "</pid>");
        xmlBuffer.append("<name>" + escapeXml(name) + "</name>");
        xmlBuffer.append("<displayText>" + escapeXml(displayText) + "</displayText>");
        xmlBuffer.append("<isReport>" + leaf + "</isReport>");
        xmlBuffer.append("</report>\n");

        // Children follow after this node's closing tag rather than inside it, giving a flat
        // pre-order list where the pid element links each child to its parent; every child must be
        // a PackageInfo or the cast throws ClassCastException.
        int childrenArraySize = children.size();
        for (int i = 0; i < childrenArraySize; i++) {
            xmlBuffer.append(((PackageInfo) children.get(i)).toXML());
        }

        return xmlBuffer.toString();
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public ScheduleBean getScheduleBean() {
        return (scheduleBean);
    }

    public void setScheduleBean(ScheduleBean b) {
        scheduleBean = b;
    }

    public TemplateBean getTemplateBean() {
        return (templateBean);
    }

    public void setTemplateBean(TemplateBean b) {
        templateBean = b;
    }
    
}

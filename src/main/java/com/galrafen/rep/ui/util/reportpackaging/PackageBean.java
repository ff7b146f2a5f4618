/*
 * Holds one package, or one template inside a package, as the loadPackageList and loadUserList
 * replies deliver it. The package screen reads the id and name for a package node, the display
 * name for a template node, and the scheduled flag to mark a package a user holds. Each property
 * is a plain field with a getter and setter, and nothing is checked or derived.
 */
package com.galrafen.rep.ui.util.reportpackaging;

import java.io.Serializable;

/**
 * A package of report templates, as the packager lists it.
 */
public class PackageBean implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable after compatible changes to the class.
     */
    static final long serialVersionUID = 1L;

    private String packageID;
    private String packageName;
    private String templetName;
    private String fileName;
    private String displayName;
    /**
     * The packager screen only reads this flag: it adds a scheduled mark to the label of a user's
     * package and copies the flag into that node's info.
     */
    private boolean scheduled;

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTempletName() {
        return templetName;
    }

    public void setTempletName(String templetName) {
        this.templetName = templetName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }
}

package com.galrafen.common.tools.treebuilder.util;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The data of one node of a tree (report menu, packages, schema, designer bands): its id, the id
 * of its parent, names and children. A node is its own Transferable, so it can be dragged.
 *
 */
public abstract class NodeInfo implements Serializable, Transferable, Cloneable {

    static final long serialVersionUID = 1L;

    /** The flavour under which a node is dragged inside this program. */
    public static final DataFlavor INFO_FLAVOR = new DataFlavor(
            DataFlavor.javaJVMLocalObjectMimeType + ";class=" + NodeInfo.class.getName(), "NodeInfo");

    protected long id;
    protected long pid;
    protected String name;
    protected String displayText;
    protected String groupId;
    protected String roleName;
    protected String UserId;
    protected boolean leaf;
    protected ArrayList children = new ArrayList();

    public NodeInfo() {
    }

    public NodeInfo(long id, String name, boolean leaf) {
        this.id = id;
        this.name = name;
        this.displayText = name;
        this.leaf = leaf;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void add(NodeInfo child) {
        children.add(child);
    }

    public void remove(NodeInfo child) {
        children.remove(child);
    }

    public ArrayList getChildren() {
        return children;
    }

    /** The node and its children as XML records. */
    public abstract String toXML();

    public abstract Object clone();

    public String toString() {
        return name;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] {INFO_FLAVOR};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return INFO_FLAVOR.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return this;
    }

    /** The value as element text for toXML: &, < and > escaped; null gives "null". */
    protected static String escapeXml(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

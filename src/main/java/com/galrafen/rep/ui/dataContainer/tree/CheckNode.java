package com.galrafen.rep.ui.dataContainer.tree;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node with a check mark. Checking or unchecking a node does the same to every node
 * below it.
 */
public class CheckNode extends DefaultMutableTreeNode {

	private boolean selected = false;

	public CheckNode(Object userObject) {
		super(userObject);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		if (children != null) {
			Enumeration e = children.elements();
			while (e.hasMoreElements()) {
				((CheckNode) e.nextElement()).setSelected(selected);
			}
		}
	}
}

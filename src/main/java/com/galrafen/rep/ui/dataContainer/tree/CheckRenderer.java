/*
 * Draws each tree row as a check box, reusing one JCheckBox whose label is the tree's text for the
 * node and whose mark is a CheckNode's selected flag.
 */
package com.galrafen.rep.ui.dataContainer.tree;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renders each CheckNode as a check box labelled with the node's text.
 */
public class CheckRenderer implements TreeCellRenderer {

	/**
	 * Shared by all rows, so every call must reset each property it shows.
	 */
	private JCheckBox check = new JCheckBox();

	public CheckRenderer() {
		check.setOpaque(false);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean isSelected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		check.setText(tree.convertValueToText(value, isSelected, expanded,
				leaf, row, hasFocus));
		// Values that are not CheckNodes show unchecked.
		check.setSelected(value instanceof CheckNode
				&& ((CheckNode) value).isSelected());
		check.setFont(tree.getFont());
		check.setForeground(UIManager.getColor(isSelected ? "Tree.selectionForeground"
				: "Tree.textForeground"));
		return check;
	}
}

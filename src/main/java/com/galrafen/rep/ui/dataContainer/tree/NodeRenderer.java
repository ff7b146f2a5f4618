/*
 * A tree cell renderer that shows nodes in bold when they are on a clickable level. Levels are
 * held as strings, matching the vector HierachyTree builds. When no level list is set, leaves are
 * shown bold instead.
 */
package com.galrafen.rep.ui.dataContainer.tree;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders nodes on clickable levels in bold.
 */
public class NodeRenderer extends DefaultTreeCellRenderer {

	private Vector clickableLevels = null;

	public NodeRenderer(Vector clickableLevels) {
		this.clickableLevels = clickableLevels;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean isSelected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		// Lets the default renderer set the text, icon and colours before the font is changed.
		super.getTreeCellRendererComponent(tree, value, isSelected, expanded,
				leaf, row, hasFocus);

		DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

		Font font = getFont();

		if (clickableLevels != null) {
			// The level is compared as a string. For example, a node at depth 2 matches "2", and
			// the root is level 0.
			if (clickableLevels.contains(node.getLevel() + "")) {
				setFont(new Font(font.getName(), Font.BOLD, font
						.getSize()));
				setCursor(new Cursor(Cursor.HAND_CURSOR));
			} else {
				// The plain font must be set explicitly, because one component paints every cell
				// and a bold font would otherwise carry over to the next cell.
				setFont(new Font(font.getName(), Font.PLAIN, font
						.getSize()));
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		} else {
			if (node.isLeaf()) {
				setFont(new Font(font.getName(), Font.BOLD, font
						.getSize()));
				setCursor(new Cursor(Cursor.HAND_CURSOR));
			} else {
				setFont(new Font(font.getName(), Font.PLAIN, font
						.getSize()));
			}

			// quit hand icon
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}

		return this;
	}

	public void setClickableLevels(Vector clickableLevels) {
		// Only stores the list, and cells pick it up the next time they are painted.
		this.clickableLevels = clickableLevels;
	}

}

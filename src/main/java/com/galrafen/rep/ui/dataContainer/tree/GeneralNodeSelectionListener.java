package com.galrafen.rep.ui.dataContainer.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Checks or unchecks the CheckNode that is clicked, with the nodes below it.
 */
public class GeneralNodeSelectionListener extends MouseAdapter {

	private JTree tree;

	public GeneralNodeSelectionListener(JTree tree) {
		this.tree = tree;
	}

	public void mouseClicked(MouseEvent e) {
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		if (path == null || !(path.getLastPathComponent() instanceof CheckNode)) {
			return;
		}
		CheckNode node = (CheckNode) path.getLastPathComponent();
		node.setSelected(!node.isSelected());
		// Only the check marks change, so the rows need no new layout.
		tree.repaint();
	}
}

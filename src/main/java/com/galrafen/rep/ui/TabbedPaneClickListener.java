/*
 * Sends every mouse click it receives to the main frame's tabbedPaneMouseClicked handler,
 * unchanged.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TabbedPaneClickListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	TabbedPaneClickListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseClicked(MouseEvent evt)
	{
		frame.tabbedPaneMouseClicked(evt);
	}
}

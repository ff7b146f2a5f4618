/*
 * Relays mouse-enter and mouse-exit events on the descending button to the matching handlers on
 * the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DescendingButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	DescendingButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnDescendingMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnDescendingMouseEntered(evt);
	}
}

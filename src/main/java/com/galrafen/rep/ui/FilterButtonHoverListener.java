/*
 * Relays mouse-enter and mouse-exit events on the filter button to the matching handlers on the
 * main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FilterButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	FilterButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnFilterMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnFilterMouseEntered(evt);
	}
}

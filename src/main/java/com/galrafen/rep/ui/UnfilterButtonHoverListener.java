/*
 * Relays mouse-enter and mouse-exit events on the unfilter button to the matching handlers on the
 * main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class UnfilterButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	UnfilterButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnUnfilterMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnUnfilterMouseEntered(evt);
	}
}

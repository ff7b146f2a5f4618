/*
 * Relays mouse-enter and mouse-exit events on the ascending button to the matching handlers on the
 * main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AscendingButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	AscendingButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnAscendingMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnAscendingMouseEntered(evt);
	}
}

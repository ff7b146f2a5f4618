/*
 * Relays mouse-enter and mouse-exit events on the transpose button to the matching handlers on the
 * main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TransposeButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	TransposeButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnTransposeMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnTransposeMouseEntered(evt);
	}
}

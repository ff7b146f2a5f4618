/*
 * Relays mouse-enter and mouse-exit events on the select-all button to the matching handlers on
 * the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectAllButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	SelectAllButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnSelectAllMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnSelectAllMouseEntered(evt);
	}
}

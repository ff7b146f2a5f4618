/*
 * Relays mouse-enter and mouse-exit events on the open-in-Excel button to the matching handlers on
 * the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OpenInExcelButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	OpenInExcelButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnOpeninExcelMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnOpeninExcelMouseEntered(evt);
	}
}

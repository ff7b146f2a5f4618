/*
 * Relays mouse-enter and mouse-exit events on the customize-report button to the matching handlers
 * on the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CustomizeReportButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	CustomizeReportButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnCustomizeReportMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnCustomizeReportMouseEntered(evt);
	}
}

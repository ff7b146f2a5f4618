/*
 * Relays mouse-enter and mouse-exit events on the mail-as-Excel button to the matching handlers on
 * the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MailAsExcelButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	MailAsExcelButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnMailasExcelMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnMailasExcelMouseEntered(evt);
	}
}

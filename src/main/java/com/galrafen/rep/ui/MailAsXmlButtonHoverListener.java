/*
 * Relays mouse-enter and mouse-exit events on the mail-as-XML button to the matching handlers on
 * the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MailAsXmlButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	MailAsXmlButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnMailasXMLMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnMailasXMLMouseEntered(evt);
	}
}

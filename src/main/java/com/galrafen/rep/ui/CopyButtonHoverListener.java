/*
 * Relays mouse-enter and mouse-exit events on the copy button to the matching handlers on the main
 * frame.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CopyButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	CopyButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnCopyMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnCopyMouseEntered(evt);
	}
}

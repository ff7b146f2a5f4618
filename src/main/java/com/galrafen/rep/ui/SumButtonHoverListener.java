/*
 * Relays mouse-enter and mouse-exit events on the sum button to the matching handlers on the main
 * frame.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SumButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	SumButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnSumMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnSumMouseEntered(evt);
	}
}

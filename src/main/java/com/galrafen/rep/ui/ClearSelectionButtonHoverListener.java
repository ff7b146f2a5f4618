/*
 * Relays mouse-enter and mouse-exit events on the clear-selection button to the matching handlers
 * on the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClearSelectionButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	ClearSelectionButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnClearSelectionMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnClearSelectionMouseEntered(evt);
	}
}

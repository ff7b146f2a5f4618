/*
 * Sends every mouse click on the menu tree to the main frame's menutreeMouseClicked handler,
 * unchanged.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuTreeClickListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	MenuTreeClickListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseClicked(MouseEvent evt)
	{
		frame.menutreeMouseClicked(evt);
	}
}

/*
 * Sends the window-closing event to the frame's exitForm, so the frame's own exit handling runs.
 */
package com.galrafen.rep.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitWindowListener2 extends WindowAdapter
{
	private final IIEMainFrame frame;

	ExitWindowListener2(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void windowClosing(WindowEvent evt)
	{
		frame.exitForm(evt);
	}
}

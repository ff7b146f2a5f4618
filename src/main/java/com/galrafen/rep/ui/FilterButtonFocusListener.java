/*
 * Reports only a focus loss on the filter button to the main frame's handler; focus gain is
 * ignored.
 */
package com.galrafen.rep.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilterButtonFocusListener extends FocusAdapter
{
	private final IIEMainFrame frame;

	FilterButtonFocusListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void focusLost(FocusEvent evt)
	{
		frame.btnFilterFocusLost(evt);
	}
}

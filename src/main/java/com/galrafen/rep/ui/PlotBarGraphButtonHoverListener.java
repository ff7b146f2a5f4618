/*
 * Relays mouse-enter and mouse-exit events on the plot-bar-graph button to the matching handlers
 * on the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PlotBarGraphButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	PlotBarGraphButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnPlotBarGraphMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnPlotBarGraphMouseEntered(evt);
	}
}

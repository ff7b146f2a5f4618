/*
 * Relays mouse-enter and mouse-exit events on the plot-line-graph button to the matching handlers
 * on the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PlotLineGraphButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	PlotLineGraphButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnPlotLineGraphMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnPlotLineGraphMouseEntered(evt);
	}
}

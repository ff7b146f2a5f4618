/*
 * Relays mouse-enter and mouse-exit events on the plot-pie-graph button to the matching handlers
 * on the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PlotPieGraphButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	PlotPieGraphButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnPlotPieGraphMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnPlotPieGraphMouseEntered(evt);
	}
}

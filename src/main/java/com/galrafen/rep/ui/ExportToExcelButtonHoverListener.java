/*
 * Relays mouse-enter and mouse-exit events on the export-to-Excel button to the matching handlers
 * on the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ExportToExcelButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	ExportToExcelButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnExporttoExcelMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnExporttoExcelMouseEntered(evt);
	}
}

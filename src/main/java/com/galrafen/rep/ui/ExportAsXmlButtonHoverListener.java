/*
 * Relays mouse-enter and mouse-exit events on the export-as-XML button to the matching handlers on
 * the main frame it was given.
 */
package com.galrafen.rep.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ExportAsXmlButtonHoverListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	ExportAsXmlButtonHoverListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseExited(MouseEvent evt)
	{
		frame.btnExportasXMLMouseExited(evt);
	}

	public void mouseEntered(MouseEvent evt)
	{
		frame.btnExportasXMLMouseEntered(evt);
	}
}

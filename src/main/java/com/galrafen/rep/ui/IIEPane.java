/*
 * Panel base that must react to progress starting and stopping.
 */
package com.galrafen.rep.ui;

import javax.swing.JPanel;

public abstract class IIEPane extends JPanel
{
	public abstract void progressStarted();
	public abstract void progressStoped();
	/**
	 * No-op by default; subclasses override it to release their own resources.
	 */
	public void close()
	{
	}
}

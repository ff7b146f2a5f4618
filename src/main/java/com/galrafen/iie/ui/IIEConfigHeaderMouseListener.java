/*
 * Relays mouse enter and exit events unchanged to the header-button handlers of the owning
 * IIEConfig, so that object does the work.
 */
package com.galrafen.iie.ui;

class IIEConfigHeaderMouseListener extends java.awt.event.MouseAdapter {
	private final IIEConfig owner;

	IIEConfigHeaderMouseListener(IIEConfig owner) {
		this.owner = owner;
	}

	public void mouseExited(java.awt.event.MouseEvent evt) {
		owner.btnServerOpenHeaderMouseExited(evt);
	}

	public void mouseEntered(java.awt.event.MouseEvent evt) {
		owner.btnServerOpenHeaderMouseEntered(evt);
	}
}

/*
 * Relays mouse enter and exit events unchanged to the footer-button handlers of the owning
 * IIEConfig, so that object does the work.
 */
package com.galrafen.iie.ui;

class IIEConfigFooterMouseListener extends java.awt.event.MouseAdapter {
	private final IIEConfig owner;

	IIEConfigFooterMouseListener(IIEConfig owner) {
		this.owner = owner;
	}

	public void mouseExited(java.awt.event.MouseEvent evt) {
		owner.btnServerOpenFooterMouseExited(evt);
	}

	public void mouseEntered(java.awt.event.MouseEvent evt) {
		owner.btnServerOpenFooterMouseEntered(evt);
	}
}

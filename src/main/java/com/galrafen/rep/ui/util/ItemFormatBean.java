/*
 * Serializable holder for one item's display format: font face, style and size, text colour,
 * vertical and horizontal alignment, and width and height. Besides plain getters and setters, it
 * copies all eight fields in bulk, either from another bean into this one or from this one into a
 * new bean.
 */
package com.galrafen.rep.ui.util;

import java.awt.Color;
import java.io.Serializable;

public class ItemFormatBean implements Serializable {
	private String fontFace;
	private int fontStyle;
	private int fontSize;
	private Color textColor;
	private int alignedV;
	private int alignedH;
	private int width;
	private int height;
	
	public String getFontFace() {
		return fontFace;
	}
	public void setFontFace(String fontFace) {
		this.fontFace = fontFace;
	}
	public int getFontStyle() {
		return fontStyle;
	}
	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}
	public int getFontSize() {
		return fontSize;
	}
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	public Color getTextColor() {
		return textColor;
	}
	public void setTextColor(Color textColor) {
		this.textColor = textColor;
	}
	public int getAlignedV() {
		return alignedV;
	}
	public void setAlignedV(int alignedV) {
		this.alignedV = alignedV;
	}
	public int getAlignedH() {
		return alignedH;
	}
	public void setAlignedH(int alignedH) {
		this.alignedH = alignedH;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	
	/**
	 * Overwrites every field of this bean with the values from ifb; a null ifb throws
	 * NullPointerException at the first getter call.
	 */
	public void setIFB(ItemFormatBean ifb){
		this.setTextColor(ifb.getTextColor());
		this.setFontFace(ifb.getFontFace());
		this.setFontStyle (ifb.getFontStyle());
		this.setFontSize (ifb.getFontSize());
		this.setAlignedH (ifb.getAlignedH());
		this.setAlignedV (ifb.getAlignedV());
		this.setWidth (ifb.getWidth());
		this.setHeight (ifb.getHeight());
		
	}
	
	/**
	 * Returns a new bean holding the same values. The Color and font-face String are shared
	 * references, and both are immutable, so later setter calls on either bean do not affect the
	 * other.
	 */
	public ItemFormatBean getIFB(){
		ItemFormatBean ifb = new ItemFormatBean();
		ifb.setTextColor(this.getTextColor());
		ifb.setFontFace(this.getFontFace());
		ifb.setFontStyle (this.getFontStyle());
		ifb.setFontSize (this.getFontSize());
		ifb.setAlignedH (this.getAlignedH());
		ifb.setAlignedV (this.getAlignedV());
		ifb.setWidth ( this.getWidth());
		ifb.setHeight ( this.getHeight());
		return ifb;
	}
}

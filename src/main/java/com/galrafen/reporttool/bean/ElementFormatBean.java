/*
 * Carries the text and box formatting of one report element as a serializable JavaBean, using
 * java.awt Color and Font values and JFreeReport ElementAlignment constants. A new instance starts
 * from fixed defaults set in the constructor. setEFB and getEFB copy the font, colour and
 * alignment settings between instances, but neither copies the background, border colour,
 * filled-in or outlined settings. The other members only store and return fields.
 */
package com.galrafen.reporttool.bean;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

import org.jfree.report.ElementAlignment;

public class ElementFormatBean implements Serializable {
	
	static final long serialVersionUID = 9069286200953731752L;
	private String fontFace;
	/**
	 * Holds a Font style constant such as Font.PLAIN; it is stored and copied separately from the
	 * bold and italic flags, and nothing here keeps them consistent.
	 */
	private int fontStyle;
	private boolean bold;
	private boolean italic;
	private boolean underlined;
	private boolean strikeThrough;
	private int fontSize;
	private ElementAlignment alignedV;
	private ElementAlignment alignedH;
	private Color textColor;
	private Color background;
	private Color borderColor;
	private boolean filledin;
	private boolean outlined;

	/** Creates a new instance of ElementFormatBean */
	public ElementFormatBean() {
		setFontFace("Arial Black");
		setFontStyle(Font.PLAIN);
		setFontSize(12);
		setTextColor(Color.BLACK);
		setAlignedH(ElementAlignment.CENTER);
		setAlignedV(ElementAlignment.MIDDLE);
	}

	public String getFontFace() {
		return this.fontFace;
	}

	public void setFontFace(String fontFace) {
		this.fontFace = fontFace;
	}

	public int getFontStyle() {
		return this.fontStyle;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public int getFontSize() {
		return this.fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public Color getTextColor() {
		return this.textColor;
	}

	public void setTextColor(Color textColor) {
		this.textColor = textColor;
	}

	public ElementAlignment getAlignedV() {
		return this.alignedV;
	}

	public void setAlignedV(ElementAlignment alignedV) {
		this.alignedV = alignedV;
	}

	public ElementAlignment getAlignedH() {
		return this.alignedH;
	}

	public void setAlignedH(ElementAlignment alignedH) {
		this.alignedH = alignedH;
	}

	/**
	 * Overwrites this bean's ten font, colour and alignment fields with the values from efb. A
	 * null efb throws NullPointerException at the first getter call, before any field has changed.
	 */
	public void setEFB(ElementFormatBean efb) {
		setTextColor(efb.getTextColor());
		setFontFace(efb.getFontFace());
		setFontStyle(efb.getFontStyle());
		setBold(efb.isBold());
		setItalic(efb.isItalic());
		setUnderlined(efb.isUnderlined());
		setStrikeThrough(efb.isStrikeThrough());
		setFontSize(efb.getFontSize());
		setAlignedH(efb.getAlignedH());
		setAlignedV(efb.getAlignedV());
	}

	/**
	 * Builds a new bean holding the same ten fields that setEFB copies. Because the copy goes
	 * through the constructor, its background and border colour are null and its filled-in and
	 * outlined flags are false, whatever this bean holds.
	 */
	public ElementFormatBean getEFB() {
		ElementFormatBean efb = new ElementFormatBean();
		efb.setTextColor(this.getTextColor());
		efb.setFontFace(this.getFontFace());
		efb.setFontStyle(this.getFontStyle());
		efb.setBold(this.isBold());
		efb.setItalic(this.isItalic());
		efb.setUnderlined(this.isUnderlined());
		efb.setStrikeThrough(this.isStrikeThrough());
		efb.setFontSize(this.getFontSize());
		efb.setAlignedH(this.getAlignedH());
		efb.setAlignedV(this.getAlignedV());
		return efb;
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public boolean isUnderlined() {
		return underlined;
	}

	public void setUnderlined(boolean underlined) {
		this.underlined = underlined;
	}

	public boolean isStrikeThrough() {
		return strikeThrough;
	}

	public void setStrikeThrough(boolean strikeThrough) {
		this.strikeThrough = strikeThrough;
	}

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public boolean isFilledin() {
		return filledin;
	}

	public void setFilledin(boolean filledin) {
		this.filledin = filledin;
	}

	public boolean isOutlined() {
		return outlined;
	}

	public void setOutlined(boolean outlined) {
		this.outlined = outlined;
	}

	public Color getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(Color borderColor) {
		this.borderColor = borderColor;
	}

}

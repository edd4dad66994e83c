/*
 * BaseParser sets the title, the colours, the button, the form descriptor and the tracking id as a
 * form is read; subclasses add each view's own parts.
 */
package com.renbemex.uniplatform.specs;

/**
 * What every view shows. Colours are 0xRRGGBB.
 */
public class BaseSpecs {
	/**
	 * Read by FormExample as the view's name.
	 */
	private String viewName;
	private String formDescriptor;
	private String trackingId;
	private String title;
	/**
	 * Parsed from hex text, so "ff0000" gives 0xFF0000; it stays 0 (black) when the form has no
	 * bgColor element.
	 */
	private int bgColor;
	private int textColor;
	/**
	 * Label from the button element's text, operation from the op attribute of its start tag.
	 */
	private MenuDetail button;

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public String getFormDescriptor() {
		return formDescriptor;
	}

	public void setFormDescriptor(String formDescriptor) {
		this.formDescriptor = formDescriptor;
	}

	public String getTrackingId() {
		return trackingId;
	}

	public void setTrackingId(String trackingId) {
		this.trackingId = trackingId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getBgColor() {
		return bgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public MenuDetail getButton() {
		return button;
	}

	public void setButton(MenuDetail button) {
		this.button = button;
	}
}

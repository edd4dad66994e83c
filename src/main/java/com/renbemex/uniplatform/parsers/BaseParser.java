package com.renbemex.uniplatform.parsers;

import com.renbemex.uniplatform.IApplicationCore;
import com.renbemex.uniplatform.specs.BaseSpecs;
import com.renbemex.uniplatform.specs.MenuDetail;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Receives a view's elements from SpecsFactory. The elements every view shares are read here;
 * the rest go to the subclass, which holds the spec.
 */
public abstract class BaseParser {
	private static String ELEM_TITLE = "title";
	private static String ELEM_BGCOLOR = "bgColor";
	private static String ELEM_TEXTCOLOR = "textColor";
	private static String ELEM_BUTTON = "button";

	private static String ATTR_OP = "op";

	private IApplicationCore applicationCore;
	private Vector argVals;
	private String buttonOperation;

	/**
	 * @return the spec built so far
	 */
	public abstract BaseSpecs getInitializedSpecs();

	/**
	 * Creates the spec on the first call.
	 */
	protected abstract BaseSpecs getSpecs();

	protected abstract void handleStartElement(String currentTag, Hashtable attributes);

	protected abstract void handleEndElement(String currentTag, String text);

	public void setApplicationCore(IApplicationCore applicationCore) {
		this.applicationCore = applicationCore;
	}

	public void setArgVals(Vector argVals) {
		this.argVals = argVals;
	}

	public void setFormDescriptor(String formDescriptor) {
		getSpecs().setFormDescriptor(formDescriptor);
	}

	public void setTrackingId(String trackingId) {
		getSpecs().setTrackingId(trackingId);
	}

	public void startElement(String currentTag, AttributesImpl attributes) {
		if (ELEM_BUTTON.equalsIgnoreCase(currentTag)) {
			buttonOperation = attributes.getValue(ATTR_OP);
		} else {
			handleStartElement(currentTag, attributes);
		}
	}

	/**
	 * Colours are read as hex text, such as "ff0000".
	 */
	public void endElement(String currentTag, String text) {
		if (ELEM_TITLE.equalsIgnoreCase(currentTag)) {
			getSpecs().setTitle(text);
		} else if (ELEM_BGCOLOR.equalsIgnoreCase(currentTag)) {
			getSpecs().setBgColor(Integer.parseInt(text, 16));
		} else if (ELEM_TEXTCOLOR.equalsIgnoreCase(currentTag)) {
			getSpecs().setTextColor(Integer.parseInt(text, 16));
		} else if (ELEM_BUTTON.equalsIgnoreCase(currentTag)) {
			getSpecs().setButton(new MenuDetail(text, buttonOperation));
		} else {
			handleEndElement(currentTag, text);
		}
	}
}

/*
 * Holds a TextSpecs created on first use and sets its text from the text element; BaseParser reads
 * the shared title, colours and button.
 */
package com.renbemex.uniplatform.parsers;

import com.renbemex.uniplatform.specs.BaseSpecs;
import com.renbemex.uniplatform.specs.TextSpecs;

import java.util.Hashtable;

/**
 * Parses TextView descriptions: the text of the text element is the view's text.
 */
public class TextViewParser extends BaseParser {

	private static String ELEM_TEXT = "text";

	private TextSpecs textSpecs;

	@Override
	public BaseSpecs getInitializedSpecs() {
		// Null until getSpecs has been called once.
		return textSpecs;
	}

	@Override
	protected BaseSpecs getSpecs() {
		if (textSpecs == null) {
			textSpecs = new TextSpecs();
		}
		return textSpecs;
	}

	@Override
	protected void handleEndElement(String currentTag, String text) {
		if (ELEM_TEXT.equalsIgnoreCase(currentTag)) {
			// Uses the field directly rather than calling getSpecs.
			textSpecs.setText(text);
		}
	}

	@Override
	protected void handleStartElement(String currentTag, Hashtable attributes) {
	}
}

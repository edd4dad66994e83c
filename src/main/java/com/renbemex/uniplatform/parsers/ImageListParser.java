/*
 * Reuses ListViewParser's item handling but makes the list spec an ImageListSpecs, so that the img
 * element can set the header image.
 */
package com.renbemex.uniplatform.parsers;

import com.renbemex.uniplatform.specs.ImageListSpecs;
import com.renbemex.uniplatform.specs.ListSpecs;

/**
 * Parses ImageListView descriptions: a ListView whose img element gives the header image.
 */
public class ImageListParser extends ListViewParser {

	private static String ELEM_IMG = "img";

	@Override
	protected ListSpecs createListSpecs() {
		return new ImageListSpecs();
	}

	@Override
	protected void handleEndElement(String currentTag, String text) {
		// Checked first; any other tag falls through to item handling, which reads an item's img
		// attribute separately.
		if (ELEM_IMG.equalsIgnoreCase(currentTag)) {
			((ImageListSpecs) getSpecs()).setImagePath(text);
		} else {
			super.handleEndElement(currentTag, text);
		}
	}
}

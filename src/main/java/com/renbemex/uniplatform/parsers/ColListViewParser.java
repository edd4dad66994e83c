package com.renbemex.uniplatform.parsers;

import com.renbemex.uniplatform.specs.ColListSpecs;
import com.renbemex.uniplatform.specs.ListSpecs;

/**
 * Parses ColListView descriptions: a ListView whose columns element gives the number of
 * columns.
 */
public class ColListViewParser extends ListViewParser {

	private static String ELEM_COLUMNS = "columns";

	@Override
	protected ListSpecs createListSpecs() {
		return new ColListSpecs();
	}

	@Override
	protected void handleEndElement(String currentTag, String text) {
		if (ELEM_COLUMNS.equalsIgnoreCase(currentTag)) {
			((ColListSpecs) getSpecs()).setColumns(Integer.parseInt(text));
		} else {
			super.handleEndElement(currentTag, text);
		}
	}
}

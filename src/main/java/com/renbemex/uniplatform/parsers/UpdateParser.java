package com.renbemex.uniplatform.parsers;

import com.renbemex.uniplatform.specs.BaseSpecs;
import com.renbemex.uniplatform.specs.UpdateSpecs;

import java.util.Hashtable;

/**
 * Parses UpdateView descriptions: the text of the url element is the address of the update
 * list.
 */
public class UpdateParser extends BaseParser {

	private static String ELEM_URL = "url";

	private UpdateSpecs updateSpecs;

	@Override
	public BaseSpecs getInitializedSpecs() {
		return updateSpecs;
	}

	@Override
	protected BaseSpecs getSpecs() {
		if (updateSpecs == null) {
			updateSpecs = new UpdateSpecs();
		}
		return updateSpecs;
	}

	@Override
	protected void handleEndElement(String currentTag, String text) {
		if (ELEM_URL.equalsIgnoreCase(currentTag)) {
			updateSpecs.setUrl(text);
		}
	}

	@Override
	protected void handleStartElement(String currentTag, Hashtable attributes) {
	}
}

package com.renbemex.uniplatform.parsers;

import com.renbemex.uniplatform.specs.BaseSpecs;
import com.renbemex.uniplatform.specs.ListSpecs;

import java.util.Hashtable;

/**
 * Parses ListView descriptions: each item element's text is a label, its op and img attributes
 * the operation and the image.
 */
public class ListViewParser extends BaseParser {

	private static String ELEM_ITEM = "item";

	private static String ATTR_OP = "op";
	private static String ATTR_IMG = "img";

	private ListSpecs listSpecs;
	private String itemOperation;
	private String itemImage;

	@Override
	public BaseSpecs getInitializedSpecs() {
		return listSpecs;
	}

	@Override
	protected BaseSpecs getSpecs() {
		if (listSpecs == null) {
			listSpecs = createListSpecs();
		}
		return listSpecs;
	}

	/**
	 * Subclasses return their own kind of list spec.
	 */
	protected ListSpecs createListSpecs() {
		return new ListSpecs();
	}

	@Override
	protected void handleEndElement(String currentTag, String text) {
		if (ELEM_ITEM.equalsIgnoreCase(currentTag)) {
			listSpecs.addListItem(text, itemOperation, true, itemImage);
		}
	}

	@Override
	protected void handleStartElement(String currentTag, Hashtable attributes) {
		if (ELEM_ITEM.equalsIgnoreCase(currentTag)) {
			itemOperation = (String) attributes.get(ATTR_OP);
			itemImage = (String) attributes.get(ATTR_IMG);
		}
	}
}

/*
 * Parser that fills an ImageBoxSpecs as a view document is walked: the text of each img element
 * becomes the image path, and map start tags are matched but change nothing.
 */
package com.renbemex.uniplatform.parsers;

import com.renbemex.uniplatform.specs.BaseSpecs;
import com.renbemex.uniplatform.specs.ImageBoxSpecs;

import java.util.Hashtable;

public class ImageScrollParser extends BaseParser {

	private static String ELEM_IMG = "img";
	private static String ELEM_MAP = "map";

	private static String ATTR_NAME = "name";
	private static String ATTR_MLAT = "mlat";
	private static String ATTR_MLNG = "mlong";
	private static String ATTR_SRCH_STR = "searchString";
	private static String ATTR_ZOOM = "zoom";

	
	private ImageBoxSpecs boxSpecs;

	/**
	 * Unlike getSpecs, this does not create the specs, so it returns null if getSpecs was never
	 * called.
	 */
	@Override
	public BaseSpecs getInitializedSpecs() {
		return boxSpecs;
	}

	@Override
	protected BaseSpecs getSpecs() {
		if (boxSpecs == null) {
			boxSpecs = new ImageBoxSpecs();
		}
		return boxSpecs;
	}

	@Override
	protected void handleEndElement(String currentTag, String text) {
		if (ELEM_IMG.equalsIgnoreCase(currentTag)){
			// boxSpecs is used directly, so getSpecs must have created it before an img end tag
			// arrives.
			boxSpecs.setImagePath(text);
		}
		
	}

	@Override
	protected void handleStartElement(String currentTag, Hashtable attributes) {
		if(ELEM_MAP.equalsIgnoreCase(currentTag)){
			
		}
	}
}

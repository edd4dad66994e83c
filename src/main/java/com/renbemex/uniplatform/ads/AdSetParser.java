/*
 * Builds an AdSet from a named ad set file fetched through the file system service, adding one Ad
 * for each ad start tag in document order. Any exception while reading or parsing is rethrown
 * wrapped in a MobileException.
 */
package com.renbemex.uniplatform.ads;

import com.renbemex.uniplatform.MobileException;
import com.renbemex.uniplatform.services.IFileSystemService;

import java.io.InputStreamReader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an ad set file such as &lt;adset&gt;&lt;ad id="a1"/&gt;&lt;ad id="a2"/&gt;&lt;/adset&gt;
 */
public class AdSetParser {
	private static String ELEM_AD = "ad";

	private static String ATTR_ID = "id";

	private IFileSystemService fileSystemService;

	public AdSetParser(IFileSystemService fileSystemService) {
		this.fileSystemService = fileSystemService;
	}

	public AdSet parseAdSet(String name) {
		AdSet adSet = new AdSet();
		try {
			KXmlParser parser = new KXmlParser();
			// The reader fixes the decoding to UTF-8.
			parser.setInput(new InputStreamReader(fileSystemService.getFile(name), "UTF-8"));
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				// Tag names are matched case-sensitively, unlike in the view parsers, and ad
				// elements count at any depth.
				if (parser.getEventType() == XmlPullParser.START_TAG && ELEM_AD.equals(parser.getName())) {
					// An ad without an id attribute is still added, with a null id.
					adSet.addAd(new Ad(parser.getAttributeValue(null, ATTR_ID)));
				}
			}
		} catch (Exception e) {
			throw new MobileException(e);
		}
		return adSet;
	}
}

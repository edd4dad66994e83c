/*
 * Parses the whole update list in the constructor, collecting one UpdateData for each update start
 * tag in document order; getUpdateList only returns that result. Any read or parse failure is
 * rethrown as a ParserException, so a bad list yields no parser object.
 */
package com.renbemex.uniplatform.parsers;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an update list such as
 * &lt;updates&gt;&lt;update file="pages/news.xml" url="http://host/news.xml"/&gt;&lt;/updates&gt;
 */
public class UpdateDataSourceParser {
	private static String ELEM_UPDATE = "update";

	private static String ATTR_FILE = "file";
	private static String ATTR_URL = "url";

	private Vector updateList = new Vector();

	public UpdateDataSourceParser(InputStream is) {
		try {
			KXmlParser parser = new KXmlParser();
			parser.setInput(new InputStreamReader(is, "UTF-8"));
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG && ELEM_UPDATE.equals(parser.getName())) {
					// A missing file or url attribute leaves null in the entry rather than
					// skipping it.
					updateList.addElement(new UpdateData(parser.getAttributeValue(null, ATTR_FILE), parser.getAttributeValue(null, ATTR_URL)));
				}
			}
		} catch (Exception e) {
			throw new ParserException("Error parsing the update list", e);
		}
	}

	/**
	 * @return the UpdateData entries in document order
	 */
	public Vector getUpdateList() {
		return updateList;
	}
}

package com.renbemex.uniplatform.parsers;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A start tag's attributes: values by name, and by position in document order.
 */
public class AttributesImpl extends Hashtable {
	private Vector names = new Vector();

	public void addAttribute(String name, String value, String type) {
		names.addElement(name);
		put(name, value);
	}

	/**
	 * @return the value, or null where there is none
	 */
	public String getValue(String name) {
		return (String) get(name);
	}

	public String getValue(int index) {
		return index < names.size() ? getValue((String) names.elementAt(index)) : null;
	}
}

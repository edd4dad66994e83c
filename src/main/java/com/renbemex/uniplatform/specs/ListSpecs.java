package com.renbemex.uniplatform.specs;

import java.util.Vector;

public class ListSpecs extends BaseSpecs {
	private Vector listItems = new Vector();

	public void addListItem(String label, String operation, boolean enabled, String imagePath) {
		listItems.addElement(new ListItem(label, operation, enabled, imagePath));
	}

	/**
	 * @return the ListItems in the order they were added
	 */
	public Vector getListItems() {
		return listItems;
	}
}

package com.renbemex.uniplatform.specs;

/**
 * An entry of a list view, with its image.
 */
public class ListItem extends MenuDetail {
	private boolean enabled;
	private String imagePath;

	public ListItem(String label, String operation, boolean enabled, String imagePath) {
		super(label, operation);
		this.enabled = enabled;
		this.imagePath = imagePath;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getImagePath() {
		return imagePath;
	}
}

/*
 * The parser sets only the image path; both justifications stay 0 until setImageJustification is
 * called with values such as Justification's HCENTER or VCENTER.
 */
package com.renbemex.uniplatform.specs;

/**
 * A list with a header image.
 */
public class ImageListSpecs extends ListSpecs {
	private String imagePath;
	private int horizontalJustification;
	private int verticalJustification;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public int getHorizontalJustification() {
		return horizontalJustification;
	}

	public int getVerticalJustification() {
		return verticalJustification;
	}

	/**
	 * Both axes are set in one call, so neither can change alone.
	 */
	public void setImageJustification(int horizontal, int vertical) {
		this.horizontalJustification = horizontal;
		this.verticalJustification = vertical;
	}
}

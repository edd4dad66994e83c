/*
 * A view that shows one image, named by its path.
 */
package com.renbemex.uniplatform.specs;

public class ImageBoxSpecs extends BaseSpecs {
	private String imagePath;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}

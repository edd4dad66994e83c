package com.renbemex.uniplatform.specs;

public class UpdateSpecs extends BaseSpecs {
	private String url;

	/**
	 * @return the address of the update list, for new UpdateTask(url)
	 */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

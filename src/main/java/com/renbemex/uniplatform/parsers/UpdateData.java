package com.renbemex.uniplatform.parsers;

/**
 * One entry of the update list: the file to write and the address it is downloaded from.
 */
public class UpdateData {
	private String file;
	private String url;

	public UpdateData(String file, String url) {
		this.file = file;
		this.url = url;
	}

	public String getFile() {
		return file;
	}

	public String getUrl() {
		return url;
	}
}

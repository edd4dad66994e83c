/*
 * One ad, known only by the id read from its ad element.
 */
package com.renbemex.uniplatform.ads;

public class Ad {
	private String id;

	public Ad(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}

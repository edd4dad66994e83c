/*
 * Holds ads in the order added; getAds returns the Vector it adds to.
 */
package com.renbemex.uniplatform.ads;

import java.util.Vector;

public class AdSet {
	private Vector ads = new Vector();

	public void addAd(Ad ad) {
		ads.addElement(ad);
	}

	public Vector getAds() {
		return ads;
	}

	public int getAdCount() {
		return ads.size();
	}
}

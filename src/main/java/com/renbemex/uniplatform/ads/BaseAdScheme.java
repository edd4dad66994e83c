/*
 * Template for ad schemes: subclasses choose the ad and keep their own state, while getCurrentAd
 * records a view metric for each non-null ad it returns.
 */
package com.renbemex.uniplatform.ads;

import com.renbemex.uniplatform.MetricCollector;

public abstract class BaseAdScheme implements IAdScheme {
	protected AdSet adSet;
	
	abstract Ad doGetCurrentAd();
	abstract void doReset();
	abstract void loadState();
	abstract void saveState();

	public void setAdSet(AdSet as){
		this.adSet = as;
	}
	
	public Ad getCurrentAd() {
		Ad a = this.doGetCurrentAd();
		if (a != null){
			MetricCollector.getInstance().recordAdView(a.getId());
		}
		return a;
	}

	public void reset() {
		this.doReset();
	}
	
}

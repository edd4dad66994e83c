package com.renbemex.uniplatform.ads;

public interface IAdScheme {
	/**
	 * @return the ad to show now; each call moves the scheme on
	 */
	public Ad getCurrentAd();

	public void reset();
}

/*
 * Plain holder that the caller fills; nothing here checks the values or gives them defaults, so
 * each getter returns null until its setter runs.
 */
package com.renbemex.uniplatform.config;

/**
 * The application's settings, filled by the caller.
 */
public class AppConfigData {
	private String appID;
	private String metricReportURL;
	/**
	 * Scheme name; the tests pass "seq" and "SEQ" alike.
	 */
	private String adScheme;
	/**
	 * Name of the ad set file, such as "ads.xml" in the tests.
	 */
	private String adSet;

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getMetricReportURL() {
		return metricReportURL;
	}

	public void setMetricReportURL(String metricReportURL) {
		this.metricReportURL = metricReportURL;
	}

	public String getAdScheme() {
		return adScheme;
	}

	public void setAdScheme(String adScheme) {
		this.adScheme = adScheme;
	}

	public String getAdSet() {
		return adSet;
	}

	public void setAdSet(String adSet) {
		this.adSet = adSet;
	}
}

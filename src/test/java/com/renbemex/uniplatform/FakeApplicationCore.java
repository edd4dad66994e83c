/*
 * Gives fixed answers for tests; config is public, so a test can set values on the same
 * AppConfigData that getAppConfigData returns.
 */
package com.renbemex.uniplatform;

import com.renbemex.uniplatform.config.AppConfigData;

public class FakeApplicationCore implements IApplicationCore {
	public AppConfigData config = new AppConfigData();

	public String getExitOperation() {
		return "exit";
	}

	public AppConfigData getAppConfigData() {
		return config;
	}

	public String getDeviceId() {
		return "dev1";
	}

	public String getDeviceType() {
		return "phone";
	}
}

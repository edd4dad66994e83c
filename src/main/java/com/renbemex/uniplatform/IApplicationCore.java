package com.renbemex.uniplatform;

import com.renbemex.uniplatform.config.AppConfigData;

/**
 * Implemented by the platform port that uses this library.
 */
public interface IApplicationCore {
	/**
	 * @return the operation that closes the application, as a form's op attribute names it
	 */
	public String getExitOperation();

	public AppConfigData getAppConfigData();

	public String getDeviceId();

	public String getDeviceType();
}

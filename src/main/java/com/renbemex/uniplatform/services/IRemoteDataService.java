package com.renbemex.uniplatform.services;

import java.util.Hashtable;

/**
 * Implemented by the caller: reaches the network.
 */
public interface IRemoteDataService {
	/**
	 * Fills remoteData with what url holds, and sets its success.
	 */
	public void fetchRemoteData(RemoteData remoteData, String url);

	/**
	 * @return true once the server has taken the data
	 */
	public boolean sendData(Hashtable data, String url);
}

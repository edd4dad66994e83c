/*
 * Receives the transfer progress that RemoteData.fireRemoteDataEvent passes on to each listener.
 */
package com.renbemex.uniplatform.services;

public interface IRemoteDataEventListener {
	public void onRemoteDataEvent(int eventType, int size, int total, boolean success);
}

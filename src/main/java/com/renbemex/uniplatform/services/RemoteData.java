package com.renbemex.uniplatform.services;

import java.util.Vector;

/**
 * What a remote data service fetched, and whether it succeeded.
 */
public class RemoteData {
	private byte[] data;
	private boolean success;
	private Vector listeners = new Vector();

	/**
	 * Clears the data and the success; the listeners stay.
	 */
	public void reset() {
		data = null;
		success = false;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void addRemoteDataEventListener(IRemoteDataEventListener listener) {
		listeners.addElement(listener);
	}

	/**
	 * Called by the remote data service as the transfer goes on.
	 */
	public void fireRemoteDataEvent(int eventType, int size, int total, boolean success) {
		for (int i = 0; i < listeners.size(); i++) {
			((IRemoteDataEventListener) listeners.elementAt(i)).onRemoteDataEvent(eventType, size, total, success);
		}
	}
}

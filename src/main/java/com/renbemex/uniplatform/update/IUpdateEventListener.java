/*
 * Told of an update's progress as a status text and a percentage.
 */
package com.renbemex.uniplatform.update;

public interface IUpdateEventListener {
	public void onUpdateEvent(String status, int percentage);
}

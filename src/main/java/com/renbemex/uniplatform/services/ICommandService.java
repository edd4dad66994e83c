package com.renbemex.uniplatform.services;

/**
 * Implemented by the caller: shows what the navigation commands produce.
 */
public interface ICommandService {
	public void showVersion(String message);
}

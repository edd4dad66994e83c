package com.renbemex.uniplatform.services;

/**
 * Implemented by the caller: keeps the log of updates.
 */
public interface IUpdateService {
	public void saveUpdateLog();
}

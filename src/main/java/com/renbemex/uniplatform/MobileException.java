/*
 * Unchecked wrapper that carries a checked failure, such as a parse error, as its cause.
 */
package com.renbemex.uniplatform;

public class MobileException extends RuntimeException {

	public MobileException(Throwable cause) {
		super(cause);
	}
}

/*
 * Unchecked failure with a message and its cause, thrown by UpdateDataSourceParser.
 */
package com.renbemex.uniplatform.parsers;

public class ParserException extends RuntimeException {

	public ParserException(String message, Throwable cause) {
		super(message, cause);
	}
}

/*
 * Takes debug messages; LogFactory's logs print each one to standard output.
 */
package com.renbemex.uniplatform;

public interface ILog {
	public void debug(String message);
}

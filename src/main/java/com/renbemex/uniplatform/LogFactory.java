package com.renbemex.uniplatform;

/**
 * Hands out logs that write the log's name and the message to standard output.
 */
public class LogFactory {

	private LogFactory() {
	}

	public static ILog getLog(final String name) {
		return new ILog() {
			public void debug(String message) {
				System.out.println(name + ": " + message);
			}
		};
	}
}

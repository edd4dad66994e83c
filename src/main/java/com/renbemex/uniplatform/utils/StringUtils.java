package com.renbemex.uniplatform.utils;

public class StringUtils {

	private StringUtils() {
	}

	/**
	 * @return true for null, "" or only white space
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}
}

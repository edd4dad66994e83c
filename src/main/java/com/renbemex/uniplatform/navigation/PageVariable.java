package com.renbemex.uniplatform.navigation;

/**
 * A named value that forms test in their switch/case blocks, with a flag telling whether the
 * page of that name has been viewed.
 */
public class PageVariable {
	private static String OP_EQ = "eq";
	private static String OP_NE = "ne";
	private static String OPSTRING_VIEWED = "viewed";
	private String value;
	private boolean viewed;

	public void setValue(String value) {
		this.value = value;
	}

	public void setViewed(boolean viewed) {
		this.viewed = viewed;
	}

	/**
	 * Compares the value, or the viewed flag as "true" or "false" where opString is "viewed",
	 * with value by "eq" or "ne". Any other operator gives false.
	 */
	public boolean evaluate(String operator, String value, String opString) {
		String current = OPSTRING_VIEWED.equals(opString) ? String.valueOf(viewed) : this.value;
		boolean equal = current == null ? value == null : current.equals(value);
		if (OP_EQ.equals(operator)) {
			return equal;
		}
		return OP_NE.equals(operator) && !equal;
	}
}

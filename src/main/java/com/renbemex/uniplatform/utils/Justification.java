package com.renbemex.uniplatform.utils;

/**
 * Where an image stands in its box.
 */
public class Justification {

	public static class Horizontal {
		public static final int HCENTER = 1;
	}

	public static class Vertical {
		public static final int VCENTER = 2;
	}
}

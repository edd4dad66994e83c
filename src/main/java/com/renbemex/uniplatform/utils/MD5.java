package com.renbemex.uniplatform.utils;

import com.renbemex.uniplatform.MobileException;

import java.security.MessageDigest;

/**
 * MD5 digest of a string's UTF-8 bytes.
 */
public class MD5 {
	private byte[] digest;

	public MD5(String text) {
		try {
			digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		} catch (Exception e) {
			throw new MobileException(e);
		}
	}

	/**
	 * @return the digest in lowercase hex
	 */
	public String asHex() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < digest.length; i++) {
			sb.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
		}
		return sb.toString();
	}
}

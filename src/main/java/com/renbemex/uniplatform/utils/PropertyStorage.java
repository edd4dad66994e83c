/*
 * Keeps name/value strings in memory and writes them to, or reads them from, one UTF-8 file
 * through a file system service that every instance shares. setFileSystemService must be called
 * before serialize or deserialize, because both use that service. serialize writes all values in
 * the hashtable's own order. deserialize merges the file's lines into the values already held.
 */
package com.renbemex.uniplatform.utils;

import com.renbemex.uniplatform.MobileException;
import com.renbemex.uniplatform.services.IFileSystemService;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Named string values kept in one file, a "name=value" line each.
 */
public class PropertyStorage {
	private static IFileSystemService fileSystemService;
	private String fileName;
	private Hashtable values;

	public PropertyStorage(String fileName) {
		this.fileName = fileName;
		this.values = new Hashtable();
	}

	public static void setFileSystemService(IFileSystemService service) {
		fileSystemService = service;
	}

	public String getValue(String name) {
		return (String) values.get(name);
	}

	public void setValue(String name, String value) {
		values.put(name, value);
	}

	public void serialize() {
		StringBuffer sb = new StringBuffer();
		Enumeration names = values.keys();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			// A name or value that holds '\n', or a name that holds '=', won't read back as
			// written.
			sb.append(name).append('=').append(values.get(name)).append('\n');
		}
		try {
			fileSystemService.saveFileImmediate(fileName, sb.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			throw new MobileException(e);
		}
	}

	/**
	 * Reads the values back; a missing file leaves them as they are.
	 */
	public void deserialize() {
		byte[] data = fileSystemService.getFileBytes(fileName);
		if (data == null) {
			return;
		}
		String[] lines;
		try {
			lines = new String(data, "UTF-8").split("\n");
		} catch (Exception e) {
			throw new MobileException(e);
		}
		for (int i = 0; i < lines.length; i++) {
			int eq = lines[i].indexOf('=');
			// eq > 0 skips lines without '=' and lines with an empty name; only the first '='
			// splits, so "a=b=c" stores "b=c" under a.
			if (eq > 0) {
				values.put(lines[i].substring(0, eq), lines[i].substring(eq + 1));
			}
		}
	}
}

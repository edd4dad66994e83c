/*
 * Keeps files in two public tables. files serves getFile, getFileBytes and saveFileImmediate.
 * staged takes saveFile(String, byte[]) and serves getUpdateFileSize. commitUpdates copies staged
 * into files, replacing entries with the same names, then empties staged.
 */
package com.renbemex.uniplatform;

import com.renbemex.uniplatform.parsers.UpdateData;
import com.renbemex.uniplatform.services.IFileSystemService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The tests' file service: saveFile stages an update, commitUpdates makes the staged files
 * readable.
 */
public class MemoryFileSystemService implements IFileSystemService {
	public Hashtable files = new Hashtable();
	public Hashtable staged = new Hashtable();
	public boolean full;

	public String getContextPath(String fileName) {
		return fileName;
	}

	public void commitUpdates() {
		files.putAll(staged);
		staged.clear();
	}

	public boolean saveFile(UpdateData updateData) {
		return false;
	}

	public boolean saveFileImmediate(String fileName, byte[] data) {
		files.put(fileName, data);
		return true;
	}

	public boolean saveFile(UpdateData[] updateData) {
		return false;
	}

	public boolean saveFile(String fileName, byte[] data) {
		// With full set, a staged save returns false and stores nothing.
		if (full) {
			return false;
		}
		staged.put(fileName, data);
		return true;
	}

	public InputStream getFile(String fileName) {
		byte[] data = getFileBytes(fileName);
		return data == null ? null : new ByteArrayInputStream(data);
	}

	public byte[] getFileBytes(String fileName) {
		return (byte[]) files.get(fileName);
	}

	public int getUpdateFileSize(String fileName) {
		// Only staged files count, so a committed or unknown name gives 0.
		byte[] data = (byte[]) staged.get(fileName);
		return data == null ? 0 : data.length;
	}
}

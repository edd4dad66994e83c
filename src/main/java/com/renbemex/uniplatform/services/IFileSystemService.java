/*
 * Declares the file storage operations the update code calls: resolving a context path, saving
 * downloaded data singly or in batches, reading files back, reporting an update file's size and
 * committing updates.
 */
package com.renbemex.uniplatform.services;

import com.renbemex.uniplatform.parsers.UpdateData;

import java.io.InputStream;

public interface IFileSystemService {
	public String getContextPath(String fileName);

	public void commitUpdates();
	
	public boolean saveFile(UpdateData updateData);
	public boolean saveFileImmediate(String fileName, byte[] data);
	public boolean saveFile(UpdateData[] updateData);
	public boolean saveFile(String fileName, byte[] data);
	public InputStream getFile(String fileName);
	public byte[] getFileBytes(String fileName);
	public int getUpdateFileSize(String fileName);
}

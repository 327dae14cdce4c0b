/*
 * Reads a whole file into memory and returns its bytes as single-line Base64 text.
 */
package com.hs.manager.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片文件转Base64文本，用于上传
 */
public class Base64 {

	public static String encodeFromFile(String path) throws IOException {
		File file = new File(path);
		byte[] data = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		try {
			int off = 0;
			// read may return fewer bytes than asked for, so the loop runs until the buffer is
			// full or the end of the file is reached.
			while (off < data.length) {
				int n = in.read(data, off, data.length - off);
				if (n < 0) {
					break;
				}
				off += n;
			}
		} finally {
			in.close();
		}
		// NO_WRAP leaves line breaks out of the encoded text.
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}
}

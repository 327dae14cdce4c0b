/*
 * Caches serializable values as files in the app cache folder, each with an expiry time. put
 * writes one file per key: first an absolute expiry time in milliseconds, then the value.
 * getAsObject reads that time first. Once it has passed, it deletes the file and returns null. get
 * builds a new instance on each call, and each instance works on the same ACache folder.
 */
package com.framework.db.djf;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 文件缓存：每项一个文件，先写到期时间再写内容；过期的项读出时删除
 */
public class ACache {

	private File dir;

	private ACache(File dir) {
		this.dir = dir;
		// mkdirs does nothing harmful when the folder already exists, so each instance can call
		// it.
		dir.mkdirs();
	}

	public static ACache get(Context ctx) {
		return new ACache(new File(ctx.getCacheDir(), "ACache"));
	}

	public void put(String key, Serializable value, int saveTime) {
		// The file name is the key's hashCode as decimal text, so the same key always maps to the
		// same file and a new put overwrites the old entry.
		File file = new File(dir, String.valueOf(key.hashCode()));
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			// saveTime is in seconds, and multiplying by 1000L keeps the sum in long arithmetic;
			// e.g. 86400 becomes now plus 86,400,000 ms.
			out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
			out.writeObject(value);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void put(String key, String value, int saveTime) {
		put(key, (Serializable) value, saveTime);
	}

	public Object getAsObject(String key) {
		File file = new File(dir, String.valueOf(key.hashCode()));
		if (!file.exists()) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				// The expiry long must be read before readObject because put wrote it first; a
				// missing file or any read failure also yields null.
				if (System.currentTimeMillis() > in.readLong()) {
					file.delete();
					return null;
				}
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getAsString(String key) {
		Object obj = getAsObject(key);
		return obj instanceof String ? (String) obj : null;
	}
}

// Stand-in for the andbase library's AbFileUtil (not served by any registry): only the members this app calls.
package com.ab.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class AbFileUtil {

	/**
	 * 从文件解码图片，按 inSampleSize 缩小到不超过 desiredWidth x desiredHeight 左右；
	 * 文件不存在或解码失败返回 null。type 在此处都按缩放处理。
	 */
	public static Bitmap getBitmapFromSD(File file, int type, int desiredWidth, int desiredHeight) {
		if (file == null || !file.exists()) {
			return null;
		}
		try {
			return decodeScaled(Files.readAllBytes(file.toPath()), desiredWidth, desiredHeight);
		} catch (IOException e) {
			return null;
		}
	}

	/** 按 inSampleSize 缩小解码，宽高 <= 0 时不缩放 */
	public static Bitmap decodeScaled(byte[] data, int desiredWidth, int desiredHeight) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		int sample = 1;
		if (desiredWidth > 0 && desiredHeight > 0) {
			while (opts.outWidth / (sample * 2) >= desiredWidth && opts.outHeight / (sample * 2) >= desiredHeight) {
				sample *= 2;
			}
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		try {
			return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		} catch (OutOfMemoryError e) {
			return null;
		}
	}
}

// Stand-in for the andbase library's AbImageCache (not served by any registry): only the members this app calls.
package com.ab.bitmap;

import android.graphics.Bitmap;
import android.util.LruCache;

public class AbImageCache {

	/** 内存缓存，按字节计算，占最大内存的 1/8 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};

	public static Bitmap getBitmapFromCache(String key) {
		if (key == null) {
			return null;
		}
		return cache.get(key);
	}

	public static void addBitmapToCache(String key, Bitmap bitmap) {
		if (key == null || bitmap == null) {
			return;
		}
		cache.put(key, bitmap);
	}
}

/*
 * Builds paths on external storage: getSDPath gives the storage root only when its state is
 * MEDIA_MOUNTED and null otherwise, and the two cache helpers append a fixed subfolder to that
 * root, or give "" when there is none.
 */
package com.framework.util.djf;

import android.os.Environment;

import java.io.File;

/**
 * SD卡缓存路径
 */
public class SdUtil {
	public static String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory(); // 获取根目录
		}
		return sdDir == null ? null : sdDir.toString();
	}

	public static String cacheImgPath() {
		String hsImg = "/hs/img";
		String sdPath = getSDPath();
		return (sdPath == null || "".equals(sdPath)) ? "" : sdPath + hsImg;
	}

	public static String cacheError() {
		String hsError = "/hs/error";
		String sdPath = getSDPath();
		return (sdPath == null || "".equals(sdPath)) ? "" : sdPath + hsError;
	}
}

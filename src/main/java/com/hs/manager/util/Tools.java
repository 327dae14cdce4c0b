/*
 * Static string checks, dp-to-pixel conversion, and a shared list of activities that closeActivity
 * finishes together and then clears.
 */
package com.hs.manager.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用工具
 */
public class Tools {

	/** 一次选择、输入流程中打开的界面，输入完成后一起关闭 */
	private static List<Activity> activities = new ArrayList<Activity>();

	public static boolean isEmpty(String str) {
		return str == null || "".equals(str.trim());
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isNull(String str) {
		// Also counts the literal text null as empty, e.g. " null " gives true.
		return isEmpty(str) || "null".equals(str.trim());
	}

	public static boolean isNotNull(String str) {
		return !isNull(str);
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel, e.g. 11dp at density 1.5 gives
		// 16.5 + 0.5 = 17.
		return (int) (dpValue * scale + 0.5f);
	}

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void closeActivity() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}

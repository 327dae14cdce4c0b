/*
 * Keeps a Context for the application, and counts back presses in static fields shared by every
 * activity, finishing the current activity when enough presses come close together.
 */
package com.hs.pyx;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * 应用级处理：保存应用的Context；连续按返回键退出界面
 */
public class AppHandler {

	/** 两次按键之间超过这个时间（毫秒）就重新计数 */
	private static final long INTERVAL = 2000;
	private static Context appContext;
	private static long lastPress;
	private static int presses;

	public static void attach(Context base) {
		appContext = base;
	}

	/**
	 * @param times 短时间内连续按几次返回键才关闭界面，之前的每次提示再按一次
	 */
	public static void handleBackPressed(Activity activity, int times) {
		long now = System.currentTimeMillis();
		// A press more than 2000 ms after the last one starts the count again at 1. With times 2,
		// presses at 0 ms and 1500 ms finish the activity, but a second press at 2500 ms only
		// shows the toast again.
		presses = now - lastPress > INTERVAL ? 1 : presses + 1;
		lastPress = now;
		if (presses >= times) {
			presses = 0;
			activity.finish();
		} else {
			Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT).show();
		}
	}
}

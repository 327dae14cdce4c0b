/*
 * Application class that sets up ImageFactory once at start. It keeps a static list of activities
 * that finishAll closes together and then clears.
 */
package com.hs.manager.app;

import android.app.Activity;
import android.app.Application;

import com.framework.image.djf.ImageFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化图片加载；记录一次报备流程打开的界面，完成后一起关闭
 */
public class HsApp extends Application {

	private static List<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		ImageFactory.init(this);
	}

	/**
	 * Each screen of the flow adds itself here; only finishAll empties the list.
	 */
	public static void insertActivity(Activity activity) {
		activities.add(activity);
	}

	public static void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}

/*
 * Base for the app's screens: onCreate removes the title bar and keeps a reference to the
 * instance, and init runs four setup hooks in a fixed order for subclasses to override. Helpers
 * cover view lookup and starting other screens.
 */
package com.hs.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.hs.manager.callback.BaseCallback;

import de.greenrobot.event.EventBus;

/**
 * Activity的父类，其他Activity继承此Activity
 */
public class BaseActivity extends FragmentActivity implements BaseCallback {
	private Activity act;
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before a subclass calls setContentView; subclasses call super.onCreate
		// first, which keeps that order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		act = this;
		context=this;
	}

	/** A closed screen takes no more events: unregisters what a subclass registered. */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T fv(int resId) {
		return (T) BaseActivity.this.findViewById(resId);
	}

	public void skipActivity(Context context, Class<?> cla) {
		Intent intent = new Intent();
		intent.setClass(context, cla);
		context.startActivity(intent);
	}

	public void skipActivity(Context context,Class<?> cla, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(context, cla);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}


	@Override
	public void init() {
		initData();
		initView();
		initClick();
		logic();
	}

	@Override
	public void initData() {
	}

	@Override
	public void initView() {
	}

	@Override
	public void initClick() {
	}

	@Override
	public void logic() {
	}
	
	public Activity getActivity() {
		return act;
	}

	public Context getContext() {
		return context;
	}

	
	
}

/*
 * Base fragment offering view lookup, activity launching and a fixed setup order. init calls
 * initData, initView, initClick and logic in that order. Each of these is empty here so that
 * subclasses override only the steps they need.
 */
package com.hs.manager.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.hs.manager.callback.BaseCallback;

import de.greenrobot.event.EventBus;

/**
 * Fragment的父类，与BaseActivity相同的初始化顺序
 */
public class BaseFragment extends Fragment implements BaseCallback {

	/** Subclasses register in onCreateView; a destroyed view takes no more events. */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The check avoids unregistering a fragment that never registered.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T fv(int id, View view) {
		return (T) view.findViewById(id);
	}

	public void skipActivity(Context context, Class<?> cla) {
		Intent intent = new Intent();
		intent.setClass(context, cla);
		context.startActivity(intent);
	}

	public void skipActivity(Context context, Class<?> cla, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(context, cla);
		// Every entry of the bundle is copied onto the intent as an extra before the activity
		// starts.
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
}

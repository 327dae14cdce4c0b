/*
 * Base class for list adapters. It keeps the context and data list and answers count, item and id
 * from that list, leaving row views to subclasses.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器的父类：持有数据列表，子类实现getView
 */
public abstract class SuperBaseAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<T> allData;

	public SuperBaseAdapter(Context context, List<T> allData) {
		this.context = context;
		this.allData = allData;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, while getItem has no such check.
		return allData == null ? 0 : allData.size();
	}

	@Override
	public Object getItem(int position) {
		return allData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}
}

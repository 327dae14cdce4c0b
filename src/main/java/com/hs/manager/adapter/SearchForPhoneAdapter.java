/*
 * List adapter that shows one status label per row, with its customer count beside it. The list
 * passed in must hold LableSearchBean.Status items, because the constructor views the same list as
 * that type. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.bean.LableSearchBean;

import java.util.List;

/**
 * 按状态搜索客户的标签，带客户数
 */
public class SearchForPhoneAdapter<T> extends SuperBaseAdapter<T> {
	private LayoutInflater layoutInflater = null;
	private List<LableSearchBean.Status> allStatus = null;

	public SearchForPhoneAdapter(Context ctx, List<T> allData) {
		super(ctx, allData);
		this.layoutInflater = LayoutInflater.from(ctx);
		// This is the same list object as allData, only cast, so later changes to allData show up
		// here too.
		this.allStatus = (List<LableSearchBean.Status>) allData;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		final LableSearchBean.Status cb = allStatus.get(position);
		ViewHolder viewHolder;
		if (contentView == null) {
			viewHolder = new ViewHolder();
			// Inflated without a parent, so layout params from the item's root are not applied.
			contentView = layoutInflater.inflate(R.layout.item_lable_search, null);
			viewHolder.itemTvName = (TextView) contentView.findViewById(R.id.item_tvName);
			viewHolder.tvLeftIcon = (TextView) contentView.findViewById(R.id.tvLeftIcon);
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}
		// Only the exact text "0" hides the count badge; any other value is shown. Both branches
		// set visibility, so a recycled row never keeps the previous row's state.
		if ("0".equals(cb.getNum())) {
			viewHolder.tvLeftIcon.setVisibility(View.GONE);
		} else {
			viewHolder.tvLeftIcon.setVisibility(View.VISIBLE);
			viewHolder.tvLeftIcon.setText(cb.getNum());
		}
		viewHolder.itemTvName.setText(cb.getStatus());
		return contentView;
	}

	static class ViewHolder {
		private TextView tvLeftIcon;
		private TextView itemTvName;
	}
}

/*
 * Lists LableSearchBean.Lp search results, each row showing lpmc and a count badge taken from num.
 * updateAdapter appends more results to the list held since construction and refreshes, so new
 * items follow the ones already shown. The list is cast to LableSearchBean.Lp, so it must hold
 * only those objects.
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

public class SearchForNameAdapter<T> extends SuperBaseAdapter<T>{
	private Context context;
	private LayoutInflater layoutInflater = null;
	private List<LableSearchBean.Lp> lpList = null;
	public SearchForNameAdapter(Context ctx, List<T> allData) {
		super(ctx, allData);
		this.context = ctx;
		this.layoutInflater = LayoutInflater.from(context);
		this.lpList = (List<LableSearchBean.Lp>) allData;
	}
	
	public void updateAdapter(List<LableSearchBean.Lp> updateListBean){
		this.lpList.addAll(updateListBean);
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		final LableSearchBean.Lp cb = lpList.get(position);
		ViewHolder viewHolder;
		if (contentView == null) {
			viewHolder = new ViewHolder();
			// Inflated with a null parent, so the inflater applies no root layout params from the
			// item layout.
			contentView = layoutInflater.inflate(R.layout.item_lable_search, null);
			viewHolder.itemTvName = (TextView) contentView.findViewById(R.id.item_tvName);
			viewHolder.tvLeftIcon = (TextView) contentView.findViewById(R.id.tvLeftIcon);
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}
		// A num of exactly "0" hides the badge. Any other value, including null, shows the badge
		// with that text, and visibility is set both ways so recycled rows stay correct.
		if("0".equals(cb.getNum())){
			viewHolder.tvLeftIcon.setVisibility(View.GONE);
		} else {
			viewHolder.tvLeftIcon.setVisibility(View.VISIBLE);
			viewHolder.tvLeftIcon.setText(cb.getNum());
		}
		viewHolder.itemTvName.setText(cb.getLpmc());
		return contentView;
	}

	static class ViewHolder {
		private TextView tvLeftIcon;
		private TextView itemTvName;
	}
}

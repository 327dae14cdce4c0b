/*
 * Lists WwTypeBean entries as single text rows showing wwlx, and colours a row red when its wwlx
 * occurs inside the strCus string given at construction. All other rows are deep_gray. The list
 * given to the superclass is also cast to a list of WwTypeBean, so it must hold only those beans.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.bean.WwTypeBean;

import java.util.ArrayList;
import java.util.List;

public class RegisterMsgAdapter<T> extends SuperBaseAdapter<T>{
	private Context contexts = null;
	private LayoutInflater layoutInflater = null;
	private List<WwTypeBean> allData = null;
	private List<View> allViews = new ArrayList<View>();  //保存View控件
	private String strCustomer;
	
	public RegisterMsgAdapter(Context context, List<T> allList, String strCus) {
		super(context, allList);
		this.allData = (List<WwTypeBean>) allList;
		this.contexts = context;
		this.strCustomer = strCus;
		layoutInflater = LayoutInflater.from(context);// 获取布局加载器
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (contentView == null) {
			viewHolder = new ViewHolder();
			contentView = layoutInflater.inflate(R.layout.item_customer_adapter,
					parent, false);
			viewHolder.tvCustomer = (TextView) contentView
					.findViewById(R.id.tv_customer);
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}
		viewHolder.tvCustomer.setText(allData.get(position).getWwlx());
		// A null or empty strCustomer makes every row gray. Every branch sets a colour, so a
		// recycled row never keeps an earlier red.
		if(strCustomer != null && !"".equals(strCustomer)){
			// The match is a substring test on the whole string, so with strCus "AB,C" an entry
			// "A" is red as well as "AB" and "C".
			if(strCustomer.contains(allData.get(position).getWwlx())){
				viewHolder.tvCustomer.setTextColor(contexts.getResources().getColor(R.color.red));
			}else{
				viewHolder.tvCustomer.setTextColor(contexts.getResources().getColor(R.color.deep_gray));
			}
		}else{
			viewHolder.tvCustomer.setTextColor(contexts.getResources().getColor(R.color.deep_gray));
		}
		return contentView;
	}

	
	/**
	 * Kept as the row's tag so a recycled row skips findViewById.
	 */
	static class ViewHolder {
		private TextView tvCustomer;
	}
}

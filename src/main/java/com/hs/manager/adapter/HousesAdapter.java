/*
 * Lists properties (LparrBean). Each row carries a ViewPager of the property's pictures, its name
 * with its price, and the first line of its fbt text. The ViewPager and the text views are found
 * once per row and kept in a ViewHolder tag. Each bind builds a new HousesItemAdapter from the
 * bean's logo picture list and the bean itself.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.bean.LogopicarrBean;
import com.hs.manager.bean.LparrBean;

import java.util.List;

public class HousesAdapter<T> extends SuperBaseAdapter<T> {
	private List<LparrBean> dataList;
	private LayoutInflater inflater;

	private Context context;

	public HousesAdapter(Context ctx, List<T> allData) {
		super(ctx, allData);
		dataList = (List<LparrBean>) allData;
		context = ctx;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * holder
	 */
	static class ViewHolder {
		TextView tv_area;
		TextView tv_brokerage;
		ViewPager hscrollview;
	}

	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder holder;
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.item_hourse_image_adapter, parent, false);
			holder = new ViewHolder();

			holder.hscrollview = (ViewPager) contentView.findViewById(R.id.item_hscrollview);
			holder.tv_area = (TextView) contentView.findViewById(R.id.item_tv_area);
			holder.tv_brokerage = (TextView) contentView.findViewById(R.id.item_tv_brokerage);

			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		
		LparrBean lpBean=dataList.get(position);
		
		List<LogopicarrBean> imgList = dataList.get(position).getLogopicarr();
		// A fresh pager adapter is set on every bind, so a recycled row shows the pictures of its
		// current property rather than the previous one.
		holder.hscrollview.setAdapter(new HousesItemAdapter(context, imgList, lpBean));
		
		// Name and price are joined by a tab, so name X with price 8000 shows "X\t8000".
		holder.tv_area.setText(dataList.get(position).getLpmc()+"\t"+dataList.get(position).getPrice());
		if (dataList.get(position).getFbt() != null && !"".equals(dataList.get(position).getFbt())) {
			// Only the text before the first \r\n is shown, so "line one\r\nline two" shows "line
			// one".
			String[] arrfbt = dataList.get(position).getFbt().split("\r\n");
			holder.tv_brokerage.setText(arrfbt[0]);
		} else {
			// Cleared explicitly so a reused row does not keep the previous property's text.
			holder.tv_brokerage.setText("");
		}
		return contentView;
	}
	
}

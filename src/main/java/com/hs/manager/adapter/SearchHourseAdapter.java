/*
 * Adapter for building search results, expecting a list of SearchListBean items. Each row holds a
 * ViewPager of the building's images, its name with price, and the first line of its selling text.
 * A fresh image adapter is built on every bind and given the building's id and name.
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
import com.hs.manager.bean.SearchListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘搜索结果：图片（点击进入详情）、名称价格、第一行卖点
 */
public class SearchHourseAdapter<T> extends SuperBaseAdapter<T> {
	private List<SearchListBean> dataList;
	private LayoutInflater inflater;

	public SearchHourseAdapter(Context ctx, List<T> allData) {
		super(ctx, allData);
		dataList = (List<SearchListBean> ) allData;
		inflater = LayoutInflater.from(ctx);
	}

	static class ViewHolder {
		TextView tv_area;
		TextView tv_brokerage;
		ViewPager hscrollview;
	}

	@Override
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
		SearchListBean sb = dataList.get(position);
		// A small bean carrying only the id and name is handed to the image adapter along with the
		// images.
		LparrBean lpBean = new LparrBean();
		lpBean.setLpid(sb.getLpid());
		lpBean.setLpmc(sb.getLpmc());
		// A missing image list becomes an empty one, so the pager adapter never gets null.
		List<LogopicarrBean> imgList = sb.getLogopicarr() == null ? new ArrayList<LogopicarrBean>() : sb.getLogopicarr();
		// A new adapter on each bind replaces whatever the recycled pager showed before.
		holder.hscrollview.setAdapter(new HousesItemAdapter(context, imgList, lpBean));
		// Name and price are joined by a tab character.
		holder.tv_area.setText(sb.getLpmc() + "\t" + sb.getPrice());
		// Only text before the first CRLF is shown, e.g. "A", CRLF, "B" gives "A"; a null value
		// shows empty text.
		holder.tv_brokerage.setText(sb.getFbt() == null ? "" : sb.getFbt().split("\r\n")[0]);
		return contentView;
	}
}

/*
 * Binds LogopicarrBean pictures into rows for a horizontally scrolling strip. Each row inflates
 * item_hourse_adapter once and keeps its two ImageViews in a ViewHolder tag. Every bind hands the
 * bean's picture address and both ImageViews to ImageFactory.displayImg.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.framework.image.djf.ImageFactory;
import com.hs.manager.R;
import com.hs.manager.bean.LogopicarrBean;

import java.util.List;

/**
 * 横着滑动图片
 * 
 *
 */
public class HoursesHorozontalAdapter<T> extends SuperBaseAdapter<T> {
	private List<LogopicarrBean> dataList;
	private LayoutInflater inflater;
	private Context context;

	public HoursesHorozontalAdapter(Context ctx, List<T> allData) {
		super(ctx, allData);
		// Unchecked cast of the same list object the superclass received, so it must hold
		// LogopicarrBean items.
		dataList = (List<LogopicarrBean>) allData;
		context = ctx;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * holder
	 */
	static class ViewHolder {
		ImageView iv_himage;
		ImageView iv_image;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_hourse_adapter, parent, false);
			holder = new ViewHolder();
			holder.iv_himage = (ImageView) convertView.findViewById(R.id.item_iv_himage);
			holder.iv_image = (ImageView) convertView.findViewById(R.id.item_iv_image);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The image is requested on every bind, including reused rows, so each recycled row is
		// pointed at its current item's picture.
		ImageFactory.displayImg(holder.iv_himage, dataList.get(position).getPic(),holder.iv_image);
		return convertView;
	}
}

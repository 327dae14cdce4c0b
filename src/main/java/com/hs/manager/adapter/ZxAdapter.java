/*
 * Adapter for the news list, binding each NewsBean's title, time and picture into a recycled row.
 * The list must hold NewsBean items. Rows with a picture address load it through ImageFactory;
 * rows without one show a fixed placeholder drawable.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.image.djf.ImageFactory;
import com.hs.manager.R;
import com.hs.manager.bean.NewsBean;
import com.hs.manager.util.Tools;

import java.util.List;

/**
 * 资讯列表：标题、时间、图片
 */
public class ZxAdapter<T> extends SuperBaseAdapter<T> {
	private List<NewsBean> newsList;
	private LayoutInflater inflater;

	public ZxAdapter(Context ctx, List<T> allData) {
		super(ctx, allData);
		newsList = (List<NewsBean>) allData;
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder holder;
		if (contentView == null) {
			// Inflated against the parent without attaching, so the row keeps its layout params.
			contentView = inflater.inflate(R.layout.item_zx, parent, false);
			holder = new ViewHolder();
			holder.tvTitle = (TextView) contentView.findViewById(R.id.tvNewsTitle);
			holder.tvTime = (TextView) contentView.findViewById(R.id.tvNewsTime);
			holder.ivImg = (ImageView) contentView.findViewById(R.id.ivImg);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		NewsBean nb = newsList.get(position);
		holder.tvTitle.setText(nb.getTitle());
		holder.tvTime.setText(nb.getCtime());
		// isNotEmpty treats null and whitespace-only text as no picture. The placeholder branch
		// also replaces any image left from a recycled row.
		if (Tools.isNotEmpty(nb.getPic())) {
			ImageFactory.displayImg(holder.ivImg, nb.getPic(), null);
		} else {
			holder.ivImg.setImageResource(R.drawable.heade_msg);
		}
		return contentView;
	}

	static class ViewHolder {
		TextView tvTitle;
		TextView tvTime;
		ImageView ivImg;
	}
}

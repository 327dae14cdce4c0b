/*
 * Shows a ViewPager of pictures for one LparrBean, with one page per LogopicarrBean. All page
 * views are inflated once in the constructor, and the pager's callbacks attach or detach them by
 * position. Each attached page has its picture loaded through ImageFactory.displayImg. A tap on
 * the picture starts HourseDetailActivity carrying the bean's lpid and lpmc. getCount reads the
 * live picture list, while allViews keeps its construction-time size, so the two must stay the
 * same length.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.framework.image.djf.ImageFactory;
import com.hs.manager.R;
import com.hs.manager.activity.HourseDetailActivity;
import com.hs.manager.bean.LogopicarrBean;
import com.hs.manager.bean.LparrBean;

import java.util.ArrayList;
import java.util.List;

public class HousesItemAdapter extends PagerAdapter{
	
	private Context contexts = null;
	private LayoutInflater layoutInflater = null;
	private List<LogopicarrBean> allData = null;
	/**
	 * Indexed by page position; filled only in the constructor.
	 */
	private List<View> allViews = new ArrayList<View>();  //保存View控件
	private String lpid, lpmc;
	private LparrBean lpBean;
	
	public HousesItemAdapter(Context context, List<LogopicarrBean> allLogopicarrBeans,LparrBean lpBean){
		this.allData = allLogopicarrBeans;
		this.contexts = context;
		this.lpBean = lpBean;
		// lpid and lpmc are copied once here; when lpBean is null they stay null and taps are
		// ignored.
		if(lpBean != null){
			this.lpid = lpBean.getLpid();
			this.lpmc = lpBean.getLpmc();
		}
		layoutInflater = LayoutInflater.from(context);
		
		for(int i = 0; i<allLogopicarrBeans.size(); i++){
			View view = layoutInflater.inflate(R.layout.item_hourse_adapter, null);
			view.setFocusable(false);
			view.setClickable(false);
			allViews.add(view);
		}
	}

	@Override
	public int getCount() {
		return this.allData.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The stored view is added before binding, so a page the pager has already destroyed can
		// be re-added and rebound with the same picture.
		container.addView(allViews.get(position));
		View view = allViews.get(position);
		ImageView iv = (ImageView) view.findViewById(R.id.item_iv_himage);
		ImageView iv2 = (ImageView) view.findViewById(R.id.item_iv_image);
		ImageFactory.displayImg(iv, allData.get(position).getPic(), iv2);

		iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(lpBean != null){
					Bundle bundle =new Bundle();
					bundle.putString("lpid", lpid);
					bundle.putString("lpmc", lpmc);
					Intent intent = new Intent(contexts, HourseDetailActivity.class);
					intent.putExtras(bundle);
					contexts.startActivity(intent);
				}
				
			}
		});
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Detaching keeps the view in allViews for reuse rather than discarding it.
		container.removeView(allViews.get(position));
	}

}

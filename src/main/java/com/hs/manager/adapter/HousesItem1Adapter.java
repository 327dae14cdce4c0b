/*
 * Shows one ViewPager page per picture bean, with every page view inflated in the constructor and
 * kept in allViews. The pager's instantiate and destroy calls only attach and detach those stored
 * views. Each page loads its bean's picture through ImageFactory.displayImg. Tapping that picture
 * opens HourseDetailActivity with the lpid and lpmc read from the RelevantInfomationBean given at
 * construction. The page count comes from the picture list, so that list must keep the size it had
 * when the views were inflated.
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
import com.hs.manager.bean.RelevantInfomationBean;

import java.util.ArrayList;
import java.util.List;

public class HousesItem1Adapter extends PagerAdapter{
	
	private Context contexts = null;
	private LayoutInflater layoutInflater = null;
	private List<LogopicarrBean> allData = null;
	/**
	 * Holds one view per position, created in the constructor; its size is fixed by the list
	 * passed in at that time.
	 */
	private List<View> allViews = new ArrayList<View>();  //保存View控件
	private String lpid, lpmc;
	private RelevantInfomationBean lpBean;
	
	public HousesItem1Adapter(Context context, List<LogopicarrBean> allLogopicarrBeans,RelevantInfomationBean lpBean){
		this.allData = allLogopicarrBeans;
		this.contexts = context;
		this.lpBean = lpBean;
		// With a null bean, lpid and lpmc stay null and the click handler below does nothing.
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
		// A page is matched by identity because instantiateItem returns the very view it attached.
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(allViews.get(position));
		View view = allViews.get(position);
		ImageView iv = (ImageView) view.findViewById(R.id.item_iv_himage);
		ImageView iv2 = (ImageView) view.findViewById(R.id.item_iv_image);
		ImageFactory.displayImg(iv, allData.get(position).getPic(), iv2);

		// A new listener replaces the old one each time the page is attached, so only one handler
		// is active per picture.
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
		// The view is only detached; it stays in allViews and is attached again if the pager asks
		// for this position later.
		container.removeView(allViews.get(position));
	}
	

}

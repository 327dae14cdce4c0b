/*
 * Pages through a property's pictures in a ViewPager. The constructor inflates one page view per
 * LogopicarrBean up front. instantiateItem adds the cached view for a position to the container,
 * posts a MyEvent carrying that position on the default EventBus, and starts loading the picture;
 * destroyItem removes the same view. Because the page object is the view itself, isViewFromObject
 * compares by identity.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.framework.image.djf.ImageFactory;
import com.hs.manager.R;
import com.hs.manager.bean.LogopicarrBean;
import com.hs.manager.bean.MyEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘图片适配器
 * 
 */
public class HousesDetailMsgAdapter extends PagerAdapter {
	private List<LogopicarrBean> allData;
	private List<View> allViews = new ArrayList<View>();
	private LayoutInflater layoutInflater;
	private String lpid;
	private Context contexts;

	public HousesDetailMsgAdapter(Context context, List<LogopicarrBean> allLogopicarrBeans) {
		allData = allLogopicarrBeans;
		contexts = context;
		layoutInflater = LayoutInflater.from(context);
		// Views are made once here, so page positions line up with allData only while the list
		// keeps the size it had at construction.
		for (int i = 0; i < allLogopicarrBeans.size(); i++) {
			View view = layoutInflater.inflate(R.layout.item_hourse_adapter, null);
			allViews.add(view);
		}
	}

	@Override
	public int getCount() {
		return allData.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		container.addView(allViews.get(position));
		View view = allViews.get(position);
		// Posted whenever a page is instantiated, which ViewPager also does for off-screen
		// neighbours, so the position received need not be the page on screen.
		EventBus.getDefault().post(new MyEvent("mssage", String.valueOf(position)));
		ImageView iv = (ImageView) view.findViewById(R.id.item_iv_himage);
		ImageView iv2 = (ImageView) view.findViewById(R.id.item_iv_image);
		ImageFactory.displayImg(iv, allData.get(position).getPic(), iv2);

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the cached view but keeps it in allViews, so the same view is added again when
		// the page returns.
		container.removeView(allViews.get(position));
	}

}

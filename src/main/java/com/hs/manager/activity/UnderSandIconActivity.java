/*
 * Shows a full-screen pager of images, one per UnderstandBean passed in the intent extra
 * understandIcon, with a row of dots marking the current page. onCreate builds every dot and every
 * ImageView up front into arrays sized to that list. The pager adapter only adds and removes those
 * prebuilt views, and onPageSelected repaints the dots. A gesture detector watches pager touches
 * without consuming them, and onDestroy clears the list and drops both arrays.
 */
package com.hs.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.framework.image.djf.ImageFactory;
import com.hs.manager.R;
import com.hs.manager.bean.UnderstandBean;
import com.hs.pyx.AppHandler;

import java.util.List;

/**
 * 详细介绍的大图显示界面
 */

public class UnderSandIconActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private List<UnderstandBean> bigBanners;
	private ViewPager vprBigBanner;
	/**
	 * Index of the page last reported by onPageSelected; starts at 0.
	 */
	private int mCurrentPos;
	private ImageView[] imgPoints;
	private ImageView[] imgBigBanners;

	// 图片滑动
	private GestureDetector mGestureDetector;
	/**
	 * Thresholds read by onFling. Horizontal travel must exceed 20 pixels, and a leftward swipe
	 * must also have a horizontal speed above 0.
	 */
	private int minFlingDistance = 20;
	private int minVelocity = 0;
	private Context context = this;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_big_banner);

		bigBanners = (List<UnderstandBean>) getIntent().getSerializableExtra("understandIcon");
		// 初始化组件
		vprBigBanner = (ViewPager) findViewById(R.id.vpr_big_banner);
		LinearLayout pointGroup = (LinearLayout) findViewById(R.id.lay_point_group);

		// 初始化点集合
		imgPoints = new ImageView[bigBanners.size()];
		// Dots are 20 by 20 pixels with an 18 pixel left margin after the first, so three dots
		// span 20+38+38=96 pixels. The first dot starts highlighted to match page 0.
		for (int i = 0; i < imgPoints.length; i++) {
			ImageView imgPoint = new ImageView(this);
			// 设置LayoutParams(width, height)
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
			// 设置点间距
			if (i != 0) {
				params.leftMargin = 18;
			}
			imgPoint.setLayoutParams(params);
			imgPoints[i] = imgPoint;
			if (i == 0) {
				imgPoints[i].setBackgroundResource(R.drawable.notifition_spt);
			} else {
				imgPoints[i].setBackgroundResource(R.drawable.customer_dynamic);
			}
			// 添加点
			pointGroup.addView(imgPoint);
		}

		// A single image needs no page indicator, so the dot row is hidden.
		if (bigBanners.size() == 1) {
			pointGroup.setVisibility(View.GONE);
		}
		// 初始化大型广告条集合
		imgBigBanners = new ImageView[bigBanners.size()];
		for (int i = 0; i < bigBanners.size(); i++) {
			imgBigBanners[i] = new ImageView(this);
			// Each image fills its pager page, and FIT_XY stretches it to that size without
			// keeping its aspect ratio.
			imgBigBanners[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imgBigBanners[i].setScaleType(ImageView.ScaleType.FIT_XY);
			String picUrl = bigBanners.get(i).getPic();
			// 显示图片
			ImageFactory.displayImg(imgBigBanners[i], picUrl, null);
		}
		// 为Adapter提供数据源
		vprBigBanner.setAdapter(new BigBannerAdapter());
		// 为ViewPager添加事件监听,下方 implements OnPageChangeListener
		vprBigBanner.setOnPageChangeListener(this);

		vprBigBanner.setCurrentItem(0);

		// 手势监听
		mGestureDetector = new GestureDetector(context, onGestureListenerImpl);
		vprBigBanner.setOnTouchListener(onTouchListenerImpl);
	}

	private View.OnTouchListener onTouchListenerImpl = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returns whatever the detector reports. The listener's value-returning callbacks all
			// return false, so events stay unhandled here and the ViewPager still does the paging.
			return mGestureDetector.onTouchEvent(event);
		}
	};

	private GestureDetector.OnGestureListener onGestureListenerImpl = new GestureDetector.OnGestureListener() {

		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// 整个界面向左移(手指向从右向左滑动)
			if (e1.getX() - e2.getX() > minFlingDistance && Math.abs(velocityX) > minVelocity) {
				// 整个界面向右移
			} else if (e2.getX() - e1.getX() > minFlingDistance) {
			}
			// For example, a swipe from x=300 to x=250 travels 50 pixels left, passes the 20 pixel
			// threshold and takes the first branch. Either way false is returned, so the pager
			// still receives the fling.
			return false;
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i("TAG", "pause");
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the list taken from the intent and nulls both arrays; getCount then reports 0 for
		// any later adapter query.
		bigBanners.clear();
		imgPoints = null;
		imgBigBanners = null;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		mCurrentPos = position;
		// Repaints every dot, highlighting only the one at position, so no earlier dot stays lit.
		setPointsImageBackground(position);
	}

	private void setPointsImageBackground(int position) {
		for (int i = 0; i < imgPoints.length; i++) {
			if (i == position) {
				imgPoints[i].setBackgroundResource(R.drawable.notifition_spt);
			} else {
				imgPoints[i].setBackgroundResource(R.drawable.customer_dynamic);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onBackPressed() {
		// Back is handled only by AppHandler with the argument 2; the default finish is not
		// called here.
		AppHandler.handleBackPressed(this, 2);
		
	}

	public class BigBannerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// The array is null after onDestroy, so the count falls back to 0 instead of failing.
			return imgBigBanners != null ? imgBigBanners.length : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(imgBigBanners[position]);
		}

		/**
		 * Adds the prebuilt view for position at index 0 and returns that same view as the page
		 * key, which matches the identity check in isViewFromObject. destroyItem removes the same
		 * view, so it can be added again later.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(imgBigBanners[position], 0);
			return imgBigBanners[position];
		}
	}

	private class BannerImageOnClickListener implements View.OnClickListener {

		private UnderstandBean banner;
		private int postion;

		/**
		 * Reads bigBanners at position when built, so position must be inside the list at that
		 * time.
		 */
		public BannerImageOnClickListener(int position) {
			banner = bigBanners.get(position);
			postion = position;
		}

		@Override
		public void onClick(View v) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}

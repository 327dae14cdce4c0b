/*
 * GridView that reports a height tall enough for all its rows, so a surrounding scroll container
 * does the scrolling instead.
 */
package com.hs.manager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 中使用的 GridView，高度按全部行测量，不再自身滚动
 */
public class MaxGridView extends GridView {

	public MaxGridView(Context context) {
		super(context);
	}

	public MaxGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaxGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge limit lets the grid measure every row. The shift keeps the size
		// within the bits a MeasureSpec leaves beside its mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}

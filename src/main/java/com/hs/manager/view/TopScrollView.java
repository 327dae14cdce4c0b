package com.hs.manager.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Reports scroll position during touches and keeps reporting after release while the fling
 * settles.
 */
public class TopScrollView extends ScrollView
{
	// 滚动监听接口
	public interface OnScrollListener
	{
		void onScroll(int scrollY);
	}

	// 内部变量
	private OnScrollListener onScrollListener;
	private int lastScrollY;
	/**
	 * Polls getScrollY every 5 ms until two reads match, reporting the position on every poll,
	 * including the last one.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			int scrollY = getScrollY();
			// 此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
			if (lastScrollY != scrollY)
			{
				lastScrollY = scrollY;
				handler.sendMessageDelayed(handler.obtainMessage(), 5);
			}
			if (onScrollListener != null)
			{
				onScrollListener.onScroll(scrollY);
			}
		}

	};

	// 添加设置监听方法
	public void setOnScrollListener(OnScrollListener onScrollListener)
	{
		this.onScrollListener = onScrollListener;
	}

	// 三个构造方法
	public TopScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public TopScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs, 0);
	}

	public TopScrollView(Context context)
	{
		// Calls ScrollView's two-argument constructor with null attrs, so the default scroll view
		// style applies.
		super(context, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if (onScrollListener != null)
		{
			// Reported on every touch event, before the superclass handles it.
			lastScrollY = getScrollY();
			onScrollListener.onScroll(lastScrollY);
		}
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_UP:
				// The first poll starts 20 ms after release, giving the fling time to move.
				handler.sendMessageDelayed(handler.obtainMessage(), 20);
				break;
		}
		return super.onTouchEvent(ev);
	}
}

/*
 * Callbacks that WheelView fires when a drag passes the touch slop, and when the finger lifts or
 * the gesture is cancelled.
 */
package com.hs.manager.widget;

/**
 * 滚轮滚动监听：开始拖动和手指抬起时回调
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}

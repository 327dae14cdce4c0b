/*
 * Draws a vertical number picker that gets item text from a NumericWheelAdapter. The current item
 * is drawn large between two lines, with smaller items above and below and an optional unit label
 * to its right. Dragging builds up a pixel offset, and each full item height of offset moves
 * currentItem by one. On release, a leftover of more than half an item moves it once more, and the
 * offset returns to zero. In cyclic mode indexes wrap around the ends; otherwise the wheel stops
 * at the first and last item. Listeners hear when a drag starts and ends.
 */
package com.hs.manager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的滚轮选择控件：中间显示当前值，上下各显示两项，竖直拖动按整项滚动
 */
public class WheelView extends View {

	/** 当前项上下各显示的项数 */
	private static final int HALF_VISIBLE = 2;

	/**
	 * Source of item count and text; null makes the wheel empty, so it draws no text and ignores
	 * touches.
	 */
	private NumericWheelAdapter adapter;
	private String label;
	private boolean cyclic;
	/**
	 * Index of the item drawn in the centre band, kept between 0 and count-1 by the setters and
	 * stepping code whenever items exist.
	 */
	private int currentItem;

	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	private Paint itemPaint;
	private Paint valuePaint;
	private Paint linePaint;
	/**
	 * Pixel height of one row, fixed in the constructor from the scaled density.
	 */
	private int itemHeight;
	/**
	 * Distance a finger must move before a press turns into a drag.
	 */
	private int touchSlop;

	// 触摸状态
	private float lastY;
	/**
	 * Y of the initial press, used only for the slop test; lastY holds the previous move's Y.
	 */
	private float downY;
	private int offset; // 拖动中不足一项的像素偏移，向下为正
	/**
	 * True from the moment the slop is passed until the finger lifts, so the end callback fires
	 * only for real drags.
	 */
	private boolean isScrolling;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// scaledDensity follows the user's font size setting, so text and rows grow together: at
		// 2.0 the value text is 40px and each row 72px.
		float density = context.getResources().getDisplayMetrics().scaledDensity;
		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setTextSize(16 * density);
		itemPaint.setColor(0xFF999999);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		valuePaint.setTextSize(20 * density);
		valuePaint.setColor(0xFF333333);
		valuePaint.setTextAlign(Paint.Align.CENTER);
		linePaint = new Paint();
		linePaint.setColor(Color.LTGRAY);
		// The line width never drops below one pixel on low-density screens.
		linePaint.setStrokeWidth(Math.max(1, density));
		itemHeight = (int) (36 * density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		int count = getItemsCount();
		// A new adapter with fewer items moves the selection to the last item, or to 0 when it is
		// empty.
		if (currentItem >= count) {
			currentItem = Math.max(0, count - 1);
		}
		offset = 0;
		// requestLayout is needed because the measured width depends on the adapter's longest
		// text.
		requestLayout();
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 循环模式下越界的下标会绕回，非循环模式下越界被忽略
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			// Wraps into range even for negatives: with 12 items, -1 gives ((-1 % 12) + 12) % 12 =
			// 11, and 13 gives 1.
			index = ((index % count) + count) % count;
		}
		// No redraw when the index stays the same.
		if (index != currentItem) {
			currentItem = index;
			invalidate();
		}
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	/** 取第 index 项文字，循环模式下绕回，越界返回 null */
	private String getItemText(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return null;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return null;
			}
			// Same wrap as in setCurrentItem, so in cyclic mode the rows above item 0 show the
			// last items.
			index = ((index % count) + count) % count;
		}
		return adapter.getItem(index);
	}

	private float getMaxValueWidth() {
		// The width is estimated as that many zeros in the value font; with no adapter, room for
		// two zeros is kept.
		int len = adapter == null ? 2 : Math.max(1, adapter.getMaximumLength());
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			sb.append('0');
		}
		return valuePaint.measureText(sb.toString());
	}

	private float getLabelWidth() {
		return label == null || label.length() == 0 ? 0 : valuePaint.measureText(label);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int gap = itemHeight / 6;
		// Width is the widest value, the label and three gaps of a sixth of a row, plus padding;
		// with 72px rows each gap is 12px.
		int width = (int) (getMaxValueWidth() + getLabelWidth() + gap * 3) + getPaddingLeft() + getPaddingRight();
		// Height fits five rows: the current one plus two above and two below.
		int height = itemHeight * (HALF_VISIBLE * 2 + 1) + getPaddingTop() + getPaddingBottom();
		// resolveSize lets an exact or smaller limit from the parent override these sizes.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		int centerY = h / 2;
		int gap = itemHeight / 6;
		float valueWidth = getMaxValueWidth();
		float labelWidth = getLabelWidth();
		// Value column and label are centred as one block. textX is the centre of the value
		// column, because both paints draw text centred on x.
		float left = (w - valueWidth - (labelWidth > 0 ? gap + labelWidth : 0)) / 2;
		float textX = left + valueWidth / 2;

		// 中间选中区域的上下两条线
		canvas.drawLine(0, centerY - itemHeight / 2, w, centerY - itemHeight / 2, linePaint);
		// The band lines are drawn even when the wheel is empty; only the text below is skipped.
		canvas.drawLine(0, centerY + itemHeight / 2, w, centerY + itemHeight / 2, linePaint);

		if (getItemsCount() == 0) {
			return;
		}
		// One extra row beyond each edge is drawn, so an item sliding in during a drag appears
		// before it reaches the visible band.
		for (int i = -HALF_VISIBLE - 1; i <= HALF_VISIBLE + 1; i++) {
			String text = getItemText(currentItem + i);
			if (text == null) {
				continue;
			}
			// Each row sits i rows from the centre, moved by the current drag offset.
			int itemCenter = centerY + i * itemHeight + offset;
			// The centre row keeps the large dark paint only while it is less than half a row away
			// from the middle.
			Paint p = (i == 0 && Math.abs(offset) < itemHeight / 2) ? valuePaint : itemPaint;
			// Moves the baseline so the middle of the glyphs sits on the row centre; ascent is
			// negative, so the sum is the offset to remove.
			float baseline = itemCenter - (p.descent() + p.ascent()) / 2;
			canvas.drawText(text, textX, baseline, p);
		}
		// 单位标签固定画在中间值右侧
		if (labelWidth > 0) {
			// Uses the same vertical centring as the value rows, but without the drag offset.
			float baseline = centerY - (valuePaint.descent() + valuePaint.ascent()) / 2;
			canvas.drawText(label, left + valueWidth + gap + labelWidth / 2, baseline, valuePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled or empty wheel declines the gesture so other views can handle it.
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = downY = event.getY();
			offset = 0;
			if (getParent() != null) {
				// Stops a scrolling parent from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			// Returning true on down is required to receive the move and up events that follow.
			return true;
		case MotionEvent.ACTION_MOVE:
			float y = event.getY();
			if (!isScrolling) {
				// Moves within the slop are consumed but ignored, so a tap never scrolls.
				if (Math.abs(y - downY) < touchSlop) {
					return true;
				}
				isScrolling = true;
				// lastY is reset at the slop point so the slop distance itself is not added to the
				// offset.
				lastY = y;
				notifyScrollingStarted();
			}
			// A positive offset means the finger moved down, which brings earlier items toward the
			// centre.
			offset += (int) (y - lastY);
			lastY = y;
			moveByOffset();
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 超过半项按一整项计算
			if (offset > itemHeight / 2) {
				// e.g. with 72px rows, an offset of 40 is over 36, so the previous item is
				// selected.
				step(-1);
			} else if (offset < -itemHeight / 2) {
				step(1);
			}
			// The leftover offset is dropped, snapping straight to a row without animation.
			offset = 0;
			invalidate();
			// The finished callback fires only when the started callback did.
			if (isScrolling) {
				isScrolling = false;
				notifyScrollingFinished();
			}
			return true;
		}
		// Other actions, such as extra pointers, go to the default handling.
		return super.onTouchEvent(event);
	}

	/** 偏移满一项时换项；非循环模式到头时偏移不再增加 */
	private void moveByOffset() {
		// Each full row of downward offset moves to the previous item: an offset of 150 with 72px
		// rows steps twice and leaves 6.
		while (offset >= itemHeight) {
			if (!step(-1)) {
				// In non-cyclic mode, stepping stops at the first item while the offset is kept
				// for the clamp below.
				break;
			}
			offset -= itemHeight;
		}
		while (offset <= -itemHeight) {
			if (!step(1)) {
				break;
			}
			offset += itemHeight;
		}
		// At either end a non-cyclic wheel drops any offset pointing past that end, so the list
		// cannot be pulled beyond it.
		if (!cyclic) {
			if (currentItem == 0 && offset > 0) {
				offset = 0;
			}
			if (currentItem == getItemsCount() - 1 && offset < 0) {
				offset = 0;
			}
		}
	}

	/** 移动 delta 项，非循环模式越界时返回 false */
	private boolean step(int delta) {
		int count = getItemsCount();
		int index = currentItem + delta;
		// Returns false only when the wheel is not cyclic and the index is out of range, which
		// ends the loops in moveByOffset. count is never zero here because touch handling returns
		// early for an empty wheel.
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return false;
			}
			index = ((index % count) + count) % count;
		}
		currentItem = index;
		return true;
	}

	private void notifyScrollingStarted() {
		// Iterates a copy, so a listener may add listeners during its callback without breaking
		// this loop.
		for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
			listener.onScrollingStarted(this);
		}
	}

	private void notifyScrollingFinished() {
		for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
			listener.onScrollingFinished(this);
		}
	}
}

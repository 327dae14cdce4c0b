// Stand-in for the andbase library's AbViewUtil (not served by any registry): only the members this app calls.
package com.ab.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class AbViewUtil {

	/**
	 * 按内容设置列表/网格的高度，使其显示全部行。
	 * lineNumber 为每行的列数（GridView），verticalSpace 为行间距（像素）。返回设置的高度。
	 */
	public static int setAbsListViewHeight(AbsListView listView, int lineNumber, int verticalSpace) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return 0;
		}
		int count = adapter.getCount();
		int columns = (listView instanceof GridView && lineNumber > 0) ? lineNumber : 1;
		int rows = (count + columns - 1) / columns;
		int width = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
		int widthSpec = width > 0
				? View.MeasureSpec.makeMeasureSpec(width / columns, View.MeasureSpec.AT_MOST)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int height = 0;
		for (int row = 0; row < rows; row++) {
			// 每行高度取该行最高的一项
			int rowHeight = 0;
			for (int col = 0; col < columns; col++) {
				int position = row * columns + col;
				if (position >= count) {
					break;
				}
				View item = adapter.getView(position, null, listView);
				if (item.getLayoutParams() == null) {
					item.setLayoutParams(new AbsListView.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				item.measure(widthSpec, heightSpec);
				rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
			}
			height += rowHeight;
		}
		if (rows > 1) {
			height += verticalSpace * (rows - 1);
		}
		height += listView.getPaddingTop() + listView.getPaddingBottom();
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		} else {
			params.height = height;
		}
		listView.setLayoutParams(params);
		return height;
	}
}

/*
 * Binds commission entries (CommissionManagerBean.Dkyjarr) to rows showing a name, payment state,
 * property name and amount. getView inflates a row once, keeps its four TextViews in a ViewHolder
 * tag, and rebinds all four on every call. The list is the one passed to the superclass, cast to
 * the element type.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.bean.CommissionManagerBean;

import java.util.List;

public class CommssionManagerAdapter<T> extends SuperBaseAdapter<T> {
	private List<CommissionManagerBean.Dkyjarr> allData;
	private LayoutInflater layoutInflater;
	private Context contexts;

	public CommssionManagerAdapter(Context context, List<T> allList) {
		super(context, allList);
		// Unchecked cast; the caller must pass Dkyjarr items, or reading an item in getView fails
		// with ClassCastException.
		allData = (List<CommissionManagerBean.Dkyjarr>) allList;
		contexts = context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (contentView == null) {
			viewHolder = new ViewHolder();
			// Passing parent with attachToRoot false gives the row layout parameters from the
			// parent without adding it to the list.
			contentView = layoutInflater.inflate(R.layout.item_commission_adapter, parent, false);
			viewHolder.tv_com_name = (TextView) contentView.findViewById(R.id.tv_com_name);
			viewHolder.tv_com_unpaid = (TextView) contentView.findViewById(R.id.tv_com_unpaid);
			viewHolder.tv_com_address = (TextView) contentView.findViewById(R.id.tv_com_address);
			viewHolder.tv_com_total_money = (TextView) contentView.findViewById(R.id.tv_com_total_money);
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}
		viewHolder.tv_com_name.setText(allData.get(position).getXm());
		// Only 0 counts as unpaid; any other value, such as 1 or 2, shows 已支付.
		if (allData.get(position).getIspay() == 0) {
			viewHolder.tv_com_unpaid.setText("未支付");
		} else {
			viewHolder.tv_com_unpaid.setText("已支付");
		}
		viewHolder.tv_com_address.setText(allData.get(position).getLpmc());
		// The amount is printed as getMoney returns it with the unit 元 appended, so 1500 becomes
		// 1500元.
		viewHolder.tv_com_total_money.setText(allData.get(position).getMoney()+"元");
				
		return contentView;
	}
	static class ViewHolder {
		private TextView tv_com_name;
		private TextView tv_com_unpaid;
		private TextView tv_com_address;
		private TextView tv_com_total_money;
	}
}

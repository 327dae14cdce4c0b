/*
 * Shows SubmitCustomerMsgBean items as text rows, red when the bean is checked and deep gray
 * otherwise. The colour comes from each bean's own isChecked flag, so the list itself needs no
 * separate selection state. Rows reuse a one-field ViewHolder tag.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.bean.SubmitCustomerMsgBean;

import java.util.List;

public class CustomerMsgAllpter<T> extends SuperBaseAdapter<T> {
	private List<SubmitCustomerMsgBean> allData;
	private LayoutInflater layoutInflater;
	private Context contexts;
	public CustomerMsgAllpter(Context context, List<T> allList) {
		super(context, allList);
		// Unchecked cast; the list must hold SubmitCustomerMsgBean items and is the same object
		// the superclass received.
		allData = (List<SubmitCustomerMsgBean>) allList;
		contexts = context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (contentView == null) {
			viewHolder = new ViewHolder();
			contentView = layoutInflater.inflate(R.layout.item_customer_adapter, parent, false);
			viewHolder.tvCustomer = (TextView) contentView.findViewById(R.id.tv_customer);
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}
		viewHolder.tvCustomer.setText(allData.get(position).getStrCustomer());
		// Both branches set the colour, so a recycled row that was red resets to deep gray for an
		// unchecked bean.
		if(allData.get(position).isChecked()){
			viewHolder.tvCustomer.setTextColor(contexts.getResources().getColor(R.color.red));
		}else{
			viewHolder.tvCustomer.setTextColor(contexts.getResources().getColor(R.color.deep_gray));
		}
		return contentView;
	}
	static class ViewHolder {
		private TextView tvCustomer;
	}
}

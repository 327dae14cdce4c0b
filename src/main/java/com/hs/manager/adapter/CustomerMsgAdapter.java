/*
 * Shows a list of strings and colours each one red when it is found inside strCustomer, leaving
 * the others gray. strCustomer is fixed at construction, so the highlighting reflects the
 * selection passed in then. Rows reuse a one-field ViewHolder.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.manager.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerMsgAdapter<T> extends SuperBaseAdapter<T> {
	private List<String> allData;
	private List<View> allViews = new ArrayList<View>();
	private LayoutInflater layoutInflater;
	private Context contexts;
	private String strCustomer;

	public CustomerMsgAdapter(Context context, List<T> allList,String strCus) {
		super(context, allList);
		allData = (List<String>) allList;
		contexts = context;
		// A null or empty value means nothing is highlighted, as tested in getView.
		strCustomer=strCus;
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
		viewHolder.tvCustomer.setText(allData.get(position));
		// Every branch sets the text colour, so a reused row that was red goes back to gray when
		// its new item does not match.
		if(strCustomer==null||"".equals(strCustomer)){
			viewHolder.tvCustomer.setTextColor(contexts.getResources().getColor(R.color.text_gray));
		}else{
			// contains tests for a substring of the whole string, not item by item: with
			// strCustomer "A,BC", both "A" and "B" turn red.
			if(strCustomer.contains(allData.get(position))){
				viewHolder.tvCustomer.setTextColor(contexts.getResources().getColor(R.color.red));
			}else{
				viewHolder.tvCustomer.setTextColor(contexts.getResources().getColor(R.color.text_gray));
			}
		}
		
		return contentView;
	}
	static class ViewHolder {
		private TextView tvCustomer;
	}
}

/*
 * Fills a list of client report rows from ClientListBean items. Each row shows an avatar, name,
 * status text, creation time, property name and phone number. getView reuses row views through a
 * ViewHolder stored as the view tag, and every bind overwrites each field, so a recycled row keeps
 * nothing from its previous item. The phone number is shown in full only when the status equals
 * 报备提交, and is masked otherwise. Tapping a row opens ClientInfoActivity for that status and
 * AddUserActivity for any other. updateAdapter appends a further page and refreshes.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.image.djf.ImageFactory;
import com.hs.manager.R;
import com.hs.manager.activity.AddUserActivity;
import com.hs.manager.activity.ClientInfoActivity;
import com.hs.manager.bean.ClientListBean;
import com.hs.manager.util.Tools;

import java.util.List;

/**
 * 个人客户报备状态
 * 
 *
 */
public class ClientInfoAdapter<T> extends SuperBaseAdapter<T> {

	private List<ClientListBean> allClientListBeans;
	private LayoutInflater layoutInflater;
	private Context context;

	public ClientInfoAdapter(Context ctx, List<T> allData) {
		super(ctx, allData);
		context = ctx;
		layoutInflater = LayoutInflater.from(context);
		// Unchecked cast, so allData must hold ClientListBean items. This field is the same list
		// object handed to the superclass, so changes made through either reference are seen by
		// both.
		allClientListBeans = (List<ClientListBean>) allData;
	}

	/**
	 * 
	 * @param updateListBean 加载更多
	 */
	public void updateAdapter(List<ClientListBean> updateListBean) {
		// Appends rather than replaces, so repeated load-more pages accumulate; the new items
		// appear only after the notify on the next line.
		allClientListBeans.addAll(updateListBean);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Captured as final so the click listener created below refers to this row's bean as it
		// was at bind time.
		final ClientListBean cb = allClientListBeans.get(position);
		if (contentView == null) {
			viewHolder = new ViewHolder();
			contentView = layoutInflater.inflate(R.layout.item_notifition_list_adapter, null);
			viewHolder.item_header = (ImageView) contentView.findViewById(R.id.iv_item_header);
			viewHolder.user_name = (TextView) contentView.findViewById(R.id.tv_user_name);
			viewHolder.item_isclient = (TextView) contentView.findViewById(R.id.tv_item_isclient);
			viewHolder.item_phone = (TextView) contentView.findViewById(R.id.tv_item_phone);
			viewHolder.item_time = (TextView) contentView.findViewById(R.id.tv_item_time);
			viewHolder.tvItemAddress = (TextView) contentView.findViewById(R.id.tv_item_address);
			viewHolder.rlNotifition = (RelativeLayout) contentView.findViewById(R.id.rl_notifition);
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}
		// With no picture the placeholder drawable is set explicitly, so a reused row never keeps
		// another client's avatar.
		if(Tools.isNotEmpty(cb.getPic())){
			ImageFactory.displayImg(viewHolder.item_header, cb.getPic(),null);
		}else{
			viewHolder.item_header.setImageResource(R.drawable.heade_msg);
		}
		
		viewHolder.user_name.setText(cb.getXm());
		viewHolder.item_isclient.setText(cb.getStatus1());
		viewHolder.item_time.setText(cb.getCtime());
		if(Tools.isNotEmpty(cb.getLpmc())){
			viewHolder.tvItemAddress.setText(cb.getLpmc());
		}else{
			viewHolder.tvItemAddress.setText("");
		}
		
		
		String mobile=cb.getMobile();
		// 清空复用视图中上一条记录的手机号
		viewHolder.item_phone.setText("");
		// 非报备提交状态时号码中间四位显示为****
		if (Tools.isNotEmpty(mobile)) {
			// Numbers that are not exactly 11 characters long stay blank because of the reset
			// above. For example, 13812345678 with another status gives substring(0,3) = 138 and
			// substring(7,11) = 5678, shown as 138****5678.
			if (mobile.length()==11) {// 判断长度为11
				if ("报备提交".equals(cb.getStatus())) {// 判断状态
					viewHolder.item_phone.setText(mobile);
				} else {
					String prefix=mobile.substring(0, 3);
					String suffix=mobile.substring(7, 11);
					viewHolder.item_phone.setText(prefix+"****"+suffix);
				}
			}
		}
		
		//报备详情
		viewHolder.rlNotifition.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle=new Bundle();
				// The branch is chosen by getStatus, while the text shown in the row comes from
				// getStatus1.
				if ("报备提交".equals(cb.getStatus())) {// 判断状态
					bundle.putSerializable("ClientId", cb.getId());
					bundle.putSerializable("mobile", cb.getMobile());
					Intent intent=new Intent(context,ClientInfoActivity.class);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}else{
					// Only this branch adds the userDetail extra alongside ClientId; the
					// ClientInfoActivity branch passes the mobile number instead.
					bundle.putString("userDetail", "userDetail");
					bundle.putSerializable("ClientId", cb.getId());
					Intent intent=new Intent(context,AddUserActivity.class);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
				
			}
		});

		return contentView;
	}

	static class ViewHolder {
		private ImageView item_header;
		private TextView user_name;
		private TextView item_isclient;
		private TextView item_phone;
		private TextView item_time;
		private TextView tvItemAddress;
		private RelativeLayout rlNotifition;
	}

}

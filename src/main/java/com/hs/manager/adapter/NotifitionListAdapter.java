/*
 * Binds notification records to list rows showing a client's avatar, name, status, phone, time and
 * lpmc. A tap on a row opens one of two screens depending on the record's status. The generic list
 * given to the superclass is also cast to a list of UserNotificationResultsBean, so callers must
 * fill it only with those beans. Because rows are recycled through ViewHolder, every field is
 * written on each bind, including the empty cases, so no value carries over from an earlier
 * record.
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
import com.hs.manager.bean.UserNotificationResultsBean;
import com.hs.manager.util.Tools;

import java.util.List;

/**
 * @Description:通知列表adapter
 */
public class NotifitionListAdapter<T> extends SuperBaseAdapter<T> {
	
	private LayoutInflater inflater = null;// 布局加载器
	private List<UserNotificationResultsBean>  dataList = null;
	private Context context;
	public NotifitionListAdapter(Context ctx, List<T> allData) {
		super(ctx, allData);
		this.dataList = (List<UserNotificationResultsBean>) allData;
		this.context = ctx;
		inflater = LayoutInflater.from(context);// 获取布局加载器
	}
	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (contentView == null) {
			viewHolder = new ViewHolder();
			contentView = inflater.inflate(R.layout.item_notifition_list_adapter,
					parent, false);
			viewHolder.item_header = (ImageView) contentView
					.findViewById(R.id.iv_item_header);// 客户头像
			viewHolder.user_name = (TextView) contentView
					.findViewById(R.id.tv_user_name);// 客户姓名
			viewHolder.item_isclient = (TextView) contentView
					.findViewById(R.id.tv_item_isclient);// 客户当前状态
			viewHolder.item_phone = (TextView) contentView
					.findViewById(R.id.tv_item_phone);// 客户手机号
			viewHolder.item_time = (TextView) contentView
					.findViewById(R.id.tv_item_time);// 通知时间
			viewHolder.tvItemAddress = (TextView) contentView
					.findViewById(R.id.tv_item_address);// 客户所报备的楼盘
			viewHolder.rlNotifition = (RelativeLayout) contentView.findViewById(R.id.rl_notifition);

			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}
		// When there is no picture, the default heade_msg avatar is set, so a recycled row never
		// keeps another client's image.
		if(Tools.isNotEmpty(dataList.get(position).getPic())){
			ImageFactory.displayImg(viewHolder.item_header, dataList.get(position).getPic() , null);
		} else {
			viewHolder.item_header.setImageResource(R.drawable.heade_msg);
		}
		viewHolder.user_name.setText(dataList.get(position).getXm());
		viewHolder.item_isclient.setText(dataList.get(position).getStatus1());
		String mobile = dataList.get(position).getMobile();
		// Only an 11-character mobile is shown. It appears in full when status is 报备提交; otherwise
		// only the first three and last four characters are kept, so 12345678901 becomes
		// 123****8901.
		if(Tools.isNotEmpty(mobile) && mobile.length() == 11){
			if("报备提交".equals(dataList.get(position).getStatus())){
				viewHolder.item_phone.setText(mobile);
			} else {
				String prefix = mobile.substring(0,3);
				String suffix = mobile.substring(7,11);
				viewHolder.item_phone.setText(prefix + "****" + suffix);
			}
		} else {
			// 清空复用视图中上一条记录的手机号
			viewHolder.item_phone.setText("");
		}
		
		viewHolder.item_time.setText(dataList.get(position).getCtime());
		if(Tools.isNotEmpty(dataList.get(position).getLpmc())){
			viewHolder.tvItemAddress.setText(dataList.get(position).getLpmc());
		}else {
			viewHolder.tvItemAddress.setText("");
		}
		
		// The listener is attached again on every bind and reads dataList at the captured position
		// when tapped, so that index must still be valid at click time.
		viewHolder.rlNotifition.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				// If either status field equals 报备提交, ClientInfoActivity opens with kfid and
				// mobile. Every other record opens AddUserActivity marked with "notifition",
				// passing the record's id as ClientId.
				if("报备提交".equals(dataList.get(position).getStatus()) || "报备提交".equals(dataList.get(position).getStatus1())){
					bundle.putSerializable("ClientId", dataList.get(position).getKfid());
					bundle.putSerializable("mobile", dataList.get(position).getMobile());
					Intent intent = new Intent(context, ClientInfoActivity.class);
					intent.putExtras(bundle);
					context.startActivity(intent);
					return;
				} else{
					Intent intent = new Intent(context, AddUserActivity.class);
					bundle.putString("userDetail", "notifition");
					bundle.putSerializable("ClientId", dataList.get(position).getId()); // 通知中的id传到添加页
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			}
		});
		return contentView;
	}
	
	/**
	 * Cached in the row's tag so each bind only assigns values to views that were already found.
	 */
	static class ViewHolder {
		private ImageView item_header;//客户头像
		private TextView user_name; ///客户姓名
		private TextView tvItemAddress; //客户所报备的楼盘
		private TextView item_isclient; ///客户当前状态
		private TextView item_phone; ///客户手机号
		private TextView item_time; ///通知时间
		private RelativeLayout rlNotifition;

	}

}

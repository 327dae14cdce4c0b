/*
 * Lists the status history entries (UserDetailBean.Sparr) of one client, each row showing a time
 * and a status text. Rows are reused through a ViewHolder tag and rebound on every call. Entries
 * whose status is 未报备 get their own icon and the backgroundcolor fill, and every other status gets
 * another icon and a white background. updateAdapter appends more entries and refreshes.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.bean.UserDetailBean;

import java.util.List;

/**
 * 个人客户报备状态
 * 
 *
 */
public class CustomerDynamicAdapter<T> extends SuperBaseAdapter<T> {

	private List<UserDetailBean.Sparr> sparrList;
	private LayoutInflater layoutInflater;
	private Context context;

	public CustomerDynamicAdapter(Context ctx, List<T> allData) {
		super(ctx, allData);
		context = ctx;
		layoutInflater = LayoutInflater.from(context);
		// This is the same list object given to the superclass, so appending through updateAdapter
		// changes what both see.
		sparrList = (List<UserDetailBean.Sparr>) allData;
	}

	/**
	 * 
	 * @param updateListBean 加载更多
	 */
	public void updateAdapter(List<UserDetailBean.Sparr> updateListBean) {
		// Appends rather than replaces, and the new entries show only after the notify that
		// follows.
		sparrList.addAll(updateListBean);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder viewHolder;
		final UserDetailBean.Sparr cb = sparrList.get(position);
		if (contentView == null) {
			viewHolder = new ViewHolder();
			contentView = layoutInflater.inflate(R.layout.item_client_dynamic, null);
			viewHolder.tvClientTime = (TextView) contentView.findViewById(R.id.tvClientTime);
			viewHolder.tvClient = (TextView) contentView.findViewById(R.id.tvClient);
			viewHolder.iv_position = (ImageView) contentView.findViewById(R.id.iv_position);
			viewHolder.rl_dynamic = (RelativeLayout) contentView.findViewById(R.id.rl_dynamic);
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}
		
		viewHolder.tvClientTime.setText(cb.getCtime());
		viewHolder.tvClient.setText(cb.getStatus());
		
		// Both branches set the icon and the background, because a reused row would otherwise keep
		// the styling of its previous entry.
		if("未报备".equals(cb.getStatus())){
			viewHolder.iv_position.setImageResource(R.drawable.customer_dynamic);
			// Resources.getColor turns the colour resource id into an ARGB value; passing the id
			// itself to setBackgroundColor would paint a different colour.
			viewHolder.rl_dynamic.setBackgroundColor(context.getResources().getColor(R.color.backgroudcolor));
		}else{
			viewHolder.iv_position.setImageResource(R.drawable.notifition_spt);
			viewHolder.rl_dynamic.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		

		return contentView;
	}

	static class ViewHolder {
		private TextView tvClientTime;
		private TextView tvClient;
		private ImageView iv_position;
		private RelativeLayout rl_dynamic;

	}

}

/*
 * Binds RelevantInfomationBean rows, each showing lpmc as a title, the first line of fbt, and a
 * ViewPager of the bean's pictures. Each bind creates a new HousesItem1Adapter for the row's
 * pager. That way the pictures and the detail-screen target follow the current bean, even when the
 * row view is recycled for another position. The list passed in is cast to RelevantInfomationBean,
 * so it must hold only those beans.
 */
package com.hs.manager.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.bean.RelevantInfomationBean;

import java.util.List;

public class RelevantInfomationAdapter<T> extends SuperBaseAdapter<T>{

	private Context context;
	private List<RelevantInfomationBean> allDatas;

	public RelevantInfomationAdapter(Context ctx, List<T> allData) {
		super(ctx, allData);
		this.context = ctx;
		this.allDatas = (List<RelevantInfomationBean>) allData;
	}
	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		// The bean is read before the view is prepared, and position must be within allDatas.
		final RelevantInfomationBean rib = this.allDatas.get(position);
		ViewHolder viewHolder;
		if(contentView==null){
			viewHolder = new ViewHolder();
			contentView = LayoutInflater.from(context).
					inflate(R.layout.item_relevantinfomation, parent,false);
			viewHolder.viewPager = (ViewPager)contentView.findViewById(R.id.myViewPager);
			
			viewHolder.tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
			viewHolder.tvYJ = (TextView)contentView.findViewById(R.id.tvYj);
			contentView.setTag(viewHolder);
		} else{
			viewHolder = (ViewHolder)contentView.getTag();
		}
		viewHolder.tvTitle.setText(rib.getLpmc());
		String title = rib.getFbt();
		if(title!=null){
			// Only the first line of the subtitle is shown; a null subtitle clears the row's text.
			String str[] = title.split("\r\n");
			viewHolder.tvYJ.setText(str[0]);
		}else{
			viewHolder.tvYJ.setText("");
		}
		// The new pager adapter inflates one page per picture right away. Passing rib lets a
		// picture tap open the details for this row's lpid and lpmc.
		HousesItem1Adapter adapter = new HousesItem1Adapter(context, rib.getLogopicarr(),rib);
		viewHolder.viewPager.setAdapter(adapter);
		return contentView;
	}
	
	static class ViewHolder{
		private ViewPager viewPager;
		private TextView tvTitle;
		private TextView tvYJ;
	}
}

package com.hs.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.framework.db.djf.SharedPreferencesDAO;
import com.hs.manager.R;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.Tools;

import java.util.List;

/**
 * Drives a popup list of option strings and paints a row red in any of these cases: it is the
 * selected position, it equals the trimmed text of the TextView passed in, it equals a value saved
 * in SharedPreferences under one of three keys, or it is row 0 on its first bind when no TextView
 * was given. Otherwise the row is gray. The red checks run after the gray one, so they can
 * override it but never the reverse.
 */
public class HourseListAdapter extends BaseAdapter {

	private List<String> dataList = null;
	private Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * -1 matches no position, so no row counts as selected until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	private TextView tvMsg;
	private String strMsg="";
	/**
	 * -2 means no TextView was given; getView resets it to -1 the first time row 0 is bound.
	 */
	private int value=-1;


	public HourseListAdapter(List<String> dList, Context cxt,TextView tv) {
		this.dataList = dList;
		this.context = cxt;
		this.tvMsg=tv;
		inflater = LayoutInflater.from(context);
		if(tvMsg!=null){
			// The text is read once here, so later changes to tvMsg do not change the highlight.
			strMsg=tvMsg.getText().toString().trim();
		}else{
			value=-2;
		}
	}

	public int getCount() {
		return dataList.size();
	}

	public Object getItem(int position) {
		return dataList.get(position);
	}
	public long getItemId(int position) {
		return position;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new view is inflated on every call and convertView is not used, so no holder is kept.
		View view = inflater.inflate(R.layout.popup_show_msg, null);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_pupup_name);
		tv_name.setText(dataList.get(position));
		if (selectedPosition == position) {
			tv_name.setSelected(true);
			tv_name.setPressed(true);
			tv_name.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			tv_name.setSelected(true);
			tv_name.setPressed(true);
			tv_name.setTextColor(context.getResources().getColor(R.color.gray));
		}
		// strMsg cannot be null here, since it starts as "" and is otherwise set from trim(); the
		// empty test skips matching when the TextView was blank.
		if(strMsg!=null&&!"".equals(strMsg)){
			if(dataList.get(position).equals(strMsg)){
				tv_name.setTextColor(context.getResources().getColor(R.color.red));
			}
		}
		highlightIfSaved(context, Constants.HOURSETYPE,dataList.get(position),tv_name);
		highlightIfSaved(context, Constants.SINALPRICE,dataList.get(position),tv_name);
		highlightIfSaved(context, Constants.MIANJI,dataList.get(position),tv_name);
		// With tvMsg null, the first bind of position 0 paints it red and sets value to -1, so
		// later rebinds of row 0 fall back to the other rules.
		if (value==-2) {
			if(position==0){
				value=-1;
				tv_name.setTextColor(context.getResources().getColor(R.color.red));
			}
		}
		
		return view;
	}
	/**
	 * The row turns red when the string stored under key type equals item exactly; otherwise
	 * nothing changes, so an earlier red stays.
	 */
	private void highlightIfSaved(Context context,String type,String item,TextView tvName){
		String hourseType=SharedPreferencesDAO.getInstance(context).getString(type);
		if(Tools.isNotNull(hourseType) && item.equals(hourseType)){
			tvName.setTextColor(context.getResources().getColor(R.color.red));
		}
	}
}

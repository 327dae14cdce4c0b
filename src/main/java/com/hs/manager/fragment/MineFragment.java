/*
 * Shows the signed-in user's profile panel. The login record read in initData supplies the user
 * and type text, and the avatar comes from a saved local image path, otherwise the record's
 * picture URL, otherwise a bundled drawable. Taps on the rows open the about, account, commission
 * and setting screens, and the header back icon finishes the host activity. Because of the
 * EventBus registration in onCreateView, a later event with source "img" replaces the avatar with
 * the image file it names. logic reads both loginMsgBean and the view fields, so initData and
 * initView must run before it.
 */
package com.hs.manager.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.image.djf.ImageFactory;
import com.hs.manager.R;
import com.hs.manager.activity.AboutActivity;
import com.hs.manager.activity.AccountManagerActivity;
import com.hs.manager.activity.CommissionManagerActivity;
import com.hs.manager.activity.SettingActivity;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.bean.MyEvent;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.Tools;

import de.greenrobot.event.EventBus;

public class MineFragment extends BaseFragment implements View.OnClickListener {
		
	private RelativeLayout layoutAbout,layoutSetting,layoutAccount,rlCommission;
	
	// 我的账号
	private TextView tvMobilePhone ;
	private TextView tvTitle;
	private ImageView ivLeftIcon;
	
	private Context context;
	private View view;
    private Activity act;
	private LoginMsgBean loginMsgBean;
	
	private ImageView headerLeft;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept so the header back icon can finish the host activity.
		this.act = activity;
	}
	
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
		// Registration is what lets onEventMainThread receive posted events.
		EventBus.getDefault().register(this);
		view = inflater.inflate(R.layout.fragment_mine,container,false);
		return view;
	}

	@Override 
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	@Override 
	public void initData() {
		
		super.initData();
		context = getActivity();
	
		// The cast assumes the stored object is a LoginMsgBean, and logic only fills the header
		// when this is non-null.
		loginMsgBean = (LoginMsgBean) SharedPreferencesDAO.getInstance(context).getObject(Constants.OUTSIDEPERSONID);
	}

	@Override 
	public void initView() {
		
		super.initView();
		layoutAccount = (RelativeLayout) view.findViewById(R.id.layoutAccount);
		tvMobilePhone = (TextView) view.findViewById(R.id.tvMobilePhone) ;
		tvTitle = (TextView) view.findViewById(R.id.tvTitle);
		ivLeftIcon = (ImageView)view.findViewById(R.id.ivLeftIcon);
		layoutAbout = (RelativeLayout) view.findViewById(R.id.layoutAbout);
		layoutSetting =  (RelativeLayout) view.findViewById(R.id.layoutSetting);
		rlCommission = (RelativeLayout) view.findViewById(R.id.rl_commission);
		headerLeft = fv(R.id.header_left, view);
		headerLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				act.finish();
			}
		});
	}

	@Override 
	public void initClick() {
		
		super.initClick();
		layoutAbout.setOnClickListener(this);
		layoutSetting.setOnClickListener(this);
		ivLeftIcon.setOnClickListener(this);
		layoutAccount.setOnClickListener(this);
		rlCommission.setOnClickListener(this);
	}

	
	
	@Override
	public void logic() {
		super.logic();
		
		// With no stored login record, the header keeps its layout defaults and no image is
		// loaded.
		if(loginMsgBean != null) {
			tvMobilePhone.setText(loginMsgBean.getUser());
			tvTitle.setText(loginMsgBean.getWwlx());
			
		    String imgPic = SharedPreferencesDAO.getInstance(context).getString(Constants.USER_IMG);
		    
		    // The saved local file takes priority. For example, when both it and getPic() are set,
		    // only the local file is shown.
		    if (Tools.isNotEmpty(imgPic)) {
		    	
				BitmapFactory.Options options=new BitmapFactory.Options();
                // A sample size of 2 decodes at half width and half height, so an 800x600 file
                // becomes a 400x300 bitmap with a quarter of the pixels.
                options.inSampleSize=2;
				// decodeFile returns null if the path cannot be decoded, and setImageBitmap(null)
				// then leaves the icon empty.
				Bitmap bitmap=BitmapFactory.decodeFile(imgPic,options);	
				ivLeftIcon.setImageBitmap(bitmap); 
				
		    } else if (Tools.isNotEmpty(loginMsgBean.getPic())){
		    	ImageFactory.displayImg(ivLeftIcon, loginMsgBean.getPic(), null); 
		    } else {
		    	ivLeftIcon.setImageResource(R.drawable.heade_msg);
		    }
		}
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.layoutAbout:
			skipActivity(context,AboutActivity.class);
			break;
		case R.id.layoutAccount:
			// context was set to getActivity() in initData, so both branches start from the same
			// host activity.
			skipActivity(getActivity(),AccountManagerActivity.class);
			break;
		case R.id.rl_commission: //佣金管理
			skipActivity(context, CommissionManagerActivity.class);
			break;
		
		
		case R.id.layoutSetting:
			skipActivity(context, SettingActivity.class);
			break;
		default:
			break;
		}
	}
	
	/**
	 * EventBus calls this on the main thread, so it can touch views directly. It takes Object, so
	 * it is offered every posted type and filters for MyEvent.
	 */
	public void onEventMainThread(Object obj){
		
		if(obj instanceof MyEvent) {
			MyEvent event = (MyEvent )obj;
			String source = event.getSource();
			String command = event.getCommand();
			
			// For "img" events the command field carries the image file path. It is decoded at the
			// same half scale used in logic.
			if("img".equals(source)) {
				BitmapFactory.Options options=new BitmapFactory.Options();
	            options.inSampleSize=2;
				Bitmap bitmap=BitmapFactory.decodeFile(command,options);	
				ivLeftIcon.setImageBitmap(bitmap); 
			}
		}
		
	}
	
}

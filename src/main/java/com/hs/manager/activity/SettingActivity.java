/*
 * Settings screen whose rows open the change-password, user-agreement and online-service screens,
 * while the header's left button closes it. setContentView comes before init so that fv can find
 * these rows.
 */
package com.hs.manager.activity;

import android.os.Bundle;
import android.view.View;

import com.hs.manager.R;

/**
 * 设置：修改密码、用户协议、在线客服
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		init();
	}

	@Override
	public void initClick() {
		super.initClick();
		fv(R.id.header_left).setOnClickListener(this);
		fv(R.id.rl_setting_psw).setOnClickListener(this);
		fv(R.id.rl_user_agree).setOnClickListener(this);
		fv(R.id.service_area).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids other than the four registered ones fall to default and are ignored.
		switch (v.getId()) {
		case R.id.header_left:
			finish();
			break;
		case R.id.rl_setting_psw:
			skipActivity(this, UpdatePassWordActivity.class);
			break;
		case R.id.rl_user_agree:
			// 带参数打开时显示用户协议
			Bundle bundle = new Bundle();
			bundle.putString("useragree", "useragree");
			skipActivity(this, AboutActivity.class, bundle);
			break;
		case R.id.service_area:
			skipActivity(this, OnLineServiceActivity.class);
			break;
		default:
			break;
		}
	}
}

/*
 * Shows the Sparr entries of a UserDetailBean, passed as the serializable extra "sparr", in a
 * ListView under a fixed header, with a back control that closes the screen.
 */
package com.hs.manager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.adapter.CustomerDynamicAdapter;
import com.hs.manager.bean.UserDetailBean;

import java.util.List;

public class DynamicCustomerActivity extends BaseActivity {
	private ImageView headerLeft;
	private ListView layoutClientList;
	CustomerDynamicAdapter cAdapter = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_dynamic);
		init();
	}
	@Override
	public void initData() {
		super.initData();
	}
	@Override
	public void initView() {
		super.initView();
		// The back control here uses the id headerBack, not header_left as in the other screens.
		headerLeft = fv(R.id.headerBack);
		TextView headerMiddle = fv(R.id.header_middle);
		headerMiddle.setText("客户动态");
		layoutClientList = fv(R.id.layout_clientList);
		/**
		 * 1.取值
		 */
		Bundle bundle =getIntent().getExtras();
		// Both the extras and the "sparr" entry must be present, or this line or the next throws.
		UserDetailBean  sparrBean =(UserDetailBean) bundle.getSerializable("sparr");
		List<UserDetailBean.Sparr> dList = sparrBean.getSparr();
		/**
		 * 2.Adapter
		 */
		cAdapter = new CustomerDynamicAdapter<UserDetailBean.Sparr>(this, dList);
		layoutClientList.setAdapter(cAdapter);
	}
	@Override
	public void initClick() {
		super.initClick();
		headerLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	public void logic() {
		super.logic();
	}
}

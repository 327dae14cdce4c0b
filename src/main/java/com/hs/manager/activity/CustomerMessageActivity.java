/*
 * Shows a list of strings passed in the launching Intent and returns the tapped one to the caller.
 * The header text comes from "strName", the list from "CustomerList", and "strCustomer" goes to
 * the adapter; the submit icon is hidden.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.adapter.CustomerMsgAdapter;

import java.util.List;

public class CustomerMessageActivity extends BaseActivity {
	private Context context;//上下文对象
	private ImageView headerLeft;//返回
	private ImageView ivSubmit;//提交
	private ListView lvCustomer;//客户信息列表展示
	private Intent intent;//Intent对象
	private int userMsg;//返回结果码
	private String strCustomer = "";//客户信息类型
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_customer_info);
		init();
	}
	@Override
	public void initData() {
		super.initData();
	}
	@Override
	public void initView() {
		super.initView();
		headerLeft = fv(R.id.header_left);
		ivSubmit = fv(R.id.iv_submit);
		ivSubmit.setVisibility(View.GONE);
		TextView headerMiddle = fv(R.id.header_middle);
		lvCustomer = fv(R.id.lv_customer);
		intent = getIntent();
		// The caller must supply extras; getExtras() returns null when none were set, and the next
		// line would then throw.
		Bundle bundle = intent.getExtras();
		List<String> cusList = bundle.getStringArrayList("CustomerList");
		strCustomer = bundle.getString("strCustomer");
		userMsg = bundle.getInt("userMsg");
		String strName = bundle.getString("strName");
		headerMiddle.setText(strName);
		CustomerMsgAdapter cusAdapter = new CustomerMsgAdapter<String>(context,cusList,strCustomer);
		lvCustomer.setAdapter(cusAdapter);
	}
	@Override
	public void initClick() {
		super.initClick();
		headerLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		ivSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});
		
		lvCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String strMsg = (String) parent.getItemAtPosition(position);
				// The literal "自备车" item opens InputCustomerMsgActivity with addressHouse set to
				// "MyselfCar" instead of returning a value. Finishing without setResult gives a
				// waiting caller RESULT_CANCELED.
				if("自备车".equals(strMsg)) {
					Bundle bundle = new Bundle();
					bundle.putString("addressHouse", "MyselfCar");
					bundle.putString("strName", strMsg);
					skipActivity(context, InputCustomerMsgActivity.class,bundle);
					finish();
				} else {
					intent.putExtra("itemMsg", strMsg);
					// The result code is whatever int the caller passed as "userMsg", not
					// RESULT_OK. The returned Intent is the incoming one with "itemMsg" added, so
					// it still carries every original extra.
					setResult(userMsg, intent);
					finish();
				}
			}
		});
	}
	@Override
	public void logic() {
		super.logic();
	}
}

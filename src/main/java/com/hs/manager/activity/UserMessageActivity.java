/*
 * Shows a list of choices passed in by the caller, lets the user toggle any number of them, and
 * returns the selection as a comma-separated string. The selection lives in strCustomer, which
 * starts from the caller's value and is edited in step with each row's checked flag. The submit
 * icon hands it back as itemMsg, with the caller's userMsg as the result code.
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
import com.hs.manager.adapter.CustomerMsgAllpter;
import com.hs.manager.bean.SubmitCustomerMsgBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 客户信息
 */
public class UserMessageActivity extends BaseActivity {
	private ImageView headerLeft;
	private ImageView ivSubmit;
	private ListView lvCustomer;
	private String strCustomer = "";
	private Intent intent;
	private Context context;
	private CustomerMsgAllpter cusAdapter = null;
	private List<String> cusList = null;
	private StringBuffer strBuf = new StringBuffer();
	private int userMsg;
	private List<SubmitCustomerMsgBean> subList = null;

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
		TextView headerMiddle = fv(R.id.header_middle);
		lvCustomer = fv(R.id.lv_customer);

		// 接收客户基本信息的type
		intent = getIntent();
		Bundle bundle = intent.getExtras();
		cusList = bundle.getStringArrayList("CustomerList");
		strCustomer = bundle.getString("strCustomer");
		userMsg = bundle.getInt("userMsg");
		String strName = bundle.getString("strName");
		headerMiddle.setText(strName);

		subList = new ArrayList<SubmitCustomerMsgBean>();

		// Rows are pre-checked by exact match against the comma-split incoming string: for
		// example, strCustomer "A,C" with choices A, B and C checks A and C only.
		if (cusList != null && cusList.size() != 0) {
			for (int j = 0; j < cusList.size(); j++) {
				SubmitCustomerMsgBean submitCBean = new SubmitCustomerMsgBean();

				if (strCustomer != null) {
					if (Arrays.asList(strCustomer.split(",")).contains(cusList.get(j))) {
						submitCBean.setChecked(true);
					} else {
						submitCBean.setChecked(false);
					}
				}

				submitCBean.setStrCustomer(cusList.get(j));
				subList.add(submitCBean);
			}
		}

		cusAdapter = new CustomerMsgAllpter<SubmitCustomerMsgBean>(context,
				subList);
		lvCustomer.setAdapter(cusAdapter);
		lvCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SubmitCustomerMsgBean scBean = (SubmitCustomerMsgBean) parent
						.getItemAtPosition(position);
				String name = scBean.getStrCustomer();

				// A checked row is removed from the string and unchecked; an unchecked row is
				// appended and checked, so the string and the flags change together.
				if (scBean.isChecked()) {

					// 判断字符里是否包含这个字段
					if (strCustomer.contains(scBean.getStrCustomer())) {
						String[] strMessage = strCustomer.split(",");

						// 如果只有一个值则清空
						if (strMessage.length == 1) {
							// With a single entry, such as "A", removing A leaves an empty string.
							strCustomer = strCustomer.replace(name, "");

						} else {
							// 判断是否这个字符是否在首位
							if (name.equals(strMessage[0])) {
								// Removal takes the neighbouring comma with it. From "A,B,C",
								// deselecting A removes "A," and gives "B,C", while deselecting B
								// removes ",B" and gives "A,C".
								strCustomer = strCustomer.replace(name + ",",
										"");

							} else {
								strCustomer = strCustomer
										.replace("," + name, "");
							}
						}
					}

					// 如果包含把这个字段置为false并且删除这个字段
					scBean.setChecked(false);
				} else {
					// 这个字段没被选中则设置为true
					// 如果第二次添加判断是否包含这个逗号
					if (strCustomer.contains(",")) {
						// Appending adds a separator whenever the string is non-empty: "" becomes
						// "B", "A" becomes "A,B", and "A,C" becomes "A,C,B".
						strCustomer += "," + scBean.getStrCustomer();
					} else {
						if (strCustomer == null || "".equals(strCustomer)) {
							strCustomer = scBean.getStrCustomer();
						} else {
							strCustomer += "," + scBean.getStrCustomer();
						}

					}

					scBean.setChecked(true);
				}

				// Redraws the rows after the tapped bean's checked flag has changed.
				cusAdapter.notifyDataSetChanged();
			}
		});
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

		ivSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The extra is written into the launching intent and returned with setResult,
				// using userMsg from that same intent as the result code.
				intent.putExtra("itemMsg", strCustomer);
				setResult(userMsg, intent);
				finish();
			}
		});
	}

	@Override
	public void logic() {
		super.logic();
	}
}

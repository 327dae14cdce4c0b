/*
 * Fetches a list of types from the server and lets the user pick one. The list arrives as a JSON
 * array requested with Constants.MT_ID and is shown through RegisterMsgAdapter together with the
 * caller's current value. Tapping an entry returns its wwlx string to the caller as itemMsg, or,
 * when its flag is "1", opens InputCustomerMsgActivity instead.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.manager.R;
import com.hs.manager.adapter.RegisterMsgAdapter;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.WwTypeBean;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.Tools;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

public class WwTypeMsgActivity extends BaseActivity {
	private ImageView headerLeft;
	private ImageView ivSubmit;
	private ListView lvCustomer;
	private String strCustomer = "";
	private Intent intent;
	private Context context;
	private int userMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.addActivity(this);
		context = this;
		setContentView(R.layout.activity_customer_info);
		init();
	}

	@Override
	public void initData() {
		super.initData();

		wwlx();
	}

	@Override
	public void initView() {
		super.initView();

		headerLeft = fv(R.id.header_left);
		ivSubmit = fv(R.id.iv_submit);
		// The shared layout's submit icon is hidden here; a choice is made by tapping a row.
		ivSubmit.setVisibility(View.GONE);
		TextView headerMiddle = fv(R.id.header_middle);
		lvCustomer = fv(R.id.lv_customer);

		// 接收客户基本信息的type
		intent = getIntent();
		Bundle bundle = intent.getExtras();
		strCustomer = bundle.getString("strCustomer");
		userMsg = bundle.getInt("userMsg");
		String strName = bundle.getString("strName");
		headerMiddle.setText(strName);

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
			}
		});

		lvCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				WwTypeBean wwType = (WwTypeBean) parent
						.getItemAtPosition(position);

				// Rows flagged "1" start the input screen with startActivity rather than for a
				// result, so this screen stays open beneath it and sets no result on that path.
				if ("1".equals(wwType.getFlag())) {
					Bundle bundle = new Bundle();
					bundle.putString("strName", wwType.getWwlx());
					bundle.putString("addressHouse", "Wwlx");
					bundle.putInt("userMsg", 1);
					Intent inputIntent = new Intent(WwTypeMsgActivity.this,
							InputCustomerMsgActivity.class);
					inputIntent.putExtras(bundle);
					WwTypeMsgActivity.this.startActivity(inputIntent);
				} else {
					// Any other flag, including null, returns the row's wwlx with the caller's
					// userMsg as the result code and closes.
					intent.putExtra("itemMsg", wwType.getWwlx());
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

	public void wwlx() {
		RequestParams rp = new RequestParams();
		// The request carries only the fixed Constants.MT_ID as mtid.
		rp.put("mtid", Constants.MT_ID);

		HttpRequestService dao = new HttpRequestDAO(WwTypeMsgActivity.this,
				Constants.LOADING, HttpApi.CLIENT_WWLX);

		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {

			@Override
			public <T> void onSuccess(int ResponseCode, T result,
					String results) {
				Log.i("ddddddd", results.trim());

				Gson gson = new Gson();
				// A TypeToken is needed because a plain List.class would lose the element type,
				// and Gson would then build untyped maps instead of WwTypeBean objects.
				Type listType = new TypeToken<List<WwTypeBean>>() {
				}.getType();
				List<WwTypeBean> wwTypes = gson.fromJson(results, listType);
				// The adapter is set only once a non-null list is parsed; until then, and whenever
				// the request fails, the list stays empty.
				if (wwTypes != null) {
					RegisterMsgAdapter<WwTypeBean> cusAdapter = new RegisterMsgAdapter<WwTypeBean>(
							context, wwTypes, strCustomer);
					lvCustomer.setAdapter(cusAdapter);
				}
			}

			@Override
			public void onFailure(int ResponseCode, Header[] headers,
					byte[] responseBody, String errorMessage) {
			}
		}, true);
	}
}

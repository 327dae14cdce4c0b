/*
 * Looks up a customer by mobile number and opens the screen that fits. initData reads the
 * signed-in user from SharedPreferences, the button checks the typed number, and addCustomer sends
 * a search with it. The reply decides whether the found customer's screen or the new-user screen
 * opens, and either one gets the typed number.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.hs.manager.app.HsApp;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.bean.UserDetailBean;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.Tools;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

/**
 * 添加客户
 */
public class AddCustomerActivity extends BaseActivity implements View.OnClickListener{
	private Context context;
	private ImageView headerBack;
	private TextView header_middle,btn_customer;
	private EditText et_customer;
	private LoginMsgBean loginMsgBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_customer);
		HsApp.insertActivity(this);
		init();
	}
	
	@Override
	public void initData() {
		super.initData();
		// init calls initData before initView and initClick, so context and loginMsgBean are set
		// before any click can use them.
		context=this;
		// Stored under Constants.OUTSIDEPERSONID; its uid is sent as wwid in the search, so this
		// object must be present before a search.
		loginMsgBean =(LoginMsgBean) SharedPreferencesDAO.getInstance(context).getObject(Constants.OUTSIDEPERSONID);
	}
	
	@Override
	public void initView() {
		super.initView();
		headerBack=fv(R.id.headerBack);
		header_middle=fv(R.id.header_middle);
		et_customer=fv(R.id.et_add_customer);
		btn_customer=fv(R.id.btn_add_customer);
		header_middle.setText("添加客户");
	}
	
	@Override
	public void initClick() {
		super.initClick();
		headerBack.setOnClickListener(this);
		btn_customer.setOnClickListener(this);
	}
	
	@Override
	public void logic() {
		super.logic();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add_customer:
			String mobile=et_customer.getText().toString().trim();
			// The trimmed text must be present and exactly 11 characters long, so a 10-character
			// entry gets the toast; only the length is checked, not whether the characters are
			// digits.
			if(Tools.isNotNull(mobile)){
				if(mobile.length()!=11){
					Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
					return;
				}else{
					addCustomer(mobile);
				}
			}else{
				Toast.makeText(context, "请输入手机号码！", Toast.LENGTH_LONG).show();	
			}
			break;
		case R.id.headerBack:
			finish();
			break;
		}
	}
	
	public void addCustomer( final String mobile) {
		final RequestParams rp = new RequestParams();
		rp.put("mtid", Constants.MT_ID);
		rp.put("wwid", loginMsgBean.getUid());
		rp.put("keyword", mobile);
		HttpRequestService dao = new HttpRequestDAO(AddCustomerActivity.this, Constants.LOADING, HttpApi.CUSTOMER_SEARCHA);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int ResponseCode, T result,String results) {
				Log.i("dddd",results);
				int length= results.length();
				// Both branches carry the typed number under "mobile"; they differ in the key that
				// marks the source: "clientInfor" for a found customer, "userDetail" for a new
				// one.
				Bundle bundle =new Bundle();
				bundle.putString("mobile", mobile);
				// A reply exactly one character long counts as no match and leads to
				// AddUserActivity; a longer one is parsed as a JSON array of UserDetailBean, and
				// only its first entry goes to BbCustomerActivity.
				if(results!=null&&length!=1){
			        Gson gson =new Gson();
			        Type listType = new TypeToken<List<UserDetailBean>>(){}.getType();
			        List<UserDetailBean> list =gson.fromJson(results, listType) ;
			        UserDetailBean userDetailBean =list.get(0);
					bundle.putString("clientInfor", "addCustomerInfor");
					bundle.putSerializable("UserDetailBean", userDetailBean);
					skipActivity(context, BbCustomerActivity.class,bundle);
				}else{
					bundle.putString("userDetail", "addCustomerInfor");
					skipActivity(context, AddUserActivity.class,bundle);
				}
			}
			@SuppressWarnings("deprecation")
			@Override
			public void onFailure(int ResponseCode, Header[] headers,byte[] responseBody, String errorMessage) {
				
			}
		}, true);
	}
	
}

/*
 * Collects an account name, card number and bank name from three text fields and posts them with
 * the logged-in user's uid to HttpApi.UPDATE_BANK_CARD. The screen closes only when the reply's
 * "successed" flag is true. initView reads the login bean from SharedPreferencesDAO and wires the
 * submit and back controls. submitBankCard later reuses that bean, so it depends on initView
 * having run. No method in this class calls initView itself.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.constants.Constants;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class BindBankCardActivity extends BaseActivity {
	private EditText etBindAccountName;
	private EditText etBindBankCard;
	private EditText etBindBankName;
	private TextView tvBankSubmit;
	private LoginMsgBean loginMsgBean = null;
	private String uid;
	private RelativeLayout layoutClear;
	private ImageView header_left;//返回
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_bind_bankcard);
		init();
	}
	@Override
	public void init() {
		super.init();
	}
	@Override
	public void initData() {
		super.initData();
	}
	@Override
	public void initView() {
		super.initView();
		// The stored login object must be present and be a LoginMsgBean; a null value would throw
		// at getUid() on the next line, before any view is wired.
		loginMsgBean = (LoginMsgBean) SharedPreferencesDAO.getInstance(this)
				.getObject(Constants.OUTSIDEPERSONID);
		uid = loginMsgBean.getUid();
		etBindAccountName = (EditText) findViewById(R.id.et_bind_account_name);
		etBindBankCard = (EditText) findViewById(R.id.et_bind_bank_card);
		etBindBankName = (EditText) findViewById(R.id.et_bind_bank_name);
		tvBankSubmit = (TextView) findViewById(R.id.tv_bank_submit);
		tvBankSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitBankCard();
			}
		});
		
		header_left =(ImageView)findViewById(R.id.header_left);
		header_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	public void initClick() {
		super.initClick();
	}
	@Override
	public void logic() {
		super.logic();
	}
	public void submitBankCard() {
		// Values are trimmed but not checked, so empty fields are sent as empty strings.
		String zfm = etBindAccountName.getText().toString().trim();
		String bankcard = etBindBankCard.getText().toString().trim();
		String kfbank = etBindBankName.getText().toString().trim();
		RequestParams rp = new RequestParams();
		rp.put("id", loginMsgBean.getUid());
		rp.put("zfm", zfm);
		rp.put("bankcard", bankcard);
		rp.put("kfbank", kfbank);
		HttpRequestService dao = new HttpRequestDAO(this,Constants.LOADING, HttpApi.UPDATE_BANK_CARD);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public void onFailure(int ResponseCode, Header[] headers,
					byte[] responseBody, String errorMessage) {
			}
			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
				Log.i("dddd", results);
				// A null or empty reply is ignored and the screen stays open.
				if (results != null && !"".equals(results)) {
					try {
						JSONObject jsonObject = new JSONObject(results);
						// getBoolean throws if "successed" is missing or is not a boolean; that
						// case lands in the catch and the screen stays open, just as it does when
						// the flag is false.
						boolean successed = jsonObject.getBoolean("successed");
						if(successed){
							finish();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, true);
	}
}

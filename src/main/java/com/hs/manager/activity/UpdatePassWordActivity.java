/*
 * Lets a logged-in user change the password. The confirm button reads three text fields, checks
 * them in order, and sends the request with the stored user's id. The screen closes only when the
 * server's JSON reply reports success; other outcomes show a toast and keep the screen open. Views
 * are injected by the generated ViewBinder, so the bind call in onCreate must happen before any
 * listener touches them.
 */
package com.hs.manager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.google.common.base.Strings;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.constants.Constants;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class UpdatePassWordActivity extends BaseActivity {

	@Bind(R.id.header_left)
	ImageView headerLeft;
	@Bind(R.id.etOldPassWord)
	EditText etOldPassWord;
	@Bind(R.id.etNewPassWord)
	EditText etNewPassWord;
	@Bind(R.id.etOkPassWord)
	EditText etOkPassWord;
	@Bind(R.id.tvOk)
	TextView tvOk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatepassword);
		// Binding comes before init() because initData attaches listeners to these fields and
		// would find them null if init() invoked it first.
		ButterKnife.bind(this);
		init();
	}

	@Override
	public void initData() {
		super.initData();

		headerLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tvOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Values are trimmed first, so surrounding spaces are not sent, and an all-space
				// entry such as "  " counts as empty and fails the checks below.
				String oldPassword = etOldPassWord.getText().toString()
						.trim();
				String newPassword = etNewPassWord.getText().toString()
						.trim();
				String confirmPassword = etOkPassWord.getText().toString().trim();
				// The login record stored under Constants.OUTSIDEPERSONID supplies the uid; if it
				// is absent, no field is checked and nothing is sent.
				LoginMsgBean loginBean = (LoginMsgBean) SharedPreferencesDAO
						.getInstance(UpdatePassWordActivity.this).getObject(
								Constants.OUTSIDEPERSONID);
				if (loginBean == null) {
					Toast.makeText(UpdatePassWordActivity.this, "暂未登录",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (Strings.isNullOrEmpty(oldPassword)) {
					Toast.makeText(UpdatePassWordActivity.this, "旧密码不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (Strings.isNullOrEmpty(newPassword)) {
					Toast.makeText(UpdatePassWordActivity.this, "新密码不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (Strings.isNullOrEmpty(confirmPassword)) {
					Toast.makeText(UpdatePassWordActivity.this, "确认密码不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// Only the new and confirmation values are compared; the confirmation itself is
				// not sent to the server.
				if (!newPassword.equals(confirmPassword)) {
					Toast.makeText(UpdatePassWordActivity.this, "两次密码不一致",
							Toast.LENGTH_SHORT).show();
					return;
				}

				RequestParams requestParams = new RequestParams();
				requestParams.put("id", loginBean.getUid());
				requestParams.put("oldpassword", oldPassword);
				requestParams.put("password", newPassword);

				HttpRequestService httpService = new HttpRequestDAO(
						UpdatePassWordActivity.this, "修改密码中",
						HttpApi.UPDATE_PASSWORD);
				httpService.sendHttpRequest(requestParams, true, null,
						new ResponseCallback() {
							@Override
							public <T> void onSuccess(int ResponseCode,
									T result, String results) {
								// A null or empty body shows nothing. A body that is not JSON, or
								// that lacks a boolean "successed" key, lands in the catch and
								// only prints the stack trace.
								if (results != null && !"".equals(results)) {
									try {
										JSONObject jsnobj = new JSONObject(
												results);
										boolean state = jsnobj
												.getBoolean("successed");
										Toast.makeText(
												UpdatePassWordActivity.this,
												state ? "修改成功" : "修改失败",
												Toast.LENGTH_SHORT).show();
										// After a refusal the screen and its entries stay as they
										// were.
										if (state) {
											finish();
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}

							@Override
							public void onFailure(int ResponseCode,
									Header[] headers, byte[] responseBody,
									String errorMessage) {
								// Request errors show errorMessage exactly as the request layer
								// supplies it.
								Toast.makeText(UpdatePassWordActivity.this,
										errorMessage, Toast.LENGTH_SHORT)
										.show();
							}
						}, true);
			}
		});
	}

}

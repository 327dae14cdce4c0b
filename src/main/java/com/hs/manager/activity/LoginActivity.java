/*
 * Drives the login screen: it prefetches the understand list, asks a version service whether the
 * app is authorized, and only then wires the buttons to one shared click listener. Requests run
 * through Retrofit observables, with the network work on an IO thread and results on the main
 * thread, and also through an older HttpRequestDAO callback path. The callbacks share state held
 * in fields: appState gates the buttons and the login, underData caches the fetched list, and
 * customprogressDialog holds whichever progress dialog is showing. A successful login stores the
 * returned bean and user name in shared preferences and moves to the home screen.
 */
package com.hs.manager.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.dialog.djf.CustomProgressDialog;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.bean.UnderstandBean;
import com.hs.manager.bean.VersionControllerBean;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.Tools;
import com.hs.pyx.AppHandler;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActivity {

	@Bind(R.id.imgLogin)
	ImageView imgLogin;
	@Bind(R.id.et_Login_msg)
	EditText etLoginMsg;
	@Bind(R.id.iv_login_understand)
	ImageView ivLoginUnderstand;
	@Bind(R.id.iv_login_add)
	ImageView ivLoginAdd;
	@Bind(R.id.imgUserLogin)
	ImageView imgUserLogin;
	@Bind(R.id.layoutInput)
	FrameLayout layoutInput;
	@Bind(R.id.layoutButton)
	RelativeLayout layoutButton;
	@Bind(R.id.imgChange)
	ImageView imgChange;
	@Bind(R.id.et_login_psw)
	EditText etLoginPsw;
	private Context context;
	/**
	 * Null until an understand request parses successfully; the understand icon uses it to decide
	 * between opening the list at once and fetching it first.
	 */
	private List<UnderstandBean> underData = null;
	/**
	 * Authorization state from the version response: 0 until onNext runs and -1 after a failed
	 * request. Only the value 1 enables the buttons and the login call.
	 */
	private int appState;
	/**
	 * Shared by the authorization and login requests. Each one dismisses and nulls it when it
	 * finishes, and a new request's onStart replaces it.
	 */
	private CustomProgressDialog customprogressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before ButterKnife.bind, and binding must come before init,
		// because init writes to etLoginMsg and hands the bound views to the click listener.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		init();

	}


	@Override
	public void init() {
		// 了解动态
		super.init();
		// Mode 1 only caches the list in underData and does not open any screen.
		understand(1);

		RestAdapter restadapter = new RestAdapter.Builder()
				.setEndpoint(HttpApi.VERSION_HOST)
				.setLogLevel(RestAdapter.LogLevel.FULL).setErrorHandler(new ErrorHandler() {
					@Override
					public Throwable handleError(RetrofitError cause) {
						Toast.makeText(LoginActivity.this, cause.getMessage()+"授权失败", Toast.LENGTH_LONG).show();
						return null;
					}
				}).build();
		VersionControllerService service = restadapter
				.create(VersionControllerService.class);
		// Requests the version record with query p=hs_manager. The network call runs on an IO
		// thread and every callback below runs on the main thread.
		service.getVersionController("hs_manager")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<VersionControllerBean>() {

					// By the Rx contract this runs only after a successful stream, never after
					// onError, so after a failed request no listener is attached and all five
					// views stay inert. With appState 1 the listeners are attached; any other
					// value, e.g. 0 when onNext delivered nothing, only shows the failure toast.
					@Override
					public void onCompleted() {
						// 结束
						customprogressDialog.dismiss();
						customprogressDialog = null;
						Preconditions.checkNotNull(appState);
						if (appState != 1) {
							Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
						}

						Preconditions.checkNotNull(appState);
						if (appState == 1) {
							imgChange.setOnClickListener(onClick);
							imgLogin.setOnClickListener(onClick);
							imgUserLogin.setOnClickListener(onClick);
							ivLoginAdd.setOnClickListener(onClick);
							ivLoginUnderstand
									.setOnClickListener(onClick);
						}
					}

					// Ends the stream without onCompleted, so the buttons stay without listeners,
					// and -1 keeps appState away from the enabling value 1.
					@Override
					public void onError(Throwable throwable) {
						customprogressDialog.dismiss();
						customprogressDialog = null;
						appState = -1;
					}

					// Overwrites appState with the server's value, which onCompleted reads
					// afterwards.
					@Override
					public void onNext(VersionControllerBean version) {
						// 返回数据
						appState = version.getData().getAppState();
					}

					// Subscriber.onStart runs synchronously inside subscribe, on the calling main
					// thread, before the request begins. That is why context is already set when
					// the prefill below reads shared preferences. The dialog cannot be cancelled,
					// so the screen stays blocked until completion or error.
					@SuppressLint("NewApi")
					@Override
					public void onStart() {
						// 请求授权
						super.onStart();
						context = LoginActivity.this;
						customprogressDialog = CustomProgressDialog
								.createDialog(LoginActivity.this);
						customprogressDialog.setMessage("正在请求授权");
						customprogressDialog.setIsCancel(false);
						customprogressDialog.show();
					}
				});

		// Prefills the account field with the name saved by a previous successful login; an empty
		// or missing name clears the field.
		String  userName = SharedPreferencesDAO.getInstance(context).getString(Constants.USER_NAME);
		if(Tools.isNotEmpty(userName)){
			etLoginMsg.setText(userName);
			
		}else{
			etLoginMsg.setText("");
			
		}
	}

	/**
	 * One listener serves imgChange, imgLogin, imgUserLogin, ivLoginAdd and ivLoginUnderstand,
	 * dispatching on the clicked view's ID. It is attached only when authorization returns 1.
	 */
	View.OnClickListener onClick = new View.OnClickListener() {

		@SuppressLint("NewApi")
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			// If init's prefetch already filled underData, the list screen opens directly;
			// otherwise understand(2) fetches the list again and opens the screen when the
			// response arrives. The cast to ArrayList holds because Gson builds an ArrayList for a
			// List target.
			case R.id.iv_login_understand:
				// 了解图标
				if (underData != null) {
					Bundle bun = new Bundle();
					bun.putSerializable("understandIcon",
							(ArrayList<UnderstandBean>) underData);
					skipActivity(context, UnderSandIconActivity.class, bun);
				} else {
					understand(2);
				}
				break;
			case R.id.iv_login_add:
				// 加图标
				skipActivity(context, RegisterActivity.class);
				break;
			// TranslateAnimation takes deltas (fromX, toX, fromY, toY). The input panel therefore
			// slides once, over 600 ms, from an offset equal to imgLogin's position to one equal
			// to ivLoginUnderstand's position, and then the panel and the switch-back image are
			// shown.
			case R.id.imgLogin:
				// 登录动画效果
				TranslateAnimation animationLogin = new TranslateAnimation(imgLogin.getX(), ivLoginUnderstand.getX(), imgLogin.getY(), ivLoginUnderstand.getY());
				animationLogin.setDuration(600); // 设置动画时间
				animationLogin.setRepeatCount(0); // 设置反复次数
				layoutInput.startAnimation(animationLogin);
				layoutInput.setVisibility(View.VISIBLE);
				imgChange.setVisibility(View.VISIBLE);
				break;
			case R.id.imgUserLogin:
				// 用户登录
				final String userName = etLoginMsg.getText().toString().trim();
				final String strPsw = etLoginPsw.getText().toString().trim();
				if (userName == null || "".equals(userName)) {
					Toast.makeText(context, "请输入账户信息！！", Toast.LENGTH_LONG)
							.show();
				} else if (strPsw == null || "".equals(strPsw)) {
					Toast.makeText(context, "请输入密码！！", Toast.LENGTH_LONG)
							.show();
				} else {
					// Login is sent only while appState is 1; any other state shows the
					// authorization failure toast instead.
					if(appState != 1){
						//判断授权
						Toast.makeText(context,"授权失败，不能进行操作",Toast.LENGTH_LONG).show();
					}else{
						// no request logging: the form body carries the password
						RestAdapter restAdapter = new RestAdapter.Builder()
								.setEndpoint(HttpApi.HOST)
								.setLogLevel(RestAdapter.LogLevel.NONE)
								.build();
						VersionControllerService versionControllerService = restAdapter
								.create(VersionControllerService.class);
						// Posts user, password and mtid as a form body to HttpApi.HOST. This
						// adapter sets no error handler, so failures arrive in onError below.
						versionControllerService.userLogin(userName, strPsw, Constants.MT_ID)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new Subscriber<LoginMsgBean>() {
									// The null check matters because a successful onNext has
									// already dismissed and cleared the dialog before completion
									// arrives.
									@Override
									public void onCompleted() {
										if (customprogressDialog != null) {
											customprogressDialog.dismiss();
											customprogressDialog = null;
										}
									}

									// A failure only closes the dialog; no message is shown.
									@Override
									public void onError(Throwable e) {
										if (customprogressDialog != null) {
											customprogressDialog.dismiss();
											customprogressDialog = null;
										}
									}

									// Only a true status acts: it closes the dialog, saves the
									// whole bean under OUTSIDEPERSONID, the trimmed user name and
									// an empty user image, then opens HomeActivity. A false status
									// shows nothing, and onCompleted closes the dialog later.
									@Override
									public void onNext(LoginMsgBean lb) {

										if (lb.getStatus()) {
											if (customprogressDialog != null) {
												customprogressDialog.dismiss();
												customprogressDialog = null;
											}
											SharedPreferencesDAO.getInstance(context).putObject(Constants.OUTSIDEPERSONID, lb);
											SharedPreferencesDAO.getInstance(context).putString(Constants.USER_NAME, userName);
											SharedPreferencesDAO.getInstance(context).putString(Constants.USER_IMG, "");
											skipActivity(LoginActivity.this,HomeActivity.class);

										}
									}

									// Runs synchronously in subscribe on the main thread, so the
									// non-cancellable dialog is visible before the request is
									// sent.
									@Override
									public void onStart() {
										super.onStart();
										customprogressDialog = CustomProgressDialog.createDialog(LoginActivity.this);
										customprogressDialog.setMessage("正在登录");
										customprogressDialog.setIsCancel(false);
										customprogressDialog.show();
									}
								});
					}

				}
				break;

			// The reverse of the imgLogin case: the panel slides from the understand icon's offset
			// back to the login image's offset. Then the input panel and imgChange are hidden and
			// the button layout is shown.
			case R.id.imgChange:
				// 更换界面
				TranslateAnimation animation = new TranslateAnimation( ivLoginUnderstand.getX(),imgLogin.getX(), ivLoginUnderstand.getY(),imgLogin.getY());

				animation.setDuration(600); // 设置动画时间
				animation.setRepeatCount(0); // 设置反复次数
				layoutInput.startAnimation(animation);
				layoutInput.setVisibility(View.GONE);
				layoutButton.setVisibility(View.VISIBLE);
				imgChange.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};


	/**
	 * 登录接口
	 *
	 * @param userName
	 * @param psw
	 */

	public void login(final String userName, String psw) {

		// Sends the same three form fields as the Retrofit userLogin call, but through
		// HttpRequestDAO with the LOADING setting and the LOGIN address.
		RequestParams rp = new RequestParams();

		rp.put("user", userName);
		rp.put("password", psw);// password: 密码
		rp.put("mtid", Constants.MT_ID);

		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING,
				HttpApi.LOGIN);
		dao.sendHttpRequest(rp, true, LoginMsgBean.class,
				new ResponseCallback() {

					@Override
					public <T> void onSuccess(int responseCode, final T result,
							final String results) {
						// The cast holds because LoginMsgBean.class was passed as the result type.
						// The bean and user name are saved before the status is checked, so they
						// are stored even when the login is refused.
						LoginMsgBean lb = (LoginMsgBean) result;
						SharedPreferencesDAO.getInstance(context).putObject(
								Constants.OUTSIDEPERSONID, lb);
						SharedPreferencesDAO.getInstance(context).putString(Constants.USER_NAME, userName);
						SharedPreferencesDAO.getInstance(context).putString(Constants.USER_IMG, "");
						if (lb.getStatus()) {// 登录成功
							skipActivity(LoginActivity.this, HomeActivity.class); // 跳转主页面
						} else if (!lb.getStatus()) {
							// On refusal the raw response text is parsed again to show its reason
							// field; text without that field, or text that is not JSON, only
							// prints a stack trace.
							try {
								JSONObject jsonObj = new JSONObject(
										results);
								Toast.makeText(LoginActivity.this,
										jsonObj.getString("reason"),
										Toast.LENGTH_LONG).show();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(int responseCode, Header[] headers,
							byte[] responseBody, String errorMessage) {
					}
				}, true);

	}

	/**
	 * 了解信息
	 */
	
	public void understand(final int mode) {

		// Asks for the understand list with the app's mtid and iostype 2. Passing null as the
		// result class leaves parsing to the callback, which reads the raw text in results.
		RequestParams rp = new RequestParams();
		rp.put("mtid", Constants.MT_ID);
		rp.put("iostype", "2");
		HttpRequestService dao = new HttpRequestDAO(this,
				Constants.LOADING, HttpApi.UNDERSTAND);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int responseCode, T result,
					String results) {
				Log.i("了解", results.trim());
				try {
					// Both branches parse the raw JSON into a list of UnderstandBean. Mode 1 only
					// caches it; any other mode also opens UnderSandIconActivity with it, as the
					// understand icon's click requires.
					if(mode == 1){
						Gson gson = new Gson();
						Type listType = new TypeToken<List<UnderstandBean>>() {
						}.getType();
						underData = gson.fromJson(
								results, listType);
						
					}else{
						Gson gson = new Gson();
						Type listType = new TypeToken<List<UnderstandBean>>() {
						}.getType();
						underData = gson.fromJson(
								results, listType);
						 Bundle bun=new Bundle(); bun.putSerializable("understandIcon",
						 (ArrayList<UnderstandBean>) underData); skipActivity(context,
						 UnderSandIconActivity.class, bun);
					}

				} catch (Exception e) {
					
					// A parse failure leaves underData as it was, so a later click on the
					// understand icon with nothing cached requests the list again.
					e.printStackTrace();
				}
			}

			// Network failures are ignored: underData is unchanged and no screen opens.
			@Override
			public void onFailure(int responseCode, Header[] headers,
					byte[] responseBody, String errorMessage) {

			}
		}, true);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		// The base context is attached first and then handed to AppHandler.
		AppHandler.attach(newBase);

	}

	@Override
	public void onBackPressed() {
		// super is not called, so what happens on back rests entirely with AppHandler.
		AppHandler.handleBackPressed(this, 2);
	}

	/**
	 * Each RestAdapter is built with its own endpoint, so getVersionController is called against
	 * VERSION_HOST and userLogin against HOST, even though both are declared in this interface.
	 */
	interface VersionControllerService {
		@GET("/SC/app_version/getHfManagerVersionInfo.html")
		Observable<VersionControllerBean> getVersionController(
				@Query("p") String version);
	
			@FormUrlEncoded
			@POST("/app/user/login.php")
			Observable<LoginMsgBean> userLogin(@Field("user") String user,
													  @Field("password") String psw,
													  @Field("mtid") String mtid);
		}
}

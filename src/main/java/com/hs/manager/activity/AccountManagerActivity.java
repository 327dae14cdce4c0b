/*
 * Shows and edits the logged-in account's profile, kept as a LoginMsgBean in SharedPreferencesDAO
 * under Constants.OUTSIDEPERSONID. logic fills the rows from that bean, or sends the user to
 * LoginActivity when none is stored, and optionMessage fetches the choice lists for service area
 * and total price into addUsrMsg. Tapping a row opens an editor with startActivityForResult;
 * onActivityResult writes the returned value to the bean, saves it and updates the row, while
 * avatar uploads arrive through EventBus and run on MyThread. The header's left button sends every
 * field to the server with updateCustomer, which closes the screen once the server reports
 * success.
 */
package com.hs.manager.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.framework.image.djf.ImageFactory;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.AddUsrMsgBean;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.bean.MyEvent;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.Tools;
import com.hs.manager.view.UploadPhotoPopupWindow;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帐户信息管理类
 */
public class AccountManagerActivity extends BaseActivity implements OnClickListener {
	@Bind(R.id.header_left) ImageView headerLeft;
	@Bind(R.id.tvExitLogin) TextView tvExitLogin;// 退出登陆

	@Bind(R.id.tv_service_total) TextView tvServiceTotal;// 服务总价

	@Bind(R.id.log_phone) RelativeLayout logPhone;
	@Bind(R.id.iv_personal_icon) ImageView ivPersonalIcon;
	@Bind(R.id.log_email) RelativeLayout logEmail;
	@Bind(R.id.tv_identity) TextView tvIdentity;
	@Bind(R.id.tv_channal) TextView tvChannal;
	@Bind(R.id.rl_pre_address) RelativeLayout rlPreAddress;
	@Bind(R.id.tv_email) TextView tvEmail;
	@Bind(R.id.tv_select_address) TextView tvSelectAddress;
	@Bind(R.id.log_name) RelativeLayout logName;
	@Bind(R.id.tv_name_account) TextView tvNameAccount;
	@Bind(R.id.log_service_all_price) RelativeLayout logServiceAllPrice;
	@Bind(R.id.rl_service_password) RelativeLayout rlServicePassword;
	@Bind(R.id.log_channal) RelativeLayout logChannal;
	@Bind(R.id.tv_service_area) TextView tvServiceArea;
	@Bind(R.id.log_service_area) RelativeLayout logServiceArea;
	@Bind(R.id.tv_phone) TextView tvPhone;
	@Bind(R.id.tv_name) TextView tvName;
	@Bind(R.id.log_identity) RelativeLayout logIdentity;

	// 手机号
	public static final int PHONE_NUMBER_STATE = 1000;
	/**
	 * Intent extra key used in both directions with PhoneActivity: it carries the current value
	 * out and the edited value back, for the phone and the identity number alike.
	 */
	public static final String PHONE_NUMBER = "phoneNumber";
	/**
	 * Request code for identity edits; like PHONE_NUMBER_STATE, it routes the PhoneActivity result
	 * in onActivityResult.
	 */
	public static final int IDENTITY_NUMBER_STATE = 1001;
	public static final String IDENTITY_NUMBER = "identityNumber";

	/**
	 * Extra key that tells PhoneActivity which field it is editing; its value is PHONE_NUMBER or
	 * IDENTITY_NUMBER.
	 */
	public static final String ACCOUNT_NUMBER = "accointNumber";

	/**
	 * source and command hold the last MyEvent. strPath is set only after a successful avatar
	 * upload, and when it is non-empty updateCustomer announces the new image before closing.
	 * strChannel keeps the last channel picked in WwTypeMsgActivity.
	 */
	private String source = "", command = "", strChannel = "", strPath = "";

	/**
	 * Option lists from optionMessage. This stays null until that request succeeds, and while it
	 * is null the service area and total price rows ignore taps.
	 */
	private AddUsrMsgBean addUsrMsg = null;
	/**
	 * The stored account loaded in logic. Every edit changes this object and saves it again, and
	 * updateCustomer reads the uid and the channel fields from it.
	 */
	private LoginMsgBean loginMsgBean = null;

	/**
	 * Photo-source popup, created anew on each avatar tap; the two photo cases in onClick dismiss
	 * it.
	 */
	private UploadPhotoPopupWindow menuWindow = null;

	/**
	 * Subscribes to EventBus before the view is bound and before the option request starts;
	 * BaseActivity unregisters it when the screen is destroyed.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_manager);
		EventBus.getDefault().register(this);
		// Must follow setContentView, so that the bound ids exist in the layout.
		ButterKnife.bind(this);
		// The option request is only started here; its answer arrives later through the callback,
		// so taps can come in before addUsrMsg is set.
		optionMessage("1");
		// 初始化
		init();
	}

	/**
	 * 初始化事件监听器
	 */
	@Override public void initClick() {
		super.initClick();
		// Every clickable row and the avatar share this activity as listener, and onClick tells
		// them apart by view id.
		headerLeft.setOnClickListener(this);
		tvExitLogin.setOnClickListener(this);
		logPhone.setOnClickListener(this);
		logChannal.setOnClickListener(this);
		logServiceArea.setOnClickListener(this);
		logServiceAllPrice.setOnClickListener(this);
		logEmail.setOnClickListener(this);
		logName.setOnClickListener(this);
		logIdentity.setOnClickListener(this);
		rlPreAddress.setOnClickListener(this);
		rlServicePassword.setOnClickListener(this);
		ivPersonalIcon.setOnClickListener(this);
	}

	@Override public void logic() {
		super.logic();
		loginMsgBean = (LoginMsgBean) SharedPreferencesDAO.getInstance(AccountManagerActivity.this).getObject(Constants.OUTSIDEPERSONID);
		// With no stored account the user goes to login and this screen finishes; otherwise each
		// row shows the matching bean field.
		if (loginMsgBean == null) {
			skipActivity(AccountManagerActivity.this, LoginActivity.class);
			finish();
		} else {
			tvNameAccount.setText(loginMsgBean.getUser());
			tvPhone.setText(loginMsgBean.getMobile());
			tvChannal.setText(loginMsgBean.getWwlx());
			tvServiceArea.setText(loginMsgBean.getServerQuyu());
			tvServiceTotal.setText(loginMsgBean.getServerPrice());
			tvEmail.setText(loginMsgBean.getEmail());
			tvName.setText(loginMsgBean.getName());
			tvIdentity.setText(loginMsgBean.getIdentity());
			tvSelectAddress.setText(loginMsgBean.getAddress());
			String imgPic = SharedPreferencesDAO.getInstance(AccountManagerActivity.this).getString(Constants.USER_IMG);
			// Avatar precedence: a local file path saved after an upload, then the bean's picture
			// URL, then the default drawable.
			if (Tools.isNotEmpty(imgPic)) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// inSampleSize 2 decodes at half width and half height, a quarter of the pixels: a
				// 2000×1500 file becomes 1000×750.
				options.inSampleSize = 2;
				Bitmap bitmap = BitmapFactory.decodeFile(imgPic, options);
				ivPersonalIcon.setImageBitmap(bitmap);
			} else if (Tools.isNotEmpty(loginMsgBean.getPic())) {
				ImageFactory.displayImg(ivPersonalIcon, loginMsgBean.getPic(), null);
			} else {
				ivPersonalIcon.setImageResource(R.drawable.heade_msg);
			}
		}
	}

	/**
	 * Dispatches by view id. The editing cases pass the row's current text and open an editor with
	 * a request code, which onActivityResult uses to route the answer back.
	 */
	@Override public void onClick(View view) {
		String strCustomer;
		Bundle bundle;
		Intent intent;
		switch (view.getId()) {
			case R.id.header_left:
				// The back button does not simply close: it submits all fields, and the screen
				// closes only if the server reports success.
				updateCustomer();
				break;
			case R.id.tvExitLogin:// 退出登陆按钮
				// Clearing the stored bean means logic, on a later start, finds none and goes to
				// login.
				SharedPreferencesDAO.getInstance(AccountManagerActivity.this).putObject(Constants.OUTSIDEPERSONID, null);
				skipActivity(AccountManagerActivity.this, LoginActivity.class);
				finish();
				break;
			case R.id.iv_personal_icon:
				menuWindow = new UploadPhotoPopupWindow(AccountManagerActivity.this, this);
				// The popup gets this activity as its listener, so its photo buttons reach the
				// tv_take_pic and tv_from_phone cases below.
				menuWindow.showAtLocation((View) this.findViewById(R.id.acc_msg), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
				break;
			case R.id.log_phone:// 第一联系电话
				String phone = tvPhone.getText().toString().trim();
				// An empty phone opens nothing; the identity row, by contrast, opens PhoneActivity
				// even when empty.
				if (!Strings.isNullOrEmpty(phone)) {
					Intent phoneIntent = new Intent();
					phoneIntent.setClass(AccountManagerActivity.this, PhoneActivity.class);
					phoneIntent.putExtra(PHONE_NUMBER, phone);
					phoneIntent.putExtra(ACCOUNT_NUMBER, PHONE_NUMBER);
					startActivityForResult(phoneIntent, PHONE_NUMBER_STATE);
				}
				break;

			case R.id.log_channal:// 所属渠道
				strCustomer = tvChannal.getText().toString().trim();
				bundle = new Bundle();
				bundle.putString("strCustomer", strCustomer);
				bundle.putString("strName", "所属渠道");
				// userMsg carries the same number as the request code, here 10001; the other
				// editors follow the same pairing.
				bundle.putInt("userMsg", 10001);
				intent = new Intent(AccountManagerActivity.this, WwTypeMsgActivity.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 10001);
				break;
			case R.id.log_service_area:
				// 在职服务区域
				if (!isNull(addUsrMsg)) {
					strCustomer = tvServiceArea.getText().toString().trim();
					// Cast to ArrayList because Bundle.putStringArrayList only takes that type.
					ArrayList<String> loginCustomerList = (ArrayList<String>) addUsrMsg.getQuyu();
					bundle = new Bundle();
					bundle.putStringArrayList("CustomerList", loginCustomerList);
					bundle.putString("strCustomer", strCustomer);
					bundle.putString("strName", "在职服务区域");
					bundle.putInt("userMsg", 50001);
					intent = new Intent(AccountManagerActivity.this, UserMessageActivity.class);
					intent.putExtras(bundle);
					startActivityForResult(intent, 50001);
				}
				break;
			case R.id.log_service_all_price:
				// 服务楼盘总价
				if (!isNull(addUsrMsg)) {
					strCustomer = tvServiceTotal.getText().toString().trim();
					ArrayList<String> loginTotalList = (ArrayList<String>) addUsrMsg.getBudget();
					bundle = new Bundle();
					bundle.putStringArrayList("CustomerList", loginTotalList);
					bundle.putString("strCustomer", strCustomer);
					bundle.putString("strName", "服务楼盘总价");
					bundle.putInt("userMsg", 50002);
					intent = new Intent(AccountManagerActivity.this, UserMessageActivity.class);
					intent.putExtras(bundle);
					startActivityForResult(intent, 50002);
				}
				break;
			case R.id.log_email:
				// 邮箱
				strCustomer = tvEmail.getText().toString().trim();
				intent = new Intent(AccountManagerActivity.this, InputCustomerMsgActivity.class);
				bundle = new Bundle();
				// addressHouse names the field being edited. Email, name and address all use
				// InputCustomerMsgActivity and differ only by this key, the title and the request
				// code.
				bundle.putString("addressHouse", "email");
				bundle.putString("sinnalMsg", strCustomer);
				bundle.putString("strName", "邮箱");
				bundle.putInt("userMsg", 50003);
				intent.putExtras(bundle);
				startActivityForResult(intent, 50003);
				break;
			case R.id.log_name:
				// 姓名
				strCustomer = tvName.getText().toString().trim();
				intent = new Intent(AccountManagerActivity.this, InputCustomerMsgActivity.class);
				bundle = new Bundle();
				bundle.putString("addressHouse", "name");
				bundle.putString("strName", "姓名");
				bundle.putString("sinnalMsg", strCustomer);
				bundle.putInt("userMsg", 50004);
				intent.putExtras(bundle);
				startActivityForResult(intent, 50004);
				break;

			case R.id.log_identity:// 身份证号
				strCustomer = tvIdentity.getText().toString().trim();
				Intent intentNumber = new Intent();
				intentNumber.setClass(AccountManagerActivity.this, PhoneActivity.class);
				intentNumber.putExtra(PHONE_NUMBER, strCustomer);
				intentNumber.putExtra(ACCOUNT_NUMBER, IDENTITY_NUMBER);
				startActivityForResult(intentNumber, IDENTITY_NUMBER_STATE);
				break;

			case R.id.rl_pre_address:
				// 通讯地址
				strCustomer = tvSelectAddress.getText().toString().trim();
				bundle = new Bundle();
				bundle.putString("addressHouse", "proAddress");
				bundle.putString("strName", "通讯地址");
				bundle.putString("sinnalMsg", strCustomer);
				bundle.putInt("userMsg", 50006);
				intent = new Intent(AccountManagerActivity.this, InputCustomerMsgActivity.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 50006);
				break;
			case R.id.rl_service_password:
				// 修改密码
				skipActivity(AccountManagerActivity.this, UpdatePassWordActivity.class);
				break;
			case R.id.tv_take_pic:
				Bundle takeBundle = new Bundle();
				// takePhoto versus getPhoto is the only difference from the next case.
				takeBundle.putString("strTakePhoto", "takePhoto");
				skipActivity(AccountManagerActivity.this, PhotoGraphActivity.class, takeBundle);
				// menuWindow was set by the avatar tap that showed the popup holding this button.
				menuWindow.dismiss();
				break;
			case R.id.tv_from_phone:
				Bundle pickBundle = new Bundle();
				pickBundle.putString("strTakePhoto", "getPhoto");
				skipActivity(AccountManagerActivity.this, PhotoGraphActivity.class, pickBundle);
				menuWindow.dismiss();
				break;
			default:
				break;
		}

	}

	/**
	 * True only for null; the bean's lists are not checked.
	 */
	public boolean isNull(AddUsrMsgBean addUsrMsg) {
		if (addUsrMsg == null) {
			return true;
		}
		return false;
	}

	/**
	 * 请求用户信息选项数据
	 * 
	 * @param lpid
	 */
	public void optionMessage(String lpid) {
		RequestParams rp = new RequestParams();
		rp.put("lpid", lpid);
		// Posts lpid to HttpApi.CLIENT_OPTION. On failure nothing happens and addUsrMsg keeps its
		// previous value.
		HttpRequestService dao = new HttpRequestDAO(AccountManagerActivity.this, Constants.LOADING, HttpApi.CLIENT_OPTION);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override public <T> void onSuccess(int ResponseCode, T result, String results) {
				Log.i("dddd", results);
				Gson gson = new Gson();
				Type listType = new TypeToken<AddUsrMsgBean>() {
				}.getType();
				// The raw response string is parsed, not the typed result. The getQuyu and
				// getBudget lists of addUsrMsg later feed the area and price pickers.
				addUsrMsg = gson.fromJson(results, listType);
			}

			@Override public void onFailure(int ResponseCode, Header[] arg1, byte[] arg2, String errorMessage) {

			}
		}, true);
	}

	/**
	 * Routes each editor's answer by request code. The value comes back in itemMsg, except for the
	 * two PhoneActivity codes, which reuse PHONE_NUMBER. Each case sets the bean field, saves the
	 * whole bean and shows the value, so the screen and the stored account stay equal. Any
	 * non-null intent is applied; the result code is not consulted.
	 */
	@Override protected void onActivityResult(int request, int result, Intent intent) {
		if (intent != null) {
			switch (request) {
				case PHONE_NUMBER_STATE:
					String phone = intent.getStringExtra(PHONE_NUMBER);
					tvPhone.setText(phone);
					loginMsgBean.setMobile(phone);
					saveMessage(loginMsgBean);
					break;
				case IDENTITY_NUMBER_STATE:
					String identity = intent.getExtras().getString(PHONE_NUMBER);
					loginMsgBean.setIdentity(identity);
					saveMessage(loginMsgBean);
					tvIdentity.setText(identity);
					break;

				case 10001:
					// updateCustomer sends the account's channel and note; a plain channel has no
					// note.
					strChannel = intent.getExtras().getString("itemMsg");
					loginMsgBean.setWwlx(strChannel);
					loginMsgBean.setWwlxsm("");
					saveMessage(loginMsgBean);
					tvChannal.setText(strChannel);
					break;
				case 50001:
					String serverQuyu = intent.getExtras().getString("itemMsg");
					loginMsgBean.setServerQuyu(serverQuyu);
					saveMessage(loginMsgBean);
					tvServiceArea.setText(serverQuyu);
					break;
				case 50002:
					String serverPrice = intent.getExtras().getString("itemMsg");
					loginMsgBean.setServerPrice(serverPrice);
					saveMessage(loginMsgBean);
					tvServiceTotal.setText(serverPrice);
					break;
				case 50003:
					String email = intent.getExtras().getString("itemMsg");
					loginMsgBean.setEmail(email);
					saveMessage(loginMsgBean);
					tvEmail.setText(email);
					break;
				case 50004:
					String name = intent.getExtras().getString("itemMsg");
					loginMsgBean.setName(name);
					saveMessage(loginMsgBean);
					tvName.setText(name);
					break;
				case 50006:
					String address = intent.getExtras().getString("itemMsg");
					loginMsgBean.setAddress(address);
					saveMessage(loginMsgBean);
					tvSelectAddress.setText(address);
					break;
				default:
					break;
			}
		}
	}

	public void saveMessage(LoginMsgBean lb) {
		// Overwrites the whole stored account under the key logic reads, so reopening this screen
		// shows the edited values even if updateCustomer never succeeds.
		SharedPreferencesDAO.getInstance(AccountManagerActivity.this).putObject(Constants.OUTSIDEPERSONID, lb);
	}

	/**
	 * A MyEvent with source "takePhoto" starts an upload of the image path in its command. A
	 * channel that asks for text (其他) comes back with the channel as source and the text as
	 * command; "img" is this screen's own notice of a new avatar.
	 */
	public void onEventMainThread(Object obj) {
		// Any object that is not a MyEvent is ignored.
		if (obj instanceof MyEvent) {
			MyEvent event = (MyEvent) obj;
			source = event.getSource();
			command = event.getCommand();
			if ("takePhoto".equals(source)) {
				// The upload does blocking network I/O, so it runs on its own thread rather than
				// in this main-thread handler.
				MyThread thread = new MyThread(command);
				new Thread(thread).start();
			} else if (!"img".equals(source)) {
				// Any other source is taken as a channel choice. The bean keeps channel and note
				// apart, while the row shows them joined: source A with command B displays as
				// A(B).
				loginMsgBean.setWwlx(source);
				loginMsgBean.setWwlxsm(command);
				saveMessage(loginMsgBean);
				tvChannal.setText(source + "(" + command + ")");
			}
		}
	}

	/**
	 * Uploads the image file at path to HttpApi.UPDATE_PHOTO as multipart part pic, with the
	 * account uid as part id. On a reported success it shows the image and records its path.
	 */
	class MyThread implements Runnable {
		private String path;

		public MyThread(String userImg) {
			this.path = userImg;
		}

		@Override public void run() {
			try {
				HttpClient httpclient = new DefaultHttpClient();
				// Requests use HTTP/1.1.
				httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);

				HttpPost httppost = new HttpPost(HttpApi.UPDATE_PHOTO);

				ContentBody useridBody = new StringBody(loginMsgBean.getUid());

				FileBody fileBody = null;
				File file = new File(path);
				MultipartEntity multipartEntity = new MultipartEntity();

				// The extension is taken from the last dot, including the dot, in lower case, so
				// "/a/b.JPG" gives ".jpg".
				String extension = path.substring(path.lastIndexOf("."), path.length()).toLowerCase();
				// Only these five extensions get a content type. The match is on the lowered
				// extension, so .JPEG and .jpeg both get image/jpeg.
				if (".jpg".equals(extension)) {
					fileBody = new FileBody(file, "image/jpg");
				} else if (".png".equals(extension)) {
					fileBody = new FileBody(file, "image/png");
				} else if (".gif".equals(extension)) {
					fileBody = new FileBody(file, "image/gif");
				} else if (".bmp".equals(extension)) {
					fileBody = new FileBody(file, "image/bmp");
				} else if (".jpeg".equals(extension)) {
					fileBody = new FileBody(file, "image/jpeg");
				}
				multipartEntity.addPart("pic", fileBody);
				multipartEntity.addPart("id", useridBody);

				httppost.setEntity(multipartEntity);
				HttpResponse httpResponse = httpclient.execute(httppost);
				HttpEntity entity = httpResponse.getEntity();
				if (entity != null) {
					// 得到json——str
					String responseText = EntityUtils.toString(entity);
					JSONObject objs;
					try {
						objs = new JSONObject(responseText);
						// getBoolean throws if successed is missing or not a boolean; the inner
						// catch swallows that, leaving the avatar and strPath unchanged.
						Boolean successed = objs.getBoolean("successed");// 判断是否成功
						if (successed) {
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inSampleSize = 2;
							// Decoded here on the worker thread at half size, as in logic, and
							// handed to the main thread only for display.
							final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
							// 控件只能在主线程更新
							runOnUiThread(new Runnable() {
								@Override public void run() {
									ivPersonalIcon.setImageBitmap(bitmap);
								}
							});
							// strPath tells updateCustomer to announce the new image; USER_IMG
							// makes logic show this file next time.
							strPath = path;
							SharedPreferencesDAO.getInstance(AccountManagerActivity.this).putString(Constants.USER_IMG, path);
						}
					} catch (Exception e) {

					}
				}
				// Each run makes its own client, so the entity is consumed and that client's
				// connection manager shut down after each upload.
				if (entity != null) {
					entity.consumeContent();
				}
				httpclient.getConnectionManager().shutdown();
			} catch (Exception e) {
				// Any failure, from a path without a dot (lastIndexOf gives -1 and substring
				// throws) to a network error, ends here and is only logged; nothing reaches the
				// user.
				Log.e(this.getClass().getName(), "upupup==" + e.getMessage());
				e.printStackTrace();
				System.out.println("------------------------" + e.getMessage());
			}
		}
	}

	/**
	 * 提交修改后的用户信息，成功后关闭页面
	 */
	public void updateCustomer() {
		RequestParams rp = new RequestParams();
		rp.put("id", loginMsgBean.getUid());
		// Most values come from the text views, which onActivityResult keeps equal to the bean.
		rp.put("name", tvName.getText().toString().trim());
		rp.put("mobile", tvPhone.getText().toString().trim());
		rp.put("identity", tvIdentity.getText().toString().trim());
		rp.put("email", tvEmail.getText().toString().trim());
		rp.put("address", tvSelectAddress.getText().toString().trim());
		// The account's channel and note, as changed on this screen or kept from the login.
		rp.put("wwlx", loginMsgBean.getWwlx());// 所属渠道
		rp.put("wwlxsm", loginMsgBean.getWwlxsm());
		rp.put("serverQuyu", tvServiceArea.getText().toString().trim());
		rp.put("serverPrice", tvServiceTotal.getText().toString().trim());
		HttpRequestService dao = new HttpRequestDAO(AccountManagerActivity.this, Constants.LOADING, HttpApi.CLIENT_UPDATE_USER);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override public <T> void onSuccess(int ResponseCode, T result, String results) {
				Log.i("dddd", results);
				// An empty or missing response leaves the screen open, as does successed false; a
				// JSON error is only printed.
				if (results != null && !"".equals(results)) {
					JSONObject objs;
					try {
						objs = new JSONObject(results);
						Boolean successed = objs.getBoolean("successed");// 判断是否成功
						if (successed) {
							if (Tools.isNotEmpty(strPath)) {
								// When an avatar was uploaded, other subscribers are told the new
								// path with source "img" before closing. This screen's own
								// handler skips that event.
								EventBus.getDefault().post(new MyEvent("img", strPath));
								finish();
							} else {
								finish();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			// Failures are ignored, so the screen stays open and the header button can be pressed
			// again.
			@Override public void onFailure(int ResponseCode, Header[] arg1, byte[] arg2, String errorMessage) {
			}
		}, true);
	}

}

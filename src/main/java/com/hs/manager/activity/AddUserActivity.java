/*
 * Runs one customer form screen in three modes, chosen by the "userDetail" extra: add a customer,
 * show a customer by client id, or show a customer reached from a notification. The option lists
 * for the pickers are fetched once into addUsrMsg, and every picker row stays inert until that
 * response arrives. Tapping a row opens a picker or input activity carrying the current text, and
 * onActivityResult writes the returned "itemMsg" into the matching TextView by resultCode. In the
 * detail modes, getClientMsg fills the form and stores id, lpid and status, which the update
 * request and the photo upload send back. Submit posts a new customer, and back posts an update. A
 * photo path arriving through EventBus starts a background multipart upload of the form plus the
 * picture.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.framework.image.djf.ImageFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.hs.manager.app.HsApp;
import com.hs.manager.bean.AddUsrMsgBean;
import com.hs.manager.bean.BaoBeiUser;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.bean.MyEvent;
import com.hs.manager.bean.UserDetailBean;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.Tools;
import com.hs.manager.view.UploadPhotoPopupWindow;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加用户，推荐用户,用户详情
 */
public class AddUserActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Set to this in initData; the toasts and skipActivity calls in onClick and addCustomer use
	 * it.
	 */
	private Context context;
	private ImageView headerBack;
	private TextView header_middle;
	private RadioButton user_boy, user_girl;
	private View line;
	private EditText et_user_name;
	private RadioGroup rg_user_nick;
	private TextView tvSubmitUser,tvBaobeiUser,tv_user_phone;
	private ImageView iv_icon_header;
	private RelativeLayout rlApplication, rlThink,rl_user_need,rl_user_area,rl_user_floor,rl_user_sinal,rl_user_allprice,rl_user_live,
	rl_user_work,rl_user_address,rl_user_huji,rl_user_age,rl_user_home,rl_user_daikuan,rl_user_gain,rl_user_homely,rl_user_profession,rl_user_post;
	/**
	 * Read from shared preferences under Constants.OUTSIDEPERSONID; its uid is sent as wwid by
	 * addCustomer, customerUpdate and the upload thread, and is put into the bean built by
	 * getJavaBean.
	 */
	private LoginMsgBean loginMsgBean;
	/** 购房用途 */
	private TextView tv_user_use;
	/** 考虑因素 */
	private TextView tv_user_why;
	/** 房型需求 */
	private TextView tv_user_find;
	/**面积需求*/
	private TextView tv_user_area;
	/**楼层需求*/
	private TextView tv_user_floor;
	/**接受单价*/
	private TextView tv_user_sinal;
	/**预算总价*/
	private TextView tv_user_allprice;
	/**居住区域*/
	private TextView tv_user_area_live;
	/**工作区域*/
	private TextView tv_user_work;
	/**地址*/
	private TextView tv_user_address;
	/**户籍*/
	private TextView tv_user_huji;
	/**年龄*/
	private TextView tv_user_age;
	/**家庭结构*/
	private TextView tv_user_homely;
	/**行业*/
	private TextView tv_user_profession;
	/**职务*/
	private TextView tv_user_post;
	/**置业状况*/
	private TextView tv_user_zhiye;
	/**贷款情况*/
	private TextView tv_user_daikuan;
	/**家庭收入*/
	private TextView tv_user_home_gain;
	/*
	 * 客户选项信息
	 */
	private AddUsrMsgBean addUsrMsg = null;
	/*
	 * 标识
	 */
	private String userMsg,clientId,lpid;
	/**
	 * 当前选中的内容
	 */
	private String selectMsg="";
	/**
	 * id
	 */
	private String strId,status,fx,dffs,yksj;
	/**
	 * Created on each tap of the header image; the take-photo and from-album cases dismiss it,
	 * which assumes the header image was tapped first.
	 */
	private UploadPhotoPopupWindow menuWindow = null; 
	/**
	 * Handler built without a Looper binds to the thread that creates the activity, the main
	 * thread, so the form is filled on the UI thread. requestClientDetail posts a parsed
	 * UserDetailBean here as msg.obj, and any other object type would fail the cast.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			UserDetailBean clBean = (UserDetailBean) msg.obj;
			getClientMsg(clBean);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registering with HsApp puts this screen among those closed by HsApp.finishAll, which
		// addCustomer calls after a successful add.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_user);
		HsApp.insertActivity(this);
		//注册event
		EventBus.getDefault().register(this);
		init();
	}

	@Override
	public void initData() {
		super.initData();
		// Must be set before any toast or navigation in onClick, which passes context instead of
		// this.
		context = this;
		loginMsgBean = (LoginMsgBean) SharedPreferencesDAO.getInstance(context).getObject(Constants.OUTSIDEPERSONID);
		// The option lists are always requested with lpid "1", not with the lpid field loaded from
		// a customer record.
		optionMessage("1");
	}

	@Override
	public void initView() {
		super.initView();
		headerBack = fv(R.id.headerBack);
		header_middle = fv(R.id.header_middle);
		user_boy = fv(R.id.rb_user_boy);
		user_girl = fv(R.id.rb_user_girl);
		line = fv(R.id.line);
		tvSubmitUser = fv(R.id.tv_submit_user);
		tvBaobeiUser = fv(R.id.tv_baobei_user);
		iv_icon_header = fv(R.id.iv_icon_header);
		et_user_name = fv(R.id.et_user_name);
		tv_user_phone = fv(R.id.tv_user_phone);
		rg_user_nick = fv(R.id.rg_user_nick);
		rlApplication = fv(R.id.rl_user_application);
		rlThink = fv(R.id.rl_user_think);
		rl_user_need = fv(R.id.rl_user_need);
		rl_user_area = fv(R.id.rl_user_area);
		rl_user_floor = fv(R.id.rl_user_floor);
		rl_user_sinal = fv(R.id.rl_user_sinal);
		rl_user_allprice = fv(R.id.rl_user_allprice);
		rl_user_live = fv(R.id.rl_user_live);
		rl_user_work = fv(R.id.rl_user_work);
		rl_user_address = fv(R.id.rl_user_address);
		rl_user_huji = fv(R.id.rl_user_huji);
		rl_user_age = fv(R.id.rl_user_age);
		rl_user_homely = fv(R.id.rl_user_homely);
		rl_user_profession = fv(R.id.rl_user_profession);
		rl_user_post = fv(R.id.rl_user_post);
		rl_user_home = fv(R.id.rl_user_home);
		rl_user_daikuan = fv(R.id.rl_user_daikuan);
		rl_user_gain = fv(R.id.rl_user_gain);
		tv_user_use = fv(R.id.tv_user_use);
		tv_user_why = fv(R.id.tv_user_why);
		tv_user_find = fv(R.id.tv_user_find);
		tv_user_area = fv(R.id.tv_user_area);
		tv_user_floor = fv(R.id.tv_user_floor);
		tv_user_sinal = fv(R.id.tv_user_sinal);
		tv_user_allprice = fv(R.id.tv_user_allprice);
		tv_user_area_live = fv(R.id.tv_user_area_live);
		tv_user_work = fv(R.id.tv_user_work);
		tv_user_address = fv(R.id.tv_user_address);
		tv_user_huji = fv(R.id.tv_user_huji);
		tv_user_age = fv(R.id.tv_user_age);
		tv_user_homely = fv(R.id.tv_user_homely);
		tv_user_profession = fv(R.id.tv_user_profession);
		tv_user_post = fv(R.id.tv_user_post);
		tv_user_zhiye = fv(R.id.tv_user_zhiye);
		tv_user_daikuan = fv(R.id.tv_user_daikuan);
		tv_user_home_gain = fv(R.id.tv_user_home_gain);
		// Assumes the launching intent carries extras; with none, getExtras returns null and
		// reading "mobile" throws.
		Bundle bundle = getIntent().getExtras();
		String mobile = bundle.getString("mobile");
		// The phone number always comes from the caller, even in detail modes; getClientMsg
		// overwrites it once the record loads.
		tv_user_phone.setText(mobile);
		userMsg = bundle.getString("userDetail");
		// "userDetail" loads the record by client id and fills the form from the response callback
		// directly. Any mode string not matched below leaves the default title and the submit
		// button visible.
		if("userDetail".equals(userMsg)){
			header_middle.setText("客户详情");
			// Detail modes hide the submit button and its divider, so changes there are saved only
			// through the back button (customerUpdate) or carried forward by 报备.
			tvSubmitUser.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			clientId = bundle.getString("ClientId");
			clientDetail(clientId);
		}else if("notifition".equals(userMsg)){
			header_middle.setText("客户详情");
			tvSubmitUser.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			clientId = bundle.getString("ClientId");
			requestClientDetail(clientId);
		}else if("addCustomerInfor".equals(userMsg)){
			header_middle.setText("添加客户");
		}
	}

	@Override
	public void initClick() {
		super.initClick();
		// All rows share this listener; onClick tells them apart by view id, so a new row needs
		// both a registration here and a case there.
		headerBack.setOnClickListener(this);
		rlApplication.setOnClickListener(this);
		rlThink.setOnClickListener(this);
		rl_user_need.setOnClickListener(this);
		rl_user_area.setOnClickListener(this);
		rl_user_floor.setOnClickListener(this);
		rl_user_sinal.setOnClickListener(this);
		rl_user_allprice.setOnClickListener(this);
		rl_user_live.setOnClickListener(this);
		rl_user_work.setOnClickListener(this);
		rl_user_address.setOnClickListener(this);
		rl_user_huji.setOnClickListener(this);
		rl_user_age.setOnClickListener(this);
		rl_user_homely.setOnClickListener(this);
		rl_user_profession.setOnClickListener(this);
		rl_user_post.setOnClickListener(this);
		rl_user_home.setOnClickListener(this);
		rl_user_daikuan.setOnClickListener(this);
		rl_user_gain.setOnClickListener(this);
		iv_icon_header.setOnClickListener(this);
		tvSubmitUser.setOnClickListener(this);
		tvBaobeiUser.setOnClickListener(this);
	}

	@Override
	public void logic() {
		super.logic();
		// The listener does nothing; gender is read from user_boy.isChecked() when a request or
		// bean is built, so anything not "boy" counts as "女".
		rg_user_nick.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

			}
		});
	}
	/**
	 * 根据通知获取客户详情
	 */
	public void requestClientDetail(String notificationId) {
		RequestParams rp = new RequestParams();
		rp.put("tzid", notificationId);
		rp.put("zt", "2");
		rp.put("bs", Constants.OUT_PERSONAL);
		HttpRequestService http = new HttpRequestDAO(getActivity(), "正在加载",
				HttpApi.CLIENT_TIFITION_DETAIL);
		http.sendHttpRequest(rp, true, null, new ResponseCallback() {

			@Override
			public <T> void onSuccess(int ResponseCode, T result,
					String results) {
				Log.i("ddddddddddd", results);
				Gson gson = new Gson();
				Type listType = new TypeToken<UserDetailBean>() {
				}.getType();
				// Gson returns null for an empty body, which the check below skips; malformed JSON
				// throws from inside the callback, because nothing here catches it.
				UserDetailBean allData = gson.fromJson(results, listType);
				if (allData != null) {
					Message msg = new Message();
					msg.obj = allData;
					handler.sendMessage(msg);
				}

			}

			@Override
			public void onFailure(int ResponseCode, Header[] headers,
					byte[] responseBody, String errorMessage) {

			}
		}, true);
	}
	@Override
	public void onClick(View view) {
		// The layout view ids select the action; the tv_take_pic and tv_from_phone ids belong to
		// the popup, which was given this activity as its click listener.
		switch (view.getId()) {
		case R.id.tv_submit_user:
			String strName = et_user_name.getText().toString().trim();
			// trim() never returns null, so only the empty check matters; a name made only of
			// spaces is rejected.
			if(strName!=null && !"".equals(strName)){
				addCustomer();
			}else{
				Toast.makeText(context, "姓名不能为空！", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.tv_baobei_user:
			String name = et_user_name.getText().toString().trim();
			// Reporting needs the option lists loaded, because addUsrMsg is passed on; before they
			// arrive, the tap does nothing and shows no message.
			if(!isNull(addUsrMsg)){
				if(name!=null && !"".equals(name)){
					Bundle bBun = new Bundle();
					// The current form is sent as a BaoBeiUser built by getJavaBean, together with
					// the option lists, for the next screen to use.
					bBun.putSerializable("bBeiUser", getJavaBean());
					bBun.putSerializable("addUsrMsg", addUsrMsg);
					skipActivity(context, BbCustomerActivity.class, bBun);
				}else{
					Toast.makeText(context, "姓名不能为空！", Toast.LENGTH_LONG).show();
				}
			}
			break;
		case R.id.headerBack:
			// In detail modes back triggers customerUpdate, which finishes the screen only when
			// the server reports success. In add mode this case does nothing.
			if(!"addCustomerInfor".equals(userMsg)){
				customerUpdate();
			}
			break;
		case R.id.rl_user_application:
			// Each picker row follows the same pattern: the shown text goes as strCustomer so the
			// picker can mark it, the list goes as CustomerList, and the int under userMsg is the
			// resultCode case in onActivityResult that receives the choice. Request code 0 here
			// does not matter, because results are matched by resultCode.
			selectMsg = tv_user_use.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> purlist = (ArrayList<String>) addUsrMsg.getPurpose();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", purlist);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "购房用途");
				bundle.putInt("userMsg", 10001);
				skipMsg(bundle,0);
			}
			break;
		case R.id.rl_user_think:
			// Consideration factors and room type go to UserMessageActivity instead of
			// CustomerMessageActivity, using result codes 20001 and 20002.
			selectMsg = tv_user_why.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> morelist = (ArrayList<String>) addUsrMsg.getKlys();
				Bundle mbundle = new Bundle();
				mbundle.putStringArrayList("CustomerList", morelist);
				mbundle.putString("strCustomer", selectMsg);
				mbundle.putString("strName", "考虑因素");
				mbundle.putInt("userMsg", 20001);
				skipMsgUser(mbundle,0);
			}
			break;
		case R.id.rl_user_need:
			selectMsg = tv_user_find.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> fMorelist = (ArrayList<String>) addUsrMsg.getFx();
				Bundle fbundle = new Bundle();
				fbundle.putStringArrayList("CustomerList", fMorelist);
				fbundle.putString("strCustomer", selectMsg);
				fbundle.putString("strName", "房型需求");
				fbundle.putInt("userMsg", 20002);
				skipMsgUser(fbundle,0);
			}
			break;
		case R.id.rl_user_area:
			selectMsg = tv_user_area.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> arealist = (ArrayList<String>) addUsrMsg.getArea();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", arealist);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "面积需求");
				bundle.putInt("userMsg", 10002);
				skipMsg(bundle,0);
			}
			break;
		case R.id.rl_user_floor:
			selectMsg = tv_user_floor.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> llist = (ArrayList<String>) addUsrMsg.getLcxq();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", llist);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "楼层需求");
				bundle.putInt("userMsg", 10003);
				// From here on the request code equals the userMsg value, for example 10003 for
				// floor; only resultCode is checked on return.
				skipMsg(bundle,10003);
			}
			break;
		case R.id.rl_user_sinal:
			selectMsg = tv_user_sinal.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> danjiaList = (ArrayList<String>) addUsrMsg.getCsdanjia();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", danjiaList);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "接受单价");
				bundle.putInt("userMsg", 10004);
				skipMsg(bundle,10004);
			}
			break;
		case R.id.rl_user_allprice:
			selectMsg = tv_user_allprice.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> budList = (ArrayList<String>) addUsrMsg.getBudget();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", budList);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "总预算");
				bundle.putInt("userMsg", 10005);
				skipMsg(bundle,10005);
			}
			break;
		case R.id.rl_user_live:
			selectMsg = tv_user_area_live.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				// Live area and work area (next case) both offer the same quyu list; only userMsg
				// (10006 vs 10007) decides which TextView gets the answer.
				ArrayList<String> qList = (ArrayList<String>) addUsrMsg.getQuyu();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", qList);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "居住区域");
				bundle.putInt("userMsg", 10006);
				skipMsg(bundle,10006);
			}
			break;
		case R.id.rl_user_work:
			selectMsg = tv_user_work.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> qList = (ArrayList<String>) addUsrMsg.getQuyu();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", qList);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "工作区域");
				bundle.putInt("userMsg", 10007);
				skipMsg(bundle,10007);
			}
			break;
		case R.id.rl_user_address:
				// Address and household registration are free text, so they open
				// InputCustomerMsgActivity without an option list or the current value. They also
				// work before the options load, and selectMsg is left unchanged.
				Bundle addressBundle = new Bundle();
				addressBundle.putString("addressHouse", "address");
				addressBundle.putString("strName", "联系地址");
				addressBundle.putInt("userMsg", 30001);
				skipInputUser(addressBundle,30001);
			break;
		case R.id.rl_user_huji:
				Bundle hujiBundle = new Bundle();
				hujiBundle.putString("addressHouse", "household");
				hujiBundle.putString("strName", "户籍");
				hujiBundle.putInt("userMsg", 30002);
				skipInputUser(hujiBundle,30002);
			break;
		case R.id.rl_user_age:
			selectMsg = tv_user_age.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> aList = (ArrayList<String>) addUsrMsg.getAge();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", aList);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "年龄");
				bundle.putInt("userMsg", 10008);
				skipMsg(bundle,10008);
			}
			break;
		case R.id.rl_user_homely:
			selectMsg = tv_user_homely.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> hList = (ArrayList<String>) addUsrMsg.getHomestruct();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", hList);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "家庭结构");
				bundle.putInt("userMsg", 10009);
				skipMsg(bundle,10009);
			}
			break;
		case R.id.rl_user_profession:
			selectMsg = tv_user_profession.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> pList = (ArrayList<String>) addUsrMsg.getProfession();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", pList);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "行业");
				bundle.putInt("userMsg", 10010);
				skipMsg(bundle,10010);
			}
			break;
		case R.id.rl_user_post:
			selectMsg = tv_user_post.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> positionList = (ArrayList<String>) addUsrMsg.getPosition();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", positionList);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "职务");
				bundle.putInt("userMsg", 10011);
				skipMsg(bundle,10011);
			}
			break;
		case R.id.rl_user_home:
			// The 置业 row shows tv_user_zhiye, whose value is sent as fcsl and filled from the fcsl
			// list.
			selectMsg = tv_user_zhiye.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> fcList = (ArrayList<String>) addUsrMsg.getFcsl();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", fcList);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "置业情况");
				bundle.putInt("userMsg", 10012);
				skipMsg(bundle,10012);
			}
			break;
		case R.id.rl_user_daikuan:
			selectMsg = tv_user_daikuan.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> paList = (ArrayList<String>) addUsrMsg.getPaymethod();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", paList);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "贷款情况");
				bundle.putInt("userMsg", 10013);
				skipMsg(bundle,10013);
			}
			break;
		case R.id.rl_user_gain:
			selectMsg = tv_user_home_gain.getText().toString().trim();
			if(!isNull(addUsrMsg)){
				ArrayList<String> jList = (ArrayList<String>) addUsrMsg.getJtsl();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", jList);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "家庭收入");
				bundle.putInt("userMsg", 10014);
				skipMsg(bundle,10014);
			}
			break;
		case R.id.iv_icon_header:
			// A new popup is made on every tap, and it is shown at the bottom, horizontally
			// centred, over the rl_msg view.
			menuWindow = new UploadPhotoPopupWindow(this, this);
			// 显示窗口
			menuWindow.showAtLocation((View) this
					.findViewById(R.id.rl_msg), Gravity.BOTTOM
					| Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
			break;
		case R.id.tv_take_pic:
			// PhotoGraphActivity is started with the mode "takePhoto" or "getPhoto". The picked
			// path is handled only when a MyEvent with source "takePhoto" reaches
			// onEventMainThread.
			Bundle takeBundle = new Bundle();
			takeBundle.putString("strTakePhoto", "takePhoto");
			skipActivity(this, PhotoGraphActivity.class, takeBundle);
			// menuWindow was set in the iv_icon_header case, the only path to these popup buttons.
			menuWindow.dismiss();
			break;
		case R.id.tv_from_phone:
			Bundle getBundle = new Bundle();
			getBundle.putString("strTakePhoto", "getPhoto");
			skipActivity(this, PhotoGraphActivity.class, getBundle);
			menuWindow.dismiss();
			break;
		default:
			break;
		}
	}

	
	/**
	 * Opens the single-choice option list. requestCode is passed on as the request code, and the
	 * result is matched by resultCode.
	 */
	private void skipMsg(Bundle bundle , int requestCode){
		Intent intent = new Intent(this,CustomerMessageActivity.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, requestCode);
	}
	/**
	 * Opens UserMessageActivity, the picker used for consideration factors (考虑因素) and room types
	 * (房型需求).
	 */
	private void skipMsgUser(Bundle bundle , int requestCode){
		Intent intent = new Intent(this,UserMessageActivity.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, requestCode);
	}
	/**
	 * Opens the free-text input screen; its result returns with resultCode 30001 (address) or
	 * 30002 (household registration).
	 */
	private void skipInputUser(Bundle bundle , int requestCode){
		Intent intent = new Intent(this,InputCustomerMsgActivity.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, requestCode);
	}
	/**
	 * 添加客户
	 */
	public void addCustomer(){
		final BaoBeiUser buser = new BaoBeiUser();
		RequestParams rp = new RequestParams();
		buser.setXm(et_user_name.getText().toString().trim());
		buser.setMobile(tv_user_phone.getText().toString().trim());
		rp.put("xm", et_user_name.getText().toString().trim());
		rp.put("mobile", tv_user_phone.getText().toString().trim());
		// Only two outcomes exist: boy checked gives "男", and every other state, including neither
		// button checked, gives "女".
		if(user_boy.isChecked()){
			rp.put("xb", "男");
			buser.setXb("男");
		}else{
			rp.put("xb", "女");
			buser.setXb("女");
		}
		rp.put("lx", "选购");
		buser.setLx("选购");
		rp.put("purpose", tv_user_use.getText().toString().trim());
		buser.setPurpose(tv_user_use.getText().toString().trim());
		rp.put("klys", tv_user_why.getText().toString().trim());
		buser.setKlys(tv_user_why.getText().toString().trim());
		rp.put("area", tv_user_area.getText().toString().trim());
		buser.setArea(tv_user_area.getText().toString().trim());
		rp.put("fx", tv_user_find.getText().toString().trim());
		buser.setFx(tv_user_find.getText().toString().trim());
		rp.put("lcxq", tv_user_floor.getText().toString().trim());
		buser.setLcxq(tv_user_floor.getText().toString().trim());
		rp.put("csdanjia", tv_user_sinal.getText().toString().trim());
		buser.setCsdanjia(tv_user_sinal.getText().toString().trim());
		rp.put("budget", tv_user_allprice.getText().toString().trim());
		buser.setBudget(tv_user_allprice.getText().toString().trim());
		rp.put("quyu", tv_user_area_live.getText().toString().trim());
		buser.setQuyu(tv_user_area_live.getText().toString().trim());
		rp.put("workquyu", tv_user_work.getText().toString().trim());
		buser.setWorkquyu(tv_user_work.getText().toString().trim());
		rp.put("address", tv_user_address.getText().toString().trim());
		buser.setAddress(tv_user_address.getText().toString().trim());
		rp.put("fj", tv_user_huji.getText().toString().trim());
		buser.setFj(tv_user_huji.getText().toString().trim());
		rp.put("age", tv_user_age.getText().toString().trim());
		buser.setAge(tv_user_age.getText().toString().trim());
		rp.put("homestruct", tv_user_homely.getText().toString().trim());
		buser.setHomestruct(tv_user_homely.getText().toString().trim());
		rp.put("profession", tv_user_profession.getText().toString().trim());
		buser.setProfession(tv_user_profession.getText().toString().trim());
		rp.put("position", tv_user_post.getText().toString().trim());
		buser.setPosition(tv_user_post.getText().toString().trim());
		rp.put("fcsl", tv_user_zhiye.getText().toString().trim());
		buser.setFcsl(tv_user_zhiye.getText().toString().trim());
		rp.put("paymethod", tv_user_daikuan.getText().toString().trim());
		buser.setPaymethod(tv_user_daikuan.getText().toString().trim());
		rp.put("jtsl", tv_user_home_gain.getText().toString().trim());
		buser.setJtsl(tv_user_home_gain.getText().toString().trim());
		rp.put("status", "未报备");
		// MT_ID and the logged-in uid tie the record to the current account. The same two values
		// are sent by update and upload.
		rp.put("mtid", Constants.MT_ID);
		buser.setMtid(Constants.MT_ID);
		rp.put("wwid", loginMsgBean.getUid());
		buser.setWwid(loginMsgBean.getUid());
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING,
				HttpApi.CUSTOMER_ADD);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {

			@Override
			public <T> void onSuccess(int ResponseCode, T result,
					String results) {
				Log.i("dddd", results);
				JSONObject js;
				if (results != null && !"".equals(results)) {
					try {
						js = new JSONObject(results);
						if (js.getBoolean("successed")) {
							Toast.makeText(AddUserActivity.this, "报备成功！",
									Toast.LENGTH_LONG).show();
							Bundle bundle = new Bundle();
							bundle.putString("HousesFragment", "housesFragment");
							// All registered activities close before HomeActivity opens, so back
							// from home does not return to this form.
							HsApp.finishAll();
							skipActivity(context, HomeActivity.class, bundle);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int ResponseCode, Header[] headers,
					byte[] responseBody, String errorMessage) {

			}
		}, true);
	}
	/**
	 * 将数据层层遍历传给后面报备界面
	 */
	private BaoBeiUser getJavaBean() {
		final BaoBeiUser buser = new BaoBeiUser();
		buser.setXm(et_user_name.getText().toString().trim());
		buser.setMobile(tv_user_phone.getText().toString().trim());
		if (user_boy.isChecked()) {
			buser.setXb("男");
		} else {
			buser.setXb("女");
		}
		buser.setLx("选购");
		buser.setPurpose(tv_user_use.getText().toString().trim());
		buser.setKlys(tv_user_why.getText().toString().trim());
		buser.setArea(tv_user_area.getText().toString().trim());
		buser.setFx(tv_user_find.getText().toString().trim());
		buser.setLcxq(tv_user_floor.getText().toString().trim());
		buser.setCsdanjia(tv_user_sinal.getText().toString().trim());
		buser.setBudget(tv_user_allprice.getText().toString().trim());
		buser.setQuyu(tv_user_area_live.getText().toString().trim());
		buser.setWorkquyu(tv_user_work.getText().toString().trim());
		buser.setAddress(tv_user_address.getText().toString().trim());
		buser.setFj(tv_user_huji.getText().toString().trim());
		buser.setAge(tv_user_age.getText().toString().trim());
		buser.setHomestruct(tv_user_homely.getText().toString().trim());
		buser.setProfession(tv_user_profession.getText().toString().trim());
		buser.setPosition(tv_user_post.getText().toString().trim());
		buser.setFcsl(tv_user_zhiye.getText().toString().trim());
		buser.setPaymethod(tv_user_daikuan.getText().toString().trim());
		buser.setJtsl(tv_user_home_gain.getText().toString().trim());
		buser.setMtid(Constants.MT_ID);
		buser.setWwid(loginMsgBean.getUid());
		return buser;
	}

	/**
	 *获取数据 客户类型选项信息列表
	 */
	public void optionMessage(String lpid) {
		RequestParams rp = new RequestParams();
		rp.put("lpid", lpid);
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING, HttpApi.CLIENT_OPTION);
		dao.sendHttpRequest(rp, true , null, new ResponseCallback() {
			
			@Override
			public <T> void onSuccess(int ResponseCode, T result , String results) {
				Log.i("dddd", results);
				Gson gson = new Gson();
				Type listType = new TypeToken<AddUsrMsgBean>() {}.getType();
				// No null check: an empty body makes Gson return null, which keeps the pickers
				// disabled.
				addUsrMsg = gson.fromJson(results, listType);
			}
			@Override
			public void onFailure(int ResponseCode, Header[] headers,byte[] responseBody, String errorMessage) {
			}
		}, true);
	}
	/**
	 * Results are dispatched on resultCode, which must equal the int the row put under userMsg.
	 * For example, choosing a floor returns 10003, which writes tv_user_floor. A null Intent (the
	 * picker closed without a result) is ignored, as is any unknown code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)  
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			Bundle bundle = data.getExtras();
			// Assumes the returned Intent has extras; a null itemMsg clears the target field.
			String itemMsg = bundle.getString("itemMsg");
			switch (resultCode) {
			case 10001:
				tv_user_use.setText(itemMsg);
				break;
			case 20001:
				tv_user_why.setText(itemMsg);
				break;
			case 20002:
				tv_user_find.setText(itemMsg);
				break;
			case 10002:
				tv_user_area.setText(itemMsg);
				break;
			case 10003:
				tv_user_floor.setText(itemMsg);
				break;
			case 10004:
				tv_user_sinal.setText(itemMsg);
				break;
			case 10005:
				tv_user_allprice.setText(itemMsg);
				break;
			case 10006:
				tv_user_area_live.setText(itemMsg);
				break;
			case 10007:
				tv_user_work.setText(itemMsg);
				break;
			case 30001:
				tv_user_address.setText(itemMsg);
				break;
			case 30002:
				tv_user_huji.setText(itemMsg);
				break;
			case 10008:
				tv_user_age.setText(itemMsg);
				break;
			case 10009:
				tv_user_homely.setText(itemMsg);
				break;
			case 10010:
				tv_user_profession.setText(itemMsg);
				break;
			case 10011:
				tv_user_post.setText(itemMsg);
				break;
			case 10012:
				tv_user_zhiye.setText(itemMsg);
				break;
			case 10013:
				tv_user_daikuan.setText(itemMsg);
				break;
			case 10014:
				tv_user_home_gain.setText(itemMsg);
				break;
			}
		}
	}

	/**
	 * True only when the option lists have not been received yet.
	 */
	public boolean isNull(AddUsrMsgBean addUsrMsg){
		if(addUsrMsg == null){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * 客户更新
	 */
	public void customerUpdate(){
		RequestParams rp = new RequestParams();
		rp.put("id", strId);
		rp.put("xm", et_user_name.getText().toString().trim());
		rp.put("mobile", tv_user_phone.getText().toString().trim());
		if(user_boy.isChecked()){
			rp.put("xb", "男");
		}else{
			rp.put("xb", "女");
		}
		rp.put("lx", "选购");
		rp.put("purpose", tv_user_use.getText().toString().trim());
		rp.put("klys", tv_user_why.getText().toString().trim());
		rp.put("area", tv_user_area.getText().toString().trim());
		rp.put("fx", tv_user_find.getText().toString().trim());
		rp.put("lcxq", tv_user_floor.getText().toString().trim());
		rp.put("csdanjia", tv_user_sinal.getText().toString().trim());
		rp.put("budget", tv_user_allprice.getText().toString().trim());
		rp.put("quyu", tv_user_area_live.getText().toString().trim());
		rp.put("workquyu", tv_user_work.getText().toString().trim());
		rp.put("address", tv_user_address.getText().toString().trim());
		rp.put("fj", tv_user_huji.getText().toString().trim());
		rp.put("age", tv_user_age.getText().toString().trim());
		rp.put("homestruct", tv_user_homely.getText().toString().trim());
		rp.put("profession", tv_user_profession.getText().toString().trim());
		rp.put("position", tv_user_post.getText().toString().trim());
		rp.put("fcsl", tv_user_zhiye.getText().toString().trim());
		rp.put("paymethod", tv_user_daikuan.getText().toString().trim());
		rp.put("jtsl", tv_user_home_gain.getText().toString().trim());
		rp.put("lpid", lpid);
		// An update keeps the status the loaded record holds; lx is always "选购".
		rp.put("status", status);
		rp.put("mtid", Constants.MT_ID);
		rp.put("wwid", loginMsgBean.getUid());
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING, HttpApi.CLIENT_UPDATE);
		dao.sendHttpRequest(rp, true , null, new ResponseCallback() {
			
			@Override
			public <T> void onSuccess(int ResponseCode, T result , String results) {
				Log.i("dddd", results);
				JSONObject js;
				if(results != null && !"".equals(results)){
					try {
						js= new JSONObject(results);
						if(js.getBoolean("successed")){
							// finish() comes before the toast, but the toast still shows because
							// it uses the application's window, not this layout.
							finish();
							Toast.makeText(AddUserActivity.this, "更新成功！", Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			@Override
			public void onFailure(int ResponseCode, Header[] headers,byte[] responseBody, String errorMessage) {
			}
		}, true);
	}
	/**
	 * 根据kfid客户详情,管家
	 */
	public void clientDetail(String kfid) {
		RequestParams rp = new RequestParams();
		rp.put("id", kfid);
		rp.put("bs", Constants.OUT_PERSONAL);
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING, HttpApi.CLIENT_MANAGER_DETAIL);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {

			@Override
			public <T> void onSuccess(int ResponseCode, T result,String results) {
				Log.i("跟踪记录", results.trim());
				Gson gson;
				try {
					gson = new Gson();
					Type listType = new TypeToken<UserDetailBean>() {}.getType();
					UserDetailBean allData = gson.fromJson(results, listType);
					getClientMsg(allData);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int ResponseCode, Header[] headers,byte[] responseBody, String errorMessage) {
			}
		}, true);
	}
	/**
	 * 获取客户信息
	 */
	public void getClientMsg(UserDetailBean clBean){
		et_user_name.setText(clBean.getXm());
		tv_user_phone.setText(clBean.getMobile());
		if("男".equals(clBean.getXb())){
			user_boy.setChecked(true);
		}else{
			user_girl.setChecked(true);
		}
		if(Tools.isNotEmpty(clBean.getPic())){
			ImageFactory.displayImg(iv_icon_header, clBean.getPic(),null);
		}else{
			iv_icon_header.setImageResource(R.drawable.heade_msg);
		}
		// In detail modes the bottom button reads 报备, and it behaves the same as in add mode.
		tvBaobeiUser.setText("报备");
		tv_user_use.setText(clBean.getPurpose());
		tv_user_why.setText(clBean.getKlys());
		tv_user_find.setText(clBean.getFx());
		tv_user_area.setText(clBean.getArea());
		tv_user_floor.setText(clBean.getLcxq());
		tv_user_sinal.setText(clBean.getCsdanjia());
		tv_user_allprice.setText(clBean.getBudget());
		tv_user_area_live.setText(clBean.getQuyu());
		tv_user_work.setText(clBean.getWorkquyu());
		tv_user_address.setText(clBean.getAddress());
		tv_user_huji.setText(clBean.getFj());
		tv_user_age.setText(clBean.getAge());
		tv_user_homely.setText(clBean.getHomestruct());
		tv_user_profession.setText(clBean.getProfession());
		tv_user_post.setText(clBean.getPosition());
		tv_user_zhiye.setText(clBean.getFcsl());
		tv_user_daikuan.setText(clBean.getPaymethod());
		tv_user_home_gain.setText(clBean.getJtsl());
		strId = clBean.getId();
		lpid = clBean.getLpid();
		status = clBean.getStatus();
		fx = clBean.getFx();
		dffs = clBean.getDffs();
		yksj = clBean.getYksj();
	}
	/**
	 * EventBus calls methods named onEventMainThread on the main thread for every posted object;
	 * only MyEvent with source "takePhoto" is used. Its command is the local image path, and the
	 * upload runs on a new thread because Android forbids network I/O on the main thread.
	 */
	public void onEventMainThread(Object obj) {
		if (obj instanceof MyEvent) {
			MyEvent event = (MyEvent) obj;
			String source = event.getSource();
			String command = event.getCommand();
			if ("takePhoto".equals(source)) {
				MyThread m = new MyThread(command);
				new Thread(m).start();
			}
		}
	}
	
	/**
	 * 上传头像及客户信息
	 */ 
	class MyThread implements Runnable {
		private String path;
		public MyThread(String userImg) {
			path = userImg;
		}

		@Override
		public void run() {
			try {
				HttpClient httpclient = new DefaultHttpClient();
				// Forces HTTP/1.1 on the client before the POST is built.
				httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
				HttpPost httppost=new HttpPost(HttpApi.CLIENT_UPDATE_ICON);
				File file = new File(path);
				MultipartEntity entity=new MultipartEntity();
				FileBody fileBody = null;
				// The extension is taken from the last dot, e.g. "/sdcard/a.b/x.png" gives ".png".
				// A path with no dot makes substring throw, and the outer catch only logs it.
				// It is compared in lower case, so ".JPG" is sent as a jpg.
				String extension = path.substring(path.lastIndexOf("."), path.length()).toLowerCase();
				// The extension is mapped to a MIME type for the file part: jpg, png, gif, bmp or
				// jpeg. Any other extension leaves fileBody null.
				if(".jpg".equals(extension)){
					fileBody=new FileBody(file, "image/jpg");
				}else if(".png".equals(extension)){
					fileBody=new FileBody(file, "image/png");
				}else if(".gif".equals(extension)){
					fileBody=new FileBody(file, "image/gif");
				}else if(".bmp".equals(extension)){
					fileBody=new FileBody(file, "image/bmp");
				}else if(".jpeg".equals(extension)){
					fileBody=new FileBody(file, "image/jpeg");
				}
				// Each text part is encoded as UTF-8 so the Chinese values and labels reach the
				// server intact; the field names match those sent by customerUpdate.
				entity.addPart("id",new StringBody(strId, StandardCharsets.UTF_8));
				entity.addPart("xm",new StringBody(et_user_name.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("mobile",new StringBody(tv_user_phone.getText().toString().trim(), StandardCharsets.UTF_8));
				if(user_boy.isChecked()){
					entity.addPart("xb", new StringBody("男", StandardCharsets.UTF_8));
				}else{
					entity.addPart("xb",new StringBody("女", StandardCharsets.UTF_8));
				}
				entity.addPart("lx",new StringBody("选购", StandardCharsets.UTF_8));
				entity.addPart("purpose",new StringBody(tv_user_use.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("klys",new StringBody(tv_user_why.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("area",new StringBody(tv_user_area.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("fx",new StringBody(tv_user_find.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("lcxq",new StringBody(tv_user_floor.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("csdanjia",new StringBody(tv_user_sinal.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("budget",new StringBody(tv_user_allprice.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("quyu",new StringBody(tv_user_area_live.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("workquyu",new StringBody(tv_user_work.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("address",new StringBody(tv_user_address.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("fj",new StringBody(tv_user_huji.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("age",new StringBody(tv_user_age.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("homestruct",new StringBody(tv_user_homely.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("profession",new StringBody(tv_user_profession.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("position",new StringBody(tv_user_post.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("fcsl",new StringBody(tv_user_zhiye.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("paymethod",new StringBody(tv_user_daikuan.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("jtsl",new StringBody(tv_user_home_gain.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("lpid",new StringBody(lpid, StandardCharsets.UTF_8));
				entity.addPart("status",new StringBody(status, StandardCharsets.UTF_8));
				entity.addPart("mtid",new StringBody(Constants.MT_ID, StandardCharsets.UTF_8));
				entity.addPart("wwid",new StringBody(loginMsgBean.getUid(), StandardCharsets.UTF_8));
				// The picture goes under "pic", after all text fields.
				entity.addPart("pic" , fileBody);
				httppost.setEntity(entity);
				// A blocking call, which is why this code runs on the worker thread.
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) {
					String responseText = EntityUtils.toString(resEntity);// 转成string 
					try {
						JSONObject jsonObj = new JSONObject(responseText);
						// On success the same local file is decoded with inSampleSize 2. For
						// example, a 2000x1600 photo decodes to 1000x800, a quarter of the pixels,
						// so the preview costs less memory.
						if(jsonObj.getBoolean("successed")){
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inSampleSize = 2;
							final Bitmap bitmap = BitmapFactory.decodeFile(path , options);
							// 界面只能在主线程更新
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									iv_icon_header.setImageBitmap(bitmap);
								}
							});
						}else{
							// On failure the server's reason text is shown. The inner catch
							// silently drops a non-JSON reply or a missing key.
							final String reason = jsonObj.getString("reason");
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(AddUserActivity.this, reason, Toast.LENGTH_LONG).show();
								}
							});
						}
					} catch (Exception e) {
					}
				}
				// consumeContent releases the response stream. The connection manager is shut down
				// afterwards, but only when no exception was thrown earlier in the try.
				if (resEntity != null) {
					resEntity.consumeContent();
				}
				httpclient.getConnectionManager().shutdown();
			} catch (Exception e) {
				// Any failure, such as a path without a dot, an I/O error or a null field value,
				// ends the upload here with only log output; the user sees nothing.
				Log.e(getClass().getName(), "upupup==" + e.getMessage());
				e.printStackTrace();
				System.out.println("------------------------" + e.getMessage());
			}
		}
	}
}

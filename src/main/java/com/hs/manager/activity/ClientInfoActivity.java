/*
 * Shows one client's details and lets them be edited, using the client id and mobile passed in the
 * launching Intent. It loads the picker option lists, the client's detail record and the orders
 * matching that mobile from the server. The detail fills the text fields and a follow-up timeline,
 * and the orders become a row of numbered buttons that switch which client is shown. Each editable
 * row opens a picker or input screen, and onActivityResult writes the chosen text back according
 * to the result code. Leaving by the top-left arrow posts every field to the update endpoint. A
 * photo reported through EventBus is uploaded on a worker thread as a multipart POST carrying the
 * same fields.
 */
package com.hs.manager.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hs.manager.bean.ClientListBean;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.bean.MyEvent;
import com.hs.manager.bean.UserDetailBean;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.Tools;
import com.hs.manager.view.TopScrollView;
import com.hs.manager.view.UploadPhotoPopupWindow;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
 * 客户详细信息界面
 *
 */
public class ClientInfoActivity extends BaseActivity implements TopScrollView.OnScrollListener,
		CompoundButton.OnCheckedChangeListener, View.OnClickListener {
	/**
	 * Read from SharedPreferences in initData; its uid is sent as wwid by the order search, the
	 * update and the photo upload, and is passed to AddRecordActivity as uid.
	 */
	private LoginMsgBean loginMsgBean;

	/**接收数据的类*/
	private AddUsrMsgBean addUsrMsg = null;

	/**widget*/
	private TopScrollView scClient;
	/**
	 * These two buttons switch between the client-record panel and the client-detail panel in
	 * onCheckedChanged.
	 */
	private RadioButton rbClientRecord;
	private RadioButton rbClientDetail;
	private ImageView iv_icon_header;
	private LinearLayout ll_include_msg;
	private RelativeLayout rlApplication;
	private RelativeLayout rlThink;
	private RelativeLayout rl_user_area;
	private RelativeLayout rl_user_floor;
	private RelativeLayout rl_user_sinal;
	private RelativeLayout rl_user_allprice;
	private RelativeLayout rl_user_live;
	private RelativeLayout rl_user_work;
	private RelativeLayout rl_user_address;
	private RelativeLayout rl_user_huji;
	private RelativeLayout rl_user_age;
	private RelativeLayout rl_user_homely;
	private RelativeLayout rl_user_profession;
	private RelativeLayout rl_user_post;
	private RelativeLayout rl_user_home;
	private RelativeLayout rl_user_daikuan;
	private RelativeLayout rl_user_gain;
	private RelativeLayout rl_user_need;
	private TextView tv_user_use;
	private TextView tv_user_why;
	private TextView tv_user_find;
	private TextView tv_user_area;
	private TextView tv_user_floor;
	private TextView tv_user_sinal;
	private TextView tv_user_allprice;
	private TextView tv_user_area_live;
	private TextView tv_user_work;
	private TextView tv_user_address;
	private TextView tv_user_huji;
	private TextView tv_user_age;
	private TextView tv_user_homely;
	private TextView tv_user_profession;
	private TextView tv_user_post;
	private TextView tv_user_zhiye;
	private TextView tv_user_daikuan;
	private TextView tv_user_home_gain;
	private RelativeLayout rlStyleToway;
	private TextView tvToStyle;
	private LinearLayout llIntention;
	private TextView tvIntention;
	private RadioGroup lcLientinfor;
	private LinearLayout lllientAdd;
	private RelativeLayout rlBbsubmit;
	private LinearLayout llClientinforParent;
	private RelativeLayout llClientinforHeader;
	private View include_header;
	private LinearLayout llClientMsg;
	private RelativeLayout llIncludeMsg;
	private EditText et_user_name;
	private TextView tv_user_phone;
	private RadioButton user_boy;
	private RadioButton user_girl;
	private RadioGroup rg_user_nick;
	private ImageView header_left;
	private ImageView ivBaobeiClient;
	private TextView tvBaobeiUser;
	private TextView tvSelectHourse;
	private TextView tvTimeSee;
	private ImageView ivForclient;
	private LinearLayout layoutNumber;

	/**数据*/
	private int searchLayoutTop;
	/**
	 * Starts as the Intent's "ClientId" extra and is replaced by ClientOnClick when another order
	 * is tapped; the order buttons compare against it to choose which one is highlighted.
	 */
	private String clientId;// 接收Id
	/**
	 * Id of the most recently loaded detail, set in getClientMsg; it is sent as "id" by
	 * customerUpdate and the photo upload, and stays null until clientDetail has succeeded once.
	 */
	private String strId;
	/**
	 * Building id taken from the loaded detail and sent as "lpid" by the update and the upload.
	 */
	private String lpid;
	private String fx;
	private String dffs;
	private String yksj;
	/**
	 * Current text of the tapped row, handed to the picker screen under "strCustomer".
	 */
	private String selectMsg = "";
	/**
	 * Last parsed detail record, or null before the first successful load; it is passed as a
	 * Serializable to BbCustomerActivity and DynamicCustomerActivity.
	 */
	private UserDetailBean allData = null;
	private String mobile;
	private int width;
	private LinearLayout layCommentContainer;
	/**
	 * Orders found for the client's mobile, as parsed by searchOrderForMobile before being posted
	 * to the handler.
	 */
	private List<ClientListBean> cliList = null;
	/**
	 * Created only when the header image is tapped; the two photo-option clicks dismiss it.
	 */
	private UploadPhotoPopupWindow menuWindow = null;
	/**
	 * Numbered order buttons in display order, so the button at index i shows the label i+1; it is
	 * rebuilt on every handler message and is used by ClientOnClick to restyle them.
	 */
	private List<TextView> tvList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clientinfo);
		// Registration is what lets onEventMainThread receive the events posted after a photo is
		// taken or another screen reports a change.
		EventBus.getDefault().register(this);// 监听者
		HsApp.insertActivity(this);
		init();
		// 左上角左箭头
		header_left = (ImageView) findViewById(R.id.header_left);
		header_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving by the arrow saves first: customerUpdate posts every field, and the
				// screen finishes only when the server answers with successed true.
				customerUpdate();
			}
		});
		// 报备
		rlBbsubmit = (RelativeLayout) findViewById(R.id.rl_bbsubmit);
		rlBbsubmit.setOnClickListener(this);
		lcLientinfor = (RadioGroup) findViewById(R.id.ll_clientinfor);
		lllientAdd = (LinearLayout) findViewById(R.id.ll_client_add);
		llClientinforParent = (LinearLayout) findViewById(R.id.ll_clientinfor_parent);
		llClientinforHeader = (RelativeLayout) findViewById(R.id.ll_clientinfor_header);
		include_header = findViewById(R.id.include_header);
		scClient = (TopScrollView) findViewById(R.id.sc_client);
		// Every scroll position is reported to onScroll, which decides where the tab group is
		// placed.
		scClient.setOnScrollListener(this);
		// bar排序
		layoutNumber = (LinearLayout) findViewById(R.id.layoutNum);
		// 选中客户记录
		rbClientRecord = (RadioButton) findViewById(R.id.rb_client_record);
		// Both buttons share a single listener; onCheckedChanged tells them apart by view id.
		rbClientRecord.setOnCheckedChangeListener(this);
		// 选中客户信息
		rbClientDetail = (RadioButton) findViewById(R.id.rb_client_detail);
		rbClientDetail.setOnCheckedChangeListener(this);

	}


	/**
	 * A view's bottom is only known after layout, so the header's bottom edge is read once the
	 * window gains focus. It becomes the threshold onScroll compares against; before that it is 0,
	 * so any scroll, including 0, counts as past the header.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			searchLayoutTop = llClientinforHeader.getBottom();
		}
	}

	/**
	 * Moves the tab group between its place in the page and the pinned container lllientAdd. For
	 * example, with the header bottom at 300, scrollY 320 moves it into lllientAdd and scrollY 100
	 * moves it back. The parent checks make repeated scroll events do nothing once the group is
	 * already in the right container.
	 */
	@Override
	public void onScroll(int scrollY) {
		if (scrollY >= searchLayoutTop) {
			if (lcLientinfor.getParent() != lllientAdd) {
				// A View can have only one parent, so it must be removed before addView, which
				// would otherwise throw IllegalStateException.
				llClientinforParent.removeView(lcLientinfor);
				lllientAdd.addView(lcLientinfor);
			}
		} else {
			if (lcLientinfor.getParent() != llClientinforParent) {
				lllientAdd.removeView(lcLientinfor);
				// addView without an index appends, so the group returns as the last child of
				// llClientinforParent.
				llClientinforParent.addView(lcLientinfor);
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 只按选中的一项切换：被取消的一项随后也会回调
		if (!isChecked) {
			return;
		}
		// The record button shows llClientMsg and hides llIncludeMsg, and the detail button does
		// the reverse. Both panels are assigned in initView.
		switch (buttonView.getId()) {
		case R.id.rb_client_record:
			llClientMsg.setVisibility(View.VISIBLE);
			llIncludeMsg.setVisibility(View.GONE);
			break;
		case R.id.rb_client_detail:
			llClientMsg.setVisibility(View.GONE);
			llIncludeMsg.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取下拉列表的内容
	 */
	public void optionMessage(String lpid) {
		// Fetches the option lists behind the picker rows. initData always calls it with "1", not
		// with the client's own lpid. Until a response has been parsed, and for good if the
		// request fails, addUsrMsg stays null and every picker row ignores taps.
		RequestParams rp = new RequestParams();
		rp.put("lpid", lpid);
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING,
				HttpApi.CLIENT_OPTION);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
				Log.i("dddd", results);
				Gson gson = new Gson();
				Type listType = new TypeToken<AddUsrMsgBean>() {}.getType();
				// Each successful response replaces addUsrMsg as a whole.
				addUsrMsg = gson.fromJson(results, listType);
			}

			// On failure addUsrMsg is left as it was, so the picker rows stay inactive if it was
			// never loaded.
			@Override
			public void onFailure(int ResponseCode, Header[] headers,
					byte[] responseBody, String errorMessage) {
			}
		}, true);

	}

	/**
	 * 接收回来的值
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch uses resultCode, whose values match the userMsg codes put in each launching
		// bundle. requestCode is never consulted, which is why rows launched with 0 are still
		// routed correctly. A code not listed here changes nothing.
		super.onActivityResult(requestCode, resultCode, data);

		// A null Intent, such as one from a cancelled screen, leaves every field as it was.
		if (data != null) {
			// itemMsg is the text chosen or typed on the child screen.
			String itemMsg = data.getExtras().getString("itemMsg");

			switch (resultCode) {
			// 购房用途
			case 10001:
				tv_user_use.setText(itemMsg);
				break;
			// 期望面积
			case 10002:
				tv_user_area.setText(itemMsg);
				break;
			// 路层需求
			case 10003:
				tv_user_floor.setText(itemMsg);
				break;
			// 承诺单价
			case 10004:
				tv_user_sinal.setText(itemMsg);
				break;
			// 总预算
			case 10005:
				tv_user_allprice.setText(itemMsg);
				break;
			// 居住区域
			case 10006:
				tv_user_area_live.setText(itemMsg);
				break;
			// 工作区域
			case 10007:
				tv_user_work.setText(itemMsg);
				break;
			// 年龄
			case 10008:
				tv_user_age.setText(itemMsg);
				break;
			// 家庭结构
			case 10009:
				tv_user_homely.setText(itemMsg);
				break;
			// 行业
			case 10010:
				tv_user_profession.setText(itemMsg);
				break;
			// 职位
			case 10011:
				tv_user_post.setText(itemMsg);
				break;
			// 置业次数
			case 10012:
				tv_user_zhiye.setText(itemMsg);
				break;
			// 贷款情况
			case 10013:
				tv_user_daikuan.setText(itemMsg);
				break;
			// 家庭收入
			case 10014:
				tv_user_home_gain.setText(itemMsg);
				break;
			// 考虑因素
			case 20001:
				tv_user_why.setText(itemMsg);
				break;
			// 房型需求
			case 20002:
				// Room-type results (20002) and intended-listing results (40002) both write the
				// same two fields, so tv_user_find and tvIntention always show the same text, and
				// both are posted under "fx".
				tv_user_find.setText(itemMsg);
				tvIntention.setText(itemMsg);
				break;
			// 联系地址
			case 30001:
				tv_user_address.setText(itemMsg);
				break;
			// 户籍
			case 30002:
				tv_user_huji.setText(itemMsg);
				break;
			// 意向房源
			case 40002:
				tvIntention.setText(itemMsg);
				tv_user_find.setText(itemMsg);
				break;
			// 到访方式
			case 50001:
				tvToStyle.setText(itemMsg);
				break;
			}
		}
	}

	/**
	 * 判断addUsrMsg中是否存有改内容
	 */
	public boolean isNull(AddUsrMsgBean addUsrMsg) {
		// True only while the option lists have not been loaded.
		return addUsrMsg == null;
	}

	@Override
	public void initData() {
		// Must run before initView, because searchOrderForMobile, called from there, reads
		// loginMsgBean's uid.
		super.initData();
		loginMsgBean = (LoginMsgBean) SharedPreferencesDAO.getInstance(this).getObject(Constants.OUTSIDEPERSONID);
		// The fixed "1" is sent as lpid for the option request.
		optionMessage("1");
	}

	@Override
	public void initView() {
		// Views are looked up with the base class's fv, and several views found here are later
		// used by onCheckedChanged, getClientMsg and the upload.
		super.initView();
		// 根据客户动态
		llClientMsg = fv(R.id.ll_client_msg);
		// 根据客户信息
		llIncludeMsg = fv(R.id.ll_client_add_record);
		// 添加一条记录
		ll_include_msg = fv(R.id.ll_include_msg);
		// 包含数据的LinearLayout
		layCommentContainer = fv(R.id.lay_comment_container);
		// 客户信息
		user_boy = fv(R.id.rb_user_boy);
		user_girl = fv(R.id.rb_user_girl);
		// Sex is shown but cannot be changed here; the update and the upload still send whichever
		// button getClientMsg checked.
		user_boy.setEnabled(false);
		user_girl.setEnabled(false);
		// 头像上传
		iv_icon_header = fv(R.id.iv_icon_header);
		// 客户姓名
		et_user_name = fv(R.id.et_user_name);
		// The name cannot be typed into, so the saved name is always the one loaded from the
		// detail.
		et_user_name.setFocusable(false);
		// 手机号码
		tv_user_phone = fv(R.id.tv_user_phone);
		// 昵称
		rg_user_nick = fv(R.id.rg_user_nick);
		// 给手机号码设置点击事件,获取手机号码。
		tv_user_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dials whatever number is currently displayed, which is the mobile of the most
				// recently loaded detail.
				String strPhone = tv_user_phone.getText().toString().trim();
				// 用intent启动拨打电话
				Intent tel = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + strPhone));
				// ACTION_DIAL only opens the dialer with the number filled in and does not place
				// the call.
				tel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(tel);
			}
		});
		// 如何修改客户详细信息 进入下拉界面
		// 购房用途
		rlApplication = fv(R.id.rl_user_application);
		// 考虑因素
		rlThink = fv(R.id.rl_user_think);
		// 房型需求
		rl_user_need = fv(R.id.rl_user_need);
		// 面积需求
		rl_user_area = fv(R.id.rl_user_area);
		// 楼层需求
		rl_user_floor = fv(R.id.rl_user_floor);
		// 承受单价
		rl_user_sinal = fv(R.id.rl_user_sinal);
		// 总预算
		rl_user_allprice = fv(R.id.rl_user_allprice);
		// 居住区域
		rl_user_live = fv(R.id.rl_user_live);
		// 工作区域
		rl_user_work = fv(R.id.rl_user_work);
		// 联系地址
		rl_user_address = fv(R.id.rl_user_address);
		// 户籍
		rl_user_huji = fv(R.id.rl_user_huji);
		// 年龄
		rl_user_age = fv(R.id.rl_user_age);
		// 家庭结构
		rl_user_homely = fv(R.id.rl_user_homely);
		// 职业
		rl_user_profession = fv(R.id.rl_user_profession);
		// 职位
		rl_user_post = fv(R.id.rl_user_post);
		// 买房次数
		rl_user_home = fv(R.id.rl_user_home);
		// 贷款情况
		rl_user_daikuan = fv(R.id.rl_user_daikuan);
		// 家庭收入
		rl_user_gain = fv(R.id.rl_user_gain);
		// 购房用途
		tv_user_use = fv(R.id.tv_user_use);
		// 考虑因素
		tv_user_why = fv(R.id.tv_user_why);
		// 房型需求
		tv_user_find = fv(R.id.tv_user_find);
		// 面积需求
		tv_user_area = fv(R.id.tv_user_area);
		// 楼层需求
		tv_user_floor = fv(R.id.tv_user_floor);
		// 承受单价
		tv_user_sinal = fv(R.id.tv_user_sinal);
		// 总预算
		tv_user_allprice = fv(R.id.tv_user_allprice);
		// 居住区域
		tv_user_area_live = fv(R.id.tv_user_area_live);
		// 工作区域
		tv_user_work = fv(R.id.tv_user_work);
		// 联系地址
		tv_user_address = fv(R.id.tv_user_address);
		// 户籍
		tv_user_huji = fv(R.id.tv_user_huji);
		// 年龄
		tv_user_age = fv(R.id.tv_user_age);
		// 家庭结构
		tv_user_homely = fv(R.id.tv_user_homely);
		// 行业
		tv_user_profession = fv(R.id.tv_user_profession);
		// 职位
		tv_user_post = fv(R.id.tv_user_post);
		// 置业次数
		tv_user_zhiye = fv(R.id.tv_user_zhiye);
		// 贷款情况
		tv_user_daikuan = fv(R.id.tv_user_daikuan);
		// 家庭收入
		tv_user_home_gain = fv(R.id.tv_user_home_gain);
		// 到访方式
		rlStyleToway = fv(R.id.rl_style_toway);
		tvToStyle = fv(R.id.tv_toStyle);
		// 意向房源
		llIntention = (LinearLayout) findViewById(R.id.ll_intention);
		// The intended-listing view mirrors tv_user_find: both are filled from the detail's fx and
		// from picker results 20002 and 40002.
		tvIntention = fv(R.id.tv_intention);
		// 报备客户
		ivBaobeiClient = fv(R.id.iv_baobei_client);
		// 报备客户的用户
		tvBaobeiUser = fv(R.id.tv_baobei_user);
		// 选择的楼盘
		tvSelectHourse = fv(R.id.tv_select_hourse);
		// 看房时间
		tvTimeSee = fv(R.id.tv_time_see);
		//获取Intent数据
		Bundle bundle = getIntent().getExtras();
		//获取clientInfor data
		clientId = bundle.getString("ClientId");
		//获取mobile for data
		mobile = bundle.getString("mobile");
		//获取clientDetail data
		clientDetail(clientId);
		//根据手机号查询订单列表
		searchOrderForMobile(mobile);
		//手机号码拨打电话
		ivForclient = fv(R.id.iv_tel_forclient);
		// This icon dials the Intent's mobile extra, which stays fixed even after an order button
		// switches clientId. The phone text field above dials the displayed number instead.
		ivForclient.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent tel = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + mobile));    
				tel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(tel);
			}
		});
	}
	// 初始化监听事件
	@Override
	public void initClick() {
		// Every row below routes to this activity's onClick; the header arrow and rlBbsubmit were
		// wired in onCreate.
		super.initClick();
		//报备客户监听事件
		ivBaobeiClient.setOnClickListener(this);
		// 购房用途
		rlApplication.setOnClickListener(this);
		// 考虑因素
		rlThink.setOnClickListener(this);
		// 房型需求
		rl_user_need.setOnClickListener(this);
		// 面积需求
		rl_user_area.setOnClickListener(this);
		// 楼层需求
		rl_user_floor.setOnClickListener(this);
		// 承受单价
		rl_user_sinal.setOnClickListener(this);
		// 总预算
		rl_user_allprice.setOnClickListener(this);
		// 居住区域
		rl_user_live.setOnClickListener(this);
		// 工作区域
		rl_user_work.setOnClickListener(this);
		// 联系地址
		rl_user_address.setOnClickListener(this);
		// 户籍
		rl_user_huji.setOnClickListener(this);
		// 年龄
		rl_user_age.setOnClickListener(this);
		// 家庭结构
		rl_user_homely.setOnClickListener(this);
		// 行业
		rl_user_profession.setOnClickListener(this);
		// 职位
		rl_user_post.setOnClickListener(this);
		// 置业次数
		rl_user_home.setOnClickListener(this);
		// 贷款情况
		rl_user_daikuan.setOnClickListener(this);
		// 家庭收入
		rl_user_gain.setOnClickListener(this);
		//意向房源
		llIntention.setOnClickListener(this);
		// 访访方式
		rlStyleToway.setOnClickListener(this);
		// 添加记录
		ll_include_msg.setOnClickListener(this);
		// Tapping the header image opens the photo popup, and the popup's own options also come
		// back through onClick.
		iv_icon_header.setOnClickListener(this);
	}

	// OnClick监听事件
	@Override
	public void onClick(View v) {
		// Most picker rows follow one pattern. The field's current text goes into selectMsg, and
		// only when the option lists are loaded does a bundle carry the list as "CustomerList",
		// that text, a title and the result code as "userMsg". skipMsg opens
		// CustomerMessageActivity, skipMsgUser opens UserMessageActivity (codes 20001, 20002 and
		// 40002), and skipInputUser opens free text input.
		switch (v.getId()) {
		//客户报备
		case R.id.iv_baobei_client:
			// Reporting the client passes allData and addUsrMsg, either of which is null if its
			// request has not completed.
			Bundle bBun = new Bundle();
			// 跳转界面的关键标示符
			bBun.putString("clientInfor","clientInfor");
			// 传递本地客户详细记录
			bBun.putSerializable("clBean", allData);
			// 传递客户详情下拉菜单
			bBun.putSerializable("addUsrMsg",addUsrMsg);
			skipActivity(this,BbCustomerActivity.class, bBun);
			break;
		// 购房用途
		case R.id.rl_user_application:
			selectMsg = tv_user_use.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> purlist = (ArrayList<String>) addUsrMsg.getPurpose();

				// 将字符串存在String串中
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("CustomerList", purlist);
				bundle.putString("strCustomer", selectMsg);
				bundle.putString("strName", "购房用途");
				bundle.putInt("userMsg", 10001);
				// requestCode is 0 here while userMsg is 10001; the result is still routed because
				// onActivityResult switches on resultCode.
				skipMsg(bundle,0);
			}
			break;
		// 考虑因素
		case R.id.rl_user_think:
			selectMsg = tv_user_why.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> morelist = (ArrayList<String>) addUsrMsg.getKlys();

				Bundle mbundle = new Bundle();
				mbundle.putStringArrayList("CustomerList", morelist);
				mbundle.putString("strCustomer", selectMsg);
				mbundle.putString("strName", "考虑因素");
				mbundle.putInt("userMsg", 20001);
				skipMsgUser(mbundle,0);
			}
			break;
		// 房型需求
		case R.id.rl_user_need:
			selectMsg = tv_user_find.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> fMorelist1 = (ArrayList<String>) addUsrMsg.getFx();

				Bundle fbundle1 = new Bundle();
				fbundle1.putStringArrayList("CustomerList", fMorelist1);
				fbundle1.putString("strCustomer", selectMsg);
				fbundle1.putString("strName", "房型需求");
				fbundle1.putInt("userMsg", 20002);
				skipMsgUser(fbundle1,0);
			}
			break;
		// 面积需求
		case R.id.rl_user_area:
			selectMsg = tv_user_area.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> arealist = (ArrayList<String>) addUsrMsg.getArea();

				Bundle bundle1 = new Bundle();
				bundle1.putStringArrayList("CustomerList", arealist);
				bundle1.putString("strCustomer", selectMsg);
				bundle1.putString("strName", "面积需求");
				bundle1.putInt("userMsg", 10002);
				skipMsg(bundle1,0);
			}
			break;
		// 楼层需求
		case R.id.rl_user_floor:
			selectMsg = tv_user_floor.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> llist = (ArrayList<String>) addUsrMsg.getLcxq();

				Bundle bundle2 = new Bundle();
				bundle2.putStringArrayList("CustomerList", llist);
				bundle2.putString("strCustomer", selectMsg);
				bundle2.putString("strName", "楼层需求");
				bundle2.putInt("userMsg", 10003);
				// From this row on, the requestCode equals the userMsg code.
				skipMsg(bundle2,10003);
			}
			break;
		// 承受单价
		case R.id.rl_user_sinal:
			selectMsg = tv_user_sinal.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> danjiaList = (ArrayList<String>) addUsrMsg.getCsdanjia();

				Bundle bundle3 = new Bundle();
				bundle3.putStringArrayList("CustomerList", danjiaList);
				bundle3.putString("strCustomer", selectMsg);
				bundle3.putString("strName", "接受单价");
				bundle3.putInt("userMsg", 10004);
				skipMsg(bundle3,10004);
			}
			break;
		// 总预算
		case R.id.rl_user_allprice:
			selectMsg = tv_user_allprice.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> budList = (ArrayList<String>) addUsrMsg.getBudget();

				Bundle bundle4 = new Bundle();
				bundle4.putStringArrayList("CustomerList", budList);
				bundle4.putString("strCustomer", selectMsg);
				bundle4.putString("strName", "总预算");
				bundle4.putInt("userMsg", 10005);
				skipMsg(bundle4,10005);
			}
			break;
		// 居住区域
		case R.id.rl_user_live:
			selectMsg = tv_user_area_live.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> qList = (ArrayList<String>) addUsrMsg.getQuyu();

				Bundle bundle5 = new Bundle();
				bundle5.putStringArrayList("CustomerList", qList);
				bundle5.putString("strCustomer", selectMsg);
				bundle5.putString("strName", "居住区域");
				bundle5.putInt("userMsg", 10006);
				skipMsg(bundle5,10006);
			}
			break;
		// 工作区域
		case R.id.rl_user_work:
			selectMsg = tv_user_work.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				// The working-area picker reuses the same quyu option list as the living-area
				// picker.
				ArrayList<String> qList2 = (ArrayList<String>) addUsrMsg.getQuyu();

				Bundle bundle6 = new Bundle();
				bundle6.putStringArrayList("CustomerList", qList2);
				bundle6.putString("strCustomer", selectMsg);
				bundle6.putString("strName", "工作区域");
				bundle6.putInt("userMsg", 10007);
				skipMsg(bundle6,10007);
			}
			break;
		// 联系地址
		case R.id.rl_user_address:
			Bundle bundle31 = new Bundle();
			bundle31.putString("addressHouse", "address");
			bundle31.putString("strName", "联系地址");
			bundle31.putInt("userMsg", 30001);
			// Address and household registration are typed rather than picked, so these two rows
			// open even when addUsrMsg is null. "addressHouse" tells the input screen which of the
			// two it is editing.
			skipInputUser(bundle31,30001);
			break;
		// 户籍
		case R.id.rl_user_huji:
			Bundle bundle32 = new Bundle();
			bundle32.putString("addressHouse", "household");
			bundle32.putString("strName", "户籍");
			bundle32.putInt("userMsg", 30002);
			skipInputUser(bundle32,30002);
			break;
		// 年龄
		case R.id.rl_user_age:
			selectMsg = tv_user_age.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> aList = (ArrayList<String>) addUsrMsg.getAge();

				Bundle bundle7 = new Bundle();
				bundle7.putStringArrayList("CustomerList", aList);
				bundle7.putString("strCustomer", selectMsg);
				bundle7.putString("strName", "年龄");
				bundle7.putInt("userMsg", 10008);
				skipMsg(bundle7,10008);
			}
			break;
		// 家庭结构
		case R.id.rl_user_homely:
			selectMsg = tv_user_homely.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> hList = (ArrayList<String>) addUsrMsg.getHomestruct();

				Bundle bundle8 = new Bundle();
				bundle8.putStringArrayList("CustomerList", hList);
				bundle8.putString("strCustomer", selectMsg);
				bundle8.putString("strName", "家庭结构");
				bundle8.putInt("userMsg", 10009);
				skipMsg(bundle8,10009);
			}
			break;
		// 行业
		case R.id.rl_user_profession:
			selectMsg = tv_user_profession.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> pList = (ArrayList<String>) addUsrMsg.getProfession();

				Bundle bundle9 = new Bundle();
				bundle9.putStringArrayList("CustomerList", pList);
				bundle9.putString("strCustomer", selectMsg);
				bundle9.putString("strName", "行业");
				bundle9.putInt("userMsg", 10010);
				skipMsg(bundle9,10010);
			}
			break;
		// 职位
		case R.id.rl_user_post:
			selectMsg = tv_user_post.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> positionList = (ArrayList<String>) addUsrMsg
						.getPosition();

				Bundle bundle10 = new Bundle();
				bundle10.putStringArrayList("CustomerList", positionList);
				bundle10.putString("strCustomer", selectMsg);
				bundle10.putString("strName", "职务");
				bundle10.putInt("userMsg", 10011);
				skipMsg(bundle10,10011);
			}
			break;
		// 置业次数
		case R.id.rl_user_home:
			selectMsg = tv_user_zhiye.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> fcList = (ArrayList<String>) addUsrMsg
						.getFcsl();

				Bundle bundle11 = new Bundle();
				bundle11.putStringArrayList("CustomerList", fcList);
				bundle11.putString("strCustomer", selectMsg);
				bundle11.putString("strName", "置业情况");
				bundle11.putInt("userMsg", 10012);
				skipMsg(bundle11,10012);
			}
			break;
		// 贷款情况
		case R.id.rl_user_daikuan:
			selectMsg = tv_user_daikuan.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> paList = (ArrayList<String>) addUsrMsg
						.getPaymethod();

				Bundle bundle12 = new Bundle();
				bundle12.putStringArrayList("CustomerList", paList);
				bundle12.putString("strCustomer", selectMsg);
				bundle12.putString("strName", "贷款情况");
				bundle12.putInt("userMsg", 10013);
				skipMsg(bundle12,10013);
			}
			break;
		// 家庭收入
		case R.id.rl_user_gain:
			selectMsg = tv_user_home_gain.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> jList = (ArrayList<String>) addUsrMsg
						.getJtsl();

				Bundle bundle13 = new Bundle();
				bundle13.putStringArrayList("CustomerList", jList);
				bundle13.putString("strCustomer", selectMsg);
				bundle13.putString("strName", "家庭收入");
				bundle13.putInt("userMsg", 10014);
				skipMsg(bundle13,10014);
			}
			break;
		// 添加一条记录
		case R.id.ll_include_msg:
			Bundle trackBundle = new Bundle();
			trackBundle.putString("clientId", clientId);
			// Needs loginMsgBean to have been loaded by initData.
			trackBundle.putString("uid", loginMsgBean.getUid());
			skipActivity(this,AddRecordActivity.class, trackBundle);
			break;
		case R.id.iv_icon_header:
			// The popup is given this activity as its click listener, so its tv_take_pic and
			// tv_from_phone choices arrive back in this switch.
			menuWindow = new UploadPhotoPopupWindow(this, this);
			menuWindow.showAtLocation((View) findViewById(R.id.rl_msg),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.rl_bbsubmit:
			Bundle b = new Bundle();
			// DynamicCustomerActivity receives the loaded detail under the key "sparr".
			b.putSerializable("sparr", allData);
			skipActivity(this,DynamicCustomerActivity.class, b);
			break;
		case R.id.ll_intention:// 意向房源
			selectMsg = tvIntention.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				// The intended-listing picker offers the same fx list as the room-type picker,
				// with its own code 40002.
				ArrayList<String> fMorelist = (ArrayList<String>) addUsrMsg.getFx();

				Bundle fbundle = new Bundle();
				fbundle.putStringArrayList("CustomerList", fMorelist);
				fbundle.putString("strCustomer", selectMsg);
				fbundle.putString("strName", "意向房源");
				fbundle.putInt("userMsg", 40002);
				skipMsgUser(fbundle,0);
			}
			break;
		case R.id.rl_style_toway:// 到访方式
			selectMsg = tvToStyle.getText().toString().trim();
			if (!isNull(addUsrMsg)) {
				ArrayList<String> dffst = (ArrayList<String>) addUsrMsg.getDffs();

				Bundle dffbundle = new Bundle();
				dffbundle.putStringArrayList("CustomerList", dffst);
				dffbundle.putString("strCustomer", selectMsg);
				dffbundle.putString("strName", "到访方式");
				dffbundle.putInt("userMsg", 50001);
				skipMsg(dffbundle,0);
			}
			break;
		case R.id.tv_take_pic:
			// 拍照图片
			Bundle takeBundle = new Bundle();
			// The "strTakePhoto" value selects camera capture here and gallery picking in the next
			// case; the chosen path comes back later as a "takePhoto" event.
			takeBundle.putString("strTakePhoto", "takePhoto");
			skipActivity(this,PhotoGraphActivity.class, takeBundle);
			// menuWindow exists at this point because these two ids belong to the popup created
			// when the header image was tapped.
			menuWindow.dismiss();
			break;
		case R.id.tv_from_phone:// 手机相册
			Bundle getBundle = new Bundle();
			getBundle.putString("strTakePhoto", "getPhoto");
			skipActivity(this,PhotoGraphActivity.class, getBundle);
			menuWindow.dismiss();
			break;
		default:
			break;
		}
	}

	// 客户下拉界面的跳转,并将值传递过去
	private void skipMsg(Bundle bundle,int requestCode) {
		// 建立Intent连接处
		Intent intent = new Intent(this, CustomerMessageActivity.class);
		// 将数据传递过去
		intent.putExtras(bundle);
		// The picker's answer comes back through onActivityResult; the requestCode passed in is
		// not checked there.
		startActivityForResult(intent, requestCode);
	}

	// 用户下拉界面的跳转,并将值传递过去
	private void skipMsgUser(Bundle bundle,int requestCode) {
		// 建立Intent连接处
		Intent intent = new Intent(this, UserMessageActivity.class);
		// 将数据传递过去
		intent.putExtras(bundle);
		// Used for the reasons, room-type and intended-listing pickers, whose results also land in
		// onActivityResult.
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 客户输入信息
	 */
	private void skipInputUser(Bundle bundle,int requestCode) {
		// 建立Intent连接处
		Intent intent = new Intent(this, InputCustomerMsgActivity.class);
		// 将数据传递过去
		intent.putExtras(bundle);
		// Opens free text input for the address and household rows; the typed text returns as
		// itemMsg under result code 30001 or 30002.
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 从相机返回或者图像选择获取成功后的值
	 */

	@SuppressWarnings("unused")
	public void onEventMainThread(Object obj) {
		// 如果传递过来的是MyEvent
		if (obj instanceof MyEvent) {
			// With this EventBus the onEventMainThread name makes delivery happen on the main
			// thread. Because the parameter is Object, the method receives every posted event, and
			// anything that is not a MyEvent is ignored. Source "car" sets the visit-mode text,
			// "takePhoto" starts an upload using the command as the file path, and any other
			// source clears the timeline and reloads the detail.
			MyEvent event = (MyEvent) obj;
			String source = event.getSource();
			// 获取返回的值
			String command = event.getCommand();
			// 设置到访方式
			if ("car".equals(source)) {
				tvToStyle.setText(command);
			} else if ("takePhoto".equals(source)) {
				// 通过子线程把它提交到服务器，使客户上传头像成功
				MyThread m = new MyThread(command);
				// Network I/O is not allowed on Android's main thread, so the upload runs on its
				// own thread.
				new Thread(m).start();
			} else {
				// clientDetail also clears the container when its response arrives; clearing here
				// empties the timeline straight away while the reload is pending.
				layCommentContainer.removeAllViews();
				clientDetail(clientId);
			}
		}
	}

	/**
	 * 更新上传图片
	 */
	class MyThread implements Runnable {
		/**
		 * Local file path of the picture, taken from the event's command.
		 */
		private String path;
		public MyThread(String userImg) {
			this.path = userImg;
		}

		/**
		 * Builds a multipart POST that carries every form field together with the picture. If the
		 * server answers successed true, the file is decoded at reduced size and shown in the
		 * header image on the UI thread.
		 */
		public void run() {
			try {
				HttpClient httpclient = new DefaultHttpClient();
				// Forces HTTP/1.1 for this one-off client.
				httpclient.getParams().setParameter(
						CoreProtocolPNames.PROTOCOL_VERSION,
						HttpVersion.HTTP_1_1);
				// 提交到的地址
				HttpPost httppost = new HttpPost(HttpApi.CLIENT_UPDATE_ICON);
				File file = new File(path);
				MultipartEntity entity = new MultipartEntity();
				// 获取图片文件后缀
				String extension = path.substring(path.lastIndexOf("."), path.length()).toLowerCase();
				FileBody fileBody = null;
				// 根据文件后缀添加不同文件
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
				// strId and lpid come from the last loaded detail, so the upload updates whichever
				// client is currently shown.
				entity.addPart("id", new StringBody(strId, StandardCharsets.UTF_8));
				entity.addPart("xm", new StringBody(
						et_user_name.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("mobile", new StringBody(
						tv_user_phone.getText().toString().trim(), StandardCharsets.UTF_8));
				// Sex is sent as a fixed string chosen from the checked radio button, the same way
				// customerUpdate does it.
				if (user_boy.isChecked()) {
					entity.addPart("xb", new StringBody("男", StandardCharsets.UTF_8));
				} else {
					entity.addPart("xb", new StringBody("女", StandardCharsets.UTF_8));
				}
				entity.addPart(
						"purpose",
						new StringBody(tv_user_use.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart(
						"klys",
						new StringBody(tv_user_why.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart(
						"area",
						new StringBody(tv_user_area.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart(
						"fx",
						new StringBody(tv_user_find.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart(
						"lcxq",
						new StringBody(tv_user_floor.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("csdanjia",
						new StringBody(tv_user_sinal.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("budget",
						new StringBody(tv_user_allprice.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("quyu",
						new StringBody(tv_user_area_live.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("workquyu",
						new StringBody(tv_user_work.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("address",
						new StringBody(tv_user_address.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("fj",
						new StringBody(tv_user_huji.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("age",
						new StringBody(tv_user_age.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("homestruct",
						new StringBody(tv_user_homely.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("profession",
						new StringBody(tv_user_profession.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("position",
						new StringBody(tv_user_post.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("fcsl",
						new StringBody(tv_user_zhiye.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("paymethod",
						new StringBody(tv_user_daikuan.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("jtsl",
						new StringBody(tv_user_home_gain.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("lpid", new StringBody(lpid, StandardCharsets.UTF_8));
				entity.addPart(
						"fx",
						new StringBody(tvIntention.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart(
						"dffs",
						new StringBody(tvToStyle.getText().toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("yksj",
						new StringBody(tvTimeSee.getText().toString().trim(), StandardCharsets.UTF_8));
				// The status is the same fixed string that customerUpdate sends.
				entity.addPart("status", new StringBody("报备提交", StandardCharsets.UTF_8));
				entity.addPart("mtid", new StringBody(Constants.MT_ID, StandardCharsets.UTF_8));
				entity.addPart("wwid",
						new StringBody(loginMsgBean.getUid(), StandardCharsets.UTF_8));
				entity.addPart("pic", fileBody);
				httppost.setEntity(entity);
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) {
					String responseText = EntityUtils.toString(resEntity); // 获取返回的数据
					try {
						JSONObject jobject = new JSONObject(responseText);
						// getBoolean throws JSONException when "successed" is absent; the inner
						// catch swallows it, and the header image is left unchanged.
						boolean successed = jobject.getBoolean("successed");
						if (successed) {
							// 缩放图片
							BitmapFactory.Options options = new BitmapFactory.Options();
							// A sample size of 2 halves width and height, so a 2000x1500 photo
							// decodes as 1000x750, a quarter of the pixels.
							options.inSampleSize = 2;
							// 解码图片文件
							final Bitmap bitmap = BitmapFactory.decodeFile(path,options);
							// 视图只能在主线程中更新
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									iv_icon_header.setImageBitmap(bitmap);
								}
							});
						}
					} catch (Exception e) {
					}
				}
				if (resEntity != null) {
					// Consuming the entity releases the connection before the client is shut down.
					resEntity.consumeContent();
				}
				// Each upload creates its own DefaultHttpClient, so its connections are closed
				// here.
				httpclient.getConnectionManager().shutdown();
			} catch (Exception e) {
				// Any I/O or file error ends here after logging, and the screen is not told about
				// it.
				Log.e(getClass().getName(), "upupup==" + e.getMessage());
				e.printStackTrace();
				System.out.println("------------------------" + e.getMessage());
			}
		}
	};

	/**
	 * Loads one client's detail by id, with bs set to Constants.OUT_PERSONAL. On success it clears
	 * the timeline, parses a UserDetailBean, stores it in allData and fills the views through
	 * getClientMsg. On failure nothing changes and allData keeps its previous value.
	 */
	public void clientDetail(String kfid) {
		RequestParams rp = new RequestParams();
		rp.put("id", kfid);
		rp.put("bs", Constants.OUT_PERSONAL);
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING,
				HttpApi.CLIENT_MANAGER_DETAIL);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {

			@Override
			public void onFailure(int ResponseCode, Header[] headers,
								  byte[] responseBody, String errorMessage) {

			}

			@SuppressWarnings("unchecked")
			@Override
			public <T> void onSuccess(int ResponseCode, T result,
									  String results) {
				Log.i("跟踪记录", results.trim());
				try {

					// Clearing comes before parsing so that reloads do not append a duplicate
					// timeline; if parsing then throws, the timeline is left empty.
					layCommentContainer.removeAllViews();

					Gson gson = new Gson();
					Type listType = new TypeToken<UserDetailBean>() {
					}.getType();
					UserDetailBean mUserDetailBean = gson.fromJson(results, listType);
					allData = mUserDetailBean;
					getClientMsg(mUserDetailBean);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}, true);
	}
	// 根据客户手机号码去寻找订单客户列表
	public void searchOrderForMobile(String keyword) {
		// Searches for orders, using the client's mobile as keyword and scoped by the user's uid
		// and mtid. The parsed list is handed to the handler, which builds the numbered buttons.
		RequestParams rp = new RequestParams();
		rp.put("wwid", loginMsgBean.getUid());
		rp.put("keyword", keyword);
		rp.put("mtid", Constants.MT_ID);
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING,
				HttpApi.CLIENT_SEARCHFORPHOTO);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public void onFailure(int ResponseCode, Header[] headers,
					byte[] responseBody, String errorMessage) {
			}
			@Override
			public <T> void onSuccess(int ResponseCode, T result,
					String results) {
				Log.i("根据手机号查询", results.trim());
				try {
					Gson gson = new Gson();
					Type listType = new TypeToken<List<ClientListBean>>(){}.getType();
					/** 客户案例列表数据 */
					cliList = gson.fromJson(results, listType);
					// The Handler was created with the activity, so its messages are handled on
					// the main thread, where the buttons can be added.
					Message msg = new Message();
					msg.obj = cliList;
					handle.sendMessage(msg);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, true);
	}
	// 根据查询到的订单列表生成序号按钮
	Handler handle = new Handler() {
		// For each order this adds a 30x30 numbered TextView followed by a 5x50 spacer. The order
		// whose id equals clientId gets the red style and the others gray: with three orders where
		// the second matches, the labels read 1, 2, 3 and "2" is red.
		public void handleMessage(android.os.Message msg) {
			List<ClientListBean> cList = (List<ClientListBean>) msg.obj;
			tvList = new ArrayList<TextView>();
			for(int i = 0;i<cList.size();i++){
				TextView tvOrder = new TextView(ClientInfoActivity.this);
				final ClientListBean clBean = cList.get(i);
				// clientId is the id being shown when the list arrives, normally the Intent's
				// "ClientId".
				if(clientId.equals(clBean.getId())){
					tvOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.client_button_round));
					tvOrder.setTextColor(getResources().getColor(R.color.red_client));
				}else{
					tvOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.client_button_round_gray));
					tvOrder.setTextColor(getResources().getColor(R.color.white));
				}
				// LayoutParams sizes are in pixels, so the buttons are 30 pixels square on every
				// screen density.
				tvOrder.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
				tvOrder.setGravity(Gravity.CENTER);
				tvOrder.setTextSize(10);
				// The expression is evaluated left to right, adding the numbers before turning the
				// result into text: i = 0 gives "1", not "01".
				tvOrder.setText(i + 1 + "");
				TextView tvLine = new TextView(ClientInfoActivity.this);
				tvLine.setLayoutParams(new LinearLayout.LayoutParams(5, 50));
				tvLine.setGravity(Gravity.CENTER);
				layoutNumber.addView(tvOrder);
				layoutNumber.addView(tvLine);
				tvList.add(tvOrder);
				// Each button keeps its own order and index so that ClientOnClick can restyle
				// every button and reload that order.
				tvOrder.setOnClickListener(new ClientOnClick(clBean, i));
			}
		};
	};

	/**
	 * Copies the detail into the form and keeps strId and lpid for later posts. The picture URL is
	 * loaded when it is non-empty; otherwise the default header image is shown. For each follow-up
	 * entry in getGzarr, three views are appended to the timeline: the time, then "bs：status",
	 * then a separator line.
	 */
	public void getClientMsg(UserDetailBean clBean) {
		et_user_name.setText(clBean.getXm());
		tv_user_phone.setText(clBean.getMobile());
		// 如果这个性别是男，就是这样
		if ("男".equals(clBean.getXb())) {
			// Checking one button of the radio group unchecks the other. Any value other than "男",
			// including null, selects the girl button.
			user_boy.setChecked(true);
		} else {
			// 如果不是男，就是女
			user_girl.setChecked(true);
		}
		strId = clBean.getId();
		lpid = clBean.getLpid();
		fx = clBean.getFx();
		dffs = clBean.getDffs();
		yksj = clBean.getYksj();
		// 有头像地址则加载，否则显示默认头像
		if(Tools.isNotEmpty(clBean.getPic())){
			ImageFactory.displayImg(iv_icon_header,clBean.getPic(),null);
		}else{
			//设置头像照片
			iv_icon_header.setImageResource(R.drawable.heade_msg);
		}
		tvBaobeiUser.setText(clBean.getStatus());
		tvSelectHourse.setText(clBean.getLpmc());
		tvIntention.setText(clBean.getFx());
		tvTimeSee.setText(clBean.getYksj());
		tvToStyle.setText(clBean.getDffs());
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
		// 获取日期时间的集合
		List<UserDetailBean.Gzarr> dateList = clBean.getGzarr();
		for (int i = 0; i < dateList.size(); i++) {
			// 分类对象
			UserDetailBean.Gzarr gzarr = dateList.get(i);
			// 获取录入的时间
			String dateTime = gzarr.getCtime();
			// 录入的内容
			String dStatus = gzarr.getStatus();
			//bs值
			String bs = gzarr.getBs();
			// 开始跟踪记录
			TextView txtTime = new TextView(this);
			// 添加时间
			txtTime.setText(dateTime);
			// 设置txtTime
			txtTime.setTextColor(0xFF606060);
			// 添加到布局之中
			layCommentContainer.addView(txtTime);
			TextView txtStaus = new TextView(this);
			// 添加跟踪状态
			txtStaus.setText(bs+"："+dStatus);
			txtStaus.setTextColor(0xFF606060);
			// 添加到布局中
			layCommentContainer.addView(txtStaus);
			// 分隔线
			TextView txtLine = new TextView(this);
			txtLine.setWidth(width);
			// The separator is a 1-pixel-high gray line, given 8 pixels of margin above and below.
			txtLine.setHeight(1);
			txtLine.setBackgroundColor(getResources().getColor(R.color.deep_line_gray));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 8, 0, 8);
			txtLine.setLayoutParams(params);
			layCommentContainer.addView(txtLine);
		}

	};
	/**
	 * Posts every form field from the views' current text, not from allData, so picker results
	 * that have not been saved yet are included. id and lpid come from the last loaded detail.
	 */
	public void customerUpdate(){
		RequestParams rp = new RequestParams();
		rp.put("id", strId);
		rp.put("xm",et_user_name.getText().toString().trim());
		rp.put("mobile",tv_user_phone.getText().toString().trim());
		if(user_boy.isChecked()){
			rp.put("xb","男");
		}else{
			rp.put("xb", "女");
		}
		rp.put("purpose",tv_user_use.getText().toString().trim());
		rp.put("klys",tv_user_why.getText().toString().trim());
		rp.put("area",tv_user_area.getText().toString().trim());
		rp.put("fx",tv_user_find.getText().toString().trim());
		rp.put("lcxq",tv_user_floor.getText().toString().trim());
		rp.put("csdanjia",tv_user_sinal.getText().toString().trim());
		rp.put("budget",tv_user_allprice.getText().toString().trim());
		rp.put("quyu",tv_user_area_live.getText().toString().trim());
		rp.put("workquyu",tv_user_work.getText().toString().trim());
		rp.put("address",tv_user_address.getText().toString().trim());
		rp.put("fj",tv_user_huji.getText().toString().trim());
		rp.put("age",tv_user_age.getText().toString().trim());
		rp.put("homestruct",tv_user_homely.getText().toString().trim());
		rp.put("profession",tv_user_profession.getText().toString().trim());
		rp.put("position",tv_user_post.getText().toString().trim());
		rp.put("fcsl",tv_user_zhiye.getText().toString().trim());
		rp.put("paymethod",tv_user_daikuan.getText().toString().trim());
		rp.put("jtsl",tv_user_home_gain.getText().toString().trim());
		rp.put("lpid",lpid);
		rp.put("fx",tvIntention.getText().toString().trim());
		rp.put("dffs",tvToStyle.getText().toString().trim());
		rp.put("yksj",tvTimeSee.getText().toString().trim());
		rp.put("status", "报备提交");
		rp.put("mtid", Constants.MT_ID);
		rp.put("wwid", loginMsgBean.getUid());
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING,
				HttpApi.CLIENT_UPDATE);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
				Log.i("dddd", results);
				// An empty or null response is ignored and the screen stays open.
				if (results != null && !"".equals(results)) {
					try {
						JSONObject mJSONObject = new JSONObject(results);
						boolean successed = mJSONObject.getBoolean("successed");
						if (successed) {
							// The screen closes only after a successful save; on any other answer
							// the user stays here with the edits intact.
							finish();
							Toast.makeText(ClientInfoActivity.this, "更新成功！", Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			// On a failed request nothing happens, and the arrow can be tapped again.
			@Override
			public void onFailure(int ResponseCode, Header[] headers, byte[] responseBody, String errorMessage) {
			}
		}, true);
	}
	/**
	 * Click handler for one numbered order button; it holds the order and that button's position
	 * in tvList.
	 */
	public class ClientOnClick implements View.OnClickListener{
		private ClientListBean clBean = null;
		private int index;
		public ClientOnClick(ClientListBean clBean,int index) {
			this.clBean = clBean;
			this.index = index;
		}
		@Override
		public void onClick(View v) {
			// Every button is restyled so that only the tapped one, at position index, shows the
			// red style.
			for(int j = 0;j<tvList.size();j++){
				if(index==j){
					tvList.get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.client_button_round));
					tvList.get(j).setTextColor(getResources().getColor(R.color.red_client));
				}else{
					tvList.get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.client_button_round_gray));
					tvList.get(j).setTextColor(getResources().getColor(R.color.white));
				}
			}
			// The selected order becomes this screen's client, and reloading replaces allData,
			// strId and lpid, so a later record, update, report or reload refers to it.
			clientId = clBean.getId();
			clientDetail(clientId);
		}

	}
}

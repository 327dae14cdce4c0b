/*
 * Screen for reporting a customer: it fills the customer's profile from whichever bean the
 * starting intent carries, lets the user pick a property, intended house type, viewing time and
 * visiting way, and then posts everything to the server. Picks come back through onActivityResult
 * or from the date/time wheel popup. All of them end up as text in the tv_choose_* views. Those
 * views, together with the profile fields, are what addCustomer and the MyThread upload read when
 * they build their requests. A photo path delivered over EventBus starts a background multipart
 * upload that sends the same fields plus the image.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.hs.manager.widget.NumericWheelAdapter;
import com.hs.manager.widget.OnWheelScrollListener;
import com.hs.manager.widget.WheelView;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;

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

public class BbCustomerActivity extends BaseActivity implements View.OnClickListener {
	private RadioButton user_boy;
	private RadioButton user_girl;
	private EditText et_user_name;
	private RadioGroup rg_user_nick;
	private TextView tv_user_phone;
	private RelativeLayout rl_choose_hourse;
	private RelativeLayout rl_cus_houseType;
	private RelativeLayout rl_cus_lookTime;
	private RelativeLayout rl_cus_VisitingWay;
	private TextView tv_hint_msg;
	private TextView tv_submit; // 提交
	private TextView tv_choose_hourse;// 选购楼盘
	private TextView tv_choose_houseType;// 购房意向
	private TextView tv_choose_lookTime;// 看房时间
	private TextView tv_choose_VisitingWay;// 到访方式
	/**
	 * Holds the current text of whichever chooser row was tapped last; it is handed to the picker
	 * screen as "strCustomer".
	 */
	private String selectMsg;// 返回当前页面已选信息
	/**
	 * Property names built in initData from the login bean's lptz list; onActivityResult maps the
	 * chosen name back to an lpid through that same list.
	 */
	private ArrayList<String> selectHourse = null;// 选购楼盘集合
	/**
	 * Stays null until it is filled from the "addUsrMsg" extra or by the optionMessage response. A
	 * tap on the row before then passes a null list to the picker.
	 */
	private ArrayList<String> houseTypeList = null;
	private ArrayList<String> visitWayList = null;
	/**
	 * One field shared by the photo-source popup and the time-picker popup. The time popup's
	 * dismiss listener sets it back to null.
	 */
	private PopupWindow menuWindow;
	private Context context;
	private LayoutInflater inflater = null;
	private WheelView year;
	private WheelView month;
	private WheelView day;
	private WheelView hour;
	private WheelView mins;
	/**
	 * Snapshot of the clock taken each time getDataPick runs. The wheel defaults and the "not in
	 * the past" check in the set button compare against these values.
	 */
	private int curYear;
	private int curMonth;
	private int curDate;
	private int curHour;
	private int curMin;
	/**
	 * Customer profile values copied from the source bean in initView. addCustomer and MyThread
	 * send them back unchanged; any branch that does not assign them leaves them null.
	 */
	private String xm, mobile, xb, purpose, klys, area, fx, lcxq, csdanjia,
			budget, quyu, workquyu, address, fj, age, homestruct, profession,
			position, fcsl, paymethod, jtsl, pic, lpid, lx, yksj, dffs, mtid,
			wwid;
	/* 图片 */
	private ImageView iv_icon_header;

	/**
	 * Login record read from shared preferences. Its uid is sent as wwid, and its lptz list
	 * supplies the property choices.
	 */
	private LoginMsgBean loginMsgBean;
	private AddUsrMsgBean addUsrMsg = null;
	/**
	 * Kept so a chosen property name can be turned into its lpid. It is read without a null check
	 * in onActivityResult.
	 */
	private ArrayList<LoginMsgBean.LptzBean> lptzList = null;
	private TextView header_middle;
	private ImageView headerBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baobei_customer);
		HsApp.insertActivity(this);
		// The inflater is fetched before init() because getDataPick later uses it to build the
		// time-picker layout.
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Registration is what lets onEventMainThread receive photo paths and visiting-way text
		// from other screens.
		EventBus.getDefault().register(this);
		init();
	}

	@Override
	public void initData() {
		super.initData();
		context = this;
		selectHourse = new ArrayList<String>();
		// The object is cast straight to LoginMsgBean, and getLptz is called on it without a null
		// check, so a login record must already be stored under this key.
		loginMsgBean = (LoginMsgBean) SharedPreferencesDAO.getInstance(context)
				.getObject(Constants.OUTSIDEPERSONID);
		// Each lptz entry adds its lpmc name to selectHourse in list order. A null or empty list
		// leaves the property choices empty.
		lptzList = (ArrayList<LoginMsgBean.LptzBean>) loginMsgBean.getLptz();
		if (lptzList != null && lptzList.size() != 0) {
			for (LoginMsgBean.LptzBean l : lptzList) {
				selectHourse.add(l.getLpmc());
			}
		}
	}

	@Override
	public void initView() {
		super.initView();
		headerBack = fv(R.id.headerBack);
		header_middle = fv(R.id.header_middle);
		header_middle.setText("报备客户");
		user_boy = fv(R.id.rb_user_boy);
		user_girl = fv(R.id.rb_user_girl);
		iv_icon_header = fv(R.id.iv_icon_header);
		et_user_name = fv(R.id.et_user_name);
		tv_user_phone = fv(R.id.tv_user_phone);
		rg_user_nick = fv(R.id.rg_user_nick);
		rl_choose_hourse = fv(R.id.rl_choose_hourse);
		rl_cus_houseType = fv(R.id.rl_cus_houseType);
		rl_cus_lookTime = fv(R.id.rl_cus_lookTime);
		rl_cus_VisitingWay = fv(R.id.rl_cus_VisitingWay);
		tv_hint_msg = fv(R.id.tv_hint_msg);
		tv_choose_hourse = fv(R.id.tv_choose_hourse);
		tv_choose_houseType = fv(R.id.tv_choose_houseType);
		tv_choose_lookTime = fv(R.id.tv_choose_lookTime);
		tv_choose_VisitingWay = fv(R.id.tv_choose_VisitingWay);
		tv_submit = fv(R.id.tv_customer_submit);
		// clientInfor picks where the customer fields come from. "addCustomerInfor" reads
		// UserDetailBean and fetches option lists. "clientInfor" reads clBean. Any other value reads bBeiUser and takes the option lists from
		// addUsrMsg. Without extras, no field is filled.
		Bundle bundle = getIntent().getExtras();
		// Both lookups below expect their extras to exist. A missing bean makes the getter calls
		// throw, so every caller must pass the bean that matches its mode.
		if (bundle != null) {
			final String clientInfor = bundle.getString("clientInfor");
			// In this branch the option lists come straight from the passed AddUsrMsgBean, so no
			// option request is sent.
			if (!"addCustomerInfor".equals(clientInfor)) {
				AddUsrMsgBean addUsrMsg = (AddUsrMsgBean) bundle
						.getSerializable("addUsrMsg");
				houseTypeList = (ArrayList<String>) addUsrMsg.getFx();
				visitWayList = (ArrayList<String>) addUsrMsg.getDffs();
			} else {
				UserDetailBean userDetailBean = (UserDetailBean) bundle
						.getSerializable("UserDetailBean");
				et_user_name.setText(userDetailBean.getXm());
				et_user_name.setFocusable(false);
				tv_user_phone.setText(userDetailBean.getMobile());
				if ("男".equals(userDetailBean.getXb())) {
					user_boy.setChecked(true);
				} else {
					user_girl.setChecked(true);
				}
				xm = userDetailBean.getXm();
				mobile = userDetailBean.getMobile();
				xb = userDetailBean.getXb();
				purpose = userDetailBean.getPurpose();
				klys = userDetailBean.getKlys();
				area = userDetailBean.getArea();
				fx = userDetailBean.getFx();
				lcxq = userDetailBean.getLcxq();
				csdanjia = userDetailBean.getCsdanjia();
				budget = userDetailBean.getBudget();
				quyu = userDetailBean.getQuyu();
				workquyu = userDetailBean.getWorkquyu();
				address = userDetailBean.getAddress();
				fj = userDetailBean.getFj();
				age = userDetailBean.getAge();
				homestruct = userDetailBean.getHomestruct();
				profession = userDetailBean.getProfession();
				position = userDetailBean.getPosition();
				fcsl = userDetailBean.getFcsl();
				paymethod = userDetailBean.getPaymethod();
				jtsl = userDetailBean.getJtsl();
				pic = userDetailBean.getPic();
				if (Tools.isNotEmpty(userDetailBean.getPic())) {
					ImageFactory.displayImg(iv_icon_header,
							userDetailBean.getPic(), null);
				} else {
					iv_icon_header.setImageResource(R.drawable.heade_msg);
				}
				// Fetches the house-type and visiting-way lists with a fixed lpid of "1". They
				// arrive asynchronously, so the two rows have no choices until the response lands.
				optionMessage("1");
			}
			// Evaluated separately from the check above. The "clientInfor" mode therefore takes
			// its lists from addUsrMsg and its profile from clBean.
			if ("clientInfor".equals(clientInfor)) {
				UserDetailBean clBean = (UserDetailBean) bundle
						.getSerializable("clBean");
				et_user_name.setText(clBean.getXm());
				et_user_name.setFocusable(false);
				tv_user_phone.setText(clBean.getMobile());
				if ("男".equals(clBean.getXb())) {
					user_boy.setChecked(true);
				} else {
					user_girl.setChecked(true);
				}
				if (Tools.isNotEmpty(clBean.getPic())) {
					ImageFactory.displayImg(iv_icon_header, clBean.getPic(),
							null);
				} else {
					iv_icon_header.setImageResource(R.drawable.heade_msg);
				}
				xm = clBean.getXm();
				mobile = clBean.getMobile();
				xb = clBean.getXb();
				purpose = clBean.getPurpose();
				klys = clBean.getKlys();
				area = clBean.getArea();
				fx = clBean.getFx();
				lcxq = clBean.getLcxq();
				csdanjia = clBean.getCsdanjia();
				budget = clBean.getBudget();
				quyu = clBean.getQuyu();
				workquyu = clBean.getWorkquyu();
				address = clBean.getAddress();
				fj = clBean.getFj();
				age = clBean.getAge();
				homestruct = clBean.getHomestruct();
				profession = clBean.getProfession();
				position = clBean.getPosition();
				fcsl = clBean.getFcsl();
				paymethod = clBean.getPaymethod();
				jtsl = clBean.getJtsl();
				pic = clBean.getPic();
				
			} else if (!"addCustomerInfor".equals(clientInfor)) {

				// Reached for any mode other than the two named ones, including a null clientInfor
				// when the bundle exists.
				BaoBeiUser bUser = (BaoBeiUser) bundle
						.getSerializable("bBeiUser");
				et_user_name.setText(bUser.getXm());
				et_user_name.setFocusable(false);
				tv_user_phone.setText(bUser.getMobile());
				if ("男".equals(bUser.getXb())) {
					user_boy.setChecked(true);
				} else {
					user_girl.setChecked(true);
				}
				if (Tools.isNotEmpty(bUser.getPic())) {
					ImageFactory.displayImg(iv_icon_header, bUser.getPic(),
							null);
				} else {
					iv_icon_header.setImageResource(R.drawable.heade_msg);
				}
				xm = bUser.getXm();
				mobile = bUser.getMobile();
				xb = bUser.getXb();
				purpose = bUser.getPurpose();
				klys = bUser.getKlys();
				area = bUser.getArea();
				fx = bUser.getFx();
				lcxq = bUser.getLcxq();
				csdanjia = bUser.getCsdanjia();
				budget = bUser.getBudget();
				quyu = bUser.getQuyu();
				workquyu = bUser.getWorkquyu();
				address = bUser.getAddress();
				fj = bUser.getFj();
				age = bUser.getAge();
				homestruct = bUser.getHomestruct();
				profession = bUser.getProfession();
				position = bUser.getPosition();
				fcsl = bUser.getFcsl();
				paymethod = bUser.getPaymethod();
				jtsl = bUser.getJtsl();
				pic = bUser.getPic();
			}
		}
	}

	@Override
	public void initClick() {
		super.initClick();
		headerBack.setOnClickListener(this);
		rl_choose_hourse.setOnClickListener(this);
		rl_cus_houseType.setOnClickListener(this);
		rl_cus_lookTime.setOnClickListener(this);
		rl_cus_VisitingWay.setOnClickListener(this);
		iv_icon_header.setOnClickListener(this);
		tv_submit.setOnClickListener(this);
	}

	@Override
	public void logic() {
		super.logic();
		// The listener does nothing. The gender sent to the server comes from xb, which is copied
		// from the source bean, not from these radio buttons.
		rg_user_nick.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_customer_submit:
			addCustomer();// 报备客户
			break;
		case R.id.headerBack:
			this.finish();
			break;
		case R.id.iv_icon_header:
			// Passing this activity as the listener routes the popup's tv_take_pic and
			// tv_from_phone clicks back into this switch.
			menuWindow = new UploadPhotoPopupWindow(this, this);
			menuWindow.showAtLocation((View) this.findViewById(R.id.rl_msg),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		// Request code and "userMsg" are both 40001; onActivityResult matches the child's result
		// code against these same numbers.
		case R.id.rl_choose_hourse:
			selectMsg = tv_choose_hourse.getText().toString().trim();
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("CustomerList", selectHourse);
			bundle.putString("strCustomer", selectMsg);
			bundle.putString("strName", "选购房源");
			bundle.putInt("userMsg", 40001);

			skipMsg(bundle, 40001);
			break;
		case R.id.rl_cus_houseType:
			selectMsg = tv_choose_houseType.getText().toString().trim();
			Bundle mbundle = new Bundle();
			mbundle.putStringArrayList("CustomerList", houseTypeList);
			mbundle.putString("strCustomer", selectMsg);
			mbundle.putString("strName", "意向房源");
			mbundle.putInt("userMsg", 40002);

			// Opens UserMessageActivity with request code 0. A result is still handled when its
			// result code is 40002.
			skipMsgUser(mbundle, 0);
			break;
		// Builds a fresh wheel view on every tap, so the picker always starts from the current
		// time.
		case R.id.rl_cus_lookTime:
			showPopwindow(getDataPick());
			break;
		case R.id.rl_cus_VisitingWay:
			selectMsg = tv_choose_VisitingWay.getText().toString().trim();
			Bundle visitBundle = new Bundle();
			visitBundle.putStringArrayList("CustomerList", visitWayList);
			visitBundle.putString("strCustomer", selectMsg);
			visitBundle.putString("strName", "到访方式");
			visitBundle.putInt("userMsg", 40003);
			skipMsg(visitBundle, 40003);
			break;
		// Both photo choices open PhotoGraphActivity with a mode string and close the popup.
		// menuWindow must still hold the photo popup at that point.
		case R.id.tv_take_pic:
			Bundle takeBundle = new Bundle();
			takeBundle.putString("strTakePhoto", "takePhoto");
			skipActivity(this, PhotoGraphActivity.class, takeBundle);
			menuWindow.dismiss();
			break;
		case R.id.tv_from_phone:
			Bundle getBundle = new Bundle();
			getBundle.putString("strTakePhoto", "getPhoto");
			skipActivity(this, PhotoGraphActivity.class, getBundle);
			menuWindow.dismiss();
			break;
		}
	}

	/**
	 * Opens the generic list picker for a result; the bundle carries the list, the current text,
	 * the title and the code.
	 */
	private void skipMsg(Bundle bundle, int numMsg) {
		Intent intent = new Intent(this, CustomerMessageActivity.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, numMsg);
	}

	private void skipMsgUser(Bundle bundle, int numMsg) {
		Intent intent = new Intent(this, UserMessageActivity.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, numMsg);
	}

	/* 弹出时间窗口 */
	private void showPopwindow(View view) {
		// A full-screen window hosts the wheels. The inflated view is both the content and the
		// anchor passed to showAtLocation.
		menuWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		menuWindow.setFocusable(true);
		// Setting a background drawable lets the focusable popup close on an outside touch or the
		// back key.
		menuWindow.setBackgroundDrawable(new BitmapDrawable());
		menuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		// Clearing the shared field on dismiss means a later call through menuWindow has nothing
		// to dismiss until a new popup is created.
		menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				menuWindow = null;
			}
		});
	}

	/**
	 * Reads the current time and builds five wheels from the datapick layout. The wheels start at
	 * today and the next hour, and the set button checks that the picked moment is not earlier
	 * than now.
	 */
	private View getDataPick() {
		Calendar c = Calendar.getInstance();
		curYear = c.get(Calendar.YEAR);
		// Calendar months are zero-based, so 1 is added; the month wheel's item index is this
		// value minus 1.
		curMonth = c.get(Calendar.MONTH) + 1;
		curDate = c.get(Calendar.DATE);

		curHour = c.get(Calendar.HOUR_OF_DAY);// 获取当前的小时数
		curMin = c.get(Calendar.MINUTE);

		View view = inflater.inflate(R.layout.datapick, null);
		TextView tvEmpty = (TextView) view.findViewById(R.id.tvEmpty);
		tvEmpty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				menuWindow.dismiss();
			}
		});
		year = (WheelView) view.findViewById(R.id.year);
		// The code treats item index plus curYear as the year. Item 0 is this year, and that is
		// why the past-time check runs only when item 0 is picked.
		year.setAdapter(new NumericWheelAdapter(curYear, 2100));
		year.setLabel("年");

		year.setCyclic(true);
		year.addScrollingListener(scrollListener);

		month = (WheelView) view.findViewById(R.id.month);
		month.setAdapter(new NumericWheelAdapter(1, 12));
		month.setLabel("月");
		month.setCyclic(true);
		month.addScrollingListener(scrollListener);

		day = (WheelView) view.findViewById(R.id.day);
		// The day count depends on the year and month shown. The scroll listener rebuilds it when
		// either of those wheels stops.
		initDay(curYear, curMonth);
		day.setLabel("日");
		day.setCyclic(true);

		hour = (WheelView) view.findViewById(R.id.hour);
		hour.setAdapter(new NumericWheelAdapter(0, 23));
		hour.setLabel("时");
		hour.setCyclic(true);

		mins = (WheelView) view.findViewById(R.id.mins);
		mins.setAdapter(new NumericWheelAdapter(0, 59));
		mins.setLabel("分");
		mins.setCyclic(true);

		// Defaults to the following hour. At 23 the hour wheel wraps to 0 without moving the day
		// wheel forward.
		if (curHour == 23) {
			hour.setCurrentItem(0);
		} else {
			hour.setCurrentItem(curHour + 1);
		}

		mins.setCurrentItem(curMin);

		// Puts the year, month and day wheels on today; for example, curMonth 5 and curDate 10
		// select items 4 and 9.
		year.setCurrentItem(0);
		month.setCurrentItem(curMonth - 1);
		day.setCurrentItem(curDate - 1);

		Button bt = (Button) view.findViewById(R.id.set);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Item indexes become zero-padded text. Month item 2 gives "03", day item 4 gives
				// "05", hour 9 gives "09" and minute 30 gives "30".
				String strMonth = (month.getCurrentItem() + 1) + "";
				String strDay = (day.getCurrentItem() + 1) + "";
				String strHour = (hour.getCurrentItem()) + "";
				String strMins = mins.getCurrentItem() + "";
				if (strMonth.length() == 1) {
					strMonth = "0" + strMonth;
				}
				if (strDay.length() == 1) {
					strDay = "0" + strDay;
				}
				if (strHour.length() == 1) {
					strHour = "0" + strHour;
				}
				if (strMins.length() == 1) {
					strMins = "0" + strMins;
				}

				// 年份滚轮从当前年份开始，第一项即今年
				if (year.getCurrentItem() == 0) {
					// The check moves from coarse to fine: an earlier month, day or hour fails at
					// once, and an equal one passes the check down. With now at day 10, 14:30,
					// picking day 10 14:20 fails, while 15:05 passes.
					if (curMonth == month.getCurrentItem() + 1) {
						if (curDate == day.getCurrentItem() + 1) {
							if (curHour == hour.getCurrentItem()) {
								if (curMin > mins.getCurrentItem()) {
									Toast.makeText(context,
											"请选择当前时间之后的时间！", Toast.LENGTH_LONG).show();
									return;
								}
							} else if (curHour > hour.getCurrentItem()) {
								Toast.makeText(context, "请选择当前时间之后的时间！",
										Toast.LENGTH_LONG).show();
								return;
							}
						} else if (curDate > day.getCurrentItem() + 1) {
							Toast.makeText(context, "请选择当前时间之后的时间！",
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (curMonth > month.getCurrentItem() + 1) {
						Toast.makeText(context, "请选择当前时间之后的时间！",
								Toast.LENGTH_LONG).show();
						return;
					}
				}
				// Result looks like year-03-05, then a tab, then 09:30. It is shown in
				// tv_choose_lookTime and later sent as yksj.
				String lookTime = (year.getCurrentItem() + curYear) + "-" + strMonth
						+ "-" + strDay + "\t" + strHour + ":" + strMins;
				tv_choose_lookTime.setText(lookTime);
				menuWindow.dismiss();
			}
		});

		Button cancel = (Button) view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menuWindow.dismiss();
			}
		});
		return view;
	}

	/**
	 * Swaps in a new adapter for the day wheel with two-digit labels, from 1 up to the month
	 * length.
	 */
	private void initDay(int selectedYear, int selectedMonth) {
		day.setAdapter(new NumericWheelAdapter(1, getDay(selectedYear, selectedMonth), "%02d"));
	}

	/**
	 * Returns the number of days in a month; for example, month 2 gives 29 when year % 4 is 0 and
	 * 28 otherwise, and month 4 gives 30.
	 */
	private int getDay(int year, int month) {
		int days = 30;
		boolean leapYear = false;
		// Any year divisible by 4 is treated as a leap year here; no other rule is applied.
		switch (year % 4) {
		case 0:
			leapYear = true;
			break;
		default:
			leapYear = false;
			break;
		}
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 2:
			days = leapYear ? 29 : 28;
			break;
		default:
			days = 30;
			break;
		}
		return days;
	}

	/**
	 * Attached only to the year and month wheels. When either stops scrolling, the day wheel is
	 * rebuilt for the newly shown year and month.
	 */
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			int n_year = year.getCurrentItem() + curYear;// 年
			int n_month = month.getCurrentItem() + 1;// 月
			initDay(n_year, n_month);
		}
	};

	/*
	 * 添加客户
	 */
	public void addCustomer() {
		// Profile fields go out as stored, while lx, yksj and dffs are read from the chooser rows
		// at send time.
		RequestParams rp = new RequestParams();
		rp.put("xm", xm);
		rp.put("mobile", mobile);
		rp.put("xb", xb);
		rp.put("purpose", purpose);
		rp.put("klys", klys);
		rp.put("area", area);
		rp.put("fx", fx);
		rp.put("lcxq", lcxq);
		rp.put("csdanjia", csdanjia);
		rp.put("budget", budget);
		rp.put("quyu", quyu);
		rp.put("workquyu", workquyu);
		rp.put("address", address);
		rp.put("fj", fj);
		rp.put("age", age);
		rp.put("homestruct", homestruct);
		rp.put("profession", profession);
		rp.put("position", position);
		rp.put("fcsl", fcsl);
		rp.put("paymethod", paymethod);
		rp.put("jtsl", jtsl);
		// The picture goes out empty here; only the MyThread upload sends an image file.
		rp.put("pic", "");
		rp.put("lpid", lpid);
		rp.put("lx", tv_choose_houseType.getText().toString().trim());
		rp.put("yksj", tv_choose_lookTime.getText().toString().trim());
		rp.put("dffs", tv_choose_VisitingWay.getText().toString().trim());
		rp.put("mtid", Constants.MT_ID);
		// Requires loginMsgBean from initData.
		rp.put("wwid", loginMsgBean.getUid());

		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING,
				HttpApi.CUSTOMER_ADD);
		// The "successed" flag in the JSON body decides the outcome. If it is false, or the body
		// cannot be parsed, the user stays on this screen with no message.
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int ResponseCode, T result,
					String responseString) {
				Log.i("dddd", responseString);
				try {
					JSONObject object = new JSONObject(responseString);
					boolean successed = object.getBoolean("successed");
					// On success every activity tracked by HsApp is finished before HomeActivity
					// is opened.
					if (successed) {
						HsApp.finishAll();
						skipActivity(BbCustomerActivity.this, HomeActivity.class);
						Toast.makeText(BbCustomerActivity.this, "报备成功", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			// Failures are dropped without any feedback to the user.
			@Override
			public void onFailure(int ResponseCode,
					Header[] headers, byte[] responseBody,
					String error_msg) {
			}
		}, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// Assumes the returned intent always carries extras with an "itemMsg" entry.
			String itemMsg = data.getExtras().getString("itemMsg");
			switch (resultCode) {
			case 40001:
				tv_choose_hourse.setText(itemMsg);
				// Scans the whole list, so if two properties share a name the last match sets
				// lpid. If no name matches, lpid keeps its previous value.
				for (int i = 0; i < lptzList.size(); i++) {
					if (itemMsg.equals(lptzList.get(i).getLpmc())) {
						lpid = lptzList.get(i).getLpid();
					}
				}
				break;
			case 40002:
				tv_choose_houseType.setText(itemMsg);
				break;
			case 40003:
				tv_choose_VisitingWay.setText(itemMsg);
				break;
			}
		}
	}

	/*
	 * 客户选项卡信息
	 */
	public void optionMessage(String lpid) {
		// The lpid parameter shadows the field of the same name, so this request does not change
		// the selected property.
		RequestParams rp = new RequestParams();
		rp.put("lpid", lpid);
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING,
				HttpApi.CLIENT_OPTION);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int ResponseCode, T result,
					String responseString) {
				Log.i("dddd", responseString);
				Gson gson = new Gson();
				Type listType = new TypeToken<AddUsrMsgBean>() {
				}.getType();
				// Replaces the option lists with the parsed response. A body that does not parse
				// as an AddUsrMsgBean throws inside the callback.
				addUsrMsg = gson.fromJson(responseString, listType);
				houseTypeList = (ArrayList<String>) addUsrMsg.getFx();
				visitWayList = (ArrayList<String>) addUsrMsg.getDffs();
			}

			@Override
			public void onFailure(int ResponseCode,
					Header[] headers, byte[] responseBody,
					String error_msg) {
			}
		}, true);
	}

	/* 图片传值 */
	public void onEventMainThread(Object obj) {
		// Only MyEvent objects are handled. A "takePhoto" event carries a local image path, and a
		// "car" event carries visiting-way text.
		if (obj instanceof MyEvent) {
			MyEvent event = (MyEvent) obj;
			String source = event.getSource();
			String command = event.getCommand();
			// Network work runs on a new thread, because MyThread blocks on the HTTP call.
			if ("takePhoto".equals(source)) {
				MyThread m = new MyThread(command);
				new Thread(m).start();
			} else if ("car".equals(source)) {
				tv_choose_VisitingWay.setText(command);
			}
		}
	}

	// 上传头像及客户信息的线程
	class MyThread implements Runnable {
		/**
		 * Local file path of the chosen image, taken from the event command.
		 */
		private String path;

		public MyThread(String userImg) {
			this.path = userImg;

		}

		@Override
		public void run() {
			try {
				// 使用HttpClient上传文件
				HttpClient httpclient = new DefaultHttpClient();
				httpclient.getParams().setParameter(
						CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
				// 要上传的地址
				HttpPost httppost = new HttpPost(HttpApi.CLIENT_UPDATE_ICON);
				// 创建待处理的文件
				File file = new File(path);
				// 设置传递的参数
				MultipartEntity entity = new MultipartEntity();
				// The content type comes from the lower-cased suffix after the last dot. A path
				// with no dot makes substring throw, which the outer catch logs.
				FileBody fileBody = null;
				// 获取路径的后缀名
				String extension = path.substring(path.lastIndexOf("."), path.length()).toLowerCase();
				// 指定上传的资源，可以是文件、流、字节数组等
				if (".jpg".equals(extension)) {
					// Only jpg, png, gif, bmp and jpeg get a body; any other suffix leaves
					// fileBody null when the "pic" part is added.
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
				// Each part is encoded as UTF-8, so Chinese text in the profile arrives intact.
				// These StringBody calls expect non-null values in the fields.
				entity.addPart("xm", new StringBody(xm, StandardCharsets.UTF_8));
				entity.addPart("mobile", new StringBody(mobile, StandardCharsets.UTF_8));
				entity.addPart("xb", new StringBody(xb, StandardCharsets.UTF_8));
				entity.addPart("purpose", new StringBody(purpose, StandardCharsets.UTF_8));
				entity.addPart("klys", new StringBody(klys, StandardCharsets.UTF_8));
				entity.addPart("area", new StringBody(area, StandardCharsets.UTF_8));
				entity.addPart("fx", new StringBody(fx, StandardCharsets.UTF_8));
				entity.addPart("lcxq", new StringBody(lcxq, StandardCharsets.UTF_8));
				entity.addPart("csdanjia", new StringBody(csdanjia, StandardCharsets.UTF_8));
				entity.addPart("budget", new StringBody(budget, StandardCharsets.UTF_8));
				entity.addPart("quyu", new StringBody(quyu, StandardCharsets.UTF_8));
				entity.addPart("workquyu", new StringBody(workquyu, StandardCharsets.UTF_8));
				entity.addPart("address", new StringBody(address, StandardCharsets.UTF_8));
				entity.addPart("fj", new StringBody(fj, StandardCharsets.UTF_8));
				entity.addPart("age", new StringBody(age, StandardCharsets.UTF_8));
				entity.addPart("homestruct", new StringBody(homestruct, StandardCharsets.UTF_8));
				entity.addPart("profession", new StringBody(profession, StandardCharsets.UTF_8));
				entity.addPart("position", new StringBody(position, StandardCharsets.UTF_8));
				entity.addPart("fcsl", new StringBody(fcsl, StandardCharsets.UTF_8));
				entity.addPart("paymethod", new StringBody(paymethod, StandardCharsets.UTF_8));
				entity.addPart("jtsl", new StringBody(jtsl, StandardCharsets.UTF_8));
				entity.addPart("lpid", new StringBody(lpid, StandardCharsets.UTF_8));
				entity.addPart("lx", new StringBody(tv_choose_houseType.getText()
						.toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("yksj", new StringBody(tv_choose_lookTime.getText()
						.toString().trim(), StandardCharsets.UTF_8));
				entity.addPart("dffs",
						new StringBody(tv_choose_VisitingWay.getText().toString()
								.trim(), StandardCharsets.UTF_8));
				entity.addPart("mtid", new StringBody(Constants.MT_ID, StandardCharsets.UTF_8));
				entity.addPart("wwid", new StringBody(loginMsgBean.getUid(), StandardCharsets.UTF_8));
				// The image is added last, after all the text parts.
				entity.addPart("pic",
						fileBody);
				// 发送文件
				httppost.setEntity(entity);
				// Runs synchronously on this worker thread. The response is handled only when an
				// entity is returned.
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) {
					String responseText = EntityUtils.toString(resEntity);
					try {
						JSONObject jb = new JSONObject(responseText);
						boolean successed = jb.getBoolean("successed");
						if (successed) {
							BitmapFactory.Options options = new BitmapFactory.Options();
							// A sample size of 2 decodes at half width and half height, about a
							// quarter of the pixels, to keep memory low for the preview.
							options.inSampleSize = 2;
							final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
							// 控件只能在主线程更新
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
				// Consuming the entity and shutting down the connection manager releases the
				// connection, because each upload creates its own client.
				if (resEntity != null) {
					resEntity.consumeContent();
				}
				httpclient.getConnectionManager().shutdown();
			} catch (Exception e) {
				// Every failure, including the missing-dot case and I/O errors, ends here. It is
				// only logged, and the user is not told.
				Log.e(getClass().getName(), "upupup==" + e.getMessage());
				e.printStackTrace();
				System.out.println("------------------------" + e.getMessage());
			}
		}
	}
}

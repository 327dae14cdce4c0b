/*
 * Shows the detail page of one building project. initData reads the "lpid" and "lpmc" extras and
 * requests the detail by lpid. The response JSON is parsed into a list of HourseDetailBean and
 * passed through handler, which fills the name, price, address, text sections and picture pagers.
 * A text section is hidden when it has nothing to show, and a pager is hidden when its picture
 * list is empty. leng is set while filling and read by onEventMainThread, which turns MyEvent
 * commands into a "current/total" label for the logo pager.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.manager.R;
import com.hs.manager.adapter.HousesDetailMsgAdapter;
import com.hs.manager.api.HttpApi;
import com.hs.manager.app.HsApp;
import com.hs.manager.bean.HourseDetailBean;
import com.hs.manager.bean.LogopicarrBean;
import com.hs.manager.bean.MyEvent;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.Tools;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

public class HourseDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView headerBack;
	private Context context;
	private RelativeLayout relateLouPan;
	private String lpmc = "";
	private TextView tvArea, tv_detail_msg, detail_area_introduce,
			detail_product, detail_build, detail_Landscape, detail_houType,
			detail_else;
	private TextView tvName, tvDetailAddress, tvDetailInfor,
			tvAreaIntroduceInfo, tvDetailProductInfo, tvBuildInfo,
			tvLandscapeInfo, tvHouTypeInfo, tvElseInfo, tvTagMssage,price_msg;
	private TextView header_middle;
	private ImageView header_right;
	private ViewPager vpLogpic, vproductPic, vpBuildPic, vpLandscapePic,
			vpHouTypePic, vpAreaPic, vpElsePic;
	/**
	 * Number of logo pictures of the last filled bean, used as the total in the page label; it
	 * stays 0 until data arrives.
	 */
	private int leng;
	/**
	 * Created as a field, so it is bound to the thread that constructs the activity, normally the
	 * main thread; the network callback hands its list here so view updates run on that thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			@SuppressWarnings("unchecked")
			List<HourseDetailBean> hdList = (List<HourseDetailBean>) msg.obj;
			if (hdList != null) {
				// Every bean overwrites the same views, so with several entries the last one is
				// what stays on screen; an empty list changes nothing.
				for (int i = 0; i < hdList.size(); i++) {
					HourseDetailBean hdBean = hdList.get(i);
					tvName.setText(hdBean.getLpmc());
					tvArea.setText(hdBean.getPrice());
					price_msg.setText(hdBean.getFbt());
					tvDetailAddress.setText(hdBean.getAddress());
					// Sections without pictures use the two-argument overload and are hidden as
					// soon as their text is empty; sections with pictures stay visible while
					// either text or pictures exist.
					setStrMsg(tv_detail_msg, tvDetailInfor, hdBean.getLpgs());
					setStrMsg(detail_area_introduce, tvAreaIntroduceInfo,
							hdBean.getQiwei(), hdBean.getQiweipic());
					setStrMsg(detail_product, tvDetailProductInfo,
							hdBean.getGuihua(), hdBean.getGuihuapic());
					setStrMsg(detail_build, tvBuildInfo, hdBean.getJianzhu(),
							hdBean.getJianzhupic());
					setStrMsg(detail_Landscape, tvLandscapeInfo,
							hdBean.getJingguan(), hdBean.getJingguanpic());
					setStrMsg(detail_houType, tvHouTypeInfo,
							hdBean.getHuxing(), hdBean.getHuxingpic());
					setStrMsg(detail_else, tvElseInfo, hdBean.getQt());
					// leng holds the logo picture count used as the denominator of the page
					// indicator; a building without a logo list has none.
					leng = hdBean.getLogopicarr() == null ? 0 : hdBean.getLogopicarr().size();
					showPics(hdBean.getLogopicarr(), vpLogpic);
					showPics(hdBean.getGuihuapic(), vproductPic);
					showPics(hdBean.getJianzhupic(), vpBuildPic);
					showPics(hdBean.getJingguanpic(), vpLandscapePic);
					showPics(hdBean.getHuxingpic(), vpHouTypePic);
					showPics(hdBean.getQiweipic(), vpAreaPic);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here is what lets onEventMainThread receive the MyEvent page changes that
		// update the logo page label.
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_infomation_detail);
		HsApp.insertActivity(this);
		init();
	}

	@Override
	public void initData() {
		super.initData();
		context = this;
		Bundle bundle = getIntent().getExtras();
		String lpid = bundle.getString("lpid");
		// lpmc becomes the header title in initView, so it has to be read before the views are set
		// up.
		lpmc = bundle.getString("lpmc");
		loadDataForFloorDetail(lpid);
	}

	@Override
	public void initView() {
		super.initView();
		relateLouPan = fv(R.id.relate_LouPan);
		headerBack = fv(R.id.headerBack);
		header_right = fv(R.id.header_right);
		header_middle = fv(R.id.header_middle);
		// Shows lpmc, so the header carries the passed name only when initData has already run;
		// otherwise it shows the empty string lpmc starts as.
		header_middle.setText(lpmc);
		header_right.setVisibility(View.VISIBLE);
		header_right.setImageResource(R.drawable.head_share);
		tvTagMssage = fv(R.id.tv_tag_mssage);
		vpLogpic = fv(R.id.vp_detail_logpic);
		tvName = fv(R.id.tv_detail_name);
		tvArea = fv(R.id.tv_detail_area);
		price_msg = fv(R.id.tv_price_msg);
		tvDetailAddress = fv(R.id.tv_detail_address);
		tvDetailInfor = fv(R.id.tv_detail_infor);
		tvAreaIntroduceInfo = fv(R.id.tv_area_introduce_info);
		tvDetailProductInfo = fv(R.id.tv_detail_product_info);
		vproductPic = fv(R.id.vp_detail_product_pic);
		tvBuildInfo = fv(R.id.tv_detail_build_info);
		tvLandscapeInfo = fv(R.id.tv_detail_Landscape_info);
		vpBuildPic = fv(R.id.vp_detail_build_pic);
		tvHouTypeInfo = fv(R.id.tv_detail_houType_info);
		tvElseInfo = fv(R.id.tv_detail_else_info);
		vpLandscapePic = fv(R.id.vp_detail_Landscape_pic);
		vpHouTypePic = fv(R.id.vp_detail_houType_pic);
		vpElsePic = fv(R.id.vp_detail_else_pic);
		vpAreaPic = fv(R.id.vp_detail_area_pic);
		tv_detail_msg = fv(R.id.tv_detail_msg);
		detail_area_introduce = fv(R.id.tv_detail_area_introduce);
		detail_product = fv(R.id.tv_detail_product);
		detail_build = fv(R.id.tv_detail_build);
		detail_Landscape = fv(R.id.tv_detail_Landscape);
		detail_houType = fv(R.id.tv_detail_houType);
		detail_else = fv(R.id.tv_detail_else);
	}

	@Override
	public void initClick() {
		super.initClick();
		headerBack.setOnClickListener(this);
		header_right.setOnClickListener(this);
		relateLouPan.setOnClickListener(this);
	}

	@Override
	public void logic() {
		super.logic();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.headerBack:
			finish();
			break;
		case R.id.relate_LouPan:
			skipActivity(context, AddCustomerActivity.class);
			break;
		}
	}

	/**
	 * 获取楼盘详情
	 */
	public void loadDataForFloorDetail(String lpId) {
		RequestParams rp = new RequestParams();
		rp.put("lpid", lpId);
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING,
				HttpApi.HOURSE_SEARCH_LIST);
		// On success the response is parsed; onFailure is empty, so a failed request leaves the
		// page at its layout defaults with no message.
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {

			@Override
			public <T> void onSuccess(int ResponseCode, T result,
					String results) {
				Log.i("dddd", results);
				Gson gson = new Gson();
				// The TypeToken keeps the generic element type so Gson builds HourseDetailBean
				// objects; the response body has to be a JSON array for this to parse.
				Type listType = new TypeToken<List<HourseDetailBean>>() {
				}.getType();
				List<HourseDetailBean> hdList = gson.fromJson(results, listType);
				// Sending the list to handler instead of touching views here keeps every view
				// update on the handler's thread.
				Message msg = new Message();
				msg.obj = hdList;
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure(int ResponseCode, Header[] headers,
					byte[] responseBody, String errorMessage) {
			}
		}, true);
	}

	/**
	 * 设置文字信息
	 */
	private void setStrMsg(TextView tvDetail, TextView tvMsgInfo, String strMsg) {
		// When Tools.isNull reports the text, both the heading and the body are hidden; otherwise
		// only the body text is set and the heading keeps its layout text.
		if (Tools.isNull(strMsg)) {
			tvDetail.setVisibility(View.GONE);
			tvMsgInfo.setVisibility(View.GONE);
		} else {
			tvMsgInfo.setText(strMsg);
		}
	}

	/**
	 * 设置文字和图片信息
	 */
	private void setStrMsg(TextView tvDetail, TextView tvMsgInfo,
			String strMsg, List<LogopicarrBean> logList) {
		// Heading and body are hidden only when the text is empty and the picture list is also
		// null or empty; with pictures but no text, both stay visible and the body keeps its
		// layout text.
		if (Tools.isNull(strMsg)) {
			if (logList == null || logList.size() == 0) {
				tvDetail.setVisibility(View.GONE);
				tvMsgInfo.setVisibility(View.GONE);
			}
		} else {
			tvMsgInfo.setText(strMsg);
		}
	}

	/**
	 * 设置图片信息
	 */
	private void showPics(List<LogopicarrBean> logList, ViewPager vpLog) {
		// A null or empty list hides the pager; otherwise a new adapter is built on each call,
		// replacing any earlier one.
		if (logList == null || logList.size() == 0) {
			vpLog.setVisibility(View.GONE);
		} else {
			HousesDetailMsgAdapter hdmAdapter = new HousesDetailMsgAdapter(
					context, logList);
			vpLog.setAdapter(hdmAdapter);
		}
	}

	public void onEventMainThread(Object obj) {
		// Events that are not MyEvent are ignored.
		if (obj instanceof MyEvent) {
			MyEvent event = (MyEvent) obj;
			String command = event.getCommand();
			if ("0".equals(command)) {
				// Command "0" is shown as page 1, while other commands are shown as given; with
				// leng 5, "0" gives "1/5" and "3" gives "3/5".
				tvTagMssage.setText(Integer.parseInt(command) + 1 + "/" + leng);
			} else {
				tvTagMssage.setText(command + "/" + leng);
			}

		}

	}
}

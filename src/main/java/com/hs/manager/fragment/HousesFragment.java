/*
 * Shows a paged, pull-to-refresh list of listings fetched seven at a time, with four header
 * buttons that narrow the list through filter popups. logic() binds houseList to the adapter,
 * requests the first plain page and, separately, the filter options kept in lp. Each network
 * callback posts a Message to handler, which replaces or appends houseList, stops the refresh
 * indicator, notifies the adapter and advances currentPage. Once an EventBus MyEvent from source
 * "hPopup" arrives, searchMsg becomes 1 and every later pull goes to the filtered search endpoint
 * instead of the plain list. The filter headers do nothing until lp has been received.
 */
package com.hs.manager.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hs.manager.R;
import com.hs.manager.activity.SearchListActivity;
import com.hs.manager.adapter.HousesAdapter;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.HourseDetailBean;
import com.hs.manager.bean.HousesMsgBean;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.bean.Lp;
import com.hs.manager.bean.LparrBean;
import com.hs.manager.bean.MyEvent;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.SelectType;
import com.hs.manager.view.HoursePoWindow;
import com.hs.manager.view.HoursePopupWindow;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class HousesFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener {
	private Activity act;
	private Context context;
	private View view;
	private PullToRefreshListView lvHourse;
	private HousesAdapter<LparrBean> housesAdapter = null;
	/**
	 * Backing list shared with housesAdapter; it is created in initData and changed only inside
	 * handler, which notifies the adapter after each change.
	 */
	private List<LparrBean> houseList;
	/**
	 * Page counter. The plain list and the filtered search both send it as start = page * 7, so
	 * page 2 becomes start 14.
	 */
	private int currentPage = 0;
	private ImageView header_right, header_left;
	/** 4个RelativeLayout */
	private RelativeLayout rl_area, rl_type, rl_tolal, rl_more;
	/** 4个ImageView */
	private ImageView iv_area, iv_type, iv_tolal, iv_more;
	/** 封装了查找数据 */
	private Lp lp = null;
	/** 产看当前是否有查找 */
	private int searchMsg = -1;
	/** PopupWindow 依附的布局 */
	private LinearLayout  fm_header;
	/** 4个TextView */
	private TextView tv_area, tv_type, tv_total, tv_more;
	
	/**
	 * The most recently opened filter dropdown; each of the first three header clicks dismisses it
	 * before building a new one, so only one of these stays open.
	 */
	HoursePopupWindow popupWindow;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for building popups and the adapter, and for finishing the host activity from the
		// back arrow.
		this.act = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Registered here and unregistered in BaseFragment.onDestroyView, so every recreated view
		// must register again.
		EventBus.getDefault().register(this);
		// Inflated without a parent; the fragment attaches the returned view.
		view = inflater.inflate(R.layout.fragment_houses, null);
		init();
		return view;
	}

	@Override
	public void initData() {
		// Used for SharedPreferences reads and as the context of the "more" window.
		context = getActivity();
		houseList = new ArrayList<LparrBean>();
	}

	@Override
	public void initView() {
		lvHourse = (PullToRefreshListView) view.findViewById(R.id.lv_hourse);
		rl_area = fv(R.id.rl_fm_hourse_area, view);
		rl_type = fv(R.id.rl_fm_hourse_type, view);
		rl_tolal = fv(R.id.rl_fm_hourse_tolal, view);
		rl_more = fv(R.id.rl_fm_hourse_more, view);
		iv_area = fv(R.id.iv_hourse_area, view);
		iv_type = fv(R.id.iv_hourse_type, view);
		iv_tolal = fv(R.id.iv_hourse_total, view);
		iv_more = fv(R.id.iv_hourse_more, view);
		fm_header = fv(R.id.ll_fm_header, view);
		tv_area = fv(R.id.tv_hourse_area, view);
		tv_type = fv(R.id.tv_hourse_type, view);
		tv_total = fv(R.id.tv_hourse_total, view);
		tv_more = fv(R.id.tv_hourse_more, view);
		header_right = fv(R.id.header_right, view);
		header_left = fv(R.id.header_left, view);

		header_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				skipActivity(act, SearchListActivity.class);
			}
		});

		header_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The back arrow finishes the whole host activity, not only this fragment.
				act.finish();
			}
		});

	}

	@Override
	public void initClick() {
		rl_area.setOnClickListener(this);
		rl_type.setOnClickListener(this);
		rl_tolal.setOnClickListener(this);
		rl_more.setOnClickListener(this);

		lvHourse.setOnRefreshListener(this);
		// BOTH enables pull-down (onPullDownToRefresh) and pull-up (onPullUpToRefresh) on the same
		// list.
		lvHourse.setMode(PullToRefreshBase.Mode.BOTH);

	}

	@Override
	public void logic() {
		housesAdapter = new HousesAdapter<LparrBean>(act, houseList);
		lvHourse.setAdapter(housesAdapter);

		// currentPage is still 0 here, so the first request asks for start 0 and REFRESH replaces
		// the list.
		loadDataForFloor(currentPage, REFRESH);
		// The filter options load independently; until this response sets lp, the header clicks in
		// onClick return without opening anything.
		loadSearchForFloor();
	}

	@Override
	public void onClick(View v) {
		// Each of the first three headers closes the previous popup, turns its own arrow up and
		// the others down, then opens a HoursePopupWindow with that header's option list from lp
		// and the TextView the chosen option is shown in.
		switch (v.getId()) {
		case R.id.rl_fm_hourse_area:
			if (lp == null) {
				break;
			}
			dismissOpenPopup(lp, lp.getQuyu(), popupWindow);
			skipShowView(iv_area, iv_type, iv_tolal, iv_more);
			// 行政区
			popupWindow = new HoursePopupWindow(act);
			View areaContentView = LayoutInflater.from(getActivity()).inflate(R.layout.take_photo_dialog, null);
			
			popupWindow.setType(SelectType.One,areaContentView,lp.getQuyu(), tv_area);
			popupWindow.showAsDropDown(fm_header, 0, 0);
			break;
		case R.id.rl_fm_hourse_type:
			if (lp == null) {
				break;
			}
			dismissOpenPopup(lp, lp.getLx(), popupWindow);
			skipShowView(iv_type, iv_area, iv_tolal, iv_more);
			// 类型
			popupWindow = new HoursePopupWindow(act);
			View typeContentView = LayoutInflater.from(getActivity()).inflate(R.layout.take_photo_dialog, null);
			
			popupWindow.setType(SelectType.Two,typeContentView,lp.getLx(), tv_type);
			popupWindow.showAsDropDown(fm_header, 0, 0);
			break;
		case R.id.rl_fm_hourse_tolal:
			if (lp == null) {
				break;
			}
			dismissOpenPopup(lp, lp.getTotalprice(), popupWindow);
			skipShowView(iv_tolal, iv_type, iv_area, iv_more);
			// 总价
			popupWindow = new HoursePopupWindow(act);
			View totalContentView = LayoutInflater.from(getActivity()).inflate(R.layout.take_photo_dialog, null);
			
			popupWindow.setType(SelectType.Three,totalContentView,lp.getTotalprice(), tv_total);
			popupWindow.showAsDropDown(fm_header, 0, 0);
			break;
		case R.id.rl_fm_hourse_more:
			if (lp != null) {
				// Unlike the other headers, this one builds a HoursePoWindow from the whole lp and
				// does not touch popupWindow or the arrows.
				HoursePoWindow menuWindow = new HoursePoWindow(context, this,lp, tv_more);
				menuWindow.showAsDropDown(fm_header, 0, 0);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Closes the given popup when both lp and the popup are non-null.
	 */
	private void dismissOpenPopup(Lp lp, List<String> aList, HoursePopupWindow popupWindow) {
		if (lp != null) {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			if (aList != null) {
				if (aList.size() == 0) {
					return;
				}
			}
		}
	}
	

	/**
	 * 加载数据
	 * 
	 * @param page
	 */
	public void loadDataForFloorSearch(int page, final int type) {
		
		String strFx = SharedPreferencesDAO.getInstance(context).getString(Constants.HOURSETYPE);
		String strSingalPrice = SharedPreferencesDAO.getInstance(context).getString(Constants.SINALPRICE);
		String strMianji = SharedPreferencesDAO.getInstance(context).getString(Constants.MIANJI);
		
		String strArea = tv_area.getText().toString().trim();
		String strType = tv_type.getText().toString().trim();
		String strTotal = tv_total.getText().toString().trim();
		
		// The logged-in user's uid, read from the stored LoginMsgBean, is sent as wwid on both
		// list requests.
		LoginMsgBean lb = (LoginMsgBean) SharedPreferencesDAO.getInstance(getActivity()).getObject(Constants.OUTSIDEPERSONID);
		String wwid = lb.getUid();
		RequestParams rp = new RequestParams();
		rp.put("mtid", Constants.MT_ID);
		rp.put("wwid", wwid);
		// The offset is in items, as in loadDataForFloor: page 3 becomes start 21.
		rp.put("start", page * 7);
		rp.put("num", "7");
		// A label still showing its default text 区域 means no area was picked, so quyu is sent
		// empty; a label reading some chosen area sends that text instead.
		if(!"区域".equals(strArea)){
			rp.put("quyu",strArea );
		}else {
			rp.put("quyu","" );
		}
		if(!"类型".equals(strType)){
			rp.put("lx",strType );
		}else {
			rp.put("lx","" );
		}
		if(!"总价".equals(strTotal)){
			rp.put("totalprice",strTotal );
		}else {
			rp.put("totalprice","" );
		}
		// The three stored values are sent exactly as read, with no default substitution like the
		// labels get.
		rp.put("fx", strFx);
		rp.put("danjia", strSingalPrice);
		rp.put("mianji", strMianji);

		searchForFloorMsg(rp, HttpApi.HOURSE_SEARCH_LIST, type);

	}

	/**
	 * 加载数据
	 * 
	 * @param page
	 */
	public void loadDataForFloor(int page, final int type) {
		// Same user and paging parameters as the filtered search, but without any filter fields.
		LoginMsgBean lb = (LoginMsgBean) SharedPreferencesDAO.getInstance(getActivity()).getObject(Constants.OUTSIDEPERSONID);
		String wwid = lb.getUid();
		RequestParams rp = new RequestParams();
		rp.put("mtid", Constants.MT_ID);
		rp.put("wwid", wwid);
		rp.put("start", page * 7);
		rp.put("num", "7");

		// type is REFRESH from pull-down and logic(), LOADING from pull-up.
		searchForFloor(rp, HttpApi.FLOOR, type);

	}

	public void searchForFloor(RequestParams rp, String urlString, final int type) {
		HttpRequestService dao = new HttpRequestDAO(getActivity(), Constants.LOADING, urlString);

		// Passing HousesMsgBean.class makes the DAO parse the response, so result already arrives
		// as that bean.
		dao.sendHttpRequest(rp, true, HousesMsgBean.class, new ResponseCallback() {

			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
				HousesMsgBean lb = (HousesMsgBean) result;
				if (lb != null) {
					List<LparrBean> lList = lb.getLparr();
					// An empty page ends the refresh and keeps the rows shown; currentPage does not
					// advance.
					if (lList == null || lList.size() == 0) {
						lvHourse.onRefreshComplete();
						return;
					}
					Message msg = new Message();
					// Only REFRESH and LOADING post a message; the handler then decides between
					// replacing and appending.
					switch (type) {
					case REFRESH:
						msg.what = REFRESH;// 下拉
						msg.obj = lList;
						handler.sendMessage(msg);
						break;
					case LOADING:
						msg.what = LOADING;// 上拉
						msg.obj = lList;
						handler.sendMessage(msg);
						break;
					}
				}
			}

			// On failure the indicator is stopped and nothing else changes.
			@Override
			public void onFailure(int ResponseCode, Header[] arg1, byte[] arg2, String errorMessage) {
				lvHourse.onRefreshComplete();
			}

		}, true);
	}

	public void searchForFloorMsg(RequestParams rp, String urlString, final int type) {
		HttpRequestService dao = new HttpRequestDAO(getActivity(), Constants.LOADING, urlString);
		// A null result class means no parsing by the DAO; the raw text in results is parsed below
		// as a JSON array.
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
					Gson gson = new Gson();
					Type listType = new TypeToken<List<HourseDetailBean>>() {}.getType();
					// Gson builds the list from the raw response using the generic type captured
					// by the TypeToken.
					List<HourseDetailBean> hdList = gson.fromJson(results, listType);
					// An empty result still goes to the handler, which empties the list on the first
					// page.
					if(hdList==null){
						hdList = new ArrayList<HourseDetailBean>();
					}
					Message msg = new Message();
					msg.what = LOADINGSEARCH;
					msg.obj = hdList;
					handler.sendMessage(msg);
			}

			@Override
			public void onFailure(int ResponseCode, Header[] arg1, byte[] arg2, String errorMessage) {
				lvHourse.onRefreshComplete();
			}

		}, true);

	}

	/** 搜索的筛选的数据 */
	public void loadSearchForFloor() {
		// Request with no parameters; the response is parsed into Lp by the DAO.
		HttpRequestService dao = new HttpRequestDAO(getActivity(), Constants.LOADING, HttpApi.HOURSE_SEARCH);
		dao.sendHttpRequest(null, true, Lp.class, new ResponseCallback() {

			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
				try {
					// On failure nothing is assigned, so lp stays null and the filter headers keep
					// doing nothing.
					lp = (Lp) result;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int ResponseCode, Header[] arg1, byte[] arg2, String errorMessage) {
			}
		}, true);
	}

	@SuppressLint("HandlerLeak")
	Handler  handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REFRESH:// 下拉
				// Pull-down replaces the whole list with the fresh first page.
				houseList.clear();
				@SuppressWarnings("unchecked")
				List<LparrBean> allT = (List<LparrBean>) msg.obj;
				houseList.addAll(allT);
				lvHourse.onRefreshComplete();
				housesAdapter.notifyDataSetChanged();
				// currentPage counts pages received; after the first page it is 1, so the next
				// pull-up requests start 7.
				currentPage++;
				break;
			case LOADING:// 上拉
				// Pull-up appends the next page to the list.
				@SuppressWarnings("unchecked")
				List<LparrBean> allTs = (List<LparrBean>) msg.obj;
				houseList.addAll(allTs);
				lvHourse.onRefreshComplete();
				housesAdapter.notifyDataSetChanged();
				currentPage++;
				break;
			case LOADINGSEARCH://筛选数据
				// Each detail bean is mapped to a list row with an empty seventh field; the first
				// page replaces the list and later pages are appended.
				if (currentPage == 0) {
					houseList.clear();
				}
				List<LparrBean> rows = new ArrayList<LparrBean>();
				@SuppressWarnings("unchecked")
				List<HourseDetailBean> hdList = (List<HourseDetailBean>) msg.obj;
				for (HourseDetailBean hdb : hdList) {
					rows.add(new LparrBean(hdb.getLpid(),hdb.getLpmc(),hdb.getAddress(),hdb.getFbt(),hdb.getLpgs(),hdb.getPrice(),"",hdb.getLogopic()));
				}
				houseList.addAll(rows);
				lvHourse.onRefreshComplete();
				housesAdapter.notifyDataSetChanged();
				currentPage++;
				break;
			}
		}
	};
	/**
	 * Message codes and request types; their constant initializers let them serve as case labels
	 * in handler.
	 */
	public final int REFRESH = 0;
	public final int LOADING = 1;
	public final int LOADINGSEARCH = 2;

	/** EventBus */
	public void onEventMainThread(Object obj) {
		// By EventBus naming, this handler runs on the main thread, so it may call the request
		// methods directly.
		if (obj instanceof MyEvent) {
			MyEvent event = (MyEvent) obj;
			String source = event.getSource();
			String command = event.getCommand();

			// An "hPopup" event restarts paging and switches to search mode; nothing in this class
			// sets searchMsg back.
			if ("hPopup".equals(source)) {
				currentPage = 0;
				searchMsg = 1;
				loadDataForFloorSearch(currentPage, LOADINGSEARCH);
			}
		}
	}

	/**
	 * 界面上显示是向上的图片
	 * 
	 * @param imageView1
	 * @param imageView2
	 * @param imageView3
	 * @param imageview4
	 */
	public void skipShowView(ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageview4) {
		// The first argument is the header being opened and gets the up arrow; the other three get
		// the down arrow.
		imageView1.setImageResource(R.drawable.housebase_search_up);

		imageView2.setImageResource(R.drawable.housebase_search_down);
		imageView3.setImageResource(R.drawable.housebase_search_down);
		imageview4.setImageResource(R.drawable.housebase_search_down);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down always restarts from page 0, in either mode.
		currentPage = 0;
		if (searchMsg == 1) {
			loadDataForFloorSearch(currentPage, LOADINGSEARCH);
		}else {
			loadDataForFloor(currentPage, REFRESH);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up keeps currentPage, so it asks for the page after the last one received; in
		// search mode LOADINGSEARCH appends because currentPage is above 0.
		if (searchMsg == 1) {
			loadDataForFloorSearch(currentPage, LOADINGSEARCH);
		}else {
			loadDataForFloor(currentPage, LOADING);
		}
	}
}

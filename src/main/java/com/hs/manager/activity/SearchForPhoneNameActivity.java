/*
 * Lets a signed-in user look up clients. It first fetches status and lp label lists and shows them
 * as two tappable grids inside a pull-to-refresh scroll view. A tap on a grid item, or a non-empty
 * typed keyword, then sends one client search and swaps the scroll view for the result list.
 * searchMode records which of these the screen is in: LABLE_SEARCH for the label grids, and 1002,
 * 1003 and 1004 for status, lp and keyword searches. Label results reach the grids through the
 * handler, while client results are copied into allClientBean, the list the ClientInfoAdapter
 * wraps.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hs.manager.R;
import com.hs.manager.adapter.ClientInfoAdapter;
import com.hs.manager.adapter.SearchForNameAdapter;
import com.hs.manager.adapter.SearchForPhoneAdapter;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.ClientListBean;
import com.hs.manager.bean.LableSearchBean;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.constants.Constants;
import com.hs.manager.view.MaxGridView;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 手机搜索界面
 */
public class SearchForPhoneNameActivity extends BaseActivity implements View.OnClickListener {
	private ListView lvHourse;
	private Context context;
	// 返回，搜索，
	private ImageView back_search, back;
	private EditText search_msg;

	/**
	 * Backing list for the adapter created in logic. Search responses clear and refill this same
	 * object in place, so the adapter keeps seeing it without being rebuilt.
	 */
	private List<ClientListBean> allClientBean;
	// 客户分析
	private ClientInfoAdapter<ClientListBean> adapter;
	/**
	 * Uid of the login object stored in shared preferences, passed as wwid with every request; it
	 * stays null when no login object is stored.
	 */
	private String userId;

	private PullToRefreshScrollView mPScrollView;
	// GridView
	private MaxGridView gvStateSearch, gvLoupanSearch;
	private SearchForPhoneAdapter<LableSearchBean.Status> sAdapter = null;
	private SearchForNameAdapter<LableSearchBean.Lp> lAdapter = null;
	private final int LABLE_SEARCH = 1001;
	/**
	 * Starts in label mode, so a pull reloads the labels. The grid item handlers and the search
	 * icon overwrite it with 1002, 1003 or 1004.
	 */
	private int searchMode = LABLE_SEARCH;
	/**
	 * Last chosen lp name, status and typed keyword; each is set just before its own search is
	 * sent.
	 */
	private String strLpmc = "", strStatus = "", strSearch="";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_forphone);
		init();
	}

	@Override
	public void initData() {
		super.initData();
		context = this;
		LoginMsgBean lb = (LoginMsgBean) SharedPreferencesDAO.getInstance(getActivity()).getObject(Constants.OUTSIDEPERSONID);
		if (lb != null) {
			userId = lb.getUid();
		}
		allClientBean = new ArrayList<ClientListBean>();
	}

	@Override
	public void initView() {
		super.initView();
		lvHourse = fv(R.id.lv_hourse);
		gvStateSearch = (MaxGridView) findViewById(R.id.gv_state_search);
		gvLoupanSearch = (MaxGridView) findViewById(R.id.gv_loupan_search);
		search_msg = fv(R.id.et_search_msg);
		back_search = fv(R.id.iv_back_search);
		back = fv(R.id.iv_back);
		mPScrollView = fv(R.id.pull_scrollview);
		mPScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// In any of the three search modes a pull only turns pull-to-refresh off instead
				// of loading, so only the label view reloads by pulling.
				if (searchMode == 1002) {
					mPScrollView.setPullToRefreshEnabled(false);
				} else if (searchMode == 1003) {
					mPScrollView.setPullToRefreshEnabled(false);
				} else if (searchMode == 1004) {
					mPScrollView.setPullToRefreshEnabled(false);
				} else {
					loadLabels();
				}

			}
		});
		// Labels are requested as soon as the views are found, without waiting for a pull.
		loadLabels();
	}

	@Override
	public void initClick() {
		super.initClick();
		back_search.setOnClickListener(this);
		back.setOnClickListener(this);
		gvStateSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The handler fills this grid with an adapter over LableSearchBean.Status items,
				// which is what makes this cast match.
				LableSearchBean.Status status = (LableSearchBean.Status) parent.getItemAtPosition(position);
				strStatus = status.getStatus();
				// Pulling is turned off and status mode is recorded before the request goes out,
				// so the result view cannot start a label reload.
				mPScrollView.setPullToRefreshEnabled(false);
				searchMode = 1002;
				getMsgForStatus(strStatus);
			}
		});
		gvLoupanSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LableSearchBean.Lp lp = (LableSearchBean.Lp) parent.getItemAtPosition(position);
				strLpmc = lp.getLpmc();
				mPScrollView.setPullToRefreshEnabled(false);
				searchMode = 1003;
				getMsgForLpmc(strLpmc);
			}
		});

	}

	@Override
	public void logic() {
		super.logic();
		adapter = new ClientInfoAdapter<ClientListBean>(getActivity(), allClientBean);
		lvHourse.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_back_search:
			strSearch = search_msg.getText().toString().trim();
			// trim turns whitespace-only input into an empty string, so blank input sends no
			// request and leaves searchMode and the view unchanged.
			if (strSearch != null && !"".equals(strSearch)) {
				searchMode = 1004;
				mPScrollView.setPullToRefreshEnabled(false);
				getMsgForKeyword(strSearch);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The three getMsgFor methods differ only in the filter key: keyword, status or lpmc. Each
	 * also sends mtid and wwid and hands the params to the same client search request.
	 */
	public void getMsgForKeyword(String keyword) {
		RequestParams rp = new RequestParams();
		rp.put("mtid", Constants.MT_ID);
		rp.put("wwid", userId);
		rp.put("keyword", keyword);
		loadDataForFloorSearch(rp);
	}

	public void getMsgForStatus(String keyword) {
		RequestParams rp = new RequestParams();
		rp.put("mtid", Constants.MT_ID);
		rp.put("wwid", userId);
		rp.put("status", keyword);
		loadDataForFloorSearch(rp);
	}

	public void getMsgForLpmc(String keyword) {
		RequestParams rp = new RequestParams();
		rp.put("mtid", Constants.MT_ID);
		rp.put("wwid", userId);
		rp.put("lpmc", keyword);
		loadDataForFloorSearch(rp);
	}

	/**
	 * On success, parses the raw body as a JSON array of ClientListBean. A null parse leaves the
	 * view and list as they were. Otherwise the scroll view with the grids is hidden, the list is
	 * shown, and its contents are replaced. Both success and failure end the refresh animation.
	 */
	public void loadDataForFloorSearch(RequestParams rp) {
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING, HttpApi.CLIENT_SEARCHFORPHOTO);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
				Log.i("dddd", results);
				mPScrollView.onRefreshComplete();
				Gson gson = new Gson();
				// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
				// ClientListBean objects rather than generic maps.
				Type listType = new TypeToken<List<ClientListBean>>() {
				}.getType();
				List<ClientListBean> allData = gson.fromJson(results, listType);
				if (allData != null) {
					mPScrollView.setVisibility(View.GONE);
					lvHourse.setVisibility(View.VISIBLE);
					allClientBean.clear();
					allClientBean.addAll(allData);
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(int ResponseCode, Header[] headers, byte[] responseBody, String errorMessage) {
				mPScrollView.onRefreshComplete();
			}
		}, true);
	}

	/**
	 * Fetches the label object for the current user. The parsed result is posted to the handler
	 * rather than applied here, and the scroll view is shown again with the result list hidden.
	 */
	public void loadLabels() {
		RequestParams rp = new RequestParams();
		rp.put("wwid", userId);
		rp.put("mtid", Constants.MT_ID);
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING, HttpApi.CLIENT_STATUS);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
				Log.i("dddd", results);
				mPScrollView.onRefreshComplete();
				Type type = new TypeToken<LableSearchBean>() {
				}.getType();

				Gson gson = new Gson();

				LableSearchBean labels = gson.fromJson(results, type);
				if (labels != null) {
					mPScrollView.setVisibility(View.VISIBLE);
					lvHourse.setVisibility(View.GONE);
					Message msg = new Message();
					msg.obj = labels;
					msg.what = LABLE_SEARCH;
					handler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(int ResponseCode, Header[] headers, byte[] responseBody, String errorMessage) {
				mPScrollView.onRefreshComplete();
			}
		}, true);
	}

	/**
	 * Builds new adapters for both grids from each LableSearchBean it receives, so every label
	 * reload replaces the earlier grid contents. Messages with any other what value are ignored.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case LABLE_SEARCH:
				LableSearchBean labels = (LableSearchBean) msg.obj;
				List<LableSearchBean.Status> staList = labels.getStatus();

				sAdapter = new SearchForPhoneAdapter<LableSearchBean.Status>(SearchForPhoneNameActivity.this, staList);
				gvStateSearch.setAdapter(sAdapter);

				List<LableSearchBean.Lp> lpList = labels.getLp();

				lAdapter = new SearchForNameAdapter<LableSearchBean.Lp>(SearchForPhoneNameActivity.this, lpList);
				gvLoupanSearch.setAdapter(lAdapter);
				break;
			default:
				break;
			}
		}

	};
}

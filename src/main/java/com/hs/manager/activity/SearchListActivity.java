/*
 * Searches by a typed keyword and lists the matching entries. The search icon trims the input and
 * sends a non-empty keyword with mtid to the list endpoint. A parsed JSON array of SearchListBean
 * then replaces the contents of searchResults, which the list adapter wraps.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.manager.R;
import com.hs.manager.adapter.SearchHourseAdapter;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.SearchListBean;
import com.hs.manager.constants.Constants;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 通过楼盘关键字搜索结果显示界面
 */
public class SearchListActivity extends BaseActivity implements View.OnClickListener {

	private Context context;
	private ListView lvHourse;
	private EditText search_msg;
	private ImageView back_search, back;

	private List<SearchListBean> searchResults;

	private SearchHourseAdapter<SearchListBean> housesAdapter = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		init();
	}

	@Override
	public void initData() {
		super.initData();
		context = this;
		searchResults = new ArrayList<SearchListBean>();
	}

	@Override
	public void initView() {
		super.initView();
		lvHourse = fv(R.id.lv_hourse);
		search_msg = fv(R.id.et_search_msg);
		back_search = fv(R.id.iv_back_search);
		back = fv(R.id.iv_back);
	}

	@Override
	public void initClick() {
		super.initClick();
		back_search.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	@Override
	public void logic() {
		super.logic();
		// The adapter wraps searchResults directly; results must change that list in place, not
		// replace it.
		housesAdapter = new SearchHourseAdapter<SearchListBean>(this, searchResults);
		lvHourse.setAdapter(housesAdapter);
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
			// Whitespace-only input trims to an empty string and sends no request.
			String strSearch = search_msg.getText().toString().trim();
			if (strSearch != null && !"".equals(strSearch)) {
				loadDataForFloorSearch(strSearch);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends only mtid and the keyword; no user id is added to this search.
	 */
	public void loadDataForFloorSearch(String keyword) {
		RequestParams rp = new RequestParams();
		rp.put("mtid", Constants.MT_ID);
		rp.put("keyword", keyword);
		HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING, HttpApi.HOURSE_SEARCH_LIST);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
				Log.i("dddd", results);
				Type type = new TypeToken<ArrayList<SearchListBean>>() {
				}.getType();
				Gson gson = new Gson();
				ArrayList<SearchListBean> jsonList = gson.fromJson(results, type);
				// A null parse, which Gson gives for an empty body, keeps the earlier results on
				// screen.
				if (jsonList != null) {
					searchResults.clear();
					searchResults.addAll(jsonList);
					housesAdapter.notifyDataSetChanged();
				}
			}

			// Failures are ignored here; the list keeps its earlier results.
			@Override
			public void onFailure(int ResponseCode, Header[] headers, byte[] responseBody, String errorMessage) {
			}
		}, true);
	}
}

/*
 * Shows a pull-to-refresh list of news items loaded ten at a time and opens a detail screen when
 * one is tapped. logic() binds allNewsBean to the adapter and requests page 0; loadDataForPage
 * parses the raw response with Gson into NewsBean objects and posts them to handler. handler
 * replaces the list on pull-down or appends on pull-up, stops the refresh indicator, notifies the
 * adapter and advances currentPage, which sets the next request's start.
 */
package com.hs.manager.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hs.manager.R;
import com.hs.manager.activity.InfomationActivity;
import com.hs.manager.adapter.ZxAdapter;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.NewsBean;
import com.hs.manager.constants.Constants;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class InformationFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
	private Activity act;
	private Context context;
	private View view;
	private PullToRefreshListView lvZiXun;
	private ZxAdapter<NewsBean> zxAdapter;
	private List<NewsBean> allNewsBean;
	/**
	 * Page counter sent as start = page * 10, so page 2 becomes start 20.
	 */
	private int currentPage = 0;
	private ImageView headerLeft;
	private TextView header_middle;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.act = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_information, null);
		init();
		return view;
	}

	@Override
	public void initData() {
		super.initData();
		context = getActivity();
		// Backing list of the adapter; it is changed only in handler.
		allNewsBean = new ArrayList<NewsBean>();
	}

	@Override
	public void initView() {
		super.initView();
		lvZiXun = (PullToRefreshListView) view.findViewById(R.id.lvZiXun);
		headerLeft = fv(R.id.header_left, view);
		header_middle = fv(R.id.header_middle, view);
		// Sets the header title to 资讯.
		header_middle.setText("资讯");
		
		headerLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The back arrow finishes the host activity.
				act.finish();
			}
		});
	}

	@Override
	public void initClick() {
		super.initClick();
		lvZiXun.setOnRefreshListener(this);
		lvZiXun.setOnItemClickListener(this);
		// BOTH enables both pull-down and pull-up refresh.
		lvZiXun.setMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	public void logic() {
		super.logic();
		zxAdapter = new ZxAdapter<NewsBean>(getActivity(),allNewsBean);
		lvZiXun.setAdapter(zxAdapter);
		// currentPage is 0 here, so the first request asks for start 0 and replaces the list.
		loadDataForPage(currentPage,REFRESH);
	}
	
	/**
	 * Message codes and request types; constant initializers make them valid case labels.
	 */
	public final int REFRESH = 0;
	public final int LOADING = 1;
	
	public void loadDataForPage(int page,final int type) {
		RequestParams rp = new RequestParams();
		rp.put("mtid", Constants.MT_ID);
		rp.put("start", page * 10);
		rp.put("num", "10");
		HttpRequestService dao = new HttpRequestDAO(getActivity(),Constants.LOADING,HttpApi.NEWS);
		// A null result class leaves parsing to this callback, which reads the raw text in
		// results.
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
					Gson gson = new Gson();
					Type listType = new TypeToken<List<NewsBean>>() {}.getType();
					List<NewsBean> allT = gson.fromJson(results, listType);
					Message msg = new Message();
					// The request type becomes the message code, which tells handler whether to
					// replace or append.
					switch (type) {
					case REFRESH:
						msg.what = REFRESH;//下拉
						msg.obj = allT;
						handler.sendMessage(msg);
						break;
					case LOADING:
						msg.what = LOADING;//上拉
						msg.obj = allT;
						handler.sendMessage(msg);
						break;
					}
			}
			@Override
			public void onFailure(int ResponseCode, Header[] arg1, byte[] arg2, String errorMessage) {
				lvZiXun.onRefreshComplete();
			}
		},true);
	}

	/**
	 * Runs list changes and adapter notification together for both refresh directions.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REFRESH://下拉
				allNewsBean.clear();
				@SuppressWarnings("unchecked")
				List<NewsBean> allT = (List<NewsBean>) msg.obj;
				allNewsBean.addAll(allT);
				lvZiXun.onRefreshComplete();
				zxAdapter.notifyDataSetChanged();
				// After the first page currentPage is 1, so the next pull-up asks for start 10.
				currentPage++;
				break;
			case LOADING://上拉
				@SuppressWarnings("unchecked")
				List<NewsBean> allTs = (List<NewsBean>) msg.obj;
				allNewsBean.addAll(allTs);
				lvZiXun.onRefreshComplete();
				zxAdapter.notifyDataSetChanged();
				currentPage++;
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// The position is shifted down by one to index allNewsBean, so a tap at position 1 opens
		// the first item.
		NewsBean nb = allNewsBean.get((position-1));
		Bundle bundle = new Bundle();
		// The chosen item is passed to InfomationActivity in the bundle under the key "nb".
		bundle.putSerializable("nb", nb);
		skipActivity(context,InfomationActivity.class,bundle);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down restarts paging from 0 so the response replaces the list.
		currentPage = 0;
		loadDataForPage(currentPage, REFRESH);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up keeps currentPage, so it asks for the page after the last one received.
		loadDataForPage(currentPage, LOADING);
	}
}

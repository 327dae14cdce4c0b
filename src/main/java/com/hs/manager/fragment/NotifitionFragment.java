/*
 * Displays the user's notifications as a paged pull-to-refresh list. A pull-down resets
 * currentPage to 0 and requests with REFRESH, while a pull-up requests the current page with
 * LOADING. notificationListMsg builds the parameters from the stored login record, and
 * notificationList sends the request and parses the JSON into UserNotificationBean. It then posts
 * the tz list to the handler, with the request type as the message code. On the handler's thread
 * the list shared with the adapter is replaced or extended, the empty hint is toggled and
 * currentPage advances. logic triggers the first load.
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
import android.widget.ImageView;
import android.widget.ListView;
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
import com.hs.manager.adapter.NotifitionListAdapter;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.bean.UserNotificationBean;
import com.hs.manager.bean.UserNotificationResultsBean;
import com.hs.manager.constants.Constants;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 通知列表
 */
public class NotifitionFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,View.OnClickListener{

	
	private PullToRefreshListView pNotification ; 
	
	private Context context ;
	private View view ;
	private Activity act;
	
	
	
	/**
	 * The adapter is built over uList itself, so the handler changes uList in place and then calls
	 * notifyDataSetChanged.
	 */
	private  NotifitionListAdapter<UserNotificationResultsBean> nListAdapter = null;
	private List<UserNotificationResultsBean> uList = null;
	/** 当前页 */
	private int currentPage = 0;
	private ImageView headerLeft;
	
	private TextView tv_notifity;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.act = activity;
	}

	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		context = getActivity();
		// With a null root, the layout's root LayoutParams are not applied.
		view = inflater.inflate(R.layout.fragment_notification, null);
		return view;
	} 

	@Override 
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	@Override 
	public void init() {
		
		super.init();
	}

	@Override 
	public void initData() {
		
		super.initData();
	}

	@Override 
	public void initView() {
		
		super.initView();
		pNotification = (PullToRefreshListView) view.findViewById(R.id.pulltorefresh_notification);
	
		uList = new ArrayList<UserNotificationResultsBean>();
		headerLeft = fv(R.id.header_left, view);
		tv_notifity = fv(R.id.tv_notifity, view);
		headerLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				act.finish();
			}
		});
	}

	@Override 
	public void initClick() {
		
		super.initClick();
		pNotification.setOnRefreshListener(this);
		// BOTH enables both the pull-down and pull-up callbacks.
		pNotification.setMode(PullToRefreshBase.Mode.BOTH);
	}
	
	@Override
	public void logic() {
		super.logic();
		nListAdapter = new NotifitionListAdapter<UserNotificationResultsBean>(context,uList);
		pNotification.setAdapter(nListAdapter);
		// Loads page 0. After a successful reply currentPage becomes 1.
		notificationListMsg(currentPage, REFRESH);
	}
	
	
	

	@Override
	public void onClick(View arg0) {
		
	}
	/**
	 * These values serve both as the request type and as Message.what in the handler.
	 */
	public final int REFRESH = 0;
	public final int LOADING = 1;
	/**
	 * A Handler built with no arguments binds to the looper of the thread that constructs the
	 * fragment, and handleMessage runs on that thread.
	 */
	Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			/**正在加载*/
			case LOADING:
				List<UserNotificationResultsBean> nLists = (List<UserNotificationResultsBean>) msg.obj;
				if(uList.size()+nLists.size()==0){
					// The next page is appended; the empty hint is shown only when there are still
					// no items.
					tv_notifity.setVisibility(View.VISIBLE);
				}else{
					tv_notifity.setVisibility(View.GONE);
				}
				uList.addAll(nLists);
				pNotification.onRefreshComplete();
				nListAdapter.notifyDataSetChanged();
				//加载的是第几页
				currentPage ++;
				break;
			/**刷新*/
			case REFRESH:
						/**每次刷新就要清空集合*/
				uList.clear();
				List<UserNotificationResultsBean> nList = (List<UserNotificationResultsBean>) msg.obj;
				if(nList.size()==0){
					tv_notifity.setVisibility(View.VISIBLE);
				}else{
					tv_notifity.setVisibility(View.GONE);
				}
				uList.addAll(nList);
				pNotification.onRefreshComplete();
				//更新适配器
				nListAdapter.notifyDataSetChanged();
				currentPage ++;
				break;
			}
		}
	};



	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reset before the request so the first page is asked for. The handler then advances the
		// counter to 1.
		currentPage = 0;
		notificationListMsg(currentPage, REFRESH);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		notificationListMsg(currentPage, LOADING);
	}
	
	
	/**
	 * 用户通知列表
	 * @param currentPage
	 */
	public void notificationListMsg(int currentPage,final int type){
		LoginMsgBean lb = (LoginMsgBean) SharedPreferencesDAO.getInstance(getActivity()).getObject(Constants.OUTSIDEPERSONID);
		// A login record must already be stored, because lb is dereferenced without a null check.
		String wwid = lb.getUid();
		RequestParams rp = new RequestParams();
		rp.put("mtid", Constants.MT_ID);
		rp.put("wwid", wwid);
		rp.put("start1", String.valueOf(currentPage));
		// Page size of 7 entries per request.
		rp.put("num1", "7");
		notificationList(rp, HttpApi.CLIENT_NTIFITION_LIST, type);
		
	}
	
	
	/**
	 * 用户通知列表
	 * @param rp
	 * @param urlString
	 */
	public void notificationList(RequestParams rp, String urlString,final int type) {
		
		HttpRequestService dao = new HttpRequestDAO(getActivity(), Constants.LOADING, urlString);
		dao.sendHttpRequest(rp, true,null, new ResponseCallback() {

			@Override
			public <T> void onSuccess(int ResponseCode, T result,String results) {

				// 通知列表
				Gson gson = new Gson();
				Type listType = new TypeToken<UserNotificationBean>() {
				}.getType();
				// The TypeToken here wraps a non-generic class, so the parse is the same as
				// passing UserNotificationBean.class.
				UserNotificationBean uNotification = gson.fromJson(results, listType);
				List<UserNotificationResultsBean> uNotifitionList = uNotification.getTz();
				// When tz is absent no message is posted, so uList and currentPage stay as they
				// were.
				if (uNotifitionList != null) {
					Message msg = new Message();
					switch (type) {
					case REFRESH:
						msg.what = REFRESH;
						msg.obj = uNotifitionList;
						// Posting through the handler moves the list update onto the handler's
						// thread.
						handler.sendMessage(msg);
						break;
					case LOADING:
						msg.what = LOADING;
						msg.obj = uNotifitionList;
						handler.sendMessage(msg);
						break;
					}
				}
			}

			@Override
			public void onFailure(int ResponseCode, Header[] arg1, byte[] arg2,String errorMessage) {
				// Only the pull indicator is stopped. currentPage is unchanged, so the next
				// pull-up asks for the same page again.
				pNotification.onRefreshComplete();
			}

		}, true);

	}
	
	
	
	
}

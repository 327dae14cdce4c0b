/*
 * Shows the signed-in outside person's clients in a pull-to-refresh list, fetched ten rows at a
 * time from the client-list endpoint. After the host activity is created, setup fills userId and
 * an empty backing list, binds views and click handlers, enables pulling from both ends, then
 * attaches the adapter and requests the first page. Each successful response is parsed with Gson
 * and posted to the handler, which replaces the list on REFRESH or appends to it on LOADING,
 * toggles the empty notice and advances currentPage. Pull-down resets paging to zero, and pull-up
 * fetches the page that currentPage points to.
 */
package com.hs.manager.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.hs.manager.activity.AddCustomerActivity;
import com.hs.manager.activity.SearchForPhoneNameActivity;
import com.hs.manager.adapter.ClientInfoAdapter;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.ClientListBean;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.constants.Constants;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 客户Fragment
 */
public class ClientFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener {
    private View view;
    private PullToRefreshListView pullToRefresh;
    private ImageView headerRight, headerLeft;// header_right_client跟header_left_client
    private TextView tv_notifity;
    private FrameLayout flayoutSearch;
    /**
     * Backing list shared with the adapter; it is only cleared or appended in place, so the
     * adapter's reference stays valid.
     */
    private List<ClientListBean> allClientBean;
    private ClientInfoAdapter<ClientListBean> adapter;
    private String userId;
    /**
     * Next page to fetch; each handled response increments it, so after the first refresh it is 1
     * and a pull-up asks for start 10.
     */
    private int currentPage = 0;
    /**
     * Host activity kept from onAttach; the header and search click handlers use it.
     */
    private Activity act;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.act = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_client, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void initData() {
        super.initData();
        //获取用户ID
        LoginMsgBean lb = (LoginMsgBean) SharedPreferencesDAO.getInstance(getActivity()).getObject(Constants.OUTSIDEPERSONID);
        if (lb != null) {
            userId = lb.getUid();
        }
        allClientBean = new ArrayList<ClientListBean>();
    }

    @Override
    public void initView() {
        super.initView();
        pullToRefresh = (PullToRefreshListView) view.findViewById(R.id.layoutClientList);
        headerRight = fv(R.id.header_right_client, view);
        headerLeft = fv(R.id.header_left_client, view);
        tv_notifity = fv(R.id.tv_client, view);
        flayoutSearch = fv(R.id.flayout_search, view);
        flayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipActivity(act, SearchForPhoneNameActivity.class);
            }
        });
        headerRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipActivity(act, AddCustomerActivity.class);
            }
        });
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finish();
            }
        });
    }

    @Override
    public void initClick() {
        super.initClick();
        pullToRefresh.setOnRefreshListener(this);
        // BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh through this listener.
        pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void logic() {
        super.logic();
        // Relies on allClientBean from initData and pullToRefresh from initView, so both must have
        // run before this.
        adapter = new ClientInfoAdapter<ClientListBean>(getActivity(), allClientBean);
        pullToRefresh.setAdapter(adapter);
        requestClientDataForPage(currentPage, REFRESH);
    }

    public void requestClientDataForPage(final int page, final int type) {
        RequestParams rp = new RequestParams();
        rp.put("wwid", userId);
        rp.put("mtid", Constants.MT_ID);
        rp.put("num", "10");
        // The offset comes from the currentPage field times the page size of 10, e.g. currentPage
        // 2 gives start 20.
        rp.put("start", currentPage * 10);
        HttpRequestService http = new HttpRequestDAO(getActivity(), "正在加载", HttpApi.CLIENT_LIST);
        http.sendHttpRequest(rp, true, null, new ResponseCallback() {
            @Override
            public <T> void onSuccess(int responseCode, T result, String response) {
                Log.i("madddddddddd", response.trim());
                pullToRefresh.onRefreshComplete();
                Gson gson = new Gson();
                Type listType = new TypeToken<List<ClientListBean>>() {
                }.getType();
                // The body is expected to be a JSON array of clients; if parsing yields null, no
                // message is posted and neither the list nor currentPage changes.
                List<ClientListBean> allData = gson.fromJson(response, listType);
                if (allData != null) {
                    Message msg = new Message();
                    // type picks the handler branch: REFRESH replaces the rows, LOADING appends
                    // them.
                    switch (type) {
                        case REFRESH:
                            msg.what = REFRESH;
                            msg.obj = allData;
                            handler.sendMessage(msg);
                            break;
                        case LOADING:
                            msg.what = LOADING;
                            msg.obj = allData;
                            handler.sendMessage(msg);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int responseCode, Header[] headers, byte[] responseBody, String errorMessage) {
                // Only ends the refresh indicator; currentPage is left unchanged, so the next pull
                // repeats the same offset.
                pullToRefresh.onRefreshComplete();
            }
        }, true);
    }

    /**
     * Constant variables, so they can serve as case labels here and in the handler.
     */
    public final int REFRESH = 0, LOADING = 1;
    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the fragment; all list and view updates happen in handleMessage.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH:
                    // Cleared before adding so a refresh shows only the first page.
                    allClientBean.clear();
                    List<ClientListBean> allT = (List<ClientListBean>) msg.obj;
                    // An empty first page shows the no-data notice; any rows hide it.
                    if (allT.size() == 0) {
                        tv_notifity.setVisibility(View.VISIBLE);
                    } else {
                        tv_notifity.setVisibility(View.GONE);
                    }
                    allClientBean.addAll(allT);
                    pullToRefresh.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                    currentPage++;
                    break;
                case LOADING:
                    // The next page is appended; the notice is shown only when there are still no
                    // rows.
                    List<ClientListBean> allTs = (List<ClientListBean>) msg.obj;
                    if (allClientBean.size() + allTs.size() == 0) {
                        tv_notifity.setVisibility(View.VISIBLE);
                    } else {
                        tv_notifity.setVisibility(View.GONE);
                    }
                    allClientBean.addAll(allTs);
                    adapter.notifyDataSetChanged();
                    // Appended pages also advance the counter, e.g. from 1 to 2, so the following
                    // pull-up asks for start 20.
                    currentPage++;
                    pullToRefresh.onRefreshComplete();
                    break;
            }
        }
    };

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset to 0 so the request uses start 0; the REFRESH result then sets it back to 1 when
        // it arrives.
        currentPage = 0;
        requestClientDataForPage(currentPage, REFRESH);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestClientDataForPage(currentPage, LOADING);
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Fetches the information list for an id passed in the intent and shows it in a ListView. initView
 * finds the views, and initClick wires the back button to finish. initData sends the id with
 * Constants.MT_ID and parses the JSON reply into RelevantInfomationBean objects for the adapter.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.manager.R;
import com.hs.manager.adapter.RelevantInfomationAdapter;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.RelevantInfomationBean;
import com.hs.manager.constants.Constants;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

/**
 * Description:相关信息
 */
public class RelevantInfomationActivity extends BaseActivity implements View.OnClickListener {
    private ImageView headerLeft;
    private Context context;
    private ListView refreshListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relevant_infomation);
        init();
    }

    @Override
    public void initClick() {
        super.initClick();
        // headerLeft is set in initView, so initView must have run before this.
        headerLeft.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        headerLeft = (ImageView) fv(R.id.header_left);
        refreshListView = (ListView) fv(R.id.refreshListView);
    }

    @Override
    public void initData() {
        super.initData();
        // Set before the request because both the request DAO and the adapter built in the
        // callback use it.
        context= this;
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // With no "id" extra no request is sent and the list stays empty.
        if(id!=null){
            RequestParams rp = new RequestParams();
            rp.put("id", id);
            rp.put("mtid", Constants.MT_ID);
            HttpRequestService httpDao = new HttpRequestDAO(context, Constants.LOADING, HttpApi.RELEVANT_INFOMATION);
            httpDao.sendHttpRequest(rp, true, null, new ResponseCallback() {
                @Override
                public <T> void onSuccess(int responseCode, T result, String results) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type that Gson
                    // needs to build a List of beans instead of untyped maps.
                    Type listType = new TypeToken<List<RelevantInfomationBean>>() {}.getType();
                    List<RelevantInfomationBean> allT = gson.fromJson(results,listType);
                    // Each successful response builds a new adapter, replacing any earlier list
                    // contents.
                    RelevantInfomationAdapter adapter = new RelevantInfomationAdapter(context,allT);
                    refreshListView.setAdapter(adapter);
                }
                @Override
                public void onFailure(int responseCode, Header[] headers, byte[] responseBody, String errorMessage) {
                }
            },true);

        }
    }

    @Override
    public void logic() {
        super.logic();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_left:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the service area names for the configured lpid in a list. initData requests them through a
 * Retrofit observable on an IO thread. Back on the main thread, it wraps each name in a QuYuBean
 * and hands the list to an OnLineServiceAdapter; errors become a toast. The subscription is kept
 * in a field so onDestroy can cancel delivery, and the header image closes the screen.
 */
package com.hs.manager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.AddUsrMsgBean;
import com.hs.manager.bean.QuYuBean;
import com.hs.manager.constants.Constants;

import java.util.List;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OnLineServiceActivity extends BaseActivity {

    @Bind(R.id.lvOnLineListView)
    ListView lvOnLineListView;  //listView列表
    @Bind(R.id.header_left)
    ImageView headerLeft;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlineservice);
        ButterKnife.bind(this);
        init();
        // The listener is set after ButterKnife.bind has filled headerLeft; tapping the header
        // image finishes the activity.
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();

        //创建restAdapter
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(HttpApi.HOST)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setErrorHandler(new ErrorHandler() {
                    @Override
                    public Throwable handleError(RetrofitError cause) {
                        // 在请求线程上调用：交给订阅者的出错回调，在主线程提示
                        return cause;
                    }
                })
                .build();
        ApiService apiService = restAdapter.create(ApiService.class);
        // The path already fixes mtid=70, and Retrofit appends lpid from Constants.LPID as a
        // further query parameter. Both the success and the error actions run on the main thread.
        subscription = apiService.getQuYuData(Constants.LPID)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AddUsrMsgBean>() {
                    @Override
                    public void call(AddUsrMsgBean msgBean) {
                        // Each name becomes a QuYuBean with false as its second value. When the
                        // response has no quyu list, no adapter is set and the list stays empty.
                        List<QuYuBean> allQuYuListBeans = Lists.newArrayList();
                        if (msgBean.getQuyu() != null) {
                            for (String str : msgBean.getQuyu()) {
                                allQuYuListBeans.add(new QuYuBean(str, false));
                            }
                            OnLineServiceAdapter adapter = new OnLineServiceAdapter(allQuYuListBeans);
                            lvOnLineListView.setAdapter(adapter);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Receives the RetrofitError that the error handler passes through unchanged
                    // and shows its message.
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(OnLineServiceActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late response from reaching the list after the activity is gone.
        subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Declares the single GET call; only lpid varies, and the response maps to AddUsrMsgBean.
     */
    public   interface ApiService {
        @GET("/app/kf/option.php?mtid=70")
        Observable<AddUsrMsgBean> getQuYuData(@Query("lpid") int lpid);
    }

}

/*
 * Shows one of two pages in a WebView, picked by whether the starting intent has extras. With
 * extras it asks the server for the user agreement's address and loads that page; without extras
 * it loads the fixed about page. Setup runs through BaseActivity.init, so the views are looked up
 * in initView and the back button is wired in initClick.
 */
package com.hs.manager.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.hs.manager.constants.Constants;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener{
	/**关于我们*/
	private WebView aboutWebView;
	private ImageView headerLeft;
	private TextView headerMiddle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		init();
	}

	@Override
	public void initView() {
		super.initView();
		aboutWebView= fv(R.id.aboutWebView);
		headerLeft= fv(R.id.header_left);
		headerMiddle= fv(R.id.header_middle);
		// Any extras at all select the agreement mode; their contents are never read.
		Bundle bundle =getIntent().getExtras();
		if(bundle!=null){
			headerMiddle.setText("用户协议");
			userAgreement();
		}else{
			headerMiddle.setText("关于我们");
			aboutWebView.loadUrl(HttpApi.ABOUT);
			// Returning true after loading the url keeps followed links inside this WebView
			// instead of handing them to another app.
			aboutWebView.setWebViewClient(new WebViewClient(){
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
		}
	}
	
	@Override
	public void initClick() {
		super.initClick();
		headerLeft.setOnClickListener(this);
	}
	
	@Override
	public void logic() {
		super.logic();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			finish();
			break;
			default:
				break;
		}
	}
	
	//用户协议
	public void userAgreement() {
		// The reply must be JSON with a yfxyurl field; a missing field or bad JSON throws
		// JSONException, which is only printed, so the page stays empty, and onFailure does
		// nothing either.
		HttpRequestService dao = new HttpRequestDAO(AboutActivity.this, Constants.LOADING, HttpApi.USEEAGREE);
		dao.sendHttpRequest(null, true, null, new ResponseCallback() {
			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
				Log.i("用户协议",results.trim());
				try {
					JSONObject json =new JSONObject(results);
					String yfxyurl = json.getString("yfxyurl");
					aboutWebView.loadUrl(yfxyurl);
					aboutWebView.setWebViewClient(new WebViewClient(){
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							view.loadUrl(url);
							return true;
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int ResponseCode, Header[] headers, byte[] responseBody, String errorMessage) {
				
			}
		}, true);
		
	  }
	
}

/*
 * Shows one news item passed as the serializable extra "nb". Its URL is loaded into a WebView, and
 * its picture, time and title fill the header views. A related-buildings row is shown only when
 * getXglp() is 1, and tapping it opens RelevantInfomationActivity with the item's id. The share
 * button goes through UmengShareUtils, and onActivityResult forwards results to it.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.framework.image.djf.ImageFactory;
import com.hs.manager.R;
import com.hs.manager.bean.NewsBean;
import com.hs.manager.wxapi.UmengShareUtils;

/**
 * 资讯页面
 */
public class InfomationActivity extends BaseActivity implements View.OnClickListener {
	private Context context;
	private NewsBean nb;
	private TextView tvTitle, tvTime;
	private WebView wbInfomationInfo;
	private ImageView headerBack;
	private ImageView headerRight;
	private RelativeLayout layoutAboutLouPan;// 关联楼盘
	private ImageView ivImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_infomation_info);
		// Created before init() so the share helper exists before any click can reach onClick.
		umengShareUtils = new UmengShareUtils(this, "好房掌柜");
		init();
	}

	@Override
	public void initData() {
		super.initData();
		context = this;
		nb = (NewsBean) getIntent().getSerializableExtra("nb");
	}

	@Override
	public void initView() {
		super.initView();
		wbInfomationInfo = fv(R.id.wbInfomationInfo);
		layoutAboutLouPan = fv(R.id.layoutAboutLouPan);
		tvTitle = fv(R.id.tvTitle);
		tvTime = this.fv(R.id.tvTime);
		ivImg = fv(R.id.ivImg);
		headerBack = fv(R.id.headerBack);
		headerRight = fv(R.id.header_right);
		// Only the value 1 counts as having related buildings; any other value hides the row.
		if (nb.getXglp() == 1) {
			layoutAboutLouPan.setVisibility(View.VISIBLE);
		} else {
			layoutAboutLouPan.setVisibility(View.GONE);
		}
	}

	@Override
	public void initClick() {
		super.initClick();
		layoutAboutLouPan.setOnClickListener(this);
		headerBack.setOnClickListener(this);
		headerRight.setOnClickListener(this);
	}

	@Override
	public void logic() {
		super.logic();
		if ((nb != null && !nb.getUrl().equals(""))) {
			wbInfomationInfo.loadUrl(nb.getUrl());
			// Loading the link in the same view and returning true keeps navigation inside this
			// WebView instead of handing it to another app.
			wbInfomationInfo.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
		}
		// Each field is applied only when it is not the empty string; otherwise the view keeps its
		// layout default.
		if (nb != null && !nb.getPic().equals("")) {
			ImageFactory.displayImg(ivImg, nb.getPic(), null);
		}
		if (nb != null && !nb.getCtime().equals("")) {
			tvTime.setText(nb.getCtime());
		}
		if (nb != null && !nb.getTitle().equals("")) {
			tvTitle.setText(nb.getTitle());
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent=null;
		switch (v.getId()) {
		case R.id.headerBack:
			finish();
			break;
		case R.id.header_right:
			umengShareUtils.share();
			break;
		case R.id.layoutAboutLouPan:
			if(nb!=null){
				if (nb.getXglp() == 1) {
					intent =new Intent();
					intent.setClass(context, RelevantInfomationActivity.class);
					// Passes the news id under "id" so the related-buildings screen can look up
					// its list.
					intent.putExtra("id", nb.getId());
					startActivity(intent);
				} else {
					Toast.makeText(context, "暂时没有相关楼盘", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.iv_from_wechat:
			skipActivity(context, LoginActivity.class);
			break;
		}
	}

	/**
	 * Assigned in onCreate and used by both the share click and onActivityResult.
	 */
	private UmengShareUtils umengShareUtils;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded whatever its request code, so the share library can finish a
		// sign-on it started.
		umengShareUtils.authSSO(requestCode, resultCode, data);
	}

}

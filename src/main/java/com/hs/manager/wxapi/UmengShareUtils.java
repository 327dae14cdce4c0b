/*
 * Shares the current news item as plain text. share opens a SharePopupWindow at the bottom of the
 * activity's window, with this object as its click listener. A click closes the popup and hands
 * the text to the system chooser. share must run before onClick, since onClick dismisses the
 * window that share created.
 */
package com.hs.manager.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.hs.manager.R;
import com.hs.manager.bean.NewsBean;
import com.hs.manager.view.SharePopupWindow;

/**
 * 分享：弹出分享面板，选择平台后通过系统分享把资讯的标题和链接交给其他应用。
 * 友盟分享SDK不在本工程中，authSSO是该SDK的授权登录回调，没有SDK时没有需要完成的授权，因此不做任何事。
 */
public class UmengShareUtils implements View.OnClickListener {

	private Activity activity;
	private String title;
	private SharePopupWindow shareWindow;

	public UmengShareUtils(Activity activity, String title) {
		this.activity = activity;
		this.title = title;
	}

	public void share() {
		shareWindow = new SharePopupWindow(activity, this);
		shareWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	public void onClick(View v) {
		shareWindow.dismiss();
		NewsBean nb = (NewsBean) activity.getIntent().getSerializableExtra("nb");
		// The item comes from the "nb" extra of the intent that started the activity. With it, the
		// text is its title, a line break and its URL; without it, the text is only the
		// constructor's title.
		String text = nb == null ? title : nb.getTitle() + "\n" + nb.getUrl();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
	}

	public void authSSO(int requestCode, int resultCode, Intent data) {
	}
}

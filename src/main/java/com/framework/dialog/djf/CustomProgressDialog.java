/*
 * Shows a centred wait dialog whose layout and style come from createDialog, with an image that
 * keeps animating. setMessage changes the text only if the content view already exists, as
 * createDialog ensures. Both setters return the dialog so calls can be chained.
 */
package com.framework.dialog.djf;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.djf.R;

/**
 * 等待对话框：转动的图标和一行提示
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static CustomProgressDialog createDialog(Context context) {
		CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
		dialog.setContentView(R.layout.customprogressdialog);
		// Gravity is set on the window attributes after the content view, so the dialog sits in
		// the middle of the screen.
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return dialog;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The loading animation is started again on every focus change, whether the window gains
		// or loses focus.
		ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
		imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading));
	}

	public CustomProgressDialog setMessage(String strMessage) {
		TextView tvMsg = (TextView) findViewById(R.id.id_tv_loadingmsg);
		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}
		return this;
	}

	public CustomProgressDialog setIsCancel(boolean isCancel) {
		setCancelable(isCancel);
		return this;
	}
}

package com.framework.util.djf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.framework.djf.R;

/**
 * 提示加载框
 */
public class ImageLoadingTools {
	public static ImageLoadingTools imageLoadingTools = null;
	private static Dialog loadbar;

	/**
	 * The dialog is built from the context passed here; getInstance builds it again for another.
	 */
	public ImageLoadingTools(Context ctx) {
		initProgressDialog(ctx);
	}

	/**
	 * The first call builds the dialog, and a call from another context builds it again there, so
	 * it shows on the screen that asked last.
	 */
	public static ImageLoadingTools getInstance(Context ctx) {
		if (imageLoadingTools == null)
			imageLoadingTools = new ImageLoadingTools(ctx);
		else if (((ContextWrapper) loadbar.getContext()).getBaseContext() != ctx)
			initProgressDialog(ctx);
		return imageLoadingTools;
	}

	/**
	 * 初始化对话框
	 */
	private static void initProgressDialog(Context act) {
		loadbar = new Dialog(act, R.style.loading);
		LayoutInflater mInflater = LayoutInflater.from(act);
		View v = mInflater.inflate(R.layout.loading, null);
		loadbar.setContentView(v);
		// The user cannot dismiss it with the back key; closeDialog is the only way out.
		loadbar.setCancelable(false);
	}

	/**
	 * 关闭对话框
	 */
	public static void closeDialog() {
		// Closing when nothing is showing is a no-op, so this can be called repeatedly.
		if (loadbar != null && loadbar.isShowing()) {
			loadbar.dismiss();
		}
	}

	/**
	 * 打开对话框
	 */
	public static void openDialog() {
		// Does nothing until getInstance has built the dialog at least once.
		if (loadbar != null && !loadbar.isShowing()) {
			loadbar.show();
		}
	}
}

/*
 * Bottom popup offering take-photo, pick-from-album and cancel rows, inflated from one layout. The
 * two photo rows share one listener that passes the tapped view to the caller and then dismisses.
 * Width fills the screen and height wraps the content.
 */
package com.hs.manager.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hs.manager.R;

/**
 * 底部弹出的上传照片选择框：拍照 / 从手机相册选择 / 取消。
 * 前两项把点击交给调用者的监听（按 v.getId() 区分）后关闭弹框。
 */
public class UploadPhotoPopupWindow extends PopupWindow {

	private View mMenuView;

	public UploadPhotoPopupWindow(Activity context, final View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.photograhp_dialog, null);

		View.OnClickListener itemClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null caller listener is allowed; the popup still closes.
				if (itemsOnClick != null) {
					itemsOnClick.onClick(v);
				}
				// Dismissing after the callback lets the caller act on the tap while the popup is
				// still showing.
				dismiss();
			}
		};
		mMenuView.findViewById(R.id.tv_take_pic).setOnClickListener(itemClick);
		mMenuView.findViewById(R.id.tv_from_phone).setOnClickListener(itemClick);
		// 取消按钮只关闭弹框
		mMenuView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// 设置View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽高
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可以获取焦点
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// 设置弹出窗体的动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 设置背景后点击外部和返回键可以关闭弹框
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}

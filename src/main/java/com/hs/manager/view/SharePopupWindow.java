/*
 * Builds a bottom share sheet with two image buttons, both wired to the caller's click listener.
 * The window is full width and as tall as its content, slides with AnimBottom, and sits on a
 * translucent black background. A release above the rl_take_picture panel dismisses it.
 */
package com.hs.manager.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.hs.manager.R;

public class SharePopupWindow extends PopupWindow {

    private View mMenuView;
    private ImageView ivFromWechat, ivWechatPersion;

    public SharePopupWindow(Activity context, final View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.share_dialog, null);
        ivFromWechat = (ImageView) mMenuView.findViewById(R.id.iv_from_wechat);
        ivWechatPersion = (ImageView) mMenuView.findViewById(R.id.iv_wechat_persion);
        // 添加Button的事件 ,监听
        ivFromWechat.setOnClickListener(itemsOnClick);
        ivWechatPersion.setOnClickListener(itemsOnClick);

        // 设置View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可以获取焦点
        this.setFocusable(true);
        // 设置弹出窗体的动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个半透明的黑色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // With rl_take_picture's top at 300, a release at y=120 dismisses the sheet. Every
                // touch is consumed, including those that do not dismiss it.
                int height = mMenuView.findViewById(R.id.rl_take_picture).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

}

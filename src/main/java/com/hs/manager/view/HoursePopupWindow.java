/*
 * Shows a one-list selector popup. The constructor only sizes the window and sets its touch
 * behaviour, so setType must supply a content view before the popup is shown. setType prepends
 * "不限" to the caller's strings and hands them to getLvMessage, which binds an adapter and a click
 * handler. A click writes the chosen text into the caller's TextView in red, dismisses the popup
 * and posts a MyEvent tagged "hPopup".
 */
package com.hs.manager.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.adapter.HourseListAdapter;
import com.hs.manager.bean.Lp;
import com.hs.manager.bean.MyEvent;
import com.hs.manager.util.SelectType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HoursePopupWindow extends PopupWindow {// 弹出选择下拉类
    private View mMenuView;
    private ListView lv_popup;
    private Context context;

    private int idex = -1;
    LayoutInflater inflater;

    public HoursePopupWindow(Context ctx) {
        super(ctx);
        context = ctx;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The window is full width and a fixed 600 pixels tall, with no density scaling.
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(600);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

    }

    /**
     * data must be a Collection of String: a non-Collection fails at the cast, but a Collection of
     * other elements is copied unchecked and fails only when a row is read as a String. view must
     * contain R.id.lv_hourse_popup. Four leaves the content view unchanged.
     */
    public <T> void setType(SelectType type, View view, T data, TextView tv_popup) {
        // One, Two and Three run identical steps and differ only in the type passed along.
        switch (type) {
            case One:// 第一个下拉
                this.setContentView(view);
                List<String> areaList = new ArrayList<>();// 区域数据
                areaList.add("不限");
                // Unchecked cast: a Collection of other element types is not caught here.
                areaList.addAll((Collection<String>) data);
                getLvMessage(view, areaList, R.id.lv_hourse_popup, tv_popup, type, null);
                break;
            case Two:
                this.setContentView(view);
                List<String> tList = new ArrayList<>();
                tList.add("不限");
                tList.addAll((Collection<String>) data);
                getLvMessage(view, tList, R.id.lv_hourse_popup, tv_popup, type, null);
                break;
            case Three:
                this.setContentView(view);
                List<String> toList = new ArrayList<>();
                toList.add("不限");
                toList.addAll((Collection<String>) data);
                getLvMessage(view, toList, R.id.lv_hourse_popup, tv_popup, type, null);
                break;
            case Four:
                break;
        }

    }

    private void getLvMessage(View view, List<String> items, int lvId, final TextView tv_popup, final SelectType type, final Lp lp) {

        // The list is found inside the given view, not through the lv_popup field.
        ListView lv_popup = (ListView) view.findViewById(lvId);

        // Each call creates a fresh adapter and listener, so calling setType again replaces the
        // earlier ones.
        final HourseListAdapter lAdapter = new HourseListAdapter(items, context, tv_popup);
        lv_popup.setAdapter(lAdapter);

        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {// item的点击事件

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String strMsg = (String) parent.getItemAtPosition(position);

                lAdapter.setSelectedPosition(position);
                lAdapter.notifyDataSetInvalidated();

                // tv_popup must be non-null here, or the click throws a NullPointerException after
                // the selection is highlighted.
                tv_popup.setText(strMsg);
                tv_popup.setTextColor(context.getResources().getColor(R.color.red));
                dismiss();
                // Dismissal happens before the event is posted, so subscribers run with the popup
                // already closing.
                EventBus.getDefault().post(new MyEvent("hPopup",strMsg));
            }
        });

    }
}

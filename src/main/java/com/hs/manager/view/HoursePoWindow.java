/*
 * Shows a two-list filter popup built from an Lp. The left list holds three fixed categories, and
 * the right list holds "不限" followed by that category's values from the Lp. Both click handlers
 * share selectedCategory and hList: a left click refills hList in place and records the category.
 * A right click saves the picked text in SharedPreferences under that category's key, closes the
 * popup and posts a MyEvent tagged "hPopup". The constructor empties all three keys first, so each
 * pick leaves only one key non-empty.
 */
package com.hs.manager.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.framework.db.djf.SharedPreferencesDAO;
import com.hs.manager.R;
import com.hs.manager.adapter.HourseListAdapter;
import com.hs.manager.bean.Lp;
import com.hs.manager.bean.MyEvent;
import com.hs.manager.constants.Constants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HoursePoWindow extends PopupWindow {// 弹出选择户型下拉类
    private View mMenuView;
    private ListView lvType, moreMsgPopup;
    private Context context;

    private List<String> hList;
    private HourseListAdapter hourseListType = null;
    private HourseListAdapter hourseListMsg = null;
    private int selectedCategory = 0;

    private LayoutInflater inflater;

    public HoursePoWindow(Context ctx, View.OnClickListener itemsOnClick, final Lp lp, final TextView txt) {
        super(ctx);
        context = ctx;
        // Blanking every key on construction means a new popup starts with no stored house type,
        // price or area, whatever an earlier popup saved.
        SharedPreferencesDAO.getInstance(context).putString(Constants.HOURSETYPE, "");
        SharedPreferencesDAO.getInstance(context).putString(Constants.SINALPRICE, "");
        SharedPreferencesDAO.getInstance(context).putString(Constants.MIANJI, "");

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = LayoutInflater.from(ctx).inflate(R.layout.more_popup, null);
        setContentView(mMenuView);
        lvType = (ListView) mMenuView.findViewById(R.id.lv_more_type_popup);
        moreMsgPopup = (ListView) mMenuView.findViewById(R.id.lv_more_msg_popup);

        hList = new ArrayList<>();
        // The height is a raw 600 pixels, not scaled for screen density.
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(600);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        // A BitmapDrawable wrapping no bitmap gives the window a background that draws nothing.
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Dismisses only on ACTION_UP above the panel's top edge; for example, with
                // rl_popup's top at 200, a release at y=150 closes the popup and one at y=250 does
                // not. Returning true consumes every touch on mMenuView.
                int height = mMenuView.findViewById(R.id.rl_popup).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // 类型菜单点击事件
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The adapter is told the new position and then invalidated, so the highlighted
                // row is redrawn.
                hourseListType.setSelectedPosition(position);
                hourseListType.notifyDataSetInvalidated();
                // Positions follow the categories order: 0 house type, 1 price, 2 area;
                // selectedCategory records which key the next pick is saved under.
                switch (position) {
                    case 0:
                        selectedCategory = 0;
                        // hList is the list passed to hourseListMsg's constructor, so it is
                        // refilled here and the adapter notified instead of building a new
                        // adapter.
                        hList.clear();
                        hList.add("不限");
                        hList.addAll(lp.getFx());
                        hourseListMsg.notifyDataSetChanged();
                        break;
                    case 1:
                        selectedCategory = 1;
                        hList.clear();
                        hList.add("不限");
                        hList.addAll(lp.getDanjia());
                        hourseListMsg.notifyDataSetChanged();
                        break;
                    case 2:
                        selectedCategory = 2;
                        hList.clear();
                        hList.add("不限");
                        hList.addAll(lp.getMianji());
                        hourseListMsg.notifyDataSetChanged();
                        break;
                }
            }
        });

        // 子项选择点击事件
        moreMsgPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                hourseListMsg.setSelectedPosition(position);
                hourseListMsg.notifyDataSetInvalidated();
                // Row 0 is always "不限", so that text is what gets saved when the user picks no
                // limit.
                String strMsg = (String) parent.getItemAtPosition(position);
                // The second list opens on the house types, so selectedCategory starts at 0.
                if (selectedCategory == 0) {
                    SharedPreferencesDAO.getInstance(context).putString(Constants.HOURSETYPE, strMsg);
                } else if (1 == selectedCategory) {// 单击价格
                    SharedPreferencesDAO.getInstance(context).putString(Constants.SINALPRICE, strMsg);
                } else if (2 == selectedCategory) {
                    SharedPreferencesDAO.getInstance(context).putString(Constants.MIANJI, strMsg);
                }
                // Posts the same "hPopup" tag as HoursePopupWindow, so a subscriber cannot tell
                // the two popups apart by tag.
                dismiss();
                EventBus.getDefault().post(new MyEvent("hPopup",strMsg));
            }
        });

        // 填充数据
        List<String> categories = new ArrayList<String>();
        categories.add("户型");
        categories.add("单价");
        categories.add("面积");
        // 第一个listview
        hourseListType = new HourseListAdapter(categories, context, null);
        lvType.setAdapter(hourseListType);

        // 第二个listview
        hList.add("不限");
        hList.addAll(lp.getFx());

        hourseListMsg = new HourseListAdapter(hList, context, txt);
        moreMsgPopup.setAdapter(hourseListMsg);
    }
}

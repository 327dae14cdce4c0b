/*
 * Adapts a list of QuYuBean entries to a ListView, one row per entry showing its area name. The
 * constructor keeps the caller's list by reference. Each row's TextView is cached in a ViewHolder
 * stored as the row's tag, so recycled rows skip the lookup.
 */
package com.hs.manager.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.bean.QuYuBean;

import java.util.List;

public class OnLineServiceAdapter extends BaseAdapter {
    List<QuYuBean> allQuYuBeans;

    public OnLineServiceAdapter(List<QuYuBean> quYuBeans) {
        allQuYuBeans = quYuBeans;
    }

    @Override
    public int getCount() {
        return allQuYuBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return allQuYuBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row ID is the position itself, e.g. 3 for the fourth row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated with attachToRoot false, because the ListView attaches it itself;
        // a recycled row reuses the holder from its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online, parent, false);
            viewHolder.tvQuYuName = (TextView) convertView.findViewById(R.id.tvQuYuName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvQuYuName.setText(allQuYuBeans.get(position).getQuYuName());
        return convertView;
    }

    static class ViewHolder {
        TextView tvQuYuName;
    }
}

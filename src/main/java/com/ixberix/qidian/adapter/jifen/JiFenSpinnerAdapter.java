package com.ixberix.qidian.adapter.jifen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rmt.qidiannews.R;

import java.util.List;

/**
 * Points filter spinner: each item (item_spinner_select) shows a filter text (全部积分, 我能兑换, 积分档位).
 * The other spinners extend it and override only getName for their bean's name.
 */
public class JiFenSpinnerAdapter extends BaseAdapter {
    private List<?> mList;
    private Context mContext;

    public JiFenSpinnerAdapter(List<?> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner_select, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getName(mList.get(position)));
        return convertView;
    }

    protected String getName(Object item) {
        return (String) item;
    }
}

package com.ixberix.qidian.adapter.art;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rmt.qidiannews.R;

import com.ixberix.qidian.bean.SpinnerBean;

import java.util.List;

/**
 * 作品筛选下拉框（状态、类型）：每项（item_spinner_select）是一个 SpinnerBean，显示其名称。
 */
public class ZuoPinSpinnerAdapter extends BaseAdapter {
    private List mList;
    private Context mContext;

    public ZuoPinSpinnerAdapter(List list, Context context) {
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
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(((SpinnerBean) mList.get(position)).getName());
        return convertView;
    }
}

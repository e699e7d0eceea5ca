package com.ixberix.qidian.adapter.jifen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rmt.qidiannews.R;

import com.ixberix.qidian.bean.JiFenMainListBean;

import java.util.List;

/**
 * 积分商品排序下拉框：每项（item_spinner_select）显示排序名称。
 */
public class SortSpinnerAdapter extends BaseAdapter {
    private List<JiFenMainListBean.SortBean> mList;
    private Context mContext;

    public SortSpinnerAdapter(List<JiFenMainListBean.SortBean> list, Context context) {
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
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mList.get(position).getName());
        return convertView;
    }
}

/*
 * Shows a row of short-video category names, marking the active one as selected and showing its
 * indicator image. A tap on a name is reported through OnItemClickListener with the position
 * captured at bind time.
 */
package com.ixberix.qidian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.LogUtil;

public class ShortVideoCateAdapter extends RecyclerView.Adapter {

    private List<NewsListBean> listData;

    public ShortVideoCateAdapter(List<NewsListBean> listData) {
        this.listData = listData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcate_short_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final NewsListBean countyBean = listData.get(position);
        viewHolder.tv_name.setText(countyBean.getTitle());
        // Selection and the indicator both follow isNewsActive. INVISIBLE keeps the indicator's
        // space, so names do not shift when the active item changes.
        viewHolder.tv_name.setSelected(countyBean.isNewsActive());
        LogUtil.d(countyBean.getTitle() + "---" + countyBean.isNewsActive());
        viewHolder.iv_n.setVisibility(countyBean.isNewsActive() ? View.VISIBLE : View.INVISIBLE);


        LogUtil.d("bind tv name click");
        // A new listener is attached on every bind and captures that bind's position. The reported
        // position therefore stays right only if the list is rebound after items move.
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("tv_name click" + countyBean.getTitle());
                // setOnItemClickListener must be called before any tap, since the listener is used
                // here without a null check.
                mOnItemClickListener.onClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final ImageView iv_n;


        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_n = view.findViewById(R.id.iv_n);
        }
    }

}

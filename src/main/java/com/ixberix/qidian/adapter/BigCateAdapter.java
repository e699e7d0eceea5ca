/*
 * Lists top-level categories as tappable names, marking the active one with the selected state on
 * its text and a visible indicator image. A tap reports the view and position to the registered
 * listener, then clears the active flag on every item and sets it on the tapped one.
 */
package com.ixberix.qidian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyViewUtil;

/**
 * 大分类
 */
public class BigCateAdapter extends RecyclerView.Adapter {
    private List<NewsListBean> listData;

    public BigCateAdapter(List<NewsListBean> list) {
        listData = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_big_cate_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final NewsListBean countyBean = listData.get(position);
        MyViewUtil.setViewThirdRatio(viewHolder.itemView.getContext(),viewHolder.itemView,10,1);
        viewHolder.tv_name.setText(countyBean.getTitle());
        // The active flag drives both the text's selected state and the indicator, which is
        // INVISIBLE rather than GONE so an inactive row keeps its layout space.
        viewHolder.tv_name.setSelected(countyBean.isNewsActive());
        LogUtil.d(countyBean.getTitle()+"---"+countyBean.isNewsActive());
        viewHolder.iv_n.setVisibility(countyBean.isNewsActive()? View.VISIBLE:View.INVISIBLE);
        LogUtil.d("bind tv name click");
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("tv_name click"+countyBean.getTitle());
                // The listener runs before the flags change, so during the callback the previously
                // active bean is still marked active.
                mOnItemClickListener.onClick(v,position);
                for(NewsListBean subClassBean:listData){
                    subClassBean.setNewsActive(false);
                }
                // Only the flags change here; the adapter sends no change notification, so rows
                // show the new selection once they are rebound.
                countyBean.setNewsActive(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final ImageView iv_n;
        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_n= view.findViewById(R.id.iv_n);
        }
    }

    public interface OnItemClickListener{
        void onClick(View views, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
}

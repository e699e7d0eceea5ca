/*
 * Shows goods that can be redeemed for points: each row gets the first thumbnail, the name and the
 * point cost, and tapping a row opens the goods detail screen with that item's id. Rows come from
 * one list that the caller supplies and can grow through addAllData. addAllData appends and
 * reports only the new range, so existing rows keep their state.
 */
package com.ixberix.qidian.adapter.jifen;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.JiFenMainListBean;
import com.ixberix.qidian.module.mine.jifen.detail.JiFenDetailActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class GoodItemAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Backing data, kept by reference, so the caller and this adapter see the same list. It must
     * not be null, because getItemCount and addAllData read it directly.
     */
    public List<JiFenMainListBean.ListBean.GoodsListBean> list;

    public LayoutInflater mInflater;


    public GoodItemAdapter(List<JiFenMainListBean.ListBean.GoodsListBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public List getData() {
        return list;
    }

    /**
     * Appends a page of results, and null or empty input returns without notifying. For 10
     * existing rows and 5 new ones, rows 10 to 14 are reported as inserted.
     */
    public void addAllData(List datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        int startIndex = list.size();
        list.addAll(datas);
        notifyItemRangeInserted(startIndex, datas.size());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = mInflater.inflate(R.layout.item_good, parent, false);
        return new CenterPicViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final JiFenMainListBean.ListBean.GoodsListBean listBean = list.get(position);
        CenterPicViewHolder centerPicViewHolder = (CenterPicViewHolder) holder;
        ImageView iv_pic = centerPicViewHolder.iv_pic;
        TextView tv_title = centerPicViewHolder.tv_title;
        TextView tv_jifen = centerPicViewHolder.tv_jifen;
        TextView tv_num = centerPicViewHolder.tv_num;

        // The listener captures this row's bean at bind time, so a recycled holder gets a new
        // listener pointing at its current item on every bind.
        centerPicViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, JiFenDetailActivity.class);
                intent.putExtra("id", listBean.getId());
                IntentUtil.startIntent(context, intent);
            }
        });
        // Only the first thumbnail is used. When the thumbnail list is null or empty, no image
        // load is issued.
        if (listBean.getThumbs() != null && listBean.getThumbs().size() > 0) {
            MyGlideUtils.loadIvRoundRectBitmapWithHolder(centerPicViewHolder.itemView.getContext(),
                    listBean.getThumbs().get(0),
                    R.mipmap.bg_preloadbig,
                    iv_pic,
                    10

            );
        }


        tv_title.setText(listBean.getName());
        tv_jifen.setText(listBean.getCost_integral() + "积分");


        // The picture view is resized through the shared view helper on every bind, after the
        // image load has been requested.
        MyViewUtil.setViewHalfRatio(mInflater.getContext(), centerPicViewHolder.iv_pic, 5, 1, 1);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class CenterPicViewHolder extends AbstractViewHolder {
        ImageView iv_pic;
        TextView tv_title;
        TextView tv_jifen, tv_num;

        CenterPicViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            iv_pic = getView(R.id.iv_pic);
            tv_jifen = getView(R.id.tv_jifen);
            tv_num = getView(R.id.tv_num);
        }
    }
}

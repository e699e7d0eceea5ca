/*
 * Draws a separator row in the circle member list for title entries whose text is exactly 线. Its
 * title test is the exact complement of the name delegate's test, so any non-null
 * NewsDetailBlockTitle passes exactly one of the two. Binding writes no item data, so the row's
 * look comes from its layout alone.
 */
package com.ixberix.qidian.adapter.delegate.circle.circlePeople;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBlockTitle;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

/**
 * 分割线delegate
 */
public class CircleLineDelegate extends AdapterDelegate<List> {

    public static final String TAG = "DetailCommentNoneDelegate";

    public CircleLineDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }


    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        LogUtil.d("position = " + position);
        // TextUtils.equals treats a null title as unequal to 线, so a title entry with no title is
        // not claimed here and falls to the name delegate instead.
        return o != null && o.getClass().isAssignableFrom(NewsDetailBlockTitle.class)
                && TextUtils.equals(((NewsDetailBlockTitle) o).getTitle(), "线");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_circlepeople_line, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Nothing from the item is bound; the cast only confirms the holder type built by
        // onCreateViewHolder.
        NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
    }

    /**
     * Finds the layout's views by id once per inflated row.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        ImageView iv_shape;
        LinearLayout ll_main;
        View iv_top;
        TextView tv_title;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_shape = itemView.findViewById(R.id.iv_shape);
            ll_main = itemView.findViewById(R.id.ll_main);
            iv_top = itemView.findViewById(R.id.iv_top);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}

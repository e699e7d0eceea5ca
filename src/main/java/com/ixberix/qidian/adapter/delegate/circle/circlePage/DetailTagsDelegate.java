/*
 * Renders each tag entry of a circle page list as a one-line row showing the tag's name. The list
 * adapter asks isForViewType which delegate owns a position. It then calls onCreateViewHolder to
 * inflate the tag layout and onBindViewHolder to write the name into it.
 */
package com.ixberix.qidian.adapter.delegate.circle.circlePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.BiaoQianBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

/**
 * 标签delegate
 */
public class DetailTagsDelegate extends AdapterDelegate<List> {

    public static final String TAG = "DetailTagsDelegate";

    public DetailTagsDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }


    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        LogUtil.d("position = " + position);
        // Claims the position only when the item's runtime class is TagsBean itself or a supertype
        // of it. A null item, or an instance of a subclass of TagsBean, is left for another
        // delegate, because the test runs in the opposite direction from instanceof.
        return o != null && o.getClass().isAssignableFrom(BiaoQianBean.TagsBean.class);
    }


    public OnCustomClickListener onCustomListener;

    /**
     * Stores the listener in the public field, replacing any earlier one.
     */
    public void setOnCustomListener(OnCustomClickListener onCustomListener) {
        this.onCustomListener = onCustomListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_circledetail_tag_page, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Both casts rely on isForViewType having claimed this position, so the holder came from
        // onCreateViewHolder and the item is a TagsBean.
        NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        BiaoQianBean.TagsBean newsDetailBlockTitle = (BiaoQianBean.TagsBean) items.get(position);
        newsDetailTitleHolder.tv_tags.setText(newsDetailBlockTitle.getName());
    }

    /**
     * Looks up the tag TextView once per inflated row, so rebinding a recycled row only sets text.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_tags;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            this.tv_tags = itemView.findViewById(R.id.tv_tags);

        }
    }
}

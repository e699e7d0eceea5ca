/*
 * Renders a section heading row in the news-detail list. The adapter asks isForViewType whether an
 * item is a NewsDetailBlockTitle, inflates the heading layout into a holder, and onBindViewHolder
 * copies the title text and toggles an extra marker view. The marker is shown only for the
 * hot-comments heading, so the same row type serves every section.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBlockTitle;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

/**
 * @ClassName DetailBlockTitleDelegate
 * @Descriptiond 标题区域
 */
public class DetailBlockTitleDelegate extends AdapterDelegate<List> {
    public DetailBlockTitleDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        LogUtil.d("position = " + position);
        // Null items never match; otherwise the item's runtime class must be assignable from
        // NewsDetailBlockTitle.
        return o != null && o.getClass().isAssignableFrom(NewsDetailBlockTitle.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailWebHolder(mInflater.inflate(R.layout.item_newsdetail_blocktitle, parent, false));
    }

    @Override
        protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

        final NewsDetailWebHolder newsDetailTitleHolder = (NewsDetailWebHolder) holder;

        //标题
        NewsDetailBlockTitle title = (NewsDetailBlockTitle) items.get(position);
        newsDetailTitleHolder.textView.setText(title.getTitle());

        // Compares by exact text, so only a title equal to the literal hot-comments string shows
        // the marker; both branches set visibility because holders are recycled between headings.
        if (TextUtils.equals("热门评论", title.getTitle())) {
            newsDetailTitleHolder.show.setVisibility(View.VISIBLE);
        } else {
            newsDetailTitleHolder.show.setVisibility(View.GONE);
        }
    }

    static class NewsDetailWebHolder extends AbstractViewHolder {
        public TextView textView;
        public ImageView iv_shape;
        public View show;

        public NewsDetailWebHolder(View itemView) {
            super(itemView);

            textView = (TextView) getView(R.id.title);
            iv_shape = (ImageView) getView(R.id.iv_shape);
            show = getView(R.id.show);
        }
    }


}

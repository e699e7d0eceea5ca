/*
 * Renders section-header rows in a RecyclerView whose items are a mixed List, as one delegate
 * among several that each claim rows by item type. isForViewType claims a row when its item's
 * class is NewsSubscribeHeaderBean or a supertype of it. onCreateViewHolder inflates the header
 * layout, and onBindViewHolder copies the bean's title and tips into the holder and shows the hint
 * view on every header except the first.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsSubscribeHeaderBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

/**
 * @description 自定义栏目订阅的 NewsHeader
 */
public class NewsClassHeaderAdapterDelegate extends AdapterDelegate<List> {

    public NewsClassHeaderAdapterDelegate(
            LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public boolean isForViewType(List items, int position) {

        // isAssignableFrom is asked of the item's class, so an item whose class is a subclass of
        // NewsSubscribeHeaderBean is not claimed.
        if (items.get(position).getClass().isAssignableFrom(NewsSubscribeHeaderBean.class)) {
            return true;
        }

        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(mInflater.inflate(R.layout.act_news_subcribe_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, final RecyclerView.ViewHolder holder, List<Object> payloads) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        NewsSubscribeHeaderBean headerBean = (NewsSubscribeHeaderBean) items.get(position);
        headerViewHolder.tv_title.setText(headerBean.getTitle());
        headerViewHolder.tv_tips.setText(headerBean.getTips());
        // The hint view is hidden only for a header at index 0; a header at index 3, for example,
        // shows it. Both branches set visibility because holders are reused across positions.
        if (position != 0) {
            headerViewHolder.hintView.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.hintView.setVisibility(View.GONE);
        }
    }

    static class HeaderViewHolder extends AbstractViewHolder {
        public TextView tv_title = getView(R.id.tv_title);
        public TextView tv_tips = getView(R.id.tv_tip);
        public View hintView = getView(R.id.hintView);

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}

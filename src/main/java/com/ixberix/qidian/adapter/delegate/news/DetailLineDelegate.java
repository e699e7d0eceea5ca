/*
 * Draws a fixed divider row in the news-detail list wherever the list holds the TAG string as an
 * item. The row carries no data: onCreateViewHolder inflates the line layout and onBindViewHolder
 * does nothing.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

/**
 * 详情分割线
 */
public class DetailLineDelegate extends AdapterDelegate<List> {
    /**
     * Matched by exact string equality in isForViewType, so this value must differ from every
     * other delegate's marker string.
     */
    public final static String TAG = "SubscriptionLineAdapterDelegate";

    public DetailLineDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        if (o.getClass() == String.class) {
            return TextUtils.equals(TAG, o.toString());
        }
        return false;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailWebHolder(mInflater.inflate(R.layout.item_newsdetail_line, parent, false));
    }

    /**
     * Nothing to bind, since the layout alone defines the divider.
     */
    @Override
        protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }

    static class NewsDetailWebHolder extends AbstractViewHolder {
        public NewsDetailWebHolder(View itemView) {
            super(itemView);
        }
    }


}

/*
 * Renders the closing read-area row of the news-detail list, selected when the list holds the TAG
 * string as an item. onBindViewHolder picks the background of the row's bottom view from the
 * application's night-mode flag.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

/**
 * @ClassName DetailReadBottomDelegate
 * @Descriptiond 底部阅读
 */
public class DetailReadBottomDelegate extends AdapterDelegate<List> {
    /**
     * Marker item compared with TextUtils.equals; a non-String item never matches.
     */
    public final static String TAG = "DetailBottomRead";

    public DetailReadBottomDelegate(LayoutInflater layoutInflater) {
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
        return new NewsDetailWebHolder(mInflater.inflate(R.layout.item_newsdetail_readbottom, parent, false));
    }

    @Override
        protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsDetailWebHolder newsDetailWebHolder = (NewsDetailWebHolder) holder;
        // The background is chosen at every bind rather than once in the holder, so recycled rows
        // pick up a night-mode change. Both branches set a drawable, so none is left over from the
        // other mode.
        if (ProjectApplication.isInNightMode()) {
            newsDetailWebHolder.view.setBackgroundResource(R.drawable.shape_detail_read_bottom_night);
        } else {
            newsDetailWebHolder.view.setBackgroundResource(R.drawable.shape_detail_read_bottom);
        }
    }

    static class NewsDetailWebHolder extends AbstractViewHolder {
        View view;

        public NewsDetailWebHolder(View itemView) {
            super(itemView);

            view = itemView.findViewById(R.id.bottom);
        }
    }


}

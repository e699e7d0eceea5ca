/*
 * Claims every non-null String entry of a mixed list as a date row, inflates the date layout and
 * shows the string unchanged. YuGaoTimeLineDelegate relies on these String rows to decide where
 * its connecting line starts.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

/**
 * Shows String items as date rows.
 */
public class YuGaoDateDelegate extends AdapterDelegate<List> {
    public static final String TAG = "YuGaoDateDelegate";

    public YuGaoDateDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // Logs on every type check, so each matching item is logged twice: once here and once
        // inside the branch below.
        LogUtil.d("time = "+object);
        if (object != null && object.getClass().isAssignableFrom(String.class)) {
            LogUtil.d("time = "+object);
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_yugao_date, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        NewsDetailTitleHolder holder1 = (NewsDetailTitleHolder) holder;
        String date = (String) items.get(position);
        LogUtil.d("date = "+date);
        holder1.tv_date.setText(date);
    }

    /**
     * Wraps the single date TextView. YuGaoTimeLineDelegate has a holder with the same name, but
     * the two are separate nested classes.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_date;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }

}

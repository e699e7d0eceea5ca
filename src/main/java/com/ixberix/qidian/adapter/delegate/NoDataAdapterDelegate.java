/*
 * Renders the empty-state row for a news list that holds an EmptyBean, by inflating a fixed
 * no-data layout.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.EmptyBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class NoDataAdapterDelegate extends AdapterDelegate<List> {

    public NoDataAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        // Null items are rejected; otherwise the item's class must be EmptyBean or a supertype of
        // it.
        return object != null && object.getClass().isAssignableFrom(EmptyBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NoPicViewHolder(mInflater.inflate(R.layout.item_newslist_nodata, parent, false));
    }

    /**
     * Nothing to bind: the no-data layout has no per-item content, so the inflated view is shown
     * as it is.
     */
    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }

    static class NoPicViewHolder extends AbstractViewHolder {

        public NoPicViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Builds a loading-row view holder whose layout is looked up by name at runtime. isForViewType
 * returns false for every position. The holder has no data to bind, so both setData and
 * onBindViewHolder do nothing.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class LoadingAdapterDelegate extends AdapterDelegate<List> {
    public LoadingAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = mInflater.getContext();
        String  packName  = context.getPackageName();
        // getIdentifier searches the app's own package for a layout named common_loading_rv_item
        // and returns 0 when none exists, which inflate would then reject.
        int     layoutId  = context.getResources().getIdentifier("common_loading_rv_item","layout",packName);
        View    itemView  = LayoutInflater.from(context).inflate(layoutId,parent, false);
        // Anonymous holder over a static layout, so setData stays empty.
        return new AbstractViewHolder(itemView) {
            @Override
            public void setData(int position) {

            }
        };
    }

    @Override
    protected void onBindViewHolder(List items, int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {

    }
}

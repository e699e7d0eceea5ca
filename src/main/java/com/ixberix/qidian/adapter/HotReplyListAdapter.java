/*
 * Hands view types, holder creation and binding for a reply list to a delegate manager that holds
 * one HotReplyListAdapterDelegate, so all row logic lives in that delegate. mManager, mList and
 * mContext come from the base list adapter.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.hotdelegate.HotReplyListAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;

public class HotReplyListAdapter extends BaseListRecyclerAdapter {

    public HotReplyListAdapter(Context context, List dataList) {
        super(context, dataList);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // The delegate is registered in the constructor, before the RecyclerView asks for any view
        // type.
        mManager.addDelegate(new HotReplyListAdapterDelegate(inflater));
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // The delegate must create AbstractViewHolder subclasses, or this cast fails.
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }
}

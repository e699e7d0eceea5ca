/*
 * Recycler adapter that renders every row through a single RankPageListAdapterDelegate registered
 * on the base class's delegate manager. View type, holder creation and binding are forwarded to
 * that manager over the base list.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.hotdelegate.RankPageListAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;

public class RankPagerListAdapter extends BaseListRecyclerAdapter {

    public RankPagerListAdapter(Context context, List list) {
        super(context, list);

        LayoutInflater inflater = LayoutInflater.from(mContext);

        // The delegate is registered in the constructor so it is in place before the first type
        // lookup or bind.
        mManager.addDelegate(new RankPageListAdapterDelegate(inflater));

    }

    @Override
    protected int getCustomItemViewType(int position) {
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }
}

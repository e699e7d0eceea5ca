/*
 * Shows a news list through the inherited delegate manager. The manager holds four picture-layout
 * delegates, registered in the constructor: big-picture, small-picture, three-picture and
 * no-picture. For each position, the manager picks the view type and creates and binds the holder.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.BigPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.NoPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SmallPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.ThreePicAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;

public class SubscriptionDetailAdapter extends BaseListRecyclerAdapter {

    public SubscriptionDetailAdapter(Context context, List listData) {
        super(context, listData);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Unlike the subscription feed adapter, these delegates are registered without calling
        // setShowFrom(true), so they keep whatever default that setting has.
        mManager.addDelegate(new BigPicAdapterDelegate(layoutInflater));
        mManager.addDelegate(new SmallPicAdapterDelegate(layoutInflater));
        mManager.addDelegate(new ThreePicAdapterDelegate(layoutInflater));
        mManager.addDelegate(new NoPicAdapterDelegate(layoutInflater));
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // The base adapter calls these three hooks, and each one passes straight through to
        // mManager with the current mList.
        return  mManager.getItemViewType(mList,position) ;
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder abstractViewHolder, int position) {
        mManager.onBindViewHolder(mList, position, abstractViewHolder);
    }
}

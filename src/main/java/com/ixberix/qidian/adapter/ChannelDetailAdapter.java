/*
 * Extends the news list adapter with two channel-detail delegates, a normal one and a top one,
 * registered on the inherited delegate manager. It swaps in a loading row found by resource name
 * and passes any click listener on to both delegates as well as to the parent.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.media.channel.ChannelDeatilNormalViewAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.channel.ChannelDeatilTopViewAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;

public class ChannelDetailAdapter extends NewsListAdapter {
    private final ChannelDeatilNormalViewAdapterDelegate channelDeatilNormalViewAdapterDelegate;
    private final ChannelDeatilTopViewAdapterDelegate channelDeatilTopViewAdapterDelegate;

    public ChannelDetailAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);
        channelDeatilNormalViewAdapterDelegate = new ChannelDeatilNormalViewAdapterDelegate(inflater);
        mManager.addDelegate(channelDeatilNormalViewAdapterDelegate);

        channelDeatilTopViewAdapterDelegate = new ChannelDeatilTopViewAdapterDelegate(inflater);
        mManager.addDelegate(channelDeatilTopViewAdapterDelegate);
    }
    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
        String pkName = mContext.getPackageName();
        // The layout is looked up by name in the app's own package at run time; getIdentifier
        // returns 0 when no such layout exists.
        int id =  mContext.getResources().getIdentifier("common_list_loading_rv_item","layout",pkName);
        View view = LayoutInflater.from(mContext).inflate(id,parent, false);
        // The loading row shows no item data, so setData has nothing to bind.
        return new AbstractViewHolder(view) {
            @Override
            public void setData(int index) {

            }
        };
    }

    @Override
    public void setListener(OnCustomClickListener listener) {
        super.setListener(listener);
        // A delegate that has not been assigned yet is skipped, while the listener still reaches
        // the parent through super.
        if (channelDeatilNormalViewAdapterDelegate != null) {
            channelDeatilNormalViewAdapterDelegate.setListener(listener);
        }
        if (channelDeatilTopViewAdapterDelegate != null) {
            channelDeatilTopViewAdapterDelegate.setListener(listener);
        }

    }
}

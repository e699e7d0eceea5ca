/*
 * Two delegates are created from one LayoutInflater and registered on the inherited mManager. The
 * adapter's own overrides only forward the position and the inherited mList to mManager.
 * setListener keeps the base adapter and both delegates on the same click listener.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.MySubscriptionAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.MySubscriptionTopAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

/**
 * List adapter of the user's subscriptions: MySubscriptionAdapterDelegate rows under the
 * MySubscriptionTopAdapterDelegate header. Type lookup, holder creation and binding all go through
 * mManager.
 */
public class MySubscriptionAdapter extends BaseListRecyclerAdapter {
    private MySubscriptionAdapterDelegate mySubscriptionAdapterDelegate;
    private MySubscriptionTopAdapterDelegate mySubscriptionTopAdapterDelegate;
    public MySubscriptionAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);
        mySubscriptionAdapterDelegate = new MySubscriptionAdapterDelegate(inflater);

        mManager.addDelegate(mySubscriptionAdapterDelegate);
        // Both delegates are added to the same mManager, so which one claims a given position is
        // decided there, not in this class.
        mySubscriptionTopAdapterDelegate = new MySubscriptionTopAdapterDelegate(inflater);
        mManager.addDelegate(mySubscriptionTopAdapterDelegate);
    }

    @Override
    public void setListener(OnCustomClickListener mListener) {
        // The base call comes first, then each delegate is given the same listener, so clicks from
        // either kind of row reach one handler.
        super.setListener(mListener);
        if(mySubscriptionAdapterDelegate != null ){
            mySubscriptionAdapterDelegate.setListener(mListener);
        }
        if(mySubscriptionTopAdapterDelegate != null ){
            mySubscriptionTopAdapterDelegate.setListener(mListener);
        }
    }


    @Override
    protected int getCustomItemViewType(int position) {
        //具体排版在此，添加对应的委托类布局
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Every holder returned by either delegate must be an AbstractViewHolder, or this cast
        // throws ClassCastException.
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }
}

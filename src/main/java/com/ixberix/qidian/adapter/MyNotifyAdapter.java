/*
 * Notification rows are drawn by a single MyNotifyAdapterDelegate, built from the context's
 * LayoutInflater and registered on the inherited mManager. Item type, holder creation and binding
 * are all forwarded to mManager with the inherited mList and the position. setListener keeps the
 * base adapter and the delegate on the same click listener.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.MyNotifyAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class MyNotifyAdapter extends BaseListRecyclerAdapter {
    private MyNotifyAdapterDelegate myNotifyAdapterDelegate;
    public MyNotifyAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);
        myNotifyAdapterDelegate = new MyNotifyAdapterDelegate(inflater);

        // The delegate is reachable only through mManager, which the three overrides below
        // consult.
        mManager.addDelegate(myNotifyAdapterDelegate);
    }

    @Override
    public void setListener(OnCustomClickListener mListener) {
        super.setListener(mListener);
        if(myNotifyAdapterDelegate != null ){
            myNotifyAdapterDelegate.setListener(mListener);
        }
    }


    @Override
    protected int getCustomItemViewType(int position) {
        //具体排版在此，添加对应的委托类布局
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // The cast throws ClassCastException unless the delegate's holder extends
        // AbstractViewHolder.
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }
}

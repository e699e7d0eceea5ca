/*
 * Renders an about-us list by handing every adapter step to the inherited delegate manager, which
 * holds a single AboutDelegate registered in the constructor. View type lookup, holder creation
 * and binding all pass the shared list and position straight to that manager.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.AboutDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

/**
 * 关于我们
 */
public class AboutAdapter extends BaseListRecyclerAdapter {

    private final AboutDelegate aboutDelegate;

    public AboutAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);
        aboutDelegate = new AboutDelegate(inflater);
        // Registration happens in the constructor so the delegate is already in the manager before
        // the list is first laid out.
        mManager.addDelegate(aboutDelegate);
    }

    @Override
    public void setListener(OnCustomClickListener listener) {
        super.setListener(listener);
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

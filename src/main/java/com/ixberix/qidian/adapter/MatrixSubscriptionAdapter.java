/*
 * Lists subscription items of two kinds through a delegate manager. The constructor registers a
 * MatrixTopAdapterDelegate and then a MatrixAdapterDelegate. View type, holder creation and
 * binding all pass mList and the position to mManager.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.matrix.MatrixAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.matrix.MatrixTopAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class MatrixSubscriptionAdapter extends BaseListRecyclerAdapter {
    private MatrixTopAdapterDelegate matrixTopAdapterDelegate;
    private MatrixAdapterDelegate matrixAdapterDelegate;

    public MatrixSubscriptionAdapter(Context context, List datas) {
        super(context, datas);
        LayoutInflater inflater = LayoutInflater.from(context);
        matrixTopAdapterDelegate = new MatrixTopAdapterDelegate(inflater);
        mManager.addDelegate(matrixTopAdapterDelegate);
        matrixAdapterDelegate = new MatrixAdapterDelegate(inflater);
        mManager.addDelegate(matrixAdapterDelegate);
    }

    @Override
    public void setListener(OnCustomClickListener l) {
        // Only the base adapter keeps the listener; neither delegate is given it here.
        super.setListener(l);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // The view type for each row comes from mManager, given the whole list and the position.
        return mManager.getItemViewType(mList, position);
    }


    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        // mManager binds from the full list, so the holder for each row is filled from the item at
        // that position.
        mManager.onBindViewHolder(mList, position, holder);
    }

}

/*
 * Builds a list from two item delegates, one for square items with a picture and one without.
 * View-type, create and bind calls all pass to the inherited delegate manager. The home key and
 * click listener set on the adapter are forwarded to the delegates.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.newslist.SquareItemAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.SquareNoPicItemAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class SquareAdapter extends BaseListRecyclerAdapter {

    private SquareItemAdapterDelegate squareItemAdapterDelegate;
    private SquareNoPicItemAdapterDelegate squareNoPicItemAdapterDelegate;

    /**
     * Both delegates share one inflater and are registered with the picture delegate first.
     */
    public SquareAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);
        squareItemAdapterDelegate=new SquareItemAdapterDelegate(inflater);
        squareNoPicItemAdapterDelegate=new SquareNoPicItemAdapterDelegate(inflater);

        mManager.addDelegate(squareItemAdapterDelegate);
        mManager.addDelegate(squareNoPicItemAdapterDelegate);
    }

    public void setHome(String key){
        // The key reaches only the picture delegate; the no-picture delegate gets no setHome call
        // here.
        squareItemAdapterDelegate.setHome(key);
    }

    @Override
    public void setListener(OnCustomClickListener clickListener) {
        // Both delegates receive the same listener that the base class gets.
        super.setListener(clickListener);
        if (squareItemAdapterDelegate!=null)squareItemAdapterDelegate.setListener(clickListener);
        if (squareItemAdapterDelegate!=null)squareNoPicItemAdapterDelegate.setListener(clickListener);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return mManager.getItemViewType(this.mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // The cast requires each registered delegate to create an AbstractViewHolder.
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }
}

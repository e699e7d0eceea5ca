/*
 * Lists mixed items through a delegate manager. The constructor registers a HuiKanDateDelegate and
 * an OnLineTopPicDelegate with mManager. View type, holder creation and binding are all passed to
 * mManager along with mList and the position. setShowTime forwards a flag to the date delegate.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.online.HuiKanDateDelegate;
import com.ixberix.qidian.adapter.delegate.online.OnLineTopPicDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class HuiKanAdapter extends BaseListRecyclerAdapter {

    private final HuiKanDateDelegate pushDelegate;
    private final OnLineTopPicDelegate onLineTopPicDelegate;

    public HuiKanAdapter(Context context, List datas) {
        super(context, datas);
        LayoutInflater inflater = LayoutInflater.from(context);
        pushDelegate = new HuiKanDateDelegate(inflater);
        onLineTopPicDelegate = new OnLineTopPicDelegate(inflater);
        mManager.addDelegate(pushDelegate);
        mManager.addDelegate(onLineTopPicDelegate);

    }

    @Override
    public void setListener(OnCustomClickListener l) {
        // Only the base adapter receives the listener; neither delegate is given it here.
        super.setListener(l);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return mManager.getItemViewType(mList, position);
    }


    @SuppressWarnings("unchecked")
    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    /**
     * Forwards the flag to the HuiKanDateDelegate. It can be called at any time after
     * construction, because the delegate is created in the constructor.
     */
    public void setShowTime(boolean isShowTime) {
        if (pushDelegate != null)
            pushDelegate.setShowTime(isShowTime);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        // Binding also goes through mManager, which receives the full list rather than the single
        // item.
        mManager.onBindViewHolder(mList, position, holder);
    }
}

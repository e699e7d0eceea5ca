/*
 * Renders a recycler list through a delegate manager that has one registered delegate. View type
 * lookup, holder creation and binding are all forwarded to that manager, together with the base
 * class's list.
 */
package com.ixberix.qidian.adapter.jifen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.PlayBillTimeLineDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class TicketAdapter extends BaseListRecyclerAdapter {
    private final PlayBillTimeLineDelegate playBillTimeLineDelegate;

    public TicketAdapter(Context context, List list) {
        super(context, list);

        final LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        playBillTimeLineDelegate =
                new PlayBillTimeLineDelegate(mLayoutInflater);


        // Registering in the constructor lets the manager resolve view types before the first
        // layout pass.
        mManager.addDelegate(playBillTimeLineDelegate);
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
        // The cast relies on the registered delegate producing holders that extend
        // AbstractViewHolder.
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }


    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }


}

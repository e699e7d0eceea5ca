/*
 * Recycler adapter for radio lists that registers three delegates, local, local hot and normal, on
 * the base class's delegate manager. View type, holder creation and binding are routed through
 * that manager over the base list. The manager decides which delegate handles each position.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.media.radio.RadioLocalAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.radio.RadioLocalHotAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.radio.RadioNormalAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class RadioAdapter extends BaseListRecyclerAdapter {

    /**
     * Two of the delegates are kept in fields; the normal delegate is registered without one.
     */
    private RadioLocalAdapterDelegate radioLocalAdapterDelegate;
    private RadioLocalHotAdapterDelegate radioLocalHotAdapterDelegate;


    public RadioAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);
        radioLocalAdapterDelegate = new RadioLocalAdapterDelegate( inflater);
        // All three delegates share one LayoutInflater built from the constructor's context and
        // are added in a fixed order: local, local hot, then normal.
        mManager.addDelegate(radioLocalAdapterDelegate);
        radioLocalHotAdapterDelegate = new RadioLocalHotAdapterDelegate(inflater);
        mManager.addDelegate(radioLocalHotAdapterDelegate);
        mManager.addDelegate(new RadioNormalAdapterDelegate(inflater));
    }

    @Override
    public void setListener(OnCustomClickListener clickListener) {
        // Only the base class receives the listener; none of the delegates is given it here.
        super.setListener(clickListener);

    }

    @Override
    protected int getCustomItemViewType(int position) {
        // Type selection is left entirely to mManager, which is given the full list and the
        // position.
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

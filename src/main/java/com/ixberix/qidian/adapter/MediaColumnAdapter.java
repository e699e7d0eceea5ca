/*
 * Lists the column page's items through a delegate manager. The constructor registers a
 * ColumnBottomAdapterDelegate and a ColumnCenterListDelegate with mManager. View type, holder
 * creation and binding all pass mList and the position to mManager.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.media.column.ColumnBottomAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.column.ColumnCenterListDelegate;
import com.ixberix.qidian.adapter.delegate.media.column.ColumnListAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class MediaColumnAdapter extends BaseListRecyclerAdapter {
    private ColumnListAdapterDelegate columnListAdapterDelegate;
    private ColumnBottomAdapterDelegate columnBottomAdapterDelegate;
    private ColumnCenterListDelegate columnCenterListDelegate;

    public MediaColumnAdapter(Context context, List datas) {
        super(context, datas);
        LayoutInflater inflater = LayoutInflater.from(context);
        columnBottomAdapterDelegate = new ColumnBottomAdapterDelegate(inflater);
        mManager.addDelegate(columnBottomAdapterDelegate);
        columnCenterListDelegate = new ColumnCenterListDelegate(inflater);
        mManager.addDelegate(columnCenterListDelegate);
    }

    @Override
    public void setListener(OnCustomClickListener l) {
        // Only the base adapter keeps the listener; the delegates are not given it here.
        super.setListener(l);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // mManager decides the item's view type from mList and the position, and
        // onCreateCustomViewHolder then asks mManager for a holder of that type.
        return mManager.getItemViewType(mList, position);
    }


    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        // Binding passes the full list and the position to mManager, which fills the holder
        // created for that row's type.
        mManager.onBindViewHolder(mList, position, holder);
    }

}

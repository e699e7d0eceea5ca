/*
 * Drives a list through three delegates named for a timeline, dates and push dates, which the
 * constructor registers with the inherited manager. View type lookup, holder creation and binding
 * are each handed to that manager together with the adapter's own list. The manager therefore
 * decides from the item at each position which delegate handles the row.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.PushDateDelegate;
import com.ixberix.qidian.adapter.delegate.YuGaoDateDelegate;
import com.ixberix.qidian.adapter.delegate.YuGaoTimeLineDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class YuGaoAdapter extends BaseListRecyclerAdapter {
    private final PushDateDelegate pushDelegate;
    private final YuGaoDateDelegate yuGaoDateDelegate;
    private final YuGaoTimeLineDelegate yuGaoTimeLineDelegate;

    public YuGaoAdapter(Context context, List list) {

        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);

        yuGaoTimeLineDelegate = new YuGaoTimeLineDelegate(inflater);
        mManager.addDelegate(yuGaoTimeLineDelegate);

        yuGaoDateDelegate = new YuGaoDateDelegate(inflater);
        mManager.addDelegate(yuGaoDateDelegate);

        pushDelegate = new PushDateDelegate(inflater);
        mManager.addDelegate(pushDelegate);

    }

    @Override
    public void setListener(OnCustomClickListener l) {
        // Only forwards to the parent; none of the three delegates receives the listener here.
        super.setListener(l);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes every registered delegate creates an AbstractViewHolder.
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        // The whole list and the position are passed so the manager can route the row to the
        // delegate whose type matches that item.
        mManager.onBindViewHolder(mList, position, holder);
    }
}

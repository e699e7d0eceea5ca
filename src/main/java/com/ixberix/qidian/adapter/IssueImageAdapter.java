/*
 * Shows a list of image entries of two row kinds, handled by an ImageSelectDelegate and an
 * ImageShowDelegate that the constructor registers with mManager. Type lookup, holder creation and
 * binding all pass mList and the position to mManager. A listener set through setListener reaches
 * the base adapter and both delegates.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.ImageSelectDelegate;
import com.ixberix.qidian.adapter.delegate.ImageShowDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class IssueImageAdapter extends BaseListRecyclerAdapter {
    private ImageSelectDelegate imageSelectDelegate;
    private ImageShowDelegate imageShowDelegate;
    private LayoutInflater inflater;


    public IssueImageAdapter(Context context, List datas) {
        super(context, datas);
        inflater = LayoutInflater.from(context);
            imageSelectDelegate = new ImageSelectDelegate(inflater);
            imageShowDelegate = new ImageShowDelegate(inflater);
            mManager.addDelegate(imageSelectDelegate);
            mManager.addDelegate(imageShowDelegate);

    }

    @Override
    public void setListener(OnCustomClickListener l) {
        super.setListener(l);
        // Both delegates get the same listener as the base adapter. They exist from construction
        // on, so a listener set at any later time still reaches them.
        if (imageSelectDelegate != null)
            imageSelectDelegate.bindListener(l);
        if (imageShowDelegate != null)
            imageShowDelegate.bindListener(l);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return mManager.getItemViewType(mList, position);
    }


    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the holder mManager creates for each registered type to be an
        // AbstractViewHolder.
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }

}

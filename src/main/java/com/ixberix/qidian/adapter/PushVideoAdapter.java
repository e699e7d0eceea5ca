/*
 * Recycler adapter whose item views all come from one PushVideoAdapterDelegate registered with the
 * base class's delegate manager. View type lookup, holder creation and binding are each passed
 * straight to that manager over the base list. While loading, a full-size placeholder image fills
 * the list instead.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.PushVideoAdapterDelegate;
import com.ixberix.qidian.widget.skin.SkinImageView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class PushVideoAdapter extends BaseListRecyclerAdapter {

    private LayoutInflater inflater;
    /**
     * Kept as a field so setListener can reach the same delegate instance that was registered with
     * the manager.
     */
    private PushVideoAdapterDelegate pushVideoAdapterDelegate;
    public PushVideoAdapter(Context context, List list) {
        super(context, list);
        inflater = LayoutInflater.from(context);
        pushVideoAdapterDelegate=new PushVideoAdapterDelegate(inflater);
        // Registration happens in the constructor, before any type, create or bind call can reach
        // mManager.
        mManager.addDelegate(pushVideoAdapterDelegate);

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

    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
        // The placeholder is a SkinImageView that matches its parent in both directions and shows
        // the preload_topicdetail image.
        SkinImageView v = new SkinImageView(mContext);
        v.setImageResource(R.mipmap.preload_topicdetail);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new AbstractViewHolder(v);
    }

    @Override
    public void setListener(OnCustomClickListener listener) {
        // The listener goes only to the delegate; super.setListener is not called, so the base
        // class does not receive it.
        pushVideoAdapterDelegate.setListener(listener);
    }
}

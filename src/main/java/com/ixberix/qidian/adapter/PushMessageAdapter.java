/*
 * Routes view-type lookup, holder creation and binding through the base class's delegate manager.
 * A single PushDateDelegate is created and registered in the constructor. setShowTime passes the
 * date-header flag on to that delegate.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.PushDateDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class PushMessageAdapter extends BaseListRecyclerAdapter {

    /**
     * 消息推送日期的代理
     */
    private final PushDateDelegate pushDelegate;

    public PushMessageAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);
        pushDelegate = new PushDateDelegate(inflater);

        // The delegate must be registered here, before the list asks for any view type, because
        // every type lookup and holder creation goes through the manager.
        mManager.addDelegate(pushDelegate);
    }

    @Override
    public void setListener(OnCustomClickListener listener) {
        super.setListener(listener);

    }

    @Override
    protected int getCustomItemViewType(int position) {
        // The manager chooses the type from the list and position, based on its registered
        // delegates.
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int customViewType) {
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, customViewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }

    /**
     * 设置时间头部是否显示
     */
    public void setShowTime(boolean showTime) {
        // pushDelegate is final and set in the constructor, so by this point the check always
        // passes.
        if (pushDelegate != null) {
            pushDelegate.setShowTime(showTime);
        }
    }
}

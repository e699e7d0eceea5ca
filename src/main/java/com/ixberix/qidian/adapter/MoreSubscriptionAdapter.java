/*
 * Lists subscription content in a RecyclerView through four delegates, all built on one
 * LayoutInflater and registered with the inherited mManager: mDelegate first, then the hot-class,
 * sub-center list and circle-class delegates. View type, holder creation and binding go straight
 * to mManager with mList. The adapter is also the single place for configuring the delegates: one
 * listener is copied to all four, and setHintFollower and setIsSelect forward to the hot-class and
 * circle-class delegates.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.MoreSubscriptionAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.SubCenterListDelegate;
import com.ixberix.qidian.adapter.delegate.circle.CircleClassAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.HotClassAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class MoreSubscriptionAdapter extends BaseListRecyclerAdapter {

    /**
     * The field name repeats its type name; Java resolves the bare name to this field in
     * expressions, so calls on CircleClassAdapterDelegate below go to the instance, while the new
     * expression still names the class.
     */
    private CircleClassAdapterDelegate CircleClassAdapterDelegate;
    private HotClassAdapterDelegate hotClassAdapterDelegate;
    private SubCenterListDelegate subCenterListDelegate;
    private MoreSubscriptionAdapterDelegate mDelegate;

    public MoreSubscriptionAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mDelegate = new MoreSubscriptionAdapterDelegate(layoutInflater);
        mManager.addDelegate(mDelegate);

        hotClassAdapterDelegate = new HotClassAdapterDelegate(layoutInflater);
        subCenterListDelegate = new SubCenterListDelegate(layoutInflater);
        CircleClassAdapterDelegate = new CircleClassAdapterDelegate(layoutInflater);
        mManager.addDelegate(hotClassAdapterDelegate);
        mManager.addDelegate(subCenterListDelegate);
        mManager.addDelegate(CircleClassAdapterDelegate);
    }

    /**
     * Forwards to the hot-class delegate only; the other delegates are not touched.
     */
    public void setHintFollower() {
        if (null != hotClassAdapterDelegate) {
            hotClassAdapterDelegate.hintFollower();
        }
    }

    /**
     * Each delegate gets the same listener as the base adapter, so a click inside any delegate's
     * rows reaches one handler.
     */
    @Override
    public void setListener(OnCustomClickListener listener) {
        super.setListener(listener);
        if (null != mDelegate) {
            mDelegate.setListener(listener);
        }
        if (null != subCenterListDelegate) {
            subCenterListDelegate.setListener(listener);
        }
        if (null != hotClassAdapterDelegate) {
            hotClassAdapterDelegate.setListener(listener);
        }
        if (null != CircleClassAdapterDelegate) {
            CircleClassAdapterDelegate.setListener(listener);
        }
    }

    @Override
    protected int getCustomItemViewType(int itemPosition) {
        return mManager.getItemViewType(mList, itemPosition);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parentViewGroup, int viewType) {
        return (AbstractViewHolder) mManager.onCreateViewHolder(parentViewGroup, viewType);
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int itemPosition) {
        mManager.onBindViewHolder(mList, itemPosition, holder);
    }

    public void setIsSelect(boolean isSelect) {
        if (null != CircleClassAdapterDelegate) {
            CircleClassAdapterDelegate.setIsSelect(isSelect);
        }

    }
}

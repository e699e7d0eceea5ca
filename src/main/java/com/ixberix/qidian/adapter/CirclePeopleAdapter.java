/*
 * Shows a topic's people list through three row delegates registered with the inherited delegate
 * manager. The overridden hooks forward view-type lookup, holder creation and binding to that
 * manager along with the adapter's list. setPresent hands a topic-details presenter to the people
 * delegate only, so that delegate can reach it while rows are bound.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.circle.circlePeople.CircleLineDelegate;
import com.ixberix.qidian.adapter.delegate.circle.circlePeople.CircleNameDelegate;
import com.ixberix.qidian.adapter.delegate.circle.circlePeople.CirclePeopleDelegate;
import com.ixberix.qidian.module.circle.detail.TopicDetailsPresenter;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class CirclePeopleAdapter extends BaseListRecyclerAdapter {


    private CircleLineDelegate mDelegate;
    private CircleNameDelegate circleNameDelegate;
    private CirclePeopleDelegate circlePeopleDelegate;

    public CirclePeopleAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);
        mDelegate = new CircleLineDelegate(inflater);
        circleNameDelegate = new CircleNameDelegate(inflater);
        circlePeopleDelegate = new CirclePeopleDelegate(inflater);

        // Only delegates added to the manager are consulted by the three hooks below.
        mManager.addDelegate(mDelegate);
        mManager.addDelegate(circleNameDelegate);
        mManager.addDelegate(circlePeopleDelegate);
    }

    public void setPresent(TopicDetailsPresenter present){
        // Guards a call made before the constructor has created the delegate; until then the
        // presenter is simply not passed on.
        if (circlePeopleDelegate != null){
            circlePeopleDelegate.setPresent(present);
        }
    }

    /**
     * The listener goes only to the base adapter; none of the three delegates receive it from this
     * method.
     */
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
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }
}

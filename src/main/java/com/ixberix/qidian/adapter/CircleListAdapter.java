/*
 * Shows a mixed list of circle entries by routing each position to one of four row delegates
 * registered with the inherited delegate manager. The constructor builds all four delegates around
 * one shared inflater and registers them. The three overridden hooks then forward view-type
 * lookup, holder creation and binding to the manager together with the adapter's list. A click
 * listener set on the adapter is also passed on, but only to the circle list-item delegate.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.CircleListItemAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.circle.CircleRecommendTopicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.circle.CircleTopicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.circle.CircleTopicNormalDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class CircleListAdapter extends BaseListRecyclerAdapter {


    private CircleListItemAdapterDelegate circleListItemAdapterDelegate;
    private CircleRecommendTopicAdapterDelegate circleRecommendTopicAdapterDelegate;
    private CircleTopicNormalDelegate circleTopicNormalDelegate;
    private CircleTopicAdapterDelegate circleTopListAdapterDelegate;


    public CircleListAdapter(Context context, List list) {
        super(context, list);

        LayoutInflater inflater = LayoutInflater.from(context);
        circleListItemAdapterDelegate = new CircleListItemAdapterDelegate(inflater);
        circleRecommendTopicAdapterDelegate = new CircleRecommendTopicAdapterDelegate(inflater);
        circleTopicNormalDelegate = new CircleTopicNormalDelegate(inflater);
        circleTopListAdapterDelegate = new CircleTopicAdapterDelegate(inflater);


        // The three hooks below consult only the manager, so a delegate that is built but not
        // added here would never be asked to handle a row.
        mManager.addDelegate(circleListItemAdapterDelegate);
        mManager.addDelegate(circleRecommendTopicAdapterDelegate);
        mManager.addDelegate(circleTopicNormalDelegate);
        mManager.addDelegate(circleTopListAdapterDelegate);


    }

    @Override
    public void setListener(OnCustomClickListener listener) {
        super.setListener(listener);
        // Only the list-item delegate gets the listener here. The null check matters because a
        // call made before the constructor body has run, for example from the superclass
        // constructor, would see this field still null.
        if (circleListItemAdapterDelegate != null) {
            circleListItemAdapterDelegate.setListener(listener);
        }
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes every registered delegate creates an AbstractViewHolder; a delegate
        // returning any other holder type would fail here with a ClassCastException.
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }
}

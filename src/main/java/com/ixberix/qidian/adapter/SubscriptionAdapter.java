/*
 * Feeds a mixed subscription feed to a RecyclerView by handing every position to the inherited
 * delegate manager. The manager chooses the view type, then creates and binds the holder. The
 * constructor registers eight delegates: the subscription top, mine, list and line delegates, and
 * four news-picture delegates that are each switched on with setShowFrom(true). setListener passes
 * the click listener to the base adapter and to the top and mine delegates. The loading footer is
 * inflated from a layout resolved at runtime.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.BigPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.NoPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SmallPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.MineSubscriptionAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.SubscribeTopAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.SubscriptionLineAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.SubscriptionListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.ThreePicAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class SubscriptionAdapter extends BaseListRecyclerAdapter {

    /**
     * The picture delegates are held in fields and each receives setShowFrom(true) before being
     * registered.
     */
    private BigPicAdapterDelegate mBigPicAdapterDelegate;
    private SmallPicAdapterDelegate mSmallPicAdapterDelegate;
    private ThreePicAdapterDelegate mThreePicAdapterDelegate;
    private NoPicAdapterDelegate mNoPicAdapterDelegate;
    /**
     * The top and mine delegates are kept so setListener can pass the click listener on to them.
     * The list and line delegates are registered without a field and get no listener from this
     * class.
     */
    private SubscribeTopAdapterDelegate mSubscribeTopAdapterDelegate;

    private MineSubscriptionAdapterDelegate mMineSubscriptionAdapterDelegate;


    public SubscriptionAdapter(Context context, List listData) {
        super(context, listData);
        // One inflater serves every delegate. It is built from mContext, which the base
        // constructor must already have set.
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        mSubscribeTopAdapterDelegate = new SubscribeTopAdapterDelegate(layoutInflater);
        mManager.addDelegate(mSubscribeTopAdapterDelegate);
        mMineSubscriptionAdapterDelegate = new MineSubscriptionAdapterDelegate(layoutInflater);
        mManager.addDelegate(mMineSubscriptionAdapterDelegate);
        mManager.addDelegate(new SubscriptionListAdapterDelegate(layoutInflater));
        mManager.addDelegate(new SubscriptionLineAdapterDelegate(layoutInflater));
        mBigPicAdapterDelegate = new BigPicAdapterDelegate(layoutInflater);
        mBigPicAdapterDelegate.setShowFrom(true);
        mManager.addDelegate(mBigPicAdapterDelegate);

        mSmallPicAdapterDelegate = new SmallPicAdapterDelegate(layoutInflater);
        mSmallPicAdapterDelegate.setShowFrom(true);
        mManager.addDelegate(mSmallPicAdapterDelegate);

        mThreePicAdapterDelegate = new ThreePicAdapterDelegate(layoutInflater);
        mThreePicAdapterDelegate.setShowFrom(true);
        mManager.addDelegate(mThreePicAdapterDelegate);

        mNoPicAdapterDelegate = new NoPicAdapterDelegate(layoutInflater);
        mNoPicAdapterDelegate.setShowFrom(true);
        mManager.addDelegate(mNoPicAdapterDelegate);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // View type lookup, holder creation and binding all pass through the same mManager, and
        // lookup and binding use the same mList, so one registry of delegates decides every row.
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setListener(OnCustomClickListener clickListener) {
        // The two stored delegates receive the same listener as the base adapter. Each null check
        // guards against a call that arrives before the constructor body has assigned that
        // delegate.
        super.setListener(clickListener);
        if (mSubscribeTopAdapterDelegate != null) {
            mSubscribeTopAdapterDelegate.setListener(clickListener);
        }
        if (mMineSubscriptionAdapterDelegate != null) {
            mMineSubscriptionAdapterDelegate.setListener(clickListener);
        }
    }

    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup viewGroup) {
        // Footer layout is looked up by name in the host app's package
        String packageName = mContext.getPackageName();
        // getIdentifier returns 0 when no layout of that name exists, and inflating id 0 throws.
        // The host package must therefore provide common_list_loading_rv_item.
        int indexFooter  = mContext.getResources().getIdentifier(
                "common_list_loading_rv_item", "layout", packageName);
        View viewFooter = LayoutInflater.from(mContext).inflate(indexFooter, viewGroup, false);
        // The footer has no per-row data, so its setData ignores the position.
        return new AbstractViewHolder(viewFooter) {
            @Override
            public void setData(int position) {}
        };
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder abstractViewHolder, int position) {
        // The manager receives the whole list along with the position, so each delegate binds from
        // the item at that index.
        mManager.onBindViewHolder(mList, position, abstractViewHolder);
    }
}

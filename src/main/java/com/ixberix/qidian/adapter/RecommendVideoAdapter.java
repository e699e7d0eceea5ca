/*
 * Feeds a mixed recommendation list into a RecyclerView by registering eight item delegates with
 * the inherited delegate manager. After that, view-type, create and bind calls go straight to that
 * manager. The constructor builds each delegate from one shared LayoutInflater and registers it.
 * getCustomItemViewType, onCreateCustomViewHolder and onBindCustomViewHolder then pass the
 * inherited list and position through unchanged. A click listener set on the adapter reaches the
 * base class and the normal-video delegate only. The loading row is a separate layout that is
 * looked up by name.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.media.recommend.RecommendRadioListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.recommend.RecommendRadioMoreListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.recommend.RecommendTVClassListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.recommend.RecommendTVListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.recommend.RecommendVideoListNewAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.recommend.RecommendVideoNormalNewAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.tv.TvBigPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.NewsListScrollPageAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class RecommendVideoAdapter extends BaseListRecyclerAdapter {

    RecommendVideoListNewAdapterDelegate recommendVideoListAdapterDelegate;
    RecommendVideoNormalNewAdapterDelegate recommendVideoNormalAdapterDelegate;
    RecommendRadioListAdapterDelegate recommendRadioListAdapterDelegate;
    RecommendRadioMoreListAdapterDelegate recommendRadioMoreListAdapterDelegate;
    RecommendTVClassListAdapterDelegate recommendTVClassListAdapterDelegate;
    RecommendTVListAdapterDelegate recommendTVListAdapterDelegate;
    NewsListScrollPageAdapterDelegate newsListScrollPageAdapterDelegate;
    TvBigPicAdapterDelegate tvBigPicAdapterDelegate;

    /**
     * All delegates share one inflater built from the inherited mContext, which is read only after
     * super(context, list) has run. Delegates are registered in the order written. A new item
     * style needs its delegate added here, or the manager has nothing to create or bind it with.
     */
    public RecommendVideoAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        recommendVideoListAdapterDelegate = new RecommendVideoListNewAdapterDelegate(inflater);
        this.mManager.addDelegate(recommendVideoListAdapterDelegate);

        recommendVideoNormalAdapterDelegate = new RecommendVideoNormalNewAdapterDelegate(inflater);
        this.mManager.addDelegate(recommendVideoNormalAdapterDelegate);

        recommendRadioListAdapterDelegate = new RecommendRadioListAdapterDelegate(inflater);
        this.mManager.addDelegate(recommendRadioListAdapterDelegate);

        recommendRadioMoreListAdapterDelegate = new RecommendRadioMoreListAdapterDelegate(inflater);
        this.mManager.addDelegate(recommendRadioMoreListAdapterDelegate);

        recommendTVClassListAdapterDelegate = new RecommendTVClassListAdapterDelegate(inflater);
        this.mManager.addDelegate(recommendTVClassListAdapterDelegate);

        recommendTVListAdapterDelegate = new RecommendTVListAdapterDelegate(inflater);
        this.mManager.addDelegate(recommendTVListAdapterDelegate);

        newsListScrollPageAdapterDelegate = new NewsListScrollPageAdapterDelegate(inflater);
        this.mManager.addDelegate(newsListScrollPageAdapterDelegate);

        tvBigPicAdapterDelegate=new TvBigPicAdapterDelegate(inflater);
        this.mManager.addDelegate(tvBigPicAdapterDelegate);
    }

    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
        // The loading layout is resolved by name against the app's own package at runtime, not
        // through R. getIdentifier returns 0 when no layout with that name is found, so
        // common_list_loading_rv_item must exist in the app's resources.
        String deviceInfoPkgName = this.mContext.getPackageName();
        int loadingId = this.mContext.getResources().getIdentifier("common_list_loading_rv_item", "layout", deviceInfoPkgName);
        View v = LayoutInflater.from(this.mContext).inflate(loadingId, parent, false);
        // The loading row shows fixed content, so binding it does nothing.
        return new AbstractViewHolder(v) {
            @Override
            public void setData(int position) {

            }
        };
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // The view type is whatever the manager reports for the item at this position of the
        // shared list, so all type selection lives in the registered delegates.
        return this.mManager.getItemViewType(this.mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // The manager hands back a general holder type. The cast requires each registered delegate
        // to create an AbstractViewHolder subclass.
        AbstractViewHolder holder = (AbstractViewHolder) this.mManager.onCreateViewHolder(parent,viewType);
        return holder;
    }

    @Override
    public void setListener(OnCustomClickListener clickListener) {
        super.setListener(clickListener);
        // Only the normal-video delegate receives the listener. Items from the other seven
        // delegates do not get it through this method.
        if (recommendVideoNormalAdapterDelegate!=null)recommendVideoNormalAdapterDelegate.setClickListener(clickListener);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        // Binding goes back to the manager with the whole list, so the delegate for this view type
        // reads its own item by position.
        this.mManager.onBindViewHolder(this.mList,position,holder);
    }
}

/*
 * A RecyclerView adapter for a hot-topic detail page: the constructor builds one shared
 * LayoutInflater, creates a set of row delegates and registers each with the inherited delegate
 * manager. The manager then chooses, creates and binds the row for every position of the inherited
 * list. Delegates that need input after construction are kept in fields so that setListener,
 * setTextSmall and setPicHolder can reach them. The adapter also supplies the loading and empty
 * rows, and it hides a video row's background view when that row leaves the window.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixberix.qidian.adapter.delegate.hotDetail.HotDetailOrgTitleDelegate;
import com.ixberix.qidian.adapter.delegate.hotDetail.HotDetailPicDelegate;
import com.ixberix.qidian.adapter.delegate.hotDetail.HotDetailSourceDelegate;
import com.ixberix.qidian.adapter.delegate.hotDetail.HotDetailTextDelegate;
import com.ixberix.qidian.adapter.delegate.hotDetail.HotDetailTimeLineDelegate;
import com.ixberix.qidian.adapter.delegate.hotDetail.HotDetailTitleDelegate;
import com.ixberix.qidian.adapter.delegate.hotDetail.HotDetailVideoDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailAuthorDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailBlockTitleDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailCommentDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailCommentMoreDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailLineDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailReadBottomDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailReadDetailDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailReadTitleDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailReplyDelegate;
import com.ixberix.qidian.bean.NewsHotDetailBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;

public class NewsHotDetailAdapter extends NewsListAdapter {

    /**
     * Delegate references kept after construction; setListener, setTextSmall and setPicHolder call
     * into some of them, and the others are only held.
     */
    private DetailLineDelegate detailLineDelegate;
    private DetailBlockTitleDelegate detailBlockTitleDelegate;
    private DetailReadTitleDelegate detailReadTitleDelegate;
    private DetailReadDetailDelegate detailReadDetailDelegate;
    private DetailAuthorDelegate detailAuthorDelegate;
    private DetailCommentDelegate detailCommentDelegate;
    private DetailReplyDelegate detailReplyDelegate;
    private DetailCommentMoreDelegate detailCommentMoreDelegate;
    private HotDetailOrgTitleDelegate hotDetailOrgTitleDelegate;
    private HotDetailPicDelegate hotDetailPicDelegate;
    private HotDetailTextDelegate hotDetailTextDelegate;
    private HotDetailVideoDelegate hotDetailVideoDelegate;

    public NewsHotDetailAdapter(Context context, List list) {
        super(context, list);

        // One inflater, taken from the given context, is shared by every delegate created below.
        LayoutInflater inflater = LayoutInflater.from(context);
        detailLineDelegate = new DetailLineDelegate(inflater);
        detailBlockTitleDelegate = new DetailBlockTitleDelegate(inflater);
        detailReadTitleDelegate = new DetailReadTitleDelegate(inflater);
        detailReadDetailDelegate = new DetailReadDetailDelegate(inflater);
        detailAuthorDelegate = new DetailAuthorDelegate(inflater);
        detailCommentDelegate = new DetailCommentDelegate(inflater);
        detailReplyDelegate = new DetailReplyDelegate(inflater);
        detailCommentMoreDelegate = new DetailCommentMoreDelegate(inflater);
        hotDetailOrgTitleDelegate = new HotDetailOrgTitleDelegate(inflater);
        hotDetailPicDelegate = new HotDetailPicDelegate(inflater);

        // A delegate can only be chosen for a row after it is added to mManager, which
        // getCustomItemViewType, onCreateCustomViewHolder and onBindCustomViewHolder all consult.
        mManager.addDelegate(detailLineDelegate);
        mManager.addDelegate(detailBlockTitleDelegate);
        mManager.addDelegate(detailReadTitleDelegate);
        mManager.addDelegate(detailReadDetailDelegate);
        mManager.addDelegate(detailAuthorDelegate);
        mManager.addDelegate(detailCommentDelegate);
        mManager.addDelegate(detailReplyDelegate);
        mManager.addDelegate(detailCommentMoreDelegate);
        mManager.addDelegate(new DetailReadBottomDelegate(inflater));
        mManager.addDelegate(new HotDetailTimeLineDelegate(inflater));
        mManager.addDelegate(new HotDetailTitleDelegate(inflater));
        mManager.addDelegate(hotDetailOrgTitleDelegate);
        // This field must be set here because setTextSmall calls it directly.
        hotDetailTextDelegate = new HotDetailTextDelegate(inflater);
        mManager.addDelegate(hotDetailTextDelegate);
        mManager.addDelegate(hotDetailPicDelegate);
        mManager.addDelegate(new HotDetailSourceDelegate(inflater));
        // setListener calls this delegate directly, so it must be assigned before any listener is
        // set.
        hotDetailVideoDelegate = new HotDetailVideoDelegate(inflater);
        mManager.addDelegate(hotDetailVideoDelegate);
    }

    /**
     * Only forwards to the text delegate; no notify call is made here.
     */
    public void setTextSmall() {
        hotDetailTextDelegate.setTextSmall();
    }


    public void setNewsDetailBean(NewsHotDetailBean newsDetailBean) {
    }

    /**
     * Passes the image view map and URL list to the same picture-delegate instance the manager
     * uses, so rows it binds afterwards can use them.
     */
    public void setPicHolder(SparseArray<ImageView> imageGroupList, List<String> imgUrlList) {
        hotDetailPicDelegate.setHotPic(imageGroupList, imgUrlList);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // The view type is looked up by the delegate manager against the whole list, not from the
        // item alone.
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // The manager's holder is cast, so every registered delegate must create
        // AbstractViewHolder instances or a ClassCastException is thrown here.
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        // Binding goes to whichever registered delegate matches this holder's type, given the full
        // list and the position.
        mManager.onBindViewHolder(mList, position, holder);
    }

    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
        // The loading layout is resolved by name at run time in the app package; getIdentifier
        // returns 0 if no such layout exists, and inflating id 0 throws
        // Resources.NotFoundException.
        String packageName = mContext.getPackageName();
        String resName = "common_list_loading_rv_item";
        String defType = "layout";
        int id = mContext.getResources().getIdentifier(resName,defType,packageName);

        View view = LayoutInflater.from(mContext).inflate(id, parent, false);
        // Loading and empty rows carry no item data, so setData is left empty.
        AbstractViewHolder abstractViewHolder = new AbstractViewHolder(view) {
            @Override
            public void setData(int position) {

            }
        };
        return abstractViewHolder;
    }

    @Override
    protected AbstractViewHolder getDefaultEmptyView(ViewGroup parent) {
        // Unlike the loading row, the empty row refers to its layout through R at compile time.
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_empty_rv_item, parent, false);
        AbstractViewHolder abstractViewHolder = new AbstractViewHolder(view) {
            @Override
            public void setData(int position) {

            }
        };
        return abstractViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(AbstractViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // When a video row is detached, its iv_v_bg view is made INVISIBLE, which keeps its space
        // in the layout, unlike GONE.
        if (holder instanceof HotDetailVideoDelegate.NewsDetailTitleHolder) {
            ((HotDetailVideoDelegate.NewsDetailTitleHolder) holder).itemView.
                    findViewById(R.id.iv_v_bg).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setListener(OnCustomClickListener listener) {
        // The parent stores the listener first; it is then copied into the delegates that handle
        // clicks themselves.
        super.setListener(listener);
        detailCommentDelegate.setOnCustomListener(listener);
        detailCommentMoreDelegate.setOnCustomClickListener(listener);
        hotDetailVideoDelegate.setOnCustomClickListener(listener);
        hotDetailOrgTitleDelegate.setListener(listener);
        hotDetailPicDelegate.setOnCustomClickListener(listener);
    }
}

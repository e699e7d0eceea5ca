/*
 * Lays out a news detail page from fifteen delegates registered on the inherited mManager, to
 * which type lookup, holder creation and binding are forwarded with mList and the position. Setter
 * methods push shared page state into individual delegates: the NewsDetailBean, a postCard string,
 * and a fragment of one of three types. setCustomListener combines the inherited setListener with
 * direct listener wiring for seven delegates. None of the setters re-binds rows or notifies the
 * adapter.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.circle.circlePage.DetailTagsDelegate;
import com.ixberix.qidian.adapter.delegate.news.AttachmentsDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailAuthorDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailBlockTitleDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailCommentDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailCommentMoreDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailLineDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailPicTitleDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailReadBottomDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailReadDetailDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailReadTitleDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailReplyDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailTopVideoAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.news.ReplyDelegate;
import com.ixberix.qidian.adapter.delegate.news.ReplyMoreDelegate;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActFragment;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.ixberix.qidian.module.home.news.detail.NewsDetailPicFragment;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;

public class NewsDetailAdapter extends NewsListAdapter {
    private DetailLineDelegate detailLineDelegate;
    private DetailBlockTitleDelegate detailBlockTitleDelegate;
    private DetailReadTitleDelegate detailReadTitleDelegate;
    private DetailReadDetailDelegate detailReadDetailDelegate;
    private DetailAuthorDelegate detailAuthorDelegate;
    private DetailCommentDelegate detailCommentDelegate;
    private DetailReplyDelegate detailReplyDelegate;
    private DetailCommentMoreDelegate detailCommentMoreDelegate;
    private DetailTopVideoAdapterDelegate detailTopVideoAdapterDelegate;
    private AttachmentsDelegate attachmentsDelegate;
    private DetailPicTitleDelegate detailPicTitleDelegate;
    private DetailTagsDelegate detailTagsDelegate;
    private ReplyDelegate replyDelegate;
    private ReplyMoreDelegate replyMoreDelegate;

    /**
     * The fourteen delegates kept in fields are the ones the later setters can reach; the
     * fifteenth, DetailReadBottomDelegate, is created inline and is held only by mManager.
     */
    public NewsDetailAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);
        detailLineDelegate = new DetailLineDelegate(inflater);
        detailBlockTitleDelegate = new DetailBlockTitleDelegate(inflater);
        detailReadTitleDelegate = new DetailReadTitleDelegate(inflater);
        detailReadDetailDelegate = new DetailReadDetailDelegate(inflater);
        detailAuthorDelegate = new DetailAuthorDelegate(inflater);
        detailCommentDelegate = new DetailCommentDelegate(inflater);
        detailReplyDelegate = new DetailReplyDelegate(inflater);
        detailCommentMoreDelegate = new DetailCommentMoreDelegate(inflater);
        attachmentsDelegate = new AttachmentsDelegate(inflater);
        detailTopVideoAdapterDelegate = new DetailTopVideoAdapterDelegate(inflater);
        detailPicTitleDelegate = new DetailPicTitleDelegate(inflater);
        detailTagsDelegate = new DetailTagsDelegate(inflater);
        replyDelegate = new ReplyDelegate(inflater);
        replyMoreDelegate = new ReplyMoreDelegate(inflater);


        // Each delegate added here takes part in mManager's type lookup, holder creation and
        // binding; this adapter does not override getDefaultEmptyView, so the empty placeholder
        // comes from the superclass.
        mManager.addDelegate(detailLineDelegate);
        mManager.addDelegate(detailTopVideoAdapterDelegate);
        mManager.addDelegate(detailBlockTitleDelegate);
        mManager.addDelegate(detailReadTitleDelegate);
        mManager.addDelegate(detailReadDetailDelegate);
        mManager.addDelegate(detailAuthorDelegate);
        mManager.addDelegate(detailCommentDelegate);
        mManager.addDelegate(detailReplyDelegate);
        mManager.addDelegate(detailCommentMoreDelegate);
        mManager.addDelegate(attachmentsDelegate);
        mManager.addDelegate(detailPicTitleDelegate);
        mManager.addDelegate(detailTagsDelegate);
        mManager.addDelegate(replyDelegate);
        mManager.addDelegate(replyMoreDelegate);
        mManager.addDelegate(new DetailReadBottomDelegate(inflater));
    }

    /**
     * The view type comes entirely from mManager, so adding a kind of row means registering a
     * delegate in the constructor rather than editing this method.
     */
    @Override
    protected int getCustomItemViewType(int position) {
        //具体排版在此，添加对应的委托类布局
        return mManager.getItemViewType(mList, position);
    }

    /**
     * detailAuthorDelegate is written without a null check because the constructor always assigns
     * it; the other two delegates get the same bean, detailPicTitleDelegate through a setter
     * rather than a field.
     */
    public void setNewsDetailBean(NewsDetailBean newsDetailBean){
        detailAuthorDelegate.newsDetailBean = newsDetailBean;
        if(detailCommentMoreDelegate != null){
            detailCommentMoreDelegate.newsDetailBean = newsDetailBean;
        }
        if(detailPicTitleDelegate != null){
            detailPicTitleDelegate.setNewsDetailBean(newsDetailBean);
        }
    }

    /**
     * postCard is stored only on detailCommentMoreDelegate's field; this adapter keeps no copy.
     */
    public void setPostCard(String postCard){
        if(detailCommentMoreDelegate != null){
            detailCommentMoreDelegate.postCard = postCard;
        }
    }


    /**
     * The three fragment setters follow one pattern: detailAuthorDelegate keeps each fragment type
     * in its own field, while detailReadDetailDelegate receives whichever one is given through
     * setFragment. Because the author delegate's fields are separate, setting one type does not
     * clear a fragment set earlier by another setter.
     */
    public void setNewsFragment(NewsDetailNewFragment activity){
        if(detailAuthorDelegate != null){
            detailAuthorDelegate.newsDetailNewFragment = activity;
        }
        if(detailReadDetailDelegate != null){
            detailReadDetailDelegate.setFragment(activity);
        }
    }

    /**
     * Only the picture-fragment setter also gives the fragment to detailPicTitleDelegate.
     */
    public void setNewsPicFragment(NewsDetailPicFragment activity){
        if(detailAuthorDelegate != null){
            detailAuthorDelegate.newsDetailPicFragment = activity;
        }
        if(detailReadDetailDelegate != null){
            detailReadDetailDelegate.setFragment(activity);
        }
        if(detailPicTitleDelegate != null){
            detailPicTitleDelegate.newsDetailPicFragment = activity;
        }
    }

    public void setActFragment(NewsDetailActFragment activity){
        if(detailAuthorDelegate != null){
            detailAuthorDelegate.newsDetailActFragment = activity;
        }
        if(detailReadDetailDelegate != null){
            detailReadDetailDelegate.setFragment(activity);
        }
    }


    /**
     * setListener is not overridden here, so this first call runs the inherited version; the seven
     * delegates below are then wired directly, with detailAuthorDelegate through
     * setOnCustomClickListener and detailCommentDelegate through setOnCustomListener.
     */
    public void setCustomListener(OnCustomClickListener mListener){
        setListener(mListener);
        detailAuthorDelegate.setOnCustomClickListener(mListener);
        detailCommentDelegate.setOnCustomListener(mListener);
        attachmentsDelegate.setOnCustomListener(mListener);
        detailCommentMoreDelegate.setOnCustomClickListener(mListener);
        replyDelegate.setOnCustomClickListener(mListener);
        replyMoreDelegate.setOnCustomClickListener(mListener);
        if(detailTopVideoAdapterDelegate != null){
            detailTopVideoAdapterDelegate.setListener(mListener);
        }
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Each registered delegate must return an AbstractViewHolder, or this cast throws
        // ClassCastException.
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }

    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
        String packageName = mContext.getPackageName();
        // getIdentifier yields 0 if the named layout is absent from this package, and inflating
        // that id throws Resources.NotFoundException.
        int layoutId = mContext.getResources().getIdentifier("common_list_loading_rv_item", "layout", packageName);
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);

        // The loading row shows no data, so setData is empty and the position is ignored.
        return new AbstractViewHolder(view) {
            @Override
            public void setData(int position) {

            }
        };
    }
}

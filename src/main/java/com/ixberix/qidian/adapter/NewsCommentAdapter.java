/*
 * Shows a news item's comments and replies by extending NewsListAdapter and registering six row
 * delegates, built from one LayoutInflater, on the inherited mManager. Item type, holder creation
 * and binding are forwarded to mManager with mList and the position. Loading and empty
 * placeholders are inflated from layouts found by name at runtime, and the empty one gets an image
 * that depends on night mode. setListener hands the click listener straight to four delegates.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.delegate.circle.circlePage.CirclePageTopAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.circle.circlePage.DetailCommentLineDelegate;
import com.ixberix.qidian.adapter.delegate.circle.circlePage.DetailCommentNoneDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailCommentDelegate;
import com.ixberix.qidian.adapter.delegate.news.DetailReplyDelegate;
import com.ixberix.qidian.adapter.delegate.news.ReplyDelegate;
import com.ixberix.qidian.adapter.delegate.news.ReplyMoreDelegate;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;

public class NewsCommentAdapter extends NewsListAdapter {
    private DetailCommentDelegate detailCommentDelegate;

    private DetailReplyDelegate detailReplyDelegate;

    private ReplyMoreDelegate replyMoreDelegate;
    private ReplyDelegate replyDelegate;

    private CirclePageTopAdapterDelegate circlePageTopAdapterDelegate;

    private DetailCommentLineDelegate detailCommentLineDelegate;
    private DetailCommentNoneDelegate detailCommentNoneDelegate;



    /**
     * The list is passed up to the superclass, which exposes it as the mList read by the overrides
     * below.
     */
    public NewsCommentAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);

        detailCommentDelegate = new DetailCommentDelegate(inflater);
        detailReplyDelegate = new DetailReplyDelegate(inflater);
        replyDelegate = new ReplyDelegate(inflater);
        circlePageTopAdapterDelegate = new CirclePageTopAdapterDelegate(inflater);
        detailCommentLineDelegate = new DetailCommentLineDelegate(inflater);
        detailCommentNoneDelegate = new DetailCommentNoneDelegate(inflater);
        replyMoreDelegate = new ReplyMoreDelegate(inflater);


        // Each delegate added here takes part in mManager's type lookup, holder creation and
        // binding.
        mManager.addDelegate(circlePageTopAdapterDelegate);
        mManager.addDelegate(detailCommentDelegate);
        mManager.addDelegate(detailReplyDelegate);
        mManager.addDelegate(replyDelegate);
        mManager.addDelegate(detailCommentNoneDelegate);
        mManager.addDelegate(replyMoreDelegate);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        //具体排版在此，添加对应的委托类布局
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Each registered delegate must return an AbstractViewHolder, otherwise this cast throws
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
        // When the named layout is missing, getIdentifier yields 0 and the inflate call below
        // throws Resources.NotFoundException.
        int layoutId = mContext.getResources().getIdentifier("common_list_loading_rv_item", "layout", packageName);
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);

        return new AbstractViewHolder(view) {
            @Override
            public void setData(int position) {

            }
        };
    }

    @Override
    protected AbstractViewHolder getDefaultEmptyView(ViewGroup parent) {
        String packageName = mContext.getPackageName();

        int layoutId = mContext.getResources().getIdentifier("common_empty_comment_item", "layout", packageName);

        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);

        // The image view is looked up by R.id.iv_empty, so the named layout must contain it;
        // otherwise findViewById returns null and setBackgroundResource throws a
        // NullPointerException.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_empty);
        if (ProjectApplication.isInNightMode()){
            imageView.setBackgroundResource(R.mipmap.commentempty_dark);
        }else {
            imageView.setBackgroundResource(R.mipmap.commentempty);
        }

        // The placeholder is static, so setData has nothing to bind and the night-mode choice
        // above is never revisited.
        return new AbstractViewHolder(view) {
            @Override
            public void setData(int position) {

            }
        };
    }

    @Override
    public void setListener(OnCustomClickListener mListener) {
        detailCommentDelegate.setOnCustomListener(mListener);
        detailReplyDelegate.setOnCustomListener(mListener);
        replyMoreDelegate.setOnCustomClickListener(mListener);
        replyDelegate.setOnCustomClickListener(mListener);
    }
}

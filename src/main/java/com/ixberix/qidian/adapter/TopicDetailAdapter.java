/*
 * Extends NewsListAdapter by adding four delegates, named for topic classes, news footer, news
 * header and topic header, to the inherited delegate manager, alongside whatever row types the
 * parent registers. Its loading view is a full-size placeholder image. setListener passes the
 * click listener to the footer delegate as well as to the parent.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.TopicClassAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.TopicHeaderAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.TopicNewsFooterAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.TopicNewsHeaderAdapterDelegate;
import com.ixberix.qidian.widget.skin.SkinImageView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;

public class TopicDetailAdapter extends NewsListAdapter {

    private final TopicClassAdapterDelegate topicClassAdapterDelegate;
    private final TopicNewsFooterAdapterDelegate topicNewsFooterAdapterDelegate;
    private final TopicNewsHeaderAdapterDelegate topicNewsHeaderAdapterDelegate;
    private final TopicHeaderAdapterDelegate topicHeaderAdapterDelegate;

    public TopicDetailAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);

        //分类的专题
        topicClassAdapterDelegate = new TopicClassAdapterDelegate(inflater);
        // Registration runs after super(context, list) has returned, so mManager is already set up
        // and these delegates join the ones the parent adds.
        mManager.addDelegate(topicClassAdapterDelegate);

        topicNewsFooterAdapterDelegate = new TopicNewsFooterAdapterDelegate(inflater);
        mManager.addDelegate(topicNewsFooterAdapterDelegate);

        topicNewsHeaderAdapterDelegate = new TopicNewsHeaderAdapterDelegate(inflater);
        mManager.addDelegate(topicNewsHeaderAdapterDelegate);

        topicHeaderAdapterDelegate = new TopicHeaderAdapterDelegate(inflater);
        mManager.addDelegate(topicHeaderAdapterDelegate);

    }

    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
        // The loading view is a skin-aware image that fills its parent and shows the
        // preload_homepage picture.
        SkinImageView imageView = new SkinImageView(mContext);
        imageView.setImageResource(R.mipmap.preload_homepage);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new AbstractViewHolder(imageView);
    }

    @Override
    public void setListener(OnCustomClickListener l) {
        super.setListener(l);
        // If setListener is reached before this constructor assigns the footer delegate, for
        // example from a superclass constructor, the final field still reads null, and the check
        // skips forwarding.
        if (topicNewsFooterAdapterDelegate != null) {
            topicNewsFooterAdapterDelegate.setOnCustomClickListener(l);
        }
    }
}

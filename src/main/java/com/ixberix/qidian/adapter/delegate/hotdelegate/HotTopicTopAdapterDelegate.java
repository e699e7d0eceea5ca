/*
 * Binds the NewsHotLineBean item to a container of tag views, one per hot topic. Each tag shows
 * the topic name, and a tap starts TopicDetailsActivity with the topic id in the "keyId" extra.
 * The container is rebuilt from scratch on every bind.
 */
package com.ixberix.qidian.adapter.delegate.hotdelegate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.HotTopicBean;
import com.ixberix.qidian.bean.NewsHotLineBean;
import com.ixberix.qidian.module.hotline.details.TopicDetailsActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

/**
 * The hot topics on top of the hotline list (NewsHotLineBean.hotpot): one tag per topic; a tap
 * opens the topic.
 */
public class HotTopicTopAdapterDelegate extends AdapterDelegate<List> {

    public HotTopicTopAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Matched by class alone; the rest of the bean is only read in onBindViewHolder.
        return items.get(position).getClass().isAssignableFrom(NewsHotLineBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TopicViewHolder(mInflater.inflate(R.layout.item_hot_topic_top, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsHotLineBean bean = (NewsHotLineBean) items.get(position);
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        // Cleared before the null check, so a recycled holder whose new bean has no topics shows
        // no tags instead of the old ones.
        viewHolder.ll_topic.removeAllViews();
        List<HotTopicBean> hotpot = bean.getHotpot();
        // With no topic list the row stays empty; nothing else is bound.
        if (hotpot == null) {
            return;
        }
        // Each listener captures the topic from its own iteration, so every tag opens its own
        // topic rather than the last one.
        for (final HotTopicBean topic : hotpot) {
            // Inflated unattached so that the container's layout params apply, then added at the
            // end of the loop once its text and click are set.
            View tag = mInflater.inflate(R.layout.item_sub_cate_layout, viewHolder.ll_topic, false);
            ((TextView) tag.findViewById(R.id.tv_name)).setText(topic.getName());
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is read from the inflater when the tag is tapped. The topic id
                    // travels as the "keyId" extra, and IntentUtil performs the start.
                    IntentUtil.startIntent(mInflater.getContext(), new Intent(mInflater.getContext(), TopicDetailsActivity.class).putExtra("keyId", topic.getId()));
                }
            });
            viewHolder.ll_topic.addView(tag);
        }
    }

    static class TopicViewHolder extends AbstractViewHolder {
        LinearLayout ll_topic = getView(R.id.ll_topic);

        TopicViewHolder(View itemView) {
            super(itemView);
        }
    }
}

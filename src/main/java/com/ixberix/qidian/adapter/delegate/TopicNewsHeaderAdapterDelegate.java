/*
 * Binds a TopicNewsHeaderBean as the heading of a topic class section. It shows the name and a
 * more indicator while pages remain. Clicking the heading opens TopicNewsListActivity for that
 * topic, with its id and name as extras.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.TopicNewsHeaderBean;
import com.ixberix.qidian.module.home.topic.TopicNewsListActivity;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

public class TopicNewsHeaderAdapterDelegate extends AdapterDelegate<List> {

    private String mKeyWord;

    public TopicNewsHeaderAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Matches items whose runtime class is TopicNewsHeaderBean or one of its supertypes.
        if (items.get(position).getClass().isAssignableFrom(TopicNewsHeaderBean.class)) {
         return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TopicNewsHeaderHolder(mInflater.inflate(R.layout.item_topic_class_header,
                parent, false));
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        TopicNewsHeaderHolder topicNewsHeaderHolder = (TopicNewsHeaderHolder) holder;
        final TopicNewsHeaderBean topicHeaderBean = (TopicNewsHeaderBean) items.get(position);

        topicNewsHeaderHolder.tv_topic_title.setText(topicHeaderBean.getName());
        // The indicator is hidden once nowPage reaches nowSize, e.g. nowPage 2 and nowSize 2 hides
        // it, while nowPage 1 shows it. INVISIBLE keeps its space in the layout.
        if (topicHeaderBean.getNowPage() >= topicHeaderBean.getNowSize()) {
            topicNewsHeaderHolder.tv_more.setVisibility(View.INVISIBLE);
        } else {
            topicNewsHeaderHolder.tv_more.setVisibility(View.VISIBLE);
        }
        NewsListUtil.setNewsSet(topicNewsHeaderHolder.iv_set, "topic", mInflater.getContext());
        // The bean is final so the click listener can read it later; the id is turned into a
        // string by concatenation before it is put into the intent.
        topicNewsHeaderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mInflater.getContext(), TopicNewsListActivity.class);
                intent.putExtra("topicid", topicHeaderBean.getId() + "");
                intent.putExtra("topicname", topicHeaderBean.getName());
                IntentUtil.startIntent(mInflater.getContext(), intent);
            }
        });
    }


    /**
     * Caches the title, more indicator and settings icon views from item_topic_class_header.
     */
    static class TopicNewsHeaderHolder extends AbstractViewHolder {
        private TextView tv_topic_title;
        private TextView tv_more;
        private ImageView iv_set;

        public TopicNewsHeaderHolder(View itemView) {
            super(itemView);
            tv_topic_title = getView(R.id.tv_topic_title);
            tv_more = getView(R.id.tv_more);
            iv_set = getView(R.id.iv_set);
        }
    }
}

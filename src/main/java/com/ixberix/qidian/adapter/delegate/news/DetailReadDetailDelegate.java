/*
 * Renders a news item whose detail type is 10 as a row with a title and a leading icon, as one
 * delegate among several feeding a RecyclerView adapter. isForViewType selects the row,
 * onCreateViewHolder inflates the layout, and onBindViewHolder fills the title, sets the icon in
 * the "list" style and attaches a tap handler. Items with show type 11 open the topic list screen
 * with the item's topic id and name. All other items use the shared jump helper in NewsListUtil.
 * Detail fragments can be handed in through the setFragment overloads.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.JumpEvent;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActFragment;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.ixberix.qidian.module.home.news.detail.NewsDetailPicFragment;
import com.ixberix.qidian.module.home.topic.TopicNewsListActivity;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;

public class DetailReadDetailDelegate extends AdapterDelegate<List> {
    /**
     * Fragment references supplied from outside; each setFragment overload writes only the field
     * that matches its argument's class.
     */
    NewsDetailActFragment newsDetailActFragment;
    NewsDetailNewFragment newsDetailNewFragment;
    NewsDetailPicFragment newsDetailPicFragment;
    public DetailReadDetailDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        // The null check runs first. The class test passes when the item's runtime class is
        // NewsListBean itself, not a subclass, and detail type 10 then picks this row over the
        // other NewsListBean delegates.
        return object != null && object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean)object).getMyDetailType() == 10;
    }


    public void setFragment(NewsDetailNewFragment newsDetailNewFragment){
        this.newsDetailNewFragment = newsDetailNewFragment;
    }

    /**
     * Java picks the overload at compile time from the argument's declared type, so passing an act
     * fragment fills only newsDetailActFragment.
     */
    public void setFragment(NewsDetailActFragment newsDetailNewFragment){
        this.newsDetailActFragment = newsDetailNewFragment;
    }

    public void setFragment(NewsDetailPicFragment newsDetailNewFragment){
        this.newsDetailPicFragment = newsDetailNewFragment;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailWebHolder(mInflater.inflate(R.layout.item_newsdetail_readdetail, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast relies on isForViewType having accepted this position.
        final NewsListBean newsListBean = (NewsListBean)items.get(position);
        NewsDetailWebHolder newsDetailWebHolder = (NewsDetailWebHolder) holder;
        newsDetailWebHolder.textView.setText(newsListBean.getTitle());
        // The "list" style gives this icon a different look from the "topic" style used by the
        // read-title header.
        NewsListUtil.setDetailSet(newsDetailWebHolder.iv_readleft,"list",mInflater.getContext());
        // Show type 11 bypasses the generic jump and builds the topic intent here.
        if (newsListBean.getShowType() == 11){
            newsDetailWebHolder.textView.setOnClickListener(new View.OnClickListener() {//来自专题
                @Override
                public void onClick(View v) {
                    LogUtil.d("beanid  = "+newsListBean.getmMoreNewsClassId());
                    // The JumpEvent only carries the id and name into the intent extras below.
                    JumpEvent jumpEvent = new JumpEvent();
                    jumpEvent.id = newsListBean.getmMoreNewsClassId();
                    jumpEvent.name = newsListBean.getTitle();
                    Intent intent = new Intent();
                    intent.setClass(mInflater.getContext(), TopicNewsListActivity.class);
                    // The id is joined with an empty string so the extra is stored as a String,
                    // not a number.
                    intent.putExtra("topicid",jumpEvent.id+"");
                    intent.putExtra("topicname",jumpEvent.name);
                    intent.putExtra("fromMain","1");
                    // The inflater's context launches the activity, so the row needs no activity
                    // reference of its own.
                    IntentUtil.startIntent(mInflater.getContext(), intent);
                }
            });
        }else {
            NewsListUtil.setNewsJump(newsDetailWebHolder.textView,newsListBean);
        }
    }

    /**
     * Looks up the title text and the icon once per inflated row, so binding does no view
     * searches.
     */
    static class NewsDetailWebHolder extends AbstractViewHolder {
        public TextView textView;
        public ImageView iv_readleft;

        public NewsDetailWebHolder(View itemView) {
            super(itemView);
            textView = (TextView) getView(R.id.tv_title);
            iv_readleft = (ImageView) getView(R.id.iv_readleft);
        }
    }
}

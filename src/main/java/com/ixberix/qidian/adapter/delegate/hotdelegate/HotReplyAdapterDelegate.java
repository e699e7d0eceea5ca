/*
 * Draws one recycler row for a NewsOwnListBean item. isForViewType claims the position by the
 * item's class, and onCreateViewHolder inflates the block once. onBindViewHolder then refills the
 * reply container with one title row per reply and points the "more" link at
 * HotNormalListActivity.
 */
package com.ixberix.qidian.adapter.delegate.hotdelegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.NewsOwnListBean;
import com.ixberix.qidian.module.hotline.normal.HotNormalListActivity;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

/**
 * The daily replies block on top of the hotline list (NewsOwnListBean): the first three replies;
 * "more" opens the whole reply list.
 */
public class HotReplyAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Caps the rows per bind: a list of 5 replies shows entries 0 to 2, and a list of 2 shows
     * both.
     */
    private static final int SHOW_COUNT = 3;

    public HotReplyAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Decided by the runtime class of the item at this position alone; no field of the bean is
        // checked.
        return items.get(position).getClass().isAssignableFrom(NewsOwnListBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ReplyViewHolder(mInflater.inflate(R.layout.item_hot_reply, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsOwnListBean bean = (NewsOwnListBean) items.get(position);
        ReplyViewHolder viewHolder = (ReplyViewHolder) holder;
        // Holders are recycled, so the rows from an earlier bind are removed first; without this
        // the block would grow on every rebind.
        viewHolder.ll_reply.removeAllViews();
        List<NewsListBean> list = bean.getNewsList();
        // A null reply list leaves the block empty, but the more link below is still wired.
        if (list != null) {
            for (int i = 0; i < list.size() && i < SHOW_COUNT; i++) {
                // Inflated without attaching so that the container's layout params apply; the row
                // is added explicitly after its text and tap are set.
                View row = mInflater.inflate(R.layout.item_newslist_rumour_list_item, viewHolder.ll_reply, false);
                ((TextView) row.findViewById(R.id.tv_title)).setText(list.get(i).getTitle());
                // Each row opens its own reply through whatever jump NewsListUtil assigns to that
                // bean.
                NewsListUtil.setNewsJump(row, list.get(i));
                viewHolder.ll_reply.addView(row);
            }
        }
        // A new listener is set on every bind, replacing the one from the holder's previous use.
        viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startIntent(mInflater.getContext(), HotNormalListActivity.class);
            }
        });
    }

    static class ReplyViewHolder extends AbstractViewHolder {
        TextView tv_more = getView(R.id.tv_more);
        LinearLayout ll_reply = getView(R.id.ll_reply);

        ReplyViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Renders one row of an about-page list: the item's name as the title, its description as a
 * subtitle when present, and, for items with a URL, a click that opens that URL in WebActivity.
 * isForViewType claims every position. onBindViewHolder therefore relies on each item it receives
 * being an AboutBean.ItemListBean, since it casts without checking.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.bean.AboutBean;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;

public class AboutDelegate extends AdapterDelegate<List> {

    public static final String TAG = "AboutDelegate";


    public AboutDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object obj = items.get(position);
        // Returns true without looking at the item, so this delegate accepts any position the
        // adapter asks about.
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        NewsDetailTitleHolder newsDetailTitleHolder =new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_about, parent, false));
        return newsDetailTitleHolder;
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsDetailTitleHolder viewHolder = (NewsDetailTitleHolder) holder;

        final AboutBean.ItemListBean newsListBean = (AboutBean.ItemListBean) items.get(position);
        LogUtil.d("title = " + newsListBean.getName());
        viewHolder.tv_title.setText(newsListBean.getName());
        // A null or empty description hides the subtitle with GONE, so the row collapses to the
        // title alone. The else branch sets VISIBLE again because a recycled holder may have been
        // hidden by an earlier item.
        if (TextUtils.isEmpty(newsListBean.getDescription())) {
            viewHolder.tv_small_title.setVisibility(View.GONE);
        } else {
            viewHolder.tv_small_title.setVisibility(View.VISIBLE);
            viewHolder.tv_small_title.setText(newsListBean.getDescription());
        }
        // A click listener is attached only when the item has a non-empty URL, so rows without one
        // get no click handling from this method.
        if (!TextUtils.isEmpty(newsListBean.getUrl())){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //底层统计
                    SmcicUtil.appViewScreen(newsListBean.getName(),"","",true);
                    // WebActivity is started with the extra "type" set to 1 and "url" set to the
                    // item's URL, using the inflater's context.
                    Intent intent = new Intent(mInflater.getContext(), WebActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("url", newsListBean.getUrl());
                    IntentUtil.startIntent(mInflater.getContext(),intent);
                }
            });
        }

    }

    /**
     * Looks up both TextViews once in the constructor, so binding only sets text and visibility on
     * the cached fields.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {

        TextView tv_small_title;
        TextView tv_title;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_small_title=(TextView)itemView.findViewById(R.id.tv_small_title);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
        }
    }


}

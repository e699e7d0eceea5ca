/*
 * Claims NewsListBean items whose list type is 92939 and shows them with the item_newslist_no
 * layout. Nothing is bound: the holder keeps no view references and onBindViewHolder only casts
 * it, so the row shows whatever the layout itself contains.
 */
package com.ixberix.qidian.adapter.delegate.media.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class TvNoListAdapterDelegate extends AdapterDelegate<List> {

    public TvNoListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object obj = items.get(position);
        // Other item types are skipped by the class check before the cast; a NewsListBean matches
        // only with this single list type.
        if (obj.getClass().isAssignableFrom(NewsListBean.class)) {
            NewsListBean newsListBean = (NewsListBean) obj;
            int listType = newsListBean.getListType();
            if (listType == 92939) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_no, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // No per-item data is read, so every matching item renders identically.
        final RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;

    }

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
        }
    }


}

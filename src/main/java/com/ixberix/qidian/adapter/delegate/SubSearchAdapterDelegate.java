/*
 * Renders a search-result row of listType 105 as a horizontally scrolling list of the
 * NewsListBean's nested news items. Each bind marks the holder not recyclable, then builds a fresh
 * horizontal layout manager and a new SearchSubAdapter over getmNewsList(), using the inflater's
 * context.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.adapter.SearchSubAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class SubSearchAdapterDelegate extends AdapterDelegate<List> {

    ViewPager viewPager;
    private OnCustomClickListener mListener;

    public SubSearchAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        // Matches a NewsListBean, or an item whose class is a supertype of it, whose list type is
        // exactly 105. Items with other list types go to other delegates.
        return o.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) o).getListType() == 105;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        RecommendSubscriptionViewHolder holder = new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_search_sub, parent, false));
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RecommendSubscriptionViewHolder recommendSubscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        // Marking the holder not recyclable tells RecyclerView not to reuse it for another
        // position.
        holder.setIsRecyclable(false);
        List<NewsListBean> list = ((NewsListBean) items.get(position)).getmNewsList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(recommendSubscriptionViewHolder.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendSubscriptionViewHolder.rvCity.setLayoutManager(layoutManager);
        // A new adapter replaces any earlier one on every bind, so the strip always shows the
        // nested list of the position just bound.
        SearchSubAdapter searchSubAdapter = new SearchSubAdapter(list,mInflater.getContext());
        recommendSubscriptionViewHolder.rvCity.setAdapter(searchSubAdapter);

    }


    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        RecyclerView rvCity;

        public RecommendSubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inner horizontal list has the id rv in item_search_sub.
            rvCity=itemView.findViewById(R.id.rv);

        }
    }

}

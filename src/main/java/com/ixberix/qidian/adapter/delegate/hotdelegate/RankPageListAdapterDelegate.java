/*
 * Renders the list-type-234 news row as a card with one image, a title and a state label, and
 * hands taps on the row to NewsListUtil. The adapter asks isForViewType which delegate owns a
 * position and calls onCreateViewHolder to inflate item_newslist_page. onBindViewHolder then fills
 * the holder's cached views from the NewsListBean at that position.
 */
package com.ixberix.qidian.adapter.delegate.hotdelegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class RankPageListAdapterDelegate extends AdapterDelegate<List> {

    public RankPageListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List item, int position) {
        Object mItems = item.get(position);
        // The class test passes when the item's runtime class is NewsListBean or one of its
        // supertypes, so an instance of a NewsListBean subclass is rejected. A null entry throws
        // here, because getClass is called before any null check.
        return mItems.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) mItems).getListType() == 234;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_page, parent, false));
    }

    @Override
    protected void onBindViewHolder(List item, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder recommendViewHolder = (RecommendSubscriptionViewHolder) holder;
        View view = recommendViewHolder.itemView;

        final NewsListBean newsListBean = (NewsListBean) item.get(position);
        TextView tvState = recommendViewHolder.tv_state;
        RelativeLayout rl_main = recommendViewHolder.rl_main;
        ImageView ivImage = recommendViewHolder.iv_image;
        TextView tvTitle = recommendViewHolder.tv_title;

        // Both spacer views are made visible on every bind, so a recycled holder does not keep a
        // visibility set elsewhere.
        recommendViewHolder.v_empty_top.setVisibility(View.VISIBLE);
        recommendViewHolder.v_empty_bottom.setVisibility(View.VISIBLE);

        // The image and its container get identical setViewRatio arguments. The first picture URL
        // is read with get(0), so the bean needs at least one entry in getListPicUrl or the bind
        // throws.
        MyViewUtil.setViewRatio(mInflater.getContext(), ivImage, 16, 16, 9);
        MyViewUtil.setViewRatio(mInflater.getContext(), rl_main, 16, 16, 9);
        MyGlideUtils.loadIv(mInflater.getContext(), newsListBean.getListPicUrl().get(0), ivImage);

        NewsListUtil.setNewsJump(view, newsListBean);
        NewsListUtil.setNewsTopMark(view, newsListBean.getMark());

        // Visibility is set on both branches, so a recycled holder never keeps the previous row's
        // label state.
        if(newsListBean.getListType() == 11){
            tvState.setVisibility(View.VISIBLE);
        }else {
            tvState.setVisibility(View.GONE);
        }

        NewsListUtil.setNewsJump(view, newsListBean);
        tvTitle.setText(newsListBean.getTitle());
    }

    /**
     * Looks up the item's child views once, when the holder is created, so each bind reuses them
     * without repeating findViewById.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        TextView tv_title;
        View v_empty_top;
        View v_empty_bottom;
        TextView tv_state;
        ImageView iv_image;
        RelativeLayout rl_main;
        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            v_empty_top = itemView.findViewById(R.id.v_empty_top);
            v_empty_bottom = itemView.findViewById(R.id.v_empty_bottom);
            tv_state = itemView.findViewById(R.id.tv_state);
            iv_image = itemView.findViewById(R.id.iv_image);
            rl_main = itemView.findViewById(R.id.rl_main);
        }
    }
}

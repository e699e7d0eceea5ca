/*
 * Shows a NewsListBean row of list type 510 as an hourly-topic card with the item_sub_hour layout.
 * The card has a title, a "more" link that opens HourDetailActivity, and up to three headlines
 * taken from the bean's nested news list. mListener, isShowFollower and key are stored through
 * their setters but are not read by anything in this class.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.subscription.newrecommend.hour.HourDetailActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

/**
 * 小时话题
 */


public class SubRecommendTopAdapterDelegate extends AdapterDelegate<List>{

    /**
     * Stored by setListener. Binding does not read it.
     */
    private OnCustomClickListener mListener;
    /**
     * False until hintFollower sets it to true. Nothing here resets it or reads it.
     */
    private boolean isShowFollower = false;
    private String  key;

    public SubRecommendTopAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }
    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }
    public void hintFollower() {
        isShowFollower = true;
    }


    public void setKeyWord(String key) {
        this.key = key;
    }
    @Override
    protected boolean isForViewType(List items, int position) {
        Object mData = items.get(position);
        // Uses the same exact-class check as the other delegates, matching list type 510.
        return mData.getClass().isAssignableFrom(NewsListBean.class) &&
                ((NewsListBean) mData).getListType() == 510;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MoreViewHolder(mInflater.inflate(R.layout.item_sub_hour, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        MoreViewHolder moreViewHolder = (MoreViewHolder)holder;
        final NewsListBean newsListBean = (NewsListBean)items.get(position);
        // The nested child list can be null. The branches below handle null, small and large
        // sizes.
        final List<NewsListBean> newsList = newsListBean.getmNewsList();
        moreViewHolder.tv_card_title.setText(newsListBean.getTitle());
        // The listener is set again on every bind and does not depend on position or bean, so each
        // card opens the same screen.
        moreViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startIntent(mInflater.getContext(), HourDetailActivity.class);
            }
        });

        // Shows up to three headlines from the nested list. One entry hides rows 2 and 3, two
        // entries hide row 3, and three show all. Row 1 is never hidden here. For a null or empty
        // list, row 1 is cleared and rows 2 and 3 are hidden; with more than three entries, the
        // first three show.
        if(newsList == null || newsList.size() <= 1) {
            moreViewHolder.tv_news_title_1.setText(newsList == null || newsList.isEmpty() ? "" : newsList.get(0).getTitle());
            moreViewHolder.ll_news_2.setVisibility(View.GONE);
            moreViewHolder.ll_news_3.setVisibility(View.GONE);
        }

        // Size greater than 1 and at most 2 means exactly two entries. The three conditions do not
        // overlap, so exactly one branch runs per bind.
        if(newsList != null && newsList.size() > 1 && newsList.size() <= 2) {
            moreViewHolder.tv_news_title_1.setText(newsList.get(0).getTitle());
            moreViewHolder.tv_news_title_2.setText(newsList.get(1).getTitle());
            moreViewHolder.ll_news_2.setVisibility(View.VISIBLE);
            moreViewHolder.ll_news_3.setVisibility(View.GONE);
        }

        // A list of 5 entries fills rows 1 to 3 from indices 0 to 2, and the rest are ignored.
        if(newsList != null && newsList.size() > 2) {
            moreViewHolder.tv_news_title_1.setText(newsList.get(0).getTitle());
            moreViewHolder.tv_news_title_2.setText(newsList.get(1).getTitle());
            moreViewHolder.tv_news_title_3.setText(newsList.get(2).getTitle());
            moreViewHolder.ll_news_2.setVisibility(View.VISIBLE);
            moreViewHolder.ll_news_3.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Looks up views through AbstractViewHolder.getView. ll_more and ll_news_1 are looked up, but
     * binding does not use them.
     */
    static class MoreViewHolder extends AbstractViewHolder {
        public TextView tv_card_title;
        public LinearLayout ll_more;

        public TextView tv_news_title_1;
        public TextView tv_news_title_2;
        public TextView tv_news_title_3;
        public TextView tv_more;
        public LinearLayout ll_news_1;
        public LinearLayout ll_news_2;
        public LinearLayout ll_news_3;

        public MoreViewHolder(View itemView) {
            super(itemView);

            tv_card_title = (TextView) getView(R.id.tv_card_title);
            ll_more = (LinearLayout) getView(R.id.ll_more);

            tv_news_title_1 = (TextView) getView(R.id.tv_news_title_1);
            tv_news_title_2 = (TextView) getView(R.id.tv_news_title_2);
            tv_news_title_3 = (TextView) getView(R.id.tv_news_title_3);
            tv_more = (TextView) getView(R.id.tv_more);
            ll_news_1 = (LinearLayout) getView(R.id.ll_news_1);
            ll_news_2 = (LinearLayout) getView(R.id.ll_news_2);
            ll_news_3 = (LinearLayout) getView(R.id.ll_news_3);

        }
    }

}

/*
 * Binds a recommendation card for NewsListBean items whose list type is 510. The card shows a
 * title, a more link that opens HourDetailActivity, and up to three headline rows filled from the
 * bean's nested news list. Each headline row gets its click behavior from NewsListUtil.setNewsJump
 * for the matching news item. Row visibility is reset on every bind according to the nested list's
 * size, so a reused holder does not keep rows from an earlier card.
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
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

public class HourAdapterDelegate extends AdapterDelegate<List> {

    private String key;
    private boolean isShowFollower = false;
    private OnCustomClickListener mListener;

    public HourAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    public void hintFollower() {
        isShowFollower = true;
    }

    public void setKeyWord(String key) {
        this.key = key;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // The type test short-circuits before the cast, so items of unrelated classes are rejected
        // without reading a list type.
        return item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) item).getListType() == 510;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        MoreViewHolder holder = new MoreViewHolder(mInflater.inflate(R.layout.item_sub_hour, parent, false));
        return holder;
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payLoads) {
        final MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
        final NewsListBean item = (NewsListBean) items.get(position);
        // A null or empty list clears row one and hides the others; a longer list shows its first
        // three items.
        List<NewsListBean> list = item.getmNewsList();
        moreViewHolder.tv_card_title.setText(item.getTitle());
        moreViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with no extras, so the result does not depend on which
                // card or position was tapped.
                IntentUtil.startIntent(mInflater.getContext(), HourDetailActivity.class);
            }
        });
        // The four size checks cover separate ranges (null or 0, 1, 2, more than 2), so exactly
        // one branch runs per bind.
        if(list == null || list.size() == 0){
            // Row one's container stays visible even here. Its text is blanked and its listener
            // removed, so a reused holder does not keep an earlier item's title or jump.
            moreViewHolder.tv_news_title_1.setText("");
            moreViewHolder.tv_news_title_1.setOnClickListener(null);
            moreViewHolder.ll_news_2.setVisibility(View.GONE);
            moreViewHolder.ll_news_3.setVisibility(View.GONE);
        }
        if(list != null && list.size() > 0 && list.size() <= 1){
            moreViewHolder.tv_news_title_1.setText(list.get(0).getTitle());
            NewsListUtil.setNewsJump(moreViewHolder.tv_news_title_1 , list.get(0));
            moreViewHolder.ll_news_2.setVisibility(View.GONE);
            moreViewHolder.ll_news_3.setVisibility(View.GONE);
        }
        if(list != null && list.size() > 1 && list.size() <= 2){
            moreViewHolder.tv_news_title_1.setText(list.get(0).getTitle());
            moreViewHolder.tv_news_title_2.setText(list.get(1).getTitle());
            NewsListUtil.setNewsJump(moreViewHolder.tv_news_title_1 , list.get(0));
            NewsListUtil.setNewsJump(moreViewHolder.tv_news_title_2 , list.get(1));
            moreViewHolder.ll_news_2.setVisibility(View.VISIBLE);
            moreViewHolder.ll_news_3.setVisibility(View.GONE);
        }
        // Longer lists are cut to their first three entries; with five items, indices 0, 1 and 2
        // are shown and indices 3 and 4 are ignored.
        if (list != null && list.size() > 2) {
            moreViewHolder.tv_news_title_1.setText(list.get(0).getTitle());
            moreViewHolder.tv_news_title_2.setText(list.get(1).getTitle());
            moreViewHolder.tv_news_title_3.setText(list.get(2).getTitle());
            moreViewHolder.ll_news_2.setVisibility(View.VISIBLE);
            moreViewHolder.ll_news_3.setVisibility(View.VISIBLE);
            NewsListUtil.setNewsJump(moreViewHolder.tv_news_title_1 , list.get(0));
            NewsListUtil.setNewsJump(moreViewHolder.tv_news_title_2 , list.get(1));
            NewsListUtil.setNewsJump(moreViewHolder.tv_news_title_3 , list.get(2));
        }
    }

    /**
     * Views are resolved once per holder by field initializers, which run after super(itemView).
     */
    static class MoreViewHolder extends AbstractViewHolder {
        public TextView tv_card_title = getView(R.id.tv_card_title);
        public LinearLayout ll_more = getView(R.id.ll_more);
        public TextView tv_news_title_1 = getView(R.id.tv_news_title_1);
        public TextView tv_news_title_2 = getView(R.id.tv_news_title_2);
        public TextView tv_news_title_3 = getView(R.id.tv_news_title_3);
        public TextView tv_more = getView(R.id.tv_more);
        public LinearLayout ll_news_1 = getView(R.id.ll_news_1);
        public LinearLayout ll_news_2 = getView(R.id.ll_news_2);
        public LinearLayout ll_news_3 = getView(R.id.ll_news_3);

        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Binds recommendation rows of list type 20 to the item_newslist_radio layout: a title plus a
 * SkinSwitchView that is given the row's nested news list and started with it. A tap on the row
 * area looks up the entry the switch view is showing and posts a MedioTabEvent with tab value 2
 * and that entry's id. The "more" text posts the same tab value with no id. The owning
 * RecyclerView adapter picks this delegate through isForViewType, then calls onCreateViewHolder
 * and onBindViewHolder.
 */
package com.ixberix.qidian.adapter.delegate.media.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.MedioTabEvent;
import com.ixberix.qidian.widget.skin.SkinSwitchView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐页面--广播
 */
public class RecommendRadioListAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Creates a new delegate that inflates Views using
     * the given {@code LayoutInflater}.
     *
     * @param inflater the inflater used to inflate Views
     */
    public RecommendRadioListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;

    }

    /**
     * Claims only NewsListBean entries whose getListType() is 20. The class test runs first, so
     * the cast in the second operand is reached only after it passes. The sibling delegates take
     * types 18, 19 and 21.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        return item.getClass().isAssignableFrom(NewsListBean.class) && (((NewsListBean) item).getListType() == 20);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_radio, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        // Stops RecyclerView from reusing this holder for another position, so the playback
        // started on skinSwitchView and the listeners set below stay with this item.
        holder.setIsRecyclable(false);
        final NewsListBean main_lv_bean = (NewsListBean) items.get(position);
        subscriptionViewHolder.tv_title.setText(main_lv_bean.getTitle());
        final List<NewsListBean> newsListBeans = main_lv_bean.getmNewsList();
        // The same list goes to setNewsList and then to startPlay. The click handler uses the
        // switch view's getPosition() as an index into this list.
        subscriptionViewHolder.skinSwitchView.setNewsList(newsListBeans);
        subscriptionViewHolder.skinSwitchView.startPlay(newsListBeans);
        subscriptionViewHolder.rl_all.setOnClickListener(new View.OnClickListener() {
            /**
             * 跳转到广播页并定位到当前显示的条目
             */
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so the event carries
                // whichever entry is on screen when tapped.
                NewsListBean select = newsListBeans.get(subscriptionViewHolder.skinSwitchView.getPosition());
                LogUtil.d("classid = " + select.getId());

                EventBus.getDefault().post(new MedioTabEvent(2, select.getId()));
            }
        });

        subscriptionViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MedioTabEvent(2));
            }
        });
    }

    /**
     * Every holder constructor writes this field, so it holds the vp_recommend lookup of the most
     * recently created holder.
     */
    ViewPager viewPager;

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        TextView tv_title, tv_listen, tv_more;
        ImageView iv_news_shape;
        SkinSwitchView skinSwitchView;
        RelativeLayout rl_all;

        public RecommendSubscriptionViewHolder(View view) {
            super(view);
            viewPager = view.findViewById(R.id.vp_recommend);
            tv_title = view.findViewById(R.id.tv_title);
            rl_all = view.findViewById(R.id.rl_all);
            tv_more = view.findViewById(R.id.tv_more);
            tv_listen = view.findViewById(R.id.tv_listen);
            iv_news_shape = view.findViewById(R.id.iv_news_shape);
            skinSwitchView = view.findViewById(R.id.s_sv1);
        }

    }


}

/*
 * Shows a list entry of type 611 as a horizontal carousel of topic cards. The delegate claims
 * matching NewsListBean entries and builds a holder whose ViewPager owns its own MyAdapter. On
 * bind it passes the entry's nested news list to that adapter, which inflates one card per topic
 * with up to two reply titles, and a tap on a card opens CircleTopicClassActivity. The viewPager
 * field is shared state: each bind points it at the pager just bound, and the Handler advances
 * whichever pager that is.
 */
package com.ixberix.qidian.adapter.delegate.circle;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.RecommendInitEvent;
import com.ixberix.qidian.module.circle.circleTopicList.CircleTopicClassActivity;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class CircleRecommendTopicAdapterDelegate extends AdapterDelegate<List> {
    private Timer mTimer;
    private OnCustomClickListener mListener;
    private String mHome;

    /**
     * Holds the pager of the most recently bound holder, so the Handler below always moves that
     * one pager and not each carousel on screen.
     */
    ViewPager viewPager;

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public CircleRecommendTopicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // Matches only when the entry's class is NewsListBean or a supertype of it, and its list
        // type is 611; a null entry would fail at getClass.
        return object.getClass().isAssignableFrom(NewsListBean.class) &&
                ((NewsListBean) object).getListType() == 611;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_circletopiclist_comment, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @Nullable List<Object> payloads) {
        RecommendSubscriptionViewHolder MHolder = (RecommendSubscriptionViewHolder) holder;

        // RecyclerView will not return this holder to its pool for reuse at another position, so
        // its pager and MyAdapter stay tied to one entry.
        holder.setIsRecyclable(false);
        NewsListBean bean = (NewsListBean) items.get(position);


        List<NewsListBean> list = bean.getmNewsList();
        viewPager = MHolder.viewPager;
        // The nested list becomes the page source; setData calls notifyDataSetChanged, and because
        // getItemPosition returns POSITION_NONE every page is rebuilt from the new list.
        MHolder.myAdapter.setData(list);
        // Up to 20 pages on each side of the current one stay instantiated, so short carousels are
        // built once and not re-inflated while swiping.
        MHolder.viewPager.setOffscreenPageLimit(20);
        MHolder.viewPager.setPageMargin(20);
        MHolder.viewPager.setCurrentItem(0);

        // The event carries the bound pager, the adapter position and the entry id, so a receiver
        // can tell which carousel it refers to.
        RecommendInitEvent recommendInitEvent = new RecommendInitEvent();
        recommendInitEvent.viewPager = MHolder.viewPager;
        recommendInitEvent.pagerPosition = position;
        recommendInitEvent.id = bean.getId();
    }


    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        ViewPager viewPager;
        TextView tv_more;
        ImageView iv_news_shape; // 三个点那个图
        TextView tv_title;

        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            tv_title = itemView.findViewById(R.id.tv_title);

            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
            iv_news_shape = itemView.findViewById(R.id.iv_news_shape);

            // Starts empty so the pager has a valid adapter before the first bind supplies data.
            myAdapter = new MyAdapter(new ArrayList<>());
            viewPager.setAdapter(myAdapter);

        }
    }

    // 每收到一条消息，翻到下一页
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message moves one page forward from the current item; past the last page,
            // ViewPager clamps the index to its page count.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    };

    private boolean isStart = true;

    public class MyAdapter extends PagerAdapter {
        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public float getPageWidth(int position) {
            // The page width is a fraction of the pager width: 307 divided by the window width
            // from DensityUtil.px2dip. For example, if that value is 360, each page is about 0.85
            // wide, so the next card shows at the edge.
            return (float) 307 / DensityUtil.px2dip(MyViewUtil.getWindowWidth(mInflater.getContext()));
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each page is inflated anew here; getListPicUrl must hold at least one URL because
            // its first entry is loaded into the top image.
            final NewsListBean newsListBean = list.get(position);

            View view = mInflater.inflate(R.layout.item_circle_list_topic_item, container, false);


            ImageView ivTopLeft = view.findViewById(R.id.iv_top_left); // 顶部的画师图
            ImageView ivYinXia = view.findViewById(R.id.iv_yin_xia); // 顶部的阴影
            TextView tv1 = view.findViewById(R.id.tv_1); // 回复1
            TextView tv2 = view.findViewById(R.id.tv_2); // 回复2
            TextView tvTitle = view.findViewById(R.id.tv_title); //名字类似于   XX话题
            final TextView tvMore = view.findViewById(R.id.tv_more); // 查看更多按钮， 点击事件
            TextView tvComment = view.findViewById(R.id.tv_comment);
            final LinearLayout ll_bg = view.findViewById(R.id.ll_bg); //背景
            tvTitle.setText(newsListBean.getTitle());
            MyGlideUtils.loadIv(mInflater.getContext(), newsListBean.getListPicUrl().get(0), ivTopLeft);

            ll_bg.setBackgroundResource(R.drawable.iv_circle_comment_bg);


            //listNewsBeans 是否有数据
            if ((newsListBean.getmNewsList() != null && newsListBean.getmNewsList().size() >= 2)) {
                // With two or more replies, the first two titles are shown and linked. With
                // exactly one, the second line is made invisible but keeps its space. With none or
                // null, both keep their layout text.
                tv1.setText(newsListBean.getmNewsList().get(0).getTitle());
                tv2.setText(newsListBean.getmNewsList().get(1).getTitle());
                NewsListUtil.setNewsJumpWithSearchOrHome(tv1, newsListBean.getmNewsList().get(0),"","话题");
                NewsListUtil.setNewsJumpWithSearchOrHome(tv2, newsListBean.getmNewsList().get(1),"","话题");
            } else if (newsListBean.getmNewsList() != null && newsListBean.getmNewsList().size() == 1) {
                tv1.setText(newsListBean.getmNewsList().get(0).getTitle());
                tv2.setVisibility(View.INVISIBLE);
                NewsListUtil.setNewsJumpWithSearchOrHome(tv1, newsListBean.getmNewsList().get(0),"","话题");
            }

            // The "more" button and the whole card both start CircleTopicClassActivity, passing
            // this topic's id as "classId".
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent();
                    it.setClass(mInflater.getContext(), CircleTopicClassActivity.class);
                    it.putExtra("classId", newsListBean.getId());
                    IntentUtil.startIntent(mInflater.getContext(), it);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent();
                    it.setClass(mInflater.getContext(), CircleTopicClassActivity.class);
                    it.putExtra("classId", newsListBean.getId());
                    IntentUtil.startIntent(mInflater.getContext(), it);
                }
            });

            // The inflated view is both added to the container and returned as the key, which
            // matches isViewFromObject's identity check and the cast in destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);

        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate
            // all pages, so a new list never leaves stale cards behind.
            return POSITION_NONE;
        }

        /**
         * Replaces the list reference rather than copying it, then refreshes all pages.
         */
        public void setData(List<NewsListBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }

    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MAX_SCALE = 1.0f;
        private static final float MIN_SCALE = 0.85f;

        @Override
        public void transformPage(View view, float position) {
            // Scale is 1.0 at the centre and falls linearly by 0.15 per unit of offset; at
            // position 0.5 it is 0.85 + 0.5 × 0.15 = 0.925. This branch also takes offsets below
            // -1, where the formula gives less than MIN_SCALE (at -2 it gives 0.7).
            if (position <= 1) {
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                view.setScaleX(scaleFactor);

                // 按缩放比例把页面向中间稍微平移
                if (position > 0) {
                    // Pages to the right shift left and pages to the left shift right, by twice
                    // the scale factor in pixels, e.g. -1.85 px at position 0.5.
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);
                }

                // Scale the page down (between MIN_SCALE and MAX_SCALE)
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setScaleX(MIN_SCALE);
                // Pages beyond one width to the right keep the minimum scale and get no
                // translation.
                view.setScaleY(MIN_SCALE);
            }
        }
    }

}

/*
 * Shows a horizontally paging banner of news items inside a RecyclerView row, with a row of dots
 * that tracks the current page and a timer that turns pages automatically. onBindViewHolder fills
 * a PagerAdapter from the item's nested news list, rebuilds the dots, and registers a page
 * listener that repaints them. It also starts a Timer whose task posts to a Handler, and the
 * Handler advances whichever ViewPager was bound last, wrapping to the first page at the end. The
 * timer is kept in a field shared by all rows: it is created only when none exists, and it is
 * cancelled and cleared when any row is recycled or detached, so the next bind starts it again.
 * The show flag gates each tick.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class NewsTopicScrollPageAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    /**
     * Turns auto-advance on or off; the timer keeps running, but its task only posts a message
     * while this is true.
     */
    public void setShow(boolean show) {
        this.show = show;
    }
    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public NewsTopicScrollPageAdapterDelegate(LayoutInflater Inflater) {
        super(Inflater);
    }

    /**
     * Claims rows holding a NewsListBean whose list type is 129.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        return item.getClass().isAssignableFrom(NewsListBean.class) &&
                ((NewsListBean) item).getListType() == 129;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_topic_banner, parent, false));
    }

    private BezierPagerIndicator bezierPagerIndicator;

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;

        NewsListBean model = (NewsListBean) items.get(position);
        // Each nested bean becomes one banner page and one indicator dot.
        final List<NewsListBean> list = model.getmNewsList();
        // Stores this list in a static field of ProjectApplication, so that field holds the list
        // of the most recently bound banner.
        ProjectApplication.currentList = list;
        // Kept in a field so the Handler can reach it; with several banner rows, only the most
        // recently bound pager is advanced by the timer.
        viewPager = subscriptionViewHolder.viewPager;
        // Clears dots left by a previous bind of this recycled holder so the dot count matches the
        // new list.
        if (subscriptionViewHolder.ll_indicator.getChildCount() > 0) {
            subscriptionViewHolder.ll_indicator.removeAllViews();
        }

        if (subscriptionViewHolder.ll_indicator.getChildCount() == 0) {
            // Adds one dot per item, with both the id and the tag set to the index i.
            for (int i = 0; i < list.size(); ++i) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, 30);
                View view = mInflater.inflate(R.layout.an_dot, null);
                view.setId(i);
                view.setTag(i);
                params.setMargins(0, 0, 0, 0);
                // The first dot starts selected, matching setCurrentItem(0) below. Glide treats
                // Integer.MIN_VALUE as the original size, so the selected dot keeps its own width
                // and is 13 px tall, while the other dots are 13 by 13.
                if (i == 0) {
                    ImageView iv = view.findViewById(R.id.iv);
                    Glide.with(mInflater.getContext()).asBitmap().centerCrop()
                            .load(R.mipmap.iv_dot_select)
                            .override(Integer.MIN_VALUE, 13)
                            .into(iv);
                } else {
                    ImageView iv = view.findViewById(R.id.iv);
                    Glide.with(mInflater.getContext()).asBitmap().centerCrop()
                            .load(R.mipmap.page_unselect)
                            .override(13, 13)
                            .into(iv);
                }
                subscriptionViewHolder.ll_indicator.addView(view);
            }
        }
        // The adapter is created empty and then given the real list through setData, which also
        // notifies the pager.
        MyAdapter adapter = new MyAdapter(new ArrayList());
        adapter.setData(list);
        subscriptionViewHolder.viewPager.setAdapter(adapter);
        subscriptionViewHolder.viewPager.setOffscreenPageLimit(3); //离现实页面后再预加载的页面
        // Leaves a 20-pixel gap between neighbouring pages.
        subscriptionViewHolder.viewPager.setPageMargin(20);
        //默认将第一个设为当前项,这样就可以自动滑动了
        subscriptionViewHolder.viewPager.setCurrentItem(0);
        subscriptionViewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            // 页面切换后调用
            // position  新的页面位置
            @Override
            public void onPageSelected(int position) {
                // 修改指示圆点的背景
                LinearLayout ll_indicator = subscriptionViewHolder.ll_indicator;
                // Every dot is first reset to the unselected image, and then only the dot at the
                // new position gets the selected one; dot index equals page index because both
                // come from the same list.
                for(int i = 0; i < ll_indicator.getChildCount(); i ++){
                    View view = ll_indicator.getChildAt(i);
                    ImageView iv = view.findViewById(R.id.iv);
                    Glide.with(mInflater.getContext().getApplicationContext()).asDrawable().centerCrop()
                            .load(R.mipmap.page_unselect)
                            .override(13, 13)
                            .into(iv);
                }
                // The size check keeps getChildAt from running when there are no dots; for
                // example, with 3 items and position 2, dot 2 turns selected.
                if (list.size() > 0) {
                    View view1 = ll_indicator.getChildAt(position);
                    ImageView iv = view1.findViewById(R.id.iv);
                    Glide.with(mInflater.getContext().getApplicationContext()).asBitmap().centerCrop()
                            .load(R.mipmap.iv_dot_select)
                            .override(Integer.MIN_VALUE, 13)
                            .into(iv);
                }

                if (show) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs on the Timer's own thread, so it only sends message 1, and the Handler performs the
        // page change on its own thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (show) {
                    handler.sendEmptyMessage(1);
                }
            }
        };
        // 如果Timer为空,则创建定时器,每个5秒执行动画
        if (mTimer == null) {    // 每五秒让viewPager执行一次切换item的动画
            // The first tick comes after 5 seconds and then every 5 seconds. If a timer already
            // exists, the task built in this bind is simply dropped.
            mTimer = new Timer();
            mTimer.schedule(timerTask, 5000, 5000);
        }
    }

    private Timer mTimer;

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        LogUtil.d("view被回收");
        // Cancelling stops further ticks, and clearing the field lets the next onBindViewHolder
        // create a fresh Timer, because a cancelled Timer cannot accept new tasks.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LogUtil.d("view被移除");
        // Same teardown as on recycle, so a banner scrolled off screen stops auto-advancing until
        // it is bound again.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
    ViewPager viewPager;
    // 更新ViewPager
    private Handler handler = new Handler() {
        // The Handler is built with the no-argument constructor, so this runs on the looper of the
        // thread that created the delegate, not on the Timer thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Wraps around: on the last page it jumps to page 0, and otherwise it moves one page
            // forward; with 3 pages the order is 0, 1, 2, 0.
            if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    };

    private boolean isStart = true;
    private boolean show = true;

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        TextView tv_text_1, tv_text_2;
        ImageView iv_bg;
        LinearLayout ll_indicator;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.vp_recommend);
            ll_indicator = itemView.findViewById(R.id.ll_indicator);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            tv_text_1 = itemView.findViewById(R.id.tv_text_1);
            tv_text_2 = itemView.findViewById(R.id.tv_text_2);
        }
    }

    /**
     * Pager adapter with one page per news item; each page is inflated when the pager asks for it
     * and removed from the container when the pager destroys it.
     */
    class MyAdapter extends PagerAdapter {
        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's root view is also its key object, so an identity comparison is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getCount equals the list size, so position stays below it and pos equals position;
            // for example, position 2 of 3 gives 2.
            int pos = position % list.size();
            View inflate = mInflater.inflate(R.layout.item_topiclist_page, container, false);

            TextView tvState = inflate.findViewById(R.id.tv_state);
            RelativeLayout rlMain = inflate.findViewById(R.id.rl_main);
            ImageView ivImage = inflate.findViewById(R.id.iv_image);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);

            // Only the first picture URL is used, and only when one exists; otherwise no image is
            // requested.
            if(list.get(pos).getListPicUrl() != null && list.get(pos).getListPicUrl().size() > 0){
                String url = list.get(pos).getListPicUrl().get(0);
                MyGlideUtils.loadIv(mInflater.getContext(),url, R.mipmap.iv_preload_topic,ivImage);
            }
            // The whole page opens its item through NewsListUtil, passing an empty string and 列表
            // as the last two arguments.
            NewsListUtil.setNewsJumpWithSearchOrHome(inflate, list.get(pos), "", "列表");
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setData(List<NewsListBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }

    /**
     * 切换pager的动画
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        //默认缩放0.85
        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1.0f;

        @Override
        public void transformPage(View page, float position) {
            // For positions up to 1 the scale is 0.85 + (1 - |position|) * 0.15; for example, 0.5
            // gives 0.925 and a shift of -1.85. Positions left of -1 also take this branch, so -2
            // gives 0.70.
            if (position <= 1) {
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                page.setScaleX(scaleFactor);
                if (position > 0) {
                    page.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    page.setTranslationX(scaleFactor * 2);
                }
                page.setScaleY(scaleFactor);
            } else {
                // position>2 或者1<position<=2 是，page都要缩放为0.85
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }
        }
    }
}

/*
 * Shows a horizontally paged banner of news items inside one RecyclerView row and advances it
 * automatically. A java.util.Timer ticks every SCROLL_DELAY ms on its own thread and posts message
 * 1 to handler, which moves the pager one page forward on the handler's looper. Binding swaps the
 * pager's internal scroller by reflection for one with a fixed 300 ms animation, hands the banner
 * list to MyAdapter, and starts the timer on the first bind that has more than one banner. An
 * attach/detach listener on each pager stops and restarts the timer later. The fields viewPager,
 * timer and isStart are shared by all rows this delegate binds.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsBannerBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.rmt.qidiannews.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class BannerAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Holds the pager from the most recent bind. The handler advances only this pager, and the
     * detach listener cancels the timer only for it, so with several banner rows just the last
     * bound one is driven.
     */
    ViewPager viewPager;

    /**
     * 轮播间隔时间
     */
    private static final long SCROLL_DELAY = 10000;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the delegate.
     * handleMessage ignores msg.what, so any message posted here advances the pager.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick goes to the next index of the virtual range. For example, with 3 banners
            // the pager starts at page 1 and walks toward page 299.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        };
    };

    public BannerAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }


    @Override
    protected boolean isForViewType(List items, int position) {
        Object obj = items.get(position);
        // isAssignableFrom is called on the item's runtime class, so this is true when the item is
        // exactly a NewsBannerBean or one of its supertypes, not a subclass of it.
        if (obj.getClass().isAssignableFrom(NewsBannerBean.class)){
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        BannerViewHolder newsListViewHolder =new BannerViewHolder(mInflater.inflate(R.layout.item_banner, parent, false));
        newsListViewHolder.mPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Starts nothing until the first qualifying bind has cleared isStart, and never
                // starts a second timer while one exists. This path does not check the banner
                // count.
                if (!isStart && timer == null) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(1);
                        }
                    }, SCROLL_DELAY, SCROLL_DELAY);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancels only when the detaching view is the currently bound viewPager.
                // removeMessages(1) drops ticks already queued, so no page change arrives after
                // detachment.
                if (v == viewPager && timer != null) {
                    timer.cancel();
                    timer = null;
                    handler.removeMessages(1);
                }
            }
        });
        return newsListViewHolder;
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsBannerBean bannerBean = (NewsBannerBean) items.get(position);
        final BannerViewHolder viewHolder = (BannerViewHolder) holder;
        viewPager = viewHolder.mPager;
        Field mField;
        try {
            // Replaces ViewPager's private mScroller field with a FixedSpeedScroller, so every
            // page change animates in a fixed time. Any reflection failure is caught and printed,
            // and the pager keeps its default scroller.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(),
                    new AccelerateInterpolator());
            mField.set(viewPager, scroller);
            // Overrides the scroller's 1500 ms default with 300 ms. Because the scroller reads
            // mDuration only when a scroll starts, setting it after installation still applies to
            // every page change.
            scroller.setmDuration(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces the adapter's list with this bean's banners. Until this call the adapter holds
        // an empty list, so it reports 0 pages.
        viewHolder.mAdapter.setData(bannerBean.getBanners());
        // Keeps 3 pages on each side of the current one alive and places 20 px between pages.
        viewHolder.mPager.setOffscreenPageLimit(3);
        viewHolder.mPager.setPageMargin(20);
        // Starts at page 1 rather than 0, so one earlier page exists to swipe back to. With 3
        // banners, page 1 shows banner 1 % 3 = 1.
        viewHolder.mPager.setCurrentItem(1);
        // The timer is first started only once per delegate, because isStart is never set back to true, and
        // only with more than one banner. It first fires after SCROLL_DELAY and then every
        // SCROLL_DELAY. It is cancelled when the bound pager leaves the window and restarted when a
        // pager returns.
        if (bannerBean.getBanners().size() > 1 && isStart) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            }, SCROLL_DELAY, SCROLL_DELAY);
            isStart = false;
        }
    }

    /**
     * Each holder owns its own MyAdapter. The adapter is set on the pager in the constructor, so
     * binding only needs to call setData.
     */
    class BannerViewHolder extends AbstractViewHolder {
        public ViewPager mPager;
        public MyAdapter mAdapter;
        public BannerViewHolder(View itemView) {
            super(itemView);
            mPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            mAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            mPager.setAdapter(mAdapter);
        }
    }


    class MyAdapter extends PagerAdapter {
        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        public List<NewsListBean> list;

        @Override
        public int getCount() {
            // Reports 100 times the real count, for example 4 banners give 400 pages, so the pager
            // can keep moving forward. An empty list gives 0 pages, so instantiateItem's modulo is
            // never reached with size 0.
            return list.size() * 100;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Maps the virtual page to a real banner by modulo. Page 5 with 4 banners shows banner
            // 1.
            int item = position % list.size();
            View view = mInflater.inflate(R.layout.item_news_banner, container, false);
            TextView tv_title=(TextView)view.findViewById(R.id.tv_title);
            ImageView iv_image=(ImageView)view.findViewById(R.id.iv_image);
            List<String> urls = list.get(item).getListPicUrl();
            // The image is loaded only from the first URL of a non-empty list. Otherwise the page
            // shows the title with whatever the layout's image view holds by default.
            if (urls != null && !urls.isEmpty()) {
                String url=urls.get(0);
                LogUtil.d("title = " + tv_title);
                MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(),url,iv_image,15);
            }
            tv_title.setText(list.get(item).getTitle());
            // The inflated view is added to the container and also returned as the page key.
            // isViewFromObject matches on identity and destroyItem removes that same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position,
                                final Object object) {
            container.removeView((View) object);
        }

        /**
         * Stores the given list reference and notifies the pager. PagerAdapter's default
         * getItemPosition returns POSITION_UNCHANGED, so pages that already exist keep their
         * content.
         */
        public void setData(List<NewsListBean> dataAll) {
            list = dataAll;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }

    /**
     * Overrides both startScroll overloads so every scroll uses mDuration and ignores any duration
     * the caller passes.
     */
    public class FixedSpeedScroller extends Scroller {

        private int mDuration = 1500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public void setmDuration(int time) {
            mDuration = time;
        }

        public int getmDuration() {
            return mDuration;
        }

    }


    /**
     * Becomes false after the first bind that starts the timer. From then on only the attach
     * listener starts new timers.
     */
    private boolean isStart = true;

    /**
     * Null whenever no timer is running. A cancelled java.util.Timer cannot be scheduled again, so
     * each restart creates a new Timer and the field is cleared on cancel.
     */
    private Timer timer;
}

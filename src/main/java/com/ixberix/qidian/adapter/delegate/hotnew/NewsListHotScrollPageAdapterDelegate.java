/*
 * Renders a list item of type 251 as an auto-advancing image carousel: the item's nested news list
 * feeds a ViewPager through MyAdapter, which reports a hundredfold page count and folds positions
 * back with a modulo so swiping appears to wrap. When the list has more than one item, a Timer
 * ticks every 8 seconds on its own thread and posts a message to a Handler, which moves the pager
 * forward one page on the Handler's looper. The timer, the isStart flag and the viewPager field
 * are shared by every holder this delegate creates. An attach listener stops the timer and clears
 * queued ticks when the pager leaves the window, and restarts the timer when it comes back.
 */
package com.ixberix.qidian.adapter.delegate.hotnew;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.OnViewPagerBegin;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻的轮播图
 *
 */
public class NewsListHotScrollPageAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;



    /**
     * One timer shared by all holders; null means no auto-advance is running, and the attach
     * listener checks that before starting one.
     */
    private Timer mTimer;
    /**
     * Pager of the most recently bound holder; the handler always advances this one, so with
     * several carousel rows only the last one bound moves.
     */
    ViewPager viewPager;
    /**
     * The no-argument Handler constructor ties it to the looper of the thread that builds the
     * delegate, so handleMessage runs there and not on the Timer thread. Any message, whatever its
     * what value, advances the pager by one page.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1));
        }
    };


    /**
     * Keeps repeated binds from scheduling extra timers; it is cleared once a timer is scheduled
     * and set back to true on detach.
     */
    private boolean isStart = true;

    public NewsListHotScrollPageAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);

    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;

    }

    /**
     * isAssignableFrom passes when the item's class is NewsListBean itself, so a subclass instance
     * fails the check; the list type must then be 251.
     */
    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object mObject = items.get(position);
        return mObject.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) mObject).getListType() == 251;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_hot_banner, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RecommendSubscriptionViewHolder mHolder = (RecommendSubscriptionViewHolder) holder;


        final NewsListBean bean = (NewsListBean) items.get(position);
        // The nested list is also stored in ProjectApplication.currentList, so that field holds
        // the items of whichever carousel was bound last.
        List<NewsListBean> list = ProjectApplication.currentList = bean.getmNewsList();

        EventBus.getDefault().post(new OnViewPagerBegin(true));



        // Each bind redirects the shared handler to this holder's pager.
        viewPager = mHolder.viewPager;

        MyViewUtil.setViewRatio(mInflater.getContext(), mHolder.viewPager, 5, 2);
        mHolder.myAdapter.setData(list);
        // Keeps 3 pages alive on each side of the current one; the margin is in pixels.
        mHolder.viewPager.setOffscreenPageLimit(3);
        mHolder.viewPager.setPageMargin(20);
        // Adapter position 1 maps to item 1 % size: the second item when there are two or more, or
        // the only item when there is one, since the count is still 100.
        mHolder.viewPager.setCurrentItem(1);

        //先判断是否只有一个数据，不能让它轮播，然后handler的启动也只能允许一次启动多个轮播线程.
        if (bean.getmNewsList().size() > 1 && isStart) {
            // The first tick comes 8000 ms after scheduling and then every 8000 ms; run executes
            // on the Timer thread, so it only sends message 1 and leaves the page change to the
            // handler.
            Timer timer = mTimer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            },8000,8000);
            isStart = false;
        }



    }

    /**
     * Uses the same schedule as the bind path. It overwrites mTimer without cancelling it, so its
     * one caller checks that mTimer is null first.
     */
    private void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 8000, 8000);
        isStart = false;
    }

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {


        ViewPager viewPager;



        MyAdapter myAdapter;


        public RecommendSubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);

            viewPager = itemView.findViewById(R.id.vp_recommend);

            myAdapter = new MyAdapter(new ArrayList<>());
            viewPager.setAdapter(myAdapter);
            // Ties auto-advance to visibility: leaving the window cancels the timer and drops
            // queued ticks, and coming back starts a fresh timer.
            viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Restarts only when no timer is running and the adapter holds more than one
                    // item, the same rule the bind path uses.
                    if (mTimer == null && myAdapter.list.size() > 1) {
                        startTimer();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    // Drops ticks that are already queued so the pager doesn't jump after
                    // detaching; resetting isStart lets the next bind schedule a timer.
                    handler.removeMessages(1);
                    isStart = true;
                }
            });

        }
    }


        /**
         * Each page's view is returned as its key object, which is why isViewFromObject compares
         * identity.
         */
        class MyAdapter extends PagerAdapter{
        List<NewsListBean> list;




        public MyAdapter(List<NewsListBean> list) {
            this.list = list;

        }

        @Override
        public int getCount() {
            // Reports 100 pages per item so the carousel can keep advancing. With 3 items this
            // gives 300 pages, and page 7 shows item 7 % 3 = 1. An empty list gives 0 pages.
            return list.size() * 100;
        }

        @Override
        public boolean isViewFromObject( View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            int pos = position % list.size();

            View view = mInflater.inflate(R.layout.item_newslist_hot_page, container, false);

            TextView tv_state = view.findViewById(R.id.tv_state);
            RelativeLayout rl_main = view.findViewById(R.id.rl_main);


            ImageView imageView = view.findViewById(R.id.iv_image);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_online = view.findViewById(R.id.tv_online);

            MyViewUtil.setViewRatio(mInflater.getContext(),imageView,16,5,2);               //确定比例，
            MyViewUtil.setViewRatio(mInflater.getContext(),rl_main,16,5,2);
            // Only the first picture URL of each item is loaded.
            MyGlideUtils.loadIv(mInflater.getContext(), list.get(pos).getListPicUrl().get(0), imageView);

            NewsListUtil.setNewsJumpWithSearchOrHome(view, list.get(pos), "", "");

            NewsListUtil.setNewsTopMark(view,list.get(pos).getMark());

            // The state label shows only for list type 11, and the online label only for types
            // 302, 304, 305 and 306; any other type hides both.
            if (list.get(pos).getListType() == 11){
                tv_state.setVisibility(View.VISIBLE);
            }else {
                tv_state.setVisibility(View.GONE);
            }

            if (list.get(pos).getListType() == 304 || list.get(pos).getListType() == 305 || list.get(pos).getListType() == 302 || list.get(pos).getListType() == 306){
                tv_online.setVisibility(View.VISIBLE);
            }else {
                tv_online.setVisibility(View.GONE);
            }


            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem( ViewGroup container, int position,  Object object) {
            container.removeView((View) object);
        }

        /**
         * getItemPosition keeps PagerAdapter's default of POSITION_UNCHANGED, so
         * notifyDataSetChanged refreshes the page count while pages that are already built keep
         * their views.
         */
        public void setData(List<NewsListBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");

        }
    }

    //缩放，
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1f;

        /**
         * Scale falls linearly from 1 at the centre to 0.85 one page away; position 0.5 gives 0.85
         * + 0.5 × 0.15 = 0.925. Positions below -1 also take the first branch, so -2 gives 0.70.
         * Off-centre pages move toward the centre by twice the scale factor in pixels.
         */
        public void transformPage( View view, float position) {
            // view:       要改变的view对象，
            // position:   当前view对象在viewPager里的相对位置，当position=0.0的时候，表示这个view就是当前页面，就是现在显示的这页
            // 当position=负数的时候，表示这个view要被滑动到左边屏幕外面，
            // 当position=0--1之间的数字的时候，表示这个view仍然是显示在屏幕上，只是向左移动
            // 当position=正数的时候，表示这个view再屏幕右边，
            if (position <= 1) {
                // Modify the default slide transition to
                // shrink the page as well
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                view.setScaleX(scaleFactor);
                if (position > 0) {
                    //拉伸的效果,此处一般设为-x
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    //拉伸的效果
                    view.setTranslationX(scaleFactor * 2);

                }
                view.setScaleY(scaleFactor);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }


}

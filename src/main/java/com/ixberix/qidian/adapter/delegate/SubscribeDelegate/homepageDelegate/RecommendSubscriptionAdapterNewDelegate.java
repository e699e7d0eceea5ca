/*
 * Shows recommended subscriptions as a horizontally paged, auto-advancing carousel inside one
 * RecyclerView item. Binding swaps the ViewPager's internal scroller, by reflection, for one with
 * a fixed 300 ms duration, and hands the bean list to a PagerAdapter that reports 100 times the
 * list size so pages wrap by modulo. When the list has at least two entries, a Timer posts message
 * 1 to a Handler every 10 seconds, and the Handler moves the pager one page forward. An
 * attach-state listener restarts the timer when the pager is reattached, and cancels it and drops
 * queued messages when the pager is detached.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.SubscriptionListBean;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;
import com.rmt.qidiannews.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

public class RecommendSubscriptionAdapterNewDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    /**
     * Points at the pager of the most recently bound holder; the Handler advances whichever pager
     * this field holds at that moment.
     */
    ViewPager viewPager;
    private Timer mTimer;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this delegate.
     * Every message advances the pager by one page, whatever its what value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    };
    /**
     * Starts true and is cleared by the first bind that starts the timer. After that, binds never
     * start a timer or add a listener, and restarts come only from the attach listener.
     */
    private boolean isStart=true;

    public RecommendSubscriptionAdapterNewDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Same acceptance rule as the three-slot delegate: exactly a SubscriptionListBean with a
        // non-empty inner list, and a non-null item.
        Object item = items.get(position);
        if (item.getClass().isAssignableFrom(SubscriptionListBean.class)){
            SubscriptionListBean listBean = (SubscriptionListBean) item;
            if (listBean.getList()!=null&&listBean.getList().size()>0){
                return true;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_recommend_subscription_new, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;
        SubscriptionListBean listBean = (SubscriptionListBean) items.get(position);
        viewPager = viewHolder.viewPager;

        // Replace the ViewPager's scroller so page switches use a fixed duration
        try {
            // "mScroller" is ViewPager's private scroller field. If the lookup or the assignment
            // throws, the stack trace is printed and the pager keeps its default scroller. A new
            // scroller is installed on every bind.
            Field field=ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller=new FixedSpeedScroller(viewPager.getContext(), new AccelerateInterpolator());
            field.set( viewPager,scroller);
            // Setting 300 ms replaces the 1500 ms default. It takes effect on the next scroll
            // because the pager already holds this scroller instance.
            scroller.setmDuration(300);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // setData calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, every
        // live page is rebuilt from the new list.
        viewHolder.myAdapter.setData(listBean.getList());
        viewHolder.viewPager.setOffscreenPageLimit(3);
        viewHolder.viewPager.setPageMargin(40);
        // Starting at page 1 leaves page 0 to the left for a backward swipe. With 4 entries the
        // pager has 400 pages, and page 1 shows entry 1 % 4 = 1.
        viewHolder.viewPager.setCurrentItem(1);


        // A single entry never rotates, since advancing it would only repeat the same bean.
        if (listBean.getList().size() > 1 && isStart) {
            startTimer();
            isStart=false;
            viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (mTimer == null) {
                        startTimer();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    // Removes advance messages the timer has already queued, so the pager does not
                    // move after it has left the window.
                    handler.removeMessages(1);
                }
            });
        }
    }

    /**
     * Replaces mTimer with a new Timer whose first tick comes after 10 s and then every 10 s. The
     * TimerTask runs on the Timer's own thread, so it only posts to the Handler and never touches
     * the pager itself.
     */
    private void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 10000, 10000);
    }
    /**
     * Each holder creates its pager and adapter once, with an empty list; binding later swaps in
     * the real data.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder{
        ViewPager viewPager;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.vp_recommend);
            myAdapter = new MyAdapter(new ArrayList<>());
            viewPager.setAdapter(myAdapter);
        }
    }
    /**
     * Both startScroll overloads ignore the caller's duration and use mDuration instead, so every
     * page change takes the same time whatever the distance.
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
       * Maps a large virtual page range onto the bean list by modulo, so the carousel appears
       * endless in both directions.
       */
      class MyAdapter extends PagerAdapter {
        List<SubscriptionBean> list;

        public MyAdapter(List<SubscriptionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Example: 3 entries give 300 pages. An empty list gives 0 pages, so instantiateItem,
            // and its modulo, never runs.
            return list.size() * 100;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page key is the page view itself, because instantiateItem returns the view it
            // added.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Example: with 3 entries, page 7 shows entry 7 % 3 = 1.
            int i = position % list.size();
            View view = mInflater.inflate(R.layout.item_recommend_class, container, false);

            ImageView ivIcon = view.findViewById(R.id.iv_icon);

            TextView tvName = view.findViewById(R.id.tv_name);

            TextView tvTitle = view.findViewById(R.id.tv_title);

            ProgressBar pb = view.findViewById(R.id.pb);

            TextView tv_select = view.findViewById(R.id.tv_select);
            ImageView ivImage=view.findViewById(R.id.iv_image);
            // The content thumbnail is drawn with a corner radius of 15.
            MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(), list.get(i).getContentThumb(),ivImage,    15);
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), list.get(i).getAvatar(), ivIcon);
            tvName.setText(list.get(i).getAccountName());
            tvTitle.setText(list.get(i).getTitle());

            // Captured by the listeners below; its subscribed state is read again at tap time.
            SubscriptionBean sub = list.get(i);
            // The label reflects the bean's state when the page is created; pages are rebuilt on
            // every setData.
            if (SubscriptionBean.isSubscribed((sub.getIsSubscribed())))
                tv_select.setText("进入");
            else
                tv_select.setText("订阅");
            tv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // A null current user counts as signed out, and such a user is sent to login
                    // instead.
                    if (ProjectApplication.getCurrentUser() != null) {
                        if (SubscriptionBean.isSubscribed(sub.getIsSubscribed()))
                        {
                            Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                            intent.putExtra("subscriptionBean", sub);
                            IntentUtil.startIntent(mInflater.getContext(), intent);
                        }
                        else {
                            // While the request runs, the progress bar replaces the label. Both
                            // callbacks hide the bar and set the label to the resulting state.
                            pb.setVisibility(View.VISIBLE);
                            tv_select.setText("");
                            SubscribeSubscription subscription=new SubscribeSubscription();
                            UseCaseHandler.getInstance().execute(subscription, new SubscribeSubscription.RequestValues(sub), new UseCase.UseCaseCallback<SubscribeSubscription.ResponseValues>() {
                                @Override
                                public void onSuccess(SubscribeSubscription.ResponseValues response) {
                                    pb.setVisibility(View.GONE);
                                    tv_select.setText("进入");
                                }

                                @Override
                                public void onError() {
                                    pb.setVisibility(View.GONE);
                                    tv_select.setText("订阅");
                                }
                            });


                        }
                    } else {
                        ToastUtil.showToast("登录账号,体验更多功能");
                        Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                        IntentUtil.startIntent(mInflater.getContext(), intent);                    }
                }
            });
            // A tap elsewhere on the page opens the detail screen, with no sign-in check.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                    intent.putExtra("subscriptionBean",sub);
                    IntentUtil.startIntent(mInflater.getContext(), intent);
                }
            });
            // The view must be both added to the container and returned, so that isViewFromObject
            // and destroyItem can match it.
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE forces the pager to destroy and recreate every page on
            // notifyDataSetChanged, instead of keeping stale views.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
        public void setData(List<SubscriptionBean> list){
            // The adapter keeps the caller's list reference rather than a copy of it.
            this.list=list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }

    }
    /**
     * Scales neighbouring pages by their offset. At position 0 the scale is 1.0; at position 0.5
     * it is 0.85 + 0.5 × 0.15 = 0.925. Pages further right than 1 are fixed at 0.85.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1.0f;

        @SuppressLint("NewApi")
        @Override
        public void transformPage(View page, float position) {
            //这里参数position是表示页卡左右移动的比例值：[-1,0]表示滑入，[0,1]表示滑出；
            //当position<=1时，让其缩小，并让其X轴平移，这样是为了看到前一页和后一页；
            if (position <= 1){
             float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            page.setScaleX(scaleFactor);
            if (position > 0) {
                // The shift is only about 2 px (twice the scale factor), and it is applied towards
                // the center.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        }else{
                //其他位置使用最小缩放比例
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }
        }
    }
}

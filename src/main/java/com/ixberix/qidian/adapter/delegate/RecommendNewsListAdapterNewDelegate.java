/*
 * Renders a subscription list item as a horizontal ViewPager of subscription cards inside a
 * RecyclerView row. isForViewType accepts only a SubscriptionListBean with a non-empty list.
 * onBindViewHolder swaps in a fixed-duration scroller by reflection, then hands the list to the
 * holder's MyAdapter. MyAdapter reports a virtual page count a hundred times the list size and
 * maps each page back to a real item with a modulo, so the same cards repeat as the user swipes.
 * Each card's button either sends the user to login, subscribes through the SubscribeSubscription
 * use case, or opens the detail screen, depending on login and subscription state.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Context;
import android.content.Intent;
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

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

/**
 * 推荐订阅号横向翻页列表
 */
public class RecommendNewsListAdapterNewDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    /**
     * Overwritten on every bind, so it holds the pager of whichever row was bound most recently,
     * not one pager per row.
     */
    ViewPager viewPager;


    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public RecommendNewsListAdapterNewDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * getClass().isAssignableFrom matches when the item's runtime class is SubscriptionListBean or
     * a superclass of it, so an instance of a subclass is not claimed.
     */
    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        //检查是否属于该类型
        if (object.getClass().isAssignableFrom(SubscriptionListBean.class)) {
            SubscriptionListBean bean = (SubscriptionListBean) object;
            // Rejecting null or empty lists keeps MyAdapter.instantiateItem from taking a modulo
            // by zero.
            return bean.getList() != null && bean.getList().size() > 0;
        }
        return false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        //inflate
        View view = mInflater.inflate(R.layout.item_newslist_recommend, parent, false);
        //创建viewholder 传入view对象
        return new RecommendSubscriptionViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final List items, final int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {//绑定holder和数据

        //基本都是强制类型转换
        RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;
        SubscriptionListBean listBean = (SubscriptionListBean) items.get(position);


        viewPager = viewHolder.viewPager;
        // Replaces the pager's private mScroller field with a FixedSpeedScroller, so every page
        // change animates over the same duration however far the pager scrolls.
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            // 构造Interpolator插值器
            Interpolator interpolator = new AccelerateInterpolator();
            FixedSpeedScroller mScroller = new FixedSpeedScroller(viewPager.getContext(),  interpolator);
            // 通过反射把viewPager中mScroller变量的值设为自定义的mScroller
            mField.set(viewPager, mScroller);
            // Lowers the scroller's 1500 ms default to 300 ms, and it is applied after the
            // scroller is already installed.
            mScroller.setmDuration(300);
        } catch (Exception e) {
            // If the field lookup or assignment fails, the pager keeps its own scroller and
            // binding carries on with the default scroll speed.
            e.printStackTrace();
        }

        //设置数据
        viewHolder.myAdapter.setData(listBean.getList());

        // Keeps three pages on each side of the current one instantiated, and places 40 px between
        // pages.
        viewHolder.viewPager.setOffscreenPageLimit(3);
        viewHolder.viewPager.setPageMargin(40);
        // Starts on virtual page 1, which maps to item 1 % n: with three subscriptions that is the
        // second card, and with one subscription it is card 0.
        viewHolder.viewPager.setCurrentItem(1);
    }

    /**
     * ViewHolder内部类，负责复用
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        ViewPager viewPager;
        MyAdapter myAdapter;

        /**
         * Each holder builds its own empty MyAdapter and attaches it once, so a later bind only
         * swaps the data through setData.
         */
        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.vp_recommend);
            myAdapter = new MyAdapter(new ArrayList<>());

            viewPager.setAdapter(myAdapter);

        }


    }

    /**
     * Scroller that ignores the duration the ViewPager asks for, so that paging always takes
     * mDuration milliseconds.
     */
    public class FixedSpeedScroller extends Scroller {
        //控制viewpager滚动时长,默认1.5s
        private int mDuration = 1500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * Both startScroll overloads route through mDuration, which covers both paths the
         * ViewPager may use to start a scroll.
         */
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


    class MyAdapter extends PagerAdapter {
        List<SubscriptionBean> list;

        public MyAdapter(List<SubscriptionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A virtual count of size × 100 lets the user keep swiping. For example, 3
            // subscriptions give 300 pages, where pages 0, 3, 6 and so on all show the first card.
            return list.size() * 100;
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Folds the virtual position back into the real list: position 7 with 3 items shows
            // item 1.
            position = position % list.size();
            View view = mInflater.inflate(R.layout.item_recommend_class, container, false);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            ProgressBar pb = view.findViewById(R.id.pb);
            TextView tv_select = view.findViewById(R.id.tv_select);
            ImageView ivImage = view.findViewById(R.id.iv_image);
            MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(), list.get(position).getContentThumb(), ivImage, 15);
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), list.get(position).getAvatar(), ivIcon);
            tvName.setText(list.get(position).getAccountName());
            tvTitle.setText(list.get(position).getTitle());
            final SubscriptionBean sub = list.get(position);
            // The button label follows the bean's subscription flag at the time the page is
            // created: "进入" (enter) when subscribed, "订阅" (subscribe) otherwise.
            if (SubscriptionBean.isSubscribed(sub.getIsSubscribed())) {
                tv_select.setText("进入");
            } else {
                tv_select.setText("订阅");
            }
            tv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // A logged-out user is sent to login first. A logged-in user either
                    // subscribes, when not yet subscribed, or opens the detail screen.
                    if (ProjectApplication.getCurrentUser() == null) {
                        ToastUtil.showToast("登录账号,体验更多功能");
                        Intent intentLogin = new Intent(mInflater.getContext(), LoginActivity.class);
                        IntentUtil.startIntent(mInflater.getContext(), intentLogin);
                    } else {
                        if (!SubscriptionBean.isSubscribed(sub.getIsSubscribed())) {

                            // The progress bar replaces the label while the request runs, and each
                            // callback hides it again. Success sets the label to "进入" and failure
                            // restores "订阅".
                            pb.setVisibility(View.VISIBLE);
                            tv_select.setText("");
                            SubscribeSubscription mSubscribeSubscription = new SubscribeSubscription();
                            UseCaseHandler.getInstance().execute(mSubscribeSubscription,
                                    new SubscribeSubscription.RequestValues(sub),
                                    new UseCase.UseCaseCallback<SubscribeSubscription.ResponseValues>() {
                                        @Override
                                        public void onSuccess(SubscribeSubscription.ResponseValues response) {// 订阅成功
                                            pb.setVisibility(View.GONE);
                                            tv_select.setText("进入");
                                        }

                                        @Override
                                        public void onError() {// 订阅失败
                                            pb.setVisibility(View.GONE);
                                            tv_select.setText("订阅");
                                        }
                                    });
                        } else {
                            // 跳转到订阅号详情
                            Intent mIntent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                            mIntent.putExtra("subscriptionBean", sub);
                            IntentUtil.startIntent(mInflater.getContext(), mIntent);
                        }
                    }

                }
            });
            // A tap anywhere else on the card always opens the detail screen with the same bean,
            // whatever the subscription state.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                    mIntent.putExtra("subscriptionBean", sub);
                    IntentUtil.startIntent(mInflater.getContext(), mIntent);
                }
            });
            container.addView(view);
            return view;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every live
            // page, so cards created from the old list do not stay on screen after setData.
            return POSITION_NONE;
        }

        //刷新UI
        public void setData(List<SubscriptionBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }

    /**
     * 改变viewpager的滑动页面的大小
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1f;

        @Override
        public void transformPage(View page, float position) {
            // Scale follows 0.85 + (1 − |position|) × 0.15. The centred page at 0 gets 1.0, a page
            // at ±0.5 gets 0.925, and one at 1 gets 0.85. Positions above 1 get the flat 0.85.
            // Positions below −1 also take the first branch, so −2 traces to 0.7.
            if (position <= MAX_SCALE) {
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                page.setScaleX(scaleFactor);
                // Nudges a scaled side page by twice its scale factor in pixels toward the centre.
                // A centred page at exactly 0 keeps its translation unchanged.
                if (position > 0) {
                    //这里是微调中心位置
                    page.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    page.setTranslationX(scaleFactor * 2);
                }
                page.setScaleY(scaleFactor);

            } else {
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }
        }
    }
}

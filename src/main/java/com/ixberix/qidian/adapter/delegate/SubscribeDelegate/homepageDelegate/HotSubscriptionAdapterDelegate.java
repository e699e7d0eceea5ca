/*
 * Builds the recommended-subscriptions row of a home-page list. It accepts a SubscriptionListBean
 * item whose list is non-empty, inflates a layout with three fixed slots, and binds the first
 * three SubscriptionBean entries into those slots by index. Each slot shows the account name, a
 * circular avatar and a ProgressButton whose label and colour come from the subscribed flag.
 * Tapping the button posts a ClickRecommendSubscriptionEvent on the default EventBus and leaves
 * the subscribe work to whoever receives it. Tapping the slot body opens
 * SubscriptionDetailActivity with the bean, and slots past the end of the list are made invisible.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.SubscriptionListBean;
import com.ixberix.qidian.eventbus.ClickRecommendSubscriptionEvent;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.widget.ProgressButton;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;

public class HotSubscriptionAdapterDelegate extends AdapterDelegate<List> {

    public HotSubscriptionAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // A null or empty inner list returns false here, so onBindViewHolder only sees items that
        // passed this check and can cast without testing the type again.
        Object o = items.get(position);
        if (o.getClass().isAssignableFrom(SubscriptionListBean.class)) {
            SubscriptionListBean bean = (SubscriptionListBean) o;
            if (bean.getList() != null && bean.getList().size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // passing parent still lets the layout params from the XML apply.
        return new RecommendSubscriptionViewHolder(mInflater.inflate(com.rmt.qidiannews.R.layout.item_hot_subscription, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder mViewHolder = (RecommendSubscriptionViewHolder) holder;
        // The cast depends on isForViewType having claimed this position; binding any other item
        // type here would throw ClassCastException.
        SubscriptionListBean bean = (SubscriptionListBean) items.get(position);
        if (bean != null) {
            List<SubscriptionBean> list = bean.getList();
            if (list != null) {
                // The holder has exactly three slots. A list of five fills slots 0–2 and ignores
                // the rest. A list of two fills slots 0 and 1, and slot 2 is hidden by this
                // bind.
                int minSize = Math.min(3, list.size());
                for (int i = 0; i < minSize; i++) {
                    SubscriptionBean subscriptionBean = list.get(i);
                    mViewHolder.tv_title_arr[i].setText(subscriptionBean.getAccountName());
                    MyGlideUtils.loadIvCircleBitmap(mViewHolder.itemView.getContext(), subscriptionBean.getAvatar(), mViewHolder.iv_arr[i], com.rmt.qidiannews.R.mipmap.bg_preload_head);

                    // The flag is read once per bind and captured by the click listener below, so
                    // a click reports the state the bean had at this bind, not its state at click
                    // time.
                    boolean subscribed = SubscriptionBean.isSubscribed(subscriptionBean.getIsSubscribed());

                    mViewHolder.tv_s_arr[i].setSelected(subscribed);
                    mViewHolder.tv_s_arr[i].setText(subscribed ? "进入主页" : "+订阅");
                    // Subscribed entries use the t666666 colour resource; the others use opaque
                    // white (ARGB 0xFFFFFFFF) for their text.
                    mViewHolder.tv_s_arr[i].setTextColor(subscribed ? mInflater.getContext().getResources().getColor(com.rmt.qidiannews.R.color.t666666) : 0xFFFFFFFF);
                    mViewHolder.tv_s_arr[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The event carries the bean, the bind-time subscribed flag and the
                            // clicked button. The cast is valid because this listener is only set
                            // on entries of tv_s_arr, which are ProgressButtons.
                            ClickRecommendSubscriptionEvent event = new ClickRecommendSubscriptionEvent(subscriptionBean);
                            event.isSubscript = subscribed;
                            event.setTextView((ProgressButton) v);
                            EventBus.getDefault().post(event);
                        }
                    });
                    mViewHolder.ll_arr[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtil.d("123");

                            // The Intent is built from the inflater's context, not from the
                            // clicked view, and the whole bean travels as the "subscriptionBean"
                            // extra.
                            Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                            intent.putExtra("subscriptionBean", subscriptionBean);
                            IntentUtil.startIntent(mInflater.getContext(), intent);
                        }
                    });

                    // The button is copied into a final local so the anonymous finish listener can
                    // capture it. animFinish runs on every bind, before the listener is attached.
                    final ProgressButton progressButton = mViewHolder.tv_s_arr[i];
                    progressButton.animFinish();
                    mViewHolder.tv_s_arr[i].setOnAnimFinishListener(new ProgressButton.onAnimFinish() {
                        @Override
                        public void onFinish() {
                            progressButton.removeDrawable();
                        }
                    });
                    mViewHolder.tv_s_arr[i].setOnAnimFinishListener(new ProgressButton.onAnimFinish() {
                        @Override
                        public void onFinish() {
                            progressButton.removeDrawable();
                        }
                    });

                }
                // This loop covers all three slots, not only minSize, so slots left over from an
                // earlier, longer list are hidden again. With minSize 1, slot 0 is VISIBLE and
                // slots 1 and 2 get INVISIBLE.
                for (int i = 0; i < 3; i++) {
                    // INVISIBLE rather than GONE keeps the space of a hidden slot, so the filled
                    // slots stay in their fixed columns.
                    int visibility = i < minSize ? View.VISIBLE : View.INVISIBLE;
                    mViewHolder.ll_arr[i].setVisibility(visibility);
                    mViewHolder.iv_arr[i].setVisibility(visibility);
                    mViewHolder.tv_title_arr[i].setVisibility(visibility);
                    mViewHolder.tv_s_arr[i].setVisibility(visibility);
                }
            }
        }
    }

    /**
     * Holds the three slots' views. Each slot's views are gathered into index-aligned arrays, so
     * index i in every array refers to the same slot and the bind loop can fill slots by number.
     */
    static class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        private ImageView iv_1, iv_2, iv_3;
        private LinearLayout ll_1, ll_2, ll_3;
        private ProgressButton tv_s_1, tv_s_2, tv_s_3;
        private TextView tv_title_1, tv_title_2, tv_title_3;
        private TextView tv_info_1, tv_info_2, tv_info_3;
        /**
         * Each array is filled in the constructor in _1, _2, _3 order, so index 0 is always the
         * view with the _1 id.
         */
        public ImageView[] iv_arr;
        public ProgressButton[] tv_s_arr;
        public TextView[] tv_title_arr;
        public TextView[] tv_info_arr;
        public LinearLayout[] ll_arr;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            iv_1 = (ImageView) itemView.findViewById(com.rmt.qidiannews.R.id.iv_1);
            iv_2 = (ImageView) itemView.findViewById(com.rmt.qidiannews.R.id.iv_2);
            iv_3 = (ImageView) itemView.findViewById(com.rmt.qidiannews.R.id.iv_3);

            iv_arr = new ImageView[]{iv_1, iv_2, iv_3};

            ll_1 = (LinearLayout) itemView.findViewById(com.rmt.qidiannews.R.id.ll_1);
            ll_2 = (LinearLayout) itemView.findViewById(com.rmt.qidiannews.R.id.ll_2);
            ll_3 = (LinearLayout) itemView.findViewById(com.rmt.qidiannews.R.id.ll_3);

            ll_arr = new LinearLayout[]{ll_1, ll_2, ll_3};

            tv_s_1 = (ProgressButton) itemView.findViewById(com.rmt.qidiannews.R.id.tv_s_1);
            tv_s_2 = (ProgressButton) itemView.findViewById(com.rmt.qidiannews.R.id.tv_s_2);
            tv_s_3 = (ProgressButton) itemView.findViewById(com.rmt.qidiannews.R.id.tv_s_3);

            tv_s_arr = new ProgressButton[]{tv_s_1, tv_s_2, tv_s_3};

            tv_title_1 = (TextView) itemView.findViewById(com.rmt.qidiannews.R.id.tv_title_1);
            tv_title_2 = (TextView) itemView.findViewById(com.rmt.qidiannews.R.id.tv_title_2);
            tv_title_3 = (TextView) itemView.findViewById(com.rmt.qidiannews.R.id.tv_title_3);

            tv_title_arr = new TextView[]{tv_title_1, tv_title_2, tv_title_3};

            tv_info_1 = (TextView) itemView.findViewById(com.rmt.qidiannews.R.id.tv_info_1);
            tv_info_2 = (TextView) itemView.findViewById(com.rmt.qidiannews.R.id.tv_info_2);
            tv_info_3 = (TextView) itemView.findViewById(com.rmt.qidiannews.R.id.tv_info_3);

            tv_info_arr = new TextView[]{tv_info_1, tv_info_2, tv_info_3};


        }
    }
}

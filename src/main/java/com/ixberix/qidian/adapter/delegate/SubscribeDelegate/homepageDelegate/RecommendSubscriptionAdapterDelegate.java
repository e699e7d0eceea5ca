/*
 * Renders a row of recommended subscriptions inside a delegate-based RecyclerView list. An item
 * qualifies only when it is a SubscriptionListBean whose inner list is non-empty, and binding
 * fills up to three fixed slots (avatar, account name, subscribe button) from the first entries of
 * that list. Tapping a slot's button posts a ClickRecommendSubscriptionEvent on the default
 * EventBus, so whichever subscriber handles that event performs the actual subscribe. Tapping the
 * slot's container opens SubscriptionDetailActivity with the bean attached as the
 * "subscriptionBean" extra.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate;

import android.content.Intent;
import android.graphics.Color;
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
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;

public class RecommendSubscriptionAdapterDelegate extends AdapterDelegate<List> {

    public RecommendSubscriptionAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // The item's class must be SubscriptionListBean itself, or a supertype of it, for the
        // check to pass. The position must not hold null, because getClass is called on the item
        // directly.
        Object item = items.get(position);
        if (item.getClass().isAssignableFrom(SubscriptionListBean.class)){
            SubscriptionListBean listBean = (SubscriptionListBean) item;
            // A bean with a null or empty inner list is rejected, so this row type never binds
            // with zero slots to fill.
            if (listBean.getList()!=null&&listBean.getList().size()>0){
                return true;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_recommend_subscription, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;
        // The cast relies on isForViewType having accepted this position.
        SubscriptionListBean listBean = (SubscriptionListBean) items.get(position);
        if (listBean!=null){
            List<SubscriptionBean> beanList = listBean.getList();
            if (beanList!=null){
                // The layout has exactly three slots. A list of 5 gives showSize 3 and the last
                // two entries are never shown; a list of 2 gives showSize 2, and slot 2 is handled
                // by the hiding loop below.
                int showSize = Math.min(3, beanList.size());
                for (int i = 0; i < showSize; i++) {
                    // Declared final so the anonymous click listeners below can capture the bean
                    // for this slot.
                    final SubscriptionBean subscriptionBean = beanList.get(i);
                    setSlotVisibility(viewHolder, i, View.VISIBLE);

                    viewHolder.tv_title_arr[i].setText(subscriptionBean.getAccountName());
                    MyGlideUtils.loadIvCircleBitmap(viewHolder.itemView.getContext(),subscriptionBean.getAvatar(),viewHolder.iv_arr[i],R.mipmap.bg_preload_head);
                    // The subscribed state is read once per bind and captured by the listener.
                    // Taps therefore report the state as of the last bind until the row is bound
                    // again.
                    final boolean subscribed = SubscriptionBean.isSubscribed(subscriptionBean.getIsSubscribed());
                    viewHolder.tv_s_arr[i].setSelected(subscribed);
                    viewHolder.tv_s_arr[i].setText(subscribed?"进入主页":"+订阅");
                    // Subscribed buttons use the grey color resource; unsubscribed ones use white
                    // text.
                    viewHolder.tv_s_arr[i].setTextColor(subscribed?mInflater.getContext().getResources().getColor(R.color.t666666):Color.WHITE);
                    viewHolder.tv_s_arr[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickRecommendSubscriptionEvent event = new ClickRecommendSubscriptionEvent(subscriptionBean);
                            event.isSubscript = subscribed;
                            // The cast holds because this listener is only attached to tv_s_arr
                            // entries, which are ProgressButtons. Passing the button lets the
                            // event handler drive its progress state.
                            event.setTextView((ProgressButton) v);
                            EventBus.getDefault().post(event);
                        }
                    });
                    viewHolder.ll_arr[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LogUtil.d("123");
                            // The activity is started from the inflater's context, not from the
                            // clicked view.
                            Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                            intent.putExtra("subscriptionBean", subscriptionBean);
                            IntentUtil.startIntent(mInflater.getContext(), intent);
                        }
                    });

                    final ProgressButton progressButton=viewHolder.tv_s_arr[i];
                    progressButton.animFinish();
                    // When the button's finish animation completes, the drawable it shows is
                    // removed.
                    viewHolder.tv_s_arr[i].setOnAnimFinishListener(new ProgressButton.onAnimFinish() {
                        @Override
                        public void onFinish() {
                            progressButton.removeDrawable();
                        }
                    });


                    viewHolder.tv_s_arr[i].setOnAnimFinishListener(new ProgressButton.onAnimFinish() {

                        @Override
                        public void onFinish() {
                            progressButton.removeDrawable();
                        }
                    });
                }
                // Slots beyond the list are hidden and lose the listeners of earlier binds.
                for (int i = showSize; i < 3; i++) {
                    // INVISIBLE rather than GONE keeps the slot's space, so the remaining slots
                    // stay in their three-column positions.
                    setSlotVisibility(viewHolder, i, View.INVISIBLE);
                    viewHolder.ll_arr[i].setOnClickListener(null);
                    viewHolder.tv_s_arr[i].setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Applies one visibility to a slot's container and to each of its three child views. The index
     * i must be 0, 1 or 2, because each array has three entries.
     */
    private static void setSlotVisibility(RecommendSubscriptionViewHolder viewHolder, int i, int visibility) {
        viewHolder.ll_arr[i].setVisibility(visibility);
        viewHolder.iv_arr[i].setVisibility(visibility);
        viewHolder.tv_title_arr[i].setVisibility(visibility);
        viewHolder.tv_s_arr[i].setVisibility(visibility);
    }

    /**
     * Groups the three slots' views into parallel arrays indexed by slot number, so binding can
     * loop over i instead of naming each view.
     */
    static class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        private ImageView iv_1;
        private ImageView iv_2;
        private ImageView iv_3;
        public ImageView[] iv_arr;

        private LinearLayout ll_1;
        private LinearLayout ll_2;
        private LinearLayout ll_3;
        public LinearLayout[] ll_arr;

        private TextView tv_title_1;
        private TextView tv_title_2;
        private TextView tv_title_3;
        public TextView[] tv_title_arr;

        private TextView tv_info_1;
        private TextView tv_info_2;
        private TextView tv_info_3;
        public TextView[] tv_info_arr;

        private ProgressButton tv_s_1;
        private ProgressButton tv_s_2;
        private ProgressButton tv_s_3;
        public ProgressButton[] tv_s_arr;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);

            iv_1 = itemView.findViewById(R.id.iv_1);
            iv_2 = itemView.findViewById(R.id.iv_2);
            iv_3 = itemView.findViewById(R.id.iv_3);
            // Array order defines slot order: index 0 holds the *_1 views, index 1 the *_2 views
            // and index 2 the *_3 views, across every array.
            iv_arr = new ImageView[]{iv_1, iv_2, iv_3};

            ll_1 = itemView.findViewById(R.id.ll_1);
            ll_2 = itemView.findViewById(R.id.ll_2);
            ll_3 = itemView.findViewById(R.id.ll_3);
            ll_arr = new LinearLayout[]{ll_1, ll_2, ll_3};

            tv_title_1 = itemView.findViewById(R.id.tv_title_1);
            tv_title_2 = itemView.findViewById(R.id.tv_title_2);
            tv_title_3 = itemView.findViewById(R.id.tv_title_3);
            tv_title_arr = new TextView[]{tv_title_1, tv_title_2, tv_title_3};

            tv_info_1 = itemView.findViewById(R.id.tv_info_1);
            tv_info_2 = itemView.findViewById(R.id.tv_info_2);
            tv_info_3 = itemView.findViewById(R.id.tv_info_3);
            tv_info_arr = new TextView[]{tv_info_1, tv_info_2, tv_info_3};

            tv_s_1 = itemView.findViewById(R.id.tv_s_1);
            tv_s_2 = itemView.findViewById(R.id.tv_s_2);
            tv_s_3 = itemView.findViewById(R.id.tv_s_3);
            tv_s_arr = new ProgressButton[]{tv_s_1, tv_s_2, tv_s_3};
        }
    }

}

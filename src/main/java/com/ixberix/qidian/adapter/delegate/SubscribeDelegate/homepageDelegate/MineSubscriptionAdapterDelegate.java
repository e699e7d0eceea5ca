/*
 * Builds the "my subscriptions" row of a home-page list. It accepts a SubscriptionMyListBean item
 * whose list is non-empty and binds the first three SubscriptionBean entries into a three-slot
 * layout. A "more" icon forwards its clicks and the adapter position to the OnCustomClickListener
 * given through setListener. Each slot body opens SubscriptionDetailActivity. Each slot's add
 * button acts on three states: with no logged-in user it shows a toast and opens LoginActivity;
 * for an account not yet subscribed it runs the SubscribeSubscription use case through
 * UseCaseHandler, showing a progress bar until the callback; for a subscribed account it opens the
 * detail screen.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.SubscriptionMyListBean;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

public class MineSubscriptionAdapterDelegate extends AdapterDelegate<List> {
    public MineSubscriptionAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Set through setListener. While it is null, taps on the "more" icon do nothing.
     */
    private OnCustomClickListener mListener;

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Only items with a non-null, non-empty list are claimed, so onBindViewHolder's cast of
        // the item holds for every row it receives.
        if (o.getClass().isAssignableFrom(SubscriptionMyListBean.class)) {
            SubscriptionMyListBean bean = (SubscriptionMyListBean) o;
            if (bean.getList() != null && bean.getList().size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Reuses the holder class name of the hot-subscription delegate, but this is a separate
        // nested class bound to item_mine_subscription with its own fields.
        return new RecommendSubscriptionViewHolder(mInflater.inflate(com.rmt.qidiannews.R.layout.item_mine_subscription, parent, false));
    }

    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder mViewHolder = (RecommendSubscriptionViewHolder) holder;
        SubscriptionMyListBean bean = (SubscriptionMyListBean) items.get(position);
        mViewHolder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCustomerListener(v, position);
                }
            }
        });
        if (bean != null) {
            List<SubscriptionBean> list = bean.getList();
            if (list != null) {
                // At most three slots are filled. A list of five binds entries 0–2, and a list of
                // two binds slots 0 and 1.
                int minSize = Math.min(3, list.size());

                for (int i = 0; i < minSize; i++) {
                    final SubscriptionBean subscriptionBean = list.get(i);
                    mViewHolder.tv_title_arr[i].setText(subscriptionBean.getAccountName());
                    MyGlideUtils.loadIvCircleBitmap(mViewHolder.itemView.getContext(), subscriptionBean.getAvatar(), mViewHolder.iv_arr[i], com.rmt.qidiannews.R.mipmap.bg_preload_head);

                    mViewHolder.ll_arr[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                            intent.putExtra("subscriptionBean", subscriptionBean);
                            IntentUtil.startIntent(mInflater.getContext(), intent);
                        }
                    });
                    final SubscriptionBean sub = list.get(i);
                    final TextView add = mViewHolder.tv_add_arr[i];
                    // The label shown at bind comes from the bean's subscribed flag. The click
                    // handler below reads the flag again when tapped, so it does not rely on this
                    // text.
                    if (SubscriptionBean.isSubscribed(sub.getIsSubscribed())) {
                        add.setText("进入");
                    } else {
                        add.setText("订阅");
                    }
                    // The progress bar is captured per slot so that each async callback updates
                    // the slot whose button started it, even if other slots were tapped too.
                    final ProgressBar pb = mViewHolder.pb_arr[i];
                    SubscriptionBean.isSubscribed(subscriptionBean.getIsSubscribed());
                    add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // The login check runs at click time, so a user who logs in after the
                            // row is bound can subscribe without a rebind.
                            if (ProjectApplication.getCurrentUser() != null) {
                                if (!SubscriptionBean.isSubscribed(sub.getIsSubscribed())) {
                                    // The label is cleared while the progress bar shows, so only
                                    // the spinner is visible during the request.
                                    pb.setVisibility(View.VISIBLE);
                                    add.setText("");
                                    SubscribeSubscription subscribeSubscription = new SubscribeSubscription();
                                    // The use case is given the bean itself as its request. Both
                                    // callbacks hide the progress bar; success sets the "enter"
                                    // label, and an error restores the "subscribe" label so the
                                    // user can try again.
                                    UseCaseHandler.getInstance().execute(subscribeSubscription, new SubscribeSubscription.RequestValues(sub), new UseCase.UseCaseCallback<SubscribeSubscription.ResponseValues>() {
                                        @Override
                                        public void onSuccess(SubscribeSubscription.ResponseValues response) {
                                            pb.setVisibility(View.GONE);
                                            add.setText("进入");
                                        }

                                        @Override
                                        public void onError() {
                                            pb.setVisibility(View.GONE);
                                            add.setText("订阅");
                                        }
                                    });
                                } else {
                                    // Already-subscribed accounts skip the use case and open the
                                    // same detail screen as a tap on the slot body, with the bean
                                    // passed as "subscriptionBean".
                                    Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                                    intent.putExtra("subscriptionBean", sub);
                                    IntentUtil.startIntent(mInflater.getContext(), intent);
                                }
                            } else {
                                // Without a current user, the toast and the LoginActivity launch
                                // both run; no subscribe request is made.
                                ToastUtil.showToast("登录账号,体验更多功能");
                                Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                                IntentUtil.startIntent(mInflater.getContext(), intent);
                            }
                        }
                    });


                }
            }
        }
    }

    /**
     * Holds the views for three slots plus the shared "more" icon. iv_arr, tv_add_arr, pb_arr,
     * ll_arr and tv_title_arr are index-aligned, so index i in each refers to the same slot.
     */
    static class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        private ImageView iv_1, iv_2, iv_3;
        public ImageView iv_more;
        private LinearLayout ll_1, ll_2, ll_3;
        private ProgressBar pb_1, pb_2, pb_3;
        private TextView add_1, add_2, add_3;
        public ImageView[] iv_ci_arr, iv_arr;
        public TextView[] tv_add_arr;
        public ProgressBar[] pb_arr;

        private TextView tv_title_1, tv_title_2, tv_title_3;
        private TextView tv_info_1, tv_info_2, tv_info_3;
        public TextView[] tv_title_arr;
        public TextView[] tv_info_arr;
        public LinearLayout[] ll_arr;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            iv_1 = (ImageView) itemView.findViewById(com.rmt.qidiannews.R.id.iv_1);
            iv_2 = (ImageView) itemView.findViewById(com.rmt.qidiannews.R.id.iv_2);
            iv_3 = (ImageView) itemView.findViewById(com.rmt.qidiannews.R.id.iv_3);

            pb_1 = (ProgressBar) itemView.findViewById(com.rmt.qidiannews.R.id.pb);
            pb_2 = (ProgressBar) itemView.findViewById(com.rmt.qidiannews.R.id.pb_2);
            pb_3 = (ProgressBar) itemView.findViewById(com.rmt.qidiannews.R.id.pb_3);

            add_1 = (TextView) itemView.findViewById(com.rmt.qidiannews.R.id.add_1);
            add_2 = (TextView) itemView.findViewById(com.rmt.qidiannews.R.id.add_2);
            add_3 = (TextView) itemView.findViewById(com.rmt.qidiannews.R.id.add_3);

            iv_more = (ImageView) itemView.findViewById(com.rmt.qidiannews.R.id.iv_more);

            // The arrays are built in _1, _2, _3 order, which matches the slot index that
            // onBindViewHolder uses.
            iv_arr = new ImageView[]{iv_1, iv_2, iv_3};
            tv_add_arr = new TextView[]{add_1, add_2, add_3};
            pb_arr = new ProgressBar[]{pb_1, pb_2, pb_3};

            ll_1 = (LinearLayout) itemView.findViewById(com.rmt.qidiannews.R.id.ll_1);
            ll_2 = (LinearLayout) itemView.findViewById(com.rmt.qidiannews.R.id.ll_2);
            ll_3 = (LinearLayout) itemView.findViewById(com.rmt.qidiannews.R.id.ll_3);

            ll_arr = new LinearLayout[]{ll_1, ll_2, ll_3};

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

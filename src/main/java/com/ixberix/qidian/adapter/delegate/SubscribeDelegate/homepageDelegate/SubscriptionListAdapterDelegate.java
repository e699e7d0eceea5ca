/*
 * Binds one subscription-feed entry for each SubscriptionBean element: account avatar and name,
 * article title, an optional rounded thumbnail, the date, and a subscribe/enter button.
 * onBindViewHolder fills the views and then wires three click targets. The button either runs the
 * SubscribeSubscription use case or opens the account page, depending on login and subscription
 * state. The header opens SubscriptionDetailActivity, and the rest of the row opens
 * NewsDetailActivity for the entry's content id. All Context access goes through the inflater
 * passed to the constructor.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;
import java.util.Timer;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

public class SubscriptionListAdapterDelegate extends AdapterDelegate<List> {
    private Timer mTimer;

    ViewPager viewPager;
    private Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
        }
    };


    private boolean isStart=true;




    private OnCustomClickListener mListener;
    public void setListener(OnCustomClickListener listener)
    {
        this.mListener=listener;
    }


    public SubscriptionListAdapterDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position)
    {
        // Accepts elements whose runtime class is SubscriptionBean or one of its supertypes. The
        // cast in onBindViewHolder relies on the element being a SubscriptionBean.
        if(items.get(position).getClass().isAssignableFrom(SubscriptionBean.class))
            return true;

        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_sub_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads)
    {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        final SubscriptionBean listBean = (SubscriptionBean) items.get(position);

        // A blank thumbnail hides the whole picture container: a value of "  " trims to empty and
        // gives GONE. Both branches set the visibility explicitly because a recycled holder may
        // come from a row in the other state. The image loads with a corner radius of 15.
        if (listBean.getContentThumb() == null || listBean.getContentThumb().
                trim().equals("")) {
            subscriptionViewHolder.rl_small_video.setVisibility(View.GONE);
        } else {
            subscriptionViewHolder.rl_small_video.setVisibility(View.VISIBLE);
            MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(), listBean.getContentThumb(), subscriptionViewHolder.iv_pic, 15);
        }

        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), listBean.getAvatar(), subscriptionViewHolder.iv_icon);
        subscriptionViewHolder.tv_name.setText(listBean.getAccountName());
        subscriptionViewHolder.tv_title.setText(listBean.getTitle());

        // NewsListUtil writes the formatted time into tv_time only when a creation time exists.
        // Otherwise tv_time keeps whatever text it already had.
        if (listBean.getCreateTime() != null) {
            NewsListUtil.setNewsDate(subscriptionViewHolder.tv_time, listBean.getCreateTime());
        }

        // The button takes one of two styles, chosen by isSubscribed. Subscribed rows get grey
        // text, no icon and the enter label. Other rows get dark text, the subscribe icon and the
        // subscribe label.
        if (SubscriptionBean.isSubscribed(listBean.getIsSubscribed())) {
            subscriptionViewHolder.tv_select.setCompoundDrawables(null, null, null, null);
            subscriptionViewHolder.tv_select.setTextColor(mInflater.getContext().getResources().getColor(R.color.ta7a7a7));
            subscriptionViewHolder.tv_select.setText("进入");
        } else {
            Drawable drawable = mInflater.getContext().getResources().getDrawable(R.mipmap.iv_list_sub);
            // setCompoundDrawables draws the drawable with its current bounds, so the bounds are
            // first set to its minimum size. Without this step the icon would not be visible.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            subscriptionViewHolder.tv_select.setCompoundDrawables(drawable, null, null, null); //设置左图标

            subscriptionViewHolder.tv_select.setTextColor(mInflater.getContext().getResources().getColor(R.color.t222222));
            subscriptionViewHolder.tv_select.setText("订阅");
        }

        subscriptionViewHolder.tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // Each tap has one of three outcomes. With no logged-in user, a toast is shown and
                // LoginActivity opens. A logged-in user who is not subscribed triggers the
                // subscribe use case. A subscribed user opens the account's detail screen. The
                // choice reads listBean's subscription flag at tap time, not what the button
                // currently shows.
                if (ProjectApplication.getCurrentUser() != null) {
                    if (!SubscriptionBean.isSubscribed(listBean.getIsSubscribed())) {

                        SubscribeSubscription subscription = new SubscribeSubscription();
                        // UseCaseHandler runs the request for this bean and reports back through
                        // the callback. On success the button is switched by hand to the
                        // subscribed style used above. On error only the text colour and label are
                        // reset, and the icon stays as it was.
                        UseCaseHandler.getInstance().execute(subscription, new SubscribeSubscription.RequestValues(listBean),
                                new UseCase.UseCaseCallback<SubscribeSubscription.ResponseValues>() {

                                    @Override
                                    public void onSuccess(SubscribeSubscription.ResponseValues response) {
                                        subscriptionViewHolder.tv_select.setCompoundDrawables(null, null, null, null);
                                        subscriptionViewHolder.tv_select.setTextColor(mInflater.getContext().getResources().getColor(R.color.ta7a7a7));
                                        subscriptionViewHolder.tv_select.setText("进入");
                                    }

                                    @Override
                                    public void onError() {
                                        subscriptionViewHolder.tv_select.setTextColor(mInflater.getContext().getResources().getColor(R.color.t222222));
                                        subscriptionViewHolder.tv_select.setText("订阅");
                                    }

                                });
                    } else {
                        Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                        intent.putExtra("subscriptionBean", listBean);
                        IntentUtil.startIntent(mInflater.getContext(), intent);
                    }
                } else {
                    ToastUtil.showToast( "登录账号,体验更多功能");
                    Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                    IntentUtil.startIntent(mInflater.getContext(), intent);
                }
            }
        });

        // The account header and the button in its subscribed state both open the same screen with
        // the same "subscriptionBean" extra.
        subscriptionViewHolder.ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                intent.putExtra("subscriptionBean", listBean);
                IntentUtil.startIntent(mInflater.getContext(), intent);
            }
        });

        // A tap elsewhere in the row opens the article. newsId carries the entry's content id,
        // flag is true, and frg is passed as "NewsSubDetailFragment".
        subscriptionViewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(mInflater.getContext(), NewsDetailActivity.class);
                intent.putExtra("flag", true);
                intent.putExtra("newsId", listBean.getContentId());
                intent.putExtra("frg", "NewsSubDetailFragment");
                IntentUtil.startIntent(mInflater.getContext(), intent);
            }

        });
    }



    /**
     * Non-static inner holder that caches the views of item_sub_list. rl_small_video is the
     * container whose visibility the bind step toggles for the thumbnail, and iv_pic receives the
     * image itself.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_select;
        TextView tv_name;
        ImageView iv_icon;
        ImageView iv_pic;
        LinearLayout ll_top;
        RelativeLayout rl_small_video;

        public RecommendSubscriptionViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_select = (TextView) view.findViewById(R.id.tv_select);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
            rl_small_video = (RelativeLayout) view.findViewById(R.id.rl_small_video);

        }
    }
}

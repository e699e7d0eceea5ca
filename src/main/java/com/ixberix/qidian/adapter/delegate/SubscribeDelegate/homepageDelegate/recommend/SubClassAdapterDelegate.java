/*
 * Binds one subscription account per row: a circular avatar, or a one-letter text logo when there
 * is no avatar, then the account name with the search keyword highlighted, a description, and a
 * follow button. The button's label and selected state reflect getIsSubscribed. Taps on the row or
 * on the button are forwarded, with the row position, to the listener set through setListener.
 * After hintFollower is called, every row bound from then on hides the follow button.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class SubClassAdapterDelegate extends AdapterDelegate<List> {

    private String key;
    private boolean isShowFollower = false;
    private OnCustomClickListener mListener;

    public SubClassAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    public void hintFollower() {
        isShowFollower = true;
    }

    public void setKeyWord(String key) {
        this.key = key;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        return items.get(position).getClass().isAssignableFrom(SubscriptionBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        MoreViewHolder holder = new MoreViewHolder(mInflater.inflate(R.layout.item_hot_class, parent, false));
        return holder;
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payLoads) {
        MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
        SubscriptionBean subscriptionBean = (SubscriptionBean) items.get(position);
        // iv_dark_bg is an overlay shown only in night mode; it is switched both ways on each bind
        // because holders are reused.
        if (ProjectApplication.isInNightMode()) {
            moreViewHolder.iv_dark_bg.setVisibility(View.VISIBLE);
        } else {
            moreViewHolder.iv_dark_bg.setVisibility(View.GONE);
        }
        // Once hintFollower sets the flag, nothing here clears it, so the button stays hidden for
        // the life of this delegate.
        moreViewHolder.tv_subscribe.setVisibility(isShowFollower ? View.GONE : View.VISIBLE);
        moreViewHolder.tv_title.setText(subscriptionBean.getAccountName());
        moreViewHolder.tv_info.setText(subscriptionBean.getmDescription());
        // The keyword passed here is whatever setKeyWord last stored, and stays null if setKeyWord
        // was never called.
        NewsListUtil.setColorKeyWord(moreViewHolder.tv_title, subscriptionBean.getAccountName(), key);
        if (TextUtils.isEmpty(subscriptionBean.getAvatar())) {
            // INVISIBLE rather than GONE keeps the image's space in the layout while the text logo
            // is shown in its place.
            moreViewHolder.iv_logo.setVisibility(View.INVISIBLE);
            moreViewHolder.tv_logo.setVisibility(View.VISIBLE);
            if (subscriptionBean.getAccountName() != null && subscriptionBean.getAccountName().length() > 0) {
                // For names starting with the 《 mark, every 《 is removed before the first
                // character is taken, so 《ABC》 gives A. A null or empty name leaves tv_logo with
                // the text it had before.
                if (subscriptionBean.getAccountName().startsWith("《")) {
                    String accountName = subscriptionBean.getAccountName().replace("《", "");
                    moreViewHolder.tv_logo.setText(String.valueOf(accountName.charAt(0)));
                } else {
                    moreViewHolder.tv_logo.setText(String.valueOf(subscriptionBean.getAccountName().charAt(0)));
                }
            }
        } else {
            moreViewHolder.tv_logo.setVisibility(View.GONE);
            moreViewHolder.iv_logo.setVisibility(View.VISIBLE);
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), subscriptionBean.getAvatar(), moreViewHolder.iv_logo,
                    R.mipmap.bg_preload_head);
        }
        // A value of 0 means not subscribed and gives the follow label with an unselected button;
        // any other value shows the followed label and selects the button.
        moreViewHolder.tv_subscribe.setText(subscriptionBean.getIsSubscribed() == 0 ? "关注" : "已关注");
        moreViewHolder.tv_subscribe.setSelected(subscriptionBean.getIsSubscribed() != 0);
        // Both listeners report the same position, captured at bind time, and pass the tapped
        // view, so the listener can tell a row tap from a button tap. Nothing is sent when no
        // listener is set.
        moreViewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("sssssssss" , "sdfsdfsdfds:" + String.valueOf(mListener));
                if (mListener != null)
                    mListener.onCustomerListener(v, position);
            }
        });
        moreViewHolder.tv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onCustomerListener(v, position);
            }
        });
    }

    /**
     * Views are resolved once per holder in field initializers, which run after super(itemView).
     */
    static class MoreViewHolder extends AbstractViewHolder {
        public TextView tv_logo = getView(R.id.tv_logo);
        public ImageView iv_logo = getView(R.id.iv_logo);
        public RelativeLayout rl_root = getView(R.id.rl_root);
        public ImageView iv_dark_bg = getView(R.id.iv_dark_bg);
        public TextView tv_title = getView(R.id.tv_title);
        public TextView tv_info = getView(R.id.tv_info);
        public TextView tv_subscribe = getView(R.id.tv_subscribe);

        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Renders the header row of a subscription detail screen from a SubscriptionBean: account name,
 * circular avatar and a subscribe toggle. The back icon and the toggle report to the same listener
 * with the same row position, so the listener tells them apart by the clicked view. Any click
 * before setListener is called is ignored.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.SubscriptionBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class SubscriptionDetailTopAdapterDelegate extends AdapterDelegate<List> {


    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public SubscriptionDetailTopAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        // True when the item's class is SubscriptionBean or one of its supertypes. There is no
        // list-type check, so every such item uses this header layout.
        if (o.getClass().isAssignableFrom(SubscriptionBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent) {
        return new MoreViewHolder(mInflater.inflate(R.layout.item_top_subscription_detail, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
        SubscriptionBean sb = (SubscriptionBean) items.get(position);
        moreViewHolder.tv_title.setText(sb.getAccountName());
        MyGlideUtils.loadIvNoCenterCropCircleBitmap(mInflater.getContext(), sb.getAvatar(), moreViewHolder.iv_logo);
        // SubscriptionBean.isSubscribed turns the raw value into a boolean. That one boolean
        // drives both the selected state and the label, so the two always agree.
        boolean isSub = SubscriptionBean.isSubscribed(sb.getIsSubscribed());
        moreViewHolder.tv_subscribe.setSelected(isSub);
        // A subscribed account shows 已订阅. Otherwise the format fills the placeholder and yields
        // +订阅.
        moreViewHolder.tv_subscribe.setText(isSub ? "已订阅" : String.format("+%s", "订阅"));
        moreViewHolder.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position sent is the one captured when this row was bound.
                    mListener.onCustomerListener(v, position);
                }
            }
        });
        moreViewHolder.tv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCustomerListener(v, position);
                }
            }
        });
    }

    /**
     * Looks up the header views once through AbstractViewHolder.getView. Each bind writes into
     * them again.
     */
    static class MoreViewHolder extends AbstractViewHolder {
        public ImageView iv_logo;
        public ImageView iv_back;
        public TextView tv_title;
        public TextView tv_info;
        public TextView tv_subscribe;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_logo = getView(R.id.iv_logo);
            iv_back = getView(R.id.iv_back);
            tv_title = getView(R.id.tv_title);
            tv_info = getView(R.id.tv_info);
            tv_subscribe = getView(R.id.tv_subscribe);

        }
    }
}
